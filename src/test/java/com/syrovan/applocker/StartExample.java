/*
 * Prints the chain of screens the app opens by itself at launch. Each pass builds the activity
 * named by the current intent, idles the main looper, and prints the visible texts of its window
 * and of any showing dialog through print. The activity it started next then becomes the following
 * intent. The loop ends when no activity was started, when the intent has no component, or at the
 * cap of ten screens.
 */
package com.syrovan.applocker;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Not a test: the app's start, under Robolectric (see README). Starts the launcher activity of the
 * manifest with the ad answer of -Dadsdk.answer and follows each screen that the app opens by
 * itself, printing its class and the texts that it shows, until a screen waits for the user.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {

    @Test
    public void start() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // A reload starts the splash again and again: ten screens are enough to see that.
        for (int screens = 0; intent != null && screens < 10; screens++) {
            // Clears the dialog record, so a dialog left by the previous screen is not printed
            // again under this one.
            ShadowDialog.reset();
            Activity activity = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
            // Runs the main-looper tasks that are already due, so texts set by posted work appear
            // in the print.
            shadowOf(Looper.getMainLooper()).idle();
            System.out.println("== " + activity.getClass().getName());
            print(activity.getWindow().getDecorView());
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog.isShowing()) {
                System.out.println("-- dialog");
                print(dialog.getWindow().getDecorView());
            }
            intent = shadowOf(activity).getNextStartedActivity();
            // An intent with no component, such as a plain URL view, names no activity class to
            // build, so it is printed and the loop stops.
            if (intent != null && intent.getComponent() == null) {
                System.out.println("-> " + intent);
                intent = null;
            }
        }
    }

    private static void print(View view) {
        // Returning here skips the whole subtree of a hidden or gone view. Buttons are TextViews,
        // so their labels print too, depth first in child order.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
