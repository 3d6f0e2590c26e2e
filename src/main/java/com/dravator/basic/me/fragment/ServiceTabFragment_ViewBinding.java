/*
 * Wires ServiceTabFragment to its inflated layout. The constructor looks up each view by id and
 * stores it in the fragment's fields. It then gives fourteen views a debouncing click listener
 * that forwards to target.onViewClicked, and unbind() undoes both steps. The fragment's fields are
 * valid only between construction and unbind(), and unbind() may run only once because a second
 * call throws. The view* fields here exist only so unbind() can reach the clickable views again
 * and remove their listeners.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dravator.basic.me.R;

/**
 * Binds the views of ServiceTabFragment (layout fragment_service_tab) and sends every click-bound
 * view to its onViewClicked. llEcardLayout comes from ll_offline_shop and llMallLayout from ll_shop,
 * as in the bindings of the other me pages.
 */
public class ServiceTabFragment_ViewBinding implements Unbinder {
    /**
     * The fragment being bound. It is set in the constructor and nulled by unbind(), which treats
     * null as meaning the bindings are already cleared.
     */
    public ServiceTabFragment target;

    /**
     * Each view* field holds a clickable view found in the constructor. It is kept only so
     * unbind() can clear that view's listener, and none of these views is given to the fragment.
     */
    public View viewLlThrowAdd;

    public View viewLlCard;

    public View viewLlBlank;

    public View viewLlWallet;

    /**
     * The same view object as target.tvBalanceGo. It is held here too because unbind() nulls the
     * fragment's field before it removes the listener through this one.
     */
    public View viewTvBalanceGo;

    public View viewLlGreen;

    public View viewLlCash;

    public View viewLlWithdraw;

    public View viewLlIncome;

    public View viewLlOrder;

    public View viewLlScan;

    public View viewLlMyIncomeClick;

    public View viewLlBalance;

    public View viewTvGreenCoin;

    /**
     * Runs on the main thread with source as the root of the inflated layout. An id absent from
     * source, or a view of the wrong class, makes Butterknife's required lookup throw
     * IllegalStateException with the quoted description in its message. A layout lacking any of
     * these ids therefore fails here instead of later with a null field.
     */
    @UiThread
    public ServiceTabFragment_ViewBinding(final ServiceTabFragment target, View source) {
        this.target = target;
        // One local is reused for every clickable view, so each block copies it into its own view*
        // field before the next lookup overwrites it.
        View view;

        // Plain fields come first: each is looked up and cast to the type the fragment declares,
        // and none gets a listener.
        target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
        target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", RecyclerView.class);
        target.rvMore = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'rvMore'", RecyclerView.class);
        target.tvBalanceNum = Utils.findRequiredViewAsType(source, R.id.tv_balance_num, "field 'tvBalanceNum'", TextView.class);
        target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
        target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
        // These three are bound as plain View with no cast. The fragment sees no LinearLayout or
        // other subtype for them and must cast if it needs one.
        target.llEcardLayout = Utils.findRequiredView(source, R.id.ll_offline_shop, "field 'llEcardLayout'");
        target.llMallLayout = Utils.findRequiredView(source, R.id.ll_shop, "field 'llMallLayout'");
        target.ll_my_income = Utils.findRequiredView(source, R.id.ll_my_income, "field 'll_my_income'");
        target.tv_today_amount = Utils.findRequiredViewAsType(source, R.id.tv_today_amount, "field 'tv_today_amount'", TextView.class);
        target.tv_today_order_Num = Utils.findRequiredViewAsType(source, R.id.tv_today_order_Num, "field 'tv_today_order_Num'", TextView.class);
        target.tv_ecard_amount = Utils.findRequiredViewAsType(source, R.id.tv_ecard_amount, "field 'tv_ecard_amount'", TextView.class);
        target.tv_paycard_amount = Utils.findRequiredViewAsType(source, R.id.tv_paycard_amount, "field 'tv_paycard_amount'", TextView.class);
        target.tv_birthday_amount = Utils.findRequiredViewAsType(source, R.id.tv_birthday_amount, "field 'tv_birthday_amount'", TextView.class);
        target.tv_coupon_amount = Utils.findRequiredViewAsType(source, R.id.tv_coupon_amount, "field 'tv_coupon_amount'", TextView.class);
        target.tv_green_profit = Utils.findRequiredViewAsType(source, R.id.tv_green_profit, "field 'tv_green_profit'", TextView.class);
        target.tv_green_label = Utils.findRequiredViewAsType(source, R.id.tv_green_label, "field 'tv_green_label'", TextView.class);
        target.tv_cash_profit = Utils.findRequiredViewAsType(source, R.id.tv_cash_profit, "field 'tv_cash_profit'", TextView.class);
        target.tv_cash_label = Utils.findRequiredViewAsType(source, R.id.tv_cash_label, "field 'tv_cash_label'", TextView.class);
        target.iv_withdraw = Utils.findRequiredViewAsType(source, R.id.iv_withdraw, "field 'iv_withdraw'", ImageView.class);
        target.tv_withdraw_label = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_label, "field 'tv_withdraw_label'", TextView.class);
        target.iv_income = Utils.findRequiredViewAsType(source, R.id.iv_income, "field 'iv_income'", ImageView.class);
        target.tv_income_label = Utils.findRequiredViewAsType(source, R.id.tv_income_label, "field 'tv_income_label'", TextView.class);
        target.tv_shop_time = Utils.findRequiredViewAsType(source, R.id.tv_shop_time, "field 'tv_shop_time'", TextView.class);
        // tv_today_amount1 and tv_today_order_Num1 are ids separate from tv_today_amount and
        // tv_today_order_Num. Both pairs are bound, so both must exist in the layout.
        target.tv_today_amount1 = Utils.findRequiredViewAsType(source, R.id.tv_today_amount1, "field 'tv_today_amount1'", TextView.class);
        target.tv_today_order_Num1 = Utils.findRequiredViewAsType(source, R.id.tv_today_order_Num1, "field 'tv_today_order_Num1'", TextView.class);
        target.tv_need_send_num = Utils.findRequiredViewAsType(source, R.id.tv_need_send_num, "field 'tv_need_send_num'", TextView.class);
        target.tv_return_num = Utils.findRequiredViewAsType(source, R.id.tv_return_num, "field 'tv_return_num'", TextView.class);
        // Click-only views start here. The description names only the method, and the view is not
        // stored on the fragment.
        view = Utils.findRequiredView(source, R.id.ll_throw_add, "method 'onViewClicked'");
        viewLlThrowAdd = view;
        // Butterknife's DebouncingOnClickListener drops further clicks on any of its debounced
        // views until the main thread runs the re-enable it posts after the first click. A fast
        // double tap, or taps on two of these views at once, therefore reach onViewClicked only
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                // Calls through the constructor's final target parameter, not this.target, so the
                // call does not depend on whether unbind() has run. unbind() removes the listener
                // instead.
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
        view = Utils.findRequiredView(source, R.id.ll_blank, "method 'onViewClicked'");
        viewLlBlank = view;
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
        // tv_balance_go is needed twice, as the field tvBalanceGo and as a click source. One
        // lookup serves both, and the description names both uses.
        view = Utils.findRequiredView(source, R.id.tv_balance_go, "field 'tvBalanceGo' and method 'onViewClicked'");
        // castView checks that the view found above is a TextView without a second lookup. A wrong
        // type throws IllegalStateException naming the field.
        target.tvBalanceGo = Utils.castView(view, R.id.tv_balance_go, "field 'tvBalanceGo'", TextView.class);
        viewTvBalanceGo = view;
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
        view = Utils.findRequiredView(source, R.id.ll_cash, "method 'onViewClicked'");
        viewLlCash = view;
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
        // Listens on ll_my_income_click. The income area bound at ll_my_income above is a
        // different view and gets no listener.
        view = Utils.findRequiredView(source, R.id.ll_my_income_click, "method 'onViewClicked'");
        viewLlMyIncomeClick = view;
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
        // Last of the fourteen click views. The fragment has no field for it, so it is reachable
        // only through viewTvGreenCoin.
        view = Utils.findRequiredView(source, R.id.tv_green_coin, "method 'onViewClicked'");
        viewTvGreenCoin = view;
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
        // Copies the target into a local before this.target is cleared, so the rest of the method
        // can still reach the fragment's fields.
        ServiceTabFragment target = this.target;
        // A second call throws here before touching anything. This also guarantees that the view*
        // fields below are still set when they are dereferenced.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared before any other work, so even if a later step throws, another unbind() reports
        // "already cleared" instead of running again.
        this.target = null;

        // Nulls every field the constructor set on the fragment. Any later use of them in the
        // fragment throws NullPointerException unless it checks for null.
        target.llMore = null;
        target.rvCard = null;
        target.rvMore = null;
        target.tvBalanceNum = null;
        target.tvBankNum = null;
        target.tvCardNum = null;
        target.llEcardLayout = null;
        target.llMallLayout = null;
        target.ll_my_income = null;
        target.tv_today_amount = null;
        target.tv_today_order_Num = null;
        target.tv_ecard_amount = null;
        target.tv_paycard_amount = null;
        target.tv_birthday_amount = null;
        target.tv_coupon_amount = null;
        target.tv_green_profit = null;
        target.tv_green_label = null;
        target.tv_cash_profit = null;
        target.tv_cash_label = null;
        target.iv_withdraw = null;
        target.tv_withdraw_label = null;
        target.iv_income = null;
        target.tv_income_label = null;
        target.tv_shop_time = null;
        target.tv_today_amount1 = null;
        target.tv_today_order_Num1 = null;
        target.tv_need_send_num = null;
        target.tv_return_num = null;
        // tvBalanceGo is cleared with the other fields, and its listener is removed below through
        // viewTvBalanceGo.
        target.tvBalanceGo = null;

        // Removing each listener drops the view's reference to the listener, which holds the
        // fragment, and then the view reference itself is released.
        viewLlThrowAdd.setOnClickListener(null);
        viewLlThrowAdd = null;
        viewLlCard.setOnClickListener(null);
        viewLlCard = null;
        viewLlBlank.setOnClickListener(null);
        viewLlBlank = null;
        viewLlWallet.setOnClickListener(null);
        viewLlWallet = null;
        viewTvBalanceGo.setOnClickListener(null);
        viewTvBalanceGo = null;
        viewLlGreen.setOnClickListener(null);
        viewLlGreen = null;
        viewLlCash.setOnClickListener(null);
        viewLlCash = null;
        viewLlWithdraw.setOnClickListener(null);
        viewLlWithdraw = null;
        viewLlIncome.setOnClickListener(null);
        viewLlIncome = null;
        viewLlOrder.setOnClickListener(null);
        viewLlOrder = null;
        viewLlScan.setOnClickListener(null);
        viewLlScan = null;
        viewLlMyIncomeClick.setOnClickListener(null);
        viewLlMyIncomeClick = null;
        viewLlBalance.setOnClickListener(null);
        viewLlBalance = null;
        // Every view that got a listener in the constructor is cleared here, fourteen in all. A
        // new click binding needs matching lines in both places.
        viewTvGreenCoin.setOnClickListener(null);
        viewTvGreenCoin = null;
    }
}
