/*
 * Shows an owner's account balances day by day for a chosen date range, with summary fields for
 * the limits, the current amount and the overdraft. Pressing apply, pressing update, or opening
 * the screen asks UtilStartService to fetch balances for the owner and the two date strings. The
 * "AccountBalances" table is cleared whenever the owner or a date changes. The cursor loader reads
 * that table into the list adapter, while the header fields are filled from utilPref values.
 * Picker dialogs return through onActivityResult, keyed by resultCode, and each result updates the
 * owner, the dates or the limit display.
 */
package ua.quatatra.tmmclient.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.adapters.AdapterListAccountByDays;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderAccountByDays;
import ua.quatatra.tmmclient.multyfields.AccountSum;
import ua.quatatra.tmmclient.services.UtilStartService;
import ua.quatatra.tmmclient.utils.UtilDb;

/**
 * Отображает список балансов по дням
 */
public class ActAccountsByDays extends BasicActivity implements LoaderManager.LoaderCallbacks<Cursor> {
	
// <editor-fold defaultstate="collapsed" desc=" VARIABLES ">	
	private Button btnOwner;
	private Button btnDateFrom;
	private Button btnDateTo;	

	private TextView txtLimit;
	private TextView txtCurrentAmount;
	private TextView txtDinLimit;	
	private TextView txtName;
	private TextView txtDate;
	private TextView txtOver;
	private TextView txtIncome;
	private TextView txtCharge;
	private TextView txtExtraBalance;
	private TextView txtProc;
	private TextView txtAvaragePaysDay;
	private TextView txtIncLimit;
	private TextView txtPartnerType;
	private LinearLayout linearDiv;
	
	private ImageButton imgBtnApply;
	
	/**
	 * Selected owner. Every fetch and dialog launch reads it, and an empty or null value blocks
	 * the balance request and blanks the header fields.
	 */
	private String ownerId;
	private String ownerName;
	
	/**
	 * Date parts of the range. setTodayFrom and setTodayTo store the month as 1-based by adding 1
	 * to Calendar.MONTH.
	 */
	private int dayFrom;
	private int monthFrom;
	private int yearFrom;
	private int dayTo;
	private int monthTo;
	private int yearTo;
	
	/**
	 * Range boundaries as "yyyy.MM.dd" strings, rebuilt by setDateOnBtnFrom and setDateOnBtnTo and
	 * sent unchanged to the balance service.
	 */
	private String currentDateFrom;
	private String currentDateTo;
	
	/**
	 * Tracks whether the header and footer filter panels are visible, so menuActivateFilter can
	 * toggle them.
	 */
	private boolean isShowing;
	
	private AdapterListAccountByDays adapterListAccountByDays;
	private UtilDb utilDb;
	private UtilStartService utilStartService;

	private ActionBar bar;
	
// </editor-fold>
	
	public final int LM_REPORT = 1;

	@Override
	protected void menuInflate(Menu menu){
		// The limit menu is used when either preference flag allows limit changes; otherwise the
		// light menu without that entry is inflated.
		if(utilPref.getMenuSetLimit() || utilPref.getMenuSetLimitOwner()) {
			getSupportMenuInflater().inflate(R.menu.m_account_by_days_limit, menu);
		} else {
			getSupportMenuInflater().inflate(R.menu.m_account_by_days_light, menu);
		}
	}

		
// <editor-fold defaultstate="collapsed" desc=" METHODS ">
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_accounts_by_days);
		
		utilStartService = new UtilStartService(this);
		
		bar = getSupportActionBar();
		bar.setDisplayHomeAsUpEnabled(true);
		bar.setTitle(R.string.account_control_title);

		btnOwner = (Button) findViewById(R.id.btnOwner);
		btnDateFrom = (Button) findViewById(R.id.btnDateFrom);
		btnDateTo = (Button) findViewById(R.id.btnDateTo);

		txtLimit = (TextView) findViewById(R.id.txtLimit);
		txtCurrentAmount = (TextView) findViewById(R.id.txtCurrentAmount);
		txtName = (TextView) findViewById(R.id.txtName);
		txtDinLimit = (TextView) findViewById(R.id.txtDinLimit);
		txtDate = (TextView) findViewById(R.id.txtDate);
		txtIncome = (TextView) findViewById(R.id.txtIncome);
		txtCharge = (TextView) findViewById(R.id.txtCharge);
		txtOver = (TextView) findViewById(R.id.txtOver);
		txtExtraBalance = (TextView) findViewById(R.id.txtBalanceDost);
		txtProc = (TextView) findViewById(R.id.txtProc);
		txtAvaragePaysDay = (TextView) findViewById(R.id.txtAvaragePaysDay);
		txtIncLimit = (TextView) findViewById(R.id.txtIncLimit);
		txtPartnerType = (TextView) findViewById(R.id.partnerType);
		linearDiv = (LinearLayout) findViewById(R.id.linearDiv);

		imgBtnApply = (ImageButton) findViewById(R.id.imgBtnApply);

		LinearLayout llEmpty = (LinearLayout) findViewById(R.id.llEmpty);
		Button btnUpdate = (Button) findViewById(R.id.btnUpdate);

		// Clears the stored balances and the lite preference values before anything is shown, so
		// data left from an earlier session or owner never appears before a fresh fetch.
		utilDb = new UtilDb(this);
		//удаляю все балансы из базы данных
		utilDb.deleteContentInTable("AccountBalances");
		//обнуляю все лайтовые данные
		utilPref.setAccountLite("", "", "", "", "", "", "", "", "", "", "","", "", "");

		// The overdraft block starts hidden; fillTextFields shows it only when the stored
		// overdraft flag equals "True".
		linearDiv.setVisibility(View.GONE);

		// isShowing is set to false right before the toggle, so the filter panels always start out
		// visible.
		isShowing = false;
		menuActivateFilter();

		ListView lv = (ListView) findViewById(R.id.listView);
		adapterListAccountByDays = new AdapterListAccountByDays(this);
		lv.setAdapter(adapterListAccountByDays);
		lv.setEmptyView(llEmpty);

		// The loader starts on the already emptied table, so the list shows its empty view until a
		// fetch fills the table.
		getSupportLoaderManager().initLoader(LM_REPORT, null, this);

		// The date strings must exist before the final menuUpdateAccountByDays call, which passes
		// them to the service; with both set to today, the first request covers a single day.
		setTodayFrom();
		setTodayTo();
		
		ownerId = utilPref.getOwnerIdMain();
		ownerName = utilDb.getOwnerNameById(ownerId);		
		btnOwner.setText(ownerName);
		
		lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> at, View v, int position, long id) {
				// получаю дату по нажатому балансу				
				Cursor c = adapterListAccountByDays.getCursor();
				c.moveToPosition(position);
				String balanceDate = c.getString(c.getColumnIndex("balanceDate"));				

				Intent intent = new Intent(ConstIntents.IN_ActAccountsAll);
				intent.putExtra("ownerName", ownerName);
				intent.putExtra("ownerId", ownerId);
				intent.putExtra("accountId", utilPref.getAccountId());
				intent.putExtra("fromDate", balanceDate);
				intent.setPackage(getPackageName());
				startActivity(intent);    
			}
		});
		
		btnOwner.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Result code 1 from this dialog carries the new owner back to onActivityResult.
				Intent intent = new Intent(ConstIntents.IN_DialogOwner);
				intent.putExtra("ownerId", ownerId);						
				intent.setPackage(getPackageName());
				startActivityForResult(intent, 0);    
			}
		});
		
		
		btnDateFrom.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(ConstIntents.IN_DialogDate);
				// openedDateFor tells the date dialog which boundary it edits, and the current
				// parts are passed so the picker opens on them.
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
			public void onClick(View view) {
				Intent intent = new Intent(ConstIntents.IN_DialogDate);
				intent.putExtra("openedDateFor", Const.OPENED_DIALOG_FOR_TO);
				intent.putExtra("day", dayTo);
				intent.putExtra("month", monthTo);
				intent.putExtra("year", yearTo);
				intent.setPackage(getPackageName());
				startActivityForResult(intent, 0);    
			}
		});
		
		// Both apply and the empty-view update button trigger the same fetch.
		imgBtnApply.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				menuUpdateAccountByDays();
			}
		});
		
		btnUpdate.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				menuUpdateAccountByDays();
			}
		});
				
		
		menuUpdateAccountByDays();
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent intent) {
		// Branches on resultCode, not requestCode, because every dialog is started with request
		// code 0.
		switch (resultCode) {
		//После окна выбора владельца			
		case 1:
			// After an owner change, the account id and every header field are reset and the
			// stored balances are deleted. The list empties, and nothing is fetched until apply or
			// update is pressed.
			ownerId = intent.getStringExtra("ownerId");
			ownerName = intent.getStringExtra("ownerName");					
			btnOwner.setText(ownerName);
			
			txtName.setText("-");
			txtLimit.setText("-");
			txtDinLimit.setText("-");
			txtCurrentAmount.setText("-");
			txtExtraBalance.setText("-");
			txtProc.setText("-");
			txtAvaragePaysDay.setText("-");
			txtPartnerType.setText("-");
			txtIncLimit.setText("-");
			txtDate.setText("-");			
			txtOver.setVisibility(View.GONE);
		
			bar.setSubtitle(R.string.accoutnts_subtitle);			
			utilPref.setAccountId("");

			//удаляю все балансы из базы данных
			utilDb.deleteContentInTable("AccountBalances");
			getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
			break;			
			
		//для меню смены лимита
		case 12:
			// Result 12 follows a limit change: a toast is shown and the header is refilled from
			// preferences without a new fetch.
			util.myToast(getString(R.string.msg_limit_change));
			fillTextFields();
			break;
			
		
		//дата ОТ с диалогового окна даты
		case 8:
			Calendar calendar = Calendar.getInstance();
			// Each part falls back to the current calendar's field when the dialog returns no
			// extra.
			dayFrom = intent.getIntExtra("day", calendar.get(Calendar.DAY_OF_MONTH));
			monthFrom = intent.getIntExtra("month", calendar.get(Calendar.MONTH));
			yearFrom = intent.getIntExtra("year", calendar.get(Calendar.YEAR));
			setDateOnBtnFrom();
			
			//удаляю все балансы из базы данных
			utilDb.deleteContentInTable("AccountBalances");
			getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
		
			break;
		
		//дата ДО с диалогового окна даты
		case 9:
			calendar = Calendar.getInstance();
			dayTo = intent.getIntExtra("day", calendar.get(Calendar.DAY_OF_MONTH));
			monthTo = intent.getIntExtra("month", calendar.get(Calendar.MONTH));
			yearTo = intent.getIntExtra("year", calendar.get(Calendar.YEAR));
			setDateOnBtnTo();
			
			//удаляю все балансы из базы данных
			utilDb.deleteContentInTable("AccountBalances");
			getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
		
			break;
		}
	}
	
	
	@Override
	protected void callOnAccountBalances(){
		// Refreshes the header from preferences and restarts the loader so the list re-reads the
		// balances table.
		fillTextFields();
		getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
	}
		
	/*****************************************************************************************************************
	METHODS FOR OVERRIDE
	******************************************************************************************************************/
	
	protected void menuUpdateAccountByDays(){
		// No request is sent when there is no owner, so the list stays as it is.
		if(ownerId != null && !ownerId.equals("")) {
			utilStartService.startAccountBalancesGet(currentDateFrom, currentDateTo, ownerId);
		}
	}
	
	@Override
	protected void menuSetLimit(){
		// The limit dialog opens only when both an owner name and an account id are present. After
		// an owner change the account id is cleared, so this does nothing until a new account id
		// is stored.
		if((ownerName != null && !ownerName.equals("")) && (utilPref.getAccountId() != null && 
				!utilPref.getAccountId().equals(""))){
			Intent inChData = new Intent(ConstIntents.IN_DialogLimit);
			inChData.putExtra("ownerId", ownerId);
			inChData.putExtra("accountId",utilPref.getAccountId());
			inChData.putExtra("ownerName", ownerName);
			inChData.putExtra("possibleDynamicLimit", utilPref.getPossibleDynamicLimit());
			inChData.putExtra("possibleDynamicLimitPercent", utilPref.getPossibleDynamicLimitPercent());
			inChData.setPackage(getPackageName());
			startActivityForResult(inChData, 0);    
		}
	}
	
	/**
	 * Создание лоадеров
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		switch (id) {
		case LM_REPORT:
			// Only LM_REPORT has a loader; any other id gets null.
			return new CursorLoaderAccountByDays(this);
		default:
			return null;
		}
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		// получаю данные для указанного лоадера
		Cursor c;
		AccountSum accountSum;
		int id = loader.getId();
		
		switch (id) {
		case LM_REPORT:
			// The new cursor replaces the adapter's one, and the income and charge totals are
			// queried separately from the database rather than summed from this cursor.
			c = data;
			adapterListAccountByDays.swapCursor(c);			
			
			// получаю общую сумму приходов расходов
			accountSum = utilDb.getAccountSumMain();
			txtIncome.setText(util.getStringFormattedAsMoney(accountSum.income));
			txtCharge.setText(util.getStringFormattedAsMoney(accountSum.charge));
			break;

		default:
			break;
		}
	}
	
	@Override
	public void onLoaderReset(Loader<Cursor> loader) {

	}
	
	/**
	 * Заполняем данные о лимитах, открытии и тд.
	 */
	private void fillTextFields(){
		//получаю из преференеса доп.инфу по ответу баланса
		if(ownerId != null && !ownerId.equals("")) {
			// Every value comes from preferences. Amounts pass through the money formatter, and
			// the partner type and performer are shown as stored.
			txtName.setText(utilPref.getLastPerformer());
			txtCurrentAmount.setText(util.getStringFormattedAsMoney(utilPref.getCurrentAmount()));
			txtLimit.setText(util.getStringFormattedAsMoney(utilPref.getLimit()));
			txtDinLimit.setText(util.getStringFormattedAsMoney(utilPref.getDynamicLimitLite()));
			txtExtraBalance.setText(util.getStringFormattedAsMoney(utilPref.getExtraBalance()));
			txtProc.setText(util.getStringFormattedAsMoney(utilPref.getPossibleDynamicLimitPercent()));
			txtAvaragePaysDay.setText(util.getStringFormattedAsMoney(utilPref.getPaysDay()));

			txtIncLimit.setText(util.getStringFormattedAsMoney(utilPref.getIncassLimit()));

			// вывод типов партнера
			txtPartnerType.setText(utilPref.getOwnerTypeName());

			//блок формирования нужного формата даты
			String datePost = utilPref.getLastChange();
			// A non-empty stored date is parsed with the shared Const format and shown as
			// "yyyy.MM.dd HH:mm". If parsing fails, the error is logged and the raw string is
			// shown instead of "-".
			if(!datePost.equals("")) {
				try {
					Date date = Const.simpleDateFormat.parse(datePost);
				
					SimpleDateFormat fmtOut = new SimpleDateFormat("yyyy.MM.dd HH:mm");
					txtDate.setText(fmtOut.format(date));
				} catch (ParseException e) {
					utilLog.myLogFlurry("CATCHED ",  "Помилка при парсингу дати datePost", e);
								
					txtDate.setText(datePost);
				}
			} else {
				txtDate.setText("-");
			}
			
			//получаю данные по овердрафту и проставляю его если есть
			String overdraft = utilPref.getOverdraftLite();
			
			// The comparison is exact and case-sensitive, so any value other than "True", null
			// included, hides the overdraft label and block.
			if(overdraft != null && overdraft.equals("True")) {
				txtOver.setVisibility(View.VISIBLE);
				
				linearDiv.setVisibility(View.VISIBLE);
			} else {
				txtOver.setVisibility(View.GONE);
				
				linearDiv.setVisibility(View.GONE);
			}
			
			// The subtitle shows the stored account id passed through the integer formatter.
			bar.setSubtitle("рахунок: " + util.getStringFormattedAsInteger(utilPref.getAccountId() ) );
			
		} else {
			// Without an owner, every field shows "-" and the subtitle goes back to the generic
			// string. linearDiv keeps whatever visibility it had.
			txtName.setText("-");
			txtCurrentAmount.setText("-");
			txtLimit.setText("-");
			txtDinLimit.setText("-");
			txtDate.setText("-");
			txtExtraBalance.setText("-");
			txtProc.setText("-");
			txtAvaragePaysDay.setText("-");
			txtPartnerType.setText("-");
			txtIncLimit.setText("-");

			txtOver.setVisibility(View.GONE);

			bar.setSubtitle(R.string.accoutnts_subtitle);
		}
	}
	
	/**
	 * Установка первоначальной даты ОТ
	 */
	private void setTodayFrom(){
		// Reads today's date and stores a 1-based month, for example 3 for March, before
		// formatting the button text.
		Date date = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		yearFrom = calendar.get(Calendar.YEAR);
		monthFrom = calendar.get(Calendar.MONTH)+1;
		dayFrom =calendar.get(Calendar.DAY_OF_MONTH);
		setDateOnBtnFrom();
	}	
	/**
	 * Отображает дату на кнопке ОТ
	 */
	private void setDateOnBtnFrom() {
		// Pads the month and day to two digits: month 3 becomes "03", while 11 stays "11". This
		// keeps the "yyyy.MM.dd" string the service receives in a fixed width.
		currentDateFrom = "" + yearFrom + "." + 
				((String.valueOf(monthFrom).length() == 1) ? "0" + monthFrom : monthFrom) + "." + 
				((String.valueOf(dayFrom).length() == 1) ? "0" + dayFrom : dayFrom);
		btnDateFrom.setText("  " + currentDateFrom + " ");
	}	
	
	/**
	 * Установка первоначальной даты ДО
	 */
	private void setTodayTo() {
		// Same as setTodayFrom, but for the upper boundary.
		Date date = new Date();
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		yearTo = calendar.get(Calendar.YEAR);
		monthTo = calendar.get(Calendar.MONTH)+1;
		dayTo =calendar.get(Calendar.DAY_OF_MONTH);
		setDateOnBtnTo();
	}
	/**
	 * Отображает дату на кнопке ДО
	 */
	private void setDateOnBtnTo() {
		// Builds the upper boundary with the same zero padding, so both strings share one format.
		currentDateTo = "" + yearTo + "." + 
				((String.valueOf(monthTo).length() == 1) ? "0" + monthTo : monthTo) + "." + 
				((String.valueOf(dayTo).length() == 1) ? "0" + dayTo : dayTo);
		btnDateTo.setText("  " + currentDateTo + " ");
	}
	
	/**
	 * Активация фильтрационной панели
	 */	
	@Override
	protected void menuActivateFilter() {
		// Shows or hides the header, the footer and its shadow together, then flips isShowing so
		// the next call reverses the change.
		if(isShowing) {
			findViewById(R.id.llHeader).setVisibility(View.GONE);
			findViewById(R.id.llFooter).setVisibility(View.GONE);
			findViewById(R.id.llFooterShadow).setVisibility(View.GONE);		
			isShowing = false;
		} else {
			findViewById(R.id.llHeader).setVisibility(View.VISIBLE);
			findViewById(R.id.llFooter).setVisibility(View.VISIBLE);
			findViewById(R.id.llFooterShadow).setVisibility(View.VISIBLE);
			isShowing = true;
		}		
	}
		
// </editor-fold>
}
