package app.channel;

import android.content.Context;

import com.dravator.basic.dao.appConifg.AppThemeInstance;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;

/**
 * Makes the site info stored on the device the one the app runs with: whether there is one, its id,
 * its channel roots (news, discovery, services) and the version file the update checks read. A null
 * result clears it.
 */
public final class SiteInfoCache {

    private SiteInfoCache() {
    }

    public static void save(Context context, RequestSiteInfoResult result) {
        AppThemeInstance.getInstance().setHasSiteInfo(result != null);
        AppThemeInstance.getInstance().setSiteInfoId(result == null ? null : result.getId());
        AppThemeInstance.getInstance().setChannelsJson(result == null ? null : result.getChannelsJson());
        AppThemeInstance.getInstance().setVersionJsonPath(result == null ? null : result.getVersionJsonPath());
    }
}
