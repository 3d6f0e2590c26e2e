/*
 * Forwards each action on an article page to the base presenter with its logic class, and maps
 * each success reply back to one view callback by logic name. Ads take a separate path: an RxJava
 * call on the HTTP service's ad API, whose result and failure reach the view directly. The content
 * type set through setContentType fills in any detail request that carries 0, so it has to be set
 * before requestNewsDetailResult for the fill-in to apply. Errors from both paths reach the view
 * through handleError while the view is present.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import app.api.AdApi;
import app.network.HttpManager;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.GetArticlesTxtInfoLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.GetArticlesTxtInfoParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.response.ad.AdListRes;
import com.dravator.basic.dao.model.response.news.GetArticlesTxtInfoResponse;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.NewsDetailActivityWrapper;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import java.util.List;

/**
 * An article's page: its detail, praise and collection, its text for reading aloud and the ads of
 * its channel.
 */
public class NewsDetailActivityPresenter extends BasePresenter<NewsDetailActivityWrapper.View> implements NewsDetailActivityWrapper.Presenter {

    /** The content type the screen shows; a detail request without one is sent with it. */
    private int contentType;

    public NewsDetailActivityPresenter(Context context, NewsDetailActivityWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        if (mView != null) {
            mView.handleError(isFromBackend, logicName, code, msg);
        }
    }

    @Override
    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        // A type of 0 counts as unset. For example, after setContentType(3) a params object with
        // type 0 is changed in place to 3 before sending, while a nonzero type is kept.
        if (params.getContentType() == 0) {
            params.setContentType(contentType);
        }
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void addCollect(AddCollectParams params) {
        request(params, AddCollectLogic.class);
    }

    @Override
    public void cancelCollect(CancelCollectParams params) {
        request(params, CancelCollectLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        // Uses the same params type as addPraise; only the logic class tells cancel from add.
        request(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void requestArticlesTxtInfo(GetArticlesTxtInfoParams params) {
        request(params, GetArticlesTxtInfoLogic.class);
    }

    @Override
    public void getAdList(String position) {
        // The call is subscribed on the IO scheduler and observed on the main thread, so the view
        // callbacks below run on the UI thread.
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
                            // Hands over the data list of the response wrapper as it came.
                            mView.handleAdList(result.getData());
                        }
                    }
        
                    @Override
                    public void onError(Throwable e) {
                        // Reported as not from the backend, with logic name "getAdList" and code
                        // 0; the view can tell this failure from the logic-class errors by that
                        // name.
                        handleError(false, "getAdList", 0, e.getMessage());
                    }
        
                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // A logic name outside the six below is ignored.
        if (RequestNewsDetailLogic.class.getName().equals(logicName)) {
            mView.handleNewsDetailResult((NewsDetailResult) response);
        } else if (AddCollectLogic.class.getName().equals(logicName)) {
            mView.handleAddCollect((NewsCollectBean) response);
        } else if (CancelCollectLogic.class.getName().equals(logicName)) {
            mView.handleCancelCollect((NewsCollectBean) response);
        } else if (NewsAddPraiseLogic.class.getName().equals(logicName)) {
            mView.handleAddPraise((NewsPraiseBean) response);
        } else if (NewsCancelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleCancelPraise((NewsPraiseBean) response);
        } else if (GetArticlesTxtInfoLogic.class.getName().equals(logicName)) {
            // The same text info request that the audio bar uses, delivered here through
            // handleArticlesTxtInfo.
            mView.handleArticlesTxtInfo((GetArticlesTxtInfoResponse) response);
        }
    }
}
