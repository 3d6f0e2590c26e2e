/*
 * Shows the result of a certification request based on the intent extra "status". A value of 1
 * shows the under-review image and text and hides the home link. Any other value, including a
 * missing extra that defaults to 0, shows the success image and text with a link to the personal
 * home screen. initView2 also gives the status bar and the toolbar the same light background color
 * and makes the back button finish the screen.
 */
package com.dravator.certification.activity;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.modle_media_certification.R;
import com.dravator.modle_media_certification.R2;

import app.util2.StatusBarUtil;

import app.router.RouterHelper;

@Route(path = "/mc/activity/AuthStatusActivity")
public class AuthStatusActivity extends BaseActivity {
    /**
     * Read once in initView2, and only the value 1 is treated differently.
     */
    public int status;
    @BindView(R2.id.toolbar)
    public Toolbar toolbar;
    @BindView(R2.id.left_btn)
    public ImageButton left_btn;
    @BindView(R2.id.iv_img)
    public ImageView iv_img;
    @BindView(R2.id.tv_label)
    public TextView tv_label;
    @BindView(R2.id.tv_desc)
    public TextView tv_desc;
    @BindView(R2.id.tv_media_home)
    public TextView tv_media_home;
    /**
     * Fixed Chinese text shown in tv_desc for the review state; successMessage is used for every
     * other status.
     */
    public String processingMessage = "您的融合号认证申请已提交，工作人员将在7个工作日内完成审核，请耐心等待";
    public String successMessage = "恭喜，您已完成融合号认证";

    @Override
    public int getContentView() {
        return R.layout.activity_auth_status;
    }

    private void onBackClick(View v) {
        finish();
    }

    /**
     * Static, and it ignores its view argument; it only opens the personal home route.
     */
    public static void navigateToPersonHome(View v) {
        RouterHelper.getInstance().build("/me/PersonHomeActivity").navigation();
    }

    @Override
    public void initView2() {
        status = getIntent().getIntExtra("status", 0);
        StatusBarUtil.setStatusBarColor(this, getResources().getColor(R.color.color_f5f6f8)
                , 0);
        toolbar.setBackgroundColor(getResources().getColor(R.color.color_f5f6f8));
        left_btn.setVisibility(View.VISIBLE);
        left_btn.setOnClickListener(v -> {
            onBackClick(v);
        });
        if (status == 1) {
            iv_img.setImageResource(R.drawable.ic_register_ing);
            tv_label.setText("审核中");
            tv_desc.setText(processingMessage);
            tv_media_home.setVisibility(View.GONE);
        } else {
            iv_img.setImageResource(R.drawable.ic_register_success);
            tv_label.setText("认证成功");
            tv_desc.setText(successMessage);
            tv_media_home.setVisibility(View.VISIBLE);
        }
        // The listener is attached in both states, but the view is visible only in the success
        // state.
        tv_media_home.setOnClickListener(v -> {
            navigateToPersonHome(v);
        });
    }
}
