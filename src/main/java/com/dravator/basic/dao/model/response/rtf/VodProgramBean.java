/*
 * One program entry with ids, a cover, a title, share and video links, a room id and two chat
 * codes, plus a select flag. The select flag is the only field with a setter, so callers can mark
 * an entry and read the mark back through isSelect. writeToParcel and the Parcel constructor share
 * one fixed field order, and the select flag goes first.
 */
package com.dravator.basic.dao.model.response.rtf;

import android.os.Parcel;
import android.os.Parcelable;

public class VodProgramBean implements Parcelable {
    private boolean select;
    private String id;
    private String channelId;
    private String programId;
    private String coverImg;
    private String title;
    private String shareUrl;
    private String roomId;
    private int chatRoomType;
    private int chatType;
    private String videoUrl;

    public VodProgramBean() {
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }

    public String getId() {
        return id;
    }

    public String getChannelId() {
        return channelId;
    }

    public String getProgramId() {
        return programId;
    }

    public String getCoverImg() {
        return coverImg;
    }

    public String getTitle() {
        return title;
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

    public String getVideoUrl() {
        return videoUrl;
    }

    public int getChatType() {
        return chatType;
    }

    public VodProgramBean(Parcel in) {
        // select is written first as a single byte, 1 for true and 0 for false, so it is also read
        // first; any non-zero byte reads back as true. This keeps a selection made with setSelect
        // across the parcel trip.
        this.select = in.readByte() != 0;
        this.id = in.readString();
        this.channelId = in.readString();
        this.programId = in.readString();
        this.coverImg = in.readString();
        this.title = in.readString();
        this.shareUrl = in.readString();
        this.roomId = in.readString();
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();
        // videoUrl comes last in both directions. A new field must take the same position in both
        // methods, or the read order and the write order drift apart and later values land in the
        // wrong fields.
        this.videoUrl = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeByte((byte) (this.select ? 1 : 0));
        dest.writeString(this.id);
        dest.writeString(this.channelId);
        dest.writeString(this.programId);
        dest.writeString(this.coverImg);
        dest.writeString(this.title);
        dest.writeString(this.shareUrl);
        dest.writeString(this.roomId);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.chatType);
        dest.writeString(this.videoUrl);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VodProgramBean> CREATOR = new Parcelable.Creator<VodProgramBean>() {
        @Override
        public VodProgramBean createFromParcel(Parcel in) {
            return new VodProgramBean(in);
        }

        @Override
        public VodProgramBean[] newArray(int size) {
            return new VodProgramBean[size];
        }
    };
}
