// Stand-in for Sceneform's Material (stubs/arcore): the colour a shape is drawn with.
package com.google.ar.sceneform.rendering;

public class Material {

    private final Color mColor;

    Material(Color color) {
        mColor = color;
    }

    public Color getColor() {
        return mColor;
    }
}
