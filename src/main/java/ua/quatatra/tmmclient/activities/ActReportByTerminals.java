/*
 * Shows a per-terminal report as a list with totals, filtered by owner, date range and city and
 * sorted by a chosen key. The owner, date and city pickers are separate activities. Their answers
 * return through onActivityResult, keyed by result code, and each answer restarts the cursor
 * loader. The Apply and update buttons ask UtilStartService for a report for the current dates and
 * owner. The callOnReportByTerminals hook, the city choice and the sort menu items only restart
 * the loader. Each finished load swaps the cursor into the adapter and rereads the totals for the
 * current city from UtilDb.
 */
package ua.quatatra.tmmclient.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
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
import ua.quatatra.tmmclient.adapters.AdapterListReportByTerminals;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderReportByTerminals;
import ua.quatatra.tmmclient.multyfields.ReportSum;
import ua.quatatra.tmmclient.services.UtilStartService;
import ua.quatatra.tmmclient.utils.UtilDb;

public class ActReportByTerminals extends BasicActivity implements LoaderManager.LoaderCallbacks<Cursor> {

		private Menu menuAct;

		private ActionBar bar;

		private Button btnOwner;
		private Button btnDateFrom;
		private Button btnDateTo;
		private Button btnCity;
		private ImageButton imgBtnApply;

		private TextView txtAmount;
		private TextView tvCommissionTotalValue;
		private TextView txtComOwner;
		private TextView txtComClient;

		private String ownerId; // ид владельца для запроса отчета
		private String ownerName; // имя владельца для текста на btnOwner
		private int dayFrom, monthFrom, yearFrom;
		private String currentDateFrom;
		private int dayTo, monthTo, yearTo;
		private String currentDateTo;

		private boolean isShowing;

		private int orderType;

		private UtilDb utilDb;

		private String cityId; //ид города отчетов
		private String cityName; //текст на кнопке

		public final int LM_REPORT = 1;

		private AdapterListReportByTerminals adapterListReportByTerminals;

		private UtilStartService utilStartService;

		@Override
		protected void menuInflate(Menu menuAct) {
			this.menuAct = menuAct;
			getSupportMenuInflater().inflate(R.menu.m_report_by_terminal, menuAct);
		}

		@Override
		public void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			setContentView(R.layout.act_report_by_terminals);
			utilStartService = new UtilStartService(this);

			bar = getSupportActionBar();
			bar.setDisplayHomeAsUpEnabled(true);
			bar.setTitle(R.string.reports_by_terminals);

			btnOwner = (Button) findViewById(R.id.btnOwner);
			btnDateFrom = (Button) findViewById(R.id.btnDateFrom);
			btnDateTo = (Button) findViewById(R.id.btnDateTo);
			btnCity = (Button) findViewById(R.id.btnCity);

			txtAmount = (TextView) findViewById(R.id.txtAmount);
			tvCommissionTotalValue = (TextView) findViewById(R.id.tvCommissionTotalValue);
			txtComOwner = (TextView) findViewById(R.id.txtComOwner);
			txtComClient = (TextView) findViewById(R.id.txtComClient);

			imgBtnApply = (ImageButton) findViewById(R.id.imgBtnApply);

			LinearLayout llEmpty = (LinearLayout) findViewById(R.id.llEmpty);
			Button btnUpdate = (Button) findViewById(R.id.btnUpdate);

			utilDb = new UtilDb(this);

			// Empties the ReportByTerminals table each time the screen is created, before the
			// loader is started below.
			utilDb.deleteContentInTable("ReportByTerminals");

			// isShowing starts false, so the menuActivateFilter toggle that follows shows the
			// header and footer and sets isShowing to true.
			isShowing = false;
			menuActivateFilter();

			// Turnover is the default sort, which matches the default icon in getOrderIcon.
			orderType = Const.SORT_REPORT_TURNOVER;

			ListView listView = (ListView) findViewById(R.id.listView);
			adapterListReportByTerminals = new AdapterListReportByTerminals(this);
			listView.setAdapter(adapterListReportByTerminals);
			listView.setEmptyView(llEmpty);

			// The loader starts before any city is chosen, so the first
			// CursorLoaderReportByTerminals gets a null cityId. It does not read the dates, so
			// setting them afterwards does not affect it.
			getSupportLoaderManager().initLoader(LM_REPORT, null, this);

			// Both bounds default to today, which also fills currentDateFrom and currentDateTo for
			// menuUpdateReportByTerminal.
			setTodayFrom();
			setTodayTo();
			// The owner comes from preferences, and its display name is looked up in the local
			// database.
			this.ownerId = utilPref.getOwnerIdMain();
			this.ownerName = utilDb.getOwnerNameById(this.ownerId);
			btnOwner.setText(this.ownerName);

			btnOwner.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(ConstIntents.IN_DialogOwner);
					intent.putExtra("ownerId", ownerId);
					intent.setPackage(getPackageName());
					// Every picker uses request code 0, so onActivityResult tells the answers
					// apart only by resultCode.
					startActivityForResult(intent, 0);
				}
			});

			btnDateFrom.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(ConstIntents.IN_DialogDate);
					// openedDateFor tells the shared date dialog which bound is being edited. Its
					// answers come back as result code 8 for the start and 9 for the end.
					intent.putExtra("openedDateFor", Const.OPENED_DIALOG_FOR_FROM);
					// The month is sent as held in the field, and setTodayFrom holds it 1-based.
					intent.putExtra("day", dayFrom);
					intent.putExtra("month", monthFrom);
					intent.putExtra("year", yearFrom);
					intent.setPackage(getPackageName());
					startActivityForResult(intent, 0);
				}
			});
			btnDateTo.setOnClickListener(new OnClickListener() {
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
			btnCity.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(ConstIntents.IN_DialogCity);
					intent.putExtra("chooseCitiesFrom", 1);
					// cityName is null until a city has been picked once.
					intent.putExtra("cityName", cityName);
					intent.setPackage(getPackageName());
					startActivityForResult(intent, 0);
				}
			});
			imgBtnApply.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Apply and the update button in the empty view trigger the same request.
					menuUpdateReportByTerminal();
				}
			});
			btnUpdate.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					menuUpdateReportByTerminal();
				}
			});
		}

		@Override
		public void onActivityResult(int requestCode, int resultCode, Intent data) {
			// 1 means owner, 8 start date, 9 end date and 3 city. Any other result code, including
			// a cancel, is ignored.
			switch (resultCode) {
				case 1: // выбран владелец
					this.ownerId = data.getStringExtra("ownerId");
					this.ownerName = data.getStringExtra("ownerName");
					btnOwner.setText(this.ownerName);

					// Stored rows are dropped before the restart, so the list reloads from an
					// emptied table after an owner change.
					utilDb.deleteContentInTable("ReportByTerminals");
					getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
					break;

				case 8: // выбрана дата с
					Calendar c = Calendar.getInstance();
					// If the dialog omits an extra, today's calendar value is used instead.
					// Calendar.MONTH there is 0-based.
					this.dayFrom = data.getIntExtra("day", c.get(Calendar.DAY_OF_MONTH));
					this.monthFrom = data.getIntExtra("month", c.get(Calendar.MONTH));
					this.yearFrom = data.getIntExtra("year", c.get(Calendar.YEAR));
					setDateOnBtnFrom();

					utilDb.deleteContentInTable("ReportByTerminals");
					getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
					break;

				case 9: // выбрана дата по
					Calendar c2 = Calendar.getInstance();
					this.dayTo = data.getIntExtra("day", c2.get(Calendar.DAY_OF_MONTH));
					this.monthTo = data.getIntExtra("month", c2.get(Calendar.MONTH));
					this.yearTo = data.getIntExtra("year", c2.get(Calendar.YEAR));
					setDateOnBtnTo();

					utilDb.deleteContentInTable("ReportByTerminals");
					getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
					break;

				case 3: // выбран город
					this.cityName = data.getStringExtra("cityName");
					this.cityId = data.getStringExtra("cityId");
					btnCity.setText(this.cityName);

					// A city change does not clear the table. It only restarts the loader, because
					// cityId is applied by the loader and by getReportSumByTerminal.
					getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
					break;
			}
		}

		@Override
		protected void callOnReportByTerminals() {
			getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
		}

		protected void menuUpdateReportByTerminal() {
			// With a null or empty ownerId, nothing is requested. The dates are sent as the
			// yyyy.MM.dd strings built by setDateOnBtnFrom and setDateOnBtnTo.
			if (ownerId != null && !ownerId.equals("")) {
				utilStartService.startReportByTerminals(currentDateFrom, currentDateTo, ownerId);
			}
		}

		@Override
		public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
			// Returns null for any id other than LM_REPORT.
			Loader<Cursor> rez = null;
			switch (id) {
				case LM_REPORT:
					// cityId and orderType are read only when the loader is created, so changing
					// either needs restartLoader.
					rez = new CursorLoaderReportByTerminals(this, cityId, orderType);
					break;
			}

			return rez;
		}

		@Override
		public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
			switch (loader.getId()) {
				case LM_REPORT:
					adapterListReportByTerminals.swapCursor(data);
					// The totals are queried on each load rather than read from the cursor. The
					// commission total combines the owner and client commissions.
					ReportSum reportSum = utilDb.getReportSumByTerminal(this.cityId);
					tvCommissionTotalValue.setText(util.getStringFormattedAsMoneySum(reportSum.ownerCom, reportSum.clientCom));
					txtComOwner.setText(util.getStringFormattedAsMoney(reportSum.ownerCom));
					txtAmount.setText(util.getStringFormattedAsMoney(reportSum.turnover));
					txtComClient.setText(util.getStringFormattedAsMoney(reportSum.clientCom));

					// The subtitle shows the payment count.
					bar.setSubtitle("платежів: " + util.getStringFormattedAsInteger(reportSum.paymentCount));
					break;
			}
		}

		@Override
		public void onLoaderReset(Loader<Cursor> loader) {
		}

		//установить время с - сегодня
		private void setTodayFrom() {
			Date dateCurrent = new Date();
			Calendar c = Calendar.getInstance();
			c.setTime(dateCurrent);
			this.yearFrom = c.get(Calendar.YEAR);//получаем текущий год
			this.monthFrom = c.get(Calendar.MONTH) + 1;//0 января, 1-февраля,
			this.dayFrom = c.get(Calendar.DAY_OF_MONTH);
			setDateOnBtnFrom();
		}

		private void setDateOnBtnFrom() {
			// Month and day are padded to two digits. For example, month 3 and day 7 give the
			// suffix .03.07.
			currentDateFrom = String.valueOf(yearFrom) + "." + (String.valueOf(monthFrom).length() == 1 ? "0" + monthFrom : monthFrom) + "." + (String.valueOf(dayFrom).length() == 1 ? "0" + dayFrom : dayFrom);
			// The spaces only pad the button label. currentDateFrom itself stays unpadded.
			btnDateFrom.setText("  " + currentDateFrom + " ");
		}

		//установить время по - сегодня
		private void setTodayTo() {
			Date dateCurrent = new Date();
			Calendar c = Calendar.getInstance();
			c.setTime(dateCurrent);
			this.yearTo = c.get(Calendar.YEAR);//получаем текущий год
			this.monthTo = c.get(Calendar.MONTH) + 1;//0 января, 1-февраля,
			this.dayTo = c.get(Calendar.DAY_OF_MONTH);
			setDateOnBtnTo();
		}

		private void setDateOnBtnTo() {
			currentDateTo = String.valueOf(yearTo) + "." + (String.valueOf(monthTo).length() == 1 ? "0" + monthTo : monthTo) + "." + (String.valueOf(dayTo).length() == 1 ? "0" + dayTo : dayTo);
			btnDateTo.setText("  " + currentDateTo + " ");
		}

		@Override
		protected void menuOrderByTurnover() {
			orderType = Const.SORT_REPORT_TURNOVER;
			// Each sort item only sets orderType. menuCommonProccess then updates the icon and
			// reloads.
			menuCommonProccess();
		}
		@Override
		protected void menuOrderByPaymentCount() {
			orderType = Const.SORT_REPORT_COUNT;
			menuCommonProccess();
		}
		@Override
		protected void menuOrderByAvgPayment() {
			orderType = Const.SORT_REPORT_AVG_PAY;
			menuCommonProccess();
		}
		@Override
		protected void menuOrderByCommissionProvider() {
			orderType = Const.SORT_REPORT_COMISSION;
			menuCommonProccess();
		}

		private void menuCommonProccess() {
			menuAct.findItem(R.id.order).setIcon(getOrderIcon());
			getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
		}

		private int getOrderIcon() {
			// An orderType outside the four sort constants keeps the cash icon.
			int orderIcon = R.drawable.ic_action_collections_sort_by_cash;
			switch (orderType) {
				case Const.SORT_REPORT_TURNOVER:
					orderIcon = R.drawable.ic_action_collections_sort_by_cash;
					break;
				case Const.SORT_REPORT_COUNT:
					orderIcon = R.drawable.ic_action_collections_sort_by_count;
					break;
				case Const.SORT_REPORT_AVG_PAY:
					orderIcon = R.drawable.ic_action_collections_sort_by_last_payment;
					break;
				case Const.SORT_REPORT_COMISSION:
					orderIcon = R.drawable.ic_action_collections_sort_by_comission;
					break;
			}
			return orderIcon;
		}

		@Override
		protected void menuActivateFilter() {
			// Each call flips the header, the footer and their shadows together and inverts
			// isShowing.
			if (isShowing) {
				findViewById(R.id.llHeader).setVisibility(View.GONE);
				findViewById(R.id.llHeaderShadow).setVisibility(View.GONE);
				findViewById(R.id.llFooter).setVisibility(View.GONE);
				findViewById(R.id.llFooterShadow).setVisibility(View.GONE);
				isShowing = false;
			} else {
				findViewById(R.id.llHeader).setVisibility(View.VISIBLE);
				findViewById(R.id.llHeaderShadow).setVisibility(View.VISIBLE);
				findViewById(R.id.llFooter).setVisibility(View.VISIBLE);
				findViewById(R.id.llFooterShadow).setVisibility(View.VISIBLE);
				isShowing = true;
			}
		}
	}
