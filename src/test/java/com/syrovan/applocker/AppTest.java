/*
 * Base class for the Robolectric tests. Before each test it takes the test application and clears
 * the adsdk.answer property. start writes an answer to a cache file, points that property at it
 * and launches SplashActivity, after which open, nextActivity and nextService read the started
 * intents in order. idle moves the main looper's fake clock forward, and usageAccess sets the
 * usage-stats app op and can register a settings activity for ACTION_USAGE_ACCESS_SETTINGS.
 */
package com.syrovan.applocker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.os.Process;
import android.provider.Settings;

import com.syrovan.applocker.activities.main.SplashActivity;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.time.Duration;

/**
 * Helpers of the tests: each starts the app from SplashActivity with an ad answer (JSON, single
 * quotes allowed) and follows the screens that it opens.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    /** An answer's extra_data: the two texts, and every ad flag set to %1$s. */
    protected static final String EXTRA = "'extra_data':{'Text_For_Skip':'Skip now','Text_For_TapToStart':'Start now',"
            + "'SkipActivity_ON_OFF_InterAds':'%1$s','SkipActivity_ON_OFF_NativeAds':'%1$s',"
            + "'TapToStartActivity_ON_OFF_InterAds':'%1$s','TapToStartActivity_ON_OFF_NativeAds':'%1$s',"
            + "'TapToStartActivity_ON_OFF_BannerAds':'%1$s','MainActivity_ON_OFF_InterAds':'%1$s',"
            + "'MainActivity_ON_OFF_BannerAds':'%1$s','SettingsActivity_ON_OFF_InterAds':'%1$s',"
            + "'SettingsActivity_ON_OFF_BannerAds':'%1$s','ExitActivity_ON_OFF_InterAds':'%1$s',"
            + "'ExitActivity_ON_OFF_BannerAds':'%1$s'}";
    /**
     * Set fresh before each test by setUpApp.
     */
    protected Application app;

    @Before
    public void setUpApp() {
        app = RuntimeEnvironment.getApplication();
        // Clearing the property keeps one test's answer file from reaching the next test.
        System.clearProperty("adsdk.answer");
    }

    /** Starts the app anew with this ad answer; null names a file that can't be read. */
    protected SplashActivity start(String answer) throws IOException {
        // adModelArrayList is static and would otherwise carry items over from one start to the
        // next.
        SplashActivity.adModelArrayList.clear();
        File file = new File(app.getCacheDir(), "answer.json");
        // With a null answer nothing is written, so the file is absent unless an earlier start in
        // the same test left one.
        if (answer != null) {
            Files.write(file.toPath(), answer.getBytes());
        }
        System.setProperty("adsdk.answer", file.getPath());
        // setup runs create, start, post-create and resume, so the splash screen's start logic has
        // run by the time this returns.
        return Robolectric.buildActivity(SplashActivity.class).setup().get();
    }

    /** The next screen started, which must be of class cls, started with its intent. */
    protected <T extends Activity> T open(Class<T> cls) {
        Intent intent = nextActivity();
        // Fails the test when the next intent names another class; with no intent left,
        // getComponent throws on null.
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        // Builds the screen from that very intent, so its extras reach getIntent.
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    protected Intent nextActivity() {
        // Each call takes one intent off the queue and returns null when none is left.
        return shadowOf(app).getNextStartedActivity();
    }

    protected Class<?> nextService() throws ClassNotFoundException {
        // Consumes the next started service intent and returns the class it names.
        return Class.forName(shadowOf(app).getNextStartedService().getComponent().getClassName());
    }

    protected static void idle(long millis) {
        // Runs every main-looper task that falls due within millis of fake time; the clock does
        // not move otherwise.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Usage access as granted or not, and whether a settings screen answers for it. */
    protected void usageAccess(boolean granted, boolean settingsScreen) {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        // MODE_IGNORED for not granted, which isStatAccessPermissionSet reads as not granted.
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(),
                granted ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_IGNORED);
        // When settingsScreen is false the package manager is left as it is.
        if (settingsScreen) {
            ComponentName settings = new ComponentName("com.android.settings", "com.android.settings.UsageAccess");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(settings);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(settings,
                    new IntentFilter(Settings.ACTION_USAGE_ACCESS_SETTINGS));
        }
    }
}
