/*
 * Runs a first-launch guide and records that the guide ran for the current version name. Each
 * configured guide image URL is mapped to a local drawable whose name is "nav" plus the URL's file
 * name without its extension. If at least one drawable is found, the status bar is made
 * transparent, the layout goes fullscreen and the drawables are shown as pages in a ViewPager
 * through GuideAdapter. If none is found, the activity routes to the main screen instead and shows
 * no pages.
 */
package com.dravator.basic.main.guide;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.main.R;

import java.util.ArrayList;
import java.util.List;

import app.router.NavCallback2;

import app.adapter.GuideAdapter;

import app.util2.AppUtils;
import app.util2.ColorUtils2;
import app.util2.SpUtils;

import app.util.StatusBarUtils;

import app.router.RouterHelper;

@Route(path = "/main/GuideActivity")
public class GuideActivity extends Activity {

    public static final String NAV_PREFIX = "nav";

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        final ViewPager viewPager = findViewById(R.id.view_pager);
        // The key joins "FIRST_INSTALL" with the version name, so each app version has its own
        // flag; it is written as true every time this screen is created.
        SpUtils.putBoolean(this, "FIRST_INSTALL" + AppUtils.getVersionName(this), true);
        final List<String> guidePageImg = AppThemeInstance.getInstance().getGuidePageImg();
        List<Integer> resIds = new ArrayList<>();
        // Guide pages are local drawables named "nav" + the configured image's file name
        for (String url : guidePageImg) {
            // When getFileNameWithoutExtension returns null, Java string concatenation makes the
            // name "navnull".
            final String nav = NAV_PREFIX + getFileNameWithoutExtension(url);
            final int resId = ColorUtils2.getDrawableResId(this, nav);
            // A result of 0 means no drawable has that name; break ends the loop, so only the
            // leading run of resolvable images becomes pages and any image after a miss is
            // dropped.
            if (resId == 0) break;
            resIds.add(resId);
        }
        if (resIds.isEmpty()) {
            // Navigation is posted on the pager with a 50 ms delay rather than run directly inside
            // onCreate.
            viewPager.postDelayed(this::navigateToMain, 50);
            return;
        }
        StatusBarUtils.setStatusBarTransparent(this);
        StatusBarUtils.setLayoutFullscreen(this);
        Integer[] resIdArray = resIds.toArray(new Integer[0]);
        viewPager.setAdapter(new GuideAdapter(this, resIdArray));
    }

    private void navigateToMain() {
        // Builds the "/main/main" route with a fade-in/fade-out transition and passes this
        // activity both as the navigation context and to the callback.
        RouterHelper.getInstance().build("/main/main").withTransition(R.anim.fade_in, R.anim.fade_out).navigation(GuideActivity.this, new NavCallback2(this));
    }

    public final String getFileNameWithoutExtension(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        } else {
            int stringLength = path.length();
            int dot = path.lastIndexOf("/") + 1;
            int sep = path.lastIndexOf(".");
            if (dot < 1) {
                return null;
            } else if (sep > stringLength) {
                return null;
            } else {
                return dot > sep ? null : path.substring(dot, sep);
            }
        }
    }

}
