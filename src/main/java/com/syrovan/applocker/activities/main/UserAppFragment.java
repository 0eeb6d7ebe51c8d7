/*
 * Shows the user-installed apps from a list of lock entries in a vertical RecyclerView.
 * newInstance puts the full list into the arguments under "data". init reads it back, keeps the
 * entries where isSysApp() is false and passes them to a MainAdapter. Because this filter is the
 * exact opposite of SysAppFragment's, the same list is split with each entry in exactly one of the
 * two fragments.
 */
package com.syrovan.applocker.activities.main;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovan.applocker.R;
import com.syrovan.applocker.adapters.MainAdapter;
import com.syrovan.applocker.base.BaseFragment;
import com.syrovan.applocker.model.CommLockInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * user app
 */
public class UserAppFragment extends BaseFragment {



    public static UserAppFragment newInstance(List<CommLockInfo> beanList) {
        UserAppFragment fragment = new UserAppFragment();
        Bundle bundle = new Bundle();
        // The cast needs an ArrayList; passing any other List type throws ClassCastException here.
        bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) beanList);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void init(View containerView) {

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getLifecycleActivity()));
        // The arguments exist only when the fragment was built through newInstance.
        List<CommLockInfo> data = getArguments().getParcelableArrayList("data");
        MainAdapter adapter = new MainAdapter(getContext(), getLifecycleActivity());
        recyclerView.setAdapter(adapter);
        List<CommLockInfo> userLockInfos = new ArrayList<>();
        // If every entry is a system app, the adapter receives an empty list.
        for (CommLockInfo lockInfo : data) {
            if (!lockInfo.isSysApp()) {
                userLockInfos.add(lockInfo);
            }
        }
        adapter.setLockInfo(userLockInfos);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.fragment_app_list;
    }
}
