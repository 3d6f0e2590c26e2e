/*
 * Requests the caller's daily point tasks through IntegralDaysTaskLogic and passes the
 * IntegralDaysTaskResponse to the view. Failures are forwarded to the view unless it is null.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.IntegralDaysTaskLogic;
import com.dravator.basic.dao.model.response.integral.IntegralDaysTaskResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDaysTaskWrapper;

/**
 * The caller's daily point tasks.
 */
public class IntegralDaysTaskPresenter extends BasePresenter<IntegralDaysTaskWrapper.View> implements IntegralDaysTaskWrapper.Presenter {

    public IntegralDaysTaskPresenter(Context context, IntegralDaysTaskWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // Forwards the failure with its logic name unchanged. The error is dropped when no view is
        // attached.
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void requestIntegralDaysTask() {
        // Uses the request overload that takes only the logic class, since this query carries no
        // parameters from the caller.
        request(IntegralDaysTaskLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Any other logic name is ignored. The cast assumes this logic always yields an
        // IntegralDaysTaskResponse.
        if (IntegralDaysTaskLogic.class.getName().equals(logicName)) {
            mView.handleIntegralDaysTaskResponse((IntegralDaysTaskResponse) response);
        }
    }
}
