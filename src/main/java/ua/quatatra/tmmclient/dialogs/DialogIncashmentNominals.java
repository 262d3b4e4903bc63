package ua.quatatra.tmmclient.dialogs;

import android.database.Cursor;
import android.os.Bundle;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.view.Menu;

import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;
import ua.quatatra.tmmclient.adapters.AdapterListIncashmentNominals;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderIncashmentNominals;

/**
 * Read-only list of bill counts per denomination. No extras are read, so
 * CursorLoaderIncashmentNominals alone decides which rows are shown.
 */
public class DialogIncashmentNominals extends BasicActivity
							implements
								LoaderManager.LoaderCallbacks<Cursor> {

	private AdapterListIncashmentNominals adapterListIncashmentNominals;
	
	/**
	 * Loader ids are scoped to each activity's LoaderManager, so reusing 1 here does not collide
	 * with DialogIncashmentMenu.
	 */
	public final int LM_INCASHMENT_NOMINALS = 1;
		
	

	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.di_incashment_nominals);
		
		final TextView tvDialogTitle = (TextView) findViewById(R.id.dialogTitle);
		tvDialogTitle.setText("Кількість купюр за номіналом");
		
		final ListView listView = (ListView) findViewById(R.id.listView);
		adapterListIncashmentNominals = new AdapterListIncashmentNominals(this, 0);
		listView.setAdapter(adapterListIncashmentNominals);
		
        // initLoader reuses an existing loader after a configuration change and redelivers its
        // cursor instead of querying again.
        getSupportLoaderManager().initLoader(LM_INCASHMENT_NOMINALS, null, this);
	}

		
	
/** Создает и запускает Loader в случае
 * необходимости при помощи getSupportLoaderManager().initLoader(...);
 * где первый аргумент - это порядковый ID (не значение _ID)
 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    	switch(id){
    	case LM_INCASHMENT_NOMINALS:
    		return new CursorLoaderIncashmentNominals(this);
    	default:
    		return null;
    	}
	}
	
/** Когда Loader закончил работу, в курсоре для него
 * заполнился массив строк (cursor.move(), getPosition(), getColumnIndex(), getString), и используем этот
 * курсор как хотим... изначальное его применение, это
 * свапнут курсор в адаптере */
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
    	switch(loader.getId()){
    	case LM_INCASHMENT_NOMINALS:
    		adapterListIncashmentNominals.swapCursor(cursor);
    		break;
    	default:
    		break;
    	}
	}
	
	@Override
	public void onLoaderReset(Loader<Cursor> arg0) {}

	
	
	

	@Override
	public void menuInflate(Menu menu) {}
}
