/*
 * Holds one set of remote ad settings: per-screen switches for interstitial, banner and native ads
 * plus two caption texts, stored as plain strings with matching getters and setters. The screens
 * shown here read the first element of SplashActivity.adModelArrayList and compare a switch with
 * "on", ignoring case. Any other value, such as "off" or "on " with a trailing space, leaves that
 * ad off. The fields are public, so values can be written directly as well as through the setters,
 * and nothing is validated or defaulted.
 */
package com.syrovan.applocker.localad;

public class AdModel {
    public String SettingsActivity_ON_OFF_InterAds;
    public String SettingsActivity_ON_OFF_BannerAds;
    public String MainActivity_ON_OFF_InterAds;
    public String MainActivity_ON_OFF_BannerAds;
    /**
     * Text_For_Skip becomes the caption of SkipActivity's skip text view; the two Skip switches
     * gate its interstitial and its native ad.
     */
    public String Text_For_Skip, SkipActivity_ON_OFF_InterAds, SkipActivity_ON_OFF_NativeAds;
    /**
     * The tap-to-start caption and its switches follow the same pattern as the skip group above,
     * with a banner switch added.
     */
    public String Text_For_TapToStart, TapToStartActivity_ON_OFF_InterAds, TapToStartActivity_ON_OFF_NativeAds, TapToStartActivity_ON_OFF_BannerAds;
    /**
     * ExitActivity reads the exit switches: the interstitial one in onCreate, and the banner one
     * in onCreate or onResume depending on the BannerAdLoadPlace preference.
     */
    public String ExitActivity_ON_OFF_InterAds;
    public String ExitActivity_ON_OFF_BannerAds;

    public String getSettingsActivity_ON_OFF_InterAds() {
        return SettingsActivity_ON_OFF_InterAds;
    }

    public void setSettingsActivity_ON_OFF_InterAds(String settingsActivity_ON_OFF_InterAds) {
        SettingsActivity_ON_OFF_InterAds = settingsActivity_ON_OFF_InterAds;
    }

    public String getSettingsActivity_ON_OFF_BannerAds() {
        return SettingsActivity_ON_OFF_BannerAds;
    }

    public void setSettingsActivity_ON_OFF_BannerAds(String settingsActivity_ON_OFF_BannerAds) {
        SettingsActivity_ON_OFF_BannerAds = settingsActivity_ON_OFF_BannerAds;
    }

    public String getMainActivity_ON_OFF_InterAds() {
        return MainActivity_ON_OFF_InterAds;
    }

    public void setMainActivity_ON_OFF_InterAds(String mainActivity_ON_OFF_InterAds) {
        MainActivity_ON_OFF_InterAds = mainActivity_ON_OFF_InterAds;
    }

    public String getMainActivity_ON_OFF_BannerAds() {
        return MainActivity_ON_OFF_BannerAds;
    }

    public void setMainActivity_ON_OFF_BannerAds(String mainActivity_ON_OFF_BannerAds) {
        MainActivity_ON_OFF_BannerAds = mainActivity_ON_OFF_BannerAds;
    }

    /**
     * Returned as is, so a null caption reaches setText in SkipActivity and leaves the text view
     * empty.
     */
    public String getText_For_Skip() {
        return Text_For_Skip;
    }

    public void setText_For_Skip(String text_For_Skip) {
        Text_For_Skip = text_For_Skip;
    }

    public String getText_For_TapToStart() {
        return Text_For_TapToStart;
    }

    public void setText_For_TapToStart(String text_For_TapToStart) {
        Text_For_TapToStart = text_For_TapToStart;
    }

    /**
     * Callers call equalsIgnoreCase on this result without a null check, so this field must be set
     * whenever SkipActivity opens with a non-empty settings list.
     */
    public String getSkipActivity_ON_OFF_InterAds() {
        return SkipActivity_ON_OFF_InterAds;
    }

    public void setSkipActivity_ON_OFF_InterAds(String skipActivity_ON_OFF_InterAds) {
        SkipActivity_ON_OFF_InterAds = skipActivity_ON_OFF_InterAds;
    }

    public String getSkipActivity_ON_OFF_NativeAds() {
        return SkipActivity_ON_OFF_NativeAds;
    }

    public void setSkipActivity_ON_OFF_NativeAds(String skipActivity_ON_OFF_NativeAds) {
        SkipActivity_ON_OFF_NativeAds = skipActivity_ON_OFF_NativeAds;
    }

    public String getTapToStartActivity_ON_OFF_InterAds() {
        return TapToStartActivity_ON_OFF_InterAds;
    }

    public void setTapToStartActivity_ON_OFF_InterAds(String tapToStartActivity_ON_OFF_InterAds) {
        TapToStartActivity_ON_OFF_InterAds = tapToStartActivity_ON_OFF_InterAds;
    }

    public String getTapToStartActivity_ON_OFF_NativeAds() {
        return TapToStartActivity_ON_OFF_NativeAds;
    }

    public void setTapToStartActivity_ON_OFF_NativeAds(String tapToStartActivity_ON_OFF_NativeAds) {
        TapToStartActivity_ON_OFF_NativeAds = tapToStartActivity_ON_OFF_NativeAds;
    }

    public String getTapToStartActivity_ON_OFF_BannerAds() {
        return TapToStartActivity_ON_OFF_BannerAds;
    }

    public void setTapToStartActivity_ON_OFF_BannerAds(String tapToStartActivity_ON_OFF_BannerAds) {
        TapToStartActivity_ON_OFF_BannerAds = tapToStartActivity_ON_OFF_BannerAds;
    }

    /**
     * As with the skip switches, ExitActivity dereferences this value directly, so it has to be
     * non-null whenever the settings list is non-empty.
     */
    public String getExitActivity_ON_OFF_InterAds() {
        return ExitActivity_ON_OFF_InterAds;
    }

    public void setExitActivity_ON_OFF_InterAds(String exitActivity_ON_OFF_InterAds) {
        ExitActivity_ON_OFF_InterAds = exitActivity_ON_OFF_InterAds;
    }

    public String getExitActivity_ON_OFF_BannerAds() {
        return ExitActivity_ON_OFF_BannerAds;
    }

    public void setExitActivity_ON_OFF_BannerAds(String exitActivity_ON_OFF_BannerAds) {
        ExitActivity_ON_OFF_BannerAds = exitActivity_ON_OFF_BannerAds;
    }
}
