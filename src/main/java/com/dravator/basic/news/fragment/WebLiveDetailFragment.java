/*
 * Loads the URL given in the "web_url" argument into a web view and shows a progress bar until the
 * page reaches 100 or finishes. In initWidget, ARouter injects route parameters into the fragment,
 * and then webView is looked up before the argument is read and loaded. A back press finishes the
 * host activity and does not walk the web history.
 */
package com.dravator.basic.news.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.news.R;

@Route(path = "/news/WebLiveDetailFragment")
public class WebLiveDetailFragment extends BaseWebViewFragment {

    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;

    public String webUrl;

    @Override
    public int getContentView() {
        return R.layout.fragment_web_live_detail;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        com.alibaba.android.arouter.launcher.ARouter.getInstance().inject(this);
        webView = rootView.findViewById(R.id.webView);
        initUrlFromArguments();
    }

    @Override
    public boolean onBackPressed() {
        getActivity().finish();
        // Returning true marks the back press as handled.
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        progressBar.setVisibility(View.GONE);

    }

    @Override
    public void onProgressChanged(int newProgress) {
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
    }

    public void initUrlFromArguments() {
        // The arguments must be non-null for this read to succeed.
        webUrl = getArguments().getString("web_url");
        loadWebUrl();
    }

    public final void loadWebUrl() {
        webView.loadUrl(webUrl);
    }
}
