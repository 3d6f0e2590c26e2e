/*
 * Describes one picked item as public fields with getters and setters, and can move between
 * screens as a Parcelable through CREATOR or by Java serialization. obtainMultipleResult fills it:
 * path comes from the picked address and mimeType from PictureMimeType.isPictureType of
 * pictureType. cutPath and cut are set when cropping produced a file, and compressPath and
 * compressed when a local file was found.
 */
package com.dravator.luck.picture.lib.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * One picked item: its path (a content:// or file path), the local file made from it when compression
 * was asked for, its kind (PictureMimeType) and MIME type, and its duration for video and audio.
 */
public class LocalMedia implements Parcelable, java.io.Serializable {
    public String path;
    public String compressPath;
    public String cutPath;
    public long duration;
    /**
     * As filled by obtainMultipleResult, compressed is true only with a non-null compressPath, and
     * cut is true exactly when cutPath is non-null.
     */
    public boolean compressed;
    public boolean cut;
    /**
     * Holds one of the kinds IMAGE, VIDEO or AUDIO from PictureMimeType, not a MIME string;
     * pictureType holds the string, such as image/jpeg.
     */
    public int mimeType;
    public String pictureType;

    public LocalMedia() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel writes them. Booleans travel as one byte
     * each, with nonzero meaning true.
     */
    protected LocalMedia(Parcel in) {
        path = in.readString();
        compressPath = in.readString();
        cutPath = in.readString();
        duration = in.readLong();
        compressed = in.readByte() != 0;
        cut = in.readByte() != 0;
        mimeType = in.readInt();
        pictureType = in.readString();
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getCompressPath() {
        return compressPath;
    }

    public void setCompressPath(String compressPath) {
        this.compressPath = compressPath;
    }

    public String getCutPath() {
        return cutPath;
    }

    public void setCutPath(String cutPath) {
        this.cutPath = cutPath;
    }

    public long getDuration() {
        return duration;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public boolean isCompressed() {
        return compressed;
    }

    public void setCompressed(boolean compressed) {
        this.compressed = compressed;
    }

    public boolean isCut() {
        return cut;
    }

    public void setCut(boolean cut) {
        this.cut = cut;
    }

    public int getMimeType() {
        return mimeType;
    }

    public void setMimeType(int mimeType) {
        this.mimeType = mimeType;
    }

    public String getPictureType() {
        return pictureType;
    }

    public void setPictureType(String pictureType) {
        this.pictureType = pictureType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(path);
        dest.writeString(compressPath);
        dest.writeString(cutPath);
        dest.writeLong(duration);
        dest.writeByte((byte) (compressed ? 1 : 0));
        dest.writeByte((byte) (cut ? 1 : 0));
        dest.writeInt(mimeType);
        dest.writeString(pictureType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<LocalMedia> CREATOR = new Creator<LocalMedia>() {
        @Override
        public LocalMedia createFromParcel(Parcel in) {
            return new LocalMedia(in);
        }

        @Override
        public LocalMedia[] newArray(int size) {
            return new LocalMedia[size];
        }
    };
}
