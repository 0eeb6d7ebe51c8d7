/*
 * Inflates getContentViewId without attaching it, keeps the view for findViewById, and hands it to
 * init before returning it to the fragment manager.
 */
package com.syrovan.applocker.base;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

/**
 * Inflates getContentViewId and hands the view to init.
 */
public abstract class BaseFragment extends Fragment {
    private View containerView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        containerView = inflater.inflate(getContentViewId(), container, false);
        init(containerView);
        return containerView;
    }

    public View findViewById(int id) {
        // Works only after onCreateView has run; before that containerView is null.
        return containerView.findViewById(id);
    }

    public Activity getLifecycleActivity() {
        // Gives the same result as getActivity, which is null while the fragment is detached.
        return getActivity();
    }

    protected abstract void init(View containerView);

    protected abstract int getContentViewId();
}
