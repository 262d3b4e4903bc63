/*
 * Shows a list of breakdowns loaded through a cursor loader and returns the one the user taps to
 * the calling activity. onCreate binds an empty adapter to the list and starts loader 1.
 * onCreateLoader builds the breakdown loader, and onLoadFinished swaps its cursor into the
 * adapter. The click handler reads the name and status columns at the tapped row, puts them into
 * the result intent under code 20 and closes the screen. Picking the catch-all row returns null
 * for both extras.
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

import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;
import ua.quatatra.tmmclient.adapters.AdapterListBreakdowns;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderBreakdowns;

public class DialogBreakdowns extends BasicActivity implements
		LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * Loader id used by initLoader, onCreateLoader and onLoadFinished; all three must agree for
	 * the cursor to reach the adapter.
	 */
	public final int LM_BREAKDOWN = 1;
	private AdapterListBreakdowns adapterListBreakdowns;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// no title bar
		requestWindowFeature(1L);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.di_status);

		TextView dialogTitle = (TextView)findViewById(R.id.dialogTitle);
		dialogTitle.setText("Виберіть несправність");
		
		final ListView listView = (ListView) findViewById(R.id.listView);

		adapterListBreakdowns = new AdapterListBreakdowns(this);
		listView.setAdapter(adapterListBreakdowns);
		getSupportLoaderManager().initLoader(LM_BREAKDOWN, null, this);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The adapter's cursor is shared, so it is moved to the tapped row before reading.
				// List positions map one to one onto cursor rows.
				Cursor selectedItem = adapterListBreakdowns.getCursor();
				selectedItem.moveToPosition(position);
				String breakdownName = selectedItem.getString(selectedItem
						.getColumnIndex("name"));
				String breakdownStatus = selectedItem
						.getString(selectedItem
								.getColumnIndex("status"));

				Intent returnIntent = new Intent();
				returnIntent
						.putExtra(
								"breakdownName",
								breakdownName
										.equalsIgnoreCase("Будь-яка несправність")
										? null
										: breakdownName);

				// The catch-all test checks the name, not the status, so both extras become null
				// together.
				returnIntent
						.putExtra(
								"breakdownStatus",
								breakdownName
										.equalsIgnoreCase("Будь-яка несправність")
										? null
										: breakdownStatus);
				setResult(20, returnIntent);
				finish();

			}
		});
	}

	@Override
	public void menuInflate(Menu menu) {
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		switch (id) {
		case LM_BREAKDOWN:
			return new CursorLoaderBreakdowns(this);
		default:
			return null;
		}
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		switch (loader.getId()) {
		case LM_BREAKDOWN:
			adapterListBreakdowns.swapCursor(data);
			break;
		// Cursors from any other loader id are left unused.
		default:
			break;
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}
}
