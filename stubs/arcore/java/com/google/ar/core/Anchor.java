// Stand-in for ARCore's Anchor (stubs/arcore): a fixed pose in the world.
package com.google.ar.core;

public class Anchor {

    private final Pose mPose;

    Anchor(Pose pose) {
        mPose = pose;
    }

    public Pose getPose() {
        return mPose;
    }
}
