/*
 * Shows one terminal's transactions for a chosen date range in a pull-to-refresh list, reading
 * rows from the local "Transactions" table through a cursor loader. Fetches never write to the
 * list directly. getTransactions asks UtilStartService for rows older or newer than a stored edge
 * id. Then callOnGetTransactions, the hook this class overrides from BasicActivity, restarts the
 * loader, and loadingFinished resets the paging flag, footer, refresh spinner and total amount.
 * The table and stored totals are emptied on create and on every date change, so each new range
 * starts from an empty list.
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

import java.util.Calendar;
import java.util.Date;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.adapters.AdapterListTransactions;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderTransactions;
import ua.quatatra.tmmclient.multyfields.Transaction;
import ua.quatatra.tmmclient.services.UtilStartService;
import ua.quatatra.tmmclient.utils.UtilDb;

public class ActTransactions extends BasicActivity
		implements LoaderManager.LoaderCallbacks<Cursor> {

	/**
	 * Loader id used by initLoader, restartLoader and the switches in onCreateLoader and
	 * onLoadFinished; for any other id onCreateLoader returns null.
	 */
	public final int LM_TRANSACTIONS = 1;
	private PullToRefreshListView listView;
	private AdapterListTransactions adapterListTransactions;
	private UtilStartService utilStartService;
	private UtilDb utilDb;
	private Button btnDateFrom;
	private Button btnDateTo;
	private ImageButton imgBtnApply;
	private int dayFrom;
	private int monthFrom;
	private int yearFrom;
	private int dayTo;
	private int monthTo;
	private int yearTo;
	private String currentDateFrom;
	private String currentDateTo;
	private String number;
	private String ownerName;
	/**
	 * Starts true so scrolling to the list end cannot request a page before the first fetch
	 * completes in loadingFinished, and is set again before each fetch so a pending request is not
	 * duplicated by scrolling.
	 */
	private boolean loading = true;
	/**
	 * True only while the scroll state is not idle, so onScroll calls that do not come from a user
	 * gesture cannot trigger paging.
	 */
	private boolean isRealScroling = false;
	private LinearLayout llFooter;
	private ActionBar bar;
	private TextView txtAmount;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_transactions);

		utilStartService = new UtilStartService(this);

		bar = getSupportActionBar();
		bar.setDisplayHomeAsUpEnabled(true);
		bar.setTitle(R.string.transactions);

		btnDateFrom = (Button) findViewById(R.id.btnDateFrom);
		btnDateTo = (Button) findViewById(R.id.btnDateTo);
		imgBtnApply = (ImageButton) findViewById(R.id.imgBtnApply);
		LinearLayout llEmpty = (LinearLayout) findViewById(R.id.llEmpty);
		Button btnUpdate = (Button) findViewById(R.id.btnUpdate);
		llFooter = (LinearLayout) findViewById(R.id.footer_layout);
		LinearLayout llTotal = (LinearLayout) findViewById(R.id.llTotal);
		txtAmount = (TextView) findViewById(R.id.txtAmount);

		utilDb = new UtilDb(this);
		// Clearing rows and totals before the loader starts makes the first load show an empty
		// list and zero total instead of rows left from an earlier screen or terminal.
		utilDb.deleteContentInTable("Transactions");
		deleteTotals();

		Bundle extras = getIntent().getExtras();
		if (extras != null){
			number = extras.getString("terminalNumber");
			ownerName = extras.getString("ownerName");
		}
		bar.setSubtitle(getString(R.string.terminal_doted)+number+" ("+ownerName+")");

		listView = (PullToRefreshListView) findViewById(R.id.listView);
		adapterListTransactions = new AdapterListTransactions(this);
		listView.setAdapter(adapterListTransactions);
		listView.setEmptyView(llEmpty);
		// The loader only reads the local table; nothing in onCreate asks the service for data, so
		// the list stays empty until apply or update is tapped.
		getSupportLoaderManager().initLoader(
				LM_TRANSACTIONS, null, ActTransactions.this);

		ILoadingLayout loadingLayoutProxy = listView.getLoadingLayoutProxy();
		loadingLayoutProxy.setPullLabel(getString(R.string.data_update));
		loadingLayoutProxy.setReleaseLabel(getString(R.string.no_updates));
		loadingLayoutProxy.setRefreshingLabel(getString(R.string.loading));
		loadingLayoutProxy.setLastUpdatedLabel("");

		// Both ends of the range default to today, so the first request covers a single day.
		setTodayFrom();
		setTodayTo();

		// Both date buttons use requestCode 0, so onActivityResult tells them apart by result code
		// alone; the dialog opens on the currently chosen day, month and year.
		btnDateFrom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ConstIntents.IN_DialogDate);
				intent.putExtra("openedDateFor", Const.OPENED_DIALOG_FOR_FROM);
				intent.putExtra("day", dayFrom);
				intent.putExtra("month", monthFrom);
				intent.putExtra("year", yearFrom);
				intent.setPackage(getPackageName());
				startActivityForResult(intent, 0);
			}
		});
		btnDateTo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ConstIntents.IN_DialogDate);
				intent.putExtra("openedDateFor", Const.OPENED_DIALOG_FOR_TO);
				intent.putExtra("day", dayTo);
				intent.putExtra("month", monthTo);
				intent.putExtra("year", yearTo);
				intent.setPackage(getPackageName());
				startActivityForResult(intent, 0);
			}
		});
		// Apply and update both discard stored rows and request the first page again, setting
		// loading first so scroll paging waits for the result.
		imgBtnApply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loading = true;
				getTransactions(true, "Down");
			}
		});
		btnUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				loading = true;
				getTransactions(true, "Down");
			}
		});
		llTotal.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(ConstIntents.IN_DialogTotal);
				intent.setPackage(getPackageName());
				startActivity(intent);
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
				// The type matches the one given to CursorLoaderTransactions and deleteTransactions
				// in this class, so keep them in step.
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
					// The last row is on screen when the first visible index plus the visible
					// count reaches the total, for example 15 + 5 == 20, which asks for the next
					// page.
					if ((firstVisibleItem + visibleItemCount)
							== totalItemCount){
						getTransactions(false, "Down");
						// Both flags are reset right after the request so further onScroll calls
						// in the same fling do not queue more requests until loadingFinished
						// clears loading.
						loading = true;
						isRealScroling = false;
					}
				}
			}
		});
		// Pull-to-refresh asks for the "Up" side without clearing rows and without setting
		// loading; loadingFinished stops the spinner through onRefreshComplete.
		listView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
			@Override
			public void onRefresh(
					PullToRefreshBase<ListView> refreshView) {
				getTransactions(false, "Up");
			}
		});
	}
	@Override
	protected void menuInflate(Menu menu) {}
	@Override
	protected void onResume(){
		super.onResume();
		// Re-queries the table on every resume so rows stored while another screen was in front
		// are shown.
		getSupportLoaderManager().restartLoader(
				LM_TRANSACTIONS, null, ActTransactions.this);
	}

	/**
	 * Picks the id the service pages from: "0" when the table is empty, otherwise
	 * getTransactionIdLast(true) for "Down" or getTransactionIdLast(false) for "Up", and "0" for
	 * any other direction string.
	 */
	private void getTransactions(boolean isCleaningRequired, String direction){

		// Removes the earlier rows of this type first, so the new page does not mix with results
		// from before.
		if (isCleaningRequired) utilDb.deleteTransactions(Const.DB_TRANSACTION_GET);
		String lastId;
		int transactionsCount = utilDb.getTransactionsCount();
		if (transactionsCount == 0){
			lastId = "0";
			// The footer shows for a first or downward page only; an upward refresh relies on the
			// pull-to-refresh spinner instead.
			llFooter.setVisibility(View.VISIBLE);
		} else {
			if (direction.equals("Down")){
				lastId = utilDb.getTransactionIdLast(true);
				llFooter.setVisibility(View.VISIBLE);
			} else if (direction.equals("Up")){
				lastId = utilDb.getTransactionIdLast(false);
			} else lastId = "0";
		}
		// The range strings are the yyyy.MM.dd values built by setDateOnBtnFrom and
		// setDateOnBtnTo. This call returns at once, and the list changes only when the loader is
		// restarted, as in callOnGetTransactions.
		utilStartService.startGetTransactions(
				number, currentDateFrom, currentDateTo, "20",
				lastId, direction);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// 8: "from" date picked, 9: "to" date picked
		switch (resultCode){
		case 8:
			// A missing extra falls back to the matching field of the current date.
			Calendar calendar = Calendar.getInstance();
			dayFrom = intent.getIntExtra("day", calendar.get(Calendar.DAY_OF_MONTH));
			monthFrom = intent.getIntExtra("month", calendar.get(Calendar.MONTH));
			yearFrom = intent.getIntExtra("year", calendar.get(Calendar.YEAR));
			setDateOnBtnFrom();
			// A date change empties the table and zeroes the totals but does not fetch; the
			// restarted loader shows an empty list until apply or update is tapped.
			utilDb.deleteContentInTable("Transactions");
			deleteTotals();
			txtAmount.setText(util.getStringFormattedAsMoney(utilPref.getAmountTotal()));
			getSupportLoaderManager().restartLoader(
					LM_TRANSACTIONS, null, ActTransactions.this);
			break;
		case 9:
			Calendar calendar1 = Calendar.getInstance();
			dayTo = intent.getIntExtra("day", calendar1.get(Calendar.DAY_OF_MONTH));
			monthTo = intent.getIntExtra("month", calendar1.get(Calendar.MONTH));
			yearTo = intent.getIntExtra("year", calendar1.get(Calendar.YEAR));
			setDateOnBtnTo();
			utilDb.deleteContentInTable("Transactions");
			deleteTotals();
			txtAmount.setText(util.getStringFormattedAsMoney(utilPref.getAmountTotal()));
			getSupportLoaderManager().restartLoader(
					LM_TRANSACTIONS, null, ActTransactions.this);
			break;
		}
	}
	/**
	 * LM_TRANSACTIONS is the only id this activity registers; other ids yield null.
	 */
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
			break;
		}
	}
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {}

	/**
	 * Stores today with a one-based month (Calendar.MONTH 0 becomes monthFrom 1) and shows it on
	 * the button.
	 */
	private void setTodayFrom(){
		Date today = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(today);
		yearFrom = calendar.get(Calendar.YEAR);
		monthFrom = calendar.get(Calendar.MONTH)+1;
		dayFrom = calendar.get(Calendar.DAY_OF_MONTH);
		setDateOnBtnFrom();
	}
	private void setTodayTo(){
		Date today = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(today);
		yearTo = calendar.get(Calendar.YEAR);
		monthTo = calendar.get(Calendar.MONTH)+1;
		dayTo = calendar.get(Calendar.DAY_OF_MONTH);
		setDateOnBtnTo();
	}
	private void setDateOnBtnFrom(){
		// Pads a one-digit month or day with a leading zero: month 3 and day 7 give ".03.07",
		// while 11 and 25 stay as they are. The result is both the button label and the value sent
		// to the service.
		currentDateFrom = yearFrom
				+"."+((String.valueOf(monthFrom).length()==1)?("0"+monthFrom):monthFrom)
				+"."+((String.valueOf(dayFrom).length()==1)?("0"+dayFrom):dayFrom);
		btnDateFrom.setText("  "+currentDateFrom+" ");
	}
	private void setDateOnBtnTo(){
		currentDateTo = yearTo
				+"."+((String.valueOf(monthTo).length()==1)?("0"+monthTo):monthTo)
				+"."+((String.valueOf(dayTo).length()==1)?("0"+dayTo):dayTo);
		btnDateTo.setText("  "+currentDateTo+" ");
	}

	/**
	 * Re-reads the table so newly stored rows show, then ends the loading state.
	 */
	@Override
	protected void callOnGetTransactions() {
		getSupportLoaderManager()
		.restartLoader(LM_TRANSACTIONS, null, ActTransactions.this);
		loadingFinished();
	}
	/**
	 * Clears loading so scroll paging can ask for the next page, hides the footer, stops the
	 * refresh spinner and shows the total amount kept in preferences.
	 */
	public void loadingFinished(){
		loading = false;
		llFooter.setVisibility(View.GONE);
		listView.onRefreshComplete();
		txtAmount.setText(util.getStringFormattedAsMoney(utilPref.getAmountTotal()));
	}
	/**
	 * Zeroes all five stored total values whenever the row set is discarded.
	 */
	private void deleteTotals(){
		utilPref.setTotal("0", "0", "0", "0", "0");
	}
}
