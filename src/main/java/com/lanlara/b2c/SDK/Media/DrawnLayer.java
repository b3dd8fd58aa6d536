/*
 * Holds one drawing layer: its name, number, visibility flag and list of drawn objects, as written
 * and read by DrawingHelper. The list is kept by reference, so changes made through
 * getDrawnObjects reach the layer.
 */
package com.lanlara.b2c.SDK.Media;

import java.util.List;

public class DrawnLayer {
    String layerName;
    int layerNumber;
    List<DrawnObject> drawnObjects;
    boolean visible;

    /**
     * visible is unboxed into a primitive field, so passing null throws NullPointerException.
     */
    public DrawnLayer(List<DrawnObject> drawnObjects, String layerName, int layerNumber, Boolean visible ) {
        this.drawnObjects = drawnObjects;
        this.layerName = layerName;
        this.layerNumber = layerNumber;
        this.visible = visible;
    }

    public List<DrawnObject> getDrawnObjects() {
        return drawnObjects;
    }

    public String getLayerName() {
        return layerName;
    }

    public void setLayerName(String layerName) {
        this.layerName = layerName;
    }

    public int getLayerNumber() {
        return layerNumber;
    }

    public Boolean isVisible() {
        return visible;
    }

    public void setVisable(Boolean visable) {
        this.visible = visable;
    }

    public void setDrawnObjects(List<DrawnObject> drawnObjects) {
        this.drawnObjects = drawnObjects;
    }
}
