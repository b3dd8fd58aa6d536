/*
 * Shows the help screen, an Activity that themes its text views, picks a help message and a
 * version footer by the running package name, and for most package names adds the claim handler's
 * contact card read from the local database. onCreate runs everything in a fixed order. It
 * computes a scale from the screen, replaces the theme pack with ThemeManager's, and reloads the
 * claim reference from the current login through checkLoggedIn. Only then does it style the views
 * and call getClaimHandlerDetails, which looks the handler up by that claim reference. The claim
 * reference, callback and theme pack are static, so every instance shares them.
 */
package com.lanlara.b2c.Fragments.Help;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Fragments.Fragment_CallBack;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Theme.ThemeManager;
import com.lanlara.b2c.Theme.ThemePack;

public class Fragment_Help2 extends Activity
{

    /**
     * Static and shared by all instances; createFragment sets it, checkLoggedIn replaces it when a
     * login row exists, and it is then the key for the handler lookup.
     */
    private static String mClaimRef;
    private LinearLayout mRootView;
    private boolean mLandscape;
    private TextView mTextMessage;
    private TextView mTextBottomInfo;
    private static Fragment_CallBack mCallback;
    /**
     * The pack passed to createFragment is replaced in onCreate by ThemeManager's current pack
     * before any view is styled, so the passed value is never used for styling here.
     */
    private static ThemePack mThemePack;
    /**
     * Ratio of the longer screen side to 1280, handed to ThemeManager along with the orientation
     * flag.
     */
    private float mScale;

    /**
     * Stores its arguments in the static fields and returns a new instance; because the fields are
     * static, a later call also changes them for any instance that already exists.
     */
    public static Fragment_Help2 createFragment(Fragment_CallBack callback, ThemePack themePack, String claim_ref)
    {
        mClaimRef = claim_ref;
        mCallback = callback;
        mThemePack = themePack;
        return new Fragment_Help2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_help);
        // Orientation is judged from pixel sizes. A 1920x1080 screen gives landscape and a scale
        // of 1920/1280 = 1.5, and a 1080x1920 screen gives portrait with the same 1.5, so the
        // scale follows the longer side. A square screen takes the portrait branch.
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        if (metrics.widthPixels > metrics.heightPixels)
        {
            mScale = (float) metrics.widthPixels / 1280;
            mLandscape = true;
        }
        else
        {
            mScale = (float) metrics.heightPixels / 1280;
            mLandscape = false;
        }
        // Must run before any styling below, since every view reads its colours, font, size and
        // padding from mThemePack.
        ThemeManager tManager = new ThemeManager(this, mLandscape, mScale);
        mThemePack = tManager.getCurrentThemePack();
        // Must come before getClaimHandlerDetails, which queries the handler by mClaimRef.
        checkLoggedIn();
        mRootView = (LinearLayout) findViewById(R.id.contentsContainer);
        mTextMessage = (TextView) findViewById(R.id.txtHelpMessage);
        mTextBottomInfo = (TextView) findViewById(R.id.txtBottomInfo);

        Context context = getBaseContext();


        // ORing in 0xff000000 sets the alpha byte to fully opaque; the RGB value alone would have
        // zero alpha and draw as transparent.
        mRootView.setBackgroundColor(0xff000000 | 0x0000587C);
        mTextMessage.setBackgroundColor(mThemePack.mThemeColourLight);
        mTextMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
        mTextMessage.setTypeface(mThemePack.mTypeFace);
        mTextMessage.setTextColor(mThemePack.mTextColourLight);
        mTextMessage.setSingleLine(false);

        // The package lookup can throw NameNotFoundException. If it does, the switch and the
        // footer styling after it are both skipped and only the stack trace is printed.
        try
        {

            PackageInfo pinfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The package name chooses the message, the footer label and whether the handler card
            // is added. Every branch that calls getClaimHandlerDetails shows text pointing to the
            // handler details below, and the branches that don't call it add no card. The version
            // in each footer is this package's versionName.
            switch (context.getPackageName())
            {
                case "com.lanlara.b2c":
                    mTextMessage.setText("Please click the Avatar for help using the application. If you wish to " +
                            "get in touch, please use the Live Assist button. You can also contact your claims handler" +
                            " directly using the following information.");
                    mTextBottomInfo.setText("Eviid Assist : " + pinfo.versionName);
                    getClaimHandlerDetails(context);
                    break;
                case "com.lanlara.b2c.admiral":
                    mTextMessage.setText(R.string.help);
                    // The two leading newlines push the footer text down inside its view; some
                    // branches add them and others do not.
                    mTextBottomInfo.setText("\n\n" + "Admiral Home : " + pinfo.versionName);

                    break;

                case "com.lanlara.b2c.ageas":
                    mTextMessage.setText(R.string.help);
                    mTextBottomInfo.setText("\n\n" + "AGEAS Assist : " + pinfo.versionName);

                    break;

                case "com.lanlara.b2c.thornton":
                    mTextMessage.setText(R.string.help);
                    mTextBottomInfo.setText("\n\n" + "Thornton Assist : " + pinfo.versionName);
                    break;
                case "com.lanlara.b2c.crawford":
                    mTextMessage.setText("Please click the Avatar for help using the application. If you wish to " +
                            "get in touch, please use the Live Assist button. You can also contact your claims handler" +
                            " directly using the following information.");
                    mTextBottomInfo.setText("Crawford Live : " + pinfo.versionName);
                    getClaimHandlerDetails(context);
                    break;
                case "com.lanlara.b2c.crawfordiq":
                    mTextMessage.setText("Please click the Avatar for help using the application. If you wish to " +
                            "get in touch, please use the Live Assist button. You can also contact your claims handler" +
                            " directly using the following information.");
                    mTextBottomInfo.setText("Crawford IQ Live : " + pinfo.versionName);
                    getClaimHandlerDetails(context);
                    break;
                case "com.lanlara.b2c.tig":
                    mTextMessage.setText("Click on the Avatar to repeat the instructions on how to use the App. If you need further" +
                            " help to complete the information we require, contact us directly on 01632 960000. " +
                            "\n\nOn occasion it may be necessary to schedule a 'Live Assist' call with you which will involve live streaming" +
                            " of the call and video via the App. This will be organized with you by our engineer.");
                    mTextBottomInfo.setText("\n\n" + "myProperty Live : " + pinfo.versionName);
                    break;
                case "com.lanlara.b2c.broadspire":
                    mTextMessage.setText("Please click the Avatar for help using the application. If you wish to " +
                            "get in touch, please use the Live Assist button. You can also contact your claims handler" +
                            " directly using the following information.");
                    mTextBottomInfo.setText("Broadspire Live : " + pinfo.versionName);
                    getClaimHandlerDetails(context);
                    break;
                default:
                    mTextMessage.setText("Click on the Avatar to repeat instructions on how to use the app. If you wish to contact " +
                            "us then please use the 'Live Assist' button to speak to someone direct. You can also contact your claims handler directly using the following details:");

                    mTextBottomInfo.setText("Eviid Assist : " + pinfo.versionName);
                    getClaimHandlerDetails(context);
                    break;

            }
            // Footer styling runs after the switch, so it applies whichever branch set the text;
            // an alpha of 0.8 draws it slightly faded.
            mTextBottomInfo.setBackgroundColor(mThemePack.mThemeColourLight);
            mTextBottomInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
            mTextBottomInfo.setTypeface(mThemePack.mTypeFace);
            mTextBottomInfo.setTextColor(mThemePack.mTextColourLight);
            mTextBottomInfo.setAlpha(0.8f);
            mTextBottomInfo.setSingleLine(false);


        }
        catch (PackageManager.NameNotFoundException e)
        {
            e.printStackTrace();
        }

    }

    /**
     * Reads claim_ref from the first row of the current login. With no row, mClaimRef keeps
     * whatever createFragment stored. The connection is closed on both paths.
     */
    private void checkLoggedIn()
    {
        Db_Connector dbCon = new Db_Connector(this);
        dbCon.open();
        Cursor cursor = dbCon.getCurrentLogin();
        if (cursor.moveToFirst())
        {
            //we are logged in
            mClaimRef = cursor.getString(cursor.getColumnIndex("claim_ref"));
            if (mClaimRef == null || mClaimRef.length() == 0)
            {
                cursor.close();

            }
            cursor.close();
            dbCon.close();

        }
        else
        {
            cursor.close();
            dbCon.close();
        }

    }

    /**
     * Queries the handler row for mClaimRef and, if one exists, builds a vertical stack of labels
     * from its handler_name, handler_mobile, handler_tele and handler_email columns, then inserts
     * the stack into the contents container. With no row, nothing is added. All labels share one
     * WRAP_CONTENT LayoutParams object and the same theme styling.
     */
    private void getClaimHandlerDetails(Context context)
    {
        Db_Connector conn = new Db_Connector(context);
        conn.open();
        Cursor cursor = conn.getClaimHandler(mClaimRef);
        LinearLayout contactLayout = new LinearLayout(context);
        contactLayout.setGravity(Gravity.LEFT);
        contactLayout.setOrientation(LinearLayout.VERTICAL);
        // The shift doubles the theme's element padding for the top and bottom of the card: a
        // padding of 8 gives 16 pixels above and 16 below, with none at the sides.
        contactLayout.setPadding(0,mThemePack.mElementPadding<<1, 0, mThemePack.mElementPadding<<1);

        if (cursor.moveToFirst())
        {
            TextView labelName = new TextView(context);
            TextView labelMobile = new TextView(context);
            TextView labelTele = new TextView(context);
            TextView labelEmail = new TextView(context);

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams
                    .WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);


            labelName.setText("Claim Handler: " +
                    cursor.getString(cursor.getColumnIndex("handler_name")));
            labelName.setBackgroundColor(mThemePack.mThemeColourLight);
            labelName.setTextColor(mThemePack.mTextColourLight);
            labelName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
            labelName.setTypeface(mThemePack.mTypeFace);
            labelName.setGravity(Gravity.LEFT);
            labelName.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding,
                    mThemePack.mElementPadding, mThemePack.mElementPadding);
            labelName.setLayoutParams(params);

            labelMobile.setBackgroundColor(mThemePack.mThemeColourLight);
            labelMobile.setTextColor(mThemePack.mTextColourLight);
            labelMobile.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
            labelMobile.setTypeface(mThemePack.mTypeFace);
            labelMobile.setGravity(Gravity.LEFT);
            labelMobile.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding,
                    mThemePack.mElementPadding, mThemePack.mElementPadding);
            labelMobile.setLayoutParams(params);
            // PHONE_NUMBERS auto-linking makes the number tappable. The mask is set before setText
            // because the text is linkified when it is assigned; the telephone and email labels
            // keep the same order.
            labelMobile.setAutoLinkMask(Linkify.PHONE_NUMBERS);


            labelMobile.setText("Mobile: " +
                    cursor.getString(cursor.getColumnIndex("handler_mobile")));

            labelTele.setBackgroundColor(mThemePack.mThemeColourLight);
            labelTele.setTextColor(mThemePack.mTextColourLight);
            labelTele.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
            labelTele.setTypeface(mThemePack.mTypeFace);
            labelTele.setGravity(Gravity.LEFT);
            labelTele.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding,
                    mThemePack.mElementPadding, mThemePack.mElementPadding);
            labelTele.setLayoutParams(params);
            labelTele.setAutoLinkMask(Linkify.PHONE_NUMBERS);

            labelEmail.setBackgroundColor(mThemePack.mThemeColourLight);
            labelEmail.setTextColor(mThemePack.mTextColourLight);
            labelEmail.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
            labelEmail.setTypeface(mThemePack.mTypeFace);
            labelEmail.setGravity(Gravity.LEFT);
            labelEmail.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding,
                    mThemePack.mElementPadding, mThemePack.mElementPadding);
            labelEmail.setLayoutParams(params);

            labelEmail.setAutoLinkMask(Linkify.EMAIL_ADDRESSES);

            labelEmail.setText("Email: " +
                    cursor.getString(cursor.getColumnIndex("handler_email")));

            labelTele.setText("Telephone: " +
                    cursor.getString(cursor.getColumnIndex("handler_tele")));

            // One package name gets three rows (name, telephone, email) and leaves out the mobile
            // label that every other package shows between name and telephone.
            if (context.getPackageName().equals("com.lanlara.b2c.thornton"))
            {
                contactLayout.addView(labelName);
                contactLayout.addView(labelTele);
                contactLayout.addView(labelEmail);

            }
            else
            {
                contactLayout.addView(labelName);
                contactLayout.addView(labelMobile);
                contactLayout.addView(labelTele);
                contactLayout.addView(labelEmail);
            }


            // Index 2 puts the card after the container's first two children, so the inflated
            // layout must already hold at least two children or addView throws
            // IndexOutOfBoundsException.
            mRootView.addView(contactLayout, 2);

        }

        // The cursor and connection are closed whether or not a handler row was found.
        cursor.close();
        conn.close();
    }

    /**
     * Saves nothing beyond the framework's own state; on recreation, onCreate rebuilds the screen
     * from the database and ThemeManager.
     */
    @Override
    public void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig)
    {
        super.onConfigurationChanged(newConfig);

    }


    @Override
    public void onPause()
    {
        super.onPause();

    }


    @Override
    public void onDestroy()
    {
        super.onDestroy();
    }


    @Override
    public void onResume()
    {
        super.onResume();

    }
}
