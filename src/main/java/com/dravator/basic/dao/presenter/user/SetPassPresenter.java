/*
 * Sets the signed-in account's password in two requests: sendCode sends a code to its phone, and
 * retrievePwd submits it with the new password. It uses the same logic classes as
 * FindPwdPresenter, but the password result arrives in handleRetrievePwd instead of
 * handleRetrieveResult.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.RetrievePwdLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.SetPassWrapper;

/**
 * Setting the password of the signed-in account with the code sent to its phone.
 */
public class SetPassPresenter extends BasePresenter<SetPassWrapper.View> implements SetPassWrapper.Presenter {

    public SetPassPresenter(Context context, SetPassWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // The logic name shows whether sending the code or setting the password failed. Nothing is
        // forwarded without a view.
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void sendCode(SendCodeParams params) {
        // Only asks for the code. The caller must call this before retrievePwd, because nothing
        // here enforces it.
        request(params, SendCodeLogic.class);
    }

    @Override
    public void retrievePwd(RetrievePwdParams params) {
        // The params must carry the code from sendCode. A CommonResponse comes back in
        // handleRetrievePwd.
        request(params, RetrievePwdLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Both replies are CommonResponse, so only the logic name picks the callback. Other names
        // are ignored.
        if (SendCodeLogic.class.getName().equals(logicName)) {
            mView.handleSendCodeResult((CommonResponse) response);
        } else if (RetrievePwdLogic.class.getName().equals(logicName)) {
            mView.handleRetrievePwd((CommonResponse) response);
        }
    }
}
