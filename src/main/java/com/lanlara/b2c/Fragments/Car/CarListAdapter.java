/*
 * Feeds the car list into a RecyclerView. Each card shows a car's model and an image loaded from
 * the asset path the car names, and its select button opens Activity_Car with that model. The list
 * is kept by reference as passed in, and getItemCount treats a null list as empty.
 */
package com.lanlara.b2c.Fragments.Car;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlara.b2c.R;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

public class CarListAdapter extends RecyclerView.Adapter<CarListAdapter.MyViewHolder> {

    protected List<Car> mCarList;
    private Context mContext;

    public CarListAdapter(List<Car> carList, Context mContext) {
        this.mCarList = carList;
        this.mContext = mContext;
        notifyDataSetChanged();
    }

    /**
     * Inflates card_carlist without attaching it to the parent, because RecyclerView adds the view
     * itself.
     */
    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Here were are creating a new view (card_carlist.xml) from our XML layout.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.card_carlist, parent, false);
        // This is the ViewHolder object
        MyViewHolder vh = new MyViewHolder(itemView);
        return vh;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // Set title to the TextView
        holder.vTitle.setText(mCarList.get(position).getModel());


        InputStream ims = null;
        try {
            // The car's image string is opened as a path inside the app assets. If opening fails,
            // the error is only printed and ims stays null.
            ims = mContext.getAssets().open(mCarList.get(position).getImage());
        } catch (IOException e) {
            e.printStackTrace();
        }
        Drawable d = Drawable.createFromStream(ims, null);
        holder.carImage.setImageDrawable(d);
        try {
            if (ims != null) ims.close();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The listener captures the position at bind time. Binding the holder again sets a new
        // listener that replaces the old one, so a recycled card opens the car it now shows.
        holder.vSelectButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, Activity_Car.class);
                intent.putExtra("CarSelection", mCarList.get(position).getModel());
                mContext.startActivity(intent);
            }
        });


    }

    @Override
    public int getItemCount() {
        // A null list gives zero items instead of failing.
        return (mCarList == null) ? 0 : mCarList.size();
    }

    // This is the ViewHolder class for the recycler view.
    // It describes a view and its metadata about its place within the RecyclerView
    public static class MyViewHolder extends RecyclerView.ViewHolder {

        private final View vContainer;
        protected TextView vTitle;
        protected ImageView carImage;
        protected Button vSelectButton;

        /**
         * Looks up each child view once, so binding only has to set values on the cached views.
         */
        public MyViewHolder(View v) {
            super(v);
            vContainer = v.findViewById(R.id.carCard);
            vTitle = (TextView) v.findViewById(R.id.txtTitle);
            carImage = (ImageView) v.findViewById(R.id.carImage);
            vSelectButton = (Button) v.findViewById(R.id.selectButton);
        }
    }
}
