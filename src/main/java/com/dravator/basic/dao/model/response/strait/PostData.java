/*
 * The fields are public and also exposed through getters. The parcel carries them in one fixed
 * order: id, plate code, plate name, the topic list, title, content, address, the file list, user
 * name and create time. The two lists are rebuilt element by element through PostTopicData.CREATOR
 * and PostFileData.CREATOR, so one PostData parcel also holds every topic and file entry in full.
 */
package com.dravator.basic.dao.model.response.strait;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * A forum post: its plate and topics, title, text, place, attached files and author; handed to
 * the publish screen to edit it.
 */
public class PostData implements Parcelable {
    public String id;
    public String plateCode;
    public String plateName;
    public List<PostTopicData> topicIdAndName;
    public String title;
    public String content;
    public String address;
    public List<PostFileData> files;
    public String userName;
    public String createTime;

    public PostData() {
    }

    protected PostData(Parcel in) {
        id = in.readString();
        plateCode = in.readString();
        plateName = in.readString();
        // createTypedArrayList reads the count that writeTypedList stored and rebuilds each topic.
        // A null topic list is written as -1 and comes back as null, so a null check is still
        // needed after the round trip.
        topicIdAndName = in.createTypedArrayList(PostTopicData.CREATOR);
        title = in.readString();
        content = in.readString();
        address = in.readString();
        // The files sit between address and userName in both methods; moving either list in only
        // one method would make every later read land on the wrong bytes.
        files = in.createTypedArrayList(PostFileData.CREATOR);
        userName = in.readString();
        createTime = in.readString();
    }

    public List<PostTopicData> getTopicIdAndName() {
        return topicIdAndName;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public List<PostFileData> getFiles() {
        return files;
    }

    public String getId() {
        return id;
    }

    public String getPlateName() {
        return plateName;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(plateCode);
        dest.writeString(plateName);
        dest.writeTypedList(topicIdAndName);
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(address);
        dest.writeTypedList(files);
        dest.writeString(userName);
        dest.writeString(createTime);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<PostData> CREATOR = new Creator<PostData>() {
        @Override
        public PostData createFromParcel(Parcel in) {
            return new PostData(in);
        }

        @Override
        public PostData[] newArray(int size) {
            return new PostData[size];
        }
    };
}
