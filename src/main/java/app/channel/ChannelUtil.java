package app.channel;

import android.content.Context;
import android.text.TextUtils;

import com.dravator.basic.dao.model.events.ChannelListChangeEvent;
import com.dravator.basic.dao.model.params.main.ChannelListParams;
import com.dravator.basic.dao.model.response.ChannelBean;
import com.dravator.basic.dao.model.response.ChannelListResult;
import com.dravator.basic.dao.model.response.main.NewsVersionResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import java.util.HashMap;
import java.util.Map;

import app.api.ChannelApi;
import app.network.HttpManager;
import app.util2.AppUtils;
import app.util2.Logger;
import app.util2.SpUtils;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import storage.LocalDataManager;

/**
 * Channel lists: a channel and its sub-channels read from the channel file (its json path, or the
 * file named by its code), kept as a cache when asked; the order the user gave a channel strip in
 * the channel editor; the start tab and default channel the user chose; the channel guide.
 */
public class ChannelUtil {

    private static final String CHANNEL_FILE = "https://news.example/json/channel/%s.channeljson";
    private static final String GUIDE_FILE = "https://news.example/json/guide/channelGuide.json";
    /** The start page of the home tab (0 news, 1 services), chosen in DefaultChannelActivity. */
    private static final String KEY_HOME_TAB = "home_tab_index";
    /** The channel the news strip opens on, chosen in DefaultChannelActivity. */
    private static final String KEY_DEFAULT_CHANNEL = "CUSTOM_CHANNEL_KEY";
    private static final String KEY_SORT_EDITED = "channel_sort_edited_";

    private static ChannelListChangeEvent channelListChangeEvent;
    private static NewsVersionResponse newsVersion;
    private static Map<String, String> guide = new HashMap<>();
    /** The channels of the lists loaded so far, by alias and by id. */
    private static final Map<String, ChannelBean> channelsByAlias = new HashMap<>();
    private static final Map<String, ChannelBean> channelsById = new HashMap<>();

    static {
        EventBus.getDefault().register(new ChangeEventKeeper());
    }

    private ChannelUtil() {
    }

    public interface ChannelListCallback {
        void onChannelListLoaded(ChannelListResult channelListResult);
    }

    public interface ChannelSubscribeCallback extends ChannelListCallback {
    }

    /** Keeps the last change of the channel editor for the pages that read it when they return. */
    public static final class ChangeEventKeeper {
        @Subscribe
        public void onChannelListChange(ChannelListChangeEvent event) {
            channelListChangeEvent = event;
        }
    }

    // Loading

    private static String channelFile(ChannelListParams params) {
        if (!TextUtils.isEmpty(params.jsonPath)) {
            return params.jsonPath;
        }
        return String.format(CHANNEL_FILE, !TextUtils.isEmpty(params.code) ? params.code : params.pid);
    }

    /** The channel list; with useCache it is kept and, when the file can't be read, the kept one is given. */
    public static Observable<ChannelListResult> loadChannelList(Context context, ChannelListParams params) {
        LocalDataManager local = new LocalDataManager(context);
        return HttpManager.getInstance().createService(ChannelApi.class).getChannelListByJson(channelFile(params))
                .map(result -> {
                    remember(result);
                    if (params.useCache) {
                        local.saveChannelResult(params, result);
                    }
                    return result;
                })
                .onErrorResumeNext((Throwable e) -> {
                    ChannelListResult kept = params.useCache ? local.getChannelResult(params) : null;
                    return kept != null ? Observable.just(kept) : Observable.<ChannelListResult>error(e);
                });
    }

    private static synchronized void remember(ChannelListResult result) {
        if (result == null || result.getList() == null) {
            return;
        }
        for (ChannelBean channel : result.getList()) {
            if (channel == null) {
                continue;
            }
            if (!TextUtils.isEmpty(channel.getAlias())) {
                channelsByAlias.put(channel.getAlias(), channel);
            }
            if (!TextUtils.isEmpty(channel.getId())) {
                channelsById.put(channel.getId(), channel);
            }
        }
    }

    /** The channel with the alias among the channel lists loaded so far, null when none. */
    public static synchronized ChannelBean findChannelByAlias(String alias) {
        return alias == null ? null : channelsByAlias.get(alias);
    }

    public static synchronized ChannelBean findChannelById(String channelId) {
        return channelId == null ? null : channelsById.get(channelId);
    }

    /** Loads the list and hands it to the callback on the main thread (nothing when it can't be had). */
    public static void loadChannelList(Context context, ChannelListParams params, ChannelListCallback callback) {
        loadChannelList(context, params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> {
                    if (callback != null) {
                        callback.onChannelListLoaded(result);
                    }
                }, e -> Logger.e("channel list " + channelFile(params) + ": " + e));
    }

    public static void requestChannelList(Context context, ChannelListParams params, ChannelListCallback callback) {
        loadChannelList(context, params, callback);
    }

    public static void loadChannelWithCallback(Context context, ChannelListParams params, ChannelListCallback callback) {
        loadChannelList(context, params, callback);
    }

    public static void loadChannelListWithCallback(Context context, ChannelListParams params, ChannelListCallback callback) {
        loadChannelList(context, params, callback);
    }

    public static void loadChannels(Context context, ChannelListParams params, ChannelListCallback callback) {
        loadChannelList(context, params, callback);
    }

    public static void requestChannelListByCode(Context context, ChannelListParams params, ChannelListCallback callback) {
        loadChannelList(context, params, callback);
    }

    public static void fetchChannelList(Context context, ChannelListParams params, ChannelListCallback callback) {
        loadChannelList(context, params, callback);
    }

    public static void loadChannelResult(Context context, ChannelListParams params, ChannelListCallback callback) {
        loadChannelList(context, params, callback);
    }

    /** Loads the list ahead (at start) so that it is kept for the pages. */
    public static void fetchAndCacheChannelList(Context context, ChannelListParams params) {
        params.setUseCache(true);
        loadChannelList(context, params, null);
    }

    // The order the user gave a channel strip

    private static ChannelListParams localSortParams(String pid) {
        ChannelListParams params = new ChannelListParams(pid);
        params.setUseLocalSort(true);
        return params;
    }

    /** The channel editor moved a channel of the strip (pid): its kept order is used from now on. */
    public static void setChannelSortEdited(String pid) {
        SpUtils.putBoolean(AppUtils.getAppContext(), KEY_SORT_EDITED + pid, true);
    }

    /** True when the user ordered the strip (pid) and its order is kept. */
    public static boolean hasLocalChannel(String pid) {
        return SpUtils.getBoolean(AppUtils.getAppContext(), KEY_SORT_EDITED + pid, false)
                && getLocalChannelResult(pid) != null;
    }

    public static ChannelListResult getLocalChannelResult(String pid) {
        return new LocalDataManager(AppUtils.getAppContext()).getChannelResult(localSortParams(pid));
    }

    public static ChannelListChangeEvent getChannelListChangeEvent() {
        return channelListChangeEvent;
    }

    public static void setChannelListChangeEvent(ChannelListChangeEvent event) {
        channelListChangeEvent = event;
    }

    public static void setChannelChangeEvent(ChannelListChangeEvent event) {
        channelListChangeEvent = event;
    }

    // The district (local) channel

    /** The code of the district channel the user picked, "" when none. */
    public static String getSelectedChannelCode() {
        ChannelBean local = new LocalDataManager(AppUtils.getAppContext()).getLocalChannel();
        return local == null || local.getAlias() == null ? "" : local.getAlias();
    }

    /** True when the channel is one of the picked district's own channels (its long code lies under the district's). */
    public static boolean hasStudyLongCode(ChannelBean channel) {
        ChannelBean local = new LocalDataManager(AppUtils.getAppContext()).getLocalChannel();
        if (channel == null || local == null || TextUtils.isEmpty(local.getLongCode()) || channel.getLongCode() == null) {
            return false;
        }
        return channel.getLongCode().startsWith(local.getLongCode());
    }

    // Start tab and default channel

    public static int getHomeTabIndex() {
        return SpUtils.getInt(AppUtils.getAppContext(), KEY_HOME_TAB, 0);
    }

    public static void setHomeTabIndex(int index) {
        SpUtils.putInt(AppUtils.getAppContext(), KEY_HOME_TAB, index);
    }

    public static int getNewChannelIndex() {
        return getHomeTabIndex();
    }

    public static void saveNewChannelIndex(int index) {
        setHomeTabIndex(index);
    }

    /** The alias of the channel the news strip opens on, "" for the first one. */
    public static String getDefaultChannelCode() {
        return SpUtils.getString(AppUtils.getAppContext(), KEY_DEFAULT_CHANNEL, "");
    }

    public static String getDefaultAlias() {
        return getDefaultChannelCode();
    }

    public static String getSalienceAlias() {
        return getDefaultChannelCode();
    }

    public static String getHomeChannelAlias() {
        return getDefaultChannelCode();
    }

    // The home channel's version file, read ahead

    public static NewsVersionResponse getNewsVersion() {
        return newsVersion;
    }

    public static void setNewsVersion(NewsVersionResponse version) {
        newsVersion = version;
    }

    // Channel guide: the channel a channel's news lead to

    public static void loadGuideConfig() {
        HttpManager.getInstance().createService(ChannelApi.class).getGuideConfig(GUIDE_FILE)
                .subscribeOn(Schedulers.io())
                .subscribe(map -> guide = new HashMap<>(map), e -> Logger.e("channel guide: " + e));
    }

    /** The name of the channel the news of this channel lead to, "" when none. */
    public static String getGuideValue(String channelId) {
        String value = channelId == null ? null : guide.get(channelId);
        return value == null ? "" : value;
    }
}
