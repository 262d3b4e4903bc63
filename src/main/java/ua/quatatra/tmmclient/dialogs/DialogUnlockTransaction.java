/*
 * Shows a blocked transaction's number and amounts from the starting intent's extras. It collects
 * a comment and starts the unlock through UtilStartService. callOnUnlockTransaction, overriding a
 * BasicActivity hook, confirms with a toast, hands the id back to the caller and closes the
 * dialog. Cancel closes it without setting any result.
 */
package ua.quatatra.tmmclient.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;

import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;
import ua.quatatra.tmmclient.services.UtilStartService;

/**
 * Unlocks a blocked transaction with the user's comment (DoUnhold). On success it returns result
 * 23 with the transaction's id.
 */
public class DialogUnlockTransaction extends BasicActivity {
	/**
	 * Stays empty when the intent has no extras. Otherwise it holds the id shown in txtNumber and
	 * sent with the unlock.
	 */
	private String transactionId = "";
	private UtilStartService utilStartService;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(1L);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.di_unlock_transaction);

		TextView txtTitle = (TextView) findViewById(R.id.dialogTitle);
		txtTitle.setText("Розблокування транзакції");

		TextView txtNumber = (TextView) findViewById(R.id.txtNumber);
		TextView txtAmountService = (TextView) findViewById(R.id.txtAmountService);
		TextView txtAmountOriginal = (TextView) findViewById(R.id.txtAmountOriginal);
		EditText edtComment = (EditText) findViewById(R.id.txtComment);
		Button btnOk = (Button) findViewById(R.id.btnOk);
		Button btnCancel = (Button) findViewById(R.id.btnCancel);

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			txtNumber.setText(transactionId = bundle.getString("transactionId"));
			txtAmountService.setText(bundle.getString("amountTotal"));
			txtAmountOriginal.setText(bundle.getString("amountOriginal"));
		}

		utilStartService = new UtilStartService(this);

		btnOk.setOnClickListener(v -> {
			String comment = edtComment.getText().toString().trim();
			// A comment that is empty after trimming is not sent; a toast asks for the reason
			// instead.
			if (!comment.isEmpty()) {
				utilStartService.startUnlockTransaction(transactionId, comment);
			} else {
				util.myToast("Вкажіть причину розблокування транзакції (коментар)");
			}
		});

		btnCancel.setOnClickListener(v -> finish());
	}

	@Override
	protected void callOnUnlockTransaction(String transactionId) {
		util.myToast("Транзакцію № " + transactionId + " розблоковано");
		Intent intent = new Intent();
		intent.putExtra("transactionId", transactionId);
		// Setting the result before finish() lets the activity that started this one for a result
		// read the id from the returned intent.
		setResult(23, intent);
		finish();
	}

	@Override
	public void menuInflate(Menu menu) {
	}
}
