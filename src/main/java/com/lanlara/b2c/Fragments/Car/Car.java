package com.lanlara.b2c.Fragments.Car;

/**
 * One car from assets/cars.json, as CarJsonHelper builds it. The image is an asset path.
 */
public class Car {
    private String mModel;
    private String mColor;
    private String mImage;
    private String mPrice;
    /**
     * Stored and returned as the same array, so changing the returned array changes the car.
     */
    private String[] mDetails;

    public Car(String model, String color, String image, String price, String[] details) {
        mModel = model;
        mColor = color;
        mImage = image;
        mPrice = price;
        mDetails = details;
    }

    public String getModel() {
        return mModel;
    }

    public String getImage() {
        return mImage;
    }

    public String getPrice() {
        return mPrice;
    }

    public String[] getDetails() {
        return mDetails;
    }
}
