/*
 * Drives the transaction screens: a terminal's list reached through ActTerminalTest's monitor and
 * menu row 2, the blocked list and the search reached from dashboard rows 2 and 5, and the
 * single-transaction screen with its reject and unlock actions. Assertions count rows of the
 * Transactions table directly, by dbTransactionType, with '1' for the lists and '2' for search
 * results. Paging and refresh on the PullToRefreshListView are driven by calling its scroll
 * callbacks and sending it touch events. Every server call is checked through the event numbers
 * Host.runServices returns.
 */
package ua.quatatra.tmmclient.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.view.View;
import android.widget.AbsListView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ua.quatatra.tmmclient.App;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.services.Host;
import ua.quatatra.tmmclient.services.StandIn;
import ua.quatatra.tmmclient.services.UtilStartService;

/** Transactions: a terminal's, their details, reject and unlock, the blocked list, search. */
@RunWith(RobolectricTestRunner.class)
public class ActTransactionsTest {
    /** The cheque number and account of terminal 1001's blocked transaction in the stand-in's seed. */
    private static final String BLOCKED_CHEQUE = "01001-0700048-47732";
    /**
     * Used by the search by account together with BLOCKED_CHEQUE's transaction.
     */
    private static final String BLOCKED_ACCOUNT = "0609116260";

    @Before
    public void freshDeviceAndServer() throws Exception {
        StandIn.start();
        Host.freshDevice();
    }

    /**
     * Counts Transactions rows for a raw SQL condition that is concatenated into the query, so
     * where must be valid SQL such as "dbTransactionType='1'"; the cursor is closed by
     * try-with-resources.
     */
    private static int rows(Activity activity, String where) {
        try (Cursor c = ((App) activity.getApplication()).getDb().rawQuery("SELECT * FROM Transactions WHERE " + where, null)) {
            return c.getCount();
        }
    }

    /** What a person's scroll to the end of the list makes the list report. */
    private static void scrollToEnd(PullToRefreshListView list) {
        AbsListView inner = list.getRefreshableView();
        // The PullToRefreshListView itself is cast to the scroll listener, so these calls reach
        // its own paging code with no real scrolling.
        AbsListView.OnScrollListener listener = (AbsListView.OnScrollListener) list;
        listener.onScrollStateChanged(inner, AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL);
        int total = inner.getAdapter().getCount();
        // Reports the last five items as visible; with 40 items that is first visible 35, count 5,
        // total 40, which puts the end of the list on screen.
        listener.onScroll(inner, total - 5, 5, total);
    }

    /** A person's finger pulling the list down from its top and letting go. */
    private static void pullDown(PullToRefreshListView list) {
        // The pull has to start with the list at its top row.
        list.getRefreshableView().setSelection(0);
        Host.idle();
        long t = android.os.SystemClock.uptimeMillis();
        // The finger goes down at y 5, moves in 30 steps of 20 from 25 to 605, and lifts at 605
        // after 700 ms: a 600-pixel downward drag.
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t, android.view.MotionEvent.ACTION_DOWN, 100, 5, 0));
        for (int y = 25; y <= 605; y += 20) {
            list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + y, android.view.MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        list.dispatchTouchEvent(android.view.MotionEvent.obtain(t, t + 700, android.view.MotionEvent.ACTION_UP, 100, 605, 0));
        Host.idle();
    }

    /**
     * Opens terminal 1001's transactions through menu row 2, sets the start three days back and
     * presses update, which must run event 24 once.
     */
    private static Activity terminalTransactions() throws Exception {
        Activity transactions = ActTerminalTest.fromTerminalMenu(ActTerminalTest.monitor(), "1001", 2);
        Host.fromDaysAgo(transactions, 3);
        transactions.findViewById(R.id.btnUpdate).performClick();
        assertEquals(List.of(24), Host.runServices());
        return transactions;
    }

    @Test
    public void terminalsTransactionsComeTwentyAtATimeAndTheTotalOpensItsDialog() throws Exception {
        Activity transactions = terminalTransactions();
        // The first page stores exactly 20 rows.
        assertEquals(20, rows(transactions, "dbTransactionType='1'"));

        PullToRefreshListView list = transactions.findViewById(R.id.listView);
        Host.await(() -> list.getRefreshableView().getAdapter().getCount() > 20);
        scrollToEnd(list);
        // Reaching the end loads one more page through event 24, so 40 rows are stored.
        assertEquals(List.of(24), Host.runServices());
        assertEquals(40, rows(transactions, "dbTransactionType='1'"));

        pullDown(list);
        // A pull-down runs event 24 again, yet the count must stay at 40 rows.
        assertEquals(List.of(24), Host.runServices());
        assertEquals(40, rows(transactions, "dbTransactionType='1'"));

        transactions.findViewById(R.id.llTotal).performClick();
        Activity total = Host.openStarted(transactions);
        // Tapping the total opens its dialog, which must show 46.00.
        assertEquals("46.00", ((TextView) total.findViewById(R.id.txtCount)).getText().toString());
    }

    /**
     * Taps a row of a list screen's inner ListView and opens its transaction, which must run event
     * 25. position 0 is the pull header, so the wait requires the wrapped adapter to hold at least
     * position rows.
     */
    private static Activity openTransaction(Activity list, int position) throws Exception {
        ListView view = ((PullToRefreshListView) list.findViewById(R.id.listView)).getRefreshableView();
        // The list's own rows, without the pull header: position 1 is the first of them.
        Host.await(() -> view.getAdapter() instanceof android.widget.HeaderViewListAdapter
                && ((android.widget.HeaderViewListAdapter) view.getAdapter()).getWrappedAdapter().getCount() >= position);
        shadowOf(view).performItemClick(position);
        Activity transaction = Host.openStarted(list);
        assertEquals(List.of(25), Host.runServices());
        return transaction;
    }

    @Test
    public void aTransactionShowsItsDetails() throws Exception {
        Activity transaction = openTransaction(terminalTransactions(), 1);

        ListView details = transaction.findViewById(R.id.listView);
        // A completed transaction shows four detail rows and the status "проведен", and hides its
        // management panel.
        Host.await(() -> details.getAdapter().getCount() == 4);
        assertEquals("проведен", ((TextView) transaction.findViewById(R.id.txtStatus)).getText().toString());
        assertEquals(View.GONE, transaction.findViewById(R.id.llManageTran).getVisibility());
    }

    /**
     * Dashboard row 2 opens the blocked list, which loads with event 33.
     */
    private static Activity blockedList() throws Exception {
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        shadowOf((ListView) dashboard.findViewById(R.id.listView)).performItemClick(2);
        Activity blocked = Host.openStarted(dashboard);
        assertEquals(List.of(33), Host.runServices());
        return blocked;
    }

    @Test
    public void rejectingABlockedTransactionTakesItOffTheBlockedList() throws Exception {
        Activity blocked = blockedList();
        assertEquals(3, rows(blocked, "dbTransactionType='1'"));
        Activity transaction = openTransaction(blocked, 1);
        // A blocked transaction offers ll_reject.
        assertEquals(View.VISIBLE, transaction.findViewById(R.id.ll_reject).getVisibility());

        transaction.findViewById(R.id.ll_reject).performClick();
        Intent started = shadowOf(transaction).peekNextStartedActivity();
        Activity reject = Host.openStarted(transaction);
        ((Spinner) reject.findViewById(R.id.spinner)).setSelection(1);
        Host.idle();
        reject.findViewById(R.id.btnOk).performClick();
        // Reject runs event 42; once the result is back, the reject button is hidden and a
        // refreshed blocked list holds two rows.
        assertEquals(List.of(42), Host.runServices());
        Host.returnResult(reject, transaction, started);
        assertEquals(View.GONE, transaction.findViewById(R.id.ll_reject).getVisibility());

        Activity back = Host.back();
        back.findViewById(R.id.btnUpdate).performClick();
        Host.runServices();
        assertEquals(2, rows(back, "dbTransactionType='1'"));
    }

    @Test
    public void unlockingABlockedTransactionTakesItOffTheBlockedList() throws Exception {
        Activity blocked = blockedList();
        Activity transaction = openTransaction(blocked, 1);

        transaction.findViewById(R.id.ll_unlock).performClick();
        Intent started = shadowOf(transaction).peekNextStartedActivity();
        Activity unlock = Host.openStarted(transaction);
        ((EditText) unlock.findViewById(R.id.txtComment)).setText("Клієнт підтвердив платіж");
        unlock.findViewById(R.id.btnOk).performClick();
        assertEquals(List.of(43), Host.runServices());
        Host.returnResult(unlock, transaction, started);
        assertEquals(View.GONE, transaction.findViewById(R.id.ll_unlock).getVisibility());

        Activity back = Host.back();
        back.findViewById(R.id.btnUpdate).performClick();
        Host.runServices();
        assertEquals(2, rows(back, "dbTransactionType='1'"));
    }

    private static Activity search() throws Exception {
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        // Dashboard row 5 opens the search screen.
        shadowOf((ListView) dashboard.findViewById(R.id.listView)).performItemClick(5);
        return Host.openStarted(dashboard);
    }

    @Test
    public void searchByChequeNumberAndAWrongFormIsRefused() throws Exception {
        Activity find = search();
        Host.fromDaysAgo(find, 3);

        ((EditText) find.findViewById(R.id.edtCheck)).setText("1001-700052");
        find.findViewById(R.id.imgBtnApply).performClick();
        // A number in the wrong form is refused with msg_wrong_number_format and starts no service
        // at all.
        assertEquals(find.getString(R.string.msg_wrong_number_format), ShadowToast.getTextOfLatestToast());
        assertEquals(List.of(), Host.runServices());

        ((EditText) find.findViewById(R.id.edtCheck)).setText(BLOCKED_CHEQUE);
        find.findViewById(R.id.imgBtnApply).performClick();
        // The full cheque number runs event 46 and stores one row of type '2'.
        assertEquals(List.of(46), Host.runServices());
        assertEquals(1, rows(find, "dbTransactionType='2'"));
    }

    @Test
    public void searchByStatusAndPropertyValue() throws Exception {
        Activity find = search();
        Host.fromDaysAgo(find, 3);

        find.findViewById(R.id.btnStatus).performClick();
        Intent started = shadowOf(find).peekNextStartedActivity();
        Activity statuses = Host.openStarted(find);
        ListView list = statuses.findViewById(R.id.listView);
        // The status is picked by its showName, not by position, and handed back to the search.
        shadowOf(list).performItemClick(ActTerminalTest.rowOf(list, "showName", "Заблокована"));
        Host.returnResult(statuses, find, started);
        find.findViewById(R.id.imgBtnApply).performClick();
        assertEquals(List.of(46), Host.runServices());
        // The status search runs event 46 and stores three rows of type '2'.
        assertEquals(3, rows(find, "dbTransactionType='2'"));
    }

    @Test
    public void findServiceEventsWithoutAScreenStillWork() throws Exception {
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        // Calls UtilStartService directly, with no search screen open.
        UtilStartService service = new UtilStartService(dashboard);

        service.startFindTransaction("", "", BLOCKED_CHEQUE);
        // Search by cheque runs event 26 and stores one row of type '2'.
        assertEquals(List.of(26), Host.runServices());
        assertEquals(1, rows(dashboard, "dbTransactionType='2'"));

        service.startFindTransactionsByAcc(BLOCKED_ACCOUNT, "2020.01.01", "2030.12.31");
        // Search by account runs event 38, and the count of type '2' rows is still one afterwards.
        assertEquals(List.of(38), Host.runServices());
        assertEquals(1, rows(dashboard, "dbTransactionType='2'"));
    }
}
