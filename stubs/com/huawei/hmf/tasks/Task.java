// Stands in for Huawei hmf tasks' Task (com.huawei.hmf:tasks, not served): the outcome of an asynchronous call,
// a result or an exception. Listeners added before it completes run on completion; added after, they run at once.
package com.huawei.hmf.tasks;

import java.util.ArrayList;
import java.util.List;

public class Task<TResult> {

    private boolean complete;
    private TResult result;
    private Exception exception;
    private final List<OnSuccessListener<? super TResult>> successListeners = new ArrayList<>();
    private final List<OnFailureListener> failureListeners = new ArrayList<>();

    public static <T> Task<T> forResult(T result) {
        Task<T> task = new Task<>();
        task.setResult(result);
        return task;
    }

    public static <T> Task<T> forException(Exception e) {
        Task<T> task = new Task<>();
        task.setException(e);
        return task;
    }

    public synchronized void setResult(TResult value) {
        if (complete) return;
        complete = true;
        result = value;
        // Listeners run here, on the thread that completes the task and while it holds the task's
        // lock, whereas the hmf library's one-argument add methods run them on the main thread.
        for (OnSuccessListener<? super TResult> listener : successListeners) listener.onSuccess(value);
        successListeners.clear();
        failureListeners.clear();
    }

    public synchronized void setException(Exception e) {
        if (complete) return;
        complete = true;
        exception = e;
        for (OnFailureListener listener : failureListeners) listener.onFailure(e);
        successListeners.clear();
        failureListeners.clear();
    }

    public synchronized Task<TResult> addOnSuccessListener(OnSuccessListener<? super TResult> listener) {
        if (!complete) {
            successListeners.add(listener);
        } else if (exception == null) {
            listener.onSuccess(result);
        }
        return this;
    }

    public synchronized Task<TResult> addOnFailureListener(OnFailureListener listener) {
        if (!complete) {
            failureListeners.add(listener);
        } else if (exception != null) {
            listener.onFailure(exception);
        }
        return this;
    }
}
