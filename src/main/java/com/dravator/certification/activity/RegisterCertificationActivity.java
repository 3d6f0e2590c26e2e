package com.dravator.certification.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.modle_media_certification.R;

import app.router.RouterHelper;

/**
 * The start of a media-account application (MediaApplyDialog): the applicant picks a person, a company
 * or a government body and fills in that form in MCertificationActivity ("authenticate_type" 2, 1, 3).
 * Opened again with "finishTag" 1000 once an application has been sent, it shows that the application
 * is under review.
 */
@Route(path = "/mc/activity/RegisterCertificationActivity")
public class RegisterCertificationActivity extends BaseActivity {

    public static final int FINISH_TAG_APPLIED = 1000;

    @Override
    public int getContentView() {
        return R.layout.activity_register_certification;
    }

    @Override
    public void initView2() {
        if (getIntent().getIntExtra("finishTag", 0) == FINISH_TAG_APPLIED) {
            RouterHelper.getInstance().build("/mc/activity/AuthStatusActivity").withInt("status", 1).navigation(this);
            finish();
            return;
        }
        ImageButton leftBtn = findViewById(R.id.left_btn);
        leftBtn.setVisibility(View.VISIBLE);
        leftBtn.setOnClickListener(v -> finish());
        ((TextView) findViewById(R.id.title_tv)).setText(R.string.mc_register_title);
        findViewById(R.id.tv_personal_auth).setOnClickListener(v -> openForm(2, R.string.mc_personal_auth));
        findViewById(R.id.tv_company_auth).setOnClickListener(v -> openForm(1, R.string.mc_company_auth));
        findViewById(R.id.tv_government_auth).setOnClickListener(v -> openForm(3, R.string.mc_government_auth));
    }

    public void openForm(int authenticateType, int title) {
        RouterHelper.getInstance().build("/mc/activity/MCertificationActivity")
                .withInt("authenticate_type", authenticateType)
                .withString("title", getString(title))
                .navigation(this);
    }
}
