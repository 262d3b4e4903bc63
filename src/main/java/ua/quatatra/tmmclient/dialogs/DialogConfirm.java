/*
 * Asks the user to confirm an action and reports back which action was confirmed. The caller
 * passes "openedDialogConfirmFor", naming the action, and "comment", the text shown in the dialog.
 * OK maps that value to a fixed result code between 4 and 31 and closes the screen. Cancel closes
 * without setting a result, so the caller gets RESULT_CANCELED.
 */
package ua.quatatra.tmmclient.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;

public class DialogConfirm extends BasicActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // no title bar
        requestWindowFeature(1L);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.di_confirm);

        TextView dialogTitle = (TextView) findViewById(R.id.dialogTitle);
        dialogTitle.setText("Підтвердження");

        Button btnOk = (Button) findViewById(R.id.btnOk);
        Button btnCancel = (Button) findViewById(R.id.btnCancel);
        TextView comment = (TextView) findViewById(R.id.txtComment);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Stays 0 when the intent has no extras.
            openedDialogConfirmFor = extras.getInt("openedDialogConfirmFor");
            String comm = extras.getString("comment");
            comment.setText(comm);
        }

        btnOk.setOnClickListener((v) -> {
            // The field is read when OK is clicked, not when the listener is created. A value that
            // matches no case sets no result, so finishing then yields RESULT_CANCELED, just as
            // Cancel does.
            switch (openedDialogConfirmFor) {
                case Const.OPENED_DIALOG_FOR_REBOOT_TERMINAL:
                    setResult(4, new Intent());
                    break;
                case Const.OPENED_DIALOG_FOR_REBOOT_SOFT:
                    setResult(5, new Intent());
                    break;
                case Const.OPENED_DIALOG_FOR_CERTIFICATE_CREATE:
                    setResult(6, new Intent());
                    break;
                case Const.OPENED_DIALOG_FOR_SHUT_OFF:
                    setResult(11, new Intent());
                    break;
                case Const.OPENED_DIALOG_FOR_SHUT_ON:
                    setResult(13, new Intent());
                    break;
                case Const.OPENED_DIALOG_FOR_INCASHMENT_CLOSE:
                    setResult(14, new Intent());
                    break;
                case Const.OPENED_DIALOG_FOR_SHUT_OFF_3_MINUTES:
                    setResult(17, new Intent());
                    break;
                case Const.OPENED_DIALOG_FOR_SYSTEM_INCASHMENT:
                    setResult(18, new Intent());
                    break;
                case Const.OPENED_DIALOG_FOR_DELETE_BREAKDOWNS:
                    setResult(21, new Intent());
                    break;
                case Const.OPENED_DIALOG_FOR_UNLOCK_BILL_ACCEPTOR:
                    setResult(31, new Intent());
                    break;
            }
            finish();
        });

        btnCancel.setOnClickListener((v) -> finish());
    }

    @Override
    public void menuInflate(Menu menu) {
    }

    /**
     * Declared after onCreate but assigned there before any click can read it. Each case above
     * needs its own code so the caller can tell the actions apart.
     */
    private int openedDialogConfirmFor;
}
