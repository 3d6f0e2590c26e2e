/*
 * Carries follow information for a media home page: user type, follow state, follower counts and a
 * background image.
 */
package com.dravator.basic.dao.model.response.appService;

public class MediaHomeFollowBean {


    /**
     * "userType": 1,
     *         "isFollowed": 1,
     *         "followingNum": "147.2w",
     *         "followedNum": "40",
     *         "backgroundImg": "https://img.freepik.com/free-vector/alpaca-mascot-logo_1508-265.jpg?semt=ais_hybrid"
     */

    public int userType;
    public int isFollowed;
    /**
     * Counts are strings, as the sample "147.2w" shows, so they arrive already formatted for
     * display.
     */
    public String followingNum;
    public String followedNum;
    public String backgroundImg;
}
