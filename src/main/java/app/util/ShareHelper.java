package app.util;

import android.app.Activity;

import com.dravator.basic.dao.model.others.ShareInfo;

/**
 * Opens the share sheet of the app (see ShareDialogHelper) for what a page or screen shares.
 */
public class ShareHelper {

    private static final ShareHelper INSTANCE = new ShareHelper();

    public static ShareHelper getInstance() {
        return INSTANCE;
    }

    /** The sheet with the share targets; showAddCollect adds "collect", showPoster the poster. */
    public void share(Activity activity, ShareInfo shareInfo, boolean showAddCollect, boolean showPoster) {
        if (activity == null || shareInfo == null) {
            return;
        }
        ShareDialogHelper.getInstance().showShareSheetWithOptions(activity, shareInfo, showAddCollect, showPoster);
    }
}
