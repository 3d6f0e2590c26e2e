package com.dravator.basic.subscribe.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.subscribe.MediaBean;

import app.util.BrowseHistoryRecorder;

/**
 * The body of a media account's article (MediaNewsDetailActivity; "media_bean"): its page in a web
 * view. The screen reads how tall the page is and how far it was read. An in-app article (linkType 0)
 * is read here: it goes into the reading history (the screen records linked pages itself).
 */
@Route(path = "/subscribe/fragment/MediaNewsDetailFragment")
public class MediaNewsDetailFragment extends Fragment {

    public WebView webView;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        webView = new WebView(inflater.getContext());
        MediaBean media = getArguments() == null ? null : getArguments().getParcelable("media_bean");
        if (media != null && media.getUrl() != null) {
            webView.loadUrl(media.getUrl());
        }
        if (media != null && media.getLinkType() == 0) {
            BrowseHistoryRecorder.record(new NewsItemBean(media.getId(), media.getContentType()));
        }
        return webView;
    }

    /** The page's height in pixels. */
    public double getWebViewHeight() {
        return webView == null ? 0 : webView.getContentHeight() * webView.getResources().getDisplayMetrics().density;
    }

    /** How far the page has been scrolled, from 0 to 1 (1 when it fits). */
    public double getScrollProp() {
        double height = getWebViewHeight();
        if (webView == null || height <= webView.getHeight()) {
            return 1;
        }
        return Math.min(1.0, (webView.getScrollY() + webView.getHeight()) / height);
    }
}
