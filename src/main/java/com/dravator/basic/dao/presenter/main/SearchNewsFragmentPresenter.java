/*
 * Drives the news search fragment in two ways. Single searches go through BasePresenter.request
 * with a logic class and come back through handleSuccessReply. mergeRequest instead runs three
 * network calls directly with RxJava and zips them into one combined list. Each of the three calls
 * swallows its own errors and emits an empty result instead, so the zip still produces a list when
 * one source fails. The merged list is handed to the view on the main thread through
 * handMergeRequest.
 */
package com.dravator.basic.dao.presenter.main;

import android.content.Context;
import android.os.Parcelable;
import android.text.TextUtils;

import app.api.AppApi;
import app.channel.NewsResultParser;
import app.network.HttpManager;

import com.blankj.utilcode.util.CollectionUtils;
import com.dravator.basic.common.base.BaseResponse;
import com.dravator.basic.dao.logic.news.ClassifySearchNewsLogic;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsLogic;
import com.dravator.basic.dao.logic.news.GetChannelAllContentsV2Logic;
import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.search.SearchServiceItem;
import com.dravator.basic.dao.model.response.search.SearchServiceList;
import com.dravator.basic.dao.model.response.search.SearchUserList;
import com.dravator.basic.dao.presenter.BasePresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import io.reactivex.schedulers.Schedulers;

import api.SearchKeywordApi;

import java.util.ArrayList;
import java.util.List;

public class SearchNewsFragmentPresenter extends BasePresenter<SearchNewsFragmentWrapper.View> implements SearchNewsFragmentWrapper.Presenter {

    public SearchNewsFragmentPresenter(Context context, SearchNewsFragmentWrapper.View view) {
        super(context, view);
    }

    @Override
    public void requestChannelAllContents(GetChannelAllContentsParams params) {
        // A null or empty channel id selects the V2 logic, and any other id uses the per-channel
        // logic. Both replies are handled the same way below.
        if (TextUtils.isEmpty(params.getChannelId())) {
            request(params, GetChannelAllContentsV2Logic.class);
        } else {
            request(params, GetChannelAllContentsLogic.class);
        }
    }

    @Override
    public void handleError(boolean toastError, String tag, int errorCode, String errorMsg) {
        mView.handleError(toastError, tag, errorCode, errorMsg);
    }

    @Override
    public <T extends BaseResponse, P extends Parcelable> void handleSuccessReply(String tag, T result, P params) {
        // Tags are compared ignoring case. Channel contents from either logic and classified
        // search results all go to the same view handler, so the view cannot distinguish them.
        if (GetChannelAllContentsLogic.class.getName().equalsIgnoreCase(tag) || GetChannelAllContentsV2Logic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleChannelAllContentsResult((NewsContentResult) result);
        } else if (ClassifySearchNewsLogic.class.getName().equalsIgnoreCase(tag)) {
            mView.handleChannelAllContentsResult((NewsContentResult) result);
        }
    }

    @Override
    public void requestNewsListByType(ClassifySearchNewsParam params) {
        request(params, ClassifySearchNewsLogic.class);
    }

    // Combines news, service and user search results, each group preceded by a header item
    @Override
    public void mergeRequest(GetChannelAllContentsParams params) {
        // Sets the page size on the caller's params object itself, so the change persists after
        // this call. The keyword request then reads these same params.
        params.pageSize = 3;
        // Holds the merged rows. Each group is inserted at index 0, so the groups are added in
        // reverse of their final order.
        List<NewsItemBean> resContents = new ArrayList<>();
        Observable
                .zip(requestKeyword(params), searchService(params), searchUser(params), (result, listServiceList, searchUserList) -> {
                    // The keyword fallback can yield a result with no list; this keeps getList()
                    // non-null for the code below.
                    if (result.getList() == null) {
                        result.setList(new ArrayList<>());
                    }
                    // Users are added first, so they end up last. The lead item's comment count
                    // holds the group size capped at 3, while every returned user is added as a
                    // row. For example, 4 users give a lead item with count 3 followed by 4 rows.
                    if (searchUserList != null && CollectionUtils.isNotEmpty(searchUserList.list)) {
                        NewsItemBean bean = new NewsItemBean();
                        bean.setSiteId("nthh");
                        bean.setContentType(11002);
                        bean.searchKey = params.keyword;
                        bean.setCommentCount(Math.min(searchUserList.list.size(), 3));
                        List<NewsItemBean> newsItemBeans = new ArrayList<>();
                        for (SearchUserList.SearchUserItem searchUserItem : searchUserList.list) {
                            NewsItemBean userItem = new NewsItemBean();
                            userItem.setSiteId("nthh");
                            userItem.setContentType(11005);
                            userItem.name=searchUserItem.nickName;
                            userItem.cover=searchUserItem.avatar;
                            userItem.setContentId(searchUserItem.m2oId);
                            userItem.fansNum=searchUserItem.fansNum;
                            userItem.followingNum=searchUserItem.followingNum;
                            userItem.searchKey = params.keyword;
                            newsItemBeans.add(userItem);
                        }
                        // Calling addAll at 0 and then add at 0 places the lead item directly
                        // before its rows, ahead of anything already in the list.
                        resContents.addAll(0, newsItemBeans);
                        resContents.add(0, bean);
                    }
                    // Services are pushed in front of the user group, using the same lead-item
                    // rule and the same cap at 3.
                    if (listServiceList != null && CollectionUtils.isNotEmpty(listServiceList.getList())) {
                        NewsItemBean bean = new NewsItemBean();
                        bean.setSiteId("nthh");
                        bean.setContentType(11001);
                        bean.searchKey = params.keyword;
                        bean.setCommentCount(Math.min(listServiceList.getList().size(), 3));
                        List<NewsItemBean> newsItemBeans = new ArrayList<>();
                        for (SearchServiceItem searchServiceItem : listServiceList.getList()) {
                            NewsItemBean serviceItem = new NewsItemBean();
                            serviceItem.setSiteId("nthh");
                            serviceItem.setContentType(11004);
                            serviceItem.cover = searchServiceItem.getIcon();
                            serviceItem.linkUrl = searchServiceItem.getUrl();
                            serviceItem.name = searchServiceItem.getName();
                            serviceItem.searchKey = params.keyword;
                            serviceItem.setTxt(searchServiceItem.getRemark());
                            serviceItem.clicks = searchServiceItem.getClicks();
                            newsItemBeans.add(serviceItem);
                        }
                        resContents.addAll(0, newsItemBeans);
                        resContents.add(0, bean);
                    }
                    if (CollectionUtils.isNotEmpty(result.getList())) {
                        for (NewsItemBean newsItemBean : result.getList()) {
                            // Items whose tally equals this marker get originalOrNot set to 1 on
                            // their article bean. Items without an article bean are left as they
                            // are.
                            if ("原创".equals(newsItemBean.getTally())) {
                                if (newsItemBean.getArticleBean() != null) {
                                    newsItemBean.getArticleBean().setOriginalOrNot(1);
                                }
                            }
                        }
                        // Only the first 3 news items are kept. Traced example: 5 news, 2 services
                        // and 4 users yield a news lead item (count 3), 3 news, a service lead
                        // item (count 2), 2 services, a user lead item (count 3) and 4 users.
                        resContents.addAll(0, result.getList().size() > 3 ? result.getList().subList(0, 3) : result.getList());
                        NewsItemBean bean = new NewsItemBean();
                        bean.setSiteId("nthh");
                        bean.setContentType(11000);
                        bean.searchKey = params.keyword;
                        bean.setCommentCount(Math.min(result.getList().size(), 3));
                        resContents.add(0, bean);
                    }
                    // The keyword result object is reused as the carrier, with its list replaced
                    // by the merged rows. When all three groups are empty, the view gets an empty
                    // list.
                    result.setList(resContents);
                    return result;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onNext(NewsContentResult channelAllContentsResult) {
                           // Runs on the main thread because of observeOn, so the view can be
                           // updated directly.
                           mView.handMergeRequest(channelAllContentsResult);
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

    private Observable<NewsContentResult> requestKeyword(GetChannelAllContentsParams params) {
        // Builds the search call from the params' non-null map and parses the reply with
        // NewsResultParser. On any error it emits an empty NewsContentResult, so the zip is not
        // cut short.
        return HttpManager.getInstance().createService(SearchKeywordApi.class)
                .searchChannelContents(params.getMapNotNull())
                .map(NewsResultParser::parse)
                .onErrorReturn(throwable -> new NewsContentResult());
    }


    private Observable<SearchServiceList> searchService(GetChannelAllContentsParams params) {
        // Maps the response wrapper to its data field. If data is null, RxJava 2 fails the map,
        // and that failure, like a network error, is replaced by a list with no items.
        return HttpManager.getInstance().createService(AppApi.class).searchServer(params.getKeyword(), 1, 3)
                .map(appApiResponseResp -> appApiResponseResp.data)
                .onErrorResumeNext(throwable -> {
                    ArrayList<SearchServiceItem> searchServiceItems = new ArrayList<>();
                    return Observable.just(new SearchServiceList(searchServiceItems));
                });


    }

    private Observable<SearchUserList> searchUser(GetChannelAllContentsParams params) {
        // Follows the same pattern as searchService, but the fallback is a bare SearchUserList.
        // mergeRequest therefore checks both the object and its list before using them.
        return HttpManager.getInstance().createService(AppApi.class).searchUser(params.getKeyword(), 1, 3)
                .map(appApiResponseResp -> appApiResponseResp.data)
                .onErrorResumeNext(throwable -> {
                    return Observable.just(new SearchUserList());
                });
    }
}
