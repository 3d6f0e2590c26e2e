/*
 * Recolors the MainWhiteFragment title bar: white search text, icons and pager indicator, a header
 * background looked up by resource name, and a bar 89dp tall plus the status bar height. Title-bar
 * taps for the epaper tool call open on the service found at the /qiyukf/KFService route; every
 * other tool falls through to the parent's handler.
 */
package com.dravator.basic.main.fragment;

import android.graphics.Color;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;

import app.util.StatusBarUtils;
import app.util2.ColorUtils2;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.SizeUtils;
import com.dravator.basic.common.service.QIYUKFService;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.main.R;

import com.alibaba.android.arouter.launcher.ARouter;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

@Route(path = "/main/MainCQLJFragment")
public class MainCQLJFragment extends MainWhiteFragment {


    @Override
    public void initTitleBar() {
        whiteTitle = true;
        customTitleBar.initTools(leftTools, rightTools, this::onCustomTitleBarClick);
        customTitleBar.llyNavTopMiddle.setBackgroundResource(R.drawable.shape_nav_top_search_bg_white10);
        customTitleBar.searchNavTopMiddle.setTextColor(ContextCompat.getColor(context, R.color.white_p80));
        customTitleBar.ivSearchBox.setImageResource(R.mipmap.ic_yiwu_search_white);
        customTitleBar.ivAddChannel.setColorFilter(Color.WHITE);
        customTitleBar.ivNavTopRight1.setColorFilter(Color.WHITE);
        ViewGroup.LayoutParams layoutParams = customTitleBar.rootView.getLayoutParams();
        // For example, at 3x density 89dp becomes 267px, and with a 72px status bar the bar ends
        // up 339px tall.
        layoutParams.height = SizeUtils.dp2px(89.0F) + StatusBarUtils.getStatusBarHeight(context);
        customTitleBar.rootView.setLayoutParams(layoutParams);

        // The background id is resolved from the name icon_main_header through ColorUtils2 rather
        // than taken from an R constant.
        customTitleBar.rootView.setBackgroundResource(ColorUtils2.getResourceId(context, "icon_main_header"));
    }


    @Override
    public IPagerIndicator createIndicator() {
        LinePagerIndicator pagerIndicator = new CustomLinePageIndicator(context);
        // 0xFFFFFFFF is opaque white in ARGB.
        pagerIndicator.setColors(0xFFFFFFFF);
        return pagerIndicator;
    }

    @Override
    public void onCustomTitleBarClick(String tag) {
        // valueOf throws IllegalArgumentException for a tag that is not the exact name of a
        // ToolType constant.
        AppTheme.ToolType toolType = AppTheme.ToolType.valueOf(tag);
        switch (toolType) {
            case epaper:
                ((QIYUKFService) ARouter.getInstance().build("/qiyukf/KFService").navigation()).open(context);
                break;
            default:
                super.onCustomTitleBarClick(tag);
                break;
        }
    }

}
