/*
 * Opens PersonFollowActivity on a local BackendServer with m2oid 504 and isFans 0, and checks the
 * nicknames in its follow fragment's adapter, in order. start() neither starts ARouter again nor
 * signs in; it only points AppServerInterceptor at the server, which stop() undoes.
 */
package com.dravator.basic.me;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.model.response.appService.FollowItem;
import com.dravator.basic.me.activity.PersonFollowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.network.AppServerInterceptor;
import backend.BackendServer;

/** A user's follows page lists the accounts that user follows, from the server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class PersonFollowTest {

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
    public void followsPageListsTheFollowedAccounts() throws Exception {
        // m2oid is passed as a String and isFans as an int. The activity is built with this
        // intent, so both extras are present from create.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonFollowActivity.class)
                .putExtra("m2oid", "504").putExtra("isFans", 0);
        PersonFollowActivity screen = Robolectric.buildActivity(PersonFollowActivity.class, intent).setup().get();
        BaseQuickAdapter<?, ?> follows = screen.followFragment.adapter;
        // Up to 150 rounds of 20 ms, about 3 s. Each round sleeps so the reply can arrive, then
        // runs the main looper so the adapter receives it.
        for (int i = 0; i < 150 && follows.getData().isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        List<String> names = new ArrayList<>();
        for (Object row : follows.getData()) {
            names.add(((FollowItem) row).getNickName());
        }
        // List.equals compares element by element, so the order of the follows matters as well as
        // the names.
        assertEquals(List.of("云川融媒", "云川交警"), names);
    }
}
