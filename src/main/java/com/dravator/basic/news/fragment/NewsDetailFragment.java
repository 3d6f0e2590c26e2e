package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.detail.NewsDetailActivity;

import app.util.BrowseHistoryRecorder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The body of an article: its page in a web view. For an in-app article (linkType 0) the page sits
 * in the detail screen's scroll view and takes its full content height (the page reports it); for
 * a linked page (linkType 1) the web view scrolls by itself. The page's bridge calls (visit count,
 * share, poster, title bar) and the end of loading go to the hosting NewsDetailActivity.
 */
@Route(path = "/news/NewsDetailFragment")
public class NewsDetailFragment extends BaseWebViewFragment {

    public static final String ARG_ARTICLE = "articleDetail";

    public ArticleDetailResult articleDetail;
    public ProgressBar progressBar;
    /** Height of the web content in px once known. */
    public int webViewHeight;
    /** Share of a linked page read so far, 0 to 1. */
    public double scrollProp;
    /** Last scroll position of the host's scroll view in dp. */
    public int scrollY;

    public static NewsDetailFragment newInstance(ArticleDetailResult detail) {
        NewsDetailFragment fragment = new NewsDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_ARTICLE, detail);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_news_detail;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        progressBar = rootView.findViewById(R.id.progress_bar);
        if (getArguments() != null) {
            articleDetail = getArguments().getParcelable(ARG_ARTICLE);
        }
        if (articleDetail == null) {
            return;
        }
        // An in-app article is laid out at its full height inside the host's scroll view, and is
        // read here: it goes into the reading history (the host records linked pages itself).
        newPaperReset = articleDetail.getLinkType() == 0;
        if (newPaperReset) {
            BrowseHistoryRecorder.record(new NewsItemBean(articleDetail.getId(), articleDetail.getContentType()));
        }
        if (!TextUtils.isEmpty(articleDetail.getUrl())) {
            loadUrl(articleDetail.getUrl());
        }
        if (articleDetail.getLinkType() != 0) {
            webView.getView().setOnScrollChangeListener((v, x, y, oldX, oldY) -> updateScrollProp(y));
        }
    }

    /** The host tells where its scroll view stands (dp), so the read share is known. */
    public void setScrollY(int scrollY) {
        this.scrollY = scrollY;
    }

    public void updateScrollProp(int scrollPx) {
        int contentPx = (int) (webView.getContentHeight() * webView.getScale());
        int visible = webView.getHeight();
        if (contentPx <= visible || contentPx <= 0) {
            scrollProp = 1.0;
        } else {
            scrollProp = Math.max(scrollProp, Math.min(1.0, (double) (scrollPx + visible) / contentPx));
        }
    }

    public NewsDetailActivity host() {
        return getActivity() instanceof NewsDetailActivity ? (NewsDetailActivity) getActivity() : null;
    }

    @Override
    public void onProgressChanged(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
            progressBar.setVisibility(progress >= 100 ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        if (progressBar != null) {
            progressBar.setVisibility(View.GONE);
        }
        webViewHeight = Math.max(view.getHeight(), (int) (view.getContentHeight() * view.getScale()));
        if (host() != null) {
            host().onWebViewPageFinished();
        }
    }

    @Override
    public void jsBridgeUpdateVisitCount(String contentId, int visitCount) {
        if (host() != null) host().jsBridgeUpdateVisitCount(contentId, visitCount);
    }

    @Override
    public void jsBridgeShareNeedPoster(Function1<Boolean, Unit> callback) {
        if (host() != null) host().jsBridgeShareNeedPoster(callback);
    }

    @Override
    public void jsBridgeSharePoster() {
        if (host() != null) host().jsBridgeSharePoster();
    }

    @Override
    public void jsBridgeSingleShare(ShareInfo info, SHARE_MEDIA media) {
        if (host() != null) host().jsBridgeSingleShare(info, media);
    }

    @Override
    public void hideTitleBar(boolean hide) {
        if (host() != null) host().hideTitleBar(hide);
    }

    @Override
    public void showShareButton(boolean show) {
        if (host() != null) host().showShareButton(show);
    }
}
