/*
 * Shows one transaction passed in the "transaction" extra, filling the header views straight from
 * that object and listing its details through a cursor loader. onCreate asks the service for the
 * details. When callOnGetTransactionDetails runs, the loader restarts, and onLoadFinished swaps in
 * the new cursor and resizes the list. Unlock and reject controls stay visible only for one fixed
 * status; choosing either opens a dialog, and a result of 22 or 23 hides the controls and clears
 * the status both on screen and in the database.
 */
package ua.quatatra.tmmclient.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;

import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.adapters.AdapterListTransactionDetails;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderTransactionDetails;
import ua.quatatra.tmmclient.multyfields.Transaction;
import ua.quatatra.tmmclient.services.UtilStartService;
import ua.quatatra.tmmclient.utils.UtilDb;

public class ActTransaction extends BasicActivity implements LoaderManager.LoaderCallbacks<Cursor>,
																		View.OnClickListener {
	/**
	 * Loader id used by initLoader, restartLoader and both switch statements.
	 */
	public final int LM_TRANSACTION_DETAILS = 1;
	
	private AdapterListTransactionDetails adapterListTransactionDetails;
	
	private TextView txtStatus;
	private TextView txtManageTran;
	private LinearLayout llManageTran;
	private LinearLayout ll_unlock;
	private LinearLayout ll_reject;
	
	private ListView listView;
	
	private UtilStartService utilStartService;
	private UtilDb utilDb;
	/**
	 * Must be present in the starting intent; every header view and every dialog launch reads from
	 * it.
	 */
	private Transaction trans;
	
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_transaction);
		utilStartService = new UtilStartService(this);
		
		ActionBar actionbar = getSupportActionBar();
		actionbar.setDisplayHomeAsUpEnabled(true);
		actionbar.setTitle(R.string.transaction);
		
		// #Xml
		TextView txtNumber;
		TextView txtOwner;
		TextView txtRequest;
		TextView txtTerminalNumber;
		TextView txtServiceNumber;
		TextView txtServiceName;
		TextView txtAmountService;
		TextView txtAmountOriginal;
		TextView txtCommissionOwner;
		TextView txtCommissionClient;
		TextView txtDateEnter;
		TextView txtDateRecord;
		TextView txtDateCancel;
		TextView txtDateAccess;
		TextView txtAccount;
		TextView txtCurrency;
		TextView txtOperation;
		TextView txtComment;
		
		txtNumber = (TextView) findViewById(R.id.txtNumber);
		txtStatus = (TextView) findViewById(R.id.txtStatus);
		txtOwner = (TextView) findViewById(R.id.txtOwner);
		txtRequest = (TextView) findViewById(R.id.txtRequest);
		txtTerminalNumber = (TextView) findViewById(R.id.txtTerminalNumber);
		txtServiceNumber = (TextView) findViewById(R.id.txtServiceNumber);
		txtServiceName = (TextView) findViewById(R.id.txtServiceName);
		txtAmountService = (TextView) findViewById(R.id.txtAmountService);
		txtAmountOriginal = (TextView) findViewById(R.id.txtAmountOriginal);
		txtCommissionOwner = (TextView) findViewById(R.id.txtCommissionOwner);
		txtCommissionClient = (TextView) findViewById(R.id.txtCommissionClient);
		txtDateEnter = (TextView) findViewById(R.id.txtDateEnter);
		txtDateRecord = (TextView) findViewById(R.id.txtDateRecord);
		txtDateCancel = (TextView) findViewById(R.id.txtDateCancel);
		txtDateAccess = (TextView) findViewById(R.id.txtDateAccess);
		txtAccount = (TextView) findViewById(R.id.txtAccount);
		txtCurrency = (TextView) findViewById(R.id.txtCurrency);
		txtOperation = (TextView) findViewById(R.id.txtOperation);
		txtComment = (TextView) findViewById(R.id.txtComment);
		
		txtManageTran = (TextView) findViewById(R.id.textManageTran);
		llManageTran = (LinearLayout) findViewById(R.id.llManageTran);
		
		ll_unlock = (LinearLayout) findViewById(R.id.ll_unlock);
		ll_reject = (LinearLayout) findViewById(R.id.ll_reject);
		
		
		trans = (Transaction) getIntent().getSerializableExtra("transaction");
		
		listView = (ListView) findViewById(R.id.listView);
		
		adapterListTransactionDetails = new AdapterListTransactionDetails(this);
		listView.setAdapter(adapterListTransactionDetails);
		
		// The detail loader takes no filter, so it shows whatever detail rows are stored; it is
		// restarted once the service fetch finishes.
		getSupportLoaderManager().initLoader(LM_TRANSACTION_DETAILS, null, this);
		
		txtNumber.setText(trans.transactionId);
		txtStatus.setText(trans.statusName);
		txtOwner.setText(trans.ownerName);
		txtRequest.setText(trans.requestId);
		txtTerminalNumber.setText(trans.terminalId);
		txtServiceNumber.setText(trans.serviceId);
		txtServiceName.setText(trans.serviceName);
		txtAmountService.setText(trans.amountTotal);
		txtAmountOriginal.setText(trans.amountOriginal);
		txtCommissionOwner.setText(trans.commissionProvider);
		txtCommissionClient.setText(trans.commissionClient);
		txtDateEnter.setText(trans.dateInput);
		txtDateRecord.setText(trans.datePost);
		txtDateCancel.setText(trans.dateDeclined);
		txtDateAccess.setText(trans.dateAccepted);
		txtAccount.setText(trans.account);
		txtComment.setText(trans.comment);
		txtCurrency.setText(trans.currency);
		txtOperation.setText(trans.operation);
		
		utilDb = new UtilDb(ActTransaction.this);
		
		// The status is compared case-insensitively with one fixed name; any other status hides
		// all four management views for the life of the screen.
		if (!trans.statusName.equalsIgnoreCase("\u0437\u0430\u0431\u043b\u043e\u043a\u0438\u0440\u043e\u0432\u0430\u043d")) {
			txtManageTran.setVisibility(View.GONE);
			llManageTran.setVisibility(View.GONE);
			ll_unlock.setVisibility(View.GONE);
			ll_reject.setVisibility(View.GONE);
		}
		
		utilStartService.startGetTransactionDetails(trans.transactionId);
	}
	
	
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		switch (id) {
			case LM_TRANSACTION_DETAILS:
				return new CursorLoaderTransactionDetails(this);
			default:
				return null;
		}
	}
	

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		switch (loader.getId()) {
			
			case LM_TRANSACTION_DETAILS:
				adapterListTransactionDetails.swapCursor(cursor);
				// Posting with zero delay runs the height calculation on a later pass of the
				// message queue, after the adapter change has been handled, so the list is sized
				// from the new rows.
				listView.postDelayed(new Runnable() {
					@Override
					public void run() {
						util.setListViewHeightBasedOnChildren(listView);
					}
				}, 0);
				break;
			
			default:
				break;
		}
	}

	@Override
  protected void callOnGetTransactionDetails() {
    getSupportLoaderManager().restartLoader(LM_TRANSACTION_DETAILS, null, this);
  }

	@Override
	public void onClick(View v) {
		// The action is chosen by the clicked view's id; both dialogs get the transaction id and
		// both amounts.
		Intent intent = new Intent();
		intent.setPackage(getPackageName());
		int id = v.getId();
		if (id == R.id.ll_unlock) {
			intent.setAction(ConstIntents.IN_DialogUnlockTransaction);
		} else if (id == R.id.ll_reject) {
			intent.setAction(ConstIntents.IN_DialogRejectTransaction);
		}
		
		intent.putExtra("transactionId", trans.transactionId);
		intent.putExtra("amountTotal", trans.amountTotal);
		intent.putExtra("amountOriginal", trans.amountOriginal);
		
		// Request code 0 is not checked on return; onActivityResult switches on resultCode only.
		startActivityForResult(intent, 0);
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Codes 22 and 23 share one branch: after either dialog reports success the transaction
		// can no longer be managed here, so the controls are hidden and the shown status is
		// cleared. The stored status is cleared only when the result bundle exists, using the
		// transactionId it carries.
		switch (resultCode) {
			case 22:
			case 23: {
				txtManageTran.setVisibility(View.GONE);
				llManageTran.setVisibility(View.GONE);
				ll_unlock.setVisibility(View.GONE);
				ll_reject.setVisibility(View.GONE);
				
				txtStatus.setText("");
				
				Bundle bundle = data.getExtras();
				
				if (bundle != null) {
					String transactionID = bundle.getString("transactionId");
					utilDb.clearTransactionStatus(transactionID);
				}
				
				break;
			}
			
			default:
				break;
		}
	}
	
  @Override
  protected void menuInflate(Menu menu) {
  
  }
	
	@Override
	public void onLoaderReset(Loader<Cursor> arg0) {
	}

	
}
