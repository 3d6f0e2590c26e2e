/*
 * Loads the user's cards from two endpoints, merges them into one ordered list and shows them as
 * swipeable card pages followed by one options page, with a second pager of background images that
 * follows the card pager 150 ms behind. A bottom sheet shows a QR code and barcode for
 * currentCard: showPayCode or the card picker sets the card, requestPayCode fetches a code, and
 * the first success starts an interval whose ticks request fresh codes while isShowPayCode is
 * true. Each shown code's order id goes to BusinessApi.payOrder; a paid result opens the success
 * screen, and error 1002 asks for an SMS code before the order is checked again.
 */
package com.dravator.basic.me.fragment;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import app.network.BaseObserver;
import app.network.HttpManager;
import app.network.ResponseTransformers;
import app.util.BusinessApi;

import butterknife.BindView;

import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.common.widget.EmptyLayout;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.core.widget.indicator.CircleNavigator;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.wallet.BaseECardParam;
import com.dravator.basic.dao.model.params.wallet.ECardPageParam;
import com.dravator.basic.dao.model.params.wallet.PayCodeParam;
import com.dravator.basic.dao.model.response.wallet.CodePayResult;
import com.dravator.basic.dao.model.response.wallet.MyCardBean;
import com.dravator.basic.dao.model.response.wallet.WalletMyCardsBean;
import com.dravator.basic.dao.model.response.wallet.WalletPayCodeBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;
import com.dravator.basic.me.activity.WalletActivity;
import com.dravator.basic.me.widget.PaySmsDialog;
import com.dravator.basic.me.widget.SwipeEnableViewPager;

import app.me.ImagePagerAdapter;
import app.me.dialog.PayTypeDialog;
import app.channel.DeviceIdUtils;
import app.util2.ClickFilter;
import app.util2.DensityUtil;
import app.util2.DimenUtils;
import app.util2.Logger;
import app.util2.QrCodeUtils;
import app.util2.TimerHelper;
import app.api.ApiService;

import io.reactivex.Observable;
import io.reactivex.Observer;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.Disposable;

import events.WalletRefreshEvent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.router.RouterHelper;

import io.reactivex.schedulers.Schedulers;

import net.lucode.hackware.magicindicator.MagicIndicator;

import ui.dialog.FragmentListPagerAdapter;
import ui.dialog.LoadingDialogUtil;

import org.greenrobot.eventbus.EventBus;

/**
 * The views below are bound by WalletHomeFragment_ViewBinding, but the bottom-sheet views are
 * looked up in initData and stay null until it has run.
 */
public class WalletHomeFragment extends BaseFragment {

    @BindView(R2.id.empty_view)
    public EmptyLayout emptyView;
    @BindView(R2.id.iv_wallet_bg)
    public ImageView walletBgImg;
    @BindView(R2.id.view_pager)
    public SwipeEnableViewPager viewPager;
    @BindView(R2.id.view_pager_bg)
    public SwipeEnableViewPager viewPagerBg;
    @BindView(R2.id.indicator)
    public MagicIndicator magicIndicator;
    @BindView(R2.id.tv_name)
    public TextView nameText;
    @BindView(R2.id.ll_welcome)
    public View welcomeLayout;
    @BindView(R2.id.iv_bar_code)
    public ImageView barCodeImg;
    @BindView(R2.id.iv_qr_code)
    public ImageView qrCodeImg;
    @BindView(R2.id.tv_card_name)
    public TextView cardNameText;
    @BindView(R2.id.iv_logo)
    public ImageView logoImg;
    @BindView(R2.id.tv_refresh)
    public View refreshText;
    @BindView(R2.id.ll_pay_type)
    public View payTypeLayout;

    /**
     * Found inside bottomSheet in initData rather than bound; onScrollChanged, showWalletContent
     * and showEmptyState rely on them.
     */
    public View bottomLayout;
    public View bottomSheet;
    public View bottomTopView;
    /**
     * Created on the first showLoading and reused for every later request.
     */
    public Dialog loadingDialog;
    /**
     * Holds only the getMyCards cards of the last load that returned data, never the converted
     * wallet cards; the pay-type picker lists it, and it keeps the older list when a load returns
     * no data.
     */
    public List<MyCardBean> myCardList;
    /**
     * Set while a card load is in flight and cleared in both onNext and onError.
     */
    public boolean isMerging = false;
    /**
     * Reused for every load: showCards clears it before adding one page per card plus the options
     * page.
     */
    public List<Fragment> fragmentList = new ArrayList<>();
    /**
     * The card whose pay code is shown; requestPayCode makes no request while this is null.
     */
    public MyCardBean currentCard;
    public BottomSheetBehavior<View> mBottomSheetStationBehavior;
    /**
     * Read on every countdown tick; only while it is true do ticks request a new code.
     */
    public boolean isShowPayCode;
    /**
     * Assigned only in startCountdown and not reset to null when disposed in onDestroy, so the
     * interval is built once, with the qrValidTime of the first successful code as its period.
     */
    public Disposable countdownDisposable;
    public PayTypeDialog payTypeDialog;
    /**
     * Sent as pageNum with page 1, so a load asks for the first page of 20 wallet cards.
     */
    public int pageSize = 20;

    public static WalletHomeFragment getInstance() {
        return new WalletHomeFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wallet_home;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // With clipping off and 40 dp of padding on each side, the neighbouring cards show at the
        // edges of the pager.
        viewPager.setClipToPadding(false);
        // 设置内容显示的marginLeft ,marginRight
        viewPager.setPadding(SizeUtils.dp2px(40.0F), 0, SizeUtils.dp2px(40.0F), 0);
        // 设置滑动时页面的间距
        viewPager.setPageMargin(SizeUtils.dp2px(20.0F));

        // Swiping is turned off on the background pager; it is moved from the card pager's
        // onPageSelected below.
        viewPagerBg.setSwipeEnabled(false);

        bottomSheet = findViewById(R.id.bottomSheet);
        bottomLayout = bottomSheet.findViewById(R.id.bottom_layout);
        bottomTopView = bottomSheet.findViewById(R.id.tv_bottom_top);
        // BottomSheetBehavior.from needs bottomSheet to be a child of a CoordinatorLayout with
        // that behavior, or it throws.
        mBottomSheetStationBehavior = BottomSheetBehavior.from(bottomSheet);
        // With hiding off, dragging down stops at the collapsed state instead of hiding the sheet.
        mBottomSheetStationBehavior.setHideable(false);
        refreshText.setOnClickListener(this::onRefreshClick);
        payTypeLayout.setOnClickListener(this::showCardPicker);

        // Forwards every pager callback to magicIndicator so its circles track the swipe; the
        // background pager only follows page selection.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                // 背景的滚动延后
                new Handler().postDelayed(() -> scrollBackground(position), 150);
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }

            // The same index fits both pagers because showCards builds their lists in the same
            // order.
            private void scrollBackground(int position) {
                viewPagerBg.setCurrentItem(position, true);
            }

        });
    }

    /**
     * Runs only when no load is in flight, a token exists and the views are made (a wallet login
     * that answers before the pager made this page leaves the merge to onResume); isMerging stops
     * repeated onResume calls from starting overlapping loads. Clearing isShowPayCode makes timer
     * ticks stop requesting codes until a card asks again.
     */
    public void mergeMyCard() {
        if (!isMerging && viewPager != null && !TextUtils.isEmpty(ApiService.Companion.getToken())) {
            isShowPayCode = false;
            isMerging = true;
            // Announces the refresh on the default EventBus before the requests start.
            EventBus.getDefault().post(new WalletRefreshEvent());
            // Dropping the adapter removes the old card pages; the pager stays empty until onNext
            // builds new ones, and stays empty if the load fails.
            viewPager.setAdapter(null);
            showEmptyState();
            ECardPageParam eCardPageParam = new ECardPageParam();
            eCardPageParam.page = 1;
            eCardPageParam.pageNum = pageSize;
            // zip waits for both responses; each request falls back to a new BaseResponse3 on
            // error, so one failed call still lets the other's cards through. Results are observed
            // on the main thread, so onNext and onError can touch views.
            Observable.zip(HttpManager.getInstance().createService(ApiService.class).getWalletCards(eCardPageParam)
                            .onErrorResumeNext(Observable.just(new BaseResponse3<WalletMyCardsBean>()))
                    , HttpManager.getInstance().createService(ApiService.class).getMyCards(new BaseECardParam()).onErrorResumeNext(Observable.just(new BaseResponse3<List<MyCardBean>>()))
                    , (walletMyCardsBaseResponse3, myCardsBaseResponse3) -> mergeCardResponses(walletMyCardsBaseResponse3, myCardsBaseResponse3))
                    .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<List<MyCardBean>>() {
                        @Override
                        public void onNext(List<MyCardBean> list) {
                            // Content views are shown even for an empty list; showCards then
                            // brings the background placeholder back.
                            showWalletContent();
                            showCards(list);
                            isMerging = false;
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure only the views are switched back and no pages are built,
                            // so the pager shows nothing until the next onResume load.
                            showWalletContent();
                            isMerging = false;
                        }

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    /**
     * Wallet cards come first in server order, then each getMyCards card is appended, except
     * isEcard 1 cards, which are inserted at index 0 one by one and so end up reversed. Example:
     * wallet [W1] and my cards [A(0), B(1), C(1)] give [W1], then [W1, A], [B, W1, A], [C, B, W1,
     * A].
     */
    private List<MyCardBean> mergeCardResponses(BaseResponse3<WalletMyCardsBean> walletMyCardsResponse3, BaseResponse3<List<MyCardBean>> myCardsBaseResponse3) throws Exception {
        List<MyCardBean> myCardBeans = new ArrayList<>();

        if (walletMyCardsResponse3 != null && walletMyCardsResponse3.data != null) {
            List<WalletMyCardsBean.Cards> myCards = walletMyCardsResponse3.data.list;
            if (myCards != null && myCards.size() > 0) {
                for (WalletMyCardsBean.Cards myCard : myCards) {
                    MyCardBean myCardBean = new MyCardBean();
                    // Every wallet card gets the same fixed backgrounds and font colour; only
                    // balance, name, logo and brand come from the response.
                    myCardBean.pageBgUrl = "https://static.wallet.example/card/page_bg.png";
                    myCardBean.cardBgUrl = "https://static.wallet.example/card/card_bg.png";
                    myCardBean.fontColor = "#F0AF65";
                    // isEcard 2 marks a converted wallet card: WalletHomeOptionFragment counts it
                    // as a pay card, and requestPayCode treats any value but 1 as cardType 1.
                    myCardBean.isEcard = 2;
                    myCardBean.balance = myCard.score;
                    myCardBean.bankName = myCard.title;
                    myCardBean.logo = myCard.logo;
                    myCardBean.brandId = myCard.brandId;

                    myCardBeans.add(myCardBean);
                }
            }
        }
        // RxJava 2 never emits null, so this response object is always present, either the
        // server's or the fallback.
        if (myCardsBaseResponse3.data != null) {
            // The response list itself is kept, so the picker shows these cards in server order,
            // not in the merged order.
            myCardList = myCardsBaseResponse3.data;
            // isEcard 为 1 的卡排在最前
            for (MyCardBean myCardBean : myCardList) {
                if (myCardBean.isEcard == 1) {
                    myCardBeans.add(0, myCardBean);
                } else {
                    myCardBeans.add(myCardBean);
                }
            }
        }
        return myCardBeans;
    }

    /**
     * A null list only shows the placeholder and leaves the pager as it was; an empty list still
     * builds the options page, with one background and one circle.
     */
    public final void showCards(List<MyCardBean> list) {
        walletBgImg.setVisibility((list == null || 0 == list.size()) ? View.VISIBLE : View.GONE);
        if (list == null) {
            return;
        }
        fragmentList.clear();
        // Card pages and background URLs are added in step, so page i of both pagers belongs to
        // the same card, with the options page and its background last. Example: 3 cards give 4
        // pages, 4 backgrounds and 4 indicator circles.
        List<String> bgUrlList = new ArrayList<>();
        for (MyCardBean myCardBean : list) {
            WalletHomeRecyclerFragment walletHomeRecyclerFragment = WalletHomeRecyclerFragment.newInstance();
            walletHomeRecyclerFragment.setCardInfo(myCardBean);
            fragmentList.add(walletHomeRecyclerFragment);
            bgUrlList.add(myCardBean.pageBgUrl);
        }
        String bgUrl = "http://files.wallet.example/card/option_bg.png";
        bgUrlList.add(bgUrl);
        WalletHomeOptionFragment walletHomeOptionFragment = WalletHomeOptionFragment.newInstance(list);
        fragmentList.add(walletHomeOptionFragment);

        // The response can arrive after the fragment is detached; getChildFragmentManager needs an
        // attached fragment, so the pagers are left untouched then, though fragmentList is already
        // rebuilt.
        if (!isAdded()) {
            return;
        }
        FragmentListPagerAdapter pagerAdapter = new FragmentListPagerAdapter(getChildFragmentManager(), fragmentList);
        viewPager.setAdapter(pagerAdapter);
        ImagePagerAdapter imagePagerAdapter = new ImagePagerAdapter(bgUrlList);
        viewPagerBg.setAdapter(imagePagerAdapter);
        // Keeping every background page alive means swiping back never rebuilds an image page.
        viewPagerBg.setOffscreenPageLimit(bgUrlList.size());

        // The name comes from the first card only, so the merged order decides which card supplies
        // it.
        if (list.size() > 0 && !TextUtils.isEmpty(list.get(0).userName)) {
            nameText.setText(list.get(0).userName);
        }

        CircleNavigator circleNavigator = new CircleNavigator(getContext());
        circleNavigator.setCircleCount(bgUrlList.size());
        circleNavigator.setRadius((int) DimenUtils.dpToPx(getContext(), 3.0F));
        AppThemeInstance appTheme = AppThemeInstance.getInstance();
        circleNavigator.setCircleColor(appTheme.getPrimaryColorValue());
        circleNavigator.setUnSelectColor(Color.parseColor("#ffdedede"));
        magicIndicator.setNavigator(circleNavigator);

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the pay-code interval so its ticks no longer call requestPayCode once the fragment
        // is destroyed.
        if (countdownDisposable != null && !countdownDisposable.isDisposed()) {
            countdownDisposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads the cards and rebuilds the pages, unless a load is already running.
        mergeMyCard();
    }

    /**
     * dy 0 shows the welcome row, and once dy reaches mHeaderHeight the bottom bar turns solid and
     * its top view appears. Example with mHeaderHeight 200: dy 0 shows welcome with a clear bar,
     * dy 120 hides welcome with a clear bar, dy 200 hides welcome with a coloured bar.
     */
    public void onScrollChanged(int mHeaderHeight, int dy) {
        if (dy == 0) {
            welcomeLayout.setVisibility(View.VISIBLE);
        } else {
            welcomeLayout.setVisibility(View.GONE);
        }
        if (dy >= mHeaderHeight) {
            bottomLayout.setBackgroundColor(Color.parseColor("#49A5EB"));
            bottomTopView.setVisibility(View.VISIBLE);
        } else {
            bottomLayout.setBackgroundColor(Color.TRANSPARENT);
            bottomTopView.setVisibility(View.GONE);
        }
    }

    /**
     * Always collapses the sheet and makes the card current; true starts the code cycle, false
     * only clears the flag and TimerHelper, leaving the countdown interval running but idle.
     */
    public void showPayCode(MyCardBean myCardBean, boolean isShowCode) {
        mBottomSheetStationBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
        currentCard = myCardBean;
        if (isShowCode) {
            isShowPayCode = true;
            requestPayCode();
            Logger.log("展示付款码");
        } else {
            isShowPayCode = false;
            Logger.log("展示卡信息");
            TimerHelper.cancel();
        }
    }

    private void onRefreshClick(View view) {
        requestPayCode();
    }

    /**
     * The picked card becomes current and gets a code at once; isShowPayCode is left as it is, so
     * ticks keep refreshing it only if codes were already being shown.
     */
    private void onCardSelected(MyCardBean cardBean) {
        currentCard = cardBean;
        requestPayCode();
    }

    /**
     * The dialog is built once and reused; each click passes the current myCardList, which is null
     * before the first load returns data.
     */
    private void showCardPicker(View view) {
        if (payTypeDialog == null) {
            payTypeDialog = new PayTypeDialog(getContext(), this::onCardSelected);
        }
        payTypeDialog.showCards(myCardList);
    }

    /**
     * Shared by refresh clicks, the picker, showPayCode and timer ticks, so the ClickFilter window
     * applies to all of them together.
     */
    public final void requestPayCode() {
        if (ClickFilter.isFastClick(3000)) {
            return;
        }
        FragmentActivity parentActivity = getActivity();
        // No code is fetched while WalletActivity's device-verify layout is visible.
        if (parentActivity instanceof WalletActivity) {
            if (((WalletActivity) parentActivity).layout_device_verify.getVisibility() == View.VISIBLE) {
                return;
            }
        }
        PayCodeParam payCodeParam = new PayCodeParam();
        MyCardBean myCardBean = currentCard;
        if (myCardBean == null) {
            return;
        }
        // isEcard 1 gives cardType 0, any other value 1, and isSubCard 1 overrides both with 2.
        // Example: a wallet card (isEcard 2) sends "1"; the same card with isSubCard 1 sends "2".
        int cardType = myCardBean.isEcard == 1 ? 0 : 1;
        if (myCardBean.isSubCard == 1) {
            cardType = 2;
        }
        payCodeParam.cardCode = myCardBean.bankCode;
        payCodeParam.cardType = String.valueOf(cardType);
        payCodeParam.deviceId = DeviceIdUtils.getDeviceId();
        payCodeParam.accId = currentCard.accId;
        // The dialog is closed in both onSuccess and onError.
        showLoading();
        HttpManager.getInstance().createService(ApiService.class).getPayCode(payCodeParam)
                .compose(ResponseTransformers.handleBaseResponse()).subscribe(new BaseObserver<WalletPayCodeBean>() {
                    @Override
                    public void onSuccess(WalletPayCodeBean walletPayCodeBean) {
                        // currentCard is read again when the response arrives, so name and logo
                        // follow whichever card is current then; an isEcard 1 card shows "余额"
                        // instead of its bank name.
                        walletPayCodeBean.cardName = currentCard.isEcard == 1 ? "余额" : currentCard.bankName;
                        walletPayCodeBean.logo = currentCard.logo;
                        dismissLoading();
                        showPayCode2(walletPayCodeBean);
                        // Only the first successful code starts the interval; its first tick fires
                        // at once and goes through the same checks in requestPayCode.
                        if (countdownDisposable == null) {
                            startCountdown(walletPayCodeBean.qrValidTime);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissLoading();
                    }
                });
    }

    /**
     * Without isShowPayCode a tick does nothing, but the interval keeps running.
     */
    private void onCountdownTick(Long aLong) throws Exception {
        if (isShowPayCode) {
            requestPayCode();
        }
    }

    /**
     * Ticks at 0, second and 2×second seconds onward; with qrValidTime 60 that is 0, 60, 120 s.
     * Later calls do nothing once the disposable exists.
     */
    public final void startCountdown(int second) {
        if (countdownDisposable == null) {
            countdownDisposable = Observable.interval(0L, second, TimeUnit.SECONDS)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(WalletHomeFragment.this::onCountdownTick);
        }
    }

    /**
     * Opposite of showEmptyState for every view except the welcome row, which both show.
     */
    public final void showWalletContent() {
        emptyView.hide();
        viewPagerBg.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.VISIBLE);
        walletBgImg.setVisibility(View.GONE);
        welcomeLayout.setVisibility(View.VISIBLE);
        bottomSheet.setVisibility(View.VISIBLE);
    }

    public final void showLoading() {
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.showLoadingWithOptions(getActivity(), "加载中\u2026", false, null);
        }
        loadingDialog.show();
    }

    public final void dismissLoading() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Puts emptyView into its loading state and hides both pagers and the bottom sheet while a
     * load runs.
     */
    public final void showEmptyState() {
        emptyView.setErrorType(EmptyLayout.NETWORK_LOADING);
        viewPagerBg.setVisibility(View.GONE);
        walletBgImg.setVisibility(View.VISIBLE);
        viewPager.setVisibility(View.GONE);
        welcomeLayout.setVisibility(View.VISIBLE);
        bottomSheet.setVisibility(View.GONE);
    }

    /**
     * Both codes encode qrNo: the QR code as a 150 dp square, the barcode at full screen width and
     * 70 dp tall. An empty cardName keeps the previous text.
     */
    public final void showPayCode2(WalletPayCodeBean payCodeBean) {
        int side = ConvertUtils.dp2px(150.0F);
        Bitmap qrCode = QrCodeUtils.createQrCode(payCodeBean.qrNo, side, side, null, Color.BLACK);

        int width = DensityUtil.getScreenWidth(getContext());
        Bitmap barcode = QrCodeUtils.createBarCode(getContext(), payCodeBean.qrNo, width, ConvertUtils.dp2px(70.0F), false);
        qrCodeImg.setImageBitmap(qrCode);
        barCodeImg.setImageBitmap(barcode);
        if (!TextUtils.isEmpty(payCodeBean.cardName)) {
            cardNameText.setText(payCodeBean.cardName);
        }
        Glide.with(getContext()).load(payCodeBean.logo).into(logoImg);

        // Every displayed code, including each timer refresh, hands its own order id to payOrder
        // with a callback tied to that code.
        BusinessApi.Companion.payOrder(payCodeBean.orderId, codePayResult -> handlePayResult(payCodeBean, codePayResult));
    }

    /**
     * Paid (payStatus 1) stops refreshing and opens the success screen; unpaid with errCode 1002
     * stops refreshing and asks for an SMS code; any other result leaves the code cycle as it is.
     */
    private void handlePayResult(WalletPayCodeBean payCodeBean, CodePayResult codePayResult) {
        if (codePayResult.payStatus == 1) {
            TimerHelper.cancel();
            isShowPayCode = false;
            navigateToPaySuccess(payCodeBean, codePayResult);
        } else {
            if (codePayResult.errCode == 1002) {
                TimerHelper.cancel();

                isShowPayCode = false;
                PaySmsDialog paySmsDialog = new PaySmsDialog(getContext(), smsCode -> {
                    submitPayVerification(payCodeBean, smsCode);
                });
                paySmsDialog.show();
            }
        }
    }

    /**
     * Uses no fragment state: the SMS code and order id go to submitSmsPayment with the fixed 3
     * and two empty strings, and the callback checks the order afterwards.
     */
    public static void submitPayVerification(WalletPayCodeBean payCodeBean, String smsCode) {
        BusinessApi.Companion.submitSmsPayment(3, "", "", smsCode, payCodeBean.orderId,
                verifyResult -> queryPayResultByOrder(payCodeBean, verifyResult));
    }

    /**
     * verifyResult is not used; the order is checked by its id alone through payWithRetry.
     */
    public static void queryPayResultByOrder(WalletPayCodeBean payCodeBean, String verifyResult) {
        BusinessApi.Companion.payWithRetry(payCodeBean.orderId, codePayResult -> navigateToPaySuccess(payCodeBean, codePayResult));
    }

    /**
     * Checks payStatus itself because queryPayResultByOrder reaches it without handlePayResult's
     * check; only a paid result navigates, with the order id as txnNo and payType 0.
     */
    public static void navigateToPaySuccess(WalletPayCodeBean payCodeBean, CodePayResult codePayResult) {
        if (codePayResult.payStatus == 1) {
            RouterHelper.getInstance().build("/me/activity/WalletSuccessPayActivity").withString("txnNo", payCodeBean.orderId).withInt("payType", 0).navigation();
        }
    }

}
