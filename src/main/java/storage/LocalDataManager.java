/*
 * Keeps the app's local data in one private SharedPreferences file. Objects go through Gson as
 * JSON strings under prefixed keys, while flags, times, the device id and playback positions are
 * stored as native values. Every JSON getter returns null when its key has never been written.
 * Caches keyed by request params go through paramsKey, so a save and a later get with equal params
 * meet under the same key. Every write uses apply(), so it shows at once in memory and reaches
 * disk in the background.
 */
package storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravator.basic.common.base.BaseResponse3;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.params.news.CarouseListParams;
import com.dravator.basic.dao.model.params.news.NewsStyleCardParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.RequestSiteInfoResult;
import com.dravator.basic.dao.model.response.main.SplashADResult;
import com.dravator.basic.dao.model.response.news.AddIntegralHZResponse;
import com.dravator.basic.dao.model.response.news.AddIntegralResponse;
import com.dravator.basic.dao.model.response.news.NewsContentResult;
import com.dravator.basic.dao.model.response.user.BindRankModularData;
import com.dravator.basic.dao.model.response.user.UserInfoBean;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.user.UserManager;

/**
 * The app's local store: cached lists and pages, load markers, praise and appointment marks,
 * the device id and small records, kept in one SharedPreferences file as plain values or JSON.
 */
public class LocalDataManager {
    /**
     * Every instance opens this same file, so two managers see each other's writes.
     */
    private static final String PREFS_NAME = "local_data";
    /**
     * One Gson serves every read and write; Gson instances may be shared across threads.
     */
    private static final Gson GSON = new Gson();

    private final SharedPreferences prefs;
    private final Context context;

    public LocalDataManager(Context context) {
        // The application context is kept so that holding this manager does not keep an Activity
        // alive.
        this.context = context.getApplicationContext();
        prefs = this.context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * The generic result is not checked against type: the caller's declared return type must match
     * the type it passes.
     */
    private <T> T read(String key, Type type) {
        String json = prefs.getString(key, null);
        // A missing key gives null without parsing; a stored string that is not valid JSON makes
        // Gson throw.
        return json == null ? null : GSON.<T>fromJson(json, type);
    }

    /**
     * Saving null stores the JSON text "null", which read() later turns back into null.
     */
    private void write(String key, Object value) {
        prefs.edit().putString(key, GSON.toJson(value)).apply();
    }

    private boolean inSet(String setKey, String id) {
        return prefs.getStringSet(setKey, new HashSet<>()).contains(id);
    }

    private void editSet(String setKey, String id, boolean add) {
        // The set from getStringSet must not be edited in place, so it is copied and a new set is
        // written back. Adding an id already present, or removing one that is absent, leaves the
        // contents as they were but still writes.
        Set<String> ids = new HashSet<>(prefs.getStringSet(setKey, new HashSet<>()));
        if (add) {
            ids.add(id);
        } else {
            ids.remove(id);
        }
        prefs.edit().putStringSet(setKey, ids).apply();
    }

    /**
     * A cache key for request params that does not change with the requested version, the time
     * the params were made or the request map they filled.
     */
    private static String paramsKey(String prefix, Object params) {
        // A null params serializes to JSON null, and getAsJsonObject then throws. For example,
        // params {channelId:"5", version:"3"} with prefix "style_card_" give the key
        // style_card_{"channelId":"5"}.
        JsonObject json = GSON.toJsonTree(params).getAsJsonObject();
        // Removing a member the params do not have changes nothing, so params classes without
        // these fields work too.
        json.remove("version");
        json.remove("currentTimeMillis");
        json.remove("map");
        // The key is the compact JSON text in the order Gson writes the fields, so adding a field
        // to a params class changes its keys and orphans older entries.
        return prefix + json;
    }

    // Load markers

    public boolean isLoaded(String key) {
        // The "loaded_" prefix keeps these flags apart from other keys; a key never marked reads
        // false.
        return prefs.getBoolean("loaded_" + key, false);
    }

    public void markLoaded(String key) {
        prefs.edit().putBoolean("loaded_" + key, true).apply();
    }

    public void clearLoaded(String key) {
        // Removing the entry makes isLoaded false again, the same as a key never marked.
        prefs.edit().remove("loaded_" + key).apply();
    }

    /** The id list kept under the key, or null when none is kept. */
    public List<String> getStringList(String key) {
        // The TypeToken keeps the element type, so the JSON array comes back as a List of String.
        return read("list_" + key, new TypeToken<List<String>>() {}.getType());
    }

    // News caches

    public NewsContentResult getNewsListCache(String channelId) {
        return read("news_list_" + channelId, NewsContentResult.class);
    }

    public void saveNewsListCache(String channelId, NewsContentResult result) {
        write("news_list_" + channelId, result);
    }

    public long getNewsListSaveTime(String channelId) {
        // 0 stands for "never saved".
        return prefs.getLong("news_list_time_" + channelId, 0L);
    }

    public void saveNewsListTime(String channelId, long time) {
        prefs.edit().putLong("news_list_time_" + channelId, time).apply();
    }

    public NewsContentResult getStickyNewsCache() {
        return read("sticky_news", NewsContentResult.class);
    }

    public void saveStickyNewsCache(NewsContentResult result) {
        write("sticky_news", result);
    }

    public NewsContentResult getStyleCardCache(NewsStyleCardParams params) {
        return read(paramsKey("style_card_", params), NewsContentResult.class);
    }

    public void saveStyleCardCache(NewsStyleCardParams params, NewsContentResult result) {
        write(paramsKey("style_card_", params), result);
    }

    public NewsContentResult getBannerCache(CarouseListParams params) {
        return read(paramsKey("banner_", params), NewsContentResult.class);
    }

    public void saveBannerCache(CarouseListParams params, NewsContentResult result) {
        write(paramsKey("banner_", params), result);
    }

    public void saveChannelResult(ChannelListParams params, ChannelListResult result) {
        // Save and get share the prefix and paramsKey, so they must be given equal params to meet.
        write(paramsKey("channel_result_", params), result);
    }

    public ChannelListResult getChannelResult(ChannelListParams params) {
        return read(paramsKey("channel_result_", params), ChannelListResult.class);
    }

    public ChannelBean getLocalChannel() {
        return read("local_channel", ChannelBean.class);
    }

    public void saveLocalChannel(ChannelBean channel) {
        write("local_channel", channel);
    }

    // Start-up data

    /** The stored site info; until one is stored, the one the app ships (assets/siteinfo.json). */
    public RequestSiteInfoResult getSiteInfo() {
        // A stored site info always wins over the bundled asset.
        RequestSiteInfoResult stored = read("site_info", RequestSiteInfoResult.class);
        if (stored != null) {
            return stored;
        }
        // try-with-resources closes the asset stream on both success and failure.
        try (Reader reader = new InputStreamReader(context.getAssets().open("siteinfo.json"), StandardCharsets.UTF_8)) {
            return GSON.fromJson(reader, RequestSiteInfoResult.class);
        } catch (IOException e) {
            // A missing or unreadable asset gives null, the same result as no site info at all.
            return null;
        }
    }

    public void saveSplashAd(String siteId, SplashADResult result) {
        write("splash_ad_" + siteId, result);
    }

    public String getDeviceId() {
        return prefs.getString("device_id", null);
    }

    public void saveDeviceId(String deviceId) {
        prefs.edit().putString("device_id", deviceId).apply();
    }

    // User

    /** The signed-in user's info, as UserManager holds it. */
    public UserInfoBean getUserInfo() {
        // This value is read from UserManager, not from this file.
        return UserManager.getInstance().getUserInfo();
    }

    public BindRankModularData getBindRankModularData() {
        return read("bind_rank_modular", BindRankModularData.class);
    }

    public void saveBindRankModularData(BindRankModularData data) {
        write("bind_rank_modular", data);
    }

    // Integral records

    public AddIntegralResponse getIntegralResponse(String code) {
        return read("integral_" + code, AddIntegralResponse.class);
    }

    public BaseResponse3<AddIntegralHZResponse> getRecord(String taskId) {
        // The TypeToken keeps the generic argument, so the data inside comes back as
        // AddIntegralHZResponse and not as a map.
        return read("integral_record_" + taskId, new TypeToken<BaseResponse3<AddIntegralHZResponse>>() {}.getType());
    }

    public void saveRecord(String taskId, BaseResponse3<AddIntegralHZResponse> record) {
        write("integral_record_" + taskId, record);
    }

    // Praise and appointment marks

    public boolean isPraise(String key) {
        return inSet("praise", key);
    }

    public void savePraise(String key) {
        editSet("praise", key, true);
    }

    public void removePraise(String key) {
        editSet("praise", key, false);
    }

    public boolean isAppointed(String id) {
        return inSet("appointments", id);
    }

    /** A live is subscribed to when an appointment for it is kept. */
    public boolean isSubscribed(String id) {
        // Subscription and appointment share the "appointments" set, so addAppointment and
        // removeAppointment also change this answer.
        return isAppointed(id);
    }

    public void addAppointment(String id) {
        editSet("appointments", id, true);
    }

    public void removeAppointment(String id) {
        editSet("appointments", id, false);
    }

    /** Keeps the playback position recorded for the key. */
    public void saveProgress(Map<String, Long> positions, String key) {
        // Only the entry for key is written. An absent key or a null value writes nothing, and the
        // stored value is left as it was.
        Long position = positions.get(key);
        if (position != null) {
            prefs.edit().putLong("progress_" + key, position).apply();
        }
    }
}
