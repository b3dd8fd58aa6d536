/*
 * Builds the help screen. onCreateView inflates a scrolling layout and compares the running app's
 * package name against fixed sets of names. Those comparisons pick the help message, a footer of
 * label plus version name, and the text colours. Every branch but one also calls
 * getClaimHandlerDetails, which reads the handler row for the stored claim reference from the
 * local database and inserts a block of name, mobile, telephone and email rows. The callback,
 * theme and claim reference sit in static fields that createFragment fills, so that factory must
 * run before the view is built or an event arrives.
 */
package com.lanlara.b2c.Fragments.Help;

import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Fragments.Fragment_CallBack;
import com.lanlara.b2c.Fragments.Fragment_ForwardComms;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Theme.ThemePack;

/**
 * Implements Fragment_ForwardComms so the host can push events in through processNewEvent, and
 * hands itself out through getForwardComms.
 */
public class Fragment_Help extends Fragment implements Fragment_ForwardComms {
    /**
     * These static fields are shared by every instance. Each createFragment call overwrites them,
     * so the most recent call decides what any instance shows and where its events go. All three
     * are null until the first call.
     */
    private static Fragment_CallBack mCallback;
    private static String mClaimRef;
    private static ThemePack mThemePack;

    /**
     * View references captured in onCreateView. getClaimHandlerDetails reads mRootView and
     * contentsContainer, so it may only run after they are assigned.
     */
    private ScrollView mRootView;
    private TextView mTextMessage, mTextBottomInfo;
    private float mScale;
    LinearLayout contentsContainer;

    /**
     * Stores the arguments in the static fields rather than in an arguments Bundle, then returns a
     * new instance with no arguments. That instance reads the values back when its view is
     * created.
     */
    public static Fragment_Help createFragment(final Fragment_CallBack mCallBack, final ThemePack themePack, final String ClaimRef) {
        mClaimRef = ClaimRef;
        mCallback = mCallBack;
        mThemePack = themePack;
        return new Fragment_Help();
    }


    /**
     * Builds the whole screen in one pass: inflate, style the message, choose the texts by package
     * name, optionally add the handler block, then style the footer.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the host attaches the returned view. The cast requires the
        // layout's root to be a ScrollView.
        mRootView = (ScrollView) inflater.inflate(R.layout.fragment_help, container, false);
        mTextMessage = (TextView) mRootView.findViewById(R.id.txtHelpMessage);
        mTextBottomInfo = (TextView) mRootView.findViewById(R.id.txtBottomInfo);
        contentsContainer = (LinearLayout) mRootView.findViewById(R.id.contentsContainer);
        // The inflated view's context is used for resources, the package manager and the database,
        // and is passed to getClaimHandlerDetails.
        final Context context = mRootView.getContext();
        final DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Screen width in pixels relative to a 1280-pixel reference width, e.g. a 1920-pixel-wide
        // screen gives 1920 / 1280 = 1.5.
        mScale = ((float) metrics.widthPixels) / 1280.0f;
        // A transparent background lets the themed background behind the fragment show
        // through.
        mRootView.setBackgroundColor(Color.TRANSPARENT);
        mTextMessage.setBackgroundColor(Color.TRANSPARENT);
        // COMPLEX_UNIT_PX treats the theme size as raw pixels, so no density scaling is applied to
        // it here.
        mTextMessage.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
        mTextMessage.setTypeface(mThemePack.mTypeFace);
        // White is the default. The checks below overwrite it: one package name gets dark grey
        // 0xFF4F4F4F and the long list gets black. A package in neither keeps white.
        mTextMessage.setTextColor(Color.WHITE);
        if (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.admiral")) {
            mTextMessage.setTextColor(0xFF4F4F4F);
        } else if ((mRootView.getContext().getPackageName().equals("com.lanlara.b2c.nfum")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.nfumrms")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.revival")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.lv")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.landg")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.qasssassist")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.lucas")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.iss")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.mclarens")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.mclarensus")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.assistus")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.barrow")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.southlakes")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.ixiassist")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.clicsassist")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.crawford")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.claimtechnology"))) {
            mTextMessage.setTextColor(Color.BLACK);

        }
        // Lets the message wrap onto as many lines as it needs.
        mTextMessage.setSingleLine(false);
        // getPackageInfo throws NameNotFoundException, which is why it sits in this try. If it
        // throws, the switch and all footer styling are skipped, and the view is returned with
        // whatever text the layout itself holds.
        try {
            // Looks up the app's own package only to read versionName for the footer. Flags 0 asks
            // for no extra data.
            final PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            // The string switch on the package name picks the message source and the footer label.
            // Each branch builds the footer as its label followed by pInfo.versionName.
            switch (mRootView.getContext().getPackageName()) {
                case "com.lanlara.b2c":
                    // Unlike most branches, this one sets a literal message instead of the
                    // R.string.help resource.
                    mTextMessage.setText("If you wish to get in touch, please use the Live Assist button. You can also contact your claims handler directly using the following information.");
                    mTextBottomInfo.setText("Eviid Assist : " + pInfo.versionName);
                    // Called after the message is set. The handler block goes into
                    // contentsContainer, which already exists because the layout was inflated
                    // above.
                    getClaimHandlerDetails(context);
                    break;
                case "com.lanlara.b2c.crawford":
                    mTextMessage.setText(R.string.help);
                    mTextBottomInfo.setText("Crawford Live : " + pInfo.versionName);
                    getClaimHandlerDetails(context);
                    break;
                case "com.lanlara.b2c.assistus":
                    mTextMessage.setText(R.string.help);
                    mTextBottomInfo.setText("Assist US : " + pInfo.versionName);
                    getClaimHandlerDetails(context);
                    break;
                case "com.lanlara.b2c.lv":
                    // A literal two-paragraph message: the "\n\n" leaves a blank line before the
                    // closing sentence about contacting the handler.
                    mTextMessage.setText("Thank you for using LV= assist. Please check your claim details by pressing the your details button. Once you have done this you can take videos and photographs of the damaged areas. Use the photo button or video button to do this. When you are happy that you have provided enough evidence for your claim hit the send button. This will take you to a media library where you can review your photos and videos. When you are happy, you can press and hold the submit button at the top right to submit your claim.\n\n " +

                            "You can also contact your claims handler directly using the following information.");
                    mTextBottomInfo.setText("LV= Assist : " + pInfo.versionName);
                    getClaimHandlerDetails(context);
                    break;
                case "com.lanlara.b2c.admiral":
                    mTextMessage.setText(R.string.help);
                    // The two leading line breaks push this footer down by two blank lines.
                    mTextBottomInfo.setText("\n\nAdmiral Home : " + pInfo.versionName);
                    getClaimHandlerDetails(context);
                    break;
                case "com.lanlara.b2c.revival":
                    mTextMessage.setText(R.string.help);
                    mTextBottomInfo.setText("Revival : " + pInfo.versionName);
                    getClaimHandlerDetails(context);
                    break;

                // This is the only branch that adds no handler block.
                case "com.lanlara.b2c.landg":
                    // This is also the only branch that linkifies the message. The mask is set
                    // before setText because TextView applies autoLink when text is assigned.
                    mTextMessage.setAutoLinkMask(Linkify.ALL);
                    mTextMessage.setText(R.string.help);
                    mTextBottomInfo.setText("SmartClaim Live : " + pInfo.versionName);
                    break;

                case "com.lanlara.b2c.qasssassist":
                    mTextMessage.setText(R.string.help);
                    mTextBottomInfo.setText("QASSS Assist : " + pInfo.versionName);
                    getClaimHandlerDetails(context);
                    break;

                case "com.lanlara.b2c.mclarens":
                    mTextMessage.setText(R.string.help);
                    mTextBottomInfo.setText("Mclarens : " + pInfo.versionName);
                    getClaimHandlerDetails(context);
                    break;
                case "com.lanlara.b2c.mclarensus":
                    mTextMessage.setText(R.string.help);
                    mTextBottomInfo.setText("Mclarens : " + pInfo.versionName);
                    getClaimHandlerDetails(context);
                    break;
                case "com.lanlara.b2c.ixiassist":
                    mTextMessage.setText(R.string.help);
                    mTextBottomInfo.setText("IXI Smart Assistance : " + pInfo.versionName);
                    getClaimHandlerDetails(context);
                    break;
                case "com.lanlara.b2c.clicsassist":
                    mTextMessage.setText(R.string.help);
                    mTextBottomInfo.setText("Clic Smart : " + pInfo.versionName);
                    getClaimHandlerDetails(context);
                    break;

                case "com.lanlara.b2c.barrow":
                    mTextMessage.setText(R.string.help);
                    mTextBottomInfo.setText("Eviid Barrow Customer : " + pInfo.versionName);
                    getClaimHandlerDetails(context);
                    break;

                case "com.lanlara.b2c.southlakes":
                    mTextMessage.setText(R.string.help);
                    mTextBottomInfo.setText("SouthLakes Assist : " + pInfo.versionName);
                    getClaimHandlerDetails(context);
                    break;

                case "com.lanlara.b2c.nfumrms":
                    mTextMessage.setText(R.string.help);
                    mTextBottomInfo.setText("RISK : " + pInfo.versionName);
                    getClaimHandlerDetails(context);
                    break;

                case "com.lanlara.b2c.claimtechnology":
                    mTextMessage.setText(R.string.help);
                    mTextBottomInfo.setText("Claim Technology Assist : " + pInfo.versionName);
                    getClaimHandlerDetails(context);
                    break;

                // Three package names fall through to one shared branch with the same message and
                // footer.
                case "com.lanlara.b2c.charlestaylor":
                case "com.lanlara.b2c.charlestaylorASIA":
                case "com.lanlara.b2c.charlestaylorAmeria":
                    mTextMessage.setText(R.string.help);
                    mTextBottomInfo.setText("Charles Taylor Connect : " + pInfo.versionName);
                    getClaimHandlerDetails(context);
                    break;

                // Any package name not listed above gets the generic help string, a default footer
                // label and the handler block.
                default:
                    mTextMessage.setText(R.string.help);
                    mTextBottomInfo.setText("Eviid Assist : " + pInfo.versionName);
                    getClaimHandlerDetails(context);
                    break;
            }
            // The footer is styled like the message: transparent background, theme font and pixel
            // size, white by default.
            mTextBottomInfo.setBackgroundColor(Color.TRANSPARENT);
            mTextBottomInfo.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
            mTextBottomInfo.setTypeface(mThemePack.mTypeFace);
            mTextBottomInfo.setTextColor(Color.WHITE);
            // Two package names get dark grey here. The message colour check above gives grey to
            // only one of them, so the footer and message colours can differ for the other.
            if(mRootView.getContext().getPackageName().equals("com.lanlara.b2c.admiral")) {
                mTextBottomInfo.setTextColor(0xFF4F4F4F); //TextColor
            }else if(mRootView.getContext().getPackageName().equals("com.lanlara.b2c.nationwide")) {
                mTextBottomInfo.setTextColor(0xFF4F4F4F); //TextColor
            }
            else if((mRootView.getContext().getPackageName().equals("com.lanlara.b2c.nfum")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.revival")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.lv")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.landg")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.qasssassist")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.lucas")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.iss")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.mclarens")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.mclarensus")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.crawford")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.ixiassist")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.clicsassist")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.assistus")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.barrow")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.southlakes")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.nfumrms")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.claimtechnology"))){
                mTextBottomInfo.setTextColor(Color.BLACK);
            }
            // Draws the footer at 80% opacity so it reads as secondary to the message.
            mTextBottomInfo.setAlpha(0.8f);
            // Lets the footer wrap, which the two-newline prefix in one branch relies on.
            mTextBottomInfo.setSingleLine(false);
        } catch (PackageManager.NameNotFoundException e) {
            // The failure is only printed. The fragment still returns its view with the footer
            // unstyled.
            e.printStackTrace();
        }

        // Returned to the framework, which attaches it to the container.
        return mRootView;
    }

    /**
     * Queries the handler for mClaimRef, builds a vertical block of four styled TextViews from the
     * first result row, and inserts it into contentsContainer. The database connection and cursor
     * are opened and closed within this call.
     */
    private void getClaimHandlerDetails(Context context) {
        // A new connection per call. It is closed at the end of this method whether or not a row
        // was found.
        Db_Connector mDb_connector = new Db_Connector(context);
        mDb_connector.open();

        // The cursor may hold several rows for the claim reference, but only the first is read.
        Cursor clainData = mDb_connector.getClaimHandler(mClaimRef);
        // A centred vertical container that stacks the four rows.
        LinearLayout ll = new LinearLayout(context);
        ll.setGravity(Gravity.CENTER);
        ll.setOrientation(LinearLayout.VERTICAL);

        // Shifting left by one doubles the theme padding. A padding of 8 px gives 16 px above and
        // below the block, with none at the sides.
        ll.setPadding(0, mThemePack.mElementPadding << 1, 0, mThemePack.mElementPadding << 1);

        // moveToFirst returns false when the query found no rows. In that case nothing is added,
        // but the cursor and connection are still closed below.
        if (clainData.moveToFirst()) {
            TextView txtName = new TextView(context);
            TextView txtMobile = new TextView(context);
            TextView txtTelephone = new TextView(context);
            TextView txtEmail = new TextView(context);

            // One LayoutParams object is shared by all four rows. Each row wraps its content in
            // both directions.
            LinearLayout.LayoutParams mLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // The English label is set first. The branches below replace it for three package
            // names.
            txtName.setText("Claim Handler: " + clainData.getString(clainData.getColumnIndex("handler_name")));
            // Two package names get a French label, and two others their own wording. Each branch
            // overwrites the text set just above.
            if(mRootView.getContext().getPackageName().equals("com.lanlara.b2c.ixiassist") || mRootView.getContext().getPackageName().equals("com.lanlara.b2c.clicsassist")) {
                txtName.setText("Nom : " + clainData.getString(clainData.getColumnIndex("handler_name")));
            }else if(mRootView.getContext().getPackageName().equals("com.lanlara.b2c.southlakes")) {
                txtName.setText("Name: " + clainData.getString(clainData.getColumnIndex("handler_name")));
            }
            else if(mRootView.getContext().getPackageName().equals("com.lanlara.b2c.nfumrms")) {
                txtName.setText("Risk Management Consultant: " + clainData.getString(clainData.getColumnIndex("handler_name")));
            }
            txtName.setBackgroundColor(Color.TRANSPARENT);
            // Same colour scheme as the message: white by default, dark grey for one package,
            // black for the listed ones.
            txtName.setTextColor(Color.WHITE);
            if(mRootView.getContext().getPackageName().equals("com.lanlara.b2c.admiral")) {
                txtName.setTextColor(0xFF4F4F4F); //TextColor
            } else if((mRootView.getContext().getPackageName().equals("com.lanlara.b2c.nfum")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.revival")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.lv")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.landg")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.qasssassist")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.lucas")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.iss")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.mclarens")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.mclarensus")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.crawford")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.assistus")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.ixiassist")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.clicsassist"))|| (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.barrow"))|| (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.southlakes")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.nfumrms")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.claimtechnology"))){
                txtName.setTextColor(Color.BLACK);
            }
            // Theme font and pixel size, matching the message and footer.
            txtName.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
            txtName.setTypeface(mThemePack.mTypeFace);
            txtName.setGravity(Gravity.CENTER);
            // Equal theme padding on all four sides spaces the rows apart inside the block.
            txtName.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);

            txtName.setLayoutParams(mLayoutParams);

            //txtMobile
            txtMobile.setBackgroundColor(Color.TRANSPARENT);
            // Same colour rules as the name row.
            txtMobile.setTextColor(Color.WHITE);
            if(mRootView.getContext().getPackageName().equals("com.lanlara.b2c.admiral")) {
                txtMobile.setTextColor(0xFF4F4F4F); //TextColor
            }

            else if((mRootView.getContext().getPackageName().equals("com.lanlara.b2c.nfum")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.nfumrms")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.revival")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.lv")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.landg")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.qasssassist")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.lucas")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.iss")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.mclarens")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.mclarensus")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.assistus")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.ixiassist")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.clicsassist"))|| (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.barrow"))|| (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.southlakes")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.crawford")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.claimtechnology"))){
                txtMobile.setTextColor(Color.BLACK);
            }
            txtMobile.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
            txtMobile.setTypeface(mThemePack.mTypeFace);

            txtMobile.setGravity(Gravity.CENTER);
            txtMobile.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);

            txtMobile.setLayoutParams(mLayoutParams);
            // The phone-number mask is set before the text below, so the number becomes tappable
            // when the text is assigned.
            txtMobile.setAutoLinkMask(Linkify.PHONE_NUMBERS);

            // The mobile label is French for two package names and English otherwise.
            if(mRootView.getContext().getPackageName().equals("com.lanlara.b2c.ixiassist") || mRootView.getContext().getPackageName().equals("com.lanlara.b2c.clicsassist")) {
                txtMobile.setText("Portable : " + clainData.getString(clainData.getColumnIndex("handler_mobile")));
            }
            else{
                txtMobile.setText("Mobile: " + clainData.getString(clainData.getColumnIndex("handler_mobile")));
            }

            //txtTelephone
            txtTelephone.setBackgroundColor(Color.TRANSPARENT);
            // Unlike the other rows, the telephone row also gives dark grey to the second package
            // name that the footer colours grey.
            txtTelephone.setTextColor(Color.WHITE);
            if(mRootView.getContext().getPackageName().equals("com.lanlara.b2c.admiral")) {
                txtTelephone.setTextColor(0xFF4F4F4F); //TextColor
            }else if(mRootView.getContext().getPackageName().equals("com.lanlara.b2c.nationwide")) {
                txtTelephone.setTextColor(0xFF4F4F4F); //TextColor
            }
            else if((mRootView.getContext().getPackageName().equals("com.lanlara.b2c.nfum")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.nfumrms")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.revival")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.lv")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.landg")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.qasssassist")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.lucas")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.iss")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.mclarens")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.mclarensus")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.assistus")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.barrow")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.southlakes")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.ixiassist")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.clicsassist")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.crawford")) || (mRootView.getContext().getPackageName().equals("com.lanlara.b2c.claimtechnology"))){
                txtTelephone.setTextColor(Color.BLACK);
            }
            txtTelephone.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
            txtTelephone.setTypeface(mThemePack.mTypeFace);

            txtTelephone.setGravity(Gravity.CENTER);
            txtTelephone.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);

            txtTelephone.setLayoutParams(mLayoutParams);
            // The mask is set here, but the telephone text is only assigned in the email branch
            // further down. Because that assignment still comes after this call, the number is
            // linkified.
            txtTelephone.setAutoLinkMask(Linkify.PHONE_NUMBERS);


            //txtEmail
            txtEmail.setBackgroundColor(Color.TRANSPARENT);
            // Same colour rules as the mobile row.
            txtEmail.setTextColor(Color.WHITE);
            if(mRootView.getContext().getPackageName().equals("com.lanlara.b2c.admiral")) {
                txtEmail.setTextColor(0xFF4F4F4F); //TextColor
            }else if(mRootView.getContext().getPackageName().equals("com.lanlara.b2c.nfum") || mRootView.getContext().getPackageName().equals("com.lanlara.b2c.nfumrms") || mRootView.getContext().getPackageName().equals("com.lanlara.b2c.revival") || mRootView.getContext().getPackageName().equals("com.lanlara.b2c.lv") || mRootView.getContext().getPackageName().equals("com.lanlara.b2c.landg") || mRootView.getContext().getPackageName().equals("com.lanlara.b2c.qasssassist") || mRootView.getContext().getPackageName().equals("com.lanlara.b2c.lucas") || mRootView.getContext().getPackageName().equals("com.lanlara.b2c.iss") || mRootView.getContext().getPackageName().equals("com.lanlara.b2c.mclarens") || mRootView.getContext().getPackageName().equals("com.lanlara.b2c.mclarensus") || mRootView.getContext().getPackageName().equals("com.lanlara.b2c.assistus") || mRootView.getContext().getPackageName().equals("com.lanlara.b2c.barrow") || mRootView.getContext().getPackageName().equals("com.lanlara.b2c.southlakes") || mRootView.getContext().getPackageName().equals("com.lanlara.b2c.ixiassist") || mRootView.getContext().getPackageName().equals("com.lanlara.b2c.clicsassist") || mRootView.getContext().getPackageName().equals("com.lanlara.b2c.crawford") || mRootView.getContext().getPackageName().equals("com.lanlara.b2c.claimtechnology")){
                txtEmail.setTextColor(Color.BLACK);
            }
            txtEmail.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
            txtEmail.setTypeface(mThemePack.mTypeFace);
            txtEmail.setGravity(Gravity.CENTER);
            txtEmail.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);
            txtEmail.setLayoutParams(mLayoutParams);
            // The email mask turns the address into a mail link. It must precede the setText calls
            // below.
            txtEmail.setAutoLinkMask(Linkify.EMAIL_ADDRESSES);
            // Email and telephone texts are set together in one branch: French labels for two
            // package names, English for all others.
            if(mRootView.getContext().getPackageName().equals("com.lanlara.b2c.ixiassist") || mRootView.getContext().getPackageName().equals("com.lanlara.b2c.clicsassist")) {
                txtEmail.setText("email : " + clainData.getString(clainData.getColumnIndex("handler_email")));
                txtTelephone.setText("Téléphone : " + clainData.getString(clainData.getColumnIndex("handler_tele")));
            }
            else{
                txtEmail.setText("Email: " + clainData.getString(clainData.getColumnIndex("handler_email")));
                txtTelephone.setText("Telephone: " + clainData.getString(clainData.getColumnIndex("handler_tele")));
            }



            // The rows are added in display order: name, mobile, telephone, email.
            ll.addView(txtName);
            ll.addView(txtMobile);
            ll.addView(txtTelephone);
            ll.addView(txtEmail);

            // Inserted at index 1, right after the container's first child. The container must
            // already hold at least one child, or addView throws IndexOutOfBoundsException.
            this.contentsContainer.addView(ll, 1);
        }
        // Both the cursor and the connection are closed here, after the row has been read and
        // whether or not a row was found.
        clainData.close();
        mDb_connector.close();
    }

    /**
     * Adds nothing to outState, so the claim reference, theme and callback are not saved with the
     * fragment's state.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Defers to the superclass only. Nothing on this screen is rebuilt for the new configuration.
     */
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    /**
     * Defers to the superclass only. The pause, destroy and resume overrides below do the same.
     */
    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Ignores which event arrived and always asks the callback to switch back from the help
     * screen. mCallback must already have been set by createFragment, or this call throws
     * NullPointerException.
     */
    @Override
    public void processNewEvent(EVENT event) {
        mCallback.processNewEvent(Fragment_CallBack.EVENT.SWITCH_FRAGMENT_HELP_BACK);
    }

    /**
     * Returns this instance as the receiver for events the host forwards.
     */
    public Fragment_ForwardComms getForwardComms() {
        return this;
    }


}
