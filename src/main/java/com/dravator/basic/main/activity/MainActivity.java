package com.dravator.basic.main.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dravator.basic.common.widget.NoScrollViewPager;
import com.dravator.basic.core.CoreApplication;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.NotifyMessage;
import com.dravator.basic.dao.model.response.config.AppTheme;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.PopDataBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.dao.presenter.main.MainActivityPresenter;
import com.dravator.basic.dao.wrapper.main.MainActivityWrapper;
import com.dravator.basic.main.R;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import app.adapter.FootNavAdapter;
import app.adapter.FootPagerAdapter;
import app.api.AppApi;
import app.bridge.WebNavigator;
import app.channel.LifecycleBinder;
import app.main.ui.BirthdayDialog;
import app.main.ui.HomePopDialog;
import app.network.HttpManager;
import app.user.UserManager;
import app.util2.SpUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import news.fragment.PopNewsDialog;

/**
 * The main screen: one page per entry of the theme's foot list (home, the three configured tabs,
 * me), switched from the bottom navigation. Extras: FOOT_INDEX opens a tab; the splash hands on
 * NotifyMessage and schemeUri (push and deep link).
 */
@Route(path = "/main/main")
public class MainActivity extends BaseActivity<MainActivityPresenter> implements MainActivityWrapper.View {

    /** Set by the splash when the privacy consent was shown in this start. */
    public static boolean isFirstEnterApp = false;

    public NoScrollViewPager viewPagerMain;
    public LinearLayout footBarLayout;
    public View secondFloorGlide;
    public ImageView secondFloorGuideImg;
    public ImageView actionGifImg;
    public TextView tab_bar_0;
    public TextView tab_bar_1;
    public ImageView tab_bar_2;
    public TextView tab_bar_3;
    public TextView tab_bar_4;
    public ImageView bgImg;
    public View rl_read_count;
    public TextView tv_read_count;
    public View view_mask;

    public MagicIndicator magicIndicatorMain;
    public FootPagerAdapter footPagerAdapter;
    public FootNavAdapter footNavAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    @Override
    public void initView2() {
        AppTheme theme = AppThemeInstance.getInstance().getAppTheme();
        footPagerAdapter = new FootPagerAdapter(getSupportFragmentManager(), theme.getFootList());
        viewPagerMain.setOffscreenPageLimit(footPagerAdapter.getCount());
        viewPagerMain.setAdapter(footPagerAdapter);
        viewPagerMain.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                CoreApplication.instance().setMainPageSelectPos(position);
                // Only the home tab keeps the news background.
                changeRootBackground(position == 0);
            }
        });

        // With footAcr the middle tab is drawn as a raised button above the bar.
        tab_bar_2.setVisibility(theme.getFootAcr() == 1 ? View.VISIBLE : View.GONE);
        footNavAdapter = new FootNavAdapter(theme, tab_bar_2, this::selectTab);
        CommonNavigator navigator = new CommonNavigator(this);
        navigator.setAdjustMode(true);
        navigator.setAdapter(footNavAdapter);
        magicIndicatorMain = new MagicIndicator(this);
        magicIndicatorMain.setNavigator(navigator);
        footBarLayout.addView(magicIndicatorMain, 0, new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        ViewPagerHelper.bind(magicIndicatorMain, viewPagerMain);

        showSecondFloorGuide();
        selectTab(getIntent().getIntExtra("FOOT_INDEX", 0));
        openLaunchLink(getIntent());
        if (presenter != null) {
            presenter.requestAppConfig();
            presenter.setOpenApp();
            presenter.openStatistic();
            presenter.userLocalData(false);
        }
        requestPops();
    }

    /**
     * The home pop, and for a signed-in user the birthday pop: each shows when the server's
     * answer has one (havePop 1).
     */
    private void requestPops() {
        AppApi api = HttpManager.getInstance().createService(AppApi.class);
        api.getPopInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .compose(LifecycleBinder.bind(this))
                .subscribe(answer -> {
                    if (answer.data != null && answer.data.havePop == 1) {
                        new HomePopDialog(this).bindAndShow(answer.data);
                    }
                }, error -> {
                });
        if (UserManager.getInstance().isLogin()) {
            api.getBirthdayInfo().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .compose(LifecycleBinder.bind(this))
                    .subscribe(answer -> {
                        if (answer.data != null && answer.data.havePop == 1) {
                            new BirthdayDialog(this).bindAndShow(answer.data);
                        }
                    }, error -> {
                    });
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        // Back from an account cancellation the user starts again on the home tab.
        if (intent.getBooleanExtra("cancellation", false)) {
            selectTab(0);
        } else if (intent.hasExtra("FOOT_INDEX")) {
            selectTab(intent.getIntExtra("FOOT_INDEX", 0));
        }
        openLaunchLink(intent);
    }

    /**
     * A start from a push notification (NotifyMessage) or a deep link (schemeUri) opens what it
     * points at above the main screen.
     */
    private void openLaunchLink(Intent intent) {
        NotifyMessage notify = intent.getParcelableExtra("NotifyMessage");
        String schemeUri = intent.getStringExtra("schemeUri");
        if (notify != null && !TextUtils.isEmpty(notify.getPubUrl())) {
            WebNavigator.openLink(this, notify.getTitle(), notify.getPubUrl(), "", null);
        } else if (!TextUtils.isEmpty(schemeUri)) {
            WebNavigator.openLink(this, "", schemeUri, "", null);
        }
    }

    /** Shows the tab at index (out-of-range indexes are ignored). */
    public void selectTab(int index) {
        if (index < 0 || index >= footPagerAdapter.getCount()) {
            return;
        }
        viewPagerMain.setCurrentItem(index, false);
        magicIndicatorMain.onPageSelected(index);
        changeRootBackground(index == 0);
    }

    public int getCurrentTab() {
        return viewPagerMain.getCurrentItem();
    }

    /** Bound to the five tab views of the layout; each selects its tab. */
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.tab_bar_0) {
            selectTab(0);
        } else if (id == R.id.tab_bar_1) {
            selectTab(1);
        } else if (id == R.id.tab_bar_2) {
            selectTab(2);
        } else if (id == R.id.tab_bar_3) {
            selectTab(3);
        } else if (id == R.id.tab_bar_4) {
            selectTab(4);
        }
    }

    /** The news tab draws over the theme's background image; the other pages get a plain one. */
    public void changeRootBackground(boolean isNews) {
        bgImg.setVisibility(isNews ? View.VISIBLE : View.GONE);
    }

    /** Hides the bottom navigation while a page is shown full screen (e.g. the second floor). */
    public void setMagicIndicatorMainVisibility(int visibility) {
        footBarLayout.setVisibility(visibility);
        if (AppThemeInstance.getInstance().getAppTheme().getFootAcr() == 1) {
            tab_bar_2.setVisibility(visibility);
        }
    }

    public void setMaskVisibility(int visibility) {
        view_mask.setVisibility(visibility);
    }

    /** The second-floor guide shows once, on the start that asked for privacy consent. */
    private void showSecondFloorGuide() {
        String guidePic = SpUtils.getString(this, "isShowSecondFloorGuidePic");
        if (isFirstEnterApp && SpUtils.getBoolean(this, "hasSecondFloor", false) && !TextUtils.isEmpty(guidePic)) {
            Glide.with(this).load(guidePic).into(secondFloorGuideImg);
            secondFloorGlide.setVisibility(View.VISIBLE);
            secondFloorGlide.setOnClickListener(v -> v.setVisibility(View.GONE));
        }
        isFirstEnterApp = false;
    }

    @Override
    public void setPresenter(MainActivityWrapper.Presenter presenter) {
    }

    @Override
    public void handleError(boolean isFromBackend, String logicName, int code, String msg) {
    }

    @Override
    public void handlePopNews(PopDataBean bean) {
        PopNewsDialog.newInstance(bean).show(getSupportFragmentManager(), PopNewsDialog.class.getSimpleName());
    }

    @Override
    public void handleAddIntegral(AddIntegralResponse response) {
    }

    @Override
    public void handleUserInfo(UserInfoBean bean) {
    }

    @Override
    public void handleWebStyle(boolean changed) {
    }

    @Override
    public void handleUserFollowList() {
    }
}
