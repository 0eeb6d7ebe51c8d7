/*
 * Checks the password screens through the shared AppTest helpers. It covers saving a password on
 * DefinePasswordActivity, unlocking at the app's own start, and unlocking on behalf of another
 * locked app. Each test sets stored values through MainUtil and drives the screens with enter,
 * which types into et_password and clicks a button. It then checks toasts, stored values, started
 * services and the next activity.
 */
package com.syrovan.applocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;

import com.syrovan.applocker.activities.main.MainActivity;
import com.syrovan.applocker.activities.password.DefinePasswordActivity;
import com.syrovan.applocker.activities.protect.SplashUnlockActivity;
import com.syrovan.applocker.services.LoadAppListService;
import com.syrovan.applocker.services.LockService;
import com.syrovan.applocker.utils.MainUtil;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

public class PasswordAndUnlockTest extends AppTest {

    @Test
    public void savingAPasswordTurnsLockingOn() throws Exception {
        start("{}");
        DefinePasswordActivity define = open(DefinePasswordActivity.class);
        define.findViewById(R.id.btn_save).performClick();
        assertEquals("Please enter a password", ShadowToast.getTextOfLatestToast());
        assertFalse(define.isFinishing());
        assertEquals("", MainUtil.getInstance().getString(MainUtil.PASSWORD));

        enter(define, "1234", R.id.btn_save);
        assertEquals("1234", MainUtil.getInstance().getString(MainUtil.PASSWORD));
        // Each default passed to getBoolean is the opposite of the expected value, so these checks
        // pass only if saving really wrote is_lock as false and app_lock_state as true.
        assertFalse(MainUtil.getInstance().getBoolean("is_lock", true));
        assertTrue(MainUtil.getInstance().getBoolean("app_lock_state", false));
        // The order is part of the check: LoadAppListService must be started before LockService.
        assertEquals(LoadAppListService.class, nextService());
        assertEquals(LockService.class, nextService());
        open(MainActivity.class);
        assertTrue(define.isFinishing());

        // With a password now saved, a fresh start of the splash must lead to the unlock screen
        // instead of DefinePasswordActivity.
        start("{}");
        open(SplashUnlockActivity.class);
    }

    @Test
    public void unlockFromTheAppsStartOpensTheAppList() throws Exception {
        // is_lock false is the state a saved password leaves behind, as the first test shows, so
        // the splash routes to SplashUnlockActivity.
        MainUtil.getInstance().putString(MainUtil.PASSWORD, "1234");
        MainUtil.getInstance().putBoolean("is_lock", false);
        start("{}");
        SplashUnlockActivity unlock = open(SplashUnlockActivity.class);
        unlock.findViewById(R.id.btn_unlock).performClick();
        assertEquals("Wrong password", ShadowToast.getTextOfLatestToast());
        // A wrong password clears the field and keeps the screen open for another try.
        enter(unlock, "9999", R.id.btn_unlock);
        assertEquals("", ((EditText) unlock.findViewById(R.id.et_password)).getText().toString());
        assertFalse(unlock.isFinishing());

        enter(unlock, "1234", R.id.btn_unlock);
        open(MainActivity.class);
        assertTrue(unlock.isFinishing());
    }

    @Test
    public void unlockOfALockedAppReturnsToIt() {
        MainUtil.getInstance().putString(MainUtil.PASSWORD, "1234");
        // The screen is built directly rather than through start, with the extras of a lock raised
        // from the service. The correct password then finishes it without starting another
        // activity and records the package under UNLOCKED_PACKAGE.
        Intent intent = new Intent(app, SplashUnlockActivity.class)
                .putExtra("lock_package_name", "com.example.mail").putExtra("lock_from", "lock_from_service");
        SplashUnlockActivity unlock = Robolectric.buildActivity(SplashUnlockActivity.class, intent).setup().get();
        enter(unlock, "1234", R.id.btn_unlock);
        assertTrue(unlock.isFinishing());
        assertNull(nextActivity());
        assertEquals("com.example.mail", MainUtil.getInstance().getString(LockService.UNLOCKED_PACKAGE));
    }

    /**
     * The define and unlock screens both use the et_password id for their field, so one helper
     * serves both, with the button id passed in.
     */
    private static void enter(Activity activity, String password, int button) {
        ((EditText) activity.findViewById(R.id.et_password)).setText(password);
        activity.findViewById(button).performClick();
    }
}
