package com.lanlara.b2c.SDK.ARMeasure;

import android.os.Environment;

import com.google.ar.sceneform.ux.ArFragment;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * The AR fragment of activity_arcamera (R.id.ar_fragment). Declared in the layout, it creates its
 * ArSceneView while the activity's setContentView runs.
 */
public class CustomArFragment extends ArFragment {

    // A time-stamped name for a screenshot of the scene in the public pictures folder.
    public String generateFilename() {
        // Locale.US keeps the digits ASCII. Two screenshots in the same second get the same name.
        String date = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US).format(new Date());
        // Only a path is built here; the ARMeasure folder must exist before the file is written.
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
                + File.separator + "ARMeasure" + File.separator + date + "_screenshot.jpg";
    }
}
