/*
 * Records which user name and app key pairs have been stored, in a single SQLite table inside
 * user.db. Each call opens its own DbHelper from BaseApplication.context and closes it in finally,
 * so the application must have run onCreate first. save() calls getUser() to check for the pair
 * and inserts only when it is absent.
 */
package zalrario.student.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import zalrario.student.main.base.BaseApplication;

/**
 * 登录过聊天的用户（user.db 的 users 表）。
 */
public class UserEntry {
    private final String userName;
    private final String appKey;

    public UserEntry(String userName, String appKey) {
        this.userName = userName;
        this.appKey = appKey;
    }

    // 没有记录时返回 null
    public static UserEntry getUser(String userName, String appKey) {
        // Opened per call and closed in the outer finally, so no database connection is kept
        // between calls.
        DbHelper helper = new DbHelper(BaseApplication.context);
        try {
            Cursor cursor = helper.getReadableDatabase().query("users", new String[]{"user_name"},
                    "user_name = ? AND app_key = ?", new String[]{userName, appKey},
                    null, null, null);
            try {
                // Only existence is checked; the returned entry is rebuilt from the arguments, not
                // read back from the row.
                return cursor.moveToFirst() ? new UserEntry(userName, appKey) : null;
            } finally {
                cursor.close();
            }
        } finally {
            helper.close();
        }
    }

    // 不存在时插入
    public void save() {
        // The table has no unique constraint, so this check is what keeps one pair from being
        // stored twice.
        if (getUser(userName, appKey) != null) {
            return;
        }
        DbHelper helper = new DbHelper(BaseApplication.context);
        try {
            ContentValues values = new ContentValues();
            values.put("user_name", userName);
            values.put("app_key", appKey);
            helper.getWritableDatabase().insert("users", null, values);
        } finally {
            helper.close();
        }
    }

    private static class DbHelper extends SQLiteOpenHelper {

        DbHelper(Context context) {
            super(context, "user.db", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            db.execSQL("CREATE TABLE users (user_name TEXT, app_key TEXT)");
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
