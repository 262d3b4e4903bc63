/*
 * Shows a read-only summary of five totals kept in utilPref, each passed through the money
 * formatter, and closes on OK without setting a result.
 */
package ua.quatatra.tmmclient.dialogs;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;

import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;

public class DialogTotal extends BasicActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {

		// no title bar
		requestWindowFeature(1L);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.di_total);

		TextView txtTitle = (TextView) findViewById(R.id.dialogTitle);
		txtTitle.setText("Разом");

		Button btnOk = (Button) findViewById(R.id.btnOk);

		TextView txtAmountService = (TextView) findViewById(R.id.txtAmountService);
		TextView txtAmountOriginal = (TextView) findViewById(R.id.txtAmountOriginal);
		TextView txtCommissionOwner = (TextView) findViewById(R.id.txtCommissionOwner);
		TextView txtCommissionClient = (TextView) findViewById(R.id.txtCommissionClient);
		TextView txtCount = (TextView) findViewById(R.id.txtCount);

		// The values come from stored preferences, not from intent extras, so the dialog shows
		// whatever totals were last saved there.
		txtAmountService.setText(util.getStringFormattedAsMoney(utilPref.getAmountTotal()));
		txtAmountOriginal.setText(util.getStringFormattedAsMoney(utilPref.getAmountOriginal()));
		txtCommissionOwner.setText(util.getStringFormattedAsMoney(utilPref.getCommissionProvider()));
		txtCommissionClient.setText(util.getStringFormattedAsMoney(utilPref.getCommissionClient()));
		// The item count also goes through the money formatter, so it is shown in the same format
		// as the amounts.
		txtCount.setText(util.getStringFormattedAsMoney(utilPref.getItemCount()));

		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Closes without setting a result, so the caller gets no data back.
				finish();
			}
		});
	}

	@Override
	public void menuInflate(Menu menu) {

	}
}
