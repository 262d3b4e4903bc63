/*
 * Lets the user pick a transaction property from a loaded list and returns it to the caller under
 * result code 24. It reuses the status dialog's layout and list adapter, but its rows come from
 * CursorLoaderTransactionProperties. A tapped row returns its name as detailName and its showName
 * as propertyShowName. The catch-all row, whose showName matches the literal below, is returned as
 * an empty detailName and a null propertyShowName.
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
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderTransactionProperties;

public class DialogTransactionProperty extends BasicActivity implements LoaderManager.LoaderCallbacks<Cursor>{

	private AdapterListTransactionProperties adapterListTransactionProperties;
	public final int LM_PROPERTY = 1;
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// no title bar
		requestWindowFeature(1L);
		super.onCreate(savedInstanceState);
		
		// Shares the status dialog's layout, so it depends on the same dialogTitle and listView
		// ids.
		setContentView(R.layout.di_status);
		
		TextView txtTitle = (TextView)findViewById(R.id.dialogTitle);
    	txtTitle.setText("Виберіть властивість");
    	    	    	    	    	
    	ListView lv = (ListView) findViewById(R.id.listView);   
    	
        // Set Adapter & Init CursorLoader
    	lv.setAdapter(adapterListTransactionProperties = new AdapterListTransactionProperties(this));
    	// The list stays empty until onLoadFinished swaps in the loaded cursor.
    	getSupportLoaderManager().initLoader(LM_PROPERTY,null,this);
    	
    	lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
    		@Override
    		public void onItemClick(AdapterView<?> adapterView, View view, int position, long rowId) {
    		 
    			Cursor cursor = adapterListTransactionProperties.getCursor();
    			cursor.moveToPosition(position);	    			
    			String detailName = cursor.getString(cursor.getColumnIndex("name"));
    			String propertyShowName = cursor.getString(cursor.getColumnIndex("showName"));
    			
    			Intent intent = new Intent();
    			// The literal is matched case-insensitively. For the catch-all row, detailName
    			// becomes "" while propertyShowName becomes null; other rows return their own
    			// values. showName must be non-null for the comparison.
    			intent.putExtra("detailName", propertyShowName.equalsIgnoreCase("Будь-яке")? "" : detailName);
    			intent.putExtra("propertyShowName", propertyShowName.equalsIgnoreCase("Будь-яке")? null  : propertyShowName);
    			// Result code 24 carries both extras back; the dialog closes right after.
    			setResult(24, intent);
        		finish();
    		}
        });
	}

	
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
		switch (id) {
		case LM_PROPERTY:
			// Only LM_PROPERTY is known; any other id yields no loader.
			return new CursorLoaderTransactionProperties(this);
		default:
			return null;
		}
	}
    
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		switch (loader.getId()) {
		case LM_PROPERTY:
			adapterListTransactionProperties.swapCursor(cursor);			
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
