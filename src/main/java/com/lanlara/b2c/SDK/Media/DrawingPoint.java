package com.lanlara.b2c.SDK.Media;

/**
 * One point of a drawn object, in the drawing's pixel coordinates.
 */
public class DrawingPoint {
    private final float mX;
    private final float mY;

    public DrawingPoint(float x, float y) {
        mX = x;
        mY = y;
    }

    public float getX() {
        return mX;
    }

    public float getY() {
        return mY;
    }
}
