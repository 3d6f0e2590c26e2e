/*
 * Hosts the user's prize list in the shared fragment-container layout under a title bar, with the
 * back arrow finishing the screen.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.fragment.MyPrizeFragment;
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding;

/**
 * 我的奖品: the user's prizes (MyPrizeFragment) under a title bar.
 */
@Route(path = "/me/activity/MyPrizeActivity")
public class MyPrizeActivity extends BaseTitleActivity<XinhuaActivityFragmentContainerBinding> {

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setTitle(getString(R.string.me_my_prize));
        titleBar.setLeftButton(0, R.drawable.ic_back_black, v -> finish());
        // Skipped on recreation, because the fragment manager restores the existing
        // MyPrizeFragment and a fresh replace would discard its state.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.flContent.getId(), MyPrizeFragment.newInstance()).commit();
        }
    }
}
