package app.channel;

import android.content.Context;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

/**
 * Makes the site info stored on the device the one the app runs with: whether there is one, and
 * its id. A null result (nothing stored yet) clears it.
 */
public final class SiteInfoCache {

    private SiteInfoCache() {
    }

    public static void save(Context context, RequestSiteInfoResult result) {
        AppThemeInstance.getInstance().setHasSiteInfo(result != null);
        AppThemeInstance.getInstance().setSiteInfoId(result == null ? null : result.getId());
    }
}
