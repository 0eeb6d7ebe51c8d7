/*
 * Reads from the intent extras which package it guards and who started it, then checks the typed
 * password against the stored one on each tap. A wrong or empty entry clears the field and keeps
 * the screen open. A right one either opens MainActivity, when lock_from is
 * lock_from_lock_main_activity, or records the package as just unlocked for LockService, and in
 * both cases the screen then finishes.
 */
package com.syrovan.applocker.activities.protect;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.syrovan.applocker.R;
import com.syrovan.applocker.activities.main.MainActivity;
import com.syrovan.applocker.base.BaseActivity;
import com.syrovan.applocker.services.LockService;
import com.syrovan.applocker.utils.MainUtil;

/**
 * Asks for the password. From the app's own start it then opens the app-list screen; for a
 * locked app it finishes, which returns to that app.
 */
public class SplashUnlockActivity extends BaseActivity {
    private EditText etPassword;
    private String lockPackageName;
    private String lockFrom;

    @Override
    public int getLayoutId() {
        return R.layout.activity_splash_unlock;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // Absent extras give null; a null lockFrom takes the else branch below.
        lockPackageName = getIntent().getStringExtra("lock_package_name");
        lockFrom = getIntent().getStringExtra("lock_from");
        etPassword = findViewById(R.id.et_password);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initAction() {
        findViewById(R.id.btn_unlock).setOnClickListener(v -> {
            String password = etPassword.getText().toString();
            // An empty entry is always refused, even when no password has been stored yet.
            if (password.isEmpty() || !password.equals(MainUtil.getInstance().getString(MainUtil.PASSWORD))) {
                Toast.makeText(this, "Wrong password", Toast.LENGTH_SHORT).show();
                etPassword.setText("");
                return;
            }
            if ("lock_from_lock_main_activity".equals(lockFrom)) {
                startActivity(new Intent(this, MainActivity.class));
            } else {
                // LockService skips the prompt while the front app equals this value, so going
                // back to the locked app after finish does not ask again.
                MainUtil.getInstance().putString(LockService.UNLOCKED_PACKAGE, lockPackageName);
            }
            finish();
        });
    }
}
