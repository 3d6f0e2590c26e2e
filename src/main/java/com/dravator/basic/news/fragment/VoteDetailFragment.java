/*
 * Shows a vote page in a web view, with a progress bar, a share button and page-duration tracking.
 * If the arguments carry a contentUrl, it is loaded at once. Otherwise the empty view shows
 * loading until the presenter returns the vote detail, whose URL is then loaded. loadVoteDetail
 * requests both the detail and a timestamp, and handleVoteDetailResult stores the detail that
 * sharing and tracking read later. The back button walks the web history before it finishes the
 * activity.
 */
package com.dravator.basic.news.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ProgressBar;

import app.util.ShareDialogHelper;
import app.util.ThemeWidgetStyler;
import app.util.PageInfoTracker;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.logic.news.RequestVoteDetailLogic;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.params.news.VoteDetailParams;
import com.dravator.basic.dao.model.response.news.TimeStampResult;
import com.dravator.basic.dao.model.response.news.VoteDetailResult;
import com.dravator.basic.dao.presenter.news.VoteDetailPresenter;
import com.dravator.basic.dao.wrapper.news.VoteDetailWrapper;
import com.dravator.basic.news.R;
import com.dravator.module_uar.bean.param.PageInfoBean;

import app.channel.FeatureFlags;

import app.analytics.Analytics;

import app.user.UserManager;

import app.api.AppConstants;

@Route(path = "/news/VoteDetailFragment")
public class VoteDetailFragment extends BaseWebViewFragment implements VoteDetailWrapper.View {

    /**
     * These views are assigned by VoteDetailFragment_ViewBinding.
     */
    @BindView(R.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R.id.right_btn)
    public ImageButton rightBtn;
    @BindView(R.id.empty_view)
    public EmptyLayout emptyView;
    @BindView(R.id.progress_bar)
    public ProgressBar progressBar;
    @BindView(R.id.fl_video)
    public FrameLayout mLayout;


    /**
     * Created on demand in loadVoteDetail unless setPresenter already supplied one. It is
     * destroyed and set to null in onDestroy.
     */
    public VoteDetailWrapper.Presenter voteDetailPresenter;
    public String voteId;
    public String contentUrl;
    /**
     * True once the argument URL has been loaded, so handleVoteDetailResult does not load the
     * result URL over it.
     */
    public boolean hasContentUrl;
    /**
     * Null until the first detail result. Sharing, buildPageInfo and the duration tracking read
     * it.
     */
    public VoteDetailResult voteDetail;
    public int contentType;
    public int codeFlag;
    /**
     * Captured on the first onResume, so each later resume appends the suffix to the original
     * string and the user agent does not keep growing.
     */
    private String baseUserAgent;

    @Override
    public int getContentView() {
        return R.layout.fragment_vote_detail;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // webView is looked up before initData, because initData may call loadUrl on it.
        webView = rootView.findViewById(R.id.webView);
        // A transparent colour and background alpha 0 make the web view's own background clear.
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);
        leftBtn.setVisibility(View.VISIBLE);
        rightBtn.setImageResource(com.dravator.basic.news.R.drawable.ic_share_black);
        progressBar.setProgressDrawable(ThemeWidgetStyler.getProgressBarDrawable(requireContext()));
        initData();
    }

    public void initData() {
        // The arguments must be non-null. Missing keys give null strings and 0 ints.
        voteId = getArguments().getString("contentId");
        contentType = getArguments().getInt("contentType");
        codeFlag = getArguments().getInt("code_flag");
        contentUrl = getArguments().getString("contentUrl");
        if (TextUtils.isEmpty(contentUrl)) {
            emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        } else {
            webView.loadUrl(contentUrl);
            hasContentUrl = true;
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        // A retry re-sends both the detail and the timestamp requests.
        emptyView.setOnLayoutClickListener(this::onRetryClick);
        loadVoteDetail();
    }

    private void onRetryClick(View v) {
        loadVoteDetail();
    }

    @OnClick({R.id.left_btn, R.id.right_btn})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.left_btn) {
            if (webView.canGoBack()) {
                webView.goBack();
            } else {
                getActivity().finish();
            }
        } else if (id == R.id.right_btn) {
            ShareInfo shareInfo = ShareInfo.getShareInfo(voteDetail);
            ShareDialogHelper.getInstance().showShareSheetWithFlag(getActivity(), shareInfo, false);
        }
    }

    @Override
    public void onWebViewPageFinished(WebView webView, String url) {
        progressBar.setVisibility(View.INVISIBLE);
    }

    /**
     * For example, at 40 the bar shows 40 and stays visible, and at 100 it is hidden.
     */
    @Override
    public void onProgressChanged(int newProgress) {
        progressBar.setProgress(newProgress);
        progressBar.setVisibility(newProgress >= 100 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public void onViewReady(View view) {
        // While a view handed over by the base class is shown in mLayout, the web view is hidden.
        // onViewDismissed reverses both steps.
        mLayout.addView(view);
        mLayout.setVisibility(View.VISIBLE);
        webView.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onViewDismissed(View view) {
        mLayout.removeView(view);
        mLayout.setVisibility(View.GONE);
        webView.setVisibility(View.VISIBLE);
    }

    public final void loadVoteDetail() {
        // The presenter is created only on the first call. Each call then sends a new detail
        // request and a new timestamp request.
        if (voteDetailPresenter == null) {
            voteDetailPresenter = new VoteDetailPresenter(getContext(), this);
        }
        VoteDetailParams voteDetailParams = new VoteDetailParams();
        voteDetailParams.setVoteId(voteId);
        voteDetailPresenter.requestVoteDetailResult(voteDetailParams);
        voteDetailPresenter.requestVoteTimeStamp();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (webView != null) {
            WebSettings webSettings = webView.getSettings();
            String userId;
            if (!TextUtils.isEmpty(UserManager.getInstance().getUserId())) {
                userId = UserManager.getInstance().getUserId();
            } else {
                userId = "";
            }
            if (baseUserAgent == null) {
                baseUserAgent = webSettings.getUserAgentString();
            }
            // A logged-out user gets an empty id, so the string ends in "userId/".
            webSettings.setUserAgentString(baseUserAgent + " exampleapp MediaConvergenceExample"
                    + " appId/" + FeatureFlags.getAppId() + " userId/" + userId);
            if(!TextUtils.equals("exampleapp", "exampleapp MediaConvergenceExample")){
                webSettings.setUserAgent(webSettings.getUserAgentString() + " exampleapp");
            }
        }

        if (voteDetail != null) {
            // Starts duration tracking with true. onDestroy ends it with false for the same id,
            // title and URL.
            Analytics.getInstance().trackPageDuration(true, voteDetail.getId(), voteDetail.getTitle(),
                    voteDetail.getUrl(), null, null);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sent on every destroy. buildPageInfo returns an empty bean if no detail has arrived.
        PageInfoTracker.trackPageDuration(buildPageInfo(), 1.0, enterTime);
        if (voteDetail != null) {
            Analytics.getInstance().trackPageDuration(false, voteDetail.getId(), voteDetail.getTitle(),
                    voteDetail.getUrl(), null, null);
        }

        if (voteDetailPresenter != null) {
            voteDetailPresenter.destroy();
            voteDetailPresenter = null;
        }
    }

    @Override
    public void handleVoteTimeStamp(TimeStampResult result) {

    }

    @Override
    public void handleVoteDetailResult(VoteDetailResult result) {
        voteDetail = result;
        // The page event fires before the null check, so with codeFlag 0 and a null result it is
        // sent with an empty PageInfoBean.
        if (codeFlag == 0) {
            PageInfoTracker.trackPageEvent(buildPageInfo());
        }
        if (voteDetail == null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        } else {
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
            // The result URL is loaded only when no argument URL was loaded.
            if (!hasContentUrl) {
                webView.loadUrl(result.getUrl());
            }
            // Only the value 1 shows the share button, and any other value hides it.
            if (voteDetail.getIsShare() == 1)
                rightBtn.setVisibility(View.VISIBLE);
            else rightBtn.setVisibility(View.GONE);
        }
    }

    public final PageInfoBean buildPageInfo() {
        PageInfoBean pageInfoBean = new PageInfoBean();
        // Without a detail, the bean is returned with none of its fields set.
        if (voteDetail != null) {
            pageInfoBean.setContentType(contentType);
            pageInfoBean.setContentId(voteDetail.getId());
            pageInfoBean.setPublishTime(voteDetail.getPublishTime());
            pageInfoBean.setUrl(voteDetail.getUrl());
            pageInfoBean.setTitle(voteDetail.getTitle());
            pageInfoBean.setPageType(AppConstants.VOTE_PAGE_TYPE);
        }
        return pageInfoBean;
    }

    @Override
    public void handleError(boolean isLoadMore, String whence, int errorCode, String message) {
        // Only errors from the vote detail request are shown. Errors from any other request leave
        // the view unchanged.
        if (whence.equals(RequestVoteDetailLogic.class.getName())) {
            emptyView.showError(EmptyLayout.NO_CONTENT, message);
        }
    }

    @Override
    public void setPresenter(VoteDetailWrapper.Presenter presenter) {
        voteDetailPresenter = presenter;
    }

}
