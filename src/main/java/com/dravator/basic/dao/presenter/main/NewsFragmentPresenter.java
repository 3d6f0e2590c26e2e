/*
 * Drives a news-list screen: it takes requests from its view, fetches data on the io scheduler and
 * hands results back to the view on the Android main thread. Some requests go through the
 * inherited request(params, LogicClass) call and return through handleSuccessReply, which routes
 * by the logic class name. The main path runs requestNewsData, which may first fetch a version
 * file into mNewsVersionData, then requestMerge. requestMerge zips up to eight sources (banner,
 * news list, style cards, ads, topics, interaction cards and two fixed JSON lists) into a
 * HomeNewsBundle, reshapes the list and delivers it. The helpers share mutable fields, chiefly
 * mChannelBean, mPageNum, mNewsVersionData, newsListSize, stickyNewsSize and
 * editRecommendChannelData, so requestNewsData must set the channel and page before any helper
 * runs. LocalDataManager caches lists, banners, style cards and sticky news, and a cached copy is
 * reused only while its age and version checks pass.
 */
package com.dravator.basic.dao.presenter.main;

import storage.LocalDataManager;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import app.api.AdApi;
import app.channel.AdvertManager;
import app.channel.ChannelUtil;
import app.channel.DateFormatter;
import app.channel.FeatureFlags;
import app.channel.FeatureSwitch;
import app.channel.NewsResultParser;
import app.channel.RxLifecycleHelper;
import app.network.HttpManager;
import utils.LeaderCardConfig;
import app.util2.Logger;
import app.util2.SpUtils;

import com.dravator.basic.common.AppConfig;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.logic.main.RequestChannelInfoLogic;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.logic.news.GetNewsBySiteCodeLogic;
import com.dravator.basic.dao.logic.news.NewsLiveProgramLogic;
import com.dravator.basic.dao.logic.news.RequestBannerResultLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.logic.news.RequestPraiseVideoListResultLogic;
import com.dravator.basic.dao.logic.news.RequestStyleCardContentsLogic;
import com.dravator.basic.dao.logic.subscribe.DelFollowMediaLogic;
import com.dravator.basic.dao.logic.subscribe.FollowMediaLogic;
import com.dravator.basic.dao.model.params.BaseParam;
import com.dravator.basic.dao.model.params.main.ChannelInfoParams;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.GetNewsBySiteCodeParams;
import com.dravator.basic.dao.model.params.news.LabelNewsParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.rft.EPGParams2;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.ad.ActivityNewsRes;
import com.dravator.basic.dao.model.response.ad.AdItem;
import com.dravator.basic.dao.model.response.ad.AdListRes;
import com.dravator.basic.dao.model.response.ad.AppBannerRes;
import com.dravator.basic.dao.model.response.ad.CountDownRes;
import com.dravator.basic.dao.model.response.ad.HomeAdRes;
import com.dravator.basic.dao.model.response.appService.InteractInfoBean;
import com.dravator.basic.dao.model.response.kanjian.InvestigateList;
import com.dravator.basic.dao.model.response.kanjian.ListTopicItem;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.main.CloudRctListResponse;
import com.dravator.basic.dao.model.response.main.LeaderConfigResponse;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsGuiYangStickyContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StickNewsGuiYangBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.politics.MinshengListResponse;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.rtf.EPGBatchListResult;
import com.dravator.basic.dao.model.response.rtf.EPGBatchResult;
import com.dravator.basic.dao.model.response.rtf.EPGBean;
import com.dravator.basic.dao.model.response.rtf.EPGResult;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;

import app.api.ChannelApi;
import api.EpgApi;
import api.NewsApi;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function7;
import io.reactivex.functions.Function8;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import app.user.UserManager;

/**
 * Presenter bound to a NewsFragmentWrapper.View, which is reached through the inherited mView.
 * Most Rx chains here are composed with RxLifecycleHelper.bindLifecycle(mView, fragment),
 * subscribe on Schedulers.io() and observe on the main thread, so view callbacks run on the UI
 * thread.
 */
public class NewsFragmentPresenter extends BasePresenter<NewsFragmentWrapper.View> implements NewsFragmentWrapper.Presenter {


    /**
     * Disk cache for channel news lists, recommend lists, sticky news, style cards and banners.
     * Entries are keyed by channel id, by a "Recommend"-prefixed id, or by the request params
     * object.
     */
    private LocalDataManager localDataManager;

    /**
     * 使用布尔变量判断是否是第一次刷新
     */
    private boolean isFirstLoad = false;
    /**
     * 使用布尔变量判断是否是缓存失效
     */
    private boolean isCacheInvalid = false;

    /**
     * Stays null when the two-argument constructor is used. It is passed with mView to
     * RxLifecycleHelper.bindLifecycle in most pipelines, but not in the substation requests, which
     * pass mView alone.
     */
    private Fragment fragment;

    /**
     * 记录频道刷新的次数
     */
    private int refreshCount = 0;

    /**
     * Leaves fragment null. Lifecycle binding then receives only the view together with a null
     * fragment.
     */
    public NewsFragmentPresenter(Context context, NewsFragmentWrapper.View view) {
        super(context, view);
        localDataManager = new LocalDataManager(context);
    }

    /**
     * Same as the two-argument constructor, but also keeps the fragment for lifecycle binding of
     * the Rx pipelines.
     */
    public NewsFragmentPresenter(Context context, NewsFragmentWrapper.View view, Fragment fragment) {
        super(context, view);
        localDataManager = new LocalDataManager(context);
        this.fragment = fragment;
    }

    /**
     * Goes through the inherited generic request path. The parsed reply comes back to
     * handleSuccessReply with RequestNewsListResultLogic's class name and is forwarded to
     * handleNewsListResult.
     */
    @Override
    public void requestNewsListResult(NewsContentListParams param) {
        request(param, RequestNewsListResultLogic.class);
    }

    /**
     * Routes each reply to one view callback by comparing className with the fully qualified name
     * of each logic class. The result and msg casts rely on that pairing. A class name that
     * matches no branch is dropped without any callback. Four different logic classes all end in
     * handleNewsListResult, so the view cannot tell from the callback alone which request produced
     * the list.
     */
    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String className, T result, P msg) {
        // Follow and unfollow replies pass msg, the original FollowMediaParams, back to the view
        // along with the response, so the view knows which media item the reply belongs to.
        if (FollowMediaLogic.class.getName().equals(className)) {
            FollowMediaParams followMediaParams = (FollowMediaParams) msg;
            mView.handleAddFollowSubscribe((CommonResponse) result, followMediaParams);
        } else if (DelFollowMediaLogic.class.getName().equals(className)) {
            FollowMediaParams followMediaParams = (FollowMediaParams) msg;
            mView.handleCancelFollowSubscribe((CommonResponse) result, followMediaParams);
        } else if (RequestBannerResultLogic.class.getName().equals(className)) {
            mView.handleBannerResult((NewsContentResult)result);
        } else if (RequestNewsListResultLogic.class.getName().equals(className)) {
            mView.handleNewsListResult((NewsContentResult)result);
        } else if (RequestChannelInfoLogic.class.getName().equals(className)) {

            mView.handleChannelInfo((ChannelInfoResponse)result);

        } else if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(className)) {

            mView.handleNewsListResult((NewsContentResult) result);
        } else if (GetNewsBySiteCodeLogic.class.getName().equalsIgnoreCase(className)) {

            mView.handleNewsListResult((NewsContentResult) result);

        } else if (NewsLiveProgramLogic.class.getName().equals(className)) {
            mView.handleNewsLiveProgramList((NewsLiveProgramResponse)result);
        }else if (RequestStyleCardContentsLogic.class.getName().equals(className)) {
            mView.handleStyleCardContents((NewsContentResult)result);
        }else if (RequestPraiseVideoListResultLogic.class.getName().equals(className)) {
            mView.handleNewsListResult((NewsContentResult)result);
        }
    }

    /**
     * Errors from the inherited request path are passed through unchanged. method identifies the
     * failed call for the view.
     */
    @Override
    public void handleError(boolean isShowToast, String method, int code, String msg) {
        mView.handleError(isShowToast, method, code, msg);
    }

    @Override
    public void requestChannelInfo(ChannelInfoParams params) {

        request(params, RequestChannelInfoLogic.class);
    }

    /**
     * Direct API call that does not use the Logic classes. The raw body is parsed by
     * NewsResultParser, and the view always gets a NewsContentResult: the parsed one on success,
     * or an empty one when parsing fails, the result is unsuccessful, or the call errors.
     */
    @Override
    public void requestNewsByLabel(LabelNewsParams params) {
        HttpManager.getInstance().createService(NewsApi.class).getNewsByLabel(params.getMap())
                .map(responseBody -> NewsResultParser.parseNewsContent(responseBody))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycleHelper.bindLifecycle(mView, fragment))
                .subscribe(new Observer<NewsContentResult>() {
             @Override
             public void onNext(NewsContentResult result) {

                 // A parsed result that exists but reports isSuccess() false is treated like a
                 // failure, and an empty result is sent instead.
                 if (result!=null&&result.isSuccess()){

                     mView.handleNewsListResult(result);
                 }else {

                     mView.handleNewsListResult(new NewsContentResult());
                 }
             }

             @Override
             public void onError(Throwable e) {

                 e.printStackTrace();
                 // The stack trace is printed and the view still gets an empty list, so a loading
                 // state can end without a special error callback.
                 mView.handleNewsListResult(new NewsContentResult());
             }

             @Override
             public void onComplete() {

             }

             @Override
             public void onSubscribe(Disposable d) {

             }
         });
    }

    @Override
    public void requestAlreadyPraise(AlreadyPraiseVideoListParams params) {
        request(params, RequestPraiseVideoListResultLogic.class);

    }

    @Override
    public void requestChannelAllContents(GetChannelAllContentsParams params) {
        request(params, GetChannelAllContentsLogic.class);
    }

    /**
     * ChannelUtil does the fetch and calls back with the list. This path is not composed with
     * RxLifecycleHelper, so the callback checks mView itself before using it.
     */
    @Override
    public void requestChannelListByCode(ChannelListParams param) {
        ChannelUtil.fetchChannelList(context, param, res -> {
            // mView can be null by the time the callback runs, and then the result is dropped.
            if (mView != null) {
                mView.handleChannelListByCode(res);
            }
        });

    }

    /**
     * Fills in start and end times for radio/TV programme items from a batch EPG response, then
     * removes programmes that are not live now. Observable.just(newsContentResult) is zipped with
     * the network call, so the merge runs once the EPG list arrives. The same result object is
     * edited in place and then delivered through handleMergeEPGNewsListResult.
     */
    @Override
    public void requestEPG(EPGParams2 param, NewsContentResult newsContentResult) {


        // The zip emits once, when the single EPG response arrives. If the EPG call fails, the zip
        // fails and onError delivers the list it was given.
        Observable.zip(Observable.just(newsContentResult), HttpManager.getInstance().createService(EpgApi.class)
                        .getEpgBatchList(param.getMap()),
                new BiFunction<NewsContentResult, EPGBatchListResult, NewsContentResult>() {

                    @Override
                    public NewsContentResult apply(NewsContentResult newsContentResult, EPGBatchListResult epgBatchListResult) throws Exception {
                        // First pass: for each programme item, find the EPG channel whose id
                        // equals the item's channel id, then copy times from EPG entries whose
                        // trimmed title equals the item's trimmed programme name.
                        List<NewsItemBean> list = newsContentResult.getList();
                        for (int i = 0; i < list.size(); i++) {
                            NewsItemBean newsItemBean = list.get(i);
                            if (newsItemBean.isRadioAndTelevisionProgram()){

                                TelevisionRadioProgramBean bean =  newsItemBean.getTvRadioProgramBean();
                                // Only the first EPG channel with a matching id is used, because
                                // of the break after its inner loop. Later entries with the same
                                // id are ignored.
                                for (EPGBatchResult epgBatchResult : epgBatchListResult.getList()){
                                    if (epgBatchResult.getId().equals(bean.getChannelId())){
                                        EPGResult epgResult = epgBatchResult.getList();
                                        // Every EPG entry with a matching title overwrites the
                                        // times, so when a title repeats the last entry wins.
                                        // Example: "News" listed at 08:00 and again at 20:00
                                        // leaves the item with the 20:00 times.
                                        for (int j = 0; j < epgResult.getList().size(); j++){
                                            EPGBean epgBean = epgResult.getList().get(j);
                                            if (bean.getProgramName().trim().equals(epgBean.getTitle().trim())){
                                                bean.setStartTime(epgBean.getStartTime());
                                                bean.setEndTime(epgBean.getEndTime());
                                            }
                                        }
                                        break;
                                    }
                                }
                            }
                        }

                        //移除直播
                        Iterator<NewsItemBean> iterator = newsContentResult.getList().iterator();
                        while (iterator.hasNext()){
                            NewsItemBean newsItemBean = iterator.next();

                            if (newsItemBean.isRadioAndTelevisionProgram()){

                                TelevisionRadioProgramBean bean =  newsItemBean.getTvRadioProgramBean();
                                long endTime = 0;
                                long currentMin = 0;
                                boolean isStart = false;
                                // Both values come from DateFormatter.secondsUntil. The check
                                // below drops the item when the end value is negative, and the
                                // start value decides whether the programme counts as not started
                                // yet.
                                endTime = DateFormatter.secondsUntil(bean.getEndTime());
                                currentMin = DateFormatter.secondsUntil(bean.getStartTime());

                                // Without a live countdown, any positive start value marks the
                                // item for removal. With one, the start value is turned into whole
                                // minutes and compared with the countdown. Example: start value
                                // 1800 gives 30 minutes; a countdown of "20" removes the item and
                                // "45" keeps it. A countdown that is not an integer makes parseInt
                                // throw, and the whole merge then ends in onError.
                                isStart = TextUtils.isEmpty(bean.getLiveCountDown()) ? (currentMin) > 0 : (int) currentMin / 60 > Integer.parseInt(bean.getLiveCountDown());

                                // An item is removed when its start time is 0 (for example, no EPG
                                // title matched and the time was never set), it has ended, it is
                                // outside the countdown window, or isClose is 1.
                                if (bean.getStartTime() == 0 || endTime < 0 || isStart || bean.getIsClose() == 1){
                                    iterator.remove();
                                }
                            }
                        }

                        return newsContentResult;
                    }
                }).subscribeOn(Schedulers.io())

                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleHelper.bindLifecycle(mView, fragment)).subscribe(new Observer<NewsContentResult>() {

            @Override
            public void onNext(NewsContentResult result) {

                // Delivers the edited list through the EPG-specific callback rather than
                // handleNewsListResult.
                mView.handleMergeEPGNewsListResult(result);

            }

            @Override
            public void onError(Throwable e) {
                Logger.log(e.getMessage());
                // The merge edits the list in place, so the object delivered here may already have
                // some times filled in or items removed before the failure happened.
                mView.handleMergeEPGNewsListResult(newsContentResult);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Two-step load. First the leader config is fetched: its showMore flag is always stored in
     * LeaderCardConfig, and only when showEnable is true is the card JSON fetched by
     * requestLeaderJson. Every other outcome, including a failed call, gives the view null.
     */
    @Override
    public void requestLeaderCardData() {

        HttpManager.getInstance().createService(ChannelApi.class).getLeaderConfig().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleHelper.bindLifecycle(mView, fragment)).subscribe(new Observer<LeaderConfigResponse>() {
            @Override
            public void onNext(LeaderConfigResponse res) {
                // A null config counts as disabled, and the view gets null so it can hide the
                // card.
                if (res != null) {
                    LeaderCardConfig.setShowMore(res.isShowMore());
                    // The card view is fed from requestLeaderJson's callback, so this method makes
                    // no view call on the enabled path.
                    if (res.isShowEnable()) {
                        requestLeaderJson();
                    } else {
                        mView.handleLeaderCardData(null);
                    }
                } else {
                    mView.handleLeaderCardData(null);
                }


            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.handleLeaderCardData(null);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });

    }

    /**
     * Fetches the leader home card. Only a response with a non-empty list reaches the view. A null
     * response, a null or empty list, or a failure gives the view null.
     */
    private void requestLeaderJson() {
        HttpManager.getInstance().createService(ChannelApi.class).getLeaderHomeCard().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleHelper.bindLifecycle(mView, fragment)).subscribe(new Observer<LeaderHomeCardBean>() {
            @Override
            public void onNext(LeaderHomeCardBean res) {
                // statusOK is called on the response before it is handed to the view.
                if (res != null && res.getList() != null && !res.getList().isEmpty()) {
                    res.statusOK();
                    mView.handleLeaderCardData(res);

                    // Counts the leader card in newsListSize, the running item count that
                    // requestMerge resets to 0 when it assembles a first page and that
                    // insertAdvertNews uses as an offset.
                    newsListSize++;
                } else {
                    mView.handleLeaderCardData(null);
                }
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                mView.handleLeaderCardData(null);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }


    /**
     * Picks which parts to load. When FeatureFlags.isFirstBasicFunction is true, style cards are
     * left out. Banner and top are requested either way, and isFZG defaults to true in the next
     * overload.
     */
    @Override
    public void requestNewsData(ChannelBean channelBean, int pageNum) {

        // Both branches ask for banner and top items. Only the style-card flag differs.
        if (FeatureFlags.isFirstBasicFunction(context)) {
            requestNewsData(true, false, true, channelBean, pageNum);
        } else {
            requestNewsData(true, true, true, channelBean, pageNum);
        }


    }

    /**
     * Keeps isFZG true, so the main news list is always fetched through this overload.
     */
    @Override
    public void requestNewsData(boolean isBanner, boolean isStyleCard, boolean isTop, ChannelBean channelBean, int pageNum) {
        requestNewsData(isBanner, isStyleCard, isTop, true, channelBean, pageNum);
    }

    /**
     * Entry point for a full load. It records the page and channel for every helper, then runs
     * requestMerge either at once or after fetching the channel's version file.
     */
    @Override
    public void requestNewsData(boolean isBanner, boolean isStyleCard, boolean isTop, boolean isFZG, ChannelBean channelBean, int pageNum) {

        // These must be set before any helper runs, because the helpers read mPageNum and
        // mChannelBean, not parameters.
        mPageNum = pageNum;
        mChannelBean = channelBean;
        // Only first pages check versions and load banner or style cards. Later pages fall to the
        // last branch.
        if (pageNum == 1) {

            String versionPath = channelBean.getVersionPath();
            // Version data is only fetched for channels with a version path whose source type is
            // not "other". Other-site channels and channels without a version path go straight to
            // requestMerge with the previous mNewsVersionData.
            if (!TextUtils.isEmpty(versionPath) && !TextUtils.equals(channelBean.getSourceType(), "other")) {

                if (channelBean.getIndex() == 0) {   //首页

                    // Version data preloaded elsewhere and held by ChannelUtil is used once, to
                    // skip one network call.
                    NewsVersionResponse newsVersionResponse = ChannelUtil.getNewsVersion();
                    if (newsVersionResponse == null) {

                        requestVersionPath(isBanner, isStyleCard, isTop, versionPath, isFZG);
                    } else {
                        mNewsVersionData = newsVersionResponse;
                        // Clearing the preloaded copy makes the next first-page load of this
                        // channel fetch the version file again instead of reusing stale data.
                        ChannelUtil.setNewsVersion(null);
                        requestMerge(isBanner, isStyleCard, isTop, isFZG);
                    }

                } else {

                    requestVersionPath(isBanner, isStyleCard, isTop, versionPath, isFZG);
                }

            } else {

                requestMerge(isBanner, isStyleCard, isTop, isFZG);
            }
        } else {

            // Pages after the first skip banner, style cards and top items and only extend the
            // news list. isFZG is still respected.
            requestMerge(false, false, false, isFZG);

        }
    }

    /**
     * The flag stays set for later calls until this overload runs again with false.
     * getRecommendNewsListNetObservable and getRecommendChannelNewsListRequestObservable read it.
     */
    @Override
    public void requestNewsData(ChannelBean channelBean, int pageNum, boolean isFirstLoad) {
        // Must be assigned before delegating, because the recommend-cache check reads it while the
        // request is built.
        this.isFirstLoad = isFirstLoad;
        requestNewsData(channelBean, pageNum);
    }

    /**
     * Builds one observable per section and zips them into a HomeNewsBundle. A section that is
     * switched off becomes Observable.just with an empty result, so the eight-way zip still has
     * every input and still emits once. Ad, topic and interaction sources swallow their own
     * errors. Other sources may be wrapped with onErrorResumeNext inside their own helpers. Any
     * error that still reaches the zip sends the view an empty news list.
     */
    private void requestMerge(boolean isBanner, boolean isStyleCard, boolean isTop, boolean isFZG) {

        // Copied into a final local so the zip function and observer use the page this request was
        // started for, even if mPageNum changes before the callbacks run.
        final int pageNum = mPageNum;
        Observable<NewsContentResult> bannerObservable;
        Observable<NewsContentResult> newsListObservable;
        Observable<NewsContentResult> styleCardObservable;
        Observable<BaseResponse3<List<CountDownRes>>> topicListObservable;
        Observable<BaseResponse3<List<InteractInfoBean>>> listInteractInfo;
        Observable<NewsContentResult> newsBySiteCodeObservable;
        Observable<NewsContentResult> cloudRctContentObservable;

        // The banner result is produced either way, but onNext shows it only when isBanner is
        // true.
        if (isBanner) {
            bannerObservable = getBannerRequestObservable();
        } else {
            bannerObservable = Observable.just(new NewsContentResult());
        }

        // With isFZG false, the list section is empty and the view receives an empty news list
        // plus whatever cards are appended to it later.
        if (isFZG) {
            newsListObservable = getNewsListRequestObservable();
        } else {
            newsListObservable = Observable.just(new NewsContentResult());
        }
        if (isStyleCard) {
            styleCardObservable = getStyleCardRequestObservable();
        } else {
            styleCardObservable = Observable.just(new NewsContentResult());
        }

        // The six blocks below share one rule: ads, the two fixed feeds, topics and interaction
        // info are fetched only for an open-recommend channel on its first page. Otherwise each
        // gets an empty placeholder.
        Observable<BaseResponse3<List<AdListRes>>> listObservable;
        if (mChannelBean.isOpenRecommend() && mPageNum == 1) {
            listObservable = getAppRecommendPageAdv();
        } else {
            BaseResponse3<List<AdListRes>> response3 = new BaseResponse3<>();
            listObservable = Observable.just(response3);
        }

        NewsContentListParams contentParams = new NewsContentListParams();
        // Fixed JSON feed whose parsed result becomes the bundle's bannerFlash.
        contentParams.setJsonPath("https://news.example/json/channel/sylb/list.json");
        contentParams.setRequestJson(true);

        // Second fixed JSON feed. Its parsed result becomes the bundle's bulletin.
        NewsContentListParams contentParams1 = new NewsContentListParams();
        contentParams1.setJsonPath("https://news.example/json/channel/xwkx/list.json");
        contentParams1.setRequestJson(true);

        // These two feeds have no onErrorResumeNext, so a failed download or parse fails the whole
        // zip and the view gets an empty list.
        if (mChannelBean.isOpenRecommend() && mPageNum == 1) {
            newsBySiteCodeObservable = getNewsListNetObservable(contentParams).map(responseBody -> NewsResultParser.parseNewsContent(responseBody));
        }else{
            newsBySiteCodeObservable = Observable.just(new NewsContentResult());
        }

        if (mChannelBean.isOpenRecommend() && mPageNum == 1) {
            cloudRctContentObservable = getNewsListNetObservable(contentParams1).map(responseBody -> NewsResultParser.parseNewsContent(responseBody));
        }else{
            cloudRctContentObservable = Observable.just(new NewsContentResult());
        }


        // getTopicList turns errors into an empty BaseResponse3, so the topic section never fails
        // the zip.
        if (mChannelBean.isOpenRecommend() && mPageNum == 1) {
            topicListObservable = getTopicList();
        } else {
            BaseResponse3<List<CountDownRes>> response3 = new BaseResponse3<>();
            topicListObservable = Observable.just(response3);
        }


        if (mChannelBean.isOpenRecommend() && mPageNum == 1) {
            listInteractInfo = listInteractInfo();
        } else {
            BaseResponse3<List<InteractInfoBean>> response3 = new BaseResponse3<>();
            listInteractInfo = Observable.just(response3);
        }

        // zip waits for one item from each of the eight sources and runs apply on the scheduler of
        // whichever source emits last. The steps inside change newsListResult in place.
        Observable.zip(bannerObservable, newsListObservable,
                styleCardObservable, listObservable, topicListObservable,
                listInteractInfo,
                newsBySiteCodeObservable,cloudRctContentObservable,

                (new Function8<NewsContentResult, NewsContentResult,
                        NewsContentResult, BaseResponse3<List<AdListRes>>, BaseResponse3<List<CountDownRes>>,
                        BaseResponse3<List<InteractInfoBean>>,NewsContentResult,NewsContentResult, HomeNewsBundle>() {

                    @Override
                    public HomeNewsBundle apply(NewsContentResult newsBannerContentResult, NewsContentResult newsListResult, NewsContentResult newsStyleCardContents,
                                                BaseResponse3<List<AdListRes>> result, BaseResponse3<List<CountDownRes>> listBaseResponse3,
                                                BaseResponse3<List<InteractInfoBean>> interactInfoBeanList,NewsContentResult newsContentResult,NewsContentResult newsContentResult1) throws Exception {


                        // A first page starts counting list items from zero. Later pages add to
                        // the count kept from earlier pages.
                        if (pageNum == 1) {
                            newsListSize = 0;

                        }

                        // Order of the steps matters. Style cards are filtered and resolved first,
                        // which may replace the list. Sticky items are then moved to the front of
                        // that list. The topic card, the interaction card and at most one vertical
                        // video card are then appended at the end.
                        HashSet<NewsItemBean> styleCardList = new HashSet<>();
                        insertStyleCardNews(newsStyleCardContents, newsListResult, styleCardList);
                        // Receives the captured pageNum. isNoStickyNews, which it calls, reads the
                        // mPageNum field instead.
                        handleStickyNews(newsListResult, pageNum);
                        // Both this call and the next append at most one card each to the end of
                        // the list.
                        handleTopicNews(newsListResult, listBaseResponse3);
                        handleListInteractResult(newsListResult, interactInfoBeanList);
                        //处理视频号
                        handleVerticalVideoCard(newsListResult, newsStyleCardContents);
                        // The count is taken after the appended cards but before the ads below, so
                        // ads are not counted.
                        if (newsListResult.getList() != null) {
                            newsListSize += newsListResult.getList().size();
                        }
                        HomeNewsBundle bundle = new HomeNewsBundle();
                        bundle.setBanner(newsBannerContentResult);
                        bundle.setNewsList(newsListResult);

                        // The flash list is capped by the stored "bannerCount" value, with 10 as
                        // the default. Example: 14 items and no stored value leave the first 10.
                        // subList keeps a view of the original list, not a copy.
                        int flashMaxCount = SpUtils.getInt(context, "bannerCount", 10);
                        if (newsContentResult != null && newsContentResult.getList() != null && newsContentResult.getList().size() > flashMaxCount) {

                            newsContentResult.setList(newsContentResult.getList().subList(0, flashMaxCount));

                        }
                        bundle.setBannerFlash(newsContentResult);

                        // Same cap for the bulletin feed, using the stored "bulletinCount" value
                        // with a default of 10.
                        int messageMaxCount = SpUtils.getInt(context, "bulletinCount", 10);
                        if (newsContentResult1 != null && newsContentResult1.getList() != null && newsContentResult1.getList().size() > messageMaxCount) {
                            newsContentResult1.setList(newsContentResult1.getList().subList(0, messageMaxCount));
                        }
                        bundle.setBulletin(newsContentResult1);
                        handMergeStickNews(bundle);
                        // For each of the three stream-ad positions, the first ad of that position
                        // is converted and appended to the end of the list. adIndex is 10000 plus
                        // the number in the position name, for example HomepageNewsPosition5 gives
                        // 10005. A position whose ad list is empty adds nothing.
                        if (result != null && result.data != null && result.data.size() > 0) {
                            for (AdListRes ad : result.data) {
                                // A position name that matches none of the three branches is
                                // ignored.
                                if ("HomepageNewsPosition0".equals(ad.position) && ad.adList.size() > 0) {
                                    NewsItemBean newsItemBean = adToNewsItem(ad.adList.get(0));

                                    newsItemBean.adIndex = 10000;
                                    bundle.getNewsList().getList().add(newsItemBean);
                                } else if ("HomepageNewsPosition5".equals(ad.position) && ad.adList.size() > 0) {
                                    NewsItemBean newsItemBean = adToNewsItem(ad.adList.get(0));

                                    newsItemBean.adIndex = 10005;
                                    bundle.getNewsList().getList().add(newsItemBean);

                                } else if ("HomepageNewsPosition10".equals(ad.position) && ad.adList.size() > 0) {
                                    NewsItemBean newsItemBean = adToNewsItem(ad.adList.get(0));

                                    newsItemBean.adIndex = 10010;
                                    bundle.getNewsList().getList().add(newsItemBean);
                                }
                            }
                        }


                        return bundle;
                    }
                })).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleHelper.bindLifecycle(mView, fragment)).subscribe(new Observer<HomeNewsBundle>() {
            @Override
            public void onNext(HomeNewsBundle bundle) {
                // Uses the flag given to requestMerge, so later pages, which pass false, never
                // replace the banner.
                if (isBanner) {
                    mView.handleBannerResult(bundle.getBanner());

                }

                mView.handleNewsListResult(bundle.getNewsList());

                // Flash and bulletin are sent only for first pages, matching the rule that fetches
                // their feeds only on page 1.
                if (pageNum == 1) {
                    mView.handlerHomeBannerFlashNews(bundle.getBannerFlash(), bundle.getBulletin());
                }
                if (bundle.getNewsList() != null) {

                    // After the list is shown, the ids of live items in it are collected to fetch
                    // their current programme names.
                    requestLiveProgramName(bundle.getNewsList().getList());
                }

            }

            @Override
            public void onError(Throwable e) {

                e.printStackTrace();
                // On any zip failure the view gets one empty list and no banner or flash
                // callbacks.
                mView.handleNewsListResult(new NewsContentResult());

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });

    }

    /**
     * Builds a comma-separated id string from items whose content type is 22 or 23 and that have a
     * non-empty id, then calls requestLiveProgram with it. This chain is not composed with
     * RxLifecycleHelper, and errors are ignored.
     */
    private void requestLiveProgramName(List<NewsItemBean> result) {

        // A null list is replaced with an empty one, because RxJava 2 does not allow null in
        // Observable.just.
        Observable.just(result == null ? new ArrayList<NewsItemBean>() : result).map(new Function<List<NewsItemBean>, NewsLiveProgramParams>() {
            @Override
            public NewsLiveProgramParams apply(List<NewsItemBean> list) throws Exception {

                StringBuilder stringPrograme = new StringBuilder();
                for (NewsItemBean newsItemBean : list) {
                    // Items with an empty id are skipped even when their content type matches, so
                    // they never appear in the request.
                    if (!TextUtils.isEmpty(newsItemBean.getId()) && (newsItemBean.getContentType() == 22 || newsItemBean.getContentType() == 23)) {
                        stringPrograme.append(newsItemBean.getId());
                        stringPrograme.append(",");
                    }
                }
                // The trailing comma is cut off. Example: ids "a" and "b" build "a,b," and end as
                // "a,b". With no matches the ids are null.
                String channelIds = stringPrograme.length() > 0 ? stringPrograme.substring(0, stringPrograme.length() - 1) : null;
                NewsLiveProgramParams newsProgramParams = new NewsLiveProgramParams();
                newsProgramParams.setChannelIds(channelIds);

                return newsProgramParams;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<NewsLiveProgramParams>() {
            @Override
            public void onNext(NewsLiveProgramParams newsProgramParams) {

                // No live items means channelIds is null and no request is sent.
                if (!TextUtils.isEmpty(newsProgramParams.getChannelIds())) {
                    requestLiveProgram(newsProgramParams);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });

    }

    /**
     * Sorts the sticky items of the bundle's list into four groups by topNewsType. Values 1 to 4
     * are assigned in getRecommendTuijian3EditTopNews to the xjpnews, sjsznews, hdnews and hdnews2
     * feeds. Sticky items with any other type are skipped.
     */
    private void handMergeStickNews(HomeNewsBundle bundle) {

        NewsContentResult newsVideoContentResult = new NewsContentResult();
        NewsContentResult newsSubNewsContentResult = new NewsContentResult();
        NewsContentResult newsSpecialNewsContentResult = new NewsContentResult();
        NewsContentResult newsSpecialContentResult = new NewsContentResult();
        List<NewsItemBean> videoList = new ArrayList<>();
        List<NewsItemBean> subNewsList = new ArrayList<>();
        List<NewsItemBean> specialNewsList = new ArrayList<>();
        List<NewsItemBean> specialList = new ArrayList<>();
        // Reads bundle.getNewsList().getList() without a null check, so requestMerge must have set
        // a list with a non-null item list before this call.
        for (NewsItemBean bean : bundle.getNewsList().getList()) {
            if (bean.stickyFlag) {
                switch (bean.topNewsType) {
                    case 1:
                        videoList.add(bean);
                        break;
                    case 2:
                        subNewsList.add(bean);
                        break;
                    case 3:
                        specialNewsList.add(bean);
                        break;
                    case 4:
                        specialList.add(bean);
                        break;
                }
            }

        }
        newsVideoContentResult.setList(videoList);
        newsSubNewsContentResult.setList(subNewsList);
        newsSpecialNewsContentResult.setList(specialNewsList);
        newsSpecialContentResult.setList(specialList);

    }

    /**
     * Fetches the channel's version file and stores it in mNewsVersionData, then continues with
     * requestMerge whether the fetch works or not. The stored object's getL, getS and getC values
     * become the versions that the list, style-card and banner cache checks compare against.
     */
    private void requestVersionPath(boolean isBanner, boolean isStyleCard, boolean isTop, @NonNull String versionPath, boolean isFZG) {

        HttpManager.getInstance().createService(NewsApi.class).getNewsVersion(versionPath)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleHelper.bindLifecycle(mView, fragment)).subscribe(new Observer<NewsVersionResponse>() {
            @Override
            public void onNext(NewsVersionResponse res) {

                // Replaces the shared version data before requestMerge builds its params, so the
                // new versions are used for this load.
                mNewsVersionData = res;

                requestMerge(isBanner, isStyleCard, isTop, isFZG);


            }

            @Override
            public void onError(Throwable e) {

                // On failure the earlier mNewsVersionData is kept and the merge goes ahead, so a
                // version outage does not block the page.
                requestMerge(isBanner, isStyleCard, isTop, isFZG);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }


    /**
     * Carries the zipped sections from requestMerge's zip function to its observer. requestMerge
     * sets banner, newsList, bannerFlash and bulletin. topicList, specialNews, subNews and
     * videoNews are not set anywhere in this presenter.
     */
    public static class HomeNewsBundle {
        public NewsContentResult banner;
        public List<CountDownRes> topicList;
        public NewsContentResult bannerFlash;
        public NewsContentResult bulletin;

        public NewsContentResult specialNews;
        public NewsContentResult newsList;
        public NewsContentResult subNews;
        public NewsContentResult videoNews;


        public NewsContentResult getBanner() {

            return banner;
        }

        public List<CountDownRes> getTopicList() {
            return topicList;
        }

        public NewsContentResult getBannerFlash() {

            return bannerFlash;
        }

        public NewsContentResult getBulletin() {

            return bulletin;
        }

        public NewsContentResult getSpecialNews() {

            return specialNews;
        }

        public NewsContentResult getNewsList() {

            return newsList;
        }

        public NewsContentResult getSubNews() {

            return subNews;
        }

        public NewsContentResult getVideoNews() {

            return videoNews;
        }

        public void setBanner(NewsContentResult banner) {
            this.banner = banner;
        }

        public void setTopicList(List<CountDownRes> topicList) {
            this.topicList = topicList;
        }

        public void setBannerFlash(NewsContentResult bannerFlash) {
            this.bannerFlash = bannerFlash;
        }

        public void setBulletin(NewsContentResult bulletin) {
            this.bulletin = bulletin;
        }

        public void setSpecialNews(NewsContentResult specialNews) {
            this.specialNews = specialNews;
        }

        public void setNewsList(NewsContentResult newsList) {
            this.newsList = newsList;
        }

        public void setSubNews(NewsContentResult subNews) {
            this.subNews = subNews;
        }

        public void setVideoNews(NewsContentResult videoNews) {
            this.videoNews = videoNews;
        }
    }





    /**
     * Uses the inherited request path. The reply reaches the view through handleStyleCardContents
     * in handleSuccessReply.
     */
    @Override
    public void requestStyleCardContents(StyleCardContentsParams params) {
        request(params, RequestStyleCardContentsLogic.class);
    }

    /**
     * 请求分站数据
     */
    public void requestSubstationChannelList(String code, final NewsItemBean newsItemBean) {

        String path = String.format("%sjson/channel/%s.channeljson", "https://news.example/", code);
        HttpManager.getInstance().createService(ChannelApi.class).getChannelListByJson(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleHelper.bindLifecycle(mView)).subscribe(new Observer<ChannelListResult>() {

            @Override
            public void onNext(ChannelListResult channelListResult) {

                // On success the card gets the header image and sub-channel list, and then one
                // further request is sent per sub-channel. Errors are ignored.
                if (channelListResult != null) {
                    List<ChannelBean> list = channelListResult.getList();
                    if (list != null) {

                        // The card is edited before the per-channel requests, because
                        // requestSubstationListByChannel looks up its ChannelBean by alias in this
                        // same list.
                        StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
                        if (styleCardBean != null) {

                            styleCardBean.setHeadImg(channelListResult.getThumb());
                            styleCardBean.setChannelBeans(list);
                        }


                        // Sends one request per sub-channel. Each reply is matched back by alias
                        // and refreshes the same card through updateStyleCardData.
                        for (ChannelBean channelBean : list) {
                            requestSubstationListByChannel(channelBean.getAlias(), newsItemBean);
                        }
                    }
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }







    /**
     * 请求分站数据
     */
    public void requestSubstationListByChannel(String code, final NewsItemBean newsItemBean) {

        // Uses the same path scheme as requestSubstationChannelList. Here the code is a
        // sub-channel alias.
        String path = String.format("%sjson/channel/%s.channeljson", "https://news.example/", code);
        HttpManager.getInstance().createService(ChannelApi.class).getChannelListByJson(path)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleHelper.bindLifecycle(mView)).subscribe(new Observer<ChannelListResult>() {

            @Override
            public void onNext(ChannelListResult channelListResult) {

                // The reply is dropped when the response or the item is missing, or, just below,
                // when the item has no style card.
                if (channelListResult == null || newsItemBean == null) {
                    return;
                }
                StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
                if (styleCardBean == null) {
                    return;
                }

                // Finds the first ChannelBean whose alias equals the requested code, attaches the
                // fetched list as its sub-channels and tells the view to redraw the card by item
                // id. Aliases that do not match are skipped.
                List<ChannelBean> list = styleCardBean.getChannelBeans();
                if (list != null) {
                    for (ChannelBean channelBean : list) {
                        // TextUtils.equals treats two nulls as equal, so a null code would match a
                        // channel with a null alias.
                        if (TextUtils.equals(channelBean.getAlias(), code)) {

                            channelBean.setSubChannelList(channelListResult.getList());
                            mView.updateStyleCardData(newsItemBean.getId());
                            return;
                        }
                    }
                }

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onSubscribe(Disposable d) {

            }
        });
    }

    /**
     * Fills card types 7 and 8 from a JSON path and then asks the view to redraw the card by item
     * id. Any other card type, or an empty path, does nothing.
     */
    public void requestStyleCardContentList(final int cardType, String jsonPath, final NewsItemBean newsItemBean) {
        if (TextUtils.isEmpty(jsonPath)) {
            return;
        }
        // Type 7 loads a MinshengListResponse into setMinshengBeans. Type 8 loads a
        // CloudRctListResponse into setCloudRctmentBeans. Errors are ignored in both.
        switch (cardType) {
            case 7:
                HttpManager.getInstance().createService(NewsApi.class).getMinshengList(jsonPath)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleHelper.bindLifecycle(mView, fragment)).subscribe(new Observer<MinshengListResponse>() {
                    @Override
                    public void onNext(MinshengListResponse minshengListResponse) {

                        // Results are attached only when the response, the item and its style card
                        // all exist. Otherwise the view gets no update.
                        if (minshengListResponse != null && newsItemBean != null) {

                            StyleCardBean bean = newsItemBean.getStyleCardBean();
                            if (bean != null) {
                                bean.setMinshengBeans(minshengListResponse.getList());
                                mView.updateStyleCardData(newsItemBean.getId());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
                break;


            // Same shape as case 7, but with the cloud recommendation list and its own setter.
            case 8:
                HttpManager.getInstance().createService(NewsApi.class).getCloudRctList(jsonPath)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleHelper.bindLifecycle(mView, fragment)).subscribe(new Observer<CloudRctListResponse>() {
                    @Override
                    public void onNext(CloudRctListResponse cloudRctListResponse) {


                        if (cloudRctListResponse != null && newsItemBean != null) {

                            StyleCardBean bean = newsItemBean.getStyleCardBean();
                            if (bean != null) {
                                bean.setCloudRctmentBeans(cloudRctListResponse.getList());
                                mView.updateStyleCardData(newsItemBean.getId());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }
                });
                break;

        }

    }

    /**
     * Asks for the three home-feed ad positions in one call as a comma list:
     * "HomepageNewsPosition0,HomepageNewsPosition5,HomepageNewsPosition10". The names must match
     * the ones checked in requestMerge's zip function.
     */
    private Observable<BaseResponse3<List<AdListRes>>> getAppRecommendPageAdv() {

        StringBuilder builder = new StringBuilder();
        builder.append("HomepageNewsPosition0");
        builder.append(",");
        builder.append("HomepageNewsPosition5");
        builder.append(",");
        builder.append("HomepageNewsPosition10");

        // A failed ad request becomes an empty BaseResponse3 with null data, which requestMerge's
        // null check skips, so ads never fail the merge.
        return HttpManager.getInstance().createService(AdApi.class)
                .getStreamAdByPosition(builder.toString())
                .onErrorResumeNext(Observable.just(new BaseResponse3<>()));


    }

    /**
     * Home ad request that turns errors into an empty response, in the same way as the stream-ad
     * helper above.
     */
    private Observable<BaseResponse3<HomeAdRes>> getAppRecommendPageAdv0() {
        return HttpManager.getInstance().createService(AdApi.class)
                .getHomeAd()
                .onErrorResumeNext(Observable.just(new BaseResponse3<>()));
    }

    /**
     * Number of sticky items that handleStickyNews last moved to the front. It is reset on every
     * call, so it is 0 for later pages. insertAdvertNews adds it to each ad's configured position.
     */
    private int stickyNewsSize = 0;

    /**
     * Page of the request in progress. requestNewsData sets it, and the helpers read it while they
     * build observables.
     */
    private int mPageNum;

    /** Items asked for per page, as the news lists page. */
    private final int pageSize = 10;

    /**
     * Set only when a first page is built in getChannelNewsListRequestObservable, then sent
     * unchanged with every later page, so the pages of one refresh share the same time value.
     */
    private long currentRequestTime;
    /**
     * Channel of the request in progress. getContentListParamsByChannelCode also writes paths, id
     * and channel type into this same object, so those changes stay on the caller's ChannelBean.
     */
    private ChannelBean mChannelBean;
    /**
     * Starts as an empty response, so the cache checks use whatever versions it holds by default
     * until requestVersionPath or the preloaded copy replaces it.
     */
    private NewsVersionResponse mNewsVersionData = new NewsVersionResponse();
    /**
     * Running count of list items shown so far for the channel. requestMerge resets it on a first
     * page and adds each page's size, and the leader card adds one.
     */
    private int newsListSize;

    /**
     * Uses the inherited request path. The reply reaches the view through
     * handleNewsLiveProgramList.
     */
    @Override
    public void requestLiveProgram(NewsLiveProgramParams newsProgramParams) {
        request(newsProgramParams, NewsLiveProgramLogic.class);
    }

    /**
     * Moves every sticky item to the front and keeps them in their original order. For example,
     * [a, S1, b, S2] becomes [S1, S2, a, b]. Only a first page has sticky items moved.
     */
    private void handleStickyNews(NewsContentResult result, int pageNum) {
        // Reset before the early return, so a page without sticky items does not leave an old
        // count for insertAdvertNews.
        stickyNewsSize = 0;
        // Both the pageNum argument and, inside isNoStickyNews, the mPageNum field must be 1 for
        // anything to move.
        if (pageNum != 1 || isNoStickyNews(result)) {
            return;
        }

        FeatureFlags.getPrimaryCount();

        List<NewsItemBean> data = result.getList();

        Iterator<NewsItemBean> iterator = data.iterator();

        // Taking sticky items out through the iterator and adding them back at index 0 in one
        // block keeps their relative order and the order of the rest of the list.
        List<NewsItemBean> stickNewsItems = new ArrayList<>();
        while (iterator.hasNext()) {

            NewsItemBean newsItemBean = iterator.next();
            if (newsItemBean.stickyFlag) {
                stickNewsItems.add(newsItemBean);
                iterator.remove();
            }
        }

        // addAll at index 0 puts the collected items ahead of everything else in the order they
        // were found.
        data.addAll(0, stickNewsItems);

        // Example: [a, S1, b, S2] moves two items, so later ad positions are shifted by 2.
        stickyNewsSize = stickNewsItems.size();

    }

    /**
     * Adds the item unless the list already contains an equal one, so a vertical video card that
     * was already added as a top item is not added twice.
     */
    private void handleNewsBeansAdd(List<NewsItemBean> data, NewsItemBean videoNewsItem) {

        if (data.contains(videoNewsItem)) {
            return;
        }

        data.add(videoNewsItem);
    }


    /**
     * An item counts as top news only through its stickyFlag. getRecommendTuijian3EditTopNews sets
     * that flag on the four pinned feeds.
     */
    private boolean isTopNews(NewsItemBean newsItemBean) {

        return newsItemBean.stickyFlag;


    }

    /**
     * Content type 20 with style card type 3. The style card is read without a null check, so
     * every type-20 item tested here must carry one.
     */
    private boolean isVerticalVideoCard(NewsItemBean newsItemBean) {
        return newsItemBean.getContentType() == 20 && newsItemBean.getStyleCardBean().getCardType() == 3;
    }

    /**
     * True when handleStickyNews has nothing to do: no list or an empty one, a page other than the
     * first, no channel unless FeatureSwitch allows that, either FeatureFlags count at 0, or a
     * theme that already shows top news.
     */
    public boolean isNoStickyNews(NewsContentResult result) {
        return result == null || result.getList() == null || result.getList().isEmpty() || mPageNum != 1
                || (mChannelBean == null && !FeatureSwitch.allowStickyWithoutChannel()) || FeatureFlags.getSecondaryCount() == 0 || FeatureFlags.getPrimaryCount() == 0
                || AppThemeInstance.getInstance().hasTopNews();
    }

    /**
     * 请求频道数据根据JSON
     */
    private Observable<ResponseBody> getNewsListNetObservable(NewsContentListParams newsListParams) {
        // isRequestJson chooses the source. It fetches the static JSON file at getJsonPath, or
        // otherwise the paged list API with the params map.
        Observable<ResponseBody> observable;
        if (newsListParams.isRequestJson()) {
            observable = HttpManager.getInstance().createService(NewsApi.class).getNewsListByJson(newsListParams.getJsonPath());
        } else {
            observable = HttpManager.getInstance().createService(NewsApi.class).getNewsList(newsListParams.getMap());
        }
        return observable;
    }

    /**
     * Used for channels whose source type is "other". Their news comes from another site,
     * identified by the channel's other-channel and other-site codes, with the normal page size of
     * 10 and the shared request time.
     */
    private Observable<NewsContentResult> getOtherSiteChannelNewsListRequestObservable() {

        GetNewsBySiteCodeParams params = new GetNewsBySiteCodeParams();
        params.setChannelCode(mChannelBean.getOtherChannel());
        params.setSiteCode(mChannelBean.getOtherSite());
        params.setPageNum(mPageNum);
        params.setPageSize(pageSize);
        params.setCurrentTimeMillis(currentRequestTime);

        return HttpManager.getInstance().createService(NewsApi.class).getNewsBySiteCode(params.getMap())
                .map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody responseBody) throws Exception {

                        return NewsResultParser.parseNewsContent(responseBody);
                    }

                });
    }

    /**
     * Only the channel with alias "tuijian3" gets this card. The first vertical video card found
     * among the style-card results is appended to the end of the list, at most one.
     */
    private void handleVerticalVideoCard(NewsContentResult result, NewsContentResult newsStyleCardResult) {
        if (result == null || newsStyleCardResult == null || newsStyleCardResult.getList() == null ||
                !"tuijian3".equals(mChannelBean.getAlias())) {
            return;
        }
        Iterator<NewsItemBean> iterator = newsStyleCardResult.getList().iterator();
        while (iterator.hasNext()) {
            NewsItemBean newsItemBean = iterator.next();
            // Stops at the first match, so any later vertical video cards in the style-card
            // results are ignored.
            if (isVerticalVideoCard(newsItemBean)) {
                //视频号只添加一条
                result.getList().add(newsItemBean);
                break;
            }
        }


    }





    /**
     * Puts content-list ads for the channel into this page at their configured absolute positions.
     * Positions count from the top of the whole feed, so newsListSize (items before this page) and
     * stickyNewsSize are used to turn them into page-local indexes.
     */
    private void insertAdvertNews(NewsContentResult result) {


        List<NewsItemBean> list = AdvertManager.getInstance().getContentListAds(mChannelBean.getId());
        if (list == null || list.isEmpty()) {
            return;
        }
        List<NewsItemBean> data = result.getList();
        // position starts at the absolute index just past this page's last item.
        int position = 0;

        if (data != null) {
            position = data.size();

        } else {
            data = new ArrayList<>();

        }
        // Example: 10 items already shown and 10 on this page give position 20.
        position += newsListSize;
        for (NewsItemBean itemBean : list) {
            // The configured position is moved down by the number of sticky items placed at the
            // top.
            int actualPosition = itemBean.getPosition() + stickyNewsSize;
            // An ad that falls exactly at the end is appended, and position advances so the next
            // ad is measured against the longer list.
            if (actualPosition == position) {
                data.add(itemBean);
                position++;
            } else if (actualPosition >= newsListSize && actualPosition < position) {
                // An ad inside this page's range is inserted at its page-local index. Example:
                // newsListSize 10, ad position 13, two sticky items: 13 + 2 = 15, inserted at
                // index 5. An ad whose position is below newsListSize belongs to an earlier page
                // and is not inserted.
                data.add(actualPosition - ((newsListSize)), itemBean);
                position++;
            }

            AdvertManager.getInstance().recordShow(itemBean.getAdvertBean());
        }


    }

    /**
     * First pages only. All countdown topics are wrapped into one card item with content type 8002
     * and site id "nthh", which is appended to the end of the list.
     */
    private void handleTopicNews(NewsContentResult result, BaseResponse3<List<CountDownRes>> listBaseResponse3) {
        if (mPageNum != 1 || result == null) {
            return;
        }
        // requestMerge always passes a non-null response, because RxJava 2 forbids null emissions
        // and its fallbacks are new objects. Only data is checked here.
        if (listBaseResponse3.data == null || listBaseResponse3.data.size() <= 0) {
            return;
        }
        NewsItemBean newsItemBean = new NewsItemBean();
        newsItemBean.setSiteId("nthh");
        newsItemBean.setContentType(8002);
        StyleCardBean card = new StyleCardBean();

        List<NewsItemBean> list = new ArrayList<>();
        // Each topic's name and topicTip are copied into its own activityTitle and activityType
        // fields, which changes the response objects themselves, before they are attached to the
        // card items.
        for (CountDownRes i : listBaseResponse3.data) {
            NewsItemBean item = new NewsItemBean();
            i.activityTitle = i.name;
            i.activityType = i.topicTip;
            item.setId(i.id);
            item.countDownRes = i;
            list.add(item);
        }
        card.setContentList(list);
        newsItemBean.setStyleCardBean(card);
        result.getList().add(newsItemBean);
    }

    /**
     * Wraps all interaction entries into one card with content type 10022 that is appended to the
     * list. There is no page check here, but requestMerge only fetches non-empty data for a first
     * page of an open-recommend channel.
     */
    private void handleListInteractResult(NewsContentResult result, BaseResponse3<List<InteractInfoBean>> response) {
        if (response == null || response.data == null || response.data.isEmpty()) {
            return;
        }
        NewsItemBean newsItemBean = new NewsItemBean();
        newsItemBean.setSiteId("nthh");
        newsItemBean.setContentType(10022);
        StyleCardBean card = new StyleCardBean();

        List<NewsItemBean> list = new ArrayList<>();
        for (InteractInfoBean bean : response.data) {
            NewsItemBean item = new NewsItemBean();
            item.cover = bean.getCover();
            item.name = bean.getTitle();
            item.setMediaContent(bean.getContent());
            item.setTxt(bean.getDurationTime());
            item.linkUrl = bean.getUrl();
            item.setSignType(bean.getType());
            list.add(item);
        }
        card.setContentList(list);
        newsItemBean.setStyleCardBean(card);
        result.getList().add(newsItemBean);
    }

    /**
     * Builds one card with content type 10021 from the quiz list. Item ids are "investigate"
     * followed by the quiz code, for example code "q7" gives "investigateq7", which keeps them
     * apart from other card ids.
     */
    private void handleInvestigate(NewsContentResult result, BaseResponse3<InvestigateList> response) {
        if (response == null || response.data == null || response.data.list == null || response.data.list.size() <= 0) {
            return;
        }
        NewsItemBean newsItemBean = new NewsItemBean();
        newsItemBean.setSiteId("nthh");
        newsItemBean.setContentType(10021);
        StyleCardBean card = new StyleCardBean();

        List<NewsItemBean> list = new ArrayList<>();
        for (InvestigateList.InvestigateItem i : response.data.list) {
            NewsItemBean item = new NewsItemBean();
            // The prefix keeps quiz ids from clashing with ids of other card items in the same
            // list.
            item.setId("investigate" + i.quizCode);
            item.setMediaContent(i.title);
            item.setTxt(i.about);
            item.setCarouselImg(i.cover);
            item.commonUrl = i.url;
            item.cover = i.mask;
            list.add(item);
        }
        card.setContentList(list);
        newsItemBean.setStyleCardBean(card);
        result.getList().add(newsItemBean);
    }

    /**
     * Builds one card with content type 10020 from the topic list. Item ids are "listTopic" plus
     * the topic id, and the topic's read count becomes the item's visit count.
     */
    private void handleListTopicNews(NewsContentResult result, BaseResponse3<List<ListTopicItem>> response) {
        if (response == null || response.data == null || response.data.size() <= 0) {
            return;
        }
        NewsItemBean newsItemBean = new NewsItemBean();
        newsItemBean.setSiteId("nthh");
        newsItemBean.setContentType(10020);
        StyleCardBean card = new StyleCardBean();

        List<NewsItemBean> list = new ArrayList<>();
        for (ListTopicItem i : response.data) {
            NewsItemBean item = new NewsItemBean();
            // Prefixed in the same way as the quiz card, so ids from the two card kinds cannot
            // collide.
            item.setId("listTopic" + i.id);
            item.setMediaContent(i.title);
            item.setCarouselImg(i.logo);
            item.commonUrl = i.url;
            item.setVisitCount(i.readNum);

            list.add(item);
        }
        card.setContentList(list);
        newsItemBean.setStyleCardBean(card);
        result.getList().add(newsItemBean);
    }


    /**
     * Puts a successful, non-empty sticky list in front of the news list in its original order,
     * and updates the total. A sticky item whose site id is not "nthh" and that is already in
     * styleCardList is removed from the list first, so it is not shown twice.
     */
    private void insertStickyNews(NewsContentResult stickNewsListResult, NewsContentResult newsListResult, HashSet<NewsItemBean> styleCardList) {

        if (!stickNewsListResult._success || stickNewsListResult.getList() == null || stickNewsListResult.getList().isEmpty()) {
            return;
        }

        List<NewsItemBean> newData = newsListResult.getList();
        if (newData == null) {
            newData = new ArrayList<>();
        }
        // The sticky list is reversed in place and each item is then inserted at index 0. Example:
        // [S1, S2] reversed is [S2, S1]; inserting S2 and then S1 at the front gives [S1, S2,
        // ...].
        Collections.reverse(stickNewsListResult.getList());
        for (NewsItemBean stickNews : stickNewsListResult.getList()) {
            // Items with site id "nthh" are never checked for duplicates before being inserted.
            if (!"nthh".equals(stickNews.getSiteId())) {
                if (styleCardList.contains(stickNews)) {
                    //区分有效数据
                    newData.remove(stickNews);
                }
            }
            newData.add(0, stickNews);
        }

        // The total becomes the list size after insertion, replacing whatever total the server
        // sent.
        newsListResult.setTotal(newData.size());
    }

    /**
     * Resolves style-card placeholders (content type 20) in the news list against the latest
     * style-card results, drops cards that have nothing to show, and records every kept item in
     * styleCardList so later steps can check for duplicates. The list is rebuilt, not edited in
     * place.
     */
    private void insertStyleCardNews(NewsContentResult newsStyleCardContents, NewsContentResult newsListResult, HashSet<NewsItemBean> styleCardList) {
        if (newsStyleCardContents != null) {
            List<NewsItemBean> mStyleCardList = newsStyleCardContents.getList();
            if (mStyleCardList != null) {
                // The map is cleared and rebuilt only when new style-card results have a list.
                // Otherwise the previous load's entries stay and are used below.
                styleCardMap.clear();
                for (NewsItemBean newsItemBean : mStyleCardList) {
                    styleCardMap.put(newsItemBean.getId(), newsItemBean);
                }
            }
        }

        List<NewsItemBean> newData = newsListResult.getList();
        if (newData == null || newData.isEmpty()) {
            return;
        }

        // In basic-function mode every type-20 item and every item without a URL is removed first,
        // so no style cards reach the rebuild loop.
        if (FeatureFlags.isFirstBasicFunction(context)) {

            Iterator<NewsItemBean> newsItemBeanIterator = newData.iterator();
            while (newsItemBeanIterator.hasNext()) {

                NewsItemBean newsItemBean = newsItemBeanIterator.next();
                if (newsItemBean.getContentType() == 20 || TextUtils.isEmpty(newsItemBean.getUrl())) {
                    newsItemBeanIterator.remove();
                }
            }
        }


        // Rebuild loop. Items that are not type 20 are always kept. A type-20 item without a map
        // entry is kept unchanged. One with a map entry is resolved by card type.
        List<NewsItemBean> data = new ArrayList<>();
        for (int i = 0; i < newData.size(); i++) {
            NewsItemBean newsItemBean = newData.get(i);
            // Type-20 items are read without a null check on their style card, so the server must
            // send one with every such item.
            if (newsItemBean.getContentType() == 20) {

                StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
                NewsItemBean contentNews = styleCardMap.get(newsItemBean.getId());
                // Card types 1 to 3 take their content synchronously, unless they are substations.
                // Types 7 and 8, and substations, are filled later by separate requests that call
                // updateStyleCardData.
                int cardType = styleCardBean.getCardType();

                if (contentNews != null) {
                    // A substation card starts a channel-list request. Any other card of these
                    // types copies its content list from the matching style-card result.
                    if (cardType >= 1 && cardType <= 3) {
                        if (styleCardBean.isSubstation()) {
                            requestSubstationChannelList(styleCardBean.getChannelCode(), newsItemBean);
                        } else {
                            styleCardBean.setContentList(contentNews.getStyleCardBean().getContentList());
                        }
                    } else if (cardType == 7 || cardType == 8) {
                        // The JSON path comes from the matching style-card result, not from the
                        // placeholder.
                        requestStyleCardContentList(cardType, contentNews.getStyleCardBean().getJsonPath(), newsItemBean);
                    }
                    // A card is dropped only when it has no content and none of the later fills
                    // (types 7 and 8, or a substation) will give it content. Example: a type-2
                    // card whose matching result has an empty content list is left out.
                    if ((styleCardBean.getContentList() == null || styleCardBean.getContentList().isEmpty())
                            && cardType != 7 && cardType != 8 && !styleCardBean.isSubstation()) {
                        continue;
                    }
                    data.add(newsItemBean);
                    styleCardList.add(newsItemBean);


                } else {
                    // A placeholder with no matching style-card result is kept as it came from the
                    // server.
                    data.add(newsItemBean);
                    styleCardList.add(newsItemBean);
                }
            } else {
                data.add(newsItemBean);
                styleCardList.add(newsItemBean);
            }
        }

        newsListResult.setList(data);
    }

    /**
     * 请求频道数据根据code
     */
    private Observable<NewsContentListParams> getContentListParamsByChannelCode(String code) {

        ChannelListParams channelListParams = new ChannelListParams();
        channelListParams.setCode(code);
        this.mChannelBean.setJsonPath(String.format("https://news.example/json/channel/%s/list.json", code));
        this.mChannelBean.setCarouselJsonPath(String.format("https://news.example/json/carousel/%s.carouseljson", code));
        this.mChannelBean.setStyleCardJsonPath(String.format("https://news.example/json/styleCard/%s.styleCardjson", code));
        this.mChannelBean.setVersionPath(String.format("https://news.example/json/channel/%s/channelversion.channeljson", code));
        // Then loads the channel list for the code to learn the channel's id and type before
        // building list params.
        return ChannelUtil.loadChannelList(context, channelListParams)
                .flatMap(new Function<ChannelListResult, ObservableSource<? extends NewsContentListParams>>() {
                    @Override
                    public ObservableSource<? extends NewsContentListParams> apply(ChannelListResult channelListResult) throws Exception {

                        // The id and type are written into mChannelBean, so later pages and caches
                        // use the resolved id.
                        mChannelBean.setId(channelListResult.getId());
                        mChannelBean.setChannelType(channelListResult.getChannelType());
                        NewsContentListParams contentListParams = getContentListParamsByChannel(mChannelBean);
                        return Observable.just(contentListParams);
                    }
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends NewsContentListParams>>() {
                    @Override
                    public ObservableSource<? extends NewsContentListParams> apply(Throwable throwable) throws Exception {

                        // If the channel list cannot be loaded, params are still built from the
                        // paths set above, but the id stays empty.
                        NewsContentListParams contentListParams = getContentListParamsByChannel(mChannelBean);
                        return Observable.just(contentListParams);
                    }
                });


    }

    /**
     * Builds list params from a channel and the shared page state. Open-recommend channels ask for
     * 50 items, all others for pageSize (10).
     */
    private NewsContentListParams getContentListParamsByChannel(ChannelBean channelBean) {

        NewsContentListParams contentListParams = new NewsContentListParams();
        contentListParams.setChannelId(channelBean.getId());
        contentListParams.setPageNum(mPageNum);
        // Example: an open-recommend channel on page 2 asks for 50 items, an ordinary channel for
        // 10.
        contentListParams.setPageSize(channelBean.isOpenRecommend() ? 50 : pageSize);
        contentListParams.setJsonPath(channelBean.getJsonPath());
        contentListParams.setCurrentTimeMillis(currentRequestTime);
        // The list version comes from getL of the current version data. The cache check in
        // getChannelNewsListRequestObservable compares against it.
        contentListParams.setVersion(mNewsVersionData.getL());
        // Whenever a JSON path is set, the static file is used. getNewsListNetObservable then
        // ignores the paging fields.
        contentListParams.setRequestJson(!TextUtils.isEmpty(contentListParams.getJsonPath()));


        return contentListParams;
    }

    /**
     * 请求频道新闻数据
     */
    private Observable<NewsContentResult> getChannelNewsListRequestObservable() {


        // A first page takes a new timestamp. Later pages keep the one from their first page.
        if (mPageNum == 1) {
            currentRequestTime = System.currentTimeMillis();
        }

        Observable<NewsContentListParams> listObservable = null;
        // A channel known only by alias is resolved by code first. Any other channel builds params
        // right away.
        if (TextUtils.isEmpty(mChannelBean.getId()) && !TextUtils.isEmpty(mChannelBean.getAlias()))
            listObservable = getContentListParamsByChannelCode(mChannelBean.getAlias());
        else
            listObservable = Observable.just(getContentListParamsByChannel(mChannelBean));


        // First pages are served from cache when it is fresh and then trimmed to one page. Later
        // pages are cut from the cached full list, or fetched from the list API when the cache
        // does not reach that far.
        Observable<NewsContentResult> newsContentResultObservable = listObservable.flatMap(new Function<NewsContentListParams, ObservableSource<NewsContentResult>>() {
            @Override
            public ObservableSource<NewsContentResult> apply(NewsContentListParams contentListParams) throws Exception {


                // A cached first page counts as fresh only if it is at most 5 minutes (300000 ms)
                // old and its version equals the requested version, which must not be 0. Example:
                // saved 3 minutes ago, both versions 12, means the cache is used. Requested
                // version 0 always forces the network.
                if (contentListParams.getPageNum() == 1) {
                    long currentTimeMillis = System.currentTimeMillis();
                    long saveTime = localDataManager.getNewsListSaveTime(contentListParams.getChannelId());
                    NewsContentResult newsContentResult = localDataManager.getNewsListCache(contentListParams.getChannelId());
                    if (newsContentResult != null) {
                        // The age check comes first, so a stale entry is dropped even when the
                        // versions match.
                        if (currentTimeMillis - saveTime > 5 * 60 * 1000) {
                            newsContentResult = null;
                        } else if (contentListParams.getVersion() != newsContentResult.getVersion() || contentListParams.getVersion() == 0) {
                            newsContentResult = null;
                        }
                    }

                    Observable<NewsContentResult> observable = null;
                    if (newsContentResult == null) {
                        // The fetched list is cached whole, and the observable returns only the
                        // first page of it. Example: 50 items with page size 10 saves 50 and
                        // returns 10.
                        observable = getNewsListNetObservable(contentListParams).map(new Function<ResponseBody, NewsContentResult>() {
                            @Override
                            public NewsContentResult apply(ResponseBody responseBody) throws Exception {
                                NewsContentResult newsContentResult = NewsResultParser.parseNewsContent(responseBody);
                                if (newsContentResult.isSuccess()) {

                                    // Both save time and cache use mChannelBean's id, which is
                                    // also where getContentListParamsByChannel took the params'
                                    // channel id. The time is the one taken before the call
                                    // started.
                                    localDataManager.saveNewsListTime(mChannelBean.getId(), currentTimeMillis);
                                    localDataManager.saveNewsListCache(mChannelBean.getId(), newsContentResult);
                                }
                                List<NewsItemBean> newsItemBeans = newsContentResult.getList();
                                if (newsItemBeans != null && !newsItemBeans.isEmpty()) {
                                    // subList gives a view of the parsed list, trimmed to at most
                                    // pageSize items.
                                    newsContentResult.setList(newsItemBeans.subList(0, Math.min(contentListParams.getPageSize(), newsItemBeans.size())));
                                }
                                return newsContentResult;
                            }
                        });
                    } else {

                        // A fresh cached result is trimmed in the same way before it is emitted.
                        List<NewsItemBean> newsItemBeans = newsContentResult.getList();
                        if (newsItemBeans != null && !newsItemBeans.isEmpty()) {
                            newsContentResult.setList(newsItemBeans.subList(0, Math.min(contentListParams.getPageSize(), newsItemBeans.size())));
                        }
                        observable = Observable.just(newsContentResult);
                    }
                    return observable;
                } else {
                    // Offset of the first item on this page. Example: page 3 with size 10 starts
                    // at 20.
                    int startPage = (contentListParams.getPageNum() - 1) * contentListParams.getPageSize();
                    NewsContentResult newsContentResult = localDataManager.getNewsListCache(contentListParams.getChannelId());
                    List<NewsItemBean> newsItemBeans = newsContentResult.getList();
                    // If the cache is empty or ends at or before the offset, the page comes from
                    // the paged API and the JSON file is not used.
                    if (newsItemBeans == null || newsItemBeans.isEmpty() || newsItemBeans.size() <= startPage) {
                        contentListParams.setRequestJson(false);
                        return getNewsListNetObservable(contentListParams).map(new Function<ResponseBody, NewsContentResult>() {
                            @Override
                            public NewsContentResult apply(ResponseBody responseBody) throws Exception {
                                return NewsResultParser.parseNewsContent(responseBody);
                            }
                        });
                    }
                    // Example: a cache of 25 items on page 3 returns items 20 to 24.
                    List<NewsItemBean> newNewsItemBeans = newsItemBeans.subList(startPage, Math.min(contentListParams.getPageSize() + startPage, newsItemBeans.size()));
                    newsContentResult.setList(newNewsItemBeans);
                    return Observable.just(newsContentResult);
                }
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends NewsContentResult>>() {
            @Override
            public ObservableSource<? extends NewsContentResult> apply(Throwable throwable) throws Exception {
                // Open-recommend channels fall back to an empty result on error, not to a cache.
                if (mChannelBean.isOpenRecommend()) {
                    return Observable.just(new NewsContentResult());
                }
                // Other channels fall back to their whole cached list, not trimmed to a page, or
                // to an empty result when nothing is cached.
                NewsContentResult newsContentListResult = localDataManager.getNewsListCache(mChannelBean.getId());
                return Observable.just(newsContentListResult == null ? new NewsContentResult() : newsContentListResult);
            }
        });


        return newsContentResultObservable;
    }

    /**
     * List for the channel with alias "xinhua_24_1_temp". It uses the normal page size and the
     * shared request time and sends no channel id.
     */
    private Observable<NewsContentResult> getTwentyFourChannelNewsListRequestObservable() {

        NewsContentListParams contentListParams = new NewsContentListParams();

        contentListParams.setPageNum(mPageNum);
        contentListParams.setPageSize(pageSize);
        contentListParams.setCurrentTimeMillis(currentRequestTime);
        HashMap<String, String> params = contentListParams.getMap();

        return HttpManager.getInstance().createService(NewsApi.class).getTwentyFourNewsList(params)
                .map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody responseBody) throws Exception {

                        return NewsResultParser.parseNewsContent(responseBody);
                    }

                });


    }


    /**
     * Builds the raw recommend-list request. The logged-in user's m2oId is added when there is
     * one, and first pages count up refreshCount and send it.
     */
    private Observable<ResponseBody> getRecommendNewsListResultRequestObservable() {

        BaseParam baseParams = new BaseParam();

        HashMap<String, String> params = baseParams.getMap();

        // Anonymous users send the base params only.
        if (UserManager.getInstance().isLogin()) {
            params.put("m2oId", UserManager.getInstance().getUserInfo().getM2oId());
        }
        // Example: the third first-page refresh in this presenter sends refreshCount "3". Later
        // pages send no count.
        if (mPageNum == 1) {
            refreshCount = ++refreshCount;
            params.put("refreshCount", String.valueOf(refreshCount));
        }
        return HttpManager.getInstance().createService(NewsApi.class).getRecommendNewsList(params);

    }

    /**
     * Parsed version of the recommend request with the same params. It also raises refreshCount,
     * so both methods share the one counter.
     */
    private Observable<NewsContentResult> requestRecommendNewsListAsync() {

        HashMap<String, String> params = new BaseParam().getMap();

        if (UserManager.getInstance().isLogin()) {
            params.put("m2oId", UserManager.getInstance().getUserInfo().getM2oId());
        }
        // The counter is raised before its value is written into the params.
        if (mPageNum == 1) {
            params.put("refreshCount", String.valueOf(++refreshCount));
        }
        return HttpManager.getInstance().createService(NewsApi.class).getRecommendNewsList(params)
                .map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody responseBody) throws Exception {

                        NewsContentResult newsContentResult = NewsResultParser.parseNewsContent(responseBody);
                        newsContentResult.isSuccess();
                        return newsContentResult;
                    }
                });
    }

    /**
     * Combines the recommend feed with the pinned top items. Every top item is marked fixed, a
     * chosen subset is put ahead of the recommend items, and the recommend result object is
     * returned.
     */
    private Observable<NewsContentResult> getRecommendChannelNewsListRequestObservable() {

        return Observable.zip(getRecommendNewsListNetObservable(), getRecommendTuijian3EditTopNews(),
                (recommendResult, topNewsResult) -> {
                    List<NewsItemBean> data = recommendResult.getList();
                    List<NewsItemBean> topNewsItems = topNewsResult.getList();
                    if (data == null) {
                        data = new ArrayList<>();
                    }
                    if (topNewsItems != null && !topNewsItems.isEmpty()) {
                        List<NewsItemBean> fixedItems = new ArrayList<>();
                        int editCount = 0;
                        boolean hasVideoCard = false;
                        // Selection keeps the order of the top items. On a first load every sticky
                        // item is taken plus at most 10 non-sticky ones. Otherwise only sticky
                        // items are taken. Example: first load with 3 sticky and 15 other items
                        // takes 13.
                        for (NewsItemBean newsItemBean : topNewsItems) {
                            newsItemBean.setFixed(true);
                            // isFirstLoad is the field set by requestNewsData's three-argument
                            // overload. Its value when this function runs is the one used.
                            if (isFirstLoad) {
                                if (isTopNews(newsItemBean)) {
                                    fixedItems.add(newsItemBean);
                                } else if (editCount < 10) {
                                    fixedItems.add(newsItemBean);
                                    editCount++;
                                }
                            } else if (isTopNews(newsItemBean)) {
                                fixedItems.add(newsItemBean);
                            }
                            //视频号只添加一条
                            if (!hasVideoCard && isVerticalVideoCard(newsItemBean)) {
                                // At most one vertical video card is added, through
                                // handleNewsBeansAdd, which skips it if it was already taken
                                // above.
                                handleNewsBeansAdd(fixedItems, newsItemBean);
                                hasVideoCard = true;
                            }
                        }
                        // The fixed items go in front of the recommend items, in the order in
                        // which they were chosen.
                        data.addAll(0, fixedItems);
                    }
                    return recommendResult;
                });
    }

    /**
     * Recommend list with its own cache, keyed "Recommend" plus the channel id. On a first-load
     * first page it may show cached items while marking them as too old, and a refresh then
     * follows.
     */
    private Observable<NewsContentResult> getRecommendNewsListNetObservable() {

        return Observable.just(mChannelBean).flatMap(new Function<ChannelBean, ObservableSource<? extends NewsContentResult>>() {

            @Override
            public ObservableSource<? extends NewsContentResult> apply(ChannelBean channelBean) throws Exception {
                NewsContentResult newsContentResult = null;
                // The cache is used only for a first page, on a first load, while no refresh is
                // pending.
                if (mPageNum == 1 && isFirstLoad && !isCacheInvalid) {
                    NewsContentResult cacheResult = localDataManager.getNewsListCache("Recommend" + channelBean.getId());
                    if (cacheResult != null && cacheResult.getList() != null && !cacheResult.getList().isEmpty()) {
                        long saveTime = localDataManager.getNewsListSaveTime("Recommend" + channelBean.getId());
                        // 3 * 5 * 60 * 1000 is 900000 ms, or 15 minutes. An older cache is still
                        // returned, but isCacheInvalid is set, and the map step below then starts
                        // a new load.
                        if (System.currentTimeMillis() - saveTime > 3 * 5 * 60 * 1000) {
                            isCacheInvalid = true;
                        }
                        // Any non-empty cache is returned, fresh or stale.
                        newsContentResult = cacheResult;
                    }
                } else if (isCacheInvalid) {
                    // The reload started for a stale cache arrives here with the flag set.
                    // Clearing it sends this call to the network and prevents a second reload.
                    isCacheInvalid = false;
                }
                // No cache was used, so the list is fetched, tagged and written back to the cache.
                if (newsContentResult == null) {
                    Observable<ResponseBody> response = getRecommendNewsListResultRequestObservable();

                    return response.map(new Function<ResponseBody, NewsContentResult>() {
                        @Override
                        public NewsContentResult apply(ResponseBody responseBody) throws Exception {

                            NewsContentResult newsContentResult = NewsResultParser.parseNewsContent(responseBody);
                            if (newsContentResult.isSuccess()) {
                                List<NewsItemBean> newsItemBeans = newsContentResult.getList();
                                if (newsItemBeans != null && !newsItemBeans.isEmpty()) {
                                    for (NewsItemBean newsItemBean : newsItemBeans) {
                                        // Every fetched item is marked as recommended.
                                        newsItemBean.setRecommend(true);
                                        String url = newsItemBean.getUrl();
                                        if (!TextUtils.isEmpty(url) && !url.contains("from=recommend")) {
                                            // Adds from=recommend once, with the right separator.
                                            // Example: "a.html" becomes "a.html?from=recommend"
                                            // and "a.html?x=1" becomes
                                            // "a.html?x=1&from=recommend". A URL that already
                                            // contains the marker is left alone.
                                            url += (url.contains("?") ? "&" : "?") + "from=recommend";
                                            newsItemBean.setUrl(url);
                                        }
                                    }


                                    NewsContentResult newsContentResult1 = localDataManager.getNewsListCache("Recommend" + channelBean.getId());

                                    // For later pages the new items are merged into the cached
                                    // list. They go after the leading run of items with isTop
                                    // above 0, and the result is capped at 20 items.
                                    if (mPageNum > 1) {
                                        List<NewsItemBean> newsItemBeans1 = newsContentResult1.getList();
                                        int size = 0;
                                        if (newsItemBeans1 != null && !newsItemBeans1.isEmpty()) {
                                            // Counts only the unbroken run of top items at the
                                            // start of the cache. The first item that is not top
                                            // ends the count.
                                            for (int i = 0; i < newsItemBeans1.size(); i++) {
                                                if (newsItemBeans1.get(i).getIsTop() > 0) {
                                                    size = i + 1;
                                                } else {
                                                    break;
                                                }
                                            }
                                        } else {
                                            newsItemBeans1 = new ArrayList<>();
                                        }
                                        // Example: cache [T1, T2, a, b] and new [c, d] give [T1,
                                        // T2, c, d, a, b].
                                        newsItemBeans1.addAll(size, newsItemBeans);
                                        // Caps the merged list at 20. Longer lists keep their
                                        // first 20 entries as a subList view.
                                        newsItemBeans = newsItemBeans1.size() > 20 ? newsItemBeans1.subList(0, 20) : newsItemBeans1;
                                        newsContentResult.setList(newsItemBeans);
                                    } else {
                                        // On a first page the fresh list is also put on the cached
                                        // object, and the fresh result itself is saved below.
                                        newsContentResult1.setList(newsItemBeans);
                                    }
                                    // The save time is written only when the response succeeded
                                    // and had items. An empty reply leaves both cache and time
                                    // unchanged.
                                    localDataManager.saveNewsListCache("Recommend" + channelBean.getId(), newsContentResult);
                                    localDataManager.saveNewsListTime("Recommend" + channelBean.getId(), System.currentTimeMillis());

                                }
                            }

                            return newsContentResult;
                        }
                    });
                } else {
                    return Observable.just(newsContentResult);
                }

            }
        }).map(new Function<NewsContentResult, NewsContentResult>() {
            @Override
            public NewsContentResult apply(NewsContentResult newsContentResult) throws Exception {
                // Starts a full reload through requestNewsData when the cache step above found the
                // cache stale. The stale items are still emitted first.
                if (isCacheInvalid) {
                    requestNewsData(mChannelBean, mPageNum, true);
                }
                return newsContentResult;
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<NewsContentResult>>() {
            @Override
            public ObservableSource<NewsContentResult> apply(Throwable throwable) throws Exception {
                // Errors become a result with statusError set, not an empty success.
                NewsContentResult result = new NewsContentResult();
                result.statusError();
                return Observable.just(result);
            }
        });
    }

    /**
     * 获取推荐列表推荐置顶新闻
     */
    private Observable<NewsContentResult> getRecommendTuijian3EditTopNews() {
        // Loads the sub-channels of the current channel's alias, picks six of them by fixed alias,
        // and zips seven list feeds into one pinned list. The order is xjpnews, sjsznews, hdnews,
        // hdnews2 (sticky, topNewsType 1 to 4), then syzt items, then the editRecommend list.
        ChannelListParams params = new ChannelListParams();
        params.setCode(mChannelBean.getAlias());
        return ChannelUtil.loadChannelList(context, params).flatMap(new Function<ChannelListResult, ObservableSource<NewsContentResult>>() {
            @Override
            public ObservableSource<NewsContentResult> apply(ChannelListResult channelListResult) throws Exception {


                // The channel list must contain each alias looked up below for its feed to be
                // requested. If an alias repeats, the last entry with it wins.
                List<ChannelBean> contentChannelBeans = channelListResult.getList();
                NewsContentListParams newsContentListParams = null;
                NewsContentListParams newsContentListParamsXjp = null;
                NewsContentListParams newsContentListParamsSjsz = null;
                NewsContentListParams newsContentListParamsHd = null;
                NewsContentListParams newsContentListParamsHdt = null;
                NewsContentListParams newsContentListParamsEditRecommend = null;
                NewsContentListParams newsContentListParamsSy = null;

                newsContentListParams = new NewsContentListParams();
                newsContentListParams.setJsonPath(mChannelBean.getJsonPath());
                newsContentListParams.setRequestJson(true);

                // Each alias gets its own params object pointing at that sub-channel's JSON file.
                for (ChannelBean channelBean : contentChannelBeans) {
                    if ("xjpnews".equals(channelBean.getAlias())) {
                        newsContentListParamsXjp = new NewsContentListParams();
                        newsContentListParamsXjp.setJsonPath(channelBean.getJsonPath());
                        newsContentListParamsXjp.setRequestJson(true);
                    }
                    if ("sjsznews".equals(channelBean.getAlias())) {
                        newsContentListParamsSjsz = new NewsContentListParams();
                        newsContentListParamsSjsz.setJsonPath(channelBean.getJsonPath());
                        newsContentListParamsSjsz.setRequestJson(true);
                    }
                    if ("hdnews".equals(channelBean.getAlias())) {
                        newsContentListParamsHd = new NewsContentListParams();
                        newsContentListParamsHd.setJsonPath(channelBean.getJsonPath());
                        newsContentListParamsHd.setRequestJson(true);
                    }
                    if ("hdnews2".equals(channelBean.getAlias())) {
                        newsContentListParamsHdt = new NewsContentListParams();
                        newsContentListParamsHdt.setJsonPath(channelBean.getJsonPath());
                        newsContentListParamsHdt.setRequestJson(true);
                    }
                    if ("editRecommend".equals(channelBean.getAlias())) {
                        //编辑推荐
                        newsContentListParamsEditRecommend = new NewsContentListParams();
                        newsContentListParamsEditRecommend.setJsonPath(channelBean.getJsonPath());
                        newsContentListParamsEditRecommend.setRequestJson(true);
                        // Remembered so that later pages of an open-recommend channel can page
                        // through this channel in getNewsListRequestObservable. It stays null
                        // until a first page has gone through here.
                        editRecommendChannelData = channelBean;
                    }
                    if ("syzt".equals(channelBean.getAlias())) {
                        newsContentListParamsSy = new NewsContentListParams();
                        newsContentListParamsSy.setJsonPath(channelBean.getJsonPath());
                        newsContentListParamsSy.setRequestJson(true);

                    }
                }

                // zip waits for all seven feeds. If any one fails, the onErrorResumeNext below
                // returns an empty result for the whole call.
                return Observable.zip(
                        getNewsListNetObservable(newsContentListParams).map(new Function<ResponseBody, NewsContentResult>() {
                            @Override
                            public NewsContentResult apply(ResponseBody responseBody) throws Exception {

                                return NewsResultParser.parseNewsContent(responseBody);

                            }

                        }),
                        getNewsListNetObservable(newsContentListParamsXjp).map(new Function<ResponseBody, NewsContentResult>() {
                            @Override
                            public NewsContentResult apply(ResponseBody responseBody) throws Exception {

                                return NewsResultParser.parseNewsContent(responseBody);

                            }

                        }),
                        getNewsListNetObservable(newsContentListParamsSjsz).map(new Function<ResponseBody, NewsContentResult>() {
                            @Override
                            public NewsContentResult apply(ResponseBody responseBody) throws Exception {

                                return NewsResultParser.parseNewsContent(responseBody);

                            }

                        }),
                        getNewsListNetObservable(newsContentListParamsHd).map(new Function<ResponseBody, NewsContentResult>() {
                            @Override
                            public NewsContentResult apply(ResponseBody responseBody) throws Exception {

                                return NewsResultParser.parseNewsContent(responseBody);

                            }

                        }),
                        getNewsListNetObservable(newsContentListParamsHdt).map(new Function<ResponseBody, NewsContentResult>() {
                            @Override
                            public NewsContentResult apply(ResponseBody responseBody) throws Exception {

                                return NewsResultParser.parseNewsContent(responseBody);

                            }

                        }),
                        getNewsListNetObservable(newsContentListParamsEditRecommend).map(new Function<ResponseBody, NewsContentResult>() {
                            @Override
                            public NewsContentResult apply(ResponseBody responseBody) throws Exception {

                                return NewsResultParser.parseNewsContent(responseBody);

                            }

                        }),
                        getNewsListNetObservable(newsContentListParamsSy).map(new Function<ResponseBody, NewsContentResult>() {
                            @Override
                            public NewsContentResult apply(ResponseBody responseBody) throws Exception {

                                return NewsResultParser.parseNewsContent(responseBody);

                            }

                        }),
                        new Function7<NewsContentResult, NewsContentResult, NewsContentResult, NewsContentResult, NewsContentResult, NewsContentResult, NewsContentResult, NewsContentResult>() {
                            @Override
                            public NewsContentResult apply(NewsContentResult newsContentResult, NewsContentResult newsContentResultXjp, NewsContentResult newsContentResultSjsz,
                                                           NewsContentResult newsContentResultHd, NewsContentResult newsContentResultHdt,
                                                           NewsContentResult newsEditRecommend, NewsContentResult newsSyNewsContent) throws Exception {

                                // Each of the four pinned feeds is marked sticky with its own
                                // topNewsType. handMergeStickNews sorts items into groups by these
                                // numbers.
                                List<NewsItemBean> listXjp = newsContentResultXjp.getList();
                                for (NewsItemBean newsItemBean : listXjp) {
                                    newsItemBean.stickyFlag = true;
                                    newsItemBean.topNewsType = 1;
                                }

                                List<NewsItemBean> listSjsz = newsContentResultSjsz.getList();
                                for (NewsItemBean newsItemBean : listSjsz) {
                                    newsItemBean.stickyFlag = true;
                                    newsItemBean.topNewsType = 2;

                                }


                                List<NewsItemBean> listHd = newsContentResultHd.getList();
                                for (NewsItemBean newsItemBean : listHd) {
                                    newsItemBean.stickyFlag = true;
                                    newsItemBean.topNewsType = 3;

                                }

                                List<NewsItemBean> listHdt = newsContentResultHdt.getList();
                                for (NewsItemBean newsItemBean : listHdt) {
                                    newsItemBean.stickyFlag = true;
                                    newsItemBean.topNewsType = 4;

                                }

                                // Items from the syzt feed get homeSpecialFlag instead of being
                                // marked sticky.
                                List<NewsItemBean> listSy = newsSyNewsContent.getList();
                                for (NewsItemBean newsItemBean : listSy) {
                                    newsItemBean.homeSpecialFlag = true;

                                }

                                // The four sticky feeds are joined into the xjp list in order:
                                // xjp, sjsz, hd, hdnews2.
                                newsContentResultXjp.getList().addAll(newsContentResultSjsz.getList());
                                newsContentResultXjp.getList().addAll(newsContentResultHd.getList());
                                newsContentResultXjp.getList().addAll(newsContentResultHdt.getList());

                                // syzt items are inserted at the front first and the sticky block
                                // is inserted in front of them. The final order is sticky feeds,
                                // syzt, then the editRecommend items.
                                newsEditRecommend.getList().addAll(0, newsSyNewsContent.getList());
                                newsEditRecommend.getList().addAll(0, newsContentResultXjp.getList());

                                // The editRecommend result object carries the combined list, so
                                // its other fields (success, total, version) come from that feed.
                                return newsEditRecommend;
                            }
                        }
                );
            }
        }).onErrorResumeNext(new Function<Throwable, ObservableSource<NewsContentResult>>() {
            @Override
            public ObservableSource<NewsContentResult> apply(Throwable throwable) throws Exception {
                // Any failure, including a failed channel-list load, gives an empty result.
                return Observable.just(new NewsContentResult());
            }
        });

    }

    /**
     * Chooses the list source for the current channel and page. The checks run in order, so an
     * "other"-source channel never reaches the recommend branch.
     */
    private Observable<NewsContentResult> getNewsListRequestObservable() {
        // Other-site channels are checked before alias and recommend settings.
        if (TextUtils.equals(mChannelBean.getSourceType(), "other")) {
            return getOtherSiteChannelNewsListRequestObservable();
        } else if ("xinhua_24_1_temp".equals(mChannelBean.getAlias())) {
            return getTwentyFourChannelNewsListRequestObservable();
        } else if (mChannelBean.isOpenRecommend()) {
            // An open-recommend first page shows only the pinned top items. Later pages page
            // through the editRecommend channel.
            if (mPageNum == 1) {
                return getRecommendTuijian3EditTopNews();
            } else {
                // Without a prior first page there is no editRecommend channel, so an empty page
                // is returned.
                if (editRecommendChannelData == null) {
                    return Observable.just(new NewsContentResult());
                }
                NewsContentListParams params = getContentListParamsByChannel(editRecommendChannelData);
                // Later pages use the paged API with 50 items per page, not the channel's JSON
                // file.
                params.setRequestJson(false);
                params.setPageSize(50);
                return getNewsListNetObservable(params).map(NewsResultParser::parseNewsContent);
            }

        } else {

            return getChannelNewsListRequestObservable();
        }
    }

    /**
     * Turns one ad into a news item with site id "nthh". The cover type picks the content type: 1
     * gives 9001, 2 gives 9002, and anything else gives 9003.
     */
    private NewsItemBean adToNewsItem(AdItem ad) {
        NewsItemBean newsItemBean = new NewsItemBean();
        newsItemBean.setSiteId("nthh");
        // extraInfo is read without a null check, so every ad handed in must carry it.
        newsItemBean.setContentType(ad.extraInfo.coverType == 1 ? 9001 :
                ad.extraInfo.coverType == 2 ? 9002 : 9003);
        newsItemBean.setId(ad.requestId);
        newsItemBean.cover = ad.getAdImage1();
        // Reads images at indexes 1 and 2 whenever imageCount is above 1, so such an ad's image
        // list must hold at least three entries.
        if (ad.extraInfo.imageCount > 1) {
            newsItemBean.cover2 = ad.adImageList.get(1);
            newsItemBean.cover3 = ad.adImageList.get(2);
        }
        newsItemBean.linkUrl = ad.linkUrl;
        newsItemBean.name = ad.name;
        newsItemBean.advTip = ad.adTip;
        newsItemBean.requestId = ad.requestId;
        newsItemBean.showRequestId = ad.showRequestId;
        newsItemBean.setMediaName(ad.sponsorName);


        return newsItemBean;
    }

    /**
     * Interaction-card source for requestMerge. A failure becomes an empty response whose data
     * handleListInteractResult skips.
     */
    private Observable<BaseResponse3<List<InteractInfoBean>>> listInteractInfo() {
        return HttpManager.getInstance().createService(AdApi.class)
                .listInteractInfo()
                .onErrorResumeNext(Observable.just(new BaseResponse3<>()));
    }

    /**
     * Quiz source whose result handleInvestigate turns into a card. Errors become an empty
     * response with null data.
     */
    private Observable<BaseResponse3<InvestigateList>> getInvestigate() {
        return HttpManager.getInstance().createService(AdApi.class)
                .getNewQuizList()
                .onErrorResumeNext(Observable.just(new BaseResponse3<>()));
    }

    /**
     * Topic-list source for handleListTopicNews. Errors become an empty response.
     */
    private Observable<BaseResponse3<List<ListTopicItem>>> getListTopic() {
        return HttpManager.getInstance().createService(AdApi.class)
                .listTopic()
                .onErrorResumeNext(Observable.just(new BaseResponse3<>()));
    }

    /**
     * Countdown topic source used by requestMerge. handleTopicNews skips the empty response that a
     * failure produces.
     */
    private Observable<BaseResponse3<List<CountDownRes>>> getTopicList() {
        return HttpManager.getInstance().createService(AdApi.class)
                .getTopicList()
                .onErrorResumeNext(Observable.just(new BaseResponse3<>()));
    }

    /**
     * Countdown list request that returns an empty response on error, like the other ad helpers.
     */
    private Observable<BaseResponse3<List<CountDownRes>>> getCountDownListRequestObservable() {
        return HttpManager.getInstance().createService(AdApi.class)
                .getCountDownList()
                .onErrorResumeNext(Observable.just(new BaseResponse3<>()));
    }

    /**
     * Activity list request. Errors give an empty response.
     */
    private Observable<BaseResponse3<ActivityNewsRes>> getAppActivityList() {
        return HttpManager.getInstance().createService(AdApi.class)
                .getActivityList()
                .onErrorResumeNext(Observable.just(new BaseResponse3<>()));
    }

    /**
     * App banner request. Errors give an empty response.
     */
    private Observable<BaseResponse3<List<AppBannerRes>>> getAppBanner() {
        return HttpManager.getInstance().createService(AdApi.class)
                .getAppBanner()
                .onErrorResumeNext(Observable.just(new BaseResponse3<>()));
    }

    /**
     * Single countdown request. Errors give an empty response.
     */
    private Observable<BaseResponse3<CountDownRes>> getCountDownRequestObservable() {
        return HttpManager.getInstance().createService(AdApi.class)
                .getCountDown()
                .onErrorResumeNext(Observable.just(new BaseResponse3<>()));
    }

    /**
     * Stream ad for the "CountdownBanner" position. Errors give an empty response.
     */
    private Observable<BaseResponse3<List<AdListRes>>> getAdCountDownListRequestObservable() {
        return HttpManager.getInstance().createService(AdApi.class)
                .getStreamAdByPosition("CountdownBanner")
                .onErrorResumeNext(Observable.just(new BaseResponse3<>()));
    }

    /**
     * Sticky news for the home channel (index 0) when AppConfig.IS_TEST_MODE is on; every other
     * case gets an empty result. First pages pick the GuiYang feed or the general feed with cache
     * and version checks, then sort and cache successful general results.
     */
    private Observable<NewsContentResult> getStickyNewsListObservable() {

        // Both conditions must hold. Later pages of the home channel also get an empty result.
        if (AppConfig.IS_TEST_MODE && mChannelBean.getIndex() == 0) {
            // Only a first page can show sticky news.
            if (mPageNum != 1) {
                return Observable.just(new NewsContentResult());
            } else {

                return Observable.just(1).flatMap(integer -> {
                    // The GuiYang feed skips the cache checks, and the map step below returns it
                    // unchanged.
                    if (FeatureSwitch.isGuiYang()) {
                        return getStickyNewsListGuiYangNetObservable();
                    } else {
                        NewsContentResult newsContentResult = localDataManager.getStickyNewsCache();

                        if (newsContentResult != null) {
                            long currentTimeMillis = System.currentTimeMillis();
                            long saveTime = newsContentResult.getSaveTime();

                            // A cache older than 5 minutes (300000 ms) is refetched. A younger one
                            // is checked against the version file.
                            if (currentTimeMillis - saveTime > 5 * 60 * 1000) {

                                return getStickyNewsListNetObservable();
                            } else {
                                return getStickyNewsListVersionObservable().flatMap(version -> {
                                    // The cache is reused only when its version equals the
                                    // published version and is not 0. Example: cache 7 and file 7
                                    // reuse it, cache 7 and file 8 refetch.
                                    if (newsContentResult.getVersion() != version || newsContentResult.getVersion() == 0) {
                                        return getStickyNewsListNetObservable();
                                    } else {
                                        return Observable.just(newsContentResult);
                                    }
                                });

                            }
                        } else {

                            return getStickyNewsListNetObservable();
                        }

                    }
                }).map((newsContentResult) -> {
                    // GuiYang results skip stamping, sorting and caching.
                    if (FeatureSwitch.isGuiYang()) {
                        return newsContentResult;
                    }
                    // Only successful general results are stamped, sorted and saved. A cached
                    // result that is reused also passes through here.
                    if (newsContentResult._success) {

                        newsContentResult.setSaveTime(System.currentTimeMillis());

                        if (newsContentResult.getList() != null && !newsContentResult.getList().isEmpty()) {
                            List<NewsItemBean> data = new ArrayList<>();
                            List<NewsItemBean> data1 = new ArrayList<>();
                            // Every item is given sign type 1, and null items are dropped. Items
                            // with a sort value are sorted, and items without one follow in the
                            // order they came.
                            for (NewsItemBean newsItemBean : newsContentResult.getList()) {
                                if (newsItemBean != null) {
                                    newsItemBean.setSignType(1);
                                    if (newsItemBean.sort == null) {
                                        data1.add(newsItemBean);
                                    } else {
                                        data.add(newsItemBean);
                                    }
                                }
                            }

                            // Sorts ascending by sort value. Example: sort values 3, null, 1 end
                            // as 1, 3, then the item without a sort.
                            Collections.sort(data, (newsItemBean, t1) -> newsItemBean.getSort() - t1.getSort());

                            // Items with no sort value go after all sorted ones.
                            data.addAll(data1);

                            newsContentResult.setList(data);
                        }


                        // The whole result, with the new save time, replaces the sticky cache.
                        localDataManager.saveStickyNewsCache(newsContentResult);

                    }

                    return newsContentResult;
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends NewsContentResult>>() {
                    @Override
                    public ObservableSource<? extends NewsContentResult> apply(Throwable throwable) throws Exception {

                        // On error the cached sticky list is used whatever its age, or an empty
                        // result when there is none.
                        NewsContentResult newsContentResult = localDataManager.getStickyNewsCache();
                        return Observable.just(newsContentResult == null ? new NewsContentResult() : newsContentResult);
                    }
                });

            }
        } else {
            // Non-home channels and builds without test mode never load sticky news.
            return Observable.just(new NewsContentResult());
        }


    }

    /**
     * Reads the GuiYang pinned-stories file and keeps entries whose state is 1 and whose
     * start-to-end window contains the current time, with both ends included.
     */
    private Observable<NewsContentResult> getStickyNewsListGuiYangNetObservable() {
        return HttpManager.getInstance().createService(NewsApi.class).getGuiYangStickyNews("https://static.example/json/guiyang/top.json")
                .map(new Function<NewsGuiYangStickyContentResult, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(NewsGuiYangStickyContentResult guiYangStickyContentResult) throws Exception {
                        NewsContentResult newsContentResult = new NewsContentResult();
                        // Any non-null response counts as success, even when no entry passes the
                        // filters.
                        if (guiYangStickyContentResult != null) {
                            newsContentResult._success = true;
                            List<StickNewsGuiYangBean> stickNewsGuiYangBeanList = guiYangStickyContentResult.getList();
                            if (stickNewsGuiYangBeanList != null) {
                                List<NewsItemBean> newsItemBeans = new ArrayList<>();
                                for (StickNewsGuiYangBean newsGuiYangBean : stickNewsGuiYangBeanList) {
                                    // Entries with a state other than 1 are skipped.
                                    if (newsGuiYangBean.getState() == 1) {

                                        long startTime = DateFormatter.parseTime(newsGuiYangBean.getStartTime());
                                        long endTime = DateFormatter.parseTime(newsGuiYangBean.getEndTime());
                                        long currentTimeMillis = DateFormatter.currentTimeMillis();
                                        // Times are parsed by DateFormatter and compared with its
                                        // current time, so the check follows DateFormatter's clock
                                        // and time zone.
                                        if (startTime <= currentTimeMillis && currentTimeMillis <= endTime) {

                                            // Story type 1 builds an article item from the entry's
                                            // own fields and sets top to 1. Any other type parses
                                            // the entry's contentInfo map as a news item, and
                                            // entries without one are skipped.
                                            if (newsGuiYangBean.getStoryType() == 1) {

                                                NewsItemBean newsItemBean = new NewsItemBean(newsGuiYangBean.getId(), 1005);
                                                NewsArticleBean newsArticleBean = new NewsArticleBean();
                                                newsArticleBean.setUrl(newsGuiYangBean.getContentUrl());
                                                newsArticleBean.setTitle(newsGuiYangBean.getTitle());
                                                newsArticleBean.setCreatetime(newsGuiYangBean.getCreateTime());
                                                newsArticleBean.setPublishTime(newsGuiYangBean.getCreateTime());

                                                newsItemBean.setArticleBean(newsArticleBean);
                                                newsItemBean.setSort(newsGuiYangBean.getSort());
                                                newsItemBean.setIsTop(1);

                                                newsItemBeans.add(newsItemBean);
                                            } else {
                                                // Entries whose contentInfo is null are skipped. A
                                                // map is converted to JSONObject and parsed with
                                                // NewsResultParser.parseNewsItem, and a null result
                                                // is dropped.
                                                Map<String, Object> contentInfo = newsGuiYangBean.getContentInfo();
                                                if (contentInfo == null) {
                                                    continue;
                                                }
                                                JSONObject jsonObject = new JSONObject(contentInfo);
                                                NewsItemBean newsItemBean = NewsResultParser.parseNewsItem(jsonObject);
                                                if (newsItemBean != null) {

                                                    // The sort value is copied, but the map step in
                                                    // getStickyNewsListObservable returns GuiYang
                                                    // results without sorting them.
                                                    newsItemBean.setSort(newsGuiYangBean.getSort());
                                                    newsItemBeans.add(newsItemBean);
                                                }
                                            }


                                        }

                                    }
                                }

                                newsContentResult.setList(newsItemBeans);
                                newsContentResult.setTotal(newsItemBeans.size());

                            }
                        }

                        return newsContentResult;
                    }
                });


    }

    /**
     * Downloads and parses the general sticky list from its fixed JSON file. Caching is done by
     * the caller's map step.
     */
    private Observable<NewsContentResult> getStickyNewsListNetObservable() {

        return HttpManager.getInstance().createService(NewsApi.class).getStickyNewsList("https://news.example/json/linkage/stickyTask.linkageContentjson")
                .map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody responseBody) throws Exception {

                        return NewsResultParser.parseNewsContent(responseBody);
                    }

                });

    }

    /**
     * Downloads the sticky version file and reads only its version, using the same content parser
     * as the list.
     */
    private Observable<Long> getStickyNewsListVersionObservable() {
        return HttpManager.getInstance().createService(NewsApi.class).getStickyNewsVersion("https://news.example/json/linkage/stickyVersion.stickyVersionJson")
                .map(new Function<ResponseBody, Long>() {
                    @Override
                    public Long apply(ResponseBody responseBody) throws Exception {

                        NewsContentResult newsContentResult = NewsResultParser.parseNewsContent(responseBody);
                        return newsContentResult.getVersion();
                    }

                });

    }

    /**
     * Style-card results for the current channel, served from cache while fresh and matching the
     * getS version. Otherwise fetched from the JSON path or the API, stamped and cached.
     * Other-site channels get none.
     */
    private Observable<NewsContentResult> getStyleCardRequestObservable() {
        // Other-site channels have no style cards here.
        if (TextUtils.equals(mChannelBean.getSourceType(), "other")) {
            return Observable.just(new NewsContentResult());
        }
        NewsStyleCardParams newsStyleCardParams = new NewsStyleCardParams();
        newsStyleCardParams.setStyleCardJsonPath(mChannelBean.getStyleCardJsonPath());
        newsStyleCardParams.setChannelId(mChannelBean.getId());

        // The version requested for style cards comes from the shared version data's getS value.
        newsStyleCardParams.setVersion(mNewsVersionData.getS());


        return Observable.just(newsStyleCardParams)
                .flatMap(requestParams -> {
                    NewsContentResult newsContentResult = localDataManager.getStyleCardCache(requestParams);
                    if (newsContentResult != null) {

                        // The same 5-minute and version rules as the list cache: a cache entry is
                        // used only when it is younger than 5 minutes and its version equals the
                        // requested non-zero version.
                        if (System.currentTimeMillis() - newsContentResult.getSaveTime() > 5 * 60 * 1000) {
                            newsContentResult = null;
                        } else if (requestParams.getVersion() != newsContentResult.getVersion() || requestParams.getVersion() == 0) {
                            newsContentResult = null;
                        }
                    }

                    Observable<NewsContentResult> observable;

                    if (newsContentResult == null) {
                        String styleCardJsonPath = requestParams.getStyleCardJsonPath();
                        // Without a JSON path the API is used, with or without a site code. This
                        // method never sets the site code on the params.
                        if (TextUtils.isEmpty(styleCardJsonPath)) {
                            if (TextUtils.isEmpty(requestParams.getSiteCode())) {
                                observable = HttpManager.getInstance().createService(NewsApi.class).getStyleCardList(requestParams.getMap())
                                        .map(new Function<ResponseBody, NewsContentResult>() {
                                            @Override
                                            public NewsContentResult apply(ResponseBody responseBody) throws Exception {

                                                NewsContentResult newsContentResult = NewsResultParser.parseNewsContent(responseBody);

                                                if (newsContentResult.isSuccess()) {

                                                    newsContentResult.setSaveTime(System.currentTimeMillis());
                                                    // A response without a version takes the requested
                                                    // version. If that is also 0, the next cache check
                                                    // still rejects the entry.
                                                    if (newsContentResult.getVersion() == 0) {
                                                        newsContentResult.setVersion(newsStyleCardParams.getVersion());
                                                    }
                                                    localDataManager.saveStyleCardCache(newsStyleCardParams, newsContentResult);
                                                }
                                                return newsContentResult;
                                            }

                                        });
                            } else {
                                observable = HttpManager.getInstance().createService(NewsApi.class).getStyleCardListBySiteCode(requestParams.getMap())
                                        .map(new Function<ResponseBody, NewsContentResult>() {
                                            @Override
                                            public NewsContentResult apply(ResponseBody responseBody) throws Exception {

                                                NewsContentResult newsContentResult = NewsResultParser.parseNewsContent(responseBody);

                                                if (newsContentResult.isSuccess()) {

                                                    newsContentResult.setSaveTime(System.currentTimeMillis());
                                                    if (newsContentResult.getVersion() == 0) {
                                                        newsContentResult.setVersion(newsStyleCardParams.getVersion());
                                                    }
                                                    localDataManager.saveStyleCardCache(newsStyleCardParams, newsContentResult);
                                                }
                                                return newsContentResult;
                                            }

                                        });
                            }

                        } else {
                            // With a JSON path the static file is used, and the success handling
                            // is the same as in the API branches.
                            observable = HttpManager.getInstance().createService(NewsApi.class)
                                    .getStyleCardByJson(styleCardJsonPath)
                                    .map(new Function<ResponseBody, NewsContentResult>() {
                                        @Override
                                        public NewsContentResult apply(ResponseBody responseBody) throws Exception {

                                            NewsContentResult newsContentResult = NewsResultParser.parseNewsContent(responseBody);

                                            if (newsContentResult.isSuccess()) {

                                                newsContentResult.setSaveTime(System.currentTimeMillis());
                                                if (newsContentResult.getVersion() == 0) {
                                                    newsContentResult.setVersion(newsStyleCardParams.getVersion());
                                                }
                                                localDataManager.saveStyleCardCache(newsStyleCardParams, newsContentResult);
                                            }
                                            return newsContentResult;
                                        }

                                    });
                        }

                    } else {
                        observable = Observable.just(newsContentResult);
                    }


                    return observable;
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends NewsContentResult>>() {
                    @Override
                    public ObservableSource<? extends NewsContentResult> apply(Throwable throwable) throws Exception {
                        // On error the cached style cards are used whatever their age, or an empty
                        // result when there are none.
                        NewsContentResult newsContentResult = localDataManager.getStyleCardCache(newsStyleCardParams);
                        return Observable.just(newsContentResult == null ? new NewsContentResult() : newsContentResult);
                    }
                });


    }

    /**
     * Carousel results, cached for up to 15 minutes and checked against the getC version. Virtual
     * channels get none.
     */
    private Observable<NewsContentResult> getBannerRequestObservable() {
        // Virtual channels never show a banner.
        if (mChannelBean.isVirtual()) {
            return Observable.just(new NewsContentResult());
        }
        CarouseListParams carouseListParams = new CarouseListParams();
        // Other-site channels are looked up by their other-channel and other-site codes. All other
        // channels use their carousel JSON path and id.
        if (TextUtils.equals(mChannelBean.getSourceType(), "other")) {
            carouseListParams.setChannelCode(mChannelBean.getOtherChannel());
            carouseListParams.setSiteCode(mChannelBean.getOtherSite());
        } else {
            carouseListParams.setCarouselJsonPath(mChannelBean.getCarouselJsonPath());
            carouseListParams.setChannelId(mChannelBean.getId());
        }
        // The requested banner version is the getC value of the current version data.
        carouseListParams.setVersion(mNewsVersionData.getC());
        return Observable.just(carouseListParams)
                .flatMap(requestParams -> {
                    NewsContentResult newsContentResult = localDataManager.getBannerCache(requestParams);
                    if (newsContentResult != null) {
                        // 15 * 60 * 1000 is 900000 ms, so banners stay cached three times longer
                        // than lists and style cards. A version mismatch or a version of 0 still
                        // forces a fetch.
                        if (System.currentTimeMillis() - newsContentResult.getSaveTime() > 15 * 60 * 1000) {
                            newsContentResult = null;
                        } else if (requestParams.getVersion() != newsContentResult.getVersion() || requestParams.getVersion() == 0) {
                            newsContentResult = null;
                        }
                    }
                    Observable<NewsContentResult> observable;

                    if (newsContentResult == null) {
                        String carouselJsonPath = requestParams.getCarouselJsonPath();
                        // Without a JSON path, a site code picks the site-code API. Only
                        // other-site channels set one.
                        if (TextUtils.isEmpty(carouselJsonPath)) {
                            if (TextUtils.isEmpty(requestParams.getSiteCode())) {

                                observable = HttpManager.getInstance().createService(NewsApi.class)
                                        .getCarouselList(requestParams.getMap())
                                        .map(responseBody -> {
                                            NewsContentResult result = NewsResultParser.parseNewsContent(responseBody);
                                            if (result.isSuccess()) {
                                                result.setSaveTime(System.currentTimeMillis());
                                                if (result.getVersion() == 0) {
                                                    result.setVersion(carouseListParams.getVersion());
                                                }
                                                localDataManager.saveBannerCache(carouseListParams, result);
                                            }

                                            return result;
                                        });
                            } else {

                                observable = HttpManager.getInstance().createService(NewsApi.class)
                                        .getCarouselListBySiteCode(requestParams.getMap())
                                        .map(responseBody -> {
                                            NewsContentResult result = NewsResultParser.parseNewsContent(responseBody);
                                            if (result.isSuccess()) {
                                                result.setSaveTime(System.currentTimeMillis());
                                                if (result.getVersion() == 0) {
                                                    result.setVersion(carouseListParams.getVersion());
                                                }
                                                localDataManager.saveBannerCache(carouseListParams, result);
                                            }
                                            return result;
                                        });
                            }
                        } else {

                            // A carousel JSON path takes priority over both APIs.
                            observable = HttpManager.getInstance().createService(NewsApi.class)
                                    .getCarouselByJson(carouselJsonPath)
                                    .map(responseBody -> {
                                        NewsContentResult result = NewsResultParser.parseNewsContent(responseBody);
                                        if (result.isSuccess()) {
                                            result.setSaveTime(System.currentTimeMillis());
                                            if (result.getVersion() == 0) {
                                                result.setVersion(carouseListParams.getVersion());
                                            }
                                            localDataManager.saveBannerCache(carouseListParams, result);
                                        }
                                        return result;
                                    });
                        }

                    } else {
                        observable = Observable.just(newsContentResult);
                    }


                    return observable;
                }).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends NewsContentResult>>() {
                    @Override
                    public ObservableSource<? extends NewsContentResult> apply(Throwable throwable) throws Exception {
                        // On error the cached banner is used whatever its age, or an empty result
                        // when there is none.
                        NewsContentResult newsContentResult = localDataManager.getBannerCache(carouseListParams);
                        return Observable.just(newsContentResult == null ? new NewsContentResult() : newsContentResult);
                    }
                });


    }

    /**
     * Downloads one channel JSON file and parses it, with no cache and no error fallback.
     */
    private Observable<NewsContentResult> getNewsContentResultByChannelJson(String channelJson) {

        return HttpManager.getInstance().createService(NewsApi.class).getNewsListByJson(channelJson).map(NewsResultParser::parseNewsContent);
    }

    /**
     * Uses the inherited request path. handleSuccessReply sends the reply to handleNewsListResult.
     */
    @Override
    public void requestNewsBySiteCode(GetNewsBySiteCodeParams params) {
        request(params, GetNewsBySiteCodeLogic.class);
    }


    /**
     * The editRecommend sub-channel found while building a first page of an open-recommend
     * channel. It is reused by later pages and stays null until such a first page runs.
     */
    private ChannelBean editRecommendChannelData;


    /**
     * Maps item id to style-card result from the latest style-card response that had a list.
     * insertStyleCardNews fills and reads it to resolve type-20 placeholders.
     */
    private final HashMap<String, NewsItemBean> styleCardMap = new HashMap<>();



}
