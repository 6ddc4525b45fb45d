package zalrario.student;

import org.junit.Test;

import zalrario.student.main.ui.main.LoginActivity;
import zalrario.student.main.ui.main.SplashActivity;

import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void launcherShowsSplashThenLogin() {
        host.startServer();
        assertTrue(host.launch() instanceof SplashActivity);
        await(LoginActivity.class);
    }
}
