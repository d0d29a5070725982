/*
 * Cleanable item for a single APK file that also carries its ApplicationInfo and a separately set
 * package name. Size and file name come from the file on disk at construction, and the list can
 * toggle its selection. It is Parcelable so it can travel in intents, writing and reading fields
 * in one fixed order.
 */
package com.vellaria.speed.booster.model;

import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.vellaria.speed.booster.model.item.CacheItem;

import java.io.File;
import java.util.Arrays;
import java.util.List;

public class ApkInfoModel implements CacheItem, Parcelable {

    public final String apkPath;
    public final long apkSize;
    public final String fileName;
    public final ApplicationInfo applicationInfo;

    private boolean isSelected = false;

    private String packageName;

    /**
     * When no file exists at apkPath, the size is 0 and the file name is null, so getName may
     * return null.
     */
    public ApkInfoModel(String apkPath, ApplicationInfo info) {
        this.apkPath = apkPath;
        this.applicationInfo = info;

        File apkFile = new File(apkPath);
        if (apkFile.exists()) {
            apkSize = apkFile.length();
            fileName = apkFile.getName();
        } else {
            apkSize = 0L;
            fileName = null;
        }

    }

    @Override
    public String getName() {
        return fileName;
    }

    @Override
    public long size() {
        return apkSize;
    }

    @Override
    public List<String> filePaths() {
        // Always a one-element list holding apkPath.
        return Arrays.asList(apkPath);
    }

    @Override
    public boolean isSelected() {
        return isSelected;
    }

    @Override
    public void switchSelect() {
        isSelected = !isSelected;
    }

    @Override
    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public int clearType() {
        // Reports CleanType.ZERO for callers that group items by clearType.
        return CleanType.ZERO;
    }

    @Override
    public int getIconDrawable() {
        return android.R.drawable.sym_def_app_icon;
    }

    @Nullable
    @Override
    public ApplicationInfo applicationInfo() {
        return applicationInfo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor exactly; a new field has to go at the
     * same position in both.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.apkPath);
        dest.writeLong(this.apkSize);
        dest.writeString(this.fileName);
        dest.writeParcelable(this.applicationInfo, flags);
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
        dest.writeString(this.packageName);
    }

    /**
     * Reads in the order writeToParcel wrote. The file is not re-checked, so size and name are
     * those recorded when the model was written.
     */
    protected ApkInfoModel(Parcel in) {
        this.apkPath = in.readString();
        this.apkSize = in.readLong();
        this.fileName = in.readString();
        this.applicationInfo = in.readParcelable(ApplicationInfo.class.getClassLoader());
        this.isSelected = in.readByte() != 0;
        this.packageName = in.readString();
    }

    public static final Parcelable.Creator<ApkInfoModel> CREATOR = new Parcelable.Creator<ApkInfoModel>() {
        @Override
        public ApkInfoModel createFromParcel(Parcel source) {
            return new ApkInfoModel(source);
        }

        @Override
        public ApkInfoModel[] newArray(int size) {
            return new ApkInfoModel[size];
        }
    };
}
