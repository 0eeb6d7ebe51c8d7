/*
 * Runs the start screen shown before the lock feature. In onCreate it registers a launcher for the
 * usage-access settings screen. It then reads ad switches from the first entry of
 * SplashActivity.adModelArrayList and from AppManage preferences, which decide whether
 * interstitial, native and banner ads appear in onCreate or onResume. It also wires the start,
 * rate, share, more, gift and drawer buttons. Tapping start either opens SplashUnlockActivity, or
 * goes through showDialog and the launcher callback to DefinePasswordActivity once usage-stats
 * access is granted. Back handling depends on drawer state and on the StartMode and
 * DoubleBackToExit preferences.
 */
package com.syrovan.applocker.localad;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.MoreApp_Data;
import com.pesonal.adsdk.myActivities.Common;
import com.syrovan.applocker.R;
import com.syrovan.applocker.activities.main.SplashActivity;
import com.syrovan.applocker.activities.password.DefinePasswordActivity;
import com.syrovan.applocker.activities.protect.SplashUnlockActivity;
import com.syrovan.applocker.utils.LockUtil;
import com.syrovan.applocker.utils.MainUtil;
import com.syrovan.applocker.widget.PermissionDialog;

import java.util.List;

public class TapToStartActivity extends AppCompatActivity {
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * Set by the first back press and cleared by a Runnable posted for 2000 ms later; only a
     * second press inside that window calls finishAffinity.
     */
    boolean doubleBackToExitPressedOnce = false;
    RelativeLayout ivGift;
    public DrawerLayout mDrawerLayout;
    private RecyclerView rvMoreAppList;
    List<MoreApp_Data> splash_more_data;
    private TextView Text_For_TapToStart;
    /**
     * Filled from the "my_boolean_key" extra in onCreate and false when that extra is absent; it
     * is read only there.
     */
    private boolean showInterstitial;
    /**
     * Assigned in onCreate, because androidx requires registerForActivityResult to be called
     * before the activity is started; both permission dialogs launch through it.
     */
    ActivityResultLauncher<Intent> usageAccessLauncher;
    @Override
    protected void onResume() {
        super.onResume();
        // Ads load here only when the stored place equals "onResume", ignoring case; the empty
        // default matches neither place. Since this runs on every resume, ads are requested again
        // each time the user returns to this screen.
        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace","").equalsIgnoreCase("onResume")) {
            // Each show needs a non-null, non-empty list and an "on" switch in entry 0, so a
            // missing config shows nothing.
            if (SplashActivity.adModelArrayList!=null&& SplashActivity.adModelArrayList.size()>0) {
                if (SplashActivity.adModelArrayList.get(0).TapToStartActivity_ON_OFF_NativeAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(this).showNative(this.findViewById(R.id.native_container),AppManage.ADMOB_N[0],AppManage.FACEBOOK_N[0]);
                }
            }
        }
        if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace","").equalsIgnoreCase("onResume")) {
            if (SplashActivity.adModelArrayList!=null&& SplashActivity.adModelArrayList.size()>0) {
                if (SplashActivity.adModelArrayList.get(0).TapToStartActivity_ON_OFF_BannerAds.equalsIgnoreCase("on")){
                    AppManage.getInstance(this).showBanner(this.findViewById(R.id.banner_container),AppManage.ADMOB_B[0],AppManage.FACEBOOK_B[0]);
                }
            }
        }
    }


    private void showDialog() {
        // The dialog appears only when access is missing and isNoOption is true; every other
        // combination, including missing access with isNoOption false, goes straight to password
        // setup.
        if (!LockUtil.isStatAccessPermissionSet(TapToStartActivity.this)
                && LockUtil.isNoOption(TapToStartActivity.this)) {
            PermissionDialog dialog =
                    new PermissionDialog(TapToStartActivity.this);
            dialog.show();
            dialog.setOnClickListener(() ->{
                // Below Lollipop the click launches nothing.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Intent intent = new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
                    // The outcome is handled by the callback registered in onCreate, not here.
                    usageAccessLauncher.launch(intent);
                }
            });
        } else {
            gotoCreatePwdActivity();
        }
    }

    private void gotoCreatePwdActivity() {
        startActivity(new Intent(this, DefinePasswordActivity.class));
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_FULLSCREEN is set before setContentView.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_tap_to_start);
        Text_For_TapToStart = findViewById(R.id.Text_For_TapToStart);
        // The callback ignores the result code and re-checks access itself. If access is still
        // missing but isNoOption is false, neither branch runs and the user stays on this screen.
        usageAccessLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    if (LockUtil.isStatAccessPermissionSet(TapToStartActivity.this)) {
                        gotoCreatePwdActivity();
                    }else if (!LockUtil.isStatAccessPermissionSet(TapToStartActivity.this)
                            && LockUtil.isNoOption(TapToStartActivity.this)) {
                        PermissionDialog dialog =
                                new PermissionDialog(TapToStartActivity.this);
                        dialog.show();
                        dialog.setOnClickListener(() ->{
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_USAGE_ACCESS_SETTINGS);
                                usageAccessLauncher.launch(intent);
                            }
                        });
                    }
                });
        // When the list is null or empty, all ad setup and the start-text assignment are skipped,
        // so the layout's own text stays.
        if (SplashActivity.adModelArrayList!=null&& SplashActivity.adModelArrayList.size()>0) {
            if (SplashActivity.adModelArrayList.get(0).TapToStartActivity_ON_OFF_InterAds.equalsIgnoreCase("on")) {
                AppManage.getInstance(this).loadInterstitialAd(this);
                // The false default of getBooleanExtra would give the same result as this else
                // branch.
                if (getIntent().hasExtra("my_boolean_key")) {
                    showInterstitial = getIntent().getBooleanExtra("my_boolean_key", false);
                } else {
                    // The extra is not present in the Intent
                    showInterstitial = false;
                }
                if (showInterstitial) {
                    AppManage.getInstance(this).ShowInterstitialAdsOnCreate(this);
                }
            }

            // This block and the banner block after it sit inside the list check above, so get(0)
            // cannot fail on an empty list here.
            if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace","").equalsIgnoreCase("onCreate")) {
                if (SplashActivity.adModelArrayList.get(0).TapToStartActivity_ON_OFF_NativeAds.equalsIgnoreCase("on")) {
                    AppManage.getInstance(this).showNative(this.findViewById(R.id.native_container),AppManage.ADMOB_N[0],AppManage.FACEBOOK_N[0]);
                }
            }
            if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace","").equalsIgnoreCase("onCreate")) {
                if (SplashActivity.adModelArrayList.get(0).TapToStartActivity_ON_OFF_BannerAds.equalsIgnoreCase("on")){
                    AppManage.getInstance(this).showBanner(this.findViewById(R.id.banner_container),AppManage.ADMOB_B[0],AppManage.FACEBOOK_B[0]);
                }
            }
            Text_For_TapToStart.setText(SplashActivity.adModelArrayList.get(0).Text_For_TapToStart);
        }
        findViewById(R.id.startLL).setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // "is_lock" defaults to true when unset, so a fresh install goes through
                // showDialog and never reaches the unlock screen below.
                if (MainUtil.getInstance().getBoolean("is_lock", true)) {
                    showDialog();
                    return;
                }
                // This path is taken only when "is_lock" is false: the unlock screen gets a fixed
                // package name and a lock_from tag naming this caller.
                Intent intent = new Intent(TapToStartActivity.this, SplashUnlockActivity.class);
                intent.putExtra("lock_package_name", "com.lockbackupapp.applocker");
                intent.putExtra("lock_from", "lock_from_lock_main_activity");
                startActivity(intent);
                overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
            }
        });

        findViewById(R.id.rateLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.rateApp(TapToStartActivity.this);

            }
        });

        findViewById(R.id.shareLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Common.shareApp(TapToStartActivity.this);
            }
        });

        findViewById(R.id.moreLL).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(TapToStartActivity.this,MoreActivity.class));
            }
        });

        rvMoreAppList = findViewById(R.id.rvMoreAppList);
        // Three columns per row for the more-apps grid.
        rvMoreAppList.setLayoutManager(new GridLayoutManager(this, 3));
        // The data must be fetched before showMoreApps, which reads this field.
        splash_more_data = AppManage.getInstance(this).get_SPLASHMoreAppData();
        showMoreApps();
        // This sets mDrawerLayout, which onBackPressed reads.
        initDrawer();
        ivGift = findViewById(R.id.gift_view);
        // Visibility is decided once at creation; the click listener is attached even when the
        // view is gone.
        if (Common.checkGifViewVisivbleOrNot(this)) {
            ivGift.setVisibility(View.VISIBLE);
        } else {
            ivGift.setVisibility(View.GONE);
        }
        ivGift.setOnClickListener(new SingleClickListener() {
            @Override
            public void performClick(View v) {
                Common.showGiftDialog(TapToStartActivity.this);
            }
        });

    }

    private void initDrawer() {
        mDrawerLayout = findViewById(R.id.drawer_layout);

        ImageView navigation = findViewById(R.id.navigation_line);
        navigation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the drawer: a tap on the icon closes it when open and opens it
                // otherwise.
                if (mDrawerLayout.isDrawerOpen(Gravity.LEFT)) {
                    mDrawerLayout.closeDrawer(Gravity.LEFT);
                } else {
                    mDrawerLayout.openDrawer(Gravity.LEFT);
                }
            }
        });

        findViewById(R.id.llrateapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawers();
                Common.rateApp(TapToStartActivity.this);
            }
        });

        findViewById(R.id.llshareapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawers();
                Common.shareApp(TapToStartActivity.this);
            }
        });

        findViewById(R.id.llpolicy).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawers();
                Common.privacyPolicy(TapToStartActivity.this);
            }
        });
        // Home only closes the drawer, since this screen is already showing.
        findViewById(R.id.llhomeapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawers();
            }
        });
        findViewById(R.id.llmoreapp).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDrawerLayout.closeDrawers();
                startActivity(new Intent(TapToStartActivity.this,MoreActivity.class));
            }
        });
    }

    private void showMoreApps() {
        // The adapter is attached only when the list has items and app_adShowStatus is nonzero;
        // otherwise the grid has no adapter and stays empty.
        if (splash_more_data != null && !splash_more_data.isEmpty() && AppManage.app_adShowStatus != 0) {
            AdsAdapter adapter = new AdsAdapter(this, splash_more_data);
            rvMoreAppList.setAdapter(adapter);
        }
    }

    @Override
    public void onBackPressed() {
        // The checks run in order: an open drawer closes first, then DoubleStart mode, then
        // double-back exit, and ExitActivity is the fallback when none match.
        if(mDrawerLayout.isDrawerOpen(GravityCompat.START)) {

            mDrawerLayout.closeDrawer(GravityCompat.START);

        } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("DoubleStart")) {
            // AppManage handles closing this screen here, with the flag passed as the string
            // "true".
            AppManage.getInstance(this).CloseActivityWithAds(TapToStartActivity.this, "true");
        } else if (AppManage.mysharedpreferences.getString("DoubleBackToExit", "").equalsIgnoreCase("on")) {
            if (doubleBackToExitPressedOnce) {

                finishAffinity();
                return;
            }
            doubleBackToExitPressedOnce = true;
            Toast.makeText(TapToStartActivity.this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
            // Example: presses at 0 ms and 1500 ms exit the app, while presses at 0 ms and 2500 ms
            // only show the toast twice.
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    doubleBackToExitPressedOnce = false;
                }
            }, 2000);

        } else {
            Intent i = new Intent(TapToStartActivity.this, ExitActivity.class);

            // Finishing right after the start removes this screen from the back stack, so backing
            // out of ExitActivity cannot return here.
            i.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);

            startActivity(i);

            finish();
        }
    }


}
