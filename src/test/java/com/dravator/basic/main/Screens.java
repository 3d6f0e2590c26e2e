package com.dravator.basic.main;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.dravator.basic.start.Host;

import java.util.function.BooleanSupplier;

/** Finding a screen's fragments and waiting for the app's answers, for the home part's tests. */
final class Screens {

    private Screens() {
    }

    /** The first fragment of this type, looked up through the nested fragment managers. */
    static <T extends Fragment> T find(FragmentManager manager, Class<T> type) {
        for (Fragment fragment : manager.getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
            T inner = fragment.isAdded() ? find(fragment.getChildFragmentManager(), type) : null;
            if (inner != null) return inner;
        }
        return null;
    }

    /** Lets the app run until done holds. */
    static void waitFor(BooleanSupplier done) {
        // Up to 15 s of real time: the server answers on its own threads, slower on a busy machine.
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Host.settle(100);
        }
    }
}
