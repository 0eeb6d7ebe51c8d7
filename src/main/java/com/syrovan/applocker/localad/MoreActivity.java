/*
 * Full-screen list of the splash promotion apps in a three-column grid. A no-data view is shown
 * instead when there is no network, no data, or ad showing is off. Back is handed to
 * AppManage.CloseActivityWithAds rather than finishing directly.
 */
package com.syrovan.applocker.localad;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.pesonal.adsdk.AppManage;
import com.pesonal.adsdk.MoreApp_Data;
import com.pesonal.adsdk.myActivities.Common;
import com.syrovan.applocker.R;

import java.util.List;

public class MoreActivity extends AppCompatActivity {

    private RecyclerView recyclerView;
    private TextView txtNoData;
    List<MoreApp_Data> splash_more_data;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.x1_act_more);
        txtNoData = findViewById(R.id.mNet);
        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(MoreActivity.this, 3, GridLayoutManager.VERTICAL, false));
        splash_more_data=AppManage.getInstance(MoreActivity.this).get_SPLASHMoreAppData();

        // The offline check runs first, so without a connection the list is hidden even if data
        // was already loaded.
        if (!Common.isNetworkConnected(this)) {
            recyclerView.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
        } else {
            txtNoData.setVisibility(View.GONE);
            showMoreApps();
        }
    }

    private void showMoreApps() {
        // Both views are toggled in each branch, so exactly one of the grid and the no-data text
        // is visible.
        if (splash_more_data != null && !splash_more_data.isEmpty() && AppManage.app_adShowStatus != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            txtNoData.setVisibility(View.GONE);
            AdsAdapter rvDataAdapter = new AdsAdapter(MoreActivity.this, splash_more_data);
            recyclerView.setAdapter(rvDataAdapter);
        } else {
            recyclerView.setVisibility(View.GONE);
            txtNoData.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onBackPressed() {
        // super.onBackPressed is not called; closing is left to AppManage with the string argument
        // "True".
        AppManage.getInstance(MoreActivity.this).CloseActivityWithAds(MoreActivity.this,"True" );
    }
}
