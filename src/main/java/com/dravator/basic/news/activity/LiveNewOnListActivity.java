/*
 * Titled shell screen that hosts a live list fragment. initData looks the fragment up by its
 * ARouter route and passes the launching intent's extras through unchanged, so the fragment gets
 * exactly what this screen received. initWidget sets the back arrow and the title. No fragment is
 * shown when there is no intent.
 */
package com.dravator.basic.news.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.ActivityLiveOnListBinding;

@Route(path = "/news/activity/LiveNewOnListActivity")
public class LiveNewOnListActivity extends BaseTitleActivity<ActivityLiveOnListBinding> {

    private void onBackClick(View views) {
        finish();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // 获取传递过来的参数
        if (getIntent() != null) {
            Bundle bundle = getIntent().getExtras();
            // ARouter returns a new instance for a fragment route, with the bundle as its
            // arguments. The cast needs the route to resolve to a Fragment.
            Fragment fragment = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/news/fragment/LiveNewOnListFragment").with(bundle).navigation();
            showFragment(R.id.fragmentContainer, fragment);
        }

    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The back arrow only finishes the screen.
        titleBar.setLeftButton(0, R.drawable.ic_back_black, this::onBackClick);
        titleBar.setTitle(getString(R.string.on_live));
        gradientDivider.setVisibility(View.GONE);
    }

}
