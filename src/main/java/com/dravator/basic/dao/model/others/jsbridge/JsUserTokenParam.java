/*
 * A plain bean pairing a parameter string with a nested XhJsUserTokenBean that carries a user
 * token key; both fields start null.
 */
package com.dravator.basic.dao.model.others.jsbridge;

public class JsUserTokenParam {
    private String parameter;

    public String getParameter() {
        return parameter;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public XhJsUserTokenBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(XhJsUserTokenBean userInfo) {
        this.userInfo = userInfo;
    }

    private XhJsUserTokenBean userInfo;
}
