package com.lanlara.b2c.Widgets;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.lanlara.b2c.R;
import com.lanlara.b2c.Theme.ThemePack;

/**
 * Toasts and the one app-wide busy spinner, in the theme's colours when a ThemePack is given.
 * Called on the UI thread.
 */
public class StaticPopups {

    // The busy spinner showing now, or null
    private static Dialog mBusySpinner;

    /**
     * Shows a toast; duration is Toast.LENGTH_SHORT (0) or Toast.LENGTH_LONG (1). Without a
     * ThemePack the platform's plain toast is used.
     */
    public static void showToastMessage(String message, Context context, ThemePack themePack, int duration) {
        Toast toast = Toast.makeText(context, message, duration);

        if (themePack != null) {
            TextView text = new TextView(context);
            text.setText(message);
            text.setGravity(Gravity.CENTER);
            text.setBackgroundColor(themePack.mThemeColour);
            text.setTextColor(themePack.mTextColourLight);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, themePack.mFontSizeSmall);
            text.setTypeface(themePack.mTypeFace);
            text.setPadding(themePack.mElementMargin, themePack.mElementMargin, themePack.mElementMargin, themePack.mElementMargin);
            toast.setView(text);
        }
        toast.show();
    }

    /**
     * Shows a modal busy spinner with the message at the bottom of the screen, replacing one
     * already showing. Same look as the login screen's spinner.
     */
    public static void showBusySpinner(final String message, boolean cancelable, Activity activity, final ThemePack themePack) {
        cancelBusySpinner();

        AlertDialog.Builder alert = new AlertDialog.Builder(activity, R.style.ProgressDialogTheme);
        final Dialog dialogSpinner = alert.create();
        dialogSpinner.setCancelable(cancelable);

        Window window = dialogSpinner.getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        window.setAttributes(attributes);

        dialogSpinner.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface arg0) {
                dialogSpinner.setContentView(R.layout.dialog_spinner);
                TextView busyText = (TextView) dialogSpinner.findViewById(R.id.txtBusyText);
                busyText.setText(message);

                View progressLayout = dialogSpinner.findViewById(R.id.progressLayout);
                if (themePack != null) {
                    int spinnerSize = (int) (32 * themePack.mScale);
                    progressLayout.findViewById(R.id.busySpinner).setLayoutParams(new LinearLayout.LayoutParams(spinnerSize, spinnerSize));

                    progressLayout.setBackgroundColor(themePack.mThemeColour);
                    progressLayout.setPadding(themePack.mElementMargin, themePack.mElementMargin, themePack.mElementMargin, themePack.mElementMargin);

                    busyText.setTextSize(TypedValue.COMPLEX_UNIT_PX, themePack.mFontSizeSmall);
                    busyText.setPadding(themePack.mElementMargin, 0, 0, 0);
                    busyText.setTextColor(themePack.mTextColourLight);
                    busyText.setTypeface(themePack.mTypeFace);
                }
            }
        });
        mBusySpinner = dialogSpinner;
        dialogSpinner.show();
    }

    /**
     * Closes the busy spinner; does nothing when none is showing.
     */
    public static void cancelBusySpinner() {
        if (mBusySpinner != null) {
            if (mBusySpinner.isShowing()) {
                mBusySpinner.dismiss();
            }
            mBusySpinner = null;
        }
    }
}
