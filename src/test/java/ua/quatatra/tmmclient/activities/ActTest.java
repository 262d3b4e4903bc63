/*
 * Checks the login screen and which service events sign-in starts, without StandIn. Most tests
 * only inspect the services queued on the application instead of running them; the first-start
 * test runs them to copy the database. Every queued service must target ServiceDownload, and its
 * "EVENT" extra is the number the tests compare.
 */
package ua.quatatra.tmmclient.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.database.Cursor;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;


import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import ua.quatatra.tmmclient.App;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.services.Host;
import ua.quatatra.tmmclient.services.ServiceDownload;
import ua.quatatra.tmmclient.utils.UtilPref;

@RunWith(RobolectricTestRunner.class)
public class ActTest {

    @Before
    public void freshDevice() {
        Host.freshDevice();
    }

    static Activity launch() throws Exception {
        return Host.launch();
    }

    /**
     * Drains the application's queue of started services, asserting each targets ServiceDownload
     * and collecting its "EVENT" extra, 0 when absent. Calling it and discarding the result
     * empties the queue.
     */
    private static List<Integer> startedServiceEvents(Application app) {
        List<Integer> events = new ArrayList<>();
        Intent started;
        while ((started = shadowOf(app).getNextStartedService()) != null) {
            assertEquals(ServiceDownload.class.getName(), started.getComponent().getClassName());
            events.add(started.getIntExtra("EVENT", 0));
        }
        return events;
    }

    private static void signIn(Activity act, String login, String pass) {
        ((EditText) act.findViewById(R.id.edtLogin)).setText(login);
        ((EditText) act.findViewById(R.id.edtPass)).setText(pass);
        act.findViewById(R.id.btnSignIn).performClick();
    }

    @Test
    public void launcherShowsLoginAndSignInStoresCredentialsAndStartsSignIn() throws Exception {
        Activity act = launch();
        assertTrue(act instanceof Act);
        assertEquals("Логін", ((android.widget.TextView) act.findViewById(R.id.textView)).getText().toString());
        assertEquals("Пароль", ((android.widget.TextView) act.findViewById(R.id.textView2)).getText().toString());
        assertEquals("Зберегти пароль", ((CheckBox) act.findViewById(R.id.chkSavePass)).getText().toString());
        assertEquals("Увійти", ((Button) act.findViewById(R.id.btnSignIn)).getText().toString());
        Application app = act.getApplication();
        // Empties what launch itself queued, so the later assertion sees only what sign-in starts.
        startedServiceEvents(app);

        signIn(act, "operator", "secret");

        UtilPref prefs = new UtilPref(act);
        assertEquals("operator", prefs.getLogin());
        assertEquals("secret", prefs.getPass());
        // With no confirm code stored, sign-in queues exactly event 53.
        assertEquals(List.of(53), startedServiceEvents(app));
    }

    @Test
    public void signInWithStoredConfirmCodeChecksTheTrustedDevice() throws Exception {
        Activity act = launch();
        Application app = act.getApplication();
        startedServiceEvents(app);
        // A stored confirm code makes the same sign-in queue event 55 alone instead.
        new UtilPref(act).setConfirmCode("device-code");

        signIn(act, "operator", "secret");

        assertEquals(List.of(55), startedServiceEvents(app));
    }

    @Test
    public void firstStartCopiesTheDatabaseFromTheAssets() throws Exception {
        Activity act = launch();

        // Launch queues event 3; after it runs, TM.sqlite must exist in the app's data folder and
        // MainMenu must have ten rows.
        assertEquals(List.of(3), Host.runServices());

        assertTrue(new File("/data/data/ua.quatatra.tmmclient/TM.sqlite").exists());
        try (Cursor menu = ((App) act.getApplication()).getDb().rawQuery("SELECT _id FROM MainMenu", null)) {
            assertEquals(10, menu.getCount());
        }
    }
}
