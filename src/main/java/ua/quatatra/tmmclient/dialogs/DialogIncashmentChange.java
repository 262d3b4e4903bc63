/*
 * Shows a dialog that changes the banknote count for one nominal of the collection named by the
 * "collectionId" extra. OK checks the nominal against a fixed list and the count with
 * util.isInteger, then hands the collection id, nominal and count to UtilStartService as strings.
 * The dialog stays open after the request. It closes in callOnGetCollectionAmendments, which shows
 * a confirmation toast, while Cancel closes it at once.
 */
package ua.quatatra.tmmclient.dialogs;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.actionbarsherlock.view.Menu;

import java.util.Arrays;
import java.util.List;

import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;
import ua.quatatra.tmmclient.services.UtilStartService;

public class DialogIncashmentChange extends BasicActivity  {

	private UtilStartService utilStartService;
	private String collectionId;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.di_incashment_change);

		final TextView tvDialogTitle = (TextView) findViewById(R.id.dialogTitle);
		tvDialogTitle.setText("Змінити кількість купюр");

		utilStartService = new UtilStartService(this);

		final Button btnOk = (Button) findViewById(R.id.btnOk);
		final Button btnCancel = (Button) findViewById(R.id.btnCancel);
		final EditText edtNominal = (EditText) findViewById(R.id.edtNominal);
		final EditText edtQuantity = (EditText) findViewById(R.id.edtQuantity);

        Bundle extras = getIntent().getExtras();
        if(extras != null){
            // Without extras collectionId stays null and is passed on unchanged.
            collectionId = extras.getString("collectionId");
        }



        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String strQuantity = edtQuantity.getText().toString();
                String strNominal = edtNominal.getText().toString();

                // The match is by exact string, so "05", " 5" or "3" are rejected as a wrong
                // nominal.
                final List<String> incashmentNominals = Arrays.asList("1","2", "5", "10", "20", "50", "100", "200",
                        "500", "1000");

                if(!incashmentNominals.contains(strNominal)){
                    util.myToast("Невірно введено номінал");
                    return;
                }
                if(!util.isInteger(strQuantity)){
                    util.myToast("Неправильно введено кількість");
                    return;
                }

                // No finish here: the dialog closes only when callOnGetCollectionAmendments runs.
                utilStartService.startCollectionChange(collectionId, strNominal, strQuantity);
            }
        });


		btnCancel.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
	}




	/**
	 * This BasicActivity hook is overridden to report that the count changed and to close the
	 * dialog.
	 */
	@Override
	protected void callOnGetCollectionAmendments() {
		util.myToast("Кількість купюр змінено");
        finish();
	}


	@Override
	public void menuInflate(Menu menu) {}
}
