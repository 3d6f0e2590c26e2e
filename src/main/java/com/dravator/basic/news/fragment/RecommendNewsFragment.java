/*
 * Shows the recommend channel's news list in a pull-to-refresh layout, and handles ads, dislike
 * feedback and refresh events for it. onBindViewBefore puts this fragment's own layout in place of
 * the base content view. setRefreshListWidget and initWidget then read that binding, so it must be
 * inflated first. getData asks the presenter for one page of the current channel, and
 * handleNewsList either replaces or extends the adapter's list. A dislike goes to the server, and
 * on success the item is removed from the channel's local cache on an IO thread and then from the
 * adapter on the main thread. The subscriptions are held in a CompositeDisposable that is cleared
 * when the view is destroyed.
 */
package com.dravator.basic.news.fragment;

import storage.LocalDataManager;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import app.channel.AdvertManager;
import app.network.HttpManager;
import app.news.adapter.MultiTypeBaseAdapter;
import app.news.adapter.NewsListAdapter;
import app.util2.ToastUtils2;

import api.NewsService;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.widget.recommend.RecommendSmartRefreshLayout;
import com.dravator.basic.dao.model.events.RefreshEvent;
import com.dravator.basic.dao.model.events.TwoLevelRefreshEvent;
import com.dravator.basic.dao.model.params.news.RecommendNewsDislikeParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.common.ObjResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.FragmentRecommendNewsListBinding;
import com.dravator.basic.news.widget.NewsDislikePopup;

import io.reactivex.Observer;

import java.util.Iterator;
import java.util.List;

import io.reactivex.functions.Function;

import news.fragment.FirstNewsFragment;
import news.fragment.PopNewsDialog;

import app.user.UserManager;

@Route(path = "/news/fragment/RecommendNewsFragment")
public class RecommendNewsFragment extends FirstNewsFragment {


    /**
     * Same object as refreshLayout, cast in setRefreshListWidget. The cast throws
     * ClassCastException if the layout is not a RecommendSmartRefreshLayout.
     */
    public RecommendSmartRefreshLayout recommendLayout;

    /**
     * Null until onBindViewBefore inflates it. Every view method below reads it.
     */
    public FragmentRecommendNewsListBinding binding;

    /**
     * Collects each dislike request's Disposable in onSubscribe so that onDestroyView can drop
     * pending requests. clear() disposes them but leaves the container usable if the view is
     * created again.
     */
    private final io.reactivex.disposables.CompositeDisposable dislikeDisposables = new io.reactivex.disposables.CompositeDisposable();

    /**
     * Always true for this fragment.
     */
    public boolean isRecommendChannel() {
        return true;
    }

    @Override
    public void showPopDialog() {
        // Nothing is shown without a current channel, an ad for its id, a rootView, or while
        // popNewsDialog already holds a dialog.
        ChannelBean channelBean = getCurrentChannel();
        if (channelBean != null) {
            PopDataBean popDataBean = AdvertManager.getInstance().getPopupAd(channelBean.getId());
            if (popDataBean != null && rootView != null && popNewsDialog == null) {
                PopNewsDialog.newInstance(popDataBean).show(getChildFragmentManager(), PopNewsDialog.class.getSimpleName());
            }
        }
    }

    @Override
    public void showPendingPopData() {
        // Reads the float ad for the current channel, unlike showPopDialog, which reads the popup
        // ad.
        ChannelBean channelBean = getCurrentChannel();
        if (channelBean != null) {
            PopDataBean floatAd = AdvertManager.getInstance().getFloatAd(channelBean.getId());
            // The ad stays in pendingPopData while rootView is still null and is cleared once it has
            // been shown.
            pendingPopData = floatAd;
            if (pendingPopData != null && rootView != null) {
                showPopBean(pendingPopData);
                //广告已展示，重置
                pendingPopData = null;
            }
        }
    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        super.handleNewsListResult(result);
        // Posted after the base handling so that subscribers on the default EventBus can end their
        // refresh state once this list result has been processed.
        TwoLevelRefreshEvent event = new TwoLevelRefreshEvent(TwoLevelRefreshEvent.statusFinishRefresh);
        org.greenrobot.eventbus.EventBus.getDefault().post(event);
    }

    @Override
    public void getData() {
        // Returns quietly if the presenter or channel is missing. The last argument is true until
        // the fragment has been resume-loaded.
        if (presenter == null) return;
        ChannelBean channelBean = getCurrentChannel();
        if (channelBean == null) return;
        presenter.requestNewsData(channelBean, pageNum, !isResumeLoaded());
    }

    @Override
    public void handleNewsList(List<NewsItemBean> items) {
        hideEmptyLayout();
        finishRefreshLayout();

        // An empty page shows the no-content view only on a refresh with an empty adapter. An
        // empty load-more page changes nothing apart from the steps before and after this branch.
        if (items == null || items.isEmpty()) {
            if (isRefresh && adapter.getItemCount() == 0) {
                showNoContent();
            }
        } else {
            distinct(items);
            if (isRefresh) {
                adapter.setList(items);
                scrollToTop();
            } else {
                // The size is read before addData, so it is the index of the first new item. For
                // example, with 20 items present, the new items start at 20.
                hasBundledBean(adapter.getData().size(), items);
                adapter.addData(items);
            }
            requestNewsProperties(items);
            updateAudioPlayer();
        }
        // Runs whether or not the page had items.
        showClMidNews();
    }

    @Override
    public void hideEmptyLayout() {
        // Hiding the scroll view hides the empty view it contains.
        binding.nestedScrollView.setVisibility(View.GONE);
    }

    @Override
    public void showLoading() {
        binding.nestedScrollView.setVisibility(View.VISIBLE);
        binding.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    @Override
    public void showNoContent() {
        binding.nestedScrollView.setVisibility(View.VISIBLE);
        binding.emptyView.showError(EmptyLayout.NO_CONTENT, getString(R.string.news_refresh_no_content));
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);

        // rootView must point at this fragment's layout, since showPopDialog and showPendingPopData show
        // nothing while it is null.
        rootView = binding.baseRoot;
        binding.emptyView.setOnLayoutClickListener(v -> {
            // A retry from the empty view starts only when the refresh layout is idle, so it
            // cannot start a second refresh during one that is running.
            if (refreshLayout.getState() == RefreshState.None) {
                hideEmptyLayout();
                refreshLayout.autoRefresh();
            }
        });
        // Only a NewsListAdapter receives the page code and a reference to this fragment. Any
        // other adapter type is left unchanged.
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).setPageCode(107);
            ((NewsListAdapter) adapter).setFragment(this);
        }

    }


    @Override
    public void onBindViewBefore() {
        super.onBindViewBefore();
        // Removes the base content view and adds this fragment's own layout in the same container.
        baseTitleBinding.layContent.removeView(viewBinding.getRoot());
        binding = FragmentRecommendNewsListBinding.inflate(getLayoutInflater());
        baseTitleBinding.layContent.addView(binding.getRoot());
    }

    @Override
    public void setRefreshListWidget() {
        super.setRefreshListWidget();
        // Runs after super, so the views from the base setup are replaced with this binding's
        // views.
        refreshLayout = binding.refreshLayout;
        recyclerView = binding.recyclerView;

        recommendLayout = (RecommendSmartRefreshLayout) refreshLayout;
        recommendLayout.setRecommend(true);
    }

    @Override
    public void itemViewClick(MultiTypeBaseAdapter adapter, View view, int position) {
        super.itemViewClick(adapter, view, position);
        if (view.getId() == com.dravator.basic.news.R.id.iv_news_close) {
            // The item and position are captured when the click happens and are used later by the
            // popup's callback.
            NewsItemBean item = (NewsItemBean) adapter.getItem(position);
            NewsDislikePopup dislikePopup = new NewsDislikePopup(context);
            dislikePopup.setOnDislikeListener(new NewsDislikePopup.OnDislikeListener() {
                @Override
                public void onDislike(String reason, boolean feedback) {
                    requestDislike(item.getContentId(), position, reason, feedback);
                }
            });
            dislikePopup.show(view, position);

        }
    }

    /**
     * 推荐反馈
     *
     * @param contentId 新闻ID
     */
    public final void requestDislike(String contentId, int position, String reason, boolean feedback) {
        // Sends the reason for the content id. A logged-in user's m2oId is added to the request.
        RecommendNewsDislikeParams params = new RecommendNewsDislikeParams(contentId, reason);
        if (UserManager.getInstance().isLogin()) {
            params.setM2oId(UserManager.getInstance().getUserInfo().getM2oId());
        }
        HttpManager.getInstance().createService(NewsService.class)
                .recommendNewsDislike(params)
                .map(new Function<ObjResponse, ObjResponse>() {
                    @Override
                    public ObjResponse apply(ObjResponse objResponse) throws Exception {
                        // Runs on the IO thread because of subscribeOn. It removes the first
                        // cached item with a matching contentId from the current channel's cache,
                        // and only when the server returns isObj and this is not a feedback-only
                        // report. The cache is saved again even when no item matched.
                        if (objResponse.isObj() && !feedback) {
                            LocalDataManager localDataManager = new LocalDataManager(context);
                            NewsContentResult newsContentResult = localDataManager.getNewsListCache(channelBean.getId());
                            if (newsContentResult != null && newsContentResult.getList() != null) {
                                Iterator<NewsItemBean> iterator = newsContentResult.getList().iterator();
                                while (iterator.hasNext()) {
                                    if (TextUtils.equals(iterator.next().getContentId(), contentId)) {
                                        iterator.remove();
                                        break;
                                    }
                                }
                                localDataManager.saveNewsListCache(channelBean.getId(), newsContentResult);
                                return objResponse;
                            }
                        }
                        return objResponse;
                    }
                })
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new Observer<ObjResponse>() {
                    @Override
                    public void onSubscribe(io.reactivex.disposables.Disposable d) {
                        dislikeDisposables.add(d);
                    }

                    @Override
                    public void onNext(ObjResponse objResponse) {
                        if (objResponse.isObj() && !feedback) {
                            // Searches by contentId rather than the captured position, because the
                            // list may have changed between the click and the response. Only the
                            // first match is removed.
                            for (int i = 0; i < adapter.getData().size(); i++) {
                                Object current = adapter.getData().get(i);
                                if (current instanceof NewsItemBean && TextUtils.equals(((NewsItemBean) current).getContentId(), contentId)) {
                                    adapter.removeAt(i);
                                    break;
                                }
                            }
                        }

                        // The toast is shown on every response, whatever isObj returns. The text
                        // depends only on feedback.
                        ToastUtils2.show(feedback ? "感谢您的吐槽" : "将减少类似内容推荐");

                    }

                    // On failure there is no toast and nothing is removed.
                    @Override
                    public void onError(Throwable throwable) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Disposes pending dislike requests before the view goes away, so their main-thread
        // callbacks no longer touch the adapter.
        dislikeDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void refreshEvent(RefreshEvent refreshEvent) {
        // Acts only while the fragment is resume-loaded and visible, and only for channel index 0.
        // It then scrolls to the top and reloads from page 1 as a refresh.
        if (isResumeLoaded() && isResumeLoaded() && isVisible()) {
            int channelIndex = refreshEvent.channelIndex;
            if (channelIndex == 0) {
                recyclerView.smoothScrollToPosition(0);
                pageNum = 1;
                isRefresh = true;
                getData();
            }
        }
    }
}
