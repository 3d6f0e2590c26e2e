/*
 * Requests the latest paper issue with no params and forwards the PaperLastPeriodResult to the
 * view; errors go to the view's handleError when one is attached.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.main.RequestPaperLastPeriodLogic;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.ReadNewsPaperWrapper;

/**
 * The e-paper: its latest issue.
 */
public class ReadNewsPaperPresenter extends BasePresenter<ReadNewsPaperWrapper.View> implements ReadNewsPaperWrapper.Presenter {

    public ReadNewsPaperPresenter(Context context, ReadNewsPaperWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void requestPaperLastPeriod() {
        // No params, so the request bundle carries only the logic name, presenter key and id.
        request(RequestPaperLastPeriodLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Replies for any other logic name are ignored.
        if (RequestPaperLastPeriodLogic.class.getName().equals(logicName)) {
            mView.handlePaperLastPeriod((PaperLastPeriodResult) response);
        }
    }
}
