/*
 * Builds the tab strip for a view pager: one title per string, a line indicator, and a badge on
 * the tab at position 1 showing a cached update count. Tapping a tab moves the pager to it, and
 * the navigator's select and deselect callbacks switch each title between a normal style and a
 * bold selected style. Title colors come from night mode first, then from fixed color resources
 * when the theme library is ready, and otherwise from the theme's font settings and primary color,
 * with the font settings read once in the constructor.
 */
package subscribe.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.WeMediaFont;
import com.dravator.basic.subscribe.R;

import app.channel.UpdateCountCache;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

import app.util2.NightModeManager;
import app.util2.ColorUtils2;

public class TabNavigatorAdapter extends CommonNavigatorAdapter {

    public List<String> titles;
    public ViewPager viewPager;
    /**
     * Set only when the title at position 1 is built; until then setBadgeText does nothing.
     */
    public TextView badgeView;
    /**
     * Last index styled as selected; -1 until the first selection callback.
     */
    public int selectedIndex = -1;
    public final WeMediaFont font;

    public TabNavigatorAdapter(List<String> titles, ViewPager viewPager) {
        this.titles = titles;
        this.viewPager = viewPager;
        font = AppThemeInstance.getInstance().getAppTheme().getStyle().getWemedia();
    }

    @Override
    public int getCount() {
        return titles.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator indicator = new CustomLinePageIndicator(context);
        // The indicator follows the same color choice as the selected title but has no night-mode
        // branch.
        if (AppThemeInstance.getInstance().isLibraryReady()) {
            indicator.setColors(ContextCompat.getColor(context, R.color.color_34));
        } else {
            indicator.setColors(AppThemeInstance.getInstance().getPrimaryColorValue());
        }
        return indicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int position) {
        final CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        // load custom layout
        View customLayout = LayoutInflater.from(context).inflate(R.layout.layout_media_fragment_tab_item, null);
        commonPagerTitleView.setContentView(customLayout);
        // Only the second tab carries the badge, seeded from the cached count so it is current
        // when the tab first appears.
        if (position == 1) {
            badgeView = customLayout.findViewById(R.id.tv_foot_num);
            String upCount = UpdateCountCache.getCount();
            setBadgeText(upCount);
        }
        final TextView title = customLayout.findViewById(R.id.title_view);
        title.setText(titles.get(position));
        setNormalStyle(title,context);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onDeselected(int i, int i1) {
                setNormalStyle(title, context);
            }


            @Override
            public void onSelected(int i, int i1) {
                // Restyles when the selection moves to a new index, or when the same index returns
                // after onDeselected cleared its fake bold; a repeated callback for an already
                // bold title is skipped.
                if (selectedIndex != i || !title.getPaint().isFakeBoldText()) {
                    selectedIndex = i;
                    setSelectedStyle(title, context);
                }
            }

            @Override
            public void onLeave(int i, int i1, float v, boolean b) {
            }

            @Override
            public void onEnter(int i, int i1, float v, boolean b) {
            }

        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // position is captured per title, so each tab jumps straight to its own page.
                viewPager.setCurrentItem(position);
            }
        });
        return commonPagerTitleView;
    }

    public void setBadgeText(String text) {
        if (badgeView != null) {
            // An empty string and "0" both hide the badge, so a zero count shows nothing; any
            // other text, for example "3", is shown as is.
            if (TextUtils.isEmpty(text) || TextUtils.equals(text, "0")) {
                badgeView.setVisibility(View.GONE);
            } else {
                badgeView.setVisibility(View.VISIBLE);
                badgeView.setText(text);
            }
        }
    }

    public final void setNormalStyle(TextView textView,Context context) {
        // 未选中状态
        if (NightModeManager.getInstance().isNightMode()) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_66));
        } else {
            if (AppThemeInstance.getInstance().isLibraryReady()) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_88));
            } else {
                textView.setTextColor(ColorUtils2.parseColor(font.getListTabDefaultColor()));
            }
        }
        // Creating the typeface with NORMAL drops the bold style the selected state applied, and
        // clearing fake bold lets onSelected tell that the title is unselected.
        textView.setTypeface(Typeface.create(textView.getTypeface(), Typeface.NORMAL));
        textView.getPaint().setFakeBoldText(false);
    }

    public final void setSelectedStyle(TextView textView,Context context) {
        if (NightModeManager.getInstance().isNightMode()) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_dd));
        } else {
            if (AppThemeInstance.getInstance().isLibraryReady()) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_34));
            } else {
                textView.setTextColor(AppThemeInstance.getInstance().getPrimaryColorValue());

            }
        }
        textView.setTypeface(textView.getTypeface(), Typeface.BOLD);
        // Fake bold on the paint makes the text render heavier even when the font has no bold
        // face, and it is also the marker that onSelected checks.
        textView.getPaint().setFakeBoldText(true);
    }
}
