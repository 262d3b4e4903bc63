package ua.quatatra.tmmclient.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ua.quatatra.tmmclient.App;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.services.Host;
import ua.quatatra.tmmclient.services.StandIn;

/** Owner 7's account: balances by day, movements and limits, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ActAccountsTest {

    /**
     * Runs before every test, so each one starts with an empty database and a server in its
     * initial state.
     */
    @Before
    public void freshDeviceAndServer() throws Exception {
        StandIn.start();
        Host.freshDevice();
    }

    /**
     * Counts the rows of a table in the app's own database; the table name is joined into the SQL
     * text, so only fixed table names are passed.
     */
    private static int rows(Activity activity, String table) {
        try (Cursor c = ((App) activity.getApplication()).getDb().rawQuery("SELECT * FROM " + table, null)) {
            return c.getCount();
        }
    }

    /** Opens a screen from the dashboard's menu; it loads its data for the default days at once. */
    private static Activity fromMenu(int row, int event) throws Exception {
        // Signs in anew on every call, so each test reaches its screen through the full login.
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        shadowOf((ListView) dashboard.findViewById(R.id.listView)).performItemClick(row);
        Activity screen = Host.openStarted(dashboard);
        // The screen asks for its default days as soon as it opens, so exactly one request, with
        // the number given, must have run.
        assertEquals(List.of(event), Host.runServices());
        return screen;
    }

    @Test
    public void balancesByDayWithTheAccountPanelAndADaysMovements() throws Exception {
        // Menu row 4 is balances and sends request 11; widening to three days and applying sends
        // request 11 again.
        Activity balances = fromMenu(4, 11);
        Host.fromDaysAgo(balances, 3);
        balances.findViewById(R.id.imgBtnApply).performClick();
        assertEquals(List.of(11), Host.runServices());
        ListView days = balances.findViewById(R.id.listView);
        Host.await(() -> days.getAdapter().getCount() >= 2);
        // The amount is grouped with a space and keeps two decimals, so 15230.50 shows as "15
        // 230.50".
        assertEquals("15 230.50", ((TextView) balances.findViewById(R.id.txtCurrentAmount)).getText().toString());

        // Tapping a day opens its movements, which send request 12 and fill the AccountsAll table.
        shadowOf(days).performItemClick(0);
        Activity movements = Host.openStarted(balances);
        assertEquals(List.of(12), Host.runServices());
        ListView list = movements.findViewById(R.id.listView);
        Host.await(() -> list.getAdapter().getCount() > 0);
        assertTrue(rows(movements, "AccountsAll") > 0);
    }

    /** DialogPasswordConfirmation, answered with the given password. */
    private static Activity password(Activity from, String password) throws Exception {
        // Request 39 is expected for both right and wrong passwords; the outcome only shows in
        // whether the confirmation screen finishes.
        Activity confirm = Host.openStarted(from);
        ((EditText) confirm.findViewById(R.id.edtPassword)).setText(password);
        confirm.findViewById(R.id.btnOk).performClick();
        assertEquals(List.of(39), Host.runServices());
        return confirm;
    }

    /** Sets today's limit from the limits screen: DialogLimit, then the password. */
    private static Activity setLimit(Activity limits, String amount, String pass) throws Exception {
        shadowOf(limits).clickMenuItem(R.id.set_limit);
        // Peeked before opening, because Host.returnResult later needs this intent to deliver the
        // dialog's result to the limits screen.
        Intent limitIntent = shadowOf(limits).peekNextStartedActivity();
        Activity dialog = Host.openStarted(limits);
        ((EditText) dialog.findViewById(R.id.edtLimit)).setText(amount);
        ((EditText) dialog.findViewById(R.id.edtPercent)).setText("10");
        // The percent field is always "10"; only the amount varies between tests.
        dialog.findViewById(R.id.btnOk).performClick();
        Intent passwordIntent = shadowOf(dialog).peekNextStartedActivity();
        Activity confirm = password(dialog, pass);
        // Results travel back only when the password was accepted: confirmation to dialog (request
        // 20), then dialog to limits list (request 27). With a wrong password the helper stops
        // here and returns the dialog still open.
        if (confirm.isFinishing()) {
            Host.returnResult(confirm, dialog, passwordIntent);
            assertEquals(List.of(20), Host.runServices());
            Host.returnResult(dialog, limits, limitIntent);
            assertEquals(List.of(27), Host.runServices());
        }
        // Returning the dialog lets the caller read how the amount was reformatted.
        return dialog;
    }

    private static Activity limits() throws Exception {
        // Menu row 6 is limits, which load with request 27 when opened.
        return fromMenu(6, 27);
    }

    @Test
    public void aLimitSetWithTheRightPasswordIsListedAndItsAmountIsGrouped() throws Exception {
        Activity limits = limits();
        assertEquals(0, rows(limits, "Limits"));

        Activity dialog = setLimit(limits, "12500", "secret");

        // "12500" typed comes back grouped as "12 500".
        assertEquals("12 500", ((EditText) dialog.findViewById(R.id.edtLimit)).getText().toString());
        ListView list = limits.findViewById(R.id.listView);
        Host.await(() -> list.getAdapter().getCount() == 1);
    }

    @Test
    public void aWrongPasswordIsRefusedAndNothingChanges() throws Exception {
        Activity limits = limits();

        setLimit(limits, "500", "wrong");

        // An explicit update after the refused password still finds no stored limit.
        limits.findViewById(R.id.btnUpdate).performClick();
        Host.runServices();
        assertEquals(0, rows(limits, "Limits"));
    }

    @Test
    public void aDeletedLimitIsGoneFromTheList() throws Exception {
        Activity limits = limits();
        setLimit(limits, "700", "secret");
        ListView list = limits.findViewById(R.id.listView);
        Host.await(() -> list.getAdapter().getCount() == 1);

        // Opening the listed limit shows its menu; the row with _id "2" is the one that deletes,
        // confirmed by the password.
        shadowOf(list).performItemClick(0);
        Intent limitIntent = shadowOf(limits).peekNextStartedActivity();
        Activity limit = Host.openStarted(limits);
        ListView menu = limit.findViewById(R.id.listViewLimitMenu);
        shadowOf(menu).performItemClick(ActTerminalTest.rowOf(menu, "_id", "2"));
        Intent passwordIntent = shadowOf(limit).peekNextStartedActivity();
        Activity confirm = password(limit, "secret");
        Host.returnResult(confirm, limit, passwordIntent);
        // Request 48 runs once the confirmation result reaches the limit screen; returning to the
        // list then reloads it with request 27.
        assertEquals(List.of(48), Host.runServices());
        Host.returnResult(limit, limits, limitIntent);
        assertEquals(List.of(27), Host.runServices());
        Host.await(() -> list.getAdapter().getCount() == 0);
    }
}
