/*
 * Creates the MainUtil settings holder once per process in onCreate, before any activity or
 * service can call MainUtil.getInstance.
 */
package com.syrovan.applocker;

import android.app.Application;

import com.syrovan.applocker.utils.MainUtil;

/**
 * Gives MainUtil the application context, so its settings are there from the first screen on.
 */
public class LockApplication extends Application {
    @Override
    public void onCreate() {
        super.onCreate();
        MainUtil.init(this);
    }
}
