/*
 * Shows a date picker that starts from the day, month and year extras, or today's date, and
 * returns the picked date on OK. The month travels as 1 to 12 between activities and as 0 to 11
 * inside the picker. openedDateFor chooses whether the result comes back under code 8 for the from
 * date or 9 for the to date.
 */
package ua.quatatra.tmmclient.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;

import java.util.Calendar;

import net.simonvt.datepicker.DatePicker;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;

public class DialogDate extends BasicActivity {

	private DatePicker datePicker;
	private int openedDateFor;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// no title bar
		requestWindowFeature(1L);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.di_date);

		TextView dialogTitle = (TextView) findViewById(R.id.dialogTitle);
		dialogTitle.setText("Виберіть дату");

		datePicker = (DatePicker) findViewById(R.id.datePicker);
		datePicker.setCalendarViewShown(false);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			openedDateFor = extras.getInt("openedDateFor");
		}

		// month extra is 1-based, the picker is 0-based
		Calendar mydate = Calendar.getInstance();
		int day = getIntent().getIntExtra("day", mydate.get(Calendar.DAY_OF_MONTH));
		// For March the extra is 3, which becomes picker month 2. Without the extra, today's month
		// is used.
		int month = getIntent().getIntExtra("month", mydate.get(Calendar.MONTH) + 1) - 1;
		int year = getIntent().getIntExtra("year", mydate.get(Calendar.YEAR));

		datePicker.updateDate(year, month, day);

		Button btnOk = (Button) findViewById(R.id.btnOk);

		btnOk.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View view) {
				Bundle bundle = new Bundle();

				bundle.putInt("year", datePicker.getYear());
				// Adds the 1 back, so picker month 2 is returned as 3.
				bundle.putInt("month", datePicker.getMonth() + 1);
				bundle.putInt("day", datePicker.getDayOfMonth());

				Intent intent = new Intent();
				intent.putExtras(bundle);
				// Any other openedDateFor, including 0 when no extras came, sets no result, so the
				// caller sees RESULT_CANCELED.
				switch (openedDateFor) {
				case Const.OPENED_DIALOG_FOR_FROM:
					setResult(8, intent);
					break;
				case Const.OPENED_DIALOG_FOR_TO:
					setResult(9, intent);
					break;
				}
				finish();
			}
		});
	}

	@Override
	public void menuInflate(Menu menu) {
	}
}
