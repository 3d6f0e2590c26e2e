/*
 * Queries the caller's coin account, the media account detail and the media payment settings, all
 * with MyAccountParams. Each query is sent through the inherited request method with its own logic
 * class. handleSuccessReply routes the reply to a separate view callback by class name. The three
 * calls are independent, and the replies may be handled in any order.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.MediaAccountLogic;
import com.dravator.basic.dao.logic.user.MediaPaySetLogic;
import com.dravator.basic.dao.logic.user.MyAccountLogic;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.PaySetResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.MyAccountWrapper;

/**
 * The caller's coin account and, for a media account, its balance and payment settings.
 */
public class MyAccountPresenter extends BasePresenter<MyAccountWrapper.View> implements MyAccountWrapper.Presenter {

    public MyAccountPresenter(Context context, MyAccountWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // One error callback serves all three queries. The logic name tells the view which one
        // failed, and nothing is forwarded without a view.
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void queryMyAccount(MyAccountParams params) {
        // The coin account. Its MyAccountResponse reaches handleQueryMyAccount.
        request(params, MyAccountLogic.class);
    }

    @Override
    public void queryMediaAccount(MyAccountParams params) {
        // Uses the same MediaAccountLogic as DrawDetailPresenter.queryMediaAccount, yielding an
        // AccountDetailResponse.
        request(params, MediaAccountLogic.class);
    }

    @Override
    public void getMediaPaySet(MyAccountParams params) {
        // The payment settings arrive as a PaySetResponse in handleMediaPaySet.
        request(params, MediaPaySetLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Each branch casts to its logic's reply type. A logic name matching none of the three is
        // ignored.
        if (MyAccountLogic.class.getName().equals(logicName)) {
            mView.handleQueryMyAccount((MyAccountResponse) response);
        } else if (MediaAccountLogic.class.getName().equals(logicName)) {
            mView.handleMediaAccount((AccountDetailResponse) response);
        } else if (MediaPaySetLogic.class.getName().equals(logicName)) {
            mView.handleMediaPaySet((PaySetResponse) response);
        }
    }
}
