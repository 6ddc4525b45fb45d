// Stand-in for the JMessage Android SDK (not served by any registry): only the members this app calls.
package cn.jpush.im.api;

public abstract class BasicCallback {

    public BasicCallback() {
    }

    public abstract void gotResult(int responseCode, String responseMessage);
}
