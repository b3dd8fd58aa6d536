// Stand-in for Sceneform's AnchorNode (stubs/arcore): a node that sits at its anchor's pose.
package com.google.ar.sceneform;

import com.google.ar.core.Anchor;
import com.google.ar.core.Pose;
import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;

public class AnchorNode extends Node {

    private final Anchor mAnchor;

    public AnchorNode(Anchor anchor) {
        mAnchor = anchor;
    }

    public Anchor getAnchor() {
        return mAnchor;
    }

    @Override
    public Vector3 getWorldPosition() {
        Pose pose = mAnchor.getPose();
        return new Vector3(pose.tx(), pose.ty(), pose.tz());
    }

    @Override
    public Quaternion getWorldRotation() {
        float[] q = mAnchor.getPose().getRotationQuaternion();
        return new Quaternion(q[0], q[1], q[2], q[3]);
    }
}
