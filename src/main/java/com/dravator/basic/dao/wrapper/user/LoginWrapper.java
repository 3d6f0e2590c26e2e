/*
 * Declares the login screen's contract, the widest in this package. The Presenter has seven
 * methods: six requests for the three login routes, the code, the profile and green coins, plus
 * destroy. The View has nineteen callbacks. The first ten are abstract and must be implemented.
 * The other nine have empty default bodies, so a View overrides only those it uses.
 */
package com.dravator.basic.dao.wrapper.user;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.model.params.user.LoginByCodeParams;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.group.GroupLoginBean;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.news.GreenCoinResponse;
import com.dravator.basic.dao.model.response.user.CanPunchTheClockResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.MyAccountResponse;
import com.dravator.basic.dao.model.response.user.NumResponse;
import com.dravator.basic.dao.model.response.user.O2OIsAdminResponse;
import com.dravator.basic.dao.model.response.user.O2OObjResponse;
import com.dravator.basic.dao.model.response.user.O2oTokenResponse;
import com.dravator.basic.dao.model.response.user.PersonalIntegralResponse;
import com.dravator.basic.dao.model.response.user.SignInActivityResponse;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UserDeptResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.wrapper.IBaseView;
import java.util.List;

/**
 * Signing in (password, phone code, third party), the code for it, the signed-in user's profile
 * and green coins.
 */
public interface LoginWrapper {

    /**
     * The Presenter methods take only login, code, profile and coin params, so this interface ties
     * the site-info, account, points, group, O2O, clock, count and activity callbacks to no
     * particular request.
     */
    interface View extends IBaseView<Presenter> {
        void handleLoginResult(LoginResult result);
        void handleThirdLoginResult(ThirdLoginResult result);
        void handleSendCodeResult(CommonResponse response);
        void handleUserInfo(UserInfoBean bean);
        /**
         * Green coins and the integral HZ result come wrapped in BaseResponse3, unlike the plain
         * types of the other callbacks, and the coins arrive as a List of GreenCoinResponse.
         */
        void handleGreenCoinRequest(BaseResponse3<List<GreenCoinResponse>> response);
        void handleSiteInfoResult(RequestSiteInfoResult result);
        void handleQueryMyAccount(MyAccountResponse response);
        void handlePersonalIntegralHZ(BaseResponse3<AddIntegralHZResponse> response);
        /**
         * Takes a boxed Boolean, so an implementation may receive null as well as true or false.
         * Unboxing a null throws a NullPointerException.
         */
        void handleFindByVerifyPhone(Boolean found);
        void handlePersonalIntegral(PersonalIntegralResponse response);
        /**
         * From here on every callback is an empty default, so a View that ignores group login or
         * O2O data still compiles.
         */
        default void handleGroupLogin(GroupLoginBean bean) {
        }
        default void handleO2oToken(O2oTokenResponse response) {
        }
        default void handleIsO2OAdmin(O2OIsAdminResponse response) {
        }
        default void handleO2oUserInfo(O2OObjResponse response) {
        }
        default void handleDraftLib(UserDeptResult result) {
        }
        default void handlePunchTheClock(CanPunchTheClockResponse response) {
        }
        default void handleUnAuditNum(NumResponse response) {
        }
        default void handleSignInActivity(SignInActivityResponse response) {
        }
        /**
         * Takes a raw List with no element type, so an override must cast each element itself, and
         * a wrong cast fails only at runtime.
         */
        default void handleEedsEnterList(List list) {
        }
    }

    interface Presenter {
        void loginByPhone(LoginParams params);
        void loginByCode(LoginByCodeParams params);
        void loginByThirdParty(ThirdLoginParams params);
        void sendCode(SendCodeParams params);
        void getUserInfoDetail(UserInfoParams params);
        /**
         * getGreenCoin is the only request here without params; destroy is the only other method
         * without them.
         */
        void getGreenCoin();
        void destroy();
    }
}
