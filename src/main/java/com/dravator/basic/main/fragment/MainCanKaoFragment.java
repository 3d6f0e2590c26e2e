/*
 * Switches the home top bar between two looks depending on whether the current page is the channel
 * whose alias is "cankaodygz": a transparent bar with white icons, or an opaque bar in theme
 * colours. renderChannels finds that channel's index. Title clicks, selectChannel and the
 * page-change listener each pass "current page equals that index" to applyNavStyle. applyNavStyle
 * restyles the search box and icons, posts a navigator rebuild so the adapter recomputes tab and
 * indicator colours from the same comparison, and sets the status-bar icon tone from headerAlpha.
 * initTitleBar must run first, because it fills the view fields and titleBarColor that
 * applyNavStyle uses.
 */
package com.dravator.basic.main.fragment;

import app.main.ui.HeaderPreviewDialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ImageUtils;
import com.blankj.utilcode.util.ColorUtils;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.TopNavFont;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;
import com.dravator.basic.main.widget.MainChannelTitleView;

import app.channel.ThemeIconUtil;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

import app.util2.AppUtils;
import app.util2.NightModeManager;
import app.bridge.WebNavigator;
import app.util2.ColorUtils2;
import app.util2.SpUtils;

import app.util.StatusBarUtils;

@Route(path = "/main/MainCanKaoFragment")
public class MainCanKaoFragment extends MainFragment {

    /**
     * Opaque base colour of the title bar; setHeaderAlpha only changes its alpha, so it must be
     * assigned before the first setHeaderAlpha call.
     */
    public int titleBarColor;
    /**
     * Filled by MainCanKaoFragment_ViewBinding; renderChannels makes it visible and loads its icon
     * the first time it finds it GONE.
     */
    @BindView(R2.id.ck_iv_main_header)
    public ImageView ckHeader;
    public LinearLayout llySearchBox;
    public ImageView ivSearchIcon;
    public TextView tvSearchHint;
    public ImageView ivAddChannel;
    /**
     * Index of the first channel with the alias, or -1 when there is none; -1 never equals a page
     * index, so the bar then keeps its opaque style.
     */
    public int selectedPageIndex = -1;

    public ImageView ivWeChatEntry;
    /**
     * Marks the current style as well as the background alpha: 0 is the transparent look, 1 the
     * opaque one; applyNavStyle returns early when the requested look already matches.
     */
    public float headerAlpha = 1.0f;
    public String headerIconName;
    /**
     * These three colours are rewritten by the adapter each time it builds a view; if the
     * magicIndicator tag is missing they keep their previous values.
     */
    public int normalColor;
    public int selectedColor;
    public int indicatorColor;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_cankao;
    }

    @Override
    public void initTitleBar() {
        customTitleBar.bindTheme(appTheme, footIndex, this::onCustomTitleBarClick);
        // Read before setHeaderAlpha on the next line, which needs it.
        titleBarColor = ContextCompat.getColor(context, R.color.color_bg_ff_1d1d1e);
        setHeaderAlpha(headerAlpha);
        // The search box, hint, icon and add button are borrowed from customTitleBar here;
        // applyNavStyle dereferences them, so it cannot run before this method.
        llySearchBox = customTitleBar.llyNavTopMiddle;
        ivSearchIcon = customTitleBar.ivSearchBox;
        tvSearchHint = customTitleBar.searchNavTopMiddle;
        ivAddChannel = customTitleBar.ivAddChannel;
        ivWeChatEntry = ckHeader;
        headerIconName = "icon_main_header.png";
        ivWeChatEntry.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                WebNavigator.launchMiniProgram(AppUtils.getAppContext(), "YOUR_MINI_PROGRAM_ID", "");
            }
        });

        //第一次进入提醒
        if (!SpUtils.getBoolean(context, "ckxxIsFirst")) {
            // The 300 ms delay lets the header be laid out before showScreenshotGuide draws it
            // into a bitmap.
            ivWeChatEntry.postDelayed(() -> showGuideOverlay(), 300);
        }
    }

    private void showGuideOverlay() {
        showScreenshotGuide(ivWeChatEntry);
        // The flag is written only after the dialog is shown, so it is set only once the guide has
        // been displayed.
        SpUtils.putBoolean(context, "ckxxIsFirst", true);
    }

    @Override
    public void renderChannels(final List<ChannelBean> channels) {
        super.renderChannels(channels);
        // Posted, so it runs after super.renderChannels has returned and the pager holds the new
        // channels.
        viewPager.post(new Runnable() {
            @Override
            public void run() {
                if (ckHeader.getVisibility() == View.GONE) {
                    ckHeader.setVisibility(View.VISIBLE);
                    ThemeIconUtil.setIconByName(ckHeader, headerIconName);
                }
                // The first channel with the alias wins. If none matches, selectedPageIndex is
                // reset to -1.
                selectedPageIndex = -1;
                for (int i = 0, count = channels.size(); i < count; i++) {
                    ChannelBean ch = channels.get(i);
                    if (TextUtils.equals(ch.getAlias(), "cankaodygz")) {
                        selectedPageIndex = i;
                        break;
                    }
                }
                // Example: the alias sits at index 2 and the pager shows page 2, so
                // applyNavStyle(true) switches to the transparent look.
                applyNavStyle(selectedPageIndex == viewPager.getCurrentItem());
            }
        });
    }

    @Override
    public void selectChannel(int position) {
        super.selectChannel(position);
        // Uses the requested position rather than viewPager.getCurrentItem(), so the style follows
        // the selection even if the pager has not switched yet.
        applyNavStyle(selectedPageIndex == position);
    }

    public final ViewPager.OnPageChangeListener pageChangeListener2 = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            super.onPageSelected(position);
            // Swipes reach applyNavStyle through this listener; title clicks also call it directly
            // in selectItem.
            applyNavStyle(viewPager.getCurrentItem() == selectedPageIndex);
        }
    };

    @Override
    public void initViewPager() {
        super.initViewPager();
        // Registered in addition to whatever listeners super.initViewPager attaches.
        viewPager.addOnPageChangeListener(pageChangeListener2);
    }

    @Override
    public CommonNavigatorAdapter createNavigatorAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // With a single tab no indicator line is drawn.
                if (titles.size() == 1) {
                    return null;
                } else {
                    LinePagerIndicator linePagerIndicator = new CustomLinePageIndicator(context);
                    // On the alias page the bar is transparent, so the indicator is always white
                    // there.
                    if (viewPager.getCurrentItem() == selectedPageIndex) {
                        indicatorColor = Color.WHITE;
                    } else {
                        // The tag is cast to boolean and picks between two colour sets; when it or
                        // magicIndicator is null, indicatorColor keeps its last value.
                        if (magicIndicator != null && magicIndicator.getTag() != null) {
                            if ((boolean) magicIndicator.getTag()) {
                                if (AppThemeInstance.getInstance().isLibraryReady()) {
                                    indicatorColor = getResources().getColor(R.color.black);
                                } else {
                                    indicatorColor = AppThemeInstance.getInstance().isWhiteTheme() ? AppThemeInstance.getInstance().getPrimaryColorValue() : Color.WHITE;
                                }
                            } else {
                                if (AppThemeInstance.getInstance().isLibraryReady()) {
                                    indicatorColor = getResources().getColor(R.color.white);
                                } else {

                                    indicatorColor = AppThemeInstance.getInstance().isWhiteTheme() ? AppThemeInstance.getInstance().getPrimaryColorValue() : Color.WHITE;
                                }
                            }
                        }

                    }
                    linePagerIndicator.setColors(indicatorColor);
                    return linePagerIndicator;
                }
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                MainChannelTitleView clipPagerTitleView = new MainChannelTitleView(context);
                // Same comparison as in getIndicator, so tabs and indicator switch to white
                // together.
                if (viewPager.getCurrentItem() == selectedPageIndex) {
                    normalColor = ContextCompat.getColor(context, R.color.white_p80);
                    selectedColor = ContextCompat.getColor(context, R.color.white);
                } else {
                    if (magicIndicator != null && magicIndicator.getTag() != null) {
                        if ((boolean) magicIndicator.getTag()) {
                            if (NightModeManager.getInstance().isNightMode()) {
                                normalColor = getResources().getColor(R.color.color_99);
                                selectedColor = getResources().getColor(R.color.color_dd);
                            } else {
                                normalColor = ColorUtils2.parseColor(appTheme.getStyle().getChannelNav().getDefaultColor());
                                selectedColor = Color.BLACK;
                            }
                        } else {
                            String tabDefaultColor;
                            if (AppThemeInstance.getInstance().isLibraryReady()) {
                                tabDefaultColor = "#474747";
                            } else if (AppTheme.ToolType.rft == AppTheme.ToolType.valueOf(footListBean.getToolType())) {
                                tabDefaultColor = appTheme.getStyle().getRft().getTabDefaultColor();
                            } else if (AppTheme.ToolType.wemedia == AppTheme.ToolType.valueOf(footListBean.getToolType())) {
                                tabDefaultColor = appTheme.getStyle().getWemedia().getTabDefaultColor();
                            } else if (AppTheme.ToolType.politic == AppTheme.ToolType.valueOf(footListBean.getToolType())) {
                                tabDefaultColor = appTheme.getStyle().getPolitic().getTabDefaultColor();
                            } else {
                                tabDefaultColor = appTheme.getStyle().getTopNav().getDefaultColor();
                            }
                            if (AppThemeInstance.getInstance().isLibraryReady()) {
                                normalColor = getResources().getColor(R.color.white);
                                selectedColor = getResources().getColor(R.color.white);
                            } else {
                                normalColor = NightModeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_99) : ColorUtils2.parseColor(tabDefaultColor);
                                selectedColor = NightModeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_dd) : AppThemeInstance.getInstance().isWhiteTheme() ? AppThemeInstance.getInstance().getPrimaryColorValue() : Color.WHITE;
                            }
                        }

                    }
                }
                clipPagerTitleView.setNormalColor(normalColor);
                clipPagerTitleView.setSelectedColor(selectedColor);
                clipPagerTitleView.setText(titles.get(index));
                clipPagerTitleView.setNeedBold(true);
                // Each title captures its own index for the click.
                clipPagerTitleView.setOnClickListener(v -> selectItem(index));
                return clipPagerTitleView;
            }

            private void selectItem(int index) {
                // Switches without animation; the page-change listener may then repeat the
                // applyNavStyle call, and the headerAlpha guard turns that repeat into an early
                // return.
                viewPager.setCurrentItem(index, false);
                applyNavStyle(index == selectedPageIndex);
            }
        };
    }

    /**
     * Example: alpha 0 gives a fully transparent bar; 1 restores titleBarColor fully opaque.
     */
    public final void setHeaderAlpha(float alpha) {
        headerAlpha = alpha;
        customTitleBar.setBackgroundColor(ColorUtils.setAlphaComponent(titleBarColor, alpha));
    }

    /**
     * atTop true selects the transparent look. Example: with headerAlpha at 1, applyNavStyle(true)
     * sets it to 0, tints the icons white, rebuilds the navigator and sets light status-bar icons;
     * a second call with true returns at the guard below.
     */
    public final void applyNavStyle(boolean atTop) {
        if (atTop) {
            if (headerAlpha == 0f) {
                return;
            }
            setHeaderAlpha(0f);
            ivWeChatEntry.setColorFilter(Color.WHITE);
            llySearchBox.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
            tvSearchHint.setTextColor(ContextCompat.getColor(context, R.color.white_p60));
            ivSearchIcon.setImageResource(R.mipmap.main_icon_search_white);
            ivAddChannel.setColorFilter(Color.WHITE);
        } else {
            if (headerAlpha == 1.0) {
                return;
            }
            setHeaderAlpha(1f);
            // A fully transparent SRC_ATOP filter, as setColorFilter(int) applies it, leaves the
            // icon's own colours.
            ivWeChatEntry.setColorFilter(Color.TRANSPARENT);
            // In day mode the search box tint and hint colour come from the theme's top-nav
            // settings; in night mode fixed colours are used instead.
            TopNavFont topNavFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getTopNav();
            if (AppThemeInstance.getInstance().isLibraryReady()) {
                llySearchBox.setBackgroundResource(R.drawable.shape_nav_top_search_bg_solemn);
            } else {
                Drawable drawable = ColorUtils2.getDrawable(context,
                        R.drawable.shape_nav_top_search_bg_corner30);
                DrawableCompat.setTint(drawable, NightModeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_2a2a2c) : ColorUtils2.parseColor(topNavFont.getSearchBgColor()));
                llySearchBox.setBackground(drawable);
            }
            int tintColor = NightModeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_99) : ColorUtils2.parseColor(topNavFont.getSearchFontColor());
            tvSearchHint.setTextColor(tintColor);
            ivSearchIcon.setImageResource(R.mipmap.main_icon_search);
            ivAddChannel.setColorFilter(ContextCompat.getColor(context, R.color.color_theme_red));
        }
        // Tab and indicator colours are computed only when the adapter builds its views, so the
        // navigator must be rebuilt after every style change.
        refreshNavigator();
        setStatusMode();
    }

    public final void showScreenshotGuide(View targetView) {
        // Snapshots the header view into a bitmap, which the dialog receives.
        Bitmap headerBitmap = ImageUtils.view2Bitmap(targetView);
        HeaderPreviewDialog dialog = new HeaderPreviewDialog();
        dialog.setHeaderBitmap(headerBitmap);
        dialog.showDialog(getChildFragmentManager());
    }

    public final void refreshNavigator() {
        // Before the indicator or its navigator exists there is nothing to rebuild.
        if (magicIndicator == null) {
            return;
        }
        if (magicIndicator.getNavigator() == null) {
            return;
        }
        final CommonNavigator navigator = (CommonNavigator) magicIndicator.getNavigator();
        // Posted, so the rebuild happens after the current pass instead of inside a click or
        // page-change callback.
        navigator.post(new Runnable() {
            @Override
            public void run() {
                navigator.notifyDataSetChanged();
            }
        });
    }


    public void setStatusMode() {
        // Returns when the fragment has no activity, since the status bar belongs to the activity.
        if (activity == null) {
            return;
        }
        // Light icons go with the transparent bar or night mode; dark icons go with the opaque
        // day-mode bar.
        if (headerAlpha == 0f) {
            StatusBarUtils.setLightStatusBarIcons(activity);
        } else if (NightModeManager.getInstance().isNightMode()) {
            StatusBarUtils.setLightStatusBarIcons(activity);
        } else {
            StatusBarUtils.setDarkStatusBarIcons(activity);
        }
    }
}
