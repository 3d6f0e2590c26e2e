package app.channel;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.trello.rxlifecycle3.LifecycleProvider;
import com.trello.rxlifecycle3.LifecycleTransformer;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Ends a request's stream when the screen that made it goes away. The owner may be a screen of
 * RxLifecycle (LifecycleProvider), any LifecycleOwner (activity, fragment), a context that wraps
 * one, or a presenter's view that is one; a stream of anything else is left as it is.
 */
public class RxLifecycle {

    public static <T> LifecycleTransformer<T> bindToLifecycle(Object owner) {
        Object target = unwrap(owner);
        if (target instanceof LifecycleProvider) {
            return ((LifecycleProvider<?>) target).bindToLifecycle();
        }
        if (target instanceof LifecycleOwner) {
            return untilDestroy((LifecycleOwner) target);
        }
        return com.trello.rxlifecycle3.RxLifecycle.bind(Observable.never());
    }

    public static <T> LifecycleTransformer<T> bind(Object owner) {
        return bindToLifecycle(owner);
    }

    public static <T> LifecycleTransformer<T> bindLifecycle(Object owner) {
        return bindToLifecycle(owner);
    }

    /** Ends the stream when the owner is destroyed. */
    public static <T> LifecycleTransformer<T> untilDestroy(LifecycleOwner owner) {
        BehaviorSubject<Lifecycle.Event> events = BehaviorSubject.create();
        if (owner.getLifecycle().getCurrentState() == Lifecycle.State.DESTROYED) {
            events.onNext(Lifecycle.Event.ON_DESTROY);
        } else {
            owner.getLifecycle().addObserver((LifecycleEventObserver) (source, event) -> events.onNext(event));
        }
        return com.trello.rxlifecycle3.RxLifecycle.bindUntilEvent(events, Lifecycle.Event.ON_DESTROY);
    }

    private static Object unwrap(Object owner) {
        Object target = owner;
        while (target instanceof ContextWrapper && !(target instanceof LifecycleOwner) && !(target instanceof LifecycleProvider)) {
            Context base = ((ContextWrapper) target).getBaseContext();
            if (base == target) {
                break;
            }
            target = base;
        }
        return target;
    }
}
