// Stand-in for Sceneform's Node (stubs/arcore): a position and rotation relative to its parent,
// with real parent links and world/local transform maths (scale is not modelled).
package com.google.ar.sceneform;

import com.google.ar.sceneform.math.Quaternion;
import com.google.ar.sceneform.math.Vector3;
import com.google.ar.sceneform.rendering.Renderable;

public class Node extends NodeParent {

    private NodeParent mParent;
    private Vector3 mLocalPosition = Vector3.zero();
    private Quaternion mLocalRotation = new Quaternion();
    private Renderable mRenderable;

    // Detaches from the current parent first; null just detaches.
    public void setParent(NodeParent parent) {
        if (mParent != null) {
            mParent.removeChildInternal(this);
        }
        mParent = parent;
        // Nothing rejects a parent that is this node or one of its descendants, which real
        // Sceneform refuses with an exception; here the link is made, and world-transform lookups
        // then recurse without end.
        if (parent != null) {
            parent.addChildInternal(this);
        }
    }

    public Node getParent() {
        return mParent instanceof Node ? (Node) mParent : null;
    }

    public Vector3 getLocalPosition() {
        return new Vector3(mLocalPosition.x, mLocalPosition.y, mLocalPosition.z);
    }

    public void setLocalPosition(Vector3 position) {
        mLocalPosition = new Vector3(position.x, position.y, position.z);
    }

    public Vector3 getWorldPosition() {
        Node parent = getParent();
        if (parent == null) {
            return getLocalPosition();
        }
        return Vector3.add(parent.getWorldPosition(), parent.getWorldRotation().rotateVector(mLocalPosition));
    }

    public void setWorldPosition(Vector3 position) {
        Node parent = getParent();
        setLocalPosition(parent == null ? position : parent.getWorldRotation().inverted()
                .rotateVector(Vector3.subtract(position, parent.getWorldPosition())));
    }

    public Quaternion getWorldRotation() {
        Node parent = getParent();
        return parent == null ? mLocalRotation : Quaternion.multiply(parent.getWorldRotation(), mLocalRotation);
    }

    public void setWorldRotation(Quaternion rotation) {
        Node parent = getParent();
        mLocalRotation = parent == null ? rotation
                : Quaternion.multiply(parent.getWorldRotation().inverted(), rotation);
    }

    public Renderable getRenderable() {
        return mRenderable;
    }

    public void setRenderable(Renderable renderable) {
        mRenderable = renderable;
    }
}
