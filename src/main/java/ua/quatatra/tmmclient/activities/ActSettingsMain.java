/*
 * Settings screen that shows five numeric preferences and a switch for notifications. Tapping one
 * of the five rows opens a shared edit dialog named by settingAppName. The dialog's result code is
 * the setting's string resource id, and onActivityResult rereads just that value. Turning
 * notifications on requires the POST_NOTIFICATIONS runtime permission on Android 13 and later. The
 * stored flag, the checkbox and the BootReceiver and BreakdownsNotificationsService start or stop
 * all follow the resulting state.
 */
package ua.quatatra.tmmclient.activities;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;

import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.receivers.BootReceiver;
import ua.quatatra.tmmclient.services.BreakdownsNotificationsService;
import ua.quatatra.tmmclient.services.UtilStartService;

public class ActSettingsMain extends BasicActivity implements OnClickListener {

    private ActionBar bar;

    private RelativeLayout rlRemoveAllDevices;

    private TextView txtRecently;   //интервал "недавно"
    private TextView txtLong;       //интервал "долго"
    private TextView txtMoreLong;   //интервал "дольше"
    private TextView txtMostLong;   //интервал "дольше всего"
    private TextView txtDlMin;

    // NO DI
    private UtilStartService utilStartService;

    //Checkbox для включения или выключения нотификаций
    private CheckBox cbNotif;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_settings_main);

        this.utilStartService = new UtilStartService(this);

        bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle(R.string.menuname_settings);
        bar.setSubtitle(R.string.menuname_settings_main);

        rlRemoveAllDevices = (RelativeLayout) findViewById(R.id.rlRemoveAllDevices);

        txtRecently = (TextView) findViewById(R.id.summaryRecently);
        txtLong = (TextView) findViewById(R.id.summaryLong);
        txtMoreLong = (TextView) findViewById(R.id.summaryMoreLong);
        txtMostLong = (TextView) findViewById(R.id.summaryMostLong);
        txtDlMin = (TextView) findViewById(R.id.summaryDlMin);
        //Found checkbox by id and store like variable
        cbNotif = (CheckBox) findViewById(R.id.checkboxNotifSwitchOn);


        txtRecently.setText(utilPref.getTltRecently() + "");
        txtLong.setText(utilPref.getTltLong() + "");
        txtMoreLong.setText(utilPref.getTltMoreLong() + "");
        txtMostLong.setText(utilPref.getTltMostLong() + "");
        txtDlMin.setText(utilPref.getDlMin() + "");
        //here connect with isNotificationsOn() method from UtilPref
        //Set on status checkbox
        cbNotif.setChecked(utilPref.isNotificationsOn() && isNotificationPermissionGranted(false));
        utilPref.setNotificationsOn(utilPref.isNotificationsOn() && isNotificationPermissionGranted(false));

        // Removing all devices is delegated entirely to UtilStartService.clearDeviceCodes.
        rlRemoveAllDevices.setOnClickListener(v -> utilStartService.clearDeviceCodes());
    }

    @Override
    public void onClick(View v) {
        // The dialog intent is built for every click, but it is only started in the final else
        // branch.
        Intent intent = new Intent(ConstIntents.IN_DialogEditTextSettingsApp);
        intent.setPackage(getPackageName());
        if (v.getId() == R.id.rlRecently) {
            intent.putExtra("settingAppName", getString(R.string.pref_tlt_recently));
        } else if (v.getId() == R.id.rlLong) {
            intent.putExtra("settingAppName", getString(R.string.pref_tlt_long));
        } else if (v.getId() == R.id.rlMoreLong) {
            intent.putExtra("settingAppName", getString(R.string.pref_tlt_more_long));
        } else if (v.getId() == R.id.rlMostLong) {
            intent.putExtra("settingAppName", getString(R.string.pref_tlt_most_long));
        } else if (v.getId() == R.id.rlDlMin) {
            intent.putExtra("settingAppName", getString(R.string.pref_dl_min));
        }
        // Ids other than the five rows and the two notification rows also reach the final else and
        // start the dialog without a settingAppName extra.
        if (v.getId() == R.id.rlNotifAdditionally) {
            Intent intent2 = new Intent(ConstIntents.IN_ActSettingsNotificationsAdditionally);
            intent2.setPackage(getPackageName());
            startActivity(intent2);
        } else if(v.getId() == R.id.llNotifSwitchOn) {
            if (utilPref.isNotificationsOn()) {
                utilPref.setNotificationsOn(false);
                cbNotif.setChecked(utilPref.isNotificationsOn());
            } else {
                // If the permission is not yet granted, this call requests it and leaves the flag
                // off. onRequestPermissionsResult turns the flag on later if the user grants it.
                if (isNotificationPermissionGranted(true)) {
                    utilPref.setNotificationsOn(true);
                    cbNotif.setChecked(utilPref.isNotificationsOn());
                }
            }
            // Runs after every toggle, including an unanswered request, so the services match
            // whatever the flag now holds.
            startOrStopNotificationService();
        } else {
            startActivityForResult(intent, 0);
        }
    }

    private void startOrStopNotificationService() {
        //change method start and stop within setting
        if (utilPref.isNotificationsOn()) {
            BootReceiver.start(this);
            BreakdownsNotificationsService.start(this, true);
        } else {
            BootReceiver.stop(this);
            BreakdownsNotificationsService.stop(this);
        }
    }

    /**
     * Below Android 13 there is no runtime permission, so this returns true. From Android 13, it
     * returns the current grant state and, if ask is set, also requests the missing permission.
     * The request's answer arrives in onRequestPermissionsResult, not here.
     */
    private boolean isNotificationPermissionGranted(boolean ask) {
        int perm = ContextCompat.checkSelfPermission(this, PERMISSIONS[0]);
        boolean rez = perm == PackageManager.PERMISSION_GRANTED;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (!rez && ask) {
                requestPermission();
            }
        } else {
            rez = true;
        }
        return rez;
    }
    private static final String[] PERMISSIONS = new String[]{Manifest.permission.POST_NOTIFICATIONS};
    /**
     * This code is matched in onRequestPermissionsResult to recognise the notification request.
     */
    private static final int PERMISSION_REQUEST_CODE = 1000;

    private void requestPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            ActivityCompat.requestPermissions(this, PERMISSIONS, PERMISSION_REQUEST_CODE);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        if (requestCode == PERMISSION_REQUEST_CODE) {
            // Only a grant changes anything. A denial leaves the flag off and the services as they
            // were.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                utilPref.setNotificationsOn(true);
                cbNotif.setChecked(utilPref.isNotificationsOn());
                startOrStopNotificationService();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes are compared with the string resource ids sent as settingAppName, so only
        // the edited value is refreshed. A cancel, or any other code, changes nothing.
        if (resultCode == R.string.pref_tlt_recently) { //IN_ DialogEdit SettingsApp
            txtRecently.setText(utilPref.getTltRecently() + "");
        } else if (resultCode == R.string.pref_tlt_long) {
            txtLong.setText(utilPref.getTltLong() + "");
        } else if (resultCode == R.string.pref_tlt_more_long) {
            txtMoreLong.setText(utilPref.getTltMoreLong() + "");
        } else if (resultCode == R.string.pref_tlt_most_long) {
            txtMostLong.setText(utilPref.getTltMostLong() + "");
        } else if (resultCode == R.string.pref_dl_min) {
            txtDlMin.setText(utilPref.getDlMin() + "");
        }
    }

    /**
     * Empty: the screen adds no options menu items.
     */
    @Override
    protected void menuInflate(Menu menuAct) {
    }

}
