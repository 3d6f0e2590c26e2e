/*
 * Exercises the app's HTTP client against a local backend server. The class starts the server
 * once, points the app's server property at it, and clears it at the end, so all tests share one
 * server and its stored data. Each test builds a service through HttpManager and checks one kind
 * of exchange: a search unwrapped by handleBaseResponse, a login followed by a comment read back,
 * a GET with a valueless query flag, and a call answered by a short-lived server of its own.
 * onMainLooper and post are the helpers that drive these calls to an answer.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.dravator.basic.dao.model.response.search.SearchServiceItem;
import com.dravator.basic.dao.model.response.search.SearchServiceList;

import android.app.Application;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import api.AuxiliaryApi;
import app.api.AppApi;
import app.bridge.ApiService;
import backend.BackendServer;

/** The app's own Retrofit/OkHttp client, pointed by -Dapp.server at the backend stand-in started here. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppServerTest {

    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, and url() then carries the port actually bound.
        server = BackendServer.start(0);
        // Set before any request is made, so every service created in the tests resolves to this
        // server.
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
    }

    @AfterClass
    public static void stopServer() {
        // The property is cleared before stopping, so a later test class in the same JVM does not
        // reach a closed port.
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    @Test
    public void serviceSearchListComesFromTheServer() {
        // Keyword, page 1, page size 10. handleBaseResponse delivers on the main thread, so the
        // result is taken through onMainLooper rather than blockingFirst.
        SearchServiceList result = HttpManager.getInstance().createService(AppApi.class)
                .searchServer("公", 1, 10)
                .compose(ResponseTransformers.handleBaseResponse())
                .as(AppServerTest::onMainLooper);

        // Checked first, because an empty list would let the loop below pass without checking
        // anything.
        assertFalse(result.getList().isEmpty());
        for (SearchServiceItem item : result.getList()) {
            assertTrue(item.getName(), item.getName().contains("公"));
        }
    }

    @Test
    public void postedCommentIsReadBack() throws Exception {
        // The raw ApiService is used with absolute URLs and read with blockingFirst, so the
        // caller's thread waits without the main looper being pumped.
        ApiService api = HttpManager.getInstance().createService(ApiService.class);
        String base = "https://backend-api-2.newsportal.example/appServer/";
        String phone = "13912345678";
        post(api, base + "user/sendCode", "phone", phone);
        // The login code is read straight from the server's store for this phone, so sendCode must
        // come first to create it.
        post(api, base + "user/loginByCode", "phone", phone, "authCode", server.store().codeFor(phone));

        post(api, base + "comment/add", "contentId", "1003", "txt", "收购点离家很近");

        Map<String, Object> query = new HashMap<>();
        query.put("contentId", "1003");
        // The body is parsed as plain JSON, and the list sits under data.list.
        JSONObject page = new JSONObject(api.get(base + "comment/list", query).blockingFirst().body().string());
        JSONArray list = page.getJSONObject("data").getJSONArray("list");
        // Exactly one is expected, so no other test in this class may add a comment to content
        // 1003 on the shared server.
        assertEquals(1, list.length());
        assertEquals("收购点离家很近", list.getJSONObject(0).getString("txt"));
    }

    @Test
    public void getWithAFlagParameterOfNoValueIsAnswered() throws Exception {
        ApiService api = HttpManager.getInstance().createService(ApiService.class);
        // The query has a bare "refresh" with no '=' beside a normal pair, and the test only
        // requires the answer code to be 200.
        String url = "https://backend-api-2.newsportal.example/appServer/configuration/getConfig?refresh&pageNum=1";
        JSONObject body = new JSONObject(api.get(url, new HashMap<>()).blockingFirst().body().string());
        assertEquals(200, body.getInt("code"));
    }

    @Test
    public void openAppRecordCompletesOnASuccessfulAnswer() throws Exception {
        // A second server on the loopback address, on a free port with the default backlog,
        // answers in place of the shared one for this test only.
        HttpServer answer = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        answer.createContext("/", ex -> {
            // Every path gets the same body, and the content length is the UTF-8 byte count.
            byte[] bytes = "{\"code\":200,\"msg\":\"ok\"}".getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        answer.start();
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, "http://127.0.0.1:" + answer.getAddress().getPort());
        try {
            Map<String, String> fields = new HashMap<>();
            fields.put("id", "7");
            // The assertions run right after subscribing, so the call must have completed by then.
            HttpManager.getInstance().createService(AuxiliaryApi.class).addOpenAppRecord(fields)
                    .test().assertNoErrors().assertComplete();
        } finally {
            // Restored to the shared server rather than cleared, because the class's other tests
            // still rely on the property.
            System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
            answer.stop(0);
        }
    }

    /** The replies come on the main thread (handleBaseResponse): run its looper until one arrives. */
    private static <T> T onMainLooper(Observable<T> source) {
        // Subscribes at once. Values and errors then arrive only as the main looper runs its
        // queued work.
        TestObserver<T> observer = source.test();
        long end = System.currentTimeMillis() + 10_000;
        // Pumps the main looper until a value or an error arrives, or 10 seconds pass.
        while (observer.valueCount() == 0 && observer.errorCount() == 0 && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
        }
        // If the deadline passes with nothing received, get(0) fails the test with an index error.
        observer.assertNoErrors();
        return observer.values().get(0);
    }

    private static JSONObject post(ApiService api, String url, String... pairs) throws Exception {
        Map<String, String> fields = new HashMap<>();
        // Arguments are read as key, value, key, value. An odd count throws on the last key, and a
        // repeated key keeps its later value.
        for (int i = 0; i < pairs.length; i += 2) fields.put(pairs[i], pairs[i + 1]);
        JSONObject body = new JSONObject(api.postForm(url, fields).blockingFirst().body().string());
        // The whole body is the failure message, so a non-200 answer shows the server's reply.
        assertEquals(body.toString(), 200, body.getInt("code"));
        return body;
    }
}
