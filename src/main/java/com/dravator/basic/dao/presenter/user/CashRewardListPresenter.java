/*
 * Loads the caller's cash reward list through the request path inherited from BasePresenter and
 * hands the decoded reply to the view. Failures go to the same view unless it is null.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.CashRewardListLogic;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.CashRewardListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.RewardCashWrapper;

/**
 * The cash rewards of the caller's media account.
 */
public class CashRewardListPresenter extends BasePresenter<RewardCashWrapper.View> implements RewardCashWrapper.Presenter {

    public CashRewardListPresenter(Context context, RewardCashWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // With no view attached the error is dropped. Otherwise it is forwarded unchanged,
        // including the logic name, so the view can tell which request failed.
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void getCashRewardList(MyAccountListParams params) {
        // Returns nothing. The list reaches the view later from handleSuccessReply, matched by the
        // CashRewardListLogic class name.
        request(params, CashRewardListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Only a logicName equal to the fully qualified name of CashRewardListLogic reaches the
        // view. The cast assumes that logic always yields a CashRewardListResponse.
        if (CashRewardListLogic.class.getName().equals(logicName)) {
            mView.handleCashRewardList((CashRewardListResponse) response);
        }
    }
}
