/*
 * Loads a program list for a ProgramVodDetailWrapper view. requestVodProgramList sends its
 * ProgramListParams through GetProgramListLogic, and handleSuccessReply hands the
 * ProgramListResult to handleVodProgramList.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.GetProgramListLogic;
import com.dravator.basic.dao.model.params.rft.ProgramListParams;
import com.dravator.basic.dao.model.response.rtf.ProgramListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.ProgramVodDetailWrapper;

/**
 * The programmes of a radio or TV channel.
 */
public class ProgramVodDetailPresenter extends BasePresenter<ProgramVodDetailWrapper.View> implements ProgramVodDetailWrapper.Presenter {

    public ProgramVodDetailPresenter(Context context, ProgramVodDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    /**
     * RftProgramVodListPresenter has a method with this same name that uses GetVodProgramListLogic
     * and VodProgramListParams. This one uses GetProgramListLogic and returns a ProgramListResult.
     */
    @Override
    public void requestVodProgramList(ProgramListParams params) {
        request(params, GetProgramListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Any logic name other than this class's full name is ignored.
        if (GetProgramListLogic.class.getName().equals(logicName)) {
            mView.handleVodProgramList((ProgramListResult) response);
        }
    }
}
