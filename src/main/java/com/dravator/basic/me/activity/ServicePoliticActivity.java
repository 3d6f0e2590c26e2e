/*
 * Shows a tabbed pager of politics lists. The tab titles come from a string array resource, and
 * for each title a fragment is fetched from the "/politics/politicFragment" route with a 1-based
 * type number. The fragments feed a pager adapter, and a MagicIndicator tab strip built over the
 * same titles is bound to the pager, so swipes and tab taps stay in sync. The close icon finishes
 * the activity.
 */
package com.dravator.basic.me.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.core.widget.CustomLinePageIndicator;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import app.news.adapter.FragmentPagerAdapterImpl;

import app.news.list.SubscribeBaseFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

@Route(path = "/me/activity/ServicePoliticActivity")
public class ServicePoliticActivity extends BaseActivity {

    @BindView(R2.id.iv_close)
    public ImageView ivClose;
    @BindView(R2.id.magic_title)
    public MagicIndicator magicIndicator;
    @BindView(R2.id.view_pager)
    public ViewPager viewPager;
    public FragmentPagerAdapterImpl pagerAdapter;
    /**
     * The two lists run in parallel: index i holds the title and the fragment created with type i
     * + 1.
     */
    public List<String> titles = new ArrayList<>();
    public List<Fragment> fragments = new ArrayList<>();

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);
        ivClose.setOnClickListener(v -> onCloseClicked(v));
        loadFragments();
    }

    public final void loadFragments() {
        titles.clear();
        titles.addAll(Arrays.asList(context.getResources().getStringArray(R.array.main_politics_type)));
        // The loop is 1-based because the type extra starts at 1, so three titles give fragments
        // of types 1, 2 and 3.
        for (int i = 1; i <= titles.size(); i++) {
            // The cast requires the fragment behind this route to be a SubscribeBaseFragment.
            SubscribeBaseFragment postListFragment = (SubscribeBaseFragment) ARouter.getInstance().build("/politics/politicFragment")
                    .withInt("type", i)
                    .navigation();
            fragments.add(postListFragment);
        }
        // The adapter is created once and keeps the fragments list it was given.
        if (pagerAdapter == null) {
            pagerAdapter = new FragmentPagerAdapterImpl(getSupportFragmentManager(), fragments);
        }
        viewPager.setAdapter(pagerAdapter);
        initMagicIndicator();
    }

    public final void initMagicIndicator() {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        // These adapter methods read titles at call time, so the tab count and labels follow the
        // list as loadFragments filled it.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                CustomLinePageIndicator linePagerIndicator = new CustomLinePageIndicator(context);
                return linePagerIndicator;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ColorTransitionPagerTitleView customPagerTitleView = new ColorTransitionPagerTitleView(context);
                // Normal and selected colours are both black, so the colour transition makes no
                // visible change between tabs.
                customPagerTitleView.setNormalColor(Color.BLACK);
                customPagerTitleView.setSelectedColor(Color.BLACK);
                customPagerTitleView.setTextSize(16);
                customPagerTitleView.setText(titles.get(index));
                customPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is final so this listener can capture it; tapping a title switches
                        // the pager to that page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return customPagerTitleView;
            }
        });

        magicIndicator.setNavigator(commonNavigator);
        // Binding makes the indicator follow the pager's scrolling and page selection.
        ViewPagerHelper.bind(magicIndicator, viewPager);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_politic;
    }


    private void onCloseClicked(View view) {
        finish();
    }

}
