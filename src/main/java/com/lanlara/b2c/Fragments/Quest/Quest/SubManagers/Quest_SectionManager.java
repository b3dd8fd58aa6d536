package com.lanlara.b2c.Fragments.Quest.Quest.SubManagers;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.media.MediaPlayer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Fragments.Quest.Quest.Quest_ViewGenerator;
import com.lanlara.b2c.Security.SecurePreferences;
import com.lanlara.b2c.Theme.ThemePack;
import com.lanlara.b2c.Widgets.Signature.SignatureView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Builds and runs one questionnaire section: a view per element, including the elements of its
 * sub-sections and of each repeated template instance. It is the Element_Validator of all of
 * them: every answer is stored at once with its element_status (1 while a required element has
 * no answer), and when the section's state (0 optional, 1 required, 2 complete) changes it is
 * stored as section_status and reported to the view manager, which then validates the claim.
 */
public class Quest_SectionManager implements Quest_ViewGenerator.Element_Validator {

    /**
     * One avatar voice at a time, whichever section started it.
     */
    private static MediaPlayer mAvatarPlayer;

    private Context mContext;
    private Db_Connector mDb;
    private ThemePack mThemePack;
    private SectionCallBack mCallBack;
    private String mClaimRef;
    private String mSection;
    private boolean mPreviewMode;
    /**
     * This stays -1 when the section row is missing. Later updates and the callback then use -1.
     */
    private int mSectionID = -1;
    /**
     * This starts from the stored section_status, so updateSectionState reports only a real
     * change.
     */
    private int mState;
    private String mAvatarAudio;
    /**
     * While this is true, answer() leaves the connector open and skips the section state.
     */
    private boolean mBuilding;
    private LinearLayout mLayout;
    private final ArrayList<Quest_ElementManager> mElements = new ArrayList<>();
    /**
     * Sub-section and repeated instance elements, each mapped to the element that holds them.
     */
    private final HashMap<Quest_ElementManager, Quest_ElementManager> mHolders = new HashMap<>();

    public Quest_SectionManager() {
    }

    /**
     * Builds every view of the section at once, since the view manager re-adds getLayout() on each
     * expansion. db is the view manager's connector, which Quest_ViewGenerator reads from while it
     * is open.
     */
    public void setupSectionElements(Context ctx, boolean analyst, String section, Db_Connector db,
                                     ThemePack theme, SectionCallBack cb, String claimRef) {
        mContext = ctx;
        mPreviewMode = analyst;
        mSection = section;
        mDb = db;
        mThemePack = theme;
        mCallBack = cb;
        mClaimRef = claimRef;
        mLayout = new LinearLayout(ctx);
        mLayout.setOrientation(LinearLayout.VERTICAL);
        mLayout.setPadding(0, theme.mElementMargin, 0, 0);

        mDb.open();
        Cursor sectionCursor = mDb.getQuest_Section(section, claimRef);
        // If no row matches, mState keeps 0 and there is no avatar voice.
        if (sectionCursor.moveToFirst()) {
            mSectionID = sectionCursor.getInt(sectionCursor.getColumnIndex("_id"));
            mState = sectionCursor.getInt(sectionCursor.getColumnIndex("section_status"));
            mAvatarAudio = sectionCursor.getString(sectionCursor.getColumnIndex("avatar_mp_id"));
        }
        sectionCursor.close();

        // Answers reported while the views are built only update their elements; the section state
        // is worked out once at the end. Reporting it sooner would have the view manager close the
        // connector the generator is still reading from.
        mBuilding = true;
        // readElements reads every row and closes its cursor before any view is built.
        for (Quest_ElementManager element : readElements(mDb.getQuest_ElementsForSection(section, claimRef))) {
            mLayout.addView(buildElement(element, null));
        }
        mBuilding = false;
        // The connector is closed first because updateSectionState opens and closes it again
        // itself.
        mDb.close();
        updateSectionState();
    }

    public View getLayout() {
        return mLayout;
    }

    /**
     * Plays the section's avatar voice (AvatarDetails.Mp3Address, a path on the claims server);
     * a section without one stays silent.
     */
    public void playSequence() {
        // The text "null" is treated the same as a missing address.
        if (mAvatarAudio == null || mAvatarAudio.length() == 0 || mAvatarAudio.equals("null")) {
            return;
        }
        // The player is static, so releasing it here also stops a voice that another section
        // started.
        if (mAvatarPlayer != null) {
            mAvatarPlayer.release();
        }
        mAvatarPlayer = new MediaPlayer();
        try {
            // The stored path is appended to the server address, which is empty if it was never
            // set.
            mAvatarPlayer.setDataSource(new SecurePreferences(mContext).getString("inet_server_addr", "") + mAvatarAudio);
            mAvatarPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer player) {
                    player.start();
                }
            });
            // Preparing asynchronously keeps the stream's preparation off the calling thread.
            // Playback starts in onPrepared.
            mAvatarPlayer.prepareAsync();
        } catch (IOException | IllegalStateException e) {
            // A failure is only logged, and the section stays silent.
            e.printStackTrace();
        }
    }

    /**
     * Stores each element's current answer in element_values (answers are also stored as they
     * change; this covers leaving the screen).
     */
    public void saveSectionDetails() {
        // Preview mode never writes. A null layout means setupSectionElements has not run, so
        // there is nothing to save.
        if (mPreviewMode || mLayout == null) {
            return;
        }
        mDb.open();
        for (Quest_ElementManager element : mElements) {
            ContentValues cv = new ContentValues();
            cv.put("element_values", element.getValues());
            writeElement(element, cv);
        }
        mDb.close();
    }

    /**
     * Text answers, in the formats Quest_ViewGenerator reads back: "1"/"0" for a check box,
     * comma-joined keys for a check box list, yyyyMMdd, HH:mm, a list item key, a signature's
     * file path, or the text itself.
     */
    @Override
    public void elementValueChanged(int ID, String newValue) {
        Quest_ElementManager element = findElement(ID);
        // A media element is answered by its media count, which the generator reports just before
        // the element's text; the text must not undo it.
        if (element == null || element.getElementType().equalsIgnoreCase("MEDIA")) {
            return;
        }
        element.setValues(newValue);
        ContentValues cv = new ContentValues();
        cv.put("element_values", newValue);
        // A required element waits while it has no answer. For example, a required check box
        // holding "0" gets status 1.
        answer(element, element.isRequired() && !element.isAnswered(newValue) ? 1 : 0, cv);
    }

    /**
     * Media counts. They decide only media elements; any other element with a media button is
     * answered by its value.
     */
    @Override
    public void elementValueChanged(int ID, int newValue) {
        Quest_ElementManager element = findElement(ID);
        if (element == null || !element.getElementType().equalsIgnoreCase("MEDIA")) {
            return;
        }
        // A count of 0 or less leaves a required media element waiting. The empty values write
        // element_status only, so element_values is kept.
        answer(element, element.isRequired() && newValue <= 0 ? 1 : 0, new ContentValues());
    }

    private View buildElement(Quest_ElementManager element, Quest_ElementManager holder) {
        // The element is registered before its view is generated. findElement must find it when
        // the generator reports its stored answer.
        element.mValidator = this;
        mElements.add(element);
        if (holder != null) {
            mHolders.put(element, holder);
        }
        // The generator queries without opening, and an answer may have closed the connector.
        mDb.open();
        // A repeatable element gets no generated input view, only its header and instances.
        if (element.getRepeatable()) {
            return buildRepeatable(element);
        }
        View view = Quest_ViewGenerator.generateElementView(mContext, element, mThemePack, mDb,
                mClaimRef, mPreviewMode || element.getReadOnly());
        // This match is case-sensitive, unlike the other type checks.
        if (element.getElementType().equals("SubSection")) {
            return buildSubSection(element, view);
        }
        // A signature reports its saved file path to this manager like any other answer.
        if (element.getElementView() instanceof SignatureView) {
            ((SignatureView) element.getElementView()).setValidator(this);
        }
        // The generator reports no read-only element, but its stored answer still counts.
        if (!mPreviewMode && element.getReadOnly()) {
            // In preview mode nothing is written, so the stored answer is not re-checked.
            elementValueChanged(element.getID(), element.getValues());
        }
        return view;
    }

    /**
     * A SubSection element shows its title, then the elements of the sub-sections whose
     * ParentElement is its key.
     */
    private View buildSubSection(Quest_ElementManager element, View view) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.addView(Quest_ViewGenerator.generateQuestLabel(mContext, element, mThemePack));
        layout.addView(view);
        LinearLayout elements = new LinearLayout(mContext);
        elements.setOrientation(LinearLayout.VERTICAL);
        elements.setPadding(mThemePack.mElementMargin, 0, 0, 0);
        layout.addView(elements);

        // All ids are read and the cursor is closed before any child is built.
        ArrayList<Integer> subSections = new ArrayList<>();
        Cursor c = mDb.getQuest_SubSection(element.getElement(), mClaimRef);
        while (c.moveToNext()) {
            subSections.add(c.getInt(c.getColumnIndex("_id")));
        }
        c.close();
        for (int subSectionID : subSections) {
            for (Quest_ElementManager child : readElements(mDb.getQuest_ElementsForSubSection(String.valueOf(subSectionID), mClaimRef))) {
                // Each child is held by this SubSection element, which decides its status.
                elements.addView(buildElement(child, element));
            }
        }
        // The status is worked out only after every child has reported. The empty values write
        // element_status alone.
        writeStatus(element, holderStatus(element), new ContentValues());
        return layout;
    }

    /**
     * A repeatable element names its template section in its ListGroup. It shows its title with
     * an "Add" button, and below it one block per instance of the template.
     */
    private View buildRepeatable(final Quest_ElementManager element) {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup header = (ViewGroup) Quest_ViewGenerator.generateRepeatableView(mContext, element.getTitle(), mThemePack);
        final LinearLayout instances = new LinearLayout(mContext);
        instances.setOrientation(LinearLayout.VERTICAL);
        layout.addView(header);
        layout.addView(instances);

        // The rows are copied out so the cursor is closed before the instances run their own
        // queries.
        ArrayList<ContentValues> rows = new ArrayList<>();
        Cursor c = mDb.getQuest_RepeatedSubSections(element.getID(), mClaimRef);
        while (c.moveToNext()) {
            ContentValues row = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(c, row);
            rows.add(row);
        }
        c.close();
        for (ContentValues row : rows) {
            // For example, section_name "Driver" with instance 2 gives the title "Driver 2".
            instances.addView(buildInstance(element, row.getAsInteger("_id"),
                    row.getAsString("section_name") + " " + row.getAsString("section_instance"), instances));
        }
        // A required repeatable element with no instances gets status 1.
        writeStatus(element, holderStatus(element), new ContentValues());

        // The header's child at index 1 is used as the Add button.
        View add = header.getChildAt(1);
        if (mPreviewMode || element.getReadOnly()) {
            add.setVisibility(View.GONE);
        } else {
            add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    addInstance(element, instances);
                }
            });
        }
        return layout;
    }

    private View buildInstance(final Quest_ElementManager holder, final int rsubID, String title,
                               final LinearLayout instances) {
        final LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        ViewGroup header = (ViewGroup) Quest_ViewGenerator.generateRepeatableView(mContext, title, mThemePack);
        // Each instance reuses the header layout and relabels the same child as its Remove button.
        TextView remove = (TextView) header.getChildAt(1);
        remove.setText("Remove");
        if (mPreviewMode || holder.getReadOnly()) {
            remove.setVisibility(View.GONE);
        } else {
            remove.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    removeInstance(holder, rsubID, layout, instances);
                }
            });
        }
        layout.addView(header);
        for (Quest_ElementManager element : readElements(mDb.getQuest_RepeatedSubSectionElements(rsubID, mClaimRef))) {
            // Instance elements are held by the repeatable element itself. A waiting element in
            // any instance therefore keeps the holder waiting.
            layout.addView(buildElement(element, holder));
        }
        return layout;
    }

    /**
     * Stores a new instance of the holder's template (a table_quest_rsub_sections row and a copy
     * of each template element, parent type 2) and shows it.
     */
    private void addInstance(Quest_ElementManager holder, LinearLayout instances) {
        String template = holder.getGroupList();
        mDb.open();
        Cursor t = mDb.getQuest_TemplateSection(template, mClaimRef);
        // Without a template row nothing is stored and no instance is shown.
        if (!t.moveToFirst()) {
            t.close();
            mDb.close();
            return;
        }
        String title = t.getString(t.getColumnIndex("section_name"));
        ContentValues cv = new ContentValues();
        cv.put("claim_ref", mClaimRef);
        cv.put("quest_id", t.getString(t.getColumnIndex("quest_id")));
        cv.put("section", template);
        cv.put("section_name", title);
        cv.put("parent_element", holder.getElement());
        cv.put("element_id", holder.getID());
        // Numbers run 1..n because removeInstance renumbers after a delete. With 2 instances
        // shown, the new one is 3.
        cv.put("section_instance", instances.getChildCount() + 1);
        t.close();
        int rsubID = mDb.insertNewQuest_RepeatedSubSection(cv);

        Cursor elements = mDb.getQuest_ElementsForTemplate(template, mClaimRef);
        while (elements.moveToNext()) {
            ContentValues element = new ContentValues();
            DatabaseUtils.cursorRowToContentValues(elements, element);
            // Removing _id lets the insert give the copy a new row id.
            element.remove("_id");
            element.put("parent_type", 2);
            element.put("sect_id", rsubID);
            element.put("parent_element_id", holder.getID());
            // A required copy starts waiting, as a first status set by Quest_Processor would.
            element.put("element_status", "true".equalsIgnoreCase(element.getAsString("element_is_required")) ? 1 : 0);
            mDb.insertNewQuest_RepeatedSubSectionElement(element);
        }
        elements.close();

        // This suppresses the section update while the new elements report, so the connector stays
        // open for the generator.
        mBuilding = true;
        // The count is taken before addView, so the number matches the section_instance stored
        // above.
        instances.addView(buildInstance(holder, rsubID, title + " " + (instances.getChildCount() + 1), instances));
        writeStatus(holder, holderStatus(holder), new ContentValues());
        mBuilding = false;
        mDb.close();
        updateSectionState();
    }

    /**
     * Deletes an instance with its elements and numbers the remaining ones again.
     */
    private void removeInstance(Quest_ElementManager holder, int rsubID, View layout, LinearLayout instances) {
        mDb.open();
        // The row is deleted first, so the query below returns only the remaining instances.
        mDb.deleteQuest_RepeatedSubSection(rsubID, mClaimRef);
        instances.removeView(layout);
        // Removing through the iterator is needed while walking the map. Dropped elements no
        // longer count in holderStatus or updateSectionState.
        Iterator<Map.Entry<Quest_ElementManager, Quest_ElementManager>> held = mHolders.entrySet().iterator();
        while (held.hasNext()) {
            Quest_ElementManager element = held.next().getKey();
            if (element.getParentType() == 2 && element.getSectID() == rsubID) {
                mElements.remove(element);
                held.remove();
            }
        }

        Cursor c = mDb.getQuest_RepeatedSubSections(holder.getID(), mClaimRef);
        while (c.moveToNext()) {
            // The cursor position is 0-based, and instance numbers start at 1. The cursor's rows
            // are taken in the same order as the views in instances.
            int index = c.getPosition() + 1;
            ContentValues cv = new ContentValues();
            cv.put("section_instance", index);
            mDb.updateQuest_RepeatedSubSectionIndex(cv, c.getInt(c.getColumnIndex("_id")));
            // The path runs from the instance layout to its header (child 0) and then to the
            // header's title label (child 0).
            TextView label = (TextView) ((ViewGroup) ((ViewGroup) instances.getChildAt(c.getPosition())).getChildAt(0)).getChildAt(0);
            label.setText(c.getString(c.getColumnIndex("section_name")) + " " + index);
        }
        c.close();
        // Removing the last instance of a required repeatable element sets it waiting again.
        writeStatus(holder, holderStatus(holder), new ContentValues());
        mDb.close();
        updateSectionState();
    }

    /**
     * A SubSection or repeatable element waits (status 1) while any element it holds waits for a
     * required answer; a required repeatable element also needs at least one instance.
     */
    private int holderStatus(Quest_ElementManager holder) {
        boolean held = false;
        boolean waiting = false;
        for (Map.Entry<Quest_ElementManager, Quest_ElementManager> entry : mHolders.entrySet()) {
            // Managers do not override equals or hashCode, so keys and holders match by identity.
            if (entry.getValue() == holder) {
                held = true;
                waiting |= entry.getKey().getStatus() == 1;
            }
        }
        // For example, a required repeatable element with no instances gives 1. One with two
        // instances and nothing waiting gives 0.
        return waiting || (holder.getRepeatable() && holder.isRequired() && !held) ? 1 : 0;
    }

    private void answer(Quest_ElementManager element, int status, ContentValues cv) {
        mDb.open();
        writeStatus(element, status, cv);
        Quest_ElementManager holder = mHolders.get(element);
        if (holder != null) {
            writeStatus(holder, holderStatus(holder), new ContentValues());
        }
        if (!mBuilding) {
            mDb.close();
            updateSectionState();
        }
    }

    private void writeStatus(Quest_ElementManager element, int status, ContentValues cv) {
        element.setStatus(status);
        // The status is added to the caller's values, so one update writes both the answer and its
        // status.
        cv.put("element_status", status);
        writeElement(element, cv);
    }

    private void writeElement(Quest_ElementManager element, ContentValues cv) {
        // Instance elements are updated by their instance row and id; all other elements by id
        // alone.
        if (element.getParentType() == 2) {
            mDb.updateQuest_RepeatedSubSectionElement(cv, element.getSectID(), element.getID());
        } else {
            mDb.updateQuest_Element(cv, element.getID());
        }
    }

    /**
     * 1 while a section element waits for a required answer, else 2 when the section asks for
     * any, else 0.
     */
    private void updateSectionState() {
        // Required comes from the elements in memory, and waiting comes from the stored statuses.
        // State 2 means nothing waits but something was required.
        boolean required = false;
        for (Quest_ElementManager element : mElements) {
            required |= element.isRequired();
        }
        mDb.open();
        Cursor waiting = mDb.getQuest_ElementsRequiredForSection(mSection, mClaimRef);
        int state = waiting.moveToFirst() ? 1 : (required ? 2 : 0);
        waiting.close();
        // The row and the callback are touched only when the state actually changes.
        boolean changed = state != mState;
        if (changed) {
            mState = state;
            ContentValues cv = new ContentValues();
            cv.put("section_status", state);
            mDb.updateQuest_Section(cv, mSectionID);
        }
        mDb.close();
        // The callback comes after the connector is closed, because the view manager validates the
        // claim with its own use of it.
        if (changed) {
            mCallBack.validationChanged(mSectionID, state);
        }
    }

    private Quest_ElementManager findElement(int id) {
        for (Quest_ElementManager element : mElements) {
            // The first element with this _id is the one returned.
            if (element.getID() == id) {
                return element;
            }
        }
        return null;
    }

    /**
     * This closes the cursor it is given.
     */
    private static ArrayList<Quest_ElementManager> readElements(Cursor c) {
        ArrayList<Quest_ElementManager> elements = new ArrayList<>();
        while (c.moveToNext()) {
            elements.add(new Quest_ElementManager(c));
        }
        c.close();
        return elements;
    }

    /**
     * ID is the section's table_quest_sections _id; newState 0 optional, 1 required, 2 complete.
     */
    public interface SectionCallBack {
        void validationChanged(int ID, int newState);
    }
}
