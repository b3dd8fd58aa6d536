package com.lanlara.b2c.SDK.ARMeasure;

import java.util.ArrayList;

/**
 * Receives the measurements when the AR camera screen is left (Done or Back): the saved ones
 * first, then those of the mode shown last.
 */
public interface ARCameraActivityListener {
    /**
     * Both lists hold metre values; read them through their centimetre getters.
     */
    void measurementsCaptured(ArrayList<Distance> distances, ArrayList<Area> areas);
}
