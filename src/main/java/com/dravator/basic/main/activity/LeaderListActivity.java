/*
 * Screen that shows a back-arrow title bar and hosts a leader fragment built by the router. The
 * title text is set only when a feature switch is on. The intent's extras are passed unchanged to
 * the fragment, which goes into the fl_root container.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.FragmentUtils;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.main.R;
import com.dravator.basic.main.databinding.ActivityLeaderListBinding;

import app.channel.FeatureSwitch;

import app.message.ui.LeaderHomeFragment;

@Route(path = "/main/LeaderListActivity")
public class LeaderListActivity extends BaseTitleActivity<ActivityLeaderListBinding> {
    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setLeftBtnOnlyImage(R.mipmap.ic_back_black);
        titleBar.setLeftBtnOnClickListen(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // With the switch off, the title bar keeps whatever title the base class set.
        if (FeatureSwitch.isLeaderTitleEnabled()){
            titleBar.setTitle(getString(R.string.cqlj_leader));
        }

        Bundle args = getIntent().getExtras();
        // The route result is cast to LeaderHomeFragment, so the "/main/LeaderParentFragment"
        // route must resolve to that type or this line throws ClassCastException.
        LeaderHomeFragment landFragment = (LeaderHomeFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/LeaderParentFragment").with(args).navigation();
        FragmentUtils.add(getSupportFragmentManager(), landFragment, R.id.fl_root);
    }
}
