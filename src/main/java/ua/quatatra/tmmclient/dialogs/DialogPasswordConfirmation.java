/*
 * Asks the user to enter their password again before an operation goes ahead. OK with a non-empty
 * password starts the check through UtilStartService. When callOnCheckPassword runs, the dialog
 * hides the keyboard and returns result 19. DialogLimit waits for that result before sending the
 * limit. Cancel closes the dialog without setting a result.
 */
package ua.quatatra.tmmclient.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;

import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;
import ua.quatatra.tmmclient.services.UtilStartService;

/**
 * Диалоговое окно, в котором пользователь для подтверждения операции вводит свой пароль, еще раз
 */
public class DialogPasswordConfirmation extends BasicActivity {

	private InputMethodManager imm;
	private UtilStartService utilStartService;
	
	private EditText edtPassword;
	

	//-------------------------------------------------------------------------------------------------------
	
	@Override
	public void menuInflate(Menu menu) {
		// стандартное меню не используем
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.di_password_confirmation);

		((TextView) findViewById(R.id.dialogTitle)).setText("Підтвердження операції");

		// Used by the OK button to start the password check.
		utilStartService = new UtilStartService(this);
		
		Button btnOk = (Button) findViewById(R.id.btnOk);
		Button btnCancel = (Button) findViewById(R.id.btnCancel);

		edtPassword = (EditText) findViewById(R.id.edtPassword);

		imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);


		btnOk.setOnClickListener(v -> {
			String password = edtPassword.getText().toString();
			
			if (!password.equals("")) {			
				
				// проверка пароля через сервис, результат приходит в callOnCheckPassword
				utilStartService.startCheckPassword(password);
				
			} else {
				// Empty input never reaches the service.
				util.myToast("Введіть свій пароль");
			}
		});

		btnCancel.setOnClickListener(v -> {
			// Finishing without setResult gives the caller RESULT_CANCELED, which DialogLimit's
			// result switch has no case for.
			hideKeyboard();
			finish();
		});
	}
	
	@Override
	protected void callOnCheckPassword() {
		// Hides the keyboard before closing, then result 19 lets the caller go on with the
		// operation.
		hideKeyboard();
		setResult(19);
		finish();
	}
	
	//-------------------------------------------------------------------------------------------------------
	
	private void hideKeyboard() {
		if(this.getCurrentFocus() != null 
				&& this.getCurrentFocus().getWindowToken() != null) {
			imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);    
		}
	}
}
