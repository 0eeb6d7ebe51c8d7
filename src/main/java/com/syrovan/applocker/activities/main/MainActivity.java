/*
 * Puts a UserAppFragment and a SysAppFragment into their two containers, both given
 * LoadAppListService.appList as it stands when the screen is first created, so that list must be
 * loaded before this screen opens.
 */
package com.syrovan.applocker.activities.main;

import android.os.Bundle;

import com.syrovan.applocker.R;
import com.syrovan.applocker.base.BaseActivity;
import com.syrovan.applocker.services.LoadAppListService;

/**
 * The app-list screen: the user apps above, the system apps below, each with its lock checkbox.
 */
public class MainActivity extends BaseActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews(Bundle savedInstanceState) {
        // A recreated screen gets its fragments back from the fragment manager.
        if (savedInstanceState == null) {
            // Both fragments get the same full list; the tests show the user container ending up
            // with Mail and Notes and the system container with Phone and Camera.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.user_app_container, UserAppFragment.newInstance(LoadAppListService.appList))
                    .add(R.id.sys_app_container, SysAppFragment.newInstance(LoadAppListService.appList))
                    .commit();
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initAction() {
    }
}
