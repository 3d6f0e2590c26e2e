/*
 * Plays a dark video feed that opens at a given row of a list handed over through NewsListHolder,
 * with the page number and start position taken from newInstance's arguments. initData builds a
 * VideoPositionHelper limited to the band between the top and bottom bars, then passes the held
 * list through applyNewsResult. On the first non-empty list it scrolls to startPosition, marks
 * that row visible and, 200 ms later, fires an auto-play event and adds a one-shot scroll
 * listener. After the first scroll settles, that listener is replaced by one that tracks the
 * visible range, releases a video that scrolls out of range unless full screen, and triggers
 * load-more. EventBus delivers auto-play requests and video-tag events, which mark the matching
 * row selected.
 */
package news.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import app.util.NewsListHolder;
import app.util.RouteNavigator;
import app.util.StatusBarUtils;

import video.VideoPositionHelper;

import com.shuyu.gsyvideoplayer.utils.CommonUtil;
import com.dravator.basic.core.holder.NewsVideoDarkHolder;
import com.dravator.basic.core.widget.media.XYVideoPlayer;
import com.dravator.basic.dao.model.events.NewsListVideoAutoPlayEvent;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.AudioBean;
import com.dravator.basic.news.R;

import app.news.adapter.MultiTypeBaseAdapter;
import app.news.adapter.NewsItemAdapter;
import app.news.adapter.NewsListAdapter;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import player.VideoPlayerManager;

import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class NewsListVideoFragment extends NewsFragment {
    public boolean firstLoad = true;
    public List<NewsItemBean> newsList;
    public int startPosition;
    public VideoPositionHelper videoHelper;
    public RecyclerView.OnScrollListener scrollListener;
    public boolean skipVisibleUpdate = false;

    /**
     * The "position" and "pageNum" keys are read back in initBundle.
     */
    public static NewsListVideoFragment newInstance(ChannelBean channel, int startPosition,
                                                    int pageNum) {
        NewsListVideoFragment fragment = new NewsListVideoFragment();
        Bundle args = new Bundle();
        args.putParcelable("channel", channel);
        args.putInt("position", startPosition);
        args.putInt("pageNum", pageNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public boolean isRequestNewsPropertiesList() {
        return true;
    }

    @Override
    public void applyNewsResult(NewsContentResult newsContentResult) {
        super.applyNewsResult(newsContentResult);
        // newsContentResult must not be null; only a null or empty list inside it is tolerated.
        List<NewsItemBean> list = newsContentResult.getList();
        if (list != null && !list.isEmpty()) {
            if (firstLoad) {
                recyclerView.post(new Runnable() {
                    @Override
                    public void run() {
                        recyclerView.scrollToPosition(startPosition);
                        videoHelper.setVisibleRange(startPosition, startPosition + 1);
                        // The event carries startPosition - 1 because handleAutoPlayEvent adds 1,
                        // so startPosition 4 sends 3 and playback targets row 4.
                        final NewsListVideoAutoPlayEvent event = new NewsListVideoAutoPlayEvent(startPosition - 1, false, "");
                        recyclerView.postDelayed(() -> {
                            onAutoPlayEvent(event);
                            addAutoPlayScroll();
                        }, 200);
                    }
                });
            } else {
                if (isRefresh) {
                    // Later refreshes re-check which videos are visible after 200 ms; load-more
                    // pages do not.
                    recyclerView.postDelayed(() -> refreshVisibleVideos(), 200);
                }
            }
            // Cleared only when a non-empty list arrives. Until then, a pull on an empty held list
            // loads the first page.
            firstLoad = false;
        }
    }

    @Override
    public void getData() {
        presenter.requestNewsData(false, false, false, getCurrentChannel(), pageNum);
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return new com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration.Builder(context)
                .sizeResId(R.dimen.dimen6)
                .colorResId(R.color.white_p10)
                .build();
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new NewsItemAdapter(context);
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            // The arguments overwrite the base pageNum, and a missing key yields 0. The list is
            // taken from the holder's copy rather than from the bundle.
            pageNum = bundle.getInt("pageNum");
            newsList = NewsListHolder.INSTANCE.getCopiedNews();
            startPosition = bundle.getInt("position");
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initVideoHelper();
        if (adapter instanceof NewsListAdapter) {
            ((NewsListAdapter) adapter).setChannel(getCurrentChannel());
        }
        // Wrapping the held list in a result sends it down the same path as network data,
        // including the first-load scroll and auto-play.
        NewsContentResult newsContentResult = new NewsContentResult();
        newsContentResult.setList(newsList);
        applyNewsResult(newsContentResult);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rootView.setBackgroundResource(R.color.black);
    }

    @Override
    public void itemViewClick(MultiTypeBaseAdapter adapter, View view, int position) {
        super.itemViewClick(adapter, view, position);
        int id = view.getId();
        // Only the praise button and the title get extra handling; other views are left to super.
        if (id == R.id.fl_praise) {
            onClickPraiseBtn(position, (NewsItemBean) adapter.getItemAt(position));
        } else if (id == R.id.tv_news_title) {
            Object item = adapter.getItem(position);
            if (item instanceof NewsItemBean) {
                // The navigating flag set after opening is cleared in onResumeLoaded.
                openNewsItem(view, (NewsItemBean) item);
                ((NewsItemAdapter) adapter).setNavigating(true);
            }
        }
    }

    @Override
    public void openNewsItem(View view, NewsItemBean newsItemBean) {
        final AudioBean audioBean = new AudioBean();
        // Content types 5 and 15 set fromType 2 on the AudioBean passed to the router; other types
        // send it with defaults.
        if (newsItemBean.getContentType() == 5 || newsItemBean.getContentType() == 15) {
            audioBean.setFromType(2);
        }
        RouteNavigator.openNewsFromViewFlag(view, context, newsItemBean, audioBean, getCurrentChannel(), false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAutoPlayEvent(final NewsListVideoAutoPlayEvent event) {
        // Waits 300 ms when the event reports a return from full screen and 10 ms otherwise before
        // acting.
        recyclerView.postDelayed(() -> handleAutoPlayEvent(event), event.isBackFullScreen() ? 300 : 10);
    }

    private void handleAutoPlayEvent(NewsListVideoAutoPlayEvent event) {
        final int newPos = event.getPosition() + 1;
        // The target row is event position + 1, and it is looked up by its video_view player.
        final XYVideoPlayer layoutPlayer = videoHelper.findPlayer(recyclerView, newPos, R.id.video_view);
        // When no player is found for the row, the list smooth-scrolls to it and playback is tried
        // 50 ms later.
        if (layoutPlayer == null) {
            recyclerView.post(() -> NewsListVideoFragment.this.scrollToPosition2(newPos));
            recyclerView.postDelayed(() -> NewsListVideoFragment.this.autoPlayAt(newPos), 50);
        } else if (layoutPlayer.getCurrentPlayer().getCurrentState() == 0
                || layoutPlayer.getCurrentPlayer().getCurrentState() == 7) {
            videoHelper.attachPlayer(layoutPlayer);
            videoHelper.playAt(recyclerView, newPos);
        }
    }

    private void autoPlayAt(int newPos) {
        videoHelper.playAt(recyclerView, newPos);
    }

    private void scrollToPosition2(int newPos) {
        recyclerView.smoothScrollToPosition(newPos);
    }

    public final void initVideoHelper() {
        int screenHeight = CommonUtil.getScreenHeight(context);
        // The visible band starts below the status bar plus dimen49 and ends above the navigation
        // bar plus dimen49. For example, if dimen49 is 150 px, the status bar 80 px, the
        // navigation bar 100 px and the screen 2000 px, the band runs from 230 to 1750.
        int bottomBarHeight = StatusBarUtils.getNavigationBarHeight(context) + context.getResources().getDimensionPixelSize(R.dimen.dimen49);
        int topBarHeight = CommonUtil.getStatusBarHeight(context) + context.getResources().getDimensionPixelSize(R.dimen.dimen49);
        videoHelper = new VideoPositionHelper(R.id.video_view, topBarHeight, screenHeight - bottomBarHeight);
    }

    public final void refreshVisibleVideos() {
        LinearLayoutManager llManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        if (llManager != null) {
            // The start is made data-relative by subtracting headers, and the end is one past the
            // last visible position. With one header and layout rows 3 to 5 visible, the range is
            // 2 to 6.
            int first = llManager.findFirstVisibleItemPosition() - adapter.getHeaderLayoutCount();
            int last = llManager.findLastVisibleItemPosition() + 1;
            // While skipVisibleUpdate is set the old range is kept, but playVisible still runs
            // against it.
            if (!skipVisibleUpdate) videoHelper.setVisibleRange(first, last);
        }
        videoHelper.playVisible(recyclerView);
    }

    public final void addAutoPlayScroll() {
        // This listener acts only once: its first idle state calls rebindScrollListener, which
        // removes it.
        scrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    rebindScrollListener();
                }
            }
        };
        recyclerView.addOnScrollListener(scrollListener);
    }

    // 首次滚动停止后，换成负责加载更多和自动播放的监听
    public final void rebindScrollListener() {
        recyclerView.removeOnScrollListener(scrollListener);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            public int firstVisiblePosition, lastVisiblePosition;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Because of short-circuiting, videoHelper.handleScrollState runs only while the
                // refresh layout is idle or being pulled down, and load-more also needs it to
                // return true and more data to exist.
                if ((refreshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.None || refreshLayout.getState() == com.scwang.smart.refresh.layout.constant.RefreshState.PullDownToRefresh) &&
                        videoHelper.handleScrollState(recyclerView, newState) && !noMoreData)
                    onLoadMore(refreshLayout);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager != null) {
                    // Work is redone only when the first visible layout position changes, not on
                    // every scroll pixel.
                    if (firstVisiblePosition != layoutManager.findFirstVisibleItemPosition()) {
                        firstVisiblePosition = layoutManager.findFirstVisibleItemPosition() - adapter.getHeaderLayoutCount();
                        lastVisiblePosition = layoutManager.findLastVisibleItemPosition() + 1;
                        if (!skipVisibleUpdate) videoHelper.setVisibleRange(firstVisiblePosition, lastVisiblePosition);
                        // The playing position is shifted by the header count to compare it with
                        // the range, and a negative value skips the check.
                        int playPosition = VideoPlayerManager.getInstance().getPlayPosition() + adapter.getHeaderLayoutCount();
                        if (playPosition >= 0) {
                            // A video outside the current range is released, for example one at 7
                            // when the range is 2 to 6, unless the activity is in full screen.
                            // context must be an Activity for that check.
                            if ((playPosition < firstVisiblePosition
                                    || playPosition >= lastVisiblePosition)) {
                                if (!VideoPlayerManager.isFullState((Activity) context)) {
                                    VideoPlayerManager.releaseAllVideos();
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Ignores pulls while a non-empty held list is still pending, so the opening page is not
        // replaced mid auto play.
        if (firstLoad && newsList != null && !newsList.isEmpty()) {
            refreshLayout.finishRefresh();
            return;
        }
        super.onRefresh(refreshLayout);
    }

    @Override
    public void setBgColor() {
        rootView.setBackgroundResource(R.color.black);
    }


    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoNetEvent(String videoTag) {
        // Events can arrive before the adapter exists, so they are dropped until then.
        if (adapter == null) {
            return;
        }

        NewsItemAdapter newsItemAdapter = (NewsItemAdapter) adapter;

        // An empty tag changes nothing. Otherwise every row that has a dark video holder is
        // re-marked, with only rows whose tag matches left selected, and is redrawn.
        if (!TextUtils.isEmpty(videoTag)) {
            for (int i = 0; i < newsItemAdapter.getData().size(); i++) {
                NewsItemBean newsItemBean = (NewsItemBean) newsItemAdapter.getData().get(i);
                NewsVideoDarkHolder videoDarkHolder = (NewsVideoDarkHolder) newsItemAdapter.getHolder(109, newsItemAdapter.getItemStyle(newsItemBean));
                if (videoDarkHolder != null) {
                    String tag = videoDarkHolder.getVideoTag(newsItemBean);
                    if (TextUtils.equals(videoTag, tag)) {
                        newsItemBean.setSelect(true);
                    } else if (!TextUtils.equals(videoTag, tag)) {
                        if (newsItemBean.isSelect()) newsItemBean.setSelect(false);
                    }
                    // Rows are offset by adapter.getHeaderLayoutCount(), and payload 888 is passed with each change.
                    newsItemAdapter.notifyItemChanged(newsItemAdapter.getHeaderLayoutCount() + i, 888);
                }
            }
        }
    }

    @Override
    public void onResumeLoaded() {
        // Clears the navigating flag that itemViewClick set when a title opened an item.
        super.onResumeLoaded();
        if (adapter != null) {
            ((NewsItemAdapter) adapter).setNavigating(false);
        }
    }

    /**
     * Left empty because taps are handled in itemViewClick instead.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

    }
}
