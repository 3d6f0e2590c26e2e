/*
 * Keeps the user's praise list in the local praise table: insertAll stores a batch inside one
 * transaction, and deleteAll clears it.
 */
package dao;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import entity.PraiseItem;

import java.util.List;

/**
 * What the user praised (type 3 a content, 4 a comment, and its id), as last loaded from the server.
 */
public class PraiseDao {

    private final SQLiteOpenHelper helper;

    public PraiseDao(SQLiteOpenHelper helper) {
        this.helper = helper;
    }

    /**
     * Adds one row of type and item_id per item. Nothing is stored unless the loop finishes and
     * the transaction is marked successful.
     */
    public void insertAll(List<PraiseItem> list) {
        SQLiteDatabase db = helper.getWritableDatabase();
        db.beginTransaction();
        try {
            for (PraiseItem item : list) {
                ContentValues values = new ContentValues();
                values.put("type", item.getType());
                values.put("item_id", item.getId());
                // A row that collides with an existing one on a unique constraint is replaced
                // rather than making the insert fail.
                db.insertWithOnConflict("praise", null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }
            db.setTransactionSuccessful();
        } finally {
            // Without the earlier successful mark, for example after an exception, this rolls back
            // every insert of the batch.
            db.endTransaction();
        }
    }

    public void deleteAll() {
        helper.getWritableDatabase().delete("praise", null, null);
    }
}
