package app.channel;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.widget.TextView;

import com.dravator.basic.R;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Read news in the lists: once an item has been opened its id is kept, and its title is shown in
 * the read colour wherever it is listed again.
 */
public class ExposureTracker {

    public static final String PREFS = "read_news";
    public static final String KEY_IDS = "ids";
    /** The same ids joined by new lines, oldest first, so the read order survives a restart. */
    private static final String KEY_ORDER = "ids_order";
    /** The oldest ids are dropped past this many. */
    public static final int MAX_IDS = 500;
    /** Title colour of read items. */
    public static final int READ_COLOR = 0xFF999999;

    private static Set<String> readIds;

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    private static synchronized Set<String> ids(Context context) {
        if (readIds == null) {
            Set<String> stored = prefs(context).getStringSet(KEY_IDS, new HashSet<>());
            readIds = new LinkedHashSet<>(stored);
            String order = prefs(context).getString(KEY_ORDER, null);
            if (order != null) {
                for (String id : TextUtils.split(order, "\n")) {
                    if (readIds.remove(id)) {
                        readIds.add(id);
                    }
                }
            }
        }
        return readIds;
    }

    /** Remembers that the item was opened. */
    public static synchronized void markRead(Context context, String id) {
        if (TextUtils.isEmpty(id)) {
            return;
        }
        Set<String> ids = ids(context);
        ids.remove(id);
        ids.add(id);
        while (ids.size() > MAX_IDS) {
            ids.remove(ids.iterator().next());
        }
        prefs(context).edit().putStringSet(KEY_IDS, new HashSet<>(ids))
                .putString(KEY_ORDER, TextUtils.join("\n", ids)).apply();
    }

    public static synchronized boolean isRead(Context context, String id) {
        return !TextUtils.isEmpty(id) && ids(context).contains(id);
    }

    /** Shows the title in the read colour when the item was opened, else in its own colour. */
    public static void track(TextView title, String id) {
        if (title == null) {
            return;
        }
        Object own = title.getTag(R.id.tag_own_title_color);
        if (!(own instanceof Integer)) {
            own = title.getCurrentTextColor();
            title.setTag(R.id.tag_own_title_color, own);
        }
        title.setTextColor(isRead(title.getContext(), id) ? READ_COLOR : (Integer) own);
    }

    public static void track(TextView title, long id) {
        track(title, String.valueOf(id));
    }

    public static void trackExposure(TextView title, String id) {
        track(title, id);
    }

    public static void trackExposure(TextView title, long id) {
        track(title, String.valueOf(id));
    }
}
