// Stand-in for the JMessage Android SDK (not served by any registry): only the members this app calls.
package cn.jpush.im.android.api.model;

public class Conversation {
    private final String title;

    public Conversation(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
