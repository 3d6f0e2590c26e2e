/*
 * Loads the caller's withdrawal history with a MyAccountListParams request through
 * CashOutListLogic and gives the resulting DrawListResponse to the view. Failures go to the view
 * unless it is null.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.CashOutListLogic;
import com.dravator.basic.dao.model.params.user.MyAccountListParams;
import com.dravator.basic.dao.model.response.user.DrawListResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.DrawListWrapper;

/**
 * The caller's withdrawals.
 */
public class DrawListPresenter extends BasePresenter<DrawListWrapper.View> implements DrawListWrapper.Presenter {

    public DrawListPresenter(Context context, DrawListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // Dropped when no view is attached. Otherwise the view gets the failure with its logic
        // name unchanged.
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void queryCashOutList(MyAccountListParams params) {
        // The list is not returned here. It reaches handleQueryCashOutList once the reply is
        // matched by class name.
        request(params, CashOutListLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // The cast assumes CashOutListLogic yields a DrawListResponse. Other logic names are
        // ignored.
        if (CashOutListLogic.class.getName().equals(logicName)) {
            mView.handleQueryCashOutList((DrawListResponse) response);
        }
    }
}
