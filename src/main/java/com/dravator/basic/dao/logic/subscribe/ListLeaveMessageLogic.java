/*
 * Request logic for a page of messages left to the caller's media account, naming the
 * listLeaveMessage path and LeaveMessageList as the result type.
 */
package com.dravator.basic.dao.logic.subscribe;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.logic.subscribe.LeaveMessageList;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the messages left to the caller's media account, a page at a time.
 */
public class ListLeaveMessageLogic extends BaseLogic<LeaveMessageList> {

    public ListLeaveMessageLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/media/listLeaveMessage");
    }

    /**
     * LeaveMessageList is a BaseResponse that carries an ArrayList of LeaveMessageBean in its
     * public list field.
     */
    @Override
    protected Class<LeaveMessageList> resultType() {
        return LeaveMessageList.class;
    }
}
