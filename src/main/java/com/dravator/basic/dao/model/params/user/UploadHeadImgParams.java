/*
 * Holds a file and a file type for an image upload. getMap puts only fileType into the inherited
 * map, while the File itself is reached through getFile. Both fields travel across a Parcel.
 */
package com.dravator.basic.dao.model.params.user;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.io.File;
import java.util.HashMap;

public class UploadHeadImgParams extends BaseParam {
    /**
     * Not placed in getMap, so code building the request must read it through getFile.
     */
    private File file;
    private String fileType;

    public UploadHeadImgParams() {
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("fileType", fileType);
        return map;
    }

    public UploadHeadImgParams(Parcel in) {
        super(in);
        // readValue needs a class loader to restore the value. File is Serializable, so writeValue
        // stored it in serialized form, and this reads it back.
        this.file = (File) in.readValue(getClass().getClassLoader());
        this.fileType = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeValue handles null and Serializable values, so an unset file is written and read
        // back as null.
        dest.writeValue(this.file);
        dest.writeString(this.fileType);
    }

    public static final Parcelable.Creator<UploadHeadImgParams> CREATOR = new Parcelable.Creator<UploadHeadImgParams>() {
        @Override
        public UploadHeadImgParams createFromParcel(Parcel in) {
            return new UploadHeadImgParams(in);
        }

        @Override
        public UploadHeadImgParams[] newArray(int size) {
            return new UploadHeadImgParams[size];
        }
    };
}
