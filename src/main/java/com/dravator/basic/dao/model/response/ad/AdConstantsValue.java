/*
 * Static defaults for the fixed ServerAd slot: a background colour string and empty link and image
 * URLs.
 */
package com.dravator.basic.dao.model.response.ad;

public class AdConstantsValue {
//    ServerAd 固定数据
    public static String ServerAdBgColor ="#02AC53";
    public static String ServerAdLinkUrl= "";
    public static String ServerAdImgUrl ="";
}
