/*
 * Shows the newest newspaper period in a web view, lets the user open a period picker, and lets
 * the user share the current page. initData2 asks the presenter for the list of periods, and the
 * presenter answers through handlePaperLastPeriod or handleError. Those callbacks and
 * onWebViewPageFinished move the empty layout between the loading, error, no-content and hidden
 * states. onResume reloads the static lastPeriodBean whenever the static isSelected flag is true,
 * and it sets clearHistoryPending so that the finished load wipes the web view's back stack.
 * Speech synthesis is paused on pause and on handled back presses, and it is released when the
 * view is destroyed.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.core.content.ContextCompat;

import app.util.ShareDialogHelper;
import app.util.SpeechManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.iflytek.cloud.SpeechSynthesizer;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseWebViewFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.paper.LastPeriodBean;
import com.dravator.basic.dao.model.response.paper.PaperLastPeriodResult;
import com.dravator.basic.dao.presenter.main.ReadNewsPaperPresenter;
import com.dravator.basic.dao.wrapper.main.ReadNewsPaperWrapper;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;
import com.dravator.basic.main.activity.SelectedNewsPaperActivity;

import app.util2.DensityUtil;

import java.util.ArrayList;

import app.router.RouterHelper;

@Route(path = "/main/paperFragment")
public class ReadNewsFragment extends BaseWebViewFragment implements ReadNewsPaperWrapper.View {
    @BindView(R2.id.rl_head)
    public RelativeLayout rlHead;

    @BindView(R2.id.rec_read)
    public LRecyclerView rec_read;

    @BindView(R2.id.iv_back)
    public ImageView ivBack;
    @BindView(R2.id.iv_read_pic)
    public ImageView ivReadPic;
    @BindView(R2.id.tv_name)
    public TextView tvName;
    @BindView(R2.id.ll_change)
    public LinearLayout llChange;
    @BindView(R2.id.iv_share)
    public ImageView ivShare;
    @BindView(R2.id.empty_view)
    public EmptyLayout emptyView;

    /**
     * Created in initData2 only if setPresenter has not already supplied one. onDestroy destroys
     * it and sets it to null.
     */
    public ReadNewsPaperWrapper.Presenter presenter;
    /**
     * Read from the SHOW_LEFT_BACK argument. When true, the back arrow is shown and the header
     * keeps its layout height. When false, the header is stretched to sit under the status bar.
     */
    public boolean showLeftBack = false;
    /**
     * Read from the openList argument. When true, the period picker opens after every response
     * that carries a non-empty list.
     */
    public boolean openList = false;
    /**
     * Set by onResume and read by the next onWebViewPageFinished, which resets it to false after
     * any page finishes.
     */
    public boolean clearHistoryPending;


    /**
     * Static, so the flag is not tied to one fragment instance. onResume acts on a true value once
     * and then resets it.
     */
    public static boolean isSelected = false;
    /**
     * Cleared and refilled on each response. ll_change opens the picker only while this list is
     * non-empty.
     */
    public ArrayList<LastPeriodBean> lastPeriodList = new ArrayList<>();
    /**
     * Static current period. It is set to the first list entry on each non-empty response and read
     * by onResume and by the share action.
     */
    public static LastPeriodBean lastPeriodBean;
    /**
     * Holds the last non-empty title reported by the web view. Sharing prefers it over the period
     * name.
     */
    public String pageTitle;

    /**
     * Progress updates are ignored.
     */
    @Override
    public void onProgressChanged(int newProgress) {
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Assigns the inherited webView field from the inflated root before initData2 and the
        // chrome client below use it.
        webView = rootView.findViewById(R.id.webView);
        initData2();
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // Blank titles are skipped, so a page without a title keeps the previous title for
                // sharing.
                if (!TextUtils.isEmpty(title)) {
                    pageTitle = title;
                }
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.fragment_read_news;
    }

    public final void initData2() {
        // The loading state stays until handlePaperLastPeriod, handleError or a finished page
        // replaces it.
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        Bundle param = getArguments();
        RouterHelper.getInstance().inject(this);

        if (presenter == null) {
            presenter = new ReadNewsPaperPresenter(getContext(), this);
        }
        presenter.requestPaperLastPeriod();
        showLeftBack = param.getBoolean("SHOW_LEFT_BACK", false);
        openList = param.getBoolean("openList", false);
        if (showLeftBack) {
            ivBack.setVisibility(View.VISIBLE);
        } else {
            // 顶栏高度加上状态栏高度，内容下移到状态栏之下
            int statusBarHeight = DensityUtil.getStatusBarHeight(context);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) rlHead.getLayoutParams();
            // Example: 49dp at density 3 is 147px; with a 72px status bar the header becomes 219px
            // tall with 72px of top padding, so the title row sits just below the status bar. The
            // cast requires the header's parent to be a LinearLayout.
            layoutParams.height = DensityUtil.dp2px(49.0F) + statusBarHeight;
            rlHead.setLayoutParams(layoutParams);
            rlHead.setPadding(0, statusBarHeight, 0, 0);
        }

        // Tapping the empty layout, after an error or an empty result, repeats the same period
        // request.
        emptyView.setOnLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.requestPaperLastPeriod();
            }
        });
    }

    /**
     * 设置顶栏背景以及标题、图标的配色。
     */
    public final void applyTopBarStyle() {
        // With the back arrow shown, or outside mode two, the header gets a solid theme color; in
        // mode two it gets the status bar drawable. In every branch the share icon, title and read
        // icon are set to white.
        if (showLeftBack) {
            setHeadColor();
        } else if (AppThemeInstance.getInstance().isModeTwo()) {
            rlHead.setBackgroundResource(com.dravator.basic.main.R.drawable.status_bar_bg);
        } else {
            setHeadColor();
        }
        ivShare.setBackgroundResource(com.dravator.basic.main.R.drawable.share_white_img);
        tvName.setTextColor(ContextCompat.getColor(context, com.dravator.basic.main.R.color.white));
        ivReadPic.setImageResource(com.dravator.basic.main.R.drawable.ic_read_top_white);
    }

    public final void setHeadColor() {
        // A theme flag of 0 selects blue, and any other value selects red.
        @ColorRes
        int id = AppThemeInstance.getInstance().getNonBlueThemeFlag() == 0
                ? com.dravator.basic.main.R.color.color_theme_blue
                : com.dravator.basic.main.R.color.color_theme_red;
        int color = ContextCompat.getColor(context, id);
        rlHead.setBackgroundColor(color);
    }

    /**
     * Used both by the first response and by onResume. It shows the period name, loads the period
     * URL and reveals the share button.
     */
    public void updateUI(LastPeriodBean lastPeriodBean) {
        tvName.setText(lastPeriodBean.getName());
        webView.loadUrlWithCheck(lastPeriodBean.getUrl(), true);
        ivShare.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onBackPressed() {
        // Speech is paused only when the base class consumed the back press. Returning false lets
        // the host handle the press instead.
        if (super.onBackPressed()){
            SpeechSynthesizer speechSynthesizer = SpeechManager.getInstance().applySpeed();
            speechSynthesizer.pauseSpeaking();
            return true;
        }
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (presenter != null) {
            presenter.destroy();
            presenter = null;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The shared speech manager is released when the view goes, while the presenter lives on
        // until onDestroy.
        SpeechManager.getInstance().release();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses any reading in progress each time the fragment leaves the foreground.
        SpeechSynthesizer speechSynthesizer = SpeechManager.getInstance().applySpeed();
        if(speechSynthesizer!=null) {
            speechSynthesizer.pauseSpeaking();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isSelected) {
            isSelected = false;
            // History is dropped once the new period finishes loading, so earlier pages are
            // not kept in the back stack.
            clearHistoryPending = true;
            // The flag is set before updateUI starts the load, so this load's finish callback sees
            // it.
            updateUI(lastPeriodBean);
        }

    }

    @OnClick({R2.id.iv_back, R2.id.ll_change,
            R2.id.iv_share})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_back) {
            getActivity().finish();
        } else if (id == R.id.ll_change) {
            // Keeps the picker closed until at least one period has arrived.
            if (lastPeriodList.size() > 0) {
                SelectedNewsPaperActivity.startPaperActivity(context, lastPeriodList);
            }
        } else if (id == R.id.iv_share) {
            ShareInfo shareInfo = new ShareInfo();
            shareInfo.shareUrl = webView.getUrl();
            // Falls back to the period name while no non-empty page title has been received.
            shareInfo.shareTitle = TextUtils.isEmpty(pageTitle) ? lastPeriodBean.getName() : pageTitle;
            shareInfo.shareSummary = null;
            shareInfo.id = lastPeriodBean.getId();
            shareInfo.hideReport = true;
            ShareDialogHelper.getInstance().showShareSheetWithFlag(getActivity(), shareInfo, false);
        }
    }

    @Override
    public void setPresenter(ReadNewsPaperWrapper.Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void handleError(boolean success, String data, int errorCode, String errorMsg) {
        // After unbind, emptyView is null, so an error that arrives once the view is gone changes
        // nothing.
        if (emptyView != null) {
            emptyView.setErrorType(EmptyLayout.NETWORK_ERROR);
        }
    }

    @Override
    public void handlePaperLastPeriod(PaperLastPeriodResult paperLastPeriodResult) {
        // Same guard as in handleError: a response that arrives after the view's bindings are
        // cleared is dropped.
        if (emptyView == null) {
            return;
        }
        // HIDE_LAYOUT is set first, then replaced by NO_CONTENT when the list is null or empty.
        emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        // Cleared first, so a null or empty response leaves the picker with no periods instead of
        // stale ones.
        lastPeriodList.clear();
        if (paperLastPeriodResult.getList() != null) {
            lastPeriodList.addAll(paperLastPeriodResult.getList());
        }

        if (paperLastPeriodResult.getList() == null || paperLastPeriodResult.getList().isEmpty()) {
            emptyView.setErrorType(EmptyLayout.NO_CONTENT);
        } else {
            ivReadPic.setVisibility(View.VISIBLE);
            // The first entry is taken as the period to display.
            lastPeriodBean = paperLastPeriodResult.getList().get(0);
            updateUI(lastPeriodBean);
            if (openList) {
                SelectedNewsPaperActivity.startPaperActivity(context, lastPeriodList);
            }
        }
    }

    @Override
    public void onWebViewPageFinished(WebView view, String url) {
        // History is cleared only for loads started from onResume. The flag is reset after any
        // finished page, including ones the user navigated to.
        if (clearHistoryPending) {
            view.clearHistory();
        }
        clearHistoryPending = false;
        if (emptyView != null) {
            // Any finished page hides the empty layout, which removes the loading state set in
            // initData2.
            emptyView.setErrorType(EmptyLayout.HIDE_LAYOUT);
        }
        initFontSize();
    }

}
