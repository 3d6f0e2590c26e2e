package com.dravator.basic.me.activity;

import android.app.Activity;
import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivitySmartCanteenSuccessBinding;

/**
 * The canteen payment result: the amount paid, the order number and time (extras price, orderNo,
 * orderTime). Done closes it with RESULT_OK, upon which the canteen page reloads its balance.
 */
@Route(path = "/me/activity/SmartCanteenSuccessActivity")
public class SmartCanteenSuccessActivity extends BaseTitleActivity<ActivitySmartCanteenSuccessBinding> {

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setTitle(getString(R.string.me_pay_success));
        titleBar.setLeftButton(0, R.drawable.ic_back_black, v -> done());
        Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
        binding.tvPrice.setText("¥" + extras.getString("price", ""));
        binding.tvOrderNo.setText(getString(R.string.me_order_no, extras.getString("orderNo", "")));
        binding.tvOrderTime.setText(getString(R.string.me_order_time, extras.getString("orderTime", "")));
        binding.tvSubmit.setOnClickListener(v -> done());
    }

    private void done() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
