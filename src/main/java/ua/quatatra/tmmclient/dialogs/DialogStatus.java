/*
 * Lets the user pick a transaction status from a loaded list and returns the choice to the caller
 * under result code 2. An optional chooseStatusesFrom extra is passed to the status loader to
 * select which statuses are listed. The row with StatusId 0 is returned as "no status", with null
 * names and id 0.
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
import ua.quatatra.tmmclient.adapters.AdapterListTransactionProperties;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderStatuses;

public class DialogStatus extends BasicActivity implements LoaderManager.LoaderCallbacks<Cursor> {

	private AdapterListTransactionProperties adapterListStatuses;
	public final int LM_STATUS = 1;
	/**
	 * Selector handed to CursorLoaderStatuses. It stays 0 when there are no extras or the key is
	 * missing, since getInt defaults to 0.
	 */
	private int vStatuses;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		
		vStatuses = 0;
		
		// no title bar
		requestWindowFeature(1L);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.di_status);

		TextView txtTitle = (TextView) findViewById(R.id.dialogTitle);
		txtTitle.setText("Виберіть статус");

		Bundle bundle = getIntent().getExtras();
		if (bundle != null) {
			vStatuses = bundle.getInt("chooseStatusesFrom");
		}

		ListView lv = (ListView) findViewById(R.id.listView);
		lv.setAdapter(adapterListStatuses = new AdapterListTransactionProperties(this));
		// The loader starts only after vStatuses is read, so onCreateLoader sees the caller's
		// value.
		getSupportLoaderManager().initLoader(LM_STATUS,null,this);

		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
				Cursor cursor = adapterListStatuses.getCursor();
				cursor.moveToPosition(position);
				String statusName = cursor.getString(cursor.getColumnIndex("name"));
				String statusShowName = cursor.getString(cursor.getColumnIndex("showName"));
				Integer statusId = cursor.getInt(cursor.getColumnIndex("StatusId"));

				Intent intent = new Intent();
				// For example, a row with StatusId 0 yields statusName null, statusShowName null
				// and statusId 0. Any other row returns its own name, showName and id.
				intent.putExtra("statusName", statusId.equals(0) ? null : statusName);
				intent.putExtra("statusShowName", statusId.equals(0) ? null : statusShowName);
				intent.putExtra("statusId", statusId.equals(0)	? 0	: statusId.intValue());
				// Result code 2 carries the three extras back; the dialog closes right after.
				setResult(2, intent);
				finish();
			}
		});
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
		switch (id) {
		case LM_STATUS:
			// The loader receives vStatuses, so the list depends on the chooseStatusesFrom extra.
			return new CursorLoaderStatuses(this, vStatuses);
		default:
			return null;
		}
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		switch (loader.getId()) {
		case LM_STATUS:
			adapterListStatuses.swapCursor(cursor);
			break;
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

	}

	@Override
	public void menuInflate(Menu menu) {
		
	}
}
