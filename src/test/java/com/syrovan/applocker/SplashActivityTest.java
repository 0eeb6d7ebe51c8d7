/*
 * Drives SplashActivity under Robolectric through the AppTest helpers, one start per case. Each
 * start feeds an ad answer as a JSON string with the keys that the ad stub's ADSinit reads. The
 * cases cover the logo fade and which services start, and the StartMode routing. They also cover
 * the usage access prompt and its round trip through settings, and the routing to the password or
 * unlock screen. The rest cover the update and redirect dialogs, an unreadable answer, and how
 * extra_data fills the static adModelArrayList.
 */
package com.syrovan.applocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.syrovan.applocker.activities.main.SplashActivity;
import com.syrovan.applocker.activities.password.DefinePasswordActivity;
import com.syrovan.applocker.activities.protect.SplashUnlockActivity;
import com.syrovan.applocker.localad.SkipActivity;
import com.syrovan.applocker.localad.TapToStartActivity;
import com.syrovan.applocker.services.LoadAppListService;
import com.syrovan.applocker.services.LockService;
import com.syrovan.applocker.utils.MainUtil;
import com.syrovan.applocker.widget.PermissionDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

public class SplashActivityTest extends AppTest {

    @Test
    public void fadesInTheLogoAndStartsTheServices() throws Exception {
        ActivityController<SplashActivity> splash = Robolectric.buildActivity(SplashActivity.class).create();
        View logo = splash.get().findViewById(R.id.userpic);
        // Right after create the logo sits at half alpha, and after idling 1500 ms it must have
        // reached full alpha.
        assertEquals(0.5, logo.getAlpha(), 0);
        splash.start().resume().visible();
        idle(1500);
        assertEquals(1, logo.getAlpha(), 0);
        assertEquals(LoadAppListService.class, nextService());
        // Without app_lock_state only the app list service starts; the null check proves nothing
        // was queued after it.
        assertNull(shadowOf(app).getNextStartedService());

        // app_lock_state true, as a saved password leaves it, adds LockService after
        // LoadAppListService.
        MainUtil.getInstance().putBoolean("app_lock_state", true);
        start("{}");
        assertEquals(LoadAppListService.class, nextService());
        assertEquals(LockService.class, nextService());
    }

    @Test
    public void startModeLeadsToTapToStartOrSkip() throws Exception {
        // The lower-case "singlestart" must still reach TapToStartActivity, so the mode is matched
        // regardless of case. Both screens must get my_boolean_key as false, which is checked
        // against a true default so the extra must really be set.
        assertTrue(start("{'StartMode':'singlestart'}").isFinishing());
        assertFalse(open(TapToStartActivity.class).getIntent().getBooleanExtra("my_boolean_key", true));
        start("{'StartMode':'DoubleStart'}");
        assertFalse(open(SkipActivity.class).getIntent().getBooleanExtra("my_boolean_key", true));
    }

    @Test
    public void usageAccessPromptLoopsUntilAccessIsGranted() throws Exception {
        // Going by the test names, these flags mean that access is not granted while a settings
        // screen exists to answer.
        usageAccess(false, true);
        SplashActivity splash = start("{}");
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt instanceof PermissionDialog && prompt.isShowing());
        prompt.findViewById(R.id.btn_permission).performClick();
        Intent settings = nextActivity();
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.getAction());

        // Result code 0 is RESULT_CANCELED. Coming back from settings with access still missing
        // must show a fresh PermissionDialog instead of reusing the first one, which is what makes
        // the prompt loop.
        shadowOf(splash).receiveResult(settings, 0, null);
        Dialog again = ShadowDialog.getLatestDialog();
        assertTrue(again != prompt && again.isShowing());
        again.findViewById(R.id.btn_permission).performClick();

        // Once access is granted, the next return from settings moves on to
        // DefinePasswordActivity.
        usageAccess(true, true);
        shadowOf(splash).receiveResult(nextActivity(), 0, null);
        open(DefinePasswordActivity.class);
    }

    @Test
    public void noPromptWhenAccessIsGrantedOrNoSettingsScreenAnswers() throws Exception {
        start("{}");
        open(DefinePasswordActivity.class);
        // With no settings screen to send the user to, no prompt appears even though access is
        // missing, and the splash still moves on to DefinePasswordActivity.
        usageAccess(false, false);
        start("{}");
        assertNull(ShadowDialog.getLatestDialog());
        open(DefinePasswordActivity.class);
    }

    @Test
    public void withLockSetTheSplashAsksForThePassword() throws Exception {
        // is_lock false marks a saved password, so the splash opens the unlock screen with extras
        // that mark the lock as coming from its own main activity.
        MainUtil.getInstance().putBoolean("is_lock", false);
        start("{}");
        Intent unlock = open(SplashUnlockActivity.class).getIntent();
        assertEquals("com.lockbackupapp.applocker", unlock.getStringExtra("lock_package_name"));
        assertEquals("lock_from_lock_main_activity", unlock.getStringExtra("lock_from"));
    }

    @Test
    public void updateAndRedirectDialogsOpenTheirUrl() throws Exception {
        // The update dialog keeps the splash open, hides the description line, and its button
        // opens update_url.
        assertFalse(start("{'update_version_code':2,'update_url':'https://example.com/update'}").isFinishing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Update our new app now and enjoy", text(dialog, R.id.txt_title));
        assertEquals(View.GONE, dialog.findViewById(R.id.txt_decription).getVisibility());
        assertEquals("Update Now", text(dialog, R.id.update));
        dialog.findViewById(R.id.update).performClick();
        assertEquals("https://example.com/update", nextActivity().getDataString());

        // In the stub's ADSinit a non-empty redirect_url is checked before update_version_code.
        // This answer therefore reaches onRedirect and the install dialog, even though version
        // code 2 alone would ask for an update.
        start("{'redirect_url':'https://example.com/new','update_version_code':2}");
        dialog = ShadowDialog.getLatestDialog();
        assertEquals("Install our new app now and enjoy", text(dialog, R.id.txt_title));
        assertTrue(text(dialog, R.id.txt_decription).startsWith("We have transferred our server"));
        assertEquals("Install Now", text(dialog, R.id.update));
        dialog.findViewById(R.id.update).performClick();
        assertEquals(Intent.ACTION_VIEW, nextActivity().getAction());

        // Not above the app's versionCode: no update.
        start("{'update_version_code':1,'StartMode':'SingleStart'}");
        open(TapToStartActivity.class);
    }

    @Test
    public void anUnreadableAnswerReloadsTheSplash() throws Exception {
        // A null answer must finish the splash and start SplashActivity again, which is the
        // repeating reload that StartExample caps.
        assertTrue(start(null).isFinishing());
        open(SplashActivity.class);
    }

    @Test
    public void extraDataAddsOneAdModelOnlyWhenComplete() throws Exception {
        // The static adModelArrayList must hold exactly one model after a complete extra_data,
        // with the skip text and the banner switch taken from it.
        start("{" + String.format(EXTRA, "on") + "}");
        assertEquals(1, SplashActivity.adModelArrayList.size());
        assertEquals("Skip now", SplashActivity.adModelArrayList.get(0).getText_For_Skip());
        assertEquals("on", SplashActivity.adModelArrayList.get(0).getExitActivity_ON_OFF_BannerAds());

        // Renaming one key must leave the list empty after the next start. A missing field drops
        // the whole model, and the model from the earlier start is not carried over.
        start("{" + String.format(EXTRA, "on").replace("'ExitActivity_ON_OFF_BannerAds'", "'Other'") + "}");
        assertTrue(SplashActivity.adModelArrayList.isEmpty());
    }

    /**
     * The view with this id in the dialog must be a TextView, or the cast throws
     * ClassCastException.
     */
    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }
}
