package di;

import ci.ResultCallback;

/**
 * One unit of background work of a LogicRequest; its result or error goes to the callback.
 */
public abstract class ConcurrentTask<T> {

    private final ResultCallback<T> callback;

    protected ConcurrentTask(ResultCallback<T> callback) {
        this.callback = callback;
    }

    public ResultCallback<T> getCallback() {
        return callback;
    }

    /** Runs on a worker thread. */
    public abstract T execute() throws Exception;
}
