/*
 * Screen with a fixed title and back button that hosts a leader list fragment. ButterKnife fills
 * leftBtn and titleTv before initView2 runs, since initTitleBar reads both fields. The fragment is
 * created with argument 0 and shown in fl_content.
 */
package com.dravator.basic.main.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.main.R;
import com.dravator.basic.main.R2;
import com.dravator.basic.main.fragment.LeaderListNthhFragment;

@Route(path = "/main/LeaderMoreActivity")
public class LeaderMoreActivity extends BaseActivity {


    @BindView(R2.id.left_btn)
    public ImageButton leftBtn;
    @BindView(R2.id.title_tv)
    public TextView titleTv;


    @Override
    public int getContentView() {
        return R.layout.activity_more_leader;
    }


    @Override
    public void initView2() {
        initTitleBar();
        // Runs after initTitleBar, so the title bar is set before the fragment appears.
        showFragment(R.id.fl_content, LeaderListNthhFragment.getInstance(0));
    }




    /**
     * Makes both title bar views visible, because the layout may hide them by default, and makes
     * the back button close the activity.
     */
    public final void initTitleBar() {
        titleTv.setVisibility(View.VISIBLE);
        titleTv.setText("政情");
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setImageResource(R.drawable.ic_left_back_black);
        leftBtn.setOnClickListener(this::onBackClick);
    }

    private void onBackClick(View view) {
        finish();
    }


}
