package ci;

/**
 * Callback of a background task run for a LogicRequest: onStart before the work, then onResult or
 * onError, then onFinish.
 */
public interface ResultCallback<T> {

    void onStart();

    void onFinish();

    void onError(Throwable e);

    void onResult(T result);
}
