/*
 * Adds or clears FLAG_FULLSCREEN on the given window: it hides the status bar when hide is true
 * and shows it again otherwise.
 */
package com.syrovan.applocker.utils;

import android.view.Window;
import android.view.WindowManager;

public class AppUtils {

    public static void hideStatusBar(Window window, boolean hide) {
        if (hide) {
            window.addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }
}
