/*
 * Connects the views of an inflated layout to the fields of a MeStyleHZFragment and sends their
 * taps back to it. The constructor finds each view by id in the source view and casts it to the
 * field's type, then stores it on the target. Views that react to taps also get a debouncing click
 * listener that passes the tapped view to target.onViewClicked, and each such view is kept in one
 * of this object's own view fields. unbind undoes all of this: it clears the target's fields,
 * removes every listener and drops the kept views, so it must run once and only after the
 * constructor has finished.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;

import com.google.android.material.appbar.AppBarLayout;
import com.dravator.basic.me.R;
import com.youth.banner.Banner;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the bound fragment and, for each clickable view, a reference that is read only in unbind,
 * where it is used to remove that view's listener.
 */
public class MeStyleHZFragment_ViewBinding implements Unbinder {
    /**
     * Set to the bound fragment in the constructor and kept until unbind. unbind rejects a second
     * call by finding this field already null.
     */
    public MeStyleHZFragment target;

    /**
     * Each clickable-view field like this one is set once in the constructor and read only in
     * unbind. There setOnClickListener is called on it without a null check, which a completed
     * constructor always allows.
     */
    public View viewIvUserLogo;

    public View viewTvUsername;

    public View viewTvUid;

    public View viewTvMyVerifyState;

    public View viewTvMyVerifyGo;

    public View viewTvBalanceGo;

    public View viewTvFollow;

    public View viewTvFans;

    public View viewIvPersonHome;

    public View viewIvGoRealName;

    public View viewIvShimingLabel;

    public View viewTvHotLine;

    public View viewTvEdit;

    public View viewIvEdit;

    public View viewTvSetting;

    public View viewIvSetting;

    public View viewLlBlank;

    public View viewLlCard;

    public View viewLlBalance;

    public View viewLlWallet;

    public View viewLlCash;

    public View viewLlGreen;

    public View viewLlWithdraw;

    public View viewLlIncome;

    public View viewTvGreenCoin;

    public View viewTvFollowLabel;

    public View viewTvFansLabel;

    public View viewLlAdBill;

    public View viewLlAdCoupon;

    public View viewLlAdBalance;

    public View viewLlThrowAdd;

    public View viewLlOrder;

    public View viewLlScan;

    public View viewLlMyIncomeClick;

    @UiThread
    public MeStyleHZFragment_ViewBinding(final MeStyleHZFragment target, View source) {
        this.target = target;
        // Scratch reference reused by every view that gets a listener: it receives the found view,
        // is cast into the target field, is saved in a view field, is given its listener, and then
        // moves on to the next id.
        View view;

        // The quoted text is only used to build the error message when the id is missing or has
        // the wrong type, so that the failure names the affected field.
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        // findRequiredView is used here instead of findRequiredViewAsType because the same untyped
        // view is needed both for the typed field and for attaching the listener; the description
        // names both uses.
        view = Utils.findRequiredView(source, R.id.iv_user_logo, "field 'ivUserLogo' and method 'onViewClicked'");
        // castView checks the view against ImageView and throws, naming the id and the field, if
        // the layout declares a different class at this id.
        target.ivUserLogo = Utils.castView(view, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
        // Kept apart from target.ivUserLogo so unbind can remove the listener from exactly the
        // view it was attached to, even if the fragment reassigns its own field.
        viewIvUserLogo = view;
        // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the
        // main thread after a handled click, so a fast double tap leads to a single onViewClicked
        // call.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Every clickable view in this class calls this same onViewClicked with the tapped
                // view, so the fragment has to tell the sources apart from the view it receives.
                // The listener uses the captured constructor parameter, not this.target, so
                // clearing that field does not affect the call.
                target.onViewClicked(v);
            }
        });
        // Views without click handling use findRequiredViewAsType, which finds and casts in one
        // step; no view field keeps them.
        target.ivUserLogoMini = Utils.findRequiredViewAsType(source, R.id.iv_user_logo_mini, "field 'ivUserLogoMini'", ImageView.class);
        // Follows the same find, cast, keep and listen sequence as the logo above; only the id and
        // the field change.
        view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
        target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
        viewTvUsername = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_uid, "field 'tvUid' and method 'onViewClicked'");
        target.tvUid = Utils.castView(view, R.id.tv_uid, "field 'tvUid'", TextView.class);
        viewTvUid = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // Ids such as tvMyVerifyState are camel case in the layout, unlike the snake-case ids
        // around them, and are used here as they stand.
        view = Utils.findRequiredView(source, R.id.tvMyVerifyState, "field 'tvMyVerifyState' and method 'onViewClicked'");
        target.tvMyVerifyState = Utils.castView(view, R.id.tvMyVerifyState, "field 'tvMyVerifyState'", TextView.class);
        viewTvMyVerifyState = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvMyVerifyGo, "field 'tvMyVerifyGo' and method 'onViewClicked'");
        target.tvMyVerifyGo = Utils.castView(view, R.id.tvMyVerifyGo, "field 'tvMyVerifyGo'", TextView.class);
        viewTvMyVerifyGo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // These amount views are display-only, so they are just found and cast, with no listener
        // attached.
        target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
        target.tvBalanceNum = Utils.findRequiredViewAsType(source, R.id.tv_balance_num, "field 'tvBalanceNum'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_balance_go, "field 'tvBalanceGo' and method 'onViewClicked'");
        target.tvBalanceGo = Utils.castView(view, R.id.tv_balance_go, "field 'tvBalanceGo'", TextView.class);
        viewTvBalanceGo = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", RecyclerView.class);
        target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
        // Field names do not follow the ids here: R.id.layout fills layoutProgress and R.id.v
        // fills vProgress. Renaming either id in the layout means changing the matching lookup
        // here.
        target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutProgress'", RelativeLayout.class);
        // Bound with no type check, so vProgress is a plain View and any widget class with this id
        // is accepted.
        target.vProgress = Utils.findRequiredView(source, R.id.v, "field 'vProgress'");
        target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_layout_more, "field 'llMore'", LinearLayout.class);
        target.rvMore = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'rvMore'", RecyclerView.class);
        target.tv_cash_profit = Utils.findRequiredViewAsType(source, R.id.tv_cash_profit, "field 'tv_cash_profit'", TextView.class);
        target.tv_cash_label = Utils.findRequiredViewAsType(source, R.id.tv_cash_label, "field 'tv_cash_label'", TextView.class);
        target.tv_green_profit = Utils.findRequiredViewAsType(source, R.id.tv_green_profit, "field 'tv_green_profit'", TextView.class);
        target.iv_withdraw = Utils.findRequiredViewAsType(source, R.id.iv_withdraw, "field 'iv_withdraw'", ImageView.class);
        target.tv_green_label = Utils.findRequiredViewAsType(source, R.id.tv_green_label, "field 'tv_green_label'", TextView.class);
        target.tv_withdraw_label = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_label, "field 'tv_withdraw_label'", TextView.class);
        target.iv_income = Utils.findRequiredViewAsType(source, R.id.iv_income, "field 'iv_income'", ImageView.class);
        target.tv_income_label = Utils.findRequiredViewAsType(source, R.id.tv_income_label, "field 'tv_income_label'", TextView.class);
        // Also bound as a plain View, without a cast.
        target.ll_uid = Utils.findRequiredView(source, R.id.ll_uid, "field 'll_uid'");
        // magicIndicator and viewPager are bound as two separate fields; this binding does not
        // connect them to each other.
        target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
        target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
        target.ll_my_income = Utils.findRequiredView(source, R.id.ll_my_income, "field 'll_my_income'");
        target.tv_shop_time = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tv_shop_time'", TextView.class);
        target.tv_today_amount = Utils.findRequiredViewAsType(source, R.id.tv_today_amount, "field 'tv_today_amount'", TextView.class);
        target.tv_today_order_Num = Utils.findRequiredViewAsType(source, R.id.tv_today_order_Num, "field 'tv_today_order_Num'", TextView.class);
        target.tv_ecard_amount = Utils.findRequiredViewAsType(source, R.id.tv_ecard_amount, "field 'tv_ecard_amount'", TextView.class);
        target.tv_paycard_amount = Utils.findRequiredViewAsType(source, R.id.tv_paycard_amount, "field 'tv_paycard_amount'", TextView.class);
        target.tv_birthday_amount = Utils.findRequiredViewAsType(source, R.id.tv_birthday_amount, "field 'tv_birthday_amount'", TextView.class);
        target.tv_coupon_amount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tv_coupon_amount'", TextView.class);
        target.tv_today_amount1 = Utils.findRequiredViewAsType(source, R.id.tv_today_amount1, "field 'tv_today_amount1'", TextView.class);
        target.tv_today_order_Num1 = Utils.findRequiredViewAsType(source, R.id.tv_today_order_Num1, "field 'tv_today_order_Num1'", TextView.class);
        target.tv_need_send_num = Utils.findRequiredViewAsType(source, R.id.tv_need_send_num, "field 'tv_need_send_num'", TextView.class);
        target.tv_return_num = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tv_return_num'", TextView.class);
        // The cast fails if the widget at this id is not the Banner class from the
        // com.youth.banner library.
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // The field followText is named differently from its id tv_follow. The description string
        // carries the field name, which is what an error message would report.
        view = Utils.findRequiredView(source, R.id.tv_follow, "field 'followText' and method 'onViewClicked'");
        target.followText = Utils.castView(view, R.id.tv_follow, "field 'followText'", TextView.class);
        viewTvFollow = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fans, "field 'fansText' and method 'onViewClicked'");
        target.fansText = Utils.castView(view, R.id.tv_fans, "field 'fansText'", TextView.class);
        viewTvFans = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.tv_ad_coupon = Utils.findRequiredViewAsType(source, R.id.tv_ad_coupon, "field 'tv_ad_coupon'", TextView.class);
        target.tv_ad_balance = Utils.findRequiredViewAsType(source, R.id.tv_ad_balance, "field 'tv_ad_balance'", TextView.class);
        // ll_userinfo fills userInfoLayout and must be a LinearLayout in the layout.
        target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_userinfo, "field 'userInfoLayout'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_person_home, "field 'iv_person_home' and method 'onViewClicked'");
        target.iv_person_home = Utils.castView(view, R.id.iv_person_home, "field 'iv_person_home'", ImageView.class);
        viewIvPersonHome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_go_real_name, "field 'iv_go_real_name' and method 'onViewClicked'");
        target.iv_go_real_name = Utils.castView(view, R.id.iv_go_real_name, "field 'iv_go_real_name'", ImageView.class);
        viewIvGoRealName = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_shiming_label, "field 'iv_shiming_label' and method 'onViewClicked'");
        target.iv_shiming_label = Utils.castView(view, R.id.iv_shiming_label, "field 'iv_shiming_label'", ImageView.class);
        viewIvShimingLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_top and ll_content are bound as plain Views, so only View methods can be called on
        // them without a cast.
        target.ll_top = Utils.findRequiredView(source, R.id.ll_top, "field 'll_top'");
        target.ll_content = Utils.findRequiredView(source, R.id.ll_content, "field 'll_content'");
        // ll_offline_shop fills llEcardLayout, ll_shop fills llMallLayout and iv_see_publish fills
        // iv_publish; all three are plain Views.
        target.llEcardLayout = Utils.findRequiredView(source, R.id.ll_offline_shop, "field 'llEcardLayout'");
        target.llMallLayout = Utils.findRequiredView(source, R.id.ll_shop, "field 'llMallLayout'");
        target.iv_publish = Utils.findRequiredView(source, R.id.iv_see_publish, "field 'iv_publish'");
        // From here on, views are bound only for their click handling. The fragment has no field
        // for them, so the view field below is the only reference kept, and the description names
        // only the method.
        view = Utils.findRequiredView(source, R.id.tv_hot_line, "method 'onViewClicked'");
        viewTvHotLine = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // tv_edit and iv_edit both lead to onViewClicked, as do tv_setting and iv_setting further
        // down, so a label and its icon reach the same handler.
        view = Utils.findRequiredView(source, R.id.tv_edit, "method 'onViewClicked'");
        viewTvEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_edit, "method 'onViewClicked'");
        viewIvEdit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
        viewTvSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
        viewIvSetting = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // A layout container like this is clickable as a whole, so a tap inside it that no
        // clickable child consumes reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.ll_blank, "method 'onViewClicked'");
        viewLlBlank = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_card, "method 'onViewClicked'");
        viewLlCard = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
        viewLlBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
        viewLlWallet = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_cash, "method 'onViewClicked'");
        viewLlCash = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_green, "method 'onViewClicked'");
        viewLlGreen = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_withdraw, "method 'onViewClicked'");
        viewLlWithdraw = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_income, "method 'onViewClicked'");
        viewLlIncome = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_green_coin, "method 'onViewClicked'");
        viewTvGreenCoin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The labels beside the follow and fans texts have their own listeners, so tapping either
        // the number or its label reaches onViewClicked.
        view = Utils.findRequiredView(source, R.id.tv_follow_label, "method 'onViewClicked'");
        viewTvFollowLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_fans_label, "method 'onViewClicked'");
        viewTvFansLabel = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // The three ad entries below are clickable containers that have no field on the fragment.
        view = Utils.findRequiredView(source, R.id.ll_ad_bill, "method 'onViewClicked'");
        viewLlAdBill = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ad_coupon, "method 'onViewClicked'");
        viewLlAdCoupon = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_ad_balance, "method 'onViewClicked'");
        viewLlAdBalance = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_throw_add, "method 'onViewClicked'");
        viewLlThrowAdd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
        viewLlOrder = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClicked'");
        viewLlScan = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // ll_my_income is bound above as a field with no listener; taps are taken from this
        // separate id instead.
        view = Utils.findRequiredView(source, R.id.ll_my_income_click, "method 'onViewClicked'");
        viewLlMyIncomeClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        // Copied to a local so the field can be cleared first while the fragment's fields are
        // still reachable through the local.
        MeStyleHZFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing the field first makes any later unbind stop at the null check above instead of
        // repeating the work.
        this.target = null;

        // Releases each view the constructor stored on the fragment. After unbind these fields
        // read null, so the fragment must not use them.
        target.appbar = null;
        target.toolbar = null;
        target.ivUserLogo = null;
        target.ivUserLogoMini = null;
        target.tvUsername = null;
        target.tvUid = null;
        target.tvMyVerifyState = null;
        target.tvMyVerifyGo = null;
        target.tvBankNum = null;
        target.tvCardNum = null;
        target.tvBalanceNum = null;
        target.tvBalanceGo = null;
        target.rvCommon = null;
        target.rvCard = null;
        target.layoutProgress = null;
        target.vProgress = null;
        target.llMore = null;
        target.rvMore = null;
        target.tv_cash_profit = null;
        target.tv_cash_label = null;
        target.tv_green_profit = null;
        target.iv_withdraw = null;
        target.tv_green_label = null;
        target.tv_withdraw_label = null;
        target.iv_income = null;
        target.tv_income_label = null;
        target.ll_uid = null;
        target.magicIndicator = null;
        target.viewPager = null;
        target.ll_my_income = null;
        target.tv_shop_time = null;
        target.tv_today_amount = null;
        target.tv_today_order_Num = null;
        target.tv_ecard_amount = null;
        target.tv_paycard_amount = null;
        target.tv_birthday_amount = null;
        target.tv_coupon_amount = null;
        target.tv_today_amount1 = null;
        target.tv_today_order_Num1 = null;
        target.tv_need_send_num = null;
        target.tv_return_num = null;
        target.banner = null;
        target.followText = null;
        target.fansText = null;
        target.tv_ad_coupon = null;
        target.tv_ad_balance = null;
        target.userInfoLayout = null;
        target.iv_person_home = null;
        target.iv_go_real_name = null;
        target.iv_shiming_label = null;
        target.ll_top = null;
        target.ll_content = null;
        target.llEcardLayout = null;
        target.llMallLayout = null;
        target.iv_publish = null;

        // Removing the listener breaks the link from the view back to the fragment captured in the
        // listener, and then the reference is dropped. A completed constructor guarantees the
        // field is non-null here.
        viewIvUserLogo.setOnClickListener(null);
        viewIvUserLogo = null;
        viewTvUsername.setOnClickListener(null);
        viewTvUsername = null;
        viewTvUid.setOnClickListener(null);
        viewTvUid = null;
        viewTvMyVerifyState.setOnClickListener(null);
        viewTvMyVerifyState = null;
        viewTvMyVerifyGo.setOnClickListener(null);
        viewTvMyVerifyGo = null;
        viewTvBalanceGo.setOnClickListener(null);
        viewTvBalanceGo = null;
        viewTvFollow.setOnClickListener(null);
        viewTvFollow = null;
        viewTvFans.setOnClickListener(null);
        viewTvFans = null;
        viewIvPersonHome.setOnClickListener(null);
        viewIvPersonHome = null;
        viewIvGoRealName.setOnClickListener(null);
        viewIvGoRealName = null;
        viewIvShimingLabel.setOnClickListener(null);
        viewIvShimingLabel = null;
        viewTvHotLine.setOnClickListener(null);
        viewTvHotLine = null;
        viewTvEdit.setOnClickListener(null);
        viewTvEdit = null;
        viewIvEdit.setOnClickListener(null);
        viewIvEdit = null;
        viewTvSetting.setOnClickListener(null);
        viewTvSetting = null;
        viewIvSetting.setOnClickListener(null);
        viewIvSetting = null;
        viewLlBlank.setOnClickListener(null);
        viewLlBlank = null;
        viewLlCard.setOnClickListener(null);
        viewLlCard = null;
        viewLlBalance.setOnClickListener(null);
        viewLlBalance = null;
        viewLlWallet.setOnClickListener(null);
        viewLlWallet = null;
        viewLlCash.setOnClickListener(null);
        viewLlCash = null;
        viewLlGreen.setOnClickListener(null);
        viewLlGreen = null;
        viewLlWithdraw.setOnClickListener(null);
        viewLlWithdraw = null;
        viewLlIncome.setOnClickListener(null);
        viewLlIncome = null;
        viewTvGreenCoin.setOnClickListener(null);
        viewTvGreenCoin = null;
        viewTvFollowLabel.setOnClickListener(null);
        viewTvFollowLabel = null;
        viewTvFansLabel.setOnClickListener(null);
        viewTvFansLabel = null;
        viewLlAdBill.setOnClickListener(null);
        viewLlAdBill = null;
        viewLlAdCoupon.setOnClickListener(null);
        viewLlAdCoupon = null;
        viewLlAdBalance.setOnClickListener(null);
        viewLlAdBalance = null;
        viewLlThrowAdd.setOnClickListener(null);
        viewLlThrowAdd = null;
        viewLlOrder.setOnClickListener(null);
        viewLlOrder = null;
        viewLlScan.setOnClickListener(null);
        viewLlScan = null;
        // The same two steps for the last clickable view, matching the last listener the
        // constructor set.
        viewLlMyIncomeClick.setOnClickListener(null);
        viewLlMyIncomeClick = null;
    }
}
