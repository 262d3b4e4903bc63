/*
 * Robolectric tests of the terminal monitor screen, driven end to end the way a user would drive
 * it. Each test signs in through Host against the StandIn server and opens the monitor.
 * Host.runServices then runs the app's queued services on this thread, and the list is read back
 * from its cursor. Host keeps the stack of open activities, so tests must open, return from and
 * recreate screens through it, in the order the system would.
 */
package ua.quatatra.tmmclient.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.dialogs.DialogFilialChecker;
import ua.quatatra.tmmclient.models.FilialItem;
import ua.quatatra.tmmclient.services.Host;
import ua.quatatra.tmmclient.services.StandIn;
import ua.quatatra.tmmclient.utils.UtilDb;

/** The terminal monitor, reached from the dashboard and filled from the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ActMonitorTest {

    /**
     * Each test starts with a running StandIn server and a device with no database, so stored rows
     * and favourites cannot carry over from an earlier test.
     */
    @Before
    public void freshDeviceAndServer() throws Exception {
        StandIn.start();
        Host.freshDevice();
    }

    /** The dashboard's first menu row opens the monitor; its update button loads the owner's terminals. */
    private static Activity monitorWithTerminals() throws Exception {
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        // Row 0 of the dashboard menu starts the monitor, and openStarted then brings it to the
        // front.
        shadowOf((ListView) dashboard.findViewById(R.id.listView)).performItemClick(0);
        Activity monitor = Host.openStarted(dashboard);
        monitor.findViewById(R.id.btnUpdate).performClick();
        // The update click must queue exactly one service, started with EVENT 6. It runs to
        // completion here, before any list is read.
        assertEquals(List.of(6), Host.runServices());
        return monitor;
    }

    /**
     * Gives the number column in cursor order, so the result reflects both the current filter and
     * the current sort. Before a cursor is set, it gives an empty list instead of failing.
     */
    private static List<String> numbers(Activity monitor) {
        ListView list = monitor.findViewById(R.id.listView);
        List<String> numbers = new ArrayList<>();
        // Assumes the list's adapter is a CursorAdapter; any other adapter throws
        // ClassCastException.
        Cursor cursor = ((androidx.cursoradapter.widget.CursorAdapter) list.getAdapter()).getCursor();
        if (cursor == null) return numbers;
        for (cursor.moveToFirst(); !cursor.isAfterLast(); cursor.moveToNext()) {
            numbers.add(cursor.getString(cursor.getColumnIndex("number")));
        }
        return numbers;
    }

    /**
     * Polls up to 200 times, idling the main looper and then sleeping 50 ms, until the numbers
     * match exactly, order included; otherwise throws "timed out".
     */
    private static void awaitNumbers(Activity monitor, List<String> expected) throws InterruptedException {
        Host.await(() -> numbers(monitor).equals(expected));
    }

    @Test
    public void showsTheOwnersTerminalsWithCountAndCash() throws Exception {
        Activity monitor = monitorWithTerminals();

        // Defective first, then not active, then active.
        awaitNumbers(monitor, List.of("1004", "1003", "1001", "1002"));
        // The subtitle counts the four rows above, and the amount shows a space between thousands
        // and two decimals.
        assertEquals("Терміналів: 4", monitor.getActionBar().getSubtitle().toString());
        assertEquals("36 250.00", ((TextView) monitor.findViewById(R.id.txtAmount)).getText().toString());
    }

    @Test
    public void statusTileOpensTheMonitorFilteredByThatStatus() throws Exception {
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");

        // The defective tile opens the monitor on its own, without the update button. Only 1004
        // remains, the row listed first as defective in the previous test.
        dashboard.findViewById(R.id.llDefective).performClick();
        Activity monitor = Host.openStarted(dashboard);
        assertEquals(List.of(6), Host.runServices());

        awaitNumbers(monitor, List.of("1004"));
    }

    @Test
    public void cityFromTheDialogAndSortByNumberNarrowAndOrderTheList() throws Exception {
        Activity monitor = monitorWithTerminals();

        monitor.findViewById(R.id.btnCity).performClick();
        // Peeks, rather than takes, the intent, so openStarted can still consume it, and
        // returnResult can hand the dialog's result back against it.
        Intent started = shadowOf(monitor).peekNextStartedActivity();
        Activity dialog = Host.openStarted(monitor);
        ListView cities = dialog.findViewById(R.id.listView);
        // The cities arrive asynchronously. Choosing the third of three leaves only 1004 and 1003.
        Host.await(() -> cities.getAdapter().getCount() == 3);
        shadowOf(cities).performItemClick(2);
        Host.returnResult(dialog, monitor, started);
        awaitNumbers(monitor, List.of("1004", "1003"));

        shadowOf(monitor).clickMenuItem(R.id.order_number_up);
        awaitNumbers(monitor, List.of("1003", "1004"));
    }

    @Test
    public void filialCheckerKeepsTheChosenFilials() throws Exception {
        Activity monitor = monitorWithTerminals();

        shadowOf(monitor).clickMenuItem(R.id.order_filial);
        // Lets the fragment transaction commit, so the tag lookup finds the dialog.
        Host.idle();
        DialogFragment checker = (DialogFragment) ((FragmentActivity) monitor).getSupportFragmentManager()
                .findFragmentByTag(DialogFilialChecker.class.getName());
        ListView filials = checker.getDialog().findViewById(R.id.lvFilials);
        // Lays out the rows so item clicks reach the dialog's list.
        shadowOf(filials).populateItems();
        for (int i = 0; i < filials.getAdapter().getCount(); i++) {
            // Picks the filial by name, so the test does not depend on the order filials are
            // listed in.
            if (((FilialItem) filials.getAdapter().getItem(i)).getName().equals("Львів")) shadowOf(filials).performItemClick(i);
        }
        checker.getDialog().findViewById(R.id.tvOk).performClick();

        awaitNumbers(monitor, List.of("1004", "1003"));
    }

    @Test
    public void filialCheckerOpenWhenTheScreenRotatesClosesInsteadOfListingNothing() throws Exception {
        Activity monitor = monitorWithTerminals();

        shadowOf(monitor).clickMenuItem(R.id.order_filial);
        Host.idle();
        assertNotNull(((FragmentActivity) monitor).getSupportFragmentManager()
                .findFragmentByTag(DialogFilialChecker.class.getName()));
        FragmentActivity rotated = (FragmentActivity) Host.recreate();

        // After recreation the checker is not restored, so no empty dialog is left on screen.
        assertNull(rotated.getSupportFragmentManager().findFragmentByTag(DialogFilialChecker.class.getName()));
    }

    @Test
    public void favouritesAreFetchedByNumberAndNoneGivesTheToast() throws Exception {
        Activity monitor = monitorWithTerminals();

        monitor.findViewById(R.id.imgBtnFavorite).performClick();
        // With no favourites stored, no service is queued and only the toast appears.
        assertEquals(monitor.getString(R.string.msg_no_choosen_terminals), ShadowToast.getTextOfLatestToast());

        // One stored favourite makes the next click queue EVENT 7, and the list then shows just
        // that terminal.
        new UtilDb(monitor).writeFavorite("7", "1002");
        monitor.findViewById(R.id.imgBtnFavorite).performClick();
        assertEquals(List.of(7), Host.runServices());
        awaitNumbers(monitor, List.of("1002"));
    }

    @Test
    public void longPressCopiesTheNumberAndTapOpensTheTerminalMenu() throws Exception {
        Activity monitor = monitorWithTerminals();
        ListView list = monitor.findViewById(R.id.listView);
        awaitNumbers(monitor, List.of("1004", "1003", "1001", "1002"));
        // Creates the row views, so getChildAt(0) is the row for 1004.
        shadowOf(list).populateItems();

        list.getChildAt(0).findViewById(R.id.txtNumber).performLongClick();
        ClipboardManager clipboard = (ClipboardManager) monitor.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("1004", clipboard.getText().toString());

        shadowOf(list).performItemClick(0);
        // nextStarted answers any battery-optimisation request first, so menu is the terminal menu
        // intent itself.
        Intent menu = Host.nextStarted(monitor);
        assertEquals(ConstIntents.IN_DialogTerminalMenu, menu.getAction());
        assertEquals("1004", menu.getStringExtra("terminalNumber"));
    }
}
