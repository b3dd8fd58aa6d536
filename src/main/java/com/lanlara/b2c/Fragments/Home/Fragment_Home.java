/*
 * Builds a home-screen menu fragment whose buttons, icons, labels, positions, help-text styling
 * and first-run instructions are all chosen by comparing the host application's package name
 * against fixed lists. A static factory stores the event callback, theme pack and claim reference
 * in static fields shared by every instance, so it has to run before any instance creates its
 * view. onCreateView inflates one of two layouts, builds six icon buttons that share one click
 * listener, places them into frames, and shows an instructions dialog until a preference key is
 * stored. The click listener plays a press animation, gates capture and visit actions on a
 * location-provider check, and forwards an event to the callback. A live-assist click starts a
 * flashing animation and dims other buttons, and onResume undoes that when the fragment comes
 * back.
 */
package com.lanlara.b2c.Fragments.Home;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.Rect;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lanlara.b2c.Fragments.Fragment_CallBack;
import com.lanlara.b2c.R;
import com.lanlara.b2c.Security.SecurePreferences;
import com.lanlara.b2c.Theme.ThemePack;
import com.lanlara.b2c.Widgets.SVGButton;

import java.util.ArrayList;

public class Fragment_Home extends Fragment
{
	/**
	 * Static, so it is shared by all instances and set only through createFragment; every click
	 * event goes through it, and a later createFragment call replaces it for fragments already on
	 * screen.
	 */
	private static Fragment_CallBack mCallback;
	/**
	 * Theme source for button backgrounds, labels and the press animation in the click listener;
	 * like the other statics it must be set by createFragment before onCreateView, since the first
	 * button build reads it.
	 */
	private static ThemePack mThemePack;
	private static String mClaimRef;
	/**
	 * Loaded on each view creation from the flashy_button animation resource and reused by every
	 * live-assist click, which resets it first so each start replays from the beginning.
	 */
	private Animation mFlashingAnimation;
	/**
	 * Non-null only from a live-assist click until the next onResume, which uses it to tell which
	 * button to spare while restoring the others and then clears it.
	 */
	private SVGButton mFlashingSVG;
	private Context mContext;
	/**
	 * Frame containers for button positions; the four side frames are looked up for both layouts,
	 * while top and centre are looked up only for the full layout.
	 */
	private FrameLayout mTopView,mCentreView,mMidLeftView,mMidRightView,mBottomLeftView,mBottomRightView;
	private ImageView mCentreImageView;
	private ConstraintLayout mRootView;
	private TextView mLogoutTextView,mHelpTextView,mHelpTextViewRight;
	/**
	 * Screen-space bounds of the live-assist button captured at click time and passed to the
	 * callback with the LAUNCH_LIVE_ASSIST event.
	 */
	private Rect mLiveAssistRect;
	/**
	 * Result of the last checkIfLocationIsAvailable call; the click listener reads it straight
	 * after calling that method, so it reflects provider state at the moment of the tap.
	 */
	private boolean mLocationisEnabled;
	private Activity mActivity;

	private boolean bLandscape;

	/**
	 * Default icon file for the claim button; one package's claim button takes the document icon
	 * from mInnerSVGs2 instead, and addYourClaimButton always uses this one.
	 */
	public final static String YOUR_CLAIM_SVG = "LVB2CMockupYourDetails.svg";

	/**
	 * Sets mLocationisEnabled to true when the GPS or the network location provider is enabled,
	 * and otherwise shows a dialog offering the system location settings. The dialog does not
	 * block the caller: show() returns at once with the flag still false, so the requested action
	 * is skipped and the user has to tap the button again after turning location on.
	 */
	private void checkIfLocationIsAvailable()
	{
		// Cleared first so a true left from an earlier tap cannot let an action through when both
		// checks below fail.
		mLocationisEnabled = false;
		
		LocationManager lm = (LocationManager)mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;

        // Each provider query has its own try, so an exception from one leaves only that flag
        // false and the other provider is still checked.
        try
        {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        }
        catch(Exception ex) {}

	    try
	    {
	        network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
	    }
	    catch(Exception ex) {}

	    // Both providers off is the only blocking case; GPS on with network off, or the reverse,
	    // counts as enabled.
	    if (!gps_enabled && !network_enabled)
	    {
	        // notify user
	        AlertDialog.Builder dialog = new AlertDialog.Builder(mContext);
	        dialog.setMessage("Location Not Enabled");
	        // Opens the system location settings screen; coming back from there does not retry the
	        // action, because nothing records which command was pending.
	        dialog.setPositiveButton("Open Location Settings", new DialogInterface.OnClickListener() {	
	            @Override
	            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
	                Intent myIntent = new Intent( Settings.ACTION_LOCATION_SOURCE_SETTINGS);
	                mContext.startActivity(myIntent);
	            }
	        });
	        // Cancel only dismisses the dialog; the flag stays false and no event is sent to the
	        // callback.
	        dialog.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
	            @Override
	            public void onClick(DialogInterface paramDialogInterface, int paramInt) {
	            }
	        });
	        
	        dialog.show();
	    }
	    else
			mLocationisEnabled = true;
	}
	
	/**
	 * Buttons that take part in the live-assist dimming and the onResume restore. Entries are
	 * added in addYourClaimButton; the six buttons built in onCreateView are not added here.
	 */
	private ArrayList<SVGButton> mButtonLayouts = new ArrayList<>();

	/**
	 * Inner icon file names read by position in onCreateView: 0 photo, 1 video, 2 logout, 3 the
	 * button carrying the LIBRARY command, 4 virtual visit.
	 */
	public final static String [] mInnerSVGs = {"svg_inner_photo.svg","svg_inner_video.svg","svg_inner_logout.svg","LVB2CMockupSend.svg","svg_inner_virtualvisit.svg","svg_inner_liveassist.svg","svg_inner_document.svg"};
	/**
	 * Identical to mInnerSVGs except at index 2, where the logout button gets a different icon;
	 * onCreateView selects this array for three packages.
	 */
	public final static String [] mInnerSVGs2 = {"svg_inner_photo.svg","svg_inner_video.svg","LVB2CExit.svg","LVB2CMockupSend.svg","svg_inner_virtualvisit.svg","svg_inner_liveassist.svg","svg_inner_document.svg"};
	/**
	 * Label text for the first four commands in the same order, so index 3, "Send", labels the
	 * button whose command is LIBRARY.
	 */
	public final static String [] mInnerLabels = {"Photo","Video","Logout","Send"};

	/**
	 * The command picks the action in the click listener. The logout button gets entry 2, which is
	 * LOGOUT, and the icons at index 2 of both icon arrays match that.
	 */
	public static SVGButton.MENU_BUTTON_COMMANDS[] mButtonCommands = {SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_PHOTO, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_VIDEO,SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_LOGOUT,SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_LIBRARY};


	/**
	 * Used in place of the constructor: it stores the callback, theme and claim reference in
	 * static fields that onCreateView and the click listener read, then returns a new fragment.
	 * Because the fields are static, the most recent call wins for every instance, including any
	 * already shown.
	 */
	public static Fragment_Home createFragment(Fragment_CallBack callBack, ThemePack themePack, String claimRef)
	{
		mClaimRef = claimRef;
		mCallback = callBack;
		mThemePack = themePack;

		return new Fragment_Home();

	}

	/**
	 * One listener shared by every button. It tells buttons apart only by SVGButton.getCommand(),
	 * so any view it is attached to must be an SVGButton or the cast below throws a
	 * ClassCastException.
	 */
	private View.OnClickListener mViewOnClickListener = new View.OnClickListener()
	{

		@Override
		public void onClick(View view)
		{
			// Press feedback runs first and for every command, including ones the location check
			// then blocks. The view is set to the theme's start alpha and scale so each press
			// animates from the same values, then animated with the theme's targets, duration,
			// start delay and interpolator.
			view.setAlpha(mThemePack.mAnim_Buttons.mAlphaFrom);
			view.setScaleX(mThemePack.mAnim_Buttons.mScaleFrom);
			view.setScaleY(mThemePack.mAnim_Buttons.mScaleFrom);
			view.animate().scaleX(mThemePack.mAnim_Buttons.mScaleTo).scaleXBy(mThemePack.mAnim_Buttons.mScaleAmount).scaleY(mThemePack.mAnim_Buttons.mScaleTo).scaleYBy(mThemePack.mAnim_Buttons.mScaleAmount).alpha(mThemePack.mAnim_Buttons.mAlphaTo).alphaBy(mThemePack.mAnim_Buttons.mAlphaAmount).setDuration(mThemePack.mAnim_Buttons.mDuration).setStartDelay(mThemePack.mAnim_Buttons.mStartOffset).setInterpolator(mThemePack.mAnim_Buttons.mInterpolator).start();

			SVGButton button = (SVGButton)view;
			// Commands with no case fall to default and do nothing. Photo, video, virtual visit,
			// live assist and your-claim are gated on location, while messages, help, logout,
			// library and status are forwarded without a check.
			switch(button.getCommand())
			{	                 
				case SVG_BUTTON_COMMAND_MESSAGES:
					mCallback.processNewEvent(Fragment_CallBack.EVENT.SWITCH_FRAGMENT_MESSAGES);
					break;

				// The check runs on every tap, so with both providers off the dialog appears again
				// on each press and the callback never receives a capture event.
				case SVG_BUTTON_COMMAND_PHOTO: 
					checkIfLocationIsAvailable();
					if(mLocationisEnabled)
						mCallback.processNewEvent(Fragment_CallBack.EVENT.LAUNCH_CAPTURE_PHOTO);
					break;

				case SVG_BUTTON_COMMAND_VIDEO:
					checkIfLocationIsAvailable();
					if(mLocationisEnabled)
						mCallback.processNewEvent(Fragment_CallBack.EVENT.LAUNCH_CAPTURE_VIDEO);
					break;				

				case SVG_BUTTON_COMMAND_VIRTUALVISIT:
					checkIfLocationIsAvailable();
					if(mLocationisEnabled)
						mCallback.processNewEvent(Fragment_CallBack.EVENT.LAUNCH_VIRTUAL_VISIT);
					break;
					
				case SVG_BUTTON_COMMAND_LIVEASSIST:

					checkIfLocationIsAvailable();
					if(mLocationisEnabled)
					{

						// The rect comes from getLocationOnScreen, so it is in absolute screen
						// coordinates, not coordinates inside the fragment. Example: a 360 px
						// button whose top-left corner is at (100, 400) gives Rect(100, 400, 460,
						// 760).
						mFlashingSVG = (SVGButton) view;
							int [] location = new int[2];
							mFlashingSVG.getLocationOnScreen(location);
							mLiveAssistRect = new Rect(location[0],location[1],location[0]+mFlashingSVG.getWidth(),location[1]+mFlashingSVG.getHeight());
						// Reset before starting so the shared Animation object runs from its start
						// on each click instead of resuming a finished run.
						mFlashingAnimation.reset();
						mFlashingSVG.startOuterAnimation(mFlashingAnimation);

						// Every other button in mButtonLayouts is first set to full alpha and
						// scale, then after a 2000 ms delay animated over 750 ms on a decelerating
						// curve toward the dimmed state; onResume runs the reverse. The clicked
						// button is skipped so only it keeps flashing.
						for(SVGButton btn : mButtonLayouts)
						{
							if(btn != mFlashingSVG)
							{
								btn.setAlpha(1.0f);
								btn.setScaleX(1.0f);
								btn.setScaleY(1.0f);
								btn.animate().setDuration(750).setInterpolator(new DecelerateInterpolator()).setStartDelay(2000).scaleX(0.9f).scaleXBy(-0.1f).scaleY(0.9f).scaleYBy(-0.1f).alpha(0.5f).alphaBy(-0.5f).start();
							}
						}
						// Sent after the animations are queued, carrying the rect captured above;
						// the flashing state stays until onResume clears it.
						mCallback.processNewEvent(Fragment_CallBack.EVENT.LAUNCH_LIVE_ASSIST,mLiveAssistRect);
					}
					break;
					
				// However the claim button is labelled per package, this command always leads to
				// SWITCH_FRAGMENT_QUESTIONNAIRE, and only when location is enabled.
				case SVG_BUTTON_COMMAND_YOURCLAIM:
					checkIfLocationIsAvailable();
					if(mLocationisEnabled)
						mCallback.processNewEvent(Fragment_CallBack.EVENT.SWITCH_FRAGMENT_QUESTIONNAIRE);
					break;

				case SVG_BUTTON_COMMAND_HELP:
					mCallback.processNewEvent(Fragment_CallBack.EVENT.SWITCH_FRAGMENT_HELP);
					break;
					
				case SVG_BUTTON_COMMAND_LOGOUT:
					mCallback.processNewEvent(Fragment_CallBack.EVENT.LOG_OUT);
					break;
					
				case SVG_BUTTON_COMMAND_LIBRARY:
					mCallback.processNewEvent(Fragment_CallBack.EVENT.SWITCH_FRAGMENT_LIBRARY);
					break;
					
				case SVG_BUTTON_COMMAND_STATUS:
					mCallback.processNewEvent(Fragment_CallBack.EVENT.SWITCH_FRAGMENT_STATUS);
					break;

					default: break;
			}
		}
	};			

	/**
	 * Builds the whole screen from the host package name: it picks a layout, sizes and creates six
	 * buttons, labels them, places them into frames, adjusts help and logout text, sets
	 * centre-image visibility and may show the instructions dialog. Each step is a separate
	 * if/else-if chain, so within a chain the first matching package wins, and where a chain ends
	 * in a plain else, unlisted packages take that branch.
	 */
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		// These four packages get the four-button layout, where mTopView, mCentreView and
		// mCentreImageView are never looked up and stay null. Every later branch these packages
		// reach must avoid those three fields; placing one of them in a branch that uses the top
		// or centre frame would throw a NullPointerException.
		if (getActivity().getPackageName().equals("com.lanlara.b2c.directgroup") || getActivity().getPackageName().equals("com.lanlara.b2c.revival") || getActivity().getPackageName().equals("com.lanlara.b2c.crawfordnl") || getActivity().getPackageName().equals("com.lanlara.b2c.turien"))
		{
			mRootView = (ConstraintLayout) inflater.inflate(R.layout.fragment_home4button, container, false);
		}
		else
		{
			mRootView = (ConstraintLayout) inflater.inflate(R.layout.fragment_home, container, false);
			// Top frame, centre frame and centre image are looked up only for this layout.
			mTopView = (FrameLayout) mRootView.findViewById(R.id.frameLayoutTop);
			mCentreView = (FrameLayout) mRootView.findViewById(R.id.frameLayoutCentre);
			mCentreImageView = (ImageView) mRootView.findViewById(R.id.imageView);
		}

		// Looked up for both layouts, as are the side frames and both help views below, so each of
		// these ids has to exist in whichever layout was inflated.
		mLogoutTextView = (TextView) mRootView.findViewById(R.id.logoutTextView);
		// Disabling clipping lets child views draw outside their bounds, so buttons scaled by the
		// press animation are not cut at the frame edge.
		mRootView.setClipChildren(false);

		mActivity = getActivity();
		// Taken from the inflated view and used by the animation load, every SVGButton constructor
		// and both dialogs, so it must be set before any of them.
		mContext = mRootView.getContext();
		mFlashingAnimation =  AnimationUtils.loadAnimation(mContext, R.anim.flashy_button);
		DisplayMetrics metrics = mContext.getResources().getDisplayMetrics();

		// the side containers are mirrored relative to their layout ids
		mMidLeftView = (FrameLayout) mRootView.findViewById(R.id.frameLayoutMidRight);
		mMidRightView = (FrameLayout) mRootView.findViewById(R.id.frameLayoutMidLeft);
		mBottomLeftView = (FrameLayout) mRootView.findViewById(R.id.frameLayoutBottomRight);
		mBottomRightView = (FrameLayout) mRootView.findViewById(R.id.frameLayoutBottomLeft);

		// Both help views are styled later for every package, so neither lookup may return null in
		// either layout.
		mHelpTextView = (TextView) mRootView.findViewById(R.id.helpTextView);
		mHelpTextViewRight =  (TextView) mRootView.findViewById(R.id.helpTextViewRight);

		bLandscape = false;
		
		// Button edge length as a fraction of the screen height in pixels, truncated by the int
		// cast: three packages use 0.210 and the rest 0.188. On a screen 1920 px tall that gives
		// 403 px (from 403.2) or 360 px (from 360.96). This package set differs from the layout
		// check above, so a package can get the four-button layout with the smaller size.
		int buttonSize = (int) ((float) metrics.heightPixels * (getActivity().getPackageName().equals("com.lanlara.b2c.directgroup") || getActivity().getPackageName().equals("com.lanlara.b2c.revival") || getActivity().getPackageName().equals("com.lanlara.b2c.nationwide") ? 0.210f : 0.188f));

		SVGButton photoButton;
		SVGButton videoButton;
		SVGButton logoutButton;
		SVGButton libraryButton;
		SVGButton yourClaimButton;
		SVGButton virtualVisitButton;
		// The three branches differ only in icon files: two packages take the alternate logout
		// icon with the default claim icon, one takes the alternate logout icon with the document
		// icon for its claim button, and all others use mInnerSVGs with YOUR_CLAIM_SVG. The first
		// four buttons take command and icon from the same index, which keeps mButtonCommands and
		// the icon arrays aligned.
		if (getActivity().getPackageName().equals("com.lanlara.b2c.admiral") || getActivity().getPackageName().equals("com.lanlara.b2c.bevalued"))
		{
			photoButton = new SVGButton(mContext, mButtonCommands[0], buttonSize,mThemePack.mSVGButtonBack, mInnerSVGs2[0]);
			videoButton = new SVGButton(mContext, mButtonCommands[1], buttonSize,mThemePack.mSVGButtonBack, mInnerSVGs2[1]);
			logoutButton = new SVGButton(mContext, mButtonCommands[2], buttonSize,mThemePack.mSVGButtonBack, mInnerSVGs2[2]);
			libraryButton = new SVGButton(mContext, mButtonCommands[3], buttonSize,mThemePack.mSVGButtonBack, mInnerSVGs2[3]);
			yourClaimButton = new SVGButton(mContext, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_YOURCLAIM, buttonSize, mThemePack.mSVGButtonBack,YOUR_CLAIM_SVG);
			// This button carries the VIRTUALVISIT command, and its label on most packages reads
			// "Live View".
			virtualVisitButton = new SVGButton(mContext, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_VIRTUALVISIT, buttonSize,mThemePack.mSVGButtonBack, mInnerSVGs2[4]);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.lv"))
		{
			photoButton = new SVGButton(mContext, mButtonCommands[0], buttonSize,mThemePack.mSVGButtonBack, mInnerSVGs2[0]);
			videoButton = new SVGButton(mContext, mButtonCommands[1], buttonSize,mThemePack.mSVGButtonBack, mInnerSVGs2[1]);
			logoutButton = new SVGButton(mContext, mButtonCommands[2], buttonSize,mThemePack.mSVGButtonBack, mInnerSVGs2[2]);
			libraryButton = new SVGButton(mContext, mButtonCommands[3], buttonSize,mThemePack.mSVGButtonBack, mInnerSVGs2[3]);
			yourClaimButton = new SVGButton(mContext, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_YOURCLAIM, buttonSize, mThemePack.mSVGButtonBack,mInnerSVGs2[6]);
			virtualVisitButton = new SVGButton(mContext, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_VIRTUALVISIT, buttonSize,mThemePack.mSVGButtonBack, mInnerSVGs2[4]);
		}
		else
		{
			photoButton = new SVGButton(mContext, mButtonCommands[0], buttonSize,mThemePack.mSVGButtonBack, mInnerSVGs[0]);
			videoButton = new SVGButton(mContext, mButtonCommands[1], buttonSize,mThemePack.mSVGButtonBack, mInnerSVGs[1]);
			logoutButton = new SVGButton(mContext, mButtonCommands[2], buttonSize,mThemePack.mSVGButtonBack, mInnerSVGs[2]);
			libraryButton = new SVGButton(mContext, mButtonCommands[3], buttonSize,mThemePack.mSVGButtonBack, mInnerSVGs[3]);
			yourClaimButton = new SVGButton(mContext, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_YOURCLAIM, buttonSize, mThemePack.mSVGButtonBack,YOUR_CLAIM_SVG);
			virtualVisitButton = new SVGButton(mContext, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_VIRTUALVISIT, buttonSize,mThemePack.mSVGButtonBack, mInnerSVGs[4]);
		}

		// Each button is wired to the shared listener here, so a button created after this point
		// has to be wired separately.
		photoButton.setOnClickListener(mViewOnClickListener);
		videoButton.setOnClickListener(mViewOnClickListener);
		logoutButton.setOnClickListener(mViewOnClickListener);
		libraryButton.setOnClickListener(mViewOnClickListener);
		yourClaimButton.setOnClickListener(mViewOnClickListener);
		virtualVisitButton.setOnClickListener(mViewOnClickListener);

		// Some packages label only the claim and logout buttons and leave the other four bare,
		// while the final else and most named branches label all six. The overload with a fifth
		// argument also passes a text colour, black for two packages.
		if(getActivity().getPackageName().equals("com.lanlara.b2c.directgroup"))
		{
			yourClaimButton.addLabel("Your Claim", mThemePack, 0.8f);
			logoutButton.addLabel(mInnerLabels[2], mThemePack, 0.9f);
			
		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.ixiassist"))
		{
			yourClaimButton.addLabel("commencer", mThemePack, 0.8f);
			logoutButton.addLabel("déconnexion", mThemePack, 0.9f);
		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.clicsassist"))
		{
			yourClaimButton.addLabel("commencer", mThemePack, 0.8f);
			logoutButton.addLabel("déconnexion", mThemePack, 0.9f);
		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.nationwide"))
		{
			libraryButton.addLabel(mInnerLabels[3], mThemePack, 0.9f);
			yourClaimButton.addLabel("Your Details", mThemePack, 0.8f);
			virtualVisitButton.addLabel("Live View", mThemePack, 0.8f);
			logoutButton.addLabel(mInnerLabels[2], mThemePack, 0.9f);
			videoButton.addLabel(mInnerLabels[1], mThemePack, 0.9f);
			photoButton.addLabel(mInnerLabels[0], mThemePack, 0.9f);
		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.crawfordnl") || getActivity().getPackageName().equals("com.lanlara.b2c.kbc") )
		{
			libraryButton.addLabel(mInnerLabels[3], mThemePack, 0.9f);
			yourClaimButton.addLabel("Uw gegevens", mThemePack, 0.8f);
			virtualVisitButton.addLabel("Live View", mThemePack, 0.8f);
			logoutButton.addLabel(mInnerLabels[2], mThemePack, 0.9f);
			videoButton.addLabel(mInnerLabels[1], mThemePack, 0.9f);
			photoButton.addLabel(mInnerLabels[0], mThemePack, 0.9f);
		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.nfum"))
		{
			libraryButton.addLabel(mInnerLabels[3], mThemePack, 0.9f, Color.BLACK);
			yourClaimButton.addLabel("Your Details", mThemePack, 0.9f, Color.BLACK);
			virtualVisitButton.addLabel("Live View", mThemePack, 0.9f, Color.BLACK);
			logoutButton.addLabel(mInnerLabels[2], mThemePack, 0.9f, Color.BLACK);
			videoButton.addLabel(mInnerLabels[1], mThemePack, 0.9f, Color.BLACK);
			photoButton.addLabel(mInnerLabels[0], mThemePack, 0.9f, Color.BLACK);
		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.nfumrms"))
		{
			libraryButton.addLabel(mInnerLabels[3], mThemePack, 0.9f, Color.BLACK);
			yourClaimButton.addLabel("Survey Details", mThemePack, 0.9f, Color.BLACK);
			virtualVisitButton.addLabel("Live View", mThemePack, 0.9f, Color.BLACK);
			logoutButton.addLabel(mInnerLabels[2], mThemePack, 0.9f, Color.BLACK);
			videoButton.addLabel(mInnerLabels[1], mThemePack, 0.9f, Color.BLACK);
			photoButton.addLabel(mInnerLabels[0], mThemePack, 0.9f, Color.BLACK);
		}
		else if(getActivity().getPackageName().equals("Nobody uses this"))
		{
			yourClaimButton = new SVGButton(mContext, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_YOURCLAIM, buttonSize, mThemePack.mSVGButtonBack, "svg_inner_document.svg");
			yourClaimButton.setOnClickListener(mViewOnClickListener);

			libraryButton.addLabel(mInnerLabels[3], mThemePack, 0.9f);
			yourClaimButton.addLabel("Start your claim", mThemePack, 0.9f);
			virtualVisitButton.addLabel("Live View", mThemePack, 0.9f);
			logoutButton.addLabel(mInnerLabels[2], mThemePack, 0.9f);
			videoButton.addLabel(mInnerLabels[1], mThemePack, 0.9f);
			photoButton.addLabel(mInnerLabels[0], mThemePack, 0.9f);
		}
		else
		{
			libraryButton.addLabel(mInnerLabels[3], mThemePack, 0.9f);
			yourClaimButton.addLabel("Your Details", mThemePack, 0.8f);
			virtualVisitButton.addLabel("Live View", mThemePack, 0.8f);
			logoutButton.addLabel(mInnerLabels[2], mThemePack, 0.9f);
			videoButton.addLabel(mInnerLabels[1], mThemePack, 0.9f);
			photoButton.addLabel(mInnerLabels[0], mThemePack, 0.9f);
		}


		// Placement decides which buttons appear at all: a button not added to any frame is built
		// and labelled but never shown. Branches for packages that use the four-button layout may
		// only use the side and bottom frames.
		if (getActivity().getPackageName().equals("com.lanlara.b2c.admiral"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.overark"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.bevalued"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.daviesusassist"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.davies"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.landg"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.claimsconsortium"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.nfum"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.nfumrms"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.sedgwick"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.qasssassist"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.lucas"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.iss"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.mclarens"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.mclarensus"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.eviidassistlite"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.barrow"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.assistus"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.claimtechnology"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.charlestaylor"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.charlestaylorASIA"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.charlestaylorAmerica"))
		{
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.ixiassist"))
		{
				// These two packages place only the claim and logout buttons, in the top and
				// centre frames; photo, video, library and virtual visit are not placed.
				mTopView.addView(yourClaimButton);
				mCentreView.addView(logoutButton);
		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.clicsassist"))
		{
				mTopView.addView(yourClaimButton);
				mCentreView.addView(logoutButton);
		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.southlakes"))
		{
			// Only the virtual visit and logout buttons are placed for this package.
			mTopView.addView(virtualVisitButton);
			mCentreView.addView(logoutButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.crawford"))
		{
			// Only the claim and virtual visit buttons are placed; the logout button is not, and
			// this package instead gets mLogoutTextView made visible further down.
			mCentreView.addView(yourClaimButton);
			mTopView.addView(virtualVisitButton);
		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.lv"))
		{
			// The virtual visit button goes into a centre frame that is then made invisible. It is
			// kept in the hierarchy but cannot be seen or tapped.
			mTopView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomLeftView.addView(logoutButton);
			mBottomRightView.addView(libraryButton);
			mCentreView.addView(virtualVisitButton);
			mCentreView.setVisibility(View.INVISIBLE);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.revival"))
		{
			// Four buttons, all in the side and bottom frames found in both layouts; the claim and
			// logout buttons are not placed, and logout is offered through mLogoutTextView, which
			// this package makes visible below.
			mBottomLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomRightView.addView(libraryButton);
			mMidLeftView.addView(virtualVisitButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.crawfordnl") || getActivity().getPackageName().equals("com.lanlara.b2c.turien") || getActivity().getPackageName().equals("com.lanlara.b2c.directgroup"))
		{
			mBottomLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomRightView.addView(libraryButton);
			mMidLeftView.addView(virtualVisitButton);
		}

		else if (getActivity().getPackageName().equals("com.lanlara.b2c.kbc"))
		{
			mBottomLeftView.addView(photoButton);
			mMidRightView.addView(videoButton);
			mBottomRightView.addView(libraryButton);
			mMidLeftView.addView(virtualVisitButton);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.ageas"))
		{
				// Five buttons with virtual visit on top; the claim button is not placed and the
				// centre frame stays empty.
				mTopView.addView(virtualVisitButton);
				mMidLeftView.addView(photoButton);
				mMidRightView.addView(videoButton);
				mBottomRightView.addView(libraryButton);
				mBottomLeftView.addView(logoutButton);
		}
		else
		{

			// Unlisted packages get the five-button arrangement with the claim button on top; as
			// in the earlier single-package branch, the hidden centre frame holds the virtual
			// visit button.
			mTopView.addView(yourClaimButton);
			mMidLeftView.addView(photoButton);
		    mMidRightView.addView(videoButton);
			mBottomRightView.addView(libraryButton);
			mBottomLeftView.addView(logoutButton);

			mCentreView.addView(virtualVisitButton);
			mCentreView.setVisibility(View.INVISIBLE);
		}

		// Defaults applied before the per-package overrides: both help texts white, logout text
		// and the right-hand help hidden. Each override changes only what it names, so anything it
		// leaves alone keeps these values.
		mHelpTextView.setTextColor(Color.WHITE);
		mLogoutTextView.setVisibility(View.INVISIBLE);
		mHelpTextViewRight.setTextColor(Color.WHITE);
		mHelpTextViewRight.setVisibility(View.INVISIBLE);


		// Being an if/else-if chain, a package listed in two branches gets only the first; one
		// package appears both in the branch that shows the logout text and in the long list at
		// the end, and only the earlier branch applies to it.
		if(getActivity().getPackageName().equals("com.lanlara.b2c.admiral"))
		{
			mHelpTextView.setTextColor(0xff0078ff);
		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.directgroup") || getActivity().getPackageName().equals("com.lanlara.b2c.kbc") || getActivity().getPackageName().equals("com.lanlara.b2c.crawfordnl") || getActivity().getPackageName().equals("com.lanlara.b2c.turien"))
		{
			mLogoutTextView.setTextColor(Color.WHITE);
			mHelpTextView.setTextColor(Color.WHITE);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.lv"))
		{
			mHelpTextView.setTextColor(Color.BLACK);
		}
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.revival")
				||  getActivity().getPackageName().equals("com.lanlara.b2c.crawford"))
		{
			mHelpTextView.setTextColor(Color.BLACK);
			mLogoutTextView.setTextColor(Color.BLACK);
			mLogoutTextView.setVisibility(View.VISIBLE);
			mHelpTextViewRight.setVisibility(View.INVISIBLE);
        }
		else if (getActivity().getPackageName().equals("com.lanlara.b2c.ixiassist") || getActivity().getPackageName().equals("com.lanlara.b2c.clicsassist"))
		{
			// These two packages move help to the right-hand text view with fixed text "Aide" and
			// hide the left help and the logout text.
			mHelpTextViewRight.setTextColor(Color.BLACK);
			mHelpTextViewRight.setText("Aide");
			mHelpTextViewRight.setVisibility(View.VISIBLE);
			mHelpTextView.setVisibility(View.INVISIBLE);
			mLogoutTextView.setVisibility(View.INVISIBLE);
		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.nfum") || getActivity().getPackageName().equals("com.lanlara.b2c.nfumrms")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.landg") || getActivity().getPackageName().equals("com.lanlara.b2c.qasssassist")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.lucas")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.iss")
			|| getActivity().getPackageName().equals("com.lanlara.b2c.mclarens") || getActivity().getPackageName().equals("com.lanlara.b2c.assistus")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.barrow") || getActivity().getPackageName().equals("com.lanlara.b2c.southlakes")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.crawford") || getActivity().getPackageName().equals("com.lanlara.b2c.claimtechnology"))
		{
			mHelpTextView.setTextColor(Color.BLACK);
		}
		
		// Hides the centre image for the listed packages. The else-if shows it only for packages
		// that are neither listed nor among the four using the four-button layout, because
		// mCentreImageView is null for those four and they must skip both branches.
		if(getActivity().getPackageName().equals("com.lanlara.b2c.admiral") || getActivity().getPackageName().equals("com.lanlara.b2c.overark") || getActivity().getPackageName().equals("com.lanlara.b2c.daviesusassist") || getActivity().getPackageName().equals("com.lanlara.b2c.davies") || getActivity().getPackageName().equals("com.lanlara.b2c.landg")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.bevalued") || getActivity().getPackageName().equals("com.lanlara.b2c.qasssassist")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.ixiassist") || getActivity().getPackageName().equals("com.lanlara.b2c.clicsassist")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.nfum") || getActivity().getPackageName().equals("com.lanlara.b2c.nfumrms")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.charlestaylor")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.charlestaylorASIA")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.charlestaylorAmerica")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.sedgwick")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.eviidassistlite")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.assistus")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.barrow")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.southlakes")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.crawford")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.lucas")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.iss")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.mclarens")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.mclarensus")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.claimtechnology")
				|| getActivity().getPackageName().equals("com.lanlara.b2c.lv")
				)
		{
			mCentreImageView.setVisibility(View.INVISIBLE);
		}
		else if (!getActivity().getPackageName().equals("com.lanlara.b2c.revival") && !getActivity().getPackageName().equals("com.lanlara.b2c.crawfordnl") && !getActivity().getPackageName().equals("com.lanlara.b2c.turien") && !getActivity().getPackageName().equals("com.lanlara.b2c.directgroup"))
		{
			mCentreImageView.setVisibility(View.VISIBLE);
		}

		// Used through edit, putBoolean, apply and contains calls; only whether the
		// acceptInstructions key is present decides if the dialog below appears.
		final SecurePreferences mPrefs = new SecurePreferences(mContext);
		AlertDialog.Builder mInstructionsDialogBuilder = new AlertDialog.Builder(mContext);

		// The title is wrapped in HTML with a font colour so it renders white; the message stays
		// plain text.
		mInstructionsDialogBuilder.setTitle(Html.fromHtml("<font color='#FFFFFF'>Instructions</font>"));
		String message = "";
		if(getActivity().getPackageName().equals("com.lanlara.b2c.mclarens"))
		{
			message = "Live view – Use this to video call your adjuster at the agreed time to review the damage and the site.\n\n" +
					"Video/Photo – Take videos or photos of your site and resultant damage. Tip: try to capture all damage along with any relevant details of machinery/plant/contents.\n\n" +
					"Send – Find your videos and photos saved here ready to send.\n\n" +
					"Help – Get help here.\n\n" +
					"Your details – Update your details.\n\n" +
					"Logout – Sign out of the app\n\n";
			mInstructionsDialogBuilder.setMessage(message);
		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.mclarensus"))
		{
			message = "•\tLive view – Use this to video call your claim handler to show them the issue\n\n" +
					"•\tVideo/Photo – Take videos or photos of your issue. Tip: try to capture damage from a few different angles, and include serial and model numbers.\n\n" +
					"•\tSend – Find your videos and photos saved here ready to send\n\n" +
					"•\tHelp – Get help here\n\n" +
					"•\tYour details – Update your details and view your Statement\n\n" +
					"•\tLogout – Sign out of Brightline FieldConnect\n\n";
			mInstructionsDialogBuilder.setMessage(message);
		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.daviesusassist"))
		{
			message = "•\tLive view – Use this option to video call your adjuster at the agreed time to review the damages and loss location related to your insurance claim.\n\n" +
					"•\tVideo/Photo – Take videos and photos of the damages and loss location related to your insurance claim. Tip: try to capture all the damages caused by the peril and any other details that supports your insurance claim.\n\n" +
					"•\tSend – Find your videos and photos saved here ready to send\n\n" +
					"•\tHelp – Get help here\n\n" +
					"•\tYour details – Update your details and view your Statement\n\n" +
					"•\tLogout – Sign out of the app\n\n";
			mInstructionsDialogBuilder.setMessage(message);
		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.davies"))
		{
			message = "•\tLive view – Use this to video call your claims adjuster at the agreed time to review your property and damage.\n\n" +
					"•\tVideo/Photo – Take videos or photographs relevant to your claim to show your property and damage. Tip: Try to capture all damaged areas along with any relevant detail of makes and models.\n\n" +
					"•\tSend – Find your videos and photos saved here ready to send\n\n" +
					"•\tHelp – Get help here\n\n" +
					"•\tYour details – Update your details and view your Statement\n\n" +
					"•\tLogout – Sign out of the app\n\n";
			mInstructionsDialogBuilder.setMessage(message);
		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.ixiassist"))
		{
			message = "Merci d’avoir téléchargé l’application Veltra Mobile.\n\n" +
					"Vous allez pouvoir adresser \ndirectement des informations sur votre sinistre \nà votre expert Veltra.\n\n" +
					"N’hésitez pas à commenter vos vidéos.\n\n" +
					"Dans la rubrique Aide, vous retrouverez \ndes explications supplémentaires \nsur l’application Veltra Mobile. \n";
			mInstructionsDialogBuilder.setMessage(message);
		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.clicsassist"))
		{
			message = "•\tRemplissez les questions du formulaire. Prenez des photos/vidéos lorsque vous y êtes invité. \n\n" +
					"•\tLorsque vous prenez une vidéo, n’hésitez pas à expliquer oralement ce que vous voulez montrer, ce qui s'est passé et ce qui est endommagé. \n\n" +
					"•\tLorsque vous avez terminé, cliquez sur ‘soumettre’ en bas à droite du formulaire\n\n";


			mInstructionsDialogBuilder.setMessage(message);
		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.crawford"))
		{
			message = "•\tLive view – Use this to video call your claim handler to show them the issue\n\n" +
					"•\tHelp – Get help here\n\n" +
					"•\tYour Details – Update your details and complete the questionnaire for your claim\n\n" +
					"•\tLogout – Sign out of the app\n\n";
			mInstructionsDialogBuilder.setMessage(message);

		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.barrow"))
		{
			message = "•\t“Live view – You will be asked only to use this function by the Customer Service/Repair Team. This may occur where the repair team are still unable to clarify your repair or where a simple fix is possible with remote video guidance. Someone from the repair team will phone you first and ask if it is convenient to use this video feature before you will need to use it.\n\n" +
					"•\tVideo/Photo – Take videos and photos of your repair. Use the “<“ symbol button to take you back to this home screen. You can then upload your videos and photos using the “Send” function from this home page.\n\n" +
					"•\tSend – Find your videos and photos saved here ready to send. Select each video/photo you wish to send, then press the “Send” button (top right of page)\n\n" +
					"•\tHelp – Get help here\n\n" +
					"•\tYour Details – Update your repair/reported issue details – also you may add videos and photos in this one place as well.  When complete click “Submit” button at the bottom to send to the Customer Service/Repair Team.\n\n" +
					"•\tLogout – Sign out of the application\n\n";
			mInstructionsDialogBuilder.setMessage(message);

		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.nfumrms"))
		{
			message = "•\t“Live view – use this to video call your Risk Management Consultant to show them the issue\n\n" +
					"•\tVideo/Photo – take videos or photos as directed.\n\n" +
					"•\tSend – find your videos and photos saved here ready to send\n\n" +
					"•\tHelp – Get help here\n\n" +
					"•\tSurvey Details – update your details and view your statement\n\n" +
					"•\tLogout – Sign out of the app\n\n";
			mInstructionsDialogBuilder.setMessage(message);

		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.charlestaylor") || getActivity().getPackageName().equals("com.lanlara.b2c.charlestaylorASIA") || getActivity().getPackageName().equals("com.lanlara.b2c.charlestaylorAmerica"))
		{
			message = "•\tLive view – Use this to video call your Harbourview contact at the agreed time to show them the issue\n\n" +
					"•\tVideo/Photo – Take videos or photos of your issue. Tip: try to capture damage from a few different angles, and include serial and model numbers.\n\n" +
					"•\tSend – Find your videos and photos saved here ready to send.\n\n" +
					"•\tHelp – Get help here.\n\n" +
					"•\tYour details – Update your details and view your Statement.\n\n" +
					"•\tLogout – Sign out of the app.\n\n";
			mInstructionsDialogBuilder.setMessage(message);

		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.southlakes"))
		{
			// Writes the acceptance key instead of setting a message, so the contains check at the
			// end is true and this package never sees the instructions dialog.
			mPrefs.edit().putBoolean("acceptInstructions", true).apply();
		}
		else if(getActivity().getPackageName().equals("com.lanlara.b2c.lv"))
		{
			message = "•\tVideo/Photo – Take videos or photos of your issue. Tip: try to capture damage from a few different angles, and include serial and model numbers.\n\n" +
					"•\tSend – Find your videos and photos saved here ready to send\n\n" +
					"•\tHelp – Get help here\n\n" +
					"•\tYour details – Update your details and view your Statement\n\n" +
					"•\tLogout – Sign out of the app\n\n";
			mInstructionsDialogBuilder.setMessage(message);
		}
		else
		{
			message = "•\tLive view – Use this to video call your claim handler to show them the issue\n\n" +
					"•\tVideo/Photo – Take videos or photos of your issue. Tip: try to capture damage from a few different angles, and include serial and model numbers.\n\n" +
					"•\tSend – Find your videos and photos saved here ready to send\n\n" +
					"•\tHelp – Get help here\n\n" +
					"•\tYour details – Update your details and view your Statement\n\n" +
					"•\tLogout – Sign out of the app\n\n";
			mInstructionsDialogBuilder.setMessage(message);
		}
		// Only the OK button stores acceptance; dismissing the dialog any other way stores
		// nothing, so it shows again the next time this view is created.
		mInstructionsDialogBuilder.setNegativeButton("OK", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface paramDialogInterface, int paramInt)
			{
				mPrefs.edit().putBoolean("acceptInstructions", true).apply();
			}
		});
		// contains() tests for the key, not its value, so any stored acceptInstructions value
		// suppresses the dialog. The builder is set up on every view creation even when nothing is
		// shown.
		if(!mPrefs.contains("acceptInstructions"))
		 	mInstructionsDialogBuilder.show();
		
		return mRootView;
	}

	/**
	 * Builds a claim button wrapped in two nested LinearLayouts: the outer one is centred, with
	 * left and right margins of buttonMargin and top and bottom margins of labelMargin, and holds
	 * an inner horizontal layout sized buttonSize square that contains the button. Unlike the
	 * buttons built in onCreateView, this one is added to mButtonLayouts, so live-assist dimming
	 * and the onResume restore include it.
	 */
	private LinearLayout addYourClaimButton(Context context, int buttonSize, int buttonMargin, int labelMargin)
	{
		LinearLayout outerLayout = new LinearLayout(context);
		outerLayout.setGravity(Gravity.CENTER);
		LinearLayout.LayoutParams outerLayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
		outerLayoutParams.setMargins(buttonMargin, labelMargin, buttonMargin, labelMargin);
		// Clipping is off so the button, when scaled by the press or dim animations, is not cut at
		// the outer layout's edge.
		outerLayout.setClipChildren(false);
		outerLayout.setLayoutParams(outerLayoutParams);
		SVGButton yourClaimButton = new SVGButton(context, SVGButton.MENU_BUTTON_COMMANDS.SVG_BUTTON_COMMAND_YOURCLAIM, buttonSize,mThemePack.mSVGButtonBack, YOUR_CLAIM_SVG);
		mButtonLayouts.add(yourClaimButton);
		yourClaimButton.setOnClickListener(mViewOnClickListener);
		yourClaimButton.addLabel("Your Claim", mThemePack, 1.0f);

		// buttonlayoutParams sizes the inner layout inside the outer one, while innerlayoutParams
		// lets the button wrap its own content inside the inner layout.
		LinearLayout.LayoutParams buttonlayoutParams = new LinearLayout.LayoutParams(buttonSize, buttonSize);
		LinearLayout innerlayout = new LinearLayout(context);
		LinearLayout.LayoutParams innerlayoutParams = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		innerlayout.setOrientation(LinearLayout.HORIZONTAL);
		innerlayout.setGravity(Gravity.CENTER);
		innerlayout.addView(yourClaimButton, innerlayoutParams);

		outerLayout.addView(innerlayout, buttonlayoutParams);

		return outerLayout;
	}

	/**
	 * This and the next four overrides only call the base class. Nothing is written to outState,
	 * so mFlashingSVG and the location flag do not survive recreation of the fragment.
	 */
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
	}

	@Override
	public void onConfigurationChanged(final Configuration newConfig) 
	{
		super.onConfigurationChanged(newConfig);
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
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
		// Undoes the live-assist state when the fragment returns: each other button in
		// mButtonLayouts is set to alpha 0.5 and scale 0.9, the dimmed values the click handler
		// animated toward, then after 1200 ms animated over 750 ms on an accelerating curve back
		// toward full size and opacity. The block runs only after a live-assist click; an ordinary
		// resume changes nothing.
		super.onResume();

		if(mFlashingSVG != null)
		{
			for(SVGButton btn : mButtonLayouts)
			{
				if(btn!=mFlashingSVG)
				{
					btn.setAlpha(0.5f);
					btn.setScaleX(0.9f);
					btn.setScaleY(0.9f);
					btn.animate().setDuration(750).setStartDelay(1200).scaleX(1.0f).scaleXBy(0.1f).scaleY(1.0f).scaleYBy(0.1f).setInterpolator(new AccelerateInterpolator()).alpha(1.0f).alphaBy(0.5f).start();
				}
			}
			// Stopping the flash and clearing the reference together mean a later resume without a
			// new live-assist click skips this block entirely.
			mFlashingSVG.stopAnimation();
			mFlashingSVG = null;
		}
	}
}
