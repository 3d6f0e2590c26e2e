/*
 * Placeholder channel screen created through ARouter by its route path. newInstance puts the
 * ChannelBean in the arguments under the key "channel", and initBundle reads it back. The screen
 * shows a generic fragment container layout.
 */
package com.dravator.basic.main.fragment;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseFragment;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;

import com.alibaba.android.arouter.launcher.ARouter;

/**
 * @描述 占位栏目
 */
@Route(path = "/main/EmptyChannelFragment")
public class EmptyChannelFragment extends BaseFragment {

    public ChannelBean channel;

    public static EmptyChannelFragment newInstance(ChannelBean channel) {
        return (EmptyChannelFragment) ARouter.getInstance().build("/main/EmptyChannelFragment")
                .withParcelable("channel", channel)
                .navigation();
    }

    @Override
    public void initBundle(Bundle bundle) {
        super.initBundle(bundle);
        // The key must match the one written in newInstance, or channel stays null.
        channel=bundle.getParcelable("channel");
    }

    @Override
    public int getLayoutId() {
        return R.layout.xinhua_activity_fragment_container;
    }
    
    
}
