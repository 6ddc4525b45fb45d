/*
 * Stores the cached chat login as strings in the private "cached_user" preferences file, one key
 * each for username, password and avatar path. Each setter opens the file through the application
 * context and writes with apply, which saves in the background.
 */
package zalrario.student.utils;

import android.content.Context;
import android.content.SharedPreferences;

import zalrario.student.main.base.BaseApplication;

/**
 * 缓存聊天账号的用户名、密码和头像路径。
 */
public class SharePreferenceManager {
    private static final String FILE_NAME = "cached_user";
    private static final String CACHED_USERNAME = "cached_username";
    private static final String CACHED_PSW = "cached_psw";
    private static final String CACHED_AVATAR_PATH = "cached_avatar_path";

    public static void setCachedUsername(String username) {
        sp().edit().putString(CACHED_USERNAME, username).apply();
    }

    public static void setCachedPsw(String psw) {
        sp().edit().putString(CACHED_PSW, psw).apply();
    }

    // path 可以为 null（没有头像）
    public static void setCachedAvatarPath(String path) {
        // SharedPreferences.Editor treats a null value as removing the key.
        sp().edit().putString(CACHED_AVATAR_PATH, path).apply();
    }

    private static SharedPreferences sp() {
        // BaseApplication.context must already be set before any setter runs.
        return BaseApplication.context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }
}
