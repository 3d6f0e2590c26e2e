/*
 * Shows the user's own posts on the shared list layout: the title is set from a string resource,
 * the back button closes the screen, and the content frame holds the fragment that
 * PaiFragment.mine() returns.
 */
package com.dravator.basic.subscribe.activity;

import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.subscribe.R;
import com.dravator.basic.subscribe.fragment.PaiFragment;

/** The user's own 随手拍 posts (link type 11); a post opens its page. */
@Route(path = "/subscribe/MyPaiListActivity")
public class MyPaiListActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_subscribe_list;
    }

    @Override
    public void initView2() {
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.subscribe_my_pai);
        findViewById(R.id.left_btn).setOnClickListener(v -> finish());
        // The layout is shared with the other list screens, so only the title and this fragment
        // differ from screen to screen.
        showFragment(R.id.fl_content, PaiFragment.mine());
    }
}
