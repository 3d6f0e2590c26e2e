/*
 * Places a subclass's view binding inside a shared title layout. initContentView inflates that
 * layout, sets it as the content view and adds the subclass binding's root to its content
 * container. initWidget then colours the title bar and sets its text from getTitleText. The
 * subclass binding must already exist when initContentView runs, and the parent's onCreate
 * inflates it just before that call.
 */
package com.dravator.basic.core.base;

import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.viewbinding.ViewBinding;

import com.dravator.basic.core.R;
import com.dravator.xinhuasdk.databinding.ActivityBaseTitleVBinding;
import com.dravator.xinhuasdk.widget.titlebar.TitleBar;

import emptyload.EmptyLoadHelper;

public abstract class BaseTitleActivity<VB extends ViewBinding> extends BaseViewBindingActivity<VB> {

    public ActivityBaseTitleVBinding titleBinding;
    public TitleBar titleBar;
    public View gradientDivider;

    @Override
    public void initContentView() {
        titleBinding = ActivityBaseTitleVBinding.inflate(getLayoutInflater());
        setContentView(contentView = titleBinding.getRoot());
        // The binding field is already set here, because the parent's onCreate assigns it right
        // before calling initContentView.
        titleBinding.layContent.addView(binding.getRoot());
    }

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar = titleBinding.navTitleBar;
        titleBar.setTitleBarBackgroundRes(R.color.login_register_bg);
        titleBar.setTitleColor(ContextCompat.getColor(this, R.color.color_tit_33_dd));
        // The title is empty unless a subclass overrides getTitleText.
        titleBar.setTitle(getTitleText());
        gradientDivider = titleBinding.viewGradientDivider;
    }

    @Override
    public EmptyLoadHelper buildEmptyLoad() {
        // The empty/loading state is attached to the layout's viewContent area, and its retry
        // action calls onRetryLoad.
        return EmptyLoadHelper.startBuilder()
                .attach(titleBinding.viewContent)
                .onRetry(v -> onRetryLoad())
                .build();
    }

    private void onNavigationClick(View view) {
        onBackPressed();
    }

    public String getTitleText() {
        return "";
    }
}
