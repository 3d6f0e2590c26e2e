/*
 * Message list screen: a title bar with a back button above a container that holds the fragment
 * ARouter returns for /me/activity/LeaveMessageFragment.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.me.R;
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding;

/**
 * 我的留言: the messages left to the user's media account (/me/activity/LeaveMessageFragment)
 * under a title bar.
 */
@Route(path = "/me/LeaveMessageActivity")
public class LeaveMessageActivity extends BaseTitleActivity<XinhuaActivityFragmentContainerBinding> {

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setTitle(getString(R.string.me_leave_message));
        titleBar.setLeftButton(0, R.drawable.ic_back_black, v -> finish());
        // Only on first creation. After recreation the fragment manager restores the fragment
        // itself, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            Fragment fragment = (Fragment) ARouter.getInstance().build("/me/activity/LeaveMessageFragment").navigation(this);
            // navigation gives null when no route matches the path, and the container then stays
            // empty.
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(binding.flContent.getId(), fragment).commit();
            }
        }
    }
}
