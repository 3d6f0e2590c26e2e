/*
 * Robolectric tests for the photo news page. Native graphics mode is used so decoded pictures have
 * real pixels that can be compared with the colour the server sends. Each test starts its own
 * server and reports a connected Wi-Fi network before any page is built. The page is opened
 * through RouteNavigator with content type 2 or from a direct intent, and the test waits until its
 * detail has arrived. It then checks the pager, the one-based counter text such as "1/3", the
 * image shown and the image saved.
 */
package com.dravator.basic.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;

import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.news.detail.PhotoDetailActivity;
import com.dravator.basic.start.Host;

import java.io.ByteArrayOutputStream;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import app.news.comment.ScreenUtil;
import app.network.AppServerInterceptor;
import app.util.RouteNavigator;
import app.util2.ClickFilter;
import backend.BackendServer;
import backend.TestPictures;

/**
 * A photo news opened as the lists open it (RouteNavigator by content type 2, route /news/photoDetail with
 * mArticleId and mPhotoType) loads its detail from the server and pages through its pictures, the first one shown with its caption.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PhotoDetailTest {

    /**
     * Started in start() and stopped in stop(), so each test gets its own server.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        LogicServiceBinding.install();
        // Clears earlier taps so the save click below isn't treated as a repeat.
        ClickFilter.clear();
        // The active network is set to connected Wi-Fi before the page loads.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    @After
    public void stop() {
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void photoNewsShowsItsPicturesFromTheServer() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Content type 2 is what routes the open to the photo page with its id and photo type.
        RouteNavigator.openNewsById(app, "1022", 2, 0, "");
        Intent started = shadowOf(app).getNextStartedActivity();
        assertNotNull(started);
        PhotoDetailActivity page = Robolectric.buildActivity(PhotoDetailActivity.class, started).setup().get();
        LogicServiceBinding.await(() -> page.getArticleDetail() != null);
        // Runs the main-looper work posted after the detail arrives, such as filling the pager.
        shadowOf(android.os.Looper.getMainLooper()).idle();

        assertEquals("图集｜云川湿地初雪", page.getArticleDetail().title);
        // The server's three pictures fill the pager, and the counter starts at "1/3".
        assertEquals(3, page.getPictures().size());
        assertEquals("https://oss.example/img/news/1022-2.jpg", page.getPictures().get(1).getImgPath());
        assertEquals(3, page.viewpager.getAdapter().getCount());
        assertEquals("1/3", page.tvNum.getText().toString());
        // The page on screen shows the first picture as the server sends it.
        int sent = TestPictures.sent(server, page.getPictures().get(0).getImgPath());
        assertEquals(sent, TestPictures.shown((ImageView) Host.find(R.id.iv_photo), sent));
    }

    @Test
    public void photoNewsOpenedAgainShowsTheNewGalleryOnly() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        RouteNavigator.openNewsById(app, "1022", 2, 0, "");
        // The controller is kept so the second open can be delivered to the same activity.
        ActivityController<PhotoDetailActivity> controller =
                Robolectric.buildActivity(PhotoDetailActivity.class, shadowOf(app).getNextStartedActivity()).setup();
        PhotoDetailActivity page = controller.get();
        LogicServiceBinding.await(() -> page.getArticleDetail() != null);

        RouteNavigator.openNewsById(app, "1023", 2, 0, "");
        // The second open reaches the running page through onNewIntent rather than a new instance.
        controller.newIntent(shadowOf(app).getNextStartedActivity());
        LogicServiceBinding.await(() -> "1023".equals(page.getArticleDetail().id));
        // The pager must hold only the new gallery's two pictures, not 3 + 2.
        assertEquals(2, page.viewpager.getAdapter().getCount());
        assertEquals("1/2", page.tvNum.getText().toString());
        int sent = TestPictures.sent(server, "https://oss.example/img/news/1023-1.jpg");
        assertEquals(sent, TestPictures.shown((ImageView) Host.find(R.id.iv_photo), sent));
    }

    @Test
    public void screenInfoTakesTheLongerSideAsWellAsTheShorter() {
        ScreenUtil.initScreenInfo(RuntimeEnvironment.getApplication());
        // maxSide must equal the larger of width and height in either orientation.
        assertEquals(Math.max(ScreenUtil.screenWidth, ScreenUtil.screenHeight), ScreenUtil.maxSide);
    }

    @Test
    public void photoNewsOpenedWithPicturesToo() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The intent names two pictures, yet the counter reaches "3/3", so the server's three
        // pictures set the pager.
        Intent intent = new Intent(app, PhotoDetailActivity.class).putExtra("mArticleId", "1022").putExtra("mPhotoType", 1)
                .putExtra("picString", "https://oss.example/img/news/1022-1.jpg,https://oss.example/img/news/1022-2.jpg");
        PhotoDetailActivity page = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        LogicServiceBinding.await(() -> page.getArticleDetail() != null);
        shadowOf(android.os.Looper.getMainLooper()).idle();

        // The last index is count − 1, 2 here, which the counter shows as "3/3".
        page.viewpager.setCurrentItem(page.viewpager.getAdapter().getCount() - 1);
        assertEquals("3/3", page.tvNum.getText().toString());
    }

    @Test
    public void photoNewsSavedBeforeSwipingSavesThePictureOnScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Opens on index 2, so the save has to use the picture on screen, not the first one.
        Intent intent = new Intent(app, PhotoDetailActivity.class).putExtra("mArticleId", "1022").putExtra("mPhotoType", 1)
                .putExtra("photo_index", 2);
        PhotoDetailActivity page = Robolectric.buildActivity(PhotoDetailActivity.class, intent).setup().get();
        LogicServiceBinding.await(() -> page.getArticleDetail() != null);
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // The insert id is fixed, so the saved image's Uri is known in advance and its stream can
        // be captured.
        shadowOf(app.getContentResolver()).setNextDatabaseIdForInserts(0);
        shadowOf(app.getContentResolver()).registerOutputStream(Uri.parse(MediaStore.Images.Media.EXTERNAL_CONTENT_URI + "/1"), saved);

        page.tvSavePic.performClick();
        // Waits until the save has written bytes to the captured stream.
        LogicServiceBinding.await(() -> saved.size() > 0);
        Bitmap picture = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size());
        // Samples the centre pixel of the saved picture, to compare with the colour of the picture
        // at the pager's current item.
        int got = picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 2);
        int shown = TestPictures.sent(server, page.getPictures().get(page.viewpager.getCurrentItem()).getImgPath());
        // the saved file is a JPEG, so its colour may be a step off the one sent
        assertTrue(Math.abs(Color.red(got) - Color.red(shown)) + Math.abs(Color.green(got) - Color.green(shown))
                + Math.abs(Color.blue(got) - Color.blue(shown)) < 12);
    }
}
