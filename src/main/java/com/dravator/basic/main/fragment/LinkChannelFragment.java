/*
 * Hosts an external-link channel in a web view, laying a back icon and an optional share icon over
 * the page and reporting channel time to analytics. Pages whose URL marks them as media
 * convergence links load as soon as loadPageUrl is called; other links wait until
 * onLazyLoadResume. Touch callbacks from the web view show the share icon and cancel the shared
 * hideRunnable on touch start, then reschedule it on touch end, so the icons go away 5 seconds
 * after the last touch. channelBean, read in initBundle, gates the duration tracking, while
 * webBean's title picks the page names sent on resume and pause.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import app.analytics.Analytics;
import app.channel.FeatureSwitch;
import app.news.list.WebTouchListener;
import app.util.ShareDialogHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.quick.qt.analytics.QtTrackAgent;
import com.dravator.basic.dao.model.events.LoginSuccessEvent;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import com.alibaba.android.arouter.launcher.ARouter;

import web.gesture.WebViewTouchHandler;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;

/**
 * 链接型栏目（外链）
 */
@Route(path = "/main/LinkChannelFragment")
public class LinkChannelFragment extends UrlFragment {
    /**
     * Read from the "channel" bundle entry and may stay null, in which case the resume and pause
     * hooks skip duration tracking.
     */
    public ChannelBean channelBean;
    /**
     * Created only when the URL asks for the side share menu and showLeftBack is set; it stays
     * null otherwise, which the hide and touch code checks.
     */
    public ImageView shareImageView;
    /**
     * One shared instance, so removeCallbacks on touch start can cancel exactly the hide that
     * postDelayed scheduled.
     */
    public final Runnable hideRunnable = () -> hideIcons();

    /**
     * When there is no history to go back to, the icon is hidden rather than the fragment being
     * closed.
     */
    private void onBackClick(View view) {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            if (backButton != null) {
                backButton.setVisibility(View.GONE);
            }
        }
    }


    private void hideIcons() {
        if (backButton != null) {
            backButton.setVisibility(View.GONE);
        }
        if (shareImageView != null) {
            shareImageView.setVisibility(View.GONE);
        }
    }

    /**
     * Passes false where trackPageStart passes true, with the same webBean title as the argument;
     * both do nothing while webBean is null.
     */
    public final void trackPageEnd() {
        if (webBean != null)
            Analytics.getInstance().trackChannelDuration(false, webBean.getTitle());
    }

    public final void trackPageStart() {
        if (webBean != null)
            Analytics.getInstance().trackChannelDuration(true, webBean.getTitle());
    }

    @Override
    public void addBackButton() {
        // With the switch on, the fragment builds its own icon instead of the parent's; the null
        // check keeps repeated calls from adding a second icon.
        if (FeatureSwitch.isEnabled()) {
            if (backButton != null) {
                return;
            }
            backButton = new ImageView(context);
            backButton.setImageResource(R.drawable.ic_back_link_channel);
            backButton.setOnClickListener(this::onBackClick);
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // 16dp in from the left and 20dp down from the top of pageContainer.
            lp.setMargins(SizeUtils.dp2px(16.0F), SizeUtils.dp2px(20.0F), 0, 0);
            lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, RelativeLayout.TRUE);
            pageContainer.addView(backButton, lp);
            // Starts hidden until touch handling reveals it.
            backButton.setVisibility(View.GONE);
        } else {
            super.addBackButton();
        }
    }

    @Override
    public void applyUrlParams(String url) {
        super.applyUrlParams(url);
        //打开内协模块，不用加载
        if (!TextUtils.isEmpty(url) && url.startsWith("innerModule:")) {
            // Only a URL that starts with "innerModule:" hides both views; super.applyUrlParams
            // has already run with the same URL before this.
            webView.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
        }
        // 增加侧滑分享
        if (!TextUtils.isEmpty(url) && url.contains("showSideShareMenu=1") && showLeftBack) {
            // The parameter is matched as a substring, so a URL ending in
            // "?a=1&showSideShareMenu=1" qualifies; each matching call adds a new icon to
            // pageContainer.
            shareImageView = new ImageView(context);
            shareImageView.setImageResource(R.drawable.ic_share_home_channel);
            shareImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ShareInfo temp = new ShareInfo();
                    ShareInfo info;
                    // With no preset shareInfo, a new object is filled from the live page: the
                    // current URL, and shareTitle unless it is empty, else the page title.
                    if (shareInfo == null) {
                        info = temp;
                        info.setShareUrl(webView.getUrl());
                        if (TextUtils.isEmpty(shareTitle)) {
                            info.setShareTitle(webView.getTitle());
                        } else {
                            info.setShareTitle(shareTitle);
                        }

                    } else {
                        // A preset shareInfo is reused and changed in place, so an empty URL
                        // filled here stays filled for later taps.
                        info = shareInfo;
                        if (TextUtils.isEmpty(info.getShareUrl())) {
                            shareInfo.setShareUrl(webView.getUrl());
                        }
                    }
                    // The channel logo replaces any picture already set in the share info.
                    if (channelBean != null) {
                        info.setSharePic(channelBean.getLogo());
                    }
                    ShareDialogHelper.getInstance().setShareListener(shareListener);
                    ShareDialogHelper.getInstance().showShareSheetWithFlag(activity, info, false);
                }
            });
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // -1 equals RelativeLayout.TRUE; with the switch on, the icon sits top-right 20dp
            // below the top, in the same row as the back icon, otherwise bottom-right 20dp above
            // the bottom.
            if (FeatureSwitch.isEnabled()) {
                lp.addRule(RelativeLayout.ALIGN_PARENT_TOP, -1);
                lp.setMargins(0, SizeUtils.dp2px(20.0F), 0, 0);
            } else {
                lp.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM, -1);
                lp.setMargins(0, 0, 0, SizeUtils.dp2px(20.0F));
            }
            lp.addRule(RelativeLayout.ALIGN_PARENT_END, -1);
            pageContainer.addView(shareImageView, lp);
        }
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        channelBean = bundle.getParcelable("channel");
    }

    /**
     * 媒体融合外链提前加载页面，其它情况懒加载
     */
    @Override
    public void loadPageUrl() {
        // Other link channels skip loading here and load from onLazyLoadResume instead.
        if (isMediaConvergenceUrl()) {
            super.loadPageUrl();
        }
    }

    @Override
    public void onLazyLoadResume() {
        super.onLazyLoadResume();
        // The parent's loadPageUrl is called on every lazy resume of a non-media link, not just
        // the first.
        if (!isMediaConvergenceUrl()) {//说明是非媒体融合外链加载
            super.loadPageUrl();
        }
        if (channelBean != null) {
            trackPageStart();
        }
        // Icons hide 5000 ms later unless a touch start cancels the pending runnable.
        webView.postDelayed(hideRunnable, 5000);
        if (webView.mWebViewCallbackClient instanceof WebViewTouchHandler) {
            ((WebViewTouchHandler) webView.mWebViewCallbackClient).setListener(new WebTouchListener() {
                @Override
                public boolean onTouchEnd(MotionEvent motionEvent) {
                    // Each touch end schedules another hide 5 seconds later.
                    webView.postDelayed(hideRunnable, 5000);
                    return false;
                }

                @Override
                public boolean onTouchStart(MotionEvent motionEvent) {
                    // Updates the back icon for the current history state, then shows the share
                    // icon and cancels the pending hide so the icons stay up while the user
                    // touches.
                    onCanGoBackChanged(webView.canGoBack());
                    if (shareImageView != null) {
                        shareImageView.setVisibility(View.VISIBLE);
                    }
                    webView.removeCallbacks(hideRunnable);
                    return false;
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLoginChangedEvent(LoginSuccessEvent loginSuccessEvent) {
        // EventBus delivers this on the main thread, so the reload touches the web view from the
        // UI thread.
        if (webView != null) {
            webView.reload();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!TextUtils.isEmpty(webBean.getTitle())) {
            //统计渠道名称
            if ("司机".equals(webBean.getTitle()) || "商家".equals(webBean.getTitle()) || "记者".equals(webBean.getTitle())) {
                QtTrackAgent.onPageEnd("home_page");
                QtTrackAgent.onPageEnd("home_journalist");
            }
        }
    }

    @Override
    public void onPauseLoaded() {
        super.onPauseLoaded();
        if (channelBean != null)
            trackPageEnd();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!TextUtils.isEmpty(webBean.getTitle())) {
            // For the three titles, home_page starts with the title as its home_channeltype
            // property; only the last title also starts home_journalist, with an empty property
            // map.
            if ("司机".equals(webBean.getTitle()) || "商家".equals(webBean.getTitle()) || "记者".equals(webBean.getTitle())) {
                QtTrackAgent.onPageStart("home_page");
                Map<String, Object> home_channeltype = new HashMap<>();
                home_channeltype.put("home_channeltype", webBean.getTitle());
                QtTrackAgent.setPageProperty(context, "home_page", home_channeltype);
                if ("记者".equals(webBean.getTitle())) {
                    QtTrackAgent.onPageStart("home_journalist");
                    HashMap<String, Object> map = new HashMap<>();
                    QtTrackAgent.setPageProperty(context, "home_journalist", map);
                }
            }
        }
    }

    @Override
    public void onResumeLoaded() {
        super.onResumeLoaded();
        if (channelBean != null) {
            trackPageStart();
        }
    }

    public final boolean isNeighborhoodChannel() {
        // Exact title match; false when webBean is null.
        return webBean != null && "邻里".equals(webBean.getTitle());
    }

    public final boolean isMediaConvergenceUrl() {
        // Substring match on the URL; a null webBean or an empty URL gives false, which sends the
        // page down the lazy-load path.
        return webBean != null && !TextUtils.isEmpty(webBean.getUrl()) && webBean.getUrl().contains("MediaConvergenceXinhua-service");
    }

    public static LinkChannelFragment newInstance(WebBean webBean) {
        // Defaults SHOW_LEFT_BACK to false.
        return newInstance(webBean, false);
    }

    public static LinkChannelFragment newInstance(WebBean webBean, boolean SHOW_LEFT_BACK) {
        // The route path must match the @Route value on this class, and navigation() must return
        // this fragment type for the cast to succeed.
        return (LinkChannelFragment) ARouter.getInstance().build("/main/LinkChannelFragment")
                .withParcelable("web_bean", webBean)
                .withBoolean("SHOW_LEFT_BACK", SHOW_LEFT_BACK)
                .navigation();
    }
}
