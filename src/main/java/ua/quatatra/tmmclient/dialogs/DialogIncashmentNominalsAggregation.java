/*
 * Shows the banknote nominals of the current collection in a dialog-style activity, with the fact,
 * waited and check totals passed in through intent extras. The list comes from
 * CursorLoaderIncashmentNominals and reaches the adapter through onLoadFinished. onClick builds a
 * fresh adapter with an aggregation type from 0 to 3, depending on which header view was tapped,
 * and hands it to the same loader so the list regroups without a new query.
 */
package ua.quatatra.tmmclient.dialogs;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.view.Menu;

import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;
import ua.quatatra.tmmclient.adapters.AdapterListIncashmentNominals;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderIncashmentNominals;

public class DialogIncashmentNominalsAggregation extends BasicActivity implements
		LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {
	private ListView listView;
	private AdapterListIncashmentNominals adapterListIncashmentNominals;
	/**
	 * Because it is final and set from a constant, this counts as a compile-time constant, which
	 * the switch case labels in the loader callbacks need.
	 */
	public final int LM_INCASHMENT_NOMINALS = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before setContentView runs. The long cast selects the
		// overload of requestWindowFeature that takes a long.
		this.requestWindowFeature((long) Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.di_incashment_nominals_agg);

		((TextView) findViewById(R.id.dialogTitle))
				.setText("Поточна інкасація");

		((TextView) findViewById(R.id.txtCaptionAgg))
				.setText("Сума\nінкасації");

		// Extras are null when the activity is started without any. The three totals then keep
		// whatever text the layout gives them.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			((TextView) findViewById(R.id.txtQFactAgg)).setText(extras
					.getString("factSum"));
			((TextView) findViewById(R.id.txtQWaitedAgg)).setText(extras
					.getString("waitSum"));
			((TextView) findViewById(R.id.txtQCheckAgg)).setText(extras
					.getString("checkSum"));
		}

		listView = (ListView) findViewById(R.id.listView);
			// The list starts with aggregation type 0, the same type the llTextSum header selects
			// in onClick.
			adapterListIncashmentNominals = new AdapterListIncashmentNominals(
					this, 0);
			listView.setAdapter(adapterListIncashmentNominals);
			getSupportLoaderManager().initLoader(LM_INCASHMENT_NOMINALS, null,
					this);
		
	}

	@Override
	public void menuInflate(Menu menu) {
		
	}
	
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		// Any id other than LM_INCASHMENT_NOMINALS yields null.
		switch (id) {
		case LM_INCASHMENT_NOMINALS:
			return new CursorLoaderIncashmentNominals(this);
		}
		return null;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		switch (loader.getId()) {
		case LM_INCASHMENT_NOMINALS:
			adapterListIncashmentNominals.swapCursor(cursor);
			break;
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}

	@Override
	public void onClick(View v) {
		// The value -1 marks a view that is not one of the four headers, so nothing is rebuilt for
		// it.
		int typeOfAggregation = -1; 
			int viewId = v.getId();
			if (viewId == R.id.llTextSum) {
				typeOfAggregation = 0;
			} else if (viewId == R.id.llAggFakt) {
				typeOfAggregation = 1;
			} else if (viewId == R.id.llAggWaiting) {
				typeOfAggregation = 2;
			} else if (viewId == R.id.llAggReceipt) {
				typeOfAggregation = 3;
			}
			
			// For example, tapping llAggWaiting gives type 2, and a new adapter with type 2
			// replaces the old one.
			if(typeOfAggregation > -1){
				adapterListIncashmentNominals = new AdapterListIncashmentNominals(
						this, typeOfAggregation);
				listView.setAdapter(adapterListIncashmentNominals);
				// The loader with this id already exists, so initLoader does not query again. It
				// hands the cursor it already holds to onLoadFinished, which fills the new
				// adapter.
				getSupportLoaderManager().initLoader(LM_INCASHMENT_NOMINALS, null,
						this);
			}
	}
}
