/*
 * Binds each CommLockInfo to a row showing its label and a checkbox. Toggling the box updates the
 * item and rewrites the LOCKED_APPS set in MainUtil, which LockService and LoadAppListService both
 * read. setLockInfo swaps in a whole new list and redraws every row.
 */
package com.syrovan.applocker.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syrovan.applocker.R;
import com.syrovan.applocker.model.CommLockInfo;
import com.syrovan.applocker.utils.MainUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * One row an app: its label and a checkbox that adds it to the locked apps or removes it.
 */
public class MainAdapter extends RecyclerView.Adapter<MainAdapter.LockViewHolder> {
    private final Context mContext;
    private List<CommLockInfo> lockInfos = new ArrayList<>();

    public MainAdapter(Context context, Activity activity) {
        mContext = context;
    }

    public void setLockInfo(List<CommLockInfo> lockInfos) {
        // Keeps the caller's list object itself, so changes the caller makes later appear at the
        // next bind.
        this.lockInfos = lockInfos;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LockViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LockViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_main_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull LockViewHolder holder, int position) {
        CommLockInfo lockInfo = lockInfos.get(position);
        holder.appName.setText(lockInfo.getAppName());
        // Removes the recycled row's old listener before setChecked; otherwise setting the box for
        // this item would fire the previous item's listener and lock or unlock the wrong app.
        holder.checkBox.setOnCheckedChangeListener(null);
        holder.checkBox.setChecked(lockInfo.isLocked());
        holder.checkBox.setOnCheckedChangeListener((buttonView, isChecked) -> {
            lockInfo.setLocked(isChecked);
            // Read, change, write back: the whole set is replaced on each toggle. For example,
            // with {com.example.notes} stored, checking Mail saves {com.example.notes,
            // com.example.mail}.
            Set<String> lockedApps = MainUtil.getInstance().getStringSet(MainUtil.LOCKED_APPS);
            if (isChecked) {
                // Adding a package that is already present, or removing one that is absent, leaves
                // the set unchanged.
                lockedApps.add(lockInfo.getPackageName());
            } else {
                lockedApps.remove(lockInfo.getPackageName());
            }
            MainUtil.getInstance().putStringSet(MainUtil.LOCKED_APPS, lockedApps);
        });
    }

    @Override
    public int getItemCount() {
        return lockInfos.size();
    }

    static class LockViewHolder extends RecyclerView.ViewHolder {
        TextView appName;
        CheckBox checkBox;

        LockViewHolder(View itemView) {
            super(itemView);
            appName = itemView.findViewById(R.id.app_name);
            checkBox = itemView.findViewById(R.id.check_box);
        }
    }
}
