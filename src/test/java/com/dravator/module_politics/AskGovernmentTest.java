/*
 * Drives the ask-government channel and its question form under Robolectric, against a local HTTP
 * server started fresh for each test. start points the app at that server through a system
 * property, then initialises the router and the logic-service binding, and stop clears the
 * property again. The first test seeds one carousel news row and mounts the channel fragment that
 * ChannelRouter builds. It then opens the ask-government page, sends a question through the form
 * and waits for the latest tab to list it. The second test picks a file from external storage and
 * checks that the viewer is given a content URI that a query can resolve.
 */
package com.dravator.module_politics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.politics.PoliticContentBean;
import com.dravator.basic.me.activity.ServicePoliticActivity;
import com.dravator.basic.start.Host;
import com.dravator.module_politics.activity.PoliticAddQaActivity;
import com.dravator.module_politics.fragment.PoliticFragment;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import app.network.AppServerInterceptor;
import app.router.RouterHelper;
import app.util.ChannelRouter;
import backend.BackendServer;
import backend.TestRows;
import news.fragment.ZzgyAskPoliticsFragment;

/**
 * The ask-government channel (问政) shows its carousel, its nav row of sub-channels and news; on the ask-government page (its tabs are the questions of route /politics/politicFragment) a question is asked through the form, and once it is sent the
 * latest-questions tab shows it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class AskGovernmentTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        // Port 0 lets the server take any free loopback port, and url() reports the port it
        // actually got.
        server = BackendServer.start(0);
        // The app's server interceptor reads this property and sends the app's requests to the
        // local server.
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        RouterHelper.init(RuntimeEnvironment.getApplication());
        LogicServiceBinding.install();
    }

    @After
    public void stop() {
        // The property is cleared before the server stops, so nothing later in the process is
        // pointed at a closed port.
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    /**
     * Collects the title of each question the tab holds, in list order, so one assertEquals can
     * compare the whole list; an empty tab gives an empty list.
     */
    private static List<String> titles(PoliticFragment tab) {
        List<String> titles = new ArrayList<>();
        for (PoliticContentBean question : tab.questions) {
            titles.add(question.getTitle());
        }
        return titles;
    }

    @Test
    public void askedQuestionAppearsInTheLatestList() throws Exception {
        // The 问政 channel of a channel list (alias zzgy_askgovernment) shows its carousel over its news.
        TestRows.add(server, "news", JsonParser.parseString("{\"id\": 1901, \"channel\": \"zzgy_askgovernment\", \"contentType\": 1, "
                + "\"title\": \"居住证办理进度可在线查询\", \"sourceName\": \"市政务服务中心\", \"publishTime\": \"2024-11-20 09:00:00\", \"carousel\": 1, "
                + "\"carouselImg\": \"https://oss.example/img/carousel/1901.jpg\"}").getAsJsonObject());
        // The channel is built by hand with the seeded row's alias. ChannelRouter chooses the
        // fragment from these fields, and the cast below throws ClassCastException if it returns
        // any other type.
        ChannelBean channel = new ChannelBean();
        channel.setAlias("zzgy_askgovernment");
        channel.setName("问政");
        channel.setSourceType("inner");
        channel.setChannelType(2);
        channel.setIsShowSub(1);
        channel.setJsonPath("https://news.example/json/channel/zzgy_askgovernment/list.json");
        channel.setCarouselJsonPath("https://news.example/json/carousel/zzgy_askgovernment.carouseljson");
        ZzgyAskPoliticsFragment askChannel = (ZzgyAskPoliticsFragment) ChannelRouter.createChannelFragment(Host.app(), channel);
        // A bare FragmentActivity hosts the fragment, and commitNow attaches it at once, before
        // the waits below.
        FragmentActivity channelPage = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        channelPage.getSupportFragmentManager().beginTransaction().add(android.R.id.content, askChannel).commitNow();
        // Waits until both the news list and the carousel view exist; with either missing, the
        // visibility check below would run on a null or empty carousel.
        LogicServiceBinding.await(() -> !askChannel.adapter.getData().isEmpty() && askChannel.carouselView != null);
        // Runs the pending main-looper tasks, so layout and visibility changes posted after
        // loading apply before the asserts.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, askChannel.carouselView.getVisibility());
        assertTrue(Host.texts().contains("居住证办理进度可在线查询"));
        // The loading text must be gone, which shows that loading finished and did not merely
        // start.
        assertFalse(Host.texts().contains("加载中…"));
        // the carousel's page is its picture; under it the nav row of the channel's four sub-channels
        assertEquals(askChannel.carouselView.getHeight(), askChannel.carouselView.findViewById(R.id.iv_img).getHeight());
        // The nav row gets its own wait because its child count can still be zero after the news
        // has arrived.
        LogicServiceBinding.await(() -> askChannel.navRecyclerView.getChildCount() == 4);
        assertEquals(4, askChannel.navRecyclerView.getChildCount());

        ServicePoliticActivity page = Robolectric.buildActivity(ServicePoliticActivity.class).setup().get();
        // The first tab holds the latest questions; the single expected title comes from the
        // server's seed data.
        PoliticFragment latest = (PoliticFragment) page.fragments.get(0);
        LogicServiceBinding.await(() -> !latest.questions.isEmpty());
        assertEquals(List.of("老旧小区加装电梯如何申请"), titles(latest));
        // the list has room on screen under the tabs
        ShadowLooper.idleMainLooper();
        assertNotNull(Host.find(R.id.rv_politic));

        // The shadow captures the started intent instead of launching it, so the form is built
        // from that intent by hand.
        latest.getView().findViewById(R.id.tv_ask).performClick();
        Intent ask = shadowOf(page).getNextStartedActivity();
        assertEquals(PoliticAddQaActivity.class.getName(), ask.getComponent().getClassName());
        PoliticAddQaActivity form = Robolectric.buildActivity(PoliticAddQaActivity.class, ask).setup().get();
        // Waiting for the complaint-type adapter makes sure the form's data has loaded before its
        // fields are filled and sent.
        LogicServiceBinding.await(() -> form.complainTypeAdapter != null);
        form.etTitle.setText("公交站台能否加装遮雨棚");
        form.etContent.setText("城东区幸福路公交站台没有遮雨棚，雨天候车的市民都被淋湿，希望有关部门加装。");
        form.etName.setText("王先生");
        form.etPhone.setText("13800000009");
        // rightTv sends the form, and the test takes the form finishing as the sign that the send
        // went through.
        form.rightTv.performClick();
        LogicServiceBinding.await(form::isFinishing);

        // The expected order puts the new question ahead of the older one.
        LogicServiceBinding.await(() -> latest.questions.size() == 2);
        assertEquals(List.of("公交站台能否加装遮雨棚", "老旧小区加装电梯如何申请"), titles(latest));
    }

    @Test
    public void pickedFileOpensInTheViewerAsContent() throws Exception {
        // mkdirs creates DCIM first, because Files.write does not create missing parent folders;
        // the contents only need to be non-empty so their size can be compared at the end.
        File picture = new File(Environment.getExternalStorageDirectory(), "DCIM/bus_stop.jpg");
        picture.getParentFile().mkdirs();
        Files.write(picture.toPath(), "jpeg".getBytes(StandardCharsets.UTF_8));
        PoliticAddQaActivity form = Robolectric.buildActivity(PoliticAddQaActivity.class).setup().get();
        // Clicking the first cell's image and then line_one leads to the picker intent read next.
        Host.click(form.recyclerView.getChildAt(0).findViewById(R.id.fiv));
        Host.click(Host.find(R.id.line_one));
        Intent picker = shadowOf(form).getNextStartedActivity();
        // The result is delivered directly, carrying a file URI of the picture.
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        ShadowLooper.idleMainLooper();

        // Clicking the filled cell opens the viewer, whose data must use the content scheme and
        // not the file scheme the picture was picked with.
        Host.click(form.recyclerView.getChildAt(0));
        Uri shown = shadowOf(form).getNextStartedActivity().getData();
        assertEquals("content", shown.getScheme());
        // the viewer reaches the picked file through the address
        try (Cursor file = form.getContentResolver().query(shown, null, null, null, null)) {
            assertTrue(file.moveToFirst());
            assertEquals(picture.length(), file.getLong(file.getColumnIndexOrThrow(OpenableColumns.SIZE)));
        }
    }
}
