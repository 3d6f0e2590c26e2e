/*
 * Runs submitted tasks strictly in submission order on one daemon worker thread. Each callback
 * method, when a callback is given, is called on that worker thread.
 */
package ei;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import ci.ResultCallback;

/**
 * Runs tasks one after another, in the order they were given, on one worker thread.
 */
public class OrderedTaskQueue {

    /**
     * A single thread is what gives the ordering. As a daemon thread, it does not keep the JVM
     * alive when other threads end.
     */
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "logic-ordered");
        t.setDaemon(true);
        return t;
    });

    public interface OrderedTask {
        Object run(Object args) throws Exception;
    }

    @SuppressWarnings("unchecked")
    public void execute(final OrderedTask task, final Object args, final ResultCallback callback) {
        // Returns at once; the task and all callbacks run later on the worker.
        worker.execute(() -> {
            try {
                if (callback != null) {
                    callback.onStart();
                }
                // A throw from onStart, from the task or from onResult goes to onError.
                Object result = task.run(args);
                if (callback != null) {
                    callback.onResult(result);
                }
            } catch (Throwable e) {
                if (callback != null) {
                    callback.onError(e);
                }
            } finally {
                if (callback != null) {
                    // onFinish runs last after either outcome, so each task ends with exactly one
                    // onFinish.
                    callback.onFinish();
                }
            }
        });
    }
}
