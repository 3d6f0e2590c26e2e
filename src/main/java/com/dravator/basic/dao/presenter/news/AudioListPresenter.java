/*
 * Sends audio-list, news-detail, media-detail and praise requests to their logic classes and
 * routes each reply back to the view by comparing logic class names. The request methods only pick
 * a logic class. All interpretation happens in handleReply, which checks the response's _success
 * flag itself and sends failures to the view's handleError. Errors arriving through handleError
 * are passed on unchanged. Four list logics share one view callback, and news and media praise
 * share the add and cancel callbacks, so the view cannot tell these sources apart by callback
 * alone.
 */
package com.dravator.basic.dao.presenter.news;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.dao.logic.news.GetAudioListLogic;
import com.dravator.basic.dao.logic.news.GetTopicAudioListLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.subscribe.GetAudiosByAttentionLogic;
import com.dravator.basic.dao.logic.subscribe.GetSubscribeAudioAroundLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.params.news.GetAudioListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.GetAudiosByAttentionParams;
import com.dravator.basic.dao.model.params.subscribe.GetSubscribeAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.GetTopicAudioAroundParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.AudioListWrapper;

import com.dravator.basic.common.base.BaseResponse;

public class AudioListPresenter extends BasePresenter<AudioListWrapper.View> implements AudioListWrapper.Presenter {

    public AudioListPresenter(Context context, AudioListWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean isNoNet, String logicName, int responseCode, String response) {
        // Every argument is passed through unchanged, including isNoNet; the reply failures in
        // handleReply set that flag themselves.
        mView.handleError(isNoNet, logicName, responseCode, response);
    }

    @Override
    public void requestAddMediaPraise(AddPraiseParams params) {
        // Media praise and news praise (addPraise below) use different logic classes, but both end
        // in handleAddPraise or handleCancelPraise.
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void requestCancelMediaPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void requestTopicAudioList(GetTopicAudioAroundParams params) {
        request(params, GetTopicAudioListLogic.class);
    }

    @Override
    public void requestMediaDetail(MediaContentDetailParams contentDetailParams) {
        // The media detail params are handed back with the reply, so the view gets both the
        // MediaBean and the request that produced it.
        request(contentDetailParams, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams params) {
        request(params, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams params) {
        request(params, NewsCancelPraiseLogic.class);
    }

    @Override
    public void getAudiosByAttention(GetAudiosByAttentionParams params) {
        request(params, GetAudiosByAttentionLogic.class);
    }

    @Override
    public void getAudiosByLatest(GetSubscribeAudioAroundParams params) {
        request(params, GetSubscribeAudioAroundLogic.class);
    }

    @Override
    public void requestAudioList(GetAudioListParams params) {
        request(params, GetAudioListLogic.class);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams params) {
        // On success the params object is returned to the view together with the NewsDetailResult.
        request(params, RequestNewsDetailLogic.class);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleReply(String logicName, T response, P paramsModel) {
        // Branches are matched on the fully qualified name of the logic class the request was sent
        // with; a name with no branch is dropped without any view call.
        if (GetAudioListLogic.class.getName().equals(logicName)) {
            if (response._success) {
                mView.handleAudioListResult((NewsContentResult) response);
            } else {
                // This is the only reply failure reported with isNoNet set to true; the other
                // branches pass false.
                mView.handleError(true, logicName, response._responseCode, response._response);
            }
        } else if (RequestNewsDetailLogic.class.getName().equals(logicName)) {
            // The detail result is cast before the success check. On failure the message is read
            // from its nested article result rather than from the top-level _response.
            NewsDetailResult result = (NewsDetailResult) response;
            if (result._success) {
                NewsDetailParams params = (NewsDetailParams) paramsModel;
                mView.handleNewsDetailResult(result, params);
            } else {
                NewsDetailParams params = (NewsDetailParams) paramsModel;
                // The request's skip type goes in the response-code slot in place of the server's
                // code, so the view receives the value it asked with.
                mView.handleError(false, logicName, params.getSkipType(), result.getArticleDetailResult()._response);
            }
        } else if (NewsAddPraiseLogic.class.getName().equals(logicName)) {
            NewsAddPraiseParams params = (NewsAddPraiseParams) paramsModel;
            if (response._success) {
                // The praised item is identified by the news params' id; the media branches below
                // use the content id instead.
                mView.handleAddPraise((NewsPraiseBean)response, params.getId());
            } else {
                mView.handleError(false, logicName, response._responseCode, response._response);
            }
        } else if (NewsCancelPraiseLogic.class.getName().equals(logicName)) {
            NewsAddPraiseParams params = (NewsAddPraiseParams) paramsModel;
            if (response._success) {
                mView.handleCancelPraise((NewsPraiseBean)response, params.getId());
            } else {
                mView.handleError(false, logicName, response._responseCode, response._response);
            }
        } else if(TextUtils.equals(MediaAddPraiseLogic.class.getName(), logicName)) {
            // Media praise replies are also cast to NewsPraiseBean, so both praise endpoints must
            // return that response type.
            AddPraiseParams params = (AddPraiseParams)paramsModel;
            if (response._success) {
                mView.handleAddPraise((NewsPraiseBean)response, params.getContentId());
            } else {
                mView.handleError(false, logicName, response._responseCode, response._response);
            }
        } else if(TextUtils.equals(MediaDelPraiseLogic.class.getName(), logicName)) {
            AddPraiseParams params = (AddPraiseParams)paramsModel;
            if (response._success) {
                mView.handleCancelPraise((NewsPraiseBean)response, params.getContentId());
            } else {
                mView.handleError(false, logicName, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(RequestMediaContentDetailLogic.class.getName(), logicName)) {
            MediaContentDetailParams params = (MediaContentDetailParams)paramsModel;
            if (response._success) {
                mView.handleMediaDetail((MediaBean)response, params);
            } else {
                // As in the news-detail branch, the skip type from the params replaces the
                // response code.
                mView.handleError(false, logicName, params.getSkipType(), response._response);
            }
        } else if (TextUtils.equals(GetTopicAudioListLogic.class.getName(), logicName)) {
            // Topic, attention and latest-audio replies are all NewsContentResult and go to the
            // same list callback as the plain audio list.
            if (response._success) {
                mView.handleAudioListResult((NewsContentResult) response);
            } else {
                mView.handleError(false, logicName, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(GetAudiosByAttentionLogic.class.getName(), logicName)) {
            if (response._success) {
                mView.handleAudioListResult((NewsContentResult) response);
            } else {
                mView.handleError(false, logicName, response._responseCode, response._response);
            }
        } else if (TextUtils.equals(GetSubscribeAudioAroundLogic.class.getName(), logicName)) {
            if (response._success) {
                mView.handleAudioListResult((NewsContentResult) response);
            } else {
                mView.handleError(false, logicName, response._responseCode, response._response);
            }
        }
    }
}
