// Stand-in for the JMessage Android SDK (not served by any registry): only the members this app calls.
package cn.jpush.im.android.api.model;

import java.io.File;

public abstract class UserInfo {

    public abstract File getAvatarFile();

    public abstract String getAvatar();

    public abstract String getUserName();

    public abstract String getAppKey();
}
