/*
 * Wraps a TCP connector as a client with one session at a time. The constructor configures
 * buffers, keep-alive, a 5 second connect timeout, the codec filter and a MessageHandler built on
 * the given Handler. connect opens a session and replaces any existing one; sendRequest writes
 * without waiting, while request writes and blocks for one reply. destroy closes the session and
 * disposes the connector.
 */
package com.netease.eplay;

import android.os.Handler;

import java.net.InetSocketAddress;
import java.util.concurrent.TimeUnit;

public class SocketClient {
	
	ConnectionObserver listener;
	boolean closeRequested;
	
	long connectStartTime, connectEndTime;
	
	private NetSession session;
	
	private NetConnector connector;

	/**
	 * With a null handler nothing is configured and connector stays null, so connect fails into
	 * its catch and returns false, and destroy skips disposal.
	 */
	public SocketClient(Handler handler) {
	    if (handler != null) {
    		closeRequested = false;
    		connectStartTime = 0;
    		connectEndTime = 0;
    		connector = new TcpConnector();

            connector.getConfig().setReadBufferSize(2 * 1024); // 2KB
            connector.getConfig().setMaxReadBufferSize(20 * 1024);  // 20KB
            connector.getConfig().setKeepAlive(true);
            connector.getConfig().setIdleTime(300);
            connector.setConnectTimeout(5 * 1000L);

    	    connector.getFilterChain().addLast("codec", new CodecFilter(new CodecProvider()));
            connector.setHandler(new MessageHandler(handler));
            connector.addListener(new ConnectionListener(this));
	    }
	}
	
	private void closeQuietly() {
		closeConnection(true);
	}

	private boolean isConnected() {
		return session != null && session.isConnected();
	}
	
	public String getHostName() {
        try {
            return ((InetSocketAddress) session.getRemoteAddress()).getHostName();
        } catch (Exception e) {
            return null;
        }
	}
	
	/**
	 * Attributes go onto the current session object only and are skipped when there is none, so
	 * they must be set again after each connect.
	 */
	public void setAttribute1(String ip) {
	    if (session != null) {
	        session.setAttribute("ATTRIB1", ip);
	    }
	}
	
	public void setAttribute2(String ip) {
	    if (session != null) {
	        session.setAttribute("ATTRIB2", ip);
	    }
	}

	/**
	 * closeRequested is recorded only when a live session is closed, and it is set before close();
	 * session is cleared even when it was not connected.
	 */
	public void closeConnection(boolean requestClosed) {
        if (isConnected()) {
        	closeRequested = requestClosed;
			session.close();
        }
		session = null;	
	}
	
	/**
	 * Returns true when the write was issued, not when it was delivered, and false for a null
	 * request or when no session is live.
	 */
	public boolean sendRequest(Object request) {
    	boolean result = false;
    	if (request != null && isConnected()) {
    		session.write(request);
    		result = true;
    	}
    	return result;	
	}
	
	/**
	 * synchronized keeps two connects from racing over the session field; an existing live session
	 * is first closed as requested.
	 */
	public synchronized boolean connect(InetSocketAddress address) {
	    boolean success = false;
        try {
            if (isConnected()) {
                closeQuietly();
            }
            ConnectResult result = connector.connect(address);
            // await() blocks the calling thread until the attempt completes; any exception leaves
            // success false.
            result.await();
            session = result.getSession();
            success = isConnected();
        } catch (Exception e) {
        }
        return success;
	}
	
	public ProtocolMessage request(Object entity) {
        ProtocolMessage response = null;
    	if (entity != null && isConnected()) {
    		session.write(entity);
    		ReadResult reply = session.read();
    		// Returns null for a null entity, when no session is live, or when no reply arrives
    		// within 10000 ms.
    		if (reply.await(10000L, TimeUnit.MILLISECONDS)) {
    		    response = (ProtocolMessage)reply.getMessage();
    		}
    	}
    	return response;
	}
	
    public void destroy() {
    	closeQuietly();
    	if (connector != null) {
    		connector.dispose();
    	}
    }
}
