/*
 * Shows a dialog for editing the stored banknote count of one nominal. The nominal and current
 * count come in the "nominal" and "quantity" extras. The nominal is added to the end of the
 * description label and the count is put into the input field. OK writes the entered text through
 * UtilDb with no checks and closes, and Cancel closes without writing.
 */
package ua.quatatra.tmmclient.dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;

import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;
import ua.quatatra.tmmclient.utils.UtilDb;

public class DialogIncashmentEdit extends BasicActivity  {

	private UtilDb utilDb;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.di_incashment_edit);

		final TextView tvDialogTitle = (TextView) findViewById(R.id.dialogTitle);
		tvDialogTitle.setText("Змінити кількість купюр");

		utilDb = new UtilDb(this);

		final Button btnOk = (Button) findViewById(R.id.btnOk);
		final Button btnCancel = (Button) findViewById(R.id.btnCancel);
		final TextView txtDescribtion = (TextView) findViewById(R.id.txtDescribtion);
		final EditText edtQuantity = (EditText) findViewById(R.id.edtQFact);

        Bundle extras = getIntent().getExtras();
        int nominal = 0;
        if(extras != null){
            // parseInt throws NumberFormatException if the "nominal" extra is missing or not a
            // whole number, so the dialog fails to open.
            nominal = Integer.parseInt(extras.getString("nominal"));

            String strDescribtion = txtDescribtion.getText().toString();
            // The nominal is added after the label's text from the layout, e.g. "Label" becomes
            // "Label 50" for nominal 50.
            strDescribtion += " " + nominal;
            txtDescribtion.setText(strDescribtion);
            edtQuantity.setText(extras.getString("quantity"));
        }

        // The anonymous listener can capture only effectively final locals, and nominal is
        // reassigned above, so its value is copied here.
        int finalNominal = nominal;
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String quantity = edtQuantity.getText().toString();
                // The quantity goes to the database as raw text, possibly empty or non-numeric,
                // since nothing here checks it.
                utilDb.updateSelectedIncashmentNominalQuantityAny(finalNominal,quantity);

                finish();
            }
    });



		btnCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}

	

	@Override
	protected void menuInflate(Menu menu) {}
}
