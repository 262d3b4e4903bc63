/*
 * Shows a location-change menu for one terminal and returns the position the user picks. The
 * launching intent carries the terminal number, the GPS and marker positions, and flags saying
 * whether each is available. The flags go to the adapter, and the rows come from
 * CursorLoaderLocationMenu. A tap returns the terminal number plus the matching position as result
 * 25 or 26.
 */
package ua.quatatra.tmmclient.dialogs;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.view.Menu;
import com.google.android.gms.maps.model.LatLng;

import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;
import ua.quatatra.tmmclient.adapters.AdapterListLocationMenu;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderLocationMenu;

public class DialogLocationMenu extends BasicActivity implements LoaderManager.LoaderCallbacks<Cursor> {

	private AdapterListLocationMenu adapterListLocationMenu;
	
	// из активити передаем номер терминала и доступные геолокации
	private String number;
	private LatLng gpsPosition;	
	private LatLng markerPosition;
	
	/**
	 * Loader id shared by initLoader and the switches in the loader callbacks.
	 */
	private final int LM_LOCATION_MENU = 1;	
	
	
	//----------------------------------------------------------------------------------------------------------------------	
	
	
	@Override
	protected void menuInflate(Menu menu) {
		// стандартное меню не используем
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.di_terminal_menu);
		
		((TextView) findViewById(R.id.dialogTitle)).setText("Зміна розташування терміналу");
		
		// These stay false when the intent has no extras, and getParcelableExtra then leaves both
		// positions null.
		boolean isGpsPosition = false;
		boolean isMarkerPosition = false; 
		
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			number = extras.getString("terminalNumber");
			isGpsPosition = extras.getBoolean("isPositionGpsAvailable");
			gpsPosition = (LatLng) getIntent().getParcelableExtra("gpsPosition");
			isMarkerPosition = extras.getBoolean("isPositionMarkerAvailable");
			markerPosition = (LatLng) getIntent().getParcelableExtra("markerPosition");
		}		
		
		ListView listView = (ListView) findViewById(R.id.listView);
		adapterListLocationMenu = new AdapterListLocationMenu(this, isGpsPosition, isMarkerPosition);
		listView.setAdapter(adapterListLocationMenu);
		getSupportLoaderManager().initLoader(LM_LOCATION_MENU, null, this);
		
		listView.setOnItemClickListener((parent, view, position, id) -> {
			Cursor cursor = adapterListLocationMenu.getCursor();
			cursor.moveToPosition(position);

			// The row's _id decides the action: 1 returns the GPS position with result 25, and 2
			// returns the marker position with result 26. Any other id leaves the dialog open.
			int menuPointIndex = cursor.getInt(cursor.getColumnIndex("_id"));
			
			Intent intent = new Intent();
			// The terminal number is included with either choice, so the caller knows which
			// terminal to move.
			intent.putExtra("terminalNumber", number);
			
			switch (menuPointIndex) {
				case 1:	{					
					intent.putExtra("gpsPosition", gpsPosition);
					setResult(25, intent);	
					finish();
					break;
				}
							
				case 2: {
					intent.putExtra("markerPosition", markerPosition);	
					setResult(26, intent);					
					finish();
					break;
				}
			}

		});
	}
	
	
	//----------------------------------------------------------------------------------------------------------------------
	

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
		switch (id) {
			case LM_LOCATION_MENU:
				return new CursorLoaderLocationMenu(this);
		}
		// Unknown loader ids get no loader.
		return null;
	}


	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		switch (loader.getId()) {
			case LM_LOCATION_MENU:
				// Each finished load hands its rows to the adapter, replacing the previous cursor.
				adapterListLocationMenu.swapCursor(cursor);
		}
	}

	
	/**
	 * Nothing is released on reset; the adapter keeps its cursor as it is.
	 */
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}
}
