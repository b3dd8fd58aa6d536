/*
 * Part of the claims server stand-in (stubs/server): one Live View room, made by a LiveViewService
 * start call, with what the call posted to it and the signalling state of the agent's desk.
 */
package com.lanlara.b2c.stubs.server;

import org.java_websocket.WebSocket;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class LiveRoom {
    public final String mId;
    public final String mClaimRef;
    public final String mUserName;
    public final String mAuthor;
    public final String mIceServer;
    /** The desk's own feed, announced to the app once the app publishes. */
    public final String mDeskFeed;
    /** AddBookmark and location calls, each as its query parameters. */
    public final List<Map<String, String>> mBookmarks = new CopyOnWriteArrayList<>();
    public final List<Map<String, String>> mLocations = new CopyOnWriteArrayList<>();
    final List<WebSocket> mSockets = new CopyOnWriteArrayList<>();
    /** The app's published offer, the app's answer to the desk's feed, and its candidates. */
    public volatile String mPublishedOffer;
    public volatile String mDeskFeedAnswer;
    public volatile int mCandidates;
    public volatile boolean mStopped;

    LiveRoom(String id, String claimRef, String userName, String author, String iceServer) {
        mId = id;
        mClaimRef = claimRef;
        mUserName = userName;
        mAuthor = author;
        mIceServer = iceServer;
        mDeskFeed = "desk-" + id.substring(0, 8);
    }
}
