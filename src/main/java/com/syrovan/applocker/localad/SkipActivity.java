/*
 * Skip screen: shows an optional interstitial and native ad, a caption from the remote settings, a
 * three-column grid of splash promotion apps, and a skip control leading to TapToStartActivity.
 * Settings come from the first AdModel in SplashActivity.adModelArrayList. The NativeAdLoadPlace
 * preference chooses whether the native ad is shown from onCreate or from onResume. Depending on
 * the DoubleBackToExit preference, back either needs a second press within two seconds to close
 * the task or opens ExitActivity.
 */
package com.syrovan.applocker.localad;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.MoreApp_Data;
import com.syrovan.applocker.R;
import com.syrovan.applocker.activities.main.SplashActivity;

import java.util.List;

public class SkipActivity extends AppCompatActivity {
    private RecyclerView rvMoreAppList;
    private RelativeLayout llSkip;
    List<MoreApp_Data> splash_more_data;
    private TextView Text_For_Skip;
    /**
     * ExitActivity sends the extra as true; a launch without it leaves this false, so the
     * interstitial is loaded but not shown.
     */
    private boolean showInterstitial = false;
    /**
     * Set by the first back press and cleared by a delayed task two seconds later.
     */
    boolean doubleBackToExitPressedOnce = false;

    @Override
    protected void onResume() {
        super.onResume();
        // Only one of the onResume and onCreate paths shows the native ad, since the preference
        // cannot equal both values. With onResume, it is requested on every return to the
        // foreground.
        if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onResume")) {
            if (SplashActivity.adModelArrayList != null && SplashActivity.adModelArrayList.size() > 0) {
                if (SplashActivity.adModelArrayList.get(0).getSkipActivity_ON_OFF_NativeAds().equalsIgnoreCase("on")) {


                    AppManage.getInstance(SkipActivity.this).showNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.FACEBOOK_N[0]);

                }
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_skip);

        llSkip = findViewById(R.id.llSkip);
        Text_For_Skip = findViewById(R.id.Text_For_Skip);
        if (SplashActivity.adModelArrayList != null && SplashActivity.adModelArrayList.size() > 0) {

            if (SplashActivity.adModelArrayList.get(0).getSkipActivity_ON_OFF_InterAds().equalsIgnoreCase("on")) {
                AppManage.getInstance(SkipActivity.this).loadInterstitialAd(SkipActivity.this);
                // The hasExtra check adds nothing beyond the false default that getBooleanExtra
                // already returns.
                if (getIntent().hasExtra("my_boolean_key")) {
                    showInterstitial = getIntent().getBooleanExtra("my_boolean_key", false);
                } else {
                    showInterstitial = false;
                }
                if (showInterstitial) {
                    AppManage.getInstance(SkipActivity.this).ShowInterstitialAdsOnCreate(SkipActivity.this);
                }
            }
            if (AppManage.mysharedpreferences.getString("NativeAdLoadPlace", "").equalsIgnoreCase("onCreate")) {
                if (SplashActivity.adModelArrayList.get(0).getSkipActivity_ON_OFF_NativeAds().equalsIgnoreCase("on")) {

                    AppManage.getInstance(SkipActivity.this).showNative(findViewById(R.id.native_container), AppManage.ADMOB_N[0], AppManage.FACEBOOK_N[0]);

                }
            }

            // The caption is set only when settings exist; otherwise the layout's own text stays.
            Text_For_Skip.setText(SplashActivity.adModelArrayList.get(0).getText_For_Skip());
        }

        initView();
    }

    private void initView() {
        rvMoreAppList = findViewById(R.id.rvMoreAppList);
        rvMoreAppList.setLayoutManager(new GridLayoutManager(this, 3));
        splash_more_data = AppManage.getInstance(this).get_SPLASHMoreAppData();
        showMoreApps();
        llSkip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The skip screen is not finished here, so back from TapToStartActivity returns to
                // it.
                Intent intent = new Intent(SkipActivity.this, TapToStartActivity.class).putExtra("my_boolean_key", true);
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                startActivity(intent);
            }
        });
    }

    private void showMoreApps() {
        // No adapter is set when the list is null or empty or the ad show status is 0, leaving the
        // grid blank.
        if (splash_more_data != null && !splash_more_data.isEmpty() && AppManage.app_adShowStatus != 0) {
            AdsAdapter rvDataAdapter = new AdsAdapter(SkipActivity.this, splash_more_data);
            rvMoreAppList.setAdapter(rvDataAdapter);
        }
    }

    @Override
    public void onBackPressed() {
        if (AppManage.mysharedpreferences.getString("DoubleBackToExit", "").equalsIgnoreCase("on")) {
            if (doubleBackToExitPressedOnce) {
                // finishAffinity closes this activity and those below it in the same task.
                finishAffinity();
            } else {
                this.doubleBackToExitPressedOnce = true;
                Toast.makeText(this, "Please click BACK again to exit", Toast.LENGTH_SHORT).show();
                // Posted on the main looper, the reset runs two seconds later even if the user
                // does nothing, so presses further apart than that never exit.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        doubleBackToExitPressedOnce = false;
                    }
                }, 2000);
            }
        } else {
            Intent intent = new Intent(SkipActivity.this, ExitActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
            startActivity(intent);
            // Finishing here removes this screen from the back stack, so leaving ExitActivity does
            // not return to it.
            finish();
        }
    }
}
