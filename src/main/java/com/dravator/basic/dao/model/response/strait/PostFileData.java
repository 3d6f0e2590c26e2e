/*
 * Parcelled as id, path, then fileType as an int, in the same order in writeToParcel and the
 * Parcel constructor, so PostData's file list can rebuild each entry through CREATOR.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

/** A file on the forum server: its id, address and kind (1 image, anything else video). */
public class PostFileData implements Parcelable {
    public String id;
    public String path;
    public int fileType;

    public PostFileData() {
    }

    protected PostFileData(Parcel in) {
        id = in.readString();
        path = in.readString();
        // fileType is read back as a plain int, so a value such as 2 returns as 2 and is not
        // narrowed to an image-or-video flag here; that split is left to whoever reads the value.
        fileType = in.readInt();
    }

    public String getId() {
        return id;
    }

    public String getPath() {
        return path;
    }

    public int getFileType() {
        return fileType;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(path);
        dest.writeInt(fileType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostFileData> CREATOR = new Creator<PostFileData>() {
        @Override
        public PostFileData createFromParcel(Parcel in) {
            return new PostFileData(in);
        }

        @Override
        public PostFileData[] newArray(int size) {
            return new PostFileData[size];
        }
    };
}
