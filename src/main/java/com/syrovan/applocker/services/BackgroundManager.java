/*
 * Keeps one instance that holds an application context set by init, and starts services with that
 * context; callers chain getInstance().init(context).startService(cls).
 */
package com.syrovan.applocker.services;

import android.content.Context;
import android.content.Intent;

public class BackgroundManager {
    private static BackgroundManager instance;
    private Context context;

    public static BackgroundManager getInstance() {
        if (instance == null) {
            instance = new BackgroundManager();
        }
        return instance;
    }

    public BackgroundManager init(Context context) {
        // Takes the application context, so the static instance does not keep an activity alive.
        this.context = context.getApplicationContext();
        return this;
    }

    public void startService(Class<?> cls) {
        context.startService(new Intent(context, cls));
    }
}
