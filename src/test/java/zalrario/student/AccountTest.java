/*
 * Drives the app through its account flows end to end: splash, sign-in, registration, password
 * reset and sign-out. Each test starts the app's server through host, launches the app, then taps
 * and types by view id. After each step it waits with await or host.until for the next screen,
 * toast or stored value instead of relying on timing. Results are checked where the app writes
 * them: SettingPrefences, the JMessageClient user with its UserEntry row, and the "jpush"
 * preferences that hold the push alias and tags.
 */
package zalrario.student;

import android.content.Context;
import android.content.SharedPreferences;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;

import cn.jpush.im.android.api.JMessageClient;
import cn.jpush.im.android.api.model.UserInfo;
import zalrario.student.database.UserEntry;
import zalrario.student.main.http.SettingPrefences;
import zalrario.student.main.ui.main.AdWebActivity;
import zalrario.student.main.ui.main.AgreementActivity;
import zalrario.student.main.ui.main.ChangePwdActivity;
import zalrario.student.main.ui.main.LoginActivity;
import zalrario.student.main.ui.main.MainActivity;
import zalrario.student.main.ui.main.RegistActivity;
import zalrario.student.main.ui.main.SplashActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Start, sign in, register, reset password and sign out. */
public class AccountTest extends AppTest {

    /**
     * The splash image loads from the server, and its more link opens the web screen with the ad
     * image's address. The app then moves on to login by itself.
     */
    @Test
    public void startShowsBannerLooksMoreThenLogin() {
        host.startServer();
        assertTrue(host.launch() instanceof SplashActivity);
        ImageView splash = (ImageView) host.view("iv_splash");
        // the banner's image arrives through Glide (its pixels can't be read in Robolectric's legacy graphics)
        assertTrue(host.until(() -> splash.getDrawable() instanceof GlideBitmapDrawable));
        host.click("tv_look_more");
        AdWebActivity ad = await(AdWebActivity.class);
        assertEquals(host.server.url() + "/img/splash_ad.png", ad.getIntent().getStringExtra("put_str"));
        await(LoginActivity.class);
    }

    /**
     * The server is started and then shut down, so every request fails; launch must still end on
     * the login screen.
     */
    @Test
    public void startWithoutServerStillGoesToLogin() {
        host.startServer();
        host.server.stop();
        host.server = null;
        host.launch();
        await(LoginActivity.class);
    }

    /**
     * No app server runs here, and school.server points at a page that returns the same HTML for
     * any path. That reply is not what the app expects, yet it must still reach login.
     */
    @Test
    public void startWhereAPageAnswersForTheServerStillGoesToLogin() throws Exception {
        // a Wi-Fi sign-in page answers every request
        serverAnswering("<html><body>请先登录无线网络</body></html>");
        host.launch();
        await(LoginActivity.class);
    }

    /**
     * Main needs both the login flag and a chat user: after logging out only the chat user, the
     * flag stays, but the next start goes to login.
     */
    @Test
    public void startGoesToMainOnlyWithLoginFlagAndImUser() {
        signIn();
        host.launch();
        await(MainActivity.class);
        JMessageClient.logout();
        host.launch();
        await(LoginActivity.class);
    }

    /**
     * Sign-in saves the chat user s0001 with its database row, the login flag, a non-empty token,
     * and the typed phone and password.
     */
    @Test
    public void signInStoresSession() {
        signIn();
        UserInfo me = JMessageClient.getMyInfo();
        assertEquals("s0001", me.getUserName());
        assertNotNull(UserEntry.getUser("s0001", me.getAppKey()));
        assertTrue(SettingPrefences.getIntance().getIsLoginValue());
        assertFalse(SettingPrefences.getIntance().getTokenValue().isEmpty());
        assertEquals("13800000001", SettingPrefences.getIntance().getUserName());
        assertEquals("123456", SettingPrefences.getIntance().getPwd());
        // the token goes with later requests: the alias comes from the signed-in user's GET user
        assertTrue(host.until(() -> "u1".equals(push().getString("alias", null))));
    }

    /**
     * The code button counts down from 60, and 59 is also accepted because a tick may already have
     * passed. Advancing 60000 ms ends the countdown and brings back the resend text. A trip to the
     * agreement screen and back keeps the form, and a parent registration gets a chat name that
     * starts with p.
     */
    @Test
    public void registerAsParentWithSmsCode() {
        openRegister("13900000009");
        assertTrue(host.until(() -> host.text("tv_code").equals("60秒") || host.text("tv_code").equals("59秒")));
        assertFalse(host.view("tv_code").isClickable());
        host.run(60000);
        assertEquals("重新发送", host.text("tv_code"));
        host.type("et_code", host.server.codeFor("13900000009"));
        host.click("tv_jiazhang_regist");
        host.click("tv_agree");
        await(AgreementActivity.class);
        host.click("fl_back");
        await(RegistActivity.class);
        host.click("iv_agree");
        host.click("tv_confirm");
        await(MainActivity.class);
        assertTrue(JMessageClient.getMyInfo().getUserName().startsWith("p"));
        assertEquals("13900000009", SettingPrefences.getIntance().getUserName());
    }

    @Test
    public void registerNeedsAgreementRoleAndRightCode() {
        openRegister("13900000008");
        host.type("et_code", host.server.codeFor("13900000008"));
        host.click("tv_confirm");
        // Without agreement, confirm does nothing: after a second the latest toast is still the
        // code-sent one.
        host.run(1000);
        assertEquals("验证码发送成功", ShadowToast.getTextOfLatestToast());
        host.click("iv_agree");
        host.click("tv_confirm");
        assertTrue(host.until(() -> "请选择身份（学生或家长）".equals(ShadowToast.getTextOfLatestToast())));
        host.click("tv_student_regist");
        // Prefixing 0 makes the code one digit longer, so it cannot match the server's.
        host.type("et_code", "0" + host.server.codeFor("13900000008"));
        host.click("tv_confirm");
        assertTrue(host.until(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(host.current instanceof RegistActivity);
    }

    /**
     * Reset needs matching passwords, so 654321 with 654322 is refused. Afterwards the old 123456
     * fails to sign in, and only 654321 works.
     */
    @Test
    public void forgetPasswordThenOnlyNewPasswordSignsIn() {
        host.startServer();
        host.launch();
        await(LoginActivity.class);
        host.click("tv_forget");
        await(ChangePwdActivity.class);
        host.type("et_tel", "13800000001");
        host.click("tv_code");
        assertTrue(host.until(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast())));
        host.type("et_pwd1", "654321");
        host.type("et_pwd2", "654322");
        host.type("et_code", host.server.codeFor("13800000001"));
        host.click("tv_confirm");
        assertTrue(host.until(() -> "两次输入的密码不一致".equals(ShadowToast.getTextOfLatestToast())));
        host.type("et_pwd2", "654321");
        host.click("tv_confirm");
        await(LoginActivity.class);
        host.type("et_username", "13800000001");
        host.type("et_pwd", "123456");
        host.click("tv_login");
        assertTrue(host.until(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast())));
        assertTrue(host.current instanceof LoginActivity);
        // The failed sign-in leaves no dialog showing and no chat user.
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(JMessageClient.getMyInfo());
        host.type("et_pwd", "654321");
        host.click("tv_login");
        await(MainActivity.class);
    }

    /**
     * Sign-out drops the alias, shrinks the tags from {0, 1} to {0} and clears the login flag. It
     * leaves the phone and password filled in on the login form.
     */
    @Test
    public void signOutFromSettingsClearsSessionAndNextStartGoesToLogin() {
        signIn();
        assertTrue(host.until(() -> push().contains("alias")
                && new HashSet<>(Arrays.asList("0", "1")).equals(push().getStringSet("tags", null))));
        signOut();
        assertNull(JMessageClient.getMyInfo());
        assertFalse(push().contains("alias"));
        assertEquals(Collections.singleton("0"), push().getStringSet("tags", null));
        assertFalse(SettingPrefences.getIntance().getIsLoginValue());
        assertEquals("13800000001", host.text("et_username"));
        assertEquals("123456", host.text("et_pwd"));
        host.launch();
        await(LoginActivity.class);
    }

    /** Starts the app and goes from the login screen to register, with the form filled in and a code asked for. */
    private void openRegister(String phone) {
        host.startServer();
        host.launch();
        await(LoginActivity.class);
        fillRegister(phone);
    }

    /** What the push stand-in recorded. */
    private static SharedPreferences push() {
        // "jpush" is the preferences file from which the push alias and tags are read back.
        return RuntimeEnvironment.getApplication().getSharedPreferences("jpush", Context.MODE_PRIVATE);
    }
}
