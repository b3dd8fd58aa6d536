package com.lanlara.b2c.SDK.ARMeasure;

/**
 * The area of one closed polygon of plotted points. ARCore works in metres, so this is in square
 * metres.
 */
public class Area {

    private final double mSquareMetres;

    public Area(double squareMetres) {
        mSquareMetres = squareMetres;
    }

    public double inCentimetresSquared() {
        // 1 m² is 100 cm by 100 cm, so 0.25 m² gives 2,500 cm².
        return mSquareMetres * 10000d;
    }
}
