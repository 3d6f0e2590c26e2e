/*
 * Holds four strings for editing an answer: content, id, mediaId and askUserId. They are sent
 * either as a string map from getMap or through a Parcel. getMap fills the inherited map after
 * calling super.getMap(). The Parcel constructor reads the strings back in the order writeToParcel
 * wrote them, base part first.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class EditAnswerQuestionParams extends BaseParam {
    private String content;
    private String id;
    private String mediaId;
    private String askUserId;

    public EditAnswerQuestionParams() {
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public void setAskUserId(String askUserId) {
        this.askUserId = askUserId;
    }

    @Override
    public HashMap<String, String> getMap() {
        // The result of super.getMap() is ignored and entries go into the inherited map. A string
        // that was never set is stored as a null value under its key.
        super.getMap();
        map.put("content", content);
        map.put("id", id);
        map.put("mediaId", mediaId);
        map.put("askUserId", askUserId);
        return map;
    }

    /**
     * Must read in the same order writeToParcel writes. All four fields are strings, so swapping
     * two reads, such as content and id, would exchange their values without any error.
     */
    public EditAnswerQuestionParams(Parcel in) {
        super(in);
        this.content = in.readString();
        this.id = in.readString();
        this.mediaId = in.readString();
        this.askUserId = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.content);
        dest.writeString(this.id);
        dest.writeString(this.mediaId);
        dest.writeString(this.askUserId);
    }

    public static final Parcelable.Creator<EditAnswerQuestionParams> CREATOR = new Parcelable.Creator<EditAnswerQuestionParams>() {
        @Override
        public EditAnswerQuestionParams createFromParcel(Parcel in) {
            return new EditAnswerQuestionParams(in);
        }

        @Override
        public EditAnswerQuestionParams[] newArray(int size) {
            return new EditAnswerQuestionParams[size];
        }
    };
}
