/*
 * Declares the withdrawal screen's contract: three Presenter requests, each with its own params
 * type, and three View callbacks for the account detail, the password check and the withdrawal.
 * Nothing in the interface makes the password check come before drawOut; any such order is kept by
 * the implementations.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.DrawOutParams;
import com.dravator.basic.dao.model.params.user.MyAccountParams;
import com.dravator.basic.dao.model.params.user.PaySettingPasswordParams;
import com.dravator.basic.dao.model.response.user.AccountDetailResponse;
import com.dravator.basic.dao.model.response.user.PaySettingPasswordResponse;
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Withdrawing from the caller's media account: its balance, the payment password check and the
 * withdrawal.
 */
public interface DrawDetailWrapper {

    interface View extends IBaseView<Presenter> {
        void handleMediaAccount(AccountDetailResponse response);
        void handlePayValidationPassword(PaySettingPasswordResponse response);
        /**
         * The withdrawal's answer is a bare CommonResponse with no dedicated result type.
         */
        void handleDrawOut(CommonResponse response);
    }

    interface Presenter {
        /**
         * Same params and result types as queryMediaAccount in MyAccountWrapper.
         */
        void queryMediaAccount(MyAccountParams params);
        void requestPayValidationPassword(PaySettingPasswordParams params);
        void drawOut(DrawOutParams params);
    }
}
