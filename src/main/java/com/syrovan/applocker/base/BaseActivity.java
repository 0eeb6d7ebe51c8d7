/*
 * Calls setContentView with getLayoutId before initViews, so subclasses can look up views there.
 * initData and initAction then follow in that order on every onCreate, recreated screens included.
 */
package com.syrovan.applocker.base;

import android.os.Bundle;

import com.pesonal.adsdk.AdsBaseActivity;

/**
 * Sets the layout of getLayoutId, then calls initViews, initData and initAction in that order.
 */
public abstract class BaseActivity extends AdsBaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        initViews(savedInstanceState);
        initData();
        initAction();
    }

    public abstract int getLayoutId();

    protected abstract void initViews(Bundle savedInstanceState);

    protected abstract void initData();

    protected abstract void initAction();
}
