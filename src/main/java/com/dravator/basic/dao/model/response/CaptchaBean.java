/*
 * Public-field holder for a captcha result: randstr, ticket, phone, appid, return code, two
 * durations and sid.
 */
package com.dravator.basic.dao.model.response;

public class CaptchaBean {
    public String randstr;
    public String ticket;
    public String phone;
    public String appid;
    public int ret;
    public int verifyDuration;
    public int actionDuration;
    public String sid;
}
