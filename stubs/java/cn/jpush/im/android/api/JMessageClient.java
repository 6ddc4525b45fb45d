// Stand-in for the JMessage Android SDK (not served by any registry): only the members this app calls.
// A sign-in service stand-in: login always succeeds; the signed-in user name is kept in SharedPreferences
// "jmessage" so it survives restarts. Each IM user's conversations are seeded from conversations.json beside this
// file (user name -> conversation titles).
package cn.jpush.im.android.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import cn.jpush.im.android.api.model.Conversation;
import cn.jpush.im.android.api.model.UserInfo;
import cn.jpush.im.api.BasicCallback;

import static java.nio.charset.StandardCharsets.UTF_8;

public class JMessageClient {
    private static final String PREFS = "jmessage";
    private static final String KEY_USER = "user_name";

    private static Context sContext;
    // 每个用户的会话，只在内存里，首次用到时从 conversations.json 读入
    private static Map<String, List<Conversation>> sConversations;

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

    /**
     * Any user name and password are accepted, and the callback always gets code 0 on the main
     * thread; the real JMessage login checks the credentials with its server and can report an
     * error code.
     */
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

    /**
     * Conversations come only from the bundled conversations.json seed for the signed-in name, and
     * they live only in memory; the real SDK lists the user's stored conversations.
     */
    public static List<Conversation> getConversationList() {
        String userName = prefs().getString(KEY_USER, null);
        if (userName == null) {
            return null;
        }
        // 新账号还没有会话
        List<Conversation> list = conversations().get(userName);
        return list == null ? new ArrayList<Conversation>() : new ArrayList<>(list);
    }

    private static synchronized Map<String, List<Conversation>> conversations() {
        if (sConversations == null) {
            Map<String, List<String>> titles = new Gson().fromJson(
                    new InputStreamReader(JMessageClient.class.getResourceAsStream("conversations.json"), UTF_8),
                    new TypeToken<Map<String, List<String>>>() {
                    }.getType());
            sConversations = new HashMap<>();
            for (Map.Entry<String, List<String>> user : titles.entrySet()) {
                List<Conversation> list = new ArrayList<>();
                for (String title : user.getValue()) {
                    list.add(new Conversation(title));
                }
                sConversations.put(user.getKey(), list);
            }
        }
        return sConversations;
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
