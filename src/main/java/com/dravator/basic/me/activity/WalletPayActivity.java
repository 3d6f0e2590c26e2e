/*
 * Runs a payment screen that turns a scanned code into an order, picks coupons and a paying card,
 * and submits the payment. On start it loads the wallet status; if a device change is flagged it
 * shows a verification panel first, and otherwise, or after SMS verification, it creates the order
 * from qrCode. The order's coupon groups and cards feed a greedy chooser that re-marks the best
 * group whenever the amount or card changes, and the user can override the choice through a
 * dialog. Submitting sends the amount minus the selected face values, then a result check either
 * finishes or asks for a password or SMS code and forwards it. State is shared through fields,
 * chiefly createOrder, selectedCard, cardStatus and the isUseCoupon/isSelect flags on coupon
 * objects that the adapter also displays.
 */
package com.dravator.basic.me.activity;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import app.api.ApiService;
import app.channel.DeviceIdUtils;
import io.reactivex.disposables.Disposable;
import app.me.dialog.CouponChooseDialog;
import app.me.dialog.PayTypeDialog;
import app.model.CouponSelection;
import app.network.BaseObserver;
import app.network.HttpManager;
import app.network.ResponseTransformers;
import io.reactivex.Observable;
import app.router.RouterHelper;
import io.reactivex.android.schedulers.AndroidSchedulers;
import app.util.BusinessApi;
import app.util.RouteNavigator;
import app.util2.DecimalInputFilter;
import app.util2.ImageLoader;
import app.util2.MoneyFormatter;
import app.util2.StatusBarUtil;
import ui.dialog.LoadingDialogUtil;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.params.wallet.ECardCheckOrderParam;
import com.dravator.basic.dao.model.params.wallet.ECardCreateOrderParam;
import com.dravator.basic.dao.model.response.wallet.ECardPaySuccessBean;
import com.dravator.basic.dao.model.response.wallet.ECardStatusBean;
import com.dravator.basic.dao.model.response.wallet.MyCardBean;
import com.dravator.basic.dao.model.response.wallet.WalletCouponInfo;
import com.dravator.basic.dao.model.response.wallet.WalletCreateOrderBean;
import com.dravator.basic.dao.model.response.wallet.WalletOrderInfo;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityWalletPayBinding;
import com.dravator.basic.me.widget.PayPasswordDialog;
import com.dravator.basic.me.widget.PaySmsDialog;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Registered with ARouter under this path so other screens can open it by route; the screen also
 * listens to the amount field as a TextWatcher.
 */
@Route(path = "/me/activity/WalletPayActivity")
public class WalletPayActivity extends BaseTitleActivity<ActivityWalletPayBinding> implements TextWatcher {

    /**
     * Delay passed to RxJava debounce for amount changes, in milliseconds.
     */
    public static final int DEBOUNCE_MILLIS = 500;

    /**
     * Both come from the launching intent in initData; qrCode is sent to create the order and
     * bankCode, if present, picks the preferred card.
     */
    public String qrCode;
    public String bankCode;
    public PayTypeDialog cardSelectDialog;
    /**
     * Set only by onOrderCreated; submitPayment and applyBestCoupons do nothing until it is
     * non-null.
     */
    public WalletCreateOrderBean createOrder;//最后的对象
    public CouponChooseDialog couponDialog;
    public CouponAdapter couponAdapter;
    /**
     * Set by onCardStatusLoaded; when its isBind is 0, submitPayment forces the card type to 0.
     */
    public ECardStatusBean cardStatus;
    public Dialog loadingDialog;

    /**
     * Holds the latest amount-change subscription; each new edit disposes the previous one so
     * older text cannot be applied after newer text.
     */
    public Disposable searchDisposable;
    public MyCardBean selectedCard;//选择的银行卡


    /**
     * Replaced with a new instance for each prompt in checkOrderPayment; smsDialog is also created
     * lazily for device verification.
     */
    public PayPasswordDialog passwordDialog;
    public PaySmsDialog smsDialog;


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the pending amount subscription keeps its callback from touching the views
        // after the screen is gone.
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose();
        }
    }

    /**
     * The field holds the newest subscription, so this check drops a value that arrives after that
     * subscription was disposed, for example by onDestroy.
     */
    private void onPriceDebounced(String s) throws Exception {
        if (!searchDisposable.isDisposed()) {
            applyBestCoupons(s);
        }
    }

    /**
     * Switches back from the verification panel to the payment content before creating the order,
     * so the order is made only after verification reports back.
     */
    private void onDeviceVerifyDone(String t) {
        setContentMode(0);
        createOrder(qrCode);
    }

    private void onCardStatusLoaded(ECardStatusBean data) {
        cardStatus = data;
        // A flag of 1 delays order creation until the user completes verification through
        // onCheckUserClick; any other value creates the order at once.
        boolean changeDevice = data.isChangeDevice == 1;
        if (changeDevice) {
            setContentMode(1);
        } else {
            createOrder(qrCode);
        }
    }

    /**
     * Sorts in descending face value because the arguments are swapped: with a = 800 and b = 300,
     * Integer.compare(300, 800) is negative, so 800 comes first.
     */
    public static int compareByFaceValue(WalletCouponInfo.CouponItem a, WalletCouponInfo.CouponItem b) {
        return Integer.compare(b.faceValue, a.faceValue);
    }

    /**
     * Selections in every other group are cleared and this group is marked in use before the
     * toggle is applied.
     */
    private void onCouponToggled(int position, WalletCouponInfo couponInfo, WalletCouponInfo.CouponItem item) {
        // Only one group may be in use at a time, so flags on every other group are reset here.
        for (WalletCouponInfo wci : couponAdapter.getData()) {
            if (wci == couponInfo) continue;
            wci.isUseCoupon = false;
            if (wci.list != null) {
                for (WalletCouponInfo.CouponItem it : wci.list) {
                    it.isSelect = false;
                }
            }
        }
        couponInfo.isUseCoupon = true;
        toggleCoupon(position, couponInfo, item);
    }

    /**
     * canUseCoupon was set for each group by selectCouponsFor during the last applyBestCoupons
     * run, so an amount must exist before a group can be opened.
     */
    private void onCouponItemClick(BaseQuickAdapter adapter, View view, int position) {
        WalletCouponInfo couponInfo = (WalletCouponInfo) adapter.getData().get(position);
        String money = binding.etPrice.getText().toString().trim();
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showShort("请先输入金额");
            return;
        }
        if (couponInfo.canUseCoupon) {
            if (couponDialog == null) {
                // The dialog is created on first use only; its callback looks up the row of the
                // group it reports.
                couponDialog = new CouponChooseDialog(this, (wci, ci) ->
                        onCouponToggled(couponAdapter.getData().indexOf(wci), wci, ci)
                );
            }
            couponDialog.setData(couponInfo);
        } else {
            ToastUtils.showShort("该活动无法使用优惠券");
        }
    }

    /**
     * cardSelectDialog is built in initData before listeners are bound, so it is non-null here.
     */
    private void onPayTypeClick(View v) {
        cardSelectDialog.show();
    }

    private void onSubmitClick(View v) {
        if (TextUtils.isEmpty(binding.etPrice.getText())) {
            ToastUtils.showShort("请先输入金额");
            return;
        }
        submitPayment();
    }

    private void onCheckUserClick(View v) {
        if (smsDialog == null) {
            smsDialog = new PaySmsDialog(this, input -> requestDeviceVerify(input));
        }
        smsDialog.show();
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Both prompts are dismissed before finishing so that neither dialog outlives the activity;
     * the received value is not used.
     */
    private void dismissDialogsAndFinish(String txnNo) {
        if (passwordDialog != null && passwordDialog.isShowing()) {
            passwordDialog.dismiss();
        }
        if (smsDialog != null && smsDialog.isShowing()) {
            smsDialog.dismiss();
        }
        finish();
    }


    /**
     * Mode 0 shows the payment content and hides the verification panel; any other value does the
     * reverse.
     */
    public final void setContentMode(int mode) {
        binding.rlContent.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        binding.layoutDeviceVerify.llLayoutDevice.setVisibility(mode == 0 ? View.GONE : View.VISIBLE);
    }

    /**
     * A group whose isLimitBank is 0 or less is usable with any card; otherwise a card must be
     * selected and its bankCode listed in bankRange. allowCardType 1 accepts any cardType, 2
     * requires cardType 1, and every other value requires cardType 2.
     */
    public final boolean isCouponUsable(WalletCouponInfo couponInfo) {
        int isLimitBank = couponInfo.eventInfo.isLimitBank;
        int allowCardType = couponInfo.eventInfo.allowCardType;
        List<String> bankRange = couponInfo.eventInfo.bankRange;
        if (isLimitBank > 0) {
            MyCardBean card = this.selectedCard;
            if (card == null || bankRange == null) return false;
            if (allowCardType == 1) {
                return bankRange.contains(card.bankCode);
            } else if (allowCardType == 2) {
                return card.cardType == 1 && bankRange.contains(card.bankCode);
            } else {
                return card.cardType == 2 && bankRange.contains(card.bankCode);
            }
        }
        return true;
    }

    /**
     * A conditionValue of 0 means no threshold; otherwise the amount must reach it, so a threshold
     * of 2000 fails at 1999 and passes at 2000.
     */
    public final boolean meetsCondition(int priceCents, WalletCouponInfo.CouponItem item) {
        return item.conditionValue == 0 || priceCents >= item.conditionValue;
    }

    public final void requestDeviceVerify(String smsCode) {
        // The entered SMS code is handed to BusinessApi, and its callback resumes the flow in
        // onDeviceVerifyDone.
        BusinessApi.Companion.changePayPassword(smsCode, this::onDeviceVerifyDone);
    }

    /**
     * Does nothing until selectedCard and createOrder are set, since both are dereferenced below.
     */
    public final void submitPayment() {
        if (selectedCard == null || createOrder == null || createOrder.orderInfo == null) {
            return;
        }
        // The loading dialog stays open through the follow-up check and is dismissed by
        // checkOrderPayment's observer or by this request's error path.
        showLoadingDialog();

        // Card type starts at 0 for an e-card and 1 otherwise, becomes 2 for a sub-card, and is
        // forced to 0 when the wallet is not bound; for example isEcard 0, isSubCard 1 and isBind
        // 1 give 2.
        int cardType = selectedCard.isEcard == 1 ? 0 : 1;
        if (selectedCard.isSubCard == 1) {
            cardType = 2;
        }
        if (cardStatus != null && cardStatus.isBind == 0) {
            cardType = 0;
        }

        String moneyText = binding.etPrice.getText().toString().trim();
        int payCent = parseAmountCents(moneyText);

        ECardCheckOrderParam param = new ECardCheckOrderParam();
        param.cardType = cardType;
        param.cardCode = selectedCard.bankCode;
        param.txnNo = createOrder.orderInfo.txnNo;
        param.payinfo = createOrder.orderInfo.payinfo;
        param.deviceId = DeviceIdUtils.getDeviceId();
        param.deviceType = "Android";
        param.accId = selectedCard.accId;
        param.inputMoney = payCent;

        // Coupons are read from the adapter's flags, so whatever the auto-chooser or the user last
        // selected is what gets charged; with an input of 5000 and selected face values 500 and
        // 300, txnAmt is 4200.
        CouponSelection selectedInfo = buildCouponSelection();
        int reduce = selectedInfo.totalReduce;
        param.couponId = selectedInfo.couponIds;
        param.txnAmt = payCent - reduce;

        HttpManager.getInstance()
                .createService(ApiService.class)
                .checkOrder(param)
                .compose(ResponseTransformers.<WalletOrderInfo>handleBaseResponse())
                .subscribe(new BaseObserver<WalletOrderInfo>() {
                    @Override
                    public void onSuccess(WalletOrderInfo walletOrderInfo) {
                        // The txnNo returned here, not the one from createOrder, is the one polled
                        // for the result.
                        if (walletOrderInfo != null) {
                            String txnNo = walletOrderInfo.txnNo;
                            checkOrderPayment(txnNo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        dismissLoadingDialog();
                        // Any failure of the check request sends the user to the failure screen.
                        RouteNavigator.openRoute("/me/activity/WalletFailPayActivity");
                    }
                });
    }

    /**
     * Called either straight from the wallet status callback or after device verification; a null
     * result is ignored and an error opens the failure screen.
     */
    public final void createOrder(String qrCode) {
        ECardCreateOrderParam param = new ECardCreateOrderParam(qrCode);
        final BaseObserver observer = new BaseObserver<WalletCreateOrderBean>() {
            @Override
            public void onSuccess(WalletCreateOrderBean o) {
                if (o != null) {
                    onOrderCreated(o);
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                //跳转失败
                RouteNavigator.openRoute("/me/activity/WalletFailPayActivity");
            }
        };
        HttpManager.getInstance().createService(ApiService.class).createEcardOrder(param)
                .compose(ResponseTransformers.<WalletCreateOrderBean>handleBaseResponse())
                .subscribe(observer);
    }

    /**
     * Resets every group and coupon flag so a fresh automatic choice starts from nothing selected.
     */
    public final void clearCouponSelection() {
        if (createOrder == null || createOrder.couponList == null) return;
        for (WalletCouponInfo wci : createOrder.couponList) {
            wci.isUseCoupon = false;
            if (wci.list != null) {
                for (WalletCouponInfo.CouponItem it : wci.list) {
                    it.isSelect = false;
                }
            }
        }
    }

    /**
     * Converts cents to a plain decimal string with at most two fraction digits: 1234 gives 12.34,
     * 1200 gives 12 and -50 gives -0.5. Grouping is turned off after parsing, so large values
     * carry no separators that BigDecimal would reject.
     */
    public final String formatYuan(int cents) {
        String number = String.valueOf(cents);
        NumberFormat format = NumberFormat.getInstance(Locale.US);
        try {
            Number n = format.parse(number);
            double yuan = n.doubleValue() / 100.0;
            format.setGroupingUsed(false);
            format.setMaximumFractionDigits(2);
            number = format.format(yuan);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return new BigDecimal(number).toString();
    }

    /**
     * Starts the screen's load chain: the result decides between device verification and immediate
     * order creation.
     */
    public final void fetchCardStatus() {
        BusinessApi.Companion.fetchWalletStatus(this::onCardStatusLoaded);
    }

    /**
     * Sums the face values of selected items in groups marked in use and joins their ids with
     * commas, trimming the last comma, so ids 7 and 9 become 7,9. An empty selection yields 0 and
     * an empty string.
     */
    public final CouponSelection buildCouponSelection() {
        CouponSelection result = new CouponSelection();

        int totalReduce = 0;
        StringBuilder couponIds = new StringBuilder();
        List<Integer> couponIdList = new ArrayList<>();

        List<WalletCouponInfo> dataList = couponAdapter.getData();
        for (WalletCouponInfo wallet : dataList) {
            if (!wallet.isUseCoupon) {
                continue;
            }
            List<WalletCouponInfo.CouponItem> list = wallet.list;
            for (WalletCouponInfo.CouponItem item : list) {
                if (!item.isSelect) {
                    continue;
                }
                totalReduce += item.faceValue;
                couponIds.append(item.id).append(",");
                couponIdList.add(item.id);
            }
        }

        result.totalReduce = totalReduce;
        result.couponIds = couponIds.toString();
        if (!TextUtils.isEmpty(result.couponIds) && result.couponIds.endsWith(",")) {
            result.couponIds = result.couponIds.substring(0, result.couponIds.length() - 1);
        }

        return result;
    }

    /**
     * Greedy choice for one group: keep the items whose threshold the amount meets, sort them
     * largest first, take each one that still fits in the remaining amount, then cap the count at
     * useNum, where 0 means no cap. With amount 1000, values 600, 300 and 200, and useNum 1, it
     * picks 600, then 300 leaves 100 so 200 is skipped, and the cap then keeps only 600.
     */
    public final List<WalletCouponInfo.CouponItem> selectCouponsFor(WalletCouponInfo couponInfo, List<MyCardBean> cardList, int priceCents) {
        // Also records usability on the group, which the click handler checks before opening the
        // coupon dialog.
        if (!isCouponUsable(couponInfo)) {
            couponInfo.canUseCoupon = false;
            return new ArrayList<>();
        }
        int useNum = couponInfo.eventInfo.useNum;
        couponInfo.canUseCoupon = true;
        List<WalletCouponInfo.CouponItem> all = couponInfo.list;
        int remaining = priceCents;
        int usedCount = 0;
        List<WalletCouponInfo.CouponItem> toCheck = new ArrayList<>();
        for (WalletCouponInfo.CouponItem it : all) {
            if (meetsCondition(priceCents, it)) toCheck.add(it);
        }
        Collections.sort(toCheck, (a, b) -> compareByFaceValue(a, b));
        List<WalletCouponInfo.CouponItem> selected = new ArrayList<>();
        for (WalletCouponInfo.CouponItem it : toCheck) {
            if (it.faceValue > remaining) continue;
            selected.add(it);
            remaining -= it.faceValue;
            usedCount++;
            // Stops once the amount is fully covered, so the discount never exceeds the amount in
            // this path.
            if (remaining <= 0) break;
        }
        int maxAllowed = (useNum == 0) ? usedCount : Math.min(useNum, usedCount);
        if (selected.size() > maxAllowed) {
            selected = selected.subList(0, maxAllowed);
        }
        return selected;
    }

    public final void bindListeners() {
        couponAdapter.setOnItemClickListener((adapter, view, position) -> onCouponItemClick(adapter, view, position));
        binding.llPayType.setOnClickListener(v -> onPayTypeClick(v));
        binding.tvSubmit.setOnClickListener(v -> onSubmitClick(v));
    }

    public final void initCardSelectDialog() {
        cardSelectDialog = new PayTypeDialog(this, card -> onCardSelected(card));
    }

    /**
     * Called after debounced edits and after card selection; it needs createOrder, because the
     * groups and cards come from it.
     */
    public final void applyBestCoupons(String text) {
        if (createOrder == null) {
            return;
        }
        clearCouponSelection();
        //选择出当前最有利的活动
        List<WalletCouponInfo> couponList = createOrder.couponList != null ? createOrder.couponList : new ArrayList<>();

        List<MyCardBean> cardList = createOrder.cardList;

        int priceCents = parseAmountCents(text);

        List<WalletCouponInfo.CouponItem> selectedCouponIdList2 = new ArrayList<>();
        int maxReduce = 0;
        boolean hasMatch = false;

        // A group replaces the current best only on a strictly larger total, so on a tie the
        // earlier group wins, and only the winner keeps isUseCoupon true.
        for (WalletCouponInfo couponInfo : couponList) {
            couponInfo.canUseCoupon = false;
            couponInfo.reducePrice = null;
            List<WalletCouponInfo.CouponItem> selectedList = selectCouponsFor(couponInfo, cardList, priceCents);
            int totalReduce = 0;
            for (WalletCouponInfo.CouponItem it : selectedList) totalReduce += it.faceValue;
            if (totalReduce > maxReduce) {
                couponInfo.isUseCoupon = true;
                for (WalletCouponInfo u : couponList) {
                    if (u != couponInfo) u.isUseCoupon = false;
                }
                selectedCouponIdList2 = selectedList;
                maxReduce = totalReduce;
            }
        }

        // Selection is copied back by id onto the winning group's own items, which the adapter and
        // dialog read.
        for (WalletCouponInfo couponInfo : couponList) {
            if (!couponInfo.isUseCoupon) continue;
            List<WalletCouponInfo.CouponItem> list = couponInfo.list;
            for (WalletCouponInfo.CouponItem item : list) {
                for (WalletCouponInfo.CouponItem c : selectedCouponIdList2) {
                    if (item.id == c.id) {
                        item.isSelect = true;
                        break;
                    }
                }
            }
        }

        couponAdapter.setNewData(couponList);

        // Labels and the final price are refreshed for the winning group; with no winner the raw
        // entered text is shown as the final price.
        for (int i = 0; i < couponList.size(); i++) {
            WalletCouponInfo info = couponList.get(i);
            if (info.isUseCoupon) {
                updateCouponPrice(i, info);
                hasMatch = true;
            }
        }
        if (!hasMatch) {
            binding.tvRealPrice.setText(binding.etPrice.getText().toString());
        }
    }

    /**
     * Asks for the outcome of a checked order and branches on errCode: 0 opens the success screen
     * and finishes, 1002 asks for a password and 1003 for an SMS code, while any other code only
     * closes the loading dialog.
     */
    public final void checkOrderPayment(final String txnNo) {

        ECardCheckOrderParam param = new ECardCheckOrderParam();
        param.txnNo = txnNo;
        BaseObserver observer = new BaseObserver<ECardPaySuccessBean>() {
            @Override
            public void showToast(String msg) {
                super.showToast(msg);
                dismissLoadingDialog();
            }

            @Override
            public void onSuccess(ECardPaySuccessBean paySuccessBean) {
                int code = paySuccessBean.errCode;
                if (code == 0) {
                    RouterHelper.getInstance().build("/me/activity/WalletSuccessPayActivity")
                            .withString("txnNo", txnNo)
                            .withInt("payType", 1)
                            .navigation();
                    finish();
                } else if (code == 1002) {
                    // Each prompt builds a new dialog so its callback carries this call's txnNo
                    // and response.
                    if (passwordDialog != null && passwordDialog.isShowing()) {
                        passwordDialog.dismiss();
                    }
                    passwordDialog = new PayPasswordDialog(WalletPayActivity.this,
                            input -> forwardPasswordResult(txnNo, paySuccessBean, input));
                    passwordDialog.show();

                } else if (code == 1003) {
                    if (smsDialog != null && smsDialog.isShowing()) {
                        smsDialog.dismiss();
                    }
                    smsDialog = new PaySmsDialog(WalletPayActivity.this, input -> {
                        forwardSmsResult(txnNo, paySuccessBean, input);
                    });
                    smsDialog.show();
                }
                dismissLoadingDialog();
            }

            private void forwardPasswordResult(final String txnNo, final ECardPaySuccessBean paySuccessBean, String input) {
                // Type 1 sends the dialog input as the password with an empty verify code; the SMS
                // path uses type 2 and sends the input as the verify code with an empty password.
                showPayResult(1, "", input, txnNo, paySuccessBean);
            }

            private void forwardSmsResult(final String txnNo, final ECardPaySuccessBean paySuccessBean, String input) {
                showPayResult(2, input, "", txnNo, paySuccessBean);
            }
        };
        HttpManager.getInstance().createService(ApiService.class).checkPayResult(param)
                .compose(ResponseTransformers.<ECardPaySuccessBean>handleBaseResponse())
                .subscribe(observer);
    }

    /**
     * Sends the SMS id from the check response along with the code or password; the callback then
     * dismisses prompts and finishes the screen.
     */
    public final void showPayResult(int verifyCodeType, String verifyCode, String password, String txnNo, ECardPaySuccessBean paySuccessBean) {
        BusinessApi.Companion.submitSmsPayment(verifyCodeType, paySuccessBean.smsId, password, verifyCode, txnNo, requestId -> dismissDialogsAndFinish(requestId));
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count1, int count2) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        if (searchDisposable != null && !searchDisposable.isDisposed()) {
            searchDisposable.dispose(); // 取消上一次的延时任务
        }
        // 开启新的延时任务
        searchDisposable = Observable
                .just(s.toString()) // 发射最新输入
                .debounce(DEBOUNCE_MILLIS, TimeUnit.MILLISECONDS) // 延时500ms
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onPriceDebounced);
    }


    /**
     * Sums selected face values across every group in use and writes the label on the last such
     * group, indexing createOrder.couponList and the adapter's data as if they line up by
     * position. Nothing is written when the sum is 0.
     */
    public final void refreshCouponReduce() {
        int count = 0;
        int endIndex = -1;
        for (int i = 0; i < createOrder.couponList.size(); i++) {
            WalletCouponInfo info = createOrder.couponList.get(i);
            if (info.isUseCoupon) {
                List<WalletCouponInfo.CouponItem> list = info.list;
                for (WalletCouponInfo.CouponItem item : list) {
                    if (item.isSelect) {
                        count += item.faceValue;
                    }
                }
                endIndex = i;
            }
        }
        if (endIndex > -1 && count > 0) {
            couponAdapter.getData().get(endIndex).reducePrice = "-￥" + MoneyFormatter.format(count);
            couponAdapter.notifyItemChanged(endIndex);
        }
    }

    /**
     * Callers treat the result as cents; any failure, such as empty or unparsable text, yields 0,
     * so an empty field leaves no coupon threshold met except a threshold of 0.
     */
    public final int parseAmountCents(String moneyText) {
        int priceCents = 0;
        try {
            priceCents = Integer.parseInt(MoneyFormatter.normalize(moneyText));
        } catch (Exception ignored) {
        }
        return priceCents;
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // Order matters below: the coupon adapter and the card dialog must exist before
        // bindListeners and before onOrderCreated uses them.
        super.initData(savedInstanceState);
        qrCode = getIntent().getStringExtra("qrCode");
        bankCode = getIntent().getStringExtra("bankCode");
        fetchCardStatus();
        ImageLoader.loadImage(ImageLoader.MODE_CIRCLE, this, binding.ivLogo, "https://static.example/images/0_2022110114560485041657483.jpg", R.drawable.ic_user_default_hz, R.drawable.ic_user_default_hz);

        // Input is limited by DecimalInputFilter and to at most 7 characters.
        InputFilter[] filters = {new DecimalInputFilter(), new InputFilter.LengthFilter(7)};
        binding.etPrice.setFilters(filters);
        binding.etPrice.addTextChangedListener(this);

        binding.couponRecycler.setLayoutManager(new LinearLayoutManager(this));
        couponAdapter = new CouponAdapter();
        binding.couponRecycler.setAdapter(couponAdapter);

        initCardSelectDialog();
        bindListeners();

        binding.layoutDeviceVerify.tvCheckUser.setOnClickListener(v -> onCheckUserClick(v));
    }

    public final void showLoadingDialog() {
        // One loading dialog is created lazily and reused, and it is made cancelable again on
        // every show.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.showLoadingWithOptions(WalletPayActivity.this, "支付中…", false, null);
        }
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    /**
     * Recomputes the group's discount label from its selected items and shows the amount minus
     * that discount; an amount of 5000 with 800 selected shows 42.
     */
    public final void updateCouponPrice(int couponIndex, WalletCouponInfo couponInfo) {
        int count = 0;
        if (couponInfo.isUseCoupon) {
            List<WalletCouponInfo.CouponItem> list = couponInfo.list;
            for (WalletCouponInfo.CouponItem item : list) {
                if (item.isSelect) {
                    count += item.faceValue;
                }
            }
        }
        if (count > 0) {
            couponInfo.reducePrice = "-￥" + MoneyFormatter.format(count);
        } else {
            couponInfo.reducePrice = null;
        }
        couponAdapter.notifyItemChanged(couponIndex);
        String money = binding.etPrice.getText().toString().trim();
        int priceCents = parseAmountCents(money);
        binding.tvRealPrice.setText(formatYuan(priceCents - count));
    }

    /**
     * Changing the card reruns the automatic choice, since isCouponUsable depends on the selected
     * card's bank and type.
     */
    public final void onCardSelected(MyCardBean card) {
        this.selectedCard = card;
        Glide.with(WalletPayActivity.this).load(card.logo).into(binding.ivPayType);
        binding.tvPayType.setText(card.bankName);
        String text = binding.etPrice.getText().toString().trim();
        applyBestCoupons(text);
    }

    public final void onOrderCreated(WalletCreateOrderBean walletCreateOrderBean) {
        // Stored before any card is selected, because onCardSelected runs applyBestCoupons, which
        // returns early while createOrder is null.
        this.createOrder = walletCreateOrderBean;
        WalletOrderInfo orderInfo = walletCreateOrderBean.orderInfo;
        if (orderInfo != null && orderInfo.payeeInfo != null) {
            binding.tvName.setText(orderInfo.payeeInfo.name);
        }
        List<WalletCouponInfo> couponList = walletCreateOrderBean.couponList;
        if (couponList != null) {
            couponAdapter.setNewData(couponList);
        }
        // 首选参数 bankCode 的匹配
        if (!TextUtils.isEmpty(bankCode) && walletCreateOrderBean.cardList != null) {
            for (MyCardBean c : walletCreateOrderBean.cardList) {
                if (bankCode.equals(c.bankCode)) {
                    onCardSelected(c);
                    break;
                }
            }
        }
        // 兜底选择第一张
        if (selectedCard == null && walletCreateOrderBean.cardList != null && walletCreateOrderBean.cardList.size() > 0) {
            onCardSelected(walletCreateOrderBean.cardList.get(0));
        }
        if (walletCreateOrderBean.cardList != null) {
            cardSelectDialog.setCards(walletCreateOrderBean.cardList);
        }
    }

    /**
     * Deselecting always succeeds; selecting must meet the threshold and, when useNum is 1,
     * replaces the current pick, while for any other nonzero useNum it is refused once useNum
     * items are already selected. It is reached only from the coupon dialog, so couponDialog is
     * non-null here.
     */
    public final void toggleCoupon(int couponIndex, WalletCouponInfo couponInfo, WalletCouponInfo.CouponItem item) {
        int useNum = couponInfo.eventInfo.useNum;
        if (item.isSelect) {
            item.isSelect = false;
        } else {
            String money = binding.etPrice.getText().toString().trim();
            int priceCent = parseAmountCents(money);
            if (!meetsCondition(priceCent, item)) {
                // The threshold is shown in yuan, so a conditionValue of 10000 appears as 100.
                ToastUtils.showShort("满" + formatYuan(item.conditionValue) + "可用");
                return;
            }
            List<WalletCouponInfo.CouponItem> list = couponInfo.list;
            if (useNum == 1) {
                for (WalletCouponInfo.CouponItem u : list) u.isSelect = false;
                item.isSelect = true;
            } else {
                int selectedCount = 0;
                for (WalletCouponInfo.CouponItem u : list) {
                    if (u.isSelect) selectedCount++;
                }
                if (selectedCount >= useNum && useNum != 0) {
                    ToastUtils.showShort("您已超出最大选择数量:" + useNum, "无法继续选择优惠券");
                    return;
                }
                item.isSelect = true;
            }
        }
        updateCouponPrice(couponIndex, couponInfo);
        couponDialog.setData(couponInfo);
        // With a single-choice group the dialog closes right after a change; otherwise it stays
        // open for more picks.
        if (useNum == 1) {
            couponDialog.dismiss();
        }
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Status bar and title bar share the same background color.
        StatusBarUtil.setColor(this, Color.parseColor("#F7F7F7"), 0);
        titleBar.setTitle("支付");
        titleBar.setLeftButton(0, R.drawable.ic_back_black, v -> onBackClick(v));
        titleBar.setTitleBarBackgroundColor(Color.parseColor("#F7F7F7"));
        gradientDivider.setVisibility(View.GONE);
    }

    /**
     * Renders one row per coupon group: the event title, plus the discount label when one is set
     * or otherwise the number of coupons in the group.
     */
    public class CouponAdapter extends BaseQuickAdapter<WalletCouponInfo, BaseViewHolder> {

        public CouponAdapter() {
            super(R.layout.item_dialog_coupon_info);
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, WalletCouponInfo item) {
            String name = item.eventInfo.title;
            helper.setText(R.id.tv_name, name)
                    .setText(R.id.tv_coupon, !TextUtils.isEmpty(item.reducePrice) ? item.reducePrice : item.list.size() + "张");
        }
    }
}
