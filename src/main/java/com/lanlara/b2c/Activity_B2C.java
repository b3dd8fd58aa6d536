/*
 * Runs the signed-in claim screen. It picks a brand preset from the package name and checks the
 * local database for a claim login and its complete call settings; if either is missing it opens
 * the login activity. Once signed in, it builds a themed logo area above a fragment container and
 * swaps screens there: home, questionnaire, submission, messages, status, help and library. It
 * also downloads the questionnaire when none is stored for the claim. Fragments report back
 * through processNewEvent, which switches screens, changes what the logo area shows, launches
 * capture or call activities, or logs out. The static current-screen and help-return ids outlive
 * one instance, so a recreated activity reopens the last screen.
 */
package com.lanlara.b2c;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlara.b2c.Capture.CaptureActivity.Capture;
import com.lanlara.b2c.Capture.CaptureActivity.CaptureActivity;
import com.lanlara.b2c.Capture.CaptureActivity.CaptureActivity2;
import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Fragments.Car.Activity_CarPicker;
import com.lanlara.b2c.Fragments.Fragment_CallBack;
import com.lanlara.b2c.Fragments.Fragment_ForwardComms;
import com.lanlara.b2c.Fragments.Help.Fragment_Help;
import com.lanlara.b2c.Fragments.Home.Fragment_Home;
import com.lanlara.b2c.Fragments.Messages.Fragment_Messages;
import com.lanlara.b2c.Fragments.Quest.Quest.DataManager.Quest_Callback_Interface;
import com.lanlara.b2c.Fragments.Quest.Quest.DataManager.Quest_Connector;
import com.lanlara.b2c.Fragments.Quest.Quest.Fragment_Quest;
import com.lanlara.b2c.Fragments.Quest.Quest_Submission.Fragment_Quest_Submission;
import com.lanlara.b2c.Fragments.Quest.Quest_Submission.Fragment_Quest_Submission2;
import com.lanlara.b2c.Fragments.Status.Fragment_Status;
import com.lanlara.b2c.Login.Activity_Avatar_Login;
import com.lanlara.b2c.Login.DataManager.Login_Processor;
import com.lanlara.b2c.SDK.WebRTC.Activity_WebRTC;
import com.lanlara.b2c.Theme.ThemeManager;
import com.lanlara.b2c.Theme.ThemePack;
import com.lanlara.b2c.Widgets.SVGButton;
import com.lanlara.b2c.Widgets.StaticPopups;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the Fragment_CallBack for the fragments it creates, since every createFragment call in
 * setDisplay is given this activity.
 */
public class Activity_B2C extends Activity implements Fragment_CallBack {
    /**
     * These are static final booleans, so their values are inlined as constants wherever they are
     * read; changing one means rebuilding the code that reads it.
     */
    public static final boolean         DROP_DB_ON_LOGIN_LAUNCH = false;
    public static final boolean         ADD_HELP_BUTTON = false;
    public static final boolean         ENABLE_AVATAR_CLICK = true;

    /**
     * Screen ids kept in mCurrentFragment and mStoredHelpBackFragment and switched on by
     * setDisplay and onBackPressed, so they must stay distinct. The value -1 in those fields means
     * no screen has been shown yet.
     */
    private static final byte           FRAGMENT_HOME = 1,
                                        FRAGMENT_QUESTIONNAIRE = 2,
                                        FRAGMENT_QUESTIONNAIRE_SUBMISSION = 3,
                                        FRAGMENT_MESSAGES = 4,
                                        FRAGMENT_STATUS = 5,
                                        FRAGMENT_HELP = 6,
                                        FRAGMENT_LIBRARY = 7;
    public static final boolean         QUESTIONNAIRE_ENABLE_UPLOAD = true,
                                        QUESTIONNAIRE_USE_TEST_FILE = false;

    /**
     * Static so getPresetBrand can return it without an instance; it holds whatever the most
     * recent onCreate chose.
     */
    private static ThemeManager.PRESET_BRAND mPresetAppBrand;
    /**
     * Static, so both survive this activity being destroyed and recreated in the same process.
     * initializeViews reopens mCurrentFragment unless it is -1, and LOG_OUT sets it back to -1 so
     * the next sign-in starts at home. mStoredHelpBackFragment is where help returns to, and can
     * be -1 when help was the first screen.
     */
    private static int                  mCurrentFragment = -1,
                                        mStoredHelpBackFragment = FRAGMENT_HOME;

    private ThemeManager                mThemeManager;
    private ThemePack                   mThemePack;

    /**
     * Pixel sizes derived from mScale in onCreate, initializeViews and setupWomanLogo.
     */
    private int                         mAIWomanLogoSizeInPixels,
                                        mAIWomanLogoSizeInPixels_AltCommands,
                                        mMenuBarButtonSize,
                                        mScreenWidth;
    private String                      mClaimRef;
    private RelativeLayout              mMainLayout;
    private LinearLayout                mWomanLayout,
                                        mLogoLayout,
                                        mWoman_logo_container;
    private float                       mScale;
    private Context                     mContext;
    private android.app.Activity        mActivity;
    private FrameLayout                 mAIWomanFrame,
                                        mLogoFrame,
                                        mlogOut_Frame;
    private ImageView                   mLogoImage;
    private SVGButton                   mHelpButton,
                                        vButtonLogOut;

    private Animation                   mFlashingAnimation;
    private SVGButton                   mLogo_Alt_Submit,
                                        mLogo_Alt_Back;
    private boolean                     mLandscape;
    private Fragment                    mFragment;
    private Fragment_ForwardComms       mFragmentForwardComms;
    private Logo_Alt_Commands           mCurrentLogoCommand;

    /**
     * Static guard for LAUNCH_LIVE_ASSIST. It is set when an attempt starts and cleared in
     * onPause, onResume and onBackPressed, so repeat events while the screen stays in front do
     * nothing.
     */
    private static boolean              bAttemptingStartCall = false;

    // dbase
    private Db_Connector    mDBCon;


    // local
    private String[] mWebRTC_Pack = new String[7];


    // Get login data
    private boolean checkLoggedIn() {
        // Returns true only when the current login row holds a non-empty claim_ref and
        // getServiceData then finds a complete service row. A login without usable call settings
        // is therefore handled like no login at all. mClaimRef keeps the value read here even when
        // false is returned.
        mDBCon.open();
        Cursor cursor = mDBCon.getCurrentLogin();

        if (cursor.moveToFirst()) {
            // get claim number
            mClaimRef = cursor.getString(cursor.getColumnIndex("claim_ref"));

            // A null or empty claim ref takes the same path as a missing login row.
            if (mClaimRef != null && mClaimRef.length() != 0) {
                cursor.close();
                mDBCon.close();
                // mDBCon is closed before this call because getServiceData reopens mDBCon inside
                // getUserDisplayName, using its own connector for the service query.
                return getServiceData();
            } else {
                cursor.close();
                return false;
            }
        }

        cursor.close();
        mDBCon.close();
        return false;
    }


    // This opens up db and requires a claim ref to get the service data
    // return true if success
    public boolean getServiceData() {
        // Check we have a valid claim ref
        if (mClaimRef != null && mClaimRef.length() > 0) {
            // Set up the db connection
            Db_Connector dbCon = new Db_Connector(mContext);

            // Open the db connector
            dbCon.open();

            // Get the service data
            Cursor cursor = dbCon.getServiceData(mClaimRef);

            // Load data if cursor has move to first
            if (cursor.moveToFirst() == true) {
                // Fixed slot layout handed to Activity_WebRTC.launch: 0 claim ref, 1 SDK user
                // name, 2 SDK password, 3 server, 4 websocket address built from the server, 5
                // STUN server, 6 display name.
                mWebRTC_Pack[0] = mClaimRef;
                mWebRTC_Pack[1] = cursor.getString(cursor.getColumnIndex("sdk_username"));
                mWebRTC_Pack[2] = cursor.getString(cursor.getColumnIndex("sdk_password"));
                mWebRTC_Pack[3] = cursor.getString(cursor.getColumnIndex("server"));
                mWebRTC_Pack[4] = mWebRTC_Pack[3] == null ? null : "wss://" + mWebRTC_Pack[3].trim().replace("https://", "") + ":10000";
                mWebRTC_Pack[5] = cursor.getString(cursor.getColumnIndex("stun_server"));
                // getUserDisplayName opens and closes mDBCon while this method's own connector and
                // cursor are still open.
                mWebRTC_Pack[6] = getUserDisplayName();

                // check not null and without errors
                for (int i = 0; i < mWebRTC_Pack.length; i++) {
                    if (mWebRTC_Pack[i] == null) {
                        return false;
                    }
                }

                // Close the cursor
                cursor.close();

                // Success
                return true;
            }
            // Close the cursor
            cursor.close();
        }
        // Reached when the claim ref is empty or no service row exists for it.
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Set-up order matters here. The login check needs mDBCon, initializeViews needs mScale
        // and mThemeManager, and checkQuestionnaire needs the theme pack for its spinner, which
        // initializeViews loads.
        super.onCreate(savedInstanceState);

        // Keep the screen on whilst on this screen
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Active Activity
        mActivity = this;

        // Context
        mContext = this;

        // Fragment
        mFragment = null;

        // Brand by package name
        switch (this.getPackageName()) {
            // Several package names share one preset. Any package name not listed falls to the
            // default case at the bottom, so a new build variant still starts, using the default
            // theme.
            case "com.lanlara.b2c":                      mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_LANLARA; break;
            case "com.lanlara.b2c.barrow":               mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_BARROW; break;
            case "com.lanlara.b2c.turien":               mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_TURIEN; break;
            case "com.lanlara.b2c.mclarens":             mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_MCLARENS; break;
            case "com.lanlara.b2c.qasssassist":          mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_QASSSASSIST; break;
            case "com.lanlara.b2c.lucas":                mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_LUCAS; break;
            case "com.lanlara.b2c.landg":                mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_LANDG; break;
            case "com.lanlara.b2c.overark":              mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_OVERARK; break;
            case "com.lanlara.b2c.broadspire":           mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_BROADSPIRE; break;
            case "com.lanlara.b2c.clicsassist":          mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_CLICSASSIST; break;
            case "com.lanlara.b2c.revival":              mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_REVIVAL; break;
            case "com.lanlara.b2c.claimtechnology":      mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_CLAIMTECHNOLOGY; break;
            case "com.lanlara.b2c.charlestaylorASIA":    mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_CHARLESTAYLOR; break;
            case "com.lanlara.b2c.charlestaylorAMERIA":  mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_CHARLESTAYLOR; break;
            case "com.lanlara.b2c.charlestaylor":        mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_CHARLESTAYLOR; break;
            case "com.lanlara.b2c.ixiassist":            mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_IXIASSIST; break;
            case "com.lanlara.b2c.lv":                   mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_LV; break;
            case "com.lanlara.b2c.assistus":             mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_ASSISTUS; break;
            case "com.lanlara.b2c.bevalued":             mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_BEVALUED; break;
            case "com.lanlara.b2c.admiral":              mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_ADMIRALHOME; break;
            case "com.lanlara.b2c.fleet":                mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_FLEET; break;
            case "com.lanlara.b2c.nfum":                 mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_NFUM; break;
            case "com.lanlara.b2c.mclarensus":           mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_MCLARENSUS; break;
            case "com.lanlara.b2c.daviesusassist":       mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_DAVIES; break;
            case "com.lanlara.b2c.daviesireland":        mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_DAVIES; break;
            case "com.lanlara.b2c.davies":               mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_DAVIES; break;
            case "com.lanlara.b2c.eviidassistlite":      mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_EVIIDASSISTLITE; break;
            case "com.lanlara.b2c.nfumrms":              mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_NFUMRMS; break;
            case "com.lanlara.b2c.southlakes":           mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_SOUTHLAKES; break;
            case "com.lanlara.b2c.crawfordiq":           mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_CRAWFORDS_IQ; break;
            case "com.lanlara.b2c.crawford":             mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_CRAWFORDS; break;
            case "com.lanlara.b2c.iss":                  mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_ISS; break;
            case "com.lanlara.b2c.imperial":             mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_IMPERIAL; break;
            default:                                     mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_LANLARA; break;
        }

        // Assign default alt logo command
        mCurrentLogoCommand = Logo_Alt_Commands.COMMAND_LOGO;

        // Pulsating animation for the logo buttons
        mFlashingAnimation = AnimationUtils.loadAnimation(mContext, R.anim.flashy_button_subtle);

        // Setup db access
        mDBCon = new Db_Connector(mContext);

        // Check if already logged in, if so go straight to home fragment. If not fire up login activity
        // Checks if stored locally
        if (!checkLoggedIn()) {
            // launchLogin already starts the login activity and finishes this one. The return
            // stops the rest of onCreate, which needs the claim ref and service data, from running
            // on a finishing activity.
            launchLogin();
            finish();
            return;
        }

        // Required values for scaling views, sizing according to the longer screen side
        int     longerSide;
        // Orientation is judged from the current pixel sizes. mLandscape later picks the margins
        // in addAIWoman and addLogo and the avatar rect in the live-assist handler.
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        if (displayMetrics.widthPixels > displayMetrics.heightPixels) {
            mLandscape = true;
            longerSide = displayMetrics.widthPixels;
        } else {
            longerSide = displayMetrics.heightPixels;
            mLandscape = false;
        }
        // This is the width in the current orientation, unlike the longer side used for scaling.
        mScreenWidth = displayMetrics.widthPixels;
        // Scaling follows the longer screen side against a 1280 px base. For example, a 1080x1920
        // screen gives 1920 / 1280 = 1.5, so the alt command buttons are 180 * 1.5 = 270 px.
        mScale = longerSide / 1280.0f; // base screen is HD standard

        // Bitmap sizes
        mAIWomanLogoSizeInPixels_AltCommands = (int) (180.0f * mScale);

        // Setup theme manager
        mThemeManager = new ThemeManager(mContext, mLandscape, mScale);

        // initialise the views with graphics
        initializeViews(longerSide);

        // Store car
        SharedPreferences preferences = mContext.getSharedPreferences("prefs", MODE_PRIVATE);
        // The car extra is written to the "prefs" file under "car" only when present, so a launch
        // without it keeps the value stored earlier.
        String car = getIntent().getStringExtra("carSelected");
        if (car != null) {
            preferences.edit().putString("car", car).apply();
        }

        // Check if questionnaire downloaded, if not download
        checkQuestionnaire();
    }

    /**
     * Returns null until some instance of this activity has run onCreate, since the static field
     * starts unset.
     */
    public static ThemeManager.PRESET_BRAND getPresetBrand() {
        return mPresetAppBrand;
    }

    /**
     * Must run after onCreate has set mScale, mThemeManager and
     * mAIWomanLogoSizeInPixels_AltCommands, because the theme pack and the alt button sizes come
     * from them. The first screen is shown before the logo views are built, so setDisplay must not
     * touch the logo area.
     */
    private void initializeViews(int longerSideSize) {
        // Inflate screen and sort assets for orientation
        setContentView(R.layout.activity_b2clv);

        // Button size can be static as standard fixed sized menu items
        mMenuBarButtonSize = (int) (80.0f * mScale);

        // Retrieve the current theme pack
        mThemePack = mThemeManager.getCurrentThemePack();

        // Retrieve the main layout
        mMainLayout = (RelativeLayout) findViewById(R.id.frame_container_logo);

        // Background per brand
        if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_ADMIRALHOME) {
            // Listed presets get a fixed background colour; any other preset reaches the final
            // branch and uses the theme manager's background drawable.
            mMainLayout.setBackgroundColor(0xfff0f0eb);
        } else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_OVERARK) {
            mMainLayout.setBackgroundColor(0xffda291c);
        } else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_NFUM) {
            mMainLayout.setBackgroundColor(0xffffcb05);
        } else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_NFUMRMS) {
            mMainLayout.setBackgroundColor(0xffffcb05);
        } else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_BEVALUED) {
            mMainLayout.setBackgroundColor(0xff660085);
        } else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_REVIVAL) {
            mMainLayout.setBackgroundColor(0xffffffff);
        } else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_LANDG) {
            mMainLayout.setBackgroundColor(0xffffffff);
        } else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CRAWFORDS) {
            mMainLayout.setBackgroundColor(0xffffffff);
        } else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_ASSISTUS) {
            mMainLayout.setBackgroundColor(0xffffffff);
        } else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_BARROW) {
            mMainLayout.setBackgroundColor(0xffffffff);
        } else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_SOUTHLAKES) {
            mMainLayout.setBackgroundColor(0xffffffff);
        } else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_IXIASSIST) {
            mMainLayout.setBackgroundColor(0xffffffff);
        } else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CLICSASSIST) {
            mMainLayout.setBackgroundColor(0xffffffff);
        } else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CLAIMTECHNOLOGY) {
            mMainLayout.setBackgroundColor(0xffffffff);
        } else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_EVIIDASSISTLITE) {
            mMainLayout.setBackgroundColor(0xff7cc5ac);
        } else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_TURIEN) {
            mMainLayout.setBackgroundColor(0xff5b9ad5);
        } else {
            mMainLayout.setBackgroundResource(mThemeManager.getCurrentBackgroundResourceID());
        }

        // Logo container
        mWoman_logo_container = (LinearLayout) findViewById(R.id.woman_logo_container);

        // Default screen
        if (mCurrentFragment == -1) {
            // -1 means no earlier screen, so home is shown.
            displayFragment(FRAGMENT_HOME);
        } else {
            // The screen kept from a previous instance is rebuilt through setDisplay directly,
            // because displayFragment would skip it as already current.
            setDisplay(mCurrentFragment, mClaimRef);
        }

        // Fleet override - start on the questionnaire
        if (this.getPackageName() .equals("com.lanlara.b2c.fleet")) {
            // For this package the screen chosen just above is replaced by the questionnaire at
            // once. If a recreated activity was already on the questionnaire, displayFragment
            // skips this as a repeat.
            displayFragment(FRAGMENT_QUESTIONNAIRE);
        }

        // Top area
        mWoman_logo_container.setGravity(Gravity.CENTER);

        // Adds the logo to the container
        setupWomanLogo(mWoman_logo_container, longerSideSize, this, mLandscape);

        // Add alt logo buttons for submission etc
        setupLogoAlt_Submit(mContext, mScale);
        // Both alt buttons are only built here. setNewLogoCommand attaches one of them to the logo
        // frame when its command is chosen.
        setupLogoAlt_Back(mContext, mScale);
    }

    /**
     * Clears only the login table, so checkLoggedIn finds no row on the next start; the other
     * tables are left as they are.
     */
    private void logout() {

        // Open db connection
        Db_Connector dbCon = new Db_Connector(mContext);
        dbCon.open();

        // Clear the login table
        dbCon.clearTable("table_login");

        // Close the db connection
        dbCon.close();
    }

    // Checks if the questionnaire has been downloaded from server if not attempt so
    private void checkQuestionnaire() {
        // Check database to see if questionnaire has been downloaded locally
        if (!checkQuestDownloaded()) {
            // Show busy spinner
            StaticPopups.showBusySpinner("Syncing Questionnaire..", false, mActivity, mThemePack);

            // Open db connector
            mDBCon.open();

            // Get the auth token
            Cursor cursor = mDBCon.getAuth(mClaimRef);

            // Get data
            if (cursor.moveToFirst()) {
                // Store the auth token
                String token = cursor.getString(cursor.getColumnIndex("auth_code"));

                // Close the cursor
                cursor.close();

                // Close the db connection
                mDBCon.close();

                // Create questionnaire connector
                Quest_Connector connector = new Quest_Connector(mContext);

                // Get the questionnaire from the server
                connector.getInitialQuestionnaire(new Quest_Callback_Interface() {
                    // Runs after the server request made with the claim ref and the stored auth
                    // token. The customer record is built from the claim's PersonalDetails
                    // elements in the local database, not from the response argument, and the
                    // spinner is closed at the end.
                    @Override
                    public void questionAvailable(String response) throws JSONException {
                        // Parse customer
                        // Open db connector
                        mDBCon.open();

                        // Get the customer title, firstname and surname quest elements
                        String parentId = "PersonalDetails";
                        // Elements are looked up by section name and claim ref. Each row's element
                        // column then decides which of the three fields it fills, if any.
                        Cursor cursor = mDBCon.getQuest_ElementsForSectionWithParentType(parentId, mClaimRef, 3);

                        if (cursor.moveToFirst()) {
                            /** Variables */
                            JSONObject      title;
                            JSONObject      firstname;
                            JSONObject      surname;
                            JSONObject      object;
                            JSONArray       array;
                            String          titleResponse,
                                            firstnameResponse,
                                            surnameResponse;

                            // Instantiate JSONObject & Array
                            object = new JSONObject();
                            // Builds {"Elements":[{"Key","Label","Value"},...]} with one entry per
                            // matching row in cursor order. Rows with other element names are
                            // skipped, and a repeated element name adds a second entry.
                            array = new JSONArray();
                            do {
                                // Check the element
                                if (cursor.getString(cursor.getColumnIndex("element")).equals("Title")) {
                                    // Instantiate title object
                                    title = new JSONObject();

                                    // Get the value
                                    titleResponse = cursor.getString(cursor.getColumnIndex("element_values"));

                                    // Add to the title response object
                                    title.put("Key", "Handle");
                                    // The title entry uses the key Handle while its label is
                                    // Title. parseCustomer receives this key, so the two must
                                    // agree.
                                    title.put("Label", "Title");
                                    title.put("Value", titleResponse);

                                    // Add the title to the array
                                    array.put(title);
                                }

                                // Check the element
                                if (cursor.getString(cursor.getColumnIndex("element")).equals("Firstname")) {
                                    // Instantiate firstname object
                                    firstname = new JSONObject();

                                    // Get the value
                                    firstnameResponse = cursor.getString(cursor.getColumnIndex("element_values"));

                                    // Add to the firstname response object
                                    firstname.put("Key", "Firstname");
                                    firstname.put("Label", "Firstname");
                                    firstname.put("Value", firstnameResponse);

                                    // Add the firstname to the array
                                    array.put(firstname);
                                }

                                // Check the element
                                if (cursor.getString(cursor.getColumnIndex("element")).equals("Surname")) {
                                    // Instantiate surname object
                                    surname = new JSONObject();

                                    // Get the value
                                    surnameResponse = cursor.getString(cursor.getColumnIndex("element_values"));

                                    // Add to the surname response object
                                    surname.put("Key", "Surname");
                                    surname.put("Label", "Surname");
                                    surname.put("Value", surnameResponse);

                                    // Add the surname to the array
                                    array.put(surname);
                                }

                                // Loop
                            } while (cursor.moveToNext());


                            // Elements is written even when no row matched any of the three names,
                            // which gives an empty array.
                            object.put("Elements", array);

                            // The cursor and connection are released before the object goes to
                            // parseCustomer with the context and claim ref.
                            cursor.close();
                            mDBCon.close();

                            // Store the customer details
                            Login_Processor.parseCustomer(object, null, mContext, mClaimRef);
                        }
                        // Also releases the cursor when no personal detail row was found.
                        cursor.close();

                        // Close db connection
                        mDBCon.close();

                        // Cancel busy spinner
                        StaticPopups.cancelBusySpinner();
                    }

                    // A failed download is handled as an ended session. The spinner closes, the
                    // login screen opens, the server message is shown prefixed with (Auto Logout),
                    // and this activity finishes.
                    @Override
                    public void error(String message) {
                        // Cancel busy spinner
                        StaticPopups.cancelBusySpinner();

                        // Load main login screen
                        launchLogin();

                        // Display toast
                        StaticPopups.showToastMessage("(Auto Logout) " + message, mContext, mThemePack, Toast.LENGTH_LONG);

                        // Finish activity
                        finish();
                    }
                }, new String[]{mClaimRef, token});
            } else {
                // With no auth row for the claim, no request is sent. The spinner is dismissed and
                // the activity stays open without a questionnaire.
                cursor.close();
                mDBCon.close();
                StaticPopups.cancelBusySpinner();
            }

        } else {
            // Nothing is fetched once a questionnaire row exists for this claim.
            Log.i("ClaimApp", "ALREADY GOT QA");
        }

    }

    // Check if the questionnaire has been downloaded
    private boolean checkQuestDownloaded() {

        // Open db connector
        mDBCon.open();

        // Get questionnaire
        Cursor cursor = mDBCon.getQuest(mClaimRef);

        // Check for success
        if (cursor.moveToFirst()) {
            // Any row for the claim counts as downloaded; its contents are not checked here.
            cursor.close();
            mDBCon.close();
            return true;
        }

        // Close cursor
        cursor.close();

        // Close db
        mDBCon.close();

        return false;
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Any configuration change requests portrait again; onResume does the same.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Forwards the logo button press to the active fragment
     */
    public void submitButtonPressed() {
        // Needs a shown screen that supplied forward comms. setDisplay only sets
        // mFragmentForwardComms for the questionnaire, submission and help screens, and clears it
        // for the others.
        mFragmentForwardComms.processNewEvent(Fragment_ForwardComms.EVENT.LOGO_BUTTON_PRESSED);
    }

    // Callback to capture logo button touch
    @Override
    public void submitButtonPressedCallBack() {
        // Lets fragments and the layout's submit button take the same path as the logo area's
        // Submit button.
        submitButtonPressed();
    }

    private void setupLogoAlt_Submit(Context context, float scale) {
        // Sized by mAIWomanLogoSizeInPixels_AltCommands (180 px at scale 1, 270 px at 1.5), so
        // onCreate must set that before initializeViews reaches here.
        mLogo_Alt_Submit =
                new SVGButton(
                        context,
                        SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_YOURCLAIM,
                        mAIWomanLogoSizeInPixels_AltCommands,
                        mThemePack.mSVGButtonBack,
                        0);
        mLogo_Alt_Submit.addLabel("Submit", mThemePack, 1.1f);
        mLogo_Alt_Submit.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The press animation and the forward run only while a screen with forward comms
                // is shown, so a tap on other screens has no effect. The animation first snaps to
                // the theme pack's start alpha and scale, then animates to the end values with the
                // pack's duration, delay and interpolator.
                if (mFragmentForwardComms != null) {
                    v.setAlpha(mThemePack.mAnim_Buttons.mAlphaFrom);
                    v.setScaleX(mThemePack.mAnim_Buttons.mScaleFrom);
                    v.setScaleY(mThemePack.mAnim_Buttons.mScaleFrom);

                    v.animate()
                            .scaleX(mThemePack.mAnim_Buttons.mScaleTo)
                            .scaleXBy(mThemePack.mAnim_Buttons.mScaleAmount)
                            .scaleY(mThemePack.mAnim_Buttons.mScaleTo)
                            .scaleYBy(mThemePack.mAnim_Buttons.mScaleAmount)
                            .alpha(mThemePack.mAnim_Buttons.mAlphaTo)
                            .alphaBy(mThemePack.mAnim_Buttons.mAlphaAmount)
                            .setDuration(mThemePack.mAnim_Buttons.mDuration)
                            .setStartDelay(mThemePack.mAnim_Buttons.mStartOffset)
                            .setInterpolator(mThemePack.mAnim_Buttons.mInterpolator)
                            .start();

                    // Submit press
                    submitButtonPressed();
                }
            }
        });
    }

    private void setupLogoAlt_Back(Context context, float scale) {
        // Built like the Submit button with a Back label. Its click sends the same
        // LOGO_BUTTON_PRESSED event, so the receiving fragment gets no sign of which label was
        // tapped.
        mLogo_Alt_Back = new SVGButton(context, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_YOURCLAIM, mAIWomanLogoSizeInPixels_AltCommands, mThemePack.mSVGButtonBack, 0);
        mLogo_Alt_Back.addLabel("Back", mThemePack, 1.1f);
        mLogo_Alt_Back.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mFragmentForwardComms != null) {
                    v.setAlpha(mThemePack.mAnim_Buttons.mAlphaFrom);
                    v.setScaleX(mThemePack.mAnim_Buttons.mScaleFrom);
                    v.setScaleY(mThemePack.mAnim_Buttons.mScaleFrom);

                    v.animate()
                            .scaleX(mThemePack.mAnim_Buttons.mScaleTo)
                            .scaleXBy(mThemePack.mAnim_Buttons.mScaleAmount)
                            .scaleY(mThemePack.mAnim_Buttons.mScaleTo)
                            .scaleYBy(mThemePack.mAnim_Buttons.mScaleAmount)
                            .alpha(mThemePack.mAnim_Buttons.mAlphaTo)
                            .alphaBy(mThemePack.mAnim_Buttons.mAlphaAmount)
                            .setDuration(mThemePack.mAnim_Buttons.mDuration)
                            .setStartDelay(mThemePack.mAnim_Buttons.mStartOffset)
                            .setInterpolator(mThemePack.mAnim_Buttons.mInterpolator)
                            .start();

                    // Logo press
                    mFragmentForwardComms.processNewEvent(Fragment_ForwardComms.EVENT.LOGO_BUTTON_PRESSED);
                }
            }
        });
    }

    /**
     * Builds a centred layout holding a Help button at menu-bar size, which is 80 px at scale 1
     * and 120 px at 1.5. Clipping is off so the press animation can scale the button past the
     * layout's bounds.
     */
    private LinearLayout addHelpButton(Context context, float scale) {

        // Layout
        LinearLayout layout = new LinearLayout(context);
        layout.setGravity(Gravity.CENTER);
        layout.setClipChildren(false);

        // Create the button
        mHelpButton = new SVGButton(context, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_YOURCLAIM, mMenuBarButtonSize, mThemePack.mSVGButtonBack, 0);
        mHelpButton.addLabel("Help", mThemePack, 0.7f);
        mHelpButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                v.setAlpha(mThemePack.mAnim_Buttons.mAlphaFrom);
                v.setScaleX(mThemePack.mAnim_Buttons.mScaleFrom);
                v.setScaleY(mThemePack.mAnim_Buttons.mScaleFrom);

                v.animate()
                        .scaleX(mThemePack.mAnim_Buttons.mScaleTo)
                        .scaleXBy(mThemePack.mAnim_Buttons.mScaleAmount)
                        .scaleY(mThemePack.mAnim_Buttons.mScaleTo)
                        .scaleYBy(mThemePack.mAnim_Buttons.mScaleAmount)
                        .alpha(mThemePack.mAnim_Buttons.mAlphaTo)
                        .alphaBy(mThemePack.mAnim_Buttons.mAlphaAmount)
                        .setDuration(mThemePack.mAnim_Buttons.mDuration)
                        .setStartDelay(mThemePack.mAnim_Buttons.mStartOffset)
                        .setInterpolator(mThemePack.mAnim_Buttons.mInterpolator)
                        .start();

                // Action button
                if (mCurrentFragment != FRAGMENT_HELP) {
                    displayFragment(FRAGMENT_HELP);
                }
            }
        });
        layout.addView(mHelpButton);

        return layout;
    }

    /**
     * Starts the login activity and finishes this one. finish does not end the caller's own
     * method, so callers still need to return or stop their work.
     */
    private void launchLogin() {
        // Create login intent
        Intent intent = new Intent(this, Activity_Avatar_Login.class);

        // Start the activity
        startActivity(intent);

        // Close this activity
        finish();
    }

    private void setupWomanLogo(LinearLayout womanLayout, int longerSideSize, Context context, boolean landscape) {
        int     logoSizeInPixels,
                margin,
                padding;
        // Default share of the longer screen side used for the brand logo.
        float   dBrandLogoScale = 0.205f;

        // The listed presets use a larger 0.3 share. Any preset not listed, including one added
        // later, keeps 0.205.
        switch (mPresetAppBrand) {
                case BRAND_CLAIMTECHNOLOGY: dBrandLogoScale = 0.3f; break;
                case BRAND_NFUMRMS: dBrandLogoScale = 0.3f; break;
                case BRAND_MCLARENS: dBrandLogoScale = 0.3f; break;
                case BRAND_MCLARENSUS: dBrandLogoScale = 0.3f; break;
                case BRAND_CHARLESTAYLOR: dBrandLogoScale = 0.3f; break;
                case BRAND_BARROW: dBrandLogoScale = 0.3f; break;
                case BRAND_IXIASSIST: dBrandLogoScale = 0.3f; break;
                case BRAND_SOUTHLAKES: dBrandLogoScale = 0.3f; break;
                case BRAND_CLICSASSIST: dBrandLogoScale = 0.3f; break;
        }

        // On a 1920 px longer side the logo is 393 px at 0.205 or 576 px at 0.3. The margin is 19
        // px and the padding 9 px, which is 19 shifted right once.
        logoSizeInPixels = (int)(longerSideSize * dBrandLogoScale);
        // The avatar size uses 0.205 for every preset, so it does not follow the brand logo share.
        mAIWomanLogoSizeInPixels = (int)(longerSideSize * 0.205f);
        margin = (int) (longerSideSize * 0.01f);
        padding = margin >> 1;

        // addLogo fills mLogoLayout, mLogoFrame and mLogoImage, which setNewLogoCommand and the
        // live-assist handler read later.
        LinearLayout linearLayout = addLogo(context,logoSizeInPixels,padding,margin,margin, landscape);

        // Add the logo layout to the passed in womanLayout
        womanLayout.addView(linearLayout);
    }

    /**
     * Joins title, first initial and surname with single spaces. Title Dr, first name Pat and
     * surname Doe give "Dr P Doe"; with no title the result is "P Doe". Three empty fields give an
     * empty string, and no customer row gives "(Username)".
     */
    private String getUserDisplayName() {
        String firstname,
               title,
               surname;

        // Open
        mDBCon.open();

        // Get customer table
        Cursor cursor = mDBCon.getCustomer(mClaimRef);

        // Move to first and build
        String name;
        if (cursor.moveToFirst()) {
            // Null columns are turned into empty strings below, so the length checks that build
            // the name never see null.
            title = cursor.getString(cursor.getColumnIndex("customer_title"));
            firstname = cursor.getString(cursor.getColumnIndex("customer_firstname"));
            surname = cursor.getString(cursor.getColumnIndex("customer_surname"));
            name = "";

            // Prevent null insertion into name string
            if (title == null) {
                title = "";
            }

            // Prevent null
            if (firstname == null) {
                firstname = "";
            }

            // Prevent null
            if (surname == null) {
                surname = "";
            }

            // Build username string

            // Title
            if (title != null) {
                if (title.length() > 0) {
                    name += title;
                }


            }

            // Firstname
            if (firstname != null) {
                if (firstname.length() > 0) {
                    if (name.length() > 0) {
                        name += " ";
                    }

                    // Only the first character of the first name is used, as an initial.
                    name += firstname.substring(0, 1);
                }

            }

            // Surname
            if (surname != null) {
                if (surname.length() > 0) {
                    if (name.length() > 0) {
                        name += " ";
                    }

                    name += surname;
                }

            }

            // Collapse double spaces
            name = name.replace("  ", " ");

        } else {
            name = "(Username)";
        }

        // Close cursor
        cursor.close();

        // Close
        mDBCon.close();

        return name;
    }

    @Override
    public void onPause() {

        // Leaving while help is shown records the screen help came from as current, so a recreated
        // activity reopens that screen rather than help. onResume sets FRAGMENT_HELP again if this
        // instance comes back with help still in the container.
        if (mCurrentFragment == FRAGMENT_HELP) {
            if (mStoredHelpBackFragment >= 0) {
                 mCurrentFragment = mStoredHelpBackFragment;
            }
        }

        // Lets a new live-assist attempt start after the activity returns.
        bAttemptingStartCall = false;

        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The screen to restore comes from the static mCurrentFragment, not from a saved bundle.
     */
    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        // Instance state is not saved
    }

    @Override
    protected void onResume() {
        super.onResume();

        bAttemptingStartCall = false;

        // Help is still shown when the activity was only paused, so it is the current fragment again
        if (getFragmentManager().findFragmentById(R.id.frame_container) instanceof Fragment_Help) {
            mCurrentFragment = FRAGMENT_HELP;
        }

        // Repeats the portrait request each time the activity comes to the front.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    /**
     * Capture and call activities are started with startActivity, so no result comes back through
     * here.
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    }


    /**
     * Skips when the id is already current, so a repeated request neither rebuilds the screen nor
     * replays the transition. Code that wants a rebuild calls setDisplay directly.
     */
    private void displayFragment(int fragment) {
        if (fragment == mCurrentFragment) {
            return;
        } else {
            setDisplay(fragment, mClaimRef);
        }
    }

    /**
     * Each case either swaps the screen, changes the logo area or the layout's submit button,
     * launches another activity, or logs out.
     */
    @Override
    public void processNewEvent(EVENT event) {

        // Processes a new event
        switch(event) {
            // The capture mode is sent as its enum ordinal, so reordering Capture.CaptureMode
            // would change what the capture activity receives. The claim ref goes in the same
            // bundle.
            case LAUNCH_CAPTURE_PHOTO: {
                Intent cIntent = new Intent(this, CaptureActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("com.lanlara.CAPTURE_MODE", Capture.CaptureMode.STILL_PHOTO.ordinal());
                bundle.putString("com.lanlara.CLAIMREF", mClaimRef);
                cIntent.putExtras(bundle);
                startActivity(cIntent);
                break;
            }

            case LAUNCH_CAPTURE_VIDEO:
                // Below API 21 the first capture activity records video. API 21 and up use
                // CaptureActivity2 with the same extras.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
                    Intent cIntent = new Intent(this, CaptureActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.lanlara.CAPTURE_MODE", Capture.CaptureMode.MOVIE_FILE.ordinal());
                    bundle.putString("com.lanlara.CLAIMREF", mClaimRef);
                    cIntent.putExtras(bundle);
                    startActivity(cIntent);
                } else {
                    Intent cIntent = new Intent(this, CaptureActivity2.class);
                    Bundle bundle = new Bundle();
                    bundle.putInt("com.lanlara.CAPTURE_MODE", Capture.CaptureMode.MOVIE_FILE.ordinal());
                    bundle.putString("com.lanlara.CLAIMREF", mClaimRef);
                    cIntent.putExtras(bundle);
                    startActivity(cIntent);
                }
                break;
            // Calls setDisplay directly, so a request while the questionnaire is already shown
            // replaces it with a fresh fragment; the library case below does the same.
            case SWITCH_FRAGMENT_QUESTIONNAIRE:
                setDisplay(FRAGMENT_QUESTIONNAIRE, mClaimRef);
                break;

            case SWITCH_FRAGMENT_LIBRARY:
                setDisplay(FRAGMENT_LIBRARY, mClaimRef);
                break;

            // The logo is reset before going home, so a Submit or Back button left in the logo
            // frame is cleared when leaving the questionnaire this way.
            case SWITCH_FRAGMENT_HOME:
                setNewLogoCommand(Logo_Alt_Commands.COMMAND_LOGO); // NB sets underlying default command along with action!

                displayFragment(FRAGMENT_HOME);
                break;
            case SWITCH_FRAGMENT_QUESTIONNAIRE_SUBMISSION:
                displayFragment(FRAGMENT_QUESTIONNAIRE_SUBMISSION);
                break;
            case SWITCH_FRAGMENT_MESSAGES:
                displayFragment(FRAGMENT_MESSAGES);
                break;
            case SWITCH_FRAGMENT_STATUS:
                displayFragment(FRAGMENT_STATUS);
                break;
            case SWITCH_FRAGMENT_HELP:
                displayFragment(FRAGMENT_HELP);
                break;
            case SWITCH_FRAGMENT_HELP_BACK:
                // A stored -1, meaning help was the first screen, makes this event do nothing,
                // whereas onBackPressed goes home in that case.
                if (mStoredHelpBackFragment >= 0) {
                    displayFragment(mStoredHelpBackFragment);
                }
                break;
            case LOGO_BUTTON_SET_COMMAND_SUBMIT:
                // For one package the layout's submitButton is shown instead of swapping the logo
                // content. findViewById returns null when the layout has no such view, and the
                // null check covers that.
                if (this.getPackageName().equals("com.lanlara.b2c.imperial")) {
                    final Button submitButton = (Button) findViewById(R.id.submitButton);

                    if (submitButton != null) {
                        submitButton.setVisibility(View.VISIBLE);
                        submitButton.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // submit questionnaire
                                submitButtonPressedCallBack();
                            }
                        });
                    }

                } else {
                    setNewLogoCommand(Logo_Alt_Commands.COMMAND_SUBMIT);
                }
                break;
            case LOGO_BUTTON_SET_COMMAND_SUBMISSION_COMPLETE:
                setNewLogoCommand(Logo_Alt_Commands.COMMAND_SUBMISSION_COMPLETE);
                break;
            case LOGO_BUTTON_SET_COMMAND_BACK:
                setNewLogoCommand(Logo_Alt_Commands.COMMAND_BACK);
                break;
            case LOGO_BUTTON_SET_COMMAND_DEFAULT:
                // The listed packages keep the logo content as it is. One package only hides the
                // layout's submit button, and all others also reset the logo. Both hiding paths
                // keep the click listener, so the button works again once shown.
                final Button submitButton = (Button) findViewById(R.id.submitButton);

                switch (this.getPackageName()) {
                    case "com.lanlara.b2c.claimtechnology":
                    case "com.lanlara.b2c.eviidassistlite":
                    case "com.lanlara.b2c.nfumrms":
                    case "com.lanlara.b2c.revival":
                    case "com.lanlara.b2c.nfum": break;

                    case "com.lanlara.b2c.imperial":
                        if (submitButton != null) {
                            submitButton.setVisibility(View.INVISIBLE);
                            submitButton.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // submit questionnaire
                                    submitButtonPressedCallBack();
                                }
                            });
                        }
                        break;

                    default:
                        setNewLogoCommand(Logo_Alt_Commands.COMMAND_LOGO); // NB sets underlying default command along with action!

                        if (submitButton != null) {
                            submitButton.setVisibility(View.INVISIBLE);
                            submitButton.setOnClickListener(new OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // submit questionnaire
                                    submitButtonPressedCallBack();
                                }
                            });
                        }

                }


                break;
            case LAUNCH_VIRTUAL_VISIT:
                // Hands over the seven-slot pack from getServiceData; onCreate only got this far
                // because every slot was non-null.
                Activity_WebRTC.launch(mActivity, mThemePack, mWebRTC_Pack);
                break;
            // Resetting mCurrentFragment matters because it is static; without it, the next
            // signed-in instance would reopen the screen left here.
            case LOG_OUT:

                // Log user out
                logout();

                // Launch login
                launchLogin();

                // default fragment
                mCurrentFragment = -1;

                // Close this activity
                finish();
                break;
        }
    }


    @Override
    public void processNewEvent(EVENT event, Rect element) {

        Rect avatarRect = new Rect();
        Rect logoRect = new Rect();

        // Handle live assist
        switch(event) {
            case LAUNCH_LIVE_ASSIST:

                // Only the first event after a reset of the static flag computes the rects; later
                // ones are ignored until onPause, onResume or onBackPressed clears it.
                if (!bAttemptingStartCall) {
                    bAttemptingStartCall = true;

                    // Locations of the avatar and logo
                    int[] womanLocation = new int[2];
                    int[] logoLocation = new int[2];

                    // Get location of womans logo
                    if (mAIWomanFrame != null) {
                        // If the avatar frame has not been built, its location stays at 0,0.
                        mAIWomanFrame.getLocationOnScreen(womanLocation);
                    }

                    // Get location of logo
                    mLogoFrame.getLocationOnScreen(logoLocation);

                    // Sizes are the logo layout's width and height times mScale. With the logo at
                    // 100,50, a 400 by 400 layout and scale 1.5, the logo rect is 100,50 to
                    // 700,650. In portrait the avatar rect takes its right edge from the logo's x;
                    // in landscape it takes it from the avatar's x.
                    if (mLandscape) {
                        logoRect.set(logoLocation[0], logoLocation[1],
                                logoLocation[0] + (int)(mLogoLayout.getWidth() * mScale),
                                logoLocation[1] +(int)(mLogoLayout.getHeight() * mScale));
                        avatarRect.set(womanLocation[0], womanLocation[1],
                                womanLocation[0] + (int)(mLogoLayout.getWidth() * mScale),
                                logoLocation[1] +(int)(mLogoLayout.getHeight() * mScale));
                    } else {
                        logoRect.set(logoLocation[0], logoLocation[1],
                                logoLocation[0] + (int)(mLogoLayout.getWidth() * mScale),
                                logoLocation[1] +(int)(mLogoLayout.getHeight() * mScale));
                        avatarRect.set(womanLocation[0], womanLocation[1],
                                logoLocation[0] + (int)(mLogoLayout.getWidth() * mScale),
                                logoLocation[1] +(int)(mLogoLayout.getHeight() * mScale));
                    }
                }

                break;
        }
    }

    /**
     * Swaps the logo frame contents for the given command
     */
    private void setNewLogoCommand(Logo_Alt_Commands newLogoCommand) {
        // Returns early for the command already shown, so a repeated request does not restart the
        // fade. This is also why onCreate starts the field at COMMAND_LOGO, matching the logo that
        // addLogo puts in the frame.
        if (mCurrentLogoCommand == newLogoCommand) {
            return;
        } else {
            mCurrentLogoCommand = newLogoCommand;

            // Clear the current logo frame contents
            mLogoFrame.removeAllViews();

            switch(mCurrentLogoCommand) {
                case COMMAND_LOGO:{
                    // Clearing the frame first also detaches mLogoImage, which must have no parent
                    // before it is added back here.
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.gravity = Gravity.CENTER;
                    // Each case fades its new content in from alpha 0 over 1000 ms with
                    // deceleration, and all but the last set the logo layout background back to
                    // transparent.
                    mLogoImage.setAlpha(0.0f);
                    mLogoFrame.addView(mLogoImage, layoutParams);
                    mLogoImage
                            .animate()
                            .setDuration(1000)
                            .setStartDelay(0)
                            .alpha(1.0f)
                            .alphaBy(1.0f)
                            .setInterpolator(new DecelerateInterpolator())
                            .start();
                    mLogoLayout.setBackgroundColor(Color.TRANSPARENT);
                    break;
                }
                case COMMAND_BACK:{
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;
                    // The pulse animation is reset on the way to Back.
                    mFlashingAnimation.reset();
                    mLogo_Alt_Back.setAlpha(0.0f);
                    mLogoFrame.addView(mLogo_Alt_Back, layoutParams);
                    mLogo_Alt_Back
                            .animate()
                            .setDuration(1000)
                            .alpha(1.0f)
                            .alphaBy(1.0f)
                            .setInterpolator(new DecelerateInterpolator())
                            .start();
                    mLogoLayout.setBackgroundColor(Color.TRANSPARENT);
                    break;
                }
                case COMMAND_SUBMIT:{
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.CENTER;
                    mLogo_Alt_Submit.setAlpha(0.0f);
                    mLogoFrame.addView(mLogo_Alt_Submit, layoutParams);
                    mLogo_Alt_Submit
                            .animate()
                            .setDuration(1000)
                            .alpha(1.0f)
                            .alphaBy(1.0f)
                            .setInterpolator(new DecelerateInterpolator())
                            .start();
                    mFlashingAnimation.reset();
                    // Submit starts the pulse on the button's outer part after a reset, so the
                    // pulse begins from its start.
                    mLogo_Alt_Submit.startOuterAnimation(mFlashingAnimation);
                    mLogoLayout.setBackgroundColor(Color.TRANSPARENT);
                    break;
                }
                case COMMAND_SUBMISSION_COMPLETE:{
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
                    layoutParams.gravity = Gravity.CENTER;
                    mLogoImage.setAlpha(0.0f);

                    // Shows a two-line Submission Complete text in the theme's large size, silver
                    // colour and bold typeface, and gives the logo layout the dark theme colour.
                    TextView textView = new TextView(mContext);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeLarge);
                    textView.setText("Submission\nComplete");
                    textView.setTextColor(mThemePack.mTextColourSilver);
                    textView.setTypeface(mThemePack.mTypeFace, Typeface.BOLD);
                    textView.setGravity(Gravity.CENTER);
                    mLogoFrame.addView(textView, layoutParams);
                    mLogoImage
                            .animate()
                            .setDuration(1000)
                            .setStartDelay(0)
                            .alpha(1.0f)
                            .alphaBy(1.0f)
                            .setInterpolator(new DecelerateInterpolator())
                            .start();
                    mLogoLayout.setBackgroundColor(mThemePack.mThemeColourDark);
                    break;
                }
                default: break;
            }

        }
    }



    /**
     * Display fragment
     */
    private void setDisplay(int fragment, String claimRef) {
        // Cleared first so a screen that supplies no forward comms cannot receive logo events
        // meant for the previous one.
        mFragmentForwardComms = null;
        Fragment fragmentToLoad = null;

        switch(fragment) {
            case FRAGMENT_HOME:
                fragmentToLoad = Fragment_Home.createFragment(this, mThemePack,  claimRef);
                // mFragment is only updated for the home screen.
                mFragment = fragmentToLoad;
                break;
            case FRAGMENT_QUESTIONNAIRE:
                fragmentToLoad = Fragment_Quest.createFragment(this, mThemePack, claimRef);
                mFragmentForwardComms = ((Fragment_Quest)fragmentToLoad).getForwardComms();
                break;
            case FRAGMENT_QUESTIONNAIRE_SUBMISSION:
                fragmentToLoad = Fragment_Quest_Submission.createFragment(this, mThemePack, claimRef);
                mFragmentForwardComms = ((Fragment_Quest_Submission)fragmentToLoad).getForwardComms();
                break;
            case FRAGMENT_MESSAGES:
                fragmentToLoad = Fragment_Messages.createFragment(this, mThemePack, claimRef);
                break;
            case FRAGMENT_STATUS:
                fragmentToLoad = Fragment_Status.createFragment(this, mThemePack, claimRef);
                break;
            case FRAGMENT_HELP:

                // Remember where to return to from help
                mStoredHelpBackFragment = mCurrentFragment;

                // mCurrentFragment is only updated further down, so the id stored just above is
                // the screen being left.
                fragmentToLoad = Fragment_Help.createFragment(this, mThemePack, claimRef);
                mFragmentForwardComms = ((Fragment_Help)fragmentToLoad).getForwardComms();
                break;
            case FRAGMENT_LIBRARY:
                fragmentToLoad = Fragment_Quest_Submission2.createFragment(this, mThemePack, claimRef);
                break;
        }

        // Swap it in the main view
        FragmentManager fragmentManager = getFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();

        // Only swap up and down if not first fragment
        if (mCurrentFragment != -1) {
            // The first screen appears without animation; later swaps use the custom enter and
            // exit animators.
            fragmentTransaction.setCustomAnimations(R.animator.fragment_enter, R.animator.fragment_exit);
        }

        // Updated before the transaction is committed. From here on, displayFragment skips a
        // request for this same id.
        mCurrentFragment = fragment;
        fragmentTransaction.replace(R.id.frame_container, fragmentToLoad);
        fragmentTransaction.commit();
    }

    @Override
    public void onBackPressed() {

        // Retrieve the current back fragment
        switch (mCurrentFragment) {
            // Back from home logs out: the default handling finishes the activity and the login
            // table is cleared, so the next start shows login.
            case FRAGMENT_HOME: super.onBackPressed(); logout(); finish(); break;
            case FRAGMENT_QUESTIONNAIRE:

                // For this package, back from the questionnaire opens the car picker and closes
                // this activity instead of going home.
                if (this.getPackageName().equals("com.lanlara.b2c.fleet")) {
                    Intent intent = new Intent(Activity_B2C.this, Activity_CarPicker.class);
                    startActivity(intent);
                    finish();
                } else {
                    setNewLogoCommand(Logo_Alt_Commands.COMMAND_LOGO); // NB sets underlying default command along with action!
                    displayFragment(FRAGMENT_HOME);
                }

                break;
            case FRAGMENT_MESSAGES:     displayFragment(FRAGMENT_HOME); break;
            case FRAGMENT_STATUS:       displayFragment(FRAGMENT_HOME); break;
            // A stored -1 from help being the first screen falls back to home.
            case FRAGMENT_HELP:         if (mStoredHelpBackFragment >= 0) { displayFragment(mStoredHelpBackFragment); } else { displayFragment(FRAGMENT_HOME); } break;
            case FRAGMENT_QUESTIONNAIRE_SUBMISSION: displayFragment(  FRAGMENT_QUESTIONNAIRE); break;
            case FRAGMENT_LIBRARY: displayFragment( FRAGMENT_HOME); break;

            // -1 or any id not listed behaves like home and logs out.
            default: super.onBackPressed(); logout(); finish(); break;
        }

        // Lets a new live-assist attempt start after any back press.
        bAttemptingStartCall = false;

    }

    /**
     * Public with a single View parameter, the form android:onClick in a layout needs; it goes
     * through the same handler as fragment events.
     */
    public void onHelpClicked(View view) {
        processNewEvent(EVENT.SWITCH_FRAGMENT_HELP);
    }

    public void onLogoutClicked(View view) {
        processNewEvent(EVENT.LOG_OUT);
    }


    /**
     * Builds the avatar layout
     */
    private LinearLayout addAIWoman(Context context, int padding, int marginLeft, int marginTop, boolean landscape) {

        // Create the container
        mWomanLayout = new LinearLayout(context);
        // Builds the avatar container with the dark theme colour behind a square frame.
        mWomanLayout.setBackgroundColor(mThemePack.mThemeColourDark);
        mWomanLayout.setPadding(padding, padding, padding, padding);
        mWomanLayout.setGravity(Gravity.CENTER);
        mWomanLayout.setOrientation(LinearLayout.VERTICAL);

        // Centre
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (!landscape) {
            // Portrait margins are left, top, left, half of top; landscape margins are double
            // left, top, top, top. With a 19 px margin this gives 19,19,19,9 or 38,19,19,19.
            layoutParams.setMargins(marginLeft, marginTop, marginLeft, marginTop >> 1);
        } else {
            layoutParams.setMargins(marginLeft << 1, marginTop, marginTop, marginTop);
        }

        mWomanLayout.setLayoutParams(layoutParams);

        // Inner frame holding the avatar image
        mAIWomanFrame = new FrameLayout(context);
        // The frame is square at mAIWomanLogoSizeInPixels.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(mAIWomanLogoSizeInPixels, mAIWomanLogoSizeInPixels);
        mAIWomanFrame.setLayoutParams(layoutParams1);
        mAIWomanFrame.requestDisallowInterceptTouchEvent(true);
        mAIWomanFrame.setBackgroundColor(0xffff0000);
        // The drawable replaces the colour set just above as the frame's background.
        mAIWomanFrame.setBackgroundResource(R.drawable.ai_woman);

        mWomanLayout.addView(mAIWomanFrame);

        // Prevent tap through
        mWomanLayout.setFocusableInTouchMode(true);
        mWomanLayout.requestFocus();

        return mWomanLayout;

    }




    /**
     * Reapplies theme colours to the avatar, logo and main layouts, so mWomanLayout and
     * mLogoLayout must already be built.
     */
    private void updateThemedViews() {

        mWomanLayout.setBackgroundColor(mThemePack.mThemeColourDark);

        mLogoLayout.setBackgroundColor(Color.TRANSPARENT);

        mMainLayout.setBackgroundResource(mThemeManager.getCurrentBackgroundResourceID());

    }

    /**
     * Fills mLogoLayout, mLogoFrame and mLogoImage, the views that setNewLogoCommand later swaps
     * content in and out of.
     */
    private LinearLayout addLogo(Context context, int logoSizeInPixels, int padding, int marginLeft, int marginTop, boolean landscape) {

        // Create the container
        mLogoLayout = new LinearLayout(context);
        mLogoLayout.setBackgroundColor(Color.TRANSPARENT);
        mLogoLayout.setPadding(padding, padding, padding, padding);
        mLogoLayout.setGravity(Gravity.CENTER);

        // Centre
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        if (!landscape) {
            // Same margin rule as addAIWoman, so both containers line up when shown together.
            layoutParams.setMargins(marginLeft, marginTop, marginLeft, marginTop >> 1);
        } else {
            layoutParams.setMargins(marginLeft << 1, marginTop, marginTop, marginTop);
        }

        mLogoLayout.setLayoutParams(layoutParams);

        // Frame holding the logo image
        mLogoFrame = new FrameLayout(context);
        mLogoImage = new ImageView(context);
        mLogoImage.setAdjustViewBounds(true); // keep aspect ratio
        // Both the image and its frame are square at the logo size; adjustViewBounds keeps the
        // image's aspect ratio inside that square.
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(logoSizeInPixels, logoSizeInPixels);
        mLogoImage.setLayoutParams(layoutParams2);

        mLogoImage.setImageResource(mThemePack.mBrandResourceID);

        mLogoFrame.addView(mLogoImage);
        LinearLayout.LayoutParams layoutParams3 = new LinearLayout.LayoutParams(logoSizeInPixels, logoSizeInPixels);
        mLogoLayout.addView(mLogoFrame, layoutParams3);

        // Prevent tap through
        View.OnClickListener ignore = new OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        };

        // A listener with an empty body still makes the frame clickable, so its touches stop here.
        mLogoFrame.setOnClickListener(ignore);

        // Animate in
        mLogoImage.setAlpha(0.0f);
        // Fades in after a 1000 ms delay over 1700 ms, so the logo is fully shown about 2.7 s
        // after it is built.
        mLogoImage.animate().setDuration(1700).setStartDelay(1000).setInterpolator(new DecelerateInterpolator()).alpha(1.0f).alphaBy(1.0f).start();
        return mLogoLayout;
    }


    /**
     * What the logo frame currently shows. mCurrentLogoCommand holds one of these, and
     * setNewLogoCommand has a case for each.
     */
    private enum Logo_Alt_Commands {
        COMMAND_LOGO,
        COMMAND_BACK,
        COMMAND_SUBMIT,
        COMMAND_SUBMISSION_COMPLETE
    }


}
