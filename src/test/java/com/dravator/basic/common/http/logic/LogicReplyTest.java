/*
 * Two tests of how LogicRequest replies reach registered listeners. The first registers one
 * listener on a shared RemoteCallbackList, builds eight requests over it and has each on its own
 * thread send 200 replies, all released at once by a latch, then expects 8 × 200 = 1600 calls, so
 * no reply is lost when replyRequest runs on several threads. The second points the app at a
 * loopback socket that accepts the HTTP call but holds back its answer, sends a PrizeListLogic
 * request through the service binder, cancels it while the call waits, then answers and checks
 * that the listener got nothing.
 */
package com.dravator.basic.common.http.logic;

import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.OnReplayAidlInterface;
import com.dravator.basic.common.SendRequestAidlInterface;
import com.dravator.basic.dao.logic.user.PrizeListLogic;
import com.dravator.basic.dao.model.params.user.PrizeListParam;
import com.dravator.basic.dao.presenter.BasePresenter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.network.AppServerInterceptor;
import app.network.Constants2;

/**
 * The requests of ALogicService reply from their worker threads through the service's one
 * RemoteCallbackList: replies that come at the same time all reach their presenter; a cancelled request replies
 * nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogicReplyTest {

    @Test
    public void repliesOfRequestsRunningSideBySideAllArrive() throws Exception {
        // One list shared by all requests, as the service shares its single list.
        RemoteCallbackList<OnReplayAidlInterface> callbacks = new RemoteCallbackList<>();
        AtomicInteger received = new AtomicInteger();
        // The cookie is the same string every reply puts under "presenter".
        callbacks.register(new OnReplayAidlInterface.Stub() {
            @Override
            public void handleReplay(int code, Bundle result) {
                // An AtomicInteger, as handleReplay is called from the worker threads at once.
                received.incrementAndGet();
            }
        }, "presenter-1");

        int threads = 8;
        int repliesEach = 200;
        // Every worker blocks on this latch until countDown, so their replies overlap instead of
        // running one thread after another.
        CountDownLatch start = new CountDownLatch(1);
        List<Thread> workers = new ArrayList<>();
        for (int t = 0; t < threads; t++) {
            // invokeLogic does nothing: only replyRequest is exercised.
            LogicRequest request = new LogicRequest(RuntimeEnvironment.getApplication(), callbacks, new Bundle()) {
                @Override
                public void invokeLogic() {
                }
            };
            Thread worker = new Thread(() -> {
                try {
                    start.await();
                } catch (InterruptedException e) {
                    // An interrupted worker sends none of its replies, so the total would fall
                    // short.
                    return;
                }
                for (int i = 0; i < repliesEach; i++) {
                    Bundle result = new Bundle();
                    result.putString("presenter", "presenter-1");
                    request.replyRequest(130, result);
                }
            });
            worker.start();
            workers.add(worker);
        }
        start.countDown();
        // All workers are joined before the count is read, so every reply has been delivered.
        for (Thread worker : workers) {
            worker.join();
        }
        assertEquals(threads * repliesEach, received.get());
    }

    /** A request cancelled (as a presenter does when it goes) while its call waits replies nothing, even once answered. */
    @Test
    public void aCancelledRequestRepliesNothing() throws Exception {
        // Port 0 lets the system pick a free port; the backlog of 1 is enough for the single call.
        try (ServerSocket server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty(AppServerInterceptor.SERVER_PROPERTY,
                    "http://" + InetAddress.getLoopbackAddress().getHostAddress() + ":" + server.getLocalPort());
            // install returns the created service, whose LogicBinder is used directly as the app's
            // binder.
            SendRequestAidlInterface binder = LogicServiceBinding.install().new LogicBinder();
            List<Bundle> replies = new CopyOnWriteArrayList<>();
            binder.registerListener(new OnReplayAidlInterface.Stub() {
                @Override
                public void handleReplay(int code, Bundle result) {
                    replies.add(result);
                }
            }, "presenter-1");
            Bundle request = new Bundle();
            request.putString(Constants2.REQUEST_LOGIC_KEY, PrizeListLogic.class.getName());
            request.putParcelable(BasePresenter.LOGIC_PARAM_KEY, new PrizeListParam());
            request.putString(Constants2.PRESENTER_KEY, "presenter-1");
            // The cancel bundle copies this id, presenter and logic, so it names this very
            // request.
            request.putLong(BasePresenter.REQUEST_ID_KEY, 1);
            binder.sendRequest(request);
            // accept blocks until the app's HTTP call connects, so the cancel below is sent while
            // that call is waiting.
            try (Socket call = server.accept()) {
                Bundle cancel = new Bundle(request);
                cancel.putBoolean(Constants2.IS_CANCEL_REQUEST_KEY, true);
                binder.sendRequest(cancel);
                OutputStream answer = call.getOutputStream();
                // Content-Length 2 matches the two bytes of "{}".
                answer.write("HTTP/1.1 200 OK\r\nContent-Length: 2\r\n\r\n{}".getBytes(StandardCharsets.UTF_8));
                answer.flush();
                // The pause gives the worker time to deliver a reply if it were going to send one.
                Thread.sleep(500);
            } finally {
                // Cleared in finally so a failed test still leaves the property unset.
                System.clearProperty(AppServerInterceptor.SERVER_PROPERTY);
            }
            assertTrue(replies.isEmpty());
        }
    }
}
