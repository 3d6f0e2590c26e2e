/*
 * Handles sign-in by password, by phone code and by third party, plus sending the code and loading
 * the user's profile. Each of these goes through the inherited request method and comes back in
 * handleSuccessReply, keyed by logic class name. getGreenCoin is the exception. It calls the HTTP
 * service directly with RxJava, parses the JSON itself with Gson and reports errors through
 * handleError under the plain name getGreenCoin instead of a class name.
 */
package com.dravator.basic.dao.presenter.user;

import android.content.Context;
import android.os.Parcelable;
import app.api.ApiUrls;
import app.bridge.ApiService;
import app.network.HttpManager;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.user.LoginByCodeLogic;
import com.dravator.basic.dao.logic.user.LoginLogic;
import com.dravator.basic.dao.logic.user.SendCodeLogic;
import com.dravator.basic.dao.logic.user.ThirdLoginLogic;
import com.dravator.basic.dao.logic.user.UserInfoLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.user.LoginByCodeParams;
import com.dravator.basic.dao.model.params.user.LoginParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.params.user.ThirdLoginParams;
import com.dravator.basic.dao.model.params.user.UserInfoParams;
import com.dravator.basic.dao.model.response.news.GreenCoinResponse;
import com.dravator.basic.dao.model.response.user.LoginResult;
import com.dravator.basic.dao.model.response.user.ThirdLoginResult;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.user.LoginWrapper;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;

/**
 * Signing in (password, phone code, third party), the code for it, the signed-in user's profile
 * and green coins.
 */
public class LoginPresenter extends BasePresenter<LoginWrapper.View> implements LoginWrapper.Presenter {

    public LoginPresenter(Context context, LoginWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        // Shared by both paths. BasePresenter requests pass their logic name, while getGreenCoin
        // passes the string getGreenCoin, which matches no logic class name.
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void loginByPhone(LoginParams params) {
        request(params, LoginLogic.class);
    }

    @Override
    public void loginByCode(LoginByCodeParams params) {
        request(params, LoginByCodeLogic.class);
    }

    @Override
    public void loginByThirdParty(ThirdLoginParams params) {
        request(params, ThirdLoginLogic.class);
    }

    @Override
    public void sendCode(SendCodeParams params) {
        // Same SendCodeLogic as the password and registration screens. Its reply arrives as a
        // CommonResponse in handleSendCodeResult.
        request(params, SendCodeLogic.class);
    }

    @Override
    public void getUserInfoDetail(UserInfoParams params) {
        request(params, UserInfoLogic.class);
    }

    @Override
    public void getGreenCoin() {
        // Builds the query from BaseParam's non-null fields, copied into a new HashMap, and sends
        // a GET to the listGreenCoin path under ApiUrls.BASE_URL.
        HttpManager.getInstance().createService(ApiService.class)
                .get(ApiUrls.BASE_URL + "appServer/integral/listGreenCoin", new HashMap<String, Object>(new BaseParam().getMapNotNull()))
                .map(response -> {
                    // The error body is read too, so a non-2xx reply whose body parses as
                    // BaseResponse3 still reaches onNext. Success must be judged from the result
                    // itself, not the HTTP status.
                    ResponseBody body = response.isSuccessful() ? response.body() : response.errorBody();
                    // With no body, an empty string is parsed. Gson returns null for it, which
                    // leads to the throw below.
                    BaseResponse3<List<GreenCoinResponse>> result = new Gson().fromJson(body != null ? body.string() : "",
                            new TypeToken<BaseResponse3<List<GreenCoinResponse>>>() {
                            }.getType());
                    // A null result becomes an IOException carrying the status. For example, a 500
                    // with an empty error body ends in onError with the message HTTP 500. An
                    // IOException from reading the body also ends there.
                    if (result == null) {
                        throw new IOException("HTTP " + response.code());
                    }
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse3<List<GreenCoinResponse>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
        
                    @Override
                    public void onNext(BaseResponse3<List<GreenCoinResponse>> result) {
                        // The view may be gone by the time the reply arrives, so it is checked
                        // here on the main thread.
                        if (mView != null) {
                            mView.handleGreenCoinRequest(result);
                        }
                    }
        
                    @Override
                    public void onError(Throwable e) {
                        // Reports a client-side failure with code 0, the exception's message and
                        // the name getGreenCoin. That name reaches handleError above, which drops
                        // it when no view is attached.
                        handleError(false, "getGreenCoin", 0, e.getMessage());
                    }
        
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // Password login and code login both end in handleLoginResult with a LoginResult, so the
        // view cannot tell them apart from this call. A name matching none of the five classes is
        // ignored.
        if (LoginLogic.class.getName().equals(logicName)) {
            mView.handleLoginResult((LoginResult) response);
        } else if (LoginByCodeLogic.class.getName().equals(logicName)) {
            mView.handleLoginResult((LoginResult) response);
        } else if (ThirdLoginLogic.class.getName().equals(logicName)) {
            mView.handleThirdLoginResult((ThirdLoginResult) response);
        } else if (SendCodeLogic.class.getName().equals(logicName)) {
            mView.handleSendCodeResult((CommonResponse) response);
        } else if (UserInfoLogic.class.getName().equals(logicName)) {
            mView.handleUserInfo((UserInfoBean) response);
        }
    }
}
