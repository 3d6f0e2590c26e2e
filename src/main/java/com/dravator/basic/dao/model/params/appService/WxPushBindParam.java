/*
 * Holds an openid, a unionid and a nickname, set directly or all at once through the
 * three-argument constructor.
 */
package com.dravator.basic.dao.model.params.appService;

public class WxPushBindParam {
    public String openid;
    public String unionid;
    public String nickName;

    public WxPushBindParam() {
    }

    public WxPushBindParam(String openid, String unionid, String nickName) {
        this.openid = openid;
        this.unionid = unionid;
        this.nickName = nickName;
    }
}
