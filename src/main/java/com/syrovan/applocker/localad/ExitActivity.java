/*
 * Exit screen: shows an optional interstitial and banner, a three-column grid of exit promotion
 * apps, and a skip control that routes onward according to stored preferences. The ad switches
 * come from the first AdModel in SplashActivity.adModelArrayList. The BannerAdLoadPlace preference
 * decides whether the banner is shown from onCreate or from onResume. Pressing back does not close
 * this screen but starts a follow-up screen chosen by the ExitType preference.
 */
package com.syrovan.applocker.localad;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.MoreApp_Data;
import com.syrovan.applocker.R;
import com.syrovan.applocker.activities.main.SplashActivity;
import com.syrovan.applocker.activities.protect.SplashUnlockActivity;

import java.util.List;

public class ExitActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
   TextView tvTitle1;
   private LinearLayout llSkip;
    List<MoreApp_Data> exit_more_data;

    @Override
    protected void onResume() {
        super.onResume();
        // With "onResume" the banner is requested again each time the screen returns to the
        // foreground. The onCreate branch handles the other setting, and the preference cannot
        // equal both values, so only one path shows it.
        if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if (SplashActivity.adModelArrayList != null && SplashActivity.adModelArrayList.size() > 0) {
                if (SplashActivity.adModelArrayList.get(0).getExitActivity_ON_OFF_BannerAds().equalsIgnoreCase("on")) {
                    AppManage.getInstance(ExitActivity.this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_exit);
        if (SplashActivity.adModelArrayList != null && SplashActivity.adModelArrayList.size() > 0) {
            if (SplashActivity.adModelArrayList.get(0).getExitActivity_ON_OFF_InterAds().equalsIgnoreCase("on")) {
                // The interstitial is loaded and then immediately asked to show during onCreate;
                // unlike SkipActivity, this does not depend on an intent extra.
                AppManage.getInstance(ExitActivity.this).loadInterstitialAd(ExitActivity.this);
                AppManage.getInstance(ExitActivity.this).ShowInterstitialAdsOnCreate(ExitActivity.this);
            }
            // This check sits inside the non-empty-list branch, so without settings no banner is
            // shown from onCreate.
            if (AppManage.mysharedpreferences.getString("BannerAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (SplashActivity.adModelArrayList.get(0).getExitActivity_ON_OFF_BannerAds().equalsIgnoreCase("on")) {
                    AppManage.getInstance(ExitActivity.this).showBanner(findViewById(R.id.banner_container), AppManage.ADMOB_B[0], AppManage.FACEBOOK_B[0]);
                }
            }
        }

        initView();
    }

    private void showMoreApps() {
        // With no data, or with an ad show status of 0, no adapter is set and the grid stays
        // empty.
        if (exit_more_data != null && !exit_more_data.isEmpty() && AppManage.app_adShowStatus != 0) {
            AdsAdapter rvDataAdapter = new AdsAdapter(ExitActivity.this, exit_more_data);
            recyclerView.setAdapter(rvDataAdapter);
        }
    }

    private void initView() {
        tvTitle1 = findViewById(R.id.tvTitle1);
        tvTitle1.setSelected(true);

        recyclerView = findViewById(R.id.rv);
        llSkip = findViewById(R.id.llSkip);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 3));
        exit_more_data = AppManage.getInstance(this).get_EXITMoreAppData();
        showMoreApps();
        llSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // SingleStart goes to the tap-to-start screen and DoubleStart to the skip screen,
                // both with my_boolean_key set to true, which SkipActivity reads as permission to
                // show its interstitial on create. Any other value opens the unlock splash for a
                // fixed package.
                if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("SingleStart")) {
                    startActivity(new Intent(ExitActivity.this, TapToStartActivity.class).putExtra("my_boolean_key", true));
                    finish();
                } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("DoubleStart")) {
                    startActivity(new Intent(ExitActivity.this, SkipActivity.class).putExtra("my_boolean_key", true));
                    finish();
                } else {
                    Intent intent = new Intent(ExitActivity.this, SplashUnlockActivity.class);
                    intent.putExtra("lock_package_name", "com.lockbackupapp.applocker");
                    intent.putExtra("lock_from", "lock_from_lock_main_activity");
                    ExitActivity.this.startActivity(intent);
                    finish();
                    // Called after finish so the switch to the unlock splash fades instead of
                    // using the default transition.
                    overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                }
            }
        });
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called, so this screen stays on the back stack beneath
        // AutoDiamissActivity or ThankyouActivity.
        if (AppManage.mysharedpreferences.getString("ExitType", "").equalsIgnoreCase("AutoDismiss")) {
            startActivity(new Intent(ExitActivity.this, AutoDiamissActivity.class));
        } else {
            startActivity(new Intent(ExitActivity.this, ThankyouActivity.class));
        }
    }
}
