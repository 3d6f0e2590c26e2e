/*
 * Pairs an image URL with a link URL, with no behaviour.
 */
package com.dravator.basic.dao.model.response.wallet;

public class ECardBannerBean {
    public String imgUrl;
    public String url;
}
