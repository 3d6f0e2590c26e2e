/*
 * Declares the contract between the phone-binding screen and its presenter. The View extends
 * IBaseView typed with the nested Presenter. Each Presenter method takes one params object. The
 * View receives results either as a CommonResponse or as a dedicated result type. No Presenter
 * method returns a value, so results can reach the screen only by other means, such as the View's
 * handle methods.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.CommonResponse;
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
import com.dravator.basic.dao.wrapper.IBaseView;

/**
 * Tying a phone number to the account (or changing it), with the code sent to it; for a third-
 * party sign-in, signing in with that phone.
 */
public interface BindOrModifyPhoneWrapper {

    interface View extends IBaseView<Presenter> {
        /**
         * The plain and the third-party code requests have separate callbacks even though both
         * take a bare CommonResponse, so the two results are told apart only by which callback is
         * called.
         */
        void handleSendCodeResult(CommonResponse response);
        void handleThirdLoginSendCodeResult(CommonResponse response);
        void handleIsNeedMergeResult(IsNeedMergeResult result);
        void handleBindPhoneResult(BindPhoneResult result);
        void handleModifyPhoneResult(CommonResponse response);
        void handleThirdLoginResult(ThirdLoginResult result);
        void handleUserInfo(UserInfoBean bean);
    }

    interface Presenter {
        void sendCode(SendCodeParams params);
        void sendCodeByThirdLogin(SendCodeParams params);
        void isNeedMerge(IsNeedMergeParams params);
        void bindPhone(BindPhoneParams params);
        void modifyPhone(ChangePhoneParams params);
        /**
         * Takes the same ThirdLoginParams as loginByThirdParty in LoginWrapper, and
         * ThirdLoginResult above is the same type that contract's View receives.
         */
        void doMThirdLoginoutWithPhone(ThirdLoginParams params);
        /**
         * Same signature as getUserInfoDetail in LoginWrapper, with UserInfoBean arriving through
         * handleUserInfo in both contracts.
         */
        void getUserInfoDetail(UserInfoParams params);
    }
}
