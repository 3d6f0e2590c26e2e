/*
 * Opens a page that draws its content under a transparent status bar and fills it with a fragment
 * looked up by route. The "otherSite" string from the launching intent is passed on, together with
 * type 1.
 */
package com.dravator.basic.news.activity;

import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.core.base.BaseActivity;
import com.dravator.basic.news.R;

import app.router.RouterHelper;

import app.util2.StatusBarUtil;

@Route(path = "/news/OherSitePayActivity")
public class OtherSitePayActivity extends BaseActivity {


    @Override
    public void initView2() {

        // 自定义状态栏,使附加窗口的容器向上移动(移动到状态栏，使状态栏透明且叠加在容器上面)
        Window window = getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS); // 清除透明属性
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE); // 布局延伸到状态栏并设置为稳定模式
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS); // 设置状态栏背景色状态可修改
        window.setStatusBarColor(Color.TRANSPARENT);
        // Applies the helper's translucency on top of the window flags set above.
        StatusBarUtil.setTranslucent(activity);
        String otherSite =getIntent().getStringExtra("otherSite");
        // The route path is resolved to an object that is cast to Fragment, so the route must
        // point at a fragment.
        Fragment nonPublicFragment = (Fragment) RouterHelper.getInstance()
                .build("/news/NonPublicFragment")
                .withString("otherSite",otherSite)
                .withInt("type",1)
                .navigation();
        // Placed into the pay_frame_layout container of activity_oher_site_pay.
        showFragment(R.id.pay_frame_layout,nonPublicFragment);

    }

    @Override
    public int getContentView() {
        return R.layout.activity_oher_site_pay;
    }

    @Override
    public String getStatusBarColor() {
        // Returns null because the status bar colour is already set by hand in initView2.
        return null;
    }

}
