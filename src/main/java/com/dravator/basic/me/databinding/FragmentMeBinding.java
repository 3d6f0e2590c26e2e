/*
 * Inflates the fragment_me layout and turns each of its required child views into a final, typed
 * field, so callers reach every view through one object instead of repeated id lookups. Both
 * inflate overloads end in bind, which looks the views up one at a time in a fixed order and
 * builds the object only after all of them are found. The first id with no view stops the search,
 * and bind throws NullPointerException naming that id's resource entry, so a half-filled binding
 * is never returned. The root view must be a CoordinatorLayout, and getRoot hands that same object
 * back.
 */
package com.dravator.basic.me.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.widget.text.AdjustTextView;
import com.youth.banner.Banner;

/**
 * Holds no state beyond the references stored by its constructor. Every field is final, so a
 * binding reflects the view tree as it was when bind ran. If that tree is replaced, make a new
 * binding through bind or inflate. Instances come only from the static factories because the
 * constructor is private.
 */
public final class FragmentMeBinding implements ViewBinding {
  /**
   * Private and exposed only through getRoot, as the ViewBinding contract requires. It is the same
   * object passed to bind, cast to CoordinatorLayout; a cast never copies the view.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Every public view field is non-null once construction finishes, because bind breaks out before
   * constructing whenever a lookup returns null. Callers need no null checks on any of them.
   */
  @NonNull
  public final AppBarLayout appbar;

  /**
   * Typed as the imported Banner class, so the view with id banner must be that class or a
   * subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final Banner banner;

  /**
   * Like appbar and toolbar, this is only a reference. This class sets no scroll flags, titles or
   * behaviors on it; whatever the XML declares is what the caller gets.
   */
  @NonNull
  public final CollapsingToolbarLayout collapsingLayout;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivGoRealName;

  @NonNull
  public final ImageView ivMessage;

  /**
   * Unlike the other iv fields, this one is declared LinearLayout, and bind casts the view at
   * iv_person_home to LinearLayout. Calling ImageView methods on it will not compile, and the
   * layout must keep a LinearLayout or subclass at that id.
   */
  @NonNull
  public final LinearLayout ivPersonHome;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivTopImg;

  @NonNull
  public final ImageView ivUserLogo;

  @NonNull
  public final ImageView ivUserLogoBorder;

  @NonNull
  public final ImageView ivUserLogoMini;

  @NonNull
  public final ImageView ivVipBanner;

  @NonNull
  public final ImageView ivVipLebel;

  /**
   * A RelativeLayout found under the root by R.id.layout. It is a child view, not the root; the
   * root is rootView, reached through getRoot.
   */
  @NonNull
  public final RelativeLayout layout;

  @NonNull
  public final RelativeLayout layoutBill;

  @NonNull
  public final LinearLayout llBalance;

  @NonNull
  public final LinearLayout llBlank;

  @NonNull
  public final LinearLayout llCard;

  @NonNull
  public final LinearLayout llLayoutCard;

  @NonNull
  public final LinearLayout llLayoutMore;

  @NonNull
  public final LinearLayout llLayoutWallet;

  @NonNull
  public final LinearLayout llMedia;

  @NonNull
  public final LinearLayout llMediaType;

  @NonNull
  public final LinearLayout llMyIncome;

  @NonNull
  public final LinearLayout llMyIncomeClick;

  @NonNull
  public final LinearLayout llOfflineShop;

  @NonNull
  public final LinearLayout llOrder;

  @NonNull
  public final LinearLayout llScan;

  @NonNull
  public final LinearLayout llShop;

  @NonNull
  public final LinearLayout llTab1;

  @NonNull
  public final LinearLayout llTab2;

  @NonNull
  public final LinearLayout llTab3;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopContent;

  @NonNull
  public final LinearLayout llUid;

  @NonNull
  public final LinearLayout llUserInfoContainer;

  @NonNull
  public final LinearLayout llUserinfo;

  @NonNull
  public final LinearLayout llVipBalance;

  @NonNull
  public final LinearLayout llVipBlank;

  @NonNull
  public final LinearLayout llVipCard;

  @NonNull
  public final LinearLayout llVipCenter;

  @NonNull
  public final LinearLayout llVipLayoutWallet;

  @NonNull
  public final LinearLayout llVipWallet;

  @NonNull
  public final LinearLayout llWallet;

  /**
   * One of three message-related fields of different classes: RelativeLayout here, ImageView
   * ivMessage and TextView tvMessage. Each is bound to its own id, so changing one in the XML does
   * not affect the others.
   */
  @NonNull
  public final RelativeLayout rlMessage;

  @NonNull
  public final RelativeLayout rlReadCount;

  @NonNull
  public final RelativeLayout rlVipBanner;

  /**
   * This class gives none of the four RecyclerView fields an adapter or a layout manager. Whoever
   * uses them must set both before any rows can appear.
   */
  @NonNull
  public final RecyclerView rvBill;

  @NonNull
  public final RecyclerView rvCard;

  @NonNull
  public final RecyclerView rvCommon;

  @NonNull
  public final RecyclerView rvMore;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvBalanceGo;

  /**
   * Typed as AdjustTextView from the SDK widget package. The view at tv_balance_num must be that
   * class or a subclass; a plain TextView there fails the cast in bind.
   */
  @NonNull
  public final AdjustTextView tvBalanceNum;

  @NonNull
  public final TextView tvBank;

  @NonNull
  public final TextView tvBankNum;

  @NonNull
  public final TextView tvBirthdayAmount;

  @NonNull
  public final TextView tvCard;

  @NonNull
  public final TextView tvCardNum;

  @NonNull
  public final TextView tvCashProfit;

  @NonNull
  public final TextView tvCouponAmount;

  @NonNull
  public final TextView tvEcardAmount;

  @NonNull
  public final TextView tvFans;

  @NonNull
  public final TextView tvFansLabel;

  @NonNull
  public final TextView tvFollow;

  @NonNull
  public final TextView tvFollowLabel;

  /**
   * Another LinearLayout, although its prefix matches the TextView fields. setText and other
   * TextView methods will not compile on it.
   */
  @NonNull
  public final LinearLayout tvGreenCoin;

  @NonNull
  public final TextView tvHotLine;

  @NonNull
  public final TextView tvMessage;

  @NonNull
  public final TextView tvMyVerifyGo;

  @NonNull
  public final TextView tvMyVerifyState;

  @NonNull
  public final TextView tvNameMini;

  @NonNull
  public final TextView tvNeedSendNum;

  @NonNull
  public final TextView tvPaycardAmount;

  @NonNull
  public final TextView tvQueryBill1;

  @NonNull
  public final TextView tvQueryBill2;

  @NonNull
  public final TextView tvReadCount;

  @NonNull
  public final TextView tvReturnNum;

  @NonNull
  public final TextView tvServicer;

  @NonNull
  public final TextView tvSetting;

  @NonNull
  public final TextView tvShopTime;

  /**
   * tvTab1 to tvTab3 pair by number with llTab1 to llTab3 and tvTabView1 to tvTabView3. Nothing in
   * this class links them beyond their names; each is found by its own id.
   */
  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final TextView tvTab3;

  /**
   * Typed only as View, so bind accepts any view class at this id. Callers get plain View methods
   * such as setVisibility unless they cast.
   */
  @NonNull
  public final View tvTabView1;

  @NonNull
  public final View tvTabView2;

  @NonNull
  public final View tvTabView3;

  /**
   * tvTodayAmount and tvTodayAmount1 are separate views with separate ids, tv_today_amount and
   * tv_today_amount1. The trailing 1 belongs to the id; it is not an index into anything.
   */
  @NonNull
  public final TextView tvTodayAmount;

  @NonNull
  public final TextView tvTodayAmount1;

  @NonNull
  public final TextView tvTodayOrderNum;

  @NonNull
  public final TextView tvTodayOrderNum1;

  @NonNull
  public final TextView tvUid;

  @NonNull
  public final TextView tvUsername;

  @NonNull
  public final TextView tvVipBalance;

  @NonNull
  public final TextView tvVipBalanceGo;

  /**
   * Same AdjustTextView requirement as tvBalanceNum, here for the id tv_vip_balance_num.
   */
  @NonNull
  public final AdjustTextView tvVipBalanceNum;

  @NonNull
  public final TextView tvVipBank;

  @NonNull
  public final TextView tvVipBankNum;

  @NonNull
  public final TextView tvVipCard;

  @NonNull
  public final TextView tvVipCardNum;

  @NonNull
  public final TextView tvVipCashProfit;

  @NonNull
  public final TextView tvVipWallet;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final View v;

  @NonNull
  public final View vBill;

  /**
   * Typed as the androidx.viewpager ViewPager, so the view in the layout must be that class or a
   * subclass for the cast in bind to pass.
   */
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final View viewSplit1;

  @NonNull
  public final View viewSplit2;

  /**
   * Called only from bind, after every lookup has succeeded; it just stores references. Many
   * parameters share a type, so the argument order at the call in bind is the only thing pairing
   * each view with its field. Swapping two TextView arguments would still compile but bind the
   * wrong views.
   */
  private FragmentMeBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
      @NonNull Banner banner, @NonNull CollapsingToolbarLayout collapsingLayout,
      @NonNull ImageView ivEdit, @NonNull ImageView ivGoRealName, @NonNull ImageView ivMessage,
      @NonNull LinearLayout ivPersonHome, @NonNull ImageView ivSetting,
      @NonNull ImageView ivTopImg, @NonNull ImageView ivUserLogo,
      @NonNull ImageView ivUserLogoBorder, @NonNull ImageView ivUserLogoMini,
      @NonNull ImageView ivVipBanner, @NonNull ImageView ivVipLebel, @NonNull RelativeLayout layout,
      @NonNull RelativeLayout layoutBill, @NonNull LinearLayout llBalance,
      @NonNull LinearLayout llBlank, @NonNull LinearLayout llCard,
      @NonNull LinearLayout llLayoutCard, @NonNull LinearLayout llLayoutMore,
      @NonNull LinearLayout llLayoutWallet, @NonNull LinearLayout llMedia,
      @NonNull LinearLayout llMediaType, @NonNull LinearLayout llMyIncome,
      @NonNull LinearLayout llMyIncomeClick, @NonNull LinearLayout llOfflineShop,
      @NonNull LinearLayout llOrder, @NonNull LinearLayout llScan, @NonNull LinearLayout llShop,
      @NonNull LinearLayout llTab1, @NonNull LinearLayout llTab2, @NonNull LinearLayout llTab3,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llTopContent, @NonNull LinearLayout llUid,
      @NonNull LinearLayout llUserInfoContainer, @NonNull LinearLayout llUserinfo,
      @NonNull LinearLayout llVipBalance, @NonNull LinearLayout llVipBlank,
      @NonNull LinearLayout llVipCard, @NonNull LinearLayout llVipCenter,
      @NonNull LinearLayout llVipLayoutWallet, @NonNull LinearLayout llVipWallet,
      @NonNull LinearLayout llWallet, @NonNull RelativeLayout rlMessage,
      @NonNull RelativeLayout rlReadCount, @NonNull RelativeLayout rlVipBanner,
      @NonNull RecyclerView rvBill, @NonNull RecyclerView rvCard, @NonNull RecyclerView rvCommon,
      @NonNull RecyclerView rvMore, @NonNull Toolbar toolbar, @NonNull TextView tvBalance,
      @NonNull TextView tvBalanceGo, @NonNull AdjustTextView tvBalanceNum, @NonNull TextView tvBank,
      @NonNull TextView tvBankNum, @NonNull TextView tvBirthdayAmount, @NonNull TextView tvCard,
      @NonNull TextView tvCardNum, @NonNull TextView tvCashProfit,
      @NonNull TextView tvCouponAmount, @NonNull TextView tvEcardAmount, @NonNull TextView tvFans,
      @NonNull TextView tvFansLabel, @NonNull TextView tvFollow, @NonNull TextView tvFollowLabel,
      @NonNull LinearLayout tvGreenCoin, @NonNull TextView tvHotLine, @NonNull TextView tvMessage,
      @NonNull TextView tvMyVerifyGo, @NonNull TextView tvMyVerifyState,
      @NonNull TextView tvNameMini, @NonNull TextView tvNeedSendNum,
      @NonNull TextView tvPaycardAmount, @NonNull TextView tvQueryBill1,
      @NonNull TextView tvQueryBill2, @NonNull TextView tvReadCount, @NonNull TextView tvReturnNum,
      @NonNull TextView tvServicer, @NonNull TextView tvSetting, @NonNull TextView tvShopTime,
      @NonNull TextView tvTab1, @NonNull TextView tvTab2, @NonNull TextView tvTab3,
      @NonNull View tvTabView1, @NonNull View tvTabView2, @NonNull View tvTabView3,
      @NonNull TextView tvTodayAmount, @NonNull TextView tvTodayAmount1,
      @NonNull TextView tvTodayOrderNum, @NonNull TextView tvTodayOrderNum1,
      @NonNull TextView tvUid, @NonNull TextView tvUsername, @NonNull TextView tvVipBalance,
      @NonNull TextView tvVipBalanceGo, @NonNull AdjustTextView tvVipBalanceNum,
      @NonNull TextView tvVipBank, @NonNull TextView tvVipBankNum, @NonNull TextView tvVipCard,
      @NonNull TextView tvVipCardNum, @NonNull TextView tvVipCashProfit,
      @NonNull TextView tvVipWallet, @NonNull TextView tvWallet, @NonNull View v,
      @NonNull View vBill, @NonNull ViewPager viewPager, @NonNull View viewSplit1,
      @NonNull View viewSplit2) {
    // No checks are made in the constructor. The non-null guarantee rests wholly on the lookups in
    // bind, so any new call to this constructor would have to give the same guarantee.
    this.rootView = rootView;
    this.appbar = appbar;
    this.banner = banner;
    this.collapsingLayout = collapsingLayout;
    this.ivEdit = ivEdit;
    this.ivGoRealName = ivGoRealName;
    this.ivMessage = ivMessage;
    this.ivPersonHome = ivPersonHome;
    this.ivSetting = ivSetting;
    this.ivTopImg = ivTopImg;
    this.ivUserLogo = ivUserLogo;
    this.ivUserLogoBorder = ivUserLogoBorder;
    this.ivUserLogoMini = ivUserLogoMini;
    this.ivVipBanner = ivVipBanner;
    this.ivVipLebel = ivVipLebel;
    this.layout = layout;
    this.layoutBill = layoutBill;
    this.llBalance = llBalance;
    this.llBlank = llBlank;
    this.llCard = llCard;
    this.llLayoutCard = llLayoutCard;
    this.llLayoutMore = llLayoutMore;
    this.llLayoutWallet = llLayoutWallet;
    this.llMedia = llMedia;
    this.llMediaType = llMediaType;
    this.llMyIncome = llMyIncome;
    this.llMyIncomeClick = llMyIncomeClick;
    this.llOfflineShop = llOfflineShop;
    this.llOrder = llOrder;
    this.llScan = llScan;
    this.llShop = llShop;
    this.llTab1 = llTab1;
    this.llTab2 = llTab2;
    this.llTab3 = llTab3;
    this.llTop = llTop;
    this.llTopContent = llTopContent;
    this.llUid = llUid;
    this.llUserInfoContainer = llUserInfoContainer;
    this.llUserinfo = llUserinfo;
    this.llVipBalance = llVipBalance;
    this.llVipBlank = llVipBlank;
    this.llVipCard = llVipCard;
    this.llVipCenter = llVipCenter;
    this.llVipLayoutWallet = llVipLayoutWallet;
    this.llVipWallet = llVipWallet;
    this.llWallet = llWallet;
    this.rlMessage = rlMessage;
    this.rlReadCount = rlReadCount;
    this.rlVipBanner = rlVipBanner;
    this.rvBill = rvBill;
    this.rvCard = rvCard;
    this.rvCommon = rvCommon;
    this.rvMore = rvMore;
    this.toolbar = toolbar;
    this.tvBalance = tvBalance;
    this.tvBalanceGo = tvBalanceGo;
    this.tvBalanceNum = tvBalanceNum;
    this.tvBank = tvBank;
    this.tvBankNum = tvBankNum;
    this.tvBirthdayAmount = tvBirthdayAmount;
    this.tvCard = tvCard;
    this.tvCardNum = tvCardNum;
    this.tvCashProfit = tvCashProfit;
    this.tvCouponAmount = tvCouponAmount;
    this.tvEcardAmount = tvEcardAmount;
    this.tvFans = tvFans;
    this.tvFansLabel = tvFansLabel;
    this.tvFollow = tvFollow;
    this.tvFollowLabel = tvFollowLabel;
    this.tvGreenCoin = tvGreenCoin;
    this.tvHotLine = tvHotLine;
    this.tvMessage = tvMessage;
    this.tvMyVerifyGo = tvMyVerifyGo;
    this.tvMyVerifyState = tvMyVerifyState;
    this.tvNameMini = tvNameMini;
    this.tvNeedSendNum = tvNeedSendNum;
    this.tvPaycardAmount = tvPaycardAmount;
    this.tvQueryBill1 = tvQueryBill1;
    this.tvQueryBill2 = tvQueryBill2;
    this.tvReadCount = tvReadCount;
    this.tvReturnNum = tvReturnNum;
    this.tvServicer = tvServicer;
    this.tvSetting = tvSetting;
    this.tvShopTime = tvShopTime;
    this.tvTab1 = tvTab1;
    this.tvTab2 = tvTab2;
    this.tvTab3 = tvTab3;
    this.tvTabView1 = tvTabView1;
    this.tvTabView2 = tvTabView2;
    this.tvTabView3 = tvTabView3;
    this.tvTodayAmount = tvTodayAmount;
    this.tvTodayAmount1 = tvTodayAmount1;
    this.tvTodayOrderNum = tvTodayOrderNum;
    this.tvTodayOrderNum1 = tvTodayOrderNum1;
    this.tvUid = tvUid;
    this.tvUsername = tvUsername;
    this.tvVipBalance = tvVipBalance;
    this.tvVipBalanceGo = tvVipBalanceGo;
    this.tvVipBalanceNum = tvVipBalanceNum;
    this.tvVipBank = tvVipBank;
    this.tvVipBankNum = tvVipBankNum;
    this.tvVipCard = tvVipCard;
    this.tvVipCardNum = tvVipCardNum;
    this.tvVipCashProfit = tvVipCashProfit;
    this.tvVipWallet = tvVipWallet;
    this.tvWallet = tvWallet;
    this.v = v;
    this.vBill = vBill;
    this.viewPager = viewPager;
    this.viewSplit1 = viewSplit1;
    // The last store. Because the fields are final, the view references cannot be reassigned after
    // this point.
    this.viewSplit2 = viewSplit2;
  }

  /**
   * Narrows ViewBinding's View return type to CoordinatorLayout, which Java allows as a covariant
   * override. Callers can use coordinator methods on the result without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. With a null parent the
   * inflater cannot build LayoutParams for the root, so the root's layout_width and layout_height
   * from XML are not applied. A later addView gives it the parent's default params instead.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because addView is called on it. When
   * attachToParent is false, parent may be null; a non-null parent is still used to build the
   * root's LayoutParams.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching. With true, LayoutInflater would add the root itself and
    // return the parent. bind would then search the parent and fail to cast it to
    // CoordinatorLayout.
    View root = inflater.inflate(R.layout.fragment_me, parent, false);
    if (attachToParent) {
      // Appends the root as the last child of parent, carrying the LayoutParams produced during
      // inflation.
      parent.addView(root);
    }
    // bind runs after attaching, so if a required view is missing, the root is already in parent
    // when bind throws. Callers that catch the exception must remove it themselves.
    return bind(root);
  }

  /**
   * Accepts any view whose tree holds every required id, whether it came from inflate or was
   * inflated elsewhere. It returns a fully filled binding or throws; it never returns null. It
   * does one lookup per field, once, so later code reads fields instead of searching the tree
   * again.
   */
  @NonNull
  public static FragmentMeBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // The labeled block lets a single break jump straight to the error code. The lines after the
    // block are reached only through such a break, because the success path returns from inside
    // the block.
    missingId: {
      // id is set before each lookup, not after, so the error path names the view that was
      // actually missing. Reversing the two lines would report the previous view's id.
      id = R.id.appbar;
      // findChildViewById returns a generic type inferred from this variable, so the cast happens
      // at this assignment. If a view of another class sits under this id, this line throws
      // ClassCastException rather than the missing-view NullPointerException.
      AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
      if (appbar == null) {
        break missingId;
      }

      id = R.id.banner;
      // Lookups run in the order written, so when several views are missing, only the first one in
      // this sequence is reported. For example, banner is checked only after appbar has been
      // found.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.collapsing_layout;
      CollapsingToolbarLayout collapsingLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingLayout == null) {
        break missingId;
      }

      id = R.id.iv_edit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.iv_go_real_name;
      ImageView ivGoRealName = ViewBindings.findChildViewById(rootView, id);
      if (ivGoRealName == null) {
        break missingId;
      }

      id = R.id.iv_message;
      ImageView ivMessage = ViewBindings.findChildViewById(rootView, id);
      if (ivMessage == null) {
        break missingId;
      }

      id = R.id.iv_person_home;
      // The declared type LinearLayout is what the inferred cast checks here. A layout with an
      // ImageView at iv_person_home would throw ClassCastException at this line.
      LinearLayout ivPersonHome = ViewBindings.findChildViewById(rootView, id);
      if (ivPersonHome == null) {
        break missingId;
      }

      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      // The resource entry is ivTopImg, in camelCase unlike most ids here. The R field name
      // follows the XML id exactly, so renaming the id in the XML alone makes this line fail to
      // compile.
      id = R.id.ivTopImg;
      ImageView ivTopImg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopImg == null) {
        break missingId;
      }

      id = R.id.iv_user_logo;
      ImageView ivUserLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogo == null) {
        break missingId;
      }

      id = R.id.iv_user_logo_border;
      ImageView ivUserLogoBorder = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogoBorder == null) {
        break missingId;
      }

      id = R.id.iv_user_logo_mini;
      ImageView ivUserLogoMini = ViewBindings.findChildViewById(rootView, id);
      if (ivUserLogoMini == null) {
        break missingId;
      }

      id = R.id.iv_vip_banner;
      ImageView ivVipBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivVipBanner == null) {
        break missingId;
      }

      id = R.id.iv_vip_lebel;
      ImageView ivVipLebel = ViewBindings.findChildViewById(rootView, id);
      if (ivVipLebel == null) {
        break missingId;
      }

      id = R.id.layout;
      RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = R.id.layout_bill;
      RelativeLayout layoutBill = ViewBindings.findChildViewById(rootView, id);
      if (layoutBill == null) {
        break missingId;
      }

      id = R.id.ll_balance;
      LinearLayout llBalance = ViewBindings.findChildViewById(rootView, id);
      if (llBalance == null) {
        break missingId;
      }

      id = R.id.ll_blank;
      LinearLayout llBlank = ViewBindings.findChildViewById(rootView, id);
      if (llBlank == null) {
        break missingId;
      }

      id = R.id.ll_card;
      LinearLayout llCard = ViewBindings.findChildViewById(rootView, id);
      if (llCard == null) {
        break missingId;
      }

      id = R.id.ll_layout_card;
      LinearLayout llLayoutCard = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutCard == null) {
        break missingId;
      }

      id = R.id.ll_layout_more;
      LinearLayout llLayoutMore = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutMore == null) {
        break missingId;
      }

      id = R.id.ll_layout_wallet;
      LinearLayout llLayoutWallet = ViewBindings.findChildViewById(rootView, id);
      if (llLayoutWallet == null) {
        break missingId;
      }

      id = R.id.ll_media;
      LinearLayout llMedia = ViewBindings.findChildViewById(rootView, id);
      if (llMedia == null) {
        break missingId;
      }

      id = R.id.ll_media_type;
      LinearLayout llMediaType = ViewBindings.findChildViewById(rootView, id);
      if (llMediaType == null) {
        break missingId;
      }

      id = R.id.ll_my_income;
      LinearLayout llMyIncome = ViewBindings.findChildViewById(rootView, id);
      if (llMyIncome == null) {
        break missingId;
      }

      id = R.id.ll_my_income_click;
      LinearLayout llMyIncomeClick = ViewBindings.findChildViewById(rootView, id);
      if (llMyIncomeClick == null) {
        break missingId;
      }

      id = R.id.ll_offline_shop;
      LinearLayout llOfflineShop = ViewBindings.findChildViewById(rootView, id);
      if (llOfflineShop == null) {
        break missingId;
      }

      id = R.id.ll_order;
      LinearLayout llOrder = ViewBindings.findChildViewById(rootView, id);
      if (llOrder == null) {
        break missingId;
      }

      id = R.id.ll_scan;
      LinearLayout llScan = ViewBindings.findChildViewById(rootView, id);
      if (llScan == null) {
        break missingId;
      }

      id = R.id.ll_shop;
      LinearLayout llShop = ViewBindings.findChildViewById(rootView, id);
      if (llShop == null) {
        break missingId;
      }

      id = R.id.ll_tab1;
      LinearLayout llTab1 = ViewBindings.findChildViewById(rootView, id);
      if (llTab1 == null) {
        break missingId;
      }

      id = R.id.ll_tab2;
      LinearLayout llTab2 = ViewBindings.findChildViewById(rootView, id);
      if (llTab2 == null) {
        break missingId;
      }

      id = R.id.ll_tab3;
      LinearLayout llTab3 = ViewBindings.findChildViewById(rootView, id);
      if (llTab3 == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = ViewBindings.findChildViewById(rootView, id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_top_content;
      // Found from rootView by id like every other view, so how deeply it is nested in the XML
      // does not matter to bind. Only its id and its class do.
      LinearLayout llTopContent = ViewBindings.findChildViewById(rootView, id);
      if (llTopContent == null) {
        break missingId;
      }

      id = R.id.ll_uid;
      LinearLayout llUid = ViewBindings.findChildViewById(rootView, id);
      if (llUid == null) {
        break missingId;
      }

      id = R.id.ll_user_info_container;
      LinearLayout llUserInfoContainer = ViewBindings.findChildViewById(rootView, id);
      if (llUserInfoContainer == null) {
        break missingId;
      }

      id = R.id.ll_userinfo;
      LinearLayout llUserinfo = ViewBindings.findChildViewById(rootView, id);
      if (llUserinfo == null) {
        break missingId;
      }

      id = R.id.ll_vip_balance;
      LinearLayout llVipBalance = ViewBindings.findChildViewById(rootView, id);
      if (llVipBalance == null) {
        break missingId;
      }

      id = R.id.ll_vip_blank;
      LinearLayout llVipBlank = ViewBindings.findChildViewById(rootView, id);
      if (llVipBlank == null) {
        break missingId;
      }

      id = R.id.ll_vip_card;
      LinearLayout llVipCard = ViewBindings.findChildViewById(rootView, id);
      if (llVipCard == null) {
        break missingId;
      }

      id = R.id.ll_vip_center;
      LinearLayout llVipCenter = ViewBindings.findChildViewById(rootView, id);
      if (llVipCenter == null) {
        break missingId;
      }

      id = R.id.ll_vip_layout_wallet;
      LinearLayout llVipLayoutWallet = ViewBindings.findChildViewById(rootView, id);
      if (llVipLayoutWallet == null) {
        break missingId;
      }

      id = R.id.ll_vip_wallet;
      LinearLayout llVipWallet = ViewBindings.findChildViewById(rootView, id);
      if (llVipWallet == null) {
        break missingId;
      }

      id = R.id.ll_wallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = R.id.rl_message;
      RelativeLayout rlMessage = ViewBindings.findChildViewById(rootView, id);
      if (rlMessage == null) {
        break missingId;
      }

      id = R.id.rl_read_count;
      RelativeLayout rlReadCount = ViewBindings.findChildViewById(rootView, id);
      if (rlReadCount == null) {
        break missingId;
      }

      id = R.id.rl_vip_banner;
      RelativeLayout rlVipBanner = ViewBindings.findChildViewById(rootView, id);
      if (rlVipBanner == null) {
        break missingId;
      }

      id = R.id.rv_bill;
      RecyclerView rvBill = ViewBindings.findChildViewById(rootView, id);
      if (rvBill == null) {
        break missingId;
      }

      id = R.id.rv_card;
      RecyclerView rvCard = ViewBindings.findChildViewById(rootView, id);
      if (rvCard == null) {
        break missingId;
      }

      id = R.id.rv_common;
      RecyclerView rvCommon = ViewBindings.findChildViewById(rootView, id);
      if (rvCommon == null) {
        break missingId;
      }

      id = R.id.rv_more;
      RecyclerView rvMore = ViewBindings.findChildViewById(rootView, id);
      if (rvMore == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // The type is the androidx.appcompat Toolbar, chosen by the import, not the platform
      // android.widget.Toolbar. The view in the layout must be the appcompat class or a subclass
      // for this cast to pass.
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = R.id.tv_balance_go;
      TextView tvBalanceGo = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceGo == null) {
        break missingId;
      }

      id = R.id.tv_balance_num;
      // tv_balance_num must resolve to AdjustTextView. A plain TextView at this id is not null, so
      // it would not reach the null check below; the cast to AdjustTextView at this assignment
      // throws ClassCastException first.
      AdjustTextView tvBalanceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBalanceNum == null) {
        break missingId;
      }

      id = R.id.tv_bank;
      TextView tvBank = ViewBindings.findChildViewById(rootView, id);
      if (tvBank == null) {
        break missingId;
      }

      id = R.id.tv_bank_num;
      TextView tvBankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBankNum == null) {
        break missingId;
      }

      id = R.id.tv_birthday_amount;
      TextView tvBirthdayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBirthdayAmount == null) {
        break missingId;
      }

      id = R.id.tv_card;
      TextView tvCard = ViewBindings.findChildViewById(rootView, id);
      if (tvCard == null) {
        break missingId;
      }

      id = R.id.tv_card_num;
      TextView tvCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCardNum == null) {
        break missingId;
      }

      id = R.id.tv_cash_profit;
      TextView tvCashProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvCashProfit == null) {
        break missingId;
      }

      id = R.id.tv_coupon_amount;
      TextView tvCouponAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponAmount == null) {
        break missingId;
      }

      id = R.id.tv_ecard_amount;
      TextView tvEcardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvEcardAmount == null) {
        break missingId;
      }

      id = R.id.tv_fans;
      TextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tv_fans_label;
      TextView tvFansLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFansLabel == null) {
        break missingId;
      }

      id = R.id.tv_follow;
      TextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tv_follow_label;
      TextView tvFollowLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowLabel == null) {
        break missingId;
      }

      id = R.id.tv_green_coin;
      // Only the LinearLayout cast applies here; the tv prefix does not make bind expect a
      // TextView.
      LinearLayout tvGreenCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvGreenCoin == null) {
        break missingId;
      }

      id = R.id.tv_hot_line;
      TextView tvHotLine = ViewBindings.findChildViewById(rootView, id);
      if (tvHotLine == null) {
        break missingId;
      }

      id = R.id.tv_message;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      id = R.id.tvMyVerifyGo;
      TextView tvMyVerifyGo = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVerifyGo == null) {
        break missingId;
      }

      id = R.id.tvMyVerifyState;
      TextView tvMyVerifyState = ViewBindings.findChildViewById(rootView, id);
      if (tvMyVerifyState == null) {
        break missingId;
      }

      id = R.id.tv_name_mini;
      TextView tvNameMini = ViewBindings.findChildViewById(rootView, id);
      if (tvNameMini == null) {
        break missingId;
      }

      id = R.id.tv_need_send_num;
      TextView tvNeedSendNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedSendNum == null) {
        break missingId;
      }

      id = R.id.tv_paycard_amount;
      TextView tvPaycardAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvPaycardAmount == null) {
        break missingId;
      }

      id = R.id.tv_query_bill1;
      TextView tvQueryBill1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryBill1 == null) {
        break missingId;
      }

      id = R.id.tv_query_bill2;
      TextView tvQueryBill2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQueryBill2 == null) {
        break missingId;
      }

      id = R.id.tv_read_count;
      TextView tvReadCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReadCount == null) {
        break missingId;
      }

      id = R.id.tv_return_num;
      TextView tvReturnNum = ViewBindings.findChildViewById(rootView, id);
      if (tvReturnNum == null) {
        break missingId;
      }

      id = R.id.tv_servicer;
      TextView tvServicer = ViewBindings.findChildViewById(rootView, id);
      if (tvServicer == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = ViewBindings.findChildViewById(rootView, id);
      if (tvSetting == null) {
        break missingId;
      }

      id = R.id.tv_shop_time;
      TextView tvShopTime = ViewBindings.findChildViewById(rootView, id);
      if (tvShopTime == null) {
        break missingId;
      }

      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }

      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }

      id = R.id.tv_tab3;
      TextView tvTab3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab3 == null) {
        break missingId;
      }

      id = R.id.tv_tab_view_1;
      // With target type View, any class at tv_tab_view_1 passes the cast, so only the view's
      // presence is checked. The same holds for the next two tab views.
      View tvTabView1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabView1 == null) {
        break missingId;
      }

      id = R.id.tv_tab_view_2;
      View tvTabView2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabView2 == null) {
        break missingId;
      }

      id = R.id.tv_tab_view_3;
      View tvTabView3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTabView3 == null) {
        break missingId;
      }

      id = R.id.tv_today_amount;
      TextView tvTodayAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayAmount == null) {
        break missingId;
      }

      id = R.id.tv_today_amount1;
      TextView tvTodayAmount1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayAmount1 == null) {
        break missingId;
      }

      // The id tv_today_order_Num has an upper-case N, and the R field keeps that spelling. The
      // Java field drops the underscores and becomes tvTodayOrderNum.
      id = R.id.tv_today_order_Num;
      TextView tvTodayOrderNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayOrderNum == null) {
        break missingId;
      }

      id = R.id.tv_today_order_Num1;
      TextView tvTodayOrderNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayOrderNum1 == null) {
        break missingId;
      }

      id = R.id.tv_uid;
      TextView tvUid = ViewBindings.findChildViewById(rootView, id);
      if (tvUid == null) {
        break missingId;
      }

      id = R.id.tv_username;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      id = R.id.tv_vip_balance;
      TextView tvVipBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBalance == null) {
        break missingId;
      }

      id = R.id.tv_vip_balance_go;
      TextView tvVipBalanceGo = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBalanceGo == null) {
        break missingId;
      }

      id = R.id.tv_vip_balance_num;
      // The second and last AdjustTextView lookup. Like tv_balance_num, it fails with
      // ClassCastException, not the missing-view error, if the view there has another class.
      AdjustTextView tvVipBalanceNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBalanceNum == null) {
        break missingId;
      }

      id = R.id.tv_vip_bank;
      TextView tvVipBank = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBank == null) {
        break missingId;
      }

      id = R.id.tv_vip_bank_num;
      TextView tvVipBankNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVipBankNum == null) {
        break missingId;
      }

      id = R.id.tv_vip_card;
      TextView tvVipCard = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCard == null) {
        break missingId;
      }

      id = R.id.tv_vip_card_num;
      TextView tvVipCardNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCardNum == null) {
        break missingId;
      }

      id = R.id.tv_vip_cash_profit;
      TextView tvVipCashProfit = ViewBindings.findChildViewById(rootView, id);
      if (tvVipCashProfit == null) {
        break missingId;
      }

      id = R.id.tv_vip_wallet;
      TextView tvVipWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvVipWallet == null) {
        break missingId;
      }

      id = R.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = R.id.v;
      View v = ViewBindings.findChildViewById(rootView, id);
      if (v == null) {
        break missingId;
      }

      id = R.id.v_bill;
      View vBill = ViewBindings.findChildViewById(rootView, id);
      if (vBill == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.view_split1;
      View viewSplit1 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit1 == null) {
        break missingId;
      }

      // The last lookup. Passing this check means every required view was found, so the
      // constructor below never receives a null.
      id = R.id.view_split2;
      View viewSplit2 = ViewBindings.findChildViewById(rootView, id);
      if (viewSplit2 == null) {
        break missingId;
      }

      // The root cast comes after all child lookups. If the root is not a CoordinatorLayout, this
      // throws ClassCastException even though every child was present.
      return new FragmentMeBinding((CoordinatorLayout) rootView, appbar, banner, collapsingLayout,
          ivEdit, ivGoRealName, ivMessage, ivPersonHome, ivSetting, ivTopImg, ivUserLogo,
          ivUserLogoBorder, ivUserLogoMini, ivVipBanner, ivVipLebel, layout, layoutBill, llBalance,
          llBlank, llCard, llLayoutCard, llLayoutMore, llLayoutWallet, llMedia, llMediaType,
          llMyIncome, llMyIncomeClick, llOfflineShop, llOrder, llScan, llShop, llTab1, llTab2,
          llTab3, llTop, llTopContent, llUid, llUserInfoContainer, llUserinfo, llVipBalance,
          llVipBlank, llVipCard, llVipCenter, llVipLayoutWallet, llVipWallet, llWallet, rlMessage,
          rlReadCount, rlVipBanner, rvBill, rvCard, rvCommon, rvMore, toolbar, tvBalance,
          tvBalanceGo, tvBalanceNum, tvBank, tvBankNum, tvBirthdayAmount, tvCard, tvCardNum,
          tvCashProfit, tvCouponAmount, tvEcardAmount, tvFans, tvFansLabel, tvFollow, tvFollowLabel,
          tvGreenCoin, tvHotLine, tvMessage, tvMyVerifyGo, tvMyVerifyState, tvNameMini,
          tvNeedSendNum, tvPaycardAmount, tvQueryBill1, tvQueryBill2, tvReadCount, tvReturnNum,
          tvServicer, tvSetting, tvShopTime, tvTab1, tvTab2, tvTab3, tvTabView1, tvTabView2,
          tvTabView3, tvTodayAmount, tvTodayAmount1, tvTodayOrderNum, tvTodayOrderNum1, tvUid,
          tvUsername, tvVipBalance, tvVipBalanceGo, tvVipBalanceNum, tvVipBank, tvVipBankNum,
          tvVipCard, tvVipCardNum, tvVipCashProfit, tvVipWallet, tvWallet, v, vBill, viewPager,
          viewSplit1, viewSplit2);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full name in
    // package:id/entry form, so the message is readable. For example, if tv_bank were absent,
    // lookups through tv_balance_num succeed, id holds R.id.tv_bank, and the message ends with
    // :id/tv_bank.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, which keeps the NonNull promise on bind and both inflate
    // methods. A layout mismatch therefore fails at bind time instead of later, at the first use
    // of a field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
