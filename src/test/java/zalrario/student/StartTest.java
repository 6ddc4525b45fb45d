package zalrario.student;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import host.AppHost;
import zalrario.student.main.ui.main.LoginActivity;
import zalrario.student.main.ui.main.SplashActivity;

import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.stop();
    }

    @Test
    public void launcherShowsSplashThenLogin() {
        host.startServer();
        assertTrue(host.launch() instanceof SplashActivity);
        assertTrue(host.until(() -> host.current instanceof LoginActivity));
    }
}
