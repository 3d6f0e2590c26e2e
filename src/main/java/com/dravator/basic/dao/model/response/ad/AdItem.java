/*
 * Describes one ad returned for a slot: timing, sponsor, link, image list and nested display
 * settings. getAdImage1 gives the first image to callers that show a single picture.
 */
package com.dravator.basic.dao.model.response.ad;

import java.util.List;

public class AdItem {

    public String requestId;
    public String name;
    public String position;
    public String startTime;
    public String endTime;
    public String sponsorName;
    public String sponsorLogo;
    public String linkUrl;
    public String adTip;
    public String imageType;
    public ExtraInfo extraInfo;
    public List<String> adImageList;

    public String showRequestId; //展示的时候需要使用

    /**
     * Returns the first image URL, or an empty string when the list is null or empty, so a missing
     * list never reaches callers as null.
     */
    public String getAdImage1(){
        if(adImageList==null||adImageList.size()==0){
            return "";
        }
        return adImageList.get(0);
    }
    /**
     * Non-static inner class, so each instance is tied to an enclosing AdItem.
     */
    public class ExtraInfo {
        /**
         * canSkip : 0
         * countDown : 3
         */

        public int canSkip;
        public String countDownTitle;
        public String monopolyPercent;
        public String serviceSuperBgColor;
        public int countDown;
        public String countDownTime;
        public List<String> countDownList;
        public String mediaType;
        public int coverType;
        public int type;
        public int imageCount;
    }
}
