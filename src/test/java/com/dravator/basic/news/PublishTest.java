/*
 * Drives the publish form end to end against a local backend started fresh for each test, with the
 * router rebound, click throttling cleared and the user signed out before and after. The main test
 * signs in over HTTP and opens the me tab, then publishes a post with a picture and a second one
 * without. It waits for each to head the creations list and checks the list rows. The other tests
 * cover a picked video that is removed again, a screen rotation while the region picker is open,
 * and the address picked on the map page. The activity and fragment handles come from the Host
 * helpers and the recursive find below.
 */
package com.dravator.basic.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.alibaba.android.arouter.exception.InitException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.dravator.basic.core.activity.ChooseAddressActivity;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.appService.UgcDetaBean;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.main.HomeNewsTest;
import com.dravator.basic.main.activity.MainActivity;
import com.dravator.basic.news.activity.SeePublishActivity;
import com.dravator.basic.start.Host;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.List;
import java.util.Map;

import app.bridge.ApiService;
import app.mynews.KanjianFragment;
import app.network.ApiUrls;
import app.network.AppServerInterceptor;
import app.network.HttpManager;
import app.router.RouterHelper;
import app.user.UserManager;
import app.util2.ClickFilter;
import backend.BackendServer;
import news.fragment.ExposurePublishFragment;
import topic.TopicPickerDialog;

/**
 * The publish page that the me tab's creation tab opens (/news/KanjianPublishActivity) sends a post with its
 * text and a picture picked from the gallery; back on the me tab the post heads the user's creations (看见), and so
 * does an exposure sent with no picture.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishTest {

    /**
     * Replaced in each start(), so every test talks to its own backend.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        // The server's url, set as a system property next, is how AppServerInterceptor is pointed
        // at this backend.
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        try {
            // Destroying ARouter lets RouterHelper.init below bind it to this test's application;
            // destroy throws InitException when ARouter was never initialised in this process.
            ARouter.openDebug();
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        RouterHelper.init(Host.app());
        // Installed before each test so the await and bound services used by the pages start from
        // this test's state.
        LogicServiceBinding.install();
        // Clears the click filter, so the quick clicks a test makes are not taken as repeats of an
        // earlier test's clicks.
        ClickFilter.clear();
        UserManager.getInstance().saveUserInfo(null); // signed out, whatever an earlier test signed in
    }

    @After
    public void stop() {
        // Signs out again so the next test, in this class or another, does not inherit this login.
        UserManager.getInstance().saveUserInfo(null);
        // The property is cleared before the server stops, so nothing started later is pointed at
        // a closed port.
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void postWithTextAndPictureIsPublishedAndListedInTheCreations() throws Exception {
        MainActivity main = HomeNewsTest.startToTheMainScreen();
        // Signs in through the form endpoint of the local backend; blockingFirst waits for the
        // answer on this thread.
        String answer = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + "appServer/user/login", Map.of("phone", "13800000004", "password", "yc123456"))
                .blockingFirst().body().string();
        // Keeps only data.user from the login answer and stores it as the current user, which the
        // me tab and the publish form use.
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(
                JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("user"), UserInfoBean.class));
        // The click goes to the parent of the root view of item 4, the fifth foot tab.
        Host.click((View) main.footNavAdapter.getItemView(4).rootView.getParent());
        Host.settle(1000);
        // Searches nested fragment managers, since the creations fragment sits inside the tab's
        // fragment.
        KanjianFragment creations = find(main.getSupportFragmentManager(), KanjianFragment.class);
        assertNotNull(creations);
        // Polls up to 50 × 100 ms until the first page of creations is in, so the count taken next
        // is the settled one.
        for (int i = 0; i < 50 && creations.adapter.getData().isEmpty(); i++) Host.settle(100);
        // Used later to tell when the new post has arrived: the list must grow past this count.
        int before = creations.adapter.getData().size();

        // The creation tab's publish entry
        ARouter.getInstance().build("/news/KanjianPublishActivity").navigation(Host.app());
        SeePublishActivity publish = Host.reach(SeePublishActivity.class);
        assertNotNull(publish);
        // The form is a fragment inside the publish activity, possibly nested, hence find rather
        // than a direct lookup.
        ExposurePublishFragment form = find(publish.getSupportFragmentManager(), ExposurePublishFragment.class);
        assertNotNull(form);
        form.viewBinding.etTitle.setText("口袋公园的银杏");
        form.viewBinding.etText.setText("今天路过看到银杏全黄了");

        // The first child of the picture adapter's footer is the add entry; its click starts the
        // gallery for a result, which the next line reads back.
        Host.click(form.pictureAdapter.getFooterLayout().getChildAt(0));
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        assertNotNull("the gallery is opened", pick);
        // A real 8 × 8 PNG in the cache dir gives the form a readable image behind the file Uri it
        // receives.
        File picture = new File(Host.app().getCacheDir(), "ginkgo.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Delivers the gallery's answer to the request that was started, as the platform would on
        // return, with the file Uri and the image/png type.
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setDataAndType(Uri.fromFile(picture), "image/png"));
        // Gives the form time to add the picture before submit is pressed.
        Host.settle(300);

        Host.click(form.viewBinding.submit);
        // Polls up to 100 × 100 ms for the page to finish after sending; the assertion's message
        // dumps the on-screen texts if it never does.
        for (int i = 0; i < 100 && !publish.isFinishing(); i++) Host.settle(100);
        assertTrue(Host.texts().toString(), publish.isFinishing());

        // Back to the main screen, whose creations list is expected to reload with the new post.
        Host.back(main);
        // Waits up to 5 s for the list to grow past the earlier count.
        for (int i = 0; i < 50 && creations.adapter.getData().size() == before; i++) Host.settle(100);
        // Index 0 is taken as the newest post; the asserts check its title and its single picture.
        UgcDetaBean post = (UgcDetaBean) creations.adapter.getData().get(0);
        assertEquals("口袋公园的银杏", post.getTitle());
        assertEquals(1, post.getImgList().size());

        // An exposure (曝光, the first page) needs no picture; without one it heads the creations too.
        ARouter.getInstance().build("/news/KanjianPublishActivity").navigation(Host.app());
        publish = Host.reach(SeePublishActivity.class);
        // A fresh activity was reached, so the form is looked up again on it.
        form = find(publish.getSupportFragmentManager(), ExposurePublishFragment.class);
        form.viewBinding.etTitle.setText("路口井盖缺失");
        form.viewBinding.etText.setText("东湖路口的井盖不见了");
        Host.click(form.viewBinding.submit);
        for (int i = 0; i < 100 && !publish.isFinishing(); i++) Host.settle(100);
        Host.back(main);
        // Waits for the list to grow past before + 1, which means the second post has arrived.
        for (int i = 0; i < 50 && creations.adapter.getData().size() == before + 1; i++) Host.settle(100);
        // The post without a picture now heads the list, with an empty image list.
        assertEquals(0, ((UgcDetaBean) creations.adapter.getData().get(0)).getImgList().size());
        // Asks the layout manager for the row view, so the text is checked as shown on screen and
        // not only in the data.
        View row = creations.recyclerView.getLayoutManager().findViewByPosition(0);
        assertEquals("东湖路口的井盖不见了", ((TextView) row.findViewById(R.id.tv_content)).getText().toString());

        // Scrolled to the post with the picture, its picture (a thumbnail) and its words are on screen together.
        View pictured = creations.recyclerView.getLayoutManager().findViewByPosition(1);
        ImageView cover = pictured.findViewById(R.id.iv_img);
        // The thumbnail loads asynchronously; waits up to 5 s for a drawable before scrolling.
        for (int i = 0; i < 50 && cover.getDrawable() == null; i++) Host.settle(100);
        // With immediate set to true, the row's full bounds are scrolled onto the screen at once,
        // so Host.texts sees its words.
        pictured.requestRectangleOnScreen(new Rect(0, 0, pictured.getWidth(), pictured.getHeight()), true);
        Host.settle(300);
        assertTrue(Host.texts().contains("今天路过看到银杏全黄了"));
    }

    /** A video picked and removed again leaves an exposure of words alone, which goes out. */
    @Test
    public void aVideoPickedAndRemovedLeavesAnExposureOfWordsThatIsSent() throws Exception {
        // Only brings the app to its main screen; unlike the first test, this one does not open a
        // tab.
        HomeNewsTest.startToTheMainScreen();
        String answer = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + "appServer/user/login", Map.of("phone", "13800000004", "password", "yc123456"))
                .blockingFirst().body().string();
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(
                JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("user"), UserInfoBean.class));
        ARouter.getInstance().build("/news/KanjianPublishActivity").navigation(Host.app());
        SeePublishActivity publish = Host.reach(SeePublishActivity.class);
        ExposurePublishFragment form = find(publish.getSupportFragmentManager(), ExposurePublishFragment.class);
        form.viewBinding.etTitle.setText("路灯不亮");
        form.viewBinding.etText.setText("西山街道的路灯一周没亮了");

        Host.click(form.pictureAdapter.getFooterLayout().getChildAt(0));
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        // The clip's bytes are not a playable video; the test passes it to the form as video/mp4
        // through the result intent.
        File clip = new File(Host.app().getCacheDir(), "street.mp4");
        try (FileOutputStream out = new FileOutputStream(clip)) {
            out.write(new byte[16]);
        }
        shadowOf(publish).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setDataAndType(Uri.fromFile(clip), "video/mp4"));
        Host.settle(300);
        // A picked video shows the video panel, which the clear button next removes.
        assertEquals(View.VISIBLE, form.viewBinding.rlVideo.getVisibility());

        // Clears the video before sending, so the post goes out with its words alone and the page
        // must still finish.
        Host.click(form.viewBinding.ivVideoClear);
        Host.click(form.viewBinding.submit);
        for (int i = 0; i < 100 && !publish.isFinishing(); i++) Host.settle(100);
        assertTrue(Host.texts().toString(), publish.isFinishing());
    }

    /** The screen turned while the region list is open: the form is there again and the list has closed. */
    @Test
    public void turningTheScreenWithTheRegionListOpenKeepsTheForm() {
        HomeNewsTest.startToTheMainScreen();
        ARouter.getInstance().build("/news/KanjianPublishActivity").navigation(Host.app());
        SeePublishActivity publish = Host.reach(SeePublishActivity.class);
        ExposurePublishFragment form = find(publish.getSupportFragmentManager(), ExposurePublishFragment.class);
        // A click on the region field opens the TopicPickerDialog, which the next assertion finds
        // among the fragments.
        Host.click(form.viewBinding.etRegion);
        Host.settle(300);
        assertNotNull(find(publish.getSupportFragmentManager(), TopicPickerDialog.class));

        // recreate runs the rotation path; the old activity object is discarded, so the new one is
        // looked up among the resumed activities.
        publish.recreate();
        Host.settle(300);
        SeePublishActivity turned = null;
        // If several activities are resumed, the last SeePublishActivity in the list is kept.
        for (Activity resumed : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (resumed instanceof SeePublishActivity) turned = (SeePublishActivity) resumed;
        }
        assertNotNull(turned);
        assertNotNull(find(turned.getSupportFragmentManager(), ExposurePublishFragment.class));
        // The form fragment is restored, but the picker dialog must not be.
        assertEquals(null, find(turned.getSupportFragmentManager(), TopicPickerDialog.class));
    }

    /** The place picker opened from the form lists the places around; the confirm of the first makes it the form's address. */
    @Test
    public void thePlaceConfirmedInThePickerBecomesTheAddress() {
        // Location is granted up front, so the place picker can start without a permission
        // request.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        ARouter.getInstance().build("/news/KanjianPublishActivity").navigation(Host.app());
        SeePublishActivity publish = Host.reach(SeePublishActivity.class);
        ExposurePublishFragment form = find(publish.getSupportFragmentManager(), ExposurePublishFragment.class);
        Host.click(form.viewBinding.llAddress);
        // The address row starts the picker for a result; Host.start then builds that activity
        // from the intent.
        ShadowActivity.IntentForResult pick = shadowOf(publish).getNextStartedActivityForResult();
        ChooseAddressActivity picker = (ChooseAddressActivity) Host.start(pick.intent);
        // the map search's answer for the places around the pin
        RegeocodeAddress around = new RegeocodeAddress();
        // Two nearby places with coordinates, names and street addresses; the first becomes the
        // form's address.
        around.setPois(List.of(new PoiItem("1", new LatLonPoint(26.58, 106.71), "东湖公园", "东湖路1号"),
                new PoiItem("2", new LatLonPoint(26.59, 106.72), "市图书馆", "文化路8号")));
        // Fed straight to the picker's listener, standing in for the map search; the query part is
        // null and 1000 is the result code the listener is given.
        picker.geocodeSearchListener.onRegeocodeSearched(new RegeocodeResult(null, around), 1000);
        Host.settle(300);

        // Confirms the first row, found through its view holder at adapter position 0.
        Host.click(picker.binding.recyclerViewList.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_confirm));
        assertTrue(picker.isFinishing());
        // Hands the picker's result code and intent to the publish page's pending request, as the
        // platform would when the picker closes.
        shadowOf(publish).receiveResult(pick.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        assertEquals("东湖公园", form.viewBinding.tvAddress.getText().toString());
    }

    /** The first fragment of this type, looked up through the nested fragment managers. */
    private static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        // Depth first in the manager's fragment order: a fragment is checked before its children,
        // so an outer match wins over an inner one. Returns null when no fragment matches.
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            // Only added fragments are searched inside, since a fragment that is not attached has
            // no child manager to ask.
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }
}
