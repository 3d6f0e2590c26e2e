/*
 * Builds the bottom navigation tabs for a MagicIndicator CommonNavigator from the theme's foot
 * list, with one FootNavItemView per index wrapped in a CommonPagerTitleView. The navigator's
 * select and deselect callbacks call applySelectedStyle and applyNormalStyle. These swap the
 * active or plain icon, the title color and the icon background, and copy tab 2's icon onto a
 * separate center icon when footAcr is 1. Taps are passed out by index through
 * OnNavItemClickListener. Later calls rely on shared state: the Context captured in getTitleView,
 * the darkMode flag and the badge view taken from tab 1.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.util2.ColorUtils2;
import app.widget.FootNavItemView;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.main.IconLoader;
import com.dravator.basic.main.R;

import java.util.HashMap;
import java.util.List;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.CommonPagerTitleView;

public class FootNavAdapter extends net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter {
    public static final String TAG = "FootNavAdapter";

    // 底部导航数据
    public List<FootListBean> footList;
    // 视图项目
    public HashMap<Integer, FootNavItemView> itemViews;

    public AppTheme theme;
    /**
     * Set on every getTitleView call. The dark branch of applyNormalStyle needs it, so that branch
     * only works after at least one tab has been built.
     */
    public Context context;
    /**
     * Stays -1 until a tab is tapped while a listener is set.
     */
    public int clickedIndex = -1;
    /**
     * Starting at -1 means no tab is drawn selected on the first build. onSelected updates it, but
     * onDeselected leaves it as it is.
     */
    public int selectedIndex = -1;//当前选中
    /**
     * Set in the constructor when any foot entry carries the fixed name checked there;
     * setBadgeText does nothing while this is false.
     */
    public boolean hasNeighborTab = false;
    public boolean darkMode;

    public ImageView centerIcon;

    /**
     * The badge of the tab at index 1, refreshed each time that tab is built, and null before
     * then.
     */
    public TextView badgeView;

    public FootNavAdapter.OnNavItemClickListener navClickListener;


    @Override
    public int getCount() {
        // Never zero, because the constructor rejects a null or empty list.
        return footList.size();
    }

    public FootNavAdapter(AppTheme theme,  ImageView centerIcon,OnNavItemClickListener navClickListener) {
        this.theme = theme;
        this.centerIcon = centerIcon;
        this.footList = theme.getFootList();
        this.itemViews = new HashMap<>();
        this.navClickListener = navClickListener;

        // A missing or empty list throws here, so every later index lookup has at least one entry
        // to work with.
        if(footList == null || footList.size() == 0) {
            throw new NullPointerException("FootList is null,check json data...");
        }
        for (FootListBean footListBean: footList) {
            // Only whether some entry matches matters, so the loop stops at the first match.
            if ("邻里".equals(footListBean.getName())) {
                hasNeighborTab = true;
                break;
            }
        }
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView getTitleView(Context mContext, final int index) {
        context = mContext;
        CommonPagerTitleView commonPagerTitleView = new CommonPagerTitleView(mContext);
        final FootNavItemView item = new FootNavItemView(mContext, index, theme);
        itemViews.put(index, item);
        // The badge always comes from the second tab, whatever that tab's name is.
        if (index == 1) {
            badgeView = item.tvBadge;
        }
        // 初始应用状态
        if (index == selectedIndex) {
            // On a rebuild, such as the one setDarkMode triggers, the tab already recorded as
            // selected gets its selected style back.
            applySelectedStyle(index, item);
        } else {
            applyNormalStyle(index, item);
        }
        commonPagerTitleView.setContentView(item.rootView);
        commonPagerTitleView.setClipChildren(false);
        commonPagerTitleView.setOnPagerTitleChangeListener(new CommonPagerTitleView.OnPagerTitleChangeListener() {

            @Override
            public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
            }

            @Override
            public void onDeselected(int index, int totalCount) {
                applyNormalStyle(index, item);
            }

            @Override
            public void onSelected(int index, int totalCount) {
                // The guard skips restyling a tab that is already recorded as selected, for
                // example one that getTitleView just styled during a rebuild.
                if(selectedIndex != index) {
                    selectedIndex = index;
                    applySelectedStyle(index, item);
                }

            }

            @Override
            public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
            }
        });

        commonPagerTitleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (navClickListener != null) {
                    // The index is recorded only when a listener exists, so clickedIndex tracks
                    // only taps that were delivered.
                    clickedIndex = index;
                    navClickListener.onItemClick(clickedIndex);
                }
            }
        });
        return commonPagerTitleView;
    }

    @Override
    public net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator getIndicator(Context context) {
        // No indicator view is supplied, so the tab styles are the only sign of which tab is
        // selected.
        return null;
    }

    public FootNavItemView getItemView(int position) {
        // Because keys are tab indices, the map's size acts as an upper bound: with 4 tabs built,
        // position 4 returns null. A position that has not been built also returns null.
        if (itemViews != null && itemViews.size() > position) {
            return itemViews.get(position);
        }
        return null;
    }

    /**
     * applyNormalStyle reads this flag for unselected text colors; the tabs are rebuilt after it is
     * stored.
     */
    public void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
        notifyDataSetChanged();
    }

    public void setBadgeText(String neighBadge) {
        // Without the named tab, or before tab 1 has been built, the call changes nothing.
        if (hasNeighborTab) {
            if (badgeView != null) {
                // Null, empty or "0" hides the badge; any other text, such as "12", is shown
                // exactly as given.
                if (TextUtils.isEmpty(neighBadge) || TextUtils.equals(neighBadge, "0")) {
                    badgeView.setVisibility(View.GONE);
                } else {
                    badgeView.setVisibility(View.VISIBLE);
                    badgeView.setText(neighBadge);
                }
            }
        }
    }
    public void applySelectedStyle(int index, FootNavItemView item) {
        // 如果已更新，则重新加载图标
        if (AppThemeInstance.getInstance().isHasUpdated()) {
            IconLoader.loadUpdatedIcon(item.ivIcon, theme.getFootList().get(index).getIconActive());
            // With footAcr 1, the icon of tab 2 is also loaded into the separate center icon.
            if (theme.getFootAcr() == 1 && index == 2) {
                IconLoader.loadUpdatedIcon(centerIcon, theme.getFootList().get(index).getIconActive());
            }
        } else {
            IconLoader.loadIcon(item.ivIcon, theme.getFootList().get(index).getIconActive());
            if (theme.getFootAcr() == 1 && index == 2) {
                IconLoader.loadIcon(centerIcon, theme.getFootList().get(index).getIconActive());
            }
        }
        item.tvTitle.setTextColor(AppThemeInstance.getInstance().getPrimaryColorValue());
        // The mode-two background is set only on the selected tab, and applyNormalStyle always
        // clears it back to transparent.
        if (AppThemeInstance.getInstance().isModeTwo()) {
            item.ivIcon.setBackgroundResource(R.mipmap.ic_foot_nav_bg);
        } else {
            item.ivIcon.setBackgroundResource(R.color.transparent);
        }
        // The title stays unselected in both styles, so its color comes only from setTextColor.
        item.tvTitle.setSelected(false);
    }

    public final void applyNormalStyle(int index, FootNavItemView item) {
        // 如果已更新，则重新加载图标
        if (AppThemeInstance.getInstance().isHasUpdated()) {
            IconLoader.loadUpdatedIcon(item.ivIcon, theme.getFootList().get(index).getIcon());
            if (theme.getFootAcr() == 1 && index == 2) {
                IconLoader.loadUpdatedIcon(centerIcon, theme.getFootList().get(index).getIcon());
            }
        } else {
            IconLoader.loadIcon(item.ivIcon, theme.getFootList().get(index).getIcon());
            if (theme.getFootAcr() == 1 && index == 2) {
                IconLoader.loadIcon(centerIcon, theme.getFootList().get(index).getIcon());
            }
        }
        item.ivIcon.setBackgroundResource(R.color.transparent);
        item.tvTitle.setSelected(false);
        // Dark mode uses a fixed color resource instead of the theme's default font color, which
        // is parsed from the foot nav style string.
        if (darkMode) {
            item.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white_p60));
        } else {
            item.tvTitle.setTextColor(ColorUtils2.parseColor(theme.getStyle().getFootNav().getDefaultFont()));
        }
    }

    public interface OnNavItemClickListener {
        void onItemClick(int index);
    }
}
