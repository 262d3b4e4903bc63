/*
 * Lists the collectors to choose from, filtered by the "filials" and "notes" extras that are
 * passed to CursorLoaderIncassator. Tapping a row reads that row's name and id from the adapter's
 * cursor and returns them to the caller with result code 16, which is the code
 * DialogIncashmentSystem handles. The row named "Будь-який інкасатор" comes back with both extras
 * set to empty strings.
 */
package ua.quatatra.tmmclient.dialogs;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.view.Menu;

import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;
import ua.quatatra.tmmclient.adapters.AdapterListIncassator;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderIncassator;

public class DialogIncassator extends BasicActivity implements LoaderManager.LoaderCallbacks<Cursor> {
	private String filials, notes;
	public final int LM_INCASSATOR = 1;
	private AdapterListIncassator adapterListIncassator;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature((long) Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.di_incassator);

		((TextView) findViewById(R.id.dialogTitle)).setText("Виберіть інкасатора");

		Intent intent = getIntent();

		// A missing extra gives null, which goes to the loader as is.
		filials = intent.getStringExtra("filials");
		notes = intent.getStringExtra("notes");

		ListView listView = (ListView) findViewById(R.id.listView);
		adapterListIncassator = new AdapterListIncassator(this);
		listView.setAdapter(adapterListIncassator);
		getSupportLoaderManager().initLoader(LM_INCASSATOR, null, this);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Cursor cursor = adapterListIncassator.getCursor();
				// The list position maps directly to the cursor row, so moving the cursor there
				// reads the tapped row.
				cursor.moveToPosition(position);

				String incassatorName = cursor.getString(cursor.getColumnIndex("incachmentName"));
				String incassatorId = cursor.getString(cursor.getColumnIndex("incachmentId"));

				Intent intent = new Intent();
				// This row stands for any collector, so no name or id is returned for it.
				if (incassatorName.equals("Будь-який інкасатор")) {
					intent.putExtra("incassatorName", "");
					intent.putExtra("collectorId", "");
				} else {
					intent.putExtra("incassatorName", incassatorName);
					intent.putExtra("collectorId", incassatorId);
				}

				// The collector id goes back as a string, and the receiver parses it.
				setResult(16, intent);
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
		case LM_INCASSATOR:
			// The filters read in onCreate are captured here when the loader is first built.
			return new CursorLoaderIncassator(this, filials, notes);
		}
		return null;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		switch (loader.getId()) {
		case LM_INCASSATOR:
			adapterListIncassator.swapCursor(cursor);
			break;
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}
}
