/*
 * Declares the phone-registration contract with three steps, each with its own params type:
 * checking the number, sending a code and registering. The interface imposes no order on them. The
 * View gets the number check and the registration as dedicated result types and the code as a
 * CommonResponse.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.PhoneRegisterParams;
import com.dravator.basic.dao.model.params.user.RegisterParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.user.PhoneRegisterResult;
import com.dravator.basic.dao.model.response.user.RegisterResult;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Registering with a phone number: whether the number is free, the code, and the account.
 */
public interface RegisterByPhoneWrapper {

    interface View extends IBaseView<Presenter> {
        void handlePhoneRegisterResult(PhoneRegisterResult result);
        void handleSendCodeResult(CommonResponse response);
        void handleRegister(RegisterResult result);
    }

    interface Presenter {
        void phoneRegister(PhoneRegisterParams params);
        void sendCode(SendCodeParams params);
        void register(RegisterParams params);
    }
}
