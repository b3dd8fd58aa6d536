/*
 * Round-trip tests for MetaData sidecars: a MetaData is filled and saved, then reloaded from its
 * file name with the two-argument constructor, and its fields are compared. They also check that
 * the stored file is encrypted text that decrypts to XML, that a missing start time is taken from
 * the date in the file name, and that the photo and video upload parameter strings keep values
 * containing '&' and '=' intact once URL-decoded.
 */
package com.lanlara.b2c.Capture.media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.lanlara.b2c.Capture.CaptureActivity.location.LocationItem;
import com.lanlara.b2c.SDK.Util.Encryption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MetaDataTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void sidecarIsEncryptedAndLoadsBack() throws Exception {
        MetaData metaData = new MetaData(mContext);
        metaData.generateNewGUID();
        metaData.setCaseNumber("CLM-9");
        // Characters special in XML and in quoting, to show they survive save and load.
        metaData.setComments("QR <a> & \"b\"");
        metaData.setBookmarks("{ \"ClosedCaption\":[]}");
        metaData.setParentGUID("PARENT");
        metaData.setIsBookmarkImage(true);
        // A LocationItem built from null reloads as position "0.0,0.0,0.0;".
        metaData.setLocationItem(new LocationItem(null));
        metaData.setStartTime(MetaData.StringDateToDate("01022024_103000"));
        metaData.save();

        String file = metaData.getFilename();
        // The file name is the case number and the start time, followed by the sidecar extension.
        assertTrue(file.endsWith("CLM-9_01022024_103000.yrfxtt"));
        String stored = new String(Files.readAllBytes(new File(file).toPath()), "UTF-8");
        assertFalse(stored.startsWith("<?xml"));
        // Line breaks are removed before decrypting, and the plaintext must begin with the XML
        // declaration.
        assertTrue(Encryption.getDefault("Key", "Salt", new byte[16])
                .decryptOrNull(stored.replace("\n", "")).startsWith("<?xml"));

        MetaData loaded = new MetaData(mContext, file);
        assertEquals(metaData.getGUID(), loaded.getGUID());
        assertEquals("CLM-9", loaded.getCaseNumber());
        assertEquals("QR <a> & \"b\"", loaded.getComments());
        assertEquals("{ \"ClosedCaption\":[]}", loaded.getBookmarks());
        assertEquals("PARENT", loaded.getParentGUID());
        assertTrue(loaded.getIsBookmarkImage());
        assertEquals("0.0,0.0,0.0;", loaded.getPositionData());
        assertEquals("01022024_103000", loaded.getStartTimeAsString());
        // The photo file name is the sidecar path with the photo extension in place of the sidecar
        // one.
        assertEquals(file.replace(".yrfxtt", ".yrfcip"), loaded.getPhotoFilename());
    }

    @Test
    public void startTimeComesFromTheFileNameWhenTheSidecarHasNone() {
        MetaData metaData = new MetaData(mContext);
        metaData.setCaseNumber("CLM-9");
        // no start time set: save names the file from the current time and records no date in it
        metaData.save();

        String file = metaData.getFilename();
        MetaData loaded = new MetaData(mContext, file);
        // With no start time in the sidecar, the loaded start time equals the date parsed from the
        // file name.
        assertEquals(MediaFileLocation.getDateFromFilename(file), loaded.getStartTimeAsString());
        assertTrue(file.endsWith("CLM-9_" + loaded.getStartTimeAsString() + ".yrfxtt"));
    }

    @Test
    public void uploadParametersKeepEachValueAndVideoEvidenceListsTheCaseNumber() throws Exception {
        MetaData metaData = new MetaData(mContext);
        metaData.generateNewGUID();
        metaData.setCaseNumber("CLM-9");
        metaData.setInsurer("Smith & Sons");
        metaData.setComments("Rear door = dented & scratched");
        metaData.setBookmarks("{ \"ClosedCaption\":[{\"comment\":\"a&b\"}]}");
        metaData.setStartTime(MetaData.StringDateToDate("01022024_103000"));
        metaData.save();

        // The photo and video parameter strings are checked with the same keys p5, p6, p7 and p9.
        for (String parameters : new String[]{metaData.getParametersForPhoto(), metaData.getParametersForVideo()}) {
            Map<String, String> form = form(parameters);
            assertEquals("Smith & Sons", form.get("p5"));
            assertEquals("CLM-9", form.get("p6"));
            assertEquals("Rear door = dented & scratched", form.get("p7"));
            assertEquals(metaData.getAdditionalInfo(), form.get("p9"));
        }
        // the same comma list as a photo's, the case number in its place
        assertTrue(metaData.getEvidentialParametersForVideo().startsWith(",,,,,Smith & Sons,CLM-9,,"));
    }

    /** A query string read as a server reads a form: split at '&' and '=', then decoded. */
    private static Map<String, String> form(String query) throws Exception {
        Map<String, String> values = new HashMap<>();
        for (String pair : query.split("&")) {
            // Only the first '=' splits a pair, so later '=' stay in the value; with no '=' the
            // key is empty and the whole pair becomes the value.
            int eq = pair.indexOf('=');
            values.put(pair.substring(0, Math.max(eq, 0)), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        return values;
    }
}
