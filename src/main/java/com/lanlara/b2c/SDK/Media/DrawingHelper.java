/*
 * Converts drawing layers to and from JSON text: a top-level "drawnLayers" array, where each layer
 * holds "drawnObjects" and each object holds "points". objectsString appends each element followed
 * by a comma and trims the last comma as each array closes. SavedLayers reads the text back into
 * new DrawnLayer and DrawnObject instances, so both methods must use the same field names.
 */
package com.lanlara.b2c.SDK.Media;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DrawingHelper {

    /**
     * Builds the JSON by string concatenation; names, types and colours go in through
     * JSONObject.quote, so a quote or backslash in them is escaped.
     */
    public static String objectsString (List<DrawnLayer> layers) {
        // With null or empty layers the result is { "drawnLayers":[]}, because no comma follows
        // the bracket for the final trim to remove.
        String outputString = "{ \"drawnLayers\":[";

        if (layers != null) {

            for (DrawnLayer layer : layers) {
                outputString = outputString + "{\"layerNumber\":" + layer.getLayerNumber() + ",";
                outputString = outputString + "\"layerName\":" + JSONObject.quote(layer.getLayerName()) + ",";
                outputString = outputString + "\"visible\":" + layer.isVisible() + ",";
                outputString = outputString + "\"drawnObjects\":[";

                for (DrawnObject obj : layer.getDrawnObjects()) {
                    outputString = outputString + "{\"type\":" + JSONObject.quote(obj.getObjectType()) + ",";
                    outputString = outputString + "\"centre\":{\"x\":" + obj.getCentre().getX() + ",\"y\":" + obj.getCentre().getY() + "},";
                    outputString = outputString + "\"radius\":" + obj.getRadius() + ",";
                    outputString = outputString + "\"visible\":" + obj.isVisible() + ",";
                    outputString = outputString + "\"colour\":" + JSONObject.quote(obj.getColour()) + ",";
                    outputString = outputString + "\"points\":[";

                    for (DrawingPoint point : obj.getPoints()) {
                        // Point coordinates are written quoted, so a point at (1.5, 2.0) becomes
                        // {"x":"1.5","y":"2.0"}, unlike the bare numbers written for the centre.
                        String pointString = "{\"x\":\"" + point.getX() + "\",";
                        pointString += "\"y\":\"" + point.getY() + "\"}" + ",";
                        outputString = outputString + pointString;
                    }

                    // Closes the points array and the object. With points {a} and {b}, the text
                    // "[{a},{b}," becomes "[{a},{b}]},".
                    outputString = removeTrailingComma(outputString) + "]},";
                }

                // Closes drawnObjects and the layer, leaving a comma that either separates it from
                // the next layer or is trimmed by the final step.
                outputString = removeTrailingComma(outputString) + "]},";
            }
        }

        outputString = removeTrailingComma(outputString) + "]}";

        return outputString;

    }

    // Drops the separator left after the last array element; empty arrays keep their opening bracket.
    private static String removeTrailingComma(String s) {
        return s.endsWith(",") ? s.substring(0, s.length() - 1) : s;
    }


    /**
     * Rebuilds layers from text made by objectsString. The JSONException is caught only from the
     * parse and the "drawnLayers" lookup, and in that case an empty list is returned. Later
     * lookups use opt methods, which give defaults instead of throwing.
     */
    public static List<DrawnLayer> SavedLayers(String inputString) {
        List<DrawnLayer> layers = new ArrayList<>();

        try {
            JSONObject object = new JSONObject(inputString);
            JSONArray savedLayers = object.getJSONArray("drawnLayers");

            for (int i = 0; i < savedLayers.length(); i++) {
                JSONObject layer = savedLayers.optJSONObject(i);

                JSONArray drawnObjectsSaved = layer.optJSONArray("drawnObjects");
                List<DrawnObject> drawnObjects = new ArrayList<>();

                for (int d = 0; d < drawnObjectsSaved.length(); d++) {
                    JSONObject objectSaved = drawnObjectsSaved.optJSONObject(d);

                    JSONObject centerPoint = objectSaved.optJSONObject("centre");
                    // optString turns the centre's bare numbers into text, so Float.parseFloat
                    // reads them the same way as the quoted point coordinates.
                    DrawingPoint centre = new DrawingPoint(Float.parseFloat(centerPoint.optString("x")), Float.parseFloat(centerPoint.optString("y")));

                    String objectColour = objectSaved.optString("colour");
                    String objectType = objectSaved.optString("type");
                    int objectRadius = objectSaved.optInt("radius");
                    // A missing radius or visible reads as 0 or false, the opt defaults.
                    boolean objectVisible = objectSaved.optBoolean("visible");

                    JSONArray objectPoints = objectSaved.optJSONArray("points");
                    List<DrawingPoint> points = new ArrayList<>();

                    for (int p = 0; p < objectPoints.length(); p++) {
                        JSONObject point = objectPoints.optJSONObject(p);
                        String x = point.optString("x");
                        String y = point.optString("y");
                        points.add(new DrawingPoint(Float.parseFloat(x), Float.parseFloat(y)));
                    }

                    DrawnObject drawnObject = new DrawnObject(centre, objectColour, objectType, points, objectRadius, objectVisible);
                    drawnObjects.add(drawnObject);
                }

                String layerName = layer.optString("layerName");
                int layerNumber = layer.optInt("layerNumber");
                boolean visible = layer.optBoolean("visible");

                // Layers and objects are added in array order, so their order matches the written
                // text.
                DrawnLayer drawnLayer = new DrawnLayer(drawnObjects, layerName, layerNumber, visible);
                layers.add(drawnLayer);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return layers;
    }

}
