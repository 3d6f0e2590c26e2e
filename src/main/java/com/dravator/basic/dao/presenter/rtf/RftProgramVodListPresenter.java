/*
 * Loads a programme's VOD list for a RftProgramVodListWrapper view. requestVodProgramList sends
 * VodProgramListParams through GetVodProgramListLogic, and handleSuccessReply passes the
 * VodProgramListResult to handleVodProgramList.
 */
package com.dravator.basic.dao.presenter.rtf;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.rtf.GetVodProgramListLogic;
import com.dravator.basic.dao.model.params.rft.VodProgramListParams;
import com.dravator.basic.dao.model.response.rtf.VodProgramListResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.rtf.RftProgramVodListWrapper;

/**
 * The recorded episodes of a programme.
 */
public class RftProgramVodListPresenter extends BasePresenter<RftProgramVodListWrapper.View> implements RftProgramVodListWrapper.Presenter {

    public RftProgramVodListPresenter(Context context, RftProgramVodListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    /**
     * ProgramVodDetailPresenter has a method with this same name that uses GetProgramListLogic
     * with ProgramListParams. This one takes the VOD params and logic.
     */
    @Override
    public void requestVodProgramList(VodProgramListParams params) {
        request(params, GetVodProgramListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Only replies whose logic name equals GetVodProgramListLogic's full class name reach the
        // view.
        if (GetVodProgramListLogic.class.getName().equals(logicName)) {
            mView.handleVodProgramList((VodProgramListResult) response);
        }
    }
}
