/*
 * Lists the available report types from a cursor loader and opens the matching report screen when
 * a row is tapped. The loader fills the adapter asynchronously, and the click handler reads the
 * tapped row's _id from that same cursor. Ids 1 to 3 each map to one report activity, all behind
 * the same dealer-report permission from utilPref. A permitted pick starts the report and closes
 * this dialog; a refused pick shows a toast and keeps it open.
 */
package ua.quatatra.tmmclient.dialogs;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.view.Menu;

import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;
import ua.quatatra.tmmclient.adapters.AdapterListReportTypes;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderReportTypes;

public class DialogReportTypes extends BasicActivity implements LoaderManager.LoaderCallbacks<Cursor> {

	private AdapterListReportTypes adapterListReportTypes;
	/**
	 * Loader id matched in both onCreateLoader and onLoadFinished, so it must stay unique within
	 * this activity's loader manager.
	 */
	public final int LM_REPORT_TYPES = 1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		// no title bar
		requestWindowFeature(1L);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.di_report_types);

		TextView txtTitle = (TextView) findViewById(R.id.dialogTitle);
		txtTitle.setText("Виберіть тип звіту");

		ListView lv = (ListView) findViewById(R.id.listView);

		// Set Adapter & Init CursorLoader
		lv.setAdapter(adapterListReportTypes = new AdapterListReportTypes(this));
		// The adapter starts with no cursor; rows appear only when onLoadFinished swaps in the
		// loaded cursor.
		getSupportLoaderManager().initLoader(LM_REPORT_TYPES,null,this);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {

				// The list position equals the cursor row, so moving there gives the tapped
				// report's _id.
				Cursor cursor = adapterListReportTypes.getCursor();
				cursor.moveToPosition(position);

				int id = cursor.getInt(cursor.getColumnIndex("_id"));
				Intent intent;

				// Each known id checks getMenuReportDealers before starting its report; ids other
				// than 1, 2 and 3 are ignored and the dialog stays open.
				switch (id) {
				case 1:
					if (utilPref.getMenuReportDealers()) {
						intent = new Intent(ConstIntents.IN_ActReportByDays);
						// Restricting the intent to this package keeps the action from resolving
						// to another app.
						intent.setPackage(getPackageName());
						startActivity(intent);
						finish();
					} else {
						util.myToast(getString(R.string.NO_PERMISSION));
					}
					break;

				case 2:
					if (utilPref.getMenuReportDealers()) {
						intent = new Intent(ConstIntents.IN_ActReportByServices);
						intent.setPackage(getPackageName());
						startActivity(intent);
						finish();
					} else {
						util.myToast(getString(R.string.NO_PERMISSION));
					}
					break;

				case 3:
					if (utilPref.getMenuReportDealers()) {
						intent = new Intent(ConstIntents.IN_ActReportByTerminals);
						intent.setPackage(getPackageName());
						startActivity(intent);
						finish();
					} else {
						util.myToast(getString(R.string.NO_PERMISSION));
					}
					break;

				default:
					break;
				}
			}
		});
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
		// Only LM_REPORT_TYPES is known; any other id yields no loader.
		switch (id) {
		case LM_REPORT_TYPES:
			return new CursorLoaderReportTypes(this);
		default:
			return null;
		}
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		switch (loader.getId()) {
		case LM_REPORT_TYPES:
			// Feeds the loaded rows to the list; the click handler later reads from this same
			// cursor.
			adapterListReportTypes.swapCursor(cursor);
			break;
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

	}

	@Override
	protected void menuInflate(Menu menu) {
		
	}
}
