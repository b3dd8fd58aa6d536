/*
 * Builds a square button from layered SVG assets. An outer SVG is added directly to this
 * RelativeLayout, and a vertical inner LinearLayout above it holds an optional inner SVG and an
 * optional text label. Each button carries a command value that callers read with getCommand() to
 * decide what to do. After construction, callers may attach the label once, swap either asset, run
 * animations on either layer, and switch an active state that dims the inner icon and enables or
 * disables the view.
 */
package com.lanlara.b2c.Widgets;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.animation.Animation;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caverock.androidsvg.SVGImageView;
import com.lanlara.b2c.Theme.ThemePack;

/**
 * Provide a button with an SVG outer and SVG inner assets
 *
 */

public class SVGButton extends RelativeLayout {

    public static enum MENU_BUTTON_COMMANDS {
        SVG_BUTTON_COMMAND_DUMMY,
        SVG_BUTTON_COMMAND_LOGOUT,
        SVG_BUTTON_COMMAND_MESSAGES,
        SVG_BUTTON_COMMAND_LIVEASSIST,
        SVG_BUTTON_COMMAND_VIRTUALVISIT,
        SVG_BUTTON_COMMAND_HELP,
        SVG_BUTTON_COMMAND_YOURCLAIM,
        SVG_BUTTON_COMMAND_STATUS,
        SVG_BUTTON_COMMAND_FLASH,
        SVG_BUTTON_COMMAND_FLIP,
        SVG_BUTTON_COMMAND_VIDEO,
        SVG_BUTTON_COMMAND_PHOTO,
        SVG_BUTTON_COMMAND_CAPTURE,
        SVG_BUTTON_COMMAND_QUALITY,
        SVG_BUTTON_COMMAND_LIBRARY,
        SVG_BUTTON_COMMAND_REVERSE,
        SVG_BUTTON_COMMAND_SETTINGS,
        SVG_BUTTON_COMMAND_UNSPECIFIED
    }

    // command identifying the action of this button
    private final MENU_BUTTON_COMMANDS mCommand;

    private LinearLayout mInnerLayout;
    private Context mContext;
    private TextView mLabel;
    private SVGImageView mOuterSVG;
    private SVGImageView mInnerSVG;


    /**
     * This constructor adds no inner SVG, so mInnerSVG stays null and the inner-asset methods do
     * nothing; padding becomes margins around the outer SVG, and mContext is not stored.
     */
    public SVGButton(Context context, MENU_BUTTON_COMMANDS buttonCommand, int size, String outerAsset, int padding) {
        super(context);
        mCommand = buttonCommand;

        mInnerLayout = new LinearLayout(context);
        mInnerLayout.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        mInnerLayout.setGravity(Gravity.CENTER);
        mInnerLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams outerSVGParams = new LinearLayout.LayoutParams(size, size);
        outerSVGParams.gravity = Gravity.CENTER;
        outerSVGParams.setMargins(padding, padding, padding, padding);
        // The outer SVG is added before the inner layout, so the inner layout and its contents
        // draw on top of it.
        setOuterAsset(outerAsset, context, outerSVGParams);

        addView(mInnerLayout);

        // The label is created here but is only attached to the inner layout by addLabel().
        mLabel = new TextView(context);
        setGravity(Gravity.CENTER);
        // Children may draw beyond this button's bounds instead of being clipped.
        this.setClipChildren(false);
}

    public SVGButton(Context context, MENU_BUTTON_COMMANDS buttonCommand, final int size, String outerAsset, String innerAsset) {

        super(context);
        mCommand = buttonCommand;
        mContext = context;

        mInnerLayout = new LinearLayout(mContext);
        mInnerLayout.setLayoutParams(new LinearLayout.LayoutParams(size, size));
        mInnerLayout.setGravity(Gravity.CENTER);
        mInnerLayout.setOrientation(LinearLayout.VERTICAL);

        LinearLayout.LayoutParams outerSVGParams = new LinearLayout.LayoutParams(size, size);
        outerSVGParams.gravity = Gravity.CENTER;

        // For the logout icon under two specific application package names, a grey outer asset
        // replaces the one passed in.
        if (innerAsset.equals("svg_inner_logout.svg") &&
              (mContext.getPackageName().equals("com.lanlara.b2c.ixiassist") || mContext.getPackageName().equals("com.lanlara.b2c.clicsassist"))) {
            outerAsset = "svg_buttongrey.svg";

        }

        setOuterAsset(outerAsset, mContext, outerSVGParams);
        // The inner icon is 70 percent of the button size wide, with height from its aspect ratio,
        // so size 100 gives 70 pixels.
        setInnerAsset(innerAsset, mContext, (int)(size*0.7F));

        addView(mInnerLayout);

        mLabel = new TextView(context);
        setGravity(Gravity.CENTER);
        this.setClipChildren(false);
    }

    public MENU_BUTTON_COMMANDS getCommand() { return mCommand;}

    private void setOuterAsset(String assetName, Context context, LinearLayout.LayoutParams params) {
        mOuterSVG = new SVGImageView(context);
        mOuterSVG.setImageAsset(assetName);
        mOuterSVG.setAdjustViewBounds(true);
        mOuterSVG.setLayoutParams(params);
        addView(mOuterSVG);
    }

    private void setInnerAsset(String assetName, Context context, int size) {
        mInnerSVG = new SVGImageView(context);
        mInnerSVG.setLayoutParams(new LinearLayout.LayoutParams(size, LinearLayout.LayoutParams.WRAP_CONTENT));
        mInnerSVG.setAdjustViewBounds(true);
        mInnerSVG.setImageAsset(assetName);
        mInnerLayout.addView(mInnerSVG);
    }

    /**
     * Appends the single shared label below any inner icon. A top gap of the theme's element
     * margin is added only when the inner layout already holds a child, which is the case with the
     * inner-asset constructor. Call at most one addLabel variant, once, because adding the same
     * TextView a second time throws: a view can have only one parent.
     */
    public void addLabel(String label, ThemePack themePack, float fontscaleFactor, int textColour) {

        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, themePack.mFontSizeNormal * fontscaleFactor);
        mLabel.setTypeface(themePack.mTypeFaceButton);
        mLabel.setTextColor(textColour);
        mLabel.setText(label);

        if (mInnerLayout.getChildCount() > 0) {
            mLabel.setPadding(0, themePack.mElementMargin, 0, 0);
        }
        mLabel.setGravity(Gravity.CENTER);
        mInnerLayout.addView(mLabel);
    }

    /**
     * Same as the other variant, but it uses the theme's light text colour and no gap above the
     * label.
     */
    public void addLabel(String label, ThemePack themePack, float fontscaleFactor) {



        mLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, themePack.mFontSizeNormal * fontscaleFactor);
        mLabel.setTypeface(themePack.mTypeFaceButton);
        mLabel.setTextColor(themePack.mTextColourLight);
        mLabel.setText(label);

        if (mInnerLayout.getChildCount() > 0) {
            mLabel.setPadding(0, 0, 0, 0);
        }
        mLabel.setGravity(Gravity.CENTER);
        mInnerLayout.addView(mLabel);
    }

    public void changeLabel(String text) {

        if (mLabel != null) {
            mLabel.setText(text);
            // Only the exact text "Close" forces white; any other text keeps the current colour.
            if (text.equals("Close")) {
                mLabel.setTextColor(Color.WHITE);
            }
        }
    }

    public void changeLabelTypeface(ThemePack themePack) {
        mLabel.setTypeface(themePack.mTypeFaceButton);
    }

    public void changeOuterAsset(String assetName) {
        // Both constructors set mOuterSVG, so this change always applies.
        if (mOuterSVG != null) {
            mOuterSVG.setImageAsset(assetName);
        }
    }

    public void changeInnerAsset(String assetName) {
        if (mInnerSVG != null) {
            mInnerSVG.setImageAsset(assetName);
        }
    }

    public void startOuterAnimation(Animation animation) {
        // No null check is needed, because both constructors create the outer SVG.
        mOuterSVG.startAnimation(animation);
    }

    public void stopAnimation() {
        mOuterSVG.clearAnimation();
    }

    public void startInnerAnimation(Animation animation) {

        if (mInnerSVG != null) {
            mInnerSVG.startAnimation(animation);
        }
    }

    public void stopInnerAnimation() {
        if (mInnerSVG != null) {
            mInnerSVG.clearAnimation();
        }
    }

    public void setStateActive(boolean stateActive) {

        if (stateActive) {
            if (mInnerSVG != null) {
                mInnerSVG.setAlpha(1.0f);
            }

            if (mOuterSVG != null) {
                mOuterSVG.setAlpha(1.0f);
            }
        } else {
            // The inactive state halves only the inner icon's opacity, while the outer SVG stays
            // fully opaque in both states.
            if (mInnerSVG != null) {
                mInnerSVG.setAlpha(0.5F);
            }

            if (mOuterSVG != null) {
                mOuterSVG.setAlpha(1.0f);
            }

        }
        // Enabled follows the active state, so an inactive button does not fire its click
        // listener.
        setEnabled(stateActive);
    }
}
