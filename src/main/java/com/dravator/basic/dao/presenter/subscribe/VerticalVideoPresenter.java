/*
 * Serves two content sources on one screen: news items through the news logic classes, and media
 * account posts through the subscribe logic classes, each with its own params types. The only
 * state, contentType, is set by setContentType and filled into news detail requests that carry 0.
 * handleSuccessReply routes by logicName. Praise answers have separate view handlers per source,
 * while collect answers from both sources share handleAddCollect and handleCancelCollect. The
 * follow answer is passed on together with the request's FollowMediaParams.
 */
package com.dravator.basic.dao.presenter.subscribe;

import android.content.Context;
import android.os.Parcelable;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.subscribe.VerticalVideoWrapper;

/**
 * A vertical video page (news or a media account's short post): detail, praise, collection and
 * following.
 */
public class VerticalVideoPresenter extends BasePresenter<VerticalVideoWrapper.View> implements VerticalVideoWrapper.Presenter {

    /** The content type the screen shows; a detail request without one is sent with it. */
    private int contentType;

    public VerticalVideoPresenter(Context context, VerticalVideoWrapper.View view) {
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
        // The field starts at 0, so until this is called, the fill-in in requestNewsDetailResult
        // leaves 0 in place.
        this.contentType = contentType;
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        // 0 marks a request with no type. With contentType 5, params holding 0 go out with 5,
        // while params holding 3 keep 3. The caller's params object is changed in place.
        if (params.getContentType() == 0) {
            params.setContentType(contentType);
        }
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public void requestMediaContentDetail(MediaContentDetailParams params) {
        // Media posts are fetched with their own params type and are not given the stored
        // contentType.
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        // addPraise and cancelPraise share NewsAddPraiseParams; the logic class sets the
        // direction.
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        request(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void requestMediaAddPraise(AddPraiseParams params) {
        // The media pair shares AddPraiseParams, and its answers get their own view handlers,
        // apart from the news ones.
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void requestMediaDelPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void requestMediaAddCollect(MediaAddCollectParams params) {
        // Add and remove for media share MediaAddCollectParams, while the news pair uses separate
        // AddCollectParams and CancelCollectParams.
        request(params, MediaAddCollectLogic.class);
    }

    @Override
    public void requestMediaDelCollect(MediaAddCollectParams params) {
        request(params, MediaDelCollectLogic.class);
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
    public void requestFollowMedia(FollowMediaParams params) {
        // Only following is offered here, with no unfollow request.
        request(params, FollowMediaLogic.class);
    }

    @Override
    protected <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String logicName, T response, P params) {
        // The branches exclude each other, and unmatched logic names are ignored. Every praise
        // answer is a NewsPraiseBean and every collect answer a NewsCollectBean, whatever the
        // source.
        if (RequestNewsDetailLogic.class.getName().equals(logicName)) {
            mView.handleNewsDetailResult((NewsDetailResult) response);
        } else if (RequestMediaContentDetailLogic.class.getName().equals(logicName)) {
            mView.handleMediaContentDetail((MediaBean) response);
        } else if (NewsAddPraiseLogic.class.getName().equals(logicName)) {
            mView.handleAddPraise((NewsPraiseBean) response);
        } else if (NewsCancelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleCancelPraise((NewsPraiseBean) response);
        } else if (MediaAddPraiseLogic.class.getName().equals(logicName)) {
            mView.handleMediaAddPraise((NewsPraiseBean) response);
        } else if (MediaDelPraiseLogic.class.getName().equals(logicName)) {
            mView.handleMediaDelPraise((NewsPraiseBean) response);
        } else if (MediaAddCollectLogic.class.getName().equals(logicName)
                || AddCollectLogic.class.getName().equals(logicName)) {
            // Media and news collection land in the same handler, so the view cannot tell from the
            // answer which source it came from.
            mView.handleAddCollect((NewsCollectBean) response);
        } else if (MediaDelCollectLogic.class.getName().equals(logicName)
                || CancelCollectLogic.class.getName().equals(logicName)) {
            mView.handleCancelCollect((NewsCollectBean) response);
        } else if (FollowMediaLogic.class.getName().equals(logicName)) {
            // params is the FollowMediaParams that requestFollowMedia sent, cast back so the view
            // receives it with the answer.
            mView.handleFollowMedia((CommonResponse) response, (FollowMediaParams) params);
        }
    }
}
