/*
 * Exposes a static configure method whose body does nothing with the listener it receives.
 */
package app.dialog;

import com.dravator.basic.core.widget.BottomBar;

public final class BottomBarUtil {

    public static void configure(final BottomBar.BottomClickListener listener) {
    }
}
