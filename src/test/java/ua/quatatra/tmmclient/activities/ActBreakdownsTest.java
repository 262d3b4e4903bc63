/*
 * Fills the breakdowns list with one real poll of the notification service, then opens it from the
 * dashboard and checks sorting, type and city filters, typed-number filtering and hiding. The
 * setup turns notifications on, makes the poll run at any hour, and fires the scheduled alarm by
 * hand. Tests share the opened screen and its list through the two fields. Picker dialogs follow
 * the same order: peek the starting intent, open, pick, then return the result to the list.
 */
package ua.quatatra.tmmclient.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import ua.quatatra.tmmclient.App;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.services.Host;
import ua.quatatra.tmmclient.services.StandIn;
import ua.quatatra.tmmclient.utils.UtilPref;

/** The breakdowns list, filled by one poll of the notification service and opened from the dashboard. */
@RunWith(RobolectricTestRunner.class)
public class ActBreakdownsTest {

    private Activity breakdowns;
    private ListView list;

    @Before
    public void pollAndOpenTheBreakdowns() throws Exception {
        StandIn.start();
        Host.freshDevice();
        // Needed for the poll to post notifications.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        UtilPref prefs = new UtilPref(Host.app());
        prefs.setNotificationsOn(true);
        prefs.setDlMin(20000);
        prefs.setNotifMinDostLimitAlways(true); // the poll then runs at any hour
        StandIn.setTerminal("1004", "statusExtended=6300");
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        // The poll is started by firing the pending intent of the alarm that signing in scheduled,
        // rather than waiting for the alarm.
        shadowOf((AlarmManager) dashboard.getSystemService(Context.ALARM_SERVICE)).getNextScheduledAlarm().operation.send();
        Host.runServices();

        // The breakdowns tile on the dashboard opens the list, which loads with request 7.
        dashboard.findViewById(R.id.tlBreakdowns).performClick();
        breakdowns = Host.openStarted(dashboard);
        assertEquals(List.of(7), Host.runServices());
        list = breakdowns.findViewById(R.id.listView);
        Host.await(() -> list.getAdapter().getCount() > 0);
    }

    /** Each row's type and terminal number, as the list shows them. */
    private List<String> rows() {
        // Builds each row through the adapter's getView, so the text is read without the list
        // being laid out.
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            View row = list.getAdapter().getView(i, null, list);
            rows.add(((TextView) row.findViewById(R.id.txtBreakdown)).getText() + " "
                    + ((TextView) row.findViewById(R.id.txtNumber)).getText());
        }
        return rows;
    }

    @Test
    public void listsThePolledBreakdownsSortedByNumber() throws Exception {
        shadowOf(breakdowns).clickMenuItem(R.id.order_by_id_term_increase);
        // Sorted by ascending number, the row with no terminal number comes first, and its text
        // then ends with the joining space.
        Host.await(() -> rows().get(0).endsWith(" "));

        assertEquals(List.of("Доступний залишок менший за мінімальний ", "Давно немає платежів 1002",
                "Відкрито стекер 1004"), rows());
    }

    @Test
    public void typeFilterThenHidingTheSelectedAfterConfirming() throws Exception {
        breakdowns.findViewById(R.id.btnBreakdown).performClick();
        Intent started = shadowOf(breakdowns).peekNextStartedActivity();
        Activity types = Host.openStarted(breakdowns);
        ListView typeList = types.findViewById(R.id.listView);
        // Four types are offered; the open-stacker type is found by its text in cursor column 2,
        // because its position is not fixed.
        Host.await(() -> typeList.getAdapter().getCount() == 4);
        int open = 0;
        while (!((Cursor) typeList.getAdapter().getItem(open)).getString(2).equals("Відкрито стекер")) open++;
        shadowOf(typeList).performItemClick(open);
        Host.returnResult(types, breakdowns, started);
        Host.await(() -> list.getAdapter().getCount() == 1);
        assertEquals(List.of("Відкрито стекер 1004"), rows());

        // Tapping area ll1 of a row selects it, and the selected count shows "1".
        list.getAdapter().getView(0, null, list).findViewById(R.id.ll1).performClick();
        TextView selected = breakdowns.findViewById(R.id.txtSelected);
        Host.await(() -> selected.getText().toString().equals("1"));
        breakdowns.findViewById(R.id.txtDelete).performClick();
        Intent confirmIntent = shadowOf(breakdowns).peekNextStartedActivity();
        Activity confirm = Host.openStarted(breakdowns);
        confirm.findViewById(R.id.btnOk).performClick();
        // Only after the confirmation result is returned are the selected rows hidden.
        Host.returnResult(confirm, breakdowns, confirmIntent);

        Host.await(() -> list.getAdapter().getCount() == 0);
        // Hidden breakdowns stay in the table marked isDeleted 'true', so exactly one row,
        // terminal 1004, is marked.
        try (Cursor hidden = ((App) Host.app()).getDb().rawQuery(
                "SELECT terminalId FROM TerminalsBreakdowns WHERE isDeleted = 'true'", null)) {
            assertEquals(1, hidden.getCount());
            hidden.moveToFirst();
            assertEquals(1004, hidden.getInt(0));
        }
    }

    @Test
    public void cityAndTypedNumberFilters() throws Exception {
        breakdowns.findViewById(R.id.btnCity).performClick();
        Intent started = shadowOf(breakdowns).peekNextStartedActivity();
        Activity dialog = Host.openStarted(breakdowns);
        ListView cities = dialog.findViewById(R.id.listView);
        Host.await(() -> cities.getAdapter().getCount() == 3);
        // The city at position 1 leaves only terminal 1002.
        shadowOf(cities).performItemClick(1);
        Host.returnResult(dialog, breakdowns, started);
        Host.await(() -> list.getAdapter().getCount() == 1);
        assertEquals(List.of("Давно немає платежів 1002"), rows());

        ((TextView) breakdowns.findViewById(R.id.edtNumTerm)).setText("1004");
        // With the picked city still applied, typed number 1004 matches nothing, so the list
        // empties after request 7.
        breakdowns.findViewById(R.id.imgBtnApply).performClick();
        assertEquals(List.of(7), Host.runServices());
        Host.await(() -> list.getAdapter().getCount() == 0);
    }
}
