package storage;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Keys of the locally kept id lists and load markers, and the praise state of the current
 * session: which ids have been praised under each praise key.
 */
public class AudioKeys {
    /** Marker: the followed media list has been loaded from the server. */
    public static final String FOLLOW_LIST = "FOLLOW_LIST";
    /** Marker: the praised and collected news lists have been loaded from the server. */
    public static final String PRAISED_COLLECTED_NEWS = "PRAISED_COLLECTED_NEWS";
    /** Content ids of the punched-in (finished) punch-the-clock items. */
    public static final String PUNCH_CONTENT_IDS = "PUNCH_CONTENT_IDS";
    /** Ids of the praised articles. */
    public static final String ARTICLE_KEY = "ARTICLE_KEY";
    /** Ids of the followed media accounts. */
    public static final String SUBSCRIBE_KEY = "SUBSCRIBE_KEY";
    public static final String[] ALL_KEYS = {ARTICLE_KEY, SUBSCRIBE_KEY};

    /** Praise keys: comments, media items and news items. */
    public static final String PRAISE = "PRAISE";
    public static final String MEDIA_PRAISE = "MEDIA_PRAISE";
    public static final String NEWS_PRAISE = "NEWS_PRAISE";

    private static final AudioKeys INSTANCE = new AudioKeys();

    private final Map<String, Set<String>> praised = new HashMap<>();

    public static AudioKeys getInstance() {
        return INSTANCE;
    }

    public synchronized void addPraise(String key, String id) {
        Set<String> ids = praised.get(key);
        if (ids == null) {
            ids = new HashSet<>();
            praised.put(key, ids);
        }
        ids.add(id);
    }

    public synchronized void removePraise(String key, String id) {
        Set<String> ids = praised.get(key);
        if (ids != null) {
            ids.remove(id);
        }
    }

    /** 1 when the id has been praised under the key, otherwise 0. */
    public synchronized int getState(String key, String id) {
        Set<String> ids = praised.get(key);
        return ids != null && ids.contains(id) ? 1 : 0;
    }
}
