package com.lanlara.b2c.Capture.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

/**
 * Message dialogs for the capture screens.
 */
public class DialogUtil {

	/**
	 * Shows a message with an OK button. When finishActivityOnDismiss is set, closing the dialog
	 * also closes the screen (used where the screen cannot work, such as no camera or no space).
	 */
	public static void showMessage(final Activity activity, String title, String message, final boolean finishActivityOnDismiss) {
		AlertDialog dialog = new AlertDialog.Builder(activity)
				.setTitle(title)
				.setMessage(message)
				.setPositiveButton(android.R.string.ok, null)
				.create();
		// Tied to dismiss rather than the OK button, so closing the dialog with back or an outside
		// touch also finishes the screen.
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				if (finishActivityOnDismiss) {
					activity.finish();
				}
			}
		});
		dialog.show();
	}
}
