/*
 * Describes one program with a channel id, an id, cover and share links, a program name, a room id
 * and two integer chat codes, and passes it between components as a Parcelable. The class has
 * getters only, so values arrive through the Parcel constructor or are set from outside. The
 * parcel holds six strings and then two ints, in the order writeToParcel writes them.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class ProgramBean implements Parcelable {
    private String channelId;
    private String id;
    private String cover;
    private String programName;
    private String shareUrl;
    private String roomId;
    private int chatRoomType;
    private int chatType;

    public ProgramBean() {
    }

    public String getChannelId() {
        return channelId;
    }

    public String getId() {
        return id;
    }

    public String getCover() {
        return cover;
    }

    public String getProgramName() {
        return programName;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getChatRoomType() {
        return chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public ProgramBean(Parcel in) {
        this.channelId = in.readString();
        this.id = in.readString();
        this.cover = in.readString();
        this.programName = in.readString();
        this.shareUrl = in.readString();
        this.roomId = in.readString();
        // The two ints follow the six strings. Swapping the chatRoomType and chatType reads here
        // without doing the same in writeToParcel would raise no error, because both are ints; it
        // would silently exchange their values, so a 1 and a 2 would come back as 2 and 1.
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.channelId);
        dest.writeString(this.id);
        dest.writeString(this.cover);
        dest.writeString(this.programName);
        dest.writeString(this.shareUrl);
        dest.writeString(this.roomId);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.chatType);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ProgramBean> CREATOR = new Parcelable.Creator<ProgramBean>() {
        @Override
        public ProgramBean createFromParcel(Parcel in) {
            return new ProgramBean(in);
        }

        @Override
        public ProgramBean[] newArray(int size) {
            return new ProgramBean[size];
        }
    };
}
