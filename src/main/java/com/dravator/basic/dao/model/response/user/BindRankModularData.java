package com.dravator.basic.dao.model.response.user;

public class BindRankModularData {
    private String rankModilarId;
    private String rankModilarName;
    private RankModilarData.CottagesBean cottage;
    private int state;
    private int lastModifyTimestamp;
    private String rankModilarConfigId;
    private String template;

    public String getRankModilarId() {
        return rankModilarId;
    }

    public String getRankModilarName() {
        return rankModilarName;
    }

    public RankModilarData.CottagesBean getCottage() {
        return cottage;
    }

    public int getState() {
        return state;
    }

    public int getLastModifyTimestamp() {
        return lastModifyTimestamp;
    }

    public String getRankModilarConfigId() {
        return rankModilarConfigId;
    }

    public String getTemplate() {
        return template;
    }
}
