// Stand-in for the ad SDK's helpers: the ad service is not rebuilt here (see README).
package com.pesonal.adsdk.myActivities;

import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.pesonal.adsdk.AppManage;

public class Common {

    public static void setFadeAnimation(View view) {
        AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        anim.setDuration(500);
        view.startAnimation(anim);
    }

    public static boolean isNetworkConnected(Context context) {
        NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static void rateApp(Activity activity) {
        view(activity, "market://details?id=" + activity.getPackageName());
    }

    public static void shareApp(Activity activity) {
        Intent share = new Intent(Intent.ACTION_SEND);
        share.setType("text/plain");
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.getPackageName());
        activity.startActivity(Intent.createChooser(share, "Share via"));
    }

    public static void privacyPolicy(Activity activity) {
        view(activity, AppManage.mysharedpreferences.getString("privacy_policy_url", ""));
    }

    public static boolean checkGifViewVisivbleOrNot(Activity activity) {
        return AppManage.mysharedpreferences.getString("gift_view", "").equalsIgnoreCase("on");
    }

    public static void showGiftDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        dialog.setContentView(ad);
        dialog.show();
    }

    private static void view(Activity activity, String url) {
        try {
            activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } catch (ActivityNotFoundException e) {
            Log.e("Common", url, e);
        }
    }
}
