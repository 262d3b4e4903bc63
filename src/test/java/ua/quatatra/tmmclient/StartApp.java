package ua.quatatra.tmmclient;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ua.quatatra.tmmclient.services.Host;
import ua.quatatra.tmmclient.services.StandIn;

/**
 * The README's start command (not part of the test run): starts the stand-in server, then the app
 * in Robolectric at its launcher activity on a fresh device, does the host's part, and prints what
 * the screen shows. With -Dlogin=… -Dpassword=… -Dcode=… it signs in first and shows the dashboard.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        StandIn.start();
        Host.freshDevice();
        // Only login decides the branch; a missing password or code property is passed to
        // signInToDashboard as null.
        String login = System.getProperty("login");
        Activity screen;
        if (login == null) {
            screen = Host.launch();
            Host.runServices();
        } else {
            // Signs in as a user would, then shows the dashboard.
            screen = Host.signInToDashboard(login, System.getProperty("password"), System.getProperty("code"));
            Host.await(() -> true);
        }
        System.out.println(Host.screen(screen));
    }
}
