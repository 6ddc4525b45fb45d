// Stand-in for the JMessage Android SDK (not served by any registry): only the members this app calls.
// A sign-in service stand-in: login always succeeds; the signed-in user name is kept in SharedPreferences
// "jmessage" so it survives restarts.
package cn.jpush.im.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

public class JMessageClient {
    private static final String PREFS = "jmessage";
    private static final String KEY_USER = "user_name";

    private static Context sContext;
    // 每个用户的会话，只在内存里
    private static final Map<String, List<Conversation>> sConversations = new HashMap<>();

    public static void init(Context context) {
        sContext = context.getApplicationContext();
    }

    public static UserInfo getMyInfo() {
        String userName = prefs().getString(KEY_USER, null);
        if (userName == null) {
            return null;
        }
        return new MyInfo(userName, appKey());
    }

    public static void login(String userName, String password, final BasicCallback callback) {
        prefs().edit().putString(KEY_USER, userName).apply();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.gotResult(0, "Success");
            }
        });
    }

    public static void logout() {
        prefs().edit().remove(KEY_USER).apply();
    }

    public static List<Conversation> getConversationList() {
        String userName = prefs().getString(KEY_USER, null);
        if (userName == null) {
            return null;
        }
        // 新账号还没有会话
        List<Conversation> list = sConversations.get(userName);
        return list == null ? new ArrayList<Conversation>() : new ArrayList<>(list);
    }

    private static SharedPreferences prefs() {
        return sContext.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    // manifest 里的 JPUSH_APPKEY，没有就是 ""
    private static String appKey() {
        try {
            ApplicationInfo info = sContext.getPackageManager()
                    .getApplicationInfo(sContext.getPackageName(), PackageManager.GET_META_DATA);
            if (info.metaData != null && info.metaData.get("JPUSH_APPKEY") != null) {
                return String.valueOf(info.metaData.get("JPUSH_APPKEY"));
            }
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return "";
    }

    private static class MyInfo extends UserInfo {
        private final String userName;
        private final String appKey;

        MyInfo(String userName, String appKey) {
            this.userName = userName;
            this.appKey = appKey;
        }

        @Override
        public File getAvatarFile() {
            return null;
        }

        @Override
        public String getAvatar() {
            return null;
        }

        @Override
        public String getUserName() {
            return userName;
        }

        @Override
        public String getAppKey() {
            return appKey;
        }
    }
}
