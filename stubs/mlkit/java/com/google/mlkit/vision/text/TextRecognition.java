/*
 * Stand-in (stubs/mlkit) for ML Kit's TextRecognition, whose recogniser is native code that cannot
 * load on a JVM (no mlkit_google_ocr_pipeline). Compiled with the tests only: it comes before the
 * real text-recognition classes on the test run classpath, while the app compiles against the real
 * jar. Only the member the app calls. The reading is real, handed to Debian's tesseract program
 * (package tesseract-ocr): the bitmap's pixels are written as a PNG and read with
 * `tesseract FILE stdout`. ML Kit's Text, its options and the play-services Task run on a JVM and
 * stay the real ones.
 */
package com.google.mlkit.vision.text;

import android.graphics.Bitmap;

import com.google.android.gms.tasks.Tasks;
import com.google.mlkit.vision.common.InputImage;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Collections;

import javax.imageio.ImageIO;

public class TextRecognition {

    /** A recogniser for the options' script; it reads at once and returns a completed task. */
    public static TextRecognizer getClient(TextRecognizerOptionsInterface options) {
        // The options are ignored: tesseract reads with its default language.
        return image -> {
            try {
                // Only the whole text is given; the block list is always empty, unlike ML Kit's.
                return Tasks.forResult(new Text(read(image.getBitmapInternal()), Collections.emptyList()));
            } catch (IOException | InterruptedException e) {
                return Tasks.forException(e);
            }
        };
    }

    private static String read(Bitmap bitmap) throws IOException, InterruptedException {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        picture.setRGB(0, 0, width, height, pixels, 0, width);
        File png = File.createTempFile("ocr", ".png");
        try {
            ImageIO.write(picture, "png", png);
            Process tesseract = new ProcessBuilder("tesseract", png.getPath(), "stdout")
                    .redirectError(ProcessBuilder.Redirect.DISCARD).start();
            String text = new String(tesseract.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (tesseract.waitFor() != 0) {
                throw new IOException("tesseract exited with " + tesseract.exitValue());
            }
            // tesseract ends its page with blank lines and a form feed; ML Kit's lines end at the last word
            return text.replaceFirst("\\s+$", "");
        } finally {
            png.delete();
        }
    }
}
