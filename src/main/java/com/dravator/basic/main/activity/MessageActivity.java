/*
 * Screen that hosts a message fragment in contentFrame. initView2 reuses a fragment already in the
 * container, such as one the fragment manager restored, and otherwise builds a new one through the
 * router. It adds the fragment only when it is not already attached, so the screen never holds two
 * copies.
 */
package com.dravator.basic.main.activity;

import androidx.fragment.app.FragmentManager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.main.R;

import app.message.ui.HomeMsgFragment;

@Route(path = "/main/MessageActivity")
public class MessageActivity extends BaseActivity {

    public HomeMsgFragment homeMsgFragment;

    @Override
    public int getContentView() {
        return R.layout.activity_message;
    }

    @Override
    public void initView2() {
        FragmentManager fm = getSupportFragmentManager();
        homeMsgFragment = (HomeMsgFragment) fm.findFragmentById(R.id.contentFrame);
        if (homeMsgFragment == null) {
            // The router result is cast, so "/main/HomeMsgFragment" must resolve to a
            // HomeMsgFragment.
            homeMsgFragment = (HomeMsgFragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/main/HomeMsgFragment").navigation();
        }
        if (!homeMsgFragment.isAdded()) {
            // commitAllowingStateLoss lets the add go through even after state has been saved,
            // instead of throwing.
            fm.beginTransaction().add(R.id.contentFrame, homeMsgFragment).commitAllowingStateLoss();
        }
    }
}
