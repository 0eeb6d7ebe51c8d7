/*
 * Click listener that drops clicks arriving sooner than an interval after the last accepted one
 * and passes the rest to performClick.
 */
package com.syrovan.applocker.localad;

import android.os.SystemClock;
import android.view.View;

public abstract class SingleClickListener   implements View.OnClickListener {

    protected int defaultInterval;
    // Track last clicked time
    private long lastTimeClicked = 0;
    public SingleClickListener() {
        this(1000); // 1000 = 1 sec
    }
    public SingleClickListener(int minInterval) {
        this.defaultInterval = minInterval;
    }

    @Override
    public void onClick(View v) {
        long currentTime = SystemClock.elapsedRealtime();
        // With the default 1000 ms, clicks at 5000 and 5600 ms run once, and a click at 6000 ms
        // runs again; ignored clicks do not reset the timer.
        if (currentTime - lastTimeClicked >= defaultInterval) {
            lastTimeClicked = SystemClock.elapsedRealtime();
            performClick(v);
        }
    }

    public abstract void performClick(View v);

}
