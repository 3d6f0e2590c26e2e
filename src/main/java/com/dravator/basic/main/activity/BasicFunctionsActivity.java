package com.dravator.basic.main.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.main.R;

import app.channel.FeatureFlags;
import app.router.RouterHelper;
import app.util2.SpUtils;

/**
 * The app with basic functions only: the news of the home channel, without an account, push or
 * personal data. Leaving the mode clears the setting and starts again from the splash, which asks
 * for privacy consent.
 */
@Route(path = "/main/BasicFunctionsActivity")
public class BasicFunctionsActivity extends BaseActivity {

    @Override
    public int getContentView() {
        return R.layout.activity_basic_functions;
    }

    @Override
    public void initView2() {
        findViewById(R.id.tv_full_function).setOnClickListener(v -> leaveBasicMode());
        if (getSupportFragmentManager().findFragmentById(R.id.fl_basic_content) == null) {
            FootListBean home = AppThemeInstance.getInstance().getAppTheme().getFootList().get(0);
            ChannelBean channel = new ChannelBean();
            channel.setId(home.getChannelId());
            channel.setName(home.getName());
            Fragment news = (Fragment) RouterHelper.getInstance().build("/news/fragment/NewsFragment")
                    .withParcelable("channel", channel)
                    .navigation();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_basic_content, news).commitAllowingStateLoss();
        }
    }

    private void leaveBasicMode() {
        SpUtils.putBoolean(this, FeatureFlags.KEY_BASIC_FUNCTION, false);
        RouterHelper.getInstance().build("/main/SplashActivity").navigation(this);
        finish();
    }
}
