/*
 * Presents the service list screen. Two of its requests go through BasePresenter.request and
 * return by tag in handleSuccessReply. The JSON variant calls UserApi directly with RxJava,
 * running the call on an io thread and delivering the result or error on the main thread.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;

import app.network.HttpManager;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.user.RequestAppServiceLogic;
import com.dravator.basic.dao.logic.user.RequestServiceNoChildLogic;
import com.dravator.basic.dao.model.params.main.ServiceNoChildParams;
import com.dravator.basic.dao.model.params.main.ServiceParams;
import com.dravator.basic.dao.model.response.user.AppServiceResult;
import com.dravator.basic.dao.model.response.user.ServiceNoChildResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.ServiceListWrapper;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import app.api.UserApi;

public class ServiceListPresenter extends BasePresenter<ServiceListWrapper.View> implements ServiceListWrapper.Presenter {

    public ServiceListPresenter(Context context, ServiceListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean toastError, String tag, int errorCode, String errorMsg) {
        mView.handleError(toastError, tag, errorCode, errorMsg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // Each tag is the name of the logic class used by the matching request method; unmatched
        // tags are ignored.
        if (RequestAppServiceLogic.class.getName().equals(tag)) {
            mView.handleServiceListResult((AppServiceResult) result);
        } else if (RequestServiceNoChildLogic.class.getName().equals(tag)) {
            mView.handleServiceNoChildResult((ServiceNoChildResult) result);
        }
    }

    @Override
    public void requestServiceListResult(ServiceParams params) {
        request(params, RequestAppServiceLogic.class);
    }

    @Override
    public void requestServiceListResultJson(String params) {
        // Sends the raw string to requestServiceListJson without any logic class. Its reply
        // therefore never passes through handleSuccessReply and goes straight to
        // handleServiceListResultJson.
        HttpManager.getInstance().createService(UserApi.class)
                .requestServiceListJson(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<AppServiceResult>() {
                    @Override
                    public void onError(Throwable e) {
                        // Failures reach the view without a toast, with an empty tag, a fixed code
                        // of 500 and the exception message. The view therefore cannot match this
                        // error to a logic class tag.
                        mView.handleError(false, "", 500, e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(AppServiceResult appServiceResult) {
                        mView.handleServiceListResultJson(appServiceResult);
                    }
                });
    }

    @Override
    public void requestServiceNoChildResult(ServiceNoChildParams params) {
        // The reply comes back under RequestServiceNoChildLogic's name and is passed to
        // handleServiceNoChildResult.
        request(params, RequestServiceNoChildLogic.class);
    }
}
