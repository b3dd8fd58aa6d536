/*
 * Holds one drawn shape: its type, colour, centre, radius, visibility and points, as written and
 * read by DrawingHelper. The constructor takes centre and colour first and radius and visibility
 * last, an order different from the fields.
 */
package com.lanlara.b2c.SDK.Media;

import java.util.List;

public class DrawnObject {
    DrawingPoint centre;
    List<DrawingPoint> points;
    String objectType;
    boolean visible;
    int radius;
    String colour;

    public DrawnObject(DrawingPoint centre, String colour, String objectType, List<DrawingPoint> points, int radius, boolean visible) {
        this.centre = centre;
        this.colour = colour;
        this.objectType = objectType;
        this.points = points;
        this.radius = radius;
        this.visible = visible;
    }


    public DrawingPoint getCentre() {
        return centre;
    }

    public String getColour() {
        return colour;
    }

    public void setColour(String colour) {
        this.colour = colour;
    }

    public String getObjectType() {
        return objectType;
    }

    /**
     * Returns the stored list itself, so DrawingHelper iterates it directly and edits to it change
     * this object.
     */
    public List<DrawingPoint> getPoints() {
        return points;
    }

    public int getRadius() {
        return radius;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

}
