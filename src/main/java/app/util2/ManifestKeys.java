/*
 * Holds meta-data key names and reads the value for a key from the app's manifest meta-data.
 * getMetaData needs AppUtils.init to have run first. Without it, getAppContext throws inside the
 * try, the stack trace is printed and null is returned. It also returns null for an empty key, for
 * absent meta-data or for a missing entry.
 */
package app.util2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import javax.annotation.Nullable;

public class ManifestKeys {
    public static final String UMENG_APPKEY = "UMENG_APPKEY";
    public static final String UMENG_CHANNEL = "UMENG_CHANNEL";
    public static final String WECHAT_APPID = "WECHAT_APPID";
    public static final String WECHAT_APPKEY = "WECHAT_APPKEY";
    public static final String QQ_APPID = "QQ_APPID";
    public static final String QQ_APPKEY = "QQ_APPKEY";
    public static final String WEIBO_APPKEY = "WEIBO_APPKEY";
    public static final String WEIBO_APPSECRET = "WEIBO_APPSECRET";
    public static final String WEIBO_REDIRECTURL = "WEIBO_REDIRECTURL";
    public static final String SPEECH_APPID = "SPEECH_APPID";
    public static final String MI_PUSH_APPID = "MI_PUSH_APPID";
    public static final String MI_PUSH_APPKEY = "MI_PUSH_APPKEY";
    public static final String MZ_PUSH_APPID = "MZ_PUSH_APPID";
    public static final String MZ_PUSH_APPKEY = "MZ_PUSH_APPKEY";
    public static final String MANA_ADSPOT = "MANA_ADSPOT";
    public static final String MANA_APPKEY = "MANA_APPKEY";
    public static final String GYQMP_ACCESS_ID = "GYQMP_ACCESS_ID";
    public static final String GYQMP_ACCESS_KEY = "GYQMP_ACCESS_KEY";

    @Nullable
    public static String getMetaData(String key) {
        String value = null;
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            PackageManager packageManager = AppUtils.getAppContext().getPackageManager();
            if (packageManager == null) return value;
            // 128 is PackageManager.GET_META_DATA; without that flag, metaData is not filled in.
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(AppUtils.getAppContext().getPackageName(), 128);
            if (applicationInfo == null) return value;
            if (applicationInfo.metaData == null) return value;
            Object raw = applicationInfo.metaData.get(key);
            if (raw == null) return value;
            // String.valueOf turns non-string entries, such as numbers or booleans, into their
            // text form.
            value = String.valueOf(raw);
            // values may carry a 9-character prefix that is stripped here
            if (!value.startsWith("dravator_")) return value;
            // 9 is the prefix's length, so a stored value of the prefix followed by abc returns
            // abc.
            value = value.substring(9);
            return value;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        return value;
    }
}
