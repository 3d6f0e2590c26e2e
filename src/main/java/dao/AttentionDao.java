/*
 * Keeps the user's follow list in the local attention table: insertAll writes a whole batch inside
 * one transaction, and deleteAll empties the table.
 */
package dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import entity.AttentionItem;

import java.util.List;

/**
 * What the user follows (type 1 a user, 2 a topic, and its id), as last loaded from the server.
 */
public class AttentionDao {

    private final SQLiteOpenHelper helper;

    public AttentionDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * Writes each item as one row of type and item_id. An empty list begins and commits a
     * transaction that changes nothing.
     */
    public void insertAll(List<AttentionItem> list) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (AttentionItem item : list) {
                ContentValues values = new ContentValues();
                values.put("type", item.getType());
                values.put("item_id", item.getId());
                // A row that clashes with a stored one on a unique constraint replaces the old row
                // instead of failing the insert.
                db.insertWithOnConflict("attention", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            // If any insert throws, this line is skipped and endTransaction rolls back the whole
            // batch.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * A null where-clause removes every row.
     */
    public void deleteAll() {
        helper.getWritableDatabase().delete("attention", null, null);
    }
}
