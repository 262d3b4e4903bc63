/*
 * Drives a system collection for one terminal. The date defaults to today, and the collector is
 * picked in a separate dialog. After a confirm dialog, startSystemIncashment runs. Every child
 * dialog is launched with request code 0, so onActivityResult tells the replies apart by result
 * code: 8 carries a day, month and year, 16 carries a collector id and name, and 18 triggers the
 * collection. day, month, year, currentDate and currentCollectorId are shared between the button
 * listeners and those result branches.
 */
package ua.quatatra.tmmclient.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;

import java.util.Calendar;
import java.util.Date;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;
import ua.quatatra.tmmclient.services.UtilStartService;

public class DialogIncashmentSystem extends BasicActivity {

	private UtilStartService utilStartService;
	private Button btnDate, btnCollector;
	/**
	 * month is 1-based here, as setToday stores it, and it is sent in this form to the date
	 * dialog.
	 */
	private int day, month, year;
	private String currentDate, number;
	/**
	 * This stays null until a collector result arrives, and the OK button refuses to continue
	 * while it is null.
	 */
	private Integer currentCollectorId = null;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature((long) Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.di_incashment_system);

		((TextView) findViewById(R.id.dialogTitle)).setText("Системна інкасація");

		utilStartService = new UtilStartService(this);

		Button btnOk = (Button) findViewById(R.id.btnOk);
		Button btnCancel = (Button) findViewById(R.id.btnCancel);

		btnDate = (Button) findViewById(R.id.btnDateIncass);
		btnCollector = (Button) findViewById(R.id.btnCollector);

		setToday();

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			number = extras.getString("terminalNumber");
		}

		// This is called with the terminal number as soon as the dialog opens, before any picker
		// is shown. number is null if the extras were missing.
		utilStartService.startCollectors(number);

		btnCollector.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ConstIntents.IN_DialogCollector);
				intent.setPackage(getPackageName());
				startActivityForResult(intent, 0);
			}
		});

		btnDate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ConstIntents.IN_DialogDate);
				intent.putExtra("openedDateFor", Const.OPENED_DIALOG_FOR_FROM);
				intent.putExtra("day", day);
				intent.putExtra("month", month);
				intent.putExtra("year", year);
				intent.setPackage(getPackageName());
				startActivityForResult(intent, 0);
			}
		});

		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// While no collector is chosen, a toast appears instead of the confirm dialog.
				if (currentCollectorId == null || currentCollectorId.equals("")) {
					util.myToast("Виберіть інкасатора");
				} else {
					Intent intent = new Intent(ConstIntents.IN_DialogConfirm);
					intent.putExtra("openedDialogConfirmFor", Const.OPENED_DIALOG_FOR_SYSTEM_INCASHMENT);
					intent.putExtra("comment", "Виконати системну інкасацію для терміналу №" + number + " ?");
					intent.setPackage(getPackageName());
					startActivityForResult(intent, 0);
				}
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// The switch reads the result code rather than requestCode, because all three child
		// dialogs share request 0.
		switch (resultCode) {
		case 8:
			Calendar openedCalendar = Calendar.getInstance();
			// Each field falls back to the current calendar value when the reply lacks that extra.
			day = intent.getIntExtra("day", openedCalendar.get(Calendar.DAY_OF_MONTH));
			month = intent.getIntExtra("month", openedCalendar.get(Calendar.MONTH));
			year = intent.getIntExtra("year", openedCalendar.get(Calendar.YEAR));
			setDateOnBtnDate();
			break;
		case 16:
			// The collector id comes back as a string extra and is parsed here to fill the Integer
			// field.
			currentCollectorId = Integer.parseInt(intent.getStringExtra("collectorId"));
			btnCollector.setText(intent.getStringExtra("incassatorName"));
			break;
		case 18:
			// This uses the terminal number, the chosen collector and the formatted date from the
			// last setDateOnBtnDate call.
			utilStartService.startSystemIncashment(number, currentCollectorId, currentDate);
			finish();
			break;
		}
	}
	
	@Override
	public void menuInflate(Menu menu) {
	}

	private void setToday() {
		Date today = new Date();
		Calendar c = Calendar.getInstance();
		c.setTime(today);
		year = c.get(Calendar.YEAR);
		month = c.get(Calendar.MONTH) + 1;
		day = c.get(Calendar.DAY_OF_MONTH);
		setDateOnBtnDate();
	}

	private void setDateOnBtnDate() {
		// Single-digit values get a leading zero, so month 3 and day 7 become "03" and "07". The
		// result is year, month and day joined with dots, and it is also what the collection
		// request receives.
		currentDate = year + "." + (String.valueOf(month).length() == 1 ? "0" : "") + month + "."
				+ (String.valueOf(day).length() == 1 ? "0" : "") + day;
		btnDate.setText("  " + currentDate + " ");
	}
}
