/*
 * Points BaseLogic at the practice listInstitute path through api() and reads the reply as
 * MyInstituteResponse; the constructor passes its arguments on unchanged.
 */
package com.dravator.basic.dao.logic.practice;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.practice.MyInstituteResponse;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the institutes the caller may reserve at.
 */
public class MyInstituteListLogic extends BaseLogic<MyInstituteResponse> {

    public MyInstituteListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    /**
     * A fixed path with no per-caller part; every instance returns the same string.
     */
    @Override
    protected String url() {
        return api("appServer/practice/listInstitute");
    }

    @Override
    protected Class<MyInstituteResponse> resultType() {
        return MyInstituteResponse.class;
    }
}
