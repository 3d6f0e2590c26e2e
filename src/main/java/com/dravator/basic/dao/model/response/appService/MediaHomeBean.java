package com.dravator.basic.dao.model.response.appService;

import java.util.List;

/**
 * mediaId is a String while index and m2oId are ints; keep these types to match the sample shape.
 */
public class MediaHomeBean {


    /**
     *       "avatar": "mine_wemedia_home_cliick",
     *       "description": "sfsdfsdfsd",
     *       "isReporter": 0,
     *        "mediaId": "101385136",
     *       "nickName": "如来主页等",
     *       "index": 50,
     *       "m2oId": 0,
     *       "titleArray": [
     *         "union_wemedia_home_click_num",
     *         "mine_vr_search_video",
     *         "home_had_attention",
     *         "sf_start_reverse"
     *       ]
     */

    public String avatar;
    public String description;
    public int isReporter;
    public String mediaId;
    public String nickName;
    public int index;
    public int m2oId;
    public List<String> titleArray;
}
