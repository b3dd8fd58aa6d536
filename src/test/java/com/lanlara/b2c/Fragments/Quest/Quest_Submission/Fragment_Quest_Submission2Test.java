/*
 * Tests the media library behind the home Send button. In the first test a photo, a video and a
 * bookmark photo tied to the video are added for one claim. Ticking a card sets each matching
 * row's upload_selected flag and the count text follows. A video's bookmark is selected along with
 * its video. The second test binds an adapter card twice and checks that the first thumbnail,
 * arriving late, is not shown on the rebound card.
 */
package com.lanlara.b2c.Fragments.Quest.Quest_Submission;

import static com.lanlara.b2c.Main_Looper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Database.Records.Media_Record;
import com.lanlara.b2c.Media.Media_TestFiles;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Theme.ThemeManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

/** The home Send button's media library. */
@RunWith(RobolectricTestRunner.class)
public class Fragment_Quest_Submission2Test {

    @Test
    public void ticksSelectMediaWithTheirBookmarksForUploadAndTheCountFollows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        String[] photo = Media_TestFiles.add(context, "CLM1001", 7, 0, 1000, false, null);
        String[] video = Media_TestFiles.add(context, "CLM1001", 7, 1, 1000, false, null);
        // The last argument ties this photo to the video's upload name, making it the video's
        // bookmark.
        String[] bookmark = Media_TestFiles.add(context, "CLM1001", 7, 0, 1000, false, video[2]);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Fragment_Quest_Submission2 fragment = Fragment_Quest_Submission2.createFragment(null,
                new ThemeManager(context, false, 1f).getCurrentThemePack(), "CLM1001");
        host.getFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        TextView count = fragment.getView().findViewById(R.id.txtMediaSelected);
        // The media list loads in the background; the count text only appears once loading ends.
        waitFor(30000, () -> "No Media items selected".equals(count.getText().toString()));

        // Holding Submit with nothing ticked only says so
        View submit = ((ViewGroup) fragment.getView().findViewById(R.id.topTitleLayout)).getChildAt(1);
        // With nothing ticked, holding Submit only shows a toast and starts no activity.
        submit.performLongClick();
        assertEquals("No Forms or Case Media selected.", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(host).getNextStartedActivity());

        // Two cards (the bookmark goes with its video)
        RecyclerView list = fragment.getView().findViewById(R.id.mediaListRecycler);
        // The RecyclerView creates view holders only after measure and layout, without which
        // findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // The bookmark gets no card of its own, so three media rows give two cards.
        assertEquals(2, list.getAdapter().getItemCount());

        // Card 1 is the video; ticking it selects the video and its bookmark, which gives two
        // items.
        tick(list, 1);
        assertEquals("2 Media items and bookmarks selected", count.getText().toString());
        assertEquals(1, uploadSelected(context, bookmark[0]));
        tick(list, 0);
        assertEquals("3 Media items and bookmarks selected", count.getText().toString());
        // Unticking the video also clears its bookmark, leaving only the photo.
        tick(list, 1);
        assertEquals("1 Media item selected", count.getText().toString());
        assertEquals(0, uploadSelected(context, bookmark[0]));
        assertEquals(1, uploadSelected(context, photo[0]));

        submit.performLongClick();
        assertEquals(Activity_Quest_Uploader.class.getName(), shadowOf(host).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aThumbnailArrivingAfterItsCardWasReboundIsNotShownOnIt() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        SelectMediaUpload_ListAdapter adapter = SelectMediaUpload_ListAdapter.createListAdaptor(host, host,
                new ThemeManager(host, false, 1f).getCurrentThemePack(), null, true);
        List<Media_Record> media = new ArrayList<>();
        for (int id = 1; id <= 2; id++) {
            // Each record points at a small JPEG in the app's files folder, so the adapter has a
            // real image to load.
            File photo = new File(host.getFilesDir(), id + ".yrfcip");
            ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
            Media_Record record = new Media_Record();
            record.setID(id);
            record.setFilename(photo.getPath());
            media.add(record);
        }
        adapter.setNewData(media);
        SelectMediaUpload_ListAdapter.MediaViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(host), 0);
        adapter.onBindViewHolder(holder, 0);
        // The first card's thumbnail is ready, but the card is rebound before it arrives
        long end = System.currentTimeMillis() + 10000;
        while (shadowOf(Looper.getMainLooper()).isIdle() && System.currentTimeMillis() < end)
            Thread.sleep(10);
        // Rebinding the card to position 1 before that posted task runs leaves the holder showing
        // a different record.
        adapter.onBindViewHolder(holder, 1);
        shadowOf(Looper.getMainLooper()).runOneTask();
        // The late thumbnail for position 0 must not land on the card now bound to position 1.
        assertNull(holder.vThumbImage.getDrawable());
    }

    private static void tick(RecyclerView list, int position) {
        // The card's checkbox is what changes the selection.
        list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkSelectMedia).performClick();
    }

    /**
     * Reads the upload_selected flag of one media row by its id, as a fresh connection.
     */
    private static int uploadSelected(Context context, String id) {
        Db_Connector db = new Db_Connector(context);
        db.open();
        Cursor cursor = db.getMediaItem(Integer.parseInt(id));
        cursor.moveToFirst();
        int selected = cursor.getInt(cursor.getColumnIndexOrThrow("upload_selected"));
        cursor.close();
        db.close();
        return selected;
    }
}
