/*
 * Lets the user pick an owner from a searchable list and returns the owner's id and name as result
 * 1. Every edit of the search field restarts the loader, which builds a new CursorLoaderOwner from
 * the current searchOwnerName. onLoadFinished swaps the rows into the adapter. While the search is
 * empty, it also scrolls to the owner id passed in by the caller. The clear button empties the
 * field and the filter.
 */
package ua.quatatra.tmmclient.dialogs;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.view.Menu;

import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;
import ua.quatatra.tmmclient.adapters.AdapterListOwner;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderOwner;

public class DialogOwner extends BasicActivity implements LoaderManager.LoaderCallbacks<Cursor>, TextWatcher {

	private AdapterListOwner adapterListOwner;
	private ListView listView;
	private InputMethodManager imm;
	
	private ImageButton imgBtnClearSearchText;

	/**
	 * Id of the owner chosen earlier, taken from the launching intent. The adapter receives it,
	 * and onLoadFinished scrolls to its row.
	 */
	private String selectedOwnerId = "";
	private String searchOwnerName;
	/**
	 * Row position of the preselected owner, -1 until a load finds it. It is not reset between
	 * loads.
	 */
	private int listViewPos = -1;
	
	private EditText edtSearch;

	/**
	 * Loader id used by initLoader, restartLoader and the loader callbacks.
	 */
	public final int LM_OWNER = 1;


	// ----------------------------------------------------------------------------------------------------------------------

	@Override
	public void menuInflate(Menu menu) {
		// стандартное меню не используем
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.di_owner);

		edtSearch = (EditText) findViewById(R.id.edtSearchText);
		edtSearch.setHint("Введіть назву дилера");
		// The activity itself is the TextWatcher, and only afterTextChanged does work: it reloads
		// on every edit.
		edtSearch.addTextChangedListener(this);

		imgBtnClearSearchText = (ImageButton) findViewById(R.id.imgBtnClearSearchText);
		imgBtnClearSearchText.setOnClickListener(v -> {
			// setText("") fires afterTextChanged as well; clearSearchText then applies the same
			// empty filter.
			edtSearch.setText("");
			hideKeyboard();
			clearSearchText();
		});
		
		imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
		
		
		// на форму передавали какой диллер был выбран, если выбрали уже ранее. Чтобы его отметить в списке
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			// Can be null when the extra is missing, and onLoadFinished checks for that before
			// scanning.
			selectedOwnerId = extras.getString("ownerId");
		}

		listView = (ListView) findViewById(R.id.listView);
		adapterListOwner = new AdapterListOwner(this, selectedOwnerId);
		listView.setAdapter(adapterListOwner);
		getSupportLoaderManager().initLoader(LM_OWNER, null, this);

		listView.setOnItemClickListener((parent, view, position, id) -> {
			Cursor cursor = adapterListOwner.getCursor();
			cursor.moveToPosition(position);

			// The tapped row supplies the id and name that go back to the caller with result 1.
			String ownerId = cursor.getString(cursor.getColumnIndex("id"));
			String ownerName = cursor.getString(cursor.getColumnIndex("name"));

			Intent intent = new Intent();
			intent.putExtra("ownerId", ownerId);
			intent.putExtra("ownerName", ownerName);
			setResult(1, intent);

			hideKeyboard();

			finish();
		});
	}

	
	// ----------------------------------------------------------------------------------------------------------------------

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
		switch (id) {
			case LM_OWNER:
				// A new loader is built on each restart, so it captures whatever searchOwnerName
				// holds at that moment.
				return new CursorLoaderOwner(this, searchOwnerName);
		}
		return null;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		switch (loader.getId()) {
			case LM_OWNER: {
				adapterListOwner.swapCursor(cursor);
			}
		}

		// при пустой строке поиска ищем ранее выбранного диллера и прокручиваем список к нему
		if ( cursor != null && cursor.getCount() > 0 
				&& selectedOwnerId != null && !selectedOwnerId.trim().equals("")
				&& (searchOwnerName == null || searchOwnerName.trim().equals(""))) {
			// Linear scan from the first row. On a match, the position is kept: a match on the
			// fifth row gives listViewPos 4.
			cursor.moveToFirst();
			do {
				if (cursor.getString(cursor.getColumnIndex("id")).equals(selectedOwnerId)) {
					listViewPos = cursor.getPosition();
					break;
				}
			} while (cursor.moveToNext());
			
			// Skips the scroll when no load has ever found the preselected owner.
			if (listViewPos > -1) {
				listView.setSelection(listViewPos);
			}
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}

	
	// ----------------------------------------------------------------------------------------------------------------------

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}	
	
	@Override
	public void afterTextChanged(Editable s) {
		// Reads the field rather than s; both hold the same text at this point.
		searchOwnerName = edtSearch.getText().toString();
		getSupportLoaderManager().restartLoader(LM_OWNER, null, this);
	}
	
	
	// ----------------------------------------------------------------------------------------------------------------------
	
	
	private void hideKeyboard() {
		// If no view has focus or it has no window token, there is no keyboard to hide.
		if (this.getCurrentFocus() != null && this.getCurrentFocus().getWindowToken() != null) {
			imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), InputMethodManager.RESULT_UNCHANGED_SHOWN);
		}
	}
	
	private void clearSearchText() {
		// With an empty filter, onLoadFinished scrolls back to the preselected owner on the next
		// load.
		searchOwnerName = "";
		getSupportLoaderManager().restartLoader(LM_OWNER, null, this);
	}	
}
