/*
 * Appends a text to the cached_text table through the given helper, stamped with the current
 * wall-clock time in milliseconds.
 */
package dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * Texts kept with the time they were stored.
 */
public class TimeDao {

    private final SQLiteOpenHelper helper;

    public TimeDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * Each call adds a new row and leaves earlier texts in place.
     */
    public void insert(String text) {
        ContentValues values = new ContentValues();
        values.put("text", text);
        values.put("time", System.currentTimeMillis());
        helper.getWritableDatabase().insert("cached_text", null, values);
    }
}
