/*
 * Tests the background breakdown poll. Each poll fires the alarm the dashboard scheduled, runs the
 * started service on the test thread through Host, and reads back every notification posted so
 * far. Setup grants the notification permission and turns notifications on before signing in, so
 * the dashboard opens with them already set. The tests then change terminal states on the server
 * between polls and check which breakdowns each poll posts, where a notification's tap leads, and
 * how the notification settings screens change what gets posted.
 */
package ua.quatatra.tmmclient.services;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Calendar;
import java.util.List;
import java.util.stream.Collectors;

import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.utils.UtilPref;

/** The breakdown poll, run by its alarm once the dashboard has started it with notifications on. */
@RunWith(RobolectricTestRunner.class)
public class BreakdownsNotificationsServiceTest {

    /**
     * Kept for the whole test: the alarm and notification managers are read through it, and the
     * settings screens are opened from it.
     */
    private Activity dashboard;
    /**
     * Written before sign-in and again by the tests. The app reads the same preferences when it
     * polls.
     */
    private UtilPref prefs;

    @Before
    public void signInWithNotificationsOn() throws Exception {
        StandIn.start();
        Host.freshDevice();
        shadowOf(Host.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        prefs = new UtilPref(Host.app());
        prefs.setNotificationsOn(true);
        dashboard = Host.signInToDashboard("operator", "secret", "4242");
    }

    /** Fires the service's alarm and runs the poll it starts. */
    private List<String> poll() throws Exception {
        // Sending the next alarm's pending intent plays the system firing it. Host then runs the
        // poll service that this starts.
        AlarmManager alarms = (AlarmManager) dashboard.getSystemService(Context.ALARM_SERVICE);
        shadowOf(alarms).getNextScheduledAlarm().operation.send();
        Host.runServices();
        // Notifications add up across polls, so the result holds every one posted since setup,
        // each as "title: text". A second poll in a test therefore also returns the first poll's
        // entries.
        return shadowOf((NotificationManager) dashboard.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().stream()
                .map(n -> shadowOf(n).getContentTitle() + ": " + shadowOf(n).getContentText())
                .collect(Collectors.toList());
    }

    /**
     * Finds a notification by the terminal number its title ends with. get() throws if none was
     * posted for that terminal.
     */
    private Notification posted(String terminal) {
        return shadowOf((NotificationManager) dashboard.getSystemService(Context.NOTIFICATION_SERVICE)).getAllNotifications()
                .stream().filter(n -> shadowOf(n).getContentTitle().toString().endsWith(terminal)).findFirst().get();
    }

    @Test
    public void terminalGoneDefectiveIsNotifiedAndItsNotificationOpensTheBreakdowns() throws Exception {
        // These hours cover the whole day, so the time window never holds this poll back.
        prefs.setNotifTimeFrom("00:00");
        prefs.setNotifTimeTo("23:59");
        List<String> first = poll();
        // The first poll finds one breakdown, on terminal 1002.
        assertEquals(List.of("Несправність у терміналу № 1002: Несправність: Давно немає платежів"), first);
        // each poll's worker thread ends with it
        Host.await(() -> Thread.getAllStackTraces().keySet().stream()
                .noneMatch(t -> t.getName().equals("IntentService[BreakdownsNotificationsService]")));

        // The status value is URL-encoded because it goes into the query string sent to StandIn.
        StandIn.setTerminal("1001", "status=" + URLEncoder.encode("неисправен", StandardCharsets.UTF_8));
        Thread.sleep(1100); // polls are minutes apart: a breakdown is new when its server time is this poll's
        List<String> second = poll();

        // There are two entries: the earlier 1002 notification is still posted, 1001 is added, and
        // 1002 is not posted a second time.
        assertEquals(2, second.size());
        assertEquals(true, second.contains("Несправність у терміналу № 1001: Несправність: Несправний"));
        // The tap intent names the breakdowns screen and carries the status and the terminal
        // number as extras.
        Intent tap = shadowOf(posted("1001").contentIntent).getSavedIntent();
        assertEquals(ConstIntents.IN_ActBreakdowns, tap.getAction());
        assertEquals("DEFECTIVE", tap.getStringExtra("breakdownStatus"));
        assertEquals("1001", tap.getStringExtra("terminalNumber"));

        // Opening the intent plays the tap. The screen starts one service, with EVENT 7, whose
        // answer fills the list with terminal 1001 alone.
        Activity screen = Host.open(tap);
        assertEquals(List.of(7), Host.runServices());
        ListView list = screen.findViewById(R.id.listView);
        Host.await(() -> list.getAdapter().getCount() == 1);
        View row = list.getAdapter().getView(0, null, list);
        assertEquals("1001", ((TextView) row.findViewById(R.id.txtNumber)).getText().toString());
        assertEquals("Несправний", ((TextView) row.findViewById(R.id.txtBreakdown)).getText().toString());
    }

    /** Sets notification hours that leave out the present hour. */
    private void hoursThatLeaveOutNow() {
        // Example: at 14 the hours are 15:00 to 16:00. From 22 on, the window moves to 00:00 to
        // 01:00, so "to" never passes 23.
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        int from = hour < 22 ? hour + 1 : 0;
        prefs.setNotifTimeFrom(String.format("%02d:00", from));
        prefs.setNotifTimeTo(String.format("%02d:00", from + 1));
    }

    @Test
    public void outsideTheHoursOnlyAnAlwaysSettingPostsItsBreakdown() throws Exception {
        hoursThatLeaveOutNow();
        // Terminal 1004 gets an extended status. With the window leaving out the present hour,
        // this poll posts nothing.
        StandIn.setTerminal("1004", "statusExtended=6300");
        assertEquals(List.of(), poll());

        // Settings -> notification settings -> event types: the "always" row of stacker open.
        shadowOf(dashboard).clickMenuItem(R.id.settings);
        // Each tap opens the next settings screen, so every screen is taken from the one that
        // started it.
        Activity settings = Host.openStarted(dashboard);
        settings.findViewById(R.id.rlNotifAdditionally).performClick();
        Activity additionally = Host.openStarted(settings);
        additionally.findViewById(R.id.rlNotifEventTypes).performClick();
        Host.openStarted(additionally).findViewById(R.id.llNotifStackerOpenAlways).performClick();
        // The setting is saved before this poll, so the breakdown that was held back before is now
        // posted.
        List<String> posted = poll();

        assertEquals(List.of("Несправність у терміналу № 1004: Несправність: Відкрито стекер"), posted);
    }
}
