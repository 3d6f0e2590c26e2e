/*
 * Fetches the preset top-up amounts with BaseLogic's default GET to
 * appServer/reward/listRechargePreset, sending the params' fields as the query.
 */
package com.dravator.basic.dao.logic.allive;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.allive.RechargePresetResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the preset amounts offered for topping up the gift coins.
 */
public class GetRechargePresetLogic extends BaseLogic<RechargePresetResponse> {

    public GetRechargePresetLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/reward/listRechargePreset");
    }

    @Override
    protected Class<RechargePresetResponse> resultType() {
        // BaseLogic.parse lifts the fields of an object "data" to the top level before Gson fills
        // this type.
        return RechargePresetResponse.class;
    }
}
