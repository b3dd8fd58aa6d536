package com.lanlara.b2c.SDK.Media;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import com.lanlara.b2c.Media.Activity_MediaViewer;

public class MyImageView extends AppCompatImageView {

    private Canvas mCanvas;
    // The circle asked for, in 1280x720 coordinates; onDraw draws it, since a canvas is valid only
    // there.
    private PointF mCircle;
    private Activity_MediaViewer mediaViewer;

    public MyImageView(Context context) {
        super(context);
    }

    public MyImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setActivity(Activity_MediaViewer activity) {
        this.mediaViewer = activity;
    }

    public interface MyImageViewCallback {
        void onDrawCallback();
    }

    /**
     * Coordinates are given in a 1280x720 space; for example x 640 on a 2560-wide canvas becomes
     * 1280.
     */
    public void drawCircle( float scaledX, float scaledY)
    {
        // Outside onDraw the point is kept and the view redrawn.
        if (mCanvas == null) {
            mCircle = new PointF(scaledX, scaledY);
            invalidate();
            return;
        }
        // Scale from 1280x720 coordinates to the canvas size
        scaledY = scaledY / 720 * mCanvas.getHeight();
        scaledX = scaledX / 1280 * mCanvas.getWidth();

        final Paint myPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        myPaint.setColor(Color.GREEN);
        myPaint.setStyle(Paint.Style.STROKE);
        myPaint.setStrokeWidth(20);

        mCanvas.drawCircle(scaledX, scaledY, 150, myPaint);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // The canvas is kept only while the circle is drawn on it.
        mCanvas = canvas;
        if (mCircle != null)
            drawCircle(mCircle.x, mCircle.y);
        mCanvas = null;
    }

    @Override
    public void setImageBitmap(Bitmap bitmap) {
        super.setImageBitmap(bitmap);
    }
}
