// Stand-in for ARCore's Plane (stubs/arcore): an unbounded detected plane through its centre pose,
// whose local Y axis is the plane's normal.
package com.google.ar.core;

public class Plane implements Trackable {

    private final Pose mCenterPose;

    Plane(Pose centerPose) {
        mCenterPose = centerPose;
    }

    public Pose getCenterPose() {
        return mCenterPose;
    }
}
