/*
 * Supplies the tab titles and the underline indicator for a MagicIndicator CommonNavigator bound
 * to a ViewPager. Each title inflates a layout holding a TextView, and its selection callbacks
 * switch the text between the reset and highlight colors. Each color is picked by night mode
 * first, then by whether the theme library is ready, then falls back to a resource or the theme
 * primary color. The selectedIndex field is shared by every title from this adapter, and clicking
 * a title moves the ViewPager to that page.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.util2.NightModeManager;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LeaderPageIndicator;

import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class LeaderNavAdapter extends CommonNavigatorAdapter {

    /**
     * Index of the last title that was highlighted; -1 means none yet, so the first onSelected
     * always highlights.
     */
    private int selectedIndex = -1;

    public List<LeaderChannelBean> channels;
    private ViewPager viewPager;

    public LeaderNavAdapter(List<LeaderChannelBean> channels, ViewPager viewPager) {
        this.channels = channels;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        LinePagerIndicator linePagerIndicator = new LeaderPageIndicator(context);
        // When the theme library is ready the line uses a fixed resource color, otherwise the
        // theme primary color.
        if (AppThemeInstance.getInstance().isLibraryReady()) {
            linePagerIndicator.setColors(ContextCompat.getColor(context, R.color.color_34));
        } else {
            linePagerIndicator.setColors(AppThemeInstance.getInstance().getPrimaryColorValue());
        }
        return linePagerIndicator;
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(context);
        View convertView = LayoutInflater.from(context).inflate(R.layout.layout_leader_fragment_tab_item, null);
        // The item is inflated without a parent, so these params size it.
        commonPagerTitleView.setContentView(convertView, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT));
        final TextView textView = convertView.findViewById(R.id.title_view);
        textView.setText(channels.get(index).getName());
        // Titles start in the unselected color, and onSelected applies the highlight once the
        // navigator reports a selection.
        resetTitle(textView, context);

        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onLeave(int i, int i1, float v, boolean b) {
            }

            @Override
            public void onDeselected(int i, int i1) {
                // Deselection always restores the unselected color, whatever selectedIndex holds.
                resetTitle(textView, context);
            }

            @Override
            public void onSelected(int i, int i1) {
                // Skips the repaint when the same index is reported selected again, e.g. a second
                // onSelected(2) while selectedIndex is already 2.
                if (selectedIndex != i) {
                    selectedIndex = i;
                    highlightTitle(textView, context);
                }
            }

            @Override
            public void onEnter(int i, int i1, float v, boolean b) {
            }
        });
        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                viewPager.setCurrentItem(index);
            }
        });
        return commonPagerTitleView;
    }

    /**
     * Unselected colors: color_66 in night mode, else color_88 when the theme library is ready,
     * else the leader_nav_title_selected resource.
     */
    private void resetTitle(TextView textView, Context context) {
        if (NightModeManager.getInstance().isNightMode()) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_66));
        } else {
            if (AppThemeInstance.getInstance().isLibraryReady()) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_88));
            } else {
                textView.setTextColor(ContextCompat.getColor(context, R.color.leader_nav_title_selected));
            }
        }
    }

    /**
     * Selected colors follow the same order as resetTitle: color_dd in night mode, else color_34,
     * else the theme primary color.
     */
    private void highlightTitle(TextView textView, Context context) {
        if (NightModeManager.getInstance().isNightMode()) {
            textView.setTextColor(ContextCompat.getColor(context, R.color.color_dd));
        } else {
            if (AppThemeInstance.getInstance().isLibraryReady()) {
                textView.setTextColor(ContextCompat.getColor(context, R.color.color_34));
            } else {
                textView.setTextColor(AppThemeInstance.getInstance().getPrimaryColorValue());
            }
        }
    }
}
