package com.dravator.basic.dao.model.response.config;

/**
 * APP更新检测返回信息
 */

public class AppUpdateInfo {
    /**
     * title : string
     * version : string
     * downUrl : string
     * content : string
     * isUpdate: 0
     * 是否要更新 规则也不知道是什么 不是强制更新
     */

    public String title;
    /**
     * version is a String, so ordering versions needs parsing rather than plain string comparison.
     */
    public String version;
    public String downUrl;
    public String content;
    public int isUpdate;
}
