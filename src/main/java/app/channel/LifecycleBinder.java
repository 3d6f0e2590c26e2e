package app.channel;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * Lifecycle binding of a screen's request (see RxLifecycle).
 */
public class LifecycleBinder {

    public static <T> LifecycleTransformer<T> bind(Object owner) {
        return RxLifecycle.bindToLifecycle(owner);
    }
}
