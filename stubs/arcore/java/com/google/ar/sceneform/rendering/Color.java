// Stand-in for Sceneform's rendering Color (stubs/arcore): an ARGB colour as floats.
package com.google.ar.sceneform.rendering;

public class Color {

    public float r;
    public float g;
    public float b;
    public float a;

    public Color(int argb) {
        a = ((argb >> 24) & 0xff) / 255f;
        r = ((argb >> 16) & 0xff) / 255f;
        g = ((argb >> 8) & 0xff) / 255f;
        b = (argb & 0xff) / 255f;
    }
}
