/*
 * Supplies the tab titles for a MagicIndicator CommonNavigator bound to a ViewPager, one title per
 * channel in the list. Each title is an anonymous MainChannelTitleView. Its onEnter and onLeave
 * callbacks swap the background between a selected and an unselected drawable, chosen from the
 * current app theme and night mode, while setNormalColor and setSelectedColor supply the text
 * colors. Clicking a title moves the ViewPager to that index, and no line indicator is supplied.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.util2.ColorUtils2;
import app.util2.DensityUtil;
import app.util2.NightModeManager;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.ChannelNavFont;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.widget.MainChannelTitleView;

import java.util.List;

public class ChannelTitleAdapter extends CommonNavigatorAdapter {

    /**
     * Read directly by getCount and getTitleView, so the list must stay in step with the pages of
     * the ViewPager passed in.
     */
    public List<LeaderChannelBean> channels;
    private ViewPager viewPager;

    public ChannelTitleAdapter(List<LeaderChannelBean> channels, ViewPager viewPager) {
        this.channels = channels;
        this.viewPager = viewPager;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public IPagerTitleView getTitleView(Context context, final int index) {

        // Read once per title build and captured by onLeave, so a theme change only shows up in
        // titles created afterwards.
        ChannelNavFont navFont = AppThemeInstance.getInstance().getAppTheme().getStyle().getChannelNav();
        final MainChannelTitleView titleView = new MainChannelTitleView(context) {
            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                super.onEnter(index, totalCount, enterPercent, leftToRight);
                Drawable shapeDrawable;
                // Selected background precedence: the festive drawable when mode two is on, else
                // the solemn drawable when the library is ready, else the plain selected shape
                // tinted with the theme primary color.
                if (AppThemeInstance.getInstance().isModeTwo()) {
                    shapeDrawable = ContextCompat.getDrawable(getContext(), R.drawable.festive_child_tab_style1_bg);
                } else {
                    if (AppThemeInstance.getInstance().isLibraryReady()) {
                        shapeDrawable = ContextCompat.getDrawable(getContext(), R.drawable.solemn_child_tab_style1_bg);
                    } else {
                        shapeDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_child_channel_style1_bg_selected);
                        if (shapeDrawable != null) {
                            DrawableCompat.setTint(shapeDrawable, AppThemeInstance.getInstance().getPrimaryColorValue());
                        }
                    }
                }
                setBackground(shapeDrawable);
            }

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                super.onLeave(index, totalCount, leavePercent, leftToRight);
                String solidColorString = navFont.getSubChannelDefaultBgColor();
                // The unselected shape is tinted only when the configured default color is
                // non-empty, and night mode overrides that color with a fixed dark resource. An
                // empty config leaves the drawable's own color.
                Drawable shapeDrawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_child_channel_style1_bg_unselect);
                if (!TextUtils.isEmpty(solidColorString) && shapeDrawable != null) {
                    int solidColor = NightModeManager.getInstance().isNightMode() ? getResources().getColor(R.color.color_272728) : ColorUtils2.parseColor(solidColorString);
                    DrawableCompat.setTint(shapeDrawable, solidColor);
                }
                setBackground(shapeDrawable);
            }
        };

        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        int normalColor = NightModeManager.getInstance().isNightMode() ? ContextCompat.getColor(context, R.color.white_p60) : (Color.BLACK);
        titleView.setNormalColor(normalColor);
        titleView.setSelectedColor(Color.WHITE);
        titleView.setText(channels.get(index).getName());
        // Padding is 16dp left and right and 4dp top and bottom, converted to pixels for the
        // current screen density.
        int h = DensityUtil.dp2px(4);
        int w = DensityUtil.dp2px(16);
        titleView.setPadding(w, h, w, h);
        titleView.setNeedBold(true);
        titleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // index is the final parameter captured per title, so each view jumps to its own
                // page.
                viewPager.setCurrentItem(index);
            }
        });
        return titleView;
    }

    @Override
    public IPagerIndicator getIndicator(Context context) {
        // Returning null supplies no indicator, so selection is shown only through the title
        // backgrounds and text colors.
        return null;
    }
}
