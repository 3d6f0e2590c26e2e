/*
 * Shows one news channel as a paged list. Above the rows sits a single header view with carousel,
 * header rows, menu and banners, built once by initBannerView. getData asks the presenter for
 * style-card, virtual-channel or plain channel content. handleNewsListResult loads the header rows
 * and either applies the page at once or first requests the day's EPG for the program channels it
 * names. applyNewsResult runs processNewsResult, which pulls sticky and special items out of the
 * page and moves certain items to fixed indexes, then spreads the specials through the rows.
 * Scroll listeners start fully shown videos and report each ad exposure once per request id.
 */
package news.fragment;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.api.AppConstants;
import app.analytics.Analytics;
import app.channel.AdvertManager;
import app.channel.ChannelUtil;
import app.channel.DateFormatter;
import app.channel.FeatureFlags;
import app.channel.FeatureSwitch;
import app.bridge.WebNavigator;
import app.leader.LeaderCardHelper;
import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.MultiTypeBaseAdapter;
import app.news.adapter.NewsHorVideoAdapter;
import app.news.adapter.NewsListAdapter;
import app.news.adapter2.AdBannerAdapter;
import app.news.adapter2.HomeMenuAdapter;
import app.news.adapter2.NewsBannerAdapter;
import app.news.list.NewsListFragment;
import com.shuyu.gsyvideoplayer.listener.GSYSampleCallBack;
import app.tracking.TrackEvents;
import app.util.BusinessApi;
import app.util2.ImageLoader;
import app.util.RecyclerDecorations;
import app.util.RouteNavigator;
import app.util.SpeechManager;
import app.util2.DensityUtils;
import app.util2.EventTracker;
import app.util2.ExoAudioPlayerHelper;
import app.util2.Logger;
import player.VideoPlayerManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.quick.qt.analytics.QtTrackAgent;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.core.widget.InfiniteLoopTextView;
import com.dravator.basic.core.widget.NewsFragmentBanner;
import com.dravator.basic.core.widget.carousel.NewsCommonCarouselView;
import com.dravator.basic.core.widget.media.AdvertVideoPlayer;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.events.FloatViewEvent;
import com.dravator.basic.dao.model.events.ThemeEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.rft.EPGParams2;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.ad.CountDownRes;
import com.dravator.basic.dao.model.response.main.ChannelInfoResponse;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.LeaderHomeCardBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.news.StyleCardBean;
import com.dravator.basic.dao.model.response.news.TelevisionRadioProgramBean;
import com.dravator.basic.dao.model.response.practice.NewsLiveProgramResponse;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.dao.presenter.main.NewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.news.NewsFragmentWrapper;
import com.dravator.basic.news.R;
import com.dravator.basic.news.widget.CircleCountdownIndicator;
import com.dravator.carousel.OnItemClickListener;
import com.youth.banner.Banner;
import com.youth.banner.config.IndicatorConfig;
import com.youth.banner.indicator.CircleIndicator;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;

@Route(path = "/news/fragment/NewsFragment")
public class NewsFragment extends NewsListFragment implements NewsFragmentWrapper.View, OnItemClickListener<NewsItemBean> {
    /**
     * Channel type read from the bundle key "channel_type". It stays -1 when no bundle is given
     * and is handed to NewsListAdapter.setType in initWidget. The value 106 makes onItemClick play
     * the rows as audio instead of opening them.
     */
    public int type = -1;
    /**
     * Read from the bundle key "channel". initWidget, loadHeaderData, initBannerView,
     * requestChannelList, handleChannelInfo and onResume call methods on it without a null check,
     * so it must be set before the widgets are built. getData, the tracking methods and the pop
     * methods check it for null first.
     */
    public ChannelBean channelBean;
    /**
     * When the bundle carries one, getData asks for this card's contents instead of the channel's,
     * using its channel id, id and card type.
     */
    public StyleCardBean styleCardBean;
    public NewsFragmentWrapper.Presenter presenter;
    /**
     * Both are created in initBannerView. reorganizeStickyNews replaces topAdapter with a fresh
     * one each time it runs with the header built, while belowBannerAdapter lives as long as the
     * header view.
     */
    public ChannelHeaderAdapter topAdapter, belowBannerAdapter;
    /**
     * The single header view holding the carousel, header rows, menu, countdown banner and flash
     * news. initBannerView creates it only while it is null, so it is added to the adapter at most
     * once.
     */
    public View bannerItemView;
    public RecyclerView onBannerRecycler, rvBelowBanner, rvNav;
    public TextView tvBannerTitle;
    public NewsCommonCarouselView<NewsItemBean> carouselView;
    /**
     * Animated by startFloatAnim and hidden by HideViewClickListener. onDestroyView clears its
     * touch listener when it is set.
     */
    public View floatShowLayout;
    public ObjectAnimator floatShowAnimator;
    public Banner bannerView;

    public View layoutNav;
    public View vNav;

    public NewsFragmentBanner newsFragmentBanner;
    public View countdownLayout;
    public InfiniteLoopTextView tvFlash;

    /**
     * Kept so the banner page listener can show the title of the item at the selected page. It
     * must hold the list the banner was built from.
     */
    public NewsContentResult homeBannerFlashResult;

    /**
     * A float ad waiting to be shown. showPendingPopData overwrites it on each call and clears it
     * once shown, and initWidget shows it only when shouldShowPopOnInit answers true.
     */
    public PopDataBean pendingPopData;

    public PopNewsDialog popNewsDialog;
    public View flashLayout;

    public List<ChannelBean> channelListByCode;
    public List<NewsItemBean> bannerBeans;
    /**
     * Filled by processNewsResult from items with homeSpecialFlag and consumed by setSpecialBorys
     * on the same page.
     */
    public List<NewsItemBean> specialBories = new ArrayList<>();//专题
    /**
     * The current page's sticky items, removed from the row list by processNewsResult and grouped
     * by reorganizeStickyNews. The list object is reused and cleared for each page.
     */
    public List<NewsItemBean> stickyNewsMdddList;

    /**
     * startFloatAnim resets it to false and showClMidNews sets it to true. While it is false the
     * repeat listener pauses the float animation, and onPopClick treats a tap as revealing the
     * layout; once it is true a tap opens the ad.
     */
    public boolean clickSign;

    //需要重新插入的特殊item
    public boolean insertBundledItem = false;
    public boolean insertVoteItem = false;
    public boolean insertBundledSpecialLayoutBean = false;

    /**
     * Items captured by processNewsResult from the first "nthh" row of each kind. Those with a
     * pending flag above are kept so that hasBundledBean can insert them into later data.
     */
    public NewsItemBean bundledBannerBean = null;
    public NewsItemBean bannerBean10005 = null;
    public NewsItemBean bundledBean = null;
    public NewsItemBean voteBean = null;
    public NewsItemBean item10020 = null;
    public NewsItemBean item10022 = null;
    public NewsItemBean item8002 = null;
    public NewsItemBean styleCardItemBean = null;


    // 置顶头条
    public List<NewsItemBean> p1HeaderList = new ArrayList<>();
    public List<NewsItemBean> p2HeaderList = new ArrayList<>();
    public List<NewsItemBean> p3HeaderList = new ArrayList<>();
    public List<NewsItemBean> p4HeaderList = new ArrayList<>();
    public List<NewsItemBean> stickHeaderList = new ArrayList<>();
    /**
     * Request ids whose ad exposure has already been reported. Entries are only added in this
     * class, so each id is reported once for the fragment's lifetime.
     */
    public List<String> showRequestIds = new ArrayList<>();

    /**
     * Live program data keyed by the response's channel id. bindLiveProgramNames looks entries up
     * by item id.
     */
    public HashMap<String, NewsLiveProgramResponse> newsLiveProgramMap = new HashMap<>();

    @Override
    public void initBundle(Bundle bundle) {
        // The parent reads its own bundle values first. With a null bundle every field set here
        // keeps its default.
        super.initBundle(bundle);
        if (bundle != null) {
            channelBean = bundle.getParcelable("channel");//获取频道实体
            type = bundle.getInt("channel_type");
            //获取styleCardBean
            styleCardBean = bundle.getParcelable("styleCardBean");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The presenter is built here, before any request, and getData returns early while it is
        // null.
        presenter = new NewsFragmentPresenter(context, this);
    }

    @Override
    public void requestNewsList() {//刷新数据
        super.requestNewsList();
        getData();
    }

    @Override
    public void initWidget(Bundle bundle) {
        super.initWidget(bundle);
        // Only a NewsListAdapter receives the channel and type. The alias "shehui2" additionally
        // sets the adapter's flag.
        if (adapter instanceof NewsListAdapter) {
            //适配器设置频道实体，显示频道分组信息
            ((NewsListAdapter) adapter).setType(type);
            ((NewsListAdapter) adapter).setChannelBean(channelBean);
            if ("shehui2".equals(channelBean.getAlias())){
                ((NewsListAdapter) adapter).setFlag(true);
            }
        }
        // In this class shouldShowPopOnInit answers false and showPopBean has an empty body, so
        // here the data stays pending.
        if (pendingPopData != null && shouldShowPopOnInit()) {
            showPopBean(pendingPopData);
            pendingPopData = null;
        }
        // Both listeners are attached to the list's RecyclerView on each initWidget call.
        addScrollListeners();
    }


    public final void addScrollListeners() {
        // The first listener starts an ad video when the list goes idle. On each scroll step it
        // drives the horizontal row of type 203, enables autoplay for type 8001, starts an inline
        // video and reports ad exposures.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Only on idle, the rows from first to last visible are scanned. The first row
                // with content type 40000 whose player is fully shown is started if it is not
                // already playing. The return ends the scan, so at most one such video is started
                // per idle state.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                    if (layoutManager == null) {
                        return;
                    }
                    LinearLayoutManager llm = (LinearLayoutManager) layoutManager;
                    int firstVisibleItemPosition = llm
                            .findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = llm
                            .findLastVisibleItemPosition();
                    final int dataCount = adapter.getData().size();
                    while (firstVisibleItemPosition <= lastVisibleItemPosition) {
                        // Adapter positions are shifted by adapter.getHeaderLayoutCount() to index the data, and
                        // positions outside the data range are skipped.
                        int index = firstVisibleItemPosition - adapter.getHeaderLayoutCount();
                        if (index >= 0 && index < dataCount) {
                            View view = layoutManager.findViewByPosition(firstVisibleItemPosition);
                            if (view != null) {
                                RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(view);
                                if (vh != null) {
                                    View itemView = vh.itemView;
                                    Object item = adapter.getItem(index);
                                    if (item instanceof NewsItemBean) {
                                        if (((NewsItemBean) item).getContentType() == 40000) {
                                            // Rows of that content type without a video_view are
                                            // passed over.
                                            if (itemView.findViewById(R.id.video_view)!=null) {
                                                AdvertVideoPlayer videoPlayer = itemView.findViewById(R.id.video_view);
                                                if (isPlayerVisible(videoPlayer)) {
                                                    if (!videoPlayer.isInPlayingState()) {
                                                        videoPlayer.startPlayLogic();
                                                    }
                                                    return;
                                                }
                                            }
                                        }
                                    }

                                }
                            }
                        }
                        firstVisibleItemPosition++;
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The list must use a LinearLayoutManager, since it is cast and used here without
                // a check.
                final LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                int first = layoutManager.findFirstVisibleItemPosition();
                int last = layoutManager.findLastVisibleItemPosition();
                // half is one past the middle of the visible range. For example, first 4 and last
                // 9 give 13/2 + 1 = 7, so downward scrolling drives a type-203 row only while it
                // sits at positions 4 to 6.
                int half = (first + last)/2 + 1;
                final int dataCount = adapter.getData().size();
                while (first <= last) {
                    RecyclerView.ViewHolder viewHolder = recyclerView.findViewHolderForAdapterPosition(first);
                    if (viewHolder != null) {
                        int itemViewType = viewHolder.getItemViewType();
                        // A type-203 row holds its own horizontal RecyclerView, scrolled sideways
                        // by its x plus dy; with x 0 and dy 12 it moves 12 pixels. Scrolling down
                        // in the upper half returns and ends this pass, so later rows get no
                        // autoplay or exposure check on that step. Scrolling up moves the row
                        // without returning.
                        if (itemViewType == 203) {
                            RecyclerView recyclerViewChannel3 = viewHolder.itemView.findViewById(R.id.recyclerView);
                            int i1 = (int)(recyclerViewChannel3.getX() + dy) ;
                            Logger.log("i1=====" + i1);
                            if (dy > 0 && first < half) {
                                recyclerViewChannel3.scrollBy(i1, 0 );
                                return;
                            } else {
                                if (dy < 0) {
                                    recyclerViewChannel3.scrollBy(i1, 0);
                                }
                            }
                        }


                        // Any visible row of view type 8001 switches the NewsListAdapter to video
                        // autoplay, and nothing in this class switches it back.
                        if (adapter instanceof NewsListAdapter) {
                            if (itemViewType == 8001) {
                                ((NewsListAdapter) NewsFragment.this.adapter).setVideoAutoPlay(true);
                            }
                        }

                    }

                    // The second check on each row looks at the data item rather than the view
                    // type: inline videos of content type 4, and ads of types 9001 to 9003.
                    int index = first - adapter.getHeaderLayoutCount();
                    if (index >= 0 && index < dataCount) {
                        View view = layoutManager.findViewByPosition(first);
                        if (view != null) {
                            RecyclerView.ViewHolder vh = recyclerView.getChildViewHolder(view);
                            if (vh != null) {
                                View itemView = vh.itemView;
                                Object item = adapter.getItem(index);
                                if (item instanceof NewsItemBean) {
                                    if (((NewsItemBean) item).getContentType() == 4) {
                                        if (itemView.findViewById(R.id.video_view)!=null) {
                                            View videoView = itemView.findViewById(R.id.video_view);
                                            if (videoView != null) {
                                                // Exceptions from the player checks are dropped, and
                                                // the scan goes on with the next row.
                                                try {
                                                    if (videoView instanceof XYVideoPlayer) {
                                                        XYVideoPlayer xyVideoPlayer = (XYVideoPlayer) videoView;
                                                        Rect currentViewRect = new Rect();
                                                        Rect globRect = new Rect();
                                                        xyVideoPlayer.getLocalVisibleRect(currentViewRect);
                                                        xyVideoPlayer.getGlobalVisibleRect(globRect);
                                                        int height = xyVideoPlayer.getHeight();
                                                        // Fully shown means the local visible height equals
                                                        // the view height. With height 200, a rect from 0 to
                                                        // 200 passes while one from 0 to 120 does not.
                                                        // globRect.bottom above 0 also requires part of the
                                                        // player to be on screen.
                                                        if (currentViewRect.bottom - currentViewRect.top == height && globRect.bottom > 0) {
                                                            // The video starts only when no audio is playing and
                                                            // the speech manager's state is not 1. Once a fully
                                                            // shown player is found the pass ends, whether or
                                                            // not it was started.
                                                            if (!xyVideoPlayer.isInPlayingState() && !ExoAudioPlayerHelper.INSTANCE.isPlaying() && SpeechManager.getInstance().getState() != 1) {
                                                                // Once the player is prepared, the manager's
                                                                // autoplay setting is turned on.
                                                                xyVideoPlayer.setVideoAllCallBack(new GSYSampleCallBack() {
                                                                    @Override
                                                                    public void onPrepared(String url, Object... objects) {
                                                                        super.onPrepared(url, objects);
                                                                        VideoPlayerManager.getInstance().setAutoPlay(true);
                                                                    }
                                                                });
                                                                xyVideoPlayer.startPlayLogic();
                                                            }
                                                            return;
                                                        }
                                                    }
                                                } catch (Exception e) {

                                                }
                                            }
                                        }
                                    }
                                    // An ad row reports its exposure the first time it is seen
                                    // with a non-empty showRequestId. The id is recorded, posted
                                    // through BusinessApi and tracked with a panel name.
                                    if (((NewsItemBean) item).getContentType() == 9001 || ((NewsItemBean) item).getContentType() == 9002
                                            || ((NewsItemBean) item).getContentType() == 9003) {
                                        if (!TextUtils.isEmpty(((NewsItemBean) item).showRequestId) && !showRequestIds.contains(((NewsItemBean) item).showRequestId)) {
                                            showRequestIds.add(((NewsItemBean) item).showRequestId);
                                            BusinessApi.Companion.postAdShow(((NewsItemBean) item).showRequestId);
                                            // The panel name follows adIndex: 10005 and 10010 each
                                            // pick their own name, and any other value keeps the
                                            // default.
                                            String panelName = "新闻页0号位";
                                            if (((NewsItemBean) item).adIndex==10005){
                                                panelName = "新闻页5号位";
                                            }
                                            if (((NewsItemBean) item).adIndex==10010){
                                                panelName = "新闻页10号位";
                                            }
                                            TrackEvents.trackAdExpose(context, "", panelName, "首页新闻页", ((NewsItemBean) item).name);
                                        }
                                    }
                                }
                            }
                        }
                    }
                    first++;
                }
            }
        });
        // This is a separate listener, so the returns in the first one never stop these float
        // events.
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Posts FloatViewEvent(false) when the list goes idle and FloatViewEvent(true)
                // while it is dragged or settling, through EventBus.getDefault().post.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventBus.getDefault().post(new FloatViewEvent(false));
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    EventBus.getDefault().post(new FloatViewEvent(true));
                }
            }
        });
    }

    /**
     * 重新插入上次因列表长度不足未插入的item
     */
    public void hasBundledBean(int offset, List<NewsItemBean> data) {
        // offset maps the fixed target positions onto the given data. With offset 5 the vote goes
        // to 4 and the style card to -2, which insertItemAt rejects, so that flag stays set for a
        // later try. A flag is cleared only when its insert succeeds. The vote and the bundled
        // bean share index 9 - offset, and the bundled bean, inserted last, ends up before the
        // vote.
        if (insertVoteItem && insertItemAt(data, 9 - offset, voteBean)) {
            insertVoteItem = false;
        }
        if (insertBundledSpecialLayoutBean && insertItemAt(data, 3 - offset, styleCardItemBean)) {
            insertBundledSpecialLayoutBean = false;
        }
        if (insertBundledItem && insertItemAt(data, 9 - offset, bundledBean)) {
            insertBundledItem = false;
        }
    }

    public final boolean isPlayerVisible(XYVideoPlayer player) {
        // Only the local rect decides. The player counts as visible when its visible part runs
        // from its top to its full height, e.g. height 300 with rect 0 to 300. Scrolled partly
        // out, the rect becomes 0 to 180 or 50 to 300 and the answer is false.
        Rect currentViewRect = new Rect();
        player.getLocalVisibleRect(currentViewRect);
        player.getGlobalVisibleRect(new Rect());
        int height = player.getHeight();
        boolean localVisible = currentViewRect.top == 0 && currentViewRect.bottom == height;

        return localVisible;
    }

    //新闻以及部分特殊内容
    @Override
    public void handleNewsListResult(NewsContentResult newsContentResult) {

        // Header rows are requested for every result page, but requestChannelList itself acts only
        // on page 1, while requestSyjgwChannels runs each time. If no item names a program channel
        // the result is applied at once; otherwise requestEpg hands it to the presenter along with
        // the day's EPG request.
        loadHeaderData();

        String channelIds = getProgramChannelIds(newsContentResult);
        if (TextUtils.isEmpty(channelIds)) {
            applyNewsResult(newsContentResult);
        } else {
            requestEpg(channelIds, newsContentResult);
        }
    }

    /** The header rows of the page: its sub-channels, or the menu channels of "tuijian3". */
    public void loadHeaderData() {
        if (!"tuijian3".equals(channelBean.getAlias())) {
            requestChannelList();
        } else {
            requestSyjgwChannels();
        }
    }

    /** The header part of a news page: its sticky news picked into the header rows. */
    public void handleHeaderNewsResult(NewsContentResult newsContentResult) {
        processNewsResult(newsContentResult);
    }

    public final void requestEpg(String channelIds, NewsContentResult newsContentResult) {
        EPGParams2 params2 = new EPGParams2();
        params2.setChannelIds(channelIds);
        // Today's date in yyyy-MM-dd format, taken from the device clock.
        params2.setDateTime(DateFormatter.format(System.currentTimeMillis(), "yyyy-MM-dd"));
        presenter.requestEPG(params2, newsContentResult);
    }

    public final String getProgramChannelIds(NewsContentResult newsContentResult) {
        // Collects, comma-joined, the distinct channel ids of items that are radio or television
        // programs. Items with ids 12, 7 and 12 build "12,7,", and cutting the trailing comma
        // gives "12,7". An empty string means no EPG request.
        StringBuilder channelIds = new StringBuilder();

        if (newsContentResult.getList() != null && newsContentResult.getList().size() > 0) {
            for (NewsItemBean newsItemBean : newsContentResult.getList()) {
                TelevisionRadioProgramBean tvRadioProgramBean = newsItemBean.getTvRadioProgramBean();
                if (tvRadioProgramBean != null && !TextUtils.isEmpty(tvRadioProgramBean.getChannelId()) && newsItemBean.isRadioAndTelevisionProgram()) {
                    if (channelIds.indexOf(tvRadioProgramBean.getChannelId()) < 0) {
                        channelIds.append(tvRadioProgramBean.getChannelId());
                        channelIds.append(",");
                    }
                }
            }
        }
        if (channelIds.length() > 0) {
            return channelIds.substring(0, channelIds.length() - 1);
        }
        return "";
    }

    @Override
    public void handleMergeEPGNewsListResult(NewsContentResult newsContentResult) {
        // Applies an EPG-merged result the same way as a plain one.
        applyNewsResult(newsContentResult);
    }

    public void updateEmptyState() {
        if (isEmptyContent()) {
            showNoContent();
        } else {
            hideEmptyLayout();
        }
    }

    public final boolean satisfy(NewsItemBean newsItemBean) {
        // Only content type 20 with style card type 3 qualifies. A type-20 item must carry a style
        // card bean, since it is read without a null check.
        if (newsItemBean.getContentType() == 20) {
            if (newsItemBean.getStyleCardBean().getCardType() == 3) {
                return true;
            } else {
                return false;
            }
        }
        return false;
    }

    public void processNewsResult(NewsContentResult newsContentResult) {
        // A fresh first page drops any inserts still pending from earlier pages, so they are not
        // carried into the new list.
        if (pageNum == 1) {
            insertBundledItem = false;
            insertVoteItem = false;
            insertBundledSpecialLayoutBean = false;
        }
        // Each page spreads only its own specials, so none is shown twice.
        specialBories.clear();

        // When the presenter reports no sticky news, the method stops before extraction.
        // specialBories stays empty, the sticky and header state keep their last values, and the
        // list is used as received.
        if (presenter instanceof NewsFragmentPresenter) {
            if (((NewsFragmentPresenter) presenter).isNoStickyNews(newsContentResult)) return;
        }
        if (stickyNewsMdddList == null) {
            stickyNewsMdddList = new ArrayList<>();
        } else {
            stickyNewsMdddList.clear();
        }
        // The result's own list is changed in place, so the removals and inserts below are what
        // applyNewsResult later renders.
        List<NewsItemBean> list = newsContentResult.getList();
        Iterator<NewsItemBean> iterator = list.iterator();
        boolean isInsertBundledSpecialLayout = false;
        boolean isInsertBundeldItem = false, isInsertBundledItem3 = false,
                isInsertBundledItem5 = false, isInsertBundledItem6 = false, isInsertBundledItem7 = false, isInsertBundledItem8 = false,
                isInsertBundledItem9 = false;
        // Each kind is captured only from its first match, guarded by its local flag. Special and
        // sticky items leave the list through the iterator, while captured items stay until the
        // removals after the loop.
        while (iterator.hasNext()) {
            NewsItemBean newsItemBean = iterator.next();

            if (!isInsertBundledSpecialLayout && satisfy(newsItemBean)) {
                styleCardItemBean = newsItemBean;
                isInsertBundledSpecialLayout = true;
            }
            if (!isInsertBundledItem3 && "nthh".equals(newsItemBean.getSiteId()) && 8001 == newsItemBean.getContentType()) {
                bundledBean = newsItemBean;
                isInsertBundledItem3 = true;
            }

            if (!isInsertBundeldItem && "nthh".equals(newsItemBean.getSiteId()) && 10000 == newsItemBean.adIndex) {
                bundledBannerBean = newsItemBean;
                isInsertBundeldItem = true;
            }

            if (!isInsertBundledItem7 && "nthh".equals(newsItemBean.getSiteId()) && 10005 == newsItemBean.adIndex) {
                bannerBean10005 = newsItemBean;
                isInsertBundledItem7 = true;
            }

            if (!isInsertBundledItem9 && "nthh".equals(newsItemBean.getSiteId()) && 10010 == newsItemBean.adIndex) {
                voteBean = newsItemBean;
                isInsertBundledItem9 = true;
            }

            if (!isInsertBundledItem5 && "nthh".equals(newsItemBean.getSiteId()) && 10020 == (newsItemBean.getContentType())) {
                item10020 = newsItemBean;
                isInsertBundledItem5 = true;
            }

            if (!isInsertBundledItem6 && "nthh".equals(newsItemBean.getSiteId()) && 10022 == (newsItemBean.getContentType())) {
                item10022 = newsItemBean;
                isInsertBundledItem6 = true;
            }

            //8002
            if (!isInsertBundledItem8 && "nthh".equals(newsItemBean.getSiteId()) && 8002 == (newsItemBean.getContentType())) {
                item8002 = newsItemBean;
                isInsertBundledItem8 = true;
            }


            // Special items are retyped to content type 40 before being set aside for
            // setSpecialBorys.
            if (newsItemBean.homeSpecialFlag) {
                newsItemBean.setContentType(40);
                specialBories.add(newsItemBean);
                iterator.remove();
            }

            if (newsItemBean.stickyFlag) {
                stickyNewsMdddList.add(newsItemBean);
                iterator.remove(); // 使用 Iterator.remove() 方法安全地移除当前元素
            }
        }

        // The header view and its adapters must exist before reorganizeStickyNews fills them.
        initBannerView();

        reorganizeStickyNews();

        // All captured items are removed first, so each can then be reinserted at a fixed index
        // counted on the remaining rows.
        if (isInsertBundledItem3) {
            list.remove(bundledBean);
        }
        if (isInsertBundledSpecialLayout) {
            list.remove(styleCardItemBean);
        }
        if (isInsertBundledItem8) {
            list.remove(item8002);
        }
        if (isInsertBundledItem6) {
            list.remove(item10022);
        }
        if (isInsertBundledItem5) {
            list.remove(item10020);
        }
        if (isInsertBundeldItem) {
            list.remove(bundledBannerBean);
        }

        if (isInsertBundledItem7) {
            list.remove(bannerBean10005);
        }
        if (isInsertBundledItem9) {
            list.remove(voteBean);
        }

        // Each insert shifts items already placed at or after its index. The banner for 10000 goes
        // to 1, item8002 to 6, and the banner for 10005 to 4, which moves item8002 to 7.
        // insertItemAt needs the list to be longer than the index. Items other than the vote,
        // style card and bundled bean are simply left out of a page that is too short.
        if (isInsertBundeldItem) {
            insertItemAt(list, 1, bundledBannerBean);
        }
        if (isInsertBundledItem8) {
            insertItemAt(list, 6, item8002);
        }
        if (isInsertBundledItem7) {
            insertItemAt(list, 4, bannerBean10005);
        }
        if (isInsertBundledItem6) {
            insertItemAt(list, 3, item10022);
        }
        if (isInsertBundledSpecialLayout) {
            if (!insertItemAt(list, 3, styleCardItemBean)) {
                //列表长度不足，下次再插入
                insertBundledSpecialLayoutBean = true;
            }
        }
        if (isInsertBundledItem5) {
            insertItemAt(list, 3, item10020);
        }
        if (isInsertBundledItem9) {
            if (!insertItemAt(list, 9, voteBean)) {
                //列表长度不足，下次再插入
                insertVoteItem = true;
            }
        }

        // insertBundledItem is set whether or not this insert worked, so hasBundledBean also tries
        // to place bundledBean into the next data it gets.
        if (isInsertBundledItem3) {
            insertItemAt(list, 9, bundledBean);
            insertBundledItem = true;
        }
    }


    public int getHeaderType() {
        ChannelBean currCode = channelBean;
        // Header type used by handleChannelListByCode: 20003 by default, with the aliases "touzi",
        // "rencai" and "shequ" mapped to their own types. When the sub-channel list has three or
        // fewer entries, that method replaces it with 20008.
        int header_type = 20003;
        if (currCode != null) {
            if (TextUtils.equals(currCode.getAlias(), "touzi")) {
                header_type = 20014;
            } else if (TextUtils.equals(currCode.getAlias(), "rencai")) {
                header_type = 20015;
            } else if (TextUtils.equals(currCode.getAlias(), "shequ")) {
                header_type = 20016;
            }
        }
        return header_type;
    }

    private void refreshHeaderList(int position, NewsItemBean newsItemBean) {
        // The tapped header slot shows the next item of the same topNewsType group, wrapping to
        // the first. With p2HeaderList [a, b, c], tapping c at position 1 puts a there. An item
        // whose type does not match its group changes nothing, but topAdapter is still updated.
        // Any exception, such as a position outside stickHeaderList, is dropped.
        Logger.log("item===" + newsItemBean.toString() + "========position===" + position);
        try {
            if (p1HeaderList.contains(newsItemBean) && newsItemBean.topNewsType == 1) {
                int i = p1HeaderList.indexOf(newsItemBean);
                if (i >= p1HeaderList.size() - 1) {
                    stickHeaderList.set(position, p1HeaderList.get(0));
                } else {
                    stickHeaderList.set(position, p1HeaderList.get(i + 1));
                }
            } else if (p2HeaderList.contains(newsItemBean) && newsItemBean.topNewsType == 2) {
                int i = p2HeaderList.indexOf(newsItemBean);
                if (i >= p2HeaderList.size() - 1) {
                    stickHeaderList.set(position, p2HeaderList.get(0));
                } else {
                    stickHeaderList.set(position, p2HeaderList.get(i + 1));
                }
            } else if (p3HeaderList.contains(newsItemBean) && newsItemBean.topNewsType == 3) {
                int i = p3HeaderList.indexOf(newsItemBean);
                if (i >= p3HeaderList.size() - 1) {
                    stickHeaderList.set(position, p3HeaderList.get(0));
                } else {
                    stickHeaderList.set(position, p3HeaderList.get(i + 1));
                }
            } else if (p4HeaderList.contains(newsItemBean) && newsItemBean.topNewsType == 4) {
                int i = p4HeaderList.indexOf(newsItemBean);
                if (i >= p4HeaderList.size() - 1) {
                    stickHeaderList.set(position, p4HeaderList.get(0));
                } else {
                    stickHeaderList.set(position, p4HeaderList.get(i + 1));
                }
            }
            topAdapter.updateStyle5Data(stickHeaderList, position);
        } catch (Exception e) {

        }
    }

    public final void reorganizeStickyNews() {
        // 分类重新组合置顶内容
        p1HeaderList = new ArrayList<>();
        p2HeaderList = new ArrayList<>();
        p3HeaderList = new ArrayList<>();
        p4HeaderList = new ArrayList<>();
        stickHeaderList.clear();
        for (NewsItemBean newsItemBean : stickyNewsMdddList) {
            if (newsItemBean.stickyFlag) {
                switch (newsItemBean.topNewsType) {
                    case 1:
                        p1HeaderList.add(newsItemBean);
                        break;
                    case 2:
                        p2HeaderList.add(newsItemBean);
                        break;
                    case 3:
                        p3HeaderList.add(newsItemBean);
                        break;
                    case 4:
                        p4HeaderList.add(newsItemBean);
                        break;
                }
            }
        }

        if (p1HeaderList.size() > 0) {
            stickHeaderList.add(p1HeaderList.get(0));
        }
        if (p2HeaderList.size() > 0) {
            stickHeaderList.add(p2HeaderList.get(0));
        }
        if (p3HeaderList.size() > 0) {
            stickHeaderList.add(p3HeaderList.get(0));
        }
        if (p4HeaderList.size() > 0) {
            stickHeaderList.add(p4HeaderList.get(0));
        }

        // Without the header view nothing is shown. With it, a fresh topAdapter replaces the
        // previous one on the recycler.
        if (bannerItemView != null) {
            topAdapter = new ChannelHeaderAdapter(context);
            topAdapter.setChannel(getCurrentChannel());
            onBannerRecycler.setAdapter(topAdapter);

            // With no sticky news, each header type is passed to selectByType, and a recycler
            // whose adapter then has no items is hidden.
            if (stickyNewsMdddList.isEmpty()) {
                topAdapter.selectByType(20006);
                topAdapter.selectByType(20007);
                belowBannerAdapter.selectByType(20001);
                belowBannerAdapter.selectByType(20002);
                topAdapter.selectByType(20009);
                topAdapter.selectByType(20010);
                topAdapter.selectByType(20013);
                if (topAdapter.getItemCount() == 0) {
                    onBannerRecycler.setVisibility(View.GONE);
                }
                if (belowBannerAdapter.getItemCount() == 0) {
                    rvBelowBanner.setVisibility(View.GONE);
                }
            } else {
                // FeatureFlags.getSecondaryCount picks the layout. Counts 2, 4 and 7 show the
                // whole sticky list below the banner as type 20001, 20002 or 20013. Any other
                // count shows stickHeaderList over the banner as 20006, or as 20007 for 3, 20009
                // for 5 and 20010 for 6. For example, a count of 5 gives the row above the banner
                // with type 20009.
                if (FeatureFlags.getSecondaryCount() == 2 ||
                        FeatureFlags.getSecondaryCount() == 4 ||
                        FeatureFlags.getSecondaryCount() == 7) {
                    rvBelowBanner.setVisibility(View.VISIBLE);
                    int x = 20001;
                    if (FeatureFlags.getSecondaryCount() == 4) {
                        x = 20002;
                    } else if (FeatureFlags.getSecondaryCount() == 7) {
                        x = 20013;
                    }
                    ChannelHeaderData channelHeaderData1 = new ChannelHeaderData(x, stickyNewsMdddList);
                    belowBannerAdapter.selectHeader(channelHeaderData1);
                } else {
                    onBannerRecycler.setVisibility(View.VISIBLE);
                    int header_type = 20006;
                    if (FeatureFlags.getSecondaryCount() == 3) {
                        header_type = 20007;
                    } else if (FeatureFlags.getSecondaryCount() == 5) {
                        header_type = 20009;
                    } else if (FeatureFlags.getSecondaryCount() == 6) {
                        header_type = 20010;
                    }
                    ChannelHeaderData channelHeaderData = new ChannelHeaderData(header_type, stickHeaderList);
                    topAdapter.selectHeader(channelHeaderData);
                }
                NewsFragment instance  = this;
                // Taps on the top header rotate that slot through refreshHeaderList. This listener
                // is set only when there is sticky news.
                topAdapter.setListener((position, newsItemBean) -> {
                    instance.refreshHeaderList(position,newsItemBean);
                });
            }
        }
    }

    public void initBannerView() {
        // Runs only while bannerItemView is null and a context is present, and is a no-op after
        // that. This lets every caller invoke it before touching the header views.
        if (bannerItemView == null) {
            if (context != null) {
                bannerItemView = View.inflate(context, R.layout.news_item_banner, null);
                bannerItemView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                carouselView = bannerItemView.findViewById(R.id.banner);
                onBannerRecycler = bannerItemView.findViewById(R.id.rv_on_banner);
                rvBelowBanner = bannerItemView.findViewById(R.id.rv_below_banner);
                View layoutMenu = bannerItemView.findViewById(R.id.ll_menu);
                // The menu row is shown only for the "tuijian3" channel, whose entries
                // requestSyjgwChannels fills.
                layoutMenu.setVisibility("tuijian3".equals(channelBean.getAlias()) ? View.VISIBLE : View.GONE);
                rvNav = layoutMenu.findViewById(R.id.rv_nav);
                layoutNav = layoutMenu.findViewById(R.id.layout_nav);
                vNav = layoutMenu.findViewById(R.id.v_nav);
                newsFragmentBanner = bannerItemView.findViewById(R.id.banner_countdown);
                tvBannerTitle = bannerItemView.findViewById(R.id.tv_banner_title);
                flashLayout = bannerItemView.findViewById(R.id.ll_flash_news);
                tvFlash = bannerItemView.findViewById(R.id.tv_flash_news);
                newsFragmentBanner.addOnPageChangeListener(new OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Reads homeBannerFlashResult at the selected page, so the banner must be
                        // showing the pages of that result.
                        String title = homeBannerFlashResult.getList().get(position).getTitle();
                        tvBannerTitle.setText(title);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {
                    }
                });
                // Header adapters are created with the current channel; reorganizeStickyNews later
                // replaces topAdapter.
                topAdapter = new ChannelHeaderAdapter(context);
                topAdapter.setChannel(getCurrentChannel());
                onBannerRecycler.setAdapter(topAdapter);
                belowBannerAdapter = new ChannelHeaderAdapter(context);
                belowBannerAdapter.setChannel(getCurrentChannel());
                rvBelowBanner.setAdapter(belowBannerAdapter);
                // Added as the adapter's header, which shifts data positions by
                // getHeaderLayoutCount in the scroll listeners and notify calls.
                adapter.addHeaderView(bannerItemView);
            }
        }
    }

    /** Whether setBgColor paints the page; a page that colours itself elsewhere answers false. */
    public boolean isSettingBgColor() {
        return true;
    }

    /** Paints the page's background in the list's colour. */
    public void setBgColor() {
        if (isSettingBgColor()) {
            rootView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
        }
    }

    public boolean isEmptyContent() {
        // True only when the rows, the banner list, the sub-channel list and both header adapters
        // are all empty. A list or adapter not yet created counts as empty.
        return adapter.getData().size() == 0 && (bannerBeans == null || bannerBeans.isEmpty())
                && (channelListByCode == null || channelListByCode.isEmpty())
                && (topAdapter == null || topAdapter.getItemCount() == 0)
                && (belowBannerAdapter == null || belowBannerAdapter.getItemCount() == 0);
    }

    public void startFloatAnim() {
        // Starting resets clickSign, so the animation pauses at its turning point until
        // showClMidNews runs.
        clickSign = false;
        if (floatShowAnimator != null) {
            if (floatShowAnimator.isRunning() && floatShowLayout == null) {
                return;
            }
        }
        // Slides the layout right by half its width and, with REVERSE and one repeat, back again,
        // taking 300 ms each way. A width of 121 gives an integer half of 60 pixels.
        PropertyValuesHolder animH = PropertyValuesHolder.ofFloat("translationX", 0, (floatShowLayout.getRight() - floatShowLayout.getLeft()) / 2);
        floatShowAnimator = ObjectAnimator.ofPropertyValuesHolder(floatShowLayout, animH).setDuration(300);
        floatShowAnimator.setRepeatMode(ValueAnimator.REVERSE);
        floatShowAnimator.setRepeatCount(1);
        floatShowAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        floatShowAnimator.start();
        // Added after start. onAnimationRepeat fires at the turn, and while clickSign is false the
        // animation is paused there, holding the layout shifted.
        floatShowAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationRepeat(Animator animation) {
                super.onAnimationRepeat(animation);
                if (!clickSign) {
                    animation.pause();
                }
            }

        });

    }

    public final void bindNavScroll() {
        rvNav.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Moves the thumb vNav along the track layoutNav in proportion to the scroll. With
                // range 1000, extent 400 and offset 300 the ratio is 0.5; with a 60-pixel track
                // and a 20-pixel thumb the thumb moves 20 pixels.
                int range = recyclerView.computeHorizontalScrollRange();
                int extent = recyclerView.computeHorizontalScrollExtent();
                float off = (float) (recyclerView.computeHorizontalScrollOffset() * 1.0) / (range - extent) * (layoutNav.getWidth() - vNav.getWidth());
                vNav.setTranslationX(off);
            }
        });
    }

    public final void requestSyjgwChannels() {
        // initBannerView runs first because rvNav, layoutNav and vNav are created there.
        initBannerView();
        bindNavScroll();
        // The menu channels of code "syjgw" come back through ChannelUtil. The scroll track is
        // shown only when there are more than 5 entries.
        ChannelListParams params = new ChannelListParams();
        params.setCode("syjgw");
        ChannelUtil.loadChannels(context, params, new ChannelUtil.ChannelListCallback() {
            @Override
            public void onChannelListLoaded(ChannelListResult result) {

                List<ChannelBean> list = result.getList();
                layoutNav.setVisibility(result.getList().size() > 5 ? View.VISIBLE : View.GONE);
                HomeMenuAdapter homeMenuAdapter = new HomeMenuAdapter();
                rvNav.setAdapter(homeMenuAdapter);
                homeMenuAdapter.setList(list);
                // Each tap is tracked with the menu name. An alias containing "scan_news" or equal
                // to "24hourhours" opens its own route, and any other entry opens its link URL.
                homeMenuAdapter.setOnItemClickListener((adapter, view, position) -> {
                    ChannelBean menu = (ChannelBean) homeMenuAdapter.getData().get(position);
                    TrackEvents.trackHnPermanentButtonClick(context, menu.getName());
                    if (menu.getAlias().contains("scan_news")) {
                        RouteNavigator.openRoute("/news/activity/ScanNewsActivity");
                    } else if ("24hourhours".equals(menu.getAlias())) {
                        RouteNavigator.openRoute("/news/activity/TwentyFourHoursActivity");
                    } else {
                        WebNavigator.openLink(NewsFragment.this.getActivity(), "", menu.getLinkUrl(), "", null);
                    }
                });
            }
        });
    }

    public void requestChannelList() {
        // Sub-channels are fetched only for the first page of a non-virtual channel whose
        // IsShowSub is 1. The answer reaches handleChannelListByCode.
        if (pageNum == 1 && channelBean.getIsShowSub() == 1 && !channelBean.isVirtual()) {
            ChannelListParams channelListParams = new ChannelListParams();
            channelListParams.setCode(channelBean.getAlias());
            channelListParams.setJsonPath(channelBean.getChannelInfoJsonPath());
            channelListParams.setUseCache(true);
            channelListParams.setLongCode(channelBean.getLongCode());
            channelListParams.setSourceType(channelBean.getSourceType());
            channelListParams.setOtherChannel(channelBean.getOtherChannel());
            channelListParams.setOtherSite(channelBean.getOtherSite());
            presenter.requestChannelListByCode(channelListParams);
        }
    }

    ///--------------------------------banner-----------------------------------

    public void showPopBean(PopDataBean responseData) {
    }

    private void onPopClick(PopDataBean popDataBean, View view) {
        // The first tap after the animation starts only reveals the float layout. Once clickSign
        // is true, a tap opens the ad data.
        if (!clickSign) {
            showClMidNews();
        } else {
            RouteNavigator.openPopData(context, popDataBean);
        }
    }

    public void showPopDialog() {
        ChannelBean channelBean = getCurrentChannel();
        if (channelBean != null) {
            PopDataBean popDataBean = AdvertManager.getInstance().getPopupAd(channelBean.getId());
            if (popDataBean != null) {
                if (rootView != null) {

                    // The dialog is created only while popNewsDialog is null, so once it is set,
                    // later calls show nothing new.
                    if (popNewsDialog == null) {

                        popNewsDialog = PopNewsDialog.newInstance(popDataBean);
                        popNewsDialog.show(getChildFragmentManager(), PopNewsDialog.class.getSimpleName());
                    }
                }
            }
        }
    }

    public boolean shouldShowPopOnInit() {
        return false;
    }

    public ChannelBean getCurrentChannel() {
        return channelBean;
    }

    public void getData() {//获取数据，如果是样式卡片
        // Nothing is requested until initData has built the presenter, or when there is no
        // channel.
        if (presenter == null) {
            return;
        }
        ChannelBean channelBean = getCurrentChannel();
        if (channelBean == null) {
            return;
        }
        // A style card takes precedence, then a virtual channel's all-contents request, then the
        // plain channel request. Each sends the current pageNum.
        if (styleCardBean != null) {
            StyleCardContentsParams params = new StyleCardContentsParams();
            params.setChannelId(styleCardBean.getChannelId());
            params.setStyleCardId(styleCardBean.getId());
            params.setStyleCardType(styleCardBean.getCardType());
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            presenter.requestStyleCardContents(params);
        } else if (channelBean.isVirtual()) {
            GetChannelAllContentsParams params = new GetChannelAllContentsParams();
            params.setChannelCode(channelBean.getAlias());
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            presenter.requestChannelAllContents(params);
        } else {
            presenter.requestNewsData(channelBean, pageNum);
        }
    }

    @Override
    public void onItemClick(NewsItemBean newsItemBean, int position) {//点击了一个新闻，打开
        // Opens the item, records the click with its channel and flushes the tracker.
        RouteNavigator.openNews(context, newsItemBean);
        Analytics.getInstance().trackNewsListClick(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
        EventTracker.flush();
    }

    public void openNewsItem(View view, NewsItemBean newsItemBean) {
        AudioBean audioBean = new AudioBean();
        // Content types 5 and 15 get fromType 2 in the AudioBean passed to the router; other types
        // pass a bare AudioBean.
        if (newsItemBean.getContentType() == 5 || newsItemBean.getContentType() == 15) {
            audioBean.setFromType(2);
        }
        RouteNavigator.openNewsFromView(view, context, newsItemBean, audioBean, getCurrentChannel());
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // On each lazy resume the loading view shows, channel time starts, the float ad is
        // checked, and then the popup dialog.
        showLoading();
        trackPageEnter();
        showPendingPopData();
        showPopDialog();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ends the "home_news_page" page that onResume started.
        QtTrackAgent.onPageEnd("home_news_page");
    }

    public void showPendingPopData() {
        ChannelBean channelBean = getCurrentChannel();
        if (channelBean != null) {
            PopDataBean popDataBean = AdvertManager.getInstance().getFloatAd(channelBean.getId());
            // Overwritten on each call, even with null. It is cleared only when it could be shown
            // because rootView exists.
            pendingPopData = popDataBean;
            if (popDataBean != null && rootView != null) {
                showPopBean(popDataBean);

                pendingPopData = null;
            }
        }
    }

    @Override
    public void onPauseLoaded() {
        // Ends the channel duration started in trackPageEnter and stops the carousel;
        // onResumeLoaded restarts both.
        super.onPauseLoaded();
        trackPageExit();
        if (carouselView != null) {
            carouselView.stop();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        QtTrackAgent.onPageStart("home_news_page");
        Map<String, Object> map = new HashMap<>();
        // The channel name is attached as a page property.
        map.put("channel_name", channelBean.getName());
        QtTrackAgent.setPageProperty(context, "home_news_page", map);
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        trackPageEnter();
        String string = AppConstants.cachedValueC;
        if (carouselView != null) {
            carouselView.start();
        }
    }

    public final void trackPageExit() {
        ChannelBean channelBean = getCurrentChannel();
        if (channelBean != null) {
            // trackChannelDuration is called with false here and with true in trackPageEnter,
            // marking the end and start of time spent on the channel.
            Analytics.getInstance().trackChannelDuration(false, channelBean.getName());
        }
    }

    public void trackPageEnter() {
        ChannelBean channelBean = getCurrentChannel();
        if (channelBean != null) {
            Analytics.getInstance().trackChannelDuration(true, channelBean.getName());
        }
    }

    public final boolean insertItemAt(List<NewsItemBean> list, int index, NewsItemBean newsItemBean) {
        // index must lie inside the current list and never equal its size, so an item cannot be
        // appended. A list of 9 accepts index 8 but rejects 9. A null item or a negative index is
        // also rejected.
        if (index < list.size() && newsItemBean != null && index >= 0) {
            list.add(index, newsItemBean);
            return true;
        }
        return false;
    }

    @Override
    public void handleBannerResult(NewsContentResult newsContentResult) {
        // The banner list is kept for isEmptyContent and the carousel; an empty or null list hides
        // the carousel.
        bannerBeans = newsContentResult.getList();
        initBannerView();
        if (bannerBeans != null && !bannerBeans.isEmpty()) {
            carouselView.setVisibility(View.VISIBLE);
            showBannerCarousel();
        } else {
            carouselView.setVisibility(View.GONE);
        }
    }

    public void showBannerCarousel() {
        // The carousel type and colour come from the app theme.
        carouselView.setData(context, bannerBeans, AppThemeInstance.getInstance().getCarouselType(), AppThemeInstance.getInstance().getPrimaryColorValue());
    }

    @Override
    public void updateStyleCardData(String styleCardId) {
        List<NewsItemBean> newsItemBeans = adapter.getData();
        for (int i = 0; i < newsItemBeans.size(); i++) {
            if (TextUtils.equals(newsItemBeans.get(i).getId(), styleCardId)) {
                // Data index i is shifted by adapter.getHeaderLayoutCount() to get the adapter position, and only
                // the first matching id is refreshed.
                adapter.notifyItemChanged(i + adapter.getHeaderLayoutCount());
                break;
            }
        }
    }

    @Override
    public void handleChannelListByCode(ChannelListResult channelListResult) {
        // An empty or null list selects the channel's own header type, and the row is hidden if
        // the adapter then has no items. A non-empty list is shown with that type, or with 20008
        // when it has 3 or fewer channels. Three channels give 20008, while five on "touzi" give
        // 20014.
        channelListByCode = channelListResult.getList();
        initBannerView();
        int header_type = getHeaderType();
        if ((channelListByCode == null || channelListByCode.isEmpty()) && belowBannerAdapter != null) {
            belowBannerAdapter.selectByType(header_type);
            if (belowBannerAdapter.getItemCount() == 0) {
                rvBelowBanner.setVisibility(View.GONE);
            }
        } else {
            rvBelowBanner.setVisibility(View.VISIBLE);
            if (channelListByCode.size() <= 3) {
                header_type = 20008;
            }
            ChannelHeaderData channelHeaderData = new ChannelHeaderData(header_type, channelListByCode);
            if (belowBannerAdapter != null) {

                belowBannerAdapter.selectHeader(channelHeaderData);
            }
        }
        updateEmptyState();
    }

    @Override
    public void handleChannelInfo(ChannelInfoResponse channelInfoResponse) {
        if (channelInfoResponse == null) return;

        // Only the JSON path is copied from the response onto the channel; a null response is
        // ignored.
        channelBean.setJsonPath(channelInfoResponse.getJsonPath());

    }

    @Override
    public void handleNewsLiveProgramList(NewsLiveProgramResponse response) {
        List<NewsLiveProgramResponse> list = response.getList();
        if (list != null && !list.isEmpty()) {
            // Programs are replaced only on refresh, so pages loaded after it add to the map. An
            // empty or null response list leaves both the map and the views unchanged.
            if (isRefresh) newsLiveProgramMap.clear();
            for (NewsLiveProgramResponse bean : list) {
                newsLiveProgramMap.put(bean.getChannelId(), bean);
            }
            refreshAdapters();
        }
    }

    public void refreshAdapters() {
        // Program names are written into the items before the header and row adapters are told to
        // rebind. The header recyclers come from initBannerView and must already have adapters
        // set.
        bindLiveProgramNames(adapter.getData());
        onBannerRecycler.getAdapter().notifyDataSetChanged();
        rvBelowBanner.getAdapter().notifyDataSetChanged();
        if (adapter instanceof NewsListAdapter) {
            // Rows are rebound with PAYLOAD_REFRESH, starting at position adapter.getHeaderLayoutCount().
            adapter.notifyItemRangeChanged(adapter.getHeaderLayoutCount(), adapter.getItemCount() - adapter.getHeaderLayoutCount(), NewsListAdapter.PAYLOAD_REFRESH);
        }
    }

    public void bindLiveProgramNames(List<NewsItemBean> newsItemBeans) {
        if (newsItemBeans != null) {
            for (NewsItemBean newsItemBean : newsItemBeans) {
                // Only content types 22 and 23 with a radio-television bean get a name, looked up
                // by the item's id. Items without a match keep their current name.
                if (newsItemBean.getContentType() == 22 ||
                        newsItemBean.getContentType() == 23) {
                    if (newsItemBean.getRadioTelevisionBean()==null) continue;
                    NewsLiveProgramResponse programList = newsLiveProgramMap.get(newsItemBean.getId());
                    if (programList != null) {
                        newsItemBean.getRadioTelevisionBean().setLiveProgramName(programList.getLiveProgramName());
                    }
                }
            }
        }
    }

    @Override
    public void handleCancelFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams) {
        // Follow and unfollow both end in handleFollowSubscribe, whatever the response.
        handleFollowSubscribe();
    }

    @Override
    public void handleAddFollowSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams) {
        handleFollowSubscribe();
    }

    public void showClMidNews() {
        clickSign = true;
        // Sets clickSign, then pause and resume let a held animation continue from its turning
        // point, so the layout slides back.
        if (floatShowAnimator != null) {
            floatShowAnimator.pause();//暂停动画播放
            floatShowAnimator.resume();
        }
    }

    @Override
    public void onDestroyView() {
        // The touch listener is dropped before the parent tears the view down.
        if (floatShowLayout != null) {
            floatShowLayout.setOnTouchListener(null);
        }


        super.onDestroyView();
    }

    @Override
    public void handleStyleCardContents(NewsContentResult newsContentResult) {
        applyNewsResult(newsContentResult);
    }

    public void applyNewsResult(NewsContentResult newsContentResult) {
        // Order matters here. handleHeaderNewsResult fills specialBories and rewrites the list,
        // and setSpecialBorys must run after it to spread those specials through the rows.
        noMoreData(newsContentResult.noMoreData());
        handleHeaderNewsResult(newsContentResult);
        List<NewsItemBean> list = setSpecialBorys(newsContentResult.getList());
        newsContentResult.setList(list);
        handleNewsList(newsContentResult.getList());
        updateEmptyState();
    }

    public final List<NewsItemBean> setSpecialBorys(List<NewsItemBean> oldList) {
        // One special follows every tenth row until the specials run out. 25 rows with 3 specials
        // become 27 rows, with specials after rows 10 and 20 and the third one unused. Fewer than
        // 10 rows get none.
        if (specialBories.isEmpty() || oldList == null) {
            return oldList;
        }
        List<NewsItemBean> list = new ArrayList<>();

        //每10条插入一个专题
        int index = 0;
        int remain = 0;
        while (index < oldList.size()) {
            list.add(oldList.get(index));
            index++;
            if (index % 10 == 0 && remain < specialBories.size()) {
                list.add(specialBories.get(remain));
                remain++;
            }
        }
        return list;
    }

    @Override
    public void handlerHomeBannerFlashNews(NewsContentResult response, NewsContentResult flashResult) {
        homeBannerFlashResult = response;
        // initBannerView runs first because newsFragmentBanner and flashLayout are created there.
        initBannerView();
        if (response != null && response.getList() != null && !response.getList().isEmpty()) {
            // The first item's title shows at once; later pages update it through the page
            // listener.
            tvBannerTitle.setText(response.getList().get(0).getTitle());
            newsFragmentBanner.setVisibility(View.VISIBLE);
            // The banner image ratio here is "343:175"; showCountdownBanner uses "359:51" for the
            // same view.
            ImageLoader.getInstance().loadBanner(context, newsFragmentBanner, 1, "343:175", SizeUtils.dp2px(6.0F));
            List<NewsItemBean> banners = response.getList();
            NewsBannerAdapter bannerAdapter = new NewsBannerAdapter(banners);

            CircleCountdownIndicator indicator = new CircleCountdownIndicator(context);
            indicator.setBanner(newsFragmentBanner);
            IndicatorConfig.Margins margins = new IndicatorConfig.Margins();
            margins.bottomMargin = ConvertUtils.dp2px(10.0F);
            margins.leftMargin = ConvertUtils.dp2px(14.0F);
            newsFragmentBanner.setAdapter(bannerAdapter).addBannerLifecycleObserver(NewsFragment.this).setIndicator(indicator)
                    .setIndicatorGravity(IndicatorConfig.Direction.LEFT).setIndicatorMargins(margins)
                    .setIndicatorNormalColor(Color.parseColor("#50ffffff"))
                    .setIndicatorSelectedColor(Color.WHITE);
        } else {
            newsFragmentBanner.setVisibility(View.GONE);
        }
        // The flash row shows only when the flash result has items, which are handed to tvFlash
        // together with 4000L.
        if (flashResult != null && flashResult.getList() != null && !flashResult.getList().isEmpty()) {
            flashLayout.setVisibility(View.VISIBLE);
            tvFlash.setTexts(flashResult.getList(), 4000L);
        } else {
            flashLayout.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        // Special channels get card decoration and NewsHorVideoAdapter; all others keep the
        // parent's choices.
        if (isSpecialChannel()) {
            return RecyclerDecorations.createCardDecoration(context);
        }
        return super.getDividerItemDecoration();

    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        if (isSpecialChannel()) {
            return new NewsHorVideoAdapter(context);
        }
        return super.getRecyclerAdapter();
    }

    public final boolean isSpecialChannel() {

        // A channel is special when its alias is "sptuijian", or when its type is 2 and the
        // theme's horizontal video style is 1 or 2.
        if (channelBean != null) {
            if (TextUtils.equals(channelBean.getAlias(), "sptuijian")) {
                return true;
            }

            if (channelBean.getChannelType() == 2) {
                int horizontalVideoChannelStyle2 = AppThemeInstance.getInstance().getHorizontalVideoChannelStyle2();
                if (horizontalVideoChannelStyle2 == 1 || horizontalVideoChannelStyle2 == 2) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean isRequestNewsPropertiesList() {
        return super.isRequestNewsPropertiesList() || isSpecialChannel();
    }

    @Override
    public void gotoCommentARouter(NewsItemBean cardBean) {
        if (adapter instanceof NewsHorVideoAdapter && FeatureSwitch.isHorVideoEnabled()) {
            ChannelBean channelBean = getCurrentChannel();
            if (channelBean == null) return;
            // Sign type 2 is set only for the route call and reset to 0 afterwards.
            cardBean.setSignType(2);
            RouteNavigator.openShortVideoList((ArrayList<NewsItemBean>) adapter.getData(), adapter.getItemPosition(cardBean), channelBean.getId(), channelBean.getName(), false, pageSize, pageNum, 0);
            cardBean.setSignType(0);
        } else {
            super.gotoCommentARouter(cardBean);
        }
    }

    @Override
    public boolean isAudioChannel() {
        // Channel type 4 marks an audio channel; with no channel the answer is false.
        return channelBean != null && channelBean.getChannelType() == 4;
    }

    public String getVideoPlayerTag() {
        // Keyed by channel id, and empty without a channel.
        if (channelBean != null) return channelBean.getId();
        return "";
    }

    public void showCountdownBanner(List<CountDownRes> homeCountDownBanner) {
        // Shown when there is at least one countdown item and hidden otherwise; the image ratio is
        // applied in both cases.
        if (homeCountDownBanner == null || homeCountDownBanner.size() == 0) {
            newsFragmentBanner.setVisibility(View.GONE);
        } else {
            newsFragmentBanner.setVisibility(View.VISIBLE);
        }
        ImageLoader.getInstance().loadBanner(context, newsFragmentBanner, 1, "359:51", SizeUtils.dp2px(6.0F));
        if (homeCountDownBanner != null && homeCountDownBanner.size() != 0) {
            newsFragmentBanner.setVisibility(homeCountDownBanner.size() == 0 ? View.GONE : View.VISIBLE);
            if (homeCountDownBanner.size() == 0) return;
            AdBannerAdapter adBannerAdapter = new AdBannerAdapter(homeCountDownBanner);
            // Indicator dots are two 2-dp spaces wide and high. At a density of 3, spaceSize is 6
            // and each dot is 12 by 12 pixels.
            int spaceSize = (int) DensityUtils.dpToPx(getContext(), 2.0F);
            newsFragmentBanner.setAdapter(adBannerAdapter)
                    .addBannerLifecycleObserver(NewsFragment.this)
                    .setIndicator(new CircleIndicator(getContext()))
                    .setIndicatorWidth(spaceSize * 2, spaceSize * 2)
                    .setIndicatorGravity(IndicatorConfig.Direction.CENTER)
                    .setIndicatorNormalColor(Color.parseColor("#50ffffff"))
                    .setIndicatorSelectedColor(Color.WHITE);
        }
    }

    @Override
    public void handleError(boolean error, String msg, int errorCode, String errorDefaultTitle) {
    }

    @Override
    public void handleLeaderCardData(LeaderHomeCardBean bean) {
        LeaderCardHelper.showLeaderCard(this, bean);
    }

    @Override
    public void setPresenter(NewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void themeEvent(ThemeEvent event) {
        // Runs on the main thread. topAdapter must exist, so the header has to be built before a
        // theme event arrives.
        topAdapter.notifyDataSetChanged();
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

        ChannelBean channelBean = getCurrentChannel();
        if (channelBean == null) return;
        Object o = adapter.getItem(position);
        if (o instanceof NewsItemBean) {
            // Click routing, where the first match wins. Type 106 plays the rows as audio. A
            // non-virtual channel of type 2 with radio-TV enabled opens a video list. Horizontal
            // video enabled with NewsHorVideoAdapter opens short videos. Anything else opens the
            // item.
            if (type == 106) {
                RouteNavigator.playAudioInChannel((ArrayList<NewsItemBean>) adapter.getData(), position, false, getCurrentChannel());
            } else if (FeatureSwitch.isRadioTvEnabled() && channelBean.getChannelType() == 2 && !channelBean.isVirtual()) {
                RouteNavigator.openVideoList((ArrayList<NewsItemBean>) adapter.getData(), position, pageNum, getCurrentChannel());
            } else if (FeatureSwitch.isHorVideoEnabled() && (adapter instanceof NewsHorVideoAdapter)) {
                RouteNavigator.openShortVideoList((ArrayList<NewsItemBean>) adapter.getData(), position, channelBean.getId(), channelBean.getName(), false, pageSize, pageNum, 0);
            } else {
                openNewsItem(view, (NewsItemBean) o);
            }
        }
        // Except for a MultiTypeBaseAdapter, the clicked row is rebound at its adapter position,
        // shifted by the header count, with the data position as payload.
        if (!(adapter instanceof MultiTypeBaseAdapter)) {
            adapter.notifyItemChanged(adapter.getHeaderLayoutCount() + position, position);
        }
    }
}
