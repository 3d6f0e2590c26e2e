package app.channel;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * Lifecycle binding of a screen's request (see RxLifecycle).
 */
public class RxLifecycleUtils {

    public static <T> LifecycleTransformer<T> bindToLifecycle(Object owner) {
        return RxLifecycle.bindToLifecycle(owner);
    }
}
