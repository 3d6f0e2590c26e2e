/*
 * Shows an HTML introduction, passed as a string, in a web view, with a small style block put in
 * front whose paragraph colour follows the app's night mode. The text travels through the fragment
 * arguments: newInstance stores it, and initWidget reads it back after setting up the web view and
 * loads it. The progress and page-finished callbacks from the base class are left empty.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import app.util2.NightModeManager;

import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.main.R;

public class LeaderIntroFragment extends BaseWebViewFragment {

    /**
     * newInstance and initWidget share this argument key, so both must use the same value.
     */
    private static final String KEY_INTRO = "KEY_INTRO";

    public String introText;

    public static LeaderIntroFragment newInstance(String intro) {
        LeaderIntroFragment fragment = new LeaderIntroFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_INTRO, intro);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_leader_intro;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        webView = rootView.findViewById(R.id.webView);
        webView.setBackgroundColor(ContextCompat.getColor(context, R.color.login_register_bg));
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setBlockNetworkImage(false);
        webView.getSettings().setSupportZoom(false);
        webView.getSettings().setUseWideViewPort(false);
        webView.getSettings().setLoadWithOverviewMode(false);
        webView.getSettings().setLoadsImagesAutomatically(true);
        webView.getSettings().setDefaultTextEncodingName("UTF-8");
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);

        if (getArguments() != null) {
            // With no arguments, introText stays null; a missing key yields an empty string.
            // Either way nothing is loaded below.
            introText = getArguments().getString(KEY_INTRO, "");
        }

        // This block is put in front of the intro so it covers all of it: white paragraph text in
        // night mode, black otherwise, and a fixed font size and line height for every element.
        String nightModeCont = "<style>* {font-size:16px;line-height:20px;}p {color:" + (NightModeManager.getInstance().isNightMode() ? "#ffffff" : "#000000") + ";}</style>";

        if (!TextUtils.isEmpty(introText)) {
            String introString = nightModeCont + introText;
            // The base URL of the asset folder lets relative references in the HTML resolve
            // against the app's bundled assets.
            webView.loadDataWithBaseURL("file:///android_asset/", introString, "text/html", "utf-8", null);
        }
    }

    @Override
    public void onProgressChanged(int newProgress) {

    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {

    }
}
