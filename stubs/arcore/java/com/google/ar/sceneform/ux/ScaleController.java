// Stand-in for Sceneform's ScaleController (stubs/arcore): the pinch-scale limits of a node; with
// no gestures the limits are only kept.
package com.google.ar.sceneform.ux;

public class ScaleController {

    private float mMinScale = 0.75f;
    private float mMaxScale = 1.75f;

    ScaleController() {
    }

    public void setMinScale(float minScale) {
        mMinScale = minScale;
    }

    public void setMaxScale(float maxScale) {
        mMaxScale = maxScale;
    }
}
