package com.lanlara.b2c.Widgets.Signature;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.lanlara.b2c.Fragments.Quest.Quest.Quest_ViewGenerator;
import com.lanlara.b2c.Theme.ThemePack;

/**
 * The signature element's view: a "Tap to sign" box until a signature exists, then the signature
 * image. complete(file) shows a saved signature and reports its path as the element's answer.
 */
public class SignatureView extends FrameLayout {
    /**
     * Same 3:1 "mini signature" box as BackgroundImageDrawView, scaled by the theme.
     */
    private static final int DEFAULT_MINI_SIGNATURE_HEIGHT = 170;
    private static final int DEFAULT_MINI_SIGNATURE_WIDTH = 510;

    private final ImageView mSignatureImage;
    private final TextView mHint;
    private Quest_ViewGenerator.Element_Validator mValidator;

    public SignatureView(Context context, ThemePack themePack) {
        super(context);
        setLayoutParams(new ViewGroup.LayoutParams((int) (DEFAULT_MINI_SIGNATURE_WIDTH * themePack.mScale),
                (int) (DEFAULT_MINI_SIGNATURE_HEIGHT * themePack.mScale)));
        setBackgroundColor(themePack.mThemeColourLight);

        mHint = new TextView(context);
        mHint.setText("Tap to sign");
        mHint.setTypeface(themePack.mTypeFace);
        mHint.setTextSize(TypedValue.COMPLEX_UNIT_PX, themePack.mFontSizeNormal);
        mHint.setTextColor(themePack.mTextColour);
        mHint.setGravity(Gravity.CENTER);
        addView(mHint, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        mSignatureImage = new ImageView(context);
        mSignatureImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        mSignatureImage.setVisibility(GONE);
        addView(mSignatureImage, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * The validator that hears of each new signature, under the element ID held in the tag.
     */
    public void setValidator(Quest_ViewGenerator.Element_Validator validator) {
        mValidator = validator;
    }

    public void complete(String filename) {
        mSignatureImage.setImageBitmap(BitmapFactory.decodeFile(filename));
        mSignatureImage.setVisibility(VISIBLE);
        mHint.setVisibility(GONE);
        if (mValidator != null) {
            mValidator.elementValueChanged((Integer) getTag(), filename);
        }
    }
}
