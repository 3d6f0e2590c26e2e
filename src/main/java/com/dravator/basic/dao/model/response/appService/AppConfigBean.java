/*
 * Carries app-level settings from a configuration response, mostly int flags and URLs, with banner
 * and bulletin counts defaulting to 10 until assigned. Nested Shortcut and Themes entries describe
 * quick-entry items and selectable themes. The class holds data only, with no logic.
 */
package com.dravator.basic.dao.model.response.appService;

import java.util.List;

public class AppConfigBean {

//    轮播图显示的图片数量
    public int bannerCount = 10;

    public String fontName;
    public String pitchLevel;
    public String speedLevel;
    public int openAi;
    public String aiUrl;
    //    隐私弹窗距离多少天再次弹出
    public int promptDay;
    public int aiDay;
    //频道引导标识 1开启 其他不开启
    public int hasChannelGuide;
    //    阅读时长
    public int readNewsSeconds;
    public int isUseNativeWallet; //0不使用原生钱包，其他使用
    public String vipImgUrl;
    public int isVipOpen;
    public String vipOpenUrl;

    public int foregroundTask;//是否开启服务
    public int step;//是否显示计步
    public int needNotifyUpload;//是否通知从新上传未上传的视频
    public int openAiComment;
    public int hasPersonalPage;
    public int hasSecondPage;
    public String secondPageHintText;
    public String secondPageGuidePic;
    public String secondPagePic;
    public String secondPageLink;
    public String personalPageLink;
    //    黑名单栏目ID列表
    public List<String> aiCommentBlackChannelIdList;
    //    黑名单内容ID列表
    public List<String> aiCommentBlackContentIdList;
    /**
     * bulletinCount : 视频详情评论高度
     */

    public int bulletinCount = 10;
    /**
     * Quick-entry items; each gives an icon, a link path such as /discovery, an alias and optional
     * remark and share URL.
     */
    public List<Shortcut> shortcuts;
    /**
     * themeColor : #FC395B
     * name : 原来样式
     * id : 1
     */
    public List<Themes> themes;

    public List<String> jumpUrls;
    //是否开启海外时长
    public int isOpenForeignReal;
    //网络请求的agentUrl
    public String agentUrl;
    public String greenScoreUrl;

    /**
     * Static nested, so instances can be built without an enclosing AppConfigBean.
     */
    public static class Shortcut {
        /**
         * linkUrl : /discovery
         * alias : 激励
         * remark :
         * shareUrl :
         */


        public String icon;
        public String linkUrl;
        public String alias;
        public String remark;
        public String shareUrl;
    }

    public static class Themes {
        /**
         * Field initializer gives every new Themes this colour, so an entry keeps it until
         * something assigns themeColor.
         */
        public String themeColor = "#07C160";

        public int id;
        public String name;
        public String homeNoChooseImg;
        public String myNoChooseImg;
        public String zhutiIcon;
        /**
         * Selection flag beside the string fields; starts false on construction.
         */
        public boolean isSelect;
        public String homeChooseImg;
        public String myChooseImg;
        public String lifeChooseImg;
        public String lifeNoChooseImg;
        public String sightNoChooseImg;
        public String sightChooseImg;
        public String otherName;
        public String homeTopImg;
        public String myTopImg;
        public String ecoIdImg;
    }
}
