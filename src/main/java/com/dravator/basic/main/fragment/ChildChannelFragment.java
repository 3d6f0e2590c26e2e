/*
 * Shows a channel's sub-channels as swipeable pages with a tab strip above them. initBundle reads
 * the channel, then initWidget copies its sub-channel list into children. The pages, the tab
 * titles and the style-3 grid are all built from children in the same order, so position i in each
 * of them is the same sub-channel. With no sub-channels the no-data empty layout is shown and no
 * pager is built.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.motion.widget.MotionLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import app.news.adapter.MultiTypeBaseAdapter;
import com.dravator.basic.main.R;
import com.dravator.carousel.ScrollableViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import java.util.ArrayList;
import java.util.List;

import adapter.ChannelFragmentAdapter;
import app.news.adapter.ChannelNameAdapter;
import app.util.ChannelRouter;

/**
 * A channel shown with its sub-channels: one tab and page per sub-channel. Sub-channel style 3 also
 * has the navigation button that opens all sub-channels as a grid; a tap there turns to that page.
 */
@Route(path = "/main/fragment/ChildChannelFragment")
public class ChildChannelFragment extends BaseFragment {
    /**
     * These view fields are not assigned in this class, yet initWidget and the navigation methods
     * use them, so they must already point at the layout's views when initWidget runs.
     */
    public FrameLayout flMagicIndicatorContainer;
    public MagicIndicator magicIndicator;
    public ScrollableViewPager viewPager;
    public LinearLayout llContent;
    public EmptyLayout emptyLayout;
    public MotionLayout motionLayout;
    public TextView tvNavigation;
    public ImageView ivNavigation;
    public LinearLayout llNavigation;
    public RecyclerView rvChildChannel;

    /**
     * Stays null unless the arguments carry a "channel" parcelable. initNavigation reads it
     * without a check, but it is only reached when children is non-empty, which requires a
     * non-null channel.
     */
    public ChannelBean channel;
    /**
     * Kept final and cleared rather than replaced, because the navigator adapter reads it lazily
     * in getCount and getTitleView and must see the current contents.
     */
    public final List<ChannelBean> children = new ArrayList<>();

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        if (bundle != null) {
            channel = bundle.getParcelable("channel");
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_child_channel;
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Clearing first keeps a repeated initWidget from adding the sub-channels twice.
        children.clear();
        if (channel != null && channel.getSubChannelList() != null) {
            children.addAll(channel.getSubChannelList());
        }
        // No sub-channels: the content is hidden and the no-data view is shown. Returning here
        // leaves the pager without an adapter and the navigation button untouched.
        if (children.isEmpty()) {
            llContent.setVisibility(View.GONE);
            emptyLayout.setVisibility(View.VISIBLE);
            emptyLayout.setErrorType(EmptyLayout.NODATA);
            return;
        }
        emptyLayout.setVisibility(View.GONE);
        List<Fragment> pages = new ArrayList<>();
        for (ChannelBean child : children) {
            // Builds one page per sub-channel in list order, so pager position i shows
            // children.get(i).
            pages.add(ChannelRouter.createChannelFragment(getContext(), child));
        }
        ChannelFragmentAdapter pagerAdapter = new ChannelFragmentAdapter(getChildFragmentManager());
        pagerAdapter.setFragments(pages);
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current page alive. Pages further away may be
        // destroyed and rebuilt as the user swipes.
        viewPager.setOffscreenPageLimit(1);
        magicIndicator.setNavigator(createNavigator(getContext()));
        // Links pager and indicator, so swipes move the tab highlight and underline. Taps travel
        // the other way, through the click listener set in getTitleView.
        ViewPagerHelper.bind(magicIndicator, viewPager);
        initNavigation();
    }

    private CommonNavigator createNavigator(Context context) {
        CommonNavigator navigator = new CommonNavigator(context);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return children.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView title = new ColorTransitionPagerTitleView(context);
                // index runs from 0 to getCount()-1, matching children, so the titles follow the
                // page order.
                title.setText(children.get(index).getName());
                title.setNormalColor(context.getResources().getColor(R.color.color_66));
                title.setSelectedColor(AppThemeInstance.getInstance().getThemeColorInt());
                title.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return title;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_WRAP_CONTENT sizes the underline to the title text instead of the whole tab
                // width.
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setColors(AppThemeInstance.getInstance().getThemeColorInt());
                return indicator;
            }
        });
        return navigator;
    }

    /** Style 3: the button beside the tabs opens and closes the grid of all sub-channels. */
    private void initNavigation() {
        // Only sub-channel show style 3 gets the navigation button; for any other style it is
        // hidden and no grid is set up.
        boolean withNavigation = channel.getSubChannelShowStyle() == 3;
        llNavigation.setVisibility(withNavigation ? View.VISIBLE : View.GONE);
        // The grid always starts hidden, so the first toggleNavigation call opens it.
        rvChildChannel.setVisibility(View.GONE);
        if (!withNavigation) {
            return;
        }
        rvChildChannel.setLayoutManager(new GridLayoutManager(getContext(), 3));
        ChannelNameAdapter adapter = new ChannelNameAdapter(getContext(), children);
        // A grid position equals the pager index, since both come from children. The grid is
        // visible whenever it can be tapped, so toggleNavigation here closes it after switching
        // pages.
        adapter.setOnItemClickListener((MultiTypeBaseAdapter.OnItemClickListener2<ChannelBean>) (position, item, view) -> {
            viewPager.setCurrentItem(position);
            toggleNavigation();
        });
        rvChildChannel.setAdapter(adapter);
        llNavigation.setOnClickListener(v -> toggleNavigation());
    }

    private void toggleNavigation() {
        // The grid opens when it is not currently visible. For example, starting from GONE, open
        // is true: the grid shows, the label becomes put_away and the arrow turns 180 degrees. The
        // next call reverses all three.
        boolean open = rvChildChannel.getVisibility() != View.VISIBLE;
        rvChildChannel.setVisibility(open ? View.VISIBLE : View.GONE);
        tvNavigation.setText(open ? R.string.put_away : R.string.string_more);
        ivNavigation.setRotation(open ? 180f : 0f);
    }
}
