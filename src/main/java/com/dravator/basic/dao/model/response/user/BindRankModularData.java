/*
 * Plain holder for one binding: ids, a name, a cottage entry from RankModilarData, a state code,
 * the change time and a template string. Every field is private with a getter and no setter, so
 * nothing in this class changes them once they are set.
 */
package com.dravator.basic.dao.model.response.user;

public class BindRankModularData {
    private String rankModilarId;
    private String rankModilarName;
    private RankModilarData.CottagesBean cottage;
    private int state;
    /** When the binding last changed, in milliseconds (the profile's 30-day lock counts from it). */
    private long lastModifyTimestamp;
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

    public long getLastModifyTimestamp() {
        return lastModifyTimestamp;
    }

    public String getRankModilarConfigId() {
        return rankModilarConfigId;
    }

    public String getTemplate() {
        return template;
    }
}
