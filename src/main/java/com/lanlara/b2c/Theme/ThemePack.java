/*
 * Bundles the sizes, colours, fonts and entrance animations one theme uses. The constructor
 * derives every pixel size by multiplying fixed base values by the scale and picks the view widths
 * by orientation. It also builds the animation presets. The animate methods put a view at a
 * preset's start values and then start a ViewPropertyAnimator toward its end values, using that
 * preset's delay, duration and interpolator.
 */
package com.lanlara.b2c.Theme;

import android.graphics.Typeface;
import android.view.View;
import android.view.ViewPropertyAnimator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;

public class ThemePack
{
	public ViewAnimationInfo mAnim_Buttons;
	public ViewAnimationInfo mAnim_TextViews;	
	private ViewAnimationInfo mAnim_Special;
	public ViewAnimationInfo mAnim_AvatarClick;
	

	public int mThemeColour;
	public int mThemeColourLight;
	public int mThemeColourVLight;
	public int mThemeColourDark;
	
	public int mThemeColourAlpha;

	public float mScale;
	
	public int mBackgroundWhite;
	
	public int mElementMargin;
	public int mElementPaddingSmall;
	public int mElementPadding;
	
	public int mIconSize;

	public int mTextColour;
	public int mTextColourLight;
	public int mTextColourDark;
	public int mTextColourSilver;

	public Typeface mTypeFace;
	public Typeface mTypeFaceButton;
	
	public int mBrandResourceID;

	public float mFontSizeSmall;
	public float mFontSizeNormal;
	public float mFontSizeLarge;
	public float mFontSizeXLarge;
	public float mFontSizeTiny;
	
	public String mSVGButtonBack;
	
	public int mMinViewWidth;
	public int mMinViewWidthSmall;
	public int mMinViewWidthTiny;
	public int mMaxViewWidth;
	
	/**
	 * themeColours needs at least five entries, or reading index 4 throws
	 * ArrayIndexOutOfBoundsException.
	 */
	public ThemePack(boolean isLandscape, int brandResourceID, float scale, String svgButtonBack, int themeColours[],
			Typeface typeFace, Typeface typeFaceButton)
	{
		mScale = scale;

		mBrandResourceID = brandResourceID;
		
		mSVGButtonBack = svgButtonBack;
		
		mThemeColour = themeColours[0];
		mThemeColourLight = themeColours[1];
		mThemeColourVLight = themeColours[2];
		mThemeColourDark = themeColours[3];
		
		mTextColourLight = themeColours[4];
		
		// Each size is the base value times the scale, truncated; at scale 1.5 the margin is 36,
		// the small padding is 10 (from 10.5) and the padding is 18.
		mElementMargin = (int) (24 * mScale);
		mElementPaddingSmall = (int) (7 * mScale);
		mElementPadding = (int) (12 * mScale);
		
		// The int cast truncates before the result is stored as a float, so 29 at scale 1.5 gives
		// 43.0 rather than 43.5.
		mFontSizeTiny = (int) (20 * mScale);
		mFontSizeSmall = (int) (29 * mScale);
		mFontSizeNormal = (int) (34 * mScale);
		mFontSizeLarge = (int) (38 * mScale);
		mFontSizeXLarge = (int) (42 * mScale);
		
		mIconSize =  (int) (64 * mScale);
		
		mTextColour = 0xFF000000;
		mTextColourDark = 0xDD222222;
		mTextColourSilver = 0xAAFFFFFF;

		mBackgroundWhite = 0x99FFFFFF;

		mThemeColourAlpha = 0xAA000000;
		
		{
			// Landscape allows wider views; at scale 1.0 the main width runs from 570 to 580 in
			// landscape and from 470 to 480 in portrait, while the tiny minimum is 250 either way.
			if (isLandscape)
			{
				mMinViewWidth = (int) (570 * mScale);
				mMinViewWidthSmall = (int) (440 * mScale);
				mMinViewWidthTiny = (int) (250 * mScale);
				mMaxViewWidth = (int) (580 * mScale);	
			}
			else
			{
				mMinViewWidth = (int) (470 * mScale);
				mMinViewWidthSmall = (int) (380 * mScale);
				mMinViewWidthTiny = (int) (250 * mScale);
				mMaxViewWidth = (int) (480 * mScale);
			}
		}
		
		mTypeFace = typeFace;

		mTypeFaceButton = typeFaceButton;
		
		// Buttons fade from 0.8 and grow from 0.9 to full size, starting after 100 ms and lasting
		// 320 ms. Text views fade in from 0 and grow from 0.7 over 500 ms after a 500 ms delay.
		mAnim_Buttons = new ViewAnimationInfo(0.8f, 1.0f, 0.9f, 1.0f, 100, 320, new DecelerateInterpolator());
		mAnim_TextViews = new ViewAnimationInfo(0.0f, 1.0f, 0.7f, 1.0f, 500, 500, new AccelerateInterpolator());
		mAnim_AvatarClick  = new ViewAnimationInfo(0.0f, 1.0f, 0.0f, 1.0f, 500, 1200, new AccelerateInterpolator());
	}
	
	public void animateButtonView(View view)
	{
		animateButtonView(view, true);
	}
	
	/**
	 * With bUseAlpha false the view's current alpha is left untouched and only the scale animates.
	 */
	public void animateButtonView(View view, boolean bUseAlpha)
	{
		if (bUseAlpha)
		{
			view.setAlpha(mAnim_Buttons.mAlphaFrom);
		}
		
		// Start values are set directly before animate() so each run starts from the preset pose,
		// whatever state an earlier run left.
		view.setScaleX(mAnim_Buttons.mScaleFrom);
		view.setScaleY(mAnim_Buttons.mScaleFrom);
		
		ViewPropertyAnimator anim = view.animate();
		// Each axis gets both the absolute target and the precomputed difference held by
		// ViewAnimationInfo.
		anim.scaleX(mAnim_Buttons.mScaleTo);
		anim.scaleXBy(mAnim_Buttons.mScaleAmount);
		anim.scaleY(mAnim_Buttons.mScaleTo);
		anim.scaleYBy(mAnim_Buttons.mScaleAmount);
		
		if (bUseAlpha)
		{
			anim.alpha(mAnim_Buttons.mAlphaTo).alphaBy(mAnim_Buttons.mAlphaAmount);		
		}
		
		// Delay and duration are in milliseconds, as ViewPropertyAnimator expects.
		anim.setDuration(mAnim_Buttons.mDuration);
		anim.setStartDelay(mAnim_Buttons.mStartOffset);
		anim.setInterpolator(mAnim_Buttons.mInterpolator);
		anim.start();
	}
	
	public void animateTextView(View view)
	{
		// Follows the same steps as the button animation, except the alpha always starts at the
		// preset's value of 0.
		view.setAlpha(mAnim_TextViews.mAlphaFrom);
		
		view.setScaleX(mAnim_TextViews.mScaleFrom);
		view.setScaleY(mAnim_TextViews.mScaleFrom);
		
		ViewPropertyAnimator anim = view.animate();
		anim.scaleX(mAnim_TextViews.mScaleTo);
		anim.scaleXBy(mAnim_TextViews.mScaleAmount);
		anim.scaleY(mAnim_TextViews.mScaleTo);
		anim.scaleYBy(mAnim_TextViews.mScaleAmount);	
		anim.alpha(mAnim_TextViews.mAlphaTo).alphaBy(mAnim_TextViews.mAlphaAmount);		

		anim.setDuration(mAnim_TextViews.mDuration);
		anim.setStartDelay(mAnim_TextViews.mStartOffset);
		anim.setInterpolator(mAnim_TextViews.mInterpolator);
		anim.start();
	}
	
	public void animateSpecialView(View view)
	{
		// Runs the same steps as the text animation, using the private mAnim_Special preset.
		view.setAlpha(mAnim_Special.mAlphaFrom);
		
		view.setScaleX(mAnim_Special.mScaleFrom);
		view.setScaleY(mAnim_Special.mScaleFrom);
		
		ViewPropertyAnimator anim = view.animate();
		anim.scaleX(mAnim_Special.mScaleTo);
		anim.scaleXBy(mAnim_Special.mScaleAmount);
		anim.scaleY(mAnim_Special.mScaleTo);
		anim.scaleYBy(mAnim_Special.mScaleAmount);	
		anim.alpha(mAnim_Special.mAlphaTo).alphaBy(mAnim_Special.mAlphaAmount);		

		anim.setDuration(mAnim_Special.mDuration);
		anim.setStartDelay(mAnim_Special.mStartOffset);
		anim.setInterpolator(mAnim_Special.mInterpolator);
		anim.start();
	}

	/**
	 * Holds one immutable animation preset. The constructor derives each amount as end minus
	 * start, so the button preset gets a scale amount of about 0.1 (1.0 minus 0.9) and an alpha
	 * amount of about 0.2 (1.0 minus 0.8).
	 */
	public class ViewAnimationInfo
	{
		public ViewAnimationInfo(float alphaFrom, float alphaTo, float scaleFrom, float scaleTo, int startOffset, int duration, Interpolator interpolator)
		{
			mAlphaFrom = alphaFrom;
			mAlphaTo = alphaTo;
			mScaleFrom = scaleFrom;
			mScaleTo = scaleTo;
			mStartOffset = startOffset;
			mDuration = duration;
			mInterpolator = interpolator;
			
			mScaleAmount = scaleTo - scaleFrom;
			mAlphaAmount = alphaTo - alphaFrom;
		}
		
		public final float mAlphaFrom;
		public final float mAlphaTo;
		public final float mAlphaAmount;

		public final float mScaleFrom;
		public final float mScaleTo;
		public final float mScaleAmount;

		public final int mStartOffset;
		public final int mDuration;
		
		public final Interpolator mInterpolator;
	}
}
