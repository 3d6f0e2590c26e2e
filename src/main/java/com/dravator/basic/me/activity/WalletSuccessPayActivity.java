package com.dravator.basic.me.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityWalletSuccessPayBinding;

/**
 * The e-card payment result: the order (extra txnNo) was paid, by pay code (payType 0) or as a
 * merchant order (payType 1). Done closes it.
 */
@Route(path = "/me/activity/WalletSuccessPayActivity")
public class WalletSuccessPayActivity extends BaseTitleActivity<ActivityWalletSuccessPayBinding> {

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setTitle(getString(R.string.me_pay_success));
        titleBar.setLeftButton(0, R.drawable.ic_back_black, v -> finish());
        String txnNo = getIntent().getStringExtra("txnNo");
        binding.tvOrderNo.setText(getString(R.string.me_order_no, txnNo == null ? "" : txnNo));
        binding.tvSubmit.setOnClickListener(v -> finish());
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
