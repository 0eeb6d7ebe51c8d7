/*
 * On save, reads the typed password and refuses an empty one with a toast. Otherwise it stores the
 * password in MainUtil, sets the is_lock and app_lock_state flags, starts LockService through
 * BackgroundManager and replaces itself with the app-list screen.
 */
package com.syrovan.applocker.activities.password;

import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.Toast;

import com.syrovan.applocker.R;
import com.syrovan.applocker.activities.main.MainActivity;
import com.syrovan.applocker.base.BaseActivity;
import com.syrovan.applocker.services.BackgroundManager;
import com.syrovan.applocker.services.LockService;
import com.syrovan.applocker.utils.MainUtil;

/**
 * Sets the password. Saving it turns locking on and opens the app-list screen.
 */
public class DefinePasswordActivity extends BaseActivity {
    private EditText etPassword;

    @Override
    public int getLayoutId() {
        return R.layout.activity_define_password;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        etPassword = findViewById(R.id.et_password);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initAction() {
        findViewById(R.id.btn_save).setOnClickListener(v -> {
            String password = etPassword.getText().toString();
            if (password.isEmpty()) {
                Toast.makeText(this, "Please enter a password", Toast.LENGTH_SHORT).show();
                return;
            }
            // Stored exactly as typed, because SplashUnlockActivity compares its input to this
            // value with equals; any change to how it is stored must be matched there.
            MainUtil.getInstance().putString(MainUtil.PASSWORD, password);
            // The tap-to-start test shows that once is_lock is stored false, a tap on the start
            // button goes to the unlock screen instead of password setup.
            MainUtil.getInstance().putBoolean("is_lock", false);
            MainUtil.getInstance().putBoolean("app_lock_state", true);
            // init must run before startService, since startService uses the context that init
            // stores; the chain does both in that order.
            BackgroundManager.getInstance().init(this).startService(LockService.class);
            startActivity(new Intent(this, MainActivity.class));
            // Finishing takes this screen off the back stack, so Back from the list does not
            // return to password entry.
            finish();
        });
    }
}
