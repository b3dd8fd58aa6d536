// Stand-in for Sceneform's ShapeFactory (stubs/arcore): with no renderer, a shape is only its
// material.
package com.google.ar.sceneform.rendering;

import com.google.ar.sceneform.math.Vector3;

public class ShapeFactory {

    /**
     * Radius and centre are ignored here; Sceneform builds a sphere mesh from them.
     */
    public static ModelRenderable makeSphere(float radius, Vector3 centre, Material material) {
        return new ModelRenderable(material);
    }

    public static ModelRenderable makeCube(Vector3 size, Vector3 centre, Material material) {
        return new ModelRenderable(material);
    }
}
