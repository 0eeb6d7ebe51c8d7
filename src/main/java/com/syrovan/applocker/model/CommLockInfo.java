/*
 * Holds one app's package, label and system flag, all fixed at construction, plus a locked flag
 * that the adapter's checkbox changes. It implements Parcelable so items can pass through a
 * Parcel. writeToParcel and the Parcel constructor must keep the same field order.
 */
package com.syrovan.applocker.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One launchable app in the lists: its package, its label, whether it is a system app and
 * whether it is locked.
 */
public class CommLockInfo implements Parcelable {
    private final String packageName;
    private final String appName;
    private final boolean sysApp;
    private boolean locked;

    public CommLockInfo(String packageName, String appName, boolean sysApp, boolean locked) {
        this.packageName = packageName;
        this.appName = appName;
        this.sysApp = sysApp;
        this.locked = locked;
    }

    protected CommLockInfo(Parcel in) {
        // Reads in the order writeToParcel writes: packageName, appName, then the two flags as
        // bytes, where nonzero means true. Reordering only one side would swap the label and
        // package or the two flags.
        this(in.readString(), in.readString(), in.readByte() != 0, in.readByte() != 0);
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isSysApp() {
        return sysApp;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(packageName);
        dest.writeString(appName);
        // Each boolean is written as a single byte, 1 for true and 0 for false.
        dest.writeByte((byte) (sysApp ? 1 : 0));
        dest.writeByte((byte) (locked ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel readers use this to rebuild single items and arrays of this type.
     */
    public static final Creator<CommLockInfo> CREATOR = new Creator<CommLockInfo>() {
        @Override
        public CommLockInfo createFromParcel(Parcel in) {
            return new CommLockInfo(in);
        }

        @Override
        public CommLockInfo[] newArray(int size) {
            return new CommLockInfo[size];
        }
    };
}
