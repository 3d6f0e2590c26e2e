/*
 * Guides the user through opening a wallet card using three panels chosen by selectedType: 0 is
 * the start panel, 1 shows the stored phone, and 2 asks for a phone number. A confirmed number is
 * sent for authentication. The string the server returns is opened through WebNavigator, and a
 * Timer then asks the server once per second whether the user now has a card. When a card number
 * comes back, or the bind button is pressed, this screen finishes and opens the bind screen with
 * request code 99. A RESULT_OK for that code also finishes this screen.
 */
package com.dravator.basic.me.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;

import app.api.ApiService;
import app.api.IntegralUrls;
import app.network.BaseObserver;
import app.network.HttpManager;
import app.network.ResponseTransformers;
import app.bridge.WebNavigator;
import app.util2.DensityUtils;
import app.util2.ToastUtils2;
import ui.dialog.LoadingDialogUtil;
import app.user.UserManager;
import app.router.RouterHelper;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.params.wallet.PhoneParam;
import com.dravator.basic.dao.model.params.wallet.WalletTokenParam;
import com.dravator.basic.dao.model.response.wallet.ECardUserCardInfo;
import com.dravator.basic.me.R;
import com.dravator.basic.me.R2;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 开通钱包余额。
 */
@Route(path = "/me/activity/ECardOpenActivity")
public class ECardOpenActivity extends BaseActivity {

    /**
     * Panel for selectedType 0. updateLayoutByType keeps exactly one of the three panels visible.
     */
    @BindView(R2.id.ll_type0)
    public View type0Layout;
    @BindView(R2.id.ll_type1)
    public View type1Layout;
    @BindView(R2.id.ll_type2)
    public View type2Layout;
    @BindView(R2.id.tv_open)
    public TextView openText;
    @BindView(R2.id.tv_bind)
    public TextView bindText;
    @BindView(R2.id.tv_phone)
    public TextView phoneText;
    /**
     * Phone number typed on panel 2, read and trimmed by onSubmitClick.
     */
    @BindView(R2.id.edittext)
    public EditText editText;
    @BindView(R2.id.tv_phone_label)
    public TextView phoneLabelText;
    @BindView(R2.id.tv_label)
    public TextView labelText;

    /**
     * Current panel: 0, 1 or 2. updateLayoutByType shows panel 2 for any value other than 0 or 1.
     */
    public int selectedType = 0;
    /**
     * Created on the first showLoading call and reused by every later call.
     */
    public Dialog loadingDialog;
    /**
     * Set by startPolling, and cancelled and nulled when a card is found or in onDestroy.
     */
    public Timer timer;
    public TimerTask timerTask;


    /**
     * These static forwarders let the anonymous observers and the timer task reach instance
     * members through the activity passed in.
     */
    public static Context contextFor(ECardOpenActivity activity) {
        return activity.context;
    }

    public static void checkCardFor(ECardOpenActivity activity) {
        activity.checkCardBound();
    }

    public static void startPollingFor(ECardOpenActivity activity) {
        activity.startPolling();
    }

    private void onBackClick(View it) {
        // Back from panel 1 or 2 returns to panel 0. The screen closes only when back is pressed
        // on panel 0.
        if (selectedType > 0) {
            selectedType = 0;
            updateLayoutByType();
        } else {
            finish();
        }
    }

    /**
     * phoneNumber is the value captured once in initView2, not read again on click. Example: from
     * panel 0 with a stored phone the next panel is 1, and without one it is 2. From panel 1 it
     * moves to 2, and on panel 2 it stays put.
     */
    private void onOpenClick(String phoneNumber, View it) {
        if (selectedType == 0) {
            if (!TextUtils.isEmpty(phoneNumber)) {
                selectedType = 1;
            } else {
                selectedType = 2;
            }
        } else if (selectedType == 1) {
            selectedType = 2;
        }
        updateLayoutByType();
    }

    private void onChangePhoneClick(View it) {
        selectedType = 2;
        updateLayoutByType();
    }

    private void onBindClick(View it) {
        // Finishes first, yet still starts the bind screen from this activity with request code
        // 99.
        finish();
        RouterHelper.getInstance().build("/me/activity/ECardOpenBindActivity").navigation(this, 99);
    }

    private void onGoOpenClick(View it) {
        // Panel 1's action uses the phone stored in UserManager, not any typed text.
        String phoneNumber = UserManager.getInstance().getPhone();
        verifyPhoneAndOpen(phoneNumber);
    }

    private void onSubmitClick(View it) {
        String phone = editText.getText().toString().trim();
        // Only emptiness and length are checked after trimming. An 11-character entry passes,
        // while 10 or 12 characters show a toast and stop.
        if (TextUtils.isEmpty(phone) || phone.length() != 11) {
            ToastUtils.showShort("请输入正确的手机号");
            return;
        }
        verifyPhoneAndOpen(phone);
    }

    @Override
    public void initView2() {
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackClick(v));

        // Read once at setup. An empty value leaves phoneText as laid out.
        String phoneNumber = UserManager.getInstance().getPhone();
        if (!TextUtils.isEmpty(phoneNumber)) {
            phoneText.setText(phoneNumber);
        }

        // Shows panel 0 before any listener can change selectedType.
        updateLayoutByType();

        openText.setOnClickListener(v -> onOpenClick(phoneNumber, v));
        findViewById(R.id.tv_change_phone).setOnClickListener(v -> onChangePhoneClick(v));
        bindText.setOnClickListener(v -> onBindClick(v));
        findViewById(R.id.tv_go_open).setOnClickListener(v -> onGoOpenClick(v));
        findViewById(R.id.tv_go_open1).setOnClickListener(v -> onSubmitClick(v));
    }

    public final void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }

    public static void dismissLoadingFor(ECardOpenActivity activity) {
        activity.dismissLoadingDialog();
    }

    /**
     * Stops with a toast unless WeChat is installed, which is checked by its package name.
     * Otherwise it authenticates the phone with the encrypted user token. On success it dismisses
     * the dialog, turns WebNavigator's enabled flag off, opens the returned string, and starts
     * polling.
     */
    public final void verifyPhoneAndOpen(String phoneNumber) {
        Context context = this.context;
        if (!DensityUtils.isAppInstalled(context, "com.tencent.mm")) {
            ToastUtils2.showMessage("尚未安装微信，请先安装微信");
            return;
        } else {
            // With null, the default loading text is used if the dialog is created here.
            showLoading(null);
            PhoneParam phoneParam = new PhoneParam(phoneNumber);
            phoneParam.token = IntegralUrls.instance.getEncryptedUserToken();
            HttpManager.getInstance().createService(ApiService.class).eCardAuthentication(phoneParam)
                    .compose(ResponseTransformers.handleBaseResponse())
                    .subscribe(new BaseObserver<String>() {
                        @Override
                        public void onSuccess(String s) {
                            dismissLoadingFor(ECardOpenActivity.this);
                            WebNavigator.enabled = false;
                            WebNavigator.open(
                                    contextFor(ECardOpenActivity.this),
                                    "", s, "", null);
                            startPollingFor(ECardOpenActivity.this);
                        }

                        @Override
                        public void onError(Throwable error) {
                            super.onError(error);
                            // On error the dialog is dismissed and polling never starts.
                            dismissLoadingFor(ECardOpenActivity.this);
                        }
                    });
        }
    }

    public final void updateLayoutByType() {
        // All three panels are hidden first, so only the branch below makes one visible.
        type0Layout.setVisibility(View.GONE);
        type1Layout.setVisibility(View.GONE);
        type2Layout.setVisibility(View.GONE);

        if (selectedType == 0) {
            type0Layout.setVisibility(View.VISIBLE);
        } else if (selectedType == 1) {
            type1Layout.setVisibility(View.VISIBLE);
        } else {
            type2Layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Called on each timer tick. A response counts as a bound card only when cardno is non-empty
     * and the activity is not finishing. Then the timer is cancelled and nulled, the dialog is
     * dismissed, and the bind screen opens with code 99. A null response, an empty cardno or an
     * error leaves the timer running for the next tick.
     */
    public final void checkCardBound() {
        WalletTokenParam param = new WalletTokenParam(
                IntegralUrls.instance.getEncryptedUserToken());

        HttpManager.getInstance().createService(ApiService.class).getUserECard(param)
                .compose(ResponseTransformers.handleBaseResponse()).subscribe(new BaseObserver<ECardUserCardInfo>() {
            @Override
            public void onSuccess(ECardUserCardInfo eCardUserCardInfo) {
                if (eCardUserCardInfo != null && !TextUtils.isEmpty(eCardUserCardInfo.cardno)
                        && !ECardOpenActivity.this.isFinishing()) {
                    if (ECardOpenActivity.this.timer != null) {
                        ECardOpenActivity.this.timer.cancel();
                        ECardOpenActivity.this.timer = null;
                    }
                    dismissLoadingFor(ECardOpenActivity.this);
                    finish();
                    RouterHelper.getInstance().build("/me/activity/ECardOpenBindActivity").navigation(ECardOpenActivity.this, 99);
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_ecard_open;
    }

    public final void showLoading(String message) {
        // The message is used only on first creation. After verifyPhoneAndOpen has created the
        // dialog with the default text, the text passed by startPolling does not replace it.
        if (loadingDialog == null) {
            loadingDialog = LoadingDialogUtil.showLoadingWithOptions(
                    this, TextUtils.isEmpty(message) ? "加载中…" : message, false, null
            );
        }
        // Set on every show, so the user can dismiss the dialog while the timer keeps polling.
        loadingDialog.setCancelable(true);
        loadingDialog.show();
    }

    @Override
    public boolean isStatusBarTransparent() {
        return true;
    }

    public final void startPolling() {
        showLoading("开卡查询中...");
        // A second call cancels the first timer instead of leaving two running.
        if (timer != null) {
            timer.cancel();
        }
        timer = new Timer();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                checkCardFor(ECardOpenActivity.this);
            }
        };
        // Runs checkCardFor immediately and then every 1000 ms on the Timer's thread, one request
        // per tick. The timer is cancelled when a card is found, when polling restarts, or in onDestroy.
        timer.schedule(timerTask, 0, 1000);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 99 is the request used by both navigations to the bind screen, whose success
        // returns RESULT_OK.
        if (requestCode == 99 && resultCode == RESULT_OK) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timer so no further card checks are issued after the activity is destroyed.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }
}
