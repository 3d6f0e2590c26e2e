package com.dravator.basic.dao.model.response.ad;

public class AppHbpRes {
    /**
     * isRed : 1
     * isZy : 2
     */

    public String redImgUrl;
    /**
     * These ints read 0 when unset, which is outside the 1 to 3 codes listed for isZy.
     */
    public int isRed;
    // 1 服务超市活动 2 政务活动 3专栏
    public int isZy;
}
