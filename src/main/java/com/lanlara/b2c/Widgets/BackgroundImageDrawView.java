/*
 * Stacks two full-size image views in a frame whose size comes from the theme scale: a background
 * image read from app storage sits underneath, and an overlay that starts empty sits on top.
 * complete() loads a drawn-over image file into the overlay and hides the background. clear()
 * hides the overlay and shows the background again, so the two calls switch which layer is
 * visible.
 */
package com.lanlara.b2c.Widgets;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.lanlara.b2c.Theme.ThemePack;

/**
 * Custom view showing a stored background image, which can be swapped for a drawn-over version
 */
public class BackgroundImageDrawView extends FrameLayout {
    private static final int DEFAULT_MINI_SIGNATURE_HEIGHT = 170;
    private static final int DEFAULT_MINI_SIGNATURE_WIDTH = 510;

    private final ImageView mBackgroundImageDrawViewImage;
    private final ImageView mOriginalImageView;

    public BackgroundImageDrawView(Context context, ThemePack themePack, String backgroundFileName) {
        super(context);
        // Base size is 510 by 170 pixels scaled by the theme, so an mScale of 1.5 gives 765 by
        // 255; the int cast drops any fraction.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams((int)(DEFAULT_MINI_SIGNATURE_WIDTH * themePack.mScale),
                (int)(DEFAULT_MINI_SIGNATURE_HEIGHT * themePack.mScale));
        setLayoutParams(layoutParams);

        mOriginalImageView = new ImageView(context);
        // The file is read from the "QABackgroundImages" folder under the app's internal files
        // directory.
        mOriginalImageView.setImageBitmap(BitmapFactory.decodeFile(context.getFilesDir() + "/QABackgroundImages/" + backgroundFileName));
        ViewGroup.LayoutParams originalImageViewParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mOriginalImageView.setLayoutParams(originalImageViewParams);
        mOriginalImageView.setScaleType(ImageView.ScaleType.FIT_START);
        addView(mOriginalImageView);

        mBackgroundImageDrawViewImage = new ImageView(context);
        ViewGroup.LayoutParams signatureImageLayoutParams =
                new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mBackgroundImageDrawViewImage.setLayoutParams(signatureImageLayoutParams);
        // Both layers use FIT_START, which keeps the aspect ratio and pins the image to the
        // top-left, so swapping layers does not shift the picture.
        mBackgroundImageDrawViewImage.setScaleType(ImageView.ScaleType.FIT_START);
        // Added last, so the FrameLayout draws it above the background image.
        addView(mBackgroundImageDrawViewImage);
    }

    public void complete(String imageFilePath) {
        mBackgroundImageDrawViewImage.setImageBitmap(BitmapFactory.decodeFile(imageFilePath));
        mBackgroundImageDrawViewImage.setVisibility(VISIBLE);
        mOriginalImageView.setVisibility(GONE);
    }

    public void clear() {
        // The overlay keeps its bitmap while hidden, and the next complete() replaces it.
        mBackgroundImageDrawViewImage.setVisibility(GONE);
        mOriginalImageView.setVisibility(VISIBLE);
    }
}
