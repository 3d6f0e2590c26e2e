/*
 * Serves two flows on one screen: binding or changing the phone of an account, and finishing a
 * third-party sign-in with a phone. Each step is a separate request with its own logic class, and
 * handleSuccessReply routes each answer by logicName to its own view handler. Any order between
 * steps, such as code, merge check and bind, is left to the view. Two logic classes send codes
 * from the same SendCodeParams.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.BindPhoneLogic;
import com.dravator.basic.dao.logic.user.IsNeedMergeLogic;
import com.dravator.basic.dao.logic.user.ModifyPhoneLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.logic.user.ThirdLoginSendCodeLogic;
import com.dravator.basic.dao.logic.user.ThirdLoginWithPhoneLogic;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.params.user.BindPhoneParams;
import com.dravator.basic.dao.model.params.user.ChangePhoneParams;
import com.dravator.basic.dao.model.params.user.IsNeedMergeParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.user.BindPhoneResult;
import com.dravator.basic.dao.model.response.user.IsNeedMergeResult;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.BindOrModifyPhoneWrapper;

/**
 * Tying a phone number to the account (or changing it), with the code sent to it; for a third-
 * party sign-in, signing in with that phone.
 */
public class BindOrModifyPhonePresenter extends BasePresenter<BindOrModifyPhoneWrapper.View> implements BindOrModifyPhoneWrapper.Presenter {

    public BindOrModifyPhonePresenter(Context context, BindOrModifyPhoneWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void sendCode(SendCodeParams params) {
        // Plain code sending; the answer goes to handleSendCodeResult.
        request(params, SendCodeLogic.class);
    }

    @Override
    public void sendCodeByThirdLogin(SendCodeParams params) {
        // Same SendCodeParams as sendCode. Only ThirdLoginSendCodeLogic differs, and its answer
        // goes to a separate handler.
        request(params, ThirdLoginSendCodeLogic.class);
    }

    @Override
    public void isNeedMerge(IsNeedMergeParams params) {
        // The merge check is answered with IsNeedMergeResult; this presenter does not act on it.
        request(params, IsNeedMergeLogic.class);
    }

    @Override
    public void bindPhone(BindPhoneParams params) {
        // Binding is answered with a BindPhoneResult, while modifyPhone gets only a
        // CommonResponse.
        request(params, BindPhoneLogic.class);
    }

    @Override
    public void modifyPhone(ChangePhoneParams params) {
        // Changing the number uses ChangePhoneParams rather than BindPhoneParams.
        request(params, ModifyPhoneLogic.class);
    }

    @Override
    public void doMThirdLoginoutWithPhone(ThirdLoginParams params) {
        // Signs in with ThirdLoginParams through ThirdLoginWithPhoneLogic; the answer is a
        // ThirdLoginResult.
        request(params, ThirdLoginWithPhoneLogic.class);
    }

    @Override
    public void getUserInfoDetail(UserInfoParams params) {
        // The account details come back as a UserInfoBean to handleUserInfo.
        request(params, UserInfoLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // The branches exclude each other, and any other logicName is ignored. Each cast must
        // match the response type of its logic class.
        if (SendCodeLogic.class.getName().equals(logicName)) {
            mView.handleSendCodeResult((CommonResponse) response);
        } else if (ThirdLoginSendCodeLogic.class.getName().equals(logicName)) {
            mView.handleThirdLoginSendCodeResult((CommonResponse) response);
        } else if (IsNeedMergeLogic.class.getName().equals(logicName)) {
            mView.handleIsNeedMergeResult((IsNeedMergeResult) response);
        } else if (BindPhoneLogic.class.getName().equals(logicName)) {
            mView.handleBindPhoneResult((BindPhoneResult) response);
        } else if (ModifyPhoneLogic.class.getName().equals(logicName)) {
            mView.handleModifyPhoneResult((CommonResponse) response);
        } else if (ThirdLoginWithPhoneLogic.class.getName().equals(logicName)) {
            mView.handleThirdLoginResult((ThirdLoginResult) response);
        } else if (UserInfoLogic.class.getName().equals(logicName)) {
            mView.handleUserInfo((UserInfoBean) response);
        }
    }
}
