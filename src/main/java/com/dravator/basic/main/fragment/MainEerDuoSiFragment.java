/*
 * Extends the white home fragment with an extra right-hand group in the title bar (two icons split
 * by a divider) and recolours it together with the search box as the parent reports scroll
 * changes. initTitleBar inflates the group into the title bar's second right slot, captures the
 * shared title-bar views and applies the unscrolled theme. applyScrollAlpha blends colours by
 * scroll progress. applyWhiteNav and resetNavStyle set the two end states, and applyTheme switches
 * only backgrounds, the search icon and the divider colour. Every override dereferences views
 * assigned in initTitleBar, so that method must run first.
 */
package com.dravator.basic.main.fragment;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.main.R;

import app.channel.FeatureFlags;
import app.channel.ThemeIconUtil;

import app.util2.NightModeManager;

import color.ColorBlender;

@Route(path = "/main/MainEerDuoSiFragment")
public class MainEerDuoSiFragment extends MainWhiteFragment {

    public LinearLayout llyRightContainer;
    public ImageView ivRobot;
    public ImageView ivMengyu;
    public View vDivider;
    /**
     * Null-checked before each use.
     */
    public ImageView ivNavBrand;
    public LinearLayout llySearchBox;
    public ImageView ivSearchIcon;
    public TextView tvSearchHint;
    public ImageView ivAddChannel;

    @Override
    public void initTitleBar() {
        customTitleBar.bindTheme(appTheme, footIndex, this::onCustomTitleBarClick);
        // The first right slot is hidden; the custom group goes into the second slot instead.
        customTitleBar.rlyNavTopRight1.setVisibility(View.GONE);

        // Inflated without a parent, so the root's XML layout params are ignored; explicit
        // RelativeLayout params are built below.
        llyRightContainer = (LinearLayout) LayoutInflater.from(context).inflate(R.layout.layout_home_titlebar_custom_eerduosi, null);
        ivRobot = llyRightContainer.findViewById(R.id.iv_eerduosi_right_1);
        ivMengyu = llyRightContainer.findViewById(R.id.iv_eerduosi_right_2);
        // Tapping this icon opens the app if it is installed, otherwise a web page.
        ivMengyu.setOnClickListener(this::openMengyuSite);

        vDivider = llyRightContainer.findViewById(R.id.v_eerduosi_right_divider);
        ThemeIconUtil.setIconByName(ivRobot, "icon_eerduosi_home_robot.png");
        ThemeIconUtil.setIconByName(ivMengyu, "icon_eerduosi_home_mengyu.png");

        // Wrap-content width, 36 dp height, vertically centred, with 6 dp margins on the left and
        // right.
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, SizeUtils.dp2px(36));
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        params.setMargins(SizeUtils.dp2px(6), 0, SizeUtils.dp2px(6), 0);
        customTitleBar.rlyNavTopRight2.addView(llyRightContainer, params);

        // The slot's padding is cleared and its own icon hidden, so only the added group shows in
        // it.
        customTitleBar.rlyNavTopRight2.setPadding(0, 0, 0, 0);
        customTitleBar.rlyNavTopRight2.setVisibility(View.VISIBLE);
        customTitleBar.ivNavTopRight2.setVisibility(View.GONE);


        llySearchBox = customTitleBar.llyNavTopMiddle;
        ivSearchIcon = customTitleBar.ivSearchBox;
        tvSearchHint = customTitleBar.searchNavTopMiddle;
        ivAddChannel = customTitleBar.ivAddChannel;
        // Black base image; later colour filters either tint it white or leave these colours.
        ivAddChannel.setImageResource(R.drawable.ic_title_channel_jx_black);

        // Starts in the unscrolled look: stroked backgrounds, the default search icon and a
        // black_20 divider.
        applyTheme(false);
    }

    private void openMengyuSite(View v) {
        // Checks for the installed app by package name and launches it.
        if (AppUtils.isAppInstalled("com.menk.network")) {
            AppUtils.launchApp("com.menk.network");
         } else {
            try {
                Uri uri = Uri.parse("https://app.example/mengyu//index.shtml?session=&site=53");
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(it);
            } catch (ActivityNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void applyScrollAlpha(float progress) {
        super.applyScrollAlpha(progress);
        int normalTextColor = NightModeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_99) : getResources().getColor(R.color.black_20);
        // Search hint colour blended by progress between translucent white and the day or night
        // text colour.
        int searchTextColor = ColorBlender.blendColor(progress, ContextCompat.getColor(context, R.color.white_p60), normalTextColor);
        tvSearchHint.setTextColor(searchTextColor);

        // Blending white with TRANSPARENT means the icons are tinted white at one end and keep
        // their drawn colours at the other.
        int rightIconColor = ColorBlender.blendColor(progress, Color.WHITE, Color.TRANSPARENT);
        if (ivNavBrand != null) {
            ivNavBrand.setColorFilter(rightIconColor);
        }
        ivAddChannel.setColorFilter(rightIconColor);
        ivRobot.setColorFilter(rightIconColor);
        ivMengyu.setColorFilter(rightIconColor);
    }


    @Override
    public void applyWhiteNav() {
        super.applyWhiteNav();
        if (ivNavBrand != null) {
            ivNavBrand.setColorFilter(Color.WHITE);
        }
        ivAddChannel.setColorFilter(Color.WHITE);
        ivRobot.setColorFilter(Color.WHITE);
        ivMengyu.setColorFilter(Color.WHITE);
        // Matches applyTheme(true) backgrounds, but also sets the white tints and hint colour that
        // applyTheme leaves alone.
        vDivider.setBackgroundResource(R.color.white_p20);
        llyRightContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
        llySearchBox.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
        tvSearchHint.setTextColor(ContextCompat.getColor(context, R.color.white_p60));
        ivSearchIcon.setImageResource(R.mipmap.main_icon_search_white);
    }

    @Override
    public void applyTheme(boolean isScrolledDown) {
        super.applyTheme(isScrolledDown);

        // Only backgrounds, the search icon and the divider change here; tints and hint colour
        // come from applyScrollAlpha, applyWhiteNav or resetNavStyle.
        if (isScrolledDown) {

            llyRightContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
            llySearchBox.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white);
            ivSearchIcon.setImageResource(R.mipmap.main_icon_search_white);
            vDivider.setBackgroundResource(R.color.white_p20);
        } else {

            llyRightContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);
            llySearchBox.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);
            ivSearchIcon.setImageResource(R.mipmap.main_icon_search);
            vDivider.setBackgroundResource(R.color.black_20);
        }
    }

    @Override
    public void resetNavStyle() {
        super.resetNavStyle();
        if (ivNavBrand != null) {
            ivNavBrand.setColorFilter(Color.TRANSPARENT);
        }
        // TRANSPARENT filters leave the icons' own colours.
        ivAddChannel.setColorFilter(Color.TRANSPARENT);
        ivRobot.setColorFilter(Color.TRANSPARENT);
        ivMengyu.setColorFilter(Color.TRANSPARENT);
        vDivider.setBackgroundResource(R.color.black_20);
        llyRightContainer.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);
        llySearchBox.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white_stroke);
        // Same day and night hint colours that applyScrollAlpha blends toward.
        int searchTextColor = NightModeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_99) : getResources().getColor(R.color.black_20);
        tvSearchHint.setTextColor(searchTextColor);

        ivSearchIcon.setImageResource(R.mipmap.main_icon_search);
    }

    @Override
    public boolean isStatusBarLight() {
        // Status-bar lightness follows this feature flag, not the scroll state.
        return FeatureFlags.isBasicFunctionAllowed();
    }
}
