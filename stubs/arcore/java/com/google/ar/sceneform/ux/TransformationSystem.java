// Stand-in for Sceneform's TransformationSystem (stubs/arcore): tracks the one selected node.
package com.google.ar.sceneform.ux;

public class TransformationSystem {

    private TransformableNode mSelectedNode;

    TransformationSystem() {
    }

    public TransformableNode getSelectedNode() {
        return mSelectedNode;
    }

    boolean selectNode(TransformableNode node) {
        // Only the node is kept; Sceneform also shows a selection visual.
        mSelectedNode = node;
        return true;
    }
}
