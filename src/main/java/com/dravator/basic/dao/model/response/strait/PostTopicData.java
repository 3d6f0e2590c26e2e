/*
 * Parcelled as topicId and then topicName, and read back in that order, so PostData's topic list
 * can rebuild each entry through CREATOR.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

/** A topic a forum post belongs to. */
public class PostTopicData implements Parcelable {
    public String topicId;
    public String topicName;

    public PostTopicData() {
    }

    protected PostTopicData(Parcel in) {
        // Both values are plain strings, and a null one is written and read back as null. Swapping
        // these two reads would exchange the id and the name without raising any error.
        topicId = in.readString();
        topicName = in.readString();
    }

    public String getTopicId() {
        return topicId;
    }

    public String getTopicName() {
        return topicName;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(topicId);
        dest.writeString(topicName);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostTopicData> CREATOR = new Creator<PostTopicData>() {
        @Override
        public PostTopicData createFromParcel(Parcel in) {
            return new PostTopicData(in);
        }

        @Override
        public PostTopicData[] newArray(int size) {
            return new PostTopicData[size];
        }
    };
}
