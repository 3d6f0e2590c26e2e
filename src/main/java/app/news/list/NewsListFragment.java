/*
 * Drives a news feed list built on BaseRecyclerFragment. Refresh, load-more, lazy resume and the
 * retry in the empty layout all call requestNewsList, and results come back through
 * handleNewsList. handleNewsList drops duplicates, replaces or appends the adapter data, fetches
 * per-item properties such as praise, collect and read counts, and passes the list to the audio
 * player. Follow, praise and collect taps go to a lazily created presenter, whose success
 * callbacks arrive in the inner NewsListView and change counts in the adapter's properties.
 * Main-thread EventBus subscriptions keep those counts and the follow buttons in step with changes
 * made elsewhere; audio events are matched by this fragment's hashCode, which initData also hands
 * to the adapter.
 */
package app.news.list;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.Analytics;
import app.channel.FeatureSwitch;
import player.VideoPlayerManager;
import app.news.adapter.MultiTypeBaseAdapter;
import app.news.adapter.NewsListAdapter;
import app.tracking.TrackEvents;
import app.user.UserManager;
import app.util.BrowseHistoryRecorder;
import app.util.PageInfoTracker;
import app.util.RecyclerDecorations;
import app.util.RouteNavigator;
import app.util2.ClickFilter;
import app.util2.EventTracker;

import kotlin.jvm.functions.Function1;

import com.scwang.smart.refresh.layout.api.RefreshLayout;


import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.R;
import com.dravator.basic.core.databinding.FragmentBaseNewsListBinding;
import com.dravator.basic.core.widget.media.ListAudioPlayer;
import com.dravator.basic.dao.model.events.AddCollectionEvent;
import com.dravator.basic.dao.model.events.AddCountEvent;
import com.dravator.basic.dao.model.events.AddIntegralEvent;
import com.dravator.basic.dao.model.events.AudioPlayChangeEvent;
import com.dravator.basic.dao.model.events.CancelCollectionEvent;
import com.dravator.basic.dao.model.events.MediaFollowEvent;
import com.dravator.basic.dao.model.events.PaiPraiseStateEvent;
import com.dravator.basic.dao.model.events.ReadCountEvent;
import com.dravator.basic.dao.model.events.StateEvent;
import com.dravator.basic.dao.model.params.news.AddCollectParams;
import com.dravator.basic.dao.model.params.news.CancelCollectParams;
import com.dravator.basic.dao.model.params.news.NewsAddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.AddPraiseParams;
import com.dravator.basic.dao.model.params.subscribe.FollowMediaParams;
import com.dravator.basic.dao.model.params.subscribe.MediaAddCollectParams;
import com.dravator.basic.dao.model.response.news.NewsCollectBean;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPraiseBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;
import com.dravator.basic.dao.presenter.main.BaseNewsListFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.BaseNewsListFragmentWrapper;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import com.chad.library.adapter.base.BaseQuickAdapter;

public class NewsListFragment extends BaseRecyclerFragment<FragmentBaseNewsListBinding> implements MultiTypeBaseAdapter.OnItemViewClickListener {

    /**
     * Holds the items seen since the last refresh and is used by distinct; matching relies on
     * NewsItemBean's equals and hashCode.
     */
    public Set<NewsItemBean> newsSets;
    public BaseNewsListFragmentWrapper.Presenter baseNewsPresenter;
    /**
     * Assigned from the binding in initWidget; it hides the inherited rootView, so base-class code
     * keeps using its own field.
     */
    public RelativeLayout rootView;

    /**
     * When true, updateAudioPlayer replaces the player's playlist and resumes playback, instead of
     * only setting the voice list.
     */
    public boolean isAudioChannel() {
        return false;
    }

    /**
     * isSubscribe is the current follow state, so true sends an unfollow (delete) request and
     * false sends a follow (add) request.
     */
    private void followSubscribe(String mediaId, boolean isSubscribe) {
        FollowMediaParams followMediaParams = new FollowMediaParams();
        followMediaParams.setMediaId(mediaId);
        followMediaParams.setUserId(UserManager.getInstance().getUserId());
        if (isSubscribe) {
            getBaseNewsPresenter().requestDelSubscribe(followMediaParams);
        } else {
            getBaseNewsPresenter().requestAddSubscribe(followMediaParams);
        }
    }

    /**
     * A follow change made anywhere redraws every row with FOLLOW_PAYLOAD, which avoids looking up
     * which rows show that media.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MediaFollowHandle(MediaFollowEvent event) {
        handleFollowSubscribe();
    }

    /**
     * Only the page whose hashCode matches the event refreshes; the AUDIO_PAYLOAD lets rows do a
     * partial rebind instead of a full one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void audioChange(AudioPlayChangeEvent audioPlayChangeEvent) {
        if (audioPlayChangeEvent != null && audioPlayChangeEvent.getPageIdentityHashCode() == hashCode()) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), NewsListAdapter.AUDIO_PAYLOAD);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeItemPraiseCount(StateEvent event) {
        handleNewsPraise(event.getId(), event.getPraiseState());
    }

    /**
     * Removes already-seen items in place from the caller's list. A refresh first clears the set,
     * so only duplicates within that page are removed; on load-more, items from earlier pages are
     * dropped as well. Example: page 1 is A, B, C and load-more returns B, D, so only D remains. A
     * null or empty list leaves the set unchanged, even on a refresh.
     */
    public void distinct(List<NewsItemBean> newsItemBeans) {
        if (newsItemBeans != null && !newsItemBeans.isEmpty()) {
            if (newsSets == null) {
                newsSets = new HashSet<>();
            }
            if (isRefresh) {
                newsSets.clear();
            }
            Iterator<NewsItemBean> it = newsItemBeans.iterator();
            while (it.hasNext()) {
                NewsItemBean newsItemBean = it.next();
                if (newsSets.contains(newsItemBean)) {
                    it.remove();
                } else {
                    newsSets.add(newsItemBean);
                }
            }
        }
    }


    /**
     * Created on first use with a NewsListView bound to this fragment; onDestroy destroys it and
     * clears the field, so any later call builds a new presenter.
     */
    public BaseNewsListFragmentWrapper.Presenter getBaseNewsPresenter() {
        if (baseNewsPresenter == null) {
            baseNewsPresenter = new BaseNewsListFragmentPresenter(context, new NewsListView());
        }
        return baseNewsPresenter;
    }

    @Override
    public RecyclerView.ItemDecoration getDividerItemDecoration() {
        return RecyclerDecorations.createHomeNewsDecoration(context);
    }

    @Override
    public BaseQuickAdapter getRecyclerAdapter() {
        return new NewsListAdapter(context);
    }

    /**
     * Opens the same route as a row tap, so the comment button lands on the news page itself.
     */
    public void gotoCommentARouter(NewsItemBean newsItemBean) {
        RouteNavigator.openNews(context, newsItemBean);
    }

    /**
     * Action 0 makes handleNewsCollect decrement the count.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCancelCollectEvent(CancelCollectionEvent cancelCollectionEvent) {
        handleNewsCollect(cancelCollectionEvent.getNewsId(), 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleCollectEvent(AddCollectionEvent addCollectEvent) {
        handleNewsCollect(addCollectEvent.getNewsId(), 1);
    }

    /**
     * Redraws the follow buttons only; other adapters are left alone.
     */
    public void handleFollowSubscribe() {
        if (adapter instanceof NewsListAdapter) {
            adapter.notifyItemRangeChanged(0, adapter.getItemCount(), NewsListAdapter.FOLLOW_PAYLOAD);
        }
    }

    /**
     * Action 1 adds one collect; any other value subtracts one with a floor of zero, so cancelling
     * at 0 stays 0. The changed bean is written back through updateProperties so the row redraws.
     */
    public void handleNewsCollect(String newsId, int action) {
        if (adapter instanceof NewsListAdapter) {
            NewsListAdapter newsListAdapter = (NewsListAdapter) adapter;
            NewsPropertiesBean newsPropertiesBean = newsListAdapter.getPropertiesById(newsId);
            int collectCount = newsPropertiesBean.getCollectCount();
            if (action == 1) {
                collectCount++;
            } else {
                collectCount--;
                if (collectCount < 0) {
                    collectCount = 0;
                }
            }
            newsPropertiesBean.setCollectCount(collectCount);
            newsListAdapter.updateProperties(newsPropertiesBean);
        }
    }

    /**
     * Hides the empty layout before anything else, so a result always takes the place of the
     * loading or no-content state. A non-empty page is deduplicated first, so a load-more made up
     * entirely of repeats appends nothing. An empty refresh clears the list and shows the
     * no-content layout; an empty load-more changes nothing. finishRefreshLayout always runs last,
     * so the spinner stops on every path.
     */
    public void handleNewsList(List<NewsItemBean> items) {
        hideEmptyLayout();
        if (items != null && !items.isEmpty()) {
            distinct(items);
            if (isRefresh) {
                // A refresh hands the items to adapter.setList and then scrolls up. A load-more
                // hands them to adapter.addData.
                adapter.setList(items);
                scrollToTop();
            } else {
                adapter.addData(items);
            }
            requestNewsProperties(items);
            updateAudioPlayer();
        } else {
            if (isRefresh) {
                adapter.setList(new ArrayList<>());
                // The no-content layout is shown only when the adapter reports no rows after
                // clearing.
                if (adapter.getItemCount() == 0) {
                    showNoContent();
                }
            }
        }
        finishRefreshLayout();
    }

    /**
     * Uses the same rule as handleNewsCollect for the praise count: 1 increments and anything else
     * decrements, never going below zero.
     */
    public void handleNewsPraise(String newsId, int action) {
        if (adapter instanceof NewsListAdapter) {
            NewsListAdapter newsListAdapter = (NewsListAdapter) adapter;
            NewsPropertiesBean newsPropertiesBean = newsListAdapter.getPropertiesById(newsId);
            int praiseCount = newsPropertiesBean.getPraiseCount();
            if (action == 1) {
                praiseCount++;
            } else {
                praiseCount--;
                if (praiseCount < 0) {
                    praiseCount = 0;
                }
            }
            newsPropertiesBean.setPraiseCount(praiseCount);
            newsListAdapter.updateProperties(newsPropertiesBean);
        }
    }

    /**
     * The praise flag from the event is used directly as the action, so 1 adds a praise and any
     * other value removes one.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleState(PaiPraiseStateEvent praiseStateEvent) {
        handleNewsPraise(praiseStateEvent.getId(), praiseStateEvent.getIsPraise());
    }

    /**
     * The nested scroll view holds the empty layout, so hiding it shows the list underneath.
     */
    public void hideEmptyLayout() {
        viewBinding.nestedScrollView.setVisibility(View.GONE);
    }

    @Override
    public void initBundle(Bundle args) {
        super.initBundle(args);
    }

    /**
     * Gives the adapter this fragment's hashCode so audio state can be matched to this page. When
     * the feature switch is on, follow buttons show on any page whose class name lacks
     * SubscribeNewsFragment; when it is off, the activity's class name must also contain
     * MediaDetailActivity.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (adapter instanceof NewsListAdapter) {
            NewsListAdapter newsListAdapter = (NewsListAdapter) adapter;
            newsListAdapter.setOnItemViewClickListener(this);
            newsListAdapter.setPageIdentityHashCode(hashCode());
            if (FeatureSwitch.isFollowButtonVisible()) {
                newsListAdapter.setShowFollowButton(!getClass().getName().contains("SubscribeNewsFragment"));
            } else {
                boolean needShowSubscribeBtn = !getClass().getName().contains("SubscribeNewsFragment")
                        && getActivity().getClass().getName().contains("MediaDetailActivity");
                newsListAdapter.setShowFollowButton(needShowSubscribeBtn);
            }
        }
    }

    /**
     * The empty-layout retry calls requestNewsList directly, without going through onRefresh, so
     * pageNum and isRefresh keep their current values.
     */
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        rootView = viewBinding.baseRoot;
        viewBinding.emptyView.setOnLayoutClickListener(view -> requestNewsList());
    }

    /**
     * Instance hook wrapping the static check, so a subclass can override it to skip the
     * properties request.
     */
    public boolean isRequestNewsPropertiesList() {
        return isRequestNewsProperties();
    }

    /**
     * The tapped child view's id picks the action. Following needs a logged-in user, otherwise the
     * login screen opens. The media flag getIsSubScribe() == 1 means the media is already
     * followed, so the tracker flag is its inverse, meaning "this tap follows".
     */
    @Override
    public void itemViewClick(MultiTypeBaseAdapter adapter, View view, int position) {
        NewsItemBean newsItemBean = (NewsItemBean) adapter.getItemAt(position);
        int vId = view.getId();
        if (vId == R.id.follow_btn) {
            if (UserManager.getInstance().isLogin()) {
                MediaBean mediaBean = newsItemBean.getMediaBean();
                if (mediaBean != null) {
                    followSubscribe(mediaBean.getMediaId(), mediaBean.getIsSubScribe() == 1);
                    PageInfoTracker.trackEventWithFlag(mediaBean.getIsSubScribe() != 1, 1, mediaBean.getMediaId());
                    TrackEvents.trackVppAttention(context, mediaBean.getIsSubScribe() == 0, "媒体号", mediaBean.getMediaName(), mediaBean.getMediaId(),
                            "首页新闻页");
                }
            } else {
                RouteNavigator.gotoLogin(getActivity());
            }
        } else if (vId == R.id.tv_praise || vId == R.id.praiseLayout) {
            onClickPraiseBtn(position, newsItemBean);
        } else if (vId == R.id.tv_comment
                || vId == R.id.commentLayout) {
            gotoCommentARouter(newsItemBean);
        } else if (vId == R.id.tv_collect
                || vId == R.id.collectLayout) {
            onClickCollectBtn(newsItemBean);
        }
    }

    /**
     * Casts the adapter to NewsListAdapter, so a subclass that changes getRecyclerAdapter must
     * keep that type for collect taps. Tracking records both the state to be reached and the
     * current one before any request is sent. Articles use the content collect calls. Other items
     * send a request only when they are subscribed items with a media bean, and nothing is sent
     * for the rest, even though tracking has already run.
     */
    public void onClickCollectBtn(NewsItemBean newsItemBean) {
        NewsPropertiesBean newsPropertiesBean = ((NewsListAdapter) adapter).getProperties(newsItemBean);
        Analytics.getInstance().trackFavorite(
                !newsPropertiesBean.isCollected(),
                newsItemBean.getId(),
                newsItemBean.getTitle(),
                newsItemBean.getUrl(),
                newsItemBean.getChannelId(),
                newsItemBean.getChannelName()
        );
        TrackEvents.trackCollection(context, newsItemBean.getChannelName(), newsItemBean.getSourceName(),
                newsItemBean.getAuthor(), "", "", "", newsItemBean.getOriginalOrNot() + "", newsItemBean.getContentType() + "",
                newsItemBean.getTitle(), newsItemBean.getId(), "首页新闻页", newsItemBean.getPublishTime(),
                newsPropertiesBean.isCollected());
        EventTracker.recordAppOpen();
        if (newsItemBean.isArticle()) {
            if (newsPropertiesBean.isCollected()) {
                CancelCollectParams cancelCollectParams = new CancelCollectParams();
                cancelCollectParams.setContentIds(newsItemBean.getId());
                getBaseNewsPresenter().cancelCollect(cancelCollectParams);
            } else {
                AddCollectParams addCollectParams = new AddCollectParams();
                addCollectParams.setContentId(newsItemBean.getId());
                getBaseNewsPresenter().addCollect(addCollectParams);
            }
        } else {
            if (newsItemBean.isSubscribe() && newsItemBean.getMediaBean() != null) {
                MediaAddCollectParams mediaAddCollectParams = new MediaAddCollectParams();
                mediaAddCollectParams.setContentId(newsItemBean.getId());
                mediaAddCollectParams.setMediaId(newsItemBean.getMediaBean().getMediaId());
                mediaAddCollectParams.setUserId(UserManager.getInstance().getUserId());
                if (newsPropertiesBean.isCollected()) {
                    getBaseNewsPresenter().requestMediaDelCollect(mediaAddCollectParams);
                } else {
                    getBaseNewsPresenter().requestMediaAddCollect(mediaAddCollectParams);
                }
            }
        }
    }

    /**
     * Fast repeated taps are dropped before anything runs. Count, integral and analytics events
     * fire only when adding a praise, not when cancelling one. Media items send the media bean's
     * own id as the content id, while collect sends the news item id.
     */
    public void onClickPraiseBtn(int position, NewsItemBean newsItemBean) {
        if (ClickFilter.isFastClick()) {
            return;
        }
        NewsPropertiesBean newsPropertiesBean = ((NewsListAdapter) adapter).getProperties(newsItemBean);
        if (!newsPropertiesBean.isPraise()) {
            EventBus.getDefault().post(new AddCountEvent(newsItemBean.getId(), 0, 2));
            EventBus.getDefault().post(new AddIntegralEvent(newsItemBean.getId(), 0, 2));
            Analytics.getInstance().trackPraise(
                    newsItemBean.getId(),
                    newsItemBean.getTitle(),
                    newsItemBean.getUrl(),
                    newsItemBean.getChannelId(),
                    newsItemBean.getChannelName()
            );
        }
        if (newsItemBean.isArticle()) {
            NewsAddPraiseParams newsAddPraiseParams = new NewsAddPraiseParams();
            newsAddPraiseParams.setId(newsItemBean.getId());
            if (newsPropertiesBean.isPraise()) {
                getBaseNewsPresenter().cancelPraise(newsAddPraiseParams);
            } else {
                getBaseNewsPresenter().addPraise(newsAddPraiseParams);
            }
        } else {
            if (newsItemBean.isSubscribe() && newsItemBean.getMediaBean() != null) {
                AddPraiseParams addPraiseParams = new AddPraiseParams();
                addPraiseParams.setContentId(newsItemBean.getMediaBean().getId());
                addPraiseParams.setUserId(UserManager.getInstance().getUserId());
                if (newsPropertiesBean.isPraise()) {
                    getBaseNewsPresenter().mediaDelPraise(addPraiseParams);
                } else {
                    getBaseNewsPresenter().mediaAddPraise(addPraiseParams);
                }
            }
        }
    }

    /**
     * Releasing the presenter after super.onDestroy means its callbacks cannot reach this fragment
     * afterwards.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (baseNewsPresenter != null) {
            baseNewsPresenter.destroy();
            baseNewsPresenter = null;
        }
    }

    /**
     * Rows holding a NewsItemBean open the news page. For adapters that are not
     * MultiTypeBaseAdapter, the row is redrawn with the position as payload; adapter positions
     * count header rows, so with one header, position 3 is notified as 4.
     */
    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        super.onItemClick(adapter, view, position);
        Object item = adapter.getItem(position);
        if (item instanceof NewsItemBean) {
            NewsItemBean newsItemBean = (NewsItemBean) item;
            RouteNavigator.openNews(context, newsItemBean);
        }
        if (!(adapter instanceof MultiTypeBaseAdapter)) {
            // The position is offset by adapter.getHeaderLayoutCount() before the row is notified.
            adapter.notifyItemChanged(position + adapter.getHeaderLayoutCount(), position);
        }
    }

    /**
     * The first lazy resume fetches using whatever paging state is current, which starts as page 1
     * in refresh mode.
     */
    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        requestNewsList();
    }

    /**
     * Calling super first advances pageNum and clears isRefresh before requestNewsList reads them.
     */
    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        super.onLoadMore(refreshLayout);
        requestNewsList();
    }

    /**
     * Calling super first resets pageNum to 1 and sets isRefresh before the request.
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        super.onRefresh(refreshLayout);
        requestNewsList();
    }

    /**
     * The read count only ever rises: with 10 stored, a visit count of 12 becomes 12, while a
     * visit count of 8 leaves 10 and skips the update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void readCountChange(ReadCountEvent readCountEvent) {
        if (adapter instanceof NewsListAdapter) {
            NewsListAdapter newsListAdapter = (NewsListAdapter) adapter;
            NewsPropertiesBean newsPropertiesBean = newsListAdapter.getProperties(readCountEvent.getItemBean());
            if (newsPropertiesBean.getReadCount() < readCountEvent.getItemBean().getVisitCount()) {
                newsPropertiesBean.setReadCount(readCountEvent.getItemBean().getVisitCount());
                ((NewsListAdapter) adapter).updateProperties(newsPropertiesBean);
            }
        }
    }

    public void requestNewsList() {
    }

    /**
     * The callback replaces the adapter's whole properties result, and does so only while the
     * adapter is still a NewsListAdapter; it returns null because the Kotlin Function1 expects
     * Unit.
     */
    public void requestNewsProperties(List<NewsItemBean> items) {
        if (!isRequestNewsPropertiesList()) {
            return;
        }
        BrowseHistoryRecorder.fetchNewsProperties(items, new Function1<NewsPropertiesResult, Unit>() {
            @Override
            public Unit invoke(NewsPropertiesResult newsPropertiesResult) {
                if (adapter instanceof NewsListAdapter) {
                    NewsListAdapter newsListAdapter = (NewsListAdapter) adapter;
                    newsListAdapter.setPropertiesResult(newsPropertiesResult);
                }
                return null;
            }
        });
    }

    /**
     * Posted so the scroll runs after the adapter has applied the new list from setList.
     */
    public void scrollToTop() {
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                recyclerView.scrollToPosition(0);
            }
        });
    }

    /**
     * Loading and no-content share the empty layout and differ only in the error type set on it.
     */
    public void showLoading() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        viewBinding.emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
    }

    public void showNoContent() {
        viewBinding.nestedScrollView.setVisibility(View.VISIBLE);
        viewBinding.emptyView.setErrorType(EmptyLayout.NO_CONTENT);
    }

    /**
     * Posted so that adapter.getData() reads the list after the new items have been handed over.
     */
    public void updateAudioPlayer() {
        // Only the player that belongs to this page, matched by hashCode, takes the new list. An
        // audio channel restarts the playlist at the index of the player's current item within the
        // new data; other channels only update the voice list.
        recyclerView.post(new Runnable() {
            @Override
            public void run() {
                if (adapter instanceof NewsListAdapter) {
                    ListAudioPlayer listAudioPlayer = VideoPlayerManager.getInstance().getAudioPlayer();
                    if (listAudioPlayer != null) {
                        if (NewsListFragment.this.hashCode() == listAudioPlayer.getPageIdentityHashCode()) {
                            List audioList = adapter.getData();
                            if (!audioList.isEmpty()) {
                                if (isAudioChannel()) {
                                    listAudioPlayer.setPlaylistAndPlay(audioList, listAudioPlayer.findIndexById(audioList, listAudioPlayer.getCurrentPositionId()));
                                } else {
                                    listAudioPlayer.setVoicePlayList(audioList);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * Always true here, so requestNewsProperties proceeds unless isRequestNewsPropertiesList is
     * overridden.
     */
    public static boolean isRequestNewsProperties() {
        return true;
    }

    /**
     * Turns presenter success callbacks into local updates: add calls pass action 1 and cancel
     * calls pass 0 to the count handlers, while both subscribe results redraw every follow button.
     */
    public class NewsListView implements BaseNewsListFragmentWrapper.View {

        @Override
        public void handleAddCollect(NewsCollectBean newsCollectBean) {
            handleNewsCollect(newsCollectBean.getId(), 1);
        }

        @Override
        public void handleAddPraise(NewsPraiseBean newsPraiseBean) {
            handleNewsPraise(newsPraiseBean.getId(), 1);
        }

        @Override
        public void handleAddSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams) {
            handleFollowSubscribe();
        }

        @Override
        public void handleCancelCollect(NewsCollectBean newsCollectBean) {
            handleNewsCollect(newsCollectBean.getId(), 0);
        }

        @Override
        public void handleCancelPraise(NewsPraiseBean newsPraiseBean) {
            handleNewsPraise(newsPraiseBean.getId(), 0);
        }

        @Override
        public void handleDelSubscribe(CommonResponse commonResponse, FollowMediaParams followMediaParams) {
            handleFollowSubscribe();
        }

        @Override
        public void handleError(boolean isMine, String action, int catId, String tips) {
        }

        @Override
        public void setPresenter(BaseNewsListFragmentWrapper.Presenter presenter) {

        }
    }
}
