/*
 * Hosts a wallet screen with a view pager of four pages: home, shop, coupon and mine. Four tab
 * views drive the pager, and a device-verification layout is shown when the card status reports
 * isChangeDevice as 1. initView2 builds the pages, wires the tabs and dialogs, then logs into the
 * wallet. Once the user loads, it refreshes the home card, fetches the card status and shows the
 * coupon count. The card status is stored in deviceVerifyState, which later switches to tab 0
 * reuse to decide whether verification shows again. Entering a password in the verification dialog
 * rebinds the card to this device and restarts the activity.
 */
package com.dravator.basic.me.activity;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;


import app.api.ApiService;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.bumptech.glide.Glide;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.dao.model.params.wallet.ECardChangeDeviceParam;
import com.dravator.basic.dao.model.response.wallet.CouponBean;
import com.dravator.basic.dao.model.response.wallet.ECardStatusBean;
import com.dravator.basic.dao.model.response.wallet.ECardUserBean;
import com.dravator.basic.dao.model.response.wallet.WalletDialogBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.dravator.basic.me.fragment.WalletCouponFragment;
import com.dravator.basic.me.fragment.WalletHomeFragment;
import com.dravator.basic.me.fragment.WalletMineFragment;
import com.dravator.basic.me.fragment.WalletShopFragment;
import com.dravator.basic.me.widget.NoAnimStaticViewPager;
import com.dravator.basic.me.widget.PaySmsDialog;

import app.channel.DeviceIdUtils;

import app.me.dialog.HelpDialog;
import app.me.dialog.WalletAdDialog;

import event.DeviceChangedEvent;

import java.util.ArrayList;
import java.util.List;

import app.network.BaseObserver;
import app.network.HttpManager;
import app.network.ResponseTransformers;

import org.greenrobot.eventbus.ThreadMode;

import app.router.RouterHelper;

import app.util2.SpUtils;

import ui.dialog.FragmentListPagerAdapter;
import ui.dialog.WebBarOptionDialog;

import app.util.BusinessApi;
import app.util.StatusBarUtils;

import org.greenrobot.eventbus.Subscribe;

@Route(path = "/me/activity/WalletActivity")
public class WalletActivity extends BaseActivity {

    /**
     * Static accessor that the anonymous login callback uses. It returns null until initView2 has
     * created the fragment.
     */
    public static WalletHomeFragment getHomeFragment(WalletActivity activity) {
        return activity.homeFragment;
    }

    /**
     * Delegates to loadCardStatus. With doCheck true, a status that needs no verification also
     * fetches the wallet popup.
     */
    public static void requestCardStatus(WalletActivity activity, boolean doCheck) {
        activity.loadCardStatus(doCheck);
    }

    /**
     * Returns null until initDialogs has run.
     */
    public static PaySmsDialog getVerifyDialog(WalletActivity activity) {
        return activity.deviceVerifyDialog;
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }


    @BindView(R2.id.empty_view)
    public EmptyLayout emptyView;

    @BindView(R2.id.view_pager)
    public NoAnimStaticViewPager view_pager;
    @BindView(R2.id.layout_device_verify)
    public View layout_device_verify;


    @BindView(R2.id.home_tab_1)
    public View home_tab_1;
    @BindView(R2.id.home_tab_2)
    public View home_tab_2;
    @BindView(R2.id.home_tab_3)
    public View home_tab_3;
    @BindView(R2.id.home_tab_4)
    public View home_tab_4;

    @BindView(R2.id.tv_home_tab_1)
    public TextView tv_home_tab_1;
    @BindView(R2.id.tv_home_tab_2)
    public TextView tv_home_tab_2;
    @BindView(R2.id.tv_home_tab_3)
    public TextView tv_home_tab_3;
    @BindView(R2.id.tv_home_tab_4)
    public TextView tv_home_tab_4;

    @BindView(R2.id.main_logo)
    public ImageView main_logo;

    @BindView(R2.id.tv_foot_num)
    public TextView footNumText;

    public FragmentListPagerAdapter pagerAdapter;
    /**
     * The order of this list fixes the indices that changeHomeTab uses: 0 home, 1 shop, 2 coupon,
     * 3 mine.
     */
    public ArrayList<Fragment> fragments = new ArrayList<>();
    public WalletHomeFragment homeFragment;
    public WalletCouponFragment couponFragment;
    /**
     * Read from the goCoupon intent extra with a default of 0. Only the value 1 opens coupon page
     * index 1 at start.
     */
    public int couponTab;

    public PaySmsDialog deviceVerifyDialog;
    public WebBarOptionDialog optionDialog;
    /**
     * Copied from the status field isChangeDevice. When tab 0 is chosen, 0 maps to view state 1
     * and any other value maps to view state 2.
     */
    public int deviceVerifyState;


    @Override
    public int getContentView() {
        return R.layout.activity_wallet;
    }

    @Override
    public void initView2() {

        couponTab = getIntent().getIntExtra("goCoupon", 0);

        emptyView.setVisibility(View.GONE);
        // Kept in fields so that changeHomeTab, changeCouponIndex and the login callback can call
        // these two fragments directly.
        homeFragment = WalletHomeFragment.getInstance();
        couponFragment = WalletCouponFragment.getInstance();

        fragments.add(homeFragment);
        fragments.add(new WalletShopFragment());
        fragments.add(couponFragment);
        fragments.add(new WalletMineFragment());
        pagerAdapter = new FragmentListPagerAdapter(getSupportFragmentManager(), fragments);
        view_pager.setAdapter(pagerAdapter);
        // With a limit of 4 and four pages, every page stays alive when tabs switch.
        view_pager.setOffscreenPageLimit(4);
        // init true skips the loading guard and the status refresh, since no status has been
        // fetched yet.
        changeHomeTab(0, true);
        footNumText.setVisibility(View.GONE);
        findViewById(R.id.rl_collect).setVisibility(View.GONE);

        ((TextView) findViewById(R.id.tv_forgot_pwd)).getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // The dialogs must exist before onClick can show them, and bindTabClicks needs the tab
        // views already bound.
        initDialogs();
        bindTabClicks();
        // The card refresh, the status check and the coupon count all wait until the wallet user
        // has loaded.
        BusinessApi.instance.walletLogin(new BusinessApi.WalletLoginCallBack() {
            @Override
            public void onUserLoaded(@NonNull ECardUserBean it) {
                getHomeFragment(WalletActivity.this).mergeMyCard();
                // doCheck is true here, so this first status check may also show the wallet popup.
                requestCardStatus(WalletActivity.this, true);
                HttpManager.getInstance().createService(ApiService.class)
                        .getCouponList()
                        .compose(ResponseTransformers.handleBaseResponse())
                        .subscribe(new BaseObserver<List<CouponBean>>() {
                            @Override
                            public void onSuccess(List<CouponBean> data) {
                                // A null or empty list hides the badge. Otherwise the badge shows
                                // the size, so 3 coupons display as "3".
                                if (data != null && data.size() > 0) {
                                    footNumText.setVisibility(View.VISIBLE);
                                    footNumText.setText(String.valueOf(data.size()));
                                } else {
                                    footNumText.setVisibility(View.GONE);
                                }
                            }
                        });
            }

            @Override
            public void onFailure(@NonNull String message) {
            }
        });
        Glide.with(this).load("https://oss.example/meal-card2.0/0_2023031210361074112562650.png").into(main_logo);
        // openFeedback is static and takes a View, so it fits OnClickListener as a method
        // reference.
        main_logo.setOnClickListener(WalletActivity::openFeedback);

        // The default of true makes the help dialog show on the first visit. The flag is then
        // stored as false, so later visits skip it.
        if (SpUtils.getBoolean(this, "isFirstWallet", true)) {
            new HelpDialog(this).show();
            SpUtils.putBoolean(this, "isFirstWallet", false);
        }
        // This runs after changeHomeTab(0, true), so the coupon tab replaces the home tab. Because
        // it is not an init call, the tab switch is skipped while the home page is loading.
        if (couponTab == 1) {
            changeCouponIndex(1);
        }
    }

    /**
     * isChangeDevice 1 shows the verification layout and never fetches the popup. Any other value
     * shows the pages, and fetches the popup only when doCheck is set.
     */
    private void handleCardStatus(boolean doCheck, ECardStatusBean it) {
        deviceVerifyState = it.isChangeDevice;
        if (deviceVerifyState == 1) {
            updateDeviceVerifyView(2);
        } else {
            updateDeviceVerifyView(1);
            if (doCheck) {
                BusinessApi.instance.fetchWalletPopup(data -> showWalletDialog(data));
            }
        }
    }

    /**
     * The ad dialog is shown only when cover has text. A null or empty cover shows nothing.
     */
    private void showWalletDialog(WalletDialogBean data) {
        if (!TextUtils.isEmpty(data.cover)) {
            new WalletAdDialog(this).showAd(data);
        }
    }

    /**
     * Switches to the coupon tab and then sets the fragment's page. If the loading guard blocks
     * the tab switch, changeIndex still runs.
     */
    public void changeCouponIndex(int index) {
        changeHomeTab(2, false);
        couponFragment.changeIndex(index);
    }


    /**
     * Delivered on the main thread because it changes views. Only type 1 shows verification; other
     * types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeDevice(DeviceChangedEvent item) {
        if (item.type == 1) {
            updateDeviceVerifyView(2);
        }
    }


    /**
     * Each tab handler maps to its page index and ignores the clicked view.
     */
    private void onHomeTab1Click(View ignored) {
        changeHomeTab(0, false);
    }

    private void onHomeTab2Click(View ignored) {
        changeHomeTab(1, false);
    }

    private void onHomeTab3Click(View ignored) {
        changeHomeTab(2, false);
    }

    private void onHomeTab4Click(View ignored) {
        changeHomeTab(3, false);
    }

    /**
     * Clears all four selections, hides verification and shows the pager. It then marks the chosen
     * tab, sets the status bar icons (light for home, dark for the others) and moves the pager. It
     * returns early while the views are unbound.
     */
    public void changeHomeTab(int index, boolean init) {
        if (view_pager == null || home_tab_1 == null) {
            return;
        }
        // Tab changes are blocked while the home fragment's empty view is in NETWORK_LOADING. Only
        // the initial call bypasses this.
        if (!init) {
            if (homeFragment != null) {
                EmptyLayout emptyView = homeFragment.emptyView;
                if (emptyView != null && emptyView.getErrorState() == EmptyLayout.NETWORK_LOADING) {
                    return;
                }
            }
        }
        home_tab_1.setSelected(false);
        home_tab_2.setSelected(false);
        home_tab_3.setSelected(false);
        home_tab_4.setSelected(false);
        // Resets to the pages first; tab 0 may show verification again below.
        layout_device_verify.setVisibility(View.GONE);
        view_pager.setVisibility(View.VISIBLE);
        switch (index) {
            case 0:
                home_tab_1.setSelected(true);
                StatusBarUtils.setLightStatusBarIcons(this);

                if (!init) {
                    // For example, deviceVerifyState 0 gives view state 1, and any other value
                    // gives 2, which makes the verification layout visible again.
                    updateDeviceVerifyView(deviceVerifyState == 0 ? 1 : 2);

                    if (homeFragment != null) {
                        // doCheck false refreshes the status without showing the popup again.
                        requestCardStatus(this, false);
                        homeFragment.mergeMyCard();
                    }
                }
                break;
            case 1:
                home_tab_2.setSelected(true);
                StatusBarUtils.setDarkStatusBarIcons(this);

                break;
            case 2:
                home_tab_3.setSelected(true);
                StatusBarUtils.setDarkStatusBarIcons(this);

                break;
            case 3:
                home_tab_4.setSelected(true);
                StatusBarUtils.setDarkStatusBarIcons(this);
                break;
            // An index outside 0 to 3 leaves every tab unselected.
            default:
                break;
        }

        view_pager.setCurrentItem(index);
    }

    // state 1 shows the wallet pages, state 2 shows the device verification layout
    public final void updateDeviceVerifyView(int state) {
        // Hidden first, so any state other than 2 leaves the layout hidden. This method never
        // hides the pager.
        layout_device_verify.setVisibility(View.GONE);
        if (state == 1) {
            view_pager.setVisibility(View.VISIBLE);
        } else if (state == 2) {
            layout_device_verify.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Routes to /main/url with a WebBean carrying the feedback page. The view argument is ignored.
     */
    public static void openFeedback(View view) {
        RouterHelper.getInstance()
                .build("/main/url")
                .withParcelable("web_bean", new WebBean(4, "", "http://feedback.example/#/home"))
                .withBoolean("getHtmlTitle", true)
                .navigation();
    }

    /**
     * Callback from the verification dialog. It sends this device's ID and the entered password to
     * changeCardDevice. On success it dismisses the dialog if it is showing and restarts the
     * activity.
     */
    public final void changeDeviceWithPassword(String code) {
        pagerAdapter.notifyDataSetChanged();

        ECardChangeDeviceParam param = new ECardChangeDeviceParam();
        param.deviceToken = DeviceIdUtils.getDeviceId();
        param.password = code;
        HttpManager.getInstance().createService(ApiService.class)
                .changeCardDevice(param)
                .compose(ResponseTransformers.handleBaseResponse())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        if (getVerifyDialog(WalletActivity.this) != null && getVerifyDialog(WalletActivity.this).isShowing()) {
                            getVerifyDialog(WalletActivity.this).dismiss();
                        }
                        // Restarting with getIntent keeps the original extras, such as goCoupon.
                        finish();
                        startActivity(getIntent());
                    }
                });
    }

    public final void loadCardStatus(boolean doCheck) {
        // The lambda captures doCheck so the result is handled with the flag that started this
        // request.
        BusinessApi.instance.fetchWalletStatus(it -> handleCardStatus(doCheck, it));
    }

    public final void bindTabClicks() {
        home_tab_1.setOnClickListener(this::onHomeTab1Click);
        home_tab_2.setOnClickListener(this::onHomeTab2Click);
        home_tab_3.setOnClickListener(this::onHomeTab3Click);
        home_tab_4.setOnClickListener(this::onHomeTab4Click);
    }

    public final void initDialogs() {
        // The verification dialog is created once and reused, while the option dialog is rebuilt
        // on every call.
        if (deviceVerifyDialog == null) {
            deviceVerifyDialog = new PaySmsDialog(this, this::changeDeviceWithPassword);
        }
        // The list holds one entry. onDesktopOptionSelected compares against the same literal, so
        // the two must stay equal.
        optionDialog = new WebBarOptionDialog(this, option -> onDesktopOptionSelected(option));
        List<String> options = new ArrayList<>();
        options.add("添加到桌面");
        optionDialog.setOptions(options);
    }

    @Override
    public void onBackPressed() {
        // While the home page is showing the pay code, back restarts the activity instead of
        // leaving it.
        if (homeFragment != null && homeFragment.isShowPayCode) {
            finish();
            startActivity(getIntent());
        } else {
            super.onBackPressed();
        }
    }

    /**
     * The generated view binding wires these four IDs with debounced listeners, and this method
     * tells them apart by ID.
     */
    @OnClick({R2.id.tv_check_user, R2.id.tv_forgot_pwd, R2.id.iv_close, R2.id.iv_option})
    public void onClick(View view) {
        if (view.getId() == R.id.tv_check_user) {
            deviceVerifyDialog.show();
        } else if (view.getId() == R.id.tv_forgot_pwd) {
            RouterHelper.getInstance()
                    .build("/main/url")
                    .withParcelable("web_bean", new WebBean(4,
                            "钱包", "https://frontend.example/meal-card2.0/#/forgetPass"))
                    .withBoolean("getHtmlTitle", true)
                    .navigation();
        } else if (view.getId() == R.id.iv_close) {
            finish();
        } else if (view.getId() == R.id.iv_option) {
            // The null check covers clicks that arrive before initDialogs has run.
            if (optionDialog != null) {
                optionDialog.show();
            }
        }
    }

    /**
     * The icon loaded for the desktop shortcut. It is read only when that option is picked.
     */
    public String desktopIconUrl = "https://oss.example/icon/0_2022111416254180646295977.jpg";

    private void onDesktopOptionSelected(String option) {
        // Any option other than the literal added in initDialogs is ignored.
        if ("添加到桌面".equals(option)) {
            // The icon loads as a bitmap, and ShortcutIconTarget creates the shortcut once it is
            // ready.
            Glide.with(context)
                    .asBitmap()
                    .load(desktopIconUrl)
                    .into(new ShortcutIconTarget(this));

        }
    }
}
