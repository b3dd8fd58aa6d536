// Stand-in for Sceneform's Scene (stubs/arcore): the root of an ArSceneView's node tree, at the
// world origin. Nothing is rendered.
package com.google.ar.sceneform;

public class Scene extends NodeParent {

    Scene() {
    }
}
