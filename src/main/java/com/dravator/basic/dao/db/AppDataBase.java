/*
 * Keeps the app's local SQLite store in one helper per process. getInstance builds it once,
 * onCreate lays out five tables, and callers reach rows only through the DAO accessors. The
 * service and media-follow DAOs are inner classes that open the database through this helper on
 * each call, while the praise, attention and time DAOs are given the helper itself. Service rows
 * hold each ServiceBean as Gson JSON, plus a sort number that fixes the list order.
 */
package com.dravator.basic.dao.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.dravator.basic.dao.db.entities.ServiceData;
import com.dravator.basic.dao.model.response.user.MediaFollowData;
import com.dravator.basic.dao.model.response.user.ServiceBean;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import dao.AttentionDao;
import dao.MediaFollowDao;
import dao.PraiseDao;
import dao.ServiceDao;
import dao.TimeDao;

/**
 * The app's local database: the user's common services, the media accounts the user follows, the
 * contents and comments the user praised, the users and topics the user follows, and cached texts.
 */
public class AppDataBase extends SQLiteOpenHelper {

    private static final String NAME = "app_data.db";
    /**
     * SQLiteOpenHelper compares this with the version stored in the file: it calls onCreate only
     * for a new file, and onUpgrade only when this number is higher than the stored one.
     */
    private static final int VERSION = 1;
    private static AppDataBase instance;

    private static final Gson GSON = new Gson();

    private final ServiceDao serviceDao = new ServiceTable();
    private final MediaFollowDao mediaFollowDao = new MediaFollowTable();
    private final PraiseDao praiseDao = new PraiseDao(this);
    private final AttentionDao attentionDao = new AttentionDao(this);
    private final TimeDao timeDao = new TimeDao(this);

    private AppDataBase(Context context) {
        super(context, NAME, null, VERSION);
    }

    /**
     * Synchronized so two threads calling first cannot build two helpers. The application context
     * is kept where there is one, so the singleton need not hold the caller's context.
     */
    public static synchronized AppDataBase getInstance(Context context) {
        if (instance == null) {
            instance = new AppDataBase(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the file is first made. praise and attention key on (type, item_id), so
        // one item id can be stored once per type.
        db.execSQL("CREATE TABLE service (service_id TEXT PRIMARY KEY, service TEXT, sort INTEGER)");
        db.execSQL("CREATE TABLE media_follow (media_id TEXT PRIMARY KEY)");
        db.execSQL("CREATE TABLE praise (type INTEGER, item_id TEXT, PRIMARY KEY (type, item_id))");
        db.execSQL("CREATE TABLE attention (type INTEGER, item_id TEXT, PRIMARY KEY (type, item_id))");
        db.execSQL("CREATE TABLE cached_text (id INTEGER PRIMARY KEY AUTOINCREMENT, text TEXT, time INTEGER)");
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }

    public ServiceDao serviceDao() {
        return serviceDao;
    }

    public MediaFollowDao mediaFollowDao() {
        return mediaFollowDao;
    }

    public PraiseDao praiseDao() {
        return praiseDao;
    }

    public AttentionDao attentionDao() {
        return attentionDao;
    }

    public TimeDao timeDao() {
        return timeDao;
    }

    /** The user's common services, in the order they were stored. */
    private class ServiceTable implements ServiceDao {

        @Override
        public List<ServiceData> getAll() {
            List<ServiceData> out = new ArrayList<>();
            // Rows come back ascending by sort, with each service parsed back from the JSON that
            // insertAll wrote. Try-with-resources closes the cursor even if parsing throws.
            try (Cursor c = getReadableDatabase().rawQuery("SELECT service_id, service FROM service ORDER BY sort", null)) {
                while (c.moveToNext()) {
                    ServiceData data = new ServiceData();
                    data.setServiceId(c.getString(0));
                    data.setService(GSON.fromJson(c.getString(1), ServiceBean.class));
                    out.add(data);
                }
            }
            return out;
        }

        /** Adds the services after the stored ones; a service stored before is replaced. */
        @Override
        public void insertAll(List<ServiceData> services) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                // This is the next free sort number. MAX is NULL on an empty table, so COALESCE
                // starts at 0; with stored sorts 0, 1 and 2, the batch gets 3, 4 and so on.
                long sort = DatabaseUtils.longForQuery(db, "SELECT COALESCE(MAX(sort) + 1, 0) FROM service", null);
                for (ServiceData data : services) {
                    ContentValues values = new ContentValues();
                    values.put("service_id", data.getServiceId());
                    values.put("service", GSON.toJson(data.getService()));
                    values.put("sort", sort++);
                    // CONFLICT_REPLACE drops the row with the same service_id and writes the new
                    // one, so a service stored before moves to the end under its new sort number.
                    db.insertWithOnConflict("service", null, values, SQLiteDatabase.CONFLICT_REPLACE);
                }
                // Without this mark endTransaction rolls back, so an exception in the loop leaves
                // the table unchanged.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        @Override
        public void deleteById(String serviceId) {
            // Deleting leaves a gap in the sort numbers but keeps the order of the rest; an
            // unknown id deletes nothing.
            getWritableDatabase().delete("service", "service_id = ?", new String[]{serviceId});
        }
    }

    /** The media accounts the user follows, by id. */
    private class MediaFollowTable implements MediaFollowDao {

        @Override
        public void insert(MediaFollowData data) {
            ContentValues values = new ContentValues();
            values.put("media_id", data.getMediaId());
            // REPLACE on the media_id key makes a repeated follow leave a single row.
            getWritableDatabase().insertWithOnConflict("media_follow", null, values, SQLiteDatabase.CONFLICT_REPLACE);
        }

        @Override
        public void insertAll(List<MediaFollowData> list) {
            SQLiteDatabase db = getWritableDatabase();
            db.beginTransaction();
            try {
                for (MediaFollowData data : list) {
                    // insert fetches the same open writable database from the helper, so its
                    // writes join this transaction and commit or roll back together.
                    insert(data);
                }
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        @Override
        public void delete(String mediaId) {
            getWritableDatabase().delete("media_follow", "media_id = ?", new String[]{mediaId});
        }

        @Override
        public void deleteAll() {
            getWritableDatabase().delete("media_follow", null, null);
        }

        /** The follow of a media account, or null when the user does not follow it. */
        @Override
        public MediaFollowData findByMediaId(String mediaId) {
            try (Cursor c = getReadableDatabase().rawQuery("SELECT media_id FROM media_follow WHERE media_id = ?", new String[]{mediaId})) {
                // Only the id is stored, so the follow is rebuilt from media_id alone.
                return c.moveToFirst() ? new MediaFollowData(c.getString(0)) : null;
            }
        }
    }
}
