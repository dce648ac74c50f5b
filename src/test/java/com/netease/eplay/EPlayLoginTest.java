/*
 * Tests EPlay's session against the local community server. Login fills CurrentUser and the
 * account JSON, refusal and release clear them, and a request sent to a port with nothing
 * listening fails to send. MessageDispatcher routes replies to the sender's listener and pushes to
 * subscribers by type, and Collector records which path each result took. The last test drives
 * SocketClient over a raw socket with hand-built frames: a 4-byte length, a 4-byte type, a 4-byte
 * zero, then the JSON body, where the length counts the 8 bytes after it plus the body.
 */
package com.netease.eplay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;

import com.netease.eplay.open.EPlay;

import java.io.DataOutputStream;
import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import stubs.server.StandInCommunityServer;

/** Init, login, the account and device, enable, release, failures, the frame and reply matching. */
@RunWith(RobolectricTestRunner.class)
public class EPlayLoginTest extends EPlayTestBase {

    /** Collects what reaches a MessageListener, as "received type", "sendFailed reason" or "recvFailed code". */
    static class Collector implements MessageListener {
        final List<String> events = new ArrayList<>();

        @Override
        public void OnMessageReceived(int type, ProtocolMessage msg) {
            events.add("received " + type);
        }

        @Override
        public void OnMessageSendFailed(PendingMessage msg, SendFailure failure) {
            events.add("sendFailed " + failure.getReason());
        }

        @Override
        public void OnMessageRecvFailed(PendingMessage msg, ErrorInfo error) {
            events.add("recvFailed " + error.getCode());
        }
    }

    @Test
    public void loginStoresTheUsersProfileAndAccount() throws Exception {
        // Before login the account info is an empty string, not JSON.
        assertEquals("", EPlay.GetAccountInfo());
        int uid = login("token-a");
        assertEquals(server.users.get("token-a").getString("Name"), CurrentUser.getSelfInfo().nickname);
        JSONObject account = new JSONObject(EPlay.GetAccountInfo());
        assertEquals(uid, account.getInt("UID"));
        assertEquals("Player" + uid, account.getString("Name"));
        // Level config loads after login without a separate call, so the badge is read only once
        // it reports loaded.
        await(() -> LevelConfigManager.getInstance().isLoaded());
        assertEquals("placeholder/disc/3399ff.png", LevelConfigManager.getInstance().getFriendBadge(1));
    }

    @Test
    public void deviceInfoDescribesThisDevice() throws Exception {
        JSONObject device = new JSONObject(EPlay.GetDeviceInfo());
        assertEquals("Android", device.getString("Platform"));
        assertEquals(android.os.Build.MODEL, device.getString("Model"));
    }

    @Test
    public void refusedLoginClearsTheUser() throws Exception {
        login("token-a");
        // The server refuses the empty token, and the account info then goes back to empty.
        EPlay.login("");
        await(() -> EPlay.GetAccountInfo().isEmpty());
    }

    @Test
    public void showOpensNothingWhileDisabled() {
        EPlay.setEnable(false);
        EPlay.show(1);
        shadowOf(Looper.getMainLooper()).idle();
        // While disabled, show leaves no community window on top even after the looper runs.
        // Enable is turned back on for later tests.
        assertNull(top());
        EPlay.setEnable(true);
    }

    @Test
    public void releaseClosesTheConnectionAndLaterRequestsFail() throws Exception {
        login("token-a");
        EPlay.release();
        assertEquals("", EPlay.GetAccountInfo());
        EPlay.GetFriendList(got::add);
        // After release the request fails without a login, and the callback's Ret is the negated
        // LOGIN reason.
        assertEquals(-SendFailure.LOGIN, result(1).getInt("Ret"));
    }

    @Test
    public void requestWithNoServerIsASendFailure() throws Exception {
        int port;
        // Binding port 0 gets a free loopback port. The socket is then closed so that nothing
        // listens there.
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            port = free.getLocalPort();
        }
        init("localhost:" + port);
        EPlay.login("token-a");
        Collector collector = new Collector();
        MessageDispatcher.getInstance().sendMessage(new FriendListRequest(1), collector);
        await(() -> !collector.events.isEmpty());
        // The connection is refused, so the listener hears a send failure with reason CONNECT and
        // never a receive failure.
        assertEquals("sendFailed " + SendFailure.CONNECT, collector.events.get(0));
    }

    @Test
    public void serverErrorIsAReceiveFailure() throws Exception {
        login("token-a");
        Collector collector = new Collector();
        MessageDispatcher.getInstance().sendMessage(new UserInfoRequest(1), collector);
        await(() -> !collector.events.isEmpty());
        // The server answers uid 1 with error code UNKNOWN_USER, which arrives as a receive
        // failure.
        assertEquals("recvFailed " + StandInCommunityServer.UNKNOWN_USER, collector.events.get(0));
    }

    @Test
    public void pushBetweenRequestAndReplyReachesItsSubscriber() throws Exception {
        // SignatureUpdateRequest is answered by this type-38 handler, which pushes a type-71 news
        // count before its reply.
        server.handle(38, (client, request) -> {
            client.send(71, 0, new JSONObject().put("NewsCount", 4));
            return new JSONObject().put("Ret", 0);
        });
        login("token-a");
        Collector pushes = new Collector(), replies = new Collector();
        MessageDispatcher.getInstance().register(71, pushes);
        MessageDispatcher.getInstance().sendMessage(new SignatureUpdateRequest("hi"), replies);
        await(() -> !replies.events.isEmpty());
        // The push reaches only its registered subscriber and the reply only the request's
        // listener, each once. The push also sets the news count to 4.
        assertEquals("[received 71]", pushes.events.toString());
        assertEquals("[received 38]", replies.events.toString());
        assertEquals(4, CurrentUser.getNewsCount());
    }

    @Test
    public void framesSplitAcrossReadsOrSharingOneAreDecoded() throws Exception {
        try (ServerSocket raw = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            List<Object> received = new ArrayList<>();
            SocketClient client = new SocketClient(new Handler(Looper.getMainLooper(), msg -> received.add(msg.obj)));
            assertTrue(client.connect(new InetSocketAddress("localhost", raw.getLocalPort())));
            try (Socket peer = raw.accept()) {
                // first is a type-38 reply, and two holds two type-71 frames back to back for a
                // single write.
                byte[] first = frame(38, "{\"Ret\":0}"), two = concat(frame(71, "{\"NewsCount\":1}"), frame(71, "{\"NewsCount\":2}"));
                DataOutputStream out = new DataOutputStream(peer.getOutputStream());
                // Six bytes are the length and half of the type, so the decoder must hold a
                // partial header until the rest arrives.
                out.write(first, 0, 6);
                out.flush();
                // The pause lets the partial frame be read on its own before the rest is sent.
                Thread.sleep(50);
                out.write(first, 6, first.length - 6);
                out.write(two);
                out.flush();
                await(() -> received.size() == 3);
            }
            assertEquals(38, ((ProtocolMessage) received.get(0)).getType());
            // The third message is the second type-71 frame, decoded as a NewsCountMessage with
            // count 2.
            assertEquals(2, ((NewsCountMessage) received.get(2)).newsCount);
            client.destroy();
        }
    }

    private static byte[] frame(int type, String json) throws Exception {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bytes);
        byte[] body = json.getBytes(StandardCharsets.UTF_8);
        // For example, {"Ret":0} is 9 bytes, so the length field is 17 and the whole frame is 21
        // bytes.
        out.writeInt(8 + body.length);
        out.writeInt(type);
        out.writeInt(0);
        out.write(body);
        return bytes.toByteArray();
    }

    private static byte[] concat(byte[] a, byte[] b) {
        // copyOf pads with zeros to the joint length, and the copy below fills that tail with b.
        byte[] both = java.util.Arrays.copyOf(a, a.length + b.length);
        System.arraycopy(b, 0, both, a.length, b.length);
        return both;
    }
}
