/*
 * Holds one article's title, id and text as public strings and carries them across an Android
 * Parcel. The Parcel constructor reads the three strings in the same order writeToParcel writes
 * them, and CREATOR is how the platform rebuilds an instance.
 */
package com.dravator.basic.dao.model.response.news;

import android.os.Parcel;
import android.os.Parcelable;

public class ArticlesTxtInfoBean implements Parcelable {
    public String title;
    public String id;
    public String txt;

    public ArticlesTxtInfoBean() {
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }

    public String getTxt() {
        return txt;
    }

    /**
     * Reads title, id, then txt, the order writeToParcel writes them; swapping either side would
     * put the text into the title.
     */
    public ArticlesTxtInfoBean(Parcel in) {
        this.title = in.readString();
        this.id = in.readString();
        this.txt = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.id);
        dest.writeString(this.txt);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ArticlesTxtInfoBean> CREATOR = new Parcelable.Creator<ArticlesTxtInfoBean>() {
        @Override
        public ArticlesTxtInfoBean createFromParcel(Parcel in) {
            return new ArticlesTxtInfoBean(in);
        }

        @Override
        public ArticlesTxtInfoBean[] newArray(int size) {
            return new ArticlesTxtInfoBean[size];
        }
    };
}
