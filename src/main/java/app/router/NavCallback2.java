package app.router;

import android.app.Activity;
import android.content.Context;

import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.facade.callback.NavCallback;

/**
 * Closes the screen that navigated once the target screen is open (splash, guide and login hand
 * over to the main screen this way).
 */
public class NavCallback2 extends NavCallback {

    private final Context context;

    public NavCallback2(Context context) {
        this.context = context;
    }

    @Override
    public void onArrival(Postcard postcard) {
        if (context instanceof Activity && !((Activity) context).isFinishing()) {
            ((Activity) context).finish();
        }
    }
}
