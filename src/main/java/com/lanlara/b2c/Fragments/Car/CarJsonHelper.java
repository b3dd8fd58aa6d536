/*
 * Reads cars.json from the app assets once, keeps the parsed object in a lazily created singleton,
 * and turns its cars array into Car objects on demand. Activity_CarPicker and Activity_Car obtain
 * the same instance, so the file is read and parsed only on the first getInstance call.
 */
package com.lanlara.b2c.Fragments.Car;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class CarJsonHelper {

    public JSONObject jsonAll;

    private static CarJsonHelper instance = null;

    /**
     * The context is used only to reach the assets during construction and is not kept; later
     * calls ignore their context argument.
     */
    public static CarJsonHelper getInstance(Context context){
        if(instance == null)
            instance = new CarJsonHelper(context);

        return instance;
    }

    private CarJsonHelper(Context context) {
        jsonAll = loadJSONFromAsset(context);
    }

    public ArrayList<Car> getCars(){
        ArrayList<Car> allCars = new ArrayList<Car>();
        // Each call builds a fresh list. An array element that is not a JSON object throws
        // JSONException and is skipped, so the list can be shorter than the array.
        JSONArray jsonArrayCars = jsonAll.optJSONArray("cars");

        for (int i = 0; i < jsonArrayCars.length(); i++) {
            try {
                JSONObject c = jsonArrayCars.getJSONObject(i);

                // Storing each json item in variable
                String model = getCarModel(c);
                String color = getCarColor(c);
                String image = getCarImage(c);
                String price = getCarPrice(c);
                String[] details = getCarDetails(c);

                allCars.add(new Car(model, color, image, price, details));

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return allCars;
    }

    private String getCarColor(JSONObject c){
        return c.optString("color");
    }

    private String getCarModel(JSONObject c){
        return c.optString("model");
    }

    private String getCarPrice(JSONObject c){
        return c.optString("price");
    }

    private String[] getCarDetails(JSONObject c){
        String[] details;
        JSONArray jsonArrayDetails = c.optJSONArray("details");

        details = new String[jsonArrayDetails.length()];

        for (int j = 0; j < jsonArrayDetails.length(); j++) {
            details[j] = jsonArrayDetails.optString(j);
        }

        return details;
    }

    private String getCarImage(JSONObject c){
        return c.optString("image");
    }

    // Load contents of JSON to program
    private JSONObject loadJSONFromAsset(Context context) {
        String json = null;

        try {
            InputStream is = context.getAssets().open("cars.json");

            // The whole asset is read with one read call into a buffer sized by available(), then
            // decoded as UTF-8.
            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            json = new String(buffer, "UTF-8");

        } catch (IOException ex) {
            ex.printStackTrace();
            // Returns null when reading fails. It also returns null when the text is not a valid
            // JSON object, since jsonObject then stays null.
            return null;
        }

        JSONObject jsonObject = null;
        try {
            // Convert unicode json string to json object
            jsonObject = new JSONObject(json);

        } catch (JSONException e) {
            e.printStackTrace();
        }


        return jsonObject;
    }
}
