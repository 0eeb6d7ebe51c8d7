// Stand-in for the ad SDK's base activity: the ad service is not rebuilt here (see README).
// ADSinit reads the ad server's answer from the JSON file named by the system property
// adsdk.answer (no property: an empty answer; a file that can't be read: onReload).
package com.pesonal.adsdk;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.appcompat.app.AppCompatActivity;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public class AdsBaseActivity extends AppCompatActivity {
    private static final String[] SETTINGS = {"StartMode", "ExitType", "BannerAdLoadPlace",
            "NativeAdLoadPlace", "DoubleBackToExit", "gift_view", "privacy_policy_url"};

    public void ADSinit(Activity activity, int versionCode, getDataListner listener) {
        JSONObject answer;
        try {
            String path = System.getProperty("adsdk.answer");
            answer = path == null ? new JSONObject()
                    : new JSONObject(new String(Files.readAllBytes(Paths.get(path)), StandardCharsets.UTF_8));
        } catch (IOException | JSONException e) {
            listener.onReload();
            return;
        }
        AppManage.mysharedpreferences = activity.getSharedPreferences("adsdk", MODE_PRIVATE);
        SharedPreferences.Editor editor = AppManage.mysharedpreferences.edit();
        for (String key : SETTINGS) {
            editor.putString(key, answer.optString(key));
        }
        editor.putString("splash_more_apps", answer.optString("splash_more_apps", "[]"));
        editor.putString("exit_more_apps", answer.optString("exit_more_apps", "[]"));
        editor.commit();
        AppManage.app_adShowStatus = answer.optInt("app_adShowStatus", 0);

        if (!answer.optString("redirect_url").isEmpty()) {
            listener.onRedirect(answer.optString("redirect_url"));
        } else if (answer.optInt("update_version_code") > versionCode) {
            listener.onUpdate(answer.optString("update_url"));
        } else {
            JSONObject extra = answer.optJSONObject("extra_data");
            if (extra != null) {
                listener.onGetExtradata(extra);
            }
            listener.onSuccess();
        }
    }
}
