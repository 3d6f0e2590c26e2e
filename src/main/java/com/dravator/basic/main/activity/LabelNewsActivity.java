/*
 * Puts a label's news list under a title bar. parseExtras keeps the label, and initWidget, which
 * runs after it, builds the list fragment with that label and places it in the container.
 */
package com.dravator.basic.main.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.main.R;
import com.dravator.xinhuasdk.databinding.XinhuaActivityFragmentContainerBinding;

/**
 * 标签新闻: the news of the labels in "KEY_NEWS_LABEL" (/news/fragment/LabelNewsFragment) under
 * a title bar. The list page reads a channel too; it gets one named after the labels.
 */
@Route(path = "/main/LabelNewsActivity")
public class LabelNewsActivity extends BaseTitleActivity<XinhuaActivityFragmentContainerBinding> {

    public String label;

    @Override
    public boolean parseExtras(Bundle extras) {
        if (extras != null) {
            label = extras.getString("KEY_NEWS_LABEL");
        }
        return super.parseExtras(extras);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setTitle(getString(R.string.label_news_title));
        titleBar.setLeftButton(0, R.drawable.ic_back_black, v -> finish());
        // Only on a first creation: after a recreate the fragment manager restores the fragment it
        // already had, so replacing again would build a second list.
        if (savedInstanceState == null) {
            Fragment fragment = (Fragment) ARouter.getInstance().build("/news/fragment/LabelNewsFragment")
                    .withString("KEY_NEWS_LABEL", label)
                    .withParcelable("channel", new ChannelBean("", label))
                    .navigation(this);
            // When the route gives back no fragment, the container stays empty.
            if (fragment != null) {
                getSupportFragmentManager().beginTransaction().replace(binding.flContent.getId(), fragment).commit();
            }
        }
    }
}
