package com.dravator.basic.start;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.Fragment;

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
import java.util.List;

import backend.BackendServer;

/**
 * The start command (README "Start"): runs the backend replacement and the app from its launcher
 * activity, taps through as a person would (agree to privacy, the guide, each tab of the main
 * screen), prints what each screen shows and saves a screenshot of each under target/start/.
 * A step that fails (a screen that does not come, a tab that shows nothing) stops the run with a
 * non-zero exit.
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
        System.out.println(result.wasSuccessful() ? "== the start passed every step" : "== the start failed");
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void tapThrough() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty("app.server", server.url());
        System.out.println("backend replacement on " + server.url());
        File dir = new File("target/start");
        try {
            Activity splash = Host.launch();
            step(Host.find(R.id.tv_privacy_agree) != null, "the privacy pop shows on the first start");
            show("1 privacy consent (" + splash.getClass().getSimpleName() + ")", new File(dir, "1-privacy.png"));
            Host.click(Host.find(R.id.tv_privacy_agree));

            // The first start of a version shows the guide pages; touching the last one goes on.
            GuideActivity guide = Host.reach(GuideActivity.class);
            step(guide != null, "agreeing opens the guide");
            ViewPager pages = guide.findViewById(R.id.view_pager);
            for (int page = 0; page < pages.getAdapter().getCount(); page++) {
                pages.setCurrentItem(page, false);
                Host.settle(300);
                show("2 guide page " + (page + 1), new File(dir, "2-guide" + (page + 1) + ".png"));
            }
            Host.touch(Host.find(R.id.image));

            MainActivity main = Host.reach(MainActivity.class);
            step(main != null, "touching the guide's last page opens the main screen");
            int tabs = main.footPagerAdapter.getCount();
            step(tabs == 5, "the main screen has five bottom tabs (it has " + tabs + ")");
            // The server's home pop comes over the main screen; a person reads it and closes it.
            Host.settle(1000);
            step(Host.find(R.id.iv_close) != null, "the home pop shows over the main screen");
            show("3 home pop", new File(dir, "3-pop.png"));
            Host.click(Host.find(R.id.iv_close));
            for (int tab = 0; tab < tabs; tab++) {
                View tabView = main.footNavAdapter.getItemView(tab).rootView;
                Host.click((View) tabView.getParent());
                Host.settle(3000);
                step(main.viewPagerMain.getCurrentItem() == tab, "touching bottom tab " + tab + " shows its page");
                Fragment page = main.footPagerAdapter.getCachedFragment(tab);
                step(page != null && page.isResumed(), "bottom tab " + tab + " has its page running");
                List<String> texts = show("3 main screen, tab " + tab + " (" + page.getClass().getSimpleName() + ")",
                        new File(dir, "3-tab" + tab + ".png"));
                // The bottom bar shows the five tab names; the page shows more than that.
                step(texts.size() > tabs, "bottom tab " + tab + " shows its content");
            }
        } finally {
            server.stop();
        }
    }

    private static void step(boolean done, String what) {
        if (!done) throw new AssertionError("step failed: " + what);
    }

    private static List<String> show(String title, File png) throws Exception {
        System.out.println("== " + title);
        List<String> texts = Host.texts();
        for (String text : texts) System.out.println("   " + text.replace('\n', ' '));
        System.out.println("   screenshot: " + Host.screenshot(png).getPath());
        return texts;
    }
}
