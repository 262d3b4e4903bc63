/*
 * Lists blocked transactions for one owner in a pull-to-refresh list backed by the local
 * "Transactions" table and a cursor loader. getTransactions asks UtilStartService for rows for an
 * owner and hides the update button and its text while the request runs.
 * callOnGetTransactionsBlocked, overridden from BasicActivity, then restarts the loader, and
 * loadingFinished restores the button, footer and spinner. The owner starts as the one stored in
 * preferences and can be replaced through the owner dialog; each change empties the table and
 * totals. onLoadFinished puts the count from preferences and the number of loaded rows in the
 * subtitle.
 */
package ua.quatatra.tmmclient.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.handmark.pulltorefresh.library.ILoadingLayout;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.adapters.AdapterListTransactionsBlocked;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderTransactions;
import ua.quatatra.tmmclient.multyfields.Transaction;
import ua.quatatra.tmmclient.services.UtilStartService;
import ua.quatatra.tmmclient.utils.UtilDb;

public class ActTransactionsBlocked extends BasicActivity
		implements LoaderManager.LoaderCallbacks<Cursor> {

	public final int LM_TRANSACTIONS = 1;
	private PullToRefreshListView listView;
	private AdapterListTransactionsBlocked adapterListTransactions;
	private UtilStartService utilStartService;
	private UtilDb utilDb;
	private ImageButton imgBtnApply;
	/**
	 * Starts true so scrolling to the end cannot request a page before the first fetch completes
	 * in loadingFinished.
	 */
	private boolean loading = true;
	/**
	 * Set only while the scroll state is not idle, so onScroll calls not caused by a user gesture
	 * do not start paging.
	 */
	private boolean isRealScroling = false;
	private LinearLayout llFooter;
	private TextView textView3;
	private Button btnUpdate;
	private ActionBar bar;
	private Button btnOwner;
	private String ownerId;
	private String ownerName;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_transactions_blocked);

		utilStartService = new UtilStartService(this);

		bar = getSupportActionBar();
		bar.setDisplayHomeAsUpEnabled(true);
		bar.setTitle(R.string.blocked_transactions);

		btnOwner = (Button) findViewById(R.id.btnOwner);
		imgBtnApply = (ImageButton) findViewById(R.id.imgBtnApply);
		LinearLayout llEmpty = (LinearLayout) findViewById(R.id.llEmpty);
		btnUpdate = (Button) findViewById(R.id.btnUpdate);
		textView3 = (TextView) findViewById(R.id.textView3);
		llFooter = (LinearLayout) findViewById(R.id.footer_layout);

		utilDb = new UtilDb(this);
		// Clears rows and totals left from an earlier screen before the loader first reads the
		// table.
		utilDb.deleteContentInTable("Transactions");
		deleteTotals();

		listView = (PullToRefreshListView) findViewById(R.id.listView);
		adapterListTransactions = new AdapterListTransactionsBlocked(this);
		listView.setAdapter(adapterListTransactions);
		listView.setEmptyView(llEmpty);
		getSupportLoaderManager().initLoader(
				LM_TRANSACTIONS, null, ActTransactionsBlocked.this);

		ILoadingLayout loadingLayoutProxy = listView.getLoadingLayoutProxy();
		loadingLayoutProxy.setPullLabel(getString(R.string.data_update));
		loadingLayoutProxy.setReleaseLabel(getString(R.string.no_updates));
		loadingLayoutProxy.setRefreshingLabel(getString(R.string.loading));
		loadingLayoutProxy.setLastUpdatedLabel("");

		// The owner defaults to the main owner id from preferences, and its name for the button
		// label is looked up in the database.
		ownerId = utilPref.getOwnerIdMain();
		ownerName = utilDb.getOwnerNameById(ownerId);
		btnOwner.setText(ownerName);
		// Uses requestCode 0; onActivityResult reacts only to result code 1 from the owner dialog.
		btnOwner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ConstIntents.IN_DialogOwner);
				intent.putExtra("ownerId", ownerId);
				intent.setPackage(getPackageName());
				startActivityForResult(intent, 0);
			}
		});
		// Apply and update both clear stored rows and request the first page for the selected
		// owner, setting loading first so scroll paging waits.
		imgBtnApply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loading = true;
				getTransactions(ownerId, true, "Down");
			}
		});
		btnUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loading = true;
				getTransactions(ownerId, true, "Down");
			}
		});
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				Cursor currentCursor = adapterListTransactions.getCursor();
				// the pull-to-refresh list adds a header row before the data
				currentCursor.moveToPosition(position-1);
				String transactionId = currentCursor.getString(
						currentCursor.getColumnIndex("transactionId"));
				Transaction transaction = utilDb.getTransaction(
						transactionId, Const.DB_TRANSACTION_GET);
				Intent inActTransaction = new Intent(ConstIntents.IN_ActTransaction);
				inActTransaction.putExtra("transaction", transaction);
				inActTransaction.setPackage(getPackageName());
				startActivity(inActTransaction);
			}
		});
		listView.setOnScrollListener(new AbsListView.OnScrollListener() {
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				isRealScroling = (scrollState != 0) ?
						true : false;
			}
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
				if (isRealScroling && !loading){
					// Same last-row check as in ActTransactions: 15 first visible plus 5 visible
					// == 20 total asks for the next page for the current owner.
					if ((firstVisibleItem + visibleItemCount)
							== totalItemCount){
						getTransactions(ownerId, false, "Down");
						loading = true;
						isRealScroling = false;
					}
				}
			}
		});
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(
					PullToRefreshBase<ListView> refreshView) {
				// Pull-to-refresh requests the "Up" side for the current owner without clearing
				// rows.
				getTransactions(ownerId, false, "Up");
			}
		});
		// The first fetch runs only when the intent has extras, and it uses the "ownerId" extra.
		// The ownerId field and the button keep the preferences owner, and every later fetch uses
		// the field.
		Bundle extras = getIntent().getExtras();
		if (extras != null)getTransactions(
				extras.getString("ownerId"),
				true, "Down");
	}
	@Override
	protected void menuInflate(Menu menu) {}
	@Override
	protected void onResume(){
		super.onResume();
		getSupportLoaderManager().restartLoader(
				LM_TRANSACTIONS, null, ActTransactionsBlocked.this);
	}

	/**
	 * Chooses lastId as in ActTransactions: "0" for an empty table, otherwise
	 * getTransactionIdLast(true) for "Down" or getTransactionIdLast(false) for "Up".
	 */
	private void getTransactions(String ownerId, boolean isCleaningRequired, String direction){

		if (isCleaningRequired) utilDb.deleteTransactions(Const.DB_TRANSACTION_GET);
		String lastId;
		int transactionsCount = utilDb.getTransactionsCount();
		if (transactionsCount == 0){
			lastId = "0";
			llFooter.setVisibility(View.VISIBLE);
		} else {
			if (direction.equals("Down")){
				lastId = utilDb.getTransactionIdLast(true);
				llFooter.setVisibility(View.VISIBLE);
			} else if (direction.equals("Up")){
				lastId = utilDb.getTransactionIdLast(false);
			} else lastId = "0";
		}
		utilStartService.startGetTransactionsBlocked(
				ownerId, "20", lastId, direction);
		// The update button and its text stay hidden until loadingFinished shows them again.
		btnUpdate.setVisibility(View.GONE);
		textView3.setVisibility(View.GONE);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 1: owner picked in the owner dialog
		switch (resultCode){
		case 1:
			// An owner change clears rows and totals and restarts the loader but does not fetch;
			// apply or update loads the new owner's rows.
			ownerId = intent.getStringExtra("ownerId");
			ownerName = intent.getStringExtra("ownerName");
			btnOwner.setText(ownerName);
			utilDb.deleteContentInTable("Transactions");
			deleteTotals();
			getSupportLoaderManager().restartLoader(
					LM_TRANSACTIONS, null, ActTransactionsBlocked.this);
			break;
		}
	}
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle arg1) {
		Loader<Cursor> curLoader = null;
		switch (id){
		case LM_TRANSACTIONS:
			curLoader = new CursorLoaderTransactions(this, Const.DB_TRANSACTION_GET, null);
			break;
		}
		return curLoader;
	}
	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		switch (loader.getId()){
		case LM_TRANSACTIONS:
			adapterListTransactions.swapCursor(cursor);
			// Combines the count stored in preferences with cursor.getCount(), the rows loaded so
			// far, so for example 120 stored and 40 loaded appear together.
			bar.setSubtitle(getString(R.string.transactions)+": "
					+util.getStringFormattedAsInteger(utilPref.getItemCount())+" (завантажено "+cursor.getCount()+")");
			break;
		}
	}
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {}

	@Override
	protected void callOnGetTransactionsBlocked() {
		// Re-reads the table so the newly stored rows show, then ends the loading state.
		getSupportLoaderManager().restartLoader(LM_TRANSACTIONS, null, ActTransactionsBlocked.this);
		loadingFinished();
	}
	/**
	 * Clears loading so paging can resume, hides the footer, brings back the button and text
	 * hidden by getTransactions, and stops the refresh spinner.
	 */
	public void loadingFinished(){
		loading = false;
		llFooter.setVisibility(View.GONE);
		btnUpdate.setVisibility(View.VISIBLE);
		textView3.setVisibility(View.VISIBLE);
		listView.onRefreshComplete();
	}
	/**
	 * Zeroes the five total values in preferences whenever the row set is discarded.
	 */
	private void deleteTotals(){
		utilPref.setTotal("0", "0", "0", "0", "0");
	}
}
