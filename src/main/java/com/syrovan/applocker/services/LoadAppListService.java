/*
 * On each start command, asks PackageManager for every activity that answers MAIN with LAUNCHER
 * and builds one CommLockInfo per package. Each item is marked as a system app or not, and as
 * locked when its package is in the saved LOCKED_APPS set. The new list then replaces the static
 * appList and the service stops itself. The work runs on the main thread, and START_NOT_STICKY
 * means the service is not restarted if it is killed.
 */
package com.syrovan.applocker.services;

import android.app.Service;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.IBinder;

import com.syrovan.applocker.model.CommLockInfo;
import com.syrovan.applocker.utils.MainUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads every launchable app but this one into appList, which the app-list screen shows, then
 * stops.
 */
public class LoadAppListService extends Service {
    public static ArrayList<CommLockInfo> appList = new ArrayList<>();

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PackageManager pm = getPackageManager();
        Set<String> lockedApps = MainUtil.getInstance().getStringSet(MainUtil.LOCKED_APPS);
        Set<String> seen = new HashSet<>();
        ArrayList<CommLockInfo> list = new ArrayList<>();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        for (ResolveInfo resolveInfo : pm.queryIntentActivities(launcher, 0)) {
            ApplicationInfo app = resolveInfo.activityInfo.applicationInfo;
            // seen.add returns false for a package that is already listed, so an app with two
            // launcher activities gives one row; for example, two entries for com.example.mail
            // give one item.
            if (!app.packageName.equals(getPackageName()) && seen.add(app.packageName)) {
                list.add(new CommLockInfo(app.packageName, app.loadLabel(pm).toString(),
                        (app.flags & ApplicationInfo.FLAG_SYSTEM) != 0, lockedApps.contains(app.packageName)));
            }
        }
        // Assigned only once the list is complete, so readers see either the old list or the whole
        // new one.
        appList = list;
        stopSelf();
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
