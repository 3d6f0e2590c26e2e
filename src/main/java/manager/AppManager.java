package manager;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ToastUtils;

/**
 * App-wide reactions that concern the screen in front.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    public static AppManager getInstance() {
        return INSTANCE;
    }

    /** The user was removed from the live room: says so and closes the screen in front. */
    public void handleKickOut() {
        ToastUtils.showShort("您已被移出直播间");
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) {
            top.finish();
        }
    }
}
