/*
 * Acts as presenter for the short-video news fragment. Each request method hands its params and a
 * logic class to BasePresenter.request, and handleSuccessReply routes the reply back by comparing
 * the tag with those logic class names. It then casts the result and params to the types the
 * matching request used. Errors go to the view through handleError. The media collect and
 * uncollect calls also record their content id in contentID before sending, and replies from the
 * two pai list logics are reshaped into NewsContentResult so the view's ordinary list handler can
 * show them.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.logic.news.AddCollectLogic;
import com.dravator.basic.dao.logic.news.CancelCollectLogic;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.OtherSiteLogic;
import com.dravator.basic.dao.logic.news.RequestNewsDetailLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestPraiseVideoListResultLogic;
import com.dravator.basic.dao.logic.news.RequestRecommendVideoResultLogic;
import com.dravator.basic.dao.logic.news.RequestStyleCardContentsLogic;
import com.dravator.basic.dao.logic.record.GetMyPaipaiListLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaAddPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelCollectLogic;
import com.dravator.basic.dao.logic.subscribe.MediaDelPraiseLogic;
import com.dravator.basic.dao.logic.subscribe.ObtainAllPaiLogic;
import com.dravator.basic.dao.logic.subscribe.RequestMediaContentDetailLogic;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.subscribe.PaiResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper;

import java.util.ArrayList;
import java.util.List;

public class NewsShortVideoFragmentPresenter extends BasePresenter<NewsShortVideoFragmentWrapper.View> implements NewsShortVideoFragmentWrapper.Presenter {
    
    /**
     * Content id of the latest media collect or uncollect request. The reply branches take the id
     * from the request params because their CommonResponse result does not carry it.
     */
    private String contentID;

    /**
     * Returns the id from the most recent mediaAddCollect or mediaDelCollect call, or null if
     * neither has run on this presenter.
     */
    public String getContentID() {
        return contentID;
    }

    public void setContentID(String contentID) {
        this.contentID = contentID;
    }

    /**
     * Context and view go straight to BasePresenter, which makes the view available as mView for
     * every handler below.
     */
    public NewsShortVideoFragmentPresenter(Context context, NewsShortVideoFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void handleError(boolean toastError, String tag, int errorCode, String errorMsg) {
        // Passes every argument through unchanged, so the choice to toast and any matching on the
        // tag are left to the view.
        mView.handleError(toastError,tag,errorCode,errorMsg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // Branches are tested in order and the first tag match wins. Each cast assumes the params
        // type that the matching request method sent, so a mismatch fails with ClassCastException.
        // The site value here comes from the params, not from the result.
        if(OtherSiteLogic.class.getName().equals(tag)){
            OtherSiteParams otherSiteParams = (OtherSiteParams) params;
            mView.handleOtherSiteInfo((OtherSiteResult) result, otherSiteParams.getOtherSite());
        }else if (TextUtils.equals(RequestMediaContentDetailLogic.class.getName(), tag)) {
            //媒体号主页
            mView.handleMediaDetail((MediaBean) result);
        }else if(RequestNewsDetailLogic.class.getName().equals(tag)){
            mView.handleNewsDetailResult((NewsDetailResult) result);
        }else if(RequestNewsListResultLogic.class.getName().equals(tag)){
            mView.handleNewsListResult((NewsContentResult)result);
        }else if (AddCollectLogic.class.getName().equals(tag)) {
            // Add collect reports a single content id from AddCollectParams, while the cancel
            // branch below passes getContentIds() from CancelCollectParams instead.
            mView.handleAddCollect((NewsCollectBean) result, ((AddCollectParams) params).getContentId());
        }else if (CancelCollectLogic.class.getName().equals(tag)) {
            mView.handleCancelCollect((NewsCollectBean) result, ((CancelCollectParams) params).getContentIds());
        } else if(NewsAddPraiseLogic.class.getName().equals(tag)){
            mView.handleAddPraise((NewsPraiseBean) result, (NewsAddPraiseParams) params);
        } else if(NewsCancelPraiseLogic.class.getName().equals(tag)){
            // Cancel praise also casts to NewsAddPraiseParams, because cancelPraise sends that
            // same type.
            mView.handleCancelPraise((NewsPraiseBean) result, ((NewsAddPraiseParams) params));
        } else if (TextUtils.equals(GetMyPaipaiListLogic.class.getName(), tag)) {
            // Wraps each MediaBean in its own NewsItemBean, in the same order, so the reply can
            // reuse handleNewsListResult. For example, two media beans give a two-item list. An
            // empty but non-null list still reaches the view as an empty result.
            PaiResult paiResult = (PaiResult) result;
            if (paiResult.getList() != null) {
                NewsContentResult newsContentResult = new NewsContentResult();
                List<MediaBean> list = paiResult.getList();
                List<NewsItemBean> newsItemBeans = new ArrayList<>();
                NewsItemBean newsItemBean;
                for (int i = 0; i < list.size(); i++) {
                    newsItemBean = new NewsItemBean();
                    newsItemBean.setMediaBean(list.get(i));
                    newsItemBeans.add(newsItemBean);
                }
                newsContentResult.setList(newsItemBeans);
                mView.handleNewsListResult(newsContentResult);
            } else {
                // A null list is reported as an error with a toast, using the response code and
                // message carried on the result itself.
                mView.handleError(true, tag, result._responseCode, result._response);
            }
        } else if (TextUtils.equals(ObtainAllPaiLogic.class.getName(), tag)) {
            NewsContentResult newsContentResult = (NewsContentResult) result;
            // Follows the same null-list rule as the pai branch above, but the result is already a
            // NewsContentResult and is passed on as is.
            if (newsContentResult.getList() != null) {
                mView.handleNewsListResult((NewsContentResult) result);
            } else {
                mView.handleError(true, tag, result._responseCode, result._response);
            }
        }else if(MediaAddPraiseLogic.class.getName().equals(tag)){
            mView.handleMediaAddPraise((NewsPraiseBean) result);
        }else if(MediaDelPraiseLogic.class.getName().equals(tag)){
            mView.handleMediaDelPraise((NewsPraiseBean) result);
        }else if(MediaAddCollectLogic.class.getName().equals(tag)){
            // Takes the id from the request params, so overlapping collect calls each report
            // their own id.
            mView.handleMediaAddCollect((CommonResponse) result, ((MediaAddCollectParams) params).getContentId());
        }else if(MediaDelCollectLogic.class.getName().equals(tag)){
            // Uncollect also casts to MediaAddCollectParams, because mediaDelCollect sends that
            // type.
            mView.handleMediaDelCollect((CommonResponse) result, ((MediaAddCollectParams) params).getContentId());
        }else if(TextUtils.equals(FollowMediaLogic.class.getName(), tag)){
            // The whole FollowMediaParams object goes to the view together with the
            // CommonResponse.
            mView.handleFollowMedia((CommonResponse) result, (FollowMediaParams) params);
        }else if(RequestPraiseVideoListResultLogic.class.getName().equals(tag)){
            // Liked videos, style card contents and recommended videos all end in the same list
            // handler as plain news lists. That handler receives only the result, so the callback
            // alone does not tell the view which request produced it.
            mView.handleNewsListResult((NewsContentResult)result);
        }else if(RequestStyleCardContentsLogic.class.getName().equals(tag)){
            mView.handleNewsListResult((NewsContentResult)(result));
        }else if(RequestRecommendVideoResultLogic.class.getName().equals(tag)){
            mView.handleNewsListResult((NewsContentResult)result);
        }else if(RequestStyleCardContentsLogic.class.getName().equals(tag)){
            mView.handleNewsListResult((NewsContentResult)(result));
        }
    }

    @Override
    public void requestOtherSiteInfo(OtherSiteParams params) {
        // Like every request method here, it only hands the params and a logic class to
        // BasePresenter.request. The reply is then matched in handleSuccessReply against that
        // class's name.
        request(params, OtherSiteLogic.class);
    }

    @Override
    public void requestMediaDetail(MediaContentDetailParams params) {
        request(params, RequestMediaContentDetailLogic.class);
    }

    @Override
    public void requestNewsDetailResult(NewsDetailParams newsDetailParams) {
        request(newsDetailParams, RequestNewsDetailLogic.class);
    }

    @Override
    public void requestNewsListResult(NewsContentListParams newsContentListParams) {
        request(newsContentListParams, RequestNewsListResultLogic.class);
    }

    @Override
    public void addCollect(AddCollectParams addCollectParams) {
        request(addCollectParams, AddCollectLogic.class);
    }

    @Override
    public void cancelCollect(CancelCollectParams cancelCollectParams) {
        request(cancelCollectParams, CancelCollectLogic.class);
    }

    @Override
    public void addPraise(NewsAddPraiseParams newsAddPraiseParams) {
        request(newsAddPraiseParams, NewsAddPraiseLogic.class);
    }

    @Override
    public void cancelPraise(NewsAddPraiseParams newsAddPraiseParams) {
        // Uses the same params type as addPraise; only the logic class differs, and the reply
        // branch keys on that class.
        request(newsAddPraiseParams, NewsCancelPraiseLogic.class);
    }

    @Override
    public void requestBannerResult(CarouseListParams params) {

    }

    @Override
    public void mediaAddPraise(AddPraiseParams params) {
        // Media praise add and delete share AddPraiseParams. Unlike news praise, their reply
        // branches pass only the result to the view.
        request(params, MediaAddPraiseLogic.class);
    }

    @Override
    public void mediaDelPraise(AddPraiseParams params) {
        request(params, MediaDelPraiseLogic.class);
    }

    @Override
    public void mediaAddCollect(MediaAddCollectParams params) {
        // Set before the request is sent so it records the latest request.
        this.contentID = params.getContentId();
        request(params, MediaAddCollectLogic.class);
    }

    @Override
    public void mediaDelCollect(MediaAddCollectParams params) {
        // Overwrites contentID just as mediaAddCollect does, so the field holds whichever collect
        // or uncollect call was made last.
        this.contentID = params.getContentId();
        request(params, MediaDelCollectLogic.class);
    }

    @Override
    public void requestFollowMedia(FollowMediaParams params) {
        request(params, FollowMediaLogic.class);
    }

    @Override
    public void requestAlreadyPraise(AlreadyPraiseVideoListParams alreadyPraiseVideoListParams){
        // Liked-video list requests go out under RequestPraiseVideoListResultLogic, and the reply
        // is handled as a plain news list.
        request(alreadyPraiseVideoListParams, RequestPraiseVideoListResultLogic.class);
    }

    @Override
    public void requestStyleCardContents(StyleCardContentsParams styleCardContentsParams) {
        request(styleCardContentsParams, RequestStyleCardContentsLogic.class);
    }


    @Override
    public void requestRecommendVideosResult(NewsContentListParams newsContentListParams) {
        // Shares NewsContentListParams with requestNewsListResult; the logic class alone decides
        // which logic handles it.
        request(newsContentListParams, RequestRecommendVideoResultLogic.class);
    }
}
