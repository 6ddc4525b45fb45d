/*
 * Tests the signed-in main screen: tab paging, the chat list, version checks and the update
 * download, push notices with their red dot, a stale token, and QR scanning through the camera
 * preview. Each test signs in first and then acts only through taps, broadcasts and the
 * Robolectric shadows of the camera, dialogs and toasts. Push messages arrive as broadcasts with
 * JPush actions and JSON extras. Dialogs are found as the latest one the shadow recorded.
 */
package zalrario.student;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.hardware.Camera;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

import zalrario.student.activity.fragment.ConversationListFragmentIm;
import zalrario.student.main.http.SettingPrefences;
import zalrario.student.main.ui.main.MainActivity;
import zalrario.student.main.ui.main.MineFragment;
import zalrario.student.main.ui.main.ScanActivity;
import zalrario.student.main.ui.main.TongZhiListActivity;
import zalrario.student.main.ui.mine.QingjiaActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class MainScreenTest extends AppTest {

    /**
     * The application context, used to read preferences, send broadcasts and find the download
     * folder.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Tabs 2, 3, 4, 1 map to pages (i + 1) % 4: for i = 0 the page is 1, and the last tab, i = 3,
     * wraps to page 0.
     */
    @Test
    public void tabsSwitchPagesAndPushIsTaggedForTheUser() {
        signIn();
        SharedPreferences push = app.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        assertTrue(host.until(() -> "u1".equals(push.getString("alias", null))
                && new HashSet<>(Arrays.asList("0", "1")).equals(push.getStringSet("tags", null))));
        String[] tabs = {"main_tab2", "main_tab3", "main_tab4", "main_tab1"};
        for (int i = 0; i < tabs.length; i++) {
            host.click(tabs[i]);
            assertEquals((i + 1) % 4, ((ViewPager) host.view("viewpager")).getCurrentItem());
        }
    }

    /**
     * The seeded student has two conversations. A student registered just now has none and sees
     * the empty view instead.
     */
    @Test
    public void chatTabListsTheSignedInUsersConversationsAndNoneForANewUser() {
        signIn();
        host.click("main_tab2");
        assertEquals(Arrays.asList("李老师", "一年级1班"), chatTitles());
        signOut();
        fillRegister("13900000007");
        host.type("et_code", host.server.codeFor("13900000007"));
        host.click("tv_student_regist");
        host.click("iv_agree");
        host.click("tv_confirm");
        await(MainActivity.class);
        host.click("main_tab2");
        assertEquals(Arrays.asList(), chatTitles());
        ListView list = chatList();
        assertTrue(list.getEmptyView().isShown());
        assertEquals("暂无会话", ((TextView) list.getEmptyView()).getText().toString());
    }

    private ListView chatList() {
        // The chat fragment is taken as the second fragment in the main activity's manager, and
        // the ListView as the first child of its root view.
        ConversationListFragmentIm chat = (ConversationListFragmentIm) ((MainActivity) host.current)
                .getSupportFragmentManager().getFragments().get(1);
        return (ListView) ((ViewGroup) chat.getView()).getChildAt(0);
    }

    private List<String> chatTitles() {
        ListView list = chatList();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getCount(); i++) {
            // List items are the conversation titles, as strings.
            titles.add((String) list.getItemAtPosition(i));
        }
        return titles;
    }

    /**
     * At first the version row toasts that the app is current. After the server's update setting
     * becomes 2, the same row shows the upgrade prompt.
     */
    @Test
    public void versionRowSaysNewestOrPromptsWithTheUpgradePoint() {
        signIn();
        host.click("main_tab4");
        host.run(700);
        host.click("ln_view8");
        assertTrue(host.until(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast())));
        host.server.setUpdate(2);
        host.click("ln_view8");
        assertTrue(host.until(() -> prompt() != null));
    }

    /**
     * With the update setting at 1, relaunching must give a new main activity that shows the
     * prompt by itself.
     */
    @Test
    public void updateOnStartDownloadsTheApkAndHandsItToTheInstaller() throws Exception {
        MainActivity first = signIn();
        host.server.setUpdate(1);
        host.launch();
        assertTrue(host.until(() -> host.current instanceof MainActivity && host.current != first
                && prompt() != null));
        prompt().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // host.outside collects intents that leave the app; the first one is the installer's.
        assertTrue(host.until(() -> !host.outside.isEmpty()));
        Intent install = host.outside.get(0);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is expected in the app's external files folder, under the name the URI ends
        // with.
        File apk = new File(app.getExternalFilesDir(null), install.getData().getLastPathSegment());
        // ISO-8859-1 turns each byte into one char, so the first two chars are the first two
        // bytes. Every ZIP starts with PK, and an APK is a ZIP.
        assertEquals("PK", new String(Files.readAllBytes(apk.toPath()), "ISO-8859-1").substring(0, 2));
    }

    /** The update prompt, if one shows the server's upgrade_point. */
    private AlertDialog prompt() {
        // The latest dialog counts only while it is showing and carries exactly the server's
        // upgrade text; otherwise this returns null, so until keeps waiting.
        AlertDialog d = ShadowAlertDialog.getLatestAlertDialog();
        return d != null && d.isShowing() && "修复已知问题，提升稳定性".equals(
                shadowOf(d).getMessage().toString()) ? d : null;
    }

    /**
     * A numeric type 1 in the extras leaves the dot hidden; only the string "1" shows it. Opening
     * the notice list hides it again, and the list then holds four titles, three contents and one
     * image.
     */
    @Test
    public void pushedNoticeShowsTheRedDotAndTheNoticesHideIt() {
        signIn();
        push("NOTIFICATION_RECEIVED", "{\"type\":1}");
        assertEquals(View.GONE, MineFragment.ivNew.getVisibility());
        push("NOTIFICATION_RECEIVED", "{\"type\":\"1\"}");
        assertEquals(View.VISIBLE, MineFragment.ivNew.getVisibility());
        host.click("main_tab4");
        host.run(700);
        host.click("view3");
        await(TongZhiListActivity.class);
        assertEquals(View.GONE, MineFragment.ivNew.getVisibility());
        assertTrue(host.until(() -> QuizTest.all(host, "tv_title").size() == 4));
        assertEquals("[通知, 国庆放假通知, 本周五下午家长会, 欢迎使用本应用]", QuizTest.texts(host, "tv_title"));
        assertEquals("[10月1日至7日放假，8日正常上课。, 请各位家长本周五 15:00 到一年级1班参加家长会。, 欢迎使用本应用]",
                QuizTest.texts(host, "tv_content"));
        assertEquals(1, QuizTest.all(host, "iv_img").size());
    }

    @Test
    public void openedNotificationsOpenTheirScreens() {
        MainActivity main = signIn();
        // Type "1" opens notices, and "3" opens the leave screen on its second page. Type "2"
        // opens a new main activity, which finishes the old one but leaves the leave screen open.
        push("NOTIFICATION_OPENED", "{\"type\":\"1\"}");
        await(TongZhiListActivity.class);
        push("NOTIFICATION_OPENED", "{\"type\":\"3\"}");
        QingjiaActivity leave = await(QingjiaActivity.class);
        assertEquals(1, ((ViewPager) host.view("view_pager")).getCurrentItem());
        push("NOTIFICATION_OPENED", "{\"type\":\"2\"}");
        assertTrue(host.until(() -> host.current instanceof MainActivity && host.current != main));
        assertTrue(main.isFinishing());
        assertFalse(leave.isFinishing());
    }

    private void push(String action, String extras) {
        // The action gets the JPush intent prefix and the app's package as category, with the
        // extras under the JPush extra key; 100 ms lets the receiver run.
        app.sendBroadcast(new Intent("cn.jpush.android.intent." + action).addCategory("zalrario.student")
                .putExtra("cn.jpush.android.EXTRA", extras));
        host.run(100);
    }

    /**
     * After the saved token is replaced, reopening main must show the server's message as a toast.
     */
    @Test
    public void staleSessionShowsTheServersMessage() {
        signIn();
        SettingPrefences.getIntance().setTokenValue("stale");
        host.start(new Intent(app, MainActivity.class));
        assertTrue(host.until(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast())));
    }

    @Test
    public void scanShowsTheTextOfAQrCodeInTheCameraFrame() throws Exception {
        signIn();
        host.click("iv_scan");
        ScanActivity scan = await(ScanActivity.class);
        // The camera is read from the private field mCamera by reflection, to get its preview size
        // and its shadow.
        Field f = ScanActivity.class.getDeclaredField("mCamera");
        f.setAccessible(true);
        Camera camera = (Camera) f.get(scan);
        Camera.Size size = camera.getParameters().getPreviewSize();
        // The code is square, height × height, so it fits in the left part of a wider frame.
        BitMatrix qr = new QRCodeWriter().encode("s0001/sign-in", BarcodeFormat.QR_CODE, size.height, size.height);
        // A YUV 4:2:0 frame holds width × height luma bytes plus half that again for chroma; at
        // 640 × 480 that is 307200 + 153600 = 460800 bytes.
        byte[] frame = new byte[size.width * size.height * 3 / 2];
        for (int y = 0; y < size.height; y++) {
            for (int x = 0; x < size.width; x++) {
                // Only luma is written: dark modules are 0, light ones 255, and every column at or
                // beyond height is white; chroma stays 0.
                frame[y * size.width + x] = (byte) (x < size.height && qr.get(x, y) ? 0 : 255);
            }
        }
        // Delivers the frame as a preview. The decoded text must then show, and the preview must
        // stop.
        shadowOf(camera).invokePreviewCallback(frame);
        assertEquals("s0001/sign-in", host.text("tv_result"));
        assertFalse(shadowOf(camera).isPreviewing());
    }
}
