package com.dravator.basic.common.http.logic;

import android.os.Bundle;
import android.os.RemoteCallbackList;

import com.dravator.basic.common.OnReplayAidlInterface;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

/**
 * The requests of ALogicService reply from their worker threads through the service's one
 * RemoteCallbackList: replies that come at the same time all reach their presenter.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class LogicReplyTest {

    @Test
    public void repliesOfRequestsRunningSideBySideAllArrive() throws Exception {
        RemoteCallbackList<OnReplayAidlInterface> callbacks = new RemoteCallbackList<>();
        AtomicInteger received = new AtomicInteger();
        callbacks.register(new OnReplayAidlInterface.Stub() {
            @Override
            public void handleReplay(int code, Bundle result) {
                received.incrementAndGet();
            }
        }, "presenter-1");

        int threads = 8;
        int repliesEach = 200;
        CountDownLatch start = new CountDownLatch(1);
        List<Thread> workers = new ArrayList<>();
        for (int t = 0; t < threads; t++) {
            LogicRequest request = new LogicRequest(RuntimeEnvironment.getApplication(), callbacks, new Bundle()) {
                @Override
                public void invokeLogic() {
                }
            };
            Thread worker = new Thread(() -> {
                try {
                    start.await();
                } catch (InterruptedException e) {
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
        for (Thread worker : workers) {
            worker.join();
        }
        assertEquals(threads * repliesEach, received.get());
    }
}
