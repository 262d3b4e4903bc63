/*
 * Shows a list of collectors from a cursor loader and returns the tapped one to the caller.
 * onCreate attaches an empty adapter and starts loader 1, and onCreateLoader supplies the
 * collector loader. onLoadFinished swaps the cursor into the adapter. On a tap, the handler reads
 * the "incachmentName" and "collectorId" columns at that row and returns them under result code
 * 16.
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
import ua.quatatra.tmmclient.adapters.AdapterListIncassator;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderCollector;

public class DialogCollector extends BasicActivity implements
		LoaderManager.LoaderCallbacks<Cursor> {

	public final int LM_INCASSATOR = 1;
	private AdapterListIncassator adapterListIncassator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// no title bar
		requestWindowFeature(1L);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.di_incassator);

		TextView dialogTitle = (TextView) findViewById(R.id.dialogTitle);
		dialogTitle.setText("Виберіть інкасатора");

		final ListView listView = (ListView) findViewById(R.id.listView);

		adapterListIncassator = new AdapterListIncassator(this);
		listView.setAdapter(adapterListIncassator);
		getSupportLoaderManager().initLoader(LM_INCASSATOR, null, this);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				// The adapter's cursor is moved to the tapped row before reading, since list
				// positions map directly onto cursor rows.
				Cursor selectedItem = adapterListIncassator.getCursor();
				selectedItem.moveToPosition(position);
				String incassatorName = selectedItem.getString(selectedItem
						.getColumnIndex("incachmentName"));
				Integer collectorId = selectedItem.getInt(selectedItem
						.getColumnIndex("collectorId"));

				Intent returnIntent = new Intent();
				returnIntent.putExtra("incassatorName", incassatorName);
				// The id is read as an integer but sent as its decimal string, so 42 becomes "42",
				// and the caller must read it with getStringExtra.
				returnIntent.putExtra("collectorId", collectorId.toString());
				setResult(16, returnIntent);
				finish();
			}
		});
	}

	@Override
	protected void menuInflate(Menu menu) {
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		switch (id) {
		case LM_INCASSATOR:
			return new CursorLoaderCollector(this);
		default:
			return null;
		}
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// Cursors from other loader ids are ignored.
		if (loader.getId() == LM_INCASSATOR)
			adapterListIncassator.swapCursor(data);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}
}
