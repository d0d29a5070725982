/*
 * Exposes a media file entry as a cache item of type TEN; id, path, size and bucket fields come
 * from the parent class. The constructor derives the display name and a single-path list, and
 * parceling appends these two after the parent's fields.
 */
package com.vellaria.speed.booster.model;

import android.content.pm.ApplicationInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileUtils;
import com.vellaria.anticleaner.R;
import com.vellaria.speed.booster.model.item.CacheItem;
import com.vellaria.speed.booster.model.map.MediaInfoModel;

import java.util.Collections;
import java.util.List;

public class LargeFileModel extends MediaInfoModel implements CacheItem {

    public LargeFileModel(int id, long dateAdded, String path, long size, long bucketId, long duration, String bucketName) {
        super(id, dateAdded, path, size, bucketId, duration, bucketName);
        // An empty or null path leaves name and filePaths null, so callers of filePaths() must
        // handle null.
        if (!TextUtils.isEmpty(path)) {
            name = FileUtils.getFileName(path);
            filePaths = Collections.singletonList(path);
        }
        // Overrides any selection the parent set, so large files start unselected.
        isSelected = false;
    }

    /**
     * These fields have no initializers, so the values assigned in the constructor stay even
     * though the fields are declared after it.
     */
    private String name;

    private List<String> filePaths;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public long size() {
        return size;
    }

    @Override
    public List<String> filePaths() {
        return filePaths;
    }

    @Override
    public int clearType() {
        return CleanType.TEN;
    }

    @Override
    public int getIconDrawable() {
        return R.drawable.ico_junk_finder;
    }

    @Nullable
    @Override
    public ApplicationInfo applicationInfo() {
        return null;
    }

    public String getPath() {
        return path;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's fields go first. The Parcel constructor reads them in the same order
        // through super(in), before name and paths.
        super.writeToParcel(dest, flags);
        dest.writeString(this.name);
        dest.writeStringList(this.filePaths);
    }

    protected LargeFileModel(Parcel in) {
        super(in);
        this.name = in.readString();
        this.filePaths = in.createStringArrayList();
    }

    public static final Parcelable.Creator<LargeFileModel> CREATOR = new Parcelable.Creator<LargeFileModel>() {
        @Override
        public LargeFileModel createFromParcel(Parcel source) {
            return new LargeFileModel(source);
        }

        @Override
        public LargeFileModel[] newArray(int size) {
            return new LargeFileModel[size];
        }
    };
}
