/*
 * Every read and write goes through sp(), which opens the same private preferences file from the
 * application context. Writes use apply(), which changes the in-memory values at once and saves to
 * disk in the background. Typed getters return the caller's default when a key is absent. List and
 * map helpers write JSON with one shared Gson and parse it back with a TypeToken; JSON that cannot
 * be parsed is read as absent.
 */
package app.util2;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * The app's key-value settings, kept in one SharedPreferences file. Lists, maps and other objects
 * are stored as JSON strings.
 */
public class SpUtils {

    public static final String SP_NAME = "app_settings";

    private static final Gson GSON = new Gson();

    private static SharedPreferences sp(Context context) {
        // Because the application context is taken, any Context passed in, such as an Activity,
        // reaches the same file.
        return context.getApplicationContext().getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return getString(context, key, "");
    }

    public static String getString(Context context, String key, String defValue) {
        return sp(context).getString(key, defValue);
    }

    /**
     * Unlike getString, a stored empty string also yields the default: with "" stored and defValue
     * "x", getString returns "" while this returns "x".
     */
    public static String getStringOrDefault(Context context, String key, String defValue) {
        String value = getString(context, key, defValue);
        return TextUtils.isEmpty(value) ? defValue : value;
    }

    public static void putInt(Context context, String key, int value) {
        sp(context).edit().putInt(key, value).apply();
    }

    public static int getInt(Context context, String key, int defValue) {
        return sp(context).getInt(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key) {
        return getBoolean(context, key, false);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static boolean getBooleanWithDefault(Context context, String key, boolean defValue) {
        return getBoolean(context, key, defValue);
    }

    /** Stores a value by its type: String, Integer, Boolean, Long, Float; anything else as JSON. */
    public static void put(Context context, String key, Object value) {
        SharedPreferences.Editor editor = sp(context).edit();
        // A null value removes the key, so hasKey turns false and every getter falls back to its
        // default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            // Any other type, for example a List or a Double, is saved as a JSON string and has to
            // be read back with getString and parsed.
            editor.putString(key, GSON.toJson(value));
        }
        editor.apply();
    }

    public static void putObject(Context context, String key, Object value) {
        // A null value passed to putString removes the key, as SharedPreferences documents.
        putString(context, key, value == null ? null : GSON.toJson(value));
    }

    public static boolean hasKey(Context context, String key) {
        return sp(context).contains(key);
    }

    public static void putList(Context context, String key, List<String> list) {
        putObject(context, key, list);
    }

    /** The stored list, or an empty list when nothing (or no list) is stored under the key. */
    public static List<String> getList(Context context, String key) {
        // A null default lets a missing key skip parsing and go straight to the empty list.
        String json = getString(context, key, null);
        List<String> list = null;
        if (!TextUtils.isEmpty(json)) {
            try {
                // The anonymous TypeToken subclass keeps the generic type, so Gson builds a list
                // of strings. Text that is not such an array throws and also ends as an empty
                // list.
                list = GSON.fromJson(json, new TypeToken<List<String>>() {}.getType());
            } catch (RuntimeException ignored) {
                list = null;
            }
        }
        return list == null ? new ArrayList<>() : list;
    }

    public static void putStringList(Context context, String key, List<String> list) {
        putList(context, key, list);
    }

    public static List<String> getStringList(Context context, String key) {
        return getList(context, key);
    }

    public static void putMap(Context context, String key, Map<String, String> map) {
        putObject(context, key, map);
    }

    /** The stored map, or null when nothing is stored under the key. */
    public static Map<String, String> getMap(Context context, String key) {
        // Unlike getList, this returns null rather than an empty collection, so callers must check
        // for it.
        String json = getString(context, key, null);
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return GSON.fromJson(json, new TypeToken<Map<String, String>>() {}.getType());
        } catch (RuntimeException e) {
            return null;
        }
    }
}
