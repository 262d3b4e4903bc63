/*
 * The receiver is switched on and off at run time, so the boot broadcast reaches it only while the
 * last call was start. The enabled state survives reboots.
 */
package ua.quatatra.tmmclient.receivers;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;

import ua.quatatra.tmmclient.services.BreakdownsNotificationsService;
import ua.quatatra.tmmclient.utils.UtilPref;

/**
 * Starts BreakdownsNotificationsService after the device boots while notifications are on.
 * start and stop turn the receiver on and off together with the notifications setting.
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // The action check ignores other intents. The preference is read again because the
        // receiver can still be enabled after notifications were turned off.
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())
                && new UtilPref(context).isNotificationsOn()) {
            BreakdownsNotificationsService.start(context, true);
        }
    }

    public static void start(Context context) {
        setEnabled(context, PackageManager.COMPONENT_ENABLED_STATE_ENABLED);
    }

    public static void stop(Context context) {
        setEnabled(context, PackageManager.COMPONENT_ENABLED_STATE_DISABLED);
    }

    private static void setEnabled(Context context, int state) {
        // DONT_KILL_APP keeps the running app alive while its component state changes.
        context.getPackageManager().setComponentEnabledSetting(
                new ComponentName(context, BootReceiver.class), state, PackageManager.DONT_KILL_APP);
    }
}
