/*
 * Carries one app banner: title, picture URL, link and request id.
 */
package com.dravator.basic.dao.model.response.ad;

public class AppBannerRes {


    /**
     * title : test
     * link :
     * requestId : 25531
     */
    public String title;
    public String picUrl;
    public String link;
    public String requestId;
}
