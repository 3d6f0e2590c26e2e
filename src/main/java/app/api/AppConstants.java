package app.api;

import android.content.Context;

import com.dravator.basic.dao.model.response.appService.AppConfigBean;

import java.io.File;
import java.util.List;

import app.util2.AppUtils;

/**
 * Values the whole app shares while it runs: the configuration of the start, the chosen theme,
 * where the user came from (for the statistics of the pages), and the app's folders.
 */
public class AppConstants {

    /** The page type of a vote page in the statistics. */
    public static final String VOTE_PAGE_TYPE = "vote";
    /** The position of the comment area in the statistics of a page's elements. */
    public static final String ELEMENT_POSITION_6 = "6";

    /** The app's files on external storage (internal when there is none), and its ad pictures and videos. */
    public static final String EXTERNAL_FILES_PATH = externalFilesPath();
    public static final String AD_DIR_PATH = EXTERNAL_FILES_PATH + File.separator + "AD";
    public static String adDirPath = AD_DIR_PATH;
    /** The app's internal files (theme icons under NavIcon/version). */
    public static String filesDir = internalFilesPath();

    /** The configuration of the start and its themes. */
    public static AppConfigBean appConfigBean;
    public static List<AppConfigBean.Themes> themesList;
    /** The theme the server set for all users, and the one the user chose; null for none. */
    public static AppConfigBean.Themes configThemes;
    public static AppConfigBean.Themes themeItem;

    /** The page the user is on and where the user came from (pages, channels, topics). */
    public static String pageSource = "";
    public static String currentPageName = "";
    public static String cachedValue = "";
    /** The topic or special the user came from. */
    public static String cachedValueA = "";
    /** The channel (page name) the user came from. */
    public static String cachedValueC = "";
    /** The title of the activity the user came from. */
    public static String cachedValueD = "";
    /** The token of the speech (text to speech) service. */
    public static String cachedValueE = "";
    public static String currentTopicId = "";
    public static String specialTopicLabel = "";
    public static String headlineLabel = "";
    /** A channel that a link asked for, shown once the main screen is up. */
    public static String pendingChannelAlias = "";
    public static String jumpChannelPath = "";

    /** Makes the theme of the id (0 or an id not among themesList: none) the one the user chose. */
    public static void applyTheme(int themeId) {
        themeItem = null;
        if (themesList != null) {
            for (AppConfigBean.Themes theme : themesList) {
                if (theme.id == themeId && themeId != 0) {
                    themeItem = theme;
                }
            }
        }
    }

    private static Context context() {
        return AppUtils.appContext;
    }

    private static String externalFilesPath() {
        Context context = context();
        if (context == null) {
            return "";
        }
        File dir = context.getExternalFilesDir(null);
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    private static String internalFilesPath() {
        Context context = context();
        return context == null ? "" : context.getFilesDir().getAbsolutePath();
    }
}
