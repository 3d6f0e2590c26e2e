package com.dravator.basic.news.detail;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.router.RouterHelper;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.news.R;

/**
 * A vote (or survey) page: hosts the vote web page (VoteDetailFragment) for "contentId", loading
 * "webUrl" at once when the caller has it.
 */
@Route(path = "/news/voteDetail")
public class VoteDetailActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_vote_detail;
    }

    @Override
    public void initView2() {
        Bundle args = new Bundle();
        args.putString("contentId", getIntent().getStringExtra("contentId"));
        args.putInt("contentType", getIntent().getIntExtra("contentType", 0));
        args.putString("contentUrl", getIntent().getStringExtra("webUrl"));
        Fragment fragment = (Fragment) RouterHelper.getInstance().build("/news/VoteDetailFragment")
                .with(args)
                .navigation();
        showFragment(R.id.fl_container, fragment);
    }
}
