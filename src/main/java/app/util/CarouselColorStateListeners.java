/*
 * Keeps one process-wide list of callbacks for carousel color state events and passes each event
 * to them in the order they were added. The list is created by the first add or replace. Notifying
 * before then does nothing, and clearing empties the list but keeps the list object.
 */
package app.util;

import kotlin.jvm.functions.Function1;

import com.dravator.basic.dao.model.events.CarouselColorStateEvent;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

public class CarouselColorStateListeners {
    public static List<Function1<CarouselColorStateEvent, Unit>> listeners;

    public static void addListener(Function1<CarouselColorStateEvent, Unit> resultCallback) {
        if (listeners == null) {
            listeners = new ArrayList<>();
        }
        listeners.add(resultCallback);
    }

    public static void notifyListeners(CarouselColorStateEvent event) {
        if (listeners != null) {
            // Callbacks run synchronously on the caller's thread. A callback that adds or replaces
            // listeners during this loop changes the list under its iterator, which makes
            // ArrayList throw.
            for (Function1<CarouselColorStateEvent, Unit> resultCallback : listeners) {
                resultCallback.invoke(event);
            }
        }
    }

    /**
     * Leaves exactly one callback registered, whatever was registered before.
     */
    public static void replaceListener(Function1<CarouselColorStateEvent, Unit> resultCallback) {
        List<Function1<CarouselColorStateEvent, Unit>> list = listeners;
        if (list == null) {
            listeners = new ArrayList<>();
        } else {
            list.clear();
        }
        listeners.add(resultCallback);
    }

    public static void clearListeners() {
        List<Function1<CarouselColorStateEvent, Unit>> list = listeners;
        if (list != null) {
            list.clear();
        }
    }
}
