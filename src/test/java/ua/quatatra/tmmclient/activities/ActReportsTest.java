/*
 * Robolectric tests for the three reports. Each test signs in, opens the report-type dialog from
 * the dashboard and picks a type by its _id. It then sets the range to start three days back,
 * applies it and asserts the single service run. Results are checked through the action bar
 * subtitle and the list's cursor, and also by SQL run straight on the app's database tables that
 * the report fills.
 */
package ua.quatatra.tmmclient.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ListView;

import androidx.cursoradapter.widget.CursorAdapter;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ua.quatatra.tmmclient.App;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.services.Host;
import ua.quatatra.tmmclient.services.StandIn;

/**
 * The reports, computed by the stand-in from its payments: the operator's owner 7 has 52
 * completed payments in the last three days (terminals 1001 and 1002 in Kyiv, 1003 in Lviv).
 */
@RunWith(RobolectricTestRunner.class)
public class ActReportsTest {

    @Before
    public void freshDeviceAndServer() throws Exception {
        StandIn.start();
        Host.freshDevice();
    }

    /** Picks a report in DialogReportTypes, sets the last three days and asks for it. */
    private static Activity report(int type, int event) throws Exception {
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        // Position 3 of the dashboard list opens the report types, and the type row is found by
        // its _id rather than its position.
        shadowOf((ListView) dashboard.findViewById(R.id.listView)).performItemClick(3);
        Activity types = Host.openStarted(dashboard);
        ListView rows = types.findViewById(R.id.listView);
        shadowOf(rows).performItemClick(ActTerminalTest.rowOf(rows, "_id", String.valueOf(type)));
        Activity report = Host.openStarted(types);

        // The range has to be set before Apply, so the request covers exactly the last three days.
        Host.fromDaysAgo(report, 3);

        report.findViewById(R.id.imgBtnApply).performClick();
        // Host.runServices must report only the event that the caller passes for this report type.
        assertEquals(List.of(event), Host.runServices());
        return report;
    }

    private static String first(Activity report, String column) throws InterruptedException {
        ListView list = report.findViewById(R.id.listView);
        // The test waits until the list has at least one row, then reads the named column of row
        // 0; the cursor is left on that row and is not closed.
        Host.await(() -> list.getAdapter().getCount() > 0);
        Cursor cursor = ((CursorAdapter) list.getAdapter()).getCursor();
        cursor.moveToFirst();
        return cursor.getString(cursor.getColumnIndex(column));
    }

    private static String scalar(Activity activity, String sql) {
        // Reads column 0 of the first row of the query on the app's database; try-with-resources
        // closes the cursor. The query must return a row, because the result of moveToFirst is
        // ignored.
        try (Cursor c = ((App) activity.getApplication()).getDb().rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    @Test
    public void byDaysTotalsThePaymentsOfThoseDays() throws Exception {
        Activity report = report(1, 13);

        Host.await(() -> "платежів: 52".equals(String.valueOf(report.getActionBar().getSubtitle())));
        // The paymentCounter values in ReportByDays must add up to the same 52 shown in the
        // subtitle.
        assertEquals("52", scalar(report, "SELECT SUM(paymentCounter) FROM ReportByDays"));
    }

    @Test
    public void byServicesSortsByTurnover() throws Exception {
        Activity report = report(2, 14);
        Host.await(() -> "платежів: 52".equals(String.valueOf(report.getActionBar().getSubtitle())));

        shadowOf(report).clickMenuItem(R.id.order_by_turnover);
        // The top service by turnover is read from the table, then Host.await checks that the
        // first list row shows it after the sort.
        String top = scalar(report, "SELECT serviceName FROM ReportByServices ORDER BY turnover DESC LIMIT 1");
        Host.await(() -> top.equals(firstQuietly(report, "serviceName")));
    }

    /**
     * Turns the InterruptedException from first into an unchecked one, so first can be called
     * inside a Host.await lambda.
     */
    private static String firstQuietly(Activity report, String column) {
        try {
            return first(report, column);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Test
    public void byTerminalsFiltersByCity() throws Exception {
        Activity report = report(3, 34);
        ListView list = report.findViewById(R.id.listView);
        // Three terminal rows appear before filtering; after choosing Lviv only 1003 is left, with
        // 2 payments in the subtitle.
        Host.await(() -> list.getAdapter().getCount() == 3);

        report.findViewById(R.id.btnCity).performClick();
        // The intent is peeked before the city dialog opens so Host.returnResult can send the
        // chosen city back with it.
        Intent started = shadowOf(report).peekNextStartedActivity();
        Activity cities = Host.openStarted(report);
        ListView cityList = cities.findViewById(R.id.listView);
        Host.await(() -> cityList.getAdapter().getCount() == 3);
        shadowOf(cityList).performItemClick(ActTerminalTest.rowOf(cityList, "name", "Львів"));
        Host.returnResult(cities, report, started);

        Host.await(() -> list.getAdapter().getCount() == 1);
        assertEquals("1003", first(report, "terminalId"));
        Host.await(() -> "платежів: 2".equals(String.valueOf(report.getActionBar().getSubtitle())));
    }
}
