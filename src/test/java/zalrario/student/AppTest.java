package zalrario.student;

import android.app.Activity;

import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import host.AppHost;
import zalrario.student.main.ui.main.LoginActivity;
import zalrario.student.main.ui.main.MainActivity;
import zalrario.student.main.ui.main.RegistActivity;
import zalrario.student.main.ui.mine.UserSettingActivity;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import static org.junit.Assert.assertTrue;

/** Runs the app as a user would: the stub school server, the launcher, taps and typing. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final AppHost host = new AppHost();
    private HttpServer other;

    @After
    public void tearDown() {
        host.stop();
        if (other != null) {
            other.stop(0);
        }
    }

    /** Points the app at another server that answers every request with this body. */
    protected void serverAnswering(String body) throws IOException {
        other = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        other.createContext("/", ex -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            ex.sendResponseHeaders(200, bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        other.start();
        System.setProperty("school.server", "http://127.0.0.1:" + other.getAddress().getPort());
    }

    /**
     * Inside synchronized (host.server): the server answers until the condition holds, then waits, so the
     * requests the app sends from then on stay in flight until the block ends.
     */
    protected void answerUntil(AppHost.Condition condition) throws InterruptedException {
        for (int i = 0; i < 300 && !condition.holds(); i++) {
            host.server.wait(50);
            host.run(0);
        }
        assertTrue(condition.holds());
    }

    /** Starts the app and signs in as the seeded student; ends on the main screen. */
    protected MainActivity signIn() {
        host.startServer();
        host.launch();
        await(LoginActivity.class);
        host.type("et_username", "13800000001");
        host.type("et_pwd", "123456");
        host.click("tv_login");
        return await(MainActivity.class);
    }

    /** From the main screen: mine tab, settings, sign out; ends on the login screen. */
    protected void signOut() {
        host.click("main_tab4");
        host.run(700);
        host.click("ln_view7");
        await(UserSettingActivity.class);
        host.click("tv_exit");
        await(LoginActivity.class);
    }

    /** From the login screen to register, with the form filled in and a code asked for. */
    protected void fillRegister(String phone) {
        host.click("tv_regist");
        await(RegistActivity.class);
        host.type("et_name", "李四");
        host.type("et_tel", phone);
        host.type("et_pwd1", "abc123");
        host.type("et_pwd2", "abc123");
        host.click("tv_code");
        assertTrue(host.until(() -> "验证码发送成功".equals(ShadowToast.getTextOfLatestToast())));
    }

    /** Runs the app until the given screen is the current one. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T await(Class<T> screen) {
        assertTrue("expected " + screen.getSimpleName() + ", on " + host.current,
                host.until(() -> screen.isInstance(host.current)));
        return (T) host.current;
    }
}
