/*
 * Stand-in (stubs/mlkit) for ML Kit's BarcodeScanning, whose recogniser is native code that cannot
 * load on a JVM (no barhopper_v3). Compiled with the tests only: it comes before the real
 * barcode-scanning classes on the test run classpath, while the app compiles against the real jar.
 * Only the member the app calls. The decoding is real, handed to ZXing: a bitmap image through its
 * pixels, a camera image through its Y plane. ML Kit's InputImage and the play-services Task run
 * on a JVM and stay the real ones.
 */
package com.google.mlkit.vision.barcode;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.media.Image;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.barcode.common.Barcode;
import com.google.mlkit.vision.common.InputImage;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPoint;
import com.google.zxing.common.HybridBinarizer;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.List;

public class BarcodeScanning {

    /** A scanner for every format; it decodes at once and returns a completed task. */
    public static BarcodeScanner getClient() {
        return image -> Tasks.forResult(decode(image));
    }

    private static List<Barcode> decode(InputImage image) {
        List<Barcode> barcodes = new ArrayList<>();
        try {
            // MultiFormatReader finds at most one code, so the list holds zero or one; ML Kit can
            // return several.
            Result result = new MultiFormatReader().decode(new BinaryBitmap(new HybridBinarizer(luminance(image))));
            barcodes.add(new Barcode(result.getText(), box(result.getResultPoints())));
        } catch (ReaderException noCode) {
            // no code in the picture: an empty list, as ML Kit gives
        }
        return barcodes;
    }

    private static LuminanceSource luminance(InputImage image) {
        Bitmap bitmap = image.getBitmapInternal();
        if (bitmap != null) {
            int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
            bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
            return new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        }
        Image media = image.getMediaImage();
        Image.Plane y = media.getPlanes()[0];
        ByteBuffer buffer = y.getBuffer().duplicate();
        byte[] data = new byte[buffer.remaining()];
        buffer.get(data);
        return new PlanarYUVLuminanceSource(data, y.getRowStride(), media.getHeight(), 0, 0,
                media.getWidth(), media.getHeight(), false);
    }

    private static Rect box(ResultPoint[] points) {
        Rect box = null;
        for (ResultPoint point : points) {
            if (box == null) {
                box = new Rect((int) point.getX(), (int) point.getY(), (int) point.getX(), (int) point.getY());
            } else {
                box.union((int) point.getX(), (int) point.getY());
            }
        }
        return box;
    }
}
