package interaction;

import android.app.Activity;
import android.view.View;

/**
 * Taps and long presses on a full-screen player page, handed to the page: attach makes the
 * page's content view report them to the listener, release stops it.
 */
public class InteractionHelper {

    public interface Listener {
        default void onPlayerClick(View view) {
        }

        default void onPlayerLongClick(View view) {
        }
    }

    private final Activity activity;

    public InteractionHelper(Activity activity) {
        this.activity = activity;
    }

    public void attach(Listener listener) {
        View content = activity.findViewById(android.R.id.content);
        content.setOnClickListener(listener::onPlayerClick);
        content.setOnLongClickListener(v -> {
            listener.onPlayerLongClick(v);
            return true;
        });
    }

    public void release() {
        View content = activity.findViewById(android.R.id.content);
        if (content != null) {
            content.setOnClickListener(null);
            content.setOnLongClickListener(null);
        }
    }
}
