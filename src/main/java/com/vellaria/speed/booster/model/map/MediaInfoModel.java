/*
 * Moves between components as a Parcelable. writeToParcel writes the nine fields in a fixed order,
 * and the Parcel constructor, which CREATOR calls, reads them back in the same order. The
 * selection state travels with the file, so a selection made on one screen survives being passed
 * to another.
 */
package com.vellaria.speed.booster.model.map;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One MediaStore file (photo, video, large file): its row id, path, size, album and dates.
 * dateAdded is MediaStore's DATE_ADDED in seconds; createData is the same moment in milliseconds.
 * The user can select it for deletion.
 */
public class MediaInfoModel implements Parcelable {

    public int id;
    public long dateAdded;
    public String path;
    public long size;
    public long bucketId;
    public long duration;
    public String bucketName;
    public long createData;
    protected boolean isSelected;

    public MediaInfoModel(int id, long dateAdded, String path, long size, long bucketId, long duration, String bucketName) {
        this.id = id;
        this.dateAdded = dateAdded;
        this.path = path;
        this.size = size;
        this.bucketId = bucketId;
        this.duration = duration;
        this.bucketName = bucketName;
        // Derived from dateAdded instead of being passed in; for example, dateAdded 86,400 gives
        // createData 86,400,000.
        this.createData = dateAdded * 1000L;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void switchSelect() {
        isSelected = !isSelected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeLong(this.dateAdded);
        dest.writeString(this.path);
        dest.writeLong(this.size);
        dest.writeLong(this.bucketId);
        dest.writeLong(this.duration);
        dest.writeString(this.bucketName);
        dest.writeLong(this.createData);
        // The flag is stored as byte 1 or 0, and the reading constructor treats any non-zero byte
        // as true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    /**
     * Must read the fields in exactly the order writeToParcel wrote them. Reading a long where an
     * int was written shifts every later value.
     */
    protected MediaInfoModel(Parcel in) {
        this.id = in.readInt();
        this.dateAdded = in.readLong();
        this.path = in.readString();
        this.size = in.readLong();
        this.bucketId = in.readLong();
        this.duration = in.readLong();
        this.bucketName = in.readString();
        this.createData = in.readLong();
        this.isSelected = in.readByte() != 0;
    }

    public static final Parcelable.Creator<MediaInfoModel> CREATOR = new Parcelable.Creator<MediaInfoModel>() {
        @Override
        public MediaInfoModel createFromParcel(Parcel source) {
            return new MediaInfoModel(source);
        }

        @Override
        public MediaInfoModel[] newArray(int size) {
            return new MediaInfoModel[size];
        }
    };
}
