/*
 * Shows a per-service payment report for one owner over a date range. Rows are read from the local
 * ReportByServices table through a cursor loader that is built with the current sort order. The
 * owner and each date are picked in dialog activities started for result; each pick clears the
 * table and restarts the loader. The update buttons only ask a service to fetch the report for the
 * current owner and the yyyy.MM.dd strings. Choosing a sort order from the menu stores it, swaps
 * the menu icon and restarts the loader so a new loader is built with that order.
 */
package ua.quatatra.tmmclient.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;

import java.util.Calendar;
import java.util.Date;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.adapters.AdapterListReportByServices;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderReportByServices;
import ua.quatatra.tmmclient.multyfields.ReportSum;
import ua.quatatra.tmmclient.services.UtilStartService;
import ua.quatatra.tmmclient.utils.UtilDb;

public class ActReportByServices extends BasicActivity implements LoaderManager.LoaderCallbacks<Cursor> {

	private AdapterListReportByServices adapterListReportByServices;
	private Button btnOwner, btnDateFrom, btnDateTo;
	private ImageButton imgBtnApply;
	/**
	 * True while the header and footer panels are visible; only menuActivateFilter flips it.
	 */
	private boolean isShowing;
	private ActionBar bar;
	private TextView txtAmount, txtComOwner, txtComClient,tvCommissionTotalValue;
	/**
	 * Months are 1-based when set from today (Calendar.MONTH + 1), and the date dialog is handed
	 * these values as they are.
	 */
	private int dayFrom, monthFrom, yearFrom,
				dayTo, monthTo, yearTo;
	/**
	 * The formatted dates sent to the service, rebuilt by setDateOnBtnFrom/To.
	 */
	private String currentDateFrom, currentDateTo;
	private String ownerId, ownerName;
	private UtilStartService utilStartService;
	/**
	 * Loader id matched in onCreateLoader and onLoadFinished and passed to every restartLoader
	 * call.
	 */
	public final int LM_REPORT = 1;
	private UtilDb utilDb;
	/**
	 * Kept from menuInflate so the sort handlers can change the order item's icon. Those handlers
	 * need the menu to have been inflated first.
	 */
	private Menu menuAct;
	/**
	 * Starts at 0, which matches none of the sort constants. getOrderIcon then keeps the by-name
	 * icon, and the loader receives 0.
	 */
	private int orderType;
	
	@Override
	protected void menuInflate(Menu menuAct) {
		this.menuAct = menuAct;
		getSupportMenuInflater().inflate(R.menu.m_report_by_service, menuAct);
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_report_by_services);
		
		this.utilStartService = new UtilStartService(this);
		
		this.bar = getSupportActionBar();
		bar.setDisplayHomeAsUpEnabled(true);
		bar.setTitle(R.string.reports_by_services);
		
		//set views
		this.btnOwner = (Button) this.findViewById(R.id.btnOwner);
		this.btnDateFrom = (Button) this.findViewById(R.id.btnDateFrom);
		this.btnDateTo = (Button) this.findViewById(R.id.btnDateTo);
		this.txtAmount = (TextView) this.findViewById(R.id.txtAmount);
		this.tvCommissionTotalValue = (TextView) this.findViewById(R.id.tvCommissionTotalValue);
		this.txtComOwner = (TextView) this.findViewById(R.id.txtComOwner);
		this.txtComClient = (TextView) this.findViewById(R.id.txtComClient);
		this.imgBtnApply = (ImageButton) this.findViewById(R.id.imgBtnApply);
		LinearLayout llEmpty = (LinearLayout) this.findViewById(R.id.llEmpty);
		Button btnUpdate = (Button) this.findViewById(R.id.btnUpdate);
		
		this.utilDb = new UtilDb(this);
		// The table is emptied on entry, so rows from an earlier report are not listed before an
		// update is requested.
		utilDb.deleteContentInTable("ReportByServices");
		
		//set adapters
		this.isShowing = false;
		// With isShowing preset to false, this toggle makes the header and footer start out
		// visible.
		this.menuActivateFilter();
		ListView lstV = (ListView) this.findViewById(R.id.listView);
		this.adapterListReportByServices = new AdapterListReportByServices(this);
		lstV.setAdapter(adapterListReportByServices);
		lstV.setEmptyView(llEmpty);
		
		// The loader reads orderType here, at creation, so later order changes only take effect
		// through restartLoader.
		this.getSupportLoaderManager().initLoader(LM_REPORT, null, this);
		
		this.setTodayFrom();
		this.setTodayTo();
		
		// The default owner comes from preferences. Its display name is looked up in the database
		// for the button label.
		this.ownerId = this.utilPref.getOwnerIdMain();
		this.ownerName = utilDb.getOwnerNameById(ownerId);
		this.btnOwner.setText(ownerName);
		
		this.btnOwner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(ConstIntents.IN_DialogOwner);
				// The dialog gets the current owner id; its choice comes back through
				// onActivityResult with result code 1.
				it.putExtra("ownerId", ownerId);
				it.setPackage(getPackageName());
				startActivityForResult(it, 0);
			}
		});
		
		this.btnDateFrom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(ConstIntents.IN_DialogDate);
				// 2 = the dialog was opened for the "from" date
				it.putExtra("openedDateFor", Const.OPENED_DIALOG_FOR_FROM);
				// The current "from" values are passed so the dialog opens on the date already
				// shown.
				it.putExtra("day", dayFrom);
				it.putExtra("month", monthFrom);
				it.putExtra("year", yearFrom);
				it.setPackage(getPackageName());
				startActivityForResult(it, 0);
			}
		});
		
		this.btnDateTo.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent it = new Intent(ConstIntents.IN_DialogDate);
				// 3 = the dialog was opened for the "to" date
				it.putExtra("openedDateFor", Const.OPENED_DIALOG_FOR_TO);
				it.putExtra("day", dayTo);
				it.putExtra("month", monthTo);
				it.putExtra("year", yearTo);
				it.setPackage(getPackageName());
				startActivityForResult(it, 0);
			}
		});
		
		this.imgBtnApply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both the apply image button and the empty-view update button start the same
				// fetch.
				menuUpdateReportByService();
			}
		});
		
		btnUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				menuUpdateReportByService();
			}
		});
	}
	
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// result codes: 1 = owner chosen, 8 = "from" date chosen, 9 = "to" date chosen
		switch (resultCode) {
			case 1:
				this.ownerId = data.getStringExtra("ownerId");
				this.ownerName = data.getStringExtra("ownerName");
				this.btnOwner.setText(ownerName);
				// The shown rows no longer match the selection, so they are cleared and the loader
				// restarted to show the empty table.
				utilDb.deleteContentInTable("ReportByServices");
				this.getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
				break;
				
			case 8:
				Calendar calendarFrom = Calendar.getInstance();
				// Each part falls back to the current calendar value when the dialog left that
				// extra out.
				this.dayFrom = data.getIntExtra("day", calendarFrom.get(Calendar.DAY_OF_MONTH));
				this.monthFrom = data.getIntExtra("month", calendarFrom.get(Calendar.MONTH));
				this.yearFrom = data.getIntExtra("year", calendarFrom.get(Calendar.YEAR));
				this.setDateOnBtnFrom();
				utilDb.deleteContentInTable("ReportByServices");
				this.getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
				break;
				
			case 9:
				Calendar calendarTo = Calendar.getInstance();
				this.dayTo = data.getIntExtra("day", calendarTo.get(Calendar.DAY_OF_MONTH));
				this.monthTo = data.getIntExtra("month", calendarTo.get(Calendar.MONTH));
				this.yearTo = data.getIntExtra("year", calendarTo.get(Calendar.YEAR));
				this.setDateOnBtnTo();
				utilDb.deleteContentInTable("ReportByServices");
				this.getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
				break;
		}
	}
	
	@Override
	protected void callOnReportByServices() {
		// Restarting makes the loader query the ReportByServices table again with the current
		// orderType.
		this.getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
	}
	
	protected void menuUpdateReportByService() {
		// With a null or empty owner id no fetch is started.
		if (this.ownerId != null && !this.ownerId.equals("")) {
			this.utilStartService.startReportByServices(this.currentDateFrom, this.currentDateTo, this.ownerId);
		}
	}
	
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		Loader<Cursor> cl = null;
		switch (id) {
			case LM_REPORT:
				// restartLoader discards the old loader and calls this again, so the loader always
				// gets the orderType current at restart.
				cl = new CursorLoaderReportByServices(this, this.orderType);
				break;
		}
		return cl;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		switch (loader.getId()) {
			case LM_REPORT:
				this.adapterListReportByServices.swapCursor(cursor);
				// The totals come from their own database query, so they do not depend on the sort
				// order or the swapped cursor.
				ReportSum res = utilDb.getReportSumByService();
				// The total commission field shows owner and client commission combined through
				// getStringFormattedAsMoneySum.
				this.tvCommissionTotalValue.setText(util.getStringFormattedAsMoneySum(res.ownerCom, res.clientCom));
				this.txtComOwner.setText(util.getStringFormattedAsMoney(res.ownerCom));
				this.txtAmount.setText(util.getStringFormattedAsMoney(res.turnover));
				this.txtComClient.setText(util.getStringFormattedAsMoney(res.clientCom));
				this.bar.setSubtitle("платежів: " + util.getStringFormattedAsInteger(res.paymentCount));
				break;
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}

	private void setTodayFrom() {
		Date d	= new Date();
		final Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		this.yearFrom = cal.get(Calendar.YEAR);
		// Calendar.MONTH is 0-based, so 1 is added to keep months in the 1–12 form used in the
		// date strings.
		this.monthFrom = cal.get(Calendar.MONTH) + 1;
		this.dayFrom = cal.get(Calendar.DAY_OF_MONTH);
		this.setDateOnBtnFrom();
	}
	
	private void setDateOnBtnFrom() {
		// Single-digit parts get a leading zero: month 3 and day 7 give "<year>.03.07", while
		// month 11 stays "11".
		this.currentDateFrom = yearFrom + "." 
				+ ((String.valueOf(monthFrom).length() == 1) ? "0" + monthFrom : monthFrom) + "."
				+ ((String.valueOf(dayFrom).length() == 1) ? "0" + dayFrom : dayFrom); 
		this.btnDateFrom.setText("  " + currentDateFrom + " ");
	}
	
	private void setTodayTo() {
		Date d	= new Date();
		final Calendar cal = Calendar.getInstance();
		cal.setTime(d);
		this.yearTo = cal.get(Calendar.YEAR);
		this.monthTo = cal.get(Calendar.MONTH) + 1;
		this.dayTo = cal.get(Calendar.DAY_OF_MONTH);
		this.setDateOnBtnTo();
	}
	
	private void setDateOnBtnTo() {
		this.currentDateTo = yearTo + "." 
				+ ((String.valueOf(monthTo).length() == 1) ? "0" + monthTo : monthTo) + "."
				+ ((String.valueOf(dayTo).length() == 1) ? "0" + dayTo : dayTo); 
		this.btnDateTo.setText("  " + currentDateTo + " ");
	}
	
	@Override
	protected void menuOrderByName() {
		// Each sort handler follows the same order: store the sort type, update the menu icon from
		// it, then rebuild the loader.
		this.orderType = Const.SORT_REPORT_NAME;
		this.menuAct.findItem(R.id.order).setIcon(this.getOrderIcon());
		this.getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
	}

	@Override
	protected void menuOrderByPaymentCount() {
		this.orderType = Const.SORT_REPORT_COUNT;
		this.menuAct.findItem(R.id.order).setIcon(this.getOrderIcon());
		this.getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
	}

	@Override
	protected void menuOrderByTurnover() {
		this.orderType = Const.SORT_REPORT_TURNOVER;
		this.menuAct.findItem(R.id.order).setIcon(this.getOrderIcon());
		this.getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
	}

	@Override
	protected void menuOrderByCommission() {
		this.orderType = Const.SORT_REPORT_COMISSION;
		this.menuAct.findItem(R.id.order).setIcon(this.getOrderIcon());
		this.getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
	}
	
	// order types: 1 = name, 2 = turnover, 3 = payment count, 5 = commission
	private int getOrderIcon() {
		// The by-name icon is the fallback, so an unset order of 0 shows the same icon as sorting
		// by name.
		int icon = R.drawable.ic_action_collections_sort_by_name;
		switch (this.orderType) {
			case Const.SORT_REPORT_NAME: icon = R.drawable.ic_action_collections_sort_by_name; break;
			case Const.SORT_REPORT_COMISSION: icon = R.drawable.ic_action_collections_sort_by_comission; break;
			case Const.SORT_REPORT_TURNOVER: icon = R.drawable.ic_action_collections_sort_by_cash; break;
			case Const.SORT_REPORT_COUNT: icon = R.drawable.ic_action_collections_sort_by_count; break;
		}
		return icon;
	}
	
	@Override
	protected void menuActivateFilter() {
		// Each call flips all four panels together between GONE and VISIBLE and records the new
		// state.
		if (this.isShowing) {
			findViewById(R.id.llHeader).setVisibility(View.GONE);
			findViewById(R.id.llHeaderShadow).setVisibility(View.GONE);
			findViewById(R.id.llFooter).setVisibility(View.GONE);
			findViewById(R.id.llFooterShadow).setVisibility(View.GONE);
			this.isShowing = false;
		} else {
			findViewById(R.id.llHeader).setVisibility(View.VISIBLE);
			findViewById(R.id.llHeaderShadow).setVisibility(View.VISIBLE);
			findViewById(R.id.llFooter).setVisibility(View.VISIBLE);
			findViewById(R.id.llFooterShadow).setVisibility(View.VISIBLE);
			this.isShowing = true;
		}
	}

}
