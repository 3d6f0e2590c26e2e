package com.dravator.basic.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.net.request.BodyRequest;
import com.dravator.basic.start.Host;
import com.dravator.basic.dao.model.response.msg.MessageItem;
import com.dravator.basic.dao.model.response.msg.MsgListType;
import com.dravator.basic.main.activity.MessageActivity;
import com.dravator.basic.main.activity.MsgActionActivity;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okio.Buffer;

import app.message.ui.HomeMsgFragment;
import app.message.ui.MsgActionFragment;
import app.network.AppServerInterceptor;
import app.util.IdPublicParamInit;
import app.util.RouteNavigator;
import backend.BackendServer;

/**
 * The message centre lists the message groups from the server; a group opens its messages;
 * a message read is read on the server too.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageCentreTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
    }

    @After
    public void stop() {
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void groupsComeFromTheServerAndAGroupListsItsMessages() throws Exception {
        // The me tab's message icon opens the centre by its route (here with this test's
        // application: ARouter keeps the context of the first test that started it).
        RouteNavigator.openRouteBundle("/main/MessageActivity", Host.app(), null);
        MessageActivity centre = (MessageActivity) Host.startNext();
        HomeMsgFragment.GroupAdapter groups = centre.homeMsgFragment.getGroupAdapter();
        waitFor(() -> !groups.getData().isEmpty());
        List<String> names = new ArrayList<>();
        for (MsgListType group : groups.getData()) {
            names.add(group.getName());
        }
        assertEquals(List.of("通知", "互动", "服务"), names);

        // The second group (互动) opens the activity messages, its first tab the comments.
        RecyclerView list = centre.findViewById(R.id.recyclerView);
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        MsgActionActivity group = (MsgActionActivity) Host.startNext();
        waitFor(() -> group.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MsgActionFragment && !((MsgActionFragment) f).adapter.getData().isEmpty()));
        MsgActionFragment comments = (MsgActionFragment) group.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MsgActionFragment).findFirst().get();
        MessageItem first = (MessageItem) comments.adapter.getData().get(0);
        assertEquals("东区小李 评论了你", first.getTitle());
        assertEquals(1, comments.adapter.getData().size());
        assertEquals(1, group.getChildren().get(0).getReadNum());
        // the list has room on screen under the tabs
        RecyclerView rows = comments.getView().findViewById(R.id.recyclerView);
        assertTrue(rows.getHeight() > 0);

        // Reading it marks it read on the server; its tab counts it no more.
        rows.findViewHolderForAdapterPosition(0).itemView.performClick();
        waitFor(() -> first.isRead() == 1);
        assertEquals(0, group.getChildren().get(0).getReadNum());
        MsgActionActivity again = (MsgActionActivity) Host.start(new Intent(Host.app(), MsgActionActivity.class)
                .putExtra("messageTypeId", 200));
        waitFor(() -> again.getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> f instanceof MsgActionFragment && !((MsgActionFragment) f).adapter.getData().isEmpty()));
        MsgActionFragment listedAgain = (MsgActionFragment) again.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MsgActionFragment).findFirst().get();
        assertEquals(1, ((MessageItem) listedAgain.adapter.getData().get(0)).isRead());
    }

    /** Marking a message read sends the message's id and its public flag. */
    @Test
    public void readingAMessageSendsItsIdAndPublicFlag() throws Exception {
        BodyRequest request = new BodyRequest();
        request.setPath(server.url() + "/message_notify/message/readMessage");
        new IdPublicParamInit(7, 1).invoke(request);
        Buffer sent = new Buffer();
        request.buildRequest().body().writeTo(sent);
        JSONObject body = new JSONObject(sent.readUtf8());
        assertEquals(7, body.getInt("id"));
        assertEquals(1, body.getInt("isPublic"));
    }

    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 250 && !done.getAsBoolean(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
    }
}
