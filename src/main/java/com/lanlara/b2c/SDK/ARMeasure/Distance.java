package com.lanlara.b2c.SDK.ARMeasure;

/**
 * A distance between two plotted points. ARCore works in metres.
 */
public class Distance {

    private final float mMetres;

    public Distance(float metres) {
        mMetres = metres;
    }

    public float inCentimeters() {
        // 1.5 m gives 150 cm, still as a float.
        return mMetres * 100f;
    }
}
