/*
 * Shows one leader's page in two stages. initView2 fills the header at once from the parcelled
 * leader. Then loadDetail asks the server for the leader's detail, and showPages builds the tabs
 * from whatever comes back. Scrolling the header calls onHeaderOffset, which fades the bar's
 * background and title in step with the collapse. showPages creates the pager adapter and the tab
 * strip together, and picks the titles from the same isShowDetail flag the adapter set.
 */
package com.dravator.basic.main.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.main.LeaderBean;
import com.dravator.basic.dao.model.response.main.LeaderDetailBean;
import com.dravator.basic.main.R;
import com.dravator.basic.main.adapter.LeaderPageIndicator;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

import app.adapter.LeaderPagerAdapter;
import app.api.ChannelApi;
import app.channel.RxLifecycle;
import app.network.HttpManager;
import app.util.PagerIndicatorBinder;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * A leader's page: the portrait, name and post on a collapsing header (the name moves into the bar once it is
 * collapsed), then tabs with the leader's introduction (when the leader shows one) and the news about the leader.
 * The list hands in the leader (LEADER_DATA) and, from a channel's card, the channel (CHANNEL_DATA); the rest of
 * the page comes from the server by the leader's id.
 */
@Route(path = "/main/LeaderDetailActivity")
public class LeaderDetailActivity extends BaseActivity {
    public Toolbar toolbar;
    public ImageView ivBack;
    public MagicIndicator indicator;
    public View divider;
    public ViewPager viewPager;
    public TextView tvName;
    public TextView tvPost;
    public TextView tvSign;
    public ImageView ivImg;
    public ConstraintLayout clContainer;
    public AppBarLayout appbar;
    public TextView tvTitle;
    public ImageView ivTitleBg;
    public CollapsingToolbarLayout collapsingLayout;

    /**
     * Required: initView2 finishes the screen when it is absent, and loadDetail reads its id.
     */
    public LeaderBean leader;
    public ChannelBean channel;

    @Override
    public int getContentView() {
        return R.layout.activity_leader_detail;
    }

    @Override
    public void initView2() {
        leader = getIntent().getParcelableExtra("LEADER_DATA");
        channel = getIntent().getParcelableExtra("CHANNEL_DATA");
        if (leader == null) {
            finish();
            return;
        }
        tvName.setText(leader.getLeaderName());
        tvTitle.setText(leader.getLeaderName());
        tvPost.setText(leader.getAdministrativeLevel());
        // A null or empty level hides the post line instead of leaving a blank gap.
        tvPost.setVisibility(TextUtils.isEmpty(leader.getAdministrativeLevel()) ? View.GONE : View.VISIBLE);
        Glide.with(this).load(leader.getLeaderIcon()).into(ivImg);
        ivTitleBg.setBackgroundColor(AppThemeInstance.getInstance().getPrimaryColorValue());
        // Sets the starting state before any scroll: offset 0 makes both views fully transparent.
        onHeaderOffset(appbar, 0);
        appbar.addOnOffsetChangedListener(this::onHeaderOffset);
        loadDetail();
    }

    /** The bar's background and title show as the header collapses. */
    private void onHeaderOffset(AppBarLayout bar, int offset) {
        int range = bar.getTotalScrollRange();
        // Example: a range of 300 px and an offset of -150 give 0.5, half faded in, and an offset
        // of -300 gives 1. A range of 0 (nothing to collapse) keeps both hidden and avoids
        // dividing by zero.
        float collapsed = range == 0 ? 0f : Math.min(1f, Math.abs(offset) / (float) range);
        ivTitleBg.setAlpha(collapsed);
        tvTitle.setAlpha(collapsed);
    }

    /**
     * Must run after initView2 has set leader. The request runs on the io scheduler and is
     * answered on the main thread, so showPages may touch views.
     */
    public final void loadDetail() {
        HttpManager.getInstance().createService(ChannelApi.class)
                .getLeaderDetail(leader.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(RxLifecycle.bind(this))
                .subscribe(new Observer<BaseResponse3<LeaderDetailBean>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                    }

                    @Override
                    public void onNext(BaseResponse3<LeaderDetailBean> response) {
                        // A null response, or one without data, reaches showPages as null, the
                        // same as a failure.
                        showPages(response == null ? null : response.data);
                    }

                    // Without the detail only the news page shows, with no leader label to ask by.
                    @Override
                    public void onError(Throwable e) {
                        showPages(null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * Accepts a null detail. The adapter decides from it whether the introduction page exists.
     * Each call replaces the adapter and the navigator.
     */
    public final void showPages(LeaderDetailBean detail) {
        LeaderPagerAdapter adapter = new LeaderPagerAdapter(getSupportFragmentManager(), detail);
        viewPager.setAdapter(adapter);
        // Two titles when the adapter shows the detail, one otherwise, so title i labels page i.
        String[] titles = adapter.isShowDetail
                ? new String[]{getString(R.string.leader_intro), getString(R.string.leader_news)}
                : new String[]{getString(R.string.leader_news)};
        CommonNavigator navigator = new CommonNavigator(this);
        // Adjust mode spreads the one or two titles across the full width.
        navigator.setAdjustMode(true);
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                ColorTransitionPagerTitleView titleView = new ColorTransitionPagerTitleView(context);
                titleView.setText(titles[index]);
                titleView.setTextSize(16);
                titleView.setNormalColor(ContextCompat.getColor(context, R.color.day_black_night_white));
                titleView.setSelectedColor(AppThemeInstance.getInstance().getPrimaryColorValue());
                // A tap moves the pager, and the binding below carries the indicator along.
                titleView.setOnClickListener(v -> viewPager.setCurrentItem(index));
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                return new LeaderPageIndicator(context);
            }
        });
        indicator.setNavigator(navigator);
        // Links the indicator to the pager's scroll and selection, so swiping and tapping stay in
        // step.
        PagerIndicatorBinder.bindViewPager(indicator, viewPager);
    }

    /**
     * Closes the screen for whatever view it is wired to.
     */
    public void myClick(View view) {
        finish();
    }
}
