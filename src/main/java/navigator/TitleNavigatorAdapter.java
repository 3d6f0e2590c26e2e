/*
 * Supplies the title views and the underline for a pager indicator from a list of titles. getCount
 * tells the indicator how many titles to ask for. Each title moves between grey and the theme's
 * primary colour, and its overrides also switch it between the two text sizes as it is selected or
 * deselected. Tapping a title moves the pager to that title's index.
 */
package navigator;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;

import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.dao.appConifg.AppThemeInstance;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.List;

/**
 * Plain text tabs over a pager (JiaXiuMediaFragment): the chosen tab in the theme colour and at
 * selectedTextSize sp, the others grey at normalTextSize sp, under it a line of lineHeight dp; a tap
 * shows its page.
 */
public class TitleNavigatorAdapter extends CommonNavigatorAdapter {

    private final int selectedTextSize;
    private final List<String> titles;
    private final ViewPager viewPager;
    private final int normalTextSize;
    private final int lineHeight;

    public TitleNavigatorAdapter(int selectedTextSize, List<String> titles, ViewPager viewPager, int normalTextSize, int lineHeight) {
        this.selectedTextSize = selectedTextSize;
        this.titles = titles;
        this.viewPager = viewPager;
        this.normalTextSize = normalTextSize;
        this.lineHeight = lineHeight;
    }

    @Override
    public int getCount() {
        // A null title list gives no tabs rather than a failure.
        return titles == null ? 0 : titles.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, int index) {
        // The anonymous subclass keeps the base view's colour change and adds the size switch;
        // built with 16 and 14, a title shows at 16 sp when chosen and 14 sp otherwise.
        ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context) {
            @Override
            public void onSelected(int index, int totalCount) {
                super.onSelected(index, totalCount);
                setTextSize(TypedValue.COMPLEX_UNIT_SP, selectedTextSize);
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                super.onDeselected(index, totalCount);
                setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
            }
        };
        title.setText(titles.get(index));
        // Every title starts at the normal size, and only onSelected enlarges it.
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalTextSize);
        title.setNormalColor(Color.GRAY);
        title.setSelectedColor(AppThemeInstance.getInstance().getPrimaryColorValue());
        // The lambda captures this title's index, so each tap selects its own page.
        title.setOnClickListener(v -> viewPager.setCurrentItem(index));
        return title;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new LinePagerIndicator(context);
        // The line spans the width of the chosen title's text, not the whole tab.
        indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
        // lineHeight is in dp and is turned into pixels for this screen; 2 dp at density 3.0 gives
        // about 6 px.
        indicator.setLineHeight(UIUtil.dip2px(context, lineHeight));
        indicator.setColors(AppThemeInstance.getInstance().getPrimaryColorValue());
        return indicator;
    }
}
