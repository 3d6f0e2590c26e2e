package com.dravator.basic.dao.model.response.community;

public class CommunityChannelBean {
    private String path;
    private String name;
    private String code;
    private int pageStyle;

    public String getPath() {
        return path;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public int getPageStyle() {
        return pageStyle;
    }
}
