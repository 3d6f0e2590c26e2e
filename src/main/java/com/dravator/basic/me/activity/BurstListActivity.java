package com.dravator.basic.me.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding;

import app.mynews.SeeExposureFragment;

/**
 * 我的爆料 (the burst tool of the main title bar): the signed-in user's own exposures
 * (SeeExposureFragment without an m2oId), whose empty page offers the submit page.
 */
@Route(path = "/me/burstActivity")
public class BurstListActivity extends BaseTitleActivity<XinhuaActivityFragmentContainerBinding> {

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setTitle(getString(R.string.me_my_burst));
        titleBar.setLeftButton(0, R.drawable.ic_back_black, v -> finish());
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(binding.flContent.getId(), new SeeExposureFragment()).commit();
        }
    }
}
