/*
 * Tests the launch screens and ad screens that the ad answer drives. Each test starts the app with
 * a JSON answer through reach, which returns the first screen opened, and then checks texts, ad
 * containers, promoted-app grids, buttons, the drawer, back rules and exit screens. In these tests
 * StartMode SingleStart leads to TapToStartActivity and DoubleStart to SkipActivity, and the EXTRA
 * flags set to on or off decide whether placeholder ads reading Ad appear.
 */
package com.syrovan.applocker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AppManage;
import com.syrovan.applocker.activities.password.DefinePasswordActivity;
import com.syrovan.applocker.activities.protect.SplashUnlockActivity;
import com.syrovan.applocker.localad.AutoDiamissActivity;
import com.syrovan.applocker.localad.ExitActivity;
import com.syrovan.applocker.localad.MoreActivity;
import com.syrovan.applocker.localad.SkipActivity;
import com.syrovan.applocker.localad.TapToStartActivity;
import com.syrovan.applocker.localad.ThankyouActivity;
import com.syrovan.applocker.utils.MainUtil;
import com.syrovan.applocker.widget.PermissionDialog;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

public class LocalAdTest extends AppTest {
    /**
     * app_adShowStatus 1 with two splash apps, one given by package and one by web address, and
     * one exit app; a test sets the status to 0 by replacing the text 1, with 0,.
     */
    private static final String APPS = "'app_adShowStatus':1,"
            + "'splash_more_apps':[{'app_name':'Notes','app_logo':'','app_packageName':'com.example.notes'},"
            + "{'app_name':'Web Tools','app_logo':'','app_packageName':'https://example.com/tools'}],"
            + "'exit_more_apps':[{'app_name':'Calculator','app_logo':'','app_packageName':'com.example.calc'}]";

    /** The screen that the app opens first with this answer, which must be of class cls. */
    private <T extends Activity> T reach(Class<T> cls, String answer) throws Exception {
        // The fragment is wrapped in braces to make it one JSON object.
        start("{" + answer + "}");
        return open(cls);
    }

    @Test
    public void tapToStartShowsItsLabelAdsAndMoreApps() throws Exception {
        // Ads on, banner loaded in onCreate and native in onResume, gift view on and the promoted
        // apps listed.
        TapToStartActivity tap = reach(TapToStartActivity.class, "'StartMode':'SingleStart','BannerAdLoadPlace':'onCreate',"
                + "'NativeAdLoadPlace':'onResume','gift_view':'on'," + APPS + "," + String.format(EXTRA, "on"));
        assertEquals("Start now", text(tap, R.id.Text_For_TapToStart));
        // The placeholder ad is the container's first child, a text reading Ad.
        assertEquals("Ad", text(tap.findViewById(R.id.banner_container), 0));
        assertEquals("Ad", text(tap.findViewById(R.id.native_container), 0));
        assertEquals(View.VISIBLE, tap.findViewById(R.id.gift_view).getVisibility());
        RecyclerView grid = tap.findViewById(R.id.rvMoreAppList);
        // The grid shows three apps per row, and both splash apps are listed.
        assertEquals(3, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(2, grid.getAdapter().getItemCount());

        // The same answer with the load places swapped, gift off, status 0 and ads off: the
        // containers stay empty, the gift is gone and the grid gets no adapter.
        tap = reach(TapToStartActivity.class, "'StartMode':'SingleStart','BannerAdLoadPlace':'onResume',"
                + "'NativeAdLoadPlace':'onCreate','gift_view':'off'," + APPS.replace("1,", "0,") + "," + String.format(EXTRA, "off"));
        assertEquals(0, ((ViewGroup) tap.findViewById(R.id.banner_container)).getChildCount());
        assertEquals(0, ((ViewGroup) tap.findViewById(R.id.native_container)).getChildCount());
        assertEquals(View.GONE, tap.findViewById(R.id.gift_view).getVisibility());
        assertNull(((RecyclerView) tap.findViewById(R.id.rvMoreAppList)).getAdapter());

        // Ads on but no load place given, so neither container loads an ad.
        tap = reach(TapToStartActivity.class, "'StartMode':'SingleStart'," + String.format(EXTRA, "on"));
        assertEquals(0, ((ViewGroup) tap.findViewById(R.id.banner_container)).getChildCount());
        assertEquals(0, ((ViewGroup) tap.findViewById(R.id.native_container)).getChildCount());
    }

    @Test
    public void tapToStartStartsTheLockFlow() throws Exception {
        // No usage access yet but a settings screen exists, so the first tap must show
        // PermissionDialog.
        usageAccess(false, true);
        TapToStartActivity tap = reach(TapToStartActivity.class, "'StartMode':'SingleStart'");
        tap.findViewById(R.id.startLL).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof PermissionDialog);
        usageAccess(true, true);
        tap.findViewById(R.id.startLL).performClick();
        // With access granted, the tap opens DefinePasswordActivity while the tap screen stays
        // open.
        open(DefinePasswordActivity.class);
        assertFalse(tap.isFinishing());

        // Once is_lock is stored false, a tap goes to the unlock screen instead of password setup.
        MainUtil.getInstance().putBoolean("is_lock", false);
        tap.findViewById(R.id.startLL).performClick();
        assertEquals("lock_from_lock_main_activity", open(SplashUnlockActivity.class).getIntent().getStringExtra("lock_from"));
    }

    @Test
    public void tapToStartButtonsAndDrawer() throws Exception {
        // privacy_policy_url supplies the address that the drawer's policy item opens.
        TapToStartActivity tap = reach(TapToStartActivity.class, "'StartMode':'SingleStart','privacy_policy_url':'https://example.com/policy'");
        tap.findViewById(R.id.rateLL).performClick();
        // Rate opens the store page for this app's own package.
        assertEquals("market://details?id=com.syrovan.applocker", nextActivity().getDataString());
        tap.findViewById(R.id.shareLL).performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextActivity().getAction());
        tap.findViewById(R.id.moreLL).performClick();
        open(MoreActivity.class);

        DrawerLayout drawer = tap.findViewById(R.id.drawer_layout);
        // Each drawer item in turn: open the drawer, tap the item, check that the drawer closed
        // and which intent followed. Rate and policy expect a view action and share a chooser;
        // home and more expect no action, and more must start MoreActivity.
        int[] items = {R.id.llrateapp, R.id.llshareapp, R.id.llpolicy, R.id.llhomeapp, R.id.llmoreapp};
        String[] actions = {Intent.ACTION_VIEW, Intent.ACTION_CHOOSER, Intent.ACTION_VIEW, null, null};
        for (int i = 0; i < items.length; i++) {
            // The navigation line opens the drawer, and each item tap closes it again.
            tap.findViewById(R.id.navigation_line).performClick();
            slide(drawer);
            assertTrue(drawer.isDrawerOpen(GravityCompat.START));
            tap.findViewById(items[i]).performClick();
            slide(drawer);
            assertFalse(drawer.isDrawerOpen(GravityCompat.START));
            Intent next = nextActivity();
            assertEquals(actions[i], next == null ? null : next.getAction());
            if (items[i] == R.id.llpolicy) {
                assertEquals("https://example.com/policy", next.getDataString());
            }
            if (items[i] == R.id.llmoreapp) {
                assertEquals(MoreActivity.class.getName(), next.getComponent().getClassName());
            }
        }
    }

    @Test
    public void tapToStartBackRules() throws Exception {
        TapToStartActivity tap = reach(TapToStartActivity.class, "'StartMode':'SingleStart'");
        DrawerLayout drawer = tap.findViewById(R.id.drawer_layout);
        tap.findViewById(R.id.navigation_line).performClick();
        slide(drawer);
        // Back with the drawer open only closes the drawer.
        tap.onBackPressed();
        slide(drawer);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(tap.isFinishing());
        // Back with the drawer closed opens ExitActivity and finishes the tap screen.
        tap.onBackPressed();
        open(ExitActivity.class);
        assertTrue(tap.isFinishing());

        // With DoubleBackToExit on, the first Back only shows a toast.
        tap = reach(TapToStartActivity.class, "'StartMode':'SingleStart','DoubleBackToExit':'on'");
        tap.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        // After 2000 ms the window has passed, so the next Back counts as a first press again;
        // 1500 ms after that, another Back finishes the screen without opening any other.
        idle(2000);
        tap.onBackPressed();
        assertFalse(tap.isFinishing());
        idle(1500);
        tap.onBackPressed();
        assertTrue(tap.isFinishing());
        assertNull(nextActivity());

        // Reached from SkipActivity, Back finishes the tap screen at once and opens no exit
        // screen.
        SkipActivity skip = reach(SkipActivity.class, "'StartMode':'DoubleStart'");
        skip.findViewById(R.id.llSkip).performClick();
        tap = open(TapToStartActivity.class);
        tap.onBackPressed();
        assertTrue(tap.isFinishing());
        assertNull(nextActivity());
    }

    @Test
    public void skipScreen() throws Exception {
        // DoubleStart with the native ad loaded in onCreate, ads on and both splash apps listed.
        SkipActivity skip = reach(SkipActivity.class, "'StartMode':'DoubleStart','NativeAdLoadPlace':'onCreate',"
                + APPS + "," + String.format(EXTRA, "on"));
        assertEquals("Skip now", text(skip, R.id.Text_For_Skip));
        assertEquals("Ad", text(skip.findViewById(R.id.native_container), 0));
        assertEquals(2, ((RecyclerView) skip.findViewById(R.id.rvMoreAppList)).getAdapter().getItemCount());
        skip.findViewById(R.id.llSkip).performClick();
        // Skip passes my_boolean_key true to the tap screen and stays open itself.
        assertTrue(open(TapToStartActivity.class).getIntent().getBooleanExtra("my_boolean_key", false));
        assertFalse(skip.isFinishing());
        // Back from the skip screen opens ExitActivity and finishes the skip screen.
        skip.onBackPressed();
        open(ExitActivity.class);
        assertTrue(skip.isFinishing());

        // Native ad loaded in onResume with ads off: nothing appears, and two quick Backs finish
        // the screen.
        skip = reach(SkipActivity.class, "'StartMode':'DoubleStart','NativeAdLoadPlace':'onResume','DoubleBackToExit':'on',"
                + String.format(EXTRA, "off"));
        assertEquals(0, ((ViewGroup) skip.findViewById(R.id.native_container)).getChildCount());
        skip.onBackPressed();
        assertEquals("Please click BACK again to exit", ShadowToast.getTextOfLatestToast());
        skip.onBackPressed();
        assertTrue(skip.isFinishing());
    }

    @Test
    public void exitScreen() throws Exception {
        // Back from a SingleStart tap screen opens ExitActivity with its banner and the one exit
        // app.
        reach(TapToStartActivity.class, "'StartMode':'SingleStart','BannerAdLoadPlace':'onCreate'," + APPS + ","
                + String.format(EXTRA, "on")).onBackPressed();
        ExitActivity exit = open(ExitActivity.class);
        assertEquals("Ad", text(exit.findViewById(R.id.banner_container), 0));
        assertEquals(1, ((RecyclerView) exit.findViewById(R.id.rv)).getAdapter().getItemCount());
        // Skip on the exit screen goes back to the tap screen and finishes the exit screen.
        exit.findViewById(R.id.llSkip).performClick();
        assertTrue(open(TapToStartActivity.class).getIntent().getBooleanExtra("my_boolean_key", false));
        assertTrue(exit.isFinishing());

        // From a DoubleStart skip screen with ads off, the exit screen's skip opens SkipActivity
        // instead.
        reach(SkipActivity.class, "'StartMode':'DoubleStart','BannerAdLoadPlace':'onCreate'," + String.format(EXTRA, "off"))
                .onBackPressed();
        exit = open(ExitActivity.class);
        assertEquals(0, ((ViewGroup) exit.findViewById(R.id.banner_container)).getChildCount());
        exit.findViewById(R.id.llSkip).performClick();
        open(SkipActivity.class);

        // With StartMode cleared in AppManage's preferences, skip opens the unlock screen and Back
        // on the exit screen opens ThankyouActivity.
        AppManage.mysharedpreferences.edit().putString("StartMode", "").commit();
        exit.findViewById(R.id.llSkip).performClick();
        open(SplashUnlockActivity.class);
        exit.onBackPressed();
        open(ThankyouActivity.class);
    }

    @Test
    public void autoDismissClosesTheAppAfterItsDelay() throws Exception {
        // ExitType AutoDismiss: Back on the exit screen opens AutoDiamissActivity and does not
        // finish the exit screen.
        reach(TapToStartActivity.class, "'StartMode':'SingleStart','ExitType':'AutoDismiss'").onBackPressed();
        ExitActivity exit = open(ExitActivity.class);
        exit.onBackPressed();
        assertFalse(exit.isFinishing());
        AutoDiamissActivity dismiss = open(AutoDiamissActivity.class);
        // 1900 plus 100 gives 2000 ms, exactly DELAY, which is when finishAffinity runs.
        idle(1900);
        assertFalse(dismiss.isFinishing());
        idle(100);
        assertTrue(dismiss.isFinishing());
    }

    @Test
    public void moreAppsScreen() throws Exception {
        TapToStartActivity tap = reach(TapToStartActivity.class, "'StartMode':'SingleStart'," + APPS);
        tap.findViewById(R.id.moreLL).performClick();
        MoreActivity more = open(MoreActivity.class);
        // Both splash apps are listed and the no-network view is hidden while a network is active.
        assertEquals(2, ((RecyclerView) more.findViewById(R.id.recycler_view)).getAdapter().getItemCount());
        assertEquals(View.GONE, more.findViewById(R.id.mNet).getVisibility());
        more.onBackPressed();
        assertTrue(more.isFinishing());

        // With no active network, the list is hidden and the no-network view shows.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        tap.findViewById(R.id.moreLL).performClick();
        more = open(MoreActivity.class);
        assertEquals(View.GONE, more.findViewById(R.id.recycler_view).getVisibility());
        assertEquals(View.VISIBLE, more.findViewById(R.id.mNet).getVisibility());

        // Without APPS in the answer, the no-network view shows even though wifi is connected
        // again before the screen is built.
        tap = reach(TapToStartActivity.class, "'StartMode':'SingleStart'");
        tap.findViewById(R.id.moreLL).performClick();
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
                ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        more = open(MoreActivity.class);
        assertEquals(View.VISIBLE, more.findViewById(R.id.mNet).getVisibility());
    }

    @Test
    public void thankYouScreen() throws Exception {
        reach(TapToStartActivity.class, "'StartMode':'SingleStart','gift_view':'on'").onBackPressed();
        open(ExitActivity.class).onBackPressed();
        ThankyouActivity thanks = open(ThankyouActivity.class);
        // Back on the thank-you screen does nothing.
        thanks.onBackPressed();
        assertFalse(thanks.isFinishing());
        thanks.findViewById(R.id.rlRate).performClick();
        assertEquals("market://details?id=com.syrovan.applocker", nextActivity().getDataString());
        thanks.findViewById(R.id.rlShare).performClick();
        assertEquals(Intent.ACTION_CHOOSER, nextActivity().getAction());
        thanks.findViewById(R.id.rlMore).performClick();
        open(MoreActivity.class);
        View gift = thanks.findViewById(R.id.ivGift);
        assertEquals(View.VISIBLE, gift.getVisibility());
        // The gift opens a dialog whose content's first child is the Ad placeholder.
        gift.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Ad", text(dialog.findViewById(android.R.id.content), 0));
        // A second tap within the second is dropped.
        dialog.dismiss();
        gift.performClick();
        assertEquals(1, ShadowDialog.getShownDialogs().size());
        // After 1000 ms a tap is accepted again, which gives the second shown dialog.
        idle(1000);
        gift.performClick();
        assertEquals(2, ShadowDialog.getShownDialogs().size());
        // Yes finishes the thank-you screen.
        thanks.findViewById(R.id.llYes).performClick();
        assertTrue(thanks.isFinishing());
    }

    @Test
    public void aPromotedAppOpensItsLinkOrStorePage() throws Exception {
        TapToStartActivity tap = reach(TapToStartActivity.class, "'StartMode':'SingleStart'," + APPS);
        RecyclerView grid = tap.findViewById(R.id.rvMoreAppList);
        // Laying out the grid and idling 100 ms lets the rows bind and their icons load.
        grid.measure(0, 0);
        grid.layout(0, 0, 1000, 1000);
        idle(100);
        View notes = grid.getChildAt(0);
        assertEquals("Notes", ((TextView) notes.findViewById(R.id.txtAppName)).getText());
        assertTrue(((ImageView) notes.findViewById(R.id.appicon)).getDrawable() != null);
        // A package name opens its store page; an entry that holds a web address opens that
        // address directly, with the intent's package set to the browser package named in the
        // assertion.
        notes.performClick();
        assertEquals("http://play.google.com/store/apps/details?id=com.example.notes", nextActivity().getDataString());
        grid.getChildAt(1).performClick();
        Intent tab = nextActivity();
        assertEquals("https://example.com/tools", tab.getDataString());
        assertEquals("com.android.chrome", tab.getPackage());
    }

    /** Lets the drawer slide: Robolectric draws no frames, so this calls computeScroll. */
    private static void slide(DrawerLayout drawer) {
        // 60 steps of 16 ms, about one second of frames, which is long enough for the drawer to
        // finish opening or closing.
        for (int frame = 0; frame < 60; frame++) {
            idle(16);
            drawer.computeScroll();
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Reads the text of the container's child at that index, which must be a TextView.
     */
    private static String text(ViewGroup container, int child) {
        return ((TextView) container.getChildAt(child)).getText().toString();
    }
}
