package com.lanlara.b2c;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lanlara.b2c.stubs.device.Device_StandIn;
import com.lanlara.b2c.stubs.server.ClaimsServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start. Robolectric is the host and runs under JUnit, so the start is a JUnit class; it
 * asserts nothing. It starts the claims server stand-in and the camera device stand-in, launches the manifest's launcher activity
 * as Android would (following each activity that the screen starts), and prints what the screen
 * shows: each visible view's id name, class and text. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() throws Exception {
        ClaimsServer server = ClaimsServer.start(ClaimsServer.portSetting());
        try {
            // Installed before the first activity is built.
            Device_StandIn.install();
            Context context = RuntimeEnvironment.getApplication();
            Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
            Activity activity = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
            ShadowLooper.idleMainLooper();

            // The host opens whatever the screen starts, as Android would.
            Intent next;
            // Only the last activity in the chain is printed. An intent without a component ends
            // the chain.
            while ((next = shadowOf(activity).getNextStartedActivity()) != null && next.getComponent() != null) {
                activity = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                ShadowLooper.idleMainLooper();
            }

            System.out.println("Screen: " + activity.getClass().getName());
            print(activity.getWindow().getDecorView(), activity.getResources(), "  ");
            // Only the latest dialog is printed, and only while it shows.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("Dialog:");
                print(dialog.getWindow().getDecorView(), activity.getResources(), "  ");
            }
        } finally {
            // The server stops even when a launch throws.
            server.stop();
        }
    }

    private static void print(View view, Resources resources, String indent) {
        // Invisible and gone views are skipped together with their children.
        if (view.getVisibility() != View.VISIBLE)
            return;
        String id = "";
        if (view.getId() != View.NO_ID) {
            try {
                id = resources.getResourceEntryName(view.getId());
            } catch (Resources.NotFoundException e) {
                // An id with no resource name is printed as "#" and its number.
                id = "#" + view.getId();
            }
        }
        // Buttons and edit texts are TextViews too, so their text is printed.
        String text = view instanceof TextView ? " \"" + ((TextView) view).getText() + "\"" : "";
        System.out.println(indent + (id.isEmpty() ? "" : id + " ") + view.getClass().getSimpleName() + text);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                print(group.getChildAt(i), resources, indent + "  ");
        }
    }
}
