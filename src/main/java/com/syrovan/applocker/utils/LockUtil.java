/*
 * Two checks for the usage-access flow: whether this app already holds usage-stats access, and
 * whether the device has a settings screen where the user can grant it.
 */
package com.syrovan.applocker.utils;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;

public class LockUtil {

    /**
     * True when this app may read usage stats, which LockService needs to see the app in front.
     */
    public static boolean isStatAccessPermissionSet(Context context) {
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow returns a mode instead of throwing, and any mode other than MODE_ALLOWED,
        // MODE_DEFAULT included, counts as not granted.
        return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * True when a settings screen answers ACTION_USAGE_ACCESS_SETTINGS, so the user can be sent
     * there to grant usage access.
     */
    public static boolean isNoOption(Context context) {
        // Any number of matching activities above zero gives true.
        return !context.getPackageManager()
                .queryIntentActivities(new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS), 0).isEmpty();
    }
}
