/*
 * Opens area.db through one shared helper built on the application context, so the static instance
 * holds no activity.
 */
package app.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 地域数据库 area.db，启动时由 AssetsCopier 从 assets 复制，这里只读取。
 */
public class DatabaseHelper extends SQLiteOpenHelper {

    private static final String DB_NAME = "area.db";
    private static final int DB_VERSION = 1;

    private static DatabaseHelper instance;

    private DatabaseHelper(Context context) {
        super(context.getApplicationContext(), DB_NAME, null, DB_VERSION);
    }

    public static synchronized DatabaseHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHelper(context);
        }
        return instance;
    }

    /**
     * With version 1, an existing file whose user_version is 0 goes through this onCreate, which
     * adds nothing, and is then stamped 1.
     */
    @Override
    public void onCreate(SQLiteDatabase db) {
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
