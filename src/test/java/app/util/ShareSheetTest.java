package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dravator.basic.core.R;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.me.activity.LoginByPhoneActivity;
import com.dravator.basic.start.Host;

import android.content.Intent;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.network.AppServerInterceptor;
import backend.BackendServer;
import backend.TestPictures;

/**
 * The share sheet a detail screen opens lists the share targets; a tap on "复制链接"
 * copies the content's address, marked with the site's share id, and closes the sheet; 分享海报 opens the poster with the
 * content's picture.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShareSheetTest {

    @Before
    public void routes() {
    }

    @Test
    public void copyLinkOfTheSheetCopiesTheMarkedAddress() {
        AppCompatActivity activity = activity();
        ShareDialogHelper helper = ShareDialogHelper.getInstance();
        helper.showShareSheet(activity, content("1024"));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("the sheet is shown", helper.bottomSheetDialog.isShowing());

        View copy = item(helper, "复制链接");
        assertTrue("the sheet lists 复制链接", copy != null);
        copy.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://news.example/a/1024.html?shareAppId=" + AppThemeInstance.getInstance().getSiteId(),
                clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertFalse("the sheet closes", helper.bottomSheetDialog.isShowing());
    }

    /** Reporting needs the content's id and a signed-in user: signed out, 举报 asks for the login. */
    @Test
    public void reportIsOfferedForContentWithAnIdAndAsksTheLoginFirst() {
        AppCompatActivity activity = activity();
        ShareDialogHelper helper = ShareDialogHelper.getInstance();
        helper.showShareSheet(activity, content(null));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue("no 举报 without an id", item(helper, "举报") == null);
        helper.bottomSheetDialog.dismiss();

        helper.showShareSheet(activity, content("1024"));
        shadowOf(Looper.getMainLooper()).idle();
        View report = item(helper, "举报");
        assertTrue("the sheet lists 举报", report != null);
        report.performClick();
        shadowOf(Looper.getMainLooper()).idle();

        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(LoginByPhoneActivity.class.getName(), opened.getComponent().getClassName());
        assertTrue("the sheet stays open", helper.bottomSheetDialog.isShowing());
    }

    /**
     * 分享海报 of a detail screen's sheet opens the poster page, which shows the content's picture as the server sends it,
     * and under it the title, the date and the QR code, each with its room on the page.
     */
    @Test
    public void posterOfTheSheetShowsTheContentsPicture() throws Exception {
        BackendServer server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        try {
            ShareInfo info = content("1024");
            // An article with its cover picture, as a news detail screen shares it.
            info.type = 1;
            info.setCoverImg("https://oss.example/img/news/1001.jpg");
            info.setPubTime("2024-11-28 09:00:00");
            ShareDialogHelper helper = ShareDialogHelper.getInstance();
            helper.showShareSheetWithOptions(activity(), info, false, true);
            shadowOf(Looper.getMainLooper()).idle();
            item(helper, "分享海报").performClick();
            Host.settle(300);

            View page = ((RecyclerView) helper.posterPager.getChildAt(0)).getChildAt(0);
            TextView title = page.findViewById(R.id.poster_title);
            assertEquals("城市新闻", title.getText().toString());
            assertEquals("28", ((TextView) page.findViewById(R.id.tv_poster_time_day)).getText().toString());
            int sent = TestPictures.sent(server, info.getCoverImg());
            assertEquals(sent, TestPictures.shown(page.findViewById(R.id.poster_img), sent));
            for (View shown : new View[]{title, page.findViewById(R.id.tv_poster_time_day), page.findViewById(R.id.er_img)}) {
                assertTrue("on the page with its room", shown.getHeight() > 0 && shown.getBottom() <= page.getHeight());
            }
        } finally {
            System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
            server.stop();
        }
    }

    private static AppCompatActivity activity() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        activity.setTheme(R.style.AppTheme);
        return activity;
    }

    private static ShareInfo content(String id) {
        ShareInfo info = new ShareInfo();
        info.id = id;
        info.shareTitle = "城市新闻";
        info.shareUrl = "https://news.example/a/1024.html";
        return info;
    }

    /** The row of the sheet with this label, laid out as on a wide screen; null when absent. */
    private static View item(ShareDialogHelper helper, String label) {
        RecyclerView list = helper.shareRecycler;
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 400);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.share_name);
            if (text != null && label.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        return null;
    }
}
