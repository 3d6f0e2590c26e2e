/*
 * Binds WalletHomeFragment's layout views to its public fields: the constructor finds each view by
 * id in source and assigns it, and unbind clears the same fields. findRequiredView and
 * findRequiredViewAsType throw when a view is missing or of the wrong type, naming the field in
 * the message, so the layout must contain every id below. The bottom-sheet views are not part of
 * this binding.
 */
package com.dravator.basic.me.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.me.R;
import com.dravator.basic.me.widget.SwipeEnableViewPager;

import butterknife.internal.Utils;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class WalletHomeFragment_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null to reject a second call.
   */
  public WalletHomeFragment target;

  @UiThread
  public WalletHomeFragment_ViewBinding(WalletHomeFragment target, View source) {
    this.target = target;

    target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", EmptyLayout.class);
    target.walletBgImg = Utils.findRequiredViewAsType(source, R.id.iv_wallet_bg, "field 'walletBgImg'", ImageView.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", SwipeEnableViewPager.class);
    target.viewPagerBg = Utils.findRequiredViewAsType(source, R.id.view_pager_bg, "field 'viewPagerBg'", SwipeEnableViewPager.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.nameText = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'nameText'", TextView.class);
    // welcomeLayout, refreshText and payTypeLayout are plain View fields, so they are looked up
    // without a type check.
    target.welcomeLayout = Utils.findRequiredView(source, R.id.ll_welcome, "field 'welcomeLayout'");
    target.barCodeImg = Utils.findRequiredViewAsType(source, R.id.iv_bar_code, "field 'barCodeImg'", ImageView.class);
    target.qrCodeImg = Utils.findRequiredViewAsType(source, R.id.iv_qr_code, "field 'qrCodeImg'", ImageView.class);
    target.cardNameText = Utils.findRequiredViewAsType(source, R.id.tv_card_name, "field 'cardNameText'", TextView.class);
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.iv_logo, "field 'logoImg'", ImageView.class);
    target.refreshText = Utils.findRequiredView(source, R.id.tv_refresh, "field 'refreshText'");
    target.payTypeLayout = Utils.findRequiredView(source, R.id.ll_pay_type, "field 'payTypeLayout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletHomeFragment target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this the fragment's bound fields are null, so no code may touch these views once
    // unbound.
    target.emptyView = null;
    target.walletBgImg = null;
    target.viewPager = null;
    target.viewPagerBg = null;
    target.magicIndicator = null;
    target.nameText = null;
    target.welcomeLayout = null;
    target.barCodeImg = null;
    target.qrCodeImg = null;
    target.cardNameText = null;
    target.logoImg = null;
    target.refreshText = null;
    target.payTypeLayout = null;
  }
}
