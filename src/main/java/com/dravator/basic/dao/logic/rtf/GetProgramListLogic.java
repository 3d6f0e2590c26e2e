/*
 * Gives BaseLogic the rft listProgram path through api() and ProgramListResult as the reply class;
 * the package is named rtf while the path segment is rft, so match the path as written.
 */
package com.dravator.basic.dao.logic.rtf;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.logic.BaseLogic;

/**
 * Lists the programmes of a radio or TV channel, a page at a time.
 */
public class GetProgramListLogic extends BaseLogic<ProgramListResult> {

    public GetProgramListLogic(Context context, RemoteCallbackList remoteCallbackList, Bundle reqParams) {
        super(context, remoteCallbackList, reqParams);
    }

    @Override
    protected String url() {
        return api("appServer/rft/listProgram");
    }

    @Override
    protected Class<ProgramListResult> resultType() {
        return ProgramListResult.class;
    }
}
