/*
 * Hosts one certification form chosen by the "authenticate_type" extra. A value of 1 loads the
 * company fragment, 2 the personal fragment and 3 the government fragment; each is created through
 * ARouter with the same extras and added under FRAGMENT_TAG. The "title" extra sets the toolbar
 * title, and activity results are passed on to the hosted fragment.
 */
package com.dravator.certification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.util2.StatusBarUtil;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.modle_media_certification.R;

@Route(path = "/mc/activity/MCertificationActivity")
public class MCertificationActivity extends BaseActivity {

    /**
     * DURATION is 60000 ms, which is one minute; INTERVAL is 1000 ms, which is one second.
     */
    public static final long DURATION = 60000L;
    public static final int ID_CARD_LENGTH = 18;
    public static final long INTERVAL = 1000L;

    @BindView(R.id.toolbar)
    public Toolbar toolbar;
    @BindView(R.id.left_btn)
    public ImageView left_btn;
    @BindView(R.id.title_tv)
    public TextView tvTitle;
    public static final String FRAGMENT_TAG = "fragment_tag";

    @Override
    public void initView2() {
        ARouter.getInstance().inject(this);

        left_btn.setVisibility(View.VISIBLE);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_bg_f6_1d1d1e), 0);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_bg_f6_1d1d1e));

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            tvTitle.setText(extras.getString("title"));
            // When a fragment with FRAGMENT_TAG already exists, for example one restored after
            // recreation, none is added, so the container never holds two forms.
            if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) != null) {
                return;
            }
            Fragment fragment = null;
            // A missing type reads as 0. Like any value outside 1 to 3, it falls to default and
            // leaves the container empty.
            int type = extras.getInt("authenticate_type");
            switch (type) {
                case 1:
                    fragment = (Fragment) ARouter.getInstance().build("/mc/activity/McCompanyFragment").with(extras).navigation();
                    break;
                case 2:
                    fragment = (Fragment) ARouter.getInstance().build("/mc/activity/McPersonalFragment").with(extras).navigation();
                    break;
                case 3:
                    fragment = (Fragment) ARouter.getInstance().build("/mc/activity/McGovernmentFragment").with(extras).navigation();
                    break;
                default:
                    break;
            }
            if (fragment != null) {
                FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
                ft.add(R.id.fl_container, fragment, FRAGMENT_TAG);
                // commitAllowingStateLoss lets the add go through even if the activity state was
                // already saved.
                ft.commitAllowingStateLoss();
                ft.show(fragment);
            }
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_media_certification;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result to the tagged fragment so results for requests it started through
        // this activity reach it.
        Fragment f = getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG);
        f.onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.left_btn})
    public void onClick(View v) {
        if (R.id.left_btn == v.getId()) {
            finish();
        }
    }

}
