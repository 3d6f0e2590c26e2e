/*
 * Shows a paged, refreshable list of news items for one style card id taken from the fragment
 * arguments. loadData creates the presenter and requests page 1. The presenter answers through
 * handleTopicInfoResult, and handleNewsList then updates the page counters, fills the adapter and
 * sets the footer and empty-layout state. After that it records the adapter positions of
 * style-card items by card type, and scrollHor uses those positions to pass a horizontal scroll
 * offset to the matching holders. Follow-button clicks go through the presenter, whose results
 * update subscribe flags in the adapter. Video playback is released when rows detach, the fragment
 * is hidden or its view is destroyed.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.base.CommonResponse;
import app.news.adapter.NewsListAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.StyleCardAdapter;
import com.dravator.basic.core.base.NewsCardFragment;
import com.dravator.basic.core.holder.NewsRecommendHorizontalVideoHolder;
import com.dravator.basic.core.holder.NewsRecommendVerticalVideoHolder;
import com.dravator.basic.core.holder.NewsSubRecommendHolder;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppConfig;
import com.dravator.basic.dao.config.GlobalConfig;
import com.dravator.basic.dao.manager.UserInfoManager;
import com.dravator.basic.dao.model.params.news.TopicInfoParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.model.response.topic.NewsTopicBean;
import com.dravator.basic.dao.presenter.news.TopicStyleCardPresenter;
import com.dravator.basic.dao.wrapper.news.TopicStyleCardWrapper;
import com.dravator.basic.news.R;

import java.util.ArrayList;
import java.util.List;

import app.news.adapter.MultiTypeBaseAdapter;
import app.util.NewsSubscribeUtils;
import app.util.PageInfoTracker;
import app.util.RecyclerDecorations;
import app.util.RouteNavigator;
import app.util2.AppUtils;
import player.VideoPlayerManager;

@Route(path = "/news/fragment/TopicStyleCardFragment")
public class TopicStyleCardFragment extends NewsCardFragment implements TopicStyleCardWrapper.View, NewsListAdapter.OnItemClickListener2, NewsListAdapter.OnLoadListener {

    /**
     * This is created lazily in loadData or set through setPresenter, and onDestroy clears it.
     * requestTopicInfo and followSubscribe dereference it, so it must be set before they run.
     */
    private TopicStyleCardWrapper.Presenter presenter;

    /**
     * This is read from the "styleCardId" argument that newInstance stores. It is sent with every
     * page request and copied to static config on item click.
     */
    private String styleCardId;

    /**
     * This is only read by the empty-state checks in handleNewsList, where a non-empty list hides
     * the layout instead of showing the error layout.
     */
    private List<ChannelBean> channelList;

    /**
     * Both values come from the latest response. totalCount is compared with the adapter item
     * count to decide when no more pages remain.
     */
    private int totalPages, totalCount;

    /**
     * cachedResult is consulted only in the empty-state checks; a non-empty list there suppresses
     * the error layout.
     */
    private NewsContentResult cachedResult, previousResult;

    private final List<String> pendingIds = new ArrayList<>(), cachedIds = new ArrayList<>();

    /**
     * This buffer holds the current page's items between copying them from the response and
     * handing them to the adapter. It is cleared afterwards.
     */
    private final List<NewsItemBean> newItems = new ArrayList<>();

    /**
     * These hold indices into the adapter data of content-type-20 items, grouped by style card
     * type. updateCardPositions rebuilds them when page 1 loads and adds to them on later pages.
     */
    private List<Integer> type4Positions = new ArrayList<>(), type2Positions = new ArrayList<>(),
            type3Positions = new ArrayList<>(), type5Positions = new ArrayList<>(),
            type6Positions = new ArrayList<>();

    UserInfoManager userHelper;


    @Override
    protected boolean isRegisterEventBus() {
        return true;
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse response, FollowMediaParams bean) {
        NewsSubscribeUtils.updateSubscribeState(bean.getMediaId(), true, adapter);
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse response, FollowMediaParams bean) {
        NewsSubscribeUtils.updateSubscribeState(bean.getMediaId(),false, adapter);
    }

    /**
     * Errors are passed to the base handler only when className matches the presenter class name,
     * ignoring case; all other errors are dropped.
     */
    @Override
    public void handleError(boolean isCache, String className, int code, String msg) {
        if (TopicStyleCardPresenter.class.getName().equalsIgnoreCase(className)) {
            super.handleError(code, msg);
        }
    }

    @Override
    public void handleTopicInfoResult(NewsContentResult result) {
        handleNewsList(result);
    }


    public void initErrorLayout() {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
    }

    @Override
    public void itemClick(int position, Object object, View view) {
        // The clicked object must be a NewsItemBean. Content types 5 and 15 get fromType 3 on the
        // audio bean, and all others keep its default.
        NewsItemBean newsItemBean = (NewsItemBean) object;
        AudioBean audioBean = new AudioBean();
        if (newsItemBean.getContentType() == 5 || newsItemBean.getContentType() == 15) {
            audioBean.setFromType(3);
        }
        // The card id is stored in static config before navigating.
        GlobalConfig.currentStyleCardId = styleCardId;
        RouteNavigator.openNewsFromViewChannel(view, context, newsItemBean, audioBean, null, null);
    }

    @Override
    protected NewsListAdapter createAdapter() {
        // An existing adapter is reused. scrollHor later casts the adapter to StyleCardAdapter, so
        // it relies on the adapter created here.
        if (adapter == null) {
            adapter = new StyleCardAdapter(context);
        }
        return (NewsListAdapter) adapter;
    }

    @Override
    protected void initView() {
        // Without arguments, styleCardId stays null and is sent as null in every request.
        if (null != getArguments()) {
            styleCardId = getArguments().getString("styleCardId");
        }
        if (adapter == null) {
            adapter = createAdapter();
        }
        ((NewsListAdapter) adapter).setOnLoadListener((NewsListAdapter.OnLoadListener) this);
        adapter.setOnItemClickListener((NewsListAdapter.OnItemClickListener2) this);
        // The list adapter is wrapped by the LRecyclerView adapter that provides the refresh
        // header and load-more footer.
        mAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));

        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading)
                , getString(R.string.list_footer_end)
                , getString(R.string.list_footer_network_error));
        recyclerView.setOnLoadMoreListener(() -> TopicStyleCardFragment.this.loadMore());
        recyclerView.setOnRefreshListener(() -> TopicStyleCardFragment.this.onRefresh());
        emptyLayout.setOnLayoutClickListener(this);
        isPrepared = true;
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {
            @Override
            public void onChildViewAttachedToWindow(@NonNull View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(@NonNull View view) {
                // When a row holding a video view that is not in fullscreen detaches, all videos
                // are released if that player was playing. This does not happen while the manager
                // reports full state for the activity, which keeps fullscreen playback alive while
                // its row scrolls away.
                XYVideoPlayer xyVideoPlayer = view.findViewById(R.id.video_view);
                if (null != xyVideoPlayer && !xyVideoPlayer.isIfCurrentIsFullscreen()) {
                    if (VideoPlayerManager.isFullState(activity)) {
                        return;
                    }
                    if (xyVideoPlayer.isInPlayingState()) {
                        VideoPlayerManager.releaseAllVideos();
                    }
                }
            }
        });
    }

    @Override
    protected void loadData() {
        if (presenter == null) {
            // The presenter is built once, and later calls reuse it.
            presenter = new TopicStyleCardPresenter(context, this);
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        userHelper = new UserInfoManager(AppUtils.getAppContext());
        // pageNum is reset before the request, but the value actually used afterwards comes from
        // the response in handleNewsList.
        pageNum = 1;
        requestTopicInfo(pageNum);
        initItemListeners();
    }

    public static TopicStyleCardFragment newInstance(String styleCardId) {
        Bundle bundle = new Bundle();
        TopicStyleCardFragment newsCardFragment = new TopicStyleCardFragment();
        bundle.putString("styleCardId", styleCardId);
        newsCardFragment.setArguments(bundle);
        return newsCardFragment;
    }

    private void initItemListeners() {
        itemDecoration = RecyclerDecorations.createListItemDecoration(context);
        recyclerView.addItemDecoration(itemDecoration);
        adapter.setOnItemViewClickListener(new NewsListAdapter.OnItemViewClickListener() {
            @Override
            public void itemViewClick(MultiTypeBaseAdapter adapter, View view, int i) {
                // Only items flagged as subscribe react, and only to the follow button. Logged-in
                // users toggle the follow state, and everyone else is sent to login.
                NewsItemBean newsItemBean = (NewsItemBean) adapter.getData().get(i);
                if (null != newsItemBean && newsItemBean.isSubscribe()) {
                    MediaBean mediaBean = newsItemBean.getMediaBean();
                    if (view.getId() == R.id.follow_btn) {//关注取消关注
                        if (AppConfig.getInstance().isLogin()) {
                            // The argument is true when the item is currently subscribed (1),
                            // which followSubscribe treats as cancel. The tracked flag is the new
                            // state: for example, state 0 sends an add request and tracks true.
                            followSubscribe(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                            boolean isFollow = mediaBean.getIsSubScribe() != 1;
                            PageInfoTracker.trackEventWithFlag(isFollow, 1, mediaBean.getMediaId());
                        } else {
                            RouteNavigator.gotoLogin(activity);
                        }
                    }
                }
            }
        });
    }

    // Card type 2: horizontal video, 3: vertical video, 4: subscribe recommendation
    private void updateCardPositions() {
        // A page-1 response clears all lists so that indices from the previous list do not survive
        // a refresh. Later pages rescan the whole data, and the contains checks skip indices
        // already stored. For example, a type-2 card at index 3 gives [3], and a second page with
        // another at index 12 gives [3, 12].
        if (pageNum == 1) {
            type3Positions.clear();
            type2Positions.clear();
            type4Positions.clear();
            type6Positions.clear();
            type5Positions.clear();
        }
        List<?> type4Items = adapter.getData();
        for (int i = 0; i < type4Items.size(); i++) {
            NewsItemBean newsItemBean = (NewsItemBean) type4Items.get(i);
            // Only content type 20 is inspected, and for these the style card bean is dereferenced
            // without a null check.
            if (newsItemBean.getContentType() == 20) {
                StyleCardBean styleCardBean = newsItemBean.getStyleCardBean();
                if (styleCardBean.getCardType() == 2) {
                    if (!type2Positions.contains(i)) {
                        type2Positions.add(i);
                    }
                } else if (styleCardBean.getCardType() == 3) {
                    if (!type3Positions.contains(i)) {
                        type3Positions.add(i);
                    }
                } else if (styleCardBean.getCardType() == 4) {
                    if (!type4Positions.contains(i)) {
                        type4Positions.add(i);
                    }
                } else if (styleCardBean.getCardType() == 5) {
                    if (!type5Positions.contains(i)) {
                        type5Positions.add(i);
                    }
                } else if (styleCardBean.getCardType() == 6) {
                    if (!type6Positions.contains(i)) {
                        type6Positions.add(i);
                    }
                }
            }
        }
    }

    private void followSubscribe(String mediaId, boolean isFollow) {
        FollowMediaParams params = new FollowMediaParams();
        params.setMediaId(mediaId);
        // The user id is read from a fresh UserInfoManager, and the caller has already checked
        // login.
        params.setUserId(new UserInfoManager(AppUtils.getAppContext()).getUserInfo().getId());
        // isFollow true means the media is currently followed, so the request cancels it; false
        // adds it.
        if (isFollow) {//取消关注
            presenter.cancelFollowSubscribe(params);
        } else {//添加关注
            presenter.addFollowSubscribe(params);
        }
    }

    public void itemViewClick(NewsListAdapter adapter, View view, int position) {

    }

    @Override
    public boolean onBackPressed() {
        // This returns true when the player consumed the back press by leaving window fullscreen.
        if (VideoPlayerManager.backFromWindowFull(context)) {
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != presenter) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Videos are kept alive while the floating window is showing, so floating playback
        // survives destruction of the view.
        if (!FloatWindowUtils.isShowing()) {
            VideoPlayerManager.releaseAllVideos();
        }
    }

    @Override
    public void onRefresh() {
        // The no-more flag is cleared so that load-more works again after an earlier response
        // reached the end.
        pageNum = 1;
        recyclerView.setNoMore(false);
        requestTopicInfo(pageNum);
    }

    @Override
    protected void loadMore() {
        // pageNum is not advanced here. handleNewsList sets it from the response, so a failed
        // request leaves it unchanged and the next loadMore asks for the same page. For example,
        // with pageNum 2 this requests 3, and a successful response sets pageNum to 3.
        int page = pageNum + 1;
        requestTopicInfo(page);
    }

    public void scrollHor(int scrollX) {
        // The first stored index is checked against the item count as a quick guard, and each
        // index is checked again before use, so positions beyond the current list are skipped.
        // Holders are looked up by view-type key 202 and a key built from the item's getPosition()
        // and getId(); a null holder is skipped.
        if (type2Positions.size() > 0) {
            if (adapter.getItemCount() > type2Positions.get(0)) {
                StyleCardAdapter styleCardAdapter = (StyleCardAdapter) adapter;
                for (int i = 0; i < type2Positions.size(); i++) {
                    if (styleCardAdapter.getItemCount() > type2Positions.get(i)) {
                        NewsItemBean newsItemBean = (NewsItemBean) styleCardAdapter.getData().get(type2Positions.get(i));
                        NewsRecommendHorizontalVideoHolder holder = (NewsRecommendHorizontalVideoHolder) styleCardAdapter.getHolder(202, newsItemBean.getPosition() + newsItemBean.getId());
                        if (null != holder) {
                            holder.setScrollHor(scrollX);
                        }
                    }
                }
            }
        }
        // This is the same pattern for vertical-video cards, using holder key 203.
        if (type3Positions.size() > 0) {
            if (adapter.getItemCount() > type3Positions.get(0)) {
                StyleCardAdapter styleCardAdapter = (StyleCardAdapter) adapter;
                for (int j = 0; j < type3Positions.size(); j++) {
                    if (styleCardAdapter.getItemCount() > type3Positions.get(j)) {
                        NewsItemBean newsItemBean = (NewsItemBean) styleCardAdapter.getData().get(type3Positions.get(j));
                        NewsRecommendVerticalVideoHolder holder = (NewsRecommendVerticalVideoHolder) styleCardAdapter.getHolder(203, newsItemBean.getPosition() + newsItemBean.getId());
                        if (null != holder) {
                            holder.setScrollHor(scrollX);
                        }
                    }
                }
            }
        }
        // This is the same pattern for subscribe-recommendation cards, using holder key 204.
        if (type4Positions.size() > 0) {
            if (adapter.getItemCount() > type4Positions.get(0)) {
                StyleCardAdapter styleCardAdapter = (StyleCardAdapter) adapter;
                for (int j = 0; j < type4Positions.size(); j++) {
                    if (styleCardAdapter.getItemCount() > type4Positions.get(j)) {
                        NewsItemBean newsItemBean = (NewsItemBean) styleCardAdapter.getData().get(type4Positions.get(j));
                        NewsSubRecommendHolder holder = (NewsSubRecommendHolder) styleCardAdapter.getHolder(204, newsItemBean.getPosition() + newsItemBean.getId());
                        if (null != holder) {
                            holder.setScrollHor(scrollX);
                        }
                    }
                }
            }
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // All videos are released as soon as the fragment is no longer visible to the user.
        if (!getUserVisibleHint()) {
            VideoPlayerManager.releaseAllVideos();
        }
    }


    @Override
    public void setPresenter(TopicStyleCardWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    /**
     * pageSize and the style card id are sent with the requested page number.
     */
    private void requestTopicInfo(int page) {
        TopicInfoParams params = new TopicInfoParams();
        params.setPageSize(pageSize);
        params.setStyleCardId(styleCardId);
        params.setPageNum(page);
        presenter.requestTopicInfo(params);
    }

    private void handleNewsList(NewsContentResult contentResult) {
        // The counters come from the response rather than the request, so pageNum reflects the
        // page actually returned.
        pageNum = contentResult.getPageNum();
        totalPages = contentResult.getPages();
        totalCount = contentResult.getTotal();
        // refreshComplete runs before either branch, so the refresh and load-more indicators stop
        // for both empty and non-empty pages.
        recyclerView.refreshComplete(pageSize);
        if (contentResult.getList() != null && contentResult.getList().size() > 0) {
            newItems.clear();
            newItems.addAll(contentResult.getList());
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (newItems.size() == 0 && adapter.getItemCount() == 0) {
                if (null == cachedResult || null == cachedResult.getList() || cachedResult.getList().isEmpty()) {
                    if (null == channelList || channelList.isEmpty()) {
                        initErrorLayout();
                    } else {
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    }

                } else {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
            } else {
                // The first argument is true only for a page-1 response.
                adapter.replaceItems(pageNum == 1, newItems);
                newItems.clear();
            }
            // Paging ends once the adapter holds at least totalCount items. For example, with a
            // total of 25 and a page size of 10, the third page brings the count to 25 and sets
            // no-more.
            if (adapter.getItemCount() >= totalCount) {
                recyclerView.setNoMore(true);
            }
            // Card positions are recomputed after the adapter changes so that the stored indices
            // match the new data.
            updateCardPositions();
        } else {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // An empty or null page is still passed to the adapter with the page-1 flag, and
            // paging is marked finished because nothing came back.
            adapter.replaceItems(pageNum == 1, contentResult.getList());
            recyclerView.setNoMore(true);
            // The error layout is used only when the adapter, cachedResult and channelList are all
            // empty. Otherwise the state is set to HIDE_LAYOUT.
            if (adapter.getItemCount() == 0) {
                if (null == cachedResult || null == cachedResult.getList() || cachedResult.getList().isEmpty()) {
                    if (null == channelList || channelList.isEmpty()) {
                        initErrorLayout();
                    } else {
                        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                    }

                } else {
                    emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                }
            }
        }
    }
    /**
     * The subscribe flag is set on each subscribe item whose media id matches, and inside the
     * cover lists of topics with cover style 1. Both cases refresh row i, because cover items are
     * shown within their parent row. id must be non-null because equals is called on it.
     */
    private void updateSubscribeState(String id, boolean isSelected) {
        if (adapter.getData() == null || adapter.getData().isEmpty()) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            NewsItemBean newsItemBean = (NewsItemBean) adapter.getData().get(i);
            if (newsItemBean.isSubscribe()) {
                MediaBean mediaBean = newsItemBean.getMediaBean();
                if (id.equals(mediaBean.getMediaId())) {
                    mediaBean.setIsSubScribe(isSelected ? 1 : 0);
                    adapter.notifyItemChanged(i);
                }
            }
            NewsTopicBean topicBean = newsItemBean.getTopicBean();
            if (null != topicBean && topicBean.getCoverStyle() == 1) {
                List<NewsItemBean> coverBeans = topicBean.getCoverList();
                if (coverBeans != null && coverBeans.size() > 0) {
                    for (int y = 0; y < coverBeans.size(); y++) {
                        if (coverBeans.get(y).isSubscribe()) {
                            MediaBean mediaBean = coverBeans.get(y).getMediaBean();
                            if (null != mediaBean) {
                                if (id.equals(mediaBean.getMediaId())) {
                                    mediaBean.setIsSubScribe(isSelected ? 1 : 0);
                                    adapter.notifyItemChanged(i);
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
