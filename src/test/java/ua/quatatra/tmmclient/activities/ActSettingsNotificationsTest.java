/*
 * Robolectric tests for the additional notification settings, reached by signing in, opening
 * settings from the dashboard menu and then the rlNotifAdditionally row. Setup keeps that screen
 * in additionally and a UtilPref over it in prefs. Tests read prefs after each action to see what
 * was stored, and use text to read the summary views. They cover editing the frequency and the
 * rescheduling that follows, the from and to time pickers, the result of the system ringtone
 * picker, and the event-type checkbox rows.
 */
package ua.quatatra.tmmclient.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.app.TimePickerDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.media.RingtoneManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.services.Host;
import ua.quatatra.tmmclient.services.StandIn;
import ua.quatatra.tmmclient.utils.UtilPref;

/** The notification settings, reached from the main settings after signing in. */
@RunWith(RobolectricTestRunner.class)
public class ActSettingsNotificationsTest {

    /**
     * The main settings activity; it is kept only to open additionally from it.
     */
    private Activity settings;
    private Activity additionally;
    /**
     * Built on additionally and read after each action, so the tests check what was saved and not
     * only what is shown.
     */
    private UtilPref prefs;

    @Before
    public void openNotificationSettings() throws Exception {
        StandIn.start();
        Host.freshDevice();
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        shadowOf(dashboard).clickMenuItem(R.id.settings);
        settings = Host.openStarted(dashboard);
        settings.findViewById(R.id.rlNotifAdditionally).performClick();
        additionally = Host.openStarted(settings);
        prefs = new UtilPref(additionally);
    }

    private String text(int id) {
        // Returns the current text of the given view on additionally, used for the summary lines.
        return ((TextView) additionally.findViewById(id)).getText().toString();
    }

    @Test
    public void newFrequencyIsShownAndReschedulesTheServiceWhileNotificationsAreOn() throws Exception {
        shadowOf(Host.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        // Notifications are switched on directly in prefs, with the permission granted, so the
        // frequency change must reschedule the service.
        prefs.setNotificationsOn(true);
        AlarmManager alarms = (AlarmManager) additionally.getSystemService(Context.ALARM_SERVICE);

        additionally.findViewById(R.id.rlNotifFrequency).performClick();
        Intent started = shadowOf(additionally).peekNextStartedActivity();
        Activity dialog = Host.openStarted(additionally);
        ((EditText) dialog.findViewById(R.id.edtSettingValue)).setText("30");
        dialog.findViewById(R.id.btnOk).performClick();
        Host.returnResult(dialog, additionally, started);

        assertEquals(30, prefs.getNotifFrequency());
        // The summary shows the new value followed by the allowed range, 5 to 120.
        assertEquals("30 (5 - 120)", text(R.id.summaryNotifFrequency));
        // Thirty minutes is 30 * 60 * 1000 = 1,800,000 ms from now. The alarm was set a moment
        // before this time is read, so a one-minute margin either side is allowed.
        long inThirtyMinutes = System.currentTimeMillis() + 30 * 60 * 1000;
        long at = shadowOf(alarms).getNextScheduledAlarm().triggerAtTime;
        assertEquals(true, Math.abs(at - inThirtyMinutes) < 60 * 1000);
    }

    /** Picks a time in the time dialog the row opened. */
    private void pick(int row, int hour, int minute) {
        additionally.findViewById(row).performClick();
        // The row opens a TimePickerDialog, taken as the latest dialog; the time is set, the
        // positive button is pressed and idling lets the choice be saved.
        TimePickerDialog picker = (TimePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateTime(hour, minute);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Host.idle();
    }

    @Test
    public void notificationHoursKeepFromBeforeTo() {
        pick(R.id.rlNotifTimeFrom, 7, 30);
        // 7:30 is stored and shown zero-padded as "07:30".
        assertEquals("07:30", prefs.getNotifTimeFrom());
        assertEquals("07:30", text(R.id.summaryNotifTimeFrom));

        // A "to" time equal to "from" is refused: "to" keeps 22:00 and the toast names 07:30 as
        // the time it must come after.
        pick(R.id.rlNotifTimeTo, 7, 30);
        assertEquals("22:00", prefs.getNotifTimeTo());
        assertEquals("Час сповіщень \"до\" має бути пізніше ніж 07:30", ShadowToast.getTextOfLatestToast());

        // A "from" time of 23:00, later than the stored "to" of 22:00, is refused too, so "from"
        // stays 07:30.
        pick(R.id.rlNotifTimeFrom, 23, 0);
        assertEquals("07:30", prefs.getNotifTimeFrom());
    }

    @Test
    public void silencePickedInTheSystemsPickerAsksForANewChannel() {
        // The ringtone picker is the system's, in a package of its own.
        ComponentName system = new ComponentName("com.android.providers.media", "com.android.providers.media.RingtonePickerActivity");
        IntentFilter action = new IntentFilter(RingtoneManager.ACTION_RINGTONE_PICKER);
        // The default category is added so that resolveActivity with MATCH_DEFAULT_ONLY can match
        // the registered system picker.
        action.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(additionally.getPackageManager()).addActivityIfNotPresent(system);
        shadowOf(additionally.getPackageManager()).addIntentFilterForActivity(system, action);

        additionally.findViewById(R.id.rlNotifEventsSound).performClick();
        // getNextStartedActivity takes the picker intent off the queue, and the same intent is
        // used below to deliver the result.
        Intent picker = shadowOf(additionally).getNextStartedActivity();
        ResolveInfo answers = additionally.getPackageManager().resolveActivity(picker, PackageManager.MATCH_DEFAULT_ONLY);
        assertEquals(system.getClassName(), answers == null ? null : answers.activityInfo.name);

        // RESULT_OK with an empty intent carries no ringtone, which must mean silence: an empty
        // sound file, the "Без звуку" summary and the new-channel flag set.
        shadowOf(additionally).receiveResult(picker, Activity.RESULT_OK, new Intent());

        assertEquals("", prefs.getNotifSoundFile());
        assertEquals("Без звуку", text(R.id.summaryEventsSound));
        assertEquals(true, prefs.isNotifNewChannel());
    }

    @Test
    public void eventTypeRowsToggleTheirFlags() throws Exception {
        additionally.findViewById(R.id.rlNotifEventTypes).performClick();
        Activity events = Host.openStarted(additionally);
        // The starting value is read first, so the test holds whether the flag begins on or off.
        boolean wasOn = prefs.isNotifStateDefective();

        events.findViewById(R.id.llNotifStateDefective).performClick();

        assertEquals(!wasOn, prefs.isNotifStateDefective());
        assertEquals(!wasOn, ((CheckBox) events.findViewById(R.id.checkboxNotifStateDefective)).isChecked());

        // The two stacker-open rows each flip their own setting.
        boolean open = prefs.isNotifStackerOpen();
        boolean always = prefs.isNotifStackerOpenAlways();
        events.findViewById(R.id.llNotifStackerOpen).performClick();
        assertEquals(!open, prefs.isNotifStackerOpen());
        assertEquals(!open, ((CheckBox) events.findViewById(R.id.checkboxNotifStackerOpen)).isChecked());
        // Clicking the first stacker row must leave the "always" flag as it was before the other
        // row is clicked.
        assertEquals(always, prefs.isNotifStackerOpenAlways());
        events.findViewById(R.id.llNotifStackerOpenAlways).performClick();
        assertEquals(!always, prefs.isNotifStackerOpenAlways());
        assertEquals(!always, ((CheckBox) events.findViewById(R.id.checkboxNotifStackerOpenAlways)).isChecked());
    }
}
