package com.dravator.basic.main.fragment;

import android.graphics.Color;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.dao.model.events.ScrollAlphaEvent;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.NavListBean;
import com.dravator.basic.main.R;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.ArrayList;
import java.util.List;

import app.util.StatusBarUtils;
import app.util2.NightModeManager;

/**
 * Home tab of the editions whose title bar lies over a header image: while the header is in sight the bar is
 * see-through with white tools, channel titles and status-bar icons; as the first channel's page scrolls past its
 * header (it reports how far as a ScrollAlphaEvent, 0 header in sight, 1 scrolled past) the bar fades into the
 * theme's bar. The tab's top tools before the search tool go to the left of the bar, the ones after it to the right.
 */
public class MainWhiteFragment extends MainFragment {

    public boolean whiteTitle;
    public List<NavListBean> leftTools = new ArrayList<>();
    public List<NavListBean> rightTools = new ArrayList<>();

    /**
     * Runs once the tab's theme entry is read and before the title bar is laid out, so the tool lists are ready
     * for initTitleBar.
     */
    @Override
    public void initEmptyLayout() {
        super.initEmptyLayout();
        leftTools.clear();
        rightTools.clear();
        if (footListBean.getTopNav() == null || footListBean.getTopNav().getNavList() == null) {
            return;
        }
        boolean afterSearch = false;
        for (NavListBean nav : footListBean.getTopNav().getNavList()) {
            String type = nav.getToolType();
            if (TextUtils.equals(type, AppTheme.ToolType.search.name())) {
                afterSearch = true;
            } else if (!TextUtils.isEmpty(type) && !TextUtils.equals(type, AppTheme.ToolType.addChannel.name())
                    && !TextUtils.equals(type, AppTheme.ToolType.channel.name())) {
                (afterSearch ? rightTools : leftTools).add(nav);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onScrollAlpha(ScrollAlphaEvent event) {
        float progress = event.getAlpha();
        if (progress <= 0f) {
            applyWhiteNav();
        } else if (progress >= 1f) {
            resetNavStyle();
        } else {
            applyScrollAlpha(progress);
        }
    }

    /** Part way past the header: the bar's background fades in, the tools stay white over its first half. */
    public void applyScrollAlpha(float progress) {
        customTitleBar.setBackgroundColor(ColorUtils.setAlphaComponent(barColor(), progress));
        applyTheme(progress < 0.5f);
    }

    /** The header in sight: a see-through bar with white tools. */
    public void applyWhiteNav() {
        customTitleBar.setBackgroundColor(Color.TRANSPARENT);
        customTitleBar.ivAddChannel.setColorFilter(Color.WHITE);
        setWhiteTitle(true);
    }

    /** Scrolled past the header: the theme's bar. */
    public void resetNavStyle() {
        customTitleBar.setBackgroundColor(barColor());
        customTitleBar.ivAddChannel.setColorFilter(Color.TRANSPARENT);
        setWhiteTitle(false);
    }

    /** The white (true) or the theme's (false) look of the tools. */
    public void applyTheme(boolean white) {
        customTitleBar.ivAddChannel.setColorFilter(white ? Color.WHITE : Color.TRANSPARENT);
        setWhiteTitle(white);
    }

    /** Dark status-bar icons (a light bar) unless the bar is white-styled or the app is in night mode. */
    public boolean isStatusBarLight() {
        return !whiteTitle && !NightModeManager.getInstance().isNightMode();
    }

    @Override
    public boolean isWhiteIndicatorMode() {
        return whiteTitle || super.isWhiteIndicatorMode();
    }

    private void setWhiteTitle(boolean white) {
        boolean changed = whiteTitle != white;
        whiteTitle = white;
        if (activity != null) {
            if (isStatusBarLight()) {
                StatusBarUtils.setDarkStatusBarIcons(activity);
            } else {
                StatusBarUtils.setLightStatusBarIcons(activity);
            }
        }
        if (changed && magicIndicator != null && magicIndicator.getNavigator() != null) {
            magicIndicator.getNavigator().notifyDataSetChanged();
        }
    }

    private int barColor() {
        return ContextCompat.getColor(context, R.color.login_register_bg);
    }
}
