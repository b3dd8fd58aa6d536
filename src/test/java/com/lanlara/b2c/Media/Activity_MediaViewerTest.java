/*
 * Opens Activity_MediaViewer for one photo made by Media_TestFiles and checks saving a comment and
 * deleting the item. The comment typed into the bottom field reaches the photo's MetaData sidecar
 * when the viewer pauses; the delete button, confirmed in its dialog, must then remove the media
 * file, the sidecar, a thumbnail file and the table_media row.
 */
package com.lanlara.b2c.Media;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.EditText;

import com.lanlara.b2c.Capture.media.MetaData;
import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/** The media viewer as a media card opens it. */
@RunWith(RobolectricTestRunner.class)
public class Activity_MediaViewerTest {

    @Test
    public void theCommentGoesIntoTheSidecarAndDeleteRemovesFileSidecarThumbnailAndRow() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] photo = Media_TestFiles.add(context, "CLM1001", 7, 0, 1000, false, null);
        // The sidecar path is the media path with the .yrfcip extension replaced by .yrfxtt, and
        // the thumbnail path is the media path with _th appended.
        File sidecar = new File(photo[1].replace(".yrfcip", ".yrfxtt"));
        File thumbnail = new File(photo[1] + "_th");
        // The thumbnail is made by hand, as an empty file, only so its deletion can be checked.
        assertTrue(thumbnail.createNewFile());

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity_MediaViewer.launch(host, new View(host), Integer.parseInt(photo[0]));
        ActivityController<Activity_MediaViewer> viewer =
                Robolectric.buildActivity(Activity_MediaViewer.class, shadowOf(host).getNextStartedActivity()).setup();

        ((EditText) viewer.get().findViewById(R.id.commandBottomCenter)).setText("  Kitchen ceiling \n");
        // Pausing saves the comment, and the leading spaces and trailing newline are trimmed
        // before it is stored.
        viewer.pause();
        assertEquals("Kitchen ceiling", new MetaData(context, sidecar.getPath()).getComments());

        viewer.resume();
        viewer.get().findViewById(R.id.commandRightButton).performClick();
        // The delete button asks for confirmation first; Yes in the latest dialog deletes and
        // finishes the viewer.
        ShadowDialog.getLatestDialog().findViewById(R.id.txtDialogYes).performClick();
        assertTrue(viewer.get().isFinishing());
        viewer.pause().stop().destroy();

        assertFalse(new File(photo[1]).exists());
        assertFalse(sidecar.exists());
        assertFalse(thumbnail.exists());
        Db_Connector db = new Db_Connector(context);
        db.open();
        // No rows for the id means the table_media row was deleted.
        assertEquals(0, db.getMediaItem(Integer.parseInt(photo[0])).getCount());
        db.close();
    }
}
