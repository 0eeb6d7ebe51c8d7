/*
 * Checks the app list and the lock prompt end to end under Robolectric. installApps registers two
 * user apps and two system launcher apps and marks Notes locked. The tests then load the list
 * through LoadAppListService, read the rows shown by MainActivity's two lists, click checkboxes
 * and reload, and drive LockService with fake foreground events. The helpers fake install entries,
 * lay out a list so its rows exist, and turn rows into label-and-checked text.
 */
package com.syrovan.applocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syrovan.applocker.activities.main.MainActivity;
import com.syrovan.applocker.activities.protect.SplashUnlockActivity;
import com.syrovan.applocker.model.CommLockInfo;
import com.syrovan.applocker.services.LoadAppListService;
import com.syrovan.applocker.services.LockService;
import com.syrovan.applocker.utils.MainUtil;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class AppListTest extends AppTest {

    @Before
    public void installApps() {
        install("com.example.mail", "Mail", false);
        install("com.example.notes", "Notes", false);
        install("com.android.dialer", "Phone", true);
        install("com.android.camera", "Camera", true);
        // Saved before any load, so LoadAppListService marks com.example.notes as locked.
        MainUtil.getInstance().putStringSet(MainUtil.LOCKED_APPS, Collections.singleton("com.example.notes"));
    }

    @Test
    public void loadsEveryLaunchableAppButThisOne() {
        // appList is static and lasts across tests, so each test loads it before reading it.
        load();
        List<String> apps = new ArrayList<>();
        for (CommLockInfo info : LoadAppListService.appList) {
            apps.add(info.getPackageName() + " " + info.getAppName() + " " + info.isSysApp() + " " + info.isLocked());
        }
        // The expected order is the install order, which shows that LoadAppListService keeps the
        // order the package manager returns.
        assertEquals(List.of("com.example.mail Mail false false", "com.example.notes Notes false true",
                "com.android.dialer Phone true false", "com.android.camera Camera true false"), apps);
    }

    @Test
    public void theListsShowUserAndSystemAppsAndSaveTheLocks() {
        load();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView user = list(main, R.id.user_app_container);
        RecyclerView sys = list(main, R.id.sys_app_container);
        // Each row reads as its label and checked state; for example, Mail false means Mail is
        // shown unlocked.
        assertEquals("Mail false, Notes true", rows(user));
        assertEquals("Phone false, Camera false", rows(sys));

        // Each click toggles its box and saves LOCKED_APPS at once: Mail turns on, Notes turns off
        // and Camera turns on.
        checkBox(user, 0).performClick();
        checkBox(user, 1).performClick();
        checkBox(sys, 1).performClick();
        // Reloading and building a new screen reads the saved set back, so Mail and Camera show as
        // locked and Notes as unlocked.
        load();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals("Mail true, Notes false", rows(list(main, R.id.user_app_container)));
        assertEquals("Phone false, Camera true", rows(list(main, R.id.sys_app_container)));
    }

    @Test
    public void theAppListSurvivesRecreation() {
        load();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        // recreate brings the fragments back from saved state instead of adding new ones, and the
        // rows must still match.
        main.recreate();
        assertEquals("Mail false, Notes true", rows(list(main.get(), R.id.user_app_container)));
        assertEquals("Phone false, Camera false", rows(list(main.get(), R.id.sys_app_container)));
    }

    @Test
    public void aLockedAppInFrontAsksForThePasswordOnce() throws Exception {
        // startCommand sets lastCheck to the current time and posts the first check one second
        // later.
        Robolectric.buildService(LockService.class).create().startCommand(0, 1);
        front("com.example.mail");
        // Mail is not locked, so no activity is started.
        assertNull(nextActivity());

        front("com.example.notes");
        Intent unlock = nextActivity();
        assertEquals(SplashUnlockActivity.class.getName(), unlock.getComponent().getClassName());
        assertTrue((unlock.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertEquals("com.example.notes", unlock.getStringExtra("lock_package_name"));

        // Unlocked, then this app's screens and the unlocked app again: not asked again.
        MainUtil.getInstance().putString(LockService.UNLOCKED_PACKAGE, "com.example.notes");
        // This app's own package in front returns early without clearing the unlocked package.
        front(app.getPackageName());
        front("com.example.notes");
        // Notes equals the unlocked package, so there is no prompt.
        assertNull(nextActivity());
        front("com.example.mail");
        front("com.example.notes");
        // Mail coming to the front cleared the unlocked package, so Notes asks again.
        assertEquals("com.example.notes", nextActivity().getStringExtra("lock_package_name"));
    }

    /**
     * Registers a launcher entry whose application info carries the package, a nonLocalizedLabel
     * for loadLabel to return, and FLAG_SYSTEM when system is true.
     */
    private void install(String packageName, String label, boolean system) {
        ResolveInfo info = new ResolveInfo();
        info.activityInfo = new ActivityInfo();
        info.activityInfo.packageName = packageName;
        info.activityInfo.name = packageName + ".Main";
        info.activityInfo.applicationInfo = new ApplicationInfo();
        info.activityInfo.applicationInfo.packageName = packageName;
        info.activityInfo.applicationInfo.nonLocalizedLabel = label;
        info.activityInfo.applicationInfo.flags = system ? ApplicationInfo.FLAG_SYSTEM : 0;
        shadowOf(app.getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER), info);
    }

    private static void load() {
        Robolectric.buildService(LoadAppListService.class).create().startCommand(0, 1);
    }

    /** Brings the app to the front and lets LockService look once. */
    private void front(String packageName) throws InterruptedException {
        UsageStatsManager usm = (UsageStatsManager) app.getSystemService(Context.USAGE_STATS_SERVICE);
        // The service reads events by the wall clock: keep this one apart from its checks.
        Thread.sleep(2);
        // The sleeps on both sides place the event time after the service's last check and before
        // its next one.
        shadowOf(usm).addEvent(packageName, System.currentTimeMillis(), UsageEvents.Event.MOVE_TO_FOREGROUND);
        Thread.sleep(2);
        // Advances the looper by one CHECK_INTERVAL, so exactly one check runs.
        idle(1000);
    }

    private static RecyclerView list(MainActivity main, int container) {
        RecyclerView list = main.findViewById(container).findViewById(R.id.recycler_view);
        // Robolectric lays nothing out by itself; measuring and laying out gives the RecyclerView
        // child rows to read, in an area large enough for these rows.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        return list;
    }

    private static String rows(RecyclerView list) {
        StringBuilder rows = new StringBuilder();
        // Only rows that are currently laid out count.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.append(i > 0 ? ", " : "").append(((TextView) list.getChildAt(i).findViewById(R.id.app_name)).getText())
                    .append(' ').append(checkBox(list, i).isChecked());
        }
        return rows.toString();
    }

    private static CheckBox checkBox(RecyclerView list, int row) {
        return list.getChildAt(row).findViewById(R.id.check_box);
    }
}
