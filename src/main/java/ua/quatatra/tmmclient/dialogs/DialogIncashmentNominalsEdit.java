/*
 * Lets the user edit the banknote nominals of a collection in a list backed by
 * CursorLoaderIncashmentNominals and AdapterListIncashmentNominalsEdit. The collection id arrives
 * in the intent extras. OK calls startCollectionChangeAll with that id and closes the dialog,
 * while Cancel only closes it. The loader is reloaded with restartLoader on every onResume and
 * whenever BasicActivity calls the callOnRestartLoaderNominalsQuantity hook, so the list reflects
 * quantities changed elsewhere.
 */
package ua.quatatra.tmmclient.dialogs;

import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.view.Menu;

import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;
import ua.quatatra.tmmclient.adapters.AdapterListIncashmentNominalsEdit;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderIncashmentNominals;
import ua.quatatra.tmmclient.services.UtilStartService;

public class DialogIncashmentNominalsEdit extends BasicActivity implements
		LoaderManager.LoaderCallbacks<Cursor> {
	private AdapterListIncashmentNominalsEdit adapterListIncashmentNominalsEdit;
	public final int LM_INCASHMENT_NOMINALS_EDIT = 1;
	private String collectionId;
	private UtilStartService utilStartService;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature((long) Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.di_incashment_nominals_edit);

		((TextView) findViewById(R.id.dialogTitle))
				.setText("Редагування купюр");

		// This is created before the OK listener is attached, because that listener uses it.
		utilStartService = new UtilStartService(this);

		Button btnOk = (Button) findViewById(R.id.btnOk);
		Button btnCancel = (Button) findViewById(R.id.btnCancel);

		ListView listView = (ListView) findViewById(R.id.listView);
		adapterListIncashmentNominalsEdit = new AdapterListIncashmentNominalsEdit(
				this);
		listView.setAdapter(adapterListIncashmentNominalsEdit);
		getSupportLoaderManager().initLoader(LM_INCASHMENT_NOMINALS_EDIT,
				null, this);

		// collectionId stays null when there are no extras, and OK still passes it on unchanged.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			collectionId = extras.getString("collectionId");
		}

		btnOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// No result is set before finish, so the caller gets the default result.
				utilStartService.startCollectionChangeAll(collectionId);
				finish();
			}
		});

		btnCancel.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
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
		case LM_INCASHMENT_NOMINALS_EDIT:
			return new CursorLoaderIncashmentNominals(this);
		}
		return null;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		switch (loader.getId()) {
		case LM_INCASHMENT_NOMINALS_EDIT:
			adapterListIncashmentNominalsEdit.swapCursor(cursor);
			break;
		}
	}

	/**
	 * BasicActivity calls this hook. restartLoader discards the current cursor and runs the query
	 * again, and the fresh data arrives through onLoadFinished.
	 */
	@Override
	protected void callOnRestartLoaderNominalsQuantity() {
		getSupportLoaderManager().restartLoader(LM_INCASHMENT_NOMINALS_EDIT,
				null, this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// This also runs right after onCreate on first launch, and each time the dialog comes back
		// to the foreground.
		getSupportLoaderManager().restartLoader(LM_INCASHMENT_NOMINALS_EDIT,
				null, this);
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}
}
