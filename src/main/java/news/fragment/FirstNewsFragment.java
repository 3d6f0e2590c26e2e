/*
 * Extends the base news list with extra header content for the first channel, with each piece
 * switched on by FeatureSwitch and FeatureFlags checks. loadHeaderData starts either the
 * service-channel path (local services or a network list) or a channel-list request whose reply
 * leads to loadLeaderSpecial. handleBannerResult tints the carousel, loads the headline strip and
 * installs the scroll listener, and on refresh handleHeaderNewsResult sends one top-item request
 * per configured channel, which collectSyChannel joins. A leader card lives inside the adapter
 * data, tracked by leaderCardItem and leaderCardPosition, while sticky EventBus events deliver pop
 * and float advertisements.
 */
package news.fragment;

import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.FloatRange;
import androidx.annotation.NonNull;
import androidx.core.graphics.ColorUtils;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.functions.Function1;

import app.network.HttpManager;

import app.util.CarouselColorStateListeners;

import app.util.BadgeTextProvider;

import app.util.RouteNavigator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.service.QIYUKFService;
import com.dravator.basic.common.widget.SmartRefreshHeaderView;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.db.AppDataBase;
import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.events.CarouselColorStateEvent;
import com.dravator.basic.dao.model.events.CommonServiceUpdateEvent;
import com.dravator.basic.dao.model.events.FloatEvent;
import com.dravator.basic.dao.model.events.PopEvent;
import com.dravator.basic.dao.model.events.ScrollAlphaEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.TopNewsInfo;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;

import app.api.ApiService;

import kotlin.collections.CollectionsKt;

import app.channel.NewsResultParser;
import app.channel.LifecycleBinder;
import app.channel.FeatureSwitch;
import app.channel.FeatureFlags;
import app.channel.AdvertManager;

import app.news.adapter.NavigationAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.ThreadMode;

import app.util2.SpUtils;

import app.util2.Logger;

import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.alibaba.android.arouter.launcher.ARouter;

import dao.ServiceDao;

import io.reactivex.schedulers.Schedulers;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Observer;

import kotlin.Unit;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import com.chad.library.adapter.base.listener.GridSpanSizeLookup;

import io.reactivex.functions.Function;

import com.scwang.smart.refresh.layout.simple.SimpleMultiListener;

import com.scwang.smart.refresh.layout.constant.RefreshState;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/news/fragment/FirstNewsFragment")
public class FirstNewsFragment extends NewsFragment {

    /**
     * Four-column grid added to the list adapter as a header view; it is null whenever no service
     * grid is attached, and showServiceGridResult creates or removes it.
     */
    public RecyclerView serviceRecyclerView;
    /**
     * The one leader-card entry reused across refreshes; handleLeaderCardData always sets or
     * clears it together with leaderCardPosition.
     */
    public NewsItemBean leaderCardItem;
    /**
     * Data index of the leader card in the adapter (header views not counted), or -1 when no card
     * is present.
     */
    public int leaderCardPosition = -1;
    public SmartRefreshHeaderView headerView;
    /**
     * Records which text colour the current headerView was built with, so updateHeaderView
     * rebuilds only on a change.
     */
    public boolean whiteHeaderText;
    /**
     * The one scroll listener installed by initScrollAlphaListener, kept so that it can be removed
     * before a replacement is added.
     */
    public ScrollAlphaListener scrollAlphaListener;
    public boolean pageVisible = true;

    /**
     * Returns true here, so every branch in this class that checks it is taken for this fragment.
     */
    @Override
    public boolean shouldShowPopOnInit() {
        return true;
    }

    /**
     * Called from doFinally for each channel request, so it counts finished requests rather than
     * successful ones. collectTemp holds the ids of channels whose request has ended, and only
     * when that count equals the number of configured channels are the results shown.
     */
    private void collectSyChannel(List collectTemp, TopNewsInfo.SyChannelBean syChannelBean, List<TopNewsInfo.SyChannelBean> syChannel, HashMap<String, TopNewsInfo.SyChannelBean> newsItemMap, TopNewsInfo topNewsInfo) {
        if (!collectTemp.contains(syChannelBean.getChannelId())) {
            collectTemp.add(syChannelBean.getChannelId());
        }
        // Example: channels A, B and C; A returns top items, B returns none and C fails. After the
        // third request ends, the count is 3, the map holds only A, and showSyChannels receives
        // [A].
        if (collectTemp.size() == syChannel.size()) {
            List<TopNewsInfo.SyChannelBean> syChannelBeans = new ArrayList<>();
            // Walks the configured list rather than the map, so the shown channels keep their
            // configured order and skip channels with no top items.
            for (TopNewsInfo.SyChannelBean syChannelBean1 : syChannel) {
                if (newsItemMap.get(syChannelBean1.getChannelId()) != null) {
                    syChannelBeans.add(newsItemMap.get(syChannelBean1.getChannelId()));
                }
            }
            showSyChannels(topNewsInfo, syChannelBeans);
        }
    }

    /**
     * Sends one request per configured channel at the same time; collectTemp and newsItemMap are
     * shared by all of them and are read by collectSyChannel once the last request ends.
     */
    public final void loadTopChannelNews() {
        TopNewsInfo topNewsInfo = AppThemeInstance.getInstance().getTopNewsInfo();
        List<TopNewsInfo.SyChannelBean> syChannel = topNewsInfo.getSyChannel();
        if (syChannel != null) {
            List collectTemp = new ArrayList();
            HashMap<String, TopNewsInfo.SyChannelBean> newsItemMap = new HashMap<>();
            for (TopNewsInfo.SyChannelBean syChannelBean : syChannel) {
                HttpManager.getInstance().createService(ApiService.class)
                        .getByUrl(String.format("https://news.example/json/channel/%s/list.json", syChannelBean.getChannelCode()))
                        .subscribeOn(Schedulers.io())
                        .map(NewsResultParser::parse)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .compose(LifecycleBinder.bind(FirstNewsFragment.this))
                        // runs once this channel's request has finished, successful or not
                        .doFinally(() -> collectSyChannel(collectTemp, syChannelBean, syChannel, newsItemMap, topNewsInfo))
                        .subscribe(new Observer<NewsContentResult>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(NewsContentResult bean) {
                                List<NewsItemBean> list = bean.getList();
                                List<NewsItemBean> listNewsItemBean = new ArrayList<>();
                                if (list != null) {
                                    for (NewsItemBean newsItemBean : list) {
                                        // Only items with a positive top flag are kept for the
                                        // channel.
                                        if (newsItemBean.getIsTop() > 0) {
                                            listNewsItemBean.add(newsItemBean);
                                        }
                                    }
                                }
                                // A channel enters the map only with at least one top item, and
                                // the items are stored on the configured channel entry itself.
                                if (!listNewsItemBean.isEmpty()) {
                                    syChannelBean.setNewsItemBeans(listNewsItemBean);
                                    newsItemMap.put(syChannelBean.getChannelId(), syChannelBean);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {

                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            }
        }
    }

    /**
     * Asks for fresh leader-card data, whose reply arrives later in handleLeaderCardData.
     * Meanwhile it puts the card it already holds back into the new page at its old index, so the
     * card does not vanish across a refresh.
     */
    public void addLeaderCard(List<NewsItemBean> list) {
        presenter.requestLeaderCardData();
        if (list != null) {
            // Example: a card at index 3 in a 10-item page goes back at 3; a recorded index of 12
            // is out of range, so the held card is appended instead.
            if (leaderCardPosition > -1 && leaderCardPosition < list.size()) {
                list.add(leaderCardPosition, leaderCardItem);
            } else if (leaderCardItem != null) {
                list.add(leaderCardItem);
            }
        }
    }

    /**
     * Runs on the first page only, and is reached through handleChannelListByCode after the
     * channel-list reply.
     */
    public final void loadLeaderSpecial() {
        if (!FeatureSwitch.hasLeaderSpecial()) return;
        // Only load initially
        if (pageNum > 1) return;
        if (!shouldShowPopOnInit()) return;

        BadgeTextProvider.loadChannelNews(this, "leaderspecial",
                new Function1<NewsContentResult, Unit>() {
                    @Override
                    public Unit invoke(NewsContentResult result) {
                        final List<NewsItemBean> list = result == null || result.getList() == null ? null :
                                CollectionsKt.filter(result.getList(), new Function1<NewsItemBean, Boolean>() {
                                    @Override
                                    public Boolean invoke(NewsItemBean newsItemBean) {
                                        return newsItemBean.getContentType() == 6;
                                    }
                                });
                        // Fewer than two matching items removes the 20018 header, and the strip is
                        // hidden only when nothing else remains in it.
                        if (list == null || list.isEmpty() || list.size() == 1) {
                            belowBannerAdapter.selectByType(20018);
                            if (belowBannerAdapter.getItemCount() == 0)
                                rvBelowBanner.setVisibility(View.GONE);
                        } else {
                            rvBelowBanner.setVisibility(View.VISIBLE);
                            // Example: five content-type-6 items give a header holding the first
                            // two; exactly two show both.
                            List<NewsItemBean> resList = new ArrayList<>(list.subList(0, Math.min(list.size(), 2)));
                            ChannelHeaderData headerData = new ChannelHeaderData(20018, resList);
                            belowBannerAdapter.selectHeader(headerData);
                        }
                        return null;
                    }
                });
    }

    /**
     * Page 1 only; the reply comes back through handleChannelListByCode.
     */
    public final void loadChannelList() {
        if (pageNum != 1) return;
        ChannelListParams params = new ChannelListParams();
        params.setCode("nantaihuhao");
        params.setUseCache(true);
        presenter.requestChannelListByCode(params);
    }

    public final void loadServiceChannel() {
        if (pageNum > 1) return;
        // When locally stored common services were shown, the network list is not requested.
        if (loadCommonServices()) {
            return;
        }
        HttpManager.getInstance().createService(ApiService.class)
                .getByUrl(String.format("https://news.example/json/channel/%s/list.json", "service"))
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, NewsContentResult>() {
                    @Override
                    public NewsContentResult apply(ResponseBody responseBody) throws Exception {
                        final NewsContentResult contentResult = NewsResultParser.parse(responseBody);
                        final List<NewsItemBean> serviceList = contentResult.getList();
                        if (serviceList != null && !serviceList.isEmpty()) {
                            final Iterator<NewsItemBean> itemBeanIterator = serviceList.iterator();
                            while (itemBeanIterator.hasNext()) {
                                final NewsItemBean itemBean = itemBeanIterator.next();
                                // The filter runs on the io thread inside map, leaving only
                                // content-type-21 entries; the same type is given to the locally
                                // built services in loadCommonServices.
                                if (itemBean.getContentType() != 21) {
                                    itemBeanIterator.remove();
                                }
                            }
                        }
                        return contentResult;
                    }
                })

                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleBinder.bind(this))
                .subscribe(new Observer<NewsContentResult>() {

                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(final NewsContentResult contentResult) {
                        // The same filtered list feeds either the strip below the banner or the
                        // grid header, never both.
                        if (FeatureSwitch.hasServiceHeader()) {
                            showTopNewsResult(contentResult);
                        } else {
                            showServiceGridResult(contentResult);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void loadJinriHeadlines() {
        BadgeTextProvider.loadChannelNews(this, "jinriyaowen",
                new Function1<NewsContentResult, Unit>() {
                    @Override
                    public Unit invoke(NewsContentResult result) {
                        // Takes the list from the result without a null check on the result
                        // itself.
                        final List<NewsItemBean> list = result.getList();
                        // An empty result removes the 20005 header. The strip is hidden only when
                        // no other header data remains in it.
                        if (list == null || list.isEmpty()) {
                            belowBannerAdapter.selectByType(20005);
                            if (belowBannerAdapter.getItemCount() == 0) {
                                rvBelowBanner.setVisibility(View.GONE);
                            }
                            return null;
                        }
                        rvBelowBanner.setVisibility(View.VISIBLE);
                        List<NewsItemBean> resList = new ArrayList<>();
                        if (list != null) {
                            // Take only the first 10
                            resList.addAll(list.subList(0, Math.min(list.size(), 10)));
                        }
                        ChannelHeaderData headerData = new ChannelHeaderData(20005, resList);
                        belowBannerAdapter.selectHeader(headerData);
                        return null;
                    }
                });
    }

    @Override
    public void refreshAdapters() {
        super.refreshAdapters();
        bindLiveProgramNames(stickHeaderList);
    }

    /**
     * On a refresh, the held leader card is put into the incoming list before the base class
     * consumes it.
     */
    @Override
    public void handleNewsListResult(NewsContentResult result) {
        if (isRefresh && shouldShowPopOnInit()) {
            addLeaderCard(result.getList());
        }
        super.handleNewsListResult(result);
    }

    @Override
    public void handleHeaderNewsResult(NewsContentResult result) {
        // In this case the header result passed in is not used; the per-channel top-item requests
        // take the place of the base handling.
        if (isRefresh && shouldShowPopOnInit() && AppThemeInstance.getInstance().hasTopNews()) {
            loadTopChannelNews();
            return;
        }
        super.handleHeaderNewsResult(result);
    }

    /**
     * Precedence: the service channel wins when today-news or service-header is on; otherwise a
     * channel-list-by-code request is made. Both branches skip the base header loading entirely.
     */
    @Override
    public void loadHeaderData() {
        if (shouldShowPopOnInit()) {
            if (FeatureSwitch.hasTodayNews() || FeatureSwitch.hasServiceHeader()) {
                loadServiceChannel();
                return;
            }
            if (FeatureSwitch.hasChannelListByCode()) {
                loadChannelList();
                return;
            }
        }
        super.loadHeaderData();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The second-level pull listener is installed only for the service-header setup.
        if (FeatureSwitch.hasServiceHeader() && shouldShowPopOnInit()) {
            setupRefreshListener();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Shows float data that arrived through handleFloatNews before the view existed, then
        // clears it so it is shown only once.
        if (pendingPopData != null && shouldShowPopOnInit()) {
            showPopBean(pendingPopData);
            pendingPopData = null;
        }
    }

    /**
     * bannerBeans must hold an item at position.
     */
    public final void applyCarouselColor(int position) {
        NewsItemBean itemBean = bannerBeans.get(position);
        String carouselColor = itemBean.getCarouselColor();
        int headerColor;
        try {
            // An empty item colour falls back to the theme carousel colour; any parse failure,
            // including a missing theme colour, lands on the fixed colour in the catch block.
            final String colorStr = TextUtils.isEmpty(carouselColor) ? AppThemeInstance.getInstance().getCarouselThemeColor() : carouselColor;
            headerColor = Color.parseColor(colorStr);
        } catch (Exception e) {
            headerColor = Color.parseColor("#FF5E4F");
        }
        setCarouselColor(headerColor);
    }

    public final void setCarouselColor(int headerColor) {
        // The 0.3 ratio darkens the header colour 30% toward black before it is applied.
        setCarouselColorAlpha(headerColor, .3f);
    }

    public final void setCarouselColorAlpha(int headerColor, @FloatRange(from = 0.0, to = 1.0) float alpha) {
        applyHeaderColor(headerColor, alpha, true);
    }

    /**
     * updateCarousel false leaves the carousel indicators unchanged; showSyChannels uses this to
     * recolour only the header.
     */
    public final void applyHeaderColor(int headerColor, @FloatRange(from = 0.0, to = 1.0) float alpha, boolean updateCarousel) {
        if (!FeatureSwitch.isCarouselColorFixed() && updateCarousel)
            carouselView.setIndicatorColors(0x66FFFFFF, headerColor);
        // A ratio of 0 returns headerColor unchanged, and 1 gives pure black.
        final int blendColor = ColorUtils.blendARGB(headerColor, Color.BLACK, alpha);
        // The blended colour goes to the registered colour listeners, the refresh header and the
        // banner background, so these stay the same colour.
        CarouselColorStateListeners.notifyListeners(new CarouselColorStateEvent(blendColor));
        if (headerView != null) {
            headerView.setPrimaryColor(blendColor);
        }
        if (onBannerRecycler != null) {
            onBannerRecycler.setBackgroundColor(blendColor);
        }
    }

    @Override
    public void showBannerCarousel() {
        if (FeatureSwitch.hasColoredCarousel() || FeatureSwitch.hasTodayNews() || FeatureSwitch.hasLeaderSpecial()) {
            // The immersive path applies only when mode two is off; every other combination falls
            // back to the base carousel.
            if (shouldShowPopOnInit() && FeatureFlags.isImmersiveHeader() && !AppThemeInstance.getInstance().isModeTwo()) {
                // Colours the header from the first banner item, so bannerBeans must not be empty
                // here.
                applyCarouselColor(0);
                // Alpha 0 is posted because the list starts at its top when the carousel is set
                // up.
                EventBus.getDefault()
                        .post(new ScrollAlphaEvent(0.0F));
                // Each page change recolours the header from that page's banner item.
                carouselView.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
                    @Override
                    public void onPageSelected(int position) {
                        super.onPageSelected(position);
                        applyCarouselColor(position);
                    }
                });
                carouselView.setData(context, bannerBeans, 2, AppThemeInstance.getInstance().getPrimaryColorValue());
            } else {
                super.showBannerCarousel();
            }
        } else {
            super.showBannerCarousel();
        }
    }

    @Override
    public void handleBannerResult(NewsContentResult contentResult) {
        if (shouldShowPopOnInit()) {
            if ((FeatureSwitch.hasColoredCarousel() || FeatureSwitch.hasLeaderSpecial() || FeatureSwitch.hasTodayNews()) && FeatureFlags.isImmersiveHeader() && !AppThemeInstance.getInstance().isModeTwo()) {
                // The refresh header gets white text when banner items exist, and dark text
                // otherwise.
                updateHeaderView(contentResult.getList() != null && !contentResult.getList().isEmpty());
            }
            super.handleBannerResult(contentResult);
            // When several switches are on, initScrollAlphaListener may run twice, but each call
            // replaces the previous listener, so only one stays installed.
            if (FeatureSwitch.hasTodayNews()) {
                loadJinriHeadlines();
                initScrollAlphaListener();
            }
            if (FeatureSwitch.hasColoredCarousel() || FeatureSwitch.hasLeaderSpecial()) {
                initScrollAlphaListener();
            }
        } else {
            super.handleBannerResult(contentResult);
        }
    }

    @Override
    public void handleChannelListByCode(ChannelListResult result) {
        super.handleChannelListByCode(result);
        // The leader-special strip is loaded only after the channel list has been handled.
        loadLeaderSpecial();
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handlePopAdvert(PopEvent state) {
        PopDataBean dataBean = state.getBean();
        // A sticky event with no bean falls back to the popup advertisement for the current
        // channel.
        if (dataBean == null) {
            ChannelBean channelBean = getCurrentChannel();
            if (channelBean != null) {
                dataBean = AdvertManager.getInstance().getPopupAd(channelBean.getId());
            }
        }
        if (dataBean != null && rootView != null) {
            // Only one dialog is created; later events are ignored while popNewsDialog is set.
            if (popNewsDialog == null && shouldShowPopOnInit()) {
                popNewsDialog = PopNewsDialog.newInstance(dataBean);
                popNewsDialog.show(getChildFragmentManager(), PopNewsDialog.class.getSimpleName());
            }
        }
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void handleFloatNews(FloatEvent floatEvent) {
        // The float data is stored first, so that if the view is not ready yet initData can show
        // it later.
        pendingPopData = floatEvent.getBean();
        if (pendingPopData == null) {
            ChannelBean channelBean = getCurrentChannel();
            if (channelBean != null) {
                pendingPopData = AdvertManager.getInstance().getFloatAd(channelBean.getId());
            }
        }
        if (pendingPopData != null && rootView != null && shouldShowPopOnInit()) {
            showPopBean(pendingPopData);
            pendingPopData = null;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleState(CommonServiceUpdateEvent event) {
        if (event == null) return;
        // Redraws the service grid from local storage whenever a service-update event arrives,
        // regardless of page number.
        loadCommonServices();
    }

    @Override
    public void handleLeaderCardData(LeaderHomeCardBean bean) {
        // No cards: the card is removed from the adapter only when one was placed, and both
        // tracking fields are reset.
        if (bean == null || bean.getList() == null || bean.getList().isEmpty()) {
            if (leaderCardPosition > -1) {
                adapter.removeAt(leaderCardPosition);
                leaderCardPosition = -1;
                leaderCardItem = null;
            }
            return;
        }
        if (leaderCardItem == null) {
            leaderCardItem = new NewsItemBean("2", 6000);
            leaderCardItem.setLeaderCardBeans(bean.getList());
            int position = bean.getPosition();
            // A requested position beyond the item count appends the card and records the last
            // data index.
            if (position > adapter.getItemCount()) {
                adapter.addData(leaderCardItem);
                leaderCardPosition = adapter.getData().size() - 1;
            } else {
                // Otherwise the position is clamped to the range 0 to data size, so a negative
                // position inserts at the front.
                leaderCardPosition = Math.max(0, Math.min(position, adapter.getData().size()));
                try {
                    adapter.addData(leaderCardPosition, leaderCardItem);
                } catch (Exception ignored) {
                }
            }
        } else {
            leaderCardItem.setLeaderCardBeans(bean.getList());
            int position = bean.getPosition();
            // Existing card with an out-of-range position: if it is already last, it is only
            // redrawn; otherwise it is moved to the end.
            if (position > adapter.getItemCount()) {
                if (leaderCardPosition == adapter.getData().size() - 1) {
                    // Adapter positions count header views while data indexes do not, so the
                    // header count is added; with one header, data index 4 is redrawn at position
                    // 5.
                    adapter.notifyItemChanged(leaderCardPosition + adapter.getHeaderLayoutCount());
                } else {
                    adapter.removeAt(leaderCardPosition);
                    adapter.addData(leaderCardItem);
                }
                leaderCardPosition = adapter.getData().size() - 1;
            } else if (leaderCardPosition == Math.max(0, position)) {
                adapter.notifyItemChanged(leaderCardPosition + adapter.getHeaderLayoutCount());
            } else {
                // Moving removes first and then clamps against the shortened data. Example: 10
                // items, card at 3, new position 5: after removal there are 9 items, and the card
                // is inserted at min(5, 9) = 5.
                adapter.removeAt(leaderCardPosition);
                leaderCardPosition = Math.max(0, Math.min(position, adapter.getData().size()));
                adapter.addData(leaderCardPosition, leaderCardItem);
            }
        }
    }

    public final void showTopNewsResult(final NewsContentResult contentResult) {
        final List<NewsItemBean> list = contentResult.getList();
        // An empty list removes the 20004 header but leaves the strip's visibility as it was.
        if (list == null || list.isEmpty()) {
            belowBannerAdapter.selectByType(20004);
        } else {
            rvBelowBanner.setVisibility(View.VISIBLE);
            ChannelHeaderData headerData = new ChannelHeaderData(20004, list);
            belowBannerAdapter.selectHeader(headerData);
        }
        updateEmptyState();
    }

    public final void initScrollAlphaListener() {
        if (!FeatureFlags.isImmersiveHeader()) return;
        // With no banner items, the boolean form of the colour-state event is sent to the
        // listeners.
        if (bannerBeans == null || bannerBeans.isEmpty()) {
            CarouselColorStateListeners.notifyListeners(new CarouselColorStateEvent(true));
        }
        // Removing the earlier listener first keeps repeated calls from stacking scroll listeners.
        if (scrollAlphaListener != null) {
            recyclerView.removeOnScrollListener(scrollAlphaListener);
        }
        scrollAlphaListener = new ScrollAlphaListener();
        recyclerView.addOnScrollListener(scrollAlphaListener);
    }

    public final void showSyChannels(TopNewsInfo topNewsInfo, List<TopNewsInfo.SyChannelBean> syChannelBeans) {
        initBannerView();
        ChannelHeaderData headerData = new ChannelHeaderData(20000, syChannelBeans);
        // A position of "1" places the channels above the banner; any other value uses the strip
        // below the banner.
        if (TextUtils.equals(topNewsInfo.getSyPosition(), "1")) {
            if (AppThemeInstance.getInstance().isModeTwo()) {
                updateHeaderView(true);
                // Ratio 0 applies the colour unblended, and false keeps the carousel indicators as
                // they were.
                applyHeaderColor(Color.parseColor("#E02717"), 0, false);
            }
            onBannerRecycler.setVisibility(View.VISIBLE);
            topAdapter.upsertHeader(true, headerData);
        } else {
            rvBelowBanner.setVisibility(View.VISIBLE);
            belowBannerAdapter.upsertHeader(true, headerData);
        }
    }

    public final void showServiceGridResult(final NewsContentResult contentResult) {
        final List<NewsItemBean> list = contentResult.getList();
        // An empty list detaches and forgets the grid header, so a later non-empty result builds a
        // new one.
        if (list == null || list.isEmpty()) {
            if (serviceRecyclerView != null) {
                adapter.removeHeaderView(serviceRecyclerView);
                serviceRecyclerView = null;
            }
            return;
        }
        // The grid is created and added as a header only once; later results just replace its
        // adapter.
        if (serviceRecyclerView == null) {
            serviceRecyclerView = new RecyclerView(context);
            serviceRecyclerView.setLayoutManager(new GridLayoutManager(context, 4));
            serviceRecyclerView.setPadding(0, SizeUtils.dp2px(8), 0, SizeUtils.dp2px(8));
            adapter.addHeaderView(serviceRecyclerView);
        }
        List<NewsItemBean> resList = list;
        // More than 8 services: show the first 7 plus a "more" entry
        if (list.size() > 8) {
            // Example: 12 services show items 0 to 6 plus the "more" cell, which makes 8 cells in
            // two rows of four; exactly 8 services are all shown without it.
            resList = list.subList(0, 7);
            resList.add(new NewsItemBean("more", 102));
        }
        final NavigationAdapter navigationAdapter = new NavigationAdapter(resList);
        // Every cell takes one of the four spans.
        navigationAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(@NonNull GridLayoutManager gridLayoutManager, int position, int spanCount) {
                return 1;
            }
        });
        navigationAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                final NewsItemBean itemBean = navigationAdapter.getItem(position);
                // The "more" cell (type 102) opens the tool-service page; every other cell opens
                // its own news item.
                if (itemBean.getContentType() == 102) {
                    RouteNavigator.openToolServe(context);
                } else {
                    RouteNavigator.openNews(context, itemBean);
                }
            }
        });
        serviceRecyclerView.setAdapter(navigationAdapter);
    }

    /**
     * Returns true only when the feature is on, the stored flag is set, the DAO exists and the
     * query returns a list. An empty stored list still returns true, and that removes the grid.
     */
    public final boolean loadCommonServices() {
        final boolean actualListEnabled = FeatureSwitch.hasCommonServices();
        if (actualListEnabled) {
            final boolean key = SpUtils.getBoolean(context, "common_service_key");
            if (key) {
                final ServiceDao serviceDao = AppDataBase.getInstance(context).serviceDao();
                if (serviceDao != null) {
                    final List<ServiceData> all = serviceDao.getAll();
                    if (all != null) {
                        final NewsContentResult result = new NewsContentResult();
                        final List<NewsItemBean> resultList = new ArrayList<>();
                        for (ServiceData data : all) {
                            NewsItemBean itemBean = new NewsItemBean();
                            // Each stored service is wrapped as a type-21 item, the same type that
                            // the network path keeps.
                            itemBean.setContentType(21);
                            itemBean.setServiceBean(data.toServiceBean());
                            resultList.add(itemBean);
                        }
                        result.setList(resultList);
                        showServiceGridResult(result);
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public final void updateHeaderView(boolean white) {
        // The header is rebuilt only when none exists or the requested text colour differs from
        // the current one; a non-white rebuild keeps the view's default colours.
        if (headerView == null || whiteHeaderText != white) {
            whiteHeaderText = white;
            headerView = new SmartRefreshHeaderView(context);
            if (white) {
                headerView.setStatusTextColor(Color.WHITE);
                headerView.setProgressColor(Color.WHITE);
            }
            refreshLayout.setRefreshHeader(headerView);
        }
    }

    public final void setupRefreshListener() {
        refreshLayout.setOnMultiListener(new SimpleMultiListener() {
            @Override
            public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
                super.onStateChanged(refreshLayout, oldState, newState);
                // Releasing the pull at second level opens the customer-service page obtained from
                // the router.
                if (newState == RefreshState.TwoLevelReleased) {
                    ((QIYUKFService) ARouter.getInstance().build("/qiyukf/KFService").navigation())
                            .openCustomerService(context);
                } else if (newState == RefreshState.TwoLevel) {
                    // Entering the second-level state closes the header at once, so the list never
                    // stays pulled open.
                    refreshLayout.closeHeaderOrFooter();
                }
            }
        });
    }

    @Override
    public void scrollToTop() {
        super.scrollToTop();
        // Returning to the top resets the posted header alpha to 0.
        EventBus.getDefault()
                .post(new ScrollAlphaEvent(0.0F));
    }

    public void loadExtraHeaderData() {
    }

    public void loadExtraFooterData() {
    }

    public class ScrollAlphaListener extends RecyclerView.OnScrollListener {
        public Rect visibleRect = new Rect();
        /**
         * Starts at 200 dp and only ever grows, since it is raised to the carousel's visible
         * bottom and never lowered.
         */
        public int scrollThreshold = SizeUtils.dp2px(200);

        @Override
        public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Vertical moves under 2 px are ignored, so tiny jitters do not post events.
            if (Math.abs(dy) < 2) {
                return;
            }
            if (carouselView != null && carouselView.getVisibility() == View.VISIBLE && carouselView.isAttachedToWindow()) {
                carouselView.getGlobalVisibleRect(visibleRect);
                int topGlobal = visibleRect.top;
                carouselView.getLocalVisibleRect(visibleRect);
                // Both tops at 0 means the carousel sits fully visible at the window top; that
                // case posts alpha 1, as does a negative local top.
                boolean visibleAtTop = visibleRect.top == 0 && topGlobal == 0;
                if (!visibleAtTop && visibleRect.top >= 0) {
                    Logger.debug("white-scrollY: " + visibleRect.top);
                    scrollThreshold = Math.max(visibleRect.bottom, scrollThreshold);
                    // The alpha grows as the carousel's top is clipped away. Example: threshold
                    // 600 px, visible top 150 → 150 / 600 = 0.25.
                    float alpha = Math.abs(1f * visibleRect.top) / scrollThreshold;
                    EventBus.getDefault().post(new ScrollAlphaEvent(alpha));
                } else {
                    EventBus.getDefault().post(new ScrollAlphaEvent(1.0F));
                }
            } else {
                // A hidden or detached carousel always posts alpha 1.
                EventBus.getDefault().post(new ScrollAlphaEvent(1.0F));
            }
        }
    }
}
