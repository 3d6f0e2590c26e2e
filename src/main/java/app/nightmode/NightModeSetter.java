package app.nightmode;

import android.app.Activity;

import androidx.appcompat.app.AppCompatDelegate;

import com.dravator.basic.dao.model.events.NightModeEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * Switches the app between its day and night resources at once: the default night mode of the
 * app's activities changes (started activities are recreated by AppCompat), and the pages that
 * keep their own night state hear of it through a NightModeEvent.
 */
public class NightModeSetter {

    private NightModeSetter() {
    }

    public static void applyNightMode(Activity activity, boolean nightMode) {
        AppCompatDelegate.setDefaultNightMode(nightMode ? AppCompatDelegate.MODE_NIGHT_YES : AppCompatDelegate.MODE_NIGHT_NO);
        EventBus.getDefault().post(new NightModeEvent());
    }
}
