/*
 * Shows the detail page of one channel passed in the arguments. When the channel has sub-channels
 * (isShowSub is 1), it loads a banner through NewsFragmentPresenter and also loads a channel list.
 * That list is split in two: fixed channels become a grid of shortcuts that open NewsActivity, and
 * the other channels become tabs backed by ChannelPagerAdapter2. Otherwise the channel itself
 * becomes the only tab and the app bar is hidden. The tab strip and the pager adapter share the
 * channels list, so it is changed in place and both are notified. updateEmptyState chooses between
 * the content and empty views by looking at the banner, grid and tabs together.
 */
package app.message.ui;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.ChannelPagerAdapter2;
import app.adapter.RecommendSubstationAdapter;
import app.api.ChannelApi;
import app.channel.ChannelUtil;
import app.channel.RxLifecycle;
import app.network.HttpManager;
import app.news.list.BaseRecyclerFragment;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.main.databinding.ActivitySubstationDetailBinding;

import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.schedulers.Schedulers;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * 分馆详情
 */
@Route(path = "/main/SubstationDetailFragment")
public class SubstationDetailFragment extends BaseRecyclerFragment<ActivitySubstationDetailBinding> implements NewsFragmentWrapper.View {

    /**
     * Created in setupViewPager and handed to the pager adapter. Later code clears and refills
     * this same instance rather than replacing it, so the adapter sees each change.
     */
    public ArrayList<ChannelBean> channels;
    public ChannelPagerAdapter2 pagerAdapter;
    /**
     * Created once in initData and released in onDestroy. It reports back through the handle
     * methods below.
     */
    public NewsFragmentPresenter presenter;
    /**
     * The channel comes from the arguments. Every load step reads it, so it must be present before
     * initWidget and initData run.
     */
    public ChannelBean channel;

    /**
     * The layout params of the app bar's first child, cached in initWidget so the scroll flags can
     * be changed after the channel list loads.
     */
    public AppBarLayout.LayoutParams appBarParams;
    public View appBarChild;

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            channel = bundle.getParcelable("channel");
        }
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        if (presenter == null) {
            presenter = new NewsFragmentPresenter(context, this);
        }
        // Example: isShowSub 1 shows the app bar and starts both the banner request and the
        // channel list load. Any other value makes no request and shows just this channel as a
        // single tab.
        if (channel.getIsShowSub() == 1) {
            emptyLoad.showLoading();
            viewBinding.appBar.setVisibility(View.VISIBLE);
            presenter.requestNewsData(true, false, false, false, channel, 1);
            loadChannelList();
        } else {
            viewBinding.appBar.setVisibility(View.GONE);
            // Relies on channels and pagerAdapter having been created by setupViewPager during
            // initWidget.
            channels.clear();
            channels.add(channel);
            viewBinding.slidingTab.notifyDataSetChanged();
            pagerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // Must run before any code that touches channels or pagerAdapter.
        setupViewPager();
        // A channel without sub-channels has nothing to reload, so pull-to-refresh is turned off.
        // Load-more is off in every case.
        if (channel.getIsShowSub() != 1) {
            refreshLayout.setEnableRefresh(false);
        }
        refreshLayout.setEnableLoadMore(false);
        appBarChild = viewBinding.appBar.getChildAt(0);
        appBarParams = (AppBarLayout.LayoutParams) appBarChild.getLayoutParams();
    }

    public final void setupViewPager() {
        channels = new ArrayList<>();
        pagerAdapter = new ChannelPagerAdapter2(getChildFragmentManager(), channels);
        viewBinding.viewPager.setAdapter(pagerAdapter);
        viewBinding.slidingTab.setViewPager(viewBinding.viewPager);
        viewBinding.slidingTab.setIndicatorColor(AppThemeInstance.getInstance().getThemeColorInt());
    }

    /**
     * Called from doFinally, so the empty state is recomputed and the refresh indicator stops
     * whether the request succeeds, fails or is disposed.
     */
    private void reloadChannels() throws Exception {
        updateEmptyState();
        finishRefreshLayout();
    }

    public void loadChannelList() {
        // The parameters come from the current channel: its alias as the code, its JSON path and
        // its long code, with the cache allowed.
        ChannelListParams params = new ChannelListParams();
        params.setCode(channel.getAlias());
        params.setJsonPath(channel.getChannelInfoJsonPath());
        params.setUseCache(true);
        params.setLongCode(channel.getLongCode());
        // Two loads run for the same alias: this callback-based one and the direct request below.
        // Each applies the same split, so whichever result arrives last decides the grid and the
        // tabs.
        ChannelUtil.requestChannelList(context, params, new ChannelUtil.ChannelListCallback() {

            @Override
            public void onChannelListLoaded(ChannelListResult channelListResult) {
                if (channelListResult != null) {
                    List<ChannelBean> outerChannels = channelListResult.getList();
                    // A missing or empty list shows the empty view. updateEmptyState runs
                    // afterwards and may switch back to content if a banner is visible.
                    if (outerChannels == null || outerChannels.isEmpty()) {
                        emptyLoad.showEmpty();
                    } else {
                        List<ChannelBean> fixedChannels = new ArrayList<>();
                        List<ChannelBean> notFixedChannels = new ArrayList<>();
                        // A channel with isFixed 1 goes to the shortcut grid; any other value
                        // makes it a tab.
                        for (ChannelBean tmpChannel : outerChannels) {
                            if (tmpChannel.getIsFixed() == 1) {
                                fixedChannels.add(tmpChannel);
                            } else {
                                notFixedChannels.add(tmpChannel);
                            }
                        }

                        // Example: 0 or 1 fixed channels keep 4 columns, 3 give 3 columns, and 7
                        // are capped at 5.
                        if (fixedChannels.size() < 2) {
                            ((GridLayoutManager) viewBinding.recyclerView.getLayoutManager()).setSpanCount(4);
                        } else {
                            ((GridLayoutManager) viewBinding.recyclerView.getLayoutManager()).setSpanCount(Math.min(fixedChannels.size(), 5));
                        }

                        // The divider and the grid are hidden together, so no stray divider
                        // remains when there are no shortcuts.
                        if (fixedChannels.isEmpty()) {
                            viewBinding.vDivider.setVisibility(View.GONE);
                            viewBinding.recyclerView.setVisibility(View.GONE);
                        } else {
                            viewBinding.vDivider.setVisibility(View.VISIBLE);
                            viewBinding.recyclerView.setVisibility(View.VISIBLE);
                        }
                        adapter.setList(fixedChannels);

                        // Cleared in place rather than reassigned, because the pager adapter holds
                        // this list.
                        channels.clear();
                        if (!notFixedChannels.isEmpty()) {
                            // 有不固定的频道才展示
                            channels.addAll(notFixedChannels);
                            // With tabs present, the app bar's first child scrolls away. With
                            // none, flags of 0 keep it pinned.
                            appBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                        } else {
                            appBarParams.setScrollFlags(0);
                        }
                        // The new flags take effect only once the params are set back on the
                        // child.
                        appBarChild.setLayoutParams(appBarParams);

                        viewBinding.slidingTab.notifyDataSetChanged();
                        pagerAdapter.notifyDataSetChanged();
                    }
                }
                // These also run for a null result, so the refresh always ends.
                updateEmptyState();
                finishRefreshLayout();
            }
        });
        // Fetches the channel JSON at a path built from the channel alias. The request runs on io,
        // delivers on the main thread and is bound to the activity lifecycle.
        HttpManager.getInstance().createService(ChannelApi.class)
                .getChannelList(String.format("%sjson/channel/%s.channeljson", "https://portal.example/", channel.getAlias()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bindToLifecycle(getActivity()))
                .doFinally(() -> reloadChannels())
                .subscribe(new Observer<ChannelListResult>() {
                    @Override
                    public void onNext(ChannelListResult channelListResult) {
                        // This is the same split as in the callback above, so a change to one must
                        // be matched in the other.
                        if (channelListResult != null) {
                            List<ChannelBean> outerChannels = channelListResult.getList();
                            if (outerChannels == null || outerChannels.isEmpty()) {
                                emptyLoad.showEmpty();
                            } else {
                                List<ChannelBean> fixedChannels = new ArrayList<>();
                                List<ChannelBean> notFixedChannels = new ArrayList<>();
                                for (ChannelBean tmpChannel : outerChannels) {
                                    if (tmpChannel.getIsFixed() == 1) {
                                        fixedChannels.add(tmpChannel);
                                    } else {
                                        notFixedChannels.add(tmpChannel);
                                    }
                                }

                                if (fixedChannels.size() < 2) {
                                    ((GridLayoutManager) viewBinding.recyclerView.getLayoutManager()).setSpanCount(4);
                                } else {
                                    ((GridLayoutManager) viewBinding.recyclerView.getLayoutManager()).setSpanCount(Math.min(fixedChannels.size(), 5));
                                }

                                if (fixedChannels.isEmpty()) {
                                    viewBinding.vDivider.setVisibility(View.GONE);
                                    viewBinding.recyclerView.setVisibility(View.GONE);
                                } else {
                                    viewBinding.vDivider.setVisibility(View.VISIBLE);
                                    viewBinding.recyclerView.setVisibility(View.VISIBLE);
                                }


                                adapter.setList(fixedChannels);

                                channels.clear();
                                if (!notFixedChannels.isEmpty()) {
                                    // 有不固定的频道才展示
                                    channels.addAll(notFixedChannels);
                                    appBarParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL);
                                } else {
                                    appBarParams.setScrollFlags(0);
                                }
                                appBarChild.setLayoutParams(appBarParams);

                                viewBinding.slidingTab.notifyDataSetChanged();
                                pagerAdapter.notifyDataSetChanged();
                            }
                        }
                    }

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    // Errors show nothing here, but doFinally still refreshes the empty state and
                    // stops the refresh indicator.
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Copies each item's carousel image URL into its carousel image field, then passes the list to
     * the carousel with the theme's carousel type and color. A null list does nothing; an empty
     * list is walked but not shown.
     */
    public final void showBanner(List<NewsItemBean> beans) {
        if (beans != null) {
            for (NewsItemBean newItem : beans) {
                newItem.setCarouselImg(newItem.getCarouselImgUrl());
            }
            if (!beans.isEmpty()) {
                viewBinding.carouselView.setData(context, beans, AppThemeInstance.getInstance().getCarouselType(),
                        AppThemeInstance.getInstance().getThemeColorInt());
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Guarded because initData may not have run; setting it to null prevents a second destroy
        // call.
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    public void updateEmptyState() {
        // Example: with no banner and no shortcuts but two tabs, content is still shown. Only when
        // all three are absent does the empty view appear.
        if (viewBinding.carouselView.getVisibility() == View.VISIBLE || adapter.getItemCount() != 0 || channels.size() > 0) {
            emptyLoad.showContent();
        } else {
            emptyLoad.showEmpty();
        }
    }

    @Override
    @Nullable
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Grid shortcuts get no divider between them.
        return null;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Starts at 4 columns, and loadChannelList changes the span count once the fixed channels
        // are known.
        return new GridLayoutManager(context, 4);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new RecommendSubstationAdapter();
    }

    /**
     * The presenter's callback for the banner request started in initData and onRefresh. It shows
     * or hides the carousel, then recomputes the empty state, since a banner alone counts as
     * content.
     */
    @Override
    public void handleBannerResult(NewsContentResult result) {
        List<NewsItemBean> list = result.getList();
        if (list != null && !list.isEmpty()) {
            viewBinding.carouselView.setVisibility(View.VISIBLE);
            showBanner(list);
        } else {
            viewBinding.carouselView.setVisibility(View.GONE);
        }
        updateEmptyState();
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {

    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        // Refresh repeats both loads from initData. It can only happen when isShowSub is 1,
        // because refresh is disabled otherwise.
        presenter.requestNewsData(true, false, false, false, channel, 1);
        loadChannelList();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        // The grid holds the fixed channels, so the tapped item is a ChannelBean that is passed on
        // to NewsActivity.
        ChannelBean channelBean = (ChannelBean) adapter.getItem(position);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/NewsActivity").withParcelable("channel", channelBean).navigation();

    }

    @Override
    public void handleError(boolean pageError, String message, int messageCode,
                            String model) {
    }

    /**
     * The remaining handlers defer to the interface's default methods; this page acts only on the
     * banner result.
     */
    @Override
    public void handleMergeEPGNewsListResult(NewsContentResult result) {
        NewsFragmentWrapper.View.super.handleMergeEPGNewsListResult(result);
    }

    @Override
    public void handleLeaderCardData(LeaderHomeCardBean result) {
        NewsFragmentWrapper.View.super.handleLeaderCardData(result);
    }

    @Override
    public void handleStyleCardContents(NewsContentResult result) {
        NewsFragmentWrapper.View.super.handleStyleCardContents(result);
    }

    @Override
    public void updateStyleCardData(String tips) {
        NewsFragmentWrapper.View.super.updateStyleCardData(tips);
    }

    @Override
    public void handlerHomeBannerFlashNews(NewsContentResult result1,
                                           NewsContentResult result2) {
        NewsFragmentWrapper.View.super.handlerHomeBannerFlashNews(result1, result2);

    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse result) {
        NewsFragmentWrapper.View.super.handleNewsLiveProgramList(result);
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse result,
                                         FollowMediaParams params) {
        NewsFragmentWrapper.View.super.handleAddFollowSubscribe(result, params);
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse result,
                                            FollowMediaParams params) {
        NewsFragmentWrapper.View.super.handleCancelFollowSubscribe(result, params);
    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        NewsFragmentWrapper.View.super.handleNewsListResult(result);
    }

    @Override
    public void handleChannelListByCode(ChannelListResult result) {
        NewsFragmentWrapper.View.super.handleChannelListByCode(result);
    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse result) {
        NewsFragmentWrapper.View.super.handleChannelInfo(result);
    }

}
