/*
 * Runs presenters end to end against a local BackendServer, with requests going through the
 * installed logic service binding as in the app. Before each test a new server is started, the
 * app's server interceptor is pointed at it through a system property, and the binding is
 * installed. After each test the property is cleared and the server is stopped. Views are
 * recording fakes that log each callback as a line and keep error codes apart. Each test waits
 * with LogicServiceBinding.await until the expected entries appear, then compares them.
 */
package com.dravator.basic.dao.presenter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import org.robolectric.RuntimeEnvironment;

import com.dravator.basic.common.base.CommonResponse;
import com.dravator.basic.common.http.logic.LogicServiceBinding;
import com.dravator.basic.dao.logic.user.PrizeListLogic;
import com.dravator.basic.dao.logic.user.RetrievePwdLogic;
import com.dravator.basic.dao.model.params.user.PrizeListParam;
import com.dravator.basic.dao.model.params.user.RetrievePwdParams;
import com.dravator.basic.dao.model.params.user.SendCodeParams;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.news.NewsLiveMergeData;
import com.dravator.basic.dao.model.response.user.PrizeListResponse;
import com.dravator.basic.dao.presenter.news.LiveAppointmentPresenter;
import com.dravator.basic.dao.presenter.user.FindPwdPresenter;
import com.dravator.basic.dao.presenter.user.PrizeListPresenter;
import com.dravator.basic.dao.wrapper.news.LiveAppointWrapper;
import com.dravator.basic.dao.wrapper.user.FindPwdWrapper;
import com.dravator.basic.dao.wrapper.user.PrizeListWrapper;
import com.dravator.basic.common.base.BaseResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.dravator.basic.common.base.BaseApplication;

import java.util.ArrayList;
import java.util.List;

import app.network.AppServerInterceptor;
import backend.BackendServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The presenters' requests as the app makes them: through the bound ALogicService, a request logic
 * class, the app's HTTP client and the backend replacement, back to the view on the main thread.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BaseApplication.class)
public class LogicRequestPathTest {

    /**
     * A new server for each test, started in startBackend and stopped in stopBackend.
     */
    private BackendServer server;

    @Before
    public void startBackend() throws Exception {
        server = BackendServer.start(0);
        // The interceptor is pointed at this server through a system property, which must be set
        // before any presenter makes a request.
        System.setProperty(AppServerInterceptor.SERVER_PROPERTY, server.url());
        // Presenters' requests go through the logic service that this installs, and the await
        // calls below wait on those requests.
        LogicServiceBinding.install();
    }

    @After
    public void stopBackend() {
        // The property is cleared before the server stops, so a later test cannot be sent to this
        // address.
        System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
        server.stop();
    }

    /** What a view was told, in order. */
    static class Calls {
        /**
         * log holds one line per callback in arrival order, and codes holds only error codes. In
         * the first test the error is log entry 1 but codes entry 0.
         */
        final List<String> log = new ArrayList<>();
        final List<Integer> codes = new ArrayList<>();

        /**
         * The logged line carries the fromBackend flag, the logic class name and the message. The
         * code goes only into codes, so each can be checked on its own.
         */
        void error(boolean fromBackend, String logic, int code, String msg) {
            log.add("error " + fromBackend + " " + logic + " " + msg);
            codes.add(code);
        }
    }

    /**
     * Records the find-password callbacks and ignores the presenter it is given.
     */
    static class FindPwdView extends Calls implements FindPwdWrapper.View {
        public void setPresenter(FindPwdWrapper.Presenter presenter) {
        }

        public void handleError(boolean fromBackend, String logic, int code, String msg) {
            error(fromBackend, logic, code, msg);
        }

        /**
         * Only the fact of the call is logged; the response is not looked at.
         */
        public void handleSendCodeResult(CommonResponse response) {
            log.add("code sent");
        }

        public void handleRetrieveResult(CommonResponse response) {
            log.add("password set");
        }
    }

    /**
     * Records the prize-list callbacks in the same way.
     */
    static class PrizeView extends Calls implements PrizeListWrapper.View {
        public void setPresenter(PrizeListWrapper.Presenter presenter) {
        }

        public void handleError(boolean fromBackend, String logic, int code, String msg) {
            error(fromBackend, logic, code, msg);
        }

        public void handlePrizeList(PrizeListResponse response) {
            log.add("prizes");
        }

        public void handleBindPhone(BaseResponse response) {
            log.add("bound");
        }
    }

    @Test
    public void successReachesItsHandlerAndARefusalHandleErrorWithTheServersCode() throws Exception {
        // One presenter runs three requests in turn: send a code, try a wrong code, then try the
        // right one.
        FindPwdView view = new FindPwdView();
        FindPwdPresenter presenter = new FindPwdPresenter(RuntimeEnvironment.getApplication(), view);
        SendCodeParams send = new SendCodeParams();
        send.setPhone("13800000002");
        presenter.sendCode(send);
        // Waits until the view has logged exactly one call before reading it.
        LogicServiceBinding.await(() -> view.log.size() == 1);
        assertEquals("code sent", view.log.get(0));

        RetrievePwdParams wrong = new RetrievePwdParams();
        wrong.setPhone("13800000002");
        wrong.setPass("new-password");
        // The wrong code is picked to differ from the one the server stored: 111111 if the stored
        // code is 000000, otherwise 000000. It therefore can never match by chance.
        wrong.setNonce("000000".equals(server.store().codeFor("13800000002")) ? "111111" : "000000");
        presenter.retrievePwd(wrong);
        LogicServiceBinding.await(() -> view.log.size() == 2);
        // A refusal from the backend reaches handleError with fromBackend true, the logic class
        // name and the server's message. Its code 400 is the first entry in codes.
        assertEquals("error true " + RetrievePwdLogic.class.getName() + " 验证码错误", view.log.get(1));
        assertEquals(400, (int) view.codes.get(0));

        RetrievePwdParams right = new RetrievePwdParams();
        right.setPhone("13800000002");
        right.setPass("new-password");
        // The code is read back from the server's store for this phone, so this attempt is
        // accepted.
        right.setNonce(server.store().codeFor("13800000002"));
        presenter.retrievePwd(right);
        LogicServiceBinding.await(() -> view.log.size() == 3);
        assertEquals("password set", view.log.get(2));
    }

    @Test
    public void withoutASignedInUserTheServerAnswers401() throws Exception {
        PrizeView view = new PrizeView();
        PrizeListPresenter presenter = new PrizeListPresenter(RuntimeEnvironment.getApplication(), view);
        // No user is signed in, so the backend's 401 comes back through handleError with
        // PrizeListLogic's name.
        presenter.requestPrizeList(new PrizeListParam());
        LogicServiceBinding.await(() -> !view.log.isEmpty());
        assertEquals("error true " + PrizeListLogic.class.getName() + " 请先登录", view.log.get(0));
        assertEquals(401, (int) view.codes.get(0));
    }

    @Test
    public void aDestroyedPresenterTellsItsViewNothing() throws Exception {
        PrizeView view = new PrizeView();
        PrizeListPresenter presenter = new PrizeListPresenter(RuntimeEnvironment.getApplication(), view);
        presenter.requestPrizeList(new PrizeListParam());
        // The presenter is destroyed straight after its request, before any answer can arrive.
        presenter.destroy();
        PrizeView other = new PrizeView();
        // A second presenter's answer is used as a point to wait for. Once it has arrived, the
        // destroyed presenter's view must still have no entry.
        new PrizeListPresenter(RuntimeEnvironment.getApplication(), other).requestPrizeList(new PrizeListParam());
        LogicServiceBinding.await(() -> !other.log.isEmpty());
        assertTrue(view.log.isEmpty());
    }

    static class LiveView extends Calls implements LiveAppointWrapper.View {
        /**
         * Keeps the result objects of both handlers in arrival order, so the test can tell which
         * handler ran.
         */
        final List<Object> results = new ArrayList<>();

        public void setPresenter(LiveAppointWrapper.Presenter presenter) {
        }

        public void handleError(boolean fromBackend, String logic, int code, String msg) {
            error(fromBackend, logic, code, msg);
        }

        public void handleLiveResult(NewsContentResult result) {
            results.add(result);
        }

        public void handleLiveMergeResult(NewsLiveMergeData data) {
            results.add(data);
        }
    }

    @Test
    public void aRefreshByStateMergesTheThreeListsIntoOneResult() throws Exception {
        // The presenter needs an activity that is set up and a fragment attached to it. commitNow
        // attaches the fragment before the presenter is built.
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Fragment fragment = new Fragment();
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "live").commitNow();
        LiveView view = new LiveView();
        LiveAppointmentPresenter presenter = new LiveAppointmentPresenter(activity, view, fragment);

        // A refresh by state should produce one handleLiveMergeResult that holds the preview,
        // on-air and playback lists.
        presenter.requestLiveListByState(1);
        // Waits for either a result or an error, so a failed request does not leave the test
        // waiting.
        LogicServiceBinding.await(() -> !view.results.isEmpty() || !view.log.isEmpty());
        // The pause and the extra await give a late second callback time to arrive, so the size
        // check of 1 would catch a duplicate report.
        Thread.sleep(200);
        LogicServiceBinding.await(() -> true);
        assertEquals(1, view.results.size());
        NewsLiveMergeData merged = (NewsLiveMergeData) view.results.get(0);
        assertTrue(merged.getLivePreviewListResult() != null && merged.getLiveOnListResult() != null
                && merged.getLivePlaybackResult() != null);

        // A plain list request is answered through handleLiveResult, which adds a
        // NewsContentResult as the second entry.
        presenter.requestLiveList(1, 10, 3, 2);
        LogicServiceBinding.await(() -> view.results.size() == 2);
        assertTrue(view.results.get(1) instanceof NewsContentResult);
    }
}
