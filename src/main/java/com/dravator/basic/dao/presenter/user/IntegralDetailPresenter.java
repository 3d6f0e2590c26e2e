/*
 * Loads the caller's points records with IntegralDetailParams and passes the
 * IntegralDetailBaseResponse to the view. Errors reach the view when one is attached.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.integral.IntegralDetailLogic;
import com.dravator.basic.dao.model.params.user.IntegralDetailParams;
import com.dravator.basic.dao.model.response.integral.IntegralDetailBaseResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.IntegralDetailWrapper;

/**
 * The caller's points records.
 */
public class IntegralDetailPresenter extends BasePresenter<IntegralDetailWrapper.View> implements IntegralDetailWrapper.Presenter {

    public IntegralDetailPresenter(Context context, IntegralDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // The logic name is passed through so the view knows which request failed. Nothing happens
        // without a view.
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void requestIntegral(IntegralDetailParams params) {
        // The logic class comes from the integral package, not the user one. The result arrives
        // later in handleIntegral.
        request(params, IntegralDetailLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Only a name equal to IntegralDetailLogic's fully qualified class name is handled. Every
        // other name is ignored.
        if (IntegralDetailLogic.class.getName().equals(logicName)) {
            mView.handleIntegral((IntegralDetailBaseResponse) response);
        }
    }
}
