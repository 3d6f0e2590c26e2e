/*
 * Wires the rft listVodProgram path, wrapped by api(), and VodProgramListResult as the reply class
 * into BaseLogic; construction only forwards context, callback list and request Bundle.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the recorded episodes of a programme, a page at a time.
 */
public class GetVodProgramListLogic extends BaseLogic<VodProgramListResult> {

    public GetVodProgramListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        // Differs from GetProgramListLogic only by this path and the reply class.
        return api("appServer/rft/listVodProgram");
    }

    @Override
    protected Class<VodProgramListResult> resultType() {
        return VodProgramListResult.class;
    }
}
