/*
 * Shows a grid of promoted apps, each tile with a logo and a scrolling name, and opens the tapped
 * entry either in a Chrome custom tab or on its Play Store page. ExitActivity, MoreActivity and
 * SkipActivity each build one from a list returned by AppManage and set it on a three-column grid.
 * The adapter keeps the given list by reference rather than copying it.
 */
package com.syrovan.applocker.localad;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.browser.customtabs.CustomTabsIntent;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.pesonal.adsdk.MoreApp_Data;
import com.pesonal.adsdk.myActivities.Common;
import com.syrovan.applocker.R;

import java.util.List;

public class AdsAdapter extends RecyclerView.Adapter<AdsAdapter.RecyclerViewHolder> {
    public Context mContext;
    /**
     * May be null; getItemCount then reports zero, so no bind runs.
     */
    private List<MoreApp_Data> mArrayList;

    public AdsAdapter(Context mContext, List<MoreApp_Data> arrayList) {
        this.mArrayList = arrayList;
        this.mContext = mContext;
    }

    @NonNull
    @Override
    public RecyclerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.x1_item_ad_item, parent, false);
        // Called only at creation, so a recycled tile is not animated again when it is rebound.
        Common.setFadeAnimation(view);
        return new RecyclerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerViewHolder holder, final int position) {
        // Marquee scrolling only runs while the view is selected, which is why setSelected(true)
        // follows; the holder already does this, and it is repeated on each bind.
        holder.txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
        holder.txtAppName.setSelected(true);
        // The launcher icon stands in both while the logo loads and when loading fails.
        Glide.with(mContext)
                .asBitmap()
                .load(mArrayList.get(position).getApp_logo())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(holder.cvLogo);
        holder.txtAppName.setText(mArrayList.get(position).getApp_name());

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Any value starting with "http" (so "https" too) is treated as a web link;
                    // anything else is taken as a package name, e.g. com.foo.bar becomes the Play
                    // Store details URL ending in id=com.foo.bar.
                    if (mArrayList.get(position).getApp_packageName().startsWith("http")) {
                        try {
                            CustomTabsIntent.Builder builder = new CustomTabsIntent.Builder();
                            builder.setToolbarColor(ContextCompat.getColor(mContext, R.color.colorAccent));
                            openCustomTab(mContext, builder.build(), Uri.parse(mArrayList.get(position).getApp_packageName()));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // If no app can handle the URL, the outer catch swallows the
                        // ActivityNotFoundException and the tap does nothing.
                        mContext.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id=" + mArrayList.get(position).getApp_packageName())));
                    }
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
    }

    public static void openCustomTab(Context context, CustomTabsIntent customTabsIntent, Uri uri) {
        // Pinning the intent to Chrome means launchUrl fails when Chrome is absent; in the click
        // handler that failure is caught and only printed.
        customTabsIntent.intent.setPackage("com.android.chrome");
        customTabsIntent.launchUrl(context, uri);
    }

    @Override
    public int getItemCount() {
        if (mArrayList != null) {
            return mArrayList.size();
        } else {
            return 0;
        }
    }

    public class RecyclerViewHolder extends RecyclerView.ViewHolder {
        TextView txtAppName, install_text;
        ImageView cvLogo;

        RecyclerViewHolder(View view) {
            super(view);
            cvLogo = view.findViewById(R.id.appicon);
            txtAppName = view.findViewById(R.id.txtAppName);
            install_text = view.findViewById(R.id.install_text);
            this.txtAppName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            this.txtAppName.setSelected(true);

        }
    }
}
