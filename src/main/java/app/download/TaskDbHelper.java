/*
 * Opens the task database and creates its single table on first use, supplying the table and
 * column names that TaskDao builds its SQL from.
 */
package app.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class TaskDbHelper extends SQLiteOpenHelper {

    private static final String DATABASE_NAME = "hotme_v2.db";
    /**
     * SQLiteOpenHelper compares this value with the version stored in the database file to decide
     * whether to call onUpgrade or onDowngrade.
     */
    private static final int VERSION = 1;
    public static final String TABLE_NAME = "tasks";
    public static final String COLUMN_ID = "id";
    public static final String COLUMN_SIZE = "size";
    public static final String COLUMN_DURATION = "duration";
    public static final String COLUMN_TYPE = "type";
    public static final String COLUMN_URL = "url";
    public static final String COLUMN_PATH = "path";
    public static final String COLUMN_VIDEO_ID = "videoId";
    public static final String COLUMN_VIDEO_NAME = "videoName";
    public static final String COLUMN_THUMB_URL = "thumb_url";
    public static final String COLUMN_COMPETITION_ID = "competition_id";
    public static final String COLUMN_COMPETITION_NAME = "competition_name";
    public static final String COLUMN_DOMAIN_ID = "domainId";
    public static final String COLUMN_DEVICE = "device_id";
    public static final String COLUMN_WIDTH = "width";
    public static final String COLUMN_HEIGHT = "height";
    public static final String COLUMN_KEY = "key";
    public static final String COLUMN_UPLOAD = "upload";

    public TaskDbHelper(Context ctx) {
        super(ctx, DATABASE_NAME, null, VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase) {
        // id is declared INTEGER PRIMARY KEY, so it aliases the rowid and a duplicate id cannot be
        // inserted. The upload column starts at 0 when an insert omits it.
        sqLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS " + TABLE_NAME +
                String.format("(%s INTEGER PRIMARY KEY, %s VARCHAR, %s INTEGER, %s INTEGER, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR, %s VARCHAR,%s VARCHAR,%s VARCHAR,%s VARCHAR,%s INTEGER,%s INTEGER,%s VARCHAR, %s TINYINT(1) DEFAULT 0 )",
                        COLUMN_ID, COLUMN_SIZE, COLUMN_DURATION, COLUMN_TYPE, COLUMN_URL, COLUMN_PATH, COLUMN_VIDEO_ID, COLUMN_VIDEO_NAME, COLUMN_THUMB_URL, COLUMN_COMPETITION_ID, COLUMN_COMPETITION_NAME, COLUMN_DOMAIN_ID, COLUMN_DEVICE, COLUMN_WIDTH, COLUMN_HEIGHT, COLUMN_KEY, COLUMN_UPLOAD));
    }

    /**
     * No migration is done, so an existing table keeps its layout.
     */
    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, int i, int i1) {
    }

    @Override
    public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        db.delete(TABLE_NAME, null, null);
    }
}
