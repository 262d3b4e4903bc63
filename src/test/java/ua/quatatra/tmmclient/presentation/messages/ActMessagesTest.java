/*
 * Drives the messages screens end to end under Robolectric. Each test signs in through Host, opens
 * the message list from the dashboard, waits for the server's answers to reach the views, and then
 * checks what the list and the detail screen show. The setup step gives every test a freshly
 * started StandIn server and an empty device, so the seeded read and unread states are the same at
 * the start of each test. Host keeps the stack of open activities, so screens are opened and
 * closed through it in the order a user would use.
 */
package ua.quatatra.tmmclient.presentation.messages;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.services.Host;
import ua.quatatra.tmmclient.services.StandIn;
import ua.quatatra.tmmclient.utils.UtilPref;

/** Reading the owners' messages from the dashboard, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class ActMessagesTest {

    /**
     * Runs before each test. The server restarts first, so sign-in meets its initial data rather
     * than messages an earlier test already marked read.
     */
    @Before
    public void freshDeviceAndServer() throws Exception {
        StandIn.start();
        Host.freshDevice();
    }

    /**
     * Reads a TextView's current text by id. It throws ClassCastException if the view is not a
     * TextView, and NullPointerException if the activity has no view with that id.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Taps the dashboard's messages icon and opens the activity that tap started. It returns null
     * if the tap started none, and the caller then fails on first use.
     */
    private static Activity openMessages(Activity dashboard) throws Exception {
        dashboard.findViewById(R.id.ivMessages).performClick();
        return Host.openStarted(dashboard);
    }

    @Test
    public void listShowsTheMessagesPageByPageWithTheUnreadInBold() throws Exception {
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        Activity messages = openMessages(dashboard);
        RecyclerView list = messages.findViewById(R.id.rvMessageList);
        // The first page is in once ten or more rows are there. Waiting on the count, rather than
        // sleeping, keeps the test independent of request timing.
        Host.await(() -> list.getAdapter().getItemCount() >= 10);

        // Scrolling far down makes the list ask for more. Waiting for exactly 12 rows checks that
        // the later page was appended to the first.
        list.scrollBy(0, 5000);
        Host.await(() -> list.getAdapter().getItemCount() == 12);
        // The test scrolls back to the top so that position 0 has a bound view holder again.
        // Without this, findViewHolderForAdapterPosition(0) can return null after the long scroll.
        list.scrollToPosition(0);
        Host.idle();

        RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
        TextView subject = first.itemView.findViewById(R.id.tvSubject);
        assertEquals("Змінено тарифи", subject.getText().toString());
        assertEquals("Нове", ((TextView) first.itemView.findViewById(R.id.tvStatus)).getText().toString());
        assertEquals("2026.12.14", ((TextView) first.itemView.findViewById(R.id.tvDate)).getText().toString());
        // The first message is still unread, and the list marks that with a bold subject.
        assertEquals(Typeface.BOLD, subject.getTypeface().getStyle());
    }

    @Test
    public void openingAMessageShowsItMarksItReadAndTheUnreadCountDrops() throws Exception {
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        // The dashboard count must show its first value before the list opens, so the later drop
        // is measured from a known 12.
        Host.await(() -> text(dashboard, R.id.tvMessageCount).equals("12"));
        Activity messages = openMessages(dashboard);
        RecyclerView list = messages.findViewById(R.id.rvMessageList);
        Host.await(() -> list.getAdapter().getItemCount() > 0);

        // The row at position 1 is the message whose subject and text are asserted below.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        Activity details = Host.openStarted(messages);
        // The details load after the screen starts, so the subject stays empty until the answer
        // arrives.
        Host.await(() -> !text(details, R.id.tvSubject).isEmpty());

        assertEquals("Нова версія ПЗ терміналів", text(details, R.id.tvSubject));
        assertEquals("Оновлення встановлюється автоматично під час наступного підключення.", text(details, R.id.tvText));
        // The first back leaves the details for the list, and the second leaves the list for the
        // dashboard. The dashboard must come to the front again and refresh its count.
        Host.back();
        Activity back = Host.back();
        assertEquals(dashboard, back);
        // Opening one unread message lowers the dashboard count by one, from 12 to 11.
        Host.await(() -> text(dashboard, R.id.tvMessageCount).equals("11"));
    }

    @Test
    public void messageWithALinkShowsIt() throws Exception {
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        Activity messages = openMessages(dashboard);
        RecyclerView list = messages.findViewById(R.id.rvMessageList);
        Host.await(() -> list.getAdapter().getItemCount() > 0);

        // The row at position 2 carries a link. Its link view stays empty until the detail answer
        // is in.
        list.findViewHolderForAdapterPosition(2).itemView.performClick();
        Activity details = Host.openStarted(messages);
        Host.await(() -> !text(details, R.id.tvLink).isEmpty());

        assertEquals("https://terminals.example/news/maintenance", text(details, R.id.tvLink));
    }

    @Test
    public void expiredTicketIsRenewedAndTheListAskedAgain() throws Exception {
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        // The stored ticket is replaced with one the server rejects. The password is saved so the
        // app can sign in again without the user.
        UtilPref prefs = new UtilPref(dashboard);
        prefs.setMustSavePass(true);
        prefs.setPass("secret");
        prefs.setTicket("expired");

        Activity messages = openMessages(dashboard);
        RecyclerView list = messages.findViewById(R.id.rvMessageList);
        // The rejected list request makes the app start a service. Waiting until one is queued
        // keeps runServices from running too early and finding nothing.
        Host.await(() -> org.robolectric.Shadows.shadowOf(Host.app()).peekNextStartedService() != null);

        // Exactly one service runs, with EVENT 57. After it, the list request is made again and
        // fills the list.
        assertEquals(List.of(57), Host.runServices());
        Host.await(() -> list.getAdapter().getItemCount() >= 10);
        // The value "expired" has 7 characters, so a length of 32 shows the renewal stored a new
        // ticket.
        assertEquals(32, prefs.getTicket().length());
    }
}
