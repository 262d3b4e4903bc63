/*
 * Shows a transaction's number and amounts, makes the user pick a rejection reason from a fixed
 * spinner list, and asks the service helper to reject the transaction with that reason. The
 * spinner listener keeps maySave and comment current, and the OK handler reads them.
 * callOnRejectTransaction closes the screen with result code 22 once the rejection is reported
 * back.
 */
package ua.quatatra.tmmclient.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;

import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;
import ua.quatatra.tmmclient.services.UtilStartService;

public class DialogRejectTransaction extends BasicActivity implements AdapterView.OnItemSelectedListener {

	private String transactionId = "";
	private String comment = "";
	/**
	 * Stays false while the placeholder at index 0 is selected; only a real reason sets it true
	 * and unlocks OK.
	 */
	private boolean maySave = false;
	/**
	 * Index 0 is a prompt, not a reason; onItemSelected relies on that order.
	 */
	private final String[] comments = { "... виберіть коментар ...", "Шахрайство (немає купюр - риболовля)", "Шахрайство (мічені купюри)", "Шахрайство (розкритий термінал)" };
	private UtilStartService utilStartService;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// no title bar
		requestWindowFeature(1L);
		// The window feature is requested before super.onCreate and setContentView, because
		// Android rejects feature requests once content is set.
		super.onCreate(savedInstanceState);

		setContentView(R.layout.di_reject_transaction);
		
		TextView txtTitle = (TextView) findViewById(R.id.dialogTitle);
		txtTitle.setText("Відхилення транзакції");

		TextView txtNumber = (TextView) findViewById(R.id.txtNumber);
		TextView txtAmountService = (TextView) findViewById(R.id.txtAmountService);
		TextView txtAmountOriginal = (TextView) findViewById(R.id.txtAmountOriginal);
		Button btnOk = (Button) findViewById(R.id.btnOk);
		Button btnCancel = (Button) findViewById(R.id.btnCancel);
 
		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			// The id is both shown and kept for the reject call; with no extras it stays an empty
			// string.
			txtNumber.setText(transactionId = bundle.getString("transactionId"));
			txtAmountService.setText(bundle.getString("amountTotal"));
			txtAmountOriginal.setText(bundle.getString("amountOriginal"));
		}
		
		Spinner spinner = (Spinner) findViewById(R.id.spinner);
		spinner.setOnItemSelectedListener(this);
		ArrayAdapter<String> commentsAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_spinner_dropdown_item, comments);
		spinner.setAdapter(commentsAdapter);

		utilStartService = new UtilStartService(this);

		btnOk.setOnClickListener(v -> {
			// Nothing is sent until a real reason was chosen. The dialog stays open after starting
			// the request and closes only in callOnRejectTransaction.
			if (maySave) {
				utilStartService.startRejectTransaction(transactionId, comment);
			} else {
				util.myToast("Вкажіть причину відхилення транзакції (коментар)");
			}
		});

		btnCancel.setOnClickListener(v -> finish());
	}
	
	/**
	 * Runs when the rejection is reported back; hands the rejected id to the caller under result
	 * code 22 and closes the dialog.
	 */
	@Override
	protected void callOnRejectTransaction(String transactionId) {
		util.myToast("Транзакція № "+transactionId+" відхилено. Для отримання компенсації зверніться до ЦОП");
		Intent intent = new Intent();
		intent.putExtra("transactionId", transactionId);
		setResult(22, intent);
		finish();
	}

	@Override
	public void onItemSelected(AdapterView<?> parent, View view, int pos,	long id) {
		// Going back to the placeholder clears maySave but leaves the last comment in place, so OK
		// is blocked rather than sending a stale reason.
		if (pos==0) {
			maySave = false;
		} else {
			maySave = true;
			comment = comments[pos];
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> arg0) {
			
	}

	@Override
	public void menuInflate(Menu menu) {

	}
}
