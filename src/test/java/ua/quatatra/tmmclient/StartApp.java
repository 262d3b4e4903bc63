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
 * the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    public void start() throws Exception {
        StandIn.start();
        Host.freshDevice();
        Activity screen = Host.launch();
        Host.runServices();
        System.out.println(Host.screen(screen));
    }
}
