package com.dravator.basic.dao.model.params.appService;

/** The push notification switch of the user: 1 on, 0 off. */
public class UploadNotifyParam {
    public int isOpen;
}
