/*
 * Signs in with a third-party account tied to a phone number. It sends the bundle's values with
 * post() set to true and reads the reply as ThirdLoginResult.
 */
package com.dravator.basic.dao.logic.user;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Signs in with a third-party account tied to a phone number.
 */
public class ThirdLoginWithPhoneLogic extends BaseLogic<ThirdLoginResult> {

    public ThirdLoginWithPhoneLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/user/thirdLoginWithPhone");
    }

    @Override
    protected boolean post() {
        return true;
    }

    /**
     * Same reply type as ThirdLoginLogic, so callers handle both sign-in routes alike.
     */
    @Override
    protected Class<ThirdLoginResult> resultType() {
        return ThirdLoginResult.class;
    }
}
