package zalrario.student;

import android.app.Activity;

import org.junit.After;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import zalrario.student.main.ui.main.LoginActivity;
import zalrario.student.main.ui.main.MainActivity;

import static org.junit.Assert.assertTrue;

/** Runs the app as a user would: the stub school server, the launcher, taps and typing. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.stop();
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

    /** Runs the app until the given screen is the current one. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T await(Class<T> screen) {
        assertTrue("expected " + screen.getSimpleName() + ", on " + host.current,
                host.until(() -> screen.isInstance(host.current)));
        return (T) host.current;
    }
}
