/*
 * Signs in through the login screen with StandIn started, checking what ends up in UtilPref and
 * the database and which screen comes next. start launches the app and runs the first services so
 * the database exists before signIn. signIn types the credentials, clicks, and returns the event
 * numbers of the services run. A right password leads to ConfirmCodeDialog, which confirmDevice
 * fills in; a code stored that way makes the next sign-in run event 55 before 53.
 */
package ua.quatatra.tmmclient.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ua.quatatra.tmmclient.App;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.dialogs.ConfirmCodeDialog;
import ua.quatatra.tmmclient.services.Host;
import ua.quatatra.tmmclient.services.StandIn;
import ua.quatatra.tmmclient.services.UtilStartService;
import ua.quatatra.tmmclient.utils.UtilPref;

/** Signing in from the login screen against the stand-in server, as a user does. */
@RunWith(RobolectricTestRunner.class)
public class SignInTest {

    @Before
    public void freshDeviceAndServer() throws Exception {
        StandIn.start();
        Host.freshDevice();
    }

    /** A first start: the login screen, with the database copied by the starter service. */
    private static Activity start() throws Exception {
        Activity act = Host.launch();
        Host.runServices();
        return act;
    }

    private static List<Integer> signIn(Activity act, String login, String pass) {
        ((EditText) act.findViewById(R.id.edtLogin)).setText(login);
        ((EditText) act.findViewById(R.id.edtPass)).setText(pass);
        act.findViewById(R.id.btnSignIn).performClick();
        return Host.runServices();
    }

    /**
     * Finds the dialog by its class-name tag and reaches its fields through the dialog window's
     * root view. It enters the code, ticks the trusted-device box and presses OK. The dialog must
     * already be shown, or dialog is null and the call throws NullPointerException.
     */
    private static void confirmDevice(Activity act, String code) {
        DialogFragment dialog = (DialogFragment) ((FragmentActivity) act).getSupportFragmentManager()
                .findFragmentByTag(ConfirmCodeDialog.class.getName());
        View root = dialog.getDialog().findViewById(R.id.etConfirmCode).getRootView();
        ((EditText) root.findViewById(R.id.etConfirmCode)).setText(code);
        ((CheckBox) root.findViewById(R.id.cbIsUseDeviceAsTrusted)).setChecked(true);
        root.findViewById(R.id.tvOk).performClick();
    }

    @Test
    public void rightPasswordStoresTheSessionAndOpensTheDashboardAfterTheDeviceIsConfirmed() throws Exception {
        Activity act = start();

        // A right password runs event 53 then 54.
        assertEquals(List.of(53, 54), signIn(act, "operator", "secret"));

        UtilPref prefs = new UtilPref(act);
        // The session must hold a 32-character ticket, owner ids "7", the monitor menu enabled,
        // active "2" and the balance. The Owners table must have two rows, the first by id being
        // the company name shown.
        assertEquals(32, prefs.getTicket().length());
        assertEquals("7", prefs.getOwnerIdMain());
        assertEquals("7", prefs.getOwnerIdMainReal());
        assertTrue(prefs.getMenuActivityMonitor());
        assertEquals("2", prefs.getActive());
        assertEquals("15230.50", prefs.getBalance());
        try (Cursor owners = ((App) act.getApplication()).getDb().rawQuery("SELECT name FROM Owners ORDER BY id", null)) {
            assertEquals(2, owners.getCount());
            owners.moveToFirst();
            assertEquals("ТОВ Платіжні термінали", owners.getString(0));
        }

        confirmDevice(act, "4242");
        // The code "4242" runs event 4 and opens IN_ActActualInfo.
        assertEquals(List.of(4), Host.runServices());
        assertEquals(ConstIntents.IN_ActActualInfo, Host.nextStarted(act).getAction());
    }

    @Test
    public void wrongPasswordShowsTheErrorAndStaysOnTheLoginScreen() throws Exception {
        Activity act = start();

        assertEquals(List.of(53), signIn(act, "operator", "wrong"));

        // Only event 53 runs; the server's error text is shown as the toast, no ticket is kept,
        // and IN_Act is started again.
        assertEquals("TERMINAL_MANAGER_USER_NAME_OR_PASSWORD_INVALID", ShadowToast.getTextOfLatestToast());
        assertEquals("", new UtilPref(act).getTicket());
        assertEquals(ConstIntents.IN_Act, Host.nextStarted(act).getAction());
    }

    @Test
    public void savedPasswordGoesOnToTheDashboardOnTheNextStart() throws Exception {
        Activity act = start();
        ((CheckBox) act.findViewById(R.id.chkSavePass)).setChecked(true);
        signIn(act, "operator", "secret");

        Activity next = Host.launch();

        assertEquals(ConstIntents.IN_ActActualInfo, Host.nextStarted(next).getAction());
        assertEquals("secret", new UtilPref(next).getPass());
    }

    @Test
    public void confirmedDeviceSignsInThroughTheTrustedDeviceCheck() throws Exception {
        Activity act = start();
        signIn(act, "operator", "secret");
        confirmDevice(act, "4242");
        Host.runServices();
        String deviceCode = new UtilPref(act).getConfirmCode();
        assertEquals(32, deviceCode.length());
        // Takes the first session's started intent off the queue, so the check after the next
        // launch sees that launch's intent.
        Host.nextStarted(act);

        Activity next = Host.launch();
        // With a confirm code stored, sign-in runs event 55 then 53, keeps the same code and opens
        // IN_ActActualInfo.
        assertEquals(List.of(55, 53), signIn(next, "operator", "secret"));

        assertEquals(deviceCode, new UtilPref(next).getConfirmCode());
        assertEquals(ConstIntents.IN_ActActualInfo, Host.nextStarted(next).getAction());
    }

    @Test
    public void wrongConfirmCodeStoresNoDeviceCode() throws Exception {
        Activity act = start();
        signIn(act, "operator", "secret");

        confirmDevice(act, "0000");
        Host.runServices();

        // A wrong code, "0000", leaves no confirm code stored.
        assertNull(new UtilPref(act).getConfirmCode());
    }

    @Test
    public void expiredTicketSignsInAgainSilentlyAndRepeatsTheRequest() throws Exception {
        Activity act = start();
        ((CheckBox) act.findViewById(R.id.chkSavePass)).setChecked(true);
        signIn(act, "operator", "secret");
        UtilPref prefs = new UtilPref(act);
        // The saved password is what the service can sign in again with once this ticket is
        // refused.
        prefs.setTicket("expired");
        List<Integer> results = new ArrayList<>();
        // Records the "EVENT" extra of every TM_ACTION_PUBLIC broadcast; RECEIVER_NOT_EXPORTED
        // limits it to broadcasts from within the app.
        act.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                results.add(intent.getIntExtra("EVENT", 0));
            }
        }, new IntentFilter("TM_ACTION_PUBLIC"), Context.RECEIVER_NOT_EXPORTED);

        new UtilStartService(act).startRebootTerminal("1001", "7");
        Host.runServices();

        // The reboot must report event 15 and never 17, and the "expired" ticket must be replaced
        // by a new 32-character one.
        assertTrue(results.contains(15));
        assertFalse(results.contains(17));
        assertNotEquals("expired", prefs.getTicket());
        assertEquals(32, prefs.getTicket().length());
    }
}
