/*
 * Drives a terminal's screens end to end under Robolectric: sign in, open the monitor from the
 * dashboard, tap a terminal, pick a terminal-menu row, then work the screen that opens. The public
 * static helpers monitor, rowOf, fromTerminalMenu, confirm and confirmStarted are also used by the
 * transaction and photo tests, so their navigation order matters beyond this class. Tests let
 * started services run by calling Host.runServices and assert the event numbers it returns.
 * Host.await polls for list contents and toasts that appear only after that work is done.
 */
package ua.quatatra.tmmclient.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.services.Host;
import ua.quatatra.tmmclient.services.StandIn;
import ua.quatatra.tmmclient.utils.UtilDb;
import ua.quatatra.tmmclient.utils.UtilPref;

/** A terminal's card and its commands, reached through the monitor and the terminal menu. */
@RunWith(RobolectricTestRunner.class)
public class ActTerminalTest {

    @Before
    public void freshDeviceAndServer() throws Exception {
        StandIn.start();
        Host.freshDevice();
    }

    /**
     * Signs in with the credentials and code the other tests also use, taps the first dashboard
     * row and opens the monitor it started. It then presses update and runs the started services
     * so the terminal list can fill, which rowOf later waits for.
     */
    public static Activity monitor() throws Exception {
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        shadowOf((ListView) dashboard.findViewById(R.id.listView)).performItemClick(0);
        Activity monitor = Host.openStarted(dashboard);
        monitor.findViewById(R.id.btnUpdate).performClick();
        Host.runServices();
        return monitor;
    }

    /**
     * Returns the position of the first cursor row whose column equals value, once the adapter
     * exists and has rows; with rows numbered 1001, 1002 and 1004, asking for "1004" gives 2. It
     * throws AssertionError instead of returning -1, so a missing value fails the test at the
     * lookup.
     */
    public static int rowOf(ListView list, String column, String value) throws InterruptedException {
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getCount() > 0);
        Cursor cursor = ((CursorAdapter) list.getAdapter()).getCursor();
        for (int i = 0; i < cursor.getCount(); i++) {
            cursor.moveToPosition(i);
            if (cursor.getString(cursor.getColumnIndex(column)).equals(value)) return i;
        }
        throw new AssertionError(value + " not in the list");
    }

    /** Taps the terminal in the monitor and picks a row of the terminal menu. */
    public static Activity fromTerminalMenu(Activity monitor, String number, int menuRow) throws Exception {
        ListView list = monitor.findViewById(R.id.listView);
        // The terminal is found by its number column, not by a fixed position in the monitor.
        shadowOf(list).performItemClick(rowOf(list, "number", number));
        Activity menu = Host.openStarted(monitor);
        ListView rows = menu.findViewById(R.id.listView);
        // menuRow is matched against the menu's _id column, not its list position; in these tests
        // 1 opens the card, 2 the transactions and 4 the events.
        shadowOf(rows).performItemClick(rowOf(rows, "_id", String.valueOf(menuRow)));
        return Host.openStarted(menu);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Chooses a menu item that asks DialogConfirm, and confirms. */
    public static void confirm(Activity card, int menuItem) throws Exception {
        shadowOf(card).clickMenuItem(menuItem);
        confirmStarted(card);
    }

    /** Confirms the DialogConfirm the activity has just started. */
    public static void confirmStarted(Activity from) throws Exception {
        // The started intent is peeked before Host.openStarted opens it, and then handed to
        // returnResult so the OK goes back against that request.
        Intent started = shadowOf(from).peekNextStartedActivity();
        Activity dialog = Host.openStarted(from);
        dialog.findViewById(R.id.btnOk).performClick();
        Host.returnResult(dialog, from, started);
    }

    @Test
    public void cardShowsTheTerminalAndItsMenu() throws Exception {
        // Terminal 1004's card must show its number, name and status, and a terminal menu of six
        // rows.
        Activity card = fromTerminalMenu(monitor(), "1004", 1);

        assertEquals("1004", text(card, R.id.txtNumber));
        assertEquals("Аптека Доброго дня", text(card, R.id.txtName));
        assertEquals("неисправен", text(card, R.id.txtStatus));
        assertEquals(6, ((ListView) card.findViewById(R.id.listViewTerminalMenu)).getAdapter().getCount());
    }

    @Test
    public void favouriteIsMarkedAndUnmarkedFromTheCardMenu() throws Exception {
        Activity card = fromTerminalMenu(monitor(), "1002", 1);
        UtilDb db = new UtilDb(card);

        // A second click on the same check_favorite item clears the flag, so the item toggles
        // rather than sets.
        shadowOf(card).clickMenuItem(R.id.check_favorite);
        assertTrue(db.isTerminalInFavor("1002"));
        shadowOf(card).clickMenuItem(R.id.check_favorite);
        assertFalse(db.isTerminalInFavor("1002"));
    }

    @Test
    public void eachRemoteCommandIsConfirmedSentAndReported() throws Exception {
        Activity monitor = monitor();
        Activity card = fromTerminalMenu(monitor, "1001", 1);
        // Each pair is a card menu item and the one event number its confirmed command must run.
        int[][] commands = {{R.id.reboot_terminal, 15}, {R.id.reboot_soft, 16}, {R.id.shut_off, 18},
                {R.id.shut_off_3_minutes, 28}, {R.id.shut_on, 19}};
        for (int[] command : commands) {
            // Cleared each round so that a toast left over from the previous command cannot
            // satisfy the assertion.
            ShadowToast.reset();
            confirm(card, command[0]);
            assertEquals(List.of(command[1]), Host.runServices());
            assertEquals(card.getString(R.string.msg_command_send), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void shutOffChangesTheTerminalsStatusOnTheServer() throws Exception {
        Activity monitor = monitor();
        Activity card = fromTerminalMenu(monitor, "1001", 1);
        confirm(card, R.id.shut_off);
        Host.runServices();

        // Back on the monitor, an update is run again so the list reflects the server's new status
        // for 1001.
        Activity back = Host.back();
        back.findViewById(R.id.btnUpdate).performClick();
        Host.runServices();
        ListView list = back.findViewById(R.id.listView);
        Host.await(() -> {
            Cursor c = ((CursorAdapter) list.getAdapter()).getCursor();
            // The row position is looked up anew on every poll rather than reused from before the
            // refresh.
            c.moveToPosition(rowOfQuiet(list, "1001"));
            return c.getString(c.getColumnIndex("status")).equals("отключен");
        });
    }

    /**
     * Wraps rowOf for use inside an await lambda, turning its checked InterruptedException into
     * IllegalStateException.
     */
    private static int rowOfQuiet(ListView list, String number) {
        try {
            return rowOf(list, "number", number);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void billAcceptorUnlockGoesOverTheJsonApiAndRenewsAnExpiredTicket() throws Exception {
        Activity card = fromTerminalMenu(monitor(), "1001", 1);
        // The first unlock runs with the ticket from sign-in and only needs the success toast.
        confirm(card, R.id.unlock_bill_acceptor);
        Host.await(() -> card.getString(R.string.msg_command_send).equals(ShadowToast.getTextOfLatestToast()));

        UtilPref prefs = new UtilPref(card);
        prefs.setMustSavePass(true);
        prefs.setPass("secret");
        // With a saved password and an "expired" ticket, the second unlock must run event 57 and
        // leave a fresh 32-character ticket in place.
        prefs.setTicket("expired");
        confirm(card, R.id.unlock_bill_acceptor);
        // Waits until a service start is queued before running services.
        Host.await(() -> shadowOf(Host.app()).peekNextStartedService() != null);
        assertEquals(List.of(57), Host.runServices());
        assertEquals(32, prefs.getTicket().length());
    }

    @Test
    public void systemCollectionWithACollectorFromTheServerAndADate() throws Exception {
        Activity card = fromTerminalMenu(monitor(), "1001", 1);

        shadowOf(card).clickMenuItem(R.id.do_inkass);
        Activity collection = Host.openStarted(card);
        // Opening do_inkass runs event 29 at once; the collector picker then has to list two
        // names.
        assertEquals(List.of(29), Host.runServices());

        collection.findViewById(R.id.btnCollector).performClick();
        Intent started = shadowOf(collection).peekNextStartedActivity();
        Activity collectors = Host.openStarted(collection);
        ListView list = collectors.findViewById(R.id.listView);
        Host.await(() -> list.getAdapter().getCount() == 2);
        // The first collector is picked and returned, and its name must show on the collection's
        // button.
        shadowOf(list).performItemClick(0);
        Host.returnResult(collectors, collection, started);
        assertEquals("Петренко Іван", text(collection, R.id.btnCollector));

        collection.findViewById(R.id.btnOk).performClick();
        started = shadowOf(collection).peekNextStartedActivity();
        Activity confirmation = Host.openStarted(collection);
        // Confirming the collection runs event 30 and ends with the done toast.
        confirmation.findViewById(R.id.btnOk).performClick();
        Host.returnResult(confirmation, collection, started);

        assertEquals(List.of(30), Host.runServices());
        assertEquals(card.getString(R.string.msg_system_incashment_done), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void eventsForTheChosenDaysComeFromTheServer() throws Exception {
        Activity events = fromTerminalMenu(monitor(), "1001", 4);

        // The event screen is menu row 4; three days back and apply must run event 32 and fill the
        // list with two rows.
        Host.fromDaysAgo(events, 3);
        events.findViewById(R.id.imgBtnApply).performClick();
        assertEquals(List.of(32), Host.runServices());

        ListView list = events.findViewById(R.id.listView);
        Host.await(() -> list.getAdapter().getCount() == 2);
    }
}
