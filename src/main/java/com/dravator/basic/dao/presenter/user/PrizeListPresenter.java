/*
 * Lists the caller's prizes and binds the caller's phone for the prize shop. Both requests use
 * PrizeListParam. Replies are routed back by logic class name in handleSuccessReply, and errors go
 * to the view when one is attached.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.BindO2OPhoneLogic;
import com.dravator.basic.dao.logic.user.PrizeListLogic;
import com.dravator.basic.dao.model.params.user.PrizeListParam;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.PrizeListWrapper;

/**
 * The caller's prizes, and tying the caller's phone to the prize shop.
 */
public class PrizeListPresenter extends BasePresenter<PrizeListWrapper.View> implements PrizeListWrapper.Presenter {

    public PrizeListPresenter(Context context, PrizeListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // The logic name shows whether the list or the binding failed. The error is dropped
        // without a view.
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void requestPrizeList(PrizeListParam params) {
        request(params, PrizeListLogic.class);
    }

    @Override
    public void bindO2OPhone(PrizeListParam params) {
        // Reuses PrizeListParam rather than a type of its own, so the phone must be set in those
        // params.
        request(params, BindO2OPhoneLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // The list reply is cast to PrizeListResponse. The binding reply goes to handleBindPhone
        // as the plain BaseResponse, uncast. Other names are ignored.
        if (PrizeListLogic.class.getName().equals(logicName)) {
            mView.handlePrizeList((PrizeListResponse) response);
        } else if (BindO2OPhoneLogic.class.getName().equals(logicName)) {
            mView.handleBindPhone(response);
        }
    }
}
