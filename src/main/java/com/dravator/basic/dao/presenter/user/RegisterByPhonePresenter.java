/*
 * Registers with a phone number in three requests. phoneRegister checks whether the number is
 * free, sendCode asks for a code, and register creates the account. Each is sent through the
 * inherited request method and answered in handleSuccessReply by logic class name. No order is
 * enforced here, so the caller must run the check and the code before register.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.PhoneRegisterLogic;
import com.dravator.basic.dao.logic.user.RegisterLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.params.user.RegisterParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.RegisterByPhoneWrapper;

/**
 * Registering with a phone number: whether the number is free, the code, and the account.
 */
public class RegisterByPhonePresenter extends BasePresenter<RegisterByPhoneWrapper.View> implements RegisterByPhoneWrapper.Presenter {

    public RegisterByPhonePresenter(Context context, RegisterByPhoneWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // All three steps fail into this callback. The logic name tells the view which step
        // failed.
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void phoneRegister(PhoneRegisterParams params) {
        // Only checks the number. The answer arrives as a PhoneRegisterResult in
        // handlePhoneRegisterResult.
        request(params, PhoneRegisterLogic.class);
    }

    @Override
    public void sendCode(SendCodeParams params) {
        // Same SendCodeLogic as the login and password screens. Its reply is a CommonResponse in
        // handleSendCodeResult.
        request(params, SendCodeLogic.class);
    }

    @Override
    public void register(RegisterParams params) {
        // Creates the account. The RegisterResult is delivered to handleRegister.
        request(params, RegisterLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Each branch casts to its logic's reply type. A name matching none of the three is
        // ignored.
        if (PhoneRegisterLogic.class.getName().equals(logicName)) {
            mView.handlePhoneRegisterResult((PhoneRegisterResult) response);
        } else if (SendCodeLogic.class.getName().equals(logicName)) {
            mView.handleSendCodeResult((CommonResponse) response);
        } else if (RegisterLogic.class.getName().equals(logicName)) {
            mView.handleRegister((RegisterResult) response);
        }
    }
}
