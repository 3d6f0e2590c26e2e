/*
 * Plain, non-Parcelable holder for one activity's display data: organizer, title, intro text,
 * share URL, id, creation time as a long, praise count and a list of FilesBean attachments. All
 * fields are private and have getters only, so the shown code assigns none of them.
 */
package com.dravator.basic.dao.model.response.practice;

import java.util.List;

public class ActionShowBean {
    private String organizerName;
    private String title;
    private String introduceText;
    private String shareUrl;
    private String id;
    private long createtime;
    private int praiseCount;
    private List<FilesBean> contentAttachList;

    public String getOrganizerName() {
        return organizerName;
    }

    public String getTitle() {
        return title;
    }

    public String getIntroduceText() {
        return introduceText;
    }

    public String getId() {
        return id;
    }

    public long getCreatetime() {
        return createtime;
    }

    public int getPraiseCount() {
        return praiseCount;
    }

    public List<FilesBean> getContentAttachList() {
        return contentAttachList;
    }

    public String getShareUrl() {
        return shareUrl;
    }
}
