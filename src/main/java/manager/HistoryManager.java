/*
 * Keeps one shared list of read news items, loaded on first use from the app's private
 * "reading_history" preferences, where it is stored as Gson JSON under "items". Callers get the
 * cached list itself, so their edits change it directly, and nothing reaches storage until save
 * writes the whole list back.
 */
package manager;

import android.content.Context;
import android.content.SharedPreferences;

import com.dravator.basic.dao.model.response.news.NewsItemBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import app.util2.AppUtils;

/**
 * The reading history: the news items read, kept on the device between runs.
 */
public class HistoryManager {
    private static final String PREFS = "reading_history";
    private static final String KEY = "items";
    private static final HistoryManager INSTANCE = new HistoryManager();

    private List<NewsItemBean> historyList;

    public static HistoryManager getInstance() {
        return INSTANCE;
    }

    private SharedPreferences prefs() {
        return AppUtils.getAppContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public synchronized List<NewsItemBean> getHistoryList() {
        if (historyList == null) {
            String json = prefs().getString(KEY, null);
            // With nothing stored yet, the history starts as an empty list.
            historyList = json == null ? new ArrayList<>()
                    : new Gson().fromJson(json, new TypeToken<List<NewsItemBean>>() {}.getType());
        }
        return historyList;
    }

    public synchronized void clear() {
        // Empties only the list in memory; the stored copy stays until save is called.
        getHistoryList().clear();
    }

    public synchronized void save() {
        prefs().edit().putString(KEY, new Gson().toJson(getHistoryList())).apply();
    }
}
