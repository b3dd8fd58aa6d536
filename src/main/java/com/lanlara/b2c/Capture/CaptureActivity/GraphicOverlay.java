package com.lanlara.b2c.Capture.CaptureActivity;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A transparent view over the camera preview that draws what the live scanner found. Graphics
 * are added and cleared from the scanner's threads, so the list is guarded by a lock and the view
 * is redrawn through postInvalidate().
 */
public class GraphicOverlay extends View {

    private final Object mLock = new Object();
    private final List<Graphic> mGraphics = new ArrayList<>();
    // Size of the frames the scanner reads, used to map their coordinates onto this view.
    private int mImageWidth;
    private int mImageHeight;

    /**
     * One item drawn on the overlay, in the coordinates of the scanned frame.
     */
    public abstract static class Graphic {
        private final GraphicOverlay mOverlay;

        public Graphic(GraphicOverlay overlay) {
            mOverlay = overlay;
        }

        public abstract void draw(Canvas canvas);

        /**
         * Maps a rectangle from frame coordinates to view coordinates.
         */
        protected RectF translateRect(RectF rect) {
            // With no frame size set yet (zero), the scale stays 1 rather than dividing by zero.
            // For example, a 1280-wide frame on a 1920-wide view gives scaleX 1.5.
            float scaleX = mOverlay.mImageWidth > 0 ? (float) mOverlay.getWidth() / mOverlay.mImageWidth : 1f;
            float scaleY = mOverlay.mImageHeight > 0 ? (float) mOverlay.getHeight() / mOverlay.mImageHeight : 1f;
            return new RectF(rect.left * scaleX, rect.top * scaleY, rect.right * scaleX, rect.bottom * scaleY);
        }
    }

    public GraphicOverlay(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Does not redraw; the change shows on the next draw of the view.
     */
    public void clear() {
        synchronized (mLock) {
            mGraphics.clear();
        }
    }

    public void add(Graphic graphic) {
        synchronized (mLock) {
            mGraphics.add(graphic);
        }
    }

    /**
     * The graphics shown now; Capture2 reads the barcode among them for a bookmark's comment.
     */
    List<Graphic> getGraphics() {
        synchronized (mLock) {
            // Returns a copy, so onDraw and Capture2 can walk it without holding the lock while
            // the scanner threads add or clear.
            return new ArrayList<>(mGraphics);
        }
    }

    void setImageSourceInfo(int imageWidth, int imageHeight) {
        mImageWidth = imageWidth;
        mImageHeight = imageHeight;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Graphic graphic : getGraphics()) {
            graphic.draw(canvas);
        }
    }
}
