// Stand-in for ARCore's HitResult (stubs/arcore): where a ray from the camera met a trackable.
package com.google.ar.core;

public class HitResult {

    private final float mDistance;
    private final Pose mHitPose;
    private final Trackable mTrackable;

    HitResult(float distance, Pose hitPose, Trackable trackable) {
        mDistance = distance;
        mHitPose = hitPose;
        mTrackable = trackable;
    }

    /**
     * This is package-private here, but public in ARCore.
     */
    float getDistance() {
        return mDistance;
    }

    public Anchor createAnchor() {
        return new Anchor(mHitPose);
    }

    public Trackable getTrackable() {
        return mTrackable;
    }
}
