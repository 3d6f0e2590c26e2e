/*
 * Models a comment and, through list, a page of such comments, so one type serves both as the page
 * envelope (pageNum, pages) and as each entry (author, time, text, target content). It extends
 * BaseResponse and is Parcelable: the parent's data goes first in the parcel, then this class's
 * fields in a fixed order. The nested list is rebuilt with this class's own CREATOR, so entries
 * may themselves carry lists.
 */
package com.dravator.basic.dao.model.response.subscribe;

import android.os.Parcel;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import java.util.List;

public class MyMediaComment extends BaseResponse {
    private String headImg;
    private String userName;
    private String createTime;
    private String content;
    private int pageNum;
    /**
     * Recursive: the elements are this same type, and each is read and written through
     * MyMediaComment.CREATOR.
     */
    private List<MyMediaComment> list;
    private int pages;
    private String contentId;
    private int contentType;
    private int mListpattern;
    private String contentTitle;

    public int getPageNum() {
        return pageNum;
    }

    public List<MyMediaComment> getList() {
        return list;
    }

    public int getPages() {
        return pages;
    }

    public String getContentId() {
        return contentId;
    }

    public int getContentType() {
        return contentType;
    }

    public int getmListpattern() {
        return mListpattern;
    }

    public String getContentTitle() {
        return contentTitle;
    }

    /**
     * Order matters here. super(in) must consume the parent's fields first, and then pageNum
     * through content are read exactly as writeToParcel writes them. headImg, userName, createTime
     * and content come last in the parcel even though they are declared first.
     */
    protected MyMediaComment(Parcel in) {
        super(in);
        this.pageNum = in.readInt();
        this.list = in.createTypedArrayList(MyMediaComment.CREATOR);
        this.pages = in.readInt();
        this.contentId = in.readString();
        this.contentType = in.readInt();
        this.mListpattern = in.readInt();
        this.contentTitle = in.readString();
        this.headImg = in.readString();
        this.userName = in.readString();
        this.createTime = in.readString();
        this.content = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Written first to mirror super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.pageNum);
        dest.writeTypedList(this.list);
        dest.writeInt(this.pages);
        dest.writeString(this.contentId);
        dest.writeInt(this.contentType);
        dest.writeInt(this.mListpattern);
        dest.writeString(this.contentTitle);
        dest.writeString(this.headImg);
        dest.writeString(this.userName);
        dest.writeString(this.createTime);
        dest.writeString(this.content);
    }

    public static final Parcelable.Creator<MyMediaComment> CREATOR = new Parcelable.Creator<MyMediaComment>() {
        @Override
        public MyMediaComment createFromParcel(Parcel in) {
            return new MyMediaComment(in);
        }

        @Override
        public MyMediaComment[] newArray(int size) {
            return new MyMediaComment[size];
        }
    };

    public String getHeadImg() {
        return headImg;
    }

    public String getUserName() {
        return userName;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getContent() {
        return content;
    }
}
