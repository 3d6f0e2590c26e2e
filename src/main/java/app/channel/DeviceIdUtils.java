/*
 * Produces a persistent device identifier. It reuses the id saved by LocalDataManager or, on first
 * use, derives one, saves it and returns it with hyphens removed.
 */
package app.channel;

import android.content.Context;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;

import com.dravator.basic.common.base.BaseApplication;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import storage.LocalDataManager;

import app.util2.AppUtils;

public class DeviceIdUtils {

    /**
     * 返回设备唯一标识码
     *
     * @return 唯一标识码
     */
    public static String getDeviceId() {
        String result = "";
        try {
            LocalDataManager dataManager = new LocalDataManager(AppUtils.getAppContext());
            result = dataManager.getDeviceId();
            if (TextUtils.isEmpty(result)) {
                // A name-based UUID is built from ANDROID_ID, so the same input always yields the
                // same id.
                String id = Settings.Secure.getString(BaseApplication.instance().getContentResolver(), Settings.Secure.ANDROID_ID);
                if (!TextUtils.isEmpty(id)) {
                    id = UUID.nameUUIDFromBytes(id.getBytes(StandardCharsets.UTF_8)).toString();
                }

                // The phone's device id is only tried when ANDROID_ID gave nothing and
                // READ_PHONE_STATE is granted.
                if (TextUtils.isEmpty(id)) {
                    // PERMISSIONS READ_PHONE_STATE
                    if (ContextCompat.checkSelfPermission(AppUtils.getAppContext(), "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                        final TelephonyManager tm = (TelephonyManager) AppUtils.getAppContext().getSystemService(Context.TELEPHONY_SERVICE);
                        String imei = null;
                        try {
                            imei = tm.getDeviceId();
                        } catch (SecurityException e) {
                            e.printStackTrace();
                        }
                        if (!TextUtils.isEmpty(imei)) {
                            id = UUID.nameUUIDFromBytes(imei.getBytes(StandardCharsets.UTF_8)).toString();
                        }
                    }
                }
                if (TextUtils.isEmpty(id)) {
                    // As a last resort a random UUID is used; it persists only through
                    // saveDeviceId.
                    id = UUID.randomUUID().toString();
                }
                dataManager.saveDeviceId(id);
                result = id;
                // The id is saved with hyphens but returned without them, so a 36-character UUID
                // comes back as 32 hex characters.
                result = result.replace("-", "");
            } else {
                result = result.replace("-", "");
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any other exception returns "".
            result = "";
        }
        return result;
    }

}
