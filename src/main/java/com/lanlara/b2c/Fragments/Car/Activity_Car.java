/*
 * Shows one car picked in the car list. onCreate takes the model name from an intent extra. Each
 * onResume looks that model up among the cars parsed by CarJsonHelper and fills in the car's
 * image, details and price. The select button sends the model to Activity_B2C and closes this
 * screen.
 */
package com.lanlara.b2c.Fragments.Car;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlara.b2c.Activity_B2C;
import com.lanlara.b2c.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

public class Activity_Car extends Activity {

    Car selectedCar;
    String carSelected;
    TextView carSelectedText;
    TextView carDetails;
    ImageView carImage;
    TextView carPrice;

    CarJsonHelper carJsonHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity__car);

        // CarListAdapter sets this under the key CarSelection; it holds a model name, not a list
        // index.
        carSelected = getIntent().getStringExtra("CarSelection");

        carSelectedText = (TextView)findViewById(R.id.textView3);
        carDetails = (TextView)findViewById(R.id.editText2);
        carImage = (ImageView)findViewById(R.id.imageView2);
        carPrice = (TextView)findViewById(R.id.textView5);
    }

    @Override
    protected void onResume() {
        super.onResume();

        carJsonHelper = CarJsonHelper.getInstance(this);

        ArrayList<Car> allCars = carJsonHelper.getCars();

        // The first car whose model equals the extra wins. If none matches, selectedCar keeps its
        // earlier value.
        for(Car c: allCars){
            if(c.getModel().equals(carSelected)) {
                selectedCar = c;
                break;
            }
        }
        carSelectedText.setText(carSelected+" or similar");

        InputStream ims = null;
        try {
            ims = getAssets().open(selectedCar.getImage());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Drawable d = Drawable.createFromStream(ims, null);
        carImage.setImageDrawable(d);
        try {
            if (ims != null) ims.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        String[] details = selectedCar.getDetails();
        // Each detail is preceded by two line breaks, so two details A and B show as two empty
        // lines, then A, then an empty line, then B.
        String detailStr = "";
        for (String s: details){
            detailStr+="\n\n"+s;
        }
        carDetails.setText(detailStr);

        carPrice.setText(selectedCar.getPrice());
    }

    public void onSelectCarButtonClick(View view) {
        // The model travels under the key carSelected. finish() then removes this screen, so going
        // back from Activity_B2C does not return here.
        Intent intent = new Intent(this, Activity_B2C.class);
        intent.putExtra("carSelected", selectedCar.getModel());
        startActivity(intent);
        finish();
    }
}
