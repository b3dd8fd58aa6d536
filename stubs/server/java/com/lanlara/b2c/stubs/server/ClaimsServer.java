/*
 * Stand-in for the claims server (stubs/server): a small HTTP server on localhost that answers the
 * app's B2CService calls from the claim files in stubs/server/data. Not part of the app; built as a
 * test source, run in-process by tests and the start, or alone through main().
 */
package com.lanlara.b2c.stubs.server;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Settings (system property, else environment variable, else default):
 * port {@code claims.server.port} / {@code CLAIMS_SERVER_PORT} (8189), data folder
 * {@code claims.server.data} / {@code CLAIMS_SERVER_DATA} (stubs/server/data). Each endpoint
 * family is one handler class registered in {@link #start(int, File)}.
 */
public class ClaimsServer {

    public static final int DEFAULT_PORT = 8189;
    public static final String DEFAULT_DATA_DIR = "stubs/server/data";

    private final HttpServer mServer;
    private final ExecutorService mExecutor;
    private final ClaimStore mStore;
    private final CallSignalling mSignalling;

    private ClaimsServer(HttpServer server, ExecutorService executor, ClaimStore store, CallSignalling signalling) {
        mServer = server;
        mExecutor = executor;
        mStore = store;
        mSignalling = signalling;
    }

    /** Starts on the port (0 = any free one) with the data folder from the settings. */
    public static ClaimsServer start(int port) throws IOException {
        return start(port, dataDirSetting());
    }

    public static ClaimsServer start(int port, File dataDir) throws IOException {
        ClaimStore store = new ClaimStore(dataDir);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext(LoginHandler.PATH, new LoginHandler(store));
        QuestionnaireHandler.register(server, store, dataDir);
        File uploads = new File(dataDir, "uploads");
        server.createContext(SaveQuestionnaireHandler.PATH, new SaveQuestionnaireHandler(store, uploads));
        MediaUploadHandler mediaUpload = new MediaUploadHandler(store, uploads);
        server.createContext(MediaUploadHandler.CHUNK_PATH, mediaUpload);
        server.createContext(MediaUploadHandler.COMPLETE_PATH, mediaUpload);
        CallSignalling signalling = new CallSignalling(0);
        try {
            signalling.startAndWait();
        } catch (InterruptedException e) {
            throw new IOException(e);
        }
        server.createContext(LiveViewService.PATH, new LiveViewService(store, signalling));
        ExecutorService executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.start();
        return new ClaimsServer(server, executor, store, signalling);
    }

    public void stop() {
        mServer.stop(0);
        mExecutor.shutdownNow();
        try {
            mSignalling.stop();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    public int getPort() {
        return mServer.getAddress().getPort();
    }

    public ClaimStore getStore() {
        return mStore;
    }

    /** The Live View call signalling, where a test plays the agent's desk. */
    public CallSignalling getSignalling() {
        return mSignalling;
    }

    public static int portSetting() {
        return Integer.parseInt(setting("claims.server.port", "CLAIMS_SERVER_PORT", String.valueOf(DEFAULT_PORT)));
    }

    public static File dataDirSetting() {
        return new File(setting("claims.server.data", "CLAIMS_SERVER_DATA", DEFAULT_DATA_DIR));
    }

    private static String setting(String property, String env, String fallback) {
        String value = System.getProperty(property);
        if (value == null || value.isEmpty())
            value = System.getenv(env);
        return value == null || value.isEmpty() ? fallback : value;
    }

    public static void main(String[] args) throws IOException {
        ClaimsServer server = start(portSetting());
        System.out.println("Claims server stand-in on http://localhost:" + server.getPort()
                + " with " + server.getStore().claimCount() + " claims; Ctrl-C stops it");
    }
}
