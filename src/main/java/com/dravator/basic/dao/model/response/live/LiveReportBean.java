/*
 * Read-only holder for one live report entry: reporter name, time, text, four image strings, video
 * and live cover strings, a title, a select flag and an int liveType.
 */
package com.dravator.basic.dao.model.response.live;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class LiveReportBean implements MultiItemEntity {
    private String id;
    private int itemType;
    private String reporterName;
    private String createtime;
    private String content;
    private String reportImg1_s;
    private String reportImg2_s;
    private String reportImg3_s;
    private String reportImg4_s;
    private String videoCover_s;
    private String liveCover_s;
    private String title;
    private boolean select;
    private int liveType;

    public String getId() {
        return id;
    }

    /**
     * Satisfies MultiItemEntity, whose adapter reads this value to choose each row's layout. There
     * is no setter, so itemType holds only what filled the field, or 0 otherwise.
     */
    public int getItemType() {
        return itemType;
    }

    public String getReporterName() {
        return reporterName;
    }

    public String getCreatetime() {
        return createtime;
    }

    public String getContent() {
        return content;
    }

    public String getReportImg1_s() {
        return reportImg1_s;
    }

    public String getReportImg2_s() {
        return reportImg2_s;
    }

    public String getReportImg3_s() {
        return reportImg3_s;
    }

    public String getReportImg4_s() {
        return reportImg4_s;
    }

    public String getVideoCover_s() {
        return videoCover_s;
    }

    public String getLiveCover_s() {
        return liveCover_s;
    }

    public String getTitle() {
        return title;
    }

    public boolean isSelect() {
        return select;
    }

    public int getLiveType() {
        return liveType;
    }
}
