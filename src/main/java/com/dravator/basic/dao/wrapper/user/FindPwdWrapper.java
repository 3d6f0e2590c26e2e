/*
 * Declares the password-recovery contract with two steps, sending a code and resetting the
 * password. Both View callbacks take a bare CommonResponse, so the two results are told apart only
 * by which callback runs.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Setting a new password with the code sent to the phone.
 */
public interface FindPwdWrapper {

    interface View extends IBaseView<Presenter> {
        void handleSendCodeResult(CommonResponse response);
        void handleRetrieveResult(CommonResponse response);
    }

    interface Presenter {
        void sendCode(SendCodeParams params);
        void retrievePwd(RetrievePwdParams params);
    }
}
