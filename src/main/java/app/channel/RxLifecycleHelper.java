package app.channel;

import com.trello.rxlifecycle3.LifecycleTransformer;

/**
 * Lifecycle binding of presenters: to the fragment when one is given, else to the view.
 */
public class RxLifecycleHelper {

    public static <T> LifecycleTransformer<T> bindLifecycle(Object view) {
        return RxLifecycle.bindToLifecycle(view);
    }

    public static <T> LifecycleTransformer<T> bindLifecycle(Object view, Object fragment) {
        return RxLifecycle.bindToLifecycle(fragment != null ? fragment : view);
    }

    public static <T> LifecycleTransformer<T> bindUntilDestroy(Object owner) {
        return RxLifecycle.bindToLifecycle(owner);
    }
}
