/*
 * Robolectric tests of the media-account application forms against a local BackendServer, which
 * sends the phone codes (read with server.store().codeFor) and keeps the sent applications. start
 * signs the user in through the real login request. The form tests open MCertificationActivity
 * directly with an authenticate_type and read the person or company fragment by
 * MCertificationActivity.FRAGMENT_TAG. Each photo is picked through pickPhoto, which answers the
 * page's picker request with a content or file URI. A form counts as sent when the page finishes
 * with RESULT_OK.
 */
package com.dravator.certification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.modle_media_certification.R;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.certification.activity.MCertificationActivity;
import com.dravator.certification.activity.RegisterCertificationActivity;
import com.dravator.certification.fragment.McCompanyFragment;
import com.dravator.certification.fragment.McPersonalFragment;
import com.google.gson.Gson;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import java.util.HashMap;
import java.util.Map;

import app.bridge.ApiService;
import app.network.AppServerInterceptor;
import app.network.HttpManager;
import app.router.RouterHelper;
import app.user.UserManager;
import backend.BackendServer;
import backend.TestRows;
import ui.dialog.LoadingDialogUtil;

/**
 * A signed-in user starts a media-account application (/mc/activity/RegisterCertificationActivity), picks the person form,
 * and asks for the phone code, which the server sends to that phone while the button counts down; the form filled
 * (photos from the system's picker, its content or a file of the phone, uploaded) is sent and the page closes. A form
 * refused for a mistyped code and sent again after its front photo is picked anew sends the new photo; a company's
 * form whose ID card is typed last can be sent.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class CertificationApplyTest {

    /**
     * The same phone is used for the login and typed into the forms, so codeFor(PHONE) finds the
     * code the form asked for.
     */
    private static final String PHONE = "13800000004";

    /**
     * A new server object for each test, stopped in stop, so sent codes and applications from one
     * test do not reach another.
     */
    private BackendServer server;

    @Before
    public void start() throws Exception {
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        RouterHelper.init(RuntimeEnvironment.getApplication());
        LogicServiceBinding.install();
        Map<String, String> login = new HashMap<>();
        login.put("phone", PHONE);
        login.put("password", "yc123456");
        String body = HttpManager.getInstance().createService(ApiService.class)
                .postForm("https://backend-api-2.newsportal.example/appServer/user/login", login).blockingFirst().body().string();
        // Here the whole data object of the login answer is read as the user.
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(JsonParser.parseString(body).getAsJsonObject().get("data"), UserInfoBean.class));
    }

    @After
    public void stop() {
        UserManager.getInstance().setUserInfo(null);
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void personFormSendsThePhoneCode() throws Exception {
        // Navigates through the registered route and then builds the started intent, so the route
        // itself is tested.
        RouterHelper.getInstance().build("/mc/activity/RegisterCertificationActivity").navigation(RuntimeEnvironment.getApplication());
        Intent open = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        RegisterCertificationActivity start = Robolectric.buildActivity(RegisterCertificationActivity.class, open).setup().get();
        start.findViewById(R.id.tv_personal_auth).performClick();
        Intent form = shadowOf(start).getNextStartedActivity();
        // Choosing the person form starts MCertificationActivity with authenticate_type 2; the
        // company form uses 1, as in the last test.
        assertEquals(2, form.getIntExtra("authenticate_type", 0));
        MCertificationActivity page = Robolectric.buildActivity(MCertificationActivity.class, form).setup().get();
        McPersonalFragment person = (McPersonalFragment) page.getSupportFragmentManager().findFragmentByTag(MCertificationActivity.FRAGMENT_TAG);

        ((EditText) person.getView().findViewById(R.id.et_phone_num)).setText(PHONE);
        TextView obtain = person.getView().findViewById(R.id.tv_obtain_phone_code);
        // The button must be clickable before the request; the await below then waits until the
        // countdown makes it unclickable.
        assertTrue(obtain.isClickable());
        obtain.performClick();
        // The code reaching the server's store for this phone shows the request was sent for the
        // number typed.
        LogicServiceBinding.await(() -> server.store().codeFor(PHONE) != null);
        LogicServiceBinding.await(() -> !obtain.isClickable());
        assertFalse(obtain.isClickable());
    }

    @Test
    public void aCompletePersonFormIsSentWithItsPhotos() throws Exception {
        // The app's start reads its theme on the main thread before any request builds its parameters.
        AppThemeInstance.getInstance();
        // Opened directly with type 2 instead of through the start page, which the first test
        // already covers.
        MCertificationActivity page = Robolectric.buildActivity(MCertificationActivity.class, new Intent()
                .putExtra("authenticate_type", 2)).setup().get();
        McPersonalFragment person = (McPersonalFragment) page.getSupportFragmentManager().findFragmentByTag(MCertificationActivity.FRAGMENT_TAG);
        View form = person.getView();
        ((EditText) form.findViewById(R.id.et_media_name)).setText("东区小李");
        ((EditText) form.findViewById(R.id.et_real_name_p)).setText("李明");
        ((EditText) form.findViewById(R.id.et_id_card_p)).setText("110101199003074514");
        ((EditText) form.findViewById(R.id.et_phone_num)).setText(PHONE);
        form.findViewById(R.id.tv_obtain_phone_code).performClick();
        LogicServiceBinding.await(() -> server.store().codeFor(PHONE) != null);
        ((EditText) form.findViewById(R.id.et_phone_code)).setText(server.store().codeFor(PHONE));
        pickPhoto(page, form.findViewById(R.id.iv_media_head));
        // Waits for the head photo's URL before picking the next photo, so each upload finishes
        // before the next pick begins.
        LogicServiceBinding.await(() -> person.mediaIconUrl != null);
        pickPhoto(page, form.findViewById(R.id.tv_id_positive));
        // The back of the ID card comes from a file URI instead of a content URI, so both sources
        // are covered.
        pickPhoto(page, form.findViewById(R.id.tv_id_reverse), Uri.fromFile(photoFile()));

        form.findViewById(R.id.tv_btn).performClick();

        // Waits for the page to finish before its result code is read.
        LogicServiceBinding.await(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    @Test
    public void aPersonFormSentAgainAfterANewFrontPhotoSendsTheNewPhoto() throws Exception {
        AppThemeInstance.getInstance();
        MCertificationActivity page = Robolectric.buildActivity(MCertificationActivity.class, new Intent()
                .putExtra("authenticate_type", 2)).setup().get();
        McPersonalFragment person = (McPersonalFragment) page.getSupportFragmentManager().findFragmentByTag(MCertificationActivity.FRAGMENT_TAG);
        View form = person.getView();
        ((EditText) form.findViewById(R.id.et_media_name)).setText("东区小李");
        ((EditText) form.findViewById(R.id.et_real_name_p)).setText("李明");
        ((EditText) form.findViewById(R.id.et_id_card_p)).setText("110101199003074514");
        ((EditText) form.findViewById(R.id.et_phone_num)).setText(PHONE);
        form.findViewById(R.id.tv_obtain_phone_code).performClick();
        LogicServiceBinding.await(() -> server.store().codeFor(PHONE) != null);
        pickPhoto(page, form.findViewById(R.id.iv_media_head));
        LogicServiceBinding.await(() -> person.mediaIconUrl != null);
        pickPhoto(page, form.findViewById(R.id.tv_id_positive));
        pickPhoto(page, form.findViewById(R.id.tv_id_reverse), Uri.fromFile(photoFile()));

        // a mistyped code: the server refuses the form, which stays open
        ((EditText) form.findViewById(R.id.et_phone_code)).setText("0000");
        form.findViewById(R.id.tv_btn).performClick();
        // The loading dialog being gone marks the refused request as finished; only then is
        // isFinishing checked.
        LogicServiceBinding.await(() -> LoadingDialogUtil.currentDialog == null);
        assertFalse(page.isFinishing());
        // The front photo's URL from the first attempt, compared with what the server keeps after
        // the second.
        String firstFront = person.positiveIdUrl;

        // the front photo picked again and the right code typed: the form sent names the new photo
        form.findViewById(R.id.iv_positive_delete).performClick();
        // Lets the delete click's posted work run before the front photo is picked again.
        ShadowLooper.idleMainLooper();
        pickPhoto(page, form.findViewById(R.id.tv_id_positive));
        ((EditText) form.findViewById(R.id.et_phone_code)).setText(server.store().codeFor(PHONE));
        form.findViewById(R.id.tv_btn).performClick();
        LogicServiceBinding.await(page::isFinishing);
        // The sent application's idCardPicN must differ from the first front photo's URL, so the
        // second pick's upload is what was sent.
        assertNotEquals(firstFront, TestRows.get(server, "fusionApplications", 0).get("idCardPicN").getAsString());
    }

    @Test
    public void aCompanyFormWithItsIdCardTypedLastIsSent() throws Exception {
        AppThemeInstance.getInstance();
        MCertificationActivity page = Robolectric.buildActivity(MCertificationActivity.class, new Intent()
                .putExtra("authenticate_type", 1)).setup().get();
        // Type 1 puts McCompanyFragment under the same tag.
        McCompanyFragment company = (McCompanyFragment) page.getSupportFragmentManager().findFragmentByTag(MCertificationActivity.FRAGMENT_TAG);
        View form = company.getView();
        ((EditText) form.findViewById(R.id.et_media_name)).setText("东区食堂");
        ((EditText) form.findViewById(R.id.et_company_name)).setText("东区餐饮有限公司");
        ((EditText) form.findViewById(R.id.et_credit_code)).setText("91110101MA01ABCD2X");
        ((EditText) form.findViewById(R.id.et_phone_num)).setText(PHONE);
        form.findViewById(R.id.tv_obtain_phone_code).performClick();
        LogicServiceBinding.await(() -> server.store().codeFor(PHONE) != null);
        ((EditText) form.findViewById(R.id.et_phone_code)).setText(server.store().codeFor(PHONE));
        pickPhoto(page, form.findViewById(R.id.iv_media_head));
        LogicServiceBinding.await(() -> company.mediaIconUrl != null);
        pickPhoto(page, form.findViewById(R.id.tv_company_photo));
        // Both uploads must be done before the ID card is typed, so the last field typed is the ID
        // card.
        LogicServiceBinding.await(() -> company.companyPhotoUrl != null);
        // the ID card typed last
        ((EditText) form.findViewById(R.id.et_id_card)).setText("110101199003074514");

        View send = form.findViewById(R.id.tv_btn);
        // The send button must be enabled with the ID card typed last, after both photo URLs are
        // set.
        assertTrue(send.isEnabled());
        send.performClick();
        LogicServiceBinding.await(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
    }

    /** A photo file of the phone's storage. */
    private static File photoFile() throws IOException {
        // A small file in the app's cache directory, handed to the picker as a file URI; it is
        // rewritten on every call.
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "id_back.jpg");
        Files.write(file.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 3, 4});
        return file;
    }

    /** Taps the view that asks for a photo; the system's picker answers with one of its content. */
    private static void pickPhoto(MCertificationActivity page, View picker) {
        // The URI ends with the picker view's id, so each picker gets its own URI, and the stream
        // registered for it is what the page reads.
        Uri photo = Uri.parse("content://picker.example/photo/" + picker.getId());
        shadowOf(page.getContentResolver()).registerInputStream(photo, new ByteArrayInputStream(new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2}));
        pickPhoto(page, picker, photo);
    }

    /** Taps the view that asks for a photo; the picker answers with this one. */
    private static void pickPhoto(MCertificationActivity page, View picker, Uri photo) {
        // The click starts the picker for a result. The shadow records that request and then hands
        // back RESULT_OK with the photo URI as data.
        picker.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(page).getNextStartedActivityForResult();
        shadowOf(page).receiveResult(asked.intent, Activity.RESULT_OK, new Intent().setData(photo));
        // Runs the work the result posts to the main thread, so the page has taken in the photo
        // before the caller goes on.
        ShadowLooper.idleMainLooper();
    }
}
