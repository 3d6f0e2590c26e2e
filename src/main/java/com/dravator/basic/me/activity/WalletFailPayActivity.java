/*
 * Shows a plain result screen with a grey status bar and title bar. The submit button and the
 * title back button both just finish the activity.
 */
package com.dravator.basic.me.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityWalletFailPayBinding;

import app.util2.StatusBarUtil;

@Route(path = "/me/activity/WalletFailPayActivity")
public class WalletFailPayActivity extends BaseTitleActivity<ActivityWalletFailPayBinding> {

    @Override
    public void initData(Bundle savedInstanceState) {
        // The submit button is looked up by ID and bound here; the title bar is set up in
        // initWidget.
        findViewById(R.id.tv_submit).setOnClickListener(this::onSubmitClicked);
    }

    private void onSubmitClicked(View view) {
        finish();
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // Called first so titleBar and gradientDivider are ready before they are configured.
        super.initWidget(savedInstanceState);
        // The status bar and title bar use the same grey, and the divider below the title is
        // hidden.
        StatusBarUtil.setColor(this, Color.parseColor("#F7F7F7"), 0);
        titleBar.setTitle("创建订单失败");
        // The back button only finishes the activity, the same as submit.
        titleBar.setLeftButton(0, R.drawable.ic_back_black, this::onBackClicked);
        titleBar.setTitleBarBackgroundColor(Color.parseColor("#F7F7F7"));
        gradientDivider.setVisibility(View.GONE);
    }
    private void onBackClicked(View ignored) {
        finish();
    }
}
