// Stand-in for Sceneform's ModelRenderable (stubs/arcore): a shape made by ShapeFactory; with no
// renderer only its material is kept.
package com.google.ar.sceneform.rendering;

public class ModelRenderable extends Renderable {

    private final Material mMaterial;

    ModelRenderable(Material material) {
        mMaterial = material;
    }

    public Material getMaterial() {
        return mMaterial;
    }
}
