/*
 * Gives one access point to the "setting" SharedPreferences file for the login flag, user name,
 * password, token and user id. The class holds no data itself: each getter and setter opens the
 * preferences through the application context. Getters return false or "" when nothing is stored.
 * HttpUtils reads the token from here for every request.
 */
package zalrario.student.main.http;

import android.content.Context;
import android.content.SharedPreferences;

import zalrario.student.main.base.BaseApplication;

/**
 * 保存登录状态、账号、密码、token 和用户 id（SharedPreferences "setting"）。
 */
public class SettingPrefences {
    private static final String IS_LOGIN = "is_login";
    private static final String USER_NAME = "user_name";
    private static final String PWD = "pwd";
    private static final String TOKEN = "token";
    private static final String ID = "id";

    /**
     * Created lazily under the class lock in getIntance; the instance only forwards calls.
     */
    private static SettingPrefences instance;

    private SettingPrefences() {
    }

    /**
     * Synchronized so two threads calling at once cannot create two instances, though both would
     * behave the same.
     */
    public static synchronized SettingPrefences getIntance() {
        if (instance == null) {
            instance = new SettingPrefences();
        }
        return instance;
    }

    public boolean getIsLoginValue() {
        return sp().getBoolean(IS_LOGIN, false);
    }

    public void setIsLoginValue(boolean isLogin) {
        // apply() updates the in-memory copy at once and writes to disk in the background, so a
        // read right after the set already sees the new value.
        sp().edit().putBoolean(IS_LOGIN, isLogin).apply();
    }

    public String getUserName() {
        return sp().getString(USER_NAME, "");
    }

    public void setUsername(String userName) {
        sp().edit().putString(USER_NAME, userName).apply();
    }

    public String getPwd() {
        return sp().getString(PWD, "");
    }

    public void setPwd(String pwd) {
        sp().edit().putString(PWD, pwd).apply();
    }

    public String getTokenValue() {
        return sp().getString(TOKEN, "");
    }

    public void setTokenValue(String token) {
        sp().edit().putString(TOKEN, token).apply();
    }

    public String getIDValue() {
        return sp().getString(ID, "");
    }

    public void setIDValue(String id) {
        sp().edit().putString(ID, id).apply();
    }

    // 每次取当前 Application 的 SharedPreferences
    private SharedPreferences sp() {
        // Requires BaseApplication.context to be set before any getter or setter runs. Private
        // mode keeps the file readable only by this app.
        return BaseApplication.context.getSharedPreferences("setting", Context.MODE_PRIVATE);
    }
}
