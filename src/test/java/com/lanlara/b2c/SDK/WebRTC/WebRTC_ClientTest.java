package com.lanlara.b2c.SDK.WebRTC;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.hardware.Camera;

import com.lanlara.b2c.stubs.device.ShadowCamera1;
import com.lanlara.b2c.stubs.server.CallSignalling;
import com.lanlara.b2c.stubs.server.LiveRoom;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.webrtc.EglBase;
import org.webrtc.MediaStream;

import java.net.URI;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class WebRTC_ClientTest {

    @Test
    public void publishesSubscribesToDeskAndFollowsItsFlash() throws Exception {
        ShadowCamera1.reset();
        CallSignalling signalling = new CallSignalling(0);
        signalling.startAndWait();
        LiveRoom room = signalling.createRoom("CLM1", "sdkuser", "Ann", "stun:localhost:3478");
        final List<String> events = new CopyOnWriteArrayList<>();
        WebRTC_Client.RTCListener listener = new WebRTC_Client.RTCListener() {
            public void onSocketOpenSuccess() { events.add("open"); }
            public void onSocketOpenFail() { events.add("fail"); }
            public void onSocketClose() { events.add("close"); }
            public void onNewInfo(String newInfo) { }
            public void onLocalStream(MediaStream localStream) { events.add("local"); }
            public void onAddRemoteStream(MediaStream remoteStream, int endPoint, String socketId) { events.add("remote " + socketId + " " + remoteStream.videoTracks.size()); }
            public void onRemoveRemoteStream(MediaStream remoteStream, int endPoint, String socketId) { events.add("removed " + socketId); }
            public void onRemoveLocalStream(MediaStream remoteStream) { }
            public void onServerStatusChange(int status, String message) { events.add("status " + status); }
            public void onNewPeerDisplayInfo(String peerTyp, String peerId) { }
            public void recordingComplete(String response) { }
            public void onRecordTimeoutForceDisconnect() { }
            public void flash(boolean isActive) { events.add("flash"); }
            public void tap(double x, double y) { events.add("tap " + x + "," + y); }
        };
        WebRTC_Client client = new WebRTC_Client(listener, 20, false, true, room.mId, RuntimeEnvironment.getApplication(), true, "http://localhost", "", EglBase.create(), false);
        client.setCamera(false, "1280", "720");
        client.connect(URI.create("ws://localhost:" + signalling.getPort() + "/ws?roomid=" + room.mId + "&id=" + room.mId));
        long end = System.currentTimeMillis() + 10000;
        while (room.mDeskFeedAnswer == null && System.currentTimeMillis() < end)
            Thread.sleep(50);
        Thread.sleep(300);
        assertNotNull(room.mDeskFeedAnswer);
        assertTrue(events.contains("remote " + room.mDeskFeed + " 1"));

        signalling.desk(room, "Flash", new JSONObject().put("flash", true));
        Thread.sleep(300);
        assertTrue(events.contains("flash"));
        client.toggleFlash();
        assertEquals("torch", ShadowCamera1.openCamera(0).getParameters().getFlashMode());
        client.cleanUp();
        signalling.stop();
    }
}
