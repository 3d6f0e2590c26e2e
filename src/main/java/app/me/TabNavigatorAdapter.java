/*
 * Feeds a tab strip with one colour-transition title per entry in titles, plus a fixed-size line
 * indicator in the theme's primary colour. Tapping a title passes its index to the
 * OnTabClickListener given at construction. The activity is used only to resolve the title
 * colours.
 */
package app.me;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.me.R;

import java.util.List;

import app.util2.DensityUtil;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class TabNavigatorAdapter extends CommonNavigatorAdapter {
    /**
     * A null list makes getCount return 0, so no titles are requested.
     */
    public List<String> titles;
    public OnTabClickListener listener;
    public Activity activity;

    public TabNavigatorAdapter(List<String> titles, OnTabClickListener listener, Activity activity) {
        this.titles = titles;
        this.listener = listener;
        this.activity = activity;
    }


    @Override
    public int getCount() {
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // MODE_EXACTLY draws the line at the fixed 20 dp width set next, 3 dp tall.
        indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
        indicator.setLineWidth(UIUtil.dip2px(context, 20.0));
        indicator.setLineHeight(UIUtil.dip2px(context, 3.0));
        indicator.setColors(AppThemeInstance.getInstance().getPrimaryColorValue());
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        ColorTransitionPagerTitleView colorTransitionPagerTitleView = new ColorTransitionPagerTitleView(context);
        colorTransitionPagerTitleView.setText(titles.get(index));
        colorTransitionPagerTitleView.setPadding(DensityUtil.dpToPx(8f), 0, DensityUtil.dpToPx(8f), 0);
        colorTransitionPagerTitleView.setNormalColor(ContextCompat.getColor(activity, R.color.news_related_title));
        colorTransitionPagerTitleView.setSelectedColor(ContextCompat.getColor(activity, R.color.common_title));
        colorTransitionPagerTitleView.setTextSize(17f);
        // The lambda captures the final index, so each title reports its own position.
        colorTransitionPagerTitleView.setOnClickListener(view -> {
            selectTab(index, view);
        });
        return colorTransitionPagerTitleView;
    }

    private void selectTab(int index, View view) {
        // The listener is called directly, so a null listener throws on the first tab tap.
        listener.onTabClick(index);
    }

    /**
     * Implemented by the host to switch pages when a tab title is tapped.
     */
    public interface OnTabClickListener {
        void onTabClick(int index);
    }
}
