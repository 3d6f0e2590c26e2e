/*
 * Shared map keys, numeric codes and endpoint URLs for the network layer, plus two mutable session
 * fields.
 */
package app.network;

public class Constants2 {

    /**
     * These strings are only keys; the upload and download progress and result entries are looked
     * up under these names.
     */
    public static final String DOWNLOAD_OBJECT_KEY = "download_objectKey";
    public static final String UPLOAD_CURRENT_SIZE = "upload_currentSize";

    public static final String TOTAL_SIZE_KEY = "totalSize";
    public static final String UPLOAD_OBJECT_KEY = "upload_objectKey";
    public static final String UPLOAD_TOTAL_SIZE = "upload_totalSize";
    public static final String DOWNLOAD_CURRENT_SIZE = "download_currentSize";
    public static final String DOWNLOAD_TOTAL_SIZE = "download_totalSize";
    public static final String DOWNLOAD_RESULT = "download_result";
    public static final String UPLOAD_RESULT = "upload_result";
    public static final String CURRENT_SIZE_KEY = "currentSize";

    public static final String OBJECT_KEY = "objectKey";
    public static final String RET_KEY = "ret";
    public static final String ERROR_KEY = "error";

    public static final int CODE_135 = 135;

    public static final int CODE_134 = 134;

    public static final int CODE_132 = 132;

    public static final int CODE_131 = 131;

    public static final int CODE_133 = 133;

    public static final int CODE_130 = 130;

    public static final int CODE_129 = 129;

    public static final String PRESENTER_KEY = "presenter";
    public static final String IS_CANCEL_REQUEST_KEY = "is_cancel_request";
    public static final String REQUEST_LOGIC_KEY = "request_logic";
    // 下载
    public static final String DOWNLOAD_URL_KEY = "download_url";
    public static final String DOWNLOAD_FILE_PATH_KEY = "download_file_path";
    public static final String DOWNLOAD_NAME_KEY = "download_name";

    /**
     * CONTENT_BASE_URL is also HttpManager's Retrofit base URL. It is the prefix its call factory
     * replaces when a BaseUrlName header is present, so changing it moves both.
     */
    public static final String CONTENT_BASE_URL = "https://content.beta-service.example/";
    public static final String RY_API_URL = "https://ryapi.gamma-service.example/";
    public static final String MK_API_URL = "https://mkapi.gamma-service.example/";
    public static final String SIGN_API_URL = "https://signapi.gamma-service.example/";
    public static final String MEDIA_CLOUD_OSS_URL = "https://mediacloud-pub-oss.gamma-service.example/";
    public static final String MEDIA_CLOUD_TEST_OSS_URL = "https://mediacloud-pub-test-oss.gamma-service.example/";
    public static final String ACTIVITY_TEST_URL = "http://activity.testnewmedia.delta-service.example/";
    /**
     * sessionToken and sessionId are static and non-final, shared by the whole process and
     * reassignable from anywhere. They start as empty strings and have no synchronization.
     */
    public static String sessionToken = "";
    public static String sessionId = "";

    /**
     * These four are String.format templates with one %s. For example,
     * String.format(CHANNEL_LIST_URL, "7") yields CONTENT_BASE_URL + "json/channel/7/list.json".
     * Formatting without an argument throws MissingFormatArgumentException.
     */
    public static final String CHANNEL_LIST_URL = CONTENT_BASE_URL + "json/channel/%s/list.json";
    public static final String CAROUSEL_URL = CONTENT_BASE_URL + "json/carousel/%s.carouseljson";
    public static final String STYLE_CARD_URL = CONTENT_BASE_URL + "json/styleCard/%s.styleCardjson";
    public static final String CHANNEL_VERSION_URL = CONTENT_BASE_URL + "json/channel/%s/channelversion.channeljson";

    public static final String RANK_LIST_PAGE_URL = "https://www.beta-service.example/statics/h5-all-media/index.html#/pages/rankList/rankList";
    /**
     * The two preset URLs differ only in the numbered path segment and need no formatting.
     */
    public static final String PRESENT_PRESET_1_URL = CONTENT_BASE_URL + "json/reward/present/preset/1/present.json";
    public static final String PRESENT_PRESET_2_URL = CONTENT_BASE_URL + "json/reward/present/preset/2/present.json";

    /**
     * FANS_RANK_URL ends in a slash, so callers append the remaining path directly. AUTO_LOGIN_URL
     * below is a complete endpoint.
     */
    public static final String FANS_RANK_URL = CONTENT_BASE_URL + "ugc/mp/json/fans/rank/";
    public static final String AUTO_LOGIN_URL = CONTENT_BASE_URL + "shopapi/api/ryPlatform/autoLogin";


    public static final String PLACEHOLDER_1 = "";
    public static final String PLACEHOLDER_2 = "";
    public static final String PLACEHOLDER_3 = "";
    public static final String PLACEHOLDER_4 = "";
    public static final String PLACEHOLDER_5 = "";
    public static final String PLACEHOLDER_6 = "";
    public static final String PLACEHOLDER_7 = "";
}
