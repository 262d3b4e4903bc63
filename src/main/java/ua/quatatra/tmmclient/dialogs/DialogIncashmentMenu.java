/*
 * Shows an action menu for the collection in the "collectionId" extra. It registers that id
 * through UtilDb and loads the menu rows through a cursor loader into the list adapter. A click
 * picks the action by the row's _id. Item 1 asks for confirmation and, on result 14, requests the
 * close. Items 2 and 3 request collection details tagged "edit" or "view". Those requests come
 * back in callOnGetCollectionDetailsList, which opens the matching nominals dialog, and in
 * callOnGetCollectionClose, which updates the collection, returns result 15 and closes.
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

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;
import ua.quatatra.tmmclient.adapters.AdapterListIncashmentMenu;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderIncashmentMenu;
import ua.quatatra.tmmclient.services.UtilStartService;
import ua.quatatra.tmmclient.utils.UtilDb;

public class DialogIncashmentMenu extends BasicActivity
							implements
								LoaderManager.LoaderCallbacks<Cursor> {

	private AdapterListIncashmentMenu adapterListIncashmentMenu;
	
	/**
	 * Loader id passed to initLoader and matched in the callbacks, not a row _id.
	 */
	public final int LM_INCASHMENT_MENU = 1;
	private UtilDb utilDb;
	private UtilStartService utilStartService;
	
	public String collectionId;



	@Override
	public void onCreate(Bundle savedInstanceState) {
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.di_incashment_menu);
		
		final TextView tvDialogTitle = (TextView) findViewById(R.id.dialogTitle);
		tvDialogTitle.setText("Виберіть дію");

		utilStartService = new UtilStartService(this);
		utilDb = new UtilDb(this);
		
		final ListView listView = (ListView) findViewById(R.id.listView);
		adapterListIncashmentMenu = new AdapterListIncashmentMenu(this);
		listView.setAdapter(adapterListIncashmentMenu);

        Bundle extras = getIntent().getExtras();
        if(extras != null){
			collectionId = extras.getString("collectionId");
        }
        // Runs before the loader starts, with a null id when the activity was opened without
        // extras.
        utilDb.addCollectionIdtoIncashmentMenu(collectionId);

        // initLoader reuses a loader already registered under this id, for example after a
        // configuration change, and otherwise creates one through onCreateLoader.
        getSupportLoaderManager().initLoader(LM_INCASHMENT_MENU, null, this);

		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View v, int position, long id) {

				 // Uses the cursor last swapped into the adapter; the clicked list position
				 // matches the cursor row.
				 Cursor cursor = adapterListIncashmentMenu.getCursor();
				 cursor.moveToPosition(position);
				 // The action depends on the row's _id rather than its list position, so reordered
				 // rows still trigger the same actions, and unknown ids do nothing.
				 int menuId =  cursor.getInt(cursor.getColumnIndex("_id"));

				switch(menuId){
					case 1:
						Intent intent = new Intent(ConstIntents.IN_DialogConfirm);
						intent.putExtra("openedDialogConfirmFor", Const.OPENED_DIALOG_FOR_INCASHMENT_CLOSE);
						intent.putExtra("comment", "Закрити інкасацію?");
						intent.setPackage(getPackageName());
						// The request code is 0, but onActivityResult ignores it and looks only at
						// the result code.
						startActivityForResult(intent, 0);
						break;

					case 2:
						utilStartService.startCollectionDetails(
										collectionId,
										"edit");
						break;

					case 3:
						utilStartService.startCollectionDetails(
										collectionId,
										"view");
						break;
				}
			}});
	}


	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent){
		// Only result code 14 starts the close request; any other result, including a cancelled
		// confirmation, does nothing.
		if (resultCode == 14) utilStartService.startCollectionClose(collectionId);
	}

		
	
/** Создает и запускает Loader в случае
 * необходимости при помощи getSupportLoaderManager().initLoader(...);
 * где первый аргумент - это порядковый ID (не значение _ID)
 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
    	// Any id other than LM_INCASHMENT_MENU yields no loader.
    	switch(id){
    	case LM_INCASHMENT_MENU:
    		return new CursorLoaderIncashmentMenu(this);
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
    	case LM_INCASHMENT_MENU:
    		adapterListIncashmentMenu.swapCursor(cursor);
    		break;
    	default:
    		break;
    	}
	}
	
	@Override
	public void onLoaderReset(Loader<Cursor> arg0) {}



	@Override
	protected void callOnGetCollectionDetailsList(String menuId) {
		final Intent mIntent = new Intent();
		mIntent.setPackage(getPackageName());

		// The tag is the string given to startCollectionDetails for items 2 and 3. Only "edit"
		// passes collectionId on to the next dialog.
		switch(menuId){
			case "edit":
				mIntent.setAction(ConstIntents.IN_DialogIncashmentNominalsEdit);
				mIntent.putExtra("collectionId", collectionId);
				break;

			case "view":
				mIntent.setAction(ConstIntents.IN_DialogIncashmentNominals);
				break;
			default:
				break;
		}

		// The menu closes right after starting the next dialog, so going back does not return to
		// it.
		startActivity(mIntent);
		finish();
	}



	@Override
	protected void callOnGetCollectionClose() {
		util.myToast("Інкасація закрита");

		UtilDb utilDb = new UtilDb(this);
		utilDb.updateCollectionSetActive(collectionId);

		// Result code 15 tells the calling screen that the collection was closed.
		setResult(15);
		finish();
	}


	@Override
	public void menuInflate(Menu menu) {}
}
