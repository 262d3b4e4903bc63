/*
 * Lets the user pick a city from a searchable list and hands the choice back to the caller. The
 * "chooseCitiesFrom" and "cityName" extras set which list the loader reads and which city was
 * chosen before. Each edit of the search field stores the text in searchCityName and restarts
 * loader 1, and onCreateLoader passes that text to the city loader. onLoadFinished swaps the new
 * cursor into the adapter and, when the filter is empty, scrolls to the earlier city. Tapping a
 * row returns its name and, when the cursor has one, its cityId under result code 3.
 */
package ua.quatatra.tmmclient.dialogs;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.view.Menu;

import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;
import ua.quatatra.tmmclient.adapters.AdapterListCity;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderCity;

public class DialogCity extends BasicActivity implements
		LoaderManager.LoaderCallbacks<Cursor>, TextWatcher {

	private EditText edtSearch;
	private ImageButton imgBtnClearSearchText;
	private ListView listView;
	private AdapterListCity adapterListCity;
	private InputMethodManager imm;
	private String searchCityName;
	public final int LM_CITY = 1;
	/**
	 * Source selector passed to the city loader; stays 0 when the intent has no extras.
	 */
	private int vCities = 0;
	/**
	 * Becomes null when extras exist but carry no "cityName", which is why onLoadFinished checks
	 * for null.
	 */
	private String selectedCityName = "";
	/**
	 * Row index of the earlier city as found in an unfiltered load; -1 until a match is seen.
	 */
	private int listViewPos = -1;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// no title bar
		requestWindowFeature(1L);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.di_city);

		edtSearch = (EditText) findViewById(R.id.edtSearchText);
		edtSearch.setHint("Введіть найменування населеного пункту");
		edtSearch.addTextChangedListener(this);

		imgBtnClearSearchText = (ImageButton) findViewById(R.id.imgBtnClearSearchText);
		imgBtnClearSearchText.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Clearing the field fires afterTextChanged, which restarts the loader.
				// clearSearchText then sets the filter to an empty string and restarts it again.
				edtSearch.setText("");
				hideKeyboard();
				clearSearchText();
			}
		});

		imm = (InputMethodManager) this
				.getSystemService(Context.INPUT_METHOD_SERVICE);

		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			vCities = extras.getInt("chooseCitiesFrom");
			selectedCityName = extras.getString("cityName");
		}

		listView = (ListView) findViewById(R.id.listView);
		adapterListCity = new AdapterListCity(this, selectedCityName);
		listView.setAdapter(adapterListCity);
		getSupportLoaderManager().initLoader(LM_CITY, null, this);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				Cursor selectedItem = adapterListCity.getCursor();
				selectedItem.moveToPosition(position);
				String cityName = selectedItem.getString(selectedItem
						.getColumnIndex("name"));
				int cityIdIndex = selectedItem
						.getColumnIndex("cityId");
				Intent returnIntent = new Intent();
				returnIntent.putExtra(
						"cityName",
						cityName.equals("Будь-яке місто") ? null
								: cityName);
				// getColumnIndex returns -1 when the cursor has no cityId column; in that case the
				// extra is left out rather than set to null.
				if (cityIdIndex != -1) {
					String cityId = cityName.equals("Будь-яке місто") ? null
							: selectedItem.getString(cityIdIndex);
					returnIntent.putExtra("cityId", cityId);
				}
				setResult(3, returnIntent);
				hideKeyboard();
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
		case LM_CITY:
			return new CursorLoaderCity(this, vCities, searchCityName);
		default:
			return null;
		}
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		switch (loader.getId()) {
		case LM_CITY:
			adapterListCity.swapCursor(data);
			break;
		default:
			break;
		}

		// scroll to the previously selected city when no search filter is active
		if (data != null && data.getCount() > 0 && selectedCityName != null
				&& !selectedCityName.trim().equals("")) {
			// Positions in a filtered list would not line up with the full list, so scrolling only
			// happens when no filter is set.
			if (searchCityName == null || searchCityName.trim().equals("")) {
				data.moveToFirst();
				// Walks the rows from the first until a name equals selectedCityName exactly. For
				// example, a match on the fifth row gives listViewPos 4, and the list scrolls
				// there.
				do {
					String cityName = data.getString(data
							.getColumnIndex("name"));
					if (cityName.equals(selectedCityName)) {
						listViewPos = data.getPosition();
						break;
					}
				} while (data.moveToNext());

				if (listViewPos > -1) {
					listView.setSelection(listViewPos);
				}
			}
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}

	@Override
	public void afterTextChanged(Editable s) {
		searchCityName = edtSearch.getText().toString();
		getSupportLoaderManager().restartLoader(LM_CITY, null, this);
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
	}

	private void hideKeyboard() {
		if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
		}
	}

	private void clearSearchText() {
		searchCityName = "";
		getSupportLoaderManager().restartLoader(LM_CITY, null, this);
	}
}
