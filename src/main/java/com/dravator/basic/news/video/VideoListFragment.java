/*
 * Shows a paged list of news items fed by one of two requests, chosen by whether a channel was
 * passed in: that channel's contents, or a keyword search limited to the video content type.
 * loadData creates the presenter, sets the loading state and asks for page 1. Refresh asks for
 * page 1 again, and load-more asks for the page after pageNum. The page asked for waits in
 * requestedPage until handleChannelAllContentsResult gets its result, and only a non-empty result
 * commits it to pageNum. Results and errors switch the empty layout between no-content,
 * network-error and hidden.
 */
package com.dravator.basic.news.video;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseLRecyclerViewFragment;
import com.dravator.basic.core.holder.XYBaseViewHolder;
import com.dravator.basic.dao.model.params.news.ClassifySearchNewsParam;
import com.dravator.basic.dao.model.params.news.GetChannelAllContentsParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.presenter.main.SearchNewsFragmentPresenter;
import com.dravator.basic.dao.wrapper.main.SearchNewsFragmentWrapper;

import java.util.List;

import app.news.adapter.MultiTypeBaseAdapter;
import app.news.adapter.NewsListAdapter;
import app.util.RouteNavigator;

/**
 * A list of videos, a page at a time: the contents of the channel in "channel" (the lighthouse
 * channel's page), or else the videos found for "searchKey" / "keyword" (a search's video tab).
 * A tap opens the video.
 */
@Route(path = "/news/videoFragment")
public class VideoListFragment extends BaseLRecyclerViewFragment<NewsItemBean, XYBaseViewHolder> implements SearchNewsFragmentWrapper.View {

    /** The content type of a video news. */
    public static final String VIDEO_CONTENT_TYPE = "4";

    /**
     * Created in loadData only when setPresenter has not already supplied one; onDestroy destroys
     * it and sets it to null.
     */
    public SearchNewsFragmentWrapper.Presenter presenter;
    /**
     * When non-null, requestPage asks for this channel's contents and ignores keyword.
     */
    public ChannelBean channel;
    public String keyword;
    /** The page of the request under way. */
    public int requestedPage = 1;

    /**
     * channel and keyword are read from the arguments here, and requestPage branches on both of
     * them.
     */
    @Override
    protected MultiTypeBaseAdapter<NewsItemBean, XYBaseViewHolder> createAdapter() {
        Bundle args = getArguments();
        if (args != null) {
            channel = args.getParcelable("channel");
            // "searchKey" wins whenever the key is present, even with a null value. Otherwise
            // "keyword" is used, and a missing one leaves keyword null.
            keyword = args.containsKey("searchKey") ? args.getString("searchKey") : args.getString("keyword");
        }
        return new NewsListAdapter(requireContext());
    }

    @Override
    protected void loadData() {
        // Keeps a presenter handed in through setPresenter instead of replacing it.
        if (presenter == null) {
            presenter = new SearchNewsFragmentPresenter(context, this);
        }
        emptyLayout.setErrorType(EmptyLayout.NETWORK_LOADING);
        // Tapping the empty layout, for example on its error state, retries from page 1.
        emptyLayout.setOnLayoutClickListener(v -> requestPage(1));
        requestPage(1);
    }

    @Override
    public void onRefresh() {
        requestPage(1);
    }

    @Override
    public void onLoadMore() {
        // pageNum advances only when a non-empty page arrives. With pageNum 3, load-more asks for
        // 4; if page 4 comes back empty, pageNum stays 3 and the next load-more asks for 4 again.
        requestPage(pageNum + 1);
    }

    public void requestPage(int page) {
        requestedPage = page;
        if (channel != null) {
            GetChannelAllContentsParams params = new GetChannelAllContentsParams();
            params.setChannelId(channel.getId());
            params.setChannelCode(channel.getAlias());
            params.setPageNum(page);
            params.setPageSize(pageSize);
            presenter.requestChannelAllContents(params);
        } else {
            ClassifySearchNewsParam params = new ClassifySearchNewsParam();
            // A null or empty keyword is sent as "", so the search still runs with no keyword.
            params.map.put("keyword", TextUtils.isEmpty(keyword) ? "" : keyword);
            params.map.put("contentType", VIDEO_CONTENT_TYPE);
            params.map.put("pageNum", String.valueOf(page));
            params.map.put("pageSize", String.valueOf(pageSize));
            presenter.requestNewsListByType(params);
        }
    }

    @Override
    public void handleChannelAllContentsResult(NewsContentResult result) {
        // A null result is handled the same as a null list.
        List<NewsItemBean> list = result != null ? result.getList() : null;
        // Whether the answer belongs to page 1 is judged by the request, not by pageNum, and is
        // handed to replaceItems together with the list, which may be null.
        boolean first = requestedPage == 1;
        if (list != null && !list.isEmpty()) {
            pageNum = requestedPage;
        }
        adapter.replaceItems(first, list);
        recyclerView.refreshComplete(pageSize);
        // Paging stops when the list is missing or shorter than pageSize. With pageSize 10, seven
        // items end paging, but exactly ten keep load-more on even if the next page turns out
        // empty.
        recyclerView.setNoMore(list == null || list.size() < pageSize);
        // The no-content state shows only when the adapter holds nothing at all, so an empty later
        // page keeps the earlier items visible.
        emptyLayout.setErrorType(adapter.getItemCount() == 0 ? EmptyLayout.NO_CONTENT : EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
        recyclerView.refreshComplete(pageSize);
        // The error state shows only with nothing listed; otherwise the items already loaded stay
        // on screen and only the refresh indicator stops.
        emptyLayout.setErrorType(adapter.getItemCount() == 0 ? EmptyLayout.NETWORK_ERROR : EmptyLayout.HIDE_LAYOUT);
    }

    @Override
    public void itemClick(int position, NewsItemBean item, View view) {
        RouteNavigator.openNews(context, item);
    }

    @Override
    public void setPresenter(SearchNewsFragmentWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }
}
