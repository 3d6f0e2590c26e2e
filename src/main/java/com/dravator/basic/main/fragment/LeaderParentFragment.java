/*
 * Hosts one page per leader channel in a ViewPager, with a MagicIndicator tab strip kept in step
 * with it. The channel list arrives in the arguments under EXTRA_LEADER_BEAN. initData reads it
 * and calls setupNavigator, which installs the page adapter and picks one of four title adapters
 * from firstLevel and the theme's leader style. firstLevel therefore only affects the tabs if
 * setFirstLevel is called before setupNavigator runs. The view fields are filled by ButterKnife
 * bindings.
 */
package com.dravator.basic.main.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;

import app.util.PagerIndicatorBinder;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BasePresenterFragment;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.main.LeaderChannelBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import app.adapter.LeaderNavAdapter;
import app.adapter.ChannelTitleAdapter;
import app.adapter.LeaderFragmentStateAdapter;

import app.util2.DensityUtils;

@Route(path = "/main/LeaderFragment")
public class LeaderParentFragment extends BasePresenterFragment {
    public static final String EXTRA_LEADER_BEAN = "extra_leader_bean";

    @BindView(R2.id.view_pager)
    public ViewPager viewPager;

    @BindView(R2.id.magic_indicator)
    public MagicIndicator magicIndicator;

    @BindView(R2.id.flContainer)
    public FrameLayout flContainer;

    @BindView(R2.id.emptyLayout)
    public EmptyLayout emptyLayout;
    public CommonNavigator navigator;

    /**
     * Read by the page adapter and by the title adapters, which take its size and names when they
     * build titles; null until initData.
     */
    public List<LeaderChannelBean> channels;
    public boolean firstLevel = false;

    /**
     * The list is cast to ArrayList for the bundle, so any other List implementation throws
     * ClassCastException here.
     */
    public static LeaderParentFragment getInstance(List<LeaderChannelBean> channels) {
        LeaderParentFragment leaderFragmentNew = new LeaderParentFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList(EXTRA_LEADER_BEAN, (ArrayList<? extends Parcelable>) channels);
        leaderFragmentNew.setArguments(bundle);
        return leaderFragmentNew;
    }

    @Override
    public void initData() {
        channels = getArguments().getParcelableArrayList(EXTRA_LEADER_BEAN);
        // Without channels nothing is set up, and the empty layout keeps its current state.
        if (channels == null) {
            return;
        }
        emptyLayout.setErrorType(EmptyLayout.HIDE_LAYOUT);
        setupNavigator();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_leader;
    }

    /**
     * Tabs with a padded pill background. A tab being entered gets the selected shape with a 1dp
     * stroke in the theme's primary color, and a tab being left goes back to the normal shape.
     * Text switches between the day/night color and the primary color.
     */
    public final CommonNavigatorAdapter createGradientTitleAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return channels.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, int index) {
                final int itemIndex = index;
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context) {
                    @Override
                    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
                        super.onEnter(index, totalCount, enterPercent, leftToRight);
                        // 选中
                        Drawable drawable = ContextCompat.getDrawable(getContext(), R.drawable.shape_leader_type_selected);
                        // The stroke is applied only when the selected shape loads as a
                        // GradientDrawable; otherwise the drawable is used unchanged.
                        if (drawable instanceof GradientDrawable) {
                            GradientDrawable gradientDrawable = (GradientDrawable) drawable;
                            int primaryColorValue = AppThemeInstance.getInstance().getPrimaryColorValue();
                            gradientDrawable.setStroke((int) DensityUtils.dp2px(getContext(), 1), primaryColorValue);
                        }
                        setBackground(drawable);
                    }

                    @Override
                    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
                        super.onLeave(index, totalCount, leavePercent, leftToRight);
                        // 未选中
                        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.shape_leader_type_normal));
                    }
                };
                // 8dp left and right, 4dp top and bottom.
                pagerTitleView.setPadding((int) DensityUtils.dp2px(getContext(), 8), (int) DensityUtils.dp2px(getContext(), 4), (int) DensityUtils.dp2px(getContext(), 8), (int) DensityUtils.dp2px(getContext(), 4));
                pagerTitleView.setGravity(Gravity.CENTER);
                pagerTitleView.setText(channels.get(itemIndex).getName());
                pagerTitleView.setTextSize(14);

                pagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.day_black_night_white));
                pagerTitleView.setSelectedColor(AppThemeInstance.getInstance().getPrimaryColorValue());
                // Tapping a title jumps straight to its page with no scroll animation.
                pagerTitleView.setOnClickListener(view -> selectItem(itemIndex, view));
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // No indicator is drawn; selection shows only through the title's color and
                // background.
                return null;
            }

            private void selectItem(int itemIndex, View view) {
                viewPager.setCurrentItem(itemIndex, false);

            }
        };
    }

    /**
     * Same titles with no background change and only 2dp vertical padding, so the horizontal
     * spacing comes from the container divider set in setupNavigator.
     */
    public final CommonNavigatorAdapter createPlainTitleAdapter() {
        return new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return channels.size();
            }

            @Override
            public IPagerTitleView getTitleView(final Context context, int index) {
                final int itemIndex = index;
                ColorTransitionPagerTitleView pagerTitleView = new ColorTransitionPagerTitleView(context);
                pagerTitleView.setPadding(0, (int) DensityUtils.dp2px(getContext(), 2), 0, (int) DensityUtils.dp2px(getContext(), 2));
                pagerTitleView.setGravity(Gravity.CENTER);
                pagerTitleView.setText(channels.get(itemIndex).getName());
                pagerTitleView.setTextSize(14);
                pagerTitleView.setNormalColor(ContextCompat.getColor(context, R.color.day_black_night_white));
                pagerTitleView.setSelectedColor(AppThemeInstance.getInstance().getPrimaryColorValue());
                pagerTitleView.setOnClickListener(view -> selectItem(itemIndex, view));
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return null;
            }

            private void selectItem(int itemIndex, View view) {
                viewPager.setCurrentItem(itemIndex, false);

            }
        };
    }

    public final void setupNavigator() {
        // Built from the same channels list as the titles, so page i and title i describe the same
        // channel.
        LeaderFragmentStateAdapter adapter = new LeaderFragmentStateAdapter(getChildFragmentManager(), channels);
        viewPager.setAdapter(adapter);

        navigator = new CommonNavigator(getContext());
        // First-level pages use ChannelTitleAdapter for styles 1 and 3 and LeaderNavAdapter
        // otherwise, and hide the tab strip when there is only one channel. Other pages use plain
        // titles for style 3 and gradient titles for any other style. For example, style 1 on a
        // page that is not first-level gets gradient titles over the login_register_bg container.
        if (firstLevel) {
            if (AppThemeInstance.getInstance().getLeaderStyle2() == 3
                    || AppThemeInstance.getInstance().getLeaderStyle2() == 1) {
                flContainer.setBackgroundResource(R.color.login_register_bg);
                ChannelTitleAdapter channelTitleAdapter = new ChannelTitleAdapter(channels, viewPager);
                navigator.setAdapter(channelTitleAdapter);
            } else {
                LeaderNavAdapter leaderNavAdapter = new LeaderNavAdapter(channels, viewPager);
                navigator.setAdapter(leaderNavAdapter);
            }
            if (channels.size() == 1) {
                magicIndicator.setVisibility(View.GONE);
            }
        } else {
            if (AppThemeInstance.getInstance().getLeaderStyle2() == 3) {
                navigator.setAdapter(createPlainTitleAdapter());
            } else {
                if (AppThemeInstance.getInstance().getLeaderStyle2() == 1) {
                    flContainer.setBackgroundResource(R.color.login_register_bg);
                }

                navigator.setAdapter(createGradientTitleAdapter());
            }
        }

        magicIndicator.setNavigator(navigator);

        // The title container exists only after the navigator is attached to the indicator, so
        // these steps must follow setNavigator.
        LinearLayout titleContainer = navigator.getTitleContainer();
        titleContainer.setShowDividers(LinearLayout.SHOW_DIVIDER_MIDDLE);
        // ColorDrawable reports no intrinsic width by default, so this override is what makes the
        // divider add 8dp between titles.
        titleContainer.setDividerDrawable(new ColorDrawable() {
            @Override
            public int getIntrinsicWidth() {
                return (int) DensityUtils.dp2px(getContext(), 8);
            }
        });
        // 4dp on the left and right of the whole strip.
        titleContainer.setPadding(
                (int) DensityUtils.dp2px(
                        getContext(),
                        4
                ),
                0,
                (int) DensityUtils.dp2px(
                        getContext(),
                        4
                ),
                0
        );

        PagerIndicatorBinder.bindViewPager(magicIndicator, viewPager);
    }

    public void setFirstLevel(boolean firstLevel) {
        this.firstLevel = firstLevel;
    }

    public boolean isFirstLevel() {
        return firstLevel;
    }
}
