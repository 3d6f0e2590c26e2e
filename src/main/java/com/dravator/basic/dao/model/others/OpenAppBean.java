/*
 * Plain data holder of seventeen fields, fourteen strings and three ints, covering a mini-program
 * id and path, a URL, a sign token, and content, user, room and chat identifiers with type codes.
 * Gson fills it from JSON through the fields, and callers read it through plain getters and
 * setters. As a Parcelable it is flattened by writeToParcel and rebuilt by the Parcel constructor,
 * which must read every field in the same order it was written.
 */
package com.dravator.basic.dao.model.others;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OpenAppBean implements Parcelable {

    /**
     * Gson fills this from the JSON key "miniId" and also accepts "appId" when reading; when
     * writing JSON, Gson uses "miniId".
     */
    @SerializedName(alternate = "appId", value = "miniId")
    private String miniId;
    private String miniPath;
    private String signToken;
    private String url;
    private String id;
    private String targetUserId;
    private String posterId;
    private String contentType;
    private String newContentType;
    private String mediaId;
    /**
     * The leading m is part of the field name, so the accessors are getmListPattern and
     * setmListPattern, and Gson with its default naming matches the JSON key "mListPattern".
     */
    private String mListPattern;
    private String programId;
    private String roomId;
    private String topicId;
    /**
     * These three int codes stay 0 when the JSON lacks them or no setter has been called.
     */
    private int detailType;
    private int chatRoomType;
    private int chatType;

    public int getChatRoomType() {
        return chatRoomType;
    }

    public void setChatRoomType(int chatRoomType) {
        this.chatRoomType = chatRoomType;
    }

    public int getChatType() {
        return chatType;
    }

    public void setChatType(int chatType) {
        this.chatType = chatType;
    }

    public String getTopicId() {
        return topicId;
    }

    public void setTopicId(String topicId) {
        this.topicId = topicId;
    }

    public String getProgramId() {
        return programId;
    }

    public void setProgramId(String programId) {
        this.programId = programId;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public String getmListPattern() {
        return mListPattern;
    }

    public void setmListPattern(String mListPattern) {
        this.mListPattern = mListPattern;
    }

    public String getMediaId() {
        return mediaId;
    }

    public void setMediaId(String mediaId) {
        this.mediaId = mediaId;
    }

    public String getNewContentType() {
        return newContentType;
    }

    public void setNewContentType(String newContentType) {
        this.newContentType = newContentType;
    }

    public String getPosterId() {
        return posterId;
    }

    public void setPosterId(String posterId) {
        this.posterId = posterId;
    }

    public String getMiniId() {
        return miniId;
    }

    public void setMiniId(String miniId) {
        this.miniId = miniId;
    }

    public String getMiniPath() {
        return miniPath;
    }

    public void setMiniPath(String miniPath) {
        this.miniPath = miniPath;
    }

    public String getSignToken() {
        return signToken;
    }

    public void setSignToken(String signToken) {
        this.signToken = signToken;
    }

    public String getContentType() {
        return contentType;
    }

    public void setContentType(String contentType) {
        this.contentType = contentType;
    }

    public int getDetailType() {
        return detailType;
    }

    public void setDetailType(int detailType) {
        this.detailType = detailType;
    }

    public String getTargetUserId() {
        return targetUserId;
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    /**
     * Returns 0 because only strings and ints are written, with no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Gson can use this no-argument constructor when it builds instances from JSON, leaving absent
     * fields at null or 0.
     */
    public OpenAppBean() {

    }

    /**
     * Writes the fields in an order unlike their declaration, with id, targetUserId and topicId
     * first and signToken last; any new field must be written here and read at the same position
     * in the Parcel constructor, or every later read takes the wrong value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.targetUserId);
        dest.writeString(this.topicId);
        dest.writeString(this.posterId);
        dest.writeString(this.miniId);
        dest.writeString(this.miniPath);
        dest.writeString(this.contentType);
        dest.writeString(this.newContentType);
        // detailType goes between two strings, so the reader must call readInt at exactly this
        // point.
        dest.writeInt(this.detailType);
        dest.writeString(this.mediaId);
        dest.writeString(this.mListPattern);

        dest.writeString(this.programId);
        dest.writeString(this.url);
        dest.writeString(this.roomId);
        dest.writeInt(this.chatRoomType);
        dest.writeInt(this.chatType);

        dest.writeString(this.signToken);

    }

    /**
     * A Parcel is read in sequence without keys, so this must mirror writeToParcel step by step;
     * swapping the first two reads would, for example, put the targetUserId value into id.
     */
    public OpenAppBean(Parcel in) {
        this.id = in.readString();
        this.targetUserId = in.readString();
        this.topicId = in.readString();

        this.posterId = in.readString();
        this.miniId = in.readString();
        this.miniPath = in.readString();
        this.contentType = in.readString();
        this.newContentType = in.readString();
        this.detailType = in.readInt();

        this.mediaId = in.readString();
        this.mListPattern = in.readString();

        this.programId = in.readString();
        this.url = in.readString();
        this.roomId = in.readString();
        // These two readInt calls pair with the two writeInt calls after roomId; reading them as
        // strings would shift signToken and corrupt it.
        this.chatRoomType = in.readInt();
        this.chatType = in.readInt();

        // signToken is read last because it was written last.
        this.signToken = in.readString();
    }

    /**
     * Android looks up this static CREATOR field by name to rebuild instances. createFromParcel
     * delegates to the Parcel constructor, and newArray returns an array of the requested size
     * with every slot null.
     */
    public static final Creator<OpenAppBean> CREATOR = new Creator<OpenAppBean>() {
        @Override
        public OpenAppBean createFromParcel(Parcel source) {
            return new OpenAppBean(source);
        }

        @Override
        public OpenAppBean[] newArray(int size) {
            return new OpenAppBean[size];
        }
    };
}
