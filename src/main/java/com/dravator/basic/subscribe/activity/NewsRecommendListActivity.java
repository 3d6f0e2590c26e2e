package com.dravator.basic.subscribe.activity;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.model.response.news.ArticleDetailResult;
import com.dravator.basic.subscribe.R;

import pn.MediaFragmentFactory;

/**
 * The contents recommended under an article (its floating button; "contentId", and the article as
 * "result"): the contents of the media accounts other than the article's, a page at a time.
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
        ArticleDetailResult result = getIntent().getParcelableExtra("result");
        showFragment(R.id.fl_content, MediaFragmentFactory.newRelativeFragment(result == null || result.mediaInfoApiVo == null ? null : result.mediaInfoApiVo.mediaId));
    }
}
