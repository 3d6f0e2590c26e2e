/*
 * About screen. It shows the app name and version from AppUtils, and opens the agreement or
 * privacy page through the router's web page, titled with the matching string resource.
 */
package com.dravator.basic.me.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.core.base.BaseTitleActivity;
import com.dravator.basic.dao.model.others.WebBean;
import com.dravator.basic.me.R;
import com.dravator.basic.me.databinding.ActivityAboutUsBinding;

import app.util2.AppUtils;

/**
 * 关于我们: the app's logo, name and version, and the user agreement and privacy policy pages.
 */
@Route(path = "/me/AboutUsActivity")
public class AboutUsActivity extends BaseTitleActivity<ActivityAboutUsBinding> {

    /**
     * Fixed targets. Unlike PrivacyPop, this screen does not consult the theme settings.
     */
    public static final String USER_AGREEMENT_URL = "https://app.portal.example/html/agreement.html";
    public static final String PRIVACY_URL = "https://app.portal.example/html/privacyStatement.html";

    @Override
    public void initWidget(Bundle savedInstanceState) {
        super.initWidget(savedInstanceState);
        titleBar.setTitle(getString(R.string.me_about_us));
        titleBar.setLeftButton(0, R.drawable.ic_back_black, v -> finish());
        binding.tvAppName.setText(AppUtils.getAppName(this));
        // The version name is inserted into the me_version format string.
        binding.tvVersion.setText(getString(R.string.me_version, AppUtils.getVersionName(this)));
        binding.rlUserAgreement.setOnClickListener(v -> openPage(getString(R.string.me_user_agreement), USER_AGREEMENT_URL));
        binding.rlPrivacy.setOnClickListener(v -> openPage(getString(R.string.me_privacy_policy), PRIVACY_URL));
    }

    private void openPage(String title, String url) {
        // Same route and WebBean shape as PrivacyPop's links, but without the getHtmlTitle flag.
        ARouter.getInstance().build("/main/url")
                .withParcelable("web_bean", new WebBean(13, title, url))
                .navigation(this);
    }

    /**
     * All content is set in initWidget, so there is nothing left to load here.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
    }
}
