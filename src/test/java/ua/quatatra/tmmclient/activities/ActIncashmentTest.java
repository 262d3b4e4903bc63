package ua.quatatra.tmmclient.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ua.quatatra.tmmclient.App;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.dialogs.DialogFilialChecker;
import ua.quatatra.tmmclient.models.FilialItem;
import ua.quatatra.tmmclient.services.Host;
import ua.quatatra.tmmclient.services.StandIn;

/**
 * Collections against the stand-in: owner 7 has 501 (1001, open, 3 500.00 counted), 502 (1002,
 * open, 2 700.00) and 503 (1003, closed, 600.00) in the last three days.
 */
@RunWith(RobolectricTestRunner.class)
public class ActIncashmentTest {

    @Before
    public void freshDeviceAndServer() throws Exception {
        StandIn.start();
        Host.freshDevice();
    }

    /**
     * Menu row 1 opens collections; three days back plus update gives request 8 and exactly the
     * three collections.
     */
    private static Activity collections() throws Exception {
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        shadowOf((ListView) dashboard.findViewById(R.id.listView)).performItemClick(1);
        Activity incashment = Host.openStarted(dashboard);
        Host.fromDaysAgo(incashment, 3);
        incashment.findViewById(R.id.btnUpdate).performClick();
        assertEquals(List.of(8), Host.runServices());
        ListView list = incashment.findViewById(R.id.listView);
        Host.await(() -> list.getAdapter().getCount() == 3);
        return incashment;
    }

    /** The row of a collection as the list shows it, so its areas can be tapped. */
    private static android.view.View row(Activity incashment, String collectionId) throws Exception {
        // Finds the collection's position by its collectionId column and builds that row with
        // getView, so its areas can be clicked without layout.
        ListView list = incashment.findViewById(R.id.listView);
        int position = ActTerminalTest.rowOf(list, "collectionId", collectionId);
        return list.getAdapter().getView(position, null, list);
    }

    /**
     * Returns the first column of the first row of the query.
     */
    private static String scalar(Activity activity, String sql) {
        try (Cursor c = ((App) activity.getApplication()).getDb().rawQuery(sql, null)) {
            c.moveToFirst();
            return c.getString(0);
        }
    }

    private static Activity openMenu(Activity incashment, String collectionId) throws Exception {
        // Area ll2 of a row opens that collection's menu screen.
        row(incashment, collectionId).findViewById(R.id.ll2).performClick();
        Host.idle();
        return Host.openStarted(incashment);
    }

    @Test
    public void selectingCollectionsCountsAndSumsThemAndTheSummarySwitchesByType() throws Exception {
        Activity incashment = collections();

        // All are selected as they arrive; the closed one is taken out.
        Host.await(() -> String.valueOf(incashment.getActionBar().getSubtitle()).equals("Інкасацій: 3 (вибрано 3)"));
        // Area ll1 toggles a collection's selection; taking out 503 leaves 501 and 502.
        row(incashment, "503").findViewById(R.id.ll1).performClick();
        Host.idle();

        Host.await(() -> String.valueOf(incashment.getActionBar().getSubtitle()).equals("Інкасацій: 3 (вибрано 2)"));
        // The fact total sums the selected collections: 3 500.00 + 2 700.00 = 6 200.00, grouped
        // with a space.
        Host.await(() -> ((TextView) incashment.findViewById(R.id.txtFact)).getText().toString().equals("6 200.00"));

        // The footer opens the summary, which sends request 31 and lists four nominals.
        incashment.findViewById(R.id.llFooter).performClick();
        assertEquals(List.of(31), Host.runServices());
        Activity summary = Host.openStarted(incashment);
        ListView nominals = summary.findViewById(R.id.listView);
        Host.await(() -> nominals.getAdapter().getCount() == 4);

        // The fact switch leaves the nominal and its fact count; the sum row brings back all three.
        summary.findViewById(R.id.llAggFakt).performClick();
        Host.await(() -> columns(nominals) == 2);
        android.view.ViewGroup row = (android.view.ViewGroup) nominals.getAdapter().getView(0, null, nominals);
        // With only the fact shown, the second child of a row's llTypes is the fact view llFakt.
        assertEquals(R.id.llFakt, ((android.view.ViewGroup) row.findViewById(R.id.llTypes)).getChildAt(1).getId());
        summary.findViewById(R.id.llTextSum).performClick();
        Host.await(() -> columns(nominals) == 4);
    }

    /**
     * Returns 0 for an empty list, otherwise how many views the first row's llTypes holds, which
     * is how many columns are shown.
     */
    private static int columns(ListView nominals) {
        if (nominals.getAdapter().getCount() == 0) return 0;
        android.view.View row = nominals.getAdapter().getView(0, null, nominals);
        return ((android.view.ViewGroup) row.findViewById(R.id.llTypes)).getChildCount();
    }

    @Test
    public void underAFilialFilterThePickerListsItsCollectorsAndPickingOneNarrowsTheList() throws Exception {
        Activity incashment = collections();
        // The filial picker is a DialogFragment, found by the class name it is shown under.
        shadowOf(incashment).clickMenuItem(R.id.order_filial);
        Host.idle();
        DialogFragment checker = (DialogFragment) ((FragmentActivity) incashment).getSupportFragmentManager()
                .findFragmentByTag(DialogFilialChecker.class.getName());
        ListView filials = checker.getDialog().findViewById(R.id.lvFilials);
        // Items must be populated before they can be read and clicked.
        shadowOf(filials).populateItems();
        for (int i = 0; i < filials.getAdapter().getCount(); i++) {
            // Every filial whose name starts with "Київ-" is ticked, which narrows the list to two
            // collections.
            if (((FilialItem) filials.getAdapter().getItem(i)).getName().startsWith("Київ-")) shadowOf(filials).performItemClick(i);
        }
        checker.getDialog().findViewById(R.id.tvOk).performClick();
        ListView list = incashment.findViewById(R.id.listView);
        Host.await(() -> list.getAdapter().getCount() == 2);

        // The collector picker lists three collectors under this filter; the collector is found by
        // the incachmentName column.
        incashment.findViewById(R.id.btnIncassator).performClick();
        Intent started = shadowOf(incashment).peekNextStartedActivity();
        Activity picker = Host.openStarted(incashment);
        ListView collectors = picker.findViewById(R.id.listView);
        Host.await(() -> collectors.getAdapter().getCount() == 3);
        int collector = ActTerminalTest.rowOf(collectors, "incachmentName", "Петренко Іван");
        shadowOf(collectors).performItemClick(collector);
        Host.returnResult(picker, incashment, started);

        assertEquals("Петренко Іван", ((TextView) incashment.findViewById(R.id.btnIncassator)).getText().toString());
        // Only that collector's collection remains, and its fact of 3 500.00 is collection 501's.
        Host.await(() -> list.getAdapter().getCount() == 1
                && ((TextView) incashment.findViewById(R.id.txtFact)).getText().toString().equals("3 500.00"));
    }

    @Test
    public void closingACollectionMakesItInactive() throws Exception {
        Activity incashment = collections();
        Activity menu = openMenu(incashment, "501");
        ListView rows = menu.findViewById(R.id.listView);
        // Menu row with _id "1" closes the collection after confirmation, sending request 22.
        shadowOf(rows).performItemClick(ActTerminalTest.rowOf(rows, "_id", "1"));
        ActTerminalTest.confirmStarted(menu);

        assertEquals(List.of(22), Host.runServices());
        // The local row is marked inactive at once, and it stays "false" after update fetches the
        // list from the server again.
        assertEquals("false", scalar(incashment, "SELECT active FROM TerminalsIncashments WHERE collectionId='501'"));
        incashment.findViewById(R.id.btnUpdate).performClick();
        Host.runServices();
        Host.await(() -> "false".equals(scalar(incashment, "SELECT active FROM TerminalsIncashments WHERE collectionId='501'")));
    }

    @Test
    public void correctedBanknotesAreSentAndKeptByTheServer() throws Exception {
        Activity incashment = collections();
        Activity menu = openMenu(incashment, "501");
        ListView rows = menu.findViewById(R.id.listView);
        // Menu row with _id "2" loads the banknotes with request 21 and opens the editor.
        shadowOf(rows).performItemClick(ActTerminalTest.rowOf(rows, "_id", "2"));
        assertEquals(List.of(21), Host.runServices());
        Activity edit = Host.openStarted(menu);
        ListView notes = edit.findViewById(R.id.listView);
        // The position is found in the adapter, but getChildAt needs views, so items are populated
        // before the 100 row's plus button is pressed.
        int hundred = ActTerminalTest.rowOf(notes, "nominal", "100");
        shadowOf(notes).populateItems();
        notes.getChildAt(hundred).findViewById(R.id.btnPlus).performClick();
        Host.idle();
        edit.findViewById(R.id.btnOk).performClick();
        // Confirming sends the corrected counts with request 45.
        assertEquals(List.of(45), Host.runServices());

        Activity again = openMenu(incashment, "501");
        ListView againRows = again.findViewById(R.id.listView);
        // Menu row with _id "3" loads the details again with request 21, so the stored count of 21
        // is what the server returned.
        shadowOf(againRows).performItemClick(ActTerminalTest.rowOf(againRows, "_id", "3"));
        assertEquals(List.of(21), Host.runServices());
        assertEquals("21", scalar(incashment, "SELECT quantityFact FROM IncashmentDetails WHERE nominal=100"));
    }

    private static Activity scanner() throws Exception {
        // The camera permission has to be granted before dashboard menu row 9 opens the scanner.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.CAMERA);
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        shadowOf((ListView) dashboard.findViewById(R.id.listView)).performItemClick(9);
        return Host.openStarted(dashboard);
    }

    @Test
    public void scannedCodeClosesItsCollectionAndARefusedOneShowsTheError() throws Exception {
        Activity scan = scanner();

        ((ActQrScan) scan).handleResult(new Result("TM;7;502;1002", null, null, BarcodeFormat.QR_CODE));
        // The scanned text is fed straight to handleResult; its fields match owner 7, collection
        // 502 and terminal 1002, and it sends request 60.
        assertEquals(List.of(60), Host.runServices());
        ImageView mark = scan.findViewById(R.id.ivSuccess);
        assertEquals(R.drawable.ic_success, shadowOf(mark.getDrawable()).getCreatedFromResId());

        ((ActQrScan) scan).handleResult(new Result("TM;7;502;1002", null, null, BarcodeFormat.QR_CODE));
        assertEquals(List.of(60), Host.runServices());
        // The same code a second time is refused because 502 is already closed, so the fail mark
        // and the server's message show.
        assertEquals(R.drawable.ic_fail, shadowOf(mark.getDrawable()).getCreatedFromResId());
        assertEquals("Інкасацію 502 вже закрито", ((TextView) scan.findViewById(R.id.tvErrorText)).getText().toString());
    }
}
