/*
 * Shows short videos full-screen in a vertical ViewPager2 and plays the selected page, asking the
 * presenter for further pages according to shortVideoType and channelId. Each play attempt in
 * playItemAt posts an integral event and requests the item's detail once per id. The detail
 * callbacks merge the result into the listed item and replay it when it had no play URL. Praise,
 * collect, share and follow results update the beans and holders, then go out on EventBus as
 * PaiPraiseStateEvent stamped with activityFlag, so this fragment's own subscriber skips them.
 * Lifecycle callbacks pause and resume playback, report watch durations and release players,
 * presenter, timer and disposables.
 */
package com.dravator.basic.main.shortvideo;

import storage.AudioKeys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.NewsListHolder;
import app.util.ShareDialogHelper;
import app.util.StatusBarUtils;
import app.util.PageInfoTracker;
import app.util.RouteNavigator;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ActivityUtils;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.holder.MediaVerticalVideoHolder;
import com.dravator.basic.core.holder.NormalVerticalVideoHolder;
import com.dravator.basic.core.widget.media.XYVerticalPlayer;
import com.dravator.basic.dao.logic.news.NewsAddPraiseLogic;
import com.dravator.basic.dao.logic.news.NewsCancelPraiseLogic;
import com.dravator.basic.dao.logic.news.RequestNewsListResultLogic;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.PaiCollectEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.events.ShortVideoResultUpdateEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.AddIntegralParam;
import com.dravator.basic.dao.model.params.news.AddIntegralTypeParam;
import com.dravator.basic.dao.model.params.news.AlreadyPraiseVideoListParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.news.NewsContentListParams;
import com.dravator.basic.dao.model.params.news.NewsDetailParams;
import com.dravator.basic.dao.model.params.news.OtherSiteParams;
import com.dravator.basic.dao.model.params.news.StyleCardContentsParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.params.subscribe.MediaContentDetailParams;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsArticleBean;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.OtherSiteResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.main.NewsShortVideoFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.NewsShortVideoFragmentWrapper;
import com.dravator.basic.main.R;

import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import app.channel.IntegralHelper;

import app.news.adapter.NewsVideoAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.ThreadMode;

import app.analytics.Analytics;

import player.VideoPlayerManager;

import app.comment.BaseItemHolder;

import app.util2.CountFormatter;
import app.util2.Logger;
import app.util2.EventTracker;
import app.util2.ToastUtils2;

import app.user.UserManager;

import org.greenrobot.eventbus.Subscribe;

import app.api.AppConstants;

import app.tracking.TrackEvents;

import app.router.RouterHelper;

/**
 * Full-screen vertical short-video feed with paging and a once-per-minute
 * integral submission timer.
 *
 * <p>The list is seeded from {@link NewsListHolder}; details are requested
 * per item as it starts playing.</p>
 */
@Route(path = "/main/ShortVideoListFragment")
public class ShortVideoListFragment extends BaseFragment
        implements OnRefreshLoadMoreListener, NewsShortVideoFragmentWrapper.View {

    /**
     * Page size used when the bundle has no "pageSize" or gives zero or less.
     */
    private static final int PAGE_SIZE_FALLBACK = 10;
    /**
     * Load more starts when fewer than this many items lie past the selected position; for example
     * 20 items with position 18 selected gives 20 - 18 = 2 < 3.
     */
    private static final int REFRESH_PREFETCH_THRESHOLD = 3;

    @BindView(R.id.viewPager2)
    public ViewPager2 viewPager2;
    @BindView(R.id.refreshLayout)
    public RefreshLayout refreshLayout;
    @BindView(R.id.emptyLayout)
    public EmptyLayout emptyLayout;
    @BindView(R.id.fl_top)
    public FrameLayout flTop;
    @BindView(R.id.tv_title)
    public TextView tvTitle;

    /**
     * List taken from NewsListHolder in initBundle; initData adds it to the adapter when it is
     * non-empty.
     */
    public List<NewsItemBean> cachedList;
    public NewsVideoAdapter adapter;
    /**
     * Created in initData and set to null in onDestroy, so late callers must tolerate null.
     */
    public NewsShortVideoFragmentWrapper.Presenter presenter;

    /**
     * Page requested by loadPageData. Refresh resets it to 1, load-more increments it before the
     * request, and handleError steps it back when a load-more fails.
     */
    public int pageNum = 1;
    public int pageSize = PAGE_SIZE_FALLBACK;
    /**
     * Identity hash of this fragment, stamped on every PaiPraiseStateEvent this fragment posts so
     * changeItemState can ignore its own broadcasts.
     */
    public int activityFlag;
    /**
     * Start index from the bundle, later overwritten by onVideoSelected.
     */
    public int currentPosition;
    /**
     * Chooses the list request in loadPageData: 1 requests already-praised videos, 3 recommended
     * videos, 4 style-card contents, and anything else a channel list when channelId is non-empty.
     * Type 2 keeps refresh and load-more off in initData.
     */
    public int shortVideoType;
    public int fromShare;
    /**
     * True for pull-to-refresh and false after load-more; it decides whether a list result
     * replaces or appends and which finish call finishRefreshLayout makes.
     */
    public boolean isRefreshing = true;
    public boolean hasNoMoreData = false;
    /**
     * Blocks a second loadMoreIfAvailable while a page is in flight; handleNewsListResult and
     * handleError clear it.
     */
    public boolean isLoadingMore = false;
    /**
     * Whether a video was playing at onPause; onResume resumes only in that case.
     */
    public boolean resumePlayback = false;
    /**
     * Set just before onProgressUpdate opens a media page, so the next onResume skips resuming
     * playback once and then clears it.
     */
    public boolean skipResume = false;
    /**
     * Keeps the first settled page from ending and starting duration statistics, since no earlier
     * page exists.
     */
    public boolean firstSelection = true;
    /**
     * Zero until the first play starts in playItemAt; playItemAt reports on the previous item only
     * when it is non-zero.
     */
    public long playStartTime = 0L;

    public Timer refreshTimer;
    /**
     * Set in onResume; onStop measures watch time as stopTime minus this value.
     */
    public long resumeTime;
    public long stopTime;

    public String channelId;
    public String channelName;
    public String styleCardId;
    public boolean showChannelHomeBtn;

    /**
     * Detail results keyed by item id and shared with the adapter. A null value means the request
     * was sent but no result has arrived. Cleared on refresh so details are fetched again.
     */
    public HashMap<String, Object> detailCache;
    /**
     * Integral disposables keyed by pager position, created lazily by statisticDuration and
     * disposed in onDestroy.
     */
    public HashMap<Integer, Disposable> statisticDisposables;

    /**
     * Item whose playback playItemAt started most recently; onStop and the next start report watch
     * time for it.
     */
    public NewsItemBean lastPlayedItem;

    /**
     * A java.util.Timer runs this on the timer's own background thread, not the main thread. A
     * TimerTask can be scheduled only once, so startRefreshTimer must run at most once per
     * instance.
     */
    public final TimerTask refreshTask = new TimerTask() {
        @Override
        public void run() {
            submitTimedIntegral();
        }
    };

    /**
     * Arguments are read later by initBundle.
     */
    public static ShortVideoListFragment newInstance(Bundle bundle) {
        ShortVideoListFragment fragment = new ShortVideoListFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_short_video_list;
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // Must run before initData, which seeds the adapter from this list.
        cachedList = NewsListHolder.INSTANCE.getCopiedNews();
        currentPosition = bundle.getInt("mPosition", 0);
        // Keeps the field default of 1 when the caller passes no page number.
        pageNum = bundle.getInt("page_num", pageNum);
        channelId = bundle.getString("channelId");
        channelName = bundle.getString("channelName");
        showChannelHomeBtn = bundle.getBoolean("showChannelHomeBtn");
        pageSize = bundle.getInt("pageSize", PAGE_SIZE_FALLBACK);
        shortVideoType = bundle.getInt("shortVideoType", 0);
        fromShare = bundle.getInt("isFromShare", 0);
        styleCardId = bundle.getString("styleCardId");

        // A page size of zero or less would break paging and the prefetch check, so it falls back
        // to 10; for example a passed 0 becomes 10.
        if (pageSize <= 0) {
            pageSize = PAGE_SIZE_FALLBACK;
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Ties broadcast events to this fragment instance; see changeItemState.
        activityFlag = hashCode();
        detailCache = new HashMap<>();
        // The presenter must exist before any page is selected, because playItemAt and the detail
        // requests call it.
        presenter = new NewsShortVideoFragmentPresenter(context, this);

        // createAdapter also assigns the adapter field, which the seeding and the listener setup
        // below rely on.
        viewPager2.setAdapter(createAdapter());

        // Seed the pager with the list handed over by the caller.
        if (cachedList != null && !cachedList.isEmpty()) {
            adapter.addData(cachedList);
            // Jumps without animation, then posts setupViewPager so playback starts after the
            // pager has laid out and bound its holders.
            viewPager2.setCurrentItem(currentPosition, false);
            viewPager2.post(this::setupViewPager);
        }

        boolean hasChannel = !TextUtils.isEmpty(channelId);
        // Paging is enabled for channel lists other than type 2, or for type 3 without a channel.
        // Type 3 with a channelId takes the first branch, so pageNum is not reset to 0.
        if (hasChannel && shortVideoType != 2) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
        } else if (shortVideoType == 3) {
            refreshLayout.setEnableRefresh(true);
            refreshLayout.setEnableLoadMore(true);
            // With pageNum at 0, the first load-more increments it and asks for page 1.
            pageNum = 0;
        }

        setupAdapterListeners();

        // Prefetches at once when the start position is near the end of the first page; for
        // example pageSize 10 and position 8 gives 2 < 3, so the next page loads.
        if (pageSize - currentPosition < REFRESH_PREFETCH_THRESHOLD) {
            loadMoreIfAvailable();
        }

        startRefreshTimer();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        refreshLayout.setOnRefreshLoadMoreListener(this);
        // Pages scroll vertically, one video per screen.
        viewPager2.setOrientation(ViewPager2.ORIENTATION_VERTICAL);
        StatusBarUtils.addStatusBarPadding(context, flTop);

        if (shortVideoType == 1) {
            tvTitle.setText(R.string.alreadyPraise);
        }
    }

    // ---------- page / list lifecycle ----------

    private void setupViewPager() {
        // Keeps three pages on each side bound, so neighbouring players stay ready.
        viewPager2.setOffscreenPageLimit(3);
        playItemAt(currentPosition);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Clears the no-more-data flag so load-more can run again after a refresh.
        noMoreData(false);
        if ((!TextUtils.isEmpty(channelId) && shortVideoType != 2) || shortVideoType == 3) {
            refreshLayout.setEnableLoadMore(true);
        }
        isRefreshing = true;
        pageNum = 1;
        // Forgets cached details so the refreshed items get fresh detail requests.
        detailCache.clear();
        loadPageData();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        noMoreData(false);
        isRefreshing = false;
        isLoadingMore = true;
        // The page advances before the request; handleError undoes this if the load fails.
        pageNum++;
        loadPageData();
    }

    /**
     * The checks run in order, so a type 1, 3 or 4 request is sent even when channelId is empty.
     * If no branch matches, no request is sent.
     */
    public void loadPageData() {
        if (shortVideoType == 1) {
            AlreadyPraiseVideoListParams params = new AlreadyPraiseVideoListParams();
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            presenter.requestAlreadyPraise(params);
        } else if (shortVideoType == 3) {
            NewsContentListParams params = new NewsContentListParams();
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            if (presenter != null) {
                presenter.requestRecommendVideosResult(params);
            }
        } else if (shortVideoType == 4) {
            StyleCardContentsParams params = new StyleCardContentsParams();
            params.setChannelId(channelId);
            params.setStyleCardId(styleCardId);
            // The style-card type 3 is sent as a fixed value.
            params.setStyleCardType(3);
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            presenter.requestStyleCardContents(params);
        } else if (!TextUtils.isEmpty(channelId)) {
            NewsContentListParams params = new NewsContentListParams();
            params.setChannelId(channelId);
            params.setPageNum(pageNum);
            params.setPageSize(pageSize);
            presenter.requestNewsListResult(params);
        }
    }

    /**
     * The first run comes 60 000 ms after the call, then one run every 60 000 ms until onDestroy
     * cancels the timer.
     */
    public final void startRefreshTimer() {
        refreshTimer = new Timer();
        refreshTimer.schedule(refreshTask, 60 * 1000L, 60 * 1000L);
    }

    /**
     * Guards load-more so an empty end or a request in flight is not repeated.
     */
    public void loadMoreIfAvailable() {
        if (!hasNoMoreData && !isLoadingMore) {
            onLoadMore(refreshLayout);
        }
    }

    // ---------- item selection / playback ----------

    @OnClick({R.id.iv_share, R.id.ic_back})
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.iv_share) {
            // Shares whichever page is showing when the button is tapped.
            showShareDialog(viewPager2.getCurrentItem());
        } else if (id == R.id.ic_back) {
            activity.finish();
        }
    }

    /**
     * Shares the item at position only when it is a subscribe item whose media state is 3, or an
     * article; anything else returns silently. The share listener updates the share count locally
     * and broadcasts it, and the dialog listener turns collect toggles into presenter calls.
     */
    public final void showShareDialog(final int position) {
        final NewsItemBean item = adapter.getData().get(position);
        boolean shareReady = NewsItemBean.isSubscribe(item.getContentType())
                && item.getMediaBean().getState() == 3;
        if (!shareReady && !item.isArticle()) {
            return;
        }

        // Subscribe items share from their media bean, all others from their article bean.
        ShareInfo shareInfo = NewsItemBean.isSubscribe(item.getContentType())
                ? ShareInfo.getShareInfo(item.getMediaBean())
                : ShareInfo.getShareInfo(item.getArticleBean());
        shareInfo.setmListPattern(8);
        shareInfo.setChannelId(channelId);
        shareInfo.setChannelName(channelName);

        ShareDialogHelper.getInstance().setShareListener(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                // Stays 0 when the item is neither kind; handleState applies share counts only
                // when they are above zero, so nothing changes then.
                int shareCount = 0;
                if (NewsItemBean.isSubscribe(item.getContentType())) {
                    MediaBean mediaBean = item.getMediaBean();
                    // Counts the share locally; for example a media share count of 4 becomes 5 and
                    // is sent out in the event.
                    shareCount = mediaBean.getShareCount() + 1;
                    mediaBean.setShareCount(shareCount);
                } else if (item.isArticle()) {
                    NewsArticleBean newsArticleBean = item.getArticleBean();
                    shareCount = newsArticleBean.getShareCount() + 1;
                    newsArticleBean.setShareCount(shareCount);
                }

                PaiPraiseStateEvent paiPraiseStateEvent = new PaiPraiseStateEvent();
                paiPraiseStateEvent.setId(item.getId());
                paiPraiseStateEvent.setShareCount(shareCount);

                // postStateEvent tells other screens, and handleState updates this list's holders,
                // since this fragment ignores its own broadcast.
                postStateEvent(paiPraiseStateEvent);
                handleState(paiPraiseStateEvent);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
            }
        });
        ShareDialogHelper.getInstance().showShareSheetWithFlag(activity, shareInfo, false);
        // Registered after the sheet is shown.
        ShareDialogHelper.getInstance().setDialogListener(new ShareDialogHelper.ShareDialogListener() {
            @Override
            public void onDismiss() {
            }

            @Override
            public void onCollectChanged(int type) {
                if (NewsItemBean.isSubscribe(item.getContentType())) {
                    MediaAddCollectParams params = new MediaAddCollectParams();
                    params.setContentId(item.getId());
                    params.setMediaId(item.getMediaBean().getMediaId());
                    params.setUserId(UserManager.getInstance().getUserId());
                    // For subscribe items type 0 adds the collect and any other type removes it;
                    // for other items type 1 cancels and any other type adds.
                    if (type == 0) {
                        presenter.mediaAddCollect(params);
                    } else {
                        presenter.mediaDelCollect(params);
                    }
                } else {
                    if (type == 1) {
                        CancelCollectParams params = new CancelCollectParams();
                        params.setContentIds(item.getId());
                        presenter.cancelCollect(params);
                    } else {
                        AddCollectParams params = new AddCollectParams();
                        params.setContentId(item.getId());
                        presenter.addCollect(params);
                    }
                }

            }
        });
    }

    public NewsVideoAdapter createAdapter() {
        // The adapter reads detailCache directly, so it sees details as the callbacks store them.
        adapter = new NewsVideoAdapter(context, detailCache, showChannelHomeBtn, showChannelHomeBtn);
        return adapter;
    }

    /**
     * Connects the page-change callback and the adapter's listener to this fragment. The
     * listener's callback names do not always match what each body does, so read the bodies.
     */
    public final void setupAdapterListeners() {
        viewPager2.registerOnPageChangeCallback(new ShortVideoPageListener());
        adapter.setListener(new NewsVideoAdapter.VideoPlaybackListener() {
            @Override
            public void onSeekTo(long position, int index) {
            }

            @Override
            public void onPlayPrepared(int position) {
                // Opens the share sheet for the given position.
                showShareDialog(position);
            }

            @Override
            public void onPlayCompleted(int position) {
                // Navigates to the already-praised list only when rejectIfNotLoggedIn returns
                // false.
                if (!RouteNavigator.rejectIfNotLoggedIn()) {
                    RouterHelper.getInstance().build("/main/AlreadyPraiseVideoActivity").withInt("shortVideoType", 1).navigation();
                }
            }

            @Override
            public void onPlayError(int position) {
                // Hands the current list to other subscribers, releases every player and then goes
                // back.
                postResultUpdate();
                VideoPlayerManager.releaseAllVideos();
                ShortVideoListFragment.this.onBackPressed();
            }

            @Override
            public void onPageChanged(int position) {
                NewsItemBean newsItemBean = adapter.getData().get(position);
                // Opens the channel home of the item's article channel, so it expects an article
                // bean.
                RouterHelper.getInstance().build("/main/ShortVideoChannelHomeActivity").withString("channelId", newsItemBean.getArticleBean().getChannelId()).navigation();
            }

            @Override
            public void onPlayStateChanged(int position) {
                NewsItemBean newsItemBean = adapter.getData().get(position);
                FollowMediaParams params = new FollowMediaParams();
                params.mediaId = newsItemBean.getMediaBean().getMediaId();
                params.userId = UserManager.getInstance().getUserId();
                // Sends a follow request for the item's media; handleFollowMedia applies the
                // result.
                presenter.requestFollowMedia(params);

                PageInfoTracker.trackEventWithFlag(true, 1, params.mediaId);
            }

            @Override
            public void onProgressUpdate(int position, long currentPosition) {
                // Set first so that returning from the opened media page does not resume the
                // paused video.
                skipResume = true;
                NewsItemBean itemBean = adapter.getData().get(position);
                HashMap<String, Number> hashMap = new HashMap<>();
                hashMap.put(activityFlag + adapter.getData().get(position).getId(), currentPosition);
                // For content type 18 the media page opens only at cast state 2 or 5; every other
                // type opens it unconditionally.
                if (itemBean.getContentType() == 18) {
                    MediaBean mediaBean = itemBean.getMediaBean();
                    if (mediaBean.getCastState() == 2 || mediaBean.getCastState() == 5) {
                        RouteNavigator.openMedia(itemBean.getMediaBean());
                    }
                } else {
                    RouteNavigator.openMedia(itemBean.getMediaBean());
                }


            }

            @Override
            public void onVideoSelected(int position) {
                NewsItemBean item = adapter.getData().get(position);
                // Records the position for other code that reads currentPosition.
                currentPosition = position;

                //点赞
                if (NewsItemBean.isSubscribe(item.getContentType())) {
                    AddPraiseParams params = new AddPraiseParams();
                    params.setContentId(item.getId());
                    // A stored praise state of 1 means already praised, so the tap cancels; any
                    // other state adds a praise and posts count and integral events. Subscribe
                    // items use the MEDIA_PRAISE keys, others NEWS_PRAISE.
                    if (AudioKeys.getInstance().getState(AudioKeys.MEDIA_PRAISE, item.getId()) == 1) {
                        presenter.mediaDelPraise(params);
                    } else {
                        presenter.mediaAddPraise(params);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AddCountEvent(item.getId(), 0, 2));
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AddIntegralEvent(item.getId(), 0, 2));
                    }
                } else {
                    NewsAddPraiseParams params = new NewsAddPraiseParams();
                    params.setId(item.getId());
                    if (AudioKeys.getInstance().getState(AudioKeys.NEWS_PRAISE, item.getId()) == 1) {
                        presenter.cancelPraise(params);
                    } else {
                        presenter.addPraise(params);
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AddCountEvent(item.getId(), 0, 2));
                        org.greenrobot.eventbus.EventBus.getDefault().post(new AddIntegralEvent(item.getId(), 0, 2));
                    }
                }
                //点赞积分事件上报
                AddIntegralParam addIntegralParam = new AddIntegralParam();
                // The "praise" integral and the like tracking run on every tap, whether the praise
                // was added or cancelled.
                addIntegralParam.setUserId(UserManager.getInstance().getUserId());
                addIntegralParam.setCode("praise");
                addIntegralParam.setContentId(item.getId());
                IntegralHelper.submitIntegral(context,addIntegralParam);


                TrackEvents.trackLikeClick(context, item.getChannelName(), item.getSourceName(), item.getAuthor()
                        , "", "", "", "" + item.getOriginalOrNot(), "" + item.getContentType(), item.getTitle()
                        , item.getId(), "", item.getPublishTime());
            }

            @Override
            public void onVideoBind(String id, XYVerticalPlayer player) {


            }

            @Override
            public void startTracking() {
                // Turns off swiping between startTracking and stopTracking, so touch tracking is
                // not taken as a page swipe.
                viewPager2.setUserInputEnabled(false);
            }

            @Override
            public void stopTracking() {
                viewPager2.setUserInputEnabled(true);
            }
        });
    }

    /**
     * Finds the bound holder for position by view type and item id. Only the two vertical holder
     * types give a player, so other holders do nothing. The item comes from the player's tag, not
     * from adapter data.
     */
    public void playItemAt(int position) {
        // An empty list has no holder to play.
        if (adapter.getData().size() == 0) {
            return;
        }
        int viewType = adapter.getItemViewType(position);
        BaseItemHolder baseItemHolder = adapter.getHolder(viewType, adapter.getData().get(position).getId());
        XYVerticalPlayer currentPlayer = null;
        if (baseItemHolder instanceof MediaVerticalVideoHolder) {
            currentPlayer = ((MediaVerticalVideoHolder) baseItemHolder).getVideoPlayer();
        } else if (baseItemHolder instanceof NormalVerticalVideoHolder) {
            currentPlayer = ((NormalVerticalVideoHolder) baseItemHolder).getVideoPlayer();
        }

        if (currentPlayer != null) {
            final NewsItemBean item = (NewsItemBean) currentPlayer.getTag();
            if (item != null) {
                //付费文章
                if (item.getPayAmount() > 0 && !item.fromSameOriginalSite()) {
                    VideoPlayerManager.releaseAllVideos();

                    OtherSiteParams params = new OtherSiteParams();
                    params.setOtherSite(item.getDetailSiteId());
                    presenter.requestOtherSiteInfo(params);
                } else {
                    // A player already playing is left alone, so no new watch report is made for
                    // it.
                    if (!currentPlayer.isInPlayingState()) {
                        currentPlayer.startPlayLogic();

                        try {
                            long currentTimeMillis = System.currentTimeMillis();
                            // A playStartTime of zero means nothing has started yet, so the first
                            // play sends no report. Each later start reports on the item played
                            // before it when that item has an article bean.
                            if (playStartTime != 0 && lastPlayedItem.getArticleBean() != null) {
                                //只要上一个页面的埋点
                                long duration = currentTimeMillis - playStartTime;
                                int duration2 = lastPlayedItem.getArticleBean().getDuration();
                                TrackEvents.trackVideoPlay(context, "自动播放", duration > duration2 ? "是" : "否"
                                        , "" + (duration / 1000.0), "" + (duration2 / 1000.0), "" + fromShare, ""
                                        , lastPlayedItem.getChannelName(), lastPlayedItem.getSourceName()
                                        , lastPlayedItem.getAuthor(), "" + lastPlayedItem.getOriginalOrNot(), "" + lastPlayedItem.getContentType()
                                        , lastPlayedItem.getArticleBean().getTitle(), lastPlayedItem.getContentId()
                                        , !TextUtils.isEmpty(AppConstants.currentPageName) ? AppConstants.currentPageName : lastPlayedItem.getChannelName()
                                        , TextUtils.isEmpty(AppConstants.currentPageName) ? "首页新闻页" : AppConstants.currentPageName
                                        , lastPlayedItem.getPublishTime());
                            }
                            // An exception in the report skips these two assignments, so the start
                            // time and item stay unchanged; the catch keeps playback unaffected.
                            playStartTime = currentTimeMillis;
                            lastPlayedItem = item;
                        } catch (Exception ex) {
                        }
                    }
                }

                //送积分请求
                viewPager2.post(new Runnable() {
                    @Override
                    public void run() {
                        postIntegralAndRequestDetail(item.getContentId(), item.getId(), item.getContentType());
                    }
                });
            }
        }
    }

    /**
     * Empty hook called from onPageSelected for every selected position.
     */
    public void onPageSelectedExtra(int position) {
    }

    public final void postResultUpdate() {
        // Sends the adapter's current list object to any subscriber.
        ShortVideoResultUpdateEvent shortVideoResultUpdateEvent = new ShortVideoResultUpdateEvent(adapter.getData());
        org.greenrobot.eventbus.EventBus.getDefault().post(shortVideoResultUpdateEvent);
    }

    /**
     * Called from the timer thread; it sends a type 2 integral stamped with the current time.
     */
    public final void submitTimedIntegral() {
        long currentTimeMillis = System.currentTimeMillis();
        AddIntegralTypeParam addIntegralTypeParam = new AddIntegralTypeParam();
        addIntegralTypeParam.timeStamp = currentTimeMillis;
        addIntegralTypeParam.type = 2;
        IntegralHelper.addIntegralType(context,addIntegralTypeParam);
    }

    public final void postIntegralAndRequestDetail(String contentId, String id, int contentType) {
        // Posted on every call, unlike the detail request below.
        AddIntegralEvent addIntegralEvent = new AddIntegralEvent(contentId, contentType, 0);
        org.greenrobot.eventbus.EventBus.getDefault().post(addIntegralEvent);

        // Request the detail only once per id.
        if (!detailCache.containsKey(id) && presenter != null) {
            // The null placeholder is stored before the request, so plays of the same id while the
            // request is in flight do not send it again; for example three plays of id "a" send
            // one request until a refresh clears the cache.
            detailCache.put(id, null);
            // Subscribe items ask for media detail with both ids; others ask for news detail with
            // the id and content type.
            if (NewsItemBean.isSubscribe(contentType)) {
                MediaContentDetailParams params = new MediaContentDetailParams();
                params.setContentId(id);
                params.setCId(contentId);
                presenter.requestMediaDetail(params);
            } else {
                NewsDetailParams params = new NewsDetailParams();
                params.setId(id);
                params.setContentType(contentType);
                presenter.requestNewsDetailResult(params);
            }
        }
    }

    // ---------- detail / list callbacks ----------

    @Override
    public void handleMediaDetail(MediaBean result) {
        if (adapter == null) {
            return;
        }
        // Detail results are matched by id against the list, and a result whose item is no longer
        // listed is dropped.
        final int position = positionOf(result.getId());
        // A result whose id is no longer listed is dropped without caching.
        if (position < 0) {
            return;
        }
        NewsItemBean itemBean = adapter.getItem(position);

        result.setDescription(CountFormatter.format(result.getDescription()));
        // The displayed title is taken from the long title.
        result.setTitle(CountFormatter.format(result.getLongTitle()));
        result.setMediaName(CountFormatter.format(result.getMediaName()));

        detailCache.put(itemBean.getId(), result);
        // An item without a play URL gets the media bean attached and is replayed below; an item
        // with a URL only gets a partial refresh.
        final boolean needStart = TextUtils.isEmpty(itemBean.getPlayUrl());
        if (needStart) {
            itemBean.setMediaBean(result);
            adapter.notifyItemChanged(position);
        }
        viewPager2.post(new Runnable() {
            @Override
            public void run() {
                // Payload 100 asks for a partial rebind of that position.
                adapter.notifyItemChanged(position, 100);
                if (needStart) {
                    playItemAt(position);
                }
            }
        });
    }

    @Override
    public void handleNewsDetailResult(NewsDetailResult result) {
        if (adapter == null) {
            return;
        }
        ArticleDetailResult articleDetailResult = result.getArticleDetailResult();
        // Cached before the position check, so a result for an item no longer listed is still
        // kept.
        detailCache.put(articleDetailResult.getId(), articleDetailResult);

        final int position = positionOf(articleDetailResult.getId());
        if (position < 0) {
            return;
        }
        final NewsItemBean itemBean = adapter.getItem(position);
        // As in handleMediaDetail, an item lacking a play URL takes the detail and is replayed
        // once bound.
        final boolean needStart = TextUtils.isEmpty(itemBean.getPlayUrl());
        if (needStart) {
            NewsArticleBean articleBean = itemBean.getArticleBean();
            copyArticleDetail(itemBean, articleBean, articleDetailResult);
            adapter.notifyItemChanged(position);
        }
        viewPager2.post(new Runnable() {
            @Override
            public void run() {
                adapter.notifyItemChanged(position, 100);
                if (needStart) {
                    playItemAt(position);
                }
            }
        });
    }

    /** Position of the listed item with this id, or -1. */
    private int positionOf(String id) {
        // Linear scan returning the first match.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (TextUtils.equals(adapter.getData().get(i).getId(), id)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Copies the detail's counts and praise state onto both the item and its article bean, and the
     * remaining fields only onto the bean. The title is taken from the long title, and the user
     * name and description pass through CountFormatter.
     */
    public final void copyArticleDetail(NewsItemBean itemBean, NewsArticleBean articleBean, ArticleDetailResult result) {
        itemBean.setPraiseCount(result.getPraiseCount());
        itemBean.setCommentCount(result.getCommentCount());
        itemBean.setNewsIsPraise(result.getIsPraise());

        articleBean.setIsPraise(result.getIsPraise());
        articleBean.setPraiseCount(result.getPraiseCount());
        articleBean.setCommentCount(result.getCommentCount());
        articleBean.setIsComment(result.getIsComment());
        articleBean.setIsShield(result.getIsShield());
        articleBean.setPayAmount(result.getPayAmount());
        articleBean.setMoVideoPath(result.getMoVideoPath());
        articleBean.setLinkType(result.getLinkType());
        articleBean.setUserName(CountFormatter.format(result.getUserName()));
        articleBean.setDescription(CountFormatter.format(result.getDescription()));
        articleBean.setCoverImg(result.getCoverImg());
        articleBean.setCoverImg_s(result.getMCoverImg_s());
        articleBean.setOpenPraise(result.getOpenPraise());
        articleBean.setCreatetime(result.getCreatetime());
        articleBean.setPublishTime(result.getPublishTime());
        articleBean.setId(result.getId());
        articleBean.setPayAmount(result.getPayAmount());
        articleBean.setTitle(CountFormatter.format(result.getLongTitle()));
        articleBean.setShorttitle(result.getShorttitle());
        articleBean.setShareCount(result.getShareCount());
    }

    @Override
    public void handleNewsListResult(NewsContentResult result) {
        // Any list result hides the empty layout and frees the load-more guard first.
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        isLoadingMore = false;

        List<NewsItemBean> newsItemList = result.getList();
        if (newsItemList == null || newsItemList.isEmpty()) {
            // An empty refresh clears the list and shows error type 23 without setting
            // hasNoMoreData; an empty load-more ends paging and disables load-more.
            if (isRefreshing) {
                adapter.setList(new ArrayList<>());
                if (adapter.getItemCount() == 0) {
                    emptyLayout.setErrorType(23);
                }
            } else {
                noMoreData(true);
                refreshLayout.setEnableLoadMore(false);
            }
        } else {
            if (isRefreshing) {
                // A refresh replaces the list, jumps to the first item and plays it once the pager
                // has rebound.
                adapter.setList(result.getList());
                //默认选中第一个
                viewPager2.setCurrentItem(0, false);
                viewPager2.post(new Runnable() {
                    @Override
                    public void run() {
                        playItemAt(0);
                    }
                });
            } else {
                adapter.addData(result.getList());
            }
        }
        // Ends whichever animation isRefreshing says is running.
        finishRefreshLayout();
    }

    @Override
    public void handleBannerResult(NewsContentResult newsContentResult) {
    }

    /**
     * Only praise errors and list errors are handled. A list error resets the empty layout and
     * ends the refresh or load-more animation; a failed load-more steps the page back. Other tags
     * are ignored.
     */
    @Override
    public void handleError(boolean empty, String tag, int errorCode, String msg) {
        // Cleared for every tag so a later load-more is never blocked.
        isLoadingMore = false;
        if (NewsAddPraiseLogic.class.getName().equalsIgnoreCase(tag)) {
            ToastUtils2.show(msg);
        } else if (NewsCancelPraiseLogic.class.getName().equalsIgnoreCase(tag)) {
            ToastUtils2.show(msg);
        } else if (RequestNewsListResultLogic.class.getName().equalsIgnoreCase(tag)) {
            emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
            if (!isRefreshing) {
                // Example: a failed load of page 3 resets pageNum to 2, so the next load-more asks
                // for page 3 again.
                pageNum--;
            }
            finishRefreshLayout();
        }
    }

    @Override
    public void handleAddPraise(NewsPraiseBean result, NewsAddPraiseParams newsAddPraiseParams) {
        // A null result or an empty id makes no change.
        if (result == null) {
            return;
        }

        String newsId = newsAddPraiseParams.getId();
        if (TextUtils.isEmpty(newsId)) {
            return;
        }

        for (int i = 0; i < adapter.getItemCount(); i++) {
            NewsItemBean newsItemBean = adapter.getData().get(i);
            NewsArticleBean newsArticleBean = newsItemBean.getArticleBean();
            // Matched by article id, and only the first match is updated.
            if (newsArticleBean != null && newsArticleBean.getId().equals(newsId)) {
                newsArticleBean.setIsPraise(1);
                // The adapter returns the new praise count, which is written back to the bean.
                int praiseSum = adapter.addPraise2(newsId, true);
                newsArticleBean.setPraiseCount(praiseSum);
                // Applies the change locally through handleState and broadcasts it to other
                // screens.
                postPraiseState(newsId, 1, newsArticleBean.getPraiseCount());

                //埋点
                Analytics.getInstance().trackPraise(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
                break;
            }
        }
    }

    @Override
    public void handleCancelPraise(NewsPraiseBean result, NewsAddPraiseParams newsAddPraiseParams) {
        if (result == null) {
            return;
        }
        String newsId = newsAddPraiseParams.getId();
        if (TextUtils.isEmpty(newsId)) {
            return;
        }

        for (int i = 0; i < adapter.getItemCount(); i++) {
            NewsItemBean newsItemBean = adapter.getData().get(i);
            NewsArticleBean newsArticleBean = newsItemBean.getArticleBean();
            if (newsArticleBean != null && newsArticleBean.getId().equals(newsId)) {
                // Same lookup as handleAddPraise, but the count goes down and the praise flag is
                // cleared.
                int praiseSum = adapter.addPraise2(newsId, false);
                newsArticleBean.setPraiseCount(praiseSum);
                newsArticleBean.setIsPraise(0);
                postPraiseState(newsId, 0, newsArticleBean.getPraiseCount());

                break;
            }
        }
    }

    @Override
    public void handleAddCollect(NewsCollectBean result, String contentId) {
        ToastUtils2.show(getString(R.string.coll_success));

        // Looks up by id; when the id is not listed a new, unlisted bean comes back, so the
        // changes below do not reach the list.
        NewsItemBean currentItemBean = getCurrentItemBean(contentId);
        currentItemBean.getArticleBean().setIsCollect(1);

        // postCollectState only broadcasts; it does not run handleState here.
        postCollectState(contentId, 1);
        Analytics.getInstance().trackFavorite(true, currentItemBean.getId()
                , currentItemBean.getTitle(), currentItemBean.getUrl(), currentItemBean.getChannelId(), currentItemBean.getChannelName());

        EventTracker.recordAppOpen();

        TrackEvents.trackCollection(context, currentItemBean.getChannelName(), currentItemBean.getSourceName(),
                currentItemBean.getAuthor(), "", "", "", "" + currentItemBean.getOriginalOrNot(), "" + currentItemBean.getContentType()
                , currentItemBean.getTitle(), currentItemBean.getId(), "首页新闻页", currentItemBean.getPublishTime(), true);
    }

    @Override
    public void handleCancelCollect(NewsCollectBean result, String contentId) {
        ToastUtils2.show(getString(R.string.coll_cancel));

        NewsItemBean currentItemBean = getCurrentItemBean(contentId);
        currentItemBean.getArticleBean().setIsCollect(0);

        postCollectState(contentId, 0);

        Analytics.getInstance().trackFavorite(false, currentItemBean.getId()
                , currentItemBean.getTitle(), currentItemBean.getUrl(), currentItemBean.getChannelId(), currentItemBean.getChannelName());

        EventTracker.recordAppOpen();

        TrackEvents.trackCollection(context, currentItemBean.getChannelName(), currentItemBean.getSourceName(),
                currentItemBean.getAuthor(), "", "", "", "" + currentItemBean.getOriginalOrNot(), "" + currentItemBean.getContentType()
                , currentItemBean.getTitle(), currentItemBean.getId(), "首页新闻页", currentItemBean.getPublishTime(), false);
    }

    @Override
    public void handleMediaAddPraise(NewsPraiseBean result) {
        if (result == null) {
            return;
        }

        // Matched against media bean ids, not item ids.
        String id = result.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }

        // There is no break, so every item whose media bean has this id is updated and tracked.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            NewsItemBean newsItemBean = adapter.getData().get(i);

            MediaBean mediaBean = newsItemBean.getMediaBean();
            if (mediaBean != null) {
                if (mediaBean.getId().equals(id)) {
                    Analytics.getInstance().trackPraise(newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
                    int praiseCount = adapter.addPraise2(id, true);
                    mediaBean.setPraiseCount(praiseCount);
                    mediaBean.setIsPraise(1);
                    postPraiseState(id, 1, mediaBean.getPraiseCount());
                }
            }
        }
    }

    @Override
    public void handleMediaDelPraise(NewsPraiseBean result) {
        if (result == null) {
            return;
        }
        String id = result.getId();
        if (TextUtils.isEmpty(id)) {
            return;
        }

        // Same full scan as handleMediaAddPraise, with the count lowered and the praise flag
        // cleared.
        for (int i = 0; i < adapter.getItemCount(); i++) {
            NewsItemBean newsItemBean = adapter.getData().get(i);
            MediaBean mediaBean = newsItemBean.getMediaBean();
            if (mediaBean != null) {
                if (mediaBean.getId().equals(id)) {
                    int praiseSum = adapter.addPraise2(id, false);
                    mediaBean.setPraiseCount(praiseSum);
                    mediaBean.setIsPraise(0);
                    postPraiseState(id, 0, mediaBean.getPraiseCount());
                }
            }
        }
    }

    @Override
    public void handleMediaAddCollect(CommonResponse response, String id) {
        // Besides the general state event, a PaiCollectEvent with 1 and the id is posted for its
        // own subscribers.
        org.greenrobot.eventbus.EventBus.getDefault().post(new PaiCollectEvent(1, id));

        ToastUtils2.show(getString(R.string.coll_success));
        NewsItemBean currentItemBean = getCurrentItemBean(id);
        currentItemBean.getMediaBean().setIsCollect(1);

        postCollectState(id, 1);

        Analytics.getInstance().trackFavorite(true, currentItemBean.getId()
                , currentItemBean.getTitle(), currentItemBean.getUrl(), currentItemBean.getChannelId(), currentItemBean.getChannelName());

        EventTracker.recordAppOpen();

        TrackEvents.trackCollection(context, currentItemBean.getChannelName(), currentItemBean.getSourceName(),
                currentItemBean.getAuthor(), "", "", "", "" + currentItemBean.getOriginalOrNot(), "" + currentItemBean.getContentType()
                , currentItemBean.getTitle(), currentItemBean.getId(), "首页新闻页", currentItemBean.getPublishTime(), true);
    }

    @Override
    public void handleMediaDelCollect(CommonResponse response, String id) {
        // Mirrors handleMediaAddCollect with 0.
        org.greenrobot.eventbus.EventBus.getDefault().post(new PaiCollectEvent(0, id));
        ToastUtils2.show(getString(R.string.coll_cancel));
        NewsItemBean currentItemBean = getCurrentItemBean(id);
        currentItemBean.getMediaBean().setIsCollect(0);

        postCollectState(id, 0);

        Analytics.getInstance().trackFavorite(false, currentItemBean.getId()
                , currentItemBean.getTitle(), currentItemBean.getUrl(), currentItemBean.getChannelId(), currentItemBean.getChannelName());

        EventTracker.recordAppOpen();

        TrackEvents.trackCollection(context, currentItemBean.getChannelName(), currentItemBean.getSourceName(),
                currentItemBean.getAuthor(), "", "", "", "" + currentItemBean.getOriginalOrNot(), "" + currentItemBean.getContentType()
                , currentItemBean.getTitle(), currentItemBean.getId(), "首页新闻页", currentItemBean.getPublishTime(), false);
    }

    @Override
    public void handleFollowMedia(CommonResponse response, FollowMediaParams params) {
        // Every item with the same media id is marked subscribed.
        if (TextUtils.isEmpty(params.getMediaId())) {
            return;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            NewsItemBean newsItemBean = adapter.getData().get(i);
            MediaBean mediaBean = newsItemBean.getMediaBean();
            if (mediaBean != null) {
                if (TextUtils.equals(mediaBean.getMediaId(), params.getMediaId())) {
                    mediaBean.setIsSubScribe(1);
                    // The visible page is updated through its holder, fetched with view type 1 for
                    // subscribe items and 2 otherwise, rather than rebound. Other positions are
                    // rebound through notifyItemChanged.
                    if (i == viewPager2.getCurrentItem()) {
                        if (NewsItemBean.isSubscribe(newsItemBean.getContentType())) {
                            ((MediaVerticalVideoHolder) adapter.getHolder(1, newsItemBean.getId())).changeFollowState(true, mediaBean.getId());
                        } else {
                            ((NormalVerticalVideoHolder) adapter.getHolder(2, newsItemBean.getId())).changeFollowState(true, newsItemBean.getId());
                        }
                    } else {
                        adapter.notifyItemChanged(i);
                    }
                }
            }
        }
    }

    /**
     * Left empty because initData creates the presenter itself.
     */
    @Override
    public void setPresenter(NewsShortVideoFragmentWrapper.Presenter presenter) {
    }

    /**
     * Despite the name this looks up by id, not by current page, and returns a new empty bean when
     * no listed item has the id.
     */
    public NewsItemBean getCurrentItemBean(String id) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            NewsItemBean newsItemBean = adapter.getData().get(i);
            if (TextUtils.equals(id, newsItemBean.getId())) {
                return newsItemBean;
            }
        }
        return new NewsItemBean();
    }

    @Override
    public void handleOtherSiteInfo(OtherSiteResult result, String otherSite) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            NewsItemBean newsItemBean = adapter.getData().get(i);
            // Content type 13 items match on their media site id, all others on their article site
            // id. Every matching item gets the result and a partial rebind with payload 1.
            if (newsItemBean.getContentType() == 13) {
                MediaBean mediaBean = newsItemBean.getMediaBean();
                if (mediaBean != null) {
                    if (TextUtils.equals(otherSite, mediaBean.getSiteId())) {
                        newsItemBean.setOtherSiteResult(result);
                        adapter.notifyItemChanged(i, 1);
                    }
                }
            } else {
                NewsArticleBean articleBean = newsItemBean.getArticleBean();
                if (articleBean != null) {
                    if (TextUtils.equals(otherSite, articleBean.getSiteId())) {
                        newsItemBean.setOtherSiteResult(result);
                        adapter.notifyItemChanged(i, 1);
                    }
                }
            }

        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemState(PaiPraiseStateEvent paiPraiseStateEvent) {
        // Events stamped with this fragment's flag were already applied locally when posted, so
        // they are skipped.
        if (activityFlag == paiPraiseStateEvent.getActivityFlag()) {
            return;
        }

        handleState(paiPraiseStateEvent);
        // Rebinds every item after the holders were updated.
        adapter.notifyDataSetChanged();
    }

    /**
     * Applies an event to every item with its id. Comment and praise counts apply when zero or
     * more, share counts only when above zero. The praise icon state is read from AudioKeys, not
     * from the event. The holder is fetched by view type 1 for subscribe items and 2 otherwise.
     */
    public void handleState(PaiPraiseStateEvent paiPraiseStateEvent) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            NewsItemBean newsItemBean = adapter.getData().get(i);
            if (TextUtils.equals(newsItemBean.getId(), paiPraiseStateEvent.getId())) {
                if (NewsItemBean.isSubscribe(newsItemBean.getContentType())) {
                    MediaBean mediaBean = newsItemBean.getMediaBean();
                    if (paiPraiseStateEvent.getCommentCount() >= 0) {
                        mediaBean.setCommentCount(paiPraiseStateEvent.getCommentCount());
                        ((MediaVerticalVideoHolder) adapter.getHolder(1, paiPraiseStateEvent.getId())).initComment(paiPraiseStateEvent.getId(), paiPraiseStateEvent.getCommentCount(), mediaBean.getIsComment(), mediaBean.getIsShield());
                    }

                    if (paiPraiseStateEvent.getPraiseCount() >= 0) {
                        mediaBean.setPraiseCount(paiPraiseStateEvent.getPraiseCount());
                        mediaBean.setIsPraise(paiPraiseStateEvent.getIsPraise());
                        int isPraise = AudioKeys.getInstance().getState(AudioKeys.MEDIA_PRAISE, mediaBean.getId());
                        ((MediaVerticalVideoHolder) adapter.getHolder(1, paiPraiseStateEvent.getId())).changePraise(mediaBean.getId(), isPraise, paiPraiseStateEvent.getPraiseCount());
                    }

                    if (paiPraiseStateEvent.getShareCount() > 0) {
                        mediaBean.setShareCount(paiPraiseStateEvent.getShareCount());
                        ((MediaVerticalVideoHolder) adapter.getHolder(1, paiPraiseStateEvent.getId())).initShare(paiPraiseStateEvent.getShareCount(), paiPraiseStateEvent.getId());
                    }
                } else {
                    NewsArticleBean articleBean = newsItemBean.getArticleBean();
                    if (paiPraiseStateEvent.getCommentCount() >= 0) {
                        articleBean.setCommentCount(paiPraiseStateEvent.getCommentCount());
                        ((NormalVerticalVideoHolder) adapter.getHolder(2, paiPraiseStateEvent.getId())).initComment(paiPraiseStateEvent.getId(), paiPraiseStateEvent.getCommentCount(), articleBean.getIsComment(), articleBean.getIsShield());
                    }

                    if (paiPraiseStateEvent.getPraiseCount() >= 0) {
                        articleBean.setPraiseCount(paiPraiseStateEvent.getPraiseCount());
                        articleBean.setIsPraise(paiPraiseStateEvent.getIsPraise());
                        int isPraise = AudioKeys.getInstance().getState(AudioKeys.NEWS_PRAISE, articleBean.getId());
                        ((NormalVerticalVideoHolder) adapter.getHolder(2, paiPraiseStateEvent.getId())).changePraise(articleBean.getId(), isPraise, paiPraiseStateEvent.getPraiseCount());
                    }

                    if (paiPraiseStateEvent.getShareCount() > 0) {
                        articleBean.setShareCount(paiPraiseStateEvent.getShareCount());
                        ((NormalVerticalVideoHolder) adapter.getHolder(2, paiPraiseStateEvent.getId())).initShare(paiPraiseStateEvent.getShareCount(), paiPraiseStateEvent.getId());
                    }
                }
            }
        }
    }

    //页面滑动后统计
    public void statisticDuration(int position, boolean isStart) {
        // A start begins page-duration tracking and the video integral for the item; an end only
        // reports the duration and disposes. For example a swipe from page 2 to page 3 ends 2 and
        // starts 3.
        Logger.info("statisticDuration isStart======" + isStart);
        // An out-of-range position yields null and nothing is recorded.
        NewsItemBean newsItemBean = adapter.getItemOrNull(position);
        if (newsItemBean != null) {
            Analytics.getInstance().trackPageDuration(isStart, newsItemBean.getId(), newsItemBean.getTitle(), newsItemBean.getUrl(), newsItemBean.getChannelId(), newsItemBean.getChannelName());
            if (statisticDisposables == null) {
                statisticDisposables = new HashMap<Integer, Disposable>();
            }
            // A start stores the returned disposable under the pager position, replacing and
            // disposing any earlier entry for that position. An end disposes only the entry for that position,
            // and only if isDisposed() reports false.
            if (isStart) {
                Disposable disposable = IntegralHelper.addVideoIntegral(context,newsItemBean.getId());
                // Map.put returns the replaced entry, which is then disposed.
                Disposable previous = statisticDisposables.put(position, disposable);
                if (previous != null && !previous.isDisposed()) {
                    previous.dispose();
                }
            } else {
                Disposable disposable = statisticDisposables.get(position);
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
        }
    }

    public void finishRefreshLayout() {
        // Picks one of four finish calls from the isRefreshing and hasNoMoreData flags.
        if (isRefreshing) {
            if (hasNoMoreData) {
                refreshLayout.finishRefreshWithNoMoreData();
            } else {
                refreshLayout.finishRefresh();
            }
        } else {
            if (hasNoMoreData) {
                refreshLayout.finishLoadMoreWithNoMoreData();
            } else {
                refreshLayout.finishLoadMore();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent mediaFollowEvent) {
        if (adapter == null) {
            return;
        }
        // The event is ignored when ActivityUtils.getTopActivity() returns this fragment's own activity.
        if (ActivityUtils.getTopActivity() == activity) {
            return;
        }
        // Only subscribe items with the same media id take the new subscribe state, and the list
        // is fully rebound for each match.
        for (int i = 0; i < adapter.getData().size(); i++) {
            NewsItemBean newsItemBean = adapter.getData().get(i);
            if (NewsItemBean.isSubscribe(newsItemBean.getContentType())) {
                if (TextUtils.equals(mediaFollowEvent.getMediaId(), newsItemBean.getMediaBean().getMediaId())) {
                    newsItemBean.getMediaBean().setIsSubScribe(mediaFollowEvent.getIsSubscribe());
                    adapter.notifyDataSetChanged();
                }
            }
        }
    }

    public final void postStateEvent(PaiPraiseStateEvent paiPraiseStateEvent) {
        // The stamp lets this fragment's changeItemState ignore the event when it comes back.
        paiPraiseStateEvent.setActivityFlag(activityFlag);
        org.greenrobot.eventbus.EventBus.getDefault().post(paiPraiseStateEvent);
    }

    /**
     * Broadcast only, unlike postPraiseState, which also updates this list.
     */
    public final void postCollectState(String contentId, int collect) {
        PaiPraiseStateEvent paiPraiseStateEvent = new PaiPraiseStateEvent();
        paiPraiseStateEvent.setId(contentId);
        paiPraiseStateEvent.setIsCollect(collect);

        postStateEvent(paiPraiseStateEvent);
    }

    /**
     * Broadcasts the praise state and then applies it here, since the broadcast is ignored by this
     * fragment.
     */
    public final void postPraiseState(String contentId, int isPraise, int praiseCount) {
        PaiPraiseStateEvent paiPraiseStateEvent = new PaiPraiseStateEvent();
        paiPraiseStateEvent.setId(contentId);
        paiPraiseStateEvent.setIsPraise(isPraise);
        paiPraiseStateEvent.setPraiseCount(praiseCount);

        postStateEvent(paiPraiseStateEvent);
        handleState(paiPraiseStateEvent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the players before the presenter and timer go away.
        VideoPlayerManager.releaseAllVideos();
        if (presenter != null) {
            presenter.destroy();
            // Nulling makes the presenter checks in loadPageData and postIntegralAndRequestDetail
            // skip requests after destroy.
            presenter = null;
        }
        if (statisticDisposables != null) {
            for (Disposable disposable : statisticDisposables.values()) {
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
            }
            statisticDisposables.clear();
        }
        if (refreshTimer != null) {
            // Timer.cancel stops further runs of refreshTask, and nulling makes a second onDestroy
            // skip the cancel.
            refreshTimer.cancel();
            refreshTimer = null;
        }
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Recorded before pausing, so onResume resumes only a video that was actually playing.
        resumePlayback = VideoPlayerManager.getInstance().isPlaying();
        if (resumePlayback) {
            VideoPlayerManager.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag from onProgressUpdate is used once: this resume leaves the video paused, and
        // the flag resets.
        if (skipResume) {
            skipResume = false;
        } else {
            if (resumePlayback) {
                VideoPlayerManager.onResume();
            }
        }

        // Every resume starts duration statistics for the showing page and restarts the watch
        // clock.
        statisticDuration(viewPager2.getCurrentItem(), true);
        resumeTime = System.currentTimeMillis();
        Logger.info("ShortVideoListFragment========onResume");
    }

    @Override
    public void onStop() {
        super.onStop();

        Logger.info("ShortVideoListFragment========onStop");

        stopTime = System.currentTimeMillis();
        // Example: resumed at 1 000 ms and stopped at 31 000 ms gives 30 000, reported as "30.0".
        long duration = stopTime - resumeTime;

        // Nothing has been played yet.
        if (lastPlayedItem == null) {
            return;
        }

        // The article bean is preferred; the media bean is used only when there is no article
        // bean. An item with neither sends no report.
        if (lastPlayedItem.getArticleBean() != null) {
            int duration2 = lastPlayedItem.getArticleBean().getDuration();
            TrackEvents.trackVideoPlay(context, "自动播放", duration > duration2 ? "是" : "否"
                    , "" + (duration / 1000.0), "" + (duration2 / 1000.0), "" + fromShare, ""
                    , lastPlayedItem.getChannelName(), lastPlayedItem.getSourceName()
                    , lastPlayedItem.getAuthor(), "" + lastPlayedItem.getOriginalOrNot(), "" + lastPlayedItem.getContentType()
                    , lastPlayedItem.getArticleBean().getTitle(), lastPlayedItem.getContentId()
                    , !TextUtils.isEmpty(AppConstants.currentPageName) ? AppConstants.currentPageName : lastPlayedItem.getChannelName()
                    , !TextUtils.isEmpty(AppConstants.currentPageName) ? AppConstants.currentPageName : "首页新闻页"
                    , lastPlayedItem.getPublishTime());
        } else if (lastPlayedItem.getMediaBean() != null) {
            int duration2 = lastPlayedItem.getMediaBean().getDuration();
            TrackEvents.trackVideoPlay(context, "自动播放", duration > duration2 ? "是" : "否"
                    , "" + (duration / 1000.0), "" + (duration2 / 1000.0), "" + fromShare, ""
                    , lastPlayedItem.getChannelName(), lastPlayedItem.getSourceName()
                    , lastPlayedItem.getAuthor(), "" + lastPlayedItem.getOriginalOrNot(), "" + lastPlayedItem.getContentType()
                    , lastPlayedItem.getMediaBean().getTitle(), lastPlayedItem.getContentId()
                    , !TextUtils.isEmpty(AppConstants.currentPageName) ? AppConstants.currentPageName : lastPlayedItem.getChannelName()
                    , !TextUtils.isEmpty(AppConstants.currentPageName) ? AppConstants.currentPageName : "首页新闻页"
                    , lastPlayedItem.getPublishTime());
        }
    }

    @Override
    public boolean onBackPressed() {
        // Leaving full-screen playback consumes the back press before the fragment handles it.
        if (VideoPlayerManager.backFromWindowFull(context)) {
            return true;
        } else {
            return super.onBackPressed();
        }
    }

    public void noMoreData(boolean isNoMoreData) {
        hasNoMoreData = isNoMoreData;
    }

    /**
     * Page-change callback: loads the next page near the end of the list,
     * switches duration statistics between pages and forwards the selected
     * position to {@link #onPageSelectedExtra(int)}.
     */
    public class ShortVideoPageListener extends ViewPager2.OnPageChangeCallback {
        /**
         * Starts at 0; onPageSettled compares each new position with it.
         */
        public int lastSettledPosition = 0;
        /**
         * Stays -1 until the first selection, so an idle state before that does nothing.
         */
        public int selectedPosition = -1;

        @Override
        public void onPageScrollStateChanged(int state) {
            super.onPageScrollStateChanged(state);
            // Once the pager stops moving, the selected page gets a partial rebind and starts
            // playing, and the prefetch check runs 50 ms later.
            if (state == ViewPager2.SCROLL_STATE_IDLE) {
                if (selectedPosition >= 0) {
                    adapter.notifyItemChanged(selectedPosition, 100);

                    viewPager2.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Reads selectedPosition when it runs, so a newer selection within
                            // those 50 ms is the one checked.
                            if (adapter.getData().size() - selectedPosition < REFRESH_PREFETCH_THRESHOLD) {
                                Logger.debug("触发下一页");
                                loadMoreIfAvailable();
                            }
                        }
                    }, 50);
                    // selectedPosition is not reset, so every later idle state calls this again;
                    // playItemAt then skips the start if the video is playing but still posts the
                    // integral event.
                    playItemAt(selectedPosition);
                }
            }
        }

        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Settling is delayed 100 ms and uses the captured position, not the current
            // selection.
            viewPager2.postDelayed(() -> onPageSettled(position), 100);

            selectedPosition = position;

            onPageSelectedExtra(position);
        }

        private void onPageSettled(int position) {
            // Example: settling on page 4 after page 3 ends statistics for 3 and starts them for
            // 4; the first settle and a repeated position only record the position.
            if (!firstSelection && position != lastSettledPosition) {
                statisticDuration(lastSettledPosition, false);
                statisticDuration(position, true);
            }
            firstSelection = false;
            lastSettledPosition = position;
        }
    }
}
