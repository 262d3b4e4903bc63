/*
 * Robolectric tests for the main settings screen. Before each test, StandIn is started, the device
 * is reset, the user signs in and settings are opened from the dashboard menu. Tests edit a
 * threshold in the value dialog and read it back from UtilPref and the summary view. They also
 * switch notifications on and off and check the boot receiver's state and the scheduled alarms.
 * Forgetting trusted devices must clear the confirm code and start the IN_Act screen.
 */
package ua.quatatra.tmmclient.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlarmManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.receivers.BootReceiver;
import ua.quatatra.tmmclient.services.BreakdownsNotificationsService;
import ua.quatatra.tmmclient.services.Host;
import ua.quatatra.tmmclient.services.StandIn;
import ua.quatatra.tmmclient.utils.UtilPref;

/** The main settings, opened from the dashboard's menu after signing in against the stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ActSettingsMainTest {

    /**
     * Set in openSettings before each test; edit and the tests act on this activity.
     */
    private Activity settings;

    @Before
    public void openSettings() throws Exception {
        StandIn.start();
        Host.freshDevice();
        Activity dashboard = Host.signInToDashboard("operator", "secret", "4242");
        shadowOf(dashboard).clickMenuItem(R.id.settings);
        settings = Host.openStarted(dashboard);
    }

    /** Taps a threshold row, types the value in the edit dialog and confirms it. */
    private Activity edit(int row, String value) throws Exception {
        // The intent is peeked before the dialog opens; the result goes back only if OK finished
        // the dialog, so a refused value leaves the dialog open and the setting unchanged. The
        // dialog is returned so the caller can check isFinishing.
        settings.findViewById(row).performClick();
        Intent started = shadowOf(settings).peekNextStartedActivity();
        Activity dialog = Host.openStarted(settings);
        ((EditText) dialog.findViewById(R.id.edtSettingValue)).setText(value);
        dialog.findViewById(R.id.btnOk).performClick();
        if (dialog.isFinishing()) Host.returnResult(dialog, settings, started);
        return dialog;
    }

    @Test
    public void thresholdEditedInTheDialogIsStoredAndShown() throws Exception {
        // The value 90 is accepted, so UtilPref and the summary view must both show it.
        edit(R.id.rlLong, "90");

        assertEquals(90, new UtilPref(settings).getTltLong());
        assertEquals("90", ((TextView) settings.findViewById(R.id.summaryLong)).getText().toString());
    }

    @Test
    public void thresholdOutOfOrderWithItsNeighbourIsRefused() throws Exception {
        // 180 is refused with a toast that names 180 as the bound, and the long threshold keeps
        // the 60 a fresh device has.
        Activity dialog = edit(R.id.rlLong, "180");

        assertEquals("Значення має бути меншим 180", ShadowToast.getTextOfLatestToast());
        assertEquals(60, new UtilPref(settings).getTltLong());
        assertEquals(false, dialog.isFinishing());
    }

    @Test
    public void notificationsSwitchTurnsTheBootReceiverAndTheServiceOnAndOff() {
        // The permission is granted first, so switching notifications on can go ahead and schedule
        // the service.
        shadowOf(Host.app()).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        PackageManager packages = settings.getPackageManager();
        ComponentName receiver = new ComponentName(settings, BootReceiver.class);
        AlarmManager alarms = (AlarmManager) settings.getSystemService(Context.ALARM_SERVICE);

        settings.findViewById(R.id.llNotifSwitchOn).performClick();
        assertEquals(true, new UtilPref(settings).isNotificationsOn());
        assertEquals(true, ((CheckBox) settings.findViewById(R.id.checkboxNotifSwitchOn)).isChecked());
        // Switching on must enable BootReceiver and leave exactly one scheduled alarm.
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, packages.getComponentEnabledSetting(receiver));
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());
        // The service is stopped, then a boot broadcast is sent; after idling, one alarm must be
        // scheduled again, which shows the receiver restores it.
        BreakdownsNotificationsService.stop(settings);
        settings.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Host.idle();
        assertEquals(1, shadowOf(alarms).getScheduledAlarms().size());

        // A second click switches notifications off: the receiver is disabled and no alarm is
        // left.
        settings.findViewById(R.id.llNotifSwitchOn).performClick();
        assertEquals(false, new UtilPref(settings).isNotificationsOn());
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_DISABLED, packages.getComponentEnabledSetting(receiver));
        assertEquals(0, shadowOf(alarms).getScheduledAlarms().size());
    }

    @Test
    public void forgettingTrustedDevicesClearsTheCodeAndLogsOut() {
        settings.findViewById(R.id.rlRemoveAllDevices).performClick();

        // There must be one service run, 56; the confirm code must be cleared and the next started
        // intent must have the IN_Act action.
        assertEquals(List.of(56), Host.runServices());
        assertNull(new UtilPref(settings).getConfirmCode());
        assertEquals(ConstIntents.IN_Act, Host.nextStarted(settings).getAction());
    }
}
