/*
 * Stand-in (stubs/websockets) for the android-websockets WebSocketClient that WebRTC_Client imports:
 * that library is not served, so this keeps only the members the client calls and hands the
 * protocol on to Java-WebSocket (org.java-websocket). Connecting, reading and writing run on that
 * library's own threads, never on the caller's; the Listener is called on its reading thread.
 */
package com.lanlara.b2c.SDK.WebRTC.android_websockets;

import org.java_websocket.handshake.ServerHandshake;

import java.net.URI;
import java.nio.ByteBuffer;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

public class WebSocketClient {

    public interface Listener {
        void onConnect();
        void onMessage(String message);
        void onMessage(byte[] data);
        void onDisconnect(int code, String reason);
        void onError(Exception error);
    }

    private static TrustManager[] sTrustManagers;

    private final URI mURI;
    private final Listener mListener;
    private org.java_websocket.client.WebSocketClient mSocket;
    // Set by disconnect(): a close we asked for is not reported as a lost connection.
    private volatile boolean mDisconnecting;

    public static void setTrustManagers(TrustManager[] trustManagers) {
        sTrustManagers = trustManagers;
    }

    // extraHeaders: the original library's extra handshake headers; the app always passes null.
    public WebSocketClient(URI uri, Listener listener, List<?> extraHeaders) {
        mURI = uri;
        mListener = listener;
    }

    public synchronized void connect() {
        // The socket is never cleared, so connect after disconnect does nothing here, while the
        // original library starts again once its thread has ended.
        if (mSocket != null)
            return;
        mSocket = new org.java_websocket.client.WebSocketClient(mURI) {
            private boolean mOpened;

            @Override
            public void onOpen(ServerHandshake handshake) {
                mOpened = true;
                mListener.onConnect();
            }

            @Override
            public void onMessage(String message) {
                mListener.onMessage(message);
            }

            @Override
            public void onMessage(ByteBuffer bytes) {
                byte[] data = new byte[bytes.remaining()];
                bytes.get(data);
                mListener.onMessage(data);
            }

            @Override
            public void onClose(int code, String reason, boolean remote) {
                // A connect that never opened was already reported through onError.
                if (mOpened && !mDisconnecting)
                    mListener.onDisconnect(code, reason);
            }

            @Override
            public void onError(Exception ex) {
                mListener.onError(ex);
            }
        };
        if ("wss".equalsIgnoreCase(mURI.getScheme())) {
            try {
                SSLContext sslContext = SSLContext.getInstance("TLS");
                sslContext.init(null, sTrustManagers, null);
                mSocket.setSocketFactory(sslContext.getSocketFactory());
            } catch (Exception e) {
                mListener.onError(e);
                return;
            }
        }
        mSocket.connect();
    }

    public synchronized void disconnect() {
        mDisconnecting = true;
        if (mSocket != null)
            mSocket.close();
    }

    public void send(String text) {
        org.java_websocket.client.WebSocketClient socket = mSocket;
        // Frames are queued for the library's writer thread; nothing is sent before the handshake.
        if (socket != null && socket.isOpen())
            socket.send(text);
    }
}
