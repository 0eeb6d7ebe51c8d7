/*
 * Polls every CHECK_INTERVAL ms on the main looper. Each check reads usage events from the end of
 * the previous check up to now, takes the last app moved to the foreground, and starts
 * SplashUnlockActivity in a new task when that app is in LOCKED_APPS. UNLOCKED_PACKAGE, written by
 * the unlock screen, names the one app that may come back without a prompt until a different app
 * comes to the front.
 */
package com.syrovan.applocker.services;

import android.app.Service;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import com.syrovan.applocker.activities.protect.SplashUnlockActivity;
import com.syrovan.applocker.utils.MainUtil;

/**
 * Once a second, reads which app came to the front since the last check and asks for the
 * password when that app is locked, unless it is the app that was just unlocked.
 */
public class LockService extends Service {
    public static final String UNLOCKED_PACKAGE = "unlocked_package";
    private static final long CHECK_INTERVAL = 1000;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Wall-clock end of the last window that was queried; each check starts where the previous one
     * ended, so the windows follow each other without a gap.
     */
    private long lastCheck;
    /**
     * Keeps a repeated start command from posting a second polling loop next to the first.
     */
    private boolean running;

    private final Runnable check = new Runnable() {
        @Override
        public void run() {
            checkForeground();
            // Posts itself again after every check, including checks that returned early.
            handler.postDelayed(this, CHECK_INTERVAL);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (!running) {
            running = true;
            lastCheck = System.currentTimeMillis();
            handler.postDelayed(check, CHECK_INTERVAL);
        }
        return START_STICKY;
    }

    private void checkForeground() {
        long now = System.currentTimeMillis();
        UsageStatsManager usm = (UsageStatsManager) getSystemService(Context.USAGE_STATS_SERVICE);
        UsageEvents events = usm.queryEvents(lastCheck, now);
        // For example, a check at t=5000 following one at t=4000 reads the events between 4000 and
        // 5000, then sets lastCheck to 5000 for the next check.
        lastCheck = now;
        String front = null;
        UsageEvents.Event event = new UsageEvents.Event();
        while (events.hasNextEvent()) {
            events.getNextEvent(event);
            if (event.getEventType() == UsageEvents.Event.MOVE_TO_FOREGROUND) {
                // Later events overwrite earlier ones, so the app that came to the front last
                // within the window is the one checked.
                front = event.getPackageName();
            }
        }
        // This app's own screens, the unlock screen among them, don't count as another app.
        if (front == null || front.equals(getPackageName())) {
            return;
        }
        MainUtil util = MainUtil.getInstance();
        if (front.equals(util.getString(UNLOCKED_PACKAGE))) {
            return;
        }
        // Clears the unlocked package as soon as a different app is in front, so the next time the
        // unlocked app appears it is locked again; the test shows Mail followed by Notes prompting
        // again.
        util.putString(UNLOCKED_PACKAGE, "");
        if (util.getStringSet(MainUtil.LOCKED_APPS).contains(front)) {
            Intent intent = new Intent(this, SplashUnlockActivity.class);
            // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a service context.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("lock_package_name", front);
            intent.putExtra("lock_from", "lock_from_service");
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        handler.removeCallbacks(check);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
