package com.dravator.basic.main.activity;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.config.FootListBean;
import com.dravator.basic.main.R;

import app.channel.ChannelUtil;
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
            // The home tab's channelId names its channel group (the home page lists it as a pid).
            FootListBean home = AppThemeInstance.getInstance().getAppTheme().getFootList().get(0);
            ChannelListParams params = new ChannelListParams();
            params.setPid(home.getChannelId());
            ChannelUtil.loadChannelList(this, params, this::showFirstChannel);
        }
    }

    /** The news of the group's first channel. */
    private void showFirstChannel(ChannelListResult result) {
        if (isFinishing() || result.getList() == null || result.getList().isEmpty()) return;
        Fragment news = (Fragment) RouterHelper.getInstance().build("/news/fragment/NewsFragment")
                .withParcelable("channel", result.getList().get(0))
                .navigation();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_basic_content, news).commitAllowingStateLoss();
    }

    private void leaveBasicMode() {
        SpUtils.putBoolean(this, FeatureFlags.KEY_BASIC_FUNCTION, false);
        RouterHelper.getInstance().build("/main/SplashActivity").navigation(this);
        finish();
    }
}
