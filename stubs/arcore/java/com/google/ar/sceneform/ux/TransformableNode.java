// Stand-in for Sceneform's TransformableNode (stubs/arcore): a node the user could select and
// scale; selection goes through its TransformationSystem.
package com.google.ar.sceneform.ux;

import com.google.ar.sceneform.Node;

public class TransformableNode extends Node {

    private final TransformationSystem mTransformationSystem;
    private final ScaleController mScaleController = new ScaleController();

    public TransformableNode(TransformationSystem transformationSystem) {
        mTransformationSystem = transformationSystem;
    }

    public ScaleController getScaleController() {
        return mScaleController;
    }

    public boolean select() {
        return mTransformationSystem.selectNode(this);
    }
}
