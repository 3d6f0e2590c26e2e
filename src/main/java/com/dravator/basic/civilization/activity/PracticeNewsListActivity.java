/*
 * Supplies only its layout through getContentView; initView2 is empty, so it does no view setup of
 * its own.
 */
package com.dravator.basic.civilization.activity;

import com.dravator.basic.civilization.R;
import com.dravator.basic.core.base.BaseActivity;

public class PracticeNewsListActivity extends BaseActivity {
    @Override
    public int getContentView() {
        return R.layout.activity_practice_news_list;
    }

    @Override
    public void initView2() {

    }

}
