package com.dravator.basic.dao.model.response.appService;

public class UserConfigBean {


    /**
     * isVip : 1
     * config : {"label":"标签","linkUrl":"标签Url"}
     * type : 1
     */

    public int isVip;
    /**
     * Stays null until assigned; Config is static nested, so it can be built on its own.
     */
    public Config config;
    public int type;

    public static class Config {
        /**
         * label : 标签
         * linkUrl : 标签Url
         */

        public String label;
        public String linkUrl;
    }
}
