/*
 * Covers a terminal's certificate list, where creating one and checking its stored times happen,
 * and the owner's overview of terminals with city, owner and status pickers. Screens are reached
 * through ActTerminalTest's helpers or the dashboard menu. Each picker follows the same order:
 * tap, peek the started intent, open the dialog, pick a row, return the result to the overview.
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
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.services.Host;
import ua.quatatra.tmmclient.services.StandIn;

/** A terminal's certificates and the owner's overview, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ActCertificatesTest {

    @Before
    public void freshDeviceAndServer() throws Exception {
        StandIn.start();
        Host.freshDevice();
    }

    @Test
    public void certificatesListAndCreateOneMore() throws Exception {
        // Opens terminal 1002 from the monitor and its menu row 3, the certificate list, which
        // loads with request 9.
        Activity certificates = ActTerminalTest.fromTerminalMenu(ActTerminalTest.monitor(), "1002", 3);
        assertEquals(List.of(9), Host.runServices());
        ListView list = certificates.findViewById(R.id.listView);
        Host.await(() -> list.getAdapter().getCount() == 1);

        ActTerminalTest.confirm(certificates, R.id.create_certificate);

        // Creating sends request 10 and then reloads with request 9, so the list grows from one to
        // two.
        assertEquals(List.of(10, 9), Host.runServices());
        assertEquals(certificates.getString(R.string.msg_create_certificated), ShadowToast.getTextOfLatestToast());
        Host.await(() -> list.getAdapter().getCount() == 2);
        // the list is sorted by unixFinished, each certificate's finish time in seconds
        Cursor rows = ((CursorAdapter) list.getAdapter()).getCursor();
        // Each row's stored unixFinished must equal its certFinished text parsed with
        // Const.simpleDateFormat, in milliseconds divided by 1000.
        for (rows.moveToFirst(); !rows.isAfterLast(); rows.moveToNext()) {
            assertEquals(Const.simpleDateFormat.parse(rows.getString(rows.getColumnIndex("certFinished"))).getTime() / 1000,
                    rows.getLong(rows.getColumnIndex("unixFinished")));
        }
    }

    @Test
    public void overviewListsTheOwnersTerminalsFiltersByCityAndOpensOnesCertificates() throws Exception {
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        // Dashboard menu row 8 is the overview; it loads nothing until update sends request 59,
        // which lists four terminals.
        shadowOf((ListView) dashboard.findViewById(R.id.listView)).performItemClick(8);
        Activity overview = Host.openStarted(dashboard);
        overview.findViewById(R.id.btnUpdate).performClick();
        assertEquals(List.of(59), Host.runServices());
        ListView list = overview.findViewById(R.id.listView);
        Host.await(() -> list.getAdapter().getCount() == 4);

        // Picking the city Львів leaves two of the four.
        pick(overview, R.id.btnCity, "name", "Львів");
        Host.await(() -> list.getAdapter().getCount() == 2);

        shadowOf(list).performItemClick(0);
        // Tapping a terminal in the overview starts the certificates screen for it.
        Intent opened = Host.nextStarted(overview);
        assertEquals(ConstIntents.IN_ActCertificates, opened.getAction());
    }

    /** Taps the button and picks, in the list dialog it opens, the row whose column holds the value. */
    private static void pick(Activity overview, int button, String column, String value) throws Exception {
        // Waits for more than one row before picking, so the dialog's list has loaded.
        overview.findViewById(button).performClick();
        Intent started = shadowOf(overview).peekNextStartedActivity();
        Activity dialog = Host.openStarted(overview);
        ListView rows = dialog.findViewById(R.id.listView);
        Host.await(() -> rows.getAdapter().getCount() > 1);
        shadowOf(rows).performItemClick(ActTerminalTest.rowOf(rows, column, value));
        Host.returnResult(dialog, overview, started);
    }

    @Test
    public void overviewStatusPickerOffersTheStatusesOfAnotherOwnersTerminals() throws Exception {
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        shadowOf((ListView) dashboard.findViewById(R.id.listView)).performItemClick(8);
        Activity overview = Host.openStarted(dashboard);
        // Picking another owner before updating makes the overview list that owner's two
        // terminals.
        pick(overview, R.id.btnOwner, "name", "ФОП Коваленко");
        overview.findViewById(R.id.btnUpdate).performClick();
        assertEquals(List.of(59), Host.runServices());
        ListView list = overview.findViewById(R.id.listView);
        Host.await(() -> list.getAdapter().getCount() == 2);

        // The status picker offers statuses of the picked owner's terminals; choosing this one
        // leaves terminal 2002 alone at position 0.
        pick(overview, R.id.btnStatus, "name", "арестован");

        Host.await(() -> list.getAdapter().getCount() == 1);
        assertEquals(0, ActTerminalTest.rowOf(list, "terminalId", "2002"));
    }
}
