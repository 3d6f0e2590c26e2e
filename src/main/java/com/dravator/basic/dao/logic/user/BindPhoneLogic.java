/*
 * Ties a phone number to the caller's account by giving BaseLogic this class's path, a true post()
 * flag and BindPhoneResult as the reply type.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Ties a phone number to the caller's account.
 */
public class BindPhoneLogic extends BaseLogic<BindPhoneResult> {

    public BindPhoneLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * The path goes through the base helper api() and is not used as a bare string.
     */
    @Override
    protected String url() {
        return api("appServer/user/bindPhone");
    }

    @Override
    protected boolean post() {
        return true;
    }

    @Override
    protected Class<BindPhoneResult> resultType() {
        return BindPhoneResult.class;
    }
}
