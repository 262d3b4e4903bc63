/*
 * Login screen that signs the user in and opens the main info screen. onCreate restores the saved
 * login and the save-password flag. On an app install or update it clears the stored credentials,
 * and it signs in straight away when a password was saved. The sign-in button stores the typed
 * credentials and starts either a trusted-device check or a plain sign-in through
 * UtilStartService, and the overridden BasicActivity hooks continue that flow. Every sign-in
 * passes through doSignIn, which may first ask for a battery-optimization exemption before
 * doSignIn2 opens ActActualInfo. A TextToSpeech engine is created in onResume and shut down in
 * onStop.
 */
package ua.quatatra.tmmclient.activities;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PowerManager;
import android.provider.Settings;
import android.speech.tts.TextToSpeech;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.fragment.app.DialogFragment;

import com.actionbarsherlock.view.Menu;

import java.util.Locale;

import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.dialogs.ConfirmCodeDialog;
import ua.quatatra.tmmclient.interfaces.ConfirmCodeSubmit;
import ua.quatatra.tmmclient.services.UtilStartService;

public class Act extends BasicActivity implements CompoundButton.OnCheckedChangeListener,
        TextToSpeech.OnInitListener {

    private EditText edtLogin, edtPass;
    private CheckBox chkMustSave;

    private UtilStartService utilStartService;
    private TextToSpeech tts;
    /**
     * Becomes true only in onInit once the engine is ready with the requested language, and is
     * reset in onStop, so the long-press greeting never speaks through an engine that has been
     * shut down.
     */
    private boolean statusTTS = false;
    /**
     * Kept so that the dismiss callback of the dialog's own submit listener can close it.
     */
    private DialogFragment confirmCodeDialog;


    /**
     * Call on activity creation
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act);

        utilLog.myLog("ЗАПУСК ***************************************");
        utilStartService = new UtilStartService(this);

        // When the app already has a task and the launcher starts this activity again, it finishes
        // instead of stacking a second login screen on top of the existing one.
        if (!isTaskRoot()) {
            final Intent intent = getIntent();
            final String intentAction = intent.getAction();
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && intentAction != null
                    && intentAction.equals(Intent.ACTION_MAIN)) {
                utilPref.setHistory("Main Activity is not the root. Finishing Main Activity instead of launching.");
                finish();
                return;
            }
        }

        edtLogin = (EditText) findViewById(R.id.edtLogin);
        edtPass = (EditText) findViewById(R.id.edtPass);

        chkMustSave = (CheckBox) findViewById(R.id.chkSavePass);
        chkMustSave.setOnCheckedChangeListener(this);

        Button btnSignIn = (Button) findViewById(R.id.btnSignIn);
        ImageView imageView = (ImageView) findViewById(R.id.imageView);

        edtLogin.setText(utilPref.getLogin());
        chkMustSave.setChecked(utilPref.getMustSavePass());

        // A stored version lower than the current one means a new install (stored value 0, logged
        // as INSTALL) or an update. Either way the password, ticket and owner id are cleared, so
        // the user has to sign in again.
        if (utilPref.getAppCodeVersion() < util.getVersion()) {
            utilLog.myLogFlurry(utilPref.getAppCodeVersion() == 0 ? "INSTALL" : "UPDATE", "",
                    null);

            // Сброс при обновлении приложения
            utilPref.setPass("");
            utilPref.setTicket("");
            utilPref.setOwnerIdMain("");
            utilStartService.startStarter();
        }

        // Auto sign-in needs all three: the save flag, a non-empty saved password and a non-empty
        // login.
        if (utilPref.getMustSavePass() && !utilPref.getPass().equals("") && !utilPref.getLogin().equals(""))
            doSignIn();

        btnSignIn.setOnClickListener(v -> {
            utilPref.setLogin(edtLogin.getText().toString());
            utilPref.setPass(edtPass.getText().toString());

            // A stored confirmation code means the device went through confirmation before, so
            // sign-in starts with the trusted-login check instead of a plain sign-in.
            if (utilPref.getConfirmCode() != null && !utilPref.getConfirmCode().isEmpty()) {
                utilStartService.checkLoginAsTrusted();
            } else {
                utilStartService.startSignIn();
            }
        });

        imageView.setOnLongClickListener(v -> {
            if (statusTTS) {
                tts.speak("Привет! Это Easypay Android Terminal Manager!", TextToSpeech.QUEUE_FLUSH, null);
            }
            return false;
        });
    }


    @Override protected void menuInflate(Menu menu) {}

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        utilPref.setMustSavePass(isChecked);
    }

    @Override
    protected void signInWithoutTrustedCheck() {
       utilStartService.startSignIn();
    }


    @Override
    protected void addDeviceAsTrusted() {
        // With a confirmation code already stored, device registration is skipped and the screen
        // moves straight on to sign-in.
        if (utilPref.getConfirmCode() != null && !utilPref.getConfirmCode().isEmpty()) {
            callOnSignIn();
        } else {
            utilStartService.addTrustedDevice();
        }
    }


    @Override
    protected void callOnInputConfirmCode() {
        // The entered code and the trust checkbox go to makeDeviceTrusted, and the stored dialog
        // reference lets the callback close it.
        confirmCodeDialog = ConfirmCodeDialog.Companion.show(getSupportFragmentManager(),
                new ConfirmCodeSubmit() {
                    @Override
                    public void dismiss() {
                        confirmCodeDialog.dismiss();
                    }

                    @Override
                    public void onSubmit(String confirmationCode, boolean mustTrusted) {
                        utilStartService.makeDeviceTrusted(confirmationCode, mustTrusted);
                    }
                });
    }

    //Открыть activity ActActualInfo
    @Override
    protected void callOnSignIn() {
        doSignIn();
    }

    private void doSignIn() {
        // checking if ignoring battery optimization required
        final int API = Build.VERSION.SDK_INT;
        // isIgnoringBatteryOptimizations only exists from API 23, so older devices skip the check
        // and sign in directly.
        if (API >= 23) {
            final Intent intent = new Intent();
            final String pName = getPackageName();
            final PowerManager pm = (PowerManager) getSystemService(Context.POWER_SERVICE);

            if (pm.isIgnoringBatteryOptimizations(pName)) {
                doSignIn2();
            } else {
                intent.setAction(Settings.ACTION_REQUEST_IGNORE_BATTERY_OPTIMIZATIONS);
                intent.setData(Uri.parse("package:" + pName));
                // Request code 1 is handled in onActivityResult, which continues to doSignIn2
                // whatever the user chose in the system dialog.
                startActivityForResult(intent, 1);
            }
        } else {
            doSignIn2();
        }
    }

    private void doSignIn2() {
        // Clears the typed password so it is no longer in the field when the user comes back to
        // this screen.
        edtPass.setText("");
        final Intent intent = new Intent(ConstIntents.IN_ActActualInfo);
        intent.setPackage(getPackageName());
        // Request code 0 is checked in onActivityResult, where result 10 from ActActualInfo closes
        // this login screen as well.
        startActivityForResult(intent, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Finish when ActActualInfo returns result 10
        if (requestCode == 0 && resultCode == 10)
            finish();

        // Check battery optimization ignoring result
        if (requestCode == 1) {
            doSignIn2();
        }
    }

    @Override
    public void onInit(int status) {
        // Only an exact LANG_AVAILABLE result counts; any other setLanguage result leaves
        // statusTTS false, so the greeting stays silent.
        if (status == TextToSpeech.SUCCESS && tts.setLanguage(new Locale("ua")) == TextToSpeech.LANG_AVAILABLE) {
            statusTTS = true;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new engine is created on every resume to pair with the shutdown in onStop.
        tts = new TextToSpeech(getApplicationContext(), this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        tts.shutdown();
        statusTTS = false;
    }
}
