/*
 * Submits wrapped tasks to one static cached pool of daemon threads that every queue shares, and
 * tracks each queue's tasks in a list until they finish or are cancelled. A worker calls the
 * callback's onStart, runs the task, then calls onResult or onError, then onFinish in a finally
 * block, and finally removes itself from its queue. setTask must be called before enqueue, because
 * run reads the task with no null check.
 */
package di;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import ci.ResultCallback;

/**
 * Runs tasks side by side on a shared pool. cancelAll stops the tasks of this queue: a cancelled
 * task delivers no result and no error.
 */
public class ConcurrentTaskQueue {

    /**
     * Daemon threads do not keep the process alive. The cached pool creates threads on demand and
     * reuses idle ones.
     */
    private static final ExecutorService POOL = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "logic-task");
        t.setDaemon(true);
        return t;
    });

    /**
     * Guarded by its own lock; enqueue, cancelAll and finished all synchronize on it.
     */
    private final List<ConcurrentTaskWrapper> running = new ArrayList<>();

    public void enqueue(ConcurrentTaskWrapper wrapper) {
        synchronized (running) {
            running.add(wrapper);
            wrapper.queue = this;
            // Submitting while the lock is held means cancelAll never sees this wrapper before its
            // future is stored.
            wrapper.future = POOL.submit(wrapper);
        }
    }

    public void cancelAll() {
        synchronized (running) {
            for (ConcurrentTaskWrapper wrapper : running) {
                wrapper.cancelled = true;
                if (wrapper.future != null) {
                    // Interrupts a task that is running. A task not yet started never runs, so
                    // none of its callbacks fire.
                    wrapper.future.cancel(true);
                }
            }
            // After clearing, a later finished call from a still-running worker removes nothing.
            running.clear();
        }
    }

    void finished(ConcurrentTaskWrapper wrapper) {
        synchronized (running) {
            running.remove(wrapper);
        }
    }

    public static class ConcurrentTaskWrapper implements Runnable {
        private ConcurrentTask task;
        /**
         * Volatile, so the worker thread sees a flag set by cancelAll on another thread.
         */
        volatile boolean cancelled;
        Future<?> future;
        ConcurrentTaskQueue queue;

        public void setTask(ConcurrentTask task) {
            this.task = task;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void run() {
            ResultCallback callback = task.getCallback();
            try {
                if (callback != null) {
                    callback.onStart();
                }
                Object result = task.execute();
                if (!cancelled && callback != null) {
                    callback.onResult(result);
                }
            } catch (Throwable e) {
                if (!cancelled && callback != null) {
                    callback.onError(e);
                }
            } finally {
                // Runs for a cancelled task too, so onFinish follows onStart whenever the task
                // started.
                if (callback != null) {
                    callback.onFinish();
                }
                if (queue != null) {
                    queue.finished(this);
                }
            }
        }
    }
}
