/*
 * Checks three outcomes of ConcurrentTaskQueue on one queue: a returned value, a thrown exception
 * and a cancel while the task is running. Each task is wrapped by wrap and reports into its own
 * Recorder, whose latch opens in onFinish. The test waits on that latch before reading what
 * onResult or onError stored, so each read comes after the callback that wrote the value.
 */
package di;

import org.junit.Test;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import ci.ResultCallback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** A request's background task reports its result once, and nothing after it was cancelled. */
public class ConcurrentTaskQueueTest {

    /**
     * The wrapper carries only the task that the queue will run.
     */
    private static ConcurrentTaskQueue.ConcurrentTaskWrapper wrap(ConcurrentTask<String> task) {
        ConcurrentTaskQueue.ConcurrentTaskWrapper wrapper = new ConcurrentTaskQueue.ConcurrentTaskWrapper();
        wrapper.setTask(task);
        return wrapper;
    }

    /**
     * Keeps the last result or error in one reference, so a test can tell which of the two
     * arrived; finished counts down in onFinish, so any outcome ends the wait.
     */
    private static final class Recorder implements ResultCallback<String> {
        final AtomicReference<Object> got = new AtomicReference<>();
        final CountDownLatch finished = new CountDownLatch(1);

        public void onStart() {
        }

        public void onFinish() {
            finished.countDown();
        }

        public void onError(Throwable e) {
            got.set(e);
        }

        public void onResult(String result) {
            got.set(result);
        }
    }

    @Test
    public void resultsAndErrorsReachTheCallbackUnlessCancelled() throws Exception {
        ConcurrentTaskQueue queue = new ConcurrentTaskQueue();
        Recorder ok = new Recorder();
        queue.enqueue(wrap(new ConcurrentTask<String>(ok) {
            public String execute() {
                return "done";
            }
        }));
        // Each wait is bounded at five seconds, so a lost callback fails the test instead of
        // hanging it.
        assertTrue(ok.finished.await(5, TimeUnit.SECONDS));
        assertEquals("done", ok.got.get());

        Recorder failed = new Recorder();
        queue.enqueue(wrap(new ConcurrentTask<String>(failed) {
            public String execute() throws Exception {
                throw new java.io.IOException("offline");
            }
        }));
        assertTrue(failed.finished.await(5, TimeUnit.SECONDS));
        assertEquals("offline", ((Throwable) failed.got.get()).getMessage());

        Recorder cancelled = new Recorder();
        // The started latch ensures cancelAll runs while execute is asleep and not before the task
        // was taken; the five-second sleep keeps the task running across the cancel.
        CountDownLatch started = new CountDownLatch(1);
        queue.enqueue(wrap(new ConcurrentTask<String>(cancelled) {
            public String execute() throws Exception {
                started.countDown();
                Thread.sleep(5_000);
                return "late";
            }
        }));
        assertTrue(started.await(5, TimeUnit.SECONDS));
        queue.cancelAll();
        // onFinish still arrives after the cancel, but got must stay null: neither the late value
        // nor an interruption error may reach the callback.
        assertTrue(cancelled.finished.await(5, TimeUnit.SECONDS));
        assertNull(cancelled.got.get());
    }
}
