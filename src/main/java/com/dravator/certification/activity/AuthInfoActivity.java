/*
 * Hosts the record-list fragment in fl_container. initView2 sets up the header and then adds an
 * AuthInfoFragment, obtained by route path, under FRAGMENT_TAG. It skips this when a fragment with
 * that tag already exists, as it does after the fragment manager restores one. Activity results go
 * on to that tagged fragment, and the back button finishes.
 */
package com.dravator.certification.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.certification.fragment.AuthInfoFragment;
import com.dravator.modle_media_certification.R;
import com.dravator.modle_media_certification.R2;

import app.util.RouteNavigator;
import app.router.RouterHelper;

@Route(path = "/mc/activity/AuthInfoActivity")
public class AuthInfoActivity extends BaseActivity {
    /**
     * This tag is used both to add the fragment and to find it again for results, so the two uses
     * must stay the same.
     */
    public static final String FRAGMENT_TAG = "fragment_tag";

    @BindView(R2.id.left_btn)
    public ImageButton left_btn;

    @BindView(R2.id.title_tv)
    public TextView title_tv;

    @Override
    public void initView2() {
        RouterHelper.getInstance().inject(this);
        left_btn.setVisibility(View.VISIBLE);
        title_tv.setText(getString(R.string.mc_news_list));
        // Prevents a second copy when the fragment manager has already restored the fragment.
        if (getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG) != null) {
            return;
        }
        // The cast requires this route path to resolve to an AuthInfoFragment.
        AuthInfoFragment fragment = (AuthInfoFragment) RouteNavigator.getFragmentByPath("/mc/activity/AuthInfoFragment");
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fl_container, fragment, FRAGMENT_TAG);
        // commitAllowingStateLoss commits even after the state has been saved, accepting that the
        // transaction may be lost on restore instead of throwing.
        transaction.commitAllowingStateLoss();
        transaction.show(fragment);
    }

    @Override
    public int getContentView() {
        return R.layout.activity_auth_info;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // The base handling runs first, and then the tagged fragment gets the same request code,
        // result and data.
        super.onActivityResult(requestCode, resultCode, data);
        // forward the result to the hosted list fragment
        getSupportFragmentManager().findFragmentByTag(FRAGMENT_TAG)
                .onActivityResult(requestCode, resultCode, data);
    }

    @OnClick(value = { R2.id.left_btn })
    public void onClick(View view) {
        int id = view.getId();
        if (R.id.left_btn == id) {
            finish();
        }
    }

}
