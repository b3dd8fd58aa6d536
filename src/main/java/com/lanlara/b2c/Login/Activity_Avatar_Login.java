/*
 * Presents a login screen that takes a claim reference and PIN, styles it for a brand chosen from
 * the package name, and logs in through Login_Connector. When there is no connection, it checks
 * the entry against credentials saved in SecurePreferences instead. onCreate builds the views and
 * the server settings dialog through initialiseViews and requests runtime permissions. It then
 * either logs in at once from deep-link extras or offers a biometric login. A login attempt runs a
 * chain of runnables: server success, then an optional terms dialog, then an optional biometric
 * enrolment prompt, then a local login record, saved preferences and the next activity. mPrefs is
 * the shared state that decides the offline and biometric paths.
 */
package com.lanlara.b2c.Login;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.database.Cursor;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.util.Linkify;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.BounceInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.lanlara.b2c.Activity_B2C;
import com.lanlara.b2c.Database.Db_Connector;
import com.lanlara.b2c.Fragments.Car.Activity_CarPicker;
import com.lanlara.b2c.Login.DataManager.Login_Connector;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Security.SecurePreferences;
import com.lanlara.b2c.Security.Sha1Hash;
import com.lanlara.b2c.Theme.ThemeManager;
import com.lanlara.b2c.Theme.ThemePack;
import com.lanlara.b2c.Widgets.SVGButton;
import com.lanlara.b2c.Widgets.SVGButton.MENU_BUTTON_COMMANDS;
import com.lanlara.b2c.Widgets.StaticPopups;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Most fields are reassigned each time initialiseViews runs, on creation and on every
 * configuration change. Listeners and runnables therefore always reach the most recently built
 * views through these fields, not through captured copies.
 */
public class Activity_Avatar_Login extends FragmentActivity
{
	/**
	 * Written into vProtocol first, then overwritten straight away in setupAdvancedView by "https"
	 * or "http", depending on the secure checkbox.
	 */
	private static final String DEFAULT_PROTOCOL = "http";

	/**
	 * Busy text in the login spinner; the two French-language brands replace it with their own
	 * message in onShow.
	 */
	private static final String loginMessage = "Logging In..";

	/**
	 * Placed between the login date and the fixed suffix "Success!" before SHA-1 hashing in
	 * insertNewLoginRecord. Changing it changes every login_auth value written afterwards.
	 */
	public static final String HASH_SALT = "HASH_SALT_PLACEHOLDER";

	/**
	 * mPrefs key that is set true when the enrolment prompt's "Do not ask again" button is pressed
	 * or the settings checkbox is cleared. While it is true, tryLogin never offers enrolment.
	 */
	public static final String USER_DISABLED_BIOMETRIC_PROMPT = "user_disabled_biometric_prompt";
	/**
	 * mPrefs key that becomes true after a successful enrolment prompt. It becomes false when
	 * biometrics are disabled from settings, or when the server rejects a login that matched the
	 * stored credentials.
	 */
	public static final String USER_ENABLED_BIOMETRICS = "user_enabled_biometrics";
	/**
	 * Boolean intent extra; when it is true, onCreate does not open the biometric login prompt
	 * automatically.
	 */
	public static final String EXTRA_RETURNING_FROM_APP = "returning_from_app";

	private static final boolean DROP_DB_ON_LAUNCH = false;

	/**
	 * Both are rebuilt in initialiseViews after mLandscape and mScale are known. mThemePack
	 * supplies the sizes, fonts, colours and animation values used by nearly every view, dialog
	 * and listener here, so it must be set before initSettingsDialog runs.
	 */
	private ThemeManager          mThemeManager;
	private ThemePack             mThemePack;

	private ConstraintLayout      mMainLayout;
	private LinearLayout          mLogoLayout, mWoman_logo_container;

	/**
	 * Login button built by generateLoginSVG; its click handler validates the fields and starts
	 * tryLogin.
	 */
	private SVGButton mLoginSVGButton;
	private FrameLayout           vLoginStartFrame;
	/**
	 * vProtocol holds "http" or "https" as set by the secure checkbox, and vAddress holds the rest
	 * of the server address. On login they are joined with "://" to form the server address.
	 */
	private TextView              mSettingsDialog_textTitle, vAdvancedTitle, vProtocol, vMiddleBit;
	private EditText 			  vAddress;

	/**
	 * Field views looked up again from the freshly inflated layout each time initialiseViews runs.
	 */
	private TextView              vVersionNo, vReference_Label, vClaimPin_Label, vFeatureMessages, vFeatureStatus;
	private EditText              vReference, vClaimPin;
	private Activity              mActivity;
	/**
	 * Settings dialog containing the server address fields and the biometric controls; it is
	 * created in initSettingsDialog and opened by the cog button.
	 */
	private Dialog                mDialogSettings;

	private View                  vAdvancedLayout, vThemeSettingsLayout;
	/**
	 * Row holding the "show biometric prompt" checkbox; updateBiometricsUI shows it only while
	 * biometrics are allowed and available but not yet enabled.
	 */
	private View                  mBiometricPromptSettings;
	private CheckBox              mCheckShowBiometricPrompt;
	private CheckBox              mCheckBoxSecure;
	/**
	 * Button in the settings dialog that asks for a biometric confirmation before turning
	 * biometric login off.
	 */
	private Button                mDisableBiometricsButton;
	private ImageView             mFingerprintButton;
	/**
	 * updateBiometricsUI attaches this watcher and the click listener together when biometric
	 * login is fully set up, and removes both otherwise.
	 */
	private TextWatcher           mReferenceBiometricTextWatcher;
	private View.OnClickListener  mFingerprintClickListener;

	/**
	 * Brand selected in initialiseViews from the application package name; it drives colours,
	 * label texts and some login rules.
	 */
	private ThemeManager.PRESET_BRAND mPresetAppBrand;

	private SVGButton mSVGSettingsButton, mSVGCloseSettings;
	private FrameLayout           mAIWoman;

	Context mContext;

	/**
	 * Ratio of the longer screen side to 1280. For example, 1920 × 1080 gives 1920 / 1280 = 1.5,
	 * and the login button is then 120 × 1.5 = 180 px.
	 */
	private float                 mScale;

	/**
	 * mAllPermissionsAccepted gates the login button, which does nothing while it is false.
	 * mLandscape is true when the display is wider than it is tall.
	 */
	private boolean               mAllPermissionsAccepted, mLandscape;

	/**
	 * Request code passed to ActivityCompat.requestPermissions and matched in
	 * onRequestPermissionsResult.
	 */
	private final int REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS = 124;

	/**
	 * Set true only by the login button. It is cleared by loginSuccess, loginFail, noConnection
	 * and onPause. While it is true, a further tap only shows "Please wait..".
	 */
	private boolean               bAttemptingLogin;
	/**
	 * One mask used both for every canAuthenticate check and for every prompt, so the availability
	 * test always matches what the prompts accept. Strong or weak biometrics both qualify.
	 */
	public static final int ALLOWED_AUTHENTICATORS =
			BiometricManager.Authenticators.BIOMETRIC_STRONG | BiometricManager.Authenticators.BIOMETRIC_WEAK;

	/**
	 * Encrypted preference store holding the claim reference, pin hash, deep-link hash and date,
	 * server address, SDK credentials, auth GUID and biometric flags.
	 */
	SecurePreferences mPrefs;

	private String mServerUrl;
	/**
	 * Claim reference saved by the last successful login, read from mPrefs in initialiseViews and
	 * onResume. tryLogin compares it with the entered reference to decide whether to show the
	 * terms dialog, and the text watcher uses it to decide whether to show the fingerprint button.
	 */
	private String mPreviousClaimRef;

	/**
	 * Starts Activity_B2C without finishing this activity, so the login screen stays underneath it
	 * on the back stack.
	 */
	private void launchMainApp() {
		Intent mainApp = new Intent(this, Activity_B2C.class);
		mActivity.startActivity(mainApp);
	}

	/**
	 * Only the request made by requestPermissions is handled here; any other request code goes to
	 * the superclass.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String permissions[], @NonNull int[] grantResults)
	{
		switch (requestCode) {
		case REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS:
		{
			// Every tracked permission starts as granted, so one that was left out of the request
			// counts as granted. A permission is left out because it was already held, or, for
			// coarse location, because it is never asked for. Results then overwrite these
			// defaults. For example, if only CAMERA was requested and denied, CAMERA maps to
			// PERMISSION_DENIED and the check fails.
			Map<String, Integer> perms = new HashMap<String, Integer>();
			// Initial
                perms.put(Manifest.permission.ACCESS_FINE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.ACCESS_COARSE_LOCATION, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.CAMERA, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.RECORD_AUDIO, PackageManager.PERMISSION_GRANTED);
                perms.put(Manifest.permission.WRITE_EXTERNAL_STORAGE, PackageManager.PERMISSION_GRANTED);

				// Fill with results
				for (int i = 0; i < permissions.length; i++)
					perms.put(permissions[i], grantResults[i]);
				// Check that every permission was granted
				if (perms.get(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
						&& perms.get(Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
						&& perms.get(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
						&& perms.get(Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
						&& perms.get(Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
					// All Permissions Granted
					mAllPermissionsAccepted = true;

				} else {
					// Permission Denied
					Toast.makeText(this, "Some Permission is Denied", Toast.LENGTH_SHORT)
							.show();
					// requestPermissions runs only from onCreate, so after a denial the login
					// button stays inert for the rest of this activity instance.
					mAllPermissionsAccepted = false;
				}
			}
			break;
			default:
				super.onRequestPermissionsResult(requestCode, permissions, grantResults);
			}
	}

	/**
	 * Collects the tracked permissions that are not yet held and asks for them in a single
	 * request; the answer arrives in onRequestPermissionsResult.
	 */
	public void requestPermissions()
	{
		List<String> permissionsNeeded = new ArrayList<String>();

		final List<String> permissionsList = new ArrayList<String>();
		if (!addPermission(permissionsList, Manifest.permission.ACCESS_FINE_LOCATION))
			permissionsNeeded.add("GPS");
		if (!addPermission(permissionsList, Manifest.permission.CAMERA))
			permissionsNeeded.add("Camera");
		if (!addPermission(permissionsList, Manifest.permission.RECORD_AUDIO))
			permissionsNeeded.add("Audio");
        if (!addPermission(permissionsList, Manifest.permission.WRITE_EXTERNAL_STORAGE))
            permissionsNeeded.add("Write/Read external storage");
		// When nothing is missing, no dialog or callback happens, so the flag is set here
		// directly.
		if (permissionsList.size() > 0) {
			// Need Permissions
			ActivityCompat.requestPermissions(Activity_Avatar_Login.this, permissionsList.toArray(new String[permissionsList.size()]),
					REQUEST_CODE_ASK_MULTIPLE_PERMISSIONS);
		}
		else
			mAllPermissionsAccepted = true;
	}
	
	/**
	 * mPrefs must exist before initialiseViews, because the view setup reads the stored claim
	 * reference and server address. The views must exist before the deep-link block, because it
	 * writes into vReference and vAddress.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

	    // Keeps the screen on and keeps the soft keyboard hidden when the activity opens.
	    getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	    getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
	    mActivity  = this;
	    mContext   = Activity_Avatar_Login.this;
		mPrefs = new SecurePreferences(mContext);

		// Setup theme, layouts etc.
	    initialiseViews();
	    requestPermissions();

	    Intent launchingIntent = getIntent();
	    if (launchingIntent != null) {
			// All four deep-link extras must be present. If any one is null, the launch is treated
			// as normal and may show the biometric prompt instead.
			String compClaimRef = launchingIntent.getStringExtra("DeepLinkActivity.EXTRA_CLAIM_REF");
			String compFullHash = launchingIntent.getStringExtra("DeepLinkActivity.EXTRA_FULL_HASH");
			String compServerAddress = launchingIntent.getStringExtra("DeepLinkActivity.EXTRA_SERVER_ADDRESS");
			String compDeeplinkDate = launchingIntent.getStringExtra("DeepLinkActivity.EXTRA_DATE");

			if (compClaimRef != null && compFullHash != null && compServerAddress != null && compDeeplinkDate != null) {
				vReference.setText(compClaimRef);
				vAddress.setText(compServerAddress);
				// Deep-link login passes no pin hash, only the full hash and date. The server
				// address is the deeplink_scheme string resource plus "://" plus the supplied
				// address.
				tryLogin(compClaimRef, null,
						compFullHash, getString(R.string.deeplink_scheme) + "://" + compServerAddress,
						compDeeplinkDate);
			} else {
				// The automatic biometric prompt appears only on a launch without the
				// returning-from-app flag, and only when biometricsFullyEnabled confirms that
				// usable stored credentials exist.
				boolean returningFromApp = launchingIntent.getBooleanExtra(EXTRA_RETURNING_FROM_APP, false);
				if (!returningFromApp && biometricsFullyEnabled()) {
					showBiometricLoginPrompt();
				}
			}
		}
	}
	
	/**
	 * Locks the screen to portrait and rebuilds every view and the settings dialog. Anything typed
	 * is lost: the reference field is reset to the stored claim reference and the PIN field starts
	 * empty.
	 */
	@Override
	public void onConfigurationChanged(Configuration newConfig)
	{
		super.onConfigurationChanged(newConfig);
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		initialiseViews();
	}

	/**
	 * Rebuilds the whole screen. It picks the brand and scale, creates the theme, inflates the
	 * layout, creates the settings dialog, then styles the fields, adds the buttons and the logo,
	 * and starts the entrance animation.
	 */
	private void initialiseViews()
	{
	    DisplayMetrics dMetrics = getResources().getDisplayMetrics();
		// Despite the variable's name, this is the longer side of the display, whatever the
		// orientation.
		float fScreenWidth = dMetrics.widthPixels > dMetrics.heightPixels ? dMetrics.widthPixels : dMetrics.heightPixels;
		if (dMetrics.widthPixels > dMetrics.heightPixels)
	        mLandscape = true;
	    else
	        mLandscape = false;
		
	    // Every scaled size here derives from this ratio; a 2560-pixel long side gives 2.0.
	    mScale = fScreenWidth / 1280.0f;
	    mPresetAppBrand     = ThemeManager.PRESET_BRAND.BRAND_LANLARA;
		// Maps the package name to a brand. A package not listed keeps the default assigned just
		// above. Several packages can share one brand.
		switch (getPackageName()) {
			case "com.lanlara.b2c.mclarens":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_MCLARENS;
				break;
			case "com.lanlara.b2c.mclarensus":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_MCLARENSUS;
				break;
			case "com.lanlara.b2c.iss":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_ISS;
				break;
			case "com.lanlara.b2c.lucas":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_LUCAS;
				break;
			case "com.lanlara.b2c.turien":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_TURIEN;
				break;
			case "com.lanlara.b2c.crawford":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_CRAWFORDS;
				break;
			case "com.lanlara.b2c.daviesireland":
            case "com.lanlara.b2c.davies":
			case "com.lanlara.b2c.daviesusassist":
                mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_DAVIES;
                break;
			case "com.lanlara.b2c.revival":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_REVIVAL;
				break;
			case "com.lanlara.b2c.bevalued":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_BEVALUED;
				break;
			case "com.lanlara.b2c.ixiassist":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_IXIASSIST;
				break;
			case "com.lanlara.b2c.qasssassist":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_QASSSASSIST;
				break;
			case "com.lanlara.b2c.assistus":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_ASSISTUS;
				break;
			case "com.lanlara.b2c.eviidassistlite":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_EVIIDASSISTLITE;
				break;
			case "com.lanlara.b2c.admiral":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_ADMIRALHOME;
				break;
			case "com.lanlara.b2c.nfumrms":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_NFUMRMS;
				break;
			case "com.lanlara.b2c.landg":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_LANDG;
				break;
			case "com.lanlara.b2c.charlestaylor":
			case "com.lanlara.b2c.charlestaylorAMERIA":
			case "com.lanlara.b2c.charlestaylorASIA":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_CHARLESTAYLOR;
				break;
			case "com.lanlara.b2c.sedgwick":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_SEDGWICK;
				break;
			case "com.lanlara.b2c.broadspire":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_BROADSPIRE;
				break;
			case "com.lanlara.b2c.crawfordnl":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_CRAWFORDNL;
				break;
			case "com.lanlara.b2c.southlakes":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_SOUTHLAKES;
				break;
			case "com.lanlara.b2c.claimtechnology":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_CLAIMTECHNOLOGY;
				break;
			case "com.lanlara.b2c.crawfordiq":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_CRAWFORDS_IQ;
				break;
			case "com.lanlara.b2c.overark":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_OVERARK;
				break;
			case "com.lanlara.b2c.clicsassist":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_CLICSASSIST;
				break;
			case "com.lanlara.b2c.fleet":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_FLEET;
				break;
			case "com.lanlara.b2c.lv":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_LV;
				break;
			case "com.lanlara.b2c.barrow":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_BARROW;
				break;
			case "com.lanlara.b2c.nfum":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_NFUM;
				break;
			case "com.lanlara.b2c.imperial":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_IMPERIAL;
				break;
			case "com.lanlara.b2c":
				mPresetAppBrand = ThemeManager.PRESET_BRAND.BRAND_LANLARA;
				break;
		}
		
		// Must run after mLandscape and mScale are set, because ThemeManager is constructed from
		// both.
		mThemeManager = new ThemeManager(mContext, mLandscape, mScale);
		mThemePack    = mThemeManager.getCurrentThemePack();

		// Set Layout View
		setContentView(R.layout.activity_login);

		// Init Settings Dialog
		initSettingsDialog();

		// Listed brands get a fixed background colour, and every other brand uses the theme's
		// background resource. Only the first matching branch applies.
		mMainLayout = (ConstraintLayout)this.findViewById(R.id.main_layout);
        // Choose the background
	    if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_ADMIRALHOME)
            mMainLayout.setBackgroundColor(0xfff0f0eb);
        else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_OVERARK)
			mMainLayout.setBackgroundColor(0xffda291c);
        else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_NFUM)
            mMainLayout.setBackgroundColor(0xffffcb05);
        else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_NFUMRMS)
            mMainLayout.setBackgroundColor(0xffffcb05);
        else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_LANDG)
            mMainLayout.setBackgroundColor(0xffffffff);
        else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_REVIVAL)
            mMainLayout.setBackgroundColor(0xffffffff);
        else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CRAWFORDS)
            mMainLayout.setBackgroundColor(0xffffffff);
        else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_EVIIDASSISTLITE)
            mMainLayout.setBackgroundColor(0xff7cc5ac);
        else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_ASSISTUS)
            mMainLayout.setBackgroundColor(0xffffffff);
        else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_BARROW)
			mMainLayout.setBackgroundColor(0xffffffff);
        else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_SOUTHLAKES)
			mMainLayout.setBackgroundColor(0xffffffff);
        else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_IXIASSIST)
			mMainLayout.setBackgroundColor(0xffffffff);
        else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CLICSASSIST)
			mMainLayout.setBackgroundColor(0xffffffff);
        else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CLAIMTECHNOLOGY)
			mMainLayout.setBackgroundColor(0xffffffff);
        else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_TURIEN)
			mMainLayout.setBackgroundColor(0xff5b9ad5);
        else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_BEVALUED)
			mMainLayout.setBackgroundColor(0xff660085);
        else
        	mMainLayout.setBackgroundResource(mThemeManager.getCurrentBackgroundResourceID());

		// Horizontal padding is twice the element margin (<< 1) and vertical padding is one
		// margin; a margin of 10 gives 20, 10, 20, 10.
		LinearLayout	loginView    = this.findViewById(R.id.layoutLoginDetails);
		loginView.setPadding(mThemePack.mElementMargin << 1, mThemePack.mElementMargin, mThemePack.mElementMargin << 1, mThemePack.mElementMargin);

		// Login Button
		vLoginStartFrame = this.findViewById(R.id.btnLoginFrame);
		// The login button is wrapped in a centred container before being placed in the frame.
		vLoginStartFrame.addView(generateLoginSVG(mContext, mScale));

		mWoman_logo_container = this.findViewById(R.id.woman_logo_container);
	    mWoman_logo_container.setGravity(Gravity.CENTER);
	    // Passes the longer screen side, so the logo keeps the same size in both orientations.
	    setupWomanLogo(mWoman_logo_container, (int)fScreenWidth, Activity_Avatar_Login.this, mLandscape);

	    // ReferenceCode + ClaimPin
		vReference       = (EditText) this.findViewById(R.id.etxReference);
		vClaimPin        = (EditText) this.findViewById(R.id.etxClaimPin);
		vReference_Label = (TextView) this.findViewById(R.id.lblReference);
		vClaimPin_Label  = (TextView) this.findViewById(R.id.lblClaimPin);

		// Fixes the reference field to the theme's small minimum width, with one element margin
		// below it.
		LayoutParams  textParams = new LayoutParams(mThemePack.mMinViewWidthSmall, LayoutParams.WRAP_CONTENT);

		vReference_Label.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeNormal);
		vReference.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeLarge);
		textParams.setMargins(0, 0, 0, mThemePack.mElementMargin);
		vReference_Label.setTypeface(mThemePack.mTypeFace);
	    vReference.setLayoutParams(textParams);

	    // Prefills the reference from the last successful login, or with an empty string if none
	    // exists, and places the cursor after the text.
	    mPreviousClaimRef = getClaimRef();
	    vReference.setText(mPreviousClaimRef);
	    vReference.setSelection(vReference.getText().length());
	    vReference.setTypeface(mThemePack.mTypeFace);

		LayoutParams pinParams = new LayoutParams(mThemePack.mMinViewWidthSmall, LayoutParams.WRAP_CONTENT);
	    pinParams.setMargins(0, 0, 0, mThemePack.mElementMargin << 1);
	    vClaimPin.setLayoutParams(pinParams);
	    vClaimPin_Label.setTypeface(mThemePack.mTypeFace);
		vClaimPin_Label.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeNormal);
		vClaimPin.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeLarge);
		vClaimPin.setTypeface(mThemePack.mTypeFace);

	    // All four field views start with white text, and the brand blocks below then override
	    // them in order. For example, the fleet brand gets black text from the second block and
	    // white backgrounds from the third.
	    vClaimPin.setTextColor(0xffffffff);
	    vClaimPin_Label.setTextColor(0xffffffff);
	    vReference.setTextColor(0xffffffff);
	    vReference_Label.setTextColor(0xffffffff);
		if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_ADMIRALHOME) {
			vClaimPin_Label.setTextColor(0xff4f4f4f);
			vReference_Label.setTextColor(0xff4f4f4f);
			vReference.setTextColor(0xff4f4f4f);
			vClaimPin.setTextColor(0xff4f4f4f);
	        vClaimPin.setBackgroundColor(0xffffffff);
	        vReference.setBackgroundColor(0xffffffff);
		}
		if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_NFUM
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_NFUMRMS
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_REVIVAL
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_FLEET
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_LV
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_LANDG
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_QASSSASSIST
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_LUCAS
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_ISS
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_MCLARENS
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_ASSISTUS
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_BARROW
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_SOUTHLAKES
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_IXIASSIST
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CLICSASSIST
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CLAIMTECHNOLOGY
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CRAWFORDS) {
            vClaimPin_Label.setTextColor(0xff000000);
            vReference_Label.setTextColor(0xff000000);
            vReference.setTextColor(0xff000000);
            vClaimPin.setTextColor(0xff000000);
		}
		if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_FLEET) {
			vClaimPin_Label.setBackgroundColor(0xffffffff);
			vReference_Label.setBackgroundColor(0xffffffff);
			vReference.setBackgroundColor(0xffffffff);
			vClaimPin.setBackgroundColor(0xffffffff);
		}

	    // Replaces the label texts for some brands. Only the first matching branch runs; other
	    // brands keep the layout's texts.
	    if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_SOUTHLAKES
	    || mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_BARROW)
	        vReference_Label.setText("Your reference");
	    else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_NFUMRMS) {
			vReference_Label.setText("Reference");
        }
	    else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_TURIEN || mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CRAWFORDNL) {
	        vReference_Label.setText("Schadenummer");
	        vClaimPin_Label.setText("Pin Code");
	    }
	    else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_IXIASSIST || mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CLICSASSIST)
	    {
		    vReference_Label.setText("Référence de réclamation");
		    vClaimPin_Label.setText("Code Pin");
	    }

	    // Version Number
	    vVersionNo = null;
		// Shows the installed versionName. If the package lookup fails, vVersionNo stays null and
		// the styling just below is skipped.
		try {
			PackageInfo pInfo = this.getPackageManager().getPackageInfo(getPackageName(), 0);
			String version = pInfo.versionName;
			vVersionNo    = (TextView)this.findViewById(R.id.versionNo);
			vVersionNo.setText(version);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		if (vVersionNo != null) {
			vVersionNo.setTypeface(mThemePack.mTypeFace, Typeface.BOLD);
			vVersionNo.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeTiny);
			vVersionNo.setTextColor(mThemePack.mTextColourLight);
		}
		if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_NFUM
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_NFUMRMS
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_FLEET
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_LV
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_LANDG
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_QASSSASSIST
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_LUCAS
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_ISS
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_MCLARENS
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_ASSISTUS
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_BARROW
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_SOUTHLAKES
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_IXIASSIST
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CLICSASSIST
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CLAIMTECHNOLOGY
		|| mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CRAWFORDS)
			vVersionNo.setTextColor(0xff000000);

		// Advanced Settings
	    FrameLayout advancedSettingFrame = this.findViewById(R.id.advancedSettingButton_Frame);
		advancedSettingFrame.setPadding(0, 0, mThemePack.mElementMargin, 0);
		// Settings cog sized at 80 × mScale pixels; its tap plays the theme's button animation and
		// then opens the settings dialog.
		mSVGSettingsButton = new SVGButton(mContext, MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_SETTINGS, (int)(mScale * 80), mThemePack.mSVGButtonBack, "svg_inner_cog.svg");
		advancedSettingFrame.addView(mSVGSettingsButton);
		mSVGSettingsButton.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view)
				{
					view.setAlpha(mThemePack.mAnim_Buttons.mAlphaFrom);
					view.setScaleX(mThemePack.mAnim_Buttons.mScaleFrom);
					view.setScaleY(mThemePack.mAnim_Buttons.mScaleFrom);
                	view.animate().scaleX(mThemePack.mAnim_Buttons.mScaleTo).scaleXBy(mThemePack.mAnim_Buttons.mScaleAmount)
                	.scaleY(mThemePack.mAnim_Buttons.mScaleTo).scaleYBy(mThemePack.mAnim_Buttons.mScaleAmount).alpha(mThemePack.mAnim_Buttons.mAlphaTo).alphaBy(mThemePack.mAnim_Buttons.mAlphaAmount)
                	.setDuration(mThemePack.mAnim_Buttons.mDuration).setStartDelay(mThemePack.mAnim_Buttons.mStartOffset)
            		.setInterpolator(mThemePack.mAnim_Buttons.mInterpolator).start(); 

					mDialogSettings.show();
				}
		});

		mFingerprintButton = findViewById(R.id.btnBiometric);
		// Shows the fingerprint button only while the reference field exactly matches
		// mPreviousClaimRef. Typing any other reference hides it, so stored biometric credentials
		// are offered only for the stored claim.
		mReferenceBiometricTextWatcher = new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

			@Override
			public void afterTextChanged(Editable editable) {
				if (editable.toString().equals(mPreviousClaimRef)) {
					mFingerprintButton.setVisibility(View.VISIBLE);
				} else {
					mFingerprintButton.setVisibility(View.GONE);
				}
			}
		};
		// Tapping the fingerprint button opens the same prompt used at launch.
		mFingerprintClickListener = view -> {
			showBiometricLoginPrompt();
		};

		// Set To Default
	    bAttemptingLogin = false;
	    vReference.requestFocus();


	    // Entrance animation: the form starts transparent at 80% scale, then after 640 ms it grows
	    // and fades in over 750 ms with deceleration.
	    loginView.setAlpha(0f);
	    loginView.setScaleX(0.8f);
	    loginView.setScaleY(0.8f);
	    loginView.animate().setStartDelay(400+240).scaleX(1.0f).scaleXBy(0.2f).scaleY(1.0f).scaleYBy(0.2f)
                       .alpha(1.0f).alphaBy(1.0f).setInterpolator(new DecelerateInterpolator()).setDuration(750).start();
	}

	/**
	 * On success, the credentials saved in mPrefs are replayed through tryLogin. The stored server
	 * address already includes its protocol, and any stored value may be null. A user cancel or
	 * the Cancel button closes the prompt silently, while other errors show their message. A
	 * failed match only shows a toast and leaves the prompt open.
	 */
	private void showBiometricLoginPrompt() {
		BiometricPrompt biometricPrompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(this),
				new BiometricPrompt.AuthenticationCallback() {
					@Override
					public void onAuthenticationError(int errorCode, CharSequence errString) {
						super.onAuthenticationError(errorCode, errString);
						if (errorCode == BiometricPrompt.ERROR_USER_CANCELED) {

						} else if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
							Toast.makeText(mContext, errString, Toast.LENGTH_SHORT).show();
						}
					}

					@Override
					public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
						super.onAuthenticationSucceeded(result);
						String claimRef = mPrefs.getString("store_claim_ref", null);
						String pinHash = mPrefs.getString("inet_pin_hash", null);
						String serverAddress = mPrefs.getString("inet_server_addr", null);
						String compFullHash = mPrefs.getString("inet_full_hash", null);
						String compDeeplinkDate = mPrefs.getString("inet_deeplink_date", null);
						tryLogin(claimRef, pinHash, compFullHash, serverAddress, compDeeplinkDate);
					}

					@Override
					public void onAuthenticationFailed() {
						super.onAuthenticationFailed();
						Toast.makeText(mContext, getString(R.string.biometric_auth_fail), Toast.LENGTH_SHORT).show();
					}
				});
		BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
				.setTitle("Biometric login")
				.setSubtitle("Log in using your biometric credential")
				.setNegativeButtonText("Cancel")
				.setAllowedAuthenticators(ALLOWED_AUTHENTICATORS)
				.build();
		biometricPrompt.authenticate(promptInfo);
	}

	/**
	 * Returns true only when a row exists for ref and its quest_status is 1. A missing row or any
	 * other status gives false, and every path closes both the cursor and the connection before
	 * returning.
	 */
	private boolean checkQuestFinished(final String ref) {
		Db_Connector  db_connector = new Db_Connector(mContext);
		db_connector.open();
		Cursor cur = db_connector.getQuest(ref);
		if (cur.moveToFirst()){
			int status = cur.getInt(cur.getColumnIndex("quest_status"));
			if (status == 1) {
				cur.close();
				db_connector.close();
				return true;
			}
			else
			{
				cur.close();
				db_connector.close();
				return false;
			}
		}
		else {
			cur.close();
			db_connector.close();
			return false;
		}
	}

	/**
	 * Builds the login button, labels it per brand, and wraps it in a centred container that does
	 * not clip children, so its scale animation can draw past its bounds.
	 */
	private LinearLayout generateLoginSVG(Context context, float scale)
	{
	    LinearLayout		svgContainer = new LinearLayout(context);

	    svgContainer.setGravity(Gravity.CENTER);
	    svgContainer.setClipChildren(false);

		mLoginSVGButton   = new SVGButton(context, MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_YOURCLAIM, (int)(120 * scale), mThemePack.mSVGButtonBack,  0);
		if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_NFUM || mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_NFUMRMS)
			mLoginSVGButton.addLabel("Login", mThemePack, 1.0f, 0xff000000);
		else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_IXIASSIST || mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CLICSASSIST)
			mLoginSVGButton.addLabel("Connexion ", mThemePack, 1.0f);
	    else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CRAWFORDNL || mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_TURIEN)
			mLoginSVGButton.addLabel("Inloggen", mThemePack, 1.0f);
	    else
			mLoginSVGButton.addLabel("Login", mThemePack, 1.0f);
		mLoginSVGButton.setOnClickListener(new View.OnClickListener() {
			@Override
	    	public void onClick(View view)
	    	{
			// Until all permissions are accepted, taps are ignored with no feedback and no
			// animation.
			if (!mAllPermissionsAccepted)
				return;
			
			view.setAlpha(mThemePack.mAnim_Buttons.mAlphaFrom);
	    	view.setScaleX(mThemePack.mAnim_Buttons.mScaleFrom);
	    	view.setScaleY(mThemePack.mAnim_Buttons.mScaleFrom);
	    	view.animate().scaleX(mThemePack.mAnim_Buttons.mScaleTo).scaleXBy(mThemePack.mAnim_Buttons.mScaleAmount)
	    	.scaleY(mThemePack.mAnim_Buttons.mScaleTo).scaleYBy(mThemePack.mAnim_Buttons.mScaleAmount).alpha(mThemePack.mAnim_Buttons.mAlphaTo).alphaBy(mThemePack.mAnim_Buttons.mAlphaAmount)
	    	.setDuration(mThemePack.mAnim_Buttons.mDuration).setStartDelay(mThemePack.mAnim_Buttons.mStartOffset)
	    	.setInterpolator(mThemePack.mAnim_Buttons.mInterpolator).start(); 

		    	// Start Logging In
				if (bAttemptingLogin)
				{
					StaticPopups.showToastMessage("Please wait..", mContext, mThemePack, Toast.LENGTH_LONG);
					return;
				}
				
				// An empty reference or an empty PIN also returns silently; only the server
				// address check below shows a message.
				if (vReference.length() <=0)
					return;

				if (vClaimPin.length() <=0)
					return;

				// The database lookup is evaluated before the brand test, so every tap opens the
				// database. A finished quest blocks login only for the two French-language brands.
				if (checkQuestFinished(vReference.getText().toString()) && (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_IXIASSIST || mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CLICSASSIST))
				{
					StaticPopups.showToastMessage("Accès refusé. Voir Email IXI", mContext, mThemePack, Toast.LENGTH_LONG);
					return;
				}

				if (vAddress.length() <= 0) {
					StaticPopups.showToastMessage("Please enter server address.", mContext, mThemePack, Toast.LENGTH_LONG);
					return;
				}

				// Setup Server Address
				bAttemptingLogin = true;
				// The PIN is hashed with SHA-1 before any further use, so only the hash reaches
				// tryLogin and the stored preferences. The server address is the protocol text,
				// then "://", then the address with surrounding spaces trimmed.
				String claimRef = vReference.getText().toString();
				String claimPinHash = Sha1Hash.sha1Hash(vClaimPin.getText().toString());
				String claimServerAddress = vProtocol.getText().toString() + "://" + vAddress.getText().toString().trim();
				tryLogin(claimRef, claimPinHash, claimServerAddress);
	    	}
		});
		
		svgContainer.addView(mLoginSVGButton);
		return svgContainer;
	}

	/**
	 * Manual-login form: there is no deep-link hash or date, so both are passed as null.
	 */
	private void tryLogin(final String claimRef, final String claimPinHash, final String serverAddress) {
		tryLogin(claimRef, claimPinHash, null, serverAddress, null);
	}

	/**
	 * Opens a non-cancellable spinner, snapshots the stored credentials, then calls
	 * Login_Connector. The outcome drives the runnables defined below: on success,
	 * loginSuccessRunnable leads to the terms dialog, biometric enrolment and app launch. On
	 * failure, stale stored credentials may be cleared. With no connection, an offline check
	 * against the snapshot decides whether to continue.
	 */
	private void tryLogin(final String claimRef, final String claimPinHash,
						  final String compFullHash, final String compServerAddress, final String compDeeplinkDate) {
		// Show Busy Spinner
		AlertDialog.Builder alert    = new AlertDialog.Builder(mContext, R.style.ProgressDialogTheme);
		final Dialog dialogSpinner = alert.create();
		dialogSpinner.setCancelable(false);

		// Anchors the spinner at the bottom centre of the screen.
		Window window = dialogSpinner.getWindow();
		WindowManager.LayoutParams attributes = window.getAttributes();
		attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
		window.setAttributes(attributes);

		dialogSpinner.setOnShowListener(new DialogInterface.OnShowListener() {
			@Override
			public void onShow(DialogInterface arg0)
			{
				// The dialog's content and styling are applied when it is shown, and the view
				// lookups below rely on that content being in place.
				dialogSpinner.setContentView(R.layout.dialog_spinner);
				TextView loadingSpinner = (TextView)dialogSpinner.findViewById(R.id.txtBusyText);
				loadingSpinner.setText(loginMessage);
				if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_IXIASSIST || mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CLICSASSIST)
				loadingSpinner.setText("Vos données sont en cours de chargement…\n\nVeuillez patienter.\n");
				
				View            progressLayout   = dialogSpinner.findViewById(R.id.progressLayout);
				if (mThemePack != null) {
					progressLayout.findViewById(R.id.busySpinner).setLayoutParams(new LinearLayout.LayoutParams((int)(32 * mScale), (int)(32 * mScale)));
	
					progressLayout.setBackgroundColor(mThemePack.mThemeColour);
					progressLayout.setPadding(mThemePack.mElementMargin, mThemePack.mElementMargin, mThemePack.mElementMargin, mThemePack.mElementMargin);
					
					loadingSpinner.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
					loadingSpinner.setPadding(mThemePack.mElementMargin, 0, 0, 0);
					loadingSpinner.setTextColor(mThemePack.mTextColourLight);
					loadingSpinner.setTypeface(mThemePack.mTypeFace);
				}
			}
		});
		dialogSpinner.show();

		// Final stage of a successful login. It records the login in the database and writes the
		// credentials to mPrefs before starting the next activity; the fleet brand goes to the car
		// picker instead of the main app.
		Runnable appLaunchRunnable = () -> {
			dialogSpinner.dismiss();
			insertNewLoginRecord(claimRef);
			storeSharedPrefs(claimRef, claimPinHash, compFullHash, compServerAddress, compDeeplinkDate);
			if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_FLEET) {
				Intent car_select_intent = new Intent(this, Activity_CarPicker.class);
				mActivity.startActivity(car_select_intent);
			} else {
				launchMainApp();
			}
		};

		// Offers biometric enrolment only when the biometrics_allowed resource is "true", hardware
		// is available, biometrics are not yet enabled, and the user has not declined before.
		// Every error or success ends in appLaunchRunnable. A failed match only shows a toast and
		// leaves the prompt open.
		Runnable biometricStageRunnable = () -> {
			boolean biometricsEnabled  = mPrefs.getBoolean(USER_ENABLED_BIOMETRICS, false);
			boolean biometricAvailable = BiometricManager.from(mContext).canAuthenticate(ALLOWED_AUTHENTICATORS) == BiometricManager.BIOMETRIC_SUCCESS;

			if (Boolean.parseBoolean(getString(R.string.biometrics_allowed))
				&& biometricAvailable
				&& !biometricsEnabled
				&& !mPrefs.getBoolean(USER_DISABLED_BIOMETRIC_PROMPT, false)) {
				BiometricPrompt biometricPrompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(mContext),
						new BiometricPrompt.AuthenticationCallback() {
							@Override
							public void onAuthenticationError(int errorCode, CharSequence errString) {
								super.onAuthenticationError(errorCode, errString);
								// "Do not ask again" was pressed
								if (errorCode == BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
									// The negative button here reads "Do not ask again", so
									// pressing it records a permanent opt-out from this enrolment
									// prompt.
									mPrefs.edit().putBoolean(USER_DISABLED_BIOMETRIC_PROMPT, true).apply();
								} else if (errorCode != BiometricPrompt.ERROR_USER_CANCELED) {
									Toast.makeText(mContext, errString, Toast.LENGTH_SHORT).show();
								}
								appLaunchRunnable.run();
							}

							@Override
							public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
								super.onAuthenticationSucceeded(result);
								// The enabled flag is written before appLaunchRunnable stores the
								// credentials, and updateBiometricsUI runs last, so the
								// fingerprint button reflects both.
								mPrefs.edit().putBoolean(USER_ENABLED_BIOMETRICS, true).apply();
								appLaunchRunnable.run();
								updateBiometricsUI();
							}

							@Override
							public void onAuthenticationFailed() {
								super.onAuthenticationFailed();
								Toast.makeText(mContext, getString(R.string.biometric_auth_fail), Toast.LENGTH_SHORT).show();
							}
						});
				BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
						.setTitle("Enable biometric login?")
						.setSubtitle("Log in using your biometric credential")
						.setNegativeButtonText("Do not ask again")
						.setAllowedAuthenticators(ALLOWED_AUTHENTICATORS)
						.build();
				biometricPrompt.authenticate(promptInfo);
			} else {
				appLaunchRunnable.run();
			}
		};

		// Decides whether the terms dialog comes first. One brand never sees it. For other brands
		// it appears when the entered reference differs from the stored one. With the same
		// reference, the spinner stays up until appLaunchRunnable dismisses it.
		Runnable loginSuccessRunnable = () -> {
			// Check Terms / Conditions (if claim reference has changed)
			if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_SOUTHLAKES) {
				dialogSpinner.dismiss();
				biometricStageRunnable.run();
			} else if (!claimRef.equals(mPreviousClaimRef)) {
				dialogSpinner.dismiss();
				showTermsDialog(biometricStageRunnable);
			} else {
				biometricStageRunnable.run();
			}
		};

		// The stored values are read before the login call because appLaunchRunnable later
		// overwrites them; the callbacks compare against this snapshot.
		final String spinnerStoredServerAddress = mPrefs.getString("inet_server_addr", null);
		final String spinnerStoredPinHash       = mPrefs.getString("inet_pin_hash", null);
		final String spinnerStoredClaimRef      = mPrefs.getString("store_claim_ref", null);
		final String spinnerStoredUser          = mPrefs.getString("inet_user", null);
		final String spinnerStoredPassword      = mPrefs.getString("inet_password", null);
		final String spinnerStoredFullHash      = mPrefs.getString("inet_full_hash", null);
		final String spinnerStoredDeeplinkDate  = mPrefs.getString("inet_deeplink_date", null);

		// A stored null never matches. After a first-ever login, every flag is therefore false and
		// the offline path cannot succeed.
		final boolean isMatchingServerAddress = spinnerStoredServerAddress != null
				&& spinnerStoredServerAddress.equals(compServerAddress);
		final boolean isMatchingPinHash = spinnerStoredPinHash != null && spinnerStoredPinHash.equals(claimPinHash);
		final boolean isMatchingClaimRef = spinnerStoredClaimRef != null && spinnerStoredClaimRef.equals(claimRef);
		final boolean isMatchingFullHash = spinnerStoredFullHash != null && spinnerStoredFullHash.equals(compFullHash);
		final boolean isMatchingDeeplinkDate = spinnerStoredDeeplinkDate != null && spinnerStoredDeeplinkDate.equals(compDeeplinkDate);

		// Perform Login
		Login_Connector     login_connector = new Login_Connector();
		// All three outcomes clear bAttemptingLogin first, so the button accepts a new attempt as
		// soon as any callback arrives.
		login_connector.login(mContext, new Login_Callback() {

			@Override
			public void loginSuccess(String authGUID) {
				bAttemptingLogin = false;
				// Saves the session GUID returned by the server before the success chain starts.
				mPrefs.edit().putString("authGUID", authGUID).apply();

				loginSuccessRunnable.run();
			}

			@Override
			public void loginFail(String status) {
				// Reset Login Connection State
				bAttemptingLogin = false;
				dialogSpinner.dismiss();

				// The two French-language brands separate a closed media file from a wrong PIN by
				// the status text; all other brands get one generic message.
				if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_IXIASSIST || mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CLICSASSIST)
				{
					if (status.equalsIgnoreCase("MediaFileIsClosed"))
						StaticPopups.showToastMessage("Accès refusé. Voir Email IXI", mContext, mThemePack, Toast.LENGTH_LONG);
					else
						StaticPopups.showToastMessage("Code PIN incorrect", mContext, mThemePack, Toast.LENGTH_LONG);
				}
				else
					StaticPopups.showToastMessage("Wrong claim or PIN please try again", mContext, mThemePack, Toast.LENGTH_LONG);

				// If the rejected attempt used the same server and claim as the stored ones, the
				// stored secrets are cleared and biometrics turned off. This applies when the
				// attempt matched the stored pin hash, or both the stored deep-link hash and date.
				// For example, a stored PIN that the server now refuses is never replayed by the
				// fingerprint button again.
				if (isMatchingServerAddress && isMatchingClaimRef
						&& (isMatchingPinHash || (isMatchingFullHash && isMatchingDeeplinkDate))) {
					mPrefs.edit()
							.putString("inet_pin_hash", null)
							.putString("inet_full_hash", null)
							.putString("inet_deeplink_date", null)
							.putBoolean(USER_ENABLED_BIOMETRICS, false)
							.apply();
					updateBiometricsUI();
				}
			}

			@Override
			public void loginForAuthSuccess(String status) {

			}

			// Offline login is allowed when the server and claim match the stored ones, SDK
			// credentials are stored, and either the pin hash or the deep-link hash and date pair
			// match.
			@Override
			public void noConnection() {
				// Reset Login Connection State
				bAttemptingLogin = false;
				dialogSpinner.dismiss();

				boolean loginAllowed = isMatchingServerAddress && isMatchingClaimRef
						&& spinnerStoredUser != null && spinnerStoredPassword != null
						&& (isMatchingPinHash || (isMatchingFullHash && isMatchingDeeplinkDate));
				// Fallback for a typed PIN after a deep-link login. It recomputes the SHA-1 of
				// stored date + pin hash + fixed suffix; if that equals the stored full hash, the
				// pin hash is saved so later offline logins match directly.
				if (!loginAllowed && isMatchingServerAddress && isMatchingClaimRef
						&& claimPinHash != null && spinnerStoredFullHash != null && spinnerStoredDeeplinkDate != null) {
					String recomputedHash = Sha1Hash.sha1Hash(spinnerStoredDeeplinkDate + claimPinHash + "DEEPLINK_SECRET_PLACEHOLDER");
					if (recomputedHash.equals(spinnerStoredFullHash)) {
						mPrefs.edit().putString("inet_pin_hash", claimPinHash).apply();
						loginAllowed = true;
					}
				}

				if (loginAllowed) {
					loginSuccessRunnable.run();
				} else {
					// Without a match the spinner is already gone and the user stays on the login
					// screen.
					StaticPopups.showToastMessage("Check connection", mContext, mThemePack, Toast.LENGTH_LONG);
				}
			}
		}, claimRef, claimPinHash, compFullHash, compServerAddress, compDeeplinkDate, Login_Connector.LOGIN_TYPE.FULL_LOGIN);
	}

	/**
	 * True only when the biometrics_allowed resource is "true", hardware is available, the user
	 * has enabled biometrics, and a replayable credential exists. Since && binds tighter than ||,
	 * that means a pin hash, or both the full hash and deep-link date.
	 */
	private boolean biometricsFullyEnabled() {
		boolean biometricsEnabled  = mPrefs.getBoolean(USER_ENABLED_BIOMETRICS, false);
		boolean biometricAvailable = BiometricManager.from(mContext).canAuthenticate(ALLOWED_AUTHENTICATORS) == BiometricManager.BIOMETRIC_SUCCESS;

		String pinHash = mPrefs.getString("inet_pin_hash", null);
		String compFullHash = mPrefs.getString("inet_full_hash", null);
		String compDeeplinkDate = mPrefs.getString("inet_deeplink_date", null);
		return Boolean.parseBoolean(getString(R.string.biometrics_allowed))
				&& biometricAvailable
				&& biometricsEnabled
				&& (pinHash != null || compFullHash != null && compDeeplinkDate != null);
	}

	/**
	 * Syncs the three biometric controls with mPrefs. The prompt-settings row shows only before
	 * enrolment, and the disable button only after it. The fingerprint button and its watcher
	 * follow the same rule as biometricsFullyEnabled.
	 */
	final void updateBiometricsUI() {
		boolean biometricsEnabled  = mPrefs.getBoolean(USER_ENABLED_BIOMETRICS, false);
		boolean biometricAvailable = BiometricManager.from(mContext).canAuthenticate(ALLOWED_AUTHENTICATORS) == BiometricManager.BIOMETRIC_SUCCESS;

		String pinHash = mPrefs.getString("inet_pin_hash", null);
		String compFullHash = mPrefs.getString("inet_full_hash", null);
		String compDeeplinkDate = mPrefs.getString("inet_deeplink_date", null);

		// The checkbox shows the opposite of the opt-out flag; setting it fires its listener,
		// which writes back the same value.
		mCheckShowBiometricPrompt.setChecked(!mPrefs.getBoolean(USER_DISABLED_BIOMETRIC_PROMPT, false));
		if (Boolean.parseBoolean(getString(R.string.biometrics_allowed)) && !biometricsEnabled && biometricAvailable) {
			mBiometricPromptSettings.setVisibility(View.VISIBLE);
		} else {
			mBiometricPromptSettings.setVisibility(View.GONE);
		}

		if (Boolean.parseBoolean(getString(R.string.biometrics_allowed))
				&& biometricsEnabled && biometricAvailable) {
			mDisableBiometricsButton.setVisibility(View.VISIBLE);
		} else {
			mDisableBiometricsButton.setVisibility(View.GONE);
		}

		if (Boolean.parseBoolean(getString(R.string.biometrics_allowed))
				&& biometricAvailable
				&& biometricsEnabled
				&& (pinHash != null || compFullHash != null && compDeeplinkDate != null)) {
			// Shown here, but the text watcher hides the button again as soon as the reference
			// field stops matching the stored claim reference.
			mFingerprintButton.setVisibility(View.VISIBLE);
			vReference.addTextChangedListener(mReferenceBiometricTextWatcher);
			mFingerprintButton.setOnClickListener(mFingerprintClickListener);
		} else {
			mFingerprintButton.setVisibility(View.GONE);
			vReference.removeTextChangedListener(mReferenceBiometricTextWatcher);
			mFingerprintButton.setOnClickListener(null);
		}
	}

	/**
	 * The margin is 1% of the longer screen side and the logo 40% of it (20.5% for one brand). For
	 * example, 1280 gives m = 12, padding 6 (m >> 1), and a logo of 512 px, or 262 px at 20.5%.
	 */
	private void setupWomanLogo(LinearLayout cont, int screenWidth, Context c, boolean landscape)
	{
	    int  m   = (int)(screenWidth * 0.01f);
	    int  siz = (int)(screenWidth * (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_NFUM ? 0.205f : 0.4f));
	    
	    cont.addView(addLogo(c, siz, m >> 1, m, m, landscape));
	}
	
	/**
	 * Builds a transparent, centred container holding a square logo of siz pixels, and stores the
	 * container in mLogoLayout. Tapping the logo plays the theme's avatar-click animation.
	 */
	private LinearLayout addLogo(Context c, int siz, int pad, int mrgL, int mrgB, boolean landscape)
	{
	    LinearLayout  cont = mLogoLayout = new LinearLayout(c);
	    ImageView     vLogo;

	    cont.setBackgroundColor(0x00000000);
	    cont.setPadding(pad, pad, pad, pad);
	    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
	    params.gravity = Gravity.CENTER;
	    params.setMargins(mrgL, mrgL, mrgL, mrgB);
	    cont.setLayoutParams(params);

	    vLogo = new ImageView(c);
	    vLogo.setImageResource(R.drawable.company_logo);
	    vLogo.setAdjustViewBounds(true);
	    LinearLayout.LayoutParams param1 = new LinearLayout.LayoutParams(siz, siz);
	    cont.addView(vLogo, param1);

	    cont.setGravity(Gravity.CENTER);

	    vLogo.setOnClickListener(new View.OnClickListener() {
            @Override
			public void onClick(View view)
            {
            	view.setAlpha(mThemePack.mAnim_AvatarClick.mAlphaFrom);
            	view.setScaleX(mThemePack.mAnim_AvatarClick.mScaleFrom);
            	view.setScaleY(mThemePack.mAnim_AvatarClick.mScaleFrom);
            	view.animate().scaleX(mThemePack.mAnim_AvatarClick.mScaleTo).scaleXBy(mThemePack.mAnim_AvatarClick.mScaleAmount)
            	.scaleY(mThemePack.mAnim_AvatarClick.mScaleTo).scaleYBy(mThemePack.mAnim_AvatarClick.mScaleAmount).alpha(mThemePack.mAnim_AvatarClick.mAlphaTo).alphaBy(mThemePack.mAnim_AvatarClick.mAlphaAmount)
            	.setDuration(mThemePack.mAnim_AvatarClick.mDuration).setStartDelay(mThemePack.mAnim_AvatarClick.mStartOffset)
        		.setInterpolator(mThemePack.mAnim_AvatarClick.mInterpolator).start(); 
            	
            	boolean portrait = true;
            	if (mLandscape)
            		portrait = false;
            }
        });

	    // The logo fades in over 1.7 s after a 1 s delay, so it appears after the login form's own
	    // animation has started.
	    vLogo.setAlpha(0f);
	    vLogo.animate().setDuration(1700).setStartDelay(1000)
	    .setInterpolator(new DecelerateInterpolator()).alpha(1.0f).alphaBy(1.0f).start();
	    
	    return cont;
	}
	
	/**
	 * Writes the login credentials to mPrefs only if the database has service data for claimRef;
	 * otherwise nothing is stored, including the claim reference itself. The database connection
	 * is opened here and only the cursor is closed.
	 */
	private void storeSharedPrefs(final String claimRef, final String inetPinHash, final String inetFullHash,
								  final String inetServerAddress, final String inetDeeplinkDate)
	{
		Db_Connector dbConn = new Db_Connector(mContext);
		dbConn.open();
		
		Cursor cur = dbConn.getServiceData(claimRef);
		String inet_user     = "", inet_pass = "";

		if(cur.moveToFirst())
		{
			final String appRef = claimRef;
			
			 // Setup Server Address
			mPrefs.edit().putString("inet_server_addr", inetServerAddress).apply();

			String protocol = null;
			if (inetServerAddress.startsWith("https")) {
				protocol = "https";
			} else if (inetServerAddress.startsWith("http")) {
				protocol = "http";
			}
			if (protocol != null) {
				mPrefs.edit().putBoolean("LGN_SET_SEC_SET", protocol.equals("https")).apply();

				String wo_address_protocol_end = inetServerAddress.replaceFirst(protocol + "://", "");
				 mPrefs.edit().putString("inet_server_address_end", wo_address_protocol_end).apply();
			}
			
			 // The SDK username and password come from the service-data row; the offline path
			 // later requires both to be non-null.
			 inet_user = cur.getString(cur.getColumnIndex("sdk_username"));
			 mPrefs.edit().putString("inet_user", inet_user).apply();
			 inet_pass = cur.getString(cur.getColumnIndex("sdk_password"));
			 mPrefs.edit().putString("inet_password", inet_pass).apply();

			// A null argument leaves the previously stored value in place instead of erasing it. A
			// manual login therefore keeps any deep-link hash and date saved earlier.
			if (inetPinHash != null) {
				mPrefs.edit().putString("inet_pin_hash", inetPinHash).apply();
			}

			if (inetFullHash != null) {
				mPrefs.edit().putString("inet_full_hash", inetFullHash).apply();
			}

			if (inetDeeplinkDate != null) {
				mPrefs.edit().putString("inet_deeplink_date", inetDeeplinkDate).apply();
			}

			 // The same claim reference is written under two keys; store_claim_ref is the one read
			 // back by getClaimRef and the biometric prompt.
			 mPrefs.edit().putString("textfield6", appRef).apply();
			 mPrefs.edit().putString("store_claim_ref", appRef).apply();            
		}

		cur.close();
	}

	/**
	 * Inserts one login row. login_date is Date.toString() in the device's default time zone, and
	 * login_auth is the SHA-1 of that same string + HASH_SALT + "Success!", so anyone holding the
	 * salt can recompute the hash from the stored date.
	 */
	private void insertNewLoginRecord(final String claimRef) {
		Db_Connector db_connector = new Db_Connector(mActivity);
		db_connector.open();

		ContentValues values = new ContentValues();
		Date date = new Date();
		String loginDate = date.toString();
		values.put("claim_ref", claimRef);
		values.put("login_date", loginDate);

		values.put("login_auth", Sha1Hash.sha1Hash(loginDate + Activity_Avatar_Login.HASH_SALT + "Success!"));
		db_connector.insertNewLogin(values);   

		db_connector.close();
	}

	/**
	 * Returns an empty string, never null, when no claim has been stored yet.
	 */
	private String getClaimRef() {
		return mPrefs.getString("store_claim_ref", "");
	}

	/**
	 * Finishes the activity instead of running the default back behaviour.
	 */
	@Override
	public void onBackPressed()
	{
		finish();
	}
	
	/**
	 * Clearing the flag here lets a new login start after returning, even if the earlier request's
	 * callback has not arrived yet.
	 */
	@Override
	public void onPause()
	{
		super.onPause();
		bAttemptingLogin = false;
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	/**
	 * Refreshes the stored claim reference and the biometric controls each time the screen
	 * returns. This is needed because a login or the settings dialog may have changed mPrefs while
	 * the screen was hidden.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mPreviousClaimRef = getClaimRef();
		updateBiometricsUI();
	}

    /**
     * Needs mThemePack and mPresetAppBrand, so initialiseViews calls it only after the theme is
     * built. The theme settings section is always hidden, and only the server and biometric
     * settings are shown.
     */
    private void initSettingsDialog()
    {
		mDialogSettings = new Dialog(mContext, R.style.AppThemeTransparent);
		mDialogSettings.setContentView(R.layout.dialog_settings);
		mDialogSettings.setCancelable(true);
		mDialogSettings.setCanceledOnTouchOutside(true);
		mDialogSettings.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

		// Layouts
		vAdvancedLayout      = mDialogSettings.findViewById(R.id.layoutAdvancedSettings);
		vThemeSettingsLayout = mDialogSettings.findViewById(R.id.layoutThemeSettings);

		// Advanced Layout
		setupAdvancedView(vAdvancedLayout);

        vThemeSettingsLayout.setVisibility(View.GONE);
	
		// Close Button
		FrameLayout closeButtonFrame = mDialogSettings.findViewById(R.id.closeButton_Frame);
		closeButtonFrame.setPadding(0, 0, mThemePack.mElementMargin << 1, mThemePack.mElementMargin << 1);
		// The close button is scaled with the theme's own scale, not mScale, and carries a
		// per-brand "Back" label.
		mSVGCloseSettings = new SVGButton(mContext, MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_YOURCLAIM, (int)(100 * mThemePack.mScale), mThemePack.mSVGButtonBack,  0);
		if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_NFUM || mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_NFUMRMS)
			mSVGCloseSettings.addLabel("Back", mThemePack, 0.9f, 0xffffffff);
        else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_REVIVAL)
            mSVGCloseSettings.addLabel("Back", mThemePack, 0.9f, 0xff000000);
        else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_IXIASSIST)
			mSVGCloseSettings.addLabel("Retour", mThemePack, 0.9f, 0xffffffff);
        else if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CLICSASSIST)
			mSVGCloseSettings.addLabel("Retour", mThemePack, 0.9f, 0xffffffff);
        else
			mSVGCloseSettings.addLabel("Back", mThemePack, 0.9f);
		closeButtonFrame.addView(mSVGCloseSettings);
		mSVGCloseSettings.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view)
				{ 
					mDialogSettings.dismiss();
				}
		});

		// Setup Padding
		vThemeSettingsLayout.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);
		vAdvancedLayout.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding, mThemePack.mElementPadding);
		vAdvancedLayout.setMinimumWidth(mThemePack.mMinViewWidthSmall);
    }

	/**
	 * Adds the permission to the list when it is not held. It returns false only when the
	 * permission is missing and no rationale is due; in every other case it returns true, and that
	 * result only decides whether a text label is collected.
	 */
	private boolean addPermission(List<String> permissionsList, String permission) {
		if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
			permissionsList.add(permission);
			// Check for Rationale Option
			if (!ActivityCompat.shouldShowRequestPermissionRationale(this, permission))
				return false;
		}
		return true;
	}

	/**
	 * Styles the server section, fills the address from the saved host part or from the
	 * default_server_address resource, and wires the secure checkbox and the biometric controls.
	 */
	private void setupAdvancedView(View advancedLayout) {
		vAdvancedTitle = advancedLayout.findViewById(R.id.lblSectionServer);

		vAdvancedTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeNormal);
		vAdvancedTitle.setTypeface(mThemePack.mTypeFace);
		vAdvancedTitle.setPadding(mThemePack.mElementPadding, mThemePack.mElementPadding >> 1, mThemePack.mElementPadding, mThemePack.mElementPadding >> 1);
		if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_NFUM || mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_NFUMRMS)
			vAdvancedTitle.setTextColor(0xffffffff);
		else
			vAdvancedTitle.setTextColor(mThemePack.mTextColourLight);
		vAdvancedTitle.setBackgroundColor(mThemePack.mThemeColourLight);
		vAdvancedTitle.setMinimumWidth(mThemePack.mMinViewWidthSmall);
		LinearLayout.LayoutParams titleParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT
		);
		titleParams.setMargins(0, 0, 0, mThemePack.mElementPadding);
		vAdvancedTitle.setLayoutParams(titleParams);
		if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_IXIASSIST || mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CLICSASSIST)
			vAdvancedTitle.setText("Réglages avancés");

		vProtocol = advancedLayout.findViewById(R.id.serverProtocol);
		vMiddleBit = advancedLayout.findViewById(R.id.serverMiddleBit);
		vAddress = advancedLayout.findViewById(R.id.serverAddress);

		vProtocol.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
		vProtocol.setTypeface(mThemePack.mTypeFace);

		vMiddleBit.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
		vMiddleBit.setTypeface(mThemePack.mTypeFace);
		vMiddleBit.setPadding(0, 0, mThemePack.mElementPadding, 0);

		vAddress.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
		vAddress.setTypeface(mThemePack.mTypeFace);
		vAddress.setMaxWidth(mThemePack.mMinViewWidthSmall - mThemePack.mElementMargin);

		vProtocol.setText(DEFAULT_PROTOCOL);
		if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_IXIASSIST || mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CLICSASSIST)
			vAddress.setTextColor(0xff000000);

		// The stored value has no protocol prefix, because storeSharedPrefs removed it; the
		// protocol is shown separately in vProtocol.
		String address_wo_protocol_middle = mPrefs.getString("inet_server_address_end", null);
		if (address_wo_protocol_middle != null) {
			vAddress.setText(address_wo_protocol_middle);
		} else {
			String defaultServerAddress = mContext.getResources().getString(R.string.default_server_address);
			vAddress.setText(defaultServerAddress);
		}

		mCheckBoxSecure = (CheckBox) advancedLayout.findViewById(R.id.checkSecure);
		LayoutParams checkboxParams = new LayoutParams((int)(38 * mScale), (int)(38 * mScale));
		checkboxParams.setMargins(mThemePack.mElementMargin >> 2, 0, mThemePack.mElementMargin >> 1, 0);
		mCheckBoxSecure.setLayoutParams(checkboxParams);
		// When nothing has been stored yet the checkbox defaults to checked, so a fresh install
		// logs in over https.
		mCheckBoxSecure.setChecked((mPrefs.getBoolean("LGN_SET_SEC_SET", true)));
		if (mCheckBoxSecure.isChecked()) {
			vProtocol.setText("https");
		}
		else {
			vProtocol.setText("http");
		}
		mCheckBoxSecure.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
					if (isChecked) {
						vProtocol.setText("https");
					} else {
						vProtocol.setText("http");
					}
				}
		});

		mBiometricPromptSettings = mDialogSettings.findViewById(R.id.layoutBiometricPrompt);
		mCheckShowBiometricPrompt = mBiometricPromptSettings.findViewById(R.id.checkShowBiometricPrompt);
		mCheckShowBiometricPrompt.setLayoutParams(checkboxParams);
		// Checked means "show the prompt", so the stored opt-out flag is the inverse of the check
		// state.
		mCheckShowBiometricPrompt.setOnCheckedChangeListener(((buttonView, isChecked) ->
				mPrefs.edit().putBoolean(USER_DISABLED_BIOMETRIC_PROMPT, !isChecked).apply()));
		TextView textShowBiometricPrompt = mDialogSettings.findViewById(R.id.textShowBiometricPrompt);
		textShowBiometricPrompt.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
		textShowBiometricPrompt.setTypeface(mThemePack.mTypeFace);

		mDisableBiometricsButton = mDialogSettings.findViewById(R.id.disableBiometricsButton);
		// Turning biometrics off requires a successful biometric match first. Only the enabled
		// flag is cleared; the stored pin hash and deep-link values stay in mPrefs.
		mDisableBiometricsButton.setOnClickListener((clickedView) -> {
			BiometricPrompt biometricPrompt = new BiometricPrompt(this, ContextCompat.getMainExecutor(this),
					new BiometricPrompt.AuthenticationCallback() {

						@Override
						public void onAuthenticationError(int errorCode, CharSequence errString) {
							super.onAuthenticationError(errorCode, errString);
							if (errorCode == BiometricPrompt.ERROR_USER_CANCELED) {

							} else if (errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
								Toast.makeText(mContext, errString, Toast.LENGTH_SHORT).show();
							}
						}

						@Override
						public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
							super.onAuthenticationSucceeded(result);
							mPrefs.edit().putBoolean(USER_ENABLED_BIOMETRICS, false).apply();
							updateBiometricsUI();
						}

						@Override
						public void onAuthenticationFailed() {
							super.onAuthenticationFailed();
							Toast.makeText(mContext, getString(R.string.biometric_auth_fail), Toast.LENGTH_SHORT).show();
						}
					});
			BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
					.setTitle("Disabling biometric login")
					.setSubtitle("Log in using your biometric credential")
					.setNegativeButtonText("Cancel")
					.setAllowedAuthenticators(ALLOWED_AUTHENTICATORS)
					.build();
			biometricPrompt.authenticate(promptInfo);
		});
	}

	/**
	 * Accept dismisses the dialog and continues with postTermsStageRunnable. Decline only
	 * dismisses it, so the login chain stops there: no login record is written, no credentials are
	 * saved and no activity starts. The dialog keeps Dialog's default cancellable behaviour, so
	 * the back key also stops the chain.
	 */
	private void showTermsDialog(final Runnable postTermsStageRunnable)
	{
		// Pop-up Dialog
		final Dialog dialogTerms = new Dialog(mContext, R.style.AppThemeFloating);
		dialogTerms.setContentView(R.layout.dialog_yesno);
	
		RelativeLayout  popupWindow = (RelativeLayout)dialogTerms.findViewById(R.id.dialogLayout);
		TextView    popupTitle  = (TextView)dialogTerms.findViewById(R.id.txtDialogTitle);
		TextView    info        = (TextView)dialogTerms.findViewById(R.id.txtDialogInfo);
		TextView    yes         = (TextView)dialogTerms.findViewById(R.id.txtDialogYes);
		TextView    no          = (TextView)dialogTerms.findViewById(R.id.txtDialogNo);

		popupTitle.setText("Terms & Conditions");
		// The title is switched by package name here, while the buttons below switch by brand.
		if (getPackageName().equals("com.lanlara.b2c.ixiassist") || getPackageName().equals("com.lanlara.b2c.clicsassist"))
			popupTitle.setText("Conditions générales d’utilisation");
		info.setText(R.string.termsandconditions);
		// Turns web addresses, emails and phone numbers found in the terms text into tappable
		// links.
		Linkify.addLinks(info, Linkify.ALL);
		if (getPackageName().equals("com.lanlara.b2c.charlestaylor") || getPackageName().equals("com.lanlara.b2c.charlestaylorAmerica") || getPackageName().equals("com.lanlara.b2c.charlestaylorASIA"))
			info.setLinkTextColor(0xffffffff);

		popupTitle.setTextColor(mThemePack.mTextColourLight);
		info.setTextColor(mThemePack.mTextColourLight);
		yes.setTextColor(mThemePack.mTextColourLight);
		no.setTextColor(mThemePack.mTextColourLight);
		if (getPackageName().equals("com.lanlara.b2c.admiral")) {
			popupTitle.setTextColor(0xff4f4f4f);
			info.setTextColor(0xff4f4f4f);
			yes.setTextColor(0xff4f4f4f);
			no.setTextColor(0xff4f4f4f);
		} else if (getPackageName().equals("com.lanlara.b2c.lv")) {
			popupTitle.setTextColor(0xff000000);
			info.setTextColor(0xff000000);
			yes.setTextColor(0xff000000);
			no.setTextColor(0xff000000);
		}
		popupTitle.setBackgroundColor(mThemePack.mThemeColour);
		yes.setBackgroundColor(mThemePack.mThemeColour);
		no.setBackgroundColor(mThemePack.mThemeColour);
		popupWindow.setBackgroundColor(mThemePack.mThemeColour);
		
		popupTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeXLarge);
		info.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeSmall);
		yes.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeXLarge);
		no.setTextSize(TypedValue.COMPLEX_UNIT_PX, mThemePack.mFontSizeXLarge);
		yes.setText("Accept");
		no.setText("Decline");
		if (mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_IXIASSIST || mPresetAppBrand == ThemeManager.PRESET_BRAND.BRAND_CLICSASSIST)
		{
			yes.setText("Autoriser");
			no.setText("Refuser");
		}
	
		popupTitle.setTypeface(mThemePack.mTypeFace);
		info.setTypeface(mThemePack.mTypeFace);
		yes.setTypeface(mThemePack.mTypeFace);
		no.setTypeface(mThemePack.mTypeFace);
	
		popupWindow.setPadding(mThemePack.mElementMargin, mThemePack.mElementMargin, mThemePack.mElementMargin, mThemePack.mElementMargin);
	
		yes.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View button1)
			{
				button1.setScaleX(0.7f);
				button1.setScaleY(0.7f);
				// Bounce animation shared by both buttons: after a 380 ms delay the button grows
				// from 70% back to full size over 520 ms.
				button1.animate().scaleX(1.0f).scaleXBy(0.3f).scaleY(1.0f).scaleYBy(0.3f)
				.setDuration(520).setStartDelay(380)
				.setInterpolator(new BounceInterpolator()).start();
			
				dialogTerms.dismiss();
				postTermsStageRunnable.run();
			}
		});
	
		no.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(final View button1)
			{
				button1.setScaleX(0.7f);
				button1.setScaleY(0.7f);
				button1.animate().scaleX(1.0f).scaleXBy(0.3f).scaleY(1.0f).scaleYBy(0.3f)
				.setDuration(520).setStartDelay(380)
				.setInterpolator(new BounceInterpolator()).start();
				
				dialogTerms.dismiss();
			}
		});
	
		dialogTerms.show();
	}

	/**
	 * Back finishes the activity; every other key returns false, so this method does not consume
	 * it.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
    	if (keyCode == KeyEvent.KEYCODE_BACK) {
    		finish();
    		
    		return true;
    	}
    	else {
    		return false;
    	}
	}
	
	/**
	 * Claims every touch event that reaches the activity rather than passing it on.
	 */
	@Override
    public boolean onTouchEvent(MotionEvent event)
    {
        return true;
    }
}
