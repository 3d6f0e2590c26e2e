package com.dravator.basic.subscribe.activity;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.subscribe.R;

import pn.MediaFragmentFactory;

/**
 * The contents recommended under an article (its floating button; "contentId"): the media accounts'
 * contents, a page at a time.
 */
@Route(path = "/subscribe/webDetailRecommendList")
public class NewsRecommendListActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_subscribe_list;
    }

    @Override
    public void initView2() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.subscribe_recommend_title);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        showFragment(R.id.fl_content, MediaFragmentFactory.newRelativeFragment(null));
    }
}
