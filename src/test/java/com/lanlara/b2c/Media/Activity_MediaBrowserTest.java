/*
 * Checks Activity_MediaBrowser and its MediaBrowser_ListAdapter on media created by
 * Media_TestFiles. The first test launches the browser from a host activity for a questionnaire
 * element, waits on the callback's media count, and lays out the RecyclerView to reach the first
 * card; it then opens the viewer and removes the item. The other two tests drive the adapter
 * directly: card writes real JPEGs over the media files, loads the records into the adapter and
 * creates a view holder, which the tests bind by hand. The last test holds AsyncTask work in a
 * list, so thumbnail loads can be finished out of order.
 */
package com.lanlara.b2c.Media;

import static com.lanlara.b2c.Main_Looper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Database.Records.Media_Record;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Theme.ThemeManager;
import com.lanlara.b2c.Theme.ThemePack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import javax.imageio.ImageIO;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.ArrayList;
import java.util.List;

/** A questionnaire element's media browser, opened as its media icon opens it. */
@RunWith(RobolectricTestRunner.class)
public class Activity_MediaBrowserTest {

    /**
     * Last count passed to mediaCountChanged; it starts at -1, so waiting for a report of 0 cannot
     * pass before the browser has reported anything.
     */
    private int mCount = -1;

    @Test
    public void listsTheElementsMediaWhoseCardOpensTheViewerAndHoldingRemoveDeletesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Db_Connector db = new Db_Connector(context);
        db.open();
        ContentValues element = new ContentValues();
        element.put("claim_ref", "CLM1001");
        element.put("element_type", "TextArea");
        element.put("element_media_options", "All");
        // The new element's id ties the media row to this element and is the id passed to launch.
        int elementId = db.insertNewQuest_Element(element);
        db.close();
        // Media_TestFiles returns {row id, file path, GUID}: photo[0] is compared with the
        // viewer's extra, and photo[1] is checked for deletion.
        String[] photo = Media_TestFiles.add(context, "CLM1001", elementId, 0, 1000, false, null);

        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Activity_MediaBrowser.launch(host, elementId, "CLM1001", new ThemeManager(context, false, 1f).getCurrentThemePack(),
                new Activity_MediaBrowser.MediaBrowser_CallBack() {
                    public void mediaCountChanged(int count) { mCount = count; }
                    public void elementValueChanged(String newValue) { }
                }, false);
        // launch only starts an intent from the host; the browser itself is built from that
        // captured intent.
        Activity browser = Robolectric.buildActivity(Activity_MediaBrowser.class, shadowOf(host).getNextStartedActivity()).setup().get();
        // A count of 1 means the browser has loaded the one photo; waitFor runs the main looper,
        // where that report arrives.
        waitFor(30000, () -> mCount == 1);

        RecyclerView list = browser.findViewById(R.id.mediaListRecycler);
        // Without an explicit measure and layout the RecyclerView has no size and creates no view
        // holders, so findViewHolderForAdapterPosition would return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View card = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("Photo", ((TextView) card.findViewById(R.id.txtTitle)).getText().toString());

        card.findViewById(R.id.cardImage).performClick();
        Intent viewer = shadowOf(browser).getNextStartedActivity();
        assertEquals(Activity_MediaViewer.class.getName(), viewer.getComponent().getClassName());
        // The viewer is told which media item to show by its database row id.
        assertEquals(Integer.parseInt(photo[0]), viewer.getIntExtra("save_media_id", -1));

        ((ViewGroup) card.findViewById(R.id.frame_btnRemove)).getChildAt(0).performLongClick();
        // The count falling to 0 shows the item was removed; the file is then expected to be gone
        // and the empty-list info text to be visible.
        waitFor(30000, () -> mCount == 0);
        assertFalse(new java.io.File(photo[1]).exists());
        assertEquals(View.VISIBLE, browser.findViewById(R.id.mediaListRecycler_InfoText).getVisibility());
    }

    /** A card as the list adapter makes it, in a list of the given photos (written as JPEGs). */
    private static MediaBrowser_ListAdapter.MediaViewHolder card(MediaBrowser_ListAdapter adapter, Activity activity, String[]... media) throws Exception {
        List<Media_Record> records = new ArrayList<>();
        for (String[] item : media) {
            // A real 640x480 JPEG overwrites the random bytes Media_TestFiles wrote, so the
            // thumbnail has an image to decode.
            ImageIO.write(new BufferedImage(640, 480, BufferedImage.TYPE_INT_RGB), "jpg", new File(item[1]));
            Media_Record record = new Media_Record();
            record.setID(Integer.parseInt(item[0]));
            record.setTitle("Photo");
            record.setFilename(item[1]);
            record.setMediaType(0);
            records.add(record);
        }
        adapter.setNewData(records);
        // The holder is created with a throwaway FrameLayout parent and view type 0, outside any
        // RecyclerView, so each test binds it itself.
        return adapter.onCreateViewHolder(new FrameLayout(activity), 0);
    }

    @Test
    public void aCardMadeForAPreviewListStillBindsAfterAnEditableListIsMade() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ThemePack theme = new ThemeManager(context, false, 1f).getCurrentThemePack();
        // The last argument is true for this preview list; the next adapter is made with false.
        MediaBrowser_ListAdapter preview = MediaBrowser_ListAdapter.createListAdaptor(activity, theme, () -> { }, true);
        MediaBrowser_ListAdapter.MediaViewHolder card = card(preview, activity,
                Media_TestFiles.add(context, "CLM1001", 7, 0, 1000, false, null));

        // Making an editable adapter afterwards must not change how the earlier preview adapter
        // binds its own cards.
        MediaBrowser_ListAdapter.createListAdaptor(activity, theme, () -> { }, false);
        preview.onBindViewHolder(card, 0);
        assertEquals("Photo", card.vTitle.getText().toString());
    }

    @Test
    public void aRecycledCardKeepsTheThumbnailOfItsNewItem() throws Exception {
        List<Runnable> loads = new ArrayList<>();
        // AsyncTasks submitted from here on are queued in loads instead of run, so the test
        // decides when each thumbnail load runs.
        ShadowPausedAsyncTask.overrideExecutor(loads::add);
        Context context = RuntimeEnvironment.getApplication();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        MediaBrowser_ListAdapter adapter = MediaBrowser_ListAdapter.createListAdaptor(activity,
                new ThemeManager(context, false, 1f).getCurrentThemePack(), () -> { }, false);
        MediaBrowser_ListAdapter.MediaViewHolder card = card(adapter, activity,
                Media_TestFiles.add(context, "CLM1001", 7, 0, 1000, false, null),
                Media_TestFiles.add(context, "CLM1001", 7, 0, 2000, false, null));

        // bound to the first item, then scrolled and bound to the second before the first loads
        int first = loads.size();
        adapter.onBindViewHolder(card, 0);
        adapter.onBindViewHolder(card, 1);
        loads.get(first + 1).run();
        shadowOf(Looper.getMainLooper()).idle();
        Drawable second = card.vThumbImage.getDrawable();
        assertNotNull(second);
        // The first item's load finishes late, yet the card must keep the second item's drawable,
        // checked by identity with assertSame.
        loads.get(first).run();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(second, card.vThumbImage.getDrawable());
    }
}
