/*
 * Shows, in flContainer, the fragment ARouter returns for /me/meStyleHZFragment, so that page runs
 * as a screen of its own. initData has nothing to load.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseViewBindingActivity;
import com.dravator.basic.me.databinding.ActivityMeBinding;

/**
 * The me page (/me/meStyleHZFragment) as a screen of its own, for the "personal" tool of a top
 * bar.
 */
@Route(path = "/me/meActivity")
public class MeActivity extends BaseViewBindingActivity<ActivityMeBinding> {

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // Only on first creation. After a restore the fragment manager brings the fragment back,
        // and replacing it again would create a second instance.
        if (savedInstanceState == null) {
            Fragment fragment = (Fragment) ARouter.getInstance().build("/me/meStyleHZFragment").navigation(this);
            // A null result from ARouter, meaning no matching route, leaves the container empty.
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(binding.flContainer.getId(), fragment).commit();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
