/*
 * Collects a name, certificate type and number, and phone number for opening a wallet card, then
 * confirms them with an SMS code. Sending a code validates the fields, shows the code dialog,
 * starts a countdown on the send label and requests an SMS id. These steps fill openParam, which
 * the code dialog later completes with the device id and code before submitOpenCard sends it.
 * Success returns RESULT_OK, which ECardOpenActivity handles for request code 99. Fields are
 * prefilled from the user's card info when the server returns values.
 */
package com.dravator.basic.me.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.api.ApiService;
import app.api.IntegralUrls;
import app.channel.DeviceIdUtils;
import app.network.BaseObserver;
import app.network.HttpManager;
import app.network.ResponseTransformers;
import app.util2.ToastUtils2;
import app.util2.VerifyCodeTimer;
import dialog.CommonDialog;
import ui.dialog.BottomSelectDialog;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.ToastUtils;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.params.wallet.OpenECardParam;
import com.dravator.basic.dao.model.params.wallet.WalletTokenParam;
import com.dravator.basic.dao.model.response.wallet.ECardUserCardInfo;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityEcardOpenBindBinding;
import com.dravator.basic.me.widget.PayPasswordDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

@Route(path = "/me/activity/ECardOpenBindActivity")
public class ECardOpenBindActivity extends BaseTitleActivity<ActivityEcardOpenBindBinding> {
    /**
     * Filled by initCertificateTypes. Its order gives the indices the picker reports.
     */
    public List<CertificateType> certificateTypes;
    public BottomSelectDialog documentPicker;
    /**
     * Defaults to the first entry, so fetchSmsId can read its code before the user picks anything.
     */
    public CertificateType selectedCertificate;
    /**
     * Created on the first send and reused. Confirming a code calls onSmsCodeConfirmed.
     */
    public PayPasswordDialog smsCodeDialog;
    public VerifyCodeTimer smsCountDownTimer;

    /**
     * All three forwarders return the same binding. The observer in loadUserCardInfo casts it back
     * to the generated binding type.
     */
    public static ViewBinding bindingForName(ECardOpenBindActivity activity) {
        return activity.binding;
    }

    public static ViewBinding bindingForCard(ECardOpenBindActivity activity) {
        return activity.binding;
    }

    public static ViewBinding bindingForPhone(ECardOpenBindActivity activity) {
        return activity.binding;
    }

    public static OpenECardParam getOpenParam(ECardOpenBindActivity activity) {
        return activity.openParam;
    }

    /**
     * Pairs a display label with the code sent as certifTp in the SMS id request.
     */
    public class CertificateType {
        public String code;

        public CertificateType(String label, String code) {
            this.label = label;
            this.code = code;
        }

        public String label;
    }

    /**
     * Replaced by each fetchSmsId call and null until the first code request, which
     * onSmsCodeConfirmed checks.
     */
    public OpenECardParam openParam;

    private void onServiceClick(View it) {
        // Confirming dials through ServicePhoneCallback. Cancelling does nothing.
        CommonDialog commonDialog = new CommonDialog.CommonDialogBuilder(activity).setTitle("客服热线：90909").setPositiveText("拨打").setNegativeText("取消").setListener(
                new ServicePhoneCallback(this)
        ).build();
        commonDialog.showDialog();
    }

    private void onSendCodeClick(View v) {
        String nameField = binding.etName.getText().toString().trim();
        String cardField = binding.etCard.getText().toString().trim();
        String phoneField = binding.etPhone.getText().toString().trim();
        validateAndSendCode(nameField, cardField, phoneField);
    }

    /**
     * Runs the same validation and code request as the send label, including a new countdown start
     * and a new SMS id request.
     */
    private void onSubmitClick(View v) {
        String nameField = binding.etName.getText().toString().trim();
        String cardField = binding.etCard.getText().toString().trim();
        String phoneField = binding.etPhone.getText().toString().trim();
        validateAndSendCode(nameField, cardField, phoneField);
    }

    /**
     * 点击展示证件类型选择框。
     */
    private void onDocumentClick(View it) {
        // The null check skips the click if the picker has not been built yet.
        if (documentPicker != null) {
            binding.tvDocument.setSelected(true);
            documentPicker.show();
        }
    }

    /**
     * 证件类型选择的回调。
     * */
    private void onDocumentSelected(List<CertificateType> types, String label) {
        // The picker reports the chosen row as a numeric string, which is used as a list index.
        // For example, "2" selects the third type. A non-numeric or out-of-range value throws.
        int position = Integer.parseInt(label);
        selectedCertificate = types.get(position);
        binding.tvDocument.setText(selectedCertificate.label);
    }

    /**
     * 对话框被销毁时，取消按钮选中状态。
     * */
    private void onDocumentDismissed(DialogInterface dialog) {
        binding.tvDocument.setSelected(false);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void onSmsCodeConfirmed(String code) {
        // openParam exists only after fetchSmsId. Its smsId is whatever the SMS id response has
        // stored so far.
        if (openParam != null) {
            openParam.deviceToken = DeviceIdUtils.getDeviceId();
            openParam.smsCode = code;
            submitOpenCard(openParam);
        } else {
            ToastUtils.showShort("参数有误");
        }
    }

    /**
     * 开卡请求
     * */
    public final void submitOpenCard(OpenECardParam param) {
        // Only success is handled here. RESULT_OK is set before finishing so that the opener
        // receives it.
        HttpManager.getInstance().createService(ApiService.class).openECard(param)
                .compose(ResponseTransformers.handleBaseResponse())
                .subscribe(new BaseObserver<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        setResult(Activity.RESULT_OK);
                        finish();
                        ToastUtils.showShort("开卡成功");
                    }
                });
    }

    /**
     * 获取短信 ID。
     * @param name 用户填的姓名。
     * @param documentNumber 用户填的证件号码。
     * @param phoneNumber 用户填的手机号码。
     * */
    public final void fetchSmsId(String name, String documentNumber, String phoneNumber) {
        // A fresh object replaces any earlier one, so a repeated send drops the earlier smsId
        // until the new response arrives.
        openParam = new OpenECardParam();
        openParam.customerNm = name;
        openParam.phoneNo = phoneNumber;
        openParam.certifId =  documentNumber;
        openParam.certifTp = selectedCertificate.code;

        HttpManager.getInstance().createService(ApiService.class).getSmsId(openParam)
                .compose(ResponseTransformers.handleBaseResponse()).subscribe(
                new BaseObserver<Map<String, String>>() {
                    @Override
                    public void onSuccess(Map<String, String> map) {
                        // A missing smsId key stores null. The id is written to whichever param is
                        // current when the response arrives.
                        String smsId = map.get("smsId");
                        getOpenParam(ECardOpenBindActivity.this).smsId = smsId;
                    }
                }
        );
    }

    /**
     * Checks run in order. Any empty field shows one tip. A phone that is not exactly 11
     * characters shows another. The certificate number is checked only for emptiness. After both
     * checks pass, the dialog is shown, a countdown of 60000 ms with 1000 ms ticks is started on
     * tvSend, and the SMS id is requested.
     */
    public final void validateAndSendCode(String name, String cardField, String phoneField) {
        if (TextUtils.isEmpty(name) || TextUtils.isEmpty(cardField) || TextUtils.isEmpty(phoneField)) {
            ToastUtils2.showTip("请输入全部资料后发送验证码");
            return;
        }
        if (phoneField.length() != 11) {
            ToastUtils2.showTip(getString(R.string.input_right_phone));
            return;
        }

        if (smsCodeDialog == null) {
            smsCodeDialog = new PayPasswordDialog(this, this::onSmsCodeConfirmed);
        }

        smsCodeDialog.show();
        if (smsCountDownTimer == null) {
            smsCountDownTimer = new VerifyCodeTimer(this, binding.tvSend, 60000L, 1000L);
        }

        smsCountDownTimer.start();
        fetchSmsId(name, cardField, phoneField);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // setFlags replaces each paint's existing flags with only the underline flag.
        binding.tvKefu.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvSend.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.tvDocument.setOnClickListener(v -> onDocumentClick(v));

        // Runs before the listeners are bound, so selectedCertificate is set before any send can
        // read it.
        initCertificateTypes();
        bindClickListeners();
        // The prefill is asynchronous. It sets every field whose returned value is non-empty, even
        // if the user has already typed there.
        loadUserCardInfo();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setTitle("开通钱包余额");
        titleBar.setLeftButton(0, R.drawable.ic_back_black, view -> onBackClick(view));
        titleBar.setBackgroundColor(Color.parseColor("#f8f8f8"));
    }

    public final void loadUserCardInfo() {
        WalletTokenParam param = new WalletTokenParam(
                IntegralUrls.instance.getEncryptedUserToken());
        HttpManager.getInstance().createService(ApiService.class).getUserECard(param)
                .compose(ResponseTransformers.handleBaseResponse()).subscribe(new BaseObserver<ECardUserCardInfo>() {
            @Override
            public void onSuccess(ECardUserCardInfo eCardUserCardInfo) {
                // A null response or an empty value leaves the matching field unchanged.
                if (eCardUserCardInfo != null) {
                    if (!TextUtils.isEmpty(eCardUserCardInfo.name)) {
                        ((ActivityEcardOpenBindBinding) bindingForName(ECardOpenBindActivity.this)).etName.setText(eCardUserCardInfo.name);
                    }
                    if (!TextUtils.isEmpty(eCardUserCardInfo.cardno)) {
                        ((ActivityEcardOpenBindBinding) bindingForCard(ECardOpenBindActivity.this)).etCard.setText(eCardUserCardInfo.cardno);
                    }
                    if (!TextUtils.isEmpty(eCardUserCardInfo.phone)) {
                        ((ActivityEcardOpenBindBinding) bindingForPhone(ECardOpenBindActivity.this)).etPhone.setText(eCardUserCardInfo.phone);
                    }
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
            }
        });
    }

    /**
     * 绑定点击监听器。
     * */
    public final void bindClickListeners() {
        binding.tvKefu.setOnClickListener(v -> onServiceClick(v));
        binding.tvSend.setOnClickListener(v -> onSendCodeClick(v));
        binding.tvSubmit.setOnClickListener(v -> onSubmitClick(v));
    }

    /**
     * 初始化证件类型数据。
     * */
    public final void initCertificateTypes() {
        certificateTypes = new ArrayList<>();
        certificateTypes.add(new CertificateType("居民身份证", "01"));
        certificateTypes.add(new CertificateType("军官证", "02"));
        certificateTypes.add(new CertificateType("中国护照", "90"));
        certificateTypes.add(new CertificateType("国外护照", "91"));
        certificateTypes.add(new CertificateType("内地通行证", "92"));
        certificateTypes.add(new CertificateType("大陆通行证", "93"));
        certificateTypes.add(new CertificateType("港澳居民居住证", "94"));
        certificateTypes.add(new CertificateType("台湾居民居住证", "95"));
        selectedCertificate = certificateTypes.get(0);

        // Only builds the picker. onDocumentClick shows it.
        showDocumentPicker(certificateTypes);
    }

    public final void showDocumentPicker(List<CertificateType> types) {
        List<String> labels = new ArrayList<>();
        for (CertificateType type : types) labels.add(type.label);
        // Labels keep the list order, so the position the picker reports indexes types directly.
        documentPicker = new BottomSelectDialog(this, labels, s -> onDocumentSelected(types, s));
        // Dismissal clears the selected state that onDocumentClick set.
        documentPicker.setOnDismissListener(this::onDocumentDismissed);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the countdown so it stops driving tvSend after destruction.
        if (smsCountDownTimer != null) {
            smsCountDownTimer.cancel();
        }
    }
}
