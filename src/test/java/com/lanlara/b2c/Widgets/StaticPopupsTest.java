/*
 * Runs under Robolectric to check StaticPopups. Showing a second busy spinner hides the first and
 * displays the new text. cancelBusySpinner closes the current spinner and can be called again when
 * none is showing. showToastMessage shows its text both with an Activity and theme pack and with
 * the application context and no theme.
 */
package com.lanlara.b2c.Widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.TextView;

import com.lanlara.b2c.R;
import com.lanlara.b2c.Theme.ThemeManager;
import com.lanlara.b2c.Theme.ThemePack;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class StaticPopupsTest {

    @Test
    public void oneBusySpinnerAtATimeAndToastsWithOrWithoutTheme() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Theme pack passed to every themed popup call below.
        ThemePack themePack = new ThemeManager(activity, false, 1f).getCurrentThemePack();

        // As Activity_B2C's questionnaire sync: a second spinner replaces the first
        StaticPopups.showBusySpinner("Loading..", false, activity, themePack);
        // Kept so the test can later check that the second call hid it.
        Dialog first = ShadowDialog.getLatestDialog();
        StaticPopups.showBusySpinner("Syncing Questionnaire..", false, activity, themePack);
        // Runs the tasks queued on the main looper so the asserts below see the dialogs as they
        // are once that work is done.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog spinner = ShadowDialog.getLatestDialog();
        assertFalse(first.isShowing());
        assertEquals("Syncing Questionnaire..", ((TextView) spinner.findViewById(R.id.txtBusyText)).getText().toString());

        StaticPopups.cancelBusySpinner();
        assertFalse(spinner.isShowing());
        // Cancelling with none showing does nothing
        StaticPopups.cancelBusySpinner();

        StaticPopups.showToastMessage("Check connection", activity, themePack, 1);
        assertTrue(ShadowToast.showedToast("Check connection"));
        // Passes a null theme pack and the application context instead of an Activity; the toast
        // must still appear.
        StaticPopups.showToastMessage("Live View unavailable", RuntimeEnvironment.getApplication(), null, 0);
        assertEquals("Live View unavailable", ShadowToast.getTextOfLatestToast());
    }
}
