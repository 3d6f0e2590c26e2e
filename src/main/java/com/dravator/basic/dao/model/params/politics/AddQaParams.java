/*
 * Collects the inputs of one submit request: title, content and contact strings, three int codes,
 * two ids and a list of file strings. These are served as a string map for the request and as a
 * Parcel for passing between components. getMap layers these entries over the base map; files is
 * the only non-scalar value, and Gson serializes it to a JSON array string. writeToParcel and the
 * Parcel constructor mirror each other field for field.
 */
package com.dravator.basic.dao.model.params.politics;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import com.google.gson.Gson;
import java.util.HashMap;
import java.util.List;

public class AddQaParams extends BaseParam {
    private String title;
    private String content;
    private String tel;
    private String speakUserName;
    private String speakUserId;
    private int isPublic;
    private int complainType;
    private String handleId;
    private int politicType;
    /**
     * May stay null; both getMap and the Parcel round trip keep null distinct from an empty list.
     */
    private List<String> files;

    public AddQaParams() {
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public void setSpeakUserName(String speakUserName) {
        this.speakUserName = speakUserName;
    }

    public void setSpeakUserId(String speakUserId) {
        this.speakUserId = speakUserId;
    }

    public void setIsPublic(int isPublic) {
        this.isPublic = isPublic;
    }

    public void setComplainType(int complainType) {
        this.complainType = complainType;
    }

    public void setHandleId(String handleId) {
        this.handleId = handleId;
    }

    public void setPoliticType(int politicType) {
        this.politicType = politicType;
    }

    /**
     * Returns the stored list itself, so changes the caller makes to it show up in the next
     * getMap.
     */
    public List<String> getFiles() {
        return files;
    }

    public void setFiles(List<String> files) {
        this.files = files;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("title", title);
        map.put("content", content);
        map.put("tel", tel);
        map.put("speakUserName", speakUserName);
        map.put("speakUserId", speakUserId);
        // The three int codes go in as decimal strings: isPublic 1 gives "1", and any code never
        // set gives "0".
        map.put("isPublic", String.valueOf(isPublic));
        map.put("complainType", String.valueOf(complainType));
        map.put("handleId", handleId);
        map.put("politicType", String.valueOf(politicType));
        // A null list yields a null value, not "null" or "[]"; a list holding "a" and "b" becomes
        // the JSON text ["a","b"].
        map.put("files", files == null ? null : new Gson().toJson(files));
        return map;
    }

    public AddQaParams(Parcel in) {
        super(in);
        this.title = in.readString();
        this.content = in.readString();
        this.tel = in.readString();
        this.speakUserName = in.readString();
        this.speakUserId = in.readString();
        this.isPublic = in.readInt();
        this.complainType = in.readInt();
        this.handleId = in.readString();
        this.politicType = in.readInt();
        // Must match writeStringList below; a null list written there comes back as null here.
        this.files = in.createStringArrayList();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.tel);
        dest.writeString(this.speakUserName);
        dest.writeString(this.speakUserId);
        dest.writeInt(this.isPublic);
        dest.writeInt(this.complainType);
        dest.writeString(this.handleId);
        dest.writeInt(this.politicType);
        dest.writeStringList(this.files);
    }

    public static final Parcelable.Creator<AddQaParams> CREATOR = new Parcelable.Creator<AddQaParams>() {
        @Override
        public AddQaParams createFromParcel(Parcel in) {
            return new AddQaParams(in);
        }

        @Override
        public AddQaParams[] newArray(int size) {
            return new AddQaParams[size];
        }
    };
}
