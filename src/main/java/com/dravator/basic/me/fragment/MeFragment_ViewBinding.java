/*
 * Connects the MeFragment's layout to its fields and click handling with ButterKnife. The
 * constructor looks up each view by resource id in the given root view, casts it where the field
 * needs a specific widget type, and stores it on the fragment. Clickable views also get a
 * debouncing listener that forwards to the fragment's single onViewClicked(View), and this object
 * keeps its own reference to each of them. unbind() later clears the fragment's fields, detaches
 * every listener and drops those references, so it must run once and only after the constructor
 * has finished.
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

/**
 * Holds two kinds of state: the fragment being bound and one reference per clickable view. Those
 * references are what unbind() needs, because several clickable views are never stored on the
 * fragment at all.
 */
public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared as the first step of unbind(). Null here means the bindings
   * are gone, and unbind() checks exactly that to reject a second call.
   */
  public MeFragment fragment;

  /**
   * Each field named after a view plus "View" keeps the view that was given a click listener, so
   * unbind() can call setOnClickListener(null) on it. The fragment's own field may have been
   * cleared first, or may not exist at all for the view.
   */
  public View ivUserLogoView;

  public View ivVipLebelView;

  public View tvUsernameView;

  public View ivPersonHomeView;

  public View tvUidView;

  public View tvMyVerifyStateView;

  public View tvMyVerifyGoView;

  public View tvBalanceGoView;

  public View ivVipBannerView;

  public View followTextView;

  public View fansTextView;

  public View ivGoRealNameView;

  public View ivUserLogoMiniView;

  public View llTab1View;

  public View llTab2View;

  public View llTab3View;

  /**
   * From here on, the fields hold views that have a click listener but no matching field on the
   * fragment, such as tv_hot_line. This binding is the only holder of those views.
   */
  public View tvHotLineView;

  public View tvServicerView;

  public View tvSettingView;

  public View ivSettingView;

  public View llBlankView;

  public View llVipBlankView;

  public View llCardView;

  public View llVipCardView;

  public View llBalanceView;

  public View llVipBalanceView;

  public View llWalletView;

  public View llVipWalletView;

  public View tvGreenCoinView;

  public View tvFollowLabelView;

  public View tvFansLabelView;

  public View llOrderView;

  public View llScanView;

  public View llMyIncomeClickView;

  public View llVipCenterView;

  public View rlMessageView;

  public View ivMessageView;

  public View tvQueryBill1View;

  public View tvQueryBill2View;

  /**
   * Must run on the UI thread, as with any view access. source is the inflated root that every id
   * is searched under. Each lookup is required: if an id is missing from source, or the view has
   * the wrong type, ButterKnife throws IllegalStateException with the quoted description, and
   * binding stops partway. No Unbinder is returned in that case.
   */
  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    // Stored before any lookup so that unbind() has the target. A failed lookup throws out of the
    // constructor, so no half-built binding is ever returned.
    this.fragment = target;

    // findRequiredViewAsType does the lookup and the cast in one call. It is used for views that
    // have a field but no click listener.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // For views that have both a field and a listener, the view is first found as a plain View and
    // reused below. The local variable view is overwritten by each later lookup of the same kind.
    View view = Utils.findRequiredView(source, R.id.iv_user_logo, "field 'ivUserLogo' and method 'onViewClicked'");
    // castView checks the found view against ImageView here. A mismatch between the layout and the
    // field type shows up as an exception during binding, not later on.
    target.ivUserLogo = Utils.castView(view, R.id.iv_user_logo, "field 'ivUserLogo'", ImageView.class);
    // Keeps this binding's own reference so that unbind() can remove the listener, even after
    // target.ivUserLogo has been nulled.
    ivUserLogoView = view;
    // Every clickable view in this class gets its own DebouncingOnClickListener. ButterKnife's
    // debouncer drops a click that arrives before the previous one has been re-enabled on the main
    // thread, so a quick double tap reaches the fragment once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All listeners call the same fragment method and pass the clicked view. onViewClicked
        // must therefore tell the views apart by their id. The anonymous class captures target,
        // which is why unbind() removes the listeners.
        target.onViewClicked(clicked);
      }
    });
    // The border image is only shown and not clicked, so it gets a field but no listener.
    target.iv_user_logo_border = Utils.findRequiredViewAsType(source, R.id.iv_user_logo_border, "field 'iv_user_logo_border'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_vip_lebel, "field 'iv_vip_lebel' and method 'onViewClicked'");
    target.iv_vip_lebel = Utils.castView(view, R.id.iv_vip_lebel, "field 'iv_vip_lebel'", ImageView.class);
    ivVipLebelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_username, "field 'tvUsername' and method 'onViewClicked'");
    target.tvUsername = Utils.castView(view, R.id.tv_username, "field 'tvUsername'", TextView.class);
    tvUsernameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_person_home, "field 'iv_person_home' and method 'onViewClicked'");
    // This view is stored without castView, so the fragment field takes the plain View type. The
    // same holds for ll_tab1 to ll_tab3 below.
    target.iv_person_home = view;
    ivPersonHomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uid, "field 'tvUid' and method 'onViewClicked'");
    target.tvUid = Utils.castView(view, R.id.tv_uid, "field 'tvUid'", TextView.class);
    tvUidView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyVerifyState, "field 'tvMyVerifyState' and method 'onViewClicked'");
    target.tvMyVerifyState = Utils.castView(view, R.id.tvMyVerifyState, "field 'tvMyVerifyState'", TextView.class);
    tvMyVerifyStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvMyVerifyGo, "field 'tvMyVerifyGo' and method 'onViewClicked'");
    target.tvMyVerifyGo = Utils.castView(view, R.id.tvMyVerifyGo, "field 'tvMyVerifyGo'", TextView.class);
    tvMyVerifyGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The lookups from here down to rv_common have no listeners. They fill display fields such as
    // counts, balances and lists, which the fragment later updates directly.
    target.ll_top_content = Utils.findRequiredViewAsType(source, R.id.ll_top_content, "field 'll_top_content'", 
        LinearLayout.class);
    target.ivTopImg = Utils.findRequiredViewAsType(source, R.id.ivTopImg, "field 'ivTopImg'", ImageView.class);
    // findRequiredView without a type stores a plain View. The fragment can use this for
    // visibility or layout changes but not for widget-specific calls.
    target.ll_layout_wallet = Utils.findRequiredView(source, R.id.ll_layout_wallet, "field 'll_layout_wallet'");
    target.ll_vip_layout_wallet = Utils.findRequiredView(source, R.id.ll_vip_layout_wallet, "field 'll_vip_layout_wallet'");
    target.tvBankNum = Utils.findRequiredViewAsType(source, R.id.tv_bank_num, "field 'tvBankNum'", TextView.class);
    target.tvVipBankNum = Utils.findRequiredViewAsType(source, R.id.tv_vip_bank_num, "field 'tvVipBankNum'", TextView.class);
    target.tvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num, "field 'tvCardNum'", TextView.class);
    target.tvVipCardNum = Utils.findRequiredViewAsType(source, R.id.tv_vip_card_num, "field 'tvVipCardNum'", TextView.class);
    target.tvBalanceNum = Utils.findRequiredViewAsType(source, R.id.tv_balance_num, "field 'tvBalanceNum'", TextView.class);
    target.tvVipBalanceNum = Utils.findRequiredViewAsType(source, R.id.tv_vip_balance_num, "field 'tvVipBalanceNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_balance_go, "field 'tvBalanceGo' and method 'onViewClicked'");
    target.tvBalanceGo = Utils.castView(view, R.id.tv_balance_go, "field 'tvBalanceGo'", TextView.class);
    tvBalanceGoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Found only as a TextView to display. Unlike tv_balance_go above, no listener is attached to
    // it in this class.
    target.tvVipBalanceGo = Utils.findRequiredViewAsType(source, R.id.tv_vip_balance_go, "field 'tvVipBalanceGo'", TextView.class);
    target.rvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'rvCommon'", 
        RecyclerView.class);
    // The field names differ from the ids here: R.id.layout goes to layoutProgress and R.id.v goes
    // to vProgress. Renaming either side means editing this line too.
    target.layoutProgress = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layoutProgress'", RelativeLayout.class);
    // As with layout_bill and v_bill below, the pair is bound as a container plus an inner plain
    // View.
    target.vProgress = Utils.findRequiredView(source, R.id.v, "field 'vProgress'");
    target.rvBill = Utils.findRequiredViewAsType(source, R.id.rv_bill, "field 'rvBill'", RecyclerView.class);
    target.layoutBillProgress = Utils.findRequiredViewAsType(source, R.id.layout_bill, "field 'layoutBillProgress'", RelativeLayout.class);
    target.vBillProgress = Utils.findRequiredView(source, R.id.v_bill, "field 'vBillProgress'");
    target.rvCard = Utils.findRequiredViewAsType(source, R.id.rv_card, "field 'rvCard'", 
        RecyclerView.class);
    target.tv_cash_profit = Utils.findRequiredViewAsType(source, R.id.tv_cash_profit, "field 'tv_cash_profit'", TextView.class);
    target.tv_vip_cash_profit = Utils.findRequiredViewAsType(source, R.id.tv_vip_cash_profit, "field 'tv_vip_cash_profit'", TextView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_layout_more, "field 'llMore'", LinearLayout.class);
    target.rvMore = Utils.findRequiredViewAsType(source, R.id.rv_more, "field 'rvMore'", 
        RecyclerView.class);
    target.ll_uid = Utils.findRequiredView(source, R.id.ll_uid, "field 'll_uid'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.rl_vip_banner = Utils.findRequiredView(source, R.id.rl_vip_banner, "field 'rl_vip_banner'");
    view = Utils.findRequiredView(source, R.id.iv_vip_banner, "field 'iv_vip_banner' and method 'onViewClicked'");
    target.iv_vip_banner = Utils.castView(view, R.id.iv_vip_banner, "field 'iv_vip_banner'", ImageView.class);
    ivVipBannerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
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
    // The field is followText but the id is tv_follow. The separate tv_follow_label gets its own
    // listener further down, so both the count and its label respond to taps.
    view = Utils.findRequiredView(source, R.id.tv_follow, "field 'followText' and method 'onViewClicked'");
    target.followText = Utils.castView(view, R.id.tv_follow, "field 'followText'", TextView.class);
    followTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans, "field 'fansText' and method 'onViewClicked'");
    target.fansText = Utils.castView(view, R.id.tv_fans, "field 'fansText'", TextView.class);
    fansTextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.userInfoLayout = Utils.findRequiredViewAsType(source, R.id.ll_userinfo, "field 'userInfoLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_go_real_name, "field 'iv_go_real_name' and method 'onViewClicked'");
    target.iv_go_real_name = Utils.castView(view, R.id.iv_go_real_name, "field 'iv_go_real_name'", ImageView.class);
    ivGoRealNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ll_top = Utils.findRequiredView(source, R.id.ll_top, "field 'll_top'");
    // The names do not match the ids: ll_offline_shop becomes llEcardLayout and ll_shop becomes
    // llMallLayout.
    target.llEcardLayout = Utils.findRequiredView(source, R.id.ll_offline_shop, "field 'llEcardLayout'");
    target.llMallLayout = Utils.findRequiredView(source, R.id.ll_shop, "field 'llMallLayout'");
    // The ViewPager and the three tab text/indicator pairs are only found here. Tab clicks come
    // from the ll_tab1 to ll_tab3 containers below.
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'viewPager'", ViewPager.class);
    target.tv_tab1 = Utils.findRequiredViewAsType(source, R.id.tv_tab1, "field 'tv_tab1'", TextView.class);
    target.tv_tab_view_1 = Utils.findRequiredView(source, R.id.tv_tab_view_1, "field 'tv_tab_view_1'");
    target.tv_tab2 = Utils.findRequiredViewAsType(source, R.id.tv_tab2, "field 'tv_tab2'", TextView.class);
    target.tv_tab_view_2 = Utils.findRequiredView(source, R.id.tv_tab_view_2, "field 'tv_tab_view_2'");
    target.tv_tab3 = Utils.findRequiredViewAsType(source, R.id.tv_tab3, "field 'tv_tab3'", TextView.class);
    target.tv_tab_view_3 = Utils.findRequiredView(source, R.id.tv_tab_view_3, "field 'tv_tab_view_3'");
    view = Utils.findRequiredView(source, R.id.iv_user_logo_mini, "field 'iv_user_logo_mini' and method 'onViewClicked'");
    target.iv_user_logo_mini = Utils.castView(view, R.id.iv_user_logo_mini, "field 'iv_user_logo_mini'", ImageView.class);
    ivUserLogoMiniView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tv_name_mini = Utils.findRequiredViewAsType(source, R.id.tv_name_mini, "field 'tv_name_mini'", TextView.class);
    target.ll_media_type = Utils.findRequiredView(source, R.id.ll_media_type, "field 'll_media_type'");
    view = Utils.findRequiredView(source, R.id.ll_tab1, "field 'll_tab1' and method 'onViewClicked'");
    // Each tab container is stored both on the fragment (ll_tab1) and here (llTab1View). Clearing
    // one reference does not clear the other, and unbind() handles the two separately.
    target.ll_tab1 = view;
    llTab1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab2, "field 'll_tab2' and method 'onViewClicked'");
    target.ll_tab2 = view;
    llTab2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_tab3, "field 'll_tab3' and method 'onViewClicked'");
    target.ll_tab3 = view;
    llTab3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.view_split1 = Utils.findRequiredView(source, R.id.view_split1, "field 'view_split1'");
    target.view_split2 = Utils.findRequiredView(source, R.id.view_split2, "field 'view_split2'");
    target.rl_read_count = Utils.findRequiredView(source, R.id.rl_read_count, "field 'rl_read_count'");
    target.tv_read_count = Utils.findRequiredViewAsType(source, R.id.tv_read_count, "field 'tv_read_count'", TextView.class);
    // No field on the fragment receives this view. The description only names the method, and
    // llTab-style storage in tvHotLineView is the sole reference kept. The same pattern holds for
    // every lookup down to tv_query_bill2.
    view = Utils.findRequiredView(source, R.id.tv_hot_line, "method 'onViewClicked'");
    tvHotLineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_servicer, "method 'onViewClicked'");
    tvServicerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_setting, "method 'onViewClicked'");
    tvSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_setting and iv_setting both forward to onViewClicked. A tap on either arrives with a
    // different view id, so the fragment must handle both ids if they are to act the same.
    view = Utils.findRequiredView(source, R.id.iv_setting, "method 'onViewClicked'");
    ivSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_blank, "method 'onViewClicked'");
    llBlankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_blank, "method 'onViewClicked'");
    llVipBlankView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card, "method 'onViewClicked'");
    llCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_card, "method 'onViewClicked'");
    llVipCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_balance, "method 'onViewClicked'");
    llBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_balance, "method 'onViewClicked'");
    llVipBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_wallet, "method 'onViewClicked'");
    llWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_wallet, "method 'onViewClicked'");
    llVipWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_green_coin, "method 'onViewClicked'");
    tvGreenCoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_follow_label, "method 'onViewClicked'");
    tvFollowLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_fans_label, "method 'onViewClicked'");
    tvFansLabelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_order, "method 'onViewClicked'");
    llOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_scan, "method 'onViewClicked'");
    llScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_income_click, "method 'onViewClicked'");
    llMyIncomeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_center, "method 'onViewClicked'");
    llVipCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // rl_message and iv_message are bound separately. If one contains the other, each still has
    // its own listener, and the tap reports whichever view consumed it.
    view = Utils.findRequiredView(source, R.id.rl_message, "method 'onViewClicked'");
    rlMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_message, "method 'onViewClicked'");
    ivMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_query_bill1, "method 'onViewClicked'");
    tvQueryBill1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // This is the last click binding. After it the fragment's required fields are all set and
    // every listener-holding field in this class is non-null, which unbind() relies on.
    view = Utils.findRequiredView(source, R.id.tv_query_bill2, "method 'onViewClicked'");
    tvQueryBill2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copies the target into a local because the field is cleared right after the guard.
    MeFragment target = this.fragment;
    // The first call leaves fragment null, so any later call ends here with IllegalStateException
    // and does not clear things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so an exception from a later step still marks the binding as
    // spent.
    this.fragment = null;

    // Every fragment field that the constructor set is nulled here, including the tab containers
    // and iv_person_home. The fragment must not touch these views after unbind() unless it binds
    // again.
    target.appbar = null;
    target.toolbar = null;
    target.ivUserLogo = null;
    target.iv_user_logo_border = null;
    target.iv_vip_lebel = null;
    target.tvUsername = null;
    target.iv_person_home = null;
    target.tvUid = null;
    target.tvMyVerifyState = null;
    target.tvMyVerifyGo = null;
    target.ll_top_content = null;
    target.ivTopImg = null;
    target.ll_layout_wallet = null;
    target.ll_vip_layout_wallet = null;
    target.tvBankNum = null;
    target.tvVipBankNum = null;
    target.tvCardNum = null;
    target.tvVipCardNum = null;
    target.tvBalanceNum = null;
    target.tvVipBalanceNum = null;
    target.tvBalanceGo = null;
    target.tvVipBalanceGo = null;
    target.rvCommon = null;
    target.layoutProgress = null;
    target.vProgress = null;
    target.rvBill = null;
    target.layoutBillProgress = null;
    target.vBillProgress = null;
    target.rvCard = null;
    target.tv_cash_profit = null;
    target.tv_vip_cash_profit = null;
    target.llMore = null;
    target.rvMore = null;
    target.ll_uid = null;
    target.banner = null;
    target.rl_vip_banner = null;
    target.iv_vip_banner = null;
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
    target.followText = null;
    target.fansText = null;
    target.userInfoLayout = null;
    target.iv_go_real_name = null;
    target.ll_top = null;
    target.llEcardLayout = null;
    target.llMallLayout = null;
    target.viewPager = null;
    target.tv_tab1 = null;
    target.tv_tab_view_1 = null;
    target.tv_tab2 = null;
    target.tv_tab_view_2 = null;
    target.tv_tab3 = null;
    target.tv_tab_view_3 = null;
    target.iv_user_logo_mini = null;
    target.tv_name_mini = null;
    target.ll_media_type = null;
    target.ll_tab1 = null;
    target.ll_tab2 = null;
    target.ll_tab3 = null;
    target.view_split1 = null;
    target.view_split2 = null;
    target.rl_read_count = null;
    target.tv_read_count = null;

    // Listeners are removed through this class's references, which are all non-null after a
    // complete constructor. This drops each anonymous listener and its captured fragment from the
    // view tree.
    ivUserLogoView.setOnClickListener(null);
    ivUserLogoView = null;
    ivVipLebelView.setOnClickListener(null);
    ivVipLebelView = null;
    tvUsernameView.setOnClickListener(null);
    tvUsernameView = null;
    ivPersonHomeView.setOnClickListener(null);
    ivPersonHomeView = null;
    tvUidView.setOnClickListener(null);
    tvUidView = null;
    tvMyVerifyStateView.setOnClickListener(null);
    tvMyVerifyStateView = null;
    tvMyVerifyGoView.setOnClickListener(null);
    tvMyVerifyGoView = null;
    tvBalanceGoView.setOnClickListener(null);
    tvBalanceGoView = null;
    ivVipBannerView.setOnClickListener(null);
    ivVipBannerView = null;
    followTextView.setOnClickListener(null);
    followTextView = null;
    fansTextView.setOnClickListener(null);
    fansTextView = null;
    ivGoRealNameView.setOnClickListener(null);
    ivGoRealNameView = null;
    ivUserLogoMiniView.setOnClickListener(null);
    ivUserLogoMiniView = null;
    llTab1View.setOnClickListener(null);
    llTab1View = null;
    llTab2View.setOnClickListener(null);
    llTab2View = null;
    llTab3View.setOnClickListener(null);
    llTab3View = null;
    // These views have no fragment field. This block is the only place their listeners are
    // detached.
    tvHotLineView.setOnClickListener(null);
    tvHotLineView = null;
    tvServicerView.setOnClickListener(null);
    tvServicerView = null;
    tvSettingView.setOnClickListener(null);
    tvSettingView = null;
    ivSettingView.setOnClickListener(null);
    ivSettingView = null;
    llBlankView.setOnClickListener(null);
    llBlankView = null;
    llVipBlankView.setOnClickListener(null);
    llVipBlankView = null;
    llCardView.setOnClickListener(null);
    llCardView = null;
    llVipCardView.setOnClickListener(null);
    llVipCardView = null;
    llBalanceView.setOnClickListener(null);
    llBalanceView = null;
    llVipBalanceView.setOnClickListener(null);
    llVipBalanceView = null;
    llWalletView.setOnClickListener(null);
    llWalletView = null;
    llVipWalletView.setOnClickListener(null);
    llVipWalletView = null;
    tvGreenCoinView.setOnClickListener(null);
    tvGreenCoinView = null;
    tvFollowLabelView.setOnClickListener(null);
    tvFollowLabelView = null;
    tvFansLabelView.setOnClickListener(null);
    tvFansLabelView = null;
    llOrderView.setOnClickListener(null);
    llOrderView = null;
    llScanView.setOnClickListener(null);
    llScanView = null;
    llMyIncomeClickView.setOnClickListener(null);
    llMyIncomeClickView = null;
    llVipCenterView.setOnClickListener(null);
    llVipCenterView = null;
    rlMessageView.setOnClickListener(null);
    rlMessageView = null;
    ivMessageView.setOnClickListener(null);
    ivMessageView = null;
    tvQueryBill1View.setOnClickListener(null);
    tvQueryBill1View = null;
    // After this line every reference held by the binding is null. The object then keeps nothing
    // alive and is not reused.
    tvQueryBill2View.setOnClickListener(null);
    tvQueryBill2View = null;
  }
}
