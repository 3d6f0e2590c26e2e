/*
 * Covers the signed-in user's money and account screens against a per-test local backend. It
 * reaches each screen the way the app does: by URL links, router paths, service-grid clicks or
 * inner module numbers. Setup rebuilds the router, clears the click filter and logs in a seeded
 * user before every test. waitFor settles the app until a condition holds or fifteen seconds pass.
 * Some tests add rows to the server through TestRows or record outgoing requests with an extra
 * interceptor, then check what the server stored or what was sent.
 */
package com.dravator.basic.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.exception.InitException;
import com.alibaba.android.arouter.launcher.ARouter;
import com.dravator.basic.common.base.BaseApplication;
import com.dravator.basic.common.base.BaseViewHolderKt;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.dravator.basic.dao.model.response.server.ServerItem;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.dravator.basic.me.activity.AccessControlActivity;
import com.dravator.basic.me.activity.LiveAppointmentActivity;
import com.dravator.basic.me.activity.PerfectRealNameActivity;
import com.dravator.basic.me.activity.SmartCanteenActivity;
import com.dravator.basic.me.activity.WalletActivity;
import com.dravator.basic.me.activity.WalletFailPayActivity;
import com.dravator.basic.me.activity.WalletPayActivity;
import com.dravator.basic.me.activity.account.ConsumptionDetailActivity;
import com.dravator.basic.me.activity.account.MyAccountActivity;
import com.dravator.basic.me.activity.account.RewardCashListActivity;
import com.dravator.basic.start.Host;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.adapter.ServerNavAdapter;
import app.bridge.ApiService;
import app.bridge.UrlRouter;
import app.mynews.LiveAppointmentFragment;
import app.network.ApiUrls;
import app.network.AppServerInterceptor;
import app.network.HttpManager;
import app.router.RouterHelper;
import app.user.UserManager;
import app.util.BusinessApi;
import app.util2.ClickFilter;
import backend.BackendServer;
import backend.TestRows;
import storage.LocalDataManager;

/** The signed-in user's wallet, canteen card, creator account, real name and live reservations. */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class WalletAndAccountTest {

    private BackendServer server;

    @Before
    public void start() throws Exception {
        // Any free port; the app learns the address only through the system property set next.
        server = BackendServer.start(0);
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        try {
            ARouter.openDebug();
            // Destroying the router from an earlier test lets RouterHelper.init build it again; on
            // the first start there is nothing to destroy and InitException is absorbed.
            ARouter.getInstance().destroy();
        } catch (InitException notStarted) {
            // first start in this process
        }
        RouterHelper.init(Host.app());
        LogicServiceBinding.install();
        // The click filter keeps the last accepted click of an earlier test (its clock starts again here).
        ClickFilter.clear();
        // Signed in as 云川融媒, who has the wallet card 云川市民卡 and the creator account of the seed.
        String answer = HttpManager.getInstance().createService(ApiService.class)
                .postForm(ApiUrls.BASE_URL + "appServer/user/login", Map.of("phone", "13800000001", "password", "yc123456"))
                .blockingFirst().body().string();
        UserManager.getInstance().saveUserInfo(new Gson().fromJson(
                JsonParser.parseString(answer).getAsJsonObject().getAsJsonObject("data").get("user"), UserInfoBean.class));
    }

    @After
    public void stop() {
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    /**
     * Bounded by wall-clock time rather than a count. It checks the condition, settles the app 100
     * ms, and stops at the first true or after 15 s. It never fails by itself, so each caller
     * asserts afterwards.
     */
    private static void waitFor(BooleanSupplier done) {
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Host.settle(100);
        }
    }

    @Test
    public void theWalletShowsTheUsersCardAndItsPayCode() {
        // A page's goMineWallet:// link opens the wallet.
        UrlRouter.Companion.handleUrl(Host.app(), "goMineWallet://", null);
        WalletActivity wallet = Host.reach(WalletActivity.class);
        assertNotNull(wallet);
        // The pay button appears only after the cards load, so its presence is the condition to
        // wait for.
        waitFor(() -> Host.find(R.id.tv_pay) != null);
        assertTrue(Host.texts().contains("云川市民卡"));

        Host.click(Host.find(R.id.tv_pay));
        // The fragment's code view is taken once; a bitmap drawable on it is the sign that a code
        // was drawn.
        ImageView qr = wallet.homeFragment.qrCodeImg;
        waitFor(() -> qr.getDrawable() instanceof BitmapDrawable);
        assertTrue("a pay code shows", qr.getDrawable() instanceof BitmapDrawable);
        // While the code shows, the card name label reads 余额.
        assertEquals("余额", wallet.homeFragment.cardNameText.getText().toString());
    }

    @Test
    public void thePayCodeSheetShowsUnderTheLoadedCards() {
        UrlRouter.Companion.handleUrl(Host.app(), "goMineWallet://", null);
        assertNotNull(Host.reach(WalletActivity.class));
        waitFor(() -> Host.find(R.id.tv_pay) != null);
        // The sheet of the pay code, with its refresh and its card choice, is on screen.
        assertNotNull(Host.find(R.id.tv_refresh));
        assertNotNull(Host.find(R.id.ll_pay_type));
    }

    @Test
    public void aPaymentToAMerchantEndsUnpaid() {
        // A merchant's code scanned with the wallet card opens the payment page.
        ARouter.getInstance().build("/me/activity/WalletPayActivity")
                .withString("qrCode", "https://pay.example/m/88001").withString("bankCode", "YCSMK0001").navigation();
        WalletPayActivity pay = Host.reach(WalletPayActivity.class);
        assertNotNull(pay);
        waitFor(() -> "职工食堂".contentEquals(pay.binding.tvName.getText()));
        pay.binding.etPrice.setText("12.5");
        // A second of settling lets the typed amount take effect before the submit.
        Host.settle(1000);

        Host.click(pay.binding.tvSubmit);
        // nextIntent waits up to 5 s for the next started activity; here the payment is expected
        // to end on the failure page.
        Intent next = Host.nextIntent(5000);
        assertNotNull(next);
        assertEquals(WalletFailPayActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void thePayPasswordOfAPaymentGoesInTheRequestBodyNotItsAddress() throws Exception {
        // A copy-on-write list, since the interceptor may add from a network thread while the test
        // thread reads it.
        List<okhttp3.Request> sent = new java.util.concurrent.CopyOnWriteArrayList<>();
        // The added interceptor records each request and passes it on unchanged.
        HttpManager.getInstance().addInterceptor(chain -> {
            sent.add(chain.request());
            return chain.proceed(chain.request());
        });
        try {
            // What the pay password dialog hands on (type 1: the password, no SMS code).
            BusinessApi.Companion.submitSmsPayment(1, "s1", "135790", "", "T1", id -> { });
            waitFor(() -> !sent.isEmpty());
        } finally {
            // Runs in finally, so the client is set up again even when the call or the wait
            // throws.
            HttpManager.getInstance().initClient();
        }
        // Only the first request is checked; the password must not appear anywhere in its URL,
        // query included.
        okhttp3.Request request = sent.get(0);
        assertFalse(request.url().toString(), request.url().toString().contains("135790"));
        // The body is written into an okio buffer so it can be read as text, where form encoding
        // gives password=135790.
        okio.Buffer body = new okio.Buffer();
        request.body().writeTo(body);
        assertTrue(body.readUtf8().contains("password=135790"));
    }

    @Test
    public void theCanteenServiceShowsTheMealCardAndItsCodeAndAddsItsShortcut() {
        // The link carries serviceId 9; the grid's click handler picks the screen to open from
        // this item.
        ServerItem canteen = new ServerItem(9, "智慧食堂", "", "", "", "http://h5.service.example/smart-dining?serviceId=9&isFavorite=false", 0, 9, "");
        View cell = new View(Host.app());
        // A bare view and holder are enough for the handler, so no grid has to be shown.
        ServerNavAdapter.onServerClick(canteen, new BaseViewHolderKt(cell), cell);
        SmartCanteenActivity screen = Host.reach(SmartCanteenActivity.class);
        assertNotNull(screen);
        // Waits for both the balance text and the two menu rows, since they load separately.
        waitFor(() -> Host.texts().contains("128.50") && screen.adapter.getData().size() == 2);
        assertTrue(Host.texts().toString(), Host.texts().containsAll(java.util.List.of("云川融媒", "融媒体中心", "128.50")));
        assertEquals("红烧鸡块", ((com.dravator.basic.dao.model.response.user.NoonMenuBean) screen.adapter.getData().get(0)).getName());
        ImageView code = (ImageView) Host.find(R.id.iv_img);
        // A bitmap drawable on the image means the meal card's code was drawn.
        assertTrue(code.getDrawable() instanceof BitmapDrawable);
        // Nobody pays the code: the payment check keeps answering unpaid, so no result page opens.
        assertNull(Host.nextIntent(3000));

        // 添加到桌面 asks the launcher for the canteen's shortcut once its icon has loaded.
        Host.click(Host.find(R.id.iv_option));
        // The options list opens from the option button; its first row is expected to be the
        // shortcut action.
        RecyclerView options = (RecyclerView) Host.find(R.id.recycler);
        assertEquals("添加到桌面", ((TextView) options.getChildAt(0).findViewById(R.id.tv_name)).getText().toString());
        Host.click(options.getChildAt(0));
        // The shortcut is only requested once the icon has loaded, so the wait polls the pinned
        // shortcuts until one appears.
        waitFor(() -> !ShortcutManagerCompat.getShortcuts(Host.app(), ShortcutManagerCompat.FLAG_MATCH_PINNED).isEmpty());
        List<ShortcutInfoCompat> pinned = ShortcutManagerCompat.getShortcuts(Host.app(), ShortcutManagerCompat.FLAG_MATCH_PINNED);
        // Exactly one pinned shortcut, labelled with the service title.
        assertEquals(1, pinned.size());
        assertEquals("智慧食堂", pinned.get(0).getShortLabel().toString());
        assertEquals("创建成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void theAccessControlClockStopsWhenTheScreenCloses() {
        ServerItem door = new ServerItem(10, "智慧门禁", "", "", "", "http://h5.service.example/multi-H5/accessControlHome.html?serviceId=10", 0, 10, "");
        View cell = new View(Host.app());
        ServerNavAdapter.onServerClick(door, new BaseViewHolderKt(cell), cell);
        // The click only starts an intent; a controller builds the activity from it so the test
        // can run pause, stop and destroy itself.
        ActivityController<AccessControlActivity> screen = Robolectric.buildActivity(AccessControlActivity.class, Host.nextIntent(1000)).setup();
        TextView clock = screen.get().binding.tvTime;
        Host.settle(1000);
        // After a second the clock has written a time.
        assertFalse(clock.getText().toString().isEmpty());

        Host.click(screen.get().findViewById(R.id.iv_close));
        assertTrue(screen.get().isFinishing());
        // The rest of the lifecycle is run by hand, because under the controller finishing alone
        // does not destroy the activity.
        screen.pause().stop().destroy();
        // The clock is blanked after destroy; a timer still running would fill it again within the
        // two seconds settled below.
        clock.setText("");
        Host.settle(2000);
        assertEquals("the closed screen's clock no longer ticks", "", clock.getText().toString());
    }

    @Test
    public void theCreatorAccountListsIncomeRecords() {
        // displayBottom is passed as true when the account page opens.
        ARouter.getInstance().build("/me/activity/account/MyAccountActivity").withBoolean("displayBottom", true).navigation();
        MyAccountActivity account = Host.reach(MyAccountActivity.class);
        assertNotNull(account);
        // The wait needs both the count and the cash amount, since they come from different parts
        // of the page.
        waitFor(() -> Host.texts().containsAll(java.util.List.of("320", "¥206.50")));
        assertTrue(Host.texts().toString(), Host.texts().containsAll(java.util.List.of("320", "现金收入", "¥206.50")));

        Host.click(Host.find(R.id.layer_cash_income));
        RewardCashListActivity income = Host.reach(RewardCashListActivity.class);
        assertNotNull(income);
        java.util.List<String> records = java.util.List.of("2024年11月", "收到 东区小李 的 赞赏", "+5.00");
        waitFor(() -> Host.texts().containsAll(records));
        // By month, newest first: each month's row, then its records.
        assertTrue(Host.texts().toString(), Host.texts().containsAll(records));
        // Index 1 is the second month group, so newer months come first.
        assertEquals("2024年10月", income.adapter.monthGroups.get(1).getDate());
        assertEquals("西区王阿姨", income.adapter.monthGroups.get(1).getList().get(0).getUserName());

        // A record opens its detail.
        RecyclerView list = income.recyclerView;
        // Position 0 holds the first month's row, so position 1 is its first record.
        View record = list.getLayoutManager().findViewByPosition(1);
        Host.click(record.findViewById(R.id.ll_root));
        ConsumptionDetailActivity detail = Host.reach(ConsumptionDetailActivity.class);
        assertNotNull(detail);
        // The detail shows the record's amount with 元 after it, +5.00 becoming +5.00元.
        assertEquals("+5.00元", ((TextView) detail.findViewById(R.id.tv_amount)).getText().toString());
    }

    @Test
    public void aWrongIdNumberIsRefusedOnTheRealNameForm() {
        // Inner module 4 opens the real-name form.
        UrlRouter.Companion.handleInnerModule(Host.app(), "4");
        PerfectRealNameActivity form = Host.reach(PerfectRealNameActivity.class);
        assertNotNull(form);
        TextView name = form.findViewById(R.id.edName);
        TextView idCard = form.findViewById(R.id.etIdcard);
        View submit = form.findViewById(R.id.btnLogin);

        name.setText("张三");
        // Lengths of 17 and 19 both leave submit disabled; only the length of 18 checked next
        // enables it.
        idCard.setText("11010519491231002");
        assertFalse("17 characters are no ID number", submit.isEnabled());
        idCard.setText("1101051949123100299");
        assertFalse("19 characters are no ID number", submit.isEnabled());

        // Eighteen characters ending in X pass the check that enables submit.
        idCard.setText("11010519491231002X");
        assertTrue(submit.isEnabled());
        // With the agreement ticked the face check starts; its service is not here, so it never passes.
        Host.click(form.findViewById(R.id.flSelected));
        Host.click(submit);
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Only the start of the toast is fixed; the rest of the failure text may vary.
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("认证失败"));
        assertFalse(form.isFinishing());
    }

    @Test
    public void myLiveReservationsListWhatTheUserReserved() {
        // Two live rows are added to the server's news before the screen opens, so its first load
        // lists them.
        TestRows.add(server, "news", live("9101", "城市规划展览馆开馆直播"));
        TestRows.add(server, "news", live("9102", "滨河马拉松赛事直播"));

        ARouter.getInstance().build("/me/activity/LiveAppointmentActivity").navigation();
        LiveAppointmentActivity screen = Host.reach(LiveAppointmentActivity.class);
        assertNotNull(screen);
        // The screen's first fragment is the list this test reads and acts on.
        LiveAppointmentFragment notStarted = (LiveAppointmentFragment) screen.getSupportFragmentManager().getFragments().get(0);
        // The wait looks for the second added row, then the first is checked once the list has
        // loaded.
        waitFor(() -> rowOf(notStarted, "9102") >= 0);
        int row = rowOf(notStarted, "9102");
        assertTrue(rowOf(notStarted, "9101") >= 0);
        // Reserve the marathon from its row.
        notStarted.recyclerView.scrollToPosition(row);
        Host.settle(300);
        View operate = notStarted.recyclerView.getLayoutManager().findViewByPosition(row).findViewById(R.id.iv_operate);
        Host.click(operate);
        // The reservations kept on the device are read through LocalDataManager, separately from
        // the server.
        LocalDataManager reservations = new LocalDataManager(Host.app());
        waitFor(() -> reservations.isAppointed("9102"));
        assertTrue(reservations.isAppointed("9102"));
        // Only the row clicked is reserved; the other live stays unreserved.
        assertFalse(reservations.isAppointed("9101"));
        // The server keeps the reservation of the signed-in user.
        com.google.gson.JsonObject kept = TestRows.get(server, "appointments", TestRows.count(server, "appointments") - 1);
        assertEquals("9102", kept.get("liveId").getAsString());
        assertEquals("1", kept.get("userId").getAsString());
    }

    /**
     * A linear search over the adapter by news id; it gives the first matching position, or -1
     * when the id is not listed.
     */
    private static int rowOf(LiveAppointmentFragment page, String id) {
        for (int i = 0; i < page.adapter.getItemCount(); i++) {
            if (id.equals(((NewsItemBean) page.adapter.getItem(i)).getId())) return i;
        }
        return -1;
    }

    /**
     * Builds a news row with the fields the reservation list reads; both rows added share every
     * value except id and title.
     */
    private static JsonObject live(String id, String title) {
        JsonObject row = new JsonObject();
        row.addProperty("id", id);
        row.addProperty("title", title);
        row.addProperty("contentType", 7);
        row.addProperty("liveState", 1);
        row.addProperty("state", 1);
        row.addProperty("liveType", 1);
        row.addProperty("begintime", "2024-12-20 19:30:00");
        row.addProperty("publishTime", "2024-12-01 10:00:00");
        row.addProperty("channel", "live");
        return row;
    }
}
