package ua.quatatra.tmmclient.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ua.quatatra.tmmclient.App;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.services.Host;
import ua.quatatra.tmmclient.services.StandIn;
import ua.quatatra.tmmclient.utils.UtilPref;

/** The dashboard, reached by signing in against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ActActualInfoTest {

    @Before
    public void freshDeviceAndServer() throws Exception {
        StandIn.start();
        Host.freshDevice();
    }

    /**
     * Reads a TextView's text; an empty string means the value has not arrived yet.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheFiguresTheMessageCountAndTheMainMenu() throws Exception {
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        // The message count fills in later than the other figures, so every assertion waits for it
        // first.
        Host.await(() -> !text(dashboard, R.id.tvMessageCount).isEmpty());

        assertTrue(dashboard instanceof ActActualInfo);
        assertEquals("2", text(dashboard, R.id.txtActive));
        assertEquals("1", text(dashboard, R.id.txtNotActive));
        assertEquals("1", text(dashboard, R.id.txtDefective));
        assertEquals("0", text(dashboard, R.id.txtBreakdowns));
        assertEquals("15 230.50", text(dashboard, R.id.txtBalance));
        assertEquals("187", text(dashboard, R.id.txtTodayCount));
        assertEquals("12", text(dashboard, R.id.tvMessageCount));
        ListView menu = dashboard.findViewById(R.id.listView);
        // The operator sees ten menu rows, and the first starts the monitor screen.
        assertEquals(10, menu.getAdapter().getCount());

        shadowOf(menu).performItemClick(0);
        assertEquals(ConstIntents.IN_ActMonitor, Host.nextStarted(dashboard).getAction());
    }

    @Test
    public void menuRowWithoutPermissionShowsTheNoPermissionToast() throws Exception {
        // The viewer account lacks the permission for menu row 1, so only a toast appears and no
        // screen starts.
        Activity dashboard = Host.signInToDashboard("viewer", "look", "1111");
        ListView menu = dashboard.findViewById(R.id.listView);

        shadowOf(menu).performItemClick(1);

        assertEquals(dashboard.getString(R.string.NO_PERMISSION), ShadowToast.getTextOfLatestToast());
        assertEquals(null, Host.nextStarted(dashboard));
    }

    @Test
    public void refreshShowsTheServersFigures() throws Exception {
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        UtilPref prefs = new UtilPref(dashboard);
        // Zeroing the stored statuses means the figures checked after refresh can only have come
        // from request 5.
        prefs.setTerminalStatuses("0", "0", "0", "0", "0");

        shadowOf(dashboard).clickMenuItem(R.id.update_relevant_info);

        assertEquals(List.of(5), Host.runServices());
        assertEquals("2", text(dashboard, R.id.txtActive));
        assertEquals("1", text(dashboard, R.id.txtDefective));
    }

    @Test
    public void pickingAnotherOwnerStoresItAndShowsItsFigures() throws Exception {
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        // The action bar title is a framework view, so its id is looked up in the "android"
        // package rather than in R.
        int titleId = dashboard.getResources().getIdentifier("action_bar_title", "id", "android");

        dashboard.findViewById(titleId).performClick();
        // Peeked before opening, so the owner dialog's result can be returned to the dashboard
        // afterwards.
        Intent started = shadowOf(dashboard).peekNextStartedActivity();
        Activity dialog = Host.openStarted(dashboard);
        ((EditText) dialog.findViewById(R.id.edtSearchText)).setText("ФОП");
        ListView owners = dialog.findViewById(R.id.listView);
        Host.await(() -> owners.getAdapter().getCount() == 1);
        shadowOf(owners).performItemClick(0);
        Host.returnResult(dialog, dashboard, started);

        // Picking the owner stores its id, 8, as the main owner and reloads the figures with
        // request 5.
        assertEquals("8", new UtilPref(dashboard).getOwnerIdMain());
        assertEquals(List.of(5), Host.runServices());
        assertEquals("1", text(dashboard, R.id.txtActive));
        assertEquals("830.00", text(dashboard, R.id.txtBalance));
        assertEquals("ФОП Коваленко", dashboard.getActionBar().getSubtitle().toString());
    }

    @Test
    public void logOutClearsTheSessionAndBreakdownsAndNotifies() throws Exception {
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        App app = (App) dashboard.getApplication();
        // A breakdown row is planted so that logging out can be seen to empty the
        // TerminalsBreakdowns table.
        app.getDb().execSQL("INSERT INTO TerminalsBreakdowns (terminalId, breakdown_type, breakdown_status, time_breakdown_unix)"
                + " VALUES (?, ?, ?, ?)", new Object[]{1001, "TERM_STATE", "DEFECTIVE", 0});

        shadowOf(dashboard).clickMenuItem(R.id.exit);

        UtilPref prefs = new UtilPref(dashboard);
        // Logging out blanks both the ticket and the saved password.
        assertEquals("", prefs.getTicket());
        assertEquals("", prefs.getPass());
        try (Cursor breakdowns = app.getDb().rawQuery("SELECT * FROM TerminalsBreakdowns", null)) {
            assertEquals(0, breakdowns.getCount());
        }
        List<Notification> notifications = shadowOf((NotificationManager)
                dashboard.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications();
        assertEquals(1, notifications.size());
        assertEquals("Вихід із програми", shadowOf(notifications.get(0)).getContentTitle().toString());
        // After logging out the app goes to the IN_Act screen.
        assertEquals(ConstIntents.IN_Act, Host.nextStarted(dashboard).getAction());
    }

    @Test
    public void expiredTicketOnTheMessageCountRenewsItAndAsksAgain() throws Exception {
        Activity first = Host.signInToDashboard("operator", "secret", "4242");
        UtilPref prefs = new UtilPref(first);
        // With the password saved and the ticket spoiled, the app can sign in again on its own
        // when the server rejects the ticket.
        prefs.setMustSavePass(true);
        prefs.setPass("secret");
        prefs.setTicket("expired");

        // Opening the dashboard again with its own intent makes it ask for the message count using
        // the spoiled ticket.
        Activity dashboard = Host.open(new Intent(ConstIntents.IN_ActActualInfo).setPackage(first.getPackageName()));
        Host.await(() -> shadowOf(Host.app()).peekNextStartedService() != null);

        // Only request 57 appears, and afterwards the count shows and a fresh 32-character ticket
        // is stored.
        assertEquals(List.of(57), Host.runServices());
        Host.await(() -> !text(dashboard, R.id.tvMessageCount).isEmpty());
        assertEquals("12", text(dashboard, R.id.tvMessageCount));
        assertEquals(32, prefs.getTicket().length());
    }
}
