/*
 * Holds one public string for a background image and nothing else.
 */
package com.dravator.basic.dao.model.params.appService;

public class BackgroundImgParam {
    public String backgroundImg;
}
