package com.dravator.basic.start;

import android.app.Activity;
import android.view.View;

import com.dravator.basic.main.R;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.main.guide.GuideActivity;

import androidx.viewpager.widget.ViewPager;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.File;

import backend.BackendServer;

/**
 * The start command (README "Start"): runs the backend replacement and the app from its launcher
 * activity, taps through as a person would (agree to privacy, main screen, each tab), prints what
 * each screen shows and saves a screenshot of each under target/start/.
 * Run: see README.md, "Start".
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
@Config(qualifiers = "w360dp-h720dp-xxhdpi")
public class StartApp {

    public static void main(String[] args) {
        Result result = new JUnitCore().run(StartApp.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void tapThrough() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("app.server", server.url());
        System.out.println("backend replacement on " + server.url());
        File dir = new File("target/start");

        Activity splash = Host.launch();
        show("1 privacy consent (" + splash.getClass().getSimpleName() + ")", new File(dir, "1-privacy.png"));
        Host.click(Host.find(R.id.tv_privacy_agree));

        // The first start of a version shows the guide pages; touching the last one goes on.
        GuideActivity guide = Host.reach(GuideActivity.class);
        ViewPager pages = guide.findViewById(R.id.view_pager);
        for (int page = 0; page < pages.getAdapter().getCount(); page++) {
            pages.setCurrentItem(page, false);
            Host.settle(300);
            show("2 guide page " + (page + 1), new File(dir, "2-guide" + (page + 1) + ".png"));
        }
        Host.touch(Host.find(R.id.image));

        MainActivity mainActivity;
        try {
            mainActivity = Host.reach(MainActivity.class);
        } catch (RuntimeException e) {
            // A tab whose fragment is not in the build has no route: the pager is handed null.
            System.out.println("== 3 main screen: the app stopped: " + e);
            server.stop();
            return;
        }
        for (int tab = 0; tab < mainActivity.footPagerAdapter.getCount(); tab++) {
            View tabView = mainActivity.footNavAdapter.getItemView(tab).rootView;
            Host.click((View) tabView.getParent());
            Host.settle(3000);
            show("3 main screen, tab " + tab, new File(dir, "3-tab" + tab + ".png"));
        }
        server.stop();
    }

    private static void show(String title, File png) throws Exception {
        System.out.println("== " + title);
        for (String text : Host.texts()) System.out.println("   " + text.replace('\n', ' '));
        System.out.println("   screenshot: " + Host.screenshot(png).getPath());
    }
}
