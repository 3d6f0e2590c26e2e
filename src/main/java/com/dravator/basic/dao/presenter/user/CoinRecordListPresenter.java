/*
 * Fetches the caller's coin records with a MyAccountListParams page request and passes the decoded
 * CoinRecordListResponse to the view. Failures are forwarded to the view unless it is null.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.CoinRecordListLogic;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CoinRecordListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.CoinRecordWrapper;

/**
 * The caller's coin records or cash spendings.
 */
public class CoinRecordListPresenter extends BasePresenter<CoinRecordWrapper.View> implements CoinRecordWrapper.Presenter {

    public CoinRecordListPresenter(Context context, CoinRecordWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // Errors are dropped when no view is attached. Otherwise the view also gets the logic
        // name, so it can tell which request failed.
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void getCoinRecordList(MyAccountListParams params) {
        // The void return means the list arrives later through handleSuccessReply, matched by the
        // CoinRecordListLogic class name.
        request(params, CoinRecordListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Any other logicName is ignored. The cast holds only while CoinRecordListLogic replies
        // with a CoinRecordListResponse.
        if (CoinRecordListLogic.class.getName().equals(logicName)) {
            mView.handleCoinRecordList((CoinRecordListResponse) response);
        }
    }
}
