/*
 * Shows a dialog that edits one integer setting, chosen by the "settingAppName" extra, through the
 * utilPref getters and setters. onCreate matches that name against string resources to pick the
 * title, the hint and the current value. The OK handler checks the text in stages: not blank, then
 * an int, then the setting's own range. It then saves through the matching setter, sets the result
 * code, closes and hides the keyboard. The four TLT values are limits that must stay strictly
 * ascending, from recently to most-long, between the pref_tlt_min and pref_tlt_max integer
 * resources.
 */
package ua.quatatra.tmmclient.dialogs;

import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;

import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;

public class DialogEditTextSettingsApp extends BasicActivity {

	private InputMethodManager imm;
	/**
	 * Starts as "" so the equals checks below still run when the activity is opened without
	 * extras.
	 */
	private String settingName = "";

	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, because Android rejects window features requested after
		// content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.di_edittext_settings_app);
		final TextView tvDialogTitle = (TextView) findViewById(R.id.dialogTitle);
		final TextView txtComment = (TextView) findViewById(R.id.txtComment);
		final Button btnOk = (Button) findViewById(R.id.btnOk);
		final Button btnCancel = (Button) findViewById(R.id.btnCancel);
		final EditText edtSettingValue = (EditText) findViewById(R.id.edtSettingValue);
		
		
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		
		
	    Bundle extras = getIntent().getExtras();
	    if(extras != null) settingName = extras.getString("settingAppName");
		 
	    // The name decides which hint and stored value are shown, and the OK handler repeats the
	    // same choice when saving.
	    if(settingName.equals(getString(R.string.pref_notif_frequency))){
			tvDialogTitle.setText(getString(R.string.pref_text_notif_freq));
			// The hint carries the allowed range from integer resources, e.g. "label: 1 - 60" if
			// they hold 1 and 60.
			txtComment.setText(getString(R.string.pref_text_notif_frequency) + ": " + 
					getApplicationContext().getResources().getInteger(R.integer.pref_notif_frequency_min) + " - " +
							getApplicationContext().getResources().getInteger(R.integer.pref_notif_frequency_max));
			// Appending "" turns the int into text, because setText(int) would treat the number as
			// a string resource id.
			edtSettingValue.setText(utilPref.getNotifFrequency() + "");
	
		}else if(settingName.equals(getString(R.string.pref_dl_min))){
			tvDialogTitle.setText(getString(R.string.pref_text_dl));
			txtComment.setText(getString(R.string.pref_text_dl_min));
			edtSettingValue.setText(utilPref.getDlMin() + "");
	
		}else{
			tvDialogTitle.setText(getString(R.string.pref_text_tlt));
			if(settingName.equals(getString(R.string.pref_tlt_recently))){
				txtComment.setText(getString(R.string.pref_text_tlt_recently));
				edtSettingValue.setText(utilPref.getTltRecently() + "");
		
			}else if(settingName.equals(getString(R.string.pref_tlt_long))){
				txtComment.setText(getString(R.string.pref_text_tlt_long));
				edtSettingValue.setText(utilPref.getTltLong() + "");
		
			}else if(settingName.equals(getString(R.string.pref_tlt_more_long))){
				txtComment.setText(getString(R.string.pref_text_tlt_more_long));
				edtSettingValue.setText(utilPref.getTltMoreLong() + "");
		
			}else{
				txtComment.setText(getString(R.string.pref_text_tlt_most_long));
				edtSettingValue.setText(utilPref.getTltMostLong() + "");
		
			}
		}
	   
		
		btnOk.setOnClickListener(v -> {
			int newValue;
			String strNewValue = edtSettingValue.getText().toString() ;
			// Blank or whitespace-only input stops here with its own message, before the number
			// check.
			if(strNewValue == null || strNewValue.trim().equals("")){
				util.myToast("Порожнє значення неприпустимо");
				return;
			}
			try{
				// parseInt rejects surrounding spaces and values beyond int range, so " 5" or
				// "9999999999" get the numeric-value message, while "-3" parses.
				newValue = Integer.parseInt(strNewValue);	
			}catch(NumberFormatException e){
				util.myToast("Значення має бути числовим");
				return;
			}
			
			final Intent mIntent = new Intent();
		
			//Проверяю какой настройке пришло новое значение
			if(settingName.equals(getString(R.string.pref_dl_min))){
				if(newValue<0){
					util.myToast("Значення не повинно бути негативним");
					return;
				}
				utilPref.setDlMin(newValue);
				// The setting's string resource id doubles as the result code, so the caller can
				// tell which setting changed; the Intent carries no extras.
				setResult(R.string.pref_dl_min, mIntent);
				
			}else if(settingName.equals(getString(R.string.pref_notif_frequency))){
				int minValue = getApplicationContext().getResources().getInteger(R.integer.pref_notif_frequency_min);
				int maxValue = getApplicationContext().getResources().getInteger(R.integer.pref_notif_frequency_max);
				
				
				// Both limits are inclusive: a value equal to min or max is saved.
				if(newValue < minValue){
					util.myToast("Значення має бути не менше " + minValue);
					return;
				}else if(newValue > maxValue){
					util.myToast("Значення має бути не більше " + maxValue);
					return;
				}

				utilPref.setNotifFrequency(newValue);
				setResult(R.string.pref_notif_frequency, mIntent);
				
			//Для настроек ТЛТ
			}else{
				int minValue = getApplicationContext().getResources().getInteger(R.integer.pref_tlt_min);
				int maxValue = getApplicationContext().getResources().getInteger(R.integer.pref_tlt_max);
				
				// Every neighbouring limit is read before any write, so each check compares
				// against the stored values. Example: with 5, 10, 20, 30 stored, a new long value
				// must satisfy 5 < v < 20, so 6 to 19 pass while 5 and 20 are rejected.
				int currBorRecently = utilPref.getTltRecently();
				int currBorLong = utilPref.getTltLong();
				int currBorMoreLong = utilPref.getTltMoreLong();
				int currBorMostLong = utilPref.getTltMostLong();
				
				if(settingName.equals(getString(R.string.pref_tlt_recently))){
					if(newValue < minValue){
						util.myToast("Значення має бути не менше " + minValue);
						return;
					}else if(newValue >= currBorLong){
						util.myToast("Значення має бути меншим " + currBorLong);
						return;
					}

					utilPref.setTltRecently(newValue);
					setResult(R.string.pref_tlt_recently, mIntent);
				}
				if(settingName.equals(getString(R.string.pref_tlt_long))){
					if(newValue <= currBorRecently){
						util.myToast("Значення має бути більшим  " + currBorRecently);
						return;
					}else if(newValue >= currBorMoreLong){
						util.myToast("Значення має бути меншим " + currBorMoreLong);
						return;
					}

					utilPref.setTltLong(newValue);
					setResult(R.string.pref_tlt_long, mIntent);
				}
				if(settingName.equals(getString(R.string.pref_tlt_more_long))){
					if(newValue <= currBorLong){
						util.myToast("Значення має бути більшим " + currBorLong);
						return;
					}else if(newValue >= currBorMostLong){
						util.myToast("Значення має бути меншим " + currBorMostLong);
						return;
					}
					utilPref.setTltMoreLong(newValue);
					setResult(R.string.pref_tlt_more_long, mIntent);
				}
				if(settingName.equals(getString(R.string.pref_tlt_most_long))){
					if(newValue <= currBorMoreLong){
						util.myToast("Значення має бути більшим " + currBorMoreLong);
						return;
					}else if(newValue > maxValue){
						util.myToast("Значення має бути не більше " + maxValue);
						return;
					}
					utilPref.setTltMostLong(newValue);
					setResult(R.string.pref_tlt_most_long, mIntent);
				}
				
			}
				
				
			// finish() only asks for the activity to close, so the focused view and its window
			// token are still there for hideKeyboard.
			finish();
			hideKeyboard();
		});

		btnCancel.setOnClickListener(v -> {
			finish();
			hideKeyboard();
		});
		
	}
	
	
	/**
	 * Does nothing when no view has focus or the focused view has no window token, since
	 * hideSoftInputFromWindow needs that token.
	 */
	private void hideKeyboard(){
		if(getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	/**
	 * Adds no menu items.
	 */
	@Override
	public void menuInflate(Menu menu) {}
}
