/*
 * Wraps the fragment_me_hz layout in a typed holder. inflate builds the view tree from that
 * layout, attaches it to a parent if asked, then hands the root to bind. bind looks up each
 * required child by ID, stops at the first one it cannot find, and otherwise passes every view to
 * the private constructor, which stores them in final fields. Callers reach the widgets through
 * the public fields and the tree through getRoot. Instances share no state: each call to inflate
 * or bind makes a new holder over the tree it was given, and a tree missing any expected ID yields
 * an exception instead of a partly filled holder.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.widget.text.AdjustTextView;
import com.youth.banner.Banner;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Every field is final and set exactly once in the constructor. Because the constructor is
 * private, the static inflate and bind methods are the only ways to get an instance, so an
 * instance always has all its views.
 */
public final class FragmentMeHzBinding implements ViewBinding {

    /**
     * Root of the bound tree, kept private and exposed only through getRoot, unlike the child
     * views, which are public fields. Its type is CoordinatorLayout because bind casts the view it
     * receives to that class, so a root of any other class fails with a ClassCastException and
     * this field is never set.
     */
    @NonNull
    private final CoordinatorLayout rootView;

    @NonNull
    public final AppBarLayout appbar;

    @NonNull
    public final Banner banner;

    @NonNull
    public final CollapsingToolbarLayout collapsingLayout;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivGoRealName;

    @NonNull
    public final ImageView ivIncome;

    @NonNull
    public final ImageView ivPersonHome;

    @NonNull
    public final ImageView ivSeePublish;

    @NonNull
    public final ImageView ivSetting;

    @NonNull
    public final ImageView ivShimingLabel;

    @NonNull
    public final ImageView ivUserLogo;

    @NonNull
    public final ImageView ivUserLogoMini;

    @NonNull
    public final ImageView ivWithdraw;

    @NonNull
    public final RelativeLayout layout;

    @NonNull
    public final LinearLayout llAdBalance;

    @NonNull
    public final LinearLayout llAdBill;

    @NonNull
    public final LinearLayout llAdCoupon;

    @NonNull
    public final LinearLayout llBalance;

    @NonNull
    public final LinearLayout llBlank;

    @NonNull
    public final LinearLayout llCard;

    @NonNull
    public final LinearLayout llCash;

    @NonNull
    public final NestedScrollView llContent;

    @NonNull
    public final LinearLayout llGreen;

    @NonNull
    public final LinearLayout llGreenCoin;

    @NonNull
    public final LinearLayout llIncome;

    @NonNull
    public final LinearLayout llLayoutAd;

    @NonNull
    public final LinearLayout llLayoutCard;

    @NonNull
    public final LinearLayout llLayoutMore;

    @NonNull
    public final LinearLayout llLayoutWallet;

    @NonNull
    public final LinearLayout llMedia;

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
    public final LinearLayout llThrowAdd;

    /**
     * Despite the ll prefix shared with the LinearLayout fields, this one is a RelativeLayout,
     * just as llContent is a NestedScrollView; code that handles the ll fields alike must check
     * each declared type rather than rely on the prefix.
     */
    @NonNull
    public final RelativeLayout llTop;

    @NonNull
    public final LinearLayout llUid;

    @NonNull
    public final LinearLayout llUserInfoContainer;

    @NonNull
    public final LinearLayout llUserinfo;

    @NonNull
    public final LinearLayout llWallet;

    @NonNull
    public final LinearLayout llWithdraw;

    @NonNull
    public final MagicIndicator magicIndicator;

    /**
     * This RecyclerView and the two below are only looked up here; no adapter or layout manager is
     * set, so all of their setup is left to the caller after binding.
     */
    @NonNull
    public final RecyclerView rvCard;

    @NonNull
    public final RecyclerView rvCommon;

    @NonNull
    public final RecyclerView rvMore;

    /**
     * The AppCompat Toolbar, not android.widget.Toolbar; the lookup in bind casts to this class,
     * so the layout must declare this class or a subclass of it.
     */
    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView tvAdBalance;

    @NonNull
    public final TextView tvAdCoupon;

    @NonNull
    public final TextView tvBalance;

    @NonNull
    public final TextView tvBalanceGo;

    /**
     * Typed as AdjustTextView rather than TextView, so the view with ID tv_balance_num must be of
     * that class or a subclass, or the assignment in bind throws.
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
    public final TextView tvCashLabel;

    @NonNull
    public final TextView tvCashProfit;

    @NonNull
    public final TextView tvCouponAmount;

    @NonNull
    public final TextView tvEcardAmount;

    @NonNull
    public final LinearLayout tvEdit;

    @NonNull
    public final TextView tvFans;

    @NonNull
    public final TextView tvFansLabel;

    @NonNull
    public final TextView tvFollow;

    @NonNull
    public final TextView tvFollowLabel;

    @NonNull
    public final TextView tvGreenCoin;

    @NonNull
    public final TextView tvGreenLabel;

    @NonNull
    public final TextView tvGreenProfit;

    @NonNull
    public final TextView tvHotLine;

    @NonNull
    public final TextView tvIncomeLabel;

    @NonNull
    public final TextView tvMyVerifyGo;

    @NonNull
    public final TextView tvMyVerifyState;

    @NonNull
    public final TextView tvNeedSendNum;

    @NonNull
    public final TextView tvPaycardAmount;

    @NonNull
    public final TextView tvReturnNum;

    @NonNull
    public final LinearLayout tvSetting;

    @NonNull
    public final TextView tvShopTime;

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
    public final TextView tvWallet;

    @NonNull
    public final TextView tvWithdrawLabel;

    @NonNull
    public final View v;

    /**
     * The classic androidx ViewPager rather than ViewPager2, so whatever adapter the caller sets
     * on it must be a PagerAdapter, not a RecyclerView adapter.
     */
    @NonNull
    public final ViewPager viewPager;

    private FragmentMeHzBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbar,
            @NonNull Banner banner, @NonNull CollapsingToolbarLayout collapsingLayout,
            @NonNull ImageView ivEdit, @NonNull ImageView ivGoRealName, @NonNull ImageView ivIncome,
            @NonNull ImageView ivPersonHome, @NonNull ImageView ivSeePublish,
            @NonNull ImageView ivSetting, @NonNull ImageView ivShimingLabel,
            @NonNull ImageView ivUserLogo, @NonNull ImageView ivUserLogoMini,
            @NonNull ImageView ivWithdraw, @NonNull RelativeLayout layout,
            @NonNull LinearLayout llAdBalance, @NonNull LinearLayout llAdBill,
            @NonNull LinearLayout llAdCoupon, @NonNull LinearLayout llBalance,
            @NonNull LinearLayout llBlank, @NonNull LinearLayout llCard, @NonNull LinearLayout llCash,
            @NonNull NestedScrollView llContent, @NonNull LinearLayout llGreen,
            @NonNull LinearLayout llGreenCoin, @NonNull LinearLayout llIncome,
            @NonNull LinearLayout llLayoutAd, @NonNull LinearLayout llLayoutCard,
            @NonNull LinearLayout llLayoutMore, @NonNull LinearLayout llLayoutWallet,
            @NonNull LinearLayout llMedia, @NonNull LinearLayout llMyIncome,
            @NonNull LinearLayout llMyIncomeClick, @NonNull LinearLayout llOfflineShop,
            @NonNull LinearLayout llOrder, @NonNull LinearLayout llScan, @NonNull LinearLayout llShop,
            @NonNull LinearLayout llThrowAdd, @NonNull RelativeLayout llTop,
            @NonNull LinearLayout llUid, @NonNull LinearLayout llUserInfoContainer,
            @NonNull LinearLayout llUserinfo, @NonNull LinearLayout llWallet,
            @NonNull LinearLayout llWithdraw, @NonNull MagicIndicator magicIndicator,
            @NonNull RecyclerView rvCard, @NonNull RecyclerView rvCommon,
            @NonNull RecyclerView rvMore, @NonNull Toolbar toolbar, @NonNull TextView tvAdBalance,
            @NonNull TextView tvAdCoupon, @NonNull TextView tvBalance, @NonNull TextView tvBalanceGo,
            @NonNull AdjustTextView tvBalanceNum, @NonNull TextView tvBank,
            @NonNull TextView tvBankNum, @NonNull TextView tvBirthdayAmount,
            @NonNull TextView tvCard, @NonNull TextView tvCardNum, @NonNull TextView tvCashLabel,
            @NonNull TextView tvCashProfit, @NonNull TextView tvCouponAmount,
            @NonNull TextView tvEcardAmount, @NonNull LinearLayout tvEdit,
            @NonNull TextView tvFans, @NonNull TextView tvFansLabel, @NonNull TextView tvFollow,
            @NonNull TextView tvFollowLabel, @NonNull TextView tvGreenCoin,
            @NonNull TextView tvGreenLabel, @NonNull TextView tvGreenProfit,
            @NonNull TextView tvHotLine, @NonNull TextView tvIncomeLabel,
            @NonNull TextView tvMyVerifyGo, @NonNull TextView tvMyVerifyState,
            @NonNull TextView tvNeedSendNum, @NonNull TextView tvPaycardAmount,
            @NonNull TextView tvReturnNum, @NonNull LinearLayout tvSetting,
            @NonNull TextView tvShopTime, @NonNull TextView tvTodayAmount,
            @NonNull TextView tvTodayAmount1, @NonNull TextView tvTodayOrderNum,
            @NonNull TextView tvTodayOrderNum1, @NonNull TextView tvUid,
            @NonNull TextView tvUsername, @NonNull TextView tvWallet,
            @NonNull TextView tvWithdrawLabel, @NonNull View v,
            @NonNull ViewPager viewPager) {
        // Plain assignments in the same order as the parameters; the class never reassigns these
        // fields, so what the caller reads later is exactly what bind found.
        this.rootView = rootView;
        this.appbar = appbar;
        this.banner = banner;
        this.collapsingLayout = collapsingLayout;
        this.ivEdit = ivEdit;
        this.ivGoRealName = ivGoRealName;
        this.ivIncome = ivIncome;
        this.ivPersonHome = ivPersonHome;
        this.ivSeePublish = ivSeePublish;
        this.ivSetting = ivSetting;
        this.ivShimingLabel = ivShimingLabel;
        this.ivUserLogo = ivUserLogo;
        this.ivUserLogoMini = ivUserLogoMini;
        this.ivWithdraw = ivWithdraw;
        this.layout = layout;
        this.llAdBalance = llAdBalance;
        this.llAdBill = llAdBill;
        this.llAdCoupon = llAdCoupon;
        this.llBalance = llBalance;
        this.llBlank = llBlank;
        this.llCard = llCard;
        this.llCash = llCash;
        this.llContent = llContent;
        this.llGreen = llGreen;
        this.llGreenCoin = llGreenCoin;
        this.llIncome = llIncome;
        this.llLayoutAd = llLayoutAd;
        this.llLayoutCard = llLayoutCard;
        this.llLayoutMore = llLayoutMore;
        this.llLayoutWallet = llLayoutWallet;
        this.llMedia = llMedia;
        this.llMyIncome = llMyIncome;
        this.llMyIncomeClick = llMyIncomeClick;
        this.llOfflineShop = llOfflineShop;
        this.llOrder = llOrder;
        this.llScan = llScan;
        this.llShop = llShop;
        this.llThrowAdd = llThrowAdd;
        this.llTop = llTop;
        this.llUid = llUid;
        this.llUserInfoContainer = llUserInfoContainer;
        this.llUserinfo = llUserinfo;
        this.llWallet = llWallet;
        this.llWithdraw = llWithdraw;
        this.magicIndicator = magicIndicator;
        this.rvCard = rvCard;
        this.rvCommon = rvCommon;
        this.rvMore = rvMore;
        this.toolbar = toolbar;
        this.tvAdBalance = tvAdBalance;
        this.tvAdCoupon = tvAdCoupon;
        this.tvBalance = tvBalance;
        this.tvBalanceGo = tvBalanceGo;
        this.tvBalanceNum = tvBalanceNum;
        this.tvBank = tvBank;
        this.tvBankNum = tvBankNum;
        this.tvBirthdayAmount = tvBirthdayAmount;
        this.tvCard = tvCard;
        this.tvCardNum = tvCardNum;
        this.tvCashLabel = tvCashLabel;
        this.tvCashProfit = tvCashProfit;
        this.tvCouponAmount = tvCouponAmount;
        this.tvEcardAmount = tvEcardAmount;
        this.tvEdit = tvEdit;
        this.tvFans = tvFans;
        this.tvFansLabel = tvFansLabel;
        this.tvFollow = tvFollow;
        this.tvFollowLabel = tvFollowLabel;
        this.tvGreenCoin = tvGreenCoin;
        this.tvGreenLabel = tvGreenLabel;
        this.tvGreenProfit = tvGreenProfit;
        this.tvHotLine = tvHotLine;
        this.tvIncomeLabel = tvIncomeLabel;
        this.tvMyVerifyGo = tvMyVerifyGo;
        this.tvMyVerifyState = tvMyVerifyState;
        this.tvNeedSendNum = tvNeedSendNum;
        this.tvPaycardAmount = tvPaycardAmount;
        this.tvReturnNum = tvReturnNum;
        this.tvSetting = tvSetting;
        this.tvShopTime = tvShopTime;
        this.tvTodayAmount = tvTodayAmount;
        this.tvTodayAmount1 = tvTodayAmount1;
        this.tvTodayOrderNum = tvTodayOrderNum;
        this.tvTodayOrderNum1 = tvTodayOrderNum1;
        this.tvUid = tvUid;
        this.tvUsername = tvUsername;
        this.tvWallet = tvWallet;
        this.tvWithdrawLabel = tvWithdrawLabel;
        this.v = v;
        this.viewPager = viewPager;
    }

    /**
     * Returns the same root on every call. The return type is narrowed from View to
     * CoordinatorLayout, which Java allows for an override, so callers get that type without a
     * cast.
     */
    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is attached
     * nowhere; same as calling the three-argument form with null and false.
     */
    @NonNull
    public static FragmentMeHzBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because the branch below
     * calls addView on it directly. With a non-null parent and false, the inflater still uses
     * parent to build the root's layout params, but the root stays detached for the caller to add.
     */
    @NonNull
    public static FragmentMeHzBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false and attaches by hand below. With true, LayoutInflater would return
        // parent instead of the layout's own root, and bind needs that root both to search from
        // and to cast to CoordinatorLayout.
        View root = inflater.inflate(R.layout.fragment_me_hz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding comes after attaching. If an ID is missing, the exception is thrown only after
        // the tree has already been added to parent, and the view stays there although no holder
        // is returned.
        return bind(root);
    }

    /**
     * Needs a tree that already exists, such as one inflated elsewhere from this layout; it does
     * no inflating and allocates only the holder. Views are matched by ID through
     * ViewBindings.findChildViewById, which searches below rootView, and each result is assigned
     * to a variable of the field's declared type. A view with the right ID but the wrong class
     * therefore throws ClassCastException at its own lookup.
     */
    @NonNull
    public static FragmentMeHzBinding bind(@NonNull View rootView) {
        // Holds the ID of the lookup in progress. It is declared outside the labeled block so that
        // after a break it still names the view that was not found, which the code after the block
        // turns into its message.
        int id;
        // Labeled block used as one shared early exit: every failed lookup breaks to the same
        // place, and the only normal way out is the return at its end. Control reaching the line
        // after the block therefore always means a required view is absent.
        missingId: {
            id = R.id.appbar;
            // First of 89 lookups, run in the same order as the constructor parameters. Only the
            // first missing ID is reported: a layout lacking both appbar and view_pager reports
            // appbar, and fixing that would then reveal view_pager on the next run.
            AppBarLayout appbar = ViewBindings.findChildViewById(rootView, id);
            // No lookup is optional. A layout variant that leaves out even one of these IDs cannot
            // be bound by this class; it fails here rather than leaving a field null.
            if (appbar == null) {
                break missingId;
            }

            id = R.id.banner;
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

            id = R.id.iv_income;
            ImageView ivIncome = ViewBindings.findChildViewById(rootView, id);
            if (ivIncome == null) {
                break missingId;
            }

            id = R.id.iv_person_home;
            ImageView ivPersonHome = ViewBindings.findChildViewById(rootView, id);
            if (ivPersonHome == null) {
                break missingId;
            }

            id = R.id.iv_see_publish;
            ImageView ivSeePublish = ViewBindings.findChildViewById(rootView, id);
            if (ivSeePublish == null) {
                break missingId;
            }

            id = R.id.iv_setting;
            ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
            if (ivSetting == null) {
                break missingId;
            }

            id = R.id.iv_shiming_label;
            ImageView ivShimingLabel = ViewBindings.findChildViewById(rootView, id);
            if (ivShimingLabel == null) {
                break missingId;
            }

            id = R.id.iv_user_logo;
            ImageView ivUserLogo = ViewBindings.findChildViewById(rootView, id);
            if (ivUserLogo == null) {
                break missingId;
            }

            id = R.id.iv_user_logo_mini;
            ImageView ivUserLogoMini = ViewBindings.findChildViewById(rootView, id);
            if (ivUserLogoMini == null) {
                break missingId;
            }

            id = R.id.iv_withdraw;
            ImageView ivWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (ivWithdraw == null) {
                break missingId;
            }

            id = R.id.layout;
            RelativeLayout layout = ViewBindings.findChildViewById(rootView, id);
            if (layout == null) {
                break missingId;
            }

            id = R.id.ll_ad_balance;
            LinearLayout llAdBalance = ViewBindings.findChildViewById(rootView, id);
            if (llAdBalance == null) {
                break missingId;
            }

            id = R.id.ll_ad_bill;
            LinearLayout llAdBill = ViewBindings.findChildViewById(rootView, id);
            if (llAdBill == null) {
                break missingId;
            }

            id = R.id.ll_ad_coupon;
            LinearLayout llAdCoupon = ViewBindings.findChildViewById(rootView, id);
            if (llAdCoupon == null) {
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

            id = R.id.ll_cash;
            LinearLayout llCash = ViewBindings.findChildViewById(rootView, id);
            if (llCash == null) {
                break missingId;
            }

            // ll_content must resolve to a NestedScrollView; changing that container's class in
            // the layout means changing the type here, in the field and in the constructor
            // parameter together, as for every other view.
            id = R.id.ll_content;
            NestedScrollView llContent = ViewBindings.findChildViewById(rootView, id);
            if (llContent == null) {
                break missingId;
            }

            id = R.id.ll_green;
            LinearLayout llGreen = ViewBindings.findChildViewById(rootView, id);
            if (llGreen == null) {
                break missingId;
            }

            id = R.id.ll_green_coin;
            LinearLayout llGreenCoin = ViewBindings.findChildViewById(rootView, id);
            if (llGreenCoin == null) {
                break missingId;
            }

            id = R.id.ll_income;
            LinearLayout llIncome = ViewBindings.findChildViewById(rootView, id);
            if (llIncome == null) {
                break missingId;
            }

            id = R.id.ll_layout_ad;
            LinearLayout llLayoutAd = ViewBindings.findChildViewById(rootView, id);
            if (llLayoutAd == null) {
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

            id = R.id.ll_throw_add;
            LinearLayout llThrowAdd = ViewBindings.findChildViewById(rootView, id);
            if (llThrowAdd == null) {
                break missingId;
            }

            // Looked up as RelativeLayout. If ll_top is changed to another ViewGroup class in the
            // layout and this line is not, binding throws ClassCastException, even though the ID
            // itself is still found.
            id = R.id.ll_top;
            RelativeLayout llTop = ViewBindings.findChildViewById(rootView, id);
            if (llTop == null) {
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

            id = R.id.ll_wallet;
            LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
            if (llWallet == null) {
                break missingId;
            }

            id = R.id.ll_withdraw;
            LinearLayout llWithdraw = ViewBindings.findChildViewById(rootView, id);
            if (llWithdraw == null) {
                break missingId;
            }

            id = R.id.magic_indicator;
            MagicIndicator magicIndicator = ViewBindings.findChildViewById(rootView, id);
            if (magicIndicator == null) {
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
            Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.tv_ad_balance;
            TextView tvAdBalance = ViewBindings.findChildViewById(rootView, id);
            if (tvAdBalance == null) {
                break missingId;
            }

            id = R.id.tv_ad_coupon;
            TextView tvAdCoupon = ViewBindings.findChildViewById(rootView, id);
            if (tvAdCoupon == null) {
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

            // If tv_balance_num is a plain TextView in the layout, this assignment throws
            // ClassCastException rather than the NullPointerException used for missing IDs, so the
            // type of the exception tells which of the two failures happened.
            id = R.id.tv_balance_num;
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

            id = R.id.tv_cash_label;
            TextView tvCashLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvCashLabel == null) {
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

            // tv_edit, like tv_setting further down, resolves to a LinearLayout, so tvEdit and
            // tvSetting offer no setText or other TextView methods despite their prefix; text
            // inside them has to be reached through their children.
            id = R.id.tv_edit;
            LinearLayout tvEdit = ViewBindings.findChildViewById(rootView, id);
            if (tvEdit == null) {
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
            TextView tvGreenCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvGreenCoin == null) {
                break missingId;
            }

            id = R.id.tv_green_label;
            TextView tvGreenLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvGreenLabel == null) {
                break missingId;
            }

            id = R.id.tv_green_profit;
            TextView tvGreenProfit = ViewBindings.findChildViewById(rootView, id);
            if (tvGreenProfit == null) {
                break missingId;
            }

            id = R.id.tv_hot_line;
            TextView tvHotLine = ViewBindings.findChildViewById(rootView, id);
            if (tvHotLine == null) {
                break missingId;
            }

            id = R.id.tv_income_label;
            TextView tvIncomeLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvIncomeLabel == null) {
                break missingId;
            }

            // This ID and the next use camelCase in the resource while the rest use snake_case.
            // Here the field name equals the ID, and renaming either ID in the layout needs the
            // matching change to this constant.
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

            id = R.id.tv_return_num;
            TextView tvReturnNum = ViewBindings.findChildViewById(rootView, id);
            if (tvReturnNum == null) {
                break missingId;
            }

            id = R.id.tv_setting;
            LinearLayout tvSetting = ViewBindings.findChildViewById(rootView, id);
            if (tvSetting == null) {
                break missingId;
            }

            id = R.id.tv_shop_time;
            TextView tvShopTime = ViewBindings.findChildViewById(rootView, id);
            if (tvShopTime == null) {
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

            // tv_today_order_Num and tv_today_order_Num1 keep a capital N. Resource names are
            // case-sensitive, so the layout must spell them exactly this way, and the field names
            // tvTodayOrderNum and tvTodayOrderNum1 follow from them.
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

            id = R.id.tv_wallet;
            TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
            if (tvWallet == null) {
                break missingId;
            }

            id = R.id.tv_withdraw_label;
            TextView tvWithdrawLabel = ViewBindings.findChildViewById(rootView, id);
            if (tvWithdrawLabel == null) {
                break missingId;
            }

            id = R.id.v;
            View v = ViewBindings.findChildViewById(rootView, id);
            if (v == null) {
                break missingId;
            }

            // Last lookup. Reaching the return below means all 89 child views were found with the
            // expected types.
            id = R.id.view_pager;
            ViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
            if (viewPager == null) {
                break missingId;
            }

            // The argument order mirrors the constructor's parameter list. This cast is the only
            // check made on rootView itself, and it happens only after every child lookup has
            // succeeded, so a wrong root class surfaces as ClassCastException here, not as a
            // missing-view error.
            return new FragmentMeHzBinding((CoordinatorLayout) rootView, appbar, banner,
                    collapsingLayout, ivEdit, ivGoRealName, ivIncome, ivPersonHome, ivSeePublish,
                    ivSetting, ivShimingLabel, ivUserLogo, ivUserLogoMini, ivWithdraw, layout,
                    llAdBalance, llAdBill, llAdCoupon, llBalance, llBlank, llCard, llCash,
                    llContent, llGreen, llGreenCoin, llIncome, llLayoutAd, llLayoutCard,
                    llLayoutMore, llLayoutWallet, llMedia, llMyIncome, llMyIncomeClick,
                    llOfflineShop, llOrder, llScan, llShop, llThrowAdd, llTop, llUid,
                    llUserInfoContainer, llUserinfo, llWallet, llWithdraw, magicIndicator, rvCard,
                    rvCommon, rvMore, toolbar, tvAdBalance, tvAdCoupon, tvBalance, tvBalanceGo,
                    tvBalanceNum, tvBank, tvBankNum, tvBirthdayAmount, tvCard, tvCardNum,
                    tvCashLabel, tvCashProfit, tvCouponAmount, tvEcardAmount, tvEdit, tvFans,
                    tvFansLabel, tvFollow, tvFollowLabel, tvGreenCoin, tvGreenLabel, tvGreenProfit,
                    tvHotLine, tvIncomeLabel, tvMyVerifyGo, tvMyVerifyState, tvNeedSendNum,
                    tvPaycardAmount, tvReturnNum, tvSetting, tvShopTime, tvTodayAmount,
                    tvTodayAmount1, tvTodayOrderNum, tvTodayOrderNum1, tvUid, tvUsername, tvWallet,
                    tvWithdrawLabel, v, viewPager);
        }
        // Reached only through a break, with id still set to the failed lookup. getResourceName
        // turns that integer into a name of the form package:id/entry, so the message ends in, for
        // example, id/tv_uid instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throws instead of returning null, which keeps bind's @NonNull promise; a caller that
        // wants to tolerate an incomplete layout has to catch this exception, and after inflate
        // with attachToParent true it also has to remove the already attached root itself.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
