/*
 * Collects a limit amount, a percent and a from/to date range for one account, either as a new
 * limit or as an edit of an existing one. For a new limit, both dates start at today and the
 * percent is prefilled. For an edit, only the amount stays editable. OK validates the fields and
 * opens the password confirmation dialog. When that dialog returns result code 19,
 * onActivityResult passes the stored limit, percent and dates to
 * UtilStartService.startAccountSetLimit. The date buttons open a date picker, and
 * setDateOnBtnFrom/To keep currentDateFrom/To in step with the button text.
 */
package ua.quatatra.tmmclient.dialogs;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;
import ua.quatatra.tmmclient.services.UtilStartService;
import ua.quatatra.tmmclient.utils.ThousandSeparatorTextWatcher;

public class DialogLimit extends BasicActivity {

	private EditText edtLimit;
	private EditText edtPercent;
	private Button btnDateFrom;
	private Button btnDateTo;

	private InputMethodManager imm;

	private String ownerId;
	private String ownerName;
	private String accountId;
	private String possibleDynamicLimit;
	private String possibleDynamicLimitPercent;
	private String limitDate;

	/**
	 * Working copy of the amount. In the new-limit branch it is only set to "0", while the edit
	 * branch trims it and writes it into edtLimit.
	 */
	private String limitValue;
	/**
	 * The OK click fills percent and limit, and they keep those values while the password dialog
	 * is open, because the result-19 branch sends them.
	 */
	private String percent = "";
	private String limit = "";

	/* Даты для назначения периода */
	private int dayFrom;
	private int monthFrom;
	private int yearFrom;
	private int dayTo;
	private int monthTo;
	private int yearTo;
	/**
	 * Date strings in year.MM.dd form that are sent to the service. In edit mode they stay null,
	 * so the result-19 branch substitutes limitDate.
	 */
	private String currentDateFrom;
	private String currentDateTo;
	
	private UtilStartService utilStartService;
	
	//----------------------------------------------------------------------------------------------------------------------	
	

	@Override
	public void menuInflate(Menu menu) {
		// стандартное меню не используем
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features have to be requested before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.di_limit);

		utilStartService = new UtilStartService(this);		
		imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

		Button btnOk = (Button) findViewById(R.id.btnOk);
		Button btnCancel = (Button) findViewById(R.id.btnCancel);
		btnDateFrom = (Button) findViewById(R.id.btnDateFrom);
		btnDateTo = (Button) findViewById(R.id.btnDateTo);
		TextView ownerTV = (TextView) findViewById(R.id.txtOwner);
		TextView accountTV = (TextView) findViewById(R.id.txtAccount);
		edtLimit = (EditText) findViewById(R.id.edtLimit);
		edtLimit.addTextChangedListener(new ThousandSeparatorTextWatcher(edtLimit, ' ')); // форматирование денег
		edtPercent = (EditText) findViewById(R.id.edtPercent);
		TextView possibleDynamicLimitTV = (TextView) findViewById(R.id.txtPossibleDynamicLimit);
		
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			ownerId = extras.getString("ownerId");
			ownerName = extras.getString("ownerName");
			accountId =  extras.getString("accountId");
			possibleDynamicLimit = extras.getString("possibleDynamicLimit");
			possibleDynamicLimitPercent = extras.getString("possibleDynamicLimitPercent");
			limitDate = extras.getString("limitDate");
			

			// установка нового лимита
			if (limitDate == null || limitDate.trim().equals("")) {
				((TextView) findViewById(R.id.dialogTitle)).setText("Встановлення ліміту");
				
				// New limit: both range ends start at today, which also fills currentDateFrom and
				// currentDateTo through setDateOnBtnFrom/To.
				setTodayFrom();
				setTodayTo();
				
				limitValue = "0"; // при установке нового лимита значение по умолчанию ноль
				
				// The percent field is prefilled with the dynamic percent passed by the caller.
				edtPercent.setText(possibleDynamicLimitPercent);
				
				// процент недоступен, если разрешена только установка лимита владельцу
				if (utilPref.getMenuSetLimitOwner() && !utilPref.getMenuSetLimit()) {
					edtPercent.setEnabled(false);
					edtPercent
							.setTextColor(getResources().getColor(R.color.dark_line));
				}
				
			} else { // редактирование существующего лимита
				((TextView) findViewById(R.id.dialogTitle)).setText("Редагування ліміту");

				// Edit mode: the extras carry the existing limit and percent.
				limitValue = extras.getString("limit");

				// отбрасываем последние три символа значения
				if (limitValue.length() > 3) {
					// For example, "1500.00" (length 7) becomes "1500". Values of three characters
					// or fewer are kept unchanged.
					limitValue = limitValue.substring(0, limitValue.length() - 3);
				}
				
				percent = extras.getString("percent");

				try {
					// Converts the date from onlyDateFormat2 to onlyDateFormat. On a
					// ParseException the error is only logged, and the raw string is shown and
					// later sent.
					Date dLimitDate = Const.onlyDateFormat2.parse(limitDate);
					limitDate = Const.onlyDateFormat.format(dLimitDate);
				} catch (ParseException e) {
					utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати limitDate", e);
				}

				// Both range ends show the single limit date. The date fields are not filled here,
				// which is why the result-19 branch falls back to limitDate.
				btnDateFrom.setText(limitDate);
				btnDateTo.setText(limitDate);
				edtPercent.setText(percent);
				edtLimit.setText(limitValue);
				
				// и делаем неактивными
				btnDateFrom.setTextColor(getResources().getColor(R.color.dark_line));
				btnDateTo.setTextColor(getResources().getColor(R.color.dark_line));
				edtPercent.setTextColor(getResources().getColor(R.color.dark_line));
				
				btnDateFrom.setEnabled(false);
				btnDateTo.setEnabled(false);
				edtPercent.setEnabled(false);
			}			
		}

		// Runs even when there were no extras, in which case these texts come from null fields.
		possibleDynamicLimitTV.setText(util.getStringFormattedAsMoney(possibleDynamicLimit));
		ownerTV.setText(ownerName);
		accountTV.setText(String.format("Рахунок: №%s", accountId));

		btnOk.setOnClickListener(v -> {
			// The separators that ThousandSeparatorTextWatcher inserts for display are stripped
			// before the amount is stored.
			limit = ThousandSeparatorTextWatcher.getStringWithoutSeparator(edtLimit.getText().toString());
			percent = edtPercent.getText().toString();

			// валидация полей
			if (limit.equals("") || percent.equals("")) {
				util.myToast("Усі поля обов'язкові до заповнення");
				return;
			}
			// Only after this dialog answers with result 19 does onActivityResult start the
			// service call.
			final Intent intent = new Intent(ConstIntents.IN_DialogPasswordConfirmation);
			intent.setPackage(getPackageName());
			startActivityForResult(intent, 0);
		});
		
		

		btnCancel.setOnClickListener(v -> {
			hideKeyboard();
			finish();
		});

		// Opens the date picker seeded with the current from date. The openedDateFor extra names
		// which end is being set, and onActivityResult treats result 8 as the from date and 9 as
		// the to date.
		btnDateFrom.setOnClickListener(v -> {
			Intent intent = new Intent(ConstIntents.IN_DialogDate);
			intent.putExtra("openedDateFor", Const.OPENED_DIALOG_FOR_FROM); // поле для ввода диапазона дат
			intent.putExtra("day", dayFrom);
			intent.putExtra("month", monthFrom);
			intent.putExtra("year", yearFrom);
			intent.setPackage(getPackageName());
			startActivityForResult(intent, 0);
		});

		btnDateTo.setOnClickListener(v -> {
			Intent intent = new Intent(ConstIntents.IN_DialogDate);
			intent.putExtra("openedDateFor", Const.OPENED_DIALOG_FOR_TO); // поле для ввода диапазона дат
			intent.putExtra("day", dayTo);
			intent.putExtra("month", monthTo);
			intent.putExtra("year", yearTo);
			intent.setPackage(getPackageName());
			startActivityForResult(intent, 0);
		});
	}

	
	//----------------------------------------------------------------------------------------------------------------------

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Dispatches on resultCode rather than requestCode, because every child activity is
		// started with request code 0.
		switch (resultCode) {
			case 8: {
				Calendar c = Calendar.getInstance();
				// Missing extras fall back to the current calendar fields. setDateOnBtnFrom then
				// rewrites the button text and currentDateFrom.
				dayFrom = data.getIntExtra("day", c.get(Calendar.DAY_OF_MONTH));
				monthFrom = data.getIntExtra("month", c.get(Calendar.MONTH));
				yearFrom = data.getIntExtra("year", c.get(Calendar.YEAR));
				setDateOnBtnFrom();
				break;
			}
			
			case 9: {
				Calendar c = Calendar.getInstance();
				dayTo = data.getIntExtra("day", c.get(Calendar.DAY_OF_MONTH));
				monthTo = data.getIntExtra("month", c.get(Calendar.MONTH));
				yearTo = data.getIntExtra("year", c.get(Calendar.YEAR));
				setDateOnBtnTo();
				break;
			}
			
			case 19:{
				// Edit mode never sets the range, so both ends fall back to limitDate.
				if (currentDateFrom == null || currentDateFrom.isEmpty()) {
					currentDateFrom = limitDate;
				}
				
				if (currentDateTo == null || currentDateTo.isEmpty()) {
					currentDateTo = limitDate;
				}
				
				// Sends the limit and percent captured by the OK click, so this branch depends on
				// OK having passed validation first.
				utilStartService.startAccountSetLimit(ownerId, accountId, limit, percent, currentDateFrom, currentDateTo);
				
				break;
			} 
		}
	}

	
	private void setTodayFrom() {
		Date d = new Date();
		Calendar c = Calendar.getInstance();
		c.setTime(d);

		yearFrom = c.get(Calendar.YEAR);
		// Calendar.MONTH counts from zero, so adding 1 keeps monthFrom in the range 1–12.
		monthFrom = c.get(Calendar.MONTH) + 1;
		dayFrom = c.get(Calendar.DAY_OF_MONTH);

		setDateOnBtnFrom();
	}

	
	private void setDateOnBtnFrom() {
		// Builds year.MM.dd with zero padding: month 3 and day 7 become "03" and "07".
		String date = yearFrom + "." + (String.valueOf(monthFrom).length() == 1 ? ("0" + monthFrom) : monthFrom) + "."
				+ (String.valueOf(dayFrom).length() == 1 ? ("0" + dayFrom) : dayFrom);
		
		currentDateFrom = date;
		// The button text gets padding spaces, while currentDateFrom keeps the bare string for the
		// service.
		btnDateFrom.setText(String.format("  %s ", date));
	}

	
	private void setTodayTo() {
		Date d = new Date();
		Calendar c = Calendar.getInstance();
		c.setTime(d);

		yearTo = c.get(Calendar.YEAR);
		// Same +1 adjustment as in setTodayFrom, since Calendar.MONTH counts from zero.
		monthTo = c.get(Calendar.MONTH) + 1;
		dayTo = c.get(Calendar.DAY_OF_MONTH);

		setDateOnBtnTo();
	}

	
	private void setDateOnBtnTo() {
		String date = yearTo + "." + (String.valueOf(monthTo).length() == 1 ? ("0" + monthTo) : monthTo) + "."
				+ (String.valueOf(dayTo).length() == 1 ? ("0" + dayTo) : dayTo);
		
		currentDateTo = date;
		btnDateTo.setText(String.format("  %s ", date));
	}

	
	//----------------------------------------------------------------------------------------------------------------------
	
	
	@Override
	protected void callOnAccountSetLimit() {
		// When this base-class hook runs, the dialog returns result code 12 to its caller and
		// closes.
		setResult(12);
		finish();
	}
		
	private void hideKeyboard() {
		// If no view has focus or it has no window token, there is no keyboard to hide.
		if(this.getCurrentFocus() != null 
				&& this.getCurrentFocus().getWindowToken() != null) {
			imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);    
		}
	}
}
