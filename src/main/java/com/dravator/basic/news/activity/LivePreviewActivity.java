/*
 * Titled shell screen that forwards a list of live previews to an appointment fragment.
 * parseExtras keeps the list from the extras, and initData builds the fragment by ARouter route
 * with the list and a type value attached. Without the extra, livePreviews stays null and the
 * fragment receives null under that key. initWidget sets the back arrow and the title.
 */
package com.dravator.basic.news.activity;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.news.R;
import com.dravator.basic.news.databinding.ActivityLivePreviewBinding;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/news/activity/LivePreviewActivity")
public class LivePreviewActivity extends BaseTitleActivity<ActivityLivePreviewBinding> {

    public List<NewsItemBean> livePreviews;

    private void onBackClick(View views) {
        finish();
    }

    @Override
    public boolean parseExtras(Bundle extras) {
        if (extras != null) {
            // Read under "livePreviewList" and forwarded under the same key, so the fragment sees
            // the same entries.
            livePreviews = extras.getParcelableArrayList("livePreviewList");
        }
        return super.parseExtras(extras);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The raw ArrayList cast fits withParcelableArrayList's parameter; getParcelableArrayList
        // already returns an ArrayList.
        Fragment fragment = (Fragment) com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/me/fragment/LiveAppointmentFragment")
                .withInt("type", 2)
                .withParcelableArrayList("livePreviewList", (ArrayList) livePreviews)
                .navigation();
        showFragment(R.id.fragmentContainer, fragment);
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        // The back arrow only finishes the screen.
        titleBar.setLeftButton(0, R.drawable.ic_back_black, this::onBackClick);
        titleBar.setTitle(getString(R.string.live_preview));
        gradientDivider.setVisibility(View.GONE);
    }

}
