/*
 * Shows the message centre's fragment inside this screen's container, under a title bar whose back
 * button closes the screen. The fragment is obtained through ARouter by path and cast to Fragment.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityMyMsgMergeBinding;

/**
 * 我的消息 (innerModule:12): the message centre's page (/main/HomeMsgFragment, every message type)
 * under a title bar.
 */
@Route(path = "/me/MyMsgMergeActivity")
public class MyMsgMergeActivity extends BaseTitleActivity<ActivityMyMsgMergeBinding> {

    @Override
    public void initWidget(Bundle savedInstanceState) {
        // The base class's setup runs before titleBar and binding are used below.
        super.initWidget(savedInstanceState);
        titleBar.setTitle(getString(R.string.me_my_msg));
        titleBar.setLeftButton(0, R.drawable.ic_back_black, v -> finish());
        // Runs only on a fresh start. After recreation the fragment manager restores the earlier
        // fragment itself, and adding another here would stack a second copy.
        if (savedInstanceState == null) {
            Fragment fragment = (Fragment) ARouter.getInstance().build("/main/HomeMsgFragment").navigation(this);
            // If the route yields no fragment, the container is left empty rather than passing
            // null to replace.
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(binding.flContainer.getId(), fragment).commit();
            }
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
