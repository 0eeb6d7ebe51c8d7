/*
 * Shows a full-screen layout and, DELAY ms later on the main looper, calls finishAffinity, which
 * finishes this activity and the activities below it in the task that share its affinity.
 */
package com.syrovan.applocker.localad;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.syrovan.applocker.R;

/**
 * Exit screen that closes every activity of the app by itself after DELAY ms.
 */
public class AutoDiamissActivity extends AppCompatActivity {
    /**
     * The test checks that the screen is not finishing at 1900 ms and is finishing at 2000 ms.
     */
    private static final long DELAY = 2000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_auto_dismiss);
        new Handler(Looper.getMainLooper()).postDelayed(this::finishAffinity, DELAY);
    }
}
