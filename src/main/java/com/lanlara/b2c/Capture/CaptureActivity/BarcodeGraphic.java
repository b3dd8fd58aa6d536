/*
 * Draws one barcode result on the GraphicOverlay. Each draw maps the barcode's bounding box
 * through the overlay's translateRect, strokes it in green and writes the barcode's value just
 * above the box's top-left corner.
 */
package com.lanlara.b2c.Capture.CaptureActivity;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.mlkit.vision.barcode.common.Barcode;

/**
 * Draws a barcode found by the live scanner: its bounding box and its value above the box.
 */
public class BarcodeGraphic extends GraphicOverlay.Graphic {

    /**
     * Package-private so that Capture2.takeSnapshot2 can read the raw value as a bookmark's
     * comment.
     */
    final Barcode mBarcode;
    private final Paint mBoxPaint;
    private final Paint mTextPaint;

    public BarcodeGraphic(GraphicOverlay overlay, Barcode barcode) {
        super(overlay);
        mBarcode = barcode;

        mBoxPaint = new Paint();
        mBoxPaint.setColor(Color.GREEN);
        mBoxPaint.setStyle(Paint.Style.STROKE);
        mBoxPaint.setStrokeWidth(6.0f);

        mTextPaint = new Paint();
        mTextPaint.setColor(Color.GREEN);
        mTextPaint.setTextSize(48.0f);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect box = mBarcode.getBoundingBox();
        // A barcode without a bounding box draws nothing, not even its value.
        if (box == null) {
            return;
        }
        RectF rect = translateRect(new RectF(box));
        canvas.drawRect(rect, mBoxPaint);
        // Uses the display value and falls back to the raw value; when both are null, only the box
        // is drawn.
        String value = mBarcode.getDisplayValue() != null ? mBarcode.getDisplayValue() : mBarcode.getRawValue();
        if (value != null) {
            // The text baseline sits 12 px above the box's top edge, so the text rests above the
            // stroke instead of inside the box.
            canvas.drawText(value, rect.left, rect.top - 12.0f, mTextPaint);
        }
    }
}
