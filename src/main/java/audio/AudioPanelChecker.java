package audio;

import android.app.Activity;
import android.view.View;

/**
 * Finds the audio player panel (a view tagged TAG) over an activity.
 */
public class AudioPanelChecker {
    public static final String TAG = "audio_player_panel";

    /** True when the activity shows the audio player panel. */
    public static boolean isPlayerShowing(Activity activity) {
        if (activity == null || activity.getWindow() == null) {
            return false;
        }
        View panel = activity.getWindow().getDecorView().findViewWithTag(TAG);
        return panel != null && panel.getVisibility() == View.VISIBLE && panel.isShown();
    }
}
