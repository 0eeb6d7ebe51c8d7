/*
 * Shows the system apps from a list of lock entries in a vertical RecyclerView. newInstance puts
 * the whole list into the arguments under "data". init reads it back, keeps only entries where
 * isSysApp() is true and hands them to a MainAdapter. The layout is fragment_app_list, the same
 * one UserAppFragment uses.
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
 * app list
 */
public class SysAppFragment extends BaseFragment {



    public static SysAppFragment newInstance(List<CommLockInfo> bean) {
        SysAppFragment fragment = new SysAppFragment();
        Bundle bundle = new Bundle();
        // The cast needs an ArrayList; passing any other List type throws ClassCastException here.
        bundle.putParcelableArrayList("data", (ArrayList<? extends Parcelable>) bean);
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
        List<CommLockInfo> sysLockInfos = new ArrayList<>();
        // If no entry is a system app, the adapter receives an empty list.
        for (CommLockInfo lockInfo : data) {
            if (lockInfo.isSysApp()) {
                sysLockInfos.add(lockInfo);
            }
        }

        adapter.setLockInfo(sysLockInfos);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_app_list;
    }



}
