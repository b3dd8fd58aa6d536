package com.lanlara.b2c.Fragments.Quest.Quest;

import static com.lanlara.b2c.Main_Looper.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.database.Cursor;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TimePicker;

import com.lanlara.b2c.Capture.CaptureActivity.Capture2;
import com.lanlara.b2c.Capture.CaptureActivity.CaptureActivity2;
import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Fragments.Fragment_CallBack;
import com.lanlara.b2c.Fragments.Fragment_ForwardComms;
import com.lanlara.b2c.Fragments.Quest.Quest.DataManager.Quest_Processor;
import com.lanlara.b2c.Media.Activity_MediaBrowser;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Theme.ThemeManager;
import com.lanlara.b2c.stubs.device.Device_StandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

/**
 * The questionnaire screen over the stand-in server's questionnaire: every element type stores
 * its answer, and the claim is valid exactly when every required element is answered.
 */
@RunWith(RobolectricTestRunner.class)
public class Fragment_QuestTest implements Fragment_CallBack {

    /**
     * Claim reference that the setup stores the questionnaire under and that every query here
     * filters by.
     */
    private static final String CLAIM = "CLM1001";
    /**
     * Events from the fragment, in arrival order; tests read the last one to see which logo
     * command the fragment set most recently.
     */
    private final List<EVENT> mEvents = new ArrayList<>();
    private Activity mActivity;
    private Db_Connector mDb;
    private Fragment_Quest mFragment;

    @Override public void processNewEvent(EVENT newEvent) { mEvents.add(newEvent); }
    @Override public void processNewEvent(EVENT newEvent, Rect buttonPosition) { mEvents.add(newEvent); }
    @Override public void submitButtonPressedCallBack() { }

    /**
     * Each test starts from the parsed household questionnaire for CLAIM; the assert fails the
     * setup early if parsing reports failure.
     */
    @Before
    public void storeQuestionnaire() throws Exception {
        mActivity = Robolectric.buildActivity(Activity.class).setup().get();
        String json = new String(Files.readAllBytes(Paths.get("stubs/server/data/questionnaires/household.json")), StandardCharsets.UTF_8);
        assertTrue(Quest_Processor.parseForResult(new JSONObject(json), mActivity, CLAIM));
        mDb = new Db_Connector(mActivity);
    }

    /**
     * commitNow attaches the fragment at once, and idle() then runs the work it posted while
     * building its cards, so the views can be searched right after.
     */
    private void showScreen() {
        mFragment = Fragment_Quest.createFragment(this, new ThemeManager(mActivity, false, 1f).getCurrentThemePack(), CLAIM);
        mActivity.getFragmentManager().beginTransaction().add(android.R.id.content, mFragment).commitNow();
        idle();
    }

    /**
     * Runs every task queued on the paused main looper, including posted listener calls such as a
     * spinner's selection callback.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Section cards sit in cardList in section order (0 holds Email, 1 the incident elements, 2
     * the signature and camera elements); clicking a card's header opens its details so its
     * element views exist.
     */
    private void expand(int section) {
        LinearLayout cards = mActivity.findViewById(R.id.cardList);
        cards.getChildAt(section).findViewById(R.id.listItemLayout).performClick();
        idle();
    }

    /**
     * Returns null when no row matches; if several rows share the element name, the last one read
     * wins.
     */
    private String column(String element, String column) {
        mDb.open();
        // Surname is not a row of its own section: it is read as a child of PersonalDetails, with
        // 3 as the parent-type argument; every other element is read by its section with 0.
        Cursor c = mDb.getQuest_ElementsForSectionWithParentType(element.equals("Surname") ? "PersonalDetails" : section(element), CLAIM, element.equals("Surname") ? 3 : 0);
        String value = null;
        while (c.moveToNext()) {
            if (c.getString(c.getColumnIndex("element")).equals(element)) {
                value = c.getString(c.getColumnIndex(column));
            }
        }
        c.close();
        mDb.close();
        return value;
    }

    /**
     * Maps an element name to its section, for example "Serial" to "S3" and "Room", which matches
     * neither list, to "S2".
     */
    private static String section(String element) {
        return "Email".equals(element) || "PersonalDetails".equals(element) ? "S1"
                : "Signature".equals(element) || "Serial".equals(element) || "MeterReading".equals(element) ? "S3" : "S2";
    }

    /**
     * The element views are tagged with their row id as an Integer; findViewWithTag compares with
     * equals, so a String tag would not match.
     */
    @SuppressWarnings("unchecked")
    private <V extends View> V view(String element) {
        return (V) mActivity.findViewById(R.id.cardList).findViewWithTag(Integer.valueOf(column(element, "_id")));
    }

    /**
     * Clears the event list first, so a later contains check sees only the events from this press
     * onward.
     */
    private void logoPressed() {
        mEvents.clear();
        ((Fragment_ForwardComms) mFragment).processNewEvent(Fragment_ForwardComms.EVENT.LOGO_BUTTON_PRESSED);
    }

    /**
     * Down time and event time are both now, with no modifier keys, which is enough for the
     * signature pad to record a stroke.
     */
    private static MotionEvent touch(int action, float x, float y) {
        return MotionEvent.obtain(SystemClock.uptimeMillis(), SystemClock.uptimeMillis(), action, x, y, 0);
    }

    @Test
    public void everyElementTypeStoresItsAnswerAndRequiredAnswersMakeTheClaimValid() {
        showScreen();
        // With required answers still empty, the fragment's last command is the default logo, not
        // submit.
        assertEquals(EVENT.LOGO_BUTTON_SET_COMMAND_DEFAULT, mEvents.get(mEvents.size() - 1));

        expand(1);
        view("IncidentDate").performClick();
        DatePickerDialog datePicker = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof DatePickerDialog) datePicker = (DatePickerDialog) d;
        }
        // DatePicker months count from zero, so month 2 is March and the stored value below is
        // "20240305".
        datePicker.updateDate(2024, 2, 5);
        datePicker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        view("IncidentTime").performClick();
        Dialog timeDialog = ShadowDialog.getLatestDialog();
        TimePicker timePicker = timeDialog.findViewById(R.id.timePicker);
        timePicker.setHour(7);
        timePicker.setMinute(5);
        timeDialog.findViewById(R.id.txtSave).performClick();
        // Selection 2 is stored as "LIV"; the idle afterwards runs the posted selection listener
        // that writes it.
        Spinner room = view("Room");
        room.setSelection(2);
        idle();
        ((ViewGroup) view("Occupied")).findViewWithTag("Y").performClick();
        // Ticking the first and third options stores "WATER,STORM", in option order.
        ViewGroup damage = view("DamageTypes");
        ((ViewGroup) damage.getChildAt(0)).getChildAt(0).performClick();
        ((ViewGroup) damage.getChildAt(2)).getChildAt(0).performClick();
        // One click on the Emergency toggle stores "1".
        view("Emergency").performClick();
        ((EditText) view("Description")).setText("Burst pipe");

        expand(2);
        view("Signature").performClick();
        // The dialog's content view holds one root; its child 1 is the drawing pad and its child 2
        // the button row.
        ViewGroup signDialog = (ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ViewGroup dialogRoot = (ViewGroup) signDialog.getChildAt(0);
        View pad = dialogRoot.getChildAt(1);
        pad.dispatchTouchEvent(touch(MotionEvent.ACTION_DOWN, 10, 10));
        pad.dispatchTouchEvent(touch(MotionEvent.ACTION_MOVE, 120, 60));
        // Down, move and up draw one stroke; the click that follows on the button row's third
        // control confirms it, and the asserts below expect the drawing stored as a media file.
        pad.dispatchTouchEvent(touch(MotionEvent.ACTION_UP, 200, 40));
        ((ViewGroup) dialogRoot.getChildAt(2)).getChildAt(2).performClick();

        expand(0);
        logoPressed();
        // Email is still empty here, so the logo press does not move on to submission.
        assertFalse(mEvents.contains(EVENT.SWITCH_FRAGMENT_QUESTIONNAIRE_SUBMISSION));
        ((EditText) view("Email")).setText("jane@example.com");
        // Entering the last required answer switches the command to submit at once, without
        // another press.
        assertEquals(EVENT.LOGO_BUTTON_SET_COMMAND_SUBMIT, mEvents.get(mEvents.size() - 1));
        logoPressed();
        assertTrue(mEvents.contains(EVENT.SWITCH_FRAGMENT_QUESTIONNAIRE_SUBMISSION));

        // Each element type keeps its answer in element_values in its own format.
        assertEquals("20240305", column("IncidentDate", "element_values"));
        assertEquals("07:05", column("IncidentTime", "element_values"));
        assertEquals("LIV", column("Room", "element_values"));
        assertEquals("Y", column("Occupied", "element_values"));
        assertEquals("WATER,STORM", column("DamageTypes", "element_values"));
        assertEquals("1", column("Emergency", "element_values"));
        assertEquals("Burst pipe", column("Description", "element_values"));
        // The signature's value is its file path; the same path is in the media row linked to the
        // element's id, and the file must exist on disk.
        String signature = column("Signature", "element_values");
        int signatureID = Integer.parseInt(column("Signature", "_id"));
        mDb.open();
        Cursor media = mDb.getMediaForElement(signatureID);
        assertTrue(media.moveToFirst());
        assertEquals(signature, media.getString(media.getColumnIndex("media_filename")));
        assertTrue(new File(signature).isFile());
        media.close();
        Cursor sections = mDb.getAllQuest_Sections(CLAIM);
        // Once every required element is answered, each section row has status 2.
        while (sections.moveToNext()) {
            assertEquals(2, sections.getInt(sections.getColumnIndex("section_status")));
        }
        sections.close();
        mDb.close();

        // Clearing a required answer makes the claim invalid again, and the logo press is ignored.
        ((EditText) view("Email")).setText("");
        // An empty required answer puts the element back to status "1", and the command returns to
        // the default logo.
        assertEquals("1", column("Email", "element_status"));
        assertEquals(EVENT.LOGO_BUTTON_SET_COMMAND_DEFAULT, mEvents.get(mEvents.size() - 1));
        logoPressed();
        assertFalse(mEvents.contains(EVENT.SWITCH_FRAGMENT_QUESTIONNAIRE_SUBMISSION));
    }

    @Test
    public void subSectionAndRepeatedTemplateElementsCountForTheirHolder() {
        showScreen();
        expand(0);
        ((EditText) view("Surname")).setText("");
        // The PersonalDetails holder takes status "1" while its Surname child is empty and "0"
        // once it is filled.
        assertEquals("1", column("PersonalDetails", "element_status"));
        ((EditText) view("Surname")).setText("Doe");
        assertEquals("0", column("PersonalDetails", "element_status"));

        expand(1);
        // Child 0 of the second card's details is the element column; its child 4 holds the
        // DamagedRooms repeat block.
        ViewGroup rooms = (ViewGroup) ((ViewGroup) ((LinearLayout) mActivity.findViewById(R.id.cardList)).getChildAt(1)
                .findViewById(R.id.listItemDetailsLayout)).getChildAt(0);
        rooms = (ViewGroup) rooms.getChildAt(4);
        // "Add" stores a copy of the room template; its required room makes the holder wait.
        ((ViewGroup) rooms.getChildAt(0)).getChildAt(1).performClick();
        // Adding an instance makes the holder wait on that instance's required room.
        assertEquals("1", column("DamagedRooms", "element_status"));
        int holder = Integer.parseInt(column("DamagedRooms", "_id"));
        mDb.open();
        Cursor instance = mDb.getQuest_RepeatedSubSections(holder, CLAIM);
        assertTrue(instance.moveToFirst());
        Cursor elements = mDb.getQuest_RepeatedSubSectionElements(instance.getInt(instance.getColumnIndex("_id")), CLAIM);
        instance.close();
        // Each copy of the room template has two element rows; the first is the room-name spinner,
        // tagged with its row id.
        assertEquals(2, elements.getCount());
        elements.moveToFirst();
        Spinner roomName = rooms.findViewWithTag(elements.getInt(elements.getColumnIndex("_id")));
        elements.close();
        mDb.close();
        // Choosing a room answers the instance, and after idle() runs the listener the holder's
        // status is back to "0".
        roomName.setSelection(1);
        idle();
        assertEquals("0", column("DamagedRooms", "element_status"));
        // "Remove" deletes the instance and its elements.
        ViewGroup block = (ViewGroup) ((ViewGroup) rooms.getChildAt(1)).getChildAt(0);
        ((ViewGroup) block.getChildAt(0)).getChildAt(1).performClick();
        // Both the instance row and its element rows for this holder are gone after Remove.
        mDb.open();
        assertEquals(0, mDb.getQuest_RepeatedSubSections(holder, CLAIM).getCount());
        assertEquals(0, mDb.getQuestAll_RepeatedSubSectionElements(holder, CLAIM).getCount());
        mDb.close();
    }

    /**
     * Opens the element's photo screen as the app does (its media icon, then the media browser's
     * Photo button) with the camera pointed at the picture, and waits until the camera is ready.
     */
    private ActivityController<CaptureActivity2> openPhotoScreen(EditText field) {
        ((ViewGroup) ((ViewGroup) field.getParent().getParent()).getChildAt(1)).getChildAt(0).performClick();
        // The media icon starts the media browser by intent, and the test builds that activity
        // from the recorded intent. The browser's Photo button then starts the capture screen the
        // same way.
        Activity browser = Robolectric.buildActivity(Activity_MediaBrowser.class, shadowOf(mActivity).getNextStartedActivity()).setup().get();
        ((ViewGroup) ((ViewGroup) browser.findViewById(R.id.btnLayout)).getChildAt(0)).getChildAt(0).performClick();
        ActivityController<CaptureActivity2> screen = Robolectric.buildActivity(CaptureActivity2.class, shadowOf(browser).getNextStartedActivity()).setup();
        Capture2 camera = ReflectionHelpers.getField(screen.get(), "mCapture");
        // The screen is usable only once the capture state is READY and a camera session exists;
        // waitFor fails the test after 20 seconds.
        waitFor(20000, () -> camera.getState() == Capture2.CaptureState.READY && ReflectionHelpers.getField(camera, "mSession") != null);
        return screen;
    }

    /** Takes the photo, waits for what was read in it and leaves the screen. */
    private static void takePhotoAndLeave(ActivityController<CaptureActivity2> screen) {
        // The test waits until the capture screen has read extra data from the photo, up to 30
        // seconds. It then takes the screen through pause, stop and destroy, as when the user
        // leaves.
        CaptureActivity2 capture = screen.get();
        ((ViewGroup) capture.findViewById(R.id.capture_photo_button)).getChildAt(0).performClick();
        waitFor(30000, () -> ReflectionHelpers.getField(capture, "mAdditionalData") != null);
        screen.pause().stop().destroy();
    }

    @Test
    public void photoOfQrCodeFillsTheQrElement() throws Exception {
        String code = "SN-4711-B";
        Device_StandIn.install();
        Device_StandIn.pointCameraAt(Device_StandIn.qrCode(code));
        showScreen();
        expand(2);
        // Serial sits in the third section, which is why card 2 is opened first.
        EditText serial = view("Serial");
        ActivityController<CaptureActivity2> screen = openPhotoScreen(serial);
        // the live scanner draws the code's box while the camera is aimed
        waitFor(20000, () -> !ReflectionHelpers.<List<?>>getField(screen.get().findViewById(R.id.graphicOverlay), "mGraphics").isEmpty());
        takePhotoAndLeave(screen);

        // The decoded code is both stored and shown in the field.
        assertEquals(code, column("Serial", "element_values"));
        assertEquals(code, serial.getText().toString());
    }

    @Test
    public void photoOfPrintedTextFillsTheOcrElement() throws Exception {
        // A 900 by 300 white picture with two lines of 80-point bold black text, baselines at 120
        // and 240, gives the text reader two clear lines.
        BufferedImage picture = new BufferedImage(900, 300, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = picture.createGraphics();
        graphics.setColor(Color.WHITE);
        graphics.fillRect(0, 0, 900, 300);
        graphics.setColor(Color.BLACK);
        graphics.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 80));
        graphics.drawString("METER 04721", 40, 120);
        graphics.drawString("WATER MAIN", 40, 240);
        graphics.dispose();
        Device_StandIn.install();
        Device_StandIn.pointCameraAt(picture);
        showScreen();
        expand(2);
        EditText reading = view("MeterReading");
        takePhotoAndLeave(openPhotoScreen(reading));

        // The two read lines are joined with a newline, top line first.
        assertEquals("METER 04721\nWATER MAIN", column("MeterReading", "element_values"));
        assertEquals("METER 04721\nWATER MAIN", reading.getText().toString());
    }

    @Test
    public void submittedQuestionnaireIsShownReadOnly() {
        // Setting quest_status to 1 before the screen opens makes it show the questionnaire as
        // already submitted.
        mDb.open();
        ContentValues cv = new ContentValues();
        cv.put("quest_status", 1);
        mDb.updateQuest(cv, CLAIM);
        mDb.close();
        showScreen();
        assertTrue(mEvents.contains(EVENT.LOGO_BUTTON_SET_COMMAND_SUBMISSION_COMPLETE));
        expand(2);
        // In a submitted questionnaire the element views are disabled, so the signature cannot be
        // redrawn.
        assertFalse(view("Signature").isEnabled());
    }
}
