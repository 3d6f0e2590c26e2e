package com.dravator.basic.dao.model.response.ad;

public class HomePopRes {


    /**
     * havePop : 1
     * isSpecial : 0
     * type : 1
     * img : 弹窗图片url
     * url : 跳转url
     * name : 使用广
     * content : 安全输入的
     * title : 标题
     * id : 活动id
     * registerDay : 注册天数
     */

    public int havePop;
    /**
     * isSpecial is a String while havePop is an int, so compare isSpecial as text.
     */
    public String isSpecial;
    //    广告类型：0图片广告，1非图片广告，2企单专用广告
    public int type;
    //    弹窗图片地址
    public String img;
    //    跳转地址
    public String url;
    public String name;
    public String content;
    public String title;
    public String id;
    public String registerDay;
}
