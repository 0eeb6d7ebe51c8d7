/*
 * Shows the splash screen, starts the background services and asks the ad SDK for its
 * configuration, whose callback decides which screen opens next. initViews sets the SDK flag,
 * registers the usage-access launcher and then calls callAdsApi; initData starts the services and
 * fades in the image. On success, the stored "StartMode" picks the tap-to-start screen, the skip
 * screen, the usage-permission and password flow, or the unlock screen. Extra data from the SDK is
 * parsed into the static adModelArrayList; update and redirect replies open a dialog that cannot
 * be cancelled instead of moving on.
 */
package com.syrovan.applocker.activities.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.getDataListner;
import com.syrovan.applocker.R;
import com.syrovan.applocker.activities.password.DefinePasswordActivity;
import com.syrovan.applocker.activities.protect.SplashUnlockActivity;
import com.syrovan.applocker.base.BaseActivity;
import com.syrovan.applocker.localad.AdModel;
import com.syrovan.applocker.localad.SkipActivity;
import com.syrovan.applocker.localad.TapToStartActivity;
import com.syrovan.applocker.services.BackgroundManager;
import com.syrovan.applocker.services.LoadAppListService;
import com.syrovan.applocker.services.LockService;
import com.syrovan.applocker.utils.AppUtils;
import com.syrovan.applocker.utils.LockUtil;
import com.syrovan.applocker.utils.MainUtil;
import com.syrovan.applocker.widget.PermissionDialog;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

public class SplashActivity extends BaseActivity {
    private static final int RESULT_ACTION_ACCESSIBILITY_SETTINGS = 3;
    private static final int RESULT_ACTION_USAGE_ACCESS_SETTINGS = 1;
    /**
     * This list is static, so it outlives the activity. Each successful onGetExtradata replaces its
     * content with the one new AdModel.
     */
    public static ArrayList<AdModel> adModelArrayList = new ArrayList<>();
    /**
     * Opens the system usage-access settings. Its callback runs when the user comes back and goes
     * to password setup once access is granted. If access is still missing and isNoOption holds,
     * it shows the permission dialog again, which relaunches this same launcher, so the user is
     * asked until access is granted. If neither condition holds, the callback does nothing and the
     * splash stays on screen.
     */
    ActivityResultLauncher<Intent> usageAccessLauncher;

    private ImageView userpic;
    private ObjectAnimator animator;


    /**
     * Builds a full-width dialog from installnewappdialog whose button opens url in whatever app
     * handles ACTION_VIEW. setCancelable(false) means back and outside taps do not close it, and
     * no code here dismisses it.
     */
    public void showRedirectDialog(String url) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        View v = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(v);

        TextView btnUpdate = v.findViewById(R.id.update);
        TextView txt_title = v.findViewById(R.id.txt_title);
        TextView txt_decription = v.findViewById(R.id.txt_decription);

        btnUpdate.setText("Install Now");
        txt_title.setText("Install our new app now and enjoy");
        txt_decription.setText("We have transferred our server, so install our new app by clicking the button below to enjoy the new " +
                "features of app.");
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If no installed app handles ACTION_VIEW for url, a toast says so and the dialog
                // stays open.
                try {
                    Uri uri = Uri.parse(url);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(i);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(SplashActivity.this, "No app can open this link", Toast.LENGTH_LONG).show();
                }
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }
        dialog.show();
        // The window is sized and given a transparent background after show(), so the layout's own
        // background sets the visible shape across the full screen width.
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * Same dialog as showRedirectDialog with update wording; the description is set to GONE so it
     * takes no space in the layout.
     */
    public void showUpdateDialog(String url) {
        final Dialog dialog = new Dialog(this);
        dialog.setCancelable(false);
        View v = getLayoutInflater().inflate(R.layout.installnewappdialog, null);
        dialog.setContentView(v);

        TextView btnUpdate = v.findViewById(R.id.update);
        TextView txt_title = v.findViewById(R.id.txt_title);
        TextView txt_decription = v.findViewById(R.id.txt_decription);

        btnUpdate.setText("Update Now");
        txt_title.setText("Update our new app now and enjoy");
        txt_decription.setText("");
        txt_decription.setVisibility(View.GONE);
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    Uri uri = Uri.parse(url);
                    Intent i = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(i);
                } catch (ActivityNotFoundException anfe) {
                    Toast.makeText(SplashActivity.this, "No app can open this link", Toast.LENGTH_LONG).show();
                }
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            dialog.create();
        }
        dialog.show();
        Window window = dialog.getWindow();
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

    }

    /**
     * Returns the installed versionCode of this package, or 0 if the package manager cannot find
     * it; callAdsApi passes the result to ADSinit.
     */
    public int getCurrentVersionCode() {
        final PackageManager pm = getPackageManager();
        int versionCode = 0;
        try {
            versionCode = pm.getPackageInfo(getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    /**
     * The listener below is where the activity leaves the splash; no other method in this class
     * starts the next screen.
     */
    protected void callAdsApi() {

        ADSinit(SplashActivity.this, getCurrentVersionCode(), new getDataListner() {
            @Override
            public void onSuccess() {
                // Replaces the "StrOpen" value set in initViews, marking that the SDK call has
                // finished successfully.
                AppManage.Strcheckad = "StrClosed";
                // A missing StartMode reads as "" and matches neither mode, so it takes the else
                // branch. Matching ignores case, so "singlestart" also opens TapToStartActivity.
                if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("SingleStart")) {
                    startActivity(new Intent(SplashActivity.this, TapToStartActivity.class).putExtra("my_boolean_key", false));
                    finish();
                } else if (AppManage.mysharedpreferences.getString("StartMode", "").equalsIgnoreCase("DoubleStart")) {
                    startActivity(new Intent(SplashActivity.this, SkipActivity.class).putExtra("my_boolean_key", false));
                    finish();
                } else {
                    // The default is true, so with no stored value (for example on first run) the
                    // permission and password-setup path runs; only an explicit false goes to the
                    // unlock screen.
                    if (MainUtil.getInstance().getBoolean("is_lock", true)) {
                        showDialog();
                    } else {
                        Intent intent = new Intent(SplashActivity.this, SplashUnlockActivity.class);
                        // Fixed extras that tell SplashUnlockActivity which package and entry
                        // point the unlock is for.
                        intent.putExtra("lock_package_name", "com.lockbackupapp.applocker");
                        intent.putExtra("lock_from", "lock_from_lock_main_activity");
                        startActivity(intent);
                        finish();
                        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
                    }

                }
            }

            @Override
            public void onUpdate(String url) {
                Log.e("my_log", "onUpdate: " + url);
                showUpdateDialog(url);
            }

            @Override
            public void onRedirect(String url) {
                Log.e("my_log", "onRedirect: " + url);
                showRedirectDialog(url);
            }

            // Starts a fresh SplashActivity and finishes this one, so the whole startup runs
            // again, including a new ADSinit call.
            @Override
            public void onReload() {
                startActivity(new Intent(SplashActivity.this, SplashActivity.class));
                finish();
            }

            // All thirteen keys are required: getString throws JSONException on the first missing
            // key. Because clear() and add() come after all the reads, a failed parse leaves the
            // previous list content unchanged.
            @Override
            public void onGetExtradata(JSONObject jsonObject) {
                Log.e("my_log", "ongetExtradata: " + jsonObject.toString());
                try {
                    AdModel adModel = new AdModel();
                    adModel.setText_For_Skip(jsonObject.getString("Text_For_Skip"));
                    adModel.setText_For_TapToStart(jsonObject.getString("Text_For_TapToStart"));
                    adModel.setSkipActivity_ON_OFF_InterAds(jsonObject.getString("SkipActivity_ON_OFF_InterAds"));
                    adModel.setSkipActivity_ON_OFF_NativeAds(jsonObject.getString("SkipActivity_ON_OFF_NativeAds"));
                    adModel.setTapToStartActivity_ON_OFF_InterAds(jsonObject.getString("TapToStartActivity_ON_OFF_InterAds"));
                    adModel.setTapToStartActivity_ON_OFF_NativeAds(jsonObject.getString("TapToStartActivity_ON_OFF_NativeAds"));
                    adModel.setTapToStartActivity_ON_OFF_BannerAds(jsonObject.getString("TapToStartActivity_ON_OFF_BannerAds"));
                    adModel.setMainActivity_ON_OFF_InterAds(jsonObject.getString("MainActivity_ON_OFF_InterAds"));
                    adModel.setMainActivity_ON_OFF_BannerAds(jsonObject.getString("MainActivity_ON_OFF_BannerAds"));
                    adModel.setSettingsActivity_ON_OFF_InterAds(jsonObject.getString("SettingsActivity_ON_OFF_InterAds"));
                    adModel.setSettingsActivity_ON_OFF_BannerAds(jsonObject.getString("SettingsActivity_ON_OFF_BannerAds"));
                    adModel.setExitActivity_ON_OFF_InterAds(jsonObject.getString("ExitActivity_ON_OFF_InterAds"));
                    adModel.setExitActivity_ON_OFF_BannerAds(jsonObject.getString("ExitActivity_ON_OFF_BannerAds"));
                    adModelArrayList.clear();
                    adModelArrayList.add(adModel);

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {

        AppManage.Strcheckad = "StrOpen";
        // Hides the status bar so the splash fills the screen; the boolean argument is passed to
        // AppUtils as is.
        AppUtils.hideStatusBar(getWindow(), true);
        userpic = findViewById(R.id.userpic);
        // AndroidX requires registerForActivityResult before the activity is started. showDialog
        // and both dialog listeners launch through this field, so it must be set before callAdsApi
        // can reach them.
        usageAccessLauncher = registerForActivityResult(
                new ActivityResultContracts.StartActivityForResult(),
                result -> {
                    // The result code is ignored: the settings screen returns nothing useful, so
                    // the permission is checked again directly.
                    if (LockUtil.isStatAccessPermissionSet(this)) {
                        gotoCreatePwdActivity();
                    } else {
                        if (!LockUtil.isStatAccessPermissionSet(this) && LockUtil.isNoOption(this)) {
                            PermissionDialog dialog = new PermissionDialog(this);
                            dialog.show();
                            dialog.setOnClickListener(() -> {
                                // ACTION_USAGE_ACCESS_SETTINGS exists from API 21, so on older
                                // devices tapping the dialog does nothing.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                                    Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                                    usageAccessLauncher.launch(intent);
                                }
                            });
                        }

                    }
                });

        // Runs last, after the launcher exists, because its success callback may call showDialog.
        callAdsApi();


    }

    @Override
    protected void initData() {
        // LoadAppListService starts every time; LockService starts only if app_lock_state was
        // stored as true, and its default is false.
        BackgroundManager.getInstance().init(this).startService(LoadAppListService.class);

        if (MainUtil.getInstance().getBoolean("app_lock_state", false)) {
            BackgroundManager.getInstance().init(this).startService(LockService.class);
        }


        // Fades userpic from half opacity to fully opaque over 1500 ms. A listener added just
        // after start() still receives onAnimationEnd.
        animator = ObjectAnimator.ofFloat(userpic, "alpha", 0.5f, 1);
        animator.setDuration(1500);
        animator.start();
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
            }
        });


    }

    @Override
    protected void initAction() {
    }


    /**
     * Shows the permission dialog only when usage access is missing and isNoOption holds. In every
     * other case, including missing access while isNoOption is false, it goes straight to password
     * setup.
     */
    private void showDialog() {
        if (!LockUtil.isStatAccessPermissionSet(this) && LockUtil.isNoOption(this)) {
            PermissionDialog dialog = new PermissionDialog(this);
            dialog.show();
            dialog.setOnClickListener(() -> {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    Intent intent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                    usageAccessLauncher.launch(intent);
                }
            });
        } else {
            gotoCreatePwdActivity();
        }
    }

    /**
     * finish() takes the splash off the back stack so Back does not return to it, and the fade
     * replaces the default transition.
     */
    private void gotoCreatePwdActivity() {
        startActivity(new Intent(SplashActivity.this, DefinePasswordActivity.class));
        finish();
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        animator = null;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash;
    }
}
