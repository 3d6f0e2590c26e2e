/*
 * Carries a File alongside the base parameters. getMap adds no entry for it, so the file travels
 * only through the Parcel path and not through the string map.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.io.File;
import java.util.HashMap;

public class InputQuestionUploadFileParams extends BaseParam {
    public File file;

    public InputQuestionUploadFileParams() {
    }

    @Override
    public HashMap<String, String> getMap() {
        // Returns the inherited map with nothing added; file is never put into it.
        super.getMap();
        return map;
    }

    public InputQuestionUploadFileParams(Parcel in) {
        super(in);
        // File is Serializable, so writeValue stores it in serialized form and readValue restores
        // it using this class's loader. A null file is written as a null marker and comes back as
        // null.
        this.file = (File) in.readValue(getClass().getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeValue(this.file);
    }

    public static final Parcelable.Creator<InputQuestionUploadFileParams> CREATOR = new Parcelable.Creator<InputQuestionUploadFileParams>() {
        @Override
        public InputQuestionUploadFileParams createFromParcel(Parcel in) {
            return new InputQuestionUploadFileParams(in);
        }

        @Override
        public InputQuestionUploadFileParams[] newArray(int size) {
            return new InputQuestionUploadFileParams[size];
        }
    };
}
