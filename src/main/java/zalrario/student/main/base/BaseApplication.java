/*
 * Starts the chat and push SDKs when the process starts, and keeps the application in a static
 * context for code that has none, such as UserEntry.
 */
package zalrario.student.main.base;

import android.app.Application;
import android.content.Context;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.im.android.api.JMessageClient;

/**
 * 应用入口：保存全局 Context，初始化推送和聊天。
 */
public class BaseApplication extends Application {
    public static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = this;
        JMessageClient.init(this);
        JPushInterface.init(this);
    }
}
