/*
 * Wraps the HiHealth kit: static methods request, check and revoke read consents, read one day's
 * aggregated step, heart rate and blood pressure data and turn it into a JSON string, with date
 * and number parsing helpers at the end. Authorization takes two steps. First requestAuthorization
 * or requestAuthorizationWithScopes lazily fills the shared static settingController and starts
 * the consent screen with REQUEST_CODE_AUTH. Then the activity's result must be passed to
 * handleAuthResult, which parses it with that same controller. Data reads go from readHealthData
 * to one readDailySummation per type, then to a counter that builds the JSON through
 * buildResultJson once every read has answered.
 */
package app.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.facebook.stetho.common.LogUtil;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.hihealth.ConsentsController;
import com.huawei.hms.hihealth.HuaweiHiHealth;
import com.huawei.hms.hihealth.SettingController;
import com.huawei.hms.hihealth.data.DataType;
import com.huawei.hms.hihealth.data.Field;
import com.huawei.hms.hihealth.data.HealthDataTypes;
import com.huawei.hms.hihealth.data.SamplePoint;
import com.huawei.hms.hihealth.data.SampleSet;
import com.huawei.hms.hihealth.data.ScopeLangItem;
import com.huawei.hms.hihealth.result.HealthKitAuthResult;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import app.util2.Logger;

import app.callback.StringCallback;

public class HealthKitHelper {
    public static final String LOG_TAG = "CompHealthKit";

    public static final String APP_ID_ASSET_PATH = "thirdparty/CompPushGetui/hw_appid";


    /**
     * Keys accepted by readHealthData; each selects one DataType to read, and any other string is
     * ignored there.
     */
    public static final String KEY_READ_STEP = "health_kit_read_step";
    public static final String KEY_READ_HEART_RATE = "health_kit_read_heart_rate";
    public static final String KEY_READ_BLOOD_PRESSURE = "health_kit_read_blood_pressure";

    /**
     * Value stored for a measure with no data or a failed read, and the errorCode buildResultJson
     * writes when isSuccess is false.
     */
    public static final String DEFAULT_ERROR = "-1";

    /**
     * Shared by the request methods and handleAuthResult; it is filled on first use by
     * initSettingController and kept for the rest of the process.
     */
    public static SettingController settingController;

    /*
     * Request code For the authorization screen transition
     */
    public static final int REQUEST_CODE_AUTH = 1002;

    /**
     * Cancel authorization
     */
    public static void clearAuthorization(Activity activity, boolean clearUserData) {
        ConsentsController consentsController = HuaweiHiHealth.getConsentsController(activity);
        // The outcome is only logged and the caller gets no callback; clearUserData changes what
        // is asked of the consents controller and adds a log line.
        consentsController.cancelAuthorization(clearUserData).addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                Logger.log(LOG_TAG, "cancelAuthorization success");
                if (clearUserData) {
                    Logger.log(LOG_TAG, "clearUserData success");
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Logger.log(LOG_TAG, "cancelAuthorization exception");
            }
        });

    }


    public static void getAppScopes(Activity activity, String appId, ResultCallback callback) {
        ConsentsController consentsController = HuaweiHiHealth.getConsentsController(activity);
        // Scope descriptions are requested in the zh-cn language; on failure only a log line is
        // written and callback is not called, so callers get no answer in that case.
        consentsController.get("zh-cn", appId).addOnSuccessListener(new OnSuccessListener<ScopeLangItem>() {
            @Override
            public void onSuccess(ScopeLangItem langItems) {
                Log.i(LOG_TAG, "getAppScopes success");
                callback.onResult(langItems);
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Logger.log(LOG_TAG, "getAppScopes exception");
            }
        });

    }

    /**
     * 判断华为健康APP是否被授权
     */
    public static void checkHealthAppAuthorization(Activity activity) {
        SettingController controller = HuaweiHiHealth.getSettingController(activity);
        // The Boolean result is only logged, so this check has no effect on later calls.
        controller.getHealthAppAuthorization().addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                Logger.log(LOG_TAG, "getHealthAppAuthorization failed");
            }
        }).addOnSuccessListener(new OnSuccessListener<Boolean>() {
            @Override
            public void onSuccess(Boolean aBoolean) {
                Logger.log(LOG_TAG, "getHealthAppAuthorization is " + (aBoolean ? "success" : "failed"));
            }
        });
    }

    /**
     * 请求步数、血压、心率读取授权
     */
    public static void requestAuthorization(Activity activity) {
        // Lazy init keeps one controller in the static field for later calls, including
        // handleAuthResult.
        if(settingController == null){
            initSettingController(activity);
        }
        // These three read scopes match the three keys readHealthData understands.
        String[] noNeedToRevokeScopes = new String[]{
                "https://www.huawei.com/healthkit/step.read",
                "https://www.huawei.com/healthkit/bloodpressure.read",
                "https://www.huawei.com/healthkit/heartrate.read",
                };


        Intent responseIntent = settingController.requestAuthorizationIntent(noNeedToRevokeScopes, true);
        // The consent screen's result comes back in the activity's onActivityResult and must be
        // forwarded to handleAuthResult with the same request code.
        activity.startActivityForResult(responseIntent, REQUEST_CODE_AUTH);
    }

    /**
     * 按指定 scopes 请求授权
     */
    public static void requestAuthorizationWithScopes(Activity activity, String[] scopes) {
        if(settingController == null){
            initSettingController(activity);
        }
        Intent responseIntent = settingController.requestAuthorizationIntent(scopes, true);
        activity.startActivityForResult(responseIntent, REQUEST_CODE_AUTH);
    }


    /**
     * 处理授权页返回结果
     *
     * @param requestCode 请求码
     * @param data 返回数据
     * @param authCallback  授权结果回调
     */
    public static void handleAuthResult(int requestCode, Intent data, AuthResultCallback authCallback){

        // Other request codes return without calling authCallback, so the activity can pass every
        // result here.
        if (requestCode == REQUEST_CODE_AUTH) {
            // Uses the controller stored by a request method, so this relies on one of those
            // having run earlier in the same process.
            HealthKitAuthResult result = settingController.parseHealthKitAuthResultFromIntent(data);
            // A null parse result and an unsuccessful one both lead to onFailure; only the second
            // logs an error code.
            if (result == null) {
                authCallback.onFailure();
                Logger.log(LOG_TAG, "authorization fail");
            } else if (result.isSuccess()) {
                authCallback.onSuccess();
                Logger.log(LOG_TAG, "authorization success");

            } else {
                authCallback.onFailure();
                Logger.log(LOG_TAG, "authorization fail, errorCode:" + result.getErrorCode());
            }
        }
    }

    /**
     * 撤销单个或多个Scope
     */
    public static void revokeScopes(Activity activity, String appID, List<String> scopes, AuthResultCallback authCallback) {
        Task<Void> task = null;
        // The scoped cancelAuthorization is only called on API 24 (N) and above; below that task
        // stays null and the caller gets onFailure at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            task = HuaweiHiHealth.getConsentsController(activity).cancelAuthorization(appID, scopes);
        }
        if (task == null) {
            authCallback.onFailure();
            return;
        }
        task.addOnSuccessListener(new OnSuccessListener<Void>() {
            @Override
            public void onSuccess(Void aVoid) {
                authCallback.onSuccess();
                Logger.log(LOG_TAG, "revokeScopes success");
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                authCallback.onFailure();
                Logger.log(LOG_TAG, "revokeApp exception");

            }
        });
    }


    /**
     * 读取指定日期的每日汇总数据
     */
    public static void readDailySummation(Activity activity, String date, DataType dataType,
                                          ResultCallback callback) {
        // Invalid input returns without calling callback; readHealthData counts answers, so its
        // JSON is not built when this return is taken for one of its types.
        if (dataType == null || TextUtils.isEmpty(date) || callback == null) {
            return;
        }
        // Turns a yyyy-MM-dd date into an eight-digit yyyyMMdd integer; text in another format
        // fails to parse, comes back normalized, and parseIntOrZero then yields 0.
        int intDate = HealthKitHelper.parseIntOrZero(convertDateFormat(date, DATE_FORMAT, "yyyyMMdd"));

        // Start and end are the same value, so the summation covers that single day.
        Task<SampleSet> task = HuaweiHiHealth.getDataController(activity).readDailySummation(dataType, intDate, intDate);
        task.addOnSuccessListener(new OnSuccessListener<SampleSet>() {
            @Override
            public void onSuccess(SampleSet SampleSet) {

                // A null set and a failed task both reach callback as null, which readHealthData
                // records as DEFAULT_ERROR.
                if (SampleSet != null) {
                    logSampleSet(SampleSet);
                    callback.onResult(SampleSet);
                } else {
                    callback.onResult(null);
                }
            }
        });
        task.addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                callback.onResult(null);
            }
        });
    }


    public static void readHealthData(Activity activity, String date, ArrayList<String> key, StringCallback callback) {

        ArrayList<DataType> types = new ArrayList<>();

        // Duplicate keys add the type twice and issue two reads; with no recognised key no read
        // starts and callback is never called.
        for (String k : key) {
            switch (k) {
                case KEY_READ_STEP:
                    types.add(DataType.DT_CONTINUOUS_STEPS_DELTA);
                    break;
                case KEY_READ_HEART_RATE:
                    types.add(DataType.DT_INSTANTANEOUS_HEART_RATE);
                    break;
                case KEY_READ_BLOOD_PRESSURE:
                    types.add(HealthDataTypes.DT_INSTANTANEOUS_BLOOD_PRESSURE);
                    break;
            }
        }

        // results and the one-element counter are shared by all the anonymous callbacks; the array
        // lets the inner class change the count.
        Map<String, String> results = new HashMap<>();
        final int[] done = new int[1];
        for (DataType type : types) {
            readDailySummation(activity, date, type, new ResultCallback() {
                @Override
                public void onResult(Object result) {
                    if (result instanceof SampleSet) {
                        SampleSet SampleSet = (SampleSet) result;

                        // An empty set is stored under the requested type's name, such as the
                        // instantaneous heart rate name, not under the aggregated one.
                        if (SampleSet.isEmpty()) {
                            results.put(type.getName(), DEFAULT_ERROR);
                        } else {
                            List<SamplePoint> points = SampleSet.getSamplePoints();

                            for (SamplePoint point : points) {
                                // Only the avg field is kept, truncated to an int, so 72.8 becomes
                                // "72"; a null field value turns into the text "null", fails to
                                // parse and gives "0".
                                if (TextUtils.equals(point.getDataType().getName(), DataType.POLYMERIZE_CONTINUOUS_HEART_RATE_STATISTICS.getName())) {
                                    String value = "";
                                    for (Field field : point.getDataType().getFields()) {
                                        if (TextUtils.equals(field.getName(), "avg")) {
                                            float v = HealthKitHelper.parseFloatOrZero("" + point.getFieldValue(field));
                                            value = "" + (int) v;
                                        }
                                    }
                                    results.put(DataType.POLYMERIZE_CONTINUOUS_HEART_RATE_STATISTICS.getName(), TextUtils.isEmpty(value) ? "0" : value);
                                } else if (TextUtils.equals(point.getDataType().getName(), HealthDataTypes.POLYMERIZE_CONTINUOUS_BODY_BLOOD_PRESSURE_STATISTICS.getName())) {
                                    String systolic_pressure_avg = "";//（收缩压）
                                    String diastolic_pressure_avg = "";//（舒张压）
                                    for (Field field : point.getDataType().getFields()) {
                                        // Both averages are truncated separately, so 120.6 and
                                        // 80.2 give "120/80"; if either field is absent the entry
                                        // is "0/0".
                                        if (TextUtils.equals(field.getName(), "systolic_pressure_avg")) {
                                            float v = HealthKitHelper.parseFloatOrZero("" + point.getFieldValue(field));
                                            systolic_pressure_avg = "" + (int) v;
                                        } else if (TextUtils.equals(field.getName(), "diastolic_pressure_avg")) {
                                            float v = HealthKitHelper.parseFloatOrZero("" + point.getFieldValue(field));
                                            diastolic_pressure_avg = "" + (int) v;
                                        }
                                    }

                                    if (!TextUtils.isEmpty(systolic_pressure_avg) && !TextUtils.isEmpty(diastolic_pressure_avg)) {
                                        results.put(HealthDataTypes.POLYMERIZE_CONTINUOUS_BODY_BLOOD_PRESSURE_STATISTICS.getName(), systolic_pressure_avg + "/" + diastolic_pressure_avg);
                                    } else {
                                        results.put(HealthDataTypes.POLYMERIZE_CONTINUOUS_BODY_BLOOD_PRESSURE_STATISTICS.getName(), "0" + "/" + "0");
                                    }
                                } else if (TextUtils.equals(point.getDataType().getName(), DataType.DT_CONTINUOUS_STEPS_TOTAL.getName())) {
                                    String value = "";
                                    for (Field field : point.getDataType().getFields()) {
                                        // The steps value goes through parseIntOrZero, so one
                                        // whose string form is not a plain integer becomes "0".
                                        if (TextUtils.equals(field.getName(), "steps")) {
                                            int v = HealthKitHelper.parseIntOrZero("" + point.getFieldValue(field));
                                            value = "" + v;
                                        }
                                    }
                                    results.put(DataType.DT_CONTINUOUS_STEPS_TOTAL.getName(), TextUtils.isEmpty(value) ? "0" : value);
                                }
                            }
                        }
                    } else {
                        // A result that is not a SampleSet, which means null from
                        // readDailySummation, marks the requested type with DEFAULT_ERROR.
                        results.put(type.getName(), DEFAULT_ERROR);
                    }

                    // The JSON is built and passed on only once every requested type has
                    // reported. Empty or failed types are stored under the requested type's
                    // name, and returned points under their aggregated names, so the lookup below
                    // accepts both names for each measure.
                    if (++done[0] == types.size()) {
                        String heart = "";
                        String bloodPressure = "";
                        String steps = "";

                        // A measure that was not requested keeps its empty string, and
                        // buildResultJson then leaves it out or writes it empty.
                        for (String key : results.keySet()) {
                            String value = results.get(key);
                            if (TextUtils.equals(key, DataType.POLYMERIZE_CONTINUOUS_HEART_RATE_STATISTICS.getName()) ||
                                    TextUtils.equals(key, DataType.DT_INSTANTANEOUS_HEART_RATE.getName())) {
                                heart = value;
                            } else if (TextUtils.equals(key, DataType.DT_CONTINUOUS_STEPS_TOTAL.getName()) ||
                                    TextUtils.equals(key, DataType.DT_CONTINUOUS_STEPS_DELTA.getName())) {
                                steps = value;
                            } else if (TextUtils.equals(key, HealthDataTypes.POLYMERIZE_CONTINUOUS_BODY_BLOOD_PRESSURE_STATISTICS.getName()) ||
                                    TextUtils.equals(key, HealthDataTypes.DT_INSTANTANEOUS_BLOOD_PRESSURE.getName())) {
                                bloodPressure = value;
                            }
                        }

                        // isSuccess is always true here; failures of single measures show only as
                        // DEFAULT_ERROR values.
                        String json = buildResultJson(true, steps, heart, bloodPressure);
                        callback.onResult(json);
                    }
                }
            });
        }
    }


    public static String buildResultJson(boolean isSuccess, String step, String heart, String bloodPressure) {
        JSONObject root = new JSONObject();

        // errorCode is "0" on success and DEFAULT_ERROR otherwise; errorMessage is always empty.
        String errorCode = isSuccess ? "0" : DEFAULT_ERROR;
        try {
            root.put("errorCode", errorCode);
            root.put("errorMessage", "");

            // stepData is added only when step is non-empty.
            if (!TextUtils.isEmpty(step)) {
                JSONObject stepData = new JSONObject();
                stepData.put("steps", step);

                root.put("stepData", stepData);
            }

            // healthData is added when either value is present and then carries both keys, with an
            // absent one as an empty string.
            if (!TextUtils.isEmpty(heart) || !TextUtils.isEmpty(bloodPressure)) {
                JSONObject heartData = new JSONObject();
                heartData.put("heart", heart); // 心率
                heartData.put("bloodPressure", bloodPressure); // 血压
                root.put("healthData", heartData);
            }

        } catch (JSONException e) {
            // JSONException is rethrown unchecked, so callers handle no checked exception.
            throw new RuntimeException(e);
        }

        return root.toString();
    }


    /**
     * Replaces any stored controller; the request methods call this only while the field is null.
     */
    public static void initSettingController(Activity activity){
        settingController = HuaweiHiHealth.getSettingController(activity);
    }


    public static void logSampleSet(SampleSet SampleSet) {
        // Start and end times are formatted in the device's default time zone.
        DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        List<SamplePoint> points = SampleSet.getSamplePoints();
        for (SamplePoint point : points) {
            Logger.log(LOG_TAG, "Sample point type: " + point.getDataType().getName());
            Logger.log(LOG_TAG, "Start: " + dateFormat.format(new Date(point.getStartTime(TimeUnit.MILLISECONDS))));
            Logger.log(LOG_TAG, "End: " + dateFormat.format(new Date(point.getEndTime(TimeUnit.MILLISECONDS))));
            for (Field field : point.getDataType().getFields()) {
                Logger.log(LOG_TAG, "Field: " + field.getName() +
                        " Value: " + point.getFieldValue(field));
            }

        }
    }

    /**
     * readHealthData uses this callback raw, so results arrive as Object and are checked with
     * instanceof.
     */
    public interface ResultCallback<TResult> {
        void onResult(TResult result);
    }

    public interface AuthResultCallback {
        void onFailure();

        void onSuccess();
    }


    public interface ActionCallback {
        void onDone();
    }


    //################ 日期相关工具 #################

    /**
     * 日期格式
     */
    public static final String DATE_FORMAT = "yyyy-MM-dd";
    public static final String DATE_TIME_FORMAT = "yyyy-MM-dd HH:mm:ss";


    /**
     * Drops a trailing 日, then a trailing 月, then replaces every remaining 年, 月 or 日 with a dash,
     * so X年Y月Z日 becomes X-Y-Z and a yyyy-MM-dd string passes through unchanged.
     */
    public static String normalizeDateString(String date) {
        if (date.endsWith("日")) {
            date = date.replace("日", "");
        }

        if (date.endsWith("月")) {
            date = date.replace("月", "");
        }
        return date.replace("年", "-").replace("月", "-").replace("日", "-");
    }

    /**
     * Parses with DATE_TIME_FORMAT, so only yyyy-MM-dd HH:mm:ss input is reformatted; other text
     * is returned normalized.
     */
    public static String convertDateTime(String date, String format) {
        return convertDateFormat(date, DATE_TIME_FORMAT, format);
    }

    /**
     * 转换日期Format
     * @param date 原始日期
     * @param sourcePattern 原始Format
     * @param destPattern 目标Format
     */
    public static String convertDateFormat(String date, String sourcePattern,
                                           String destPattern) {
        String newDate = date;
        // Null or empty input is returned as given, without normalizing.
        if (TextUtils.isEmpty(date)) return newDate;
        try {
            SimpleDateFormat f = new SimpleDateFormat(destPattern);
            Date d = new SimpleDateFormat(sourcePattern).parse(date);
            // The output is normalized too, so a destination pattern with 年, 月 or 日 ends up
            // dash-separated.
            return HealthKitHelper.normalizeDateString(f.format(d));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // On a parse failure the original string is returned, normalized.
        return HealthKitHelper.normalizeDateString(newDate);
    }



    /**
     * 转换 double
     */
    public static double parseDoubleOrZero(String text) {
        return parseDoubleOrDefault(text, 0D);
    }

    /**
     * Returns defaultValue for null, empty or unparsable text; the initial 0 is overwritten on
     * every path.
     */
    public static double parseDoubleOrDefault(String text, double defaultValue) {
        double value = 0D;
        if (!TextUtils.isEmpty(text)) {
            try {
                value = Double.parseDouble(text);
            } catch (NumberFormatException e) {
                value = defaultValue;
            }
        } else {
            value = defaultValue;
        }
        return value;
    }

    /**
     * 转换 float
     */
    public static float parseFloatOrZero(String text) {
        return parseFloatOrDefault(text, 0f);
    }

    /**
     * Same rules as the double version; parse failures are also written to the debug log.
     */
    public static float parseFloatOrDefault(String text, float defaultValue) {
        float value = 0f;
        if (!TextUtils.isEmpty(text)) {
            try {
                value = Float.parseFloat(text);
            } catch (NumberFormatException e) {
                value = defaultValue;
                LogUtil.d("app_factory", "e = " + e);
            }
        } else {
            value = defaultValue;
        }
        return value;
    }


    /**
     * 转换 int
     */
    public static int parseIntOrZero(String text) {
        return parseIntOrDefault(text, 0);
    }

    /**
     * Integer.parseInt rejects decimals and values outside int range, so "12.0" or an eleven-digit
     * number yields defaultValue.
     */
    public static int parseIntOrDefault(String text, int defaultValue) {
        int value = 0;
        if (!TextUtils.isEmpty(text)) {
            try {
                value = Integer.parseInt(text);
            } catch (NumberFormatException e) {
                value = defaultValue;
            }
        } else {
            value = defaultValue;
        }
        return value;
    }

    /**
     * 转换 long
     */
    public static long parseLongOrZero(String text) {
        return parseLongOrDefault(text, 0);
    }

    /**
     * Same rules over the long range; parseLongOrZero passes the int 0, which widens to a long.
     */
    public static long parseLongOrDefault(String text, long defaultValue) {
        long value = 0;
        if (!TextUtils.isEmpty(text)) {
            try {
                value = Long.parseLong(text);
            } catch (NumberFormatException e) {
                value = defaultValue;
            }
        } else {
            value = defaultValue;
        }
        return value;
    }


}
