/*
 * Holds content, a qaId and a list of file strings for one request. getMap adds them over the base
 * map, encoding the list as JSON with Gson. The Parcel pair carries the same three fields after
 * the base state, in a fixed order.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.List;

public class AddQuestionParams extends BaseParam {
    private String content;
    private String qaId;
    private List<String> files;

    public AddQuestionParams() {
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setQaId(String qaId) {
        this.qaId = qaId;
    }

    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("content", content);
        map.put("qaId", qaId);
        // A null files list gives a null value; otherwise the list becomes a JSON array string,
        // such as ["x.jpg"] for a single entry.
        map.put("files", files == null ? null : new Gson().toJson(files));
        return map;
    }

    public AddQuestionParams(Parcel in) {
        super(in);
        this.content = in.readString();
        this.qaId = in.readString();
        // The read order content, qaId, files matches writeToParcel; a null list round-trips as
        // null.
        this.files = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.qaId);
        dest.writeStringList(this.files);
    }

    public static final Parcelable.Creator<AddQuestionParams> CREATOR = new Parcelable.Creator<AddQuestionParams>() {
        @Override
        public AddQuestionParams createFromParcel(Parcel in) {
            return new AddQuestionParams(in);
        }

        @Override
        public AddQuestionParams[] newArray(int size) {
            return new AddQuestionParams[size];
        }
    };
}
