/*
 * A notification message that Android can pass between components as a Parcelable. Its fields are
 * set through setters or read back from a Parcel. The Parcel constructor and writeToParcel must
 * handle the same thirteen fields in the same order, because a Parcel stores only values and no
 * field names. CREATOR is the static factory Android looks up to rebuild instances.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

public class NotifyMessage implements Parcelable {
    private String id;
    private int contentType;
    private int listpattern;
    private int isChild;
    private String title;
    private String pubUrl;
    private String msgType;
    private String msgCode;
    private String messageId;
    private String content;
    private String type;
    private String createtime;
    private String pushId;

    public NotifyMessage() {
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public void setListpattern(int listpattern) {
        this.listpattern = listpattern;
    }

    public void setIsChild(int isChild) {
        this.isChild = isChild;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPubUrl() {
        return pubUrl;
    }

    public void setPubUrl(String pubUrl) {
        this.pubUrl = pubUrl;
    }

    public void setMsgType(String msgType) {
        this.msgType = msgType;
    }

    public void setMsgCode(String msgCode) {
        this.msgCode = msgCode;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setCreatetime(String createtime) {
        this.createtime = createtime;
    }

    public void setPushId(String pushId) {
        this.pushId = pushId;
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them: one string, three ints, then
     * nine strings. A new field must be added at the same place in both methods, or every later
     * value is read from the wrong slot.
     */
    public NotifyMessage(Parcel in) {
        this.id = in.readString();
        this.contentType = in.readInt();
        this.listpattern = in.readInt();
        this.isChild = in.readInt();
        this.title = in.readString();
        this.pubUrl = in.readString();
        this.msgType = in.readString();
        this.msgCode = in.readString();
        this.messageId = in.readString();
        this.content = in.readString();
        this.type = in.readString();
        this.createtime = in.readString();
        this.pushId = in.readString();
    }

    /**
     * Writes in the order the Parcel constructor reads. The flags argument is not used, since no
     * field is itself a Parcelable.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeInt(this.contentType);
        dest.writeInt(this.listpattern);
        dest.writeInt(this.isChild);
        dest.writeString(this.title);
        dest.writeString(this.pubUrl);
        dest.writeString(this.msgType);
        dest.writeString(this.msgCode);
        dest.writeString(this.messageId);
        dest.writeString(this.content);
        dest.writeString(this.type);
        dest.writeString(this.createtime);
        dest.writeString(this.pushId);
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android reads this static field to rebuild a NotifyMessage from a Parcel, for example from
     * an Intent extra. newArray returns a typed array of nulls of the given size.
     */
    public static final Parcelable.Creator<NotifyMessage> CREATOR = new Parcelable.Creator<NotifyMessage>() {
        @Override
        public NotifyMessage createFromParcel(Parcel in) {
            return new NotifyMessage(in);
        }

        @Override
        public NotifyMessage[] newArray(int size) {
            return new NotifyMessage[size];
        }
    };
}
