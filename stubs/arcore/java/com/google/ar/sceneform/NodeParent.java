// Stand-in for Sceneform's NodeParent (stubs/arcore): something nodes can be attached to.
package com.google.ar.sceneform;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public abstract class NodeParent {

    private final ArrayList<Node> mChildren = new ArrayList<>();

    public final List<Node> getChildren() {
        return Collections.unmodifiableList(mChildren);
    }

    /**
     * Sceneform's public counterpart is addChild.
     */
    void addChildInternal(Node child) {
        mChildren.add(child);
    }

    void removeChildInternal(Node child) {
        mChildren.remove(child);
    }
}
