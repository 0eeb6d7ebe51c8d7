// Stand-in for the ad SDK's ad manager: the ad service is not rebuilt here (see README).
// Banner and native ads are one plain view reading "Ad"; interstitials are only logged.
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.TextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

public class AppManage {
    private static final String TAG = "AppManage";
    public static String Strcheckad = "";
    public static SharedPreferences mysharedpreferences;
    public static int app_adShowStatus = 0;
    public static String[] ADMOB_B = {""}, FACEBOOK_B = {""}, ADMOB_N = {""}, FACEBOOK_N = {""};
    private final Context context;

    private AppManage(Context context) {
        this.context = context;
    }

    public static AppManage getInstance(Context context) {
        return new AppManage(context);
    }

    public void showBanner(ViewGroup container, String admobId, String facebookId) {
        showAd(container);
    }

    public void showNative(ViewGroup container, String admobId, String facebookId) {
        showAd(container);
    }

    private void showAd(ViewGroup container) {
        TextView ad = new TextView(context);
        ad.setText("Ad");
        container.removeAllViews();
        container.addView(ad);
    }

    public void loadInterstitialAd(Activity activity) {
        Log.d(TAG, "loadInterstitialAd: " + activity.getLocalClassName());
    }

    public void ShowInterstitialAdsOnCreate(Activity activity) {
        Log.d(TAG, "ShowInterstitialAdsOnCreate: " + activity.getLocalClassName());
    }

    public void CloseActivityWithAds(Activity activity, String showAd) {
        activity.finish();
    }

    public List<MoreApp_Data> get_SPLASHMoreAppData() {
        return moreApps("splash_more_apps");
    }

    public List<MoreApp_Data> get_EXITMoreAppData() {
        return moreApps("exit_more_apps");
    }

    private List<MoreApp_Data> moreApps(String key) {
        List<MoreApp_Data> list = new ArrayList<>();
        try {
            JSONArray apps = new JSONArray(mysharedpreferences.getString(key, "[]"));
            for (int i = 0; i < apps.length(); i++) {
                JSONObject app = apps.getJSONObject(i);
                list.add(new MoreApp_Data(app.optString("app_name"), app.optString("app_logo"), app.optString("app_packageName")));
            }
        } catch (JSONException e) {
            Log.e(TAG, key, e);
        }
        return list;
    }
}
