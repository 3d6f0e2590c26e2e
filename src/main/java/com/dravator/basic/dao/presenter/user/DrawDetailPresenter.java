/*
 * Backs withdrawal with three requests: the media account detail, a payment password check and the
 * withdrawal itself. Each is sent through the inherited request method with its own logic class.
 * handleSuccessReply routes each reply to the matching view callback by class name. No order is
 * enforced here, so sequencing such as checking the password before drawOut has to come from the
 * caller.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.DrawOutLogic;
import com.dravator.basic.dao.logic.user.MediaAccountLogic;
import com.dravator.basic.dao.logic.user.PayValidationPasswordLogic;
import com.dravator.basic.dao.model.params.user.DrawOutParams;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.DrawDetailWrapper;

/**
 * Withdrawing from the caller's media account: its balance, the payment password check and the
 * withdrawal.
 */
public class DrawDetailPresenter extends BasePresenter<DrawDetailWrapper.View> implements DrawDetailWrapper.Presenter {

    public DrawDetailPresenter(Context context, DrawDetailWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // All three requests fail into this one callback. The logic name tells the view whether
        // the balance, the password check or the withdrawal failed.
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void queryMediaAccount(MyAccountParams params) {
        // Uses the same MediaAccountLogic and MyAccountParams as
        // MyAccountPresenter.queryMediaAccount, so both deliver an AccountDetailResponse.
        request(params, MediaAccountLogic.class);
    }

    @Override
    public void requestPayValidationPassword(PaySettingPasswordParams params) {
        // Only checks the password and does not withdraw. The outcome arrives as a
        // PaySettingPasswordResponse in handlePayValidationPassword.
        request(params, PayValidationPasswordLogic.class);
    }

    @Override
    public void drawOut(DrawOutParams params) {
        // The reply is a CommonResponse delivered to handleDrawOut. The balance is not reloaded
        // here, so queryMediaAccount must be called again to show a new one.
        request(params, DrawOutLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // A name matching none of the three logic classes is ignored.
        if (MediaAccountLogic.class.getName().equals(logicName)) {
            mView.handleMediaAccount((AccountDetailResponse) response);
        } else if (PayValidationPasswordLogic.class.getName().equals(logicName)) {
            mView.handlePayValidationPassword((PaySettingPasswordResponse) response);
        } else if (DrawOutLogic.class.getName().equals(logicName)) {
            mView.handleDrawOut((CommonResponse) response);
        }
    }
}
