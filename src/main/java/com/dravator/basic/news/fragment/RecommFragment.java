/*
 * Shows a channel's recommended news as a pull-to-refresh list with a carousel header, merging
 * pinned top items, recommended items and style cards into one adapter. Loading runs as a chain
 * through the presenter. An optional version request leads to the carousel and style-card
 * requests. The style-card result, or its failure, starts the recommendation and top-item
 * requests, and the two page-zero results are merged only once both their flags are set. Shared
 * flags and pageNum track which requests are outstanding and decide when error or empty views
 * appear. After each merge, style-card positions are recollected so scroll deltas reach their
 * holders, and live program names are fetched for matching items.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.dravator.basic.common.base.CommonResponse;
import app.util2.AppUtils;
import app.channel.FeatureFlags;
import app.news.adapter.MultiTypeBaseAdapter;
import app.news.adapter.NewsListAdapter;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.adapter.StyleCardAdapter;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.holder.ScrollableCardHolder;
import com.dravator.basic.core.utils.BannerUtils;
import app.util.NewsSubscribeUtils;
import app.util.PageInfoTracker;
import app.util.RecyclerDecorations;
import app.util.RouteNavigator;
import com.dravator.basic.core.widget.carousel.CommonCarouselView;
import com.dravator.basic.core.widget.floatUtil.FloatWindowUtils;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import player.VideoPlayerManager;
import com.dravator.basic.dao.appConifg.AccountManager;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.manager.UserInfoManager;
import com.dravator.basic.dao.logic.main.NewsVersionLogic;
import com.dravator.basic.dao.logic.news.RequestBannerResultLogic;
import com.dravator.basic.dao.logic.news.RequestNewsStyleCardLogic;
import com.dravator.basic.dao.logic.news.RequestRecommNewsDataLogic;
import com.dravator.basic.dao.logic.news.RequestRecommNewsLogic;
import com.dravator.basic.dao.logic.news.RequestTopNewsLogic;
import com.dravator.basic.dao.model.params.main.NewsVersionParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.GetNewsRecommmentDataParams;
import com.dravator.basic.dao.model.params.news.NewsLiveProgramParams;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.params.news.RecommNewsParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.news.RecommNewsPresenter;
import com.dravator.basic.dao.utils.DeviceUtils;
import com.dravator.basic.dao.wrapper.news.RecommNewsWrapper;
import com.dravator.basic.news.R;
import com.dravator.carousel.OnItemClickListener;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Serves as the presenter's view and as the listener for clicks on the carousel, on whole items
 * and on views inside items; the route path lets ARouter build it.
 */
@Route(path = "/news/fragment/RecommFragment")
public class RecommFragment extends BaseLRecyclerViewFragment implements RecommNewsWrapper.View, OnItemClickListener<NewsItemBean>, NewsListAdapter.OnItemViewClickListener {
    /**
     * Argument key written by newInstance and read back in both createAdapter and loadData.
     */
    private static final String ARG_CHANNEL = "channel";
    /**
     * Looked up again from bannerLayout on every bindBanner call, so it always refers to the
     * current header's carousel.
     */
    CommonCarouselView<NewsItemBean> banner;
    UserInfoManager localCache;
    /**
     * Supplies ids, JSON paths, the recommend code and the name for every request, so it must be
     * present in the arguments before loadData runs.
     */
    private ChannelBean channel;
    /**
     * Created lazily in loadData or followSubscribe, or injected through setPresenter; destroyed
     * and nulled in onDestroy.
     */
    private RecommNewsWrapper.Presenter mPresenter;
    /**
     * Latest results of each request; topNewsResult and recommDataResult have items removed in
     * place while merging, and styleCardListResult supplies card content to filterStyleCards.
     */
    private NewsContentResult bannerNewsResult, topNewsResult, recommDataResult, styleCardListResult;
    private RecommNewsParams recommParams;
    //临时存数据
    private List<String> bannerUrls = new ArrayList<>();
    private List<String> bannerTexts = new ArrayList<>();
    /**
     * Inflated once and reused, so the adapter only ever holds this single header view.
     */
    private View bannerLayout;
    /**
     * Adapter indices of style cards grouped by card type, fed to updateCardScroll on every
     * scroll; filled by collectPositions and handleRecommNewsResult and cleared on page zero.
     */
    private List<Integer> cardType4Positions = new ArrayList<>();
    private List<Integer> cardType2Positions = new ArrayList<>();
    private List<Integer> cardType3Positions = new ArrayList<>();
    private List<Integer> cardType5Positions = new ArrayList<>();
    private List<Integer> cardType6Positions = new ArrayList<>();
    /**
     * Card type 5 is split by show type: "2" goes to the second list and any other show type to
     * the default list, so each group is paired with its own view type when scrolling.
     */
    private List<Integer> cardType5DefaultPositions = new ArrayList<>();
    private List<Integer> cardType5Type2Positions = new ArrayList<>();
    /**
     * Makes only the very first page-zero recommendation request use reload type 1; later
     * page-zero requests use type 2.
     */
    private boolean isFirstLoad = true;
    /**
     * The page-zero merge in setNewsData waits until both are true; resetParamsAndLoad clears them
     * before each new page-zero load.
     */
    private boolean newsDataLoad, topDataLoad;
    /**
     * Set when the carousel request starts and cleared by news results or the recommend-news
     * error; while true, carousel callbacks leave the empty and error views alone.
     */
    private boolean isNewsLoading;
    /**
     * True while the carousel request is outstanding; its result or error clears it, and
     * recommend-news errors and empty views are only shown once it is false.
     */
    private boolean isBannerDataLoaded;
    /**
     * Starts as a default instance so getC and getS can be read before any version response has
     * arrived.
     */
    private NewsVersionResponse newsVersionResponse = new NewsVersionResponse();
    /**
     * Ids of top items collected during the page-zero merge; sent as exclusions only with the page
     * 1 request and cleared on every page-zero request.
     */
    private List<GetNewsRecommmentDataParams.ExcludeIdsBean> excludeIdsBeans = new ArrayList<>();


    /**
     * Stores the channel as a parcelable argument so it survives fragment recreation and can be
     * read back in createAdapter and loadData.
     */
    public static RecommFragment newInstance(ChannelBean channel) {
        RecommFragment fragment = new RecommFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_CHANNEL, channel);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Runs from loadData; the scroll listener lets horizontally scrollable cards react to vertical
     * list movement.
     */
    private void initListeners() {
        itemDecoration = RecyclerDecorations.createSplitLineDecoration(context);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                //更新列表中item滚动状态的变量
                updateCardScroll(dy, 202, cardType2Positions);
                updateCardScroll(dy, 203, cardType3Positions);
                updateCardScroll(dy, 204, cardType4Positions);
                updateCardScroll(dy, 2051, cardType5DefaultPositions);
                updateCardScroll(dy, 2052, cardType5Type2Positions);
                updateCardScroll(dy, 206, cardType6Positions);
            }
        });
    }

    /**
     * Inflates only on the first call so initViews and handleBannerResult can both call it without
     * creating a second header.
     */
    private void inflateBannerView() {
        if (null == bannerLayout) {
            bannerLayout = View.inflate(context, R.layout.news_item_banner, null);
        }
    }

    /**
     * Hides the carousel when there are no image URLs; otherwise picks blue when the theme flag is
     * 0 and red for any other value, and binds bannerNewsResult, which is non-null here because
     * bannerUrls is only filled from it.
     */
    private void bindBanner() {
        banner = bannerLayout.findViewById(R.id.banner);
        if (bannerUrls.isEmpty()) {
            banner.setVisibility(View.GONE);
        } else {
            banner.setVisibility(View.VISIBLE);
            int color;
            if (AppThemeInstance.getInstance().getNonBlueThemeFlag() == 0) {
                color = getResources().getColor(R.color.color_theme_blue);
            } else {
                color = getResources().getColor(R.color.color_theme_red);
            }
            banner.setData(context, bannerNewsResult.getList(), AppThemeInstance.getInstance().getCarouselType(), color);
        }
    }

    /**
     * Marks both the carousel and news as loading before any response can arrive, then fires the
     * carousel and style-card requests together; the carousel uses version field C and the style
     * cards field S of the version response.
     */
    private void requestBannerData() {
        isBannerDataLoaded = true;
        isNewsLoading = true;
        CarouseListParams carouseListParams = new CarouseListParams();
        carouseListParams.setChannelId(channel.getId());
        carouseListParams.setVersion(newsVersionResponse.getC());
        carouseListParams.setCarouselJsonPath(channel.getCarouselJsonPath());
        carouseListParams.setPullRefresh(String.valueOf(isPullRefresh));
        mPresenter.requestBannerResult(carouseListParams);
        requestStyleCarListData();

    }

    /**
     * Its result, or its failure, calls resetParamsAndLoad, so this request is what starts the
     * recommendation load.
     */
    private void requestStyleCarListData() {
        NewsStyleCardParams newsStyleCardParams = new NewsStyleCardParams();
        newsStyleCardParams.setStyleCardJsonPath(channel.getStyleCardJsonPath());
        newsStyleCardParams.setChannelId(channel.getId());
        newsStyleCardParams.setVersion(newsVersionResponse.getS());
        newsStyleCardParams.setPullRefresh(String.valueOf(isPullRefresh));
        mPresenter.requestStyleCardResult(newsStyleCardParams);
    }

    /**
     * Creates the presenter if needed so following works before loadData; true cancels the follow
     * and false adds it, and the matching handle callback updates the adapter.
     */
    private void followSubscribe(String mediaId, boolean isSubscribed) {
        if (mPresenter == null) {
            mPresenter = new RecommNewsPresenter(getContext(), this);
        }
        FollowMediaParams followMediaParams = new FollowMediaParams();
        followMediaParams.setMediaId(mediaId);
        followMediaParams.setUserId(AccountManager.getInstance().getUserId());
        if (isSubscribed) {
            mPresenter.cancelFollowSubscribe(followMediaParams);
        } else {
            mPresenter.addFollowSubscribe(followMediaParams);
        }
    }

    /**
     * Only the first page shows the colored tip text for 2000 ms; later pages just close the
     * footer. Callers run it before pageNum is incremented, so 0 means the first page's result.
     */
    private void showRefreshTip(String tip) {
        if (pageNum == 0) {
            recyclerView.refreshComplete(pageSize, tip, ContextCompat.getColor(context, R.color.color_4385f4),
                    ContextCompat.getColor(context, R.color.color_d7e8fa), 2000L);
        } else {
            recyclerView.refreshComplete(pageSize);
        }
    }

    /**
     * Marks every adapter item of this media as subscribed once the server accepts the follow.
     */
    @Override
    public void handleAddFollowSubscribe(
            CommonResponse response, FollowMediaParams followMediaParams
    ) {
        NewsSubscribeUtils.updateSubscribeState(followMediaParams.getMediaId(), true, adapter);
    }

    /**
     * Clears the outstanding flag and rebuilds the URL and title lists from the new result, then
     * adds the header only if none exists yet or rebinds the existing one, so refreshing never
     * stacks headers.
     */
    @Override
    public void handleBannerResult(NewsContentResult newsContentResult) {
        isBannerDataLoaded = false;
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        bannerNewsResult = newsContentResult;
        bannerUrls.clear();
        bannerTexts.clear();
        if (newsContentResult.getList() != null && newsContentResult.getList().size() > 0) {
            bannerUrls = BannerUtils.getImageUrls(newsContentResult);
            bannerTexts = BannerUtils.getTitles(newsContentResult);
        }
        if (mAdapter.getHeaderViewsCount() < 1) {
            inflateBannerView();
            bindBanner();
            mAdapter.addHeaderView(bannerLayout);
        } else {
            bindBanner();
        }
        // While the news request is still pending, the news handlers make the empty-page decision
        // instead.
        if (!isNewsLoading) {
            if ((newsContentResult.getList() == null || newsContentResult.getList().isEmpty()) && adapter.getItemCount() == 0) {
                emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
            }
        }
    }

    @Override
    public void handleCancelFollowSubscribe(
            CommonResponse response, FollowMediaParams followMediaParams
    ) {
        // Mirrors handleAddFollowSubscribe with false, so every item of this media shows as
        // unsubscribed.
        NewsSubscribeUtils.updateSubscribeState(followMediaParams.getMediaId(), false, adapter);
    }

    /**
     * Dispatches on the failing logic's class name, ignoring case. Carousel and recommend-news
     * errors each hold back the error view while the other request is still pending, so the page
     * only shows an error once both are done.
     */
    @Override
    public void handleError(boolean b, String className, int code, String msg) {
        if (RequestBannerResultLogic.class.getName().equalsIgnoreCase(className)) {
            isBannerDataLoaded = false;
            if (!isNewsLoading) {
                super.handleError(code, msg);
            }
        } else if (RequestRecommNewsLogic.class.getName().equalsIgnoreCase(className)) {
            isNewsLoading = false;
            if (!isBannerDataLoaded) {
                super.handleError(code, msg);
            }

        } else if (NewsVersionLogic.class.getName().equalsIgnoreCase(className)) {
            // A failed version request still continues the refresh with whatever version values
            // are held.
            requestBannerData();
        } else if (RequestNewsStyleCardLogic.class.getName().equalsIgnoreCase(className)) {
            // A failed style-card request still starts the news load; filterStyleCards then has no
            // card content to merge.
            resetParamsAndLoad();
        } else if (RequestTopNewsLogic.class.getName().equalsIgnoreCase(className)) {
            // A failed top request counts as finished, so the merge proceeds with whatever
            // topNewsResult holds.
            topDataLoad = true;
            setNewsData();
        } else if (RequestRecommNewsDataLogic.class.getName().equalsIgnoreCase(className)) {
            // On page zero the merge proceeds with the held recommDataResult; on later pages the
            // result is dropped, newsDataLoad becomes false and setNewsData appends nothing.
            newsDataLoad = pageNum == 0;
            if (pageNum > 0) {
                recommDataResult = null;
            }
            setNewsData();
        } else {
            super.handleError(code, msg);
        }
    }

    /**
     * Clearing both flags makes setNewsData wait for fresh top and recommendation results before
     * replacing the list.
     */
    private void resetParamsAndLoad() {
        pageNum = 0;
        newsDataLoad = false;
        topDataLoad = false;
        requestRecommData(0);
    }

    /**
     * On page zero this runs only when both results are in: pinned top items come first, followed
     * by recommended items with top duplicates removed. Later pages append recommended items.
     * Position lists are recollected at the end on every call.
     */
    private void setNewsData() {
        if (pageNum == 0) {
            if (newsDataLoad && topDataLoad) {
                isNewsLoading = false;
                List<NewsItemBean> list = new ArrayList<>();
                emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
                if (null != topNewsResult) {
                    if (topNewsResult.getList() != null && topNewsResult.getList().size() > 0) {
                        for (int i = 0; i < topNewsResult.getList().size(); i++) {
                            NewsItemBean newsItemBean = (NewsItemBean) topNewsResult.getList().get(i);
                            GetNewsRecommmentDataParams.ExcludeIdsBean excludeIdsBean = new GetNewsRecommmentDataParams.ExcludeIdsBean();
                            excludeIdsBean.setAppId(FeatureFlags.getAppId());
                            excludeIdsBean.setContentId(newsItemBean.getId());
                            excludeIdsBean.setPlatformId("");
                            excludeIdsBeans.add(excludeIdsBean);
                            // A recommended item with the same id as a top item is dropped, so it
                            // appears only once in the list.
                            if (recommDataResult != null) {
                                if (recommDataResult.getList() != null && recommDataResult.getList().size() > 0) {
                                    for (int j = 0; j < recommDataResult.getList().size(); j++) {
                                        if (((NewsItemBean) recommDataResult.getList().get(j)).getId().equals(newsItemBean.getId())) {
                                            recommDataResult.getList().remove(j);
                                        }
                                    }
                                }
                            }
                        }
                        //分离出置顶的
                        Iterator<NewsItemBean> iterator = topNewsResult.getList().iterator();
                        while (iterator.hasNext()) {
                            NewsItemBean bean = iterator.next();
                            if (bean.getIsTop() > 0) {
                                list.add(bean);
                                iterator.remove();
                            }
                        }
                    }
                }
                if (null != recommDataResult) {
                    if (recommDataResult.getList() != null && recommDataResult.getList().size() > 0) {
                        // Counts recommended items after duplicates were removed; for example 10
                        // received minus 2 top duplicates gives a tip with 8.
                        int size = 0;
                        if (null != recommDataResult && recommDataResult.getList() != null)
                            size = recommDataResult.getList().size();
                        if (isAdded()) {
                            showRefreshTip(getString(R.string.news_refresh_complete, getString(R.string.app_name), size));
                        }
                        list.addAll(recommDataResult.getList());
                    } else {
                        if (isAdded()) {
                            showRefreshTip(getString(R.string.news_refresh_no_content));
                        }
                    }
                } else {
                    if (isAdded()) {
                        showRefreshTip(getString(R.string.news_refresh_no_content));
                    }
                }
                // pageNum is still 0 here, so the first argument is true.
                adapter.replaceItems(pageNum == 0, list);
                // The page only advances when something is shown; an empty first result leaves
                // pageNum at 0, so loadMore asks for page 0 again.
                if (adapter.getItemCount() > 0) {
                    pageNum++;
                }
                // Runs after the list is replaced, because frozen top items are inserted by index
                // into the current data.
                requestLiveProgramList();
                // The empty view appears only when the carousel request is done and neither the
                // list nor the carousel has data.
                if (!isBannerDataLoaded && adapter.getItemCount() == 0 && bannerTexts.size() <= 0 && bannerUrls.size() <= 0) {
                    emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
                }

            }
        } else {
            // Later pages close the footer without a tip and advance pageNum only when new items
            // arrived.
            recyclerView.refreshComplete(pageSize);
            if (null != recommDataResult && recommDataResult.getList() != null && recommDataResult.getList().size() > 0) {
                adapter.replaceItems(pageNum == 0, recommDataResult.getList());
                pageNum++;
            }
            requestLiveProgramList();
            if (!isBannerDataLoaded && adapter.getItemCount() == 0 && bannerTexts.size() <= 0 && bannerUrls.size() <= 0) {
                emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
            }
        }
        // Also runs on page zero while one result is still missing, then rebuilding the lists from
        // the adapter's current data.
        collectPositions();
    }

    /**
     * Fired alongside every page-zero recommendation request; its result sets topDataLoad.
     */
    private void requestTopData() {
        RecommNewsParams recommNewsParams = new RecommNewsParams();
        recommNewsParams.setChannelId(channel.getId());
        mPresenter.requestTopNewsResult(recommNewsParams);
    }

    /**
     * First inserts top items frozen at a position: sort is 1-based, so sort 3 goes to index 2,
     * but only if that index lies inside the current list. Inserted items are removed so they are
     * not inserted twice, and items out of range are kept for a later call.
     */
    private void requestLiveProgramList() {
        if (null != topNewsResult && topNewsResult.getList() != null && topNewsResult.getList().size() > 0) {
            Iterator<NewsItemBean> iterator = topNewsResult.getList().iterator();
            while (iterator.hasNext()) {
                NewsItemBean itemBean = iterator.next();
                int p = itemBean.getSort().intValue() - 1;
                if (p >= 0 && p < adapter.getData().size()) {
                    if (itemBean.getIsFreeze() == 1) {
                        adapter.addData(p, itemBean);
                        iterator.remove();
                    }
                }
            }
        }
        // Collects the ids of content type 22 and 23 recommended items, comma-joined with the
        // trailing comma cut, so "a,b," becomes "a,b"; nothing is requested when no id qualifies.
        if (null != recommDataResult) {
            if (recommDataResult.getList() != null && recommDataResult.getList().size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (NewsItemBean itemBean : recommDataResult.getList()) {
                    if (!TextUtils.isEmpty(itemBean.getId())) {
                        if (itemBean.getContentType() == 22 || itemBean.getContentType() == 23) {
                            stringBuilder.append(itemBean.getId()).append(",");
                        }
                    }
                }
                String result = stringBuilder.toString();
                if (result.length() > 0) {
                    result = result.substring(
                            0,
                            result.length() - 1
                    );
                }
                if (!TextUtils.isEmpty(result)) {
                    NewsLiveProgramParams newsLiveProgramParams = new NewsLiveProgramParams();
                    newsLiveProgramParams.setChannelIds(result);
                    mPresenter.requestLiveProgram(newsLiveProgramParams);
                }
            }
        }
    }

    /**
     * Rescans the whole adapter list and records the index of every content type 20 card under its
     * card type; the contains checks stop later pages from adding an index twice, and page zero
     * starts from empty lists.
     */
    private void collectPositions() {
        if (pageNum == 0) {
            cardType3Positions.clear();
            cardType2Positions.clear();
            cardType4Positions.clear();
            cardType6Positions.clear();
            cardType5DefaultPositions.clear();
            cardType5Type2Positions.clear();
        }
        // Every item is cast to NewsItemBean, and every content type 20 item must carry a style
        // card bean, or getCardType fails.
        List list = adapter.getData();
        for (int i = 0; i < list.size(); i++) {
            NewsItemBean itemBean = (NewsItemBean) list.get(i);
            if (itemBean.getContentType() == 20) {
                StyleCardBean styleCardBean = itemBean.getStyleCardBean();
                int cardType = styleCardBean.getCardType();
                if (cardType == 2) {
                    if (!cardType2Positions.contains(i)) {
                        cardType2Positions.add(i);
                    }
                } else if (cardType == 3) {
                    if (!cardType3Positions.contains(i)) {
                        cardType3Positions.add(i);
                    }
                } else if (cardType == 4) {
                    if (!cardType4Positions.contains(i)) {
                        cardType4Positions.add(i);
                    }
                } else if (cardType == 5) {
                    if (TextUtils.equals(styleCardBean.getShowType(), "2")) {
                        if (!cardType5Type2Positions.contains(i)) {
                            cardType5Type2Positions.add(i);
                        }
                    } else if (!cardType5DefaultPositions.contains(i)) {
                        cardType5DefaultPositions.add(i);
                    }
                } else if (cardType == 6) {
                    if (!cardType6Positions.contains(i)) {
                        cardType6Positions.add(i);
                    }
                }
            }
        }
    }

    /**
     * Matches each returned channel id against the ids of content type 22 and 23 items and copies
     * the live program name into their radio/TV bean, then refreshes the adapter once after all
     * matches.
     */
    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse newsLiveProgramResponse) {
        List<NewsLiveProgramResponse> list = newsLiveProgramResponse.getList();
        if (null != list && list.size() > 0) {
            for (NewsLiveProgramResponse liveProgramResponse : list) {
                for (int j = 0; j < adapter.getData().size(); j++) {
                    if (null != liveProgramResponse) {
                        NewsItemBean itemBean = (NewsItemBean) adapter.getData().get(j);
                        if (TextUtils.equals(liveProgramResponse.getChannelId(), itemBean.getId())) {
                            if (itemBean.getContentType() == 22 || itemBean.getContentType() == 23) {
                                if (itemBean.getRadioTelevisionBean() != null) {
                                    itemBean.getRadioTelevisionBean().setLiveProgramName(liveProgramResponse.getLiveProgramName());
                                }
                            }
                        }
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * A null version keeps the previous values; the carousel request follows either way, so the
     * refresh always continues.
     */
    @Override
    public void handleNewsVersionResult(NewsVersionResponse version) {
        if (null != version) {
            newsVersionResponse = version;
        }
        requestBannerData();
    }

    /**
     * Results arriving while the fragment is detached are dropped without setting newsDataLoad, so
     * no merge runs.
     */
    @Override
    public void handleRecommDataResult(NewsContentResult newsContentResult) {
        if (isAdded()) {
            newsDataLoad = true;
            recommDataResult = newsContentResult;
            isNewsLoading = false;
            setNewsData();
        }
    }

    /**
     * Records style-card positions offset by the current item count: with 10 items shown, a card
     * type 2 at index 3 is stored as 13, while card type 4 positions on page zero use the raw
     * index.
     */
    @Override
    public void handleRecommNewsResult(NewsContentResult newsContentResult) {
        isNewsLoading = false;
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        List<NewsItemBean> list = new ArrayList<>();
        if (pageNum == 0) {
            cardType4Positions.clear();
        }
        if (newsContentResult.getList() != null && !newsContentResult.getList().isEmpty()) {
            for (int i = 0; i < newsContentResult.getList().size(); i++) {
                NewsItemBean itemBean = (NewsItemBean) newsContentResult.getList().get(i);
                StyleCardBean styleCardBean = itemBean.getStyleCardBean();
                if (itemBean.getContentType() == 20) {
                    // The stored position, together with the id, forms the key updateCardScroll
                    // uses to find this card's holder.
                    itemBean.setPosition(adapter.getItemCount() + i);
                    if (styleCardBean.getCardType() == 4) {
                        if (styleCardBean.getContentList() != null && !styleCardBean.getContentList().isEmpty()) {
                            if (!cardType4Positions.contains((pageNum == 0) ? i : adapter.getItemCount() + i)) {
                                cardType4Positions.add((pageNum == 0) ? i : adapter.getItemCount() + i);
                            }
                            list.add(itemBean);
                        }
                    } else {
                        if (styleCardBean.getCardType() == 2) {
                            if (!cardType2Positions.contains(adapter.getItemCount() + i)) {
                                cardType2Positions.add(adapter.getItemCount() + i);
                            }
                        } else if (styleCardBean.getCardType() == 3) {
                            if (!cardType3Positions.contains(adapter.getItemCount() + i)) {
                                cardType3Positions.add(adapter.getItemCount() + i);
                            }
                        } else if (styleCardBean.getCardType() == 5) {
                            if (!cardType5Positions.contains(adapter.getItemCount() + i)) {
                                cardType5Positions.add(adapter.getItemCount() + i);
                            }
                        } else if (styleCardBean.getCardType() == 6) {
                            if (!cardType6Positions.contains(adapter.getItemCount() + i)) {
                                cardType6Positions.add(adapter.getItemCount() + i);
                            }
                        }
                        if (styleCardBean.getContentList() != null && !styleCardBean.getContentList().isEmpty()) {
                            list.add(itemBean);
                        }
                    }
                } else {
                    list.add(itemBean);
                }
            }
            int size = 0;
            if (null != newsContentResult && newsContentResult.getList() != null)
                size = newsContentResult.getList().size();
            showRefreshTip(getString(R.string.news_refresh_complete, getString(R.string.app_name), size));
            adapter.replaceItems(pageNum == 0, newsContentResult.getList());
        } else {
            // An empty result stops further load-more requests.
            recyclerView.setNoMore(true);
            showRefreshTip(getString(R.string.news_refresh_no_content));
            adapter.replaceItems(pageNum == 0, newsContentResult.getList());
        }

        // Unlike setNewsData, this empty check looks at whether a header exists rather than at the
        // carousel lists.
        if (!isBannerDataLoaded && adapter.getItemCount() == 0 && mAdapter.getHeaderViewsCount() <= 0) {
            emptyLayout.setErrorType(EmptyLayout.NO_CONTENT);
        }
        // Builds the same comma-joined list of content type 22 and 23 ids as
        // requestLiveProgramList and requests their live program names.
        if (null != newsContentResult) {
            if (newsContentResult.getList() != null && newsContentResult.getList().size() > 0) {
                StringBuilder stringBuilder = new StringBuilder();
                for (NewsItemBean itemBean : newsContentResult.getList()) {
                    if (!TextUtils.isEmpty(itemBean.getId())) {
                        if (itemBean.getContentType() == 22 || itemBean.getContentType() == 23) {
                            stringBuilder.append(itemBean.getId()).append(",");
                        }
                    }
                }
                String result = stringBuilder.toString();
                if (result.length() > 0) {
                    result = result.substring(
                            0,
                            result.length() - 1
                    );
                }
                if (!TextUtils.isEmpty(result)) {
                    NewsLiveProgramParams newsLiveProgramParams = new NewsLiveProgramParams();
                    newsLiveProgramParams.setChannelIds(result);
                    mPresenter.requestLiveProgram(newsLiveProgramParams);
                }
            }
        }
    }

    /**
     * Stored before the news load starts so filterStyleCards can fill cards in the top result from
     * it.
     */
    @Override
    public void handleStyleCardResult(NewsContentResult result) {
        styleCardListResult = result;
        resetParamsAndLoad();
    }

    /**
     * Drops empty style cards and fills cards from the style-card list before merging; a null
     * result still marks top data as loaded, and the merge then skips top items.
     */
    @Override
    public void handleTopDataResult(NewsContentResult newsContentResult) {
        if (null != newsContentResult && null != newsContentResult.getList()) {
            List<NewsItemBean> filterCardList = filterStyleCards(newsContentResult);
            newsContentResult.setList(filterCardList);
        }
        topNewsResult = newsContentResult;
        topDataLoad = true;
        isNewsLoading = false;
        setNewsData();
    }

    /**
     * Item clicks open the news item with an AudioBean whose from-type is 0.
     */
    @Override
    public void itemClick(int position, Object data, View view) {
        AudioBean bean = new AudioBean();
        bean.setFromType(0);
        RouteNavigator.openNewsFromViewChannel(view, context, (NewsItemBean) data, bean, null, null);
    }

    /**
     * The close button opens the shield dialog, and confirming it removes the item and recollects
     * positions, because indices after it shift. The follow button requires login and acts only on
     * subscribe items: a current isSubScribe of 1 cancels, anything else follows.
     */
    @Override
    public void itemViewClick(MultiTypeBaseAdapter adapter, View view, int position) {
        NewsItemBean itemBean = (NewsItemBean) adapter.getItem(position);
        int viewId = view.getId();
        if (viewId == R.id.iv_news_close) {
            // The cast assumes the route builds a ShieldFragment; the item is passed as a
            // parcelable extra.
            ShieldFragment fragment = (ShieldFragment) ARouter.getInstance().build("/news/ShieldFragment").withParcelable("newsitembean", itemBean).navigation();
            fragment.show(getChildFragmentManager(), "ShieldFragment");
            fragment.setOnShieldListener(bean -> {
                adapter.removeItemAt(position);
                collectPositions();
            });
        } else if (viewId == R.id.follow_btn) {
            if (AccountManager.getInstance().isLogin()) {
                if (itemBean.isSubscribe()) {
                    MediaBean mediaBean = itemBean.getMediaBean();
                    followSubscribe(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                    PageInfoTracker.trackEventWithFlag(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
                }
            } else {
                RouteNavigator.gotoLogin(activity);
            }
        }
    }

    /**
     * Reads the channel and creates a StyleCardAdapter only once; updateCardScroll casts the
     * adapter back to StyleCardAdapter, so it must keep that type.
     */
    @Override
    protected NewsListAdapter createAdapter() {
        if (getArguments() != null) {
            channel = getArguments().getParcelable(ARG_CHANNEL);
        }
        if (adapter == null) {
            adapter = new StyleCardAdapter(context);
            ((StyleCardAdapter) adapter).setStyle(107);
        }
        return (NewsListAdapter) adapter;
    }

    /**
     * Registers with EventBus only once, wraps the adapter in an LRecyclerViewAdapter so a header
     * can be added, and wires pull-to-refresh and load-more to onRefresh and loadMore.
     */
    @Override
    protected void initViews() {
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        /* 依赖注入绑定目标，这里就为变量(实例)注入了实例 */
        ARouter.getInstance().inject(this);
        if (adapter == null) {
            adapter = createAdapter();
        }
        adapter.setOnItemClickListener(this);
        adapter.setOnItemViewClickListener(this);
        mAdapter = new LRecyclerViewAdapter(adapter);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setRefreshProgressStyle(23);
        recyclerView.setArrowImageView(R.drawable.ic_pulltorefresh_arrow);
        recyclerView.setLoadingMoreProgressStyle(23);
        recyclerView.setFooterViewHint(getString(R.string.list_footer_loading), getString(R.string.list_footer_end), getString(R.string.list_footer_network_error));
        recyclerView.setOnLoadMoreListener(() -> {
            loadMore();
        });
        recyclerView.setOnRefreshListener(() -> {
            onRefresh();
        });
        emptyLayout.setOnLayoutClickListener(this);
        isPrepared = true;
        // When an item scrolls off screen, a playing, non-fullscreen video in it releases all
        // players, unless the activity is in full state.
        recyclerView.addOnChildAttachStateChangeListener(new RecyclerView.OnChildAttachStateChangeListener() {

            @Override
            public void onChildViewAttachedToWindow(View view) {

            }

            @Override
            public void onChildViewDetachedFromWindow(View view) {
                //view即刚刚滑出屏幕的item view
                XYVideoPlayer videoPlayer = view.findViewById(R.id.video_view);
                if (videoPlayer != null) {
                    if (!videoPlayer.isIfCurrentIsFullscreen()) {
                        if (VideoPlayerManager.isFullState(activity))return;
                        Boolean activityFlag = videoPlayer.isInPlayingState();
                        if (activityFlag) {
                            VideoPlayerManager.releaseAllVideos();
                        }
                    }
                }
            }
        });
        // Only inflates the header here; it is added to the adapter by handleBannerResult.
        if (mAdapter.getHeaderViewsCount() < 1) {
            inflateBannerView();
        }
    }

    /**
     * Shows the loading state and starts the request chain with the carousel request; the channel
     * is read before the first request because every request needs it.
     */
    @Override
    protected void loadData() {
        if (mPresenter == null) {
            mPresenter = new RecommNewsPresenter(context, this);
        }
        if (getArguments() != null) {
            channel = getArguments().getParcelable(ARG_CHANNEL);
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        localCache = new UserInfoManager(AppUtils.getAppContext());
        requestBannerData();
        initListeners();
    }

    @Override
    public boolean onBackPressed() {
        // The back press is consumed when the player leaves full-window mode.
        if (VideoPlayerManager.backFromWindowFull(context)) {
            return true;
        }
        return false;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }

    /**
     * Destroys the presenter and drops it, and unregisters from EventBus to match the registration
     * in initViews.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.destroy();
            mPresenter = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Videos are kept while a floating window is showing, so that playback can continue outside
     * the list.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (!FloatWindowUtils.isShowing()) {
            VideoPlayerManager.releaseAllVideos();
        }
    }

    /**
     * Restarts from page zero; with a version path the chain begins with a version request, whose
     * handler then calls requestBannerData, and otherwise it goes straight to the carousel.
     */
    @Override
    public void onRefresh() {
        pageNum = 0;
        isPullRefresh = true;
        if (!TextUtils.isEmpty(channel.getVersionPath())) {
            NewsVersionParams newsVersionParams = new NewsVersionParams();
            newsVersionParams.setJsonPath(channel.getVersionPath());
            mPresenter.requestNewsVersion(newsVersionParams);
        } else {
            requestBannerData();
        }
    }

    /**
     * pageNum counts pages already shown, so it is also the number of the next page to request.
     */
    @Override
    protected void loadMore() {
        requestRecommData(pageNum);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Any playing video is released as soon as the page is no longer visible to the user.
        super.setUserVisibleHint(isVisibleToUser);
        if (!getUserVisibleHint()) {
            VideoPlayerManager.releaseAllVideos();
        }
    }

    /**
     * Always reports true.
     */
    public boolean isHeadStatus() {
        return true;
    }

    /**
     * Carousel clicks open the item with an AudioBean created with 1.
     */
    @Override
    public void onItemClick(NewsItemBean newsItemBean, int position) {
        AudioBean audioBean = new AudioBean(1);
        RouteNavigator.openNewsWithAudio(
                context,
                newsItemBean,
                audioBean
        );
    }

    @Override
    public void setPresenter(RecommNewsWrapper.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Requests 10 items per page. Reload type is 1 for the very first page-zero request, 2 for
     * later page-zero requests and 3 for any later page, so load, refresh, load more gives 1, 2,
     * 3.
     */
    private void requestRecommData(int page) {
        GetNewsRecommmentDataParams recommNewsParams = new GetNewsRecommmentDataParams();
        recommNewsParams.setPlatformId("");
        recommNewsParams.setDevId(DeviceUtils.getDeviceId());
        recommNewsParams.setRecPosId(channel.getRecommendCode());
        recommNewsParams.setItemNumber(10);
        recommNewsParams.setPageNumber(page);
        if (isFirstLoad && page == 0) {
            recommNewsParams.setReloadType(1);
            isFirstLoad = false;
        } else {
            if (page == 0) {
                recommNewsParams.setReloadType(2);
            } else {
                recommNewsParams.setReloadType(3);
            }
        }
        recommNewsParams.setChannelName(channel.getName());
        recommNewsParams.setReload(page == 0);
        recommNewsParams.setCard(false);

        // Page zero clears the exclusion ids and fires the top request in parallel; page 1 sends
        // the ids collected during the page-zero merge, and later pages send none.
        if (page == 0) {
            excludeIdsBeans.clear();
            requestTopData();
        } else if (page == 1) {
            if (null != excludeIdsBeans && excludeIdsBeans.size() > 0) {
                recommNewsParams.setExcludeIds(excludeIdsBeans);
            }
        }
        mPresenter.requestRecommNewsDataResult(recommNewsParams);
    }

    //更新列表中item滚动状态的变量
    private void updateCardScroll(int dy, int viewType, List<Integer> itemViewTypePositions) {
        if (itemViewTypePositions.size() > 0 && adapter.getItemCount() > itemViewTypePositions.get(0)) {
            StyleCardAdapter adapter = (StyleCardAdapter) this.adapter;
            for (int i = 0; i < itemViewTypePositions.size(); i++) {
                if (adapter.getItemCount() > itemViewTypePositions.get(i)) {
                    NewsItemBean itemBean = (NewsItemBean) adapter.getData().get(itemViewTypePositions.get(i));
                    ScrollableCardHolder holder = adapter.getHolder(viewType, itemBean.getPosition() + itemBean.getId());
                    if (holder != null) holder.setScrollHor(dy);
                }
            }
        }
    }

    //合并样式卡片内容，过滤掉内容为空的卡片
    private List<NewsItemBean> filterStyleCards(NewsContentResult newsContentResult) {
        List<NewsItemBean> updatedList = new ArrayList<>();
        for (int i = 0; i < newsContentResult.getList().size(); i++) {
            NewsItemBean itemBean = (NewsItemBean) newsContentResult.getList().get(i);
            itemBean.setPosition(adapter.getItemCount() + i);
            if (itemBean.getContentType() == 20) {
                StyleCardBean styleCardBean = itemBean.getStyleCardBean();
                if (null != styleCardListResult && styleCardListResult.getList() != null && !styleCardListResult.getList().isEmpty())
                    for (int j = 0; j < styleCardListResult.getList().size(); j++) {
                        NewsItemBean newsItemBean = (NewsItemBean) styleCardListResult.getList().get(j);
                        if (itemBean.getId().equals(newsItemBean.getId())) {
                            StyleCardBean cardBean = newsItemBean.getStyleCardBean();
                            int type = styleCardBean.getCardType();
                            if (type >= 1 && type <= 3) {
                                styleCardBean.setContentList(cardBean.getContentList());
                            }
                            break;
                        }
                    }
                if (styleCardBean.getContentList() != null && !styleCardBean.getContentList().isEmpty()) {
                    updatedList.add(itemBean);
                }
            } else {
                updatedList.add(itemBean);
            }
        }
        return updatedList;
    }
}
