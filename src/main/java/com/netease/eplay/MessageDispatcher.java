package com.netease.eplay;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.netease.eplay.content.Friend;
import de.greenrobot.event.EventBus;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Sends requests to the community server and brings each reply to the listener that sent the
 * request, on the main thread; pushes go to the core and to the listeners registered for their
 * type. Connecting and logging in happen on the network thread, before the first request that
 * needs them.
 */
public class MessageDispatcher implements ConnectionObserver {
    static final long TIMEOUT_MS = 10000;

    private static MessageDispatcher instance;

    private final Handler main = new Handler(Looper.getMainLooper(), new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            onReceived((ProtocolMessage) msg.obj);
            return true;
        }
    });
    private final ExecutorService net = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "eplay-net");
            thread.setDaemon(true);
            return thread;
        }
    });
    /** Requests waiting for their reply, by sequence; main thread only. */
    private final Map<Integer, Pending> pending = new HashMap<Integer, Pending>();
    private final Map<Integer, List<MessageListener>> pushListeners = new HashMap<Integer, List<MessageListener>>();

    // network thread only
    private SocketClient client;
    private boolean loggedIn;
    private volatile InetSocketAddress address;
    private volatile String token;
    private volatile int gameId;
    private volatile String gameKey;

    private class Pending implements Runnable {
        final PendingMessage msg;
        MessageListener listener;

        Pending(PendingMessage msg, MessageListener listener) {
            this.msg = msg;
            this.listener = listener;
        }

        /** The time-out. */
        @Override
        public void run() {
            fail(this, SendFailure.TIMEOUT);
        }
    }

    public static synchronized MessageDispatcher getInstance() {
        if (instance == null) {
            instance = new MessageDispatcher();
        }
        return instance;
    }

    /** The server ("host:port") and the game this client logs in for. */
    void configure(String server, int gameId, String gameKey) {
        int colon = server.lastIndexOf(':');
        this.address = InetSocketAddress.createUnresolved(server.substring(0, colon),
                Integer.parseInt(server.substring(colon + 1)));
        this.gameId = gameId;
        this.gameKey = gameKey;
    }

    /** Logs in with the game's token now (on the network thread); requests log in again if needed. */
    void login(final String token) {
        net.execute(new Runnable() {
            @Override
            public void run() {
                if (client != null) {
                    client.closeConnection(true);
                }
                loggedIn = false;
                MessageDispatcher.this.token = token;
                int reason = ensureLoggedIn();
                if (reason != 0) {
                    ErrorLogger.log(Log.WARN, "Login failed (" + reason + ")");
                }
            }
        });
    }

    /** Closes the connection and forgets the login and every waiting request. */
    void release() {
        token = null;
        net.execute(new Runnable() {
            @Override
            public void run() {
                loggedIn = false;
                if (client != null) {
                    client.destroy();
                    client = null;
                }
            }
        });
        for (Pending entry : pending.values()) {
            main.removeCallbacks(entry);
        }
        pending.clear();
        pushListeners.clear();
    }

    /**
     * Sends the request; the listener (may be null) later gets the reply, the server's error or the
     * reason it was not sent.
     */
    public void sendMessage(final PendingMessage msg, MessageListener listener) {
        final Pending entry = new Pending(msg, listener);
        if (hasReply(msg.getType())) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    pending.put(msg.getSequence(), entry);
                    main.postDelayed(entry, TIMEOUT_MS);
                }
            });
        }
        net.execute(new Runnable() {
            @Override
            public void run() {
                int reason = ensureLoggedIn();
                if (reason == 0 && !client.sendRequest(msg)) {
                    // The connection dropped: the next send logs in again.
                    loggedIn = false;
                    reason = SendFailure.NETWORK;
                }
                if (reason != 0) {
                    final int failure = reason;
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            fail(entry, failure);
                        }
                    });
                }
            }
        });
    }

    /** Also gives the listener the pushes of this type. */
    public void register(int type, MessageListener listener) {
        List<MessageListener> listeners = pushListeners.get(type);
        if (listeners == null) {
            listeners = new ArrayList<MessageListener>();
            pushListeners.put(type, listeners);
        }
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    /** The listener gets no more pushes and no replies to what it sent. */
    public void unregister(MessageListener listener) {
        for (List<MessageListener> listeners : pushListeners.values()) {
            listeners.remove(listener);
        }
        for (Pending entry : pending.values()) {
            if (entry.listener == listener) {
                entry.listener = null;
            }
        }
    }

    /** A dropped connection is noticed by the next send, which fails; the one after logs in again. */
    @Override
    public void onConnectionClosed(SocketClient closed, boolean requested) {
        ErrorLogger.log(Log.DEBUG, "Connection closed" + (requested ? "" : " by the server"));
    }

    /** Blocks, 25 and 26, and the open-game request, 507, get no reply. */
    private static boolean hasReply(int type) {
        return type != 25 && type != 26 && type != 507;
    }

    /** Network thread: connects, shakes hands and logs in unless done; 0 or a SendFailure reason. */
    private int ensureLoggedIn() {
        if (loggedIn) {
            return 0;
        }
        if (token == null || address == null) {
            return SendFailure.LOGIN;
        }
        if (client == null) {
            client = new SocketClient(main);
            client.listener = this;
        }
        InetSocketAddress server = new InetSocketAddress(address.getHostString(), address.getPort());
        if (!client.connect(server)) {
            return SendFailure.CONNECT;
        }
        ProtocolMessage key = client.request(new ApiRequest(1000));
        if (!(key instanceof SessionKeyMessage)) {
            client.closeConnection(true);
            return SendFailure.LOGIN;
        }
        ProtocolMessage reply = client.request(new ApiRequest(10).with("Token", token).with("GameID", gameId)
                .with("GameKey", gameKey).with("SessionKey", ((SessionKeyMessage) key).sessionKey)
                .with("Device", AppSettings.getInstance().getDeviceInfo()));
        if (!(reply instanceof LoginMessage) || ((LoginMessage) reply).ret != 0) {
            client.closeConnection(true);
            CurrentUser.clear();
            return SendFailure.LOGIN;
        }
        loggedIn = true;
        return 0;
    }

    private void fail(Pending entry, int reason) {
        if (pending.get(entry.msg.getSequence()) == entry) {
            pending.remove(entry.msg.getSequence());
        } else if (hasReply(entry.msg.getType())) {
            return;
        }
        main.removeCallbacks(entry);
        if (entry.listener != null) {
            entry.listener.OnMessageSendFailed(entry.msg, new SendFailure(reason));
        }
    }

    /**
     * Main thread: a reply goes to its request's listener, a push (sequence 0) to the core and the
     * subscribers. The login's reply is applied here too, so the pushes that follow it come after.
     */
    private void onReceived(ProtocolMessage msg) {
        if (msg instanceof LoginMessage && ((LoginMessage) msg).ret == 0) {
            AppSettings.getInstance().onLoggedIn((LoginMessage) msg);
        }
        if (msg.getSequence() != 0) {
            Pending entry = pending.remove(msg.getSequence());
            if (entry == null) {
                return;
            }
            main.removeCallbacks(entry);
            if (entry.listener == null) {
                return;
            }
            if (msg.isError()) {
                entry.listener.OnMessageRecvFailed(entry.msg, new ErrorInfo(msg.getErrorId()));
            } else {
                entry.listener.OnMessageReceived(msg.getType(), msg);
            }
            return;
        }
        onPush(msg);
        List<MessageListener> listeners = pushListeners.get(msg.getType());
        if (listeners != null) {
            for (MessageListener listener : new ArrayList<MessageListener>(listeners)) {
                listener.OnMessageReceived(msg.getType(), msg);
            }
        }
    }

    private void onPush(ProtocolMessage msg) {
        switch (msg.getType()) {
        case 22:
            Friend sender = ((IncomingFriendRequestMessage) msg).sender;
            if (sender != null) {
                CurrentUser.addRequest(sender);
                EventBus.getDefault().post(new FriendChangedEvent());
            }
            break;
        case 24:
            Friend friend = ((IncomingFriendMessage) msg).sender;
            if (friend != null) {
                CurrentUser.addFriend(friend);
                EventBus.getDefault().post(new FriendChangedEvent());
            }
            break;
        case 71:
            CurrentUser.setNewsCount(((NewsCountMessage) msg).newsCount);
            EPlayManager.getInstance().onNotification(msg.getData());
            break;
        default:
            break;
        }
    }
}
