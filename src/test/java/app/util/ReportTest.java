/*
 * Follows a report from the share sheet to the server. Setup starts a fresh local backend,
 * reinitialises routing, and signs a user in through a real login request, which teardown undoes.
 * The test opens the sheet, taps 举报, and starts the report page from the captured intent. On that
 * page it adds and removes a picture, then submits once without a reason and once with one. The
 * row the server stores shows what was sent.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.core.R;
import com.dravator.basic.dao.model.others.ShareInfo;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.main.activity.LiveReportActivity;
import com.dravator.basic.start.Host;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

import java.util.Map;

import app.bridge.ApiService;
import app.network.ApiUrls;
import app.network.AppServerInterceptor;
import app.network.HttpManager;
import app.router.RouterHelper;
import app.user.UserManager;
import app.util2.ClickFilter;
import backend.BackendServer;
import backend.TestRows;

/**
 * A signed-in user taps 举报 in a content's share sheet; a picture picked for the
 * report can be taken out again (删除); the report page sends nothing until a reason is ticked, then
 * sends the report of that content to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /**
     * A new server per test, so the reports table starts empty.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        try {
            ARouter.openDebug();
            // Teardown is tried first, and InitException means no earlier start exists in this
            // process.
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        RouterHelper.init(Host.app());
        // Installed in each setup, and used later through await to wait for work the report page
        // starts.
        LogicServiceBinding.install();
        // Cleared so that state left by an earlier test's clicks does not carry over to this one.
        ClickFilter.clear();
        // A password login through the app's own client. The user object under data.user in the
        // answer is saved, so the app treats the user as signed in.
        String answer = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + "appServer/user/login", Map.of("phone", "13800000001", "password", "yc123456"))
                .blockingFirst().body().string();
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(
                JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("user"), UserInfoBean.class));
    }

    @After
    public void stop() {
        // Signs the user out, so later tests do not start signed in.
        UserManager.getInstance().setUserInfo(null);
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void aReportIsSentWithItsReasonsForTheSharedContent() throws Exception {
        // Only created, not resumed. The theme is set so the sheet's views can inflate with the
        // app's styles.
        AppCompatActivity detail = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        detail.setTheme(R.style.AppTheme);
        ShareInfo info = new ShareInfo();
        info.id = "1001";
        info.shareTitle = "市政府召开常务会议 部署今冬供暖保障工作";
        info.shareUrl = "https://news.example/html/content/1001.html";
        ShareDialogHelper helper = ShareDialogHelper.getInstance();
        helper.showShareSheet(detail, info);
        shadowOf(Looper.getMainLooper()).idle();
        // item returns null when the row is missing, and the click then fails with a
        // NullPointerException.
        item(helper, "举报").performClick();

        // The tap is expected to start the report page within the given wait.
        Intent open = Host.nextIntent(1000);
        assertEquals(LiveReportActivity.class.getName(), open.getComponent().getClassName());
        LiveReportActivity report = (LiveReportActivity) Host.start(open);
        // Read once but checked again after the submit, so the test relies on this array showing
        // rows added later.
        JsonArray sent = TestRows.rows(server, "reports");

        // scrolled down to the pictures, a picture picked from the gallery shows in the grid with its
        // 删除, whose touch takes it out again
        RecyclerView grid = report.rlPics;
        grid.requestRectangleOnScreen(new Rect(0, 0, grid.getWidth(), grid.getHeight()), true);
        // The first grid cell is the add button, and its tap starts the picker for a result.
        Host.click(grid.getChildAt(0).findViewById(R.id.fiv));
        ShadowActivity.IntentForResult pick = shadowOf(report).getNextStartedActivityForResult();
        // A real 8×8 PNG is written, so the returned file URI points at a readable image.
        File picture = new File(Host.app().getCacheDir(), "report.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Sends the picked file back as a successful result, with its MIME type set.
        shadowOf(report).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setDataAndType(Uri.fromFile(picture), "image/png"));
        Host.settle(300);
        // Scrolled again after the settle, because the grid has been rebuilt with the new picture.
        grid.requestRectangleOnScreen(new Rect(0, 0, grid.getWidth(), grid.getHeight()), true);
        assertEquals(1, report.pictures.size());
        assertTrue(Host.texts().toString(), Host.texts().contains("删除"));
        Host.touch(grid.getChildAt(0).findViewById(R.id.ll_del));
        assertTrue(report.pictures.isEmpty());

        // A submit with no reason ticked. The settle leaves time for any request before the empty
        // check.
        report.rightTv.performClick();
        Host.settle(500);
        assertTrue("no reason ticked: nothing is sent", sent.isEmpty());

        // The reason at position 4 is expected to be sent as "广告营销", and the free text goes into
        // the "content" field.
        report.rlReason.getLayoutManager().findViewByPosition(4).performClick();
        report.etReason.setText("标题与内容不符");
        report.rightTv.performClick();
        // Waits until the server has stored a row.
        LogicServiceBinding.await(() -> !sent.isEmpty());
        JsonObject row = sent.get(0).getAsJsonObject();
        assertEquals("1001", row.get("contentId").getAsString());
        assertEquals("广告营销", row.get("reason").getAsString());
        assertEquals("标题与内容不符", row.get("content").getAsString());
        Host.settle(300);
        // After a successful send, the page is expected to finish itself.
        assertTrue("the page closes", report.isFinishing());
    }

    private static View item(ShareDialogHelper helper, String label) {
        RecyclerView list = helper.shareRecycler;
        // A fixed 4000 by 400 layout fits every item on one row. A RecyclerView only has child
        // views for items it has laid out, so a narrower size could hide some labels.
        list.measure(View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 4000, 400);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.share_name);
            // contentEquals compares by characters, so a styled label still matches the plain
            // string.
            if (text != null && label.contentEquals(text.getText())) {
                return list.getChildAt(i);
            }
        }
        // Null means no laid-out row has this label.
        return null;
    }
}
