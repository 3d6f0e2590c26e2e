/*
 * Variant of the leader list with a single adapter, its own layout and decoration, and a header of
 * pinned news above the leaders. A refresh fetches the channel's news feed for that header and
 * asks the presenter for the first leader channel. The list itself is requested only when
 * handleChannelType delivers the channel type, while load-more pages are requested directly with
 * the stored type. The channel comes from the channel argument in readArguments. getInstance sets
 * only TYPE, so an instance built by it has no channel and shows no header.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.ChannelHeaderData;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.news.NewsPropertiesResult;
import com.dravator.basic.dao.presenter.main.LeaderListPresenter;
import com.dravator.basic.dao.wrapper.main.LeaderWrapper;
import com.dravator.basic.main.R;

import io.reactivex.Observer;

import kotlin.Unit;

import app.api.ApiService;

import app.channel.NewsResultParser;
import app.channel.LifecycleBinder;

import app.news.adapter.ChannelHeaderAdapter;
import app.news.adapter.MultiTypeBaseAdapter;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import app.news.list.NewsListFragment;

import app.adapter.LeaderStyleNthhAdapter;

import decoration.OffsetItemDecoration;

import app.network.HttpManager;

import app.util.BrowseHistoryRecorder;

/**
 * 领导页面
 */
@Route(path = "/main/LeaderListNthh2Fragment")
public class LeaderListNthhFragment extends LeaderListFragmentOld {
    public View headerView;
    public ChannelHeaderAdapter headerAdapter;
    public RecyclerView topNewsList;
    /**
     * Supplies the alias for the news URL and is given to the header adapter; while null,
     * requestTopNews returns at once.
     */
    public ChannelBean channel;

    public static LeaderListNthhFragment getInstance(int channelType) {
        LeaderListNthhFragment fragment = new LeaderListNthhFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("TYPE", channelType);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public MultiTypeBaseAdapter createAdapter() {
        adapter = new LeaderStyleNthhAdapter(getContext());
        return adapter;
    }

    /**
     * Parses the feed on an IO thread, handles the result on the main thread and ties the stream
     * to this fragment through LifecycleBinder. A failed request leaves any existing header as it
     * was.
     */
    public final void requestTopNews() {
        if (channel == null) {
            return;
        }
        String url = String.format("https://media.example/json/channel/%s/list.json", channel.getAlias());
        HttpManager.getInstance().createService(ApiService.class).getByUrl(url).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(NewsResultParser::parse)
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .compose(LifecycleBinder.bind(this))
                .subscribe(new Observer<NewsContentResult>() {
                    @Override
                    public void onError(Throwable throwable) {
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                    }

                    @Override
                    public void onNext(NewsContentResult result) {
                        // Keeps only items whose getIsTop() is above 0, in feed order; isTop
                        // values 0, 1, 0, 2 keep the second and fourth item. A null list yields no
                        // pinned items.
                        List<NewsItemBean> newsList = result.getList();
                        List<NewsItemBean> topList = new ArrayList<>();
                        if (newsList != null) {
                            for (NewsItemBean newsItemBean : newsList) {
                                if (newsItemBean.getIsTop() > 0) {
                                    topList.add(newsItemBean);
                                }
                            }
                        }
                        if (!topList.isEmpty()) {
                            // The header is inflated and added once; later refreshes only hand new
                            // data to the existing header adapter.
                            if (headerView == null) {
                                headerView = LayoutInflater.from(mContext).inflate(R.layout.header_nthh_top_news, null);
                                topNewsList = headerView.findViewById(R.id.rv_top_news);
                                adapter.addHeaderView(headerView);
                                headerAdapter = new ChannelHeaderAdapter(mContext);
                                headerAdapter.setChannel(channel);
                                topNewsList.setAdapter(headerAdapter);
                            }
                            ChannelHeaderData data = new ChannelHeaderData(20012, topList);
                            headerAdapter.selectHeader(data);
                            // When NewsListFragment.isRequestNewsProperties() is true, properties
                            // for the pinned items are loaded and passed to the header adapter
                            // once they arrive.
                            if (NewsListFragment.isRequestNewsProperties()) {
                                BrowseHistoryRecorder.loadProperties(topList, new kotlin.jvm.functions.Function1<NewsPropertiesResult, Unit>() {
                                    @Override
                                    public Unit invoke(NewsPropertiesResult newsPropertiesResult) {
                                        headerAdapter.setProperties(newsPropertiesResult);
                                        return null;
                                    }
                                });
                            }
                        } else {
                            // With no pinned items every header is removed. Clearing headerView
                            // makes the next non-empty result inflate and add a fresh one.
                            adapter.removeAllHeaderView();
                            headerView = null;
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getData() {
        if (presenter == null) {
            presenter = new LeaderListPresenter(getContext(), this);
            presenter.start();
        }
        // On refresh the list request waits for the first leader channel, which arrives in
        // handleChannelType; the pinned news request runs alongside it.
        if (isRefresh) {
            requestTopNews();
            presenter.requestFirstLeaderChannel();
        } else {
            presenter.requestLeaderList(pageNum, channelType);
        }
    }

    @Override
    public void handleChannelType(int type) {
        // Storing the type lets later load-more pages, which skip the channel lookup, ask for the
        // same channel.
        channelType = type;
        presenter.requestLeaderList(pageNum, type);
    }

    @Override
    public void initView() {
        // setBgColor runs after the base setup, so its content background replaces the one chosen
        // there.
        super.initView();
        setBgColor();
    }

    @Override
    public void readArguments() {
        super.readArguments();
        // A missing channel entry leaves channel null.
        channel = getArguments().getParcelable("channel");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leader_list_4;
    }

    @Override
    public RecyclerView.ItemDecoration createItemDecoration() {
        return new OffsetItemDecoration() {
            // Read once, when the decoration is created.
            public final int dividerSize = LeaderListNthhFragment.this.mContext.getResources()
                    .getDimensionPixelSize(com.dravator.basic.core.R.dimen.list_item_card_divider);

            @Override
            public Offsets getOffsets(int position, RecyclerView parent) {
                RecyclerView.Adapter adapter = parent.getAdapter();
                if (adapter instanceof LeaderStyleNthhAdapter) {
                    // header views do not count as list positions
                    position -= ((LeaderStyleNthhAdapter) adapter).getHeaderLayoutCount();
                }
                Offsets offsets = new Offsets();
                // Negative positions are header views and get no spacing. The first leader gets
                // the divider above and below, and every later one only below. With one header,
                // adapter positions 0, 1 and 3 become -1, 0 and 2, giving no offsets, then top and
                // bottom, then bottom only.
                if (position < 0) {
                    offsets.top = 0;
                    offsets.bottom = 0;
                } else if (position == 0) {
                    offsets.bottom = offsets.top = dividerSize;
                } else {
                    offsets.top = 0;
                    offsets.bottom = dividerSize;
                }
                return offsets;
            }
        };
    }

    public void setBgColor() {
        // List style 2 uses the card background; any other value uses login_register_bg.
        if (AppThemeInstance.getInstance().getAppTheme().getListStyle() == 2) {
            contentLayout.setBackgroundResource(com.dravator.basic.core.R.color.color_card_bg);
        } else {
            contentLayout.setBackgroundResource(com.dravator.basic.core.R.color.login_register_bg);
        }
    }

    @Override
    public void setPresenter(LeaderWrapper.Presenter presenter) {
        this.presenter = (LeaderListPresenter) presenter;
    }
}
