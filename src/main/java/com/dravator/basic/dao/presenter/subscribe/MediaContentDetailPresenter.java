/*
 * Each request method passes its params with one logic class to request. handleSuccessReply finds
 * the answer's branch by comparing logicName with that class's getName(), then casts the response
 * to the type the view's handler takes. Ad lists skip that path: getAdList calls the ad service
 * directly through HttpManager with RxJava, runs the call on the io scheduler and delivers on the
 * Android main thread. Failures from both paths end in handleError, which forwards to the view
 * only while mView is set. Adding and removing praise or collection share one params type, and
 * only the logic class tells them apart.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import app.api.AdApi;
import app.network.HttpManager;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.GetArticlesTxtInfoLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.logic.uar.GetRelatedRecomListLogic;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.ad.AdListRes;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.MediaContentDetailWrapper;
import com.dravator.module_uar.bean.param.GetRelatedRecomListParams;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

/**
 * A media account's content page: the content, its praise and collection, following the account,
 * its text for reading aloud, related contents and the channel's ads.
 */
public class MediaContentDetailPresenter extends BasePresenter<MediaContentDetailWrapper.View> implements MediaContentDetailWrapper.Presenter {

    public MediaContentDetailPresenter(Context context, MediaContentDetailWrapper.View view) {
        super(context, view);
    }

    /**
     * When mView is null the error is dropped instead of reaching a view.
     */
    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void requestContentDetail(MediaContentDetailParams params) {
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        // The same AddPraiseParams also serves mediaDelPraise; the logic class alone decides the
        // direction, and both answers arrive as NewsPraiseBean.
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void mediaAddCollect(MediaAddCollectParams params) {
        // MediaAddCollectParams serves both adding and removing; both answers are cast to
        // NewsCollectBean.
        request(params, MediaAddCollectLogic.class);
    }

    @Override
    public void mediaDelCollect(MediaAddCollectParams params) {
        request(params, MediaDelCollectLogic.class);
    }

    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        // Follow and unfollow share FollowMediaParams, and both answers are handed on as
        // CommonResponse.
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestDelMedia(FollowMediaParams params) {
        request(params, DelFollowMediaLogic.class);
    }

    @Override
    public void requestArticlesTxtInfo(GetArticlesTxtInfoParams params) {
        // This is the only request here that uses a news logic class; its answer is cast to
        // GetArticlesTxtInfoResponse.
        request(params, GetArticlesTxtInfoLogic.class);
    }

    @Override
    public void requestRelatedContent(GetRelatedRecomListParams params) {
        // Related contents come back as a NewsContentResult, the same type the content lists use.
        request(params, GetRelatedRecomListLogic.class);
    }

    @Override
    public void getAdList(String position) {
        // A service object is made from HttpManager on each call, with position as the only
        // argument. subscribeOn moves the network work to the io scheduler, and observeOn brings
        // onNext and onError to the main thread, where the view is called.
        HttpManager.getInstance().createService(AdApi.class)
                .getAdList(position)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<BaseResponse3<List<AdListRes>>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }
        
                    @Override
                    public void onNext(BaseResponse3<List<AdListRes>> result) {
                        if (mView != null) {
                            // getData() is passed to the view as it is. Without an attached view,
                            // the answer is dropped.
                            mView.handleAdList(result.getData());
                        }
                    }
        
                    @Override
                    public void onError(Throwable e) {
                        // Reported with isFromBackend false, the literal name "getAdList" in place
                        // of a logic class name, and code 0. The view can only tell this failure
                        // apart by that name.
                        handleError(false, "getAdList", 0, e.getMessage());
                    }
        
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // The branches exclude each other, and a logicName matching none of them is ignored. Each
        // cast follows its logic class, so a change to a logic's response type must be mirrored
        // here.
        if (RequestMediaContentDetailLogic.class.getName().equals(logicName)) {
            mView.handleContentDetail((MediaBean) response);
        } else if (MediaAddPraiseLogic.class.getName().equals(logicName)) {
            mView.handleAddPraise((NewsPraiseBean) response);
        } else if (MediaDelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleDelPraise((NewsPraiseBean) response);
        } else if (MediaAddCollectLogic.class.getName().equals(logicName)) {
            mView.handleAddCollect((NewsCollectBean) response);
        } else if (MediaDelCollectLogic.class.getName().equals(logicName)) {
            mView.handleDelCollect((NewsCollectBean) response);
        } else if (FollowMediaLogic.class.getName().equals(logicName)) {
            mView.handleFollowMedia((CommonResponse) response);
        } else if (DelFollowMediaLogic.class.getName().equals(logicName)) {
            mView.handleDelMedia((CommonResponse) response);
        } else if (GetArticlesTxtInfoLogic.class.getName().equals(logicName)) {
            mView.handleArticlesTxtInfo((GetArticlesTxtInfoResponse) response);
        } else if (GetRelatedRecomListLogic.class.getName().equals(logicName)) {
            mView.handleRelatedContent((NewsContentResult) response);
        }
    }
}
