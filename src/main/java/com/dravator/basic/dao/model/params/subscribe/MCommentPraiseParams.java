/*
 * Carries an id string and an int level, which getMap sends as map entries after super.getMap().
 * The Parcel methods write and read them after the base part, and CREATOR rebuilds the object.
 */
package com.dravator.basic.dao.model.params.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.dao.model.params.BaseParam;
import java.util.HashMap;

public class MCommentPraiseParams extends BaseParam {
    public String id;
    public int level;

    public MCommentPraiseParams() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getLevel() {
        return level;
    }

    public void setLevel(int level) {
        this.level = level;
    }

    @Override
    public HashMap<String, String> getMap() {
        super.getMap();
        map.put("id", id);
        // level is turned into decimal text: 2 becomes "2", and an unset level becomes "0".
        map.put("level", String.valueOf(level));
        return map;
    }

    /**
     * Reads id as a string, then level as an int, the same order and types that writeToParcel
     * uses.
     */
    public MCommentPraiseParams(Parcel in) {
        super(in);
        this.id = in.readString();
        this.level = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.id);
        dest.writeInt(this.level);
    }

    public static final Parcelable.Creator<MCommentPraiseParams> CREATOR = new Parcelable.Creator<MCommentPraiseParams>() {
        @Override
        public MCommentPraiseParams createFromParcel(Parcel in) {
            return new MCommentPraiseParams(in);
        }

        @Override
        public MCommentPraiseParams[] newArray(int size) {
            return new MCommentPraiseParams[size];
        }
    };
}
