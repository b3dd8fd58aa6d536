/*
 * Lists every car from cars.json in a vertical RecyclerView; CarListAdapter builds the cards and
 * starts Activity_Car when one is picked.
 */
package com.lanlara.b2c.Fragments.Car;

import android.app.Activity;
import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlara.b2c.R;

import java.util.ArrayList;

public class Activity_CarPicker extends Activity {

    RecyclerView recyclerView;
    private RecyclerView.Adapter mAdapter;
    private RecyclerView.LayoutManager layoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.car_picker);

        // getCars builds a new Car list from the singleton's parsed JSON on each call; the list is
        // read once here and handed to the adapter.
        ArrayList<Car> allCars = CarJsonHelper.getInstance(this).getCars();

        recyclerView = (RecyclerView) findViewById(R.id.carRecyclerView);

        // LinearLayoutManager
        layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);

        // Adapter
        mAdapter = new CarListAdapter(allCars, this);
        recyclerView.setAdapter(mAdapter);

    }

    /**
     * The lifecycle overrides below only call through to Activity.
     */
    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


}
