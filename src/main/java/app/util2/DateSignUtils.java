/*
 * Signs a millisecond timestamp with an app key. dailyKey hashes appkey plus the yyyyMMdd date in
 * the default time zone, and buildSignature hashes appkey + dailyKey + ts.
 */
package app.util2;

import java.text.SimpleDateFormat;
import java.util.Date;

public class DateSignUtils {
    public static String dailyKey(long ts, String appkey) {
        Date date = new Date(ts);
        String datestr = new SimpleDateFormat("yyyyMMdd").format(date);
        String key2 = appkey + datestr;
        return Md5Utils2.md5Hex(key2);
    }

    public static String buildSignature(long ts, String appkey) {
        String daykey = DateSignUtils.dailyKey(ts, appkey);
        String sign2 = daykey + ts;
        String sig2 = appkey + sign2;
        return Md5Utils2.md5Hex(sig2);
    }
}
