/*
 * Shows the current owner's terminal breakdowns as a list that can be filtered, sorted, marked and
 * hidden. The four filter fields (breakdownStatus, idTerm, cityName, addrTerm) and orderType are
 * shared state. Every control that changes one of them writes the field first and then restarts
 * loader LM_BREAKDOWNS, whose onCreateLoader copies the current values into a new
 * CursorLoaderTerminalsBreakdowns. onLoadFinished swaps the cursor into the list adapter and
 * refreshes the selected-count label with the same filters. Status, city and delete choices come
 * back from dialog activities through onActivityResult, keyed by result code.
 */
package ua.quatatra.tmmclient.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.adapters.AdapterListTerminalsBreakdowns;
import ua.quatatra.tmmclient.adapters.SearchTextAdapter;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderTerminalsBreakdowns;
import ua.quatatra.tmmclient.multyfields.TerminalBreakdowns;
import ua.quatatra.tmmclient.services.UtilStartService;
import ua.quatatra.tmmclient.utils.UtilDb;

public class ActBreakdowns extends BasicActivity implements
		LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener, TextWatcher {
	private AutoCompleteTextView edtIDterm;
	private AutoCompleteTextView edtAddrTerm;
	private Button btnBreakdown;
	private Button btnCity;
	private TextView txtSelected;
	private TextView txtDelete;
	private ImageButton imgBtnClearIdTerm;
	private ImageButton imgBtnClearAddrTerm;
	private ImageButton imgBtnApply;
	private ImageButton imgBtnCheckBoxes;
	private ActionBar bar;
	private String ownerId;
	/**
	 * idTerm, addrTerm, cityName and breakdownStatus form the filter passed unchanged to the
	 * loader and to every UtilDb count, select-all and delete call below, so the list, the counter
	 * and the bulk actions work on the same rows.
	 */
	private String idTerm;
	private String addrTerm;
	private String cityName;
	private String breakdownStatus;
	/**
	 * True while the header and footer bars are visible; menuActivateFilter flips it.
	 */
	private boolean isShowing;
	private InputMethodManager imm;
	private UtilDb utilDb;
	private UtilStartService utilStartService;
	private AdapterListTerminalsBreakdowns adapterListTerminalsBreakdowns;
	/**
	 * One of the Const.SORT_* values; it picks both the loader's order and the sort item's icon.
	 */
	private int orderType;
	/**
	 * Whether the last tap on the check-boxes button marked all filtered rows; it starts false.
	 */
	private boolean allIsSelected;
	/**
	 * Kept from menuInflate so setOrderIcon can change the sort item's icon; it stays null until
	 * the menu has been inflated.
	 */
	private Menu menuAct;
	/**
	 * Loader id; every reload restarts this same id, so each restart replaces the previous query.
	 */
	public final int LM_BREAKDOWNS = 1;

	@Override
	protected void menuInflate(Menu menu) {
		menuAct = menu;
		getSupportMenuInflater().inflate(R.menu.m_breakdowns, menu);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_breakdowns);
		utilDb = new UtilDb(this);
		utilStartService = new UtilStartService(
				ActBreakdowns.this);
		ownerId = utilPref.getOwnerIdMain();

		String ownerName = utilDb.getOwnerNameById(ownerId);
		imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
		bar = getSupportActionBar();
		bar.setDisplayHomeAsUpEnabled(true);
		bar.setTitle(R.string.actual_errors);
		bar.setSubtitle(ownerName);
		isShowing = true;
		// New screens sort by time, which matches the default icon in getOrderIcon.
		orderType = Const.SORT_TIME;
		btnBreakdown = (Button) findViewById(R.id.btnBreakdown);
		edtIDterm = (AutoCompleteTextView) findViewById(R.id.edtNumTerm);
		edtAddrTerm = (AutoCompleteTextView) findViewById(R.id.edtAddrTerm);
		LinearLayout llEmpty = (LinearLayout) findViewById(R.id.llEmpty);
		imgBtnClearIdTerm = (ImageButton) findViewById(R.id.imgBtnClearIdTerm);
		imgBtnClearAddrTerm = (ImageButton) findViewById(R.id.imgBtnClearAddrTerm);
		imgBtnApply = (ImageButton) findViewById(R.id.imgBtnApply);
		imgBtnCheckBoxes = (ImageButton) findViewById(R.id.imgBtnCheckBoxes);
		Button btnUpdate = (Button) findViewById(R.id.btnUpdate);
		txtSelected = (TextView) findViewById(R.id.txtSelected);
		txtDelete = (TextView) findViewById(R.id.txtDelete);
		btnCity = (Button) findViewById(R.id.btnCity);
		// Suggestions are the terminal ids currently in the breakdowns table; menuUpdateBreakdowns
		// and the delete result rebuild this adapter because that set can change.
		edtIDterm.setAdapter(new ArrayAdapter<>(ActBreakdowns.this,
				R.layout.list_item_idterminal, utilDb.getIdTerminals(
						"TerminalsBreakdowns", "terminalId")));

		edtAddrTerm.setAdapter(new SearchTextAdapter(
				ActBreakdowns.this, R.layout.list_item_addr_terminal,
				R.id.txt_addr_term, utilDb
						.getAddressTerminals("vTerminalsBreakdowns")));

		// Built once and reused on each tap; setPackage limits resolution to this app's own
		// package.
		final Intent inDialogBreakdowns = new Intent(
				ConstIntents.IN_DialogBreakdowns);
		inDialogBreakdowns.setPackage(getPackageName());

		btnBreakdown.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivityForResult(inDialogBreakdowns, 0);
			}
		});

		txtDelete.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// The selected count arrives as a string and is parsed here; with zero marked rows
				// nothing opens, otherwise the confirm dialog shows the count in its text.
				int count = Integer.parseInt(utilDb.getCountSelectedBreakdowns(
						breakdownStatus, idTerm, cityName, addrTerm));
				if (count > 0) {
					Intent inDialogConfirm = new Intent(
							ConstIntents.IN_DialogConfirm);
					inDialogConfirm.setPackage(getPackageName());
					inDialogConfirm.putExtra("openedDialogConfirmFor", Const.OPENED_DIALOG_FOR_DELETE_BREAKDOWNS);
					inDialogConfirm.putExtra("comment",
							"Приховати " + count + " неполадок?");
					startActivityForResult(inDialogConfirm, 0);
				}
			}
		});

		edtAddrTerm
				.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int pos, long id) {
						// The address filter only changes when a suggestion is picked or Apply is
						// pressed; typing alone does not reload.
						addrTerm = edtAddrTerm.getText().toString();
						hideKeyboard();
						getSupportLoaderManager().restartLoader(LM_BREAKDOWNS,
								null, ActBreakdowns.this);
					}
				});

		edtAddrTerm.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				// Only an emptied field resets addrTerm and reloads; other edits leave the filter
				// as it was.
				if (edtAddrTerm.getText().toString().length() == 0)
					clearAddrTermEdt();
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		// The activity itself handles picks and text changes in the id field, mirroring the
		// address listeners above.
		edtIDterm.setOnItemClickListener(this);
		edtIDterm.addTextChangedListener(this);

		imgBtnClearIdTerm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				edtIDterm.setText("");
				hideKeyboard();
				clearIdTermEdt();
			}
		});

		imgBtnClearAddrTerm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				edtAddrTerm.setText("");
				hideKeyboard();
				clearAddrTermEdt();
			}
		});

		btnCity.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent inDialogCity = new Intent(ConstIntents.IN_DialogCity);
				inDialogCity.putExtra("chooseCitiesFrom", 2);
				// The current city is sent along so the dialog receives the present choice.
				inDialogCity.putExtra("cityName", cityName);
				inDialogCity.setPackage(getPackageName());
				startActivityForResult(inDialogCity, 0);
			}
		});

        // Apply and Update run the same refresh.
        imgBtnApply.setOnClickListener(v -> menuUpdateBreakdowns());
        btnUpdate.setOnClickListener(v -> menuUpdateBreakdowns());
        imgBtnCheckBoxes.setOnClickListener(v -> changeAllCheckBoxes());

		allIsSelected = false;

		ListView listView = (ListView) findViewById(R.id.listView);
		adapterListTerminalsBreakdowns = new AdapterListTerminalsBreakdowns(
				ActBreakdowns.this);
		listView.setAdapter(adapterListTerminalsBreakdowns);
		listView.setEmptyView(llEmpty);

		// When opened with a terminal number and status, both filters are preset; breakdownStatus
		// must be the name of a TerminalBreakdowns.BreakdownStatus constant, since valueOf throws
		// on anything else, including null.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			idTerm = extras.getString("terminalNumber");
			breakdownStatus = extras
					.getString("breakdownStatus");
			btnBreakdown.setText(utilDb.getBreakdownStatusName(TerminalBreakdowns.BreakdownStatus
					.valueOf(breakdownStatus)));
			edtIDterm.setText(idTerm);
		}
		
		// A non-empty terminal list is handed to the monitoring service with the owner id; with
		// none, callOnActivityMonitorTerminals restarts the loader straight away.
		String countTerminalsBreakdowns = utilDb.getBreakdownTerminalsNumbers();
		if (countTerminalsBreakdowns != null
				&& !countTerminalsBreakdowns.equals(""))
			utilStartService.startActivityMonitorTerminals(
					countTerminalsBreakdowns, ownerId);
		else
			callOnActivityMonitorTerminals();
	}

	/**
	 * Flips allIsSelected, shows the opposite icon, writes the new mark to every row matching the
	 * current filters and reloads. For example, the first tap turns false into true, marks all
	 * matching rows and sets the unselected icon, so the next tap clears them again.
	 */
	private void changeAllCheckBoxes() {
		if (allIsSelected) {
			allIsSelected = false;
			imgBtnCheckBoxes
					.setImageResource(R.drawable.ic_checkboxes_selected);
		} else {
			allIsSelected = true;
			imgBtnCheckBoxes
					.setImageResource(R.drawable.ic_checkboxes_unselected);
		}
		utilDb.updateSelectedBreakdownsAll(allIsSelected, breakdownStatus,
				idTerm, cityName, addrTerm);
		getSupportLoaderManager().restartLoader(LM_BREAKDOWNS, null, this);
	}

	/**
	 * Takes whatever is typed in both fields as the filter, even without a picked suggestion. It
	 * then rebuilds both suggestion lists and follows the same service-or-reload step as onCreate.
	 */
	private void menuUpdateBreakdowns() {
		idTerm = edtIDterm.getText().toString();
		addrTerm = edtAddrTerm.getText().toString();
		edtIDterm.setAdapter(new ArrayAdapter<>(ActBreakdowns.this,
				R.layout.list_item_idterminal, utilDb.getIdTerminals(
						"TerminalsBreakdowns", "terminalId")));
		edtAddrTerm.setAdapter(new SearchTextAdapter(
				ActBreakdowns.this, R.layout.list_item_addr_terminal,
				R.id.txt_addr_term, utilDb
						.getAddressTerminals("vTerminalsBreakdowns")));
		String countTerminalsBreakdowns = utilDb.getBreakdownTerminalsNumbers();
		if (countTerminalsBreakdowns != null
				&& !countTerminalsBreakdowns.equals(""))
			utilStartService.startActivityMonitorTerminals(
					countTerminalsBreakdowns, ownerId);
		else
			callOnActivityMonitorTerminals();
	}

	/**
	 * Restarts the list loader; it is also the path taken when there are no terminals to monitor.
	 */
	@Override
	protected void callOnActivityMonitorTerminals() {
		getSupportLoaderManager()
				.restartLoader(LM_BREAKDOWNS, null, ActBreakdowns.this);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The switch is on resultCode, not requestCode, because every dialog here is started with
		// request code 0. Cases 3 and 20 read extras from data, so those results must carry an
		// intent.
		switch (resultCode) {
		case 3:
			cityName = data.getStringExtra("cityName");
			btnCity.setText(cityName);
			getSupportLoaderManager().restartLoader(LM_BREAKDOWNS, null,
					ActBreakdowns.this);
			break;
		case 20:
			btnBreakdown.setText(data
					.getStringExtra("breakdownName"));
			breakdownStatus = data
					.getStringExtra("breakdownStatus");
			getSupportLoaderManager().restartLoader(LM_BREAKDOWNS, null, this);
			break;
		case 21:
			// Deletes the marked rows under the current filters, then rebuilds both suggestion
			// lists, because ids and addresses may have gone, and reloads.
			utilDb.deleteSelectedBreakdowns(breakdownStatus, idTerm, cityName,
					addrTerm);
			edtIDterm.setAdapter(new ArrayAdapter<>(
					ActBreakdowns.this, R.layout.list_item_idterminal, utilDb
							.getIdTerminals("TerminalsBreakdowns",
									"terminalId")));
			edtAddrTerm.setAdapter(new SearchTextAdapter(
					ActBreakdowns.this, R.layout.list_item_addr_terminal,
					R.id.txt_addr_term, utilDb
							.getAddressTerminals("vTerminalsBreakdowns")));
			getSupportLoaderManager().restartLoader(LM_BREAKDOWNS, null, this);
			break;
		default:
			break;
		}
	}

	/**
	 * Shows or hides the header, the footer and their shadows together; when hiding, it first
	 * hides the keyboard.
	 */
	@Override
	protected void menuActivateFilter() {
		if (isShowing) {
			hideKeyboard();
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

	/**
	 * Each sort option stores its Const value and lets setOrderIcon update the icon and reload.
	 */
	@Override
	protected void menuOrderByTime() {
		orderType = Const.SORT_TIME;
		setOrderIcon();
	}

	@Override
	protected void menuOrderByTypeBreakdown() {
		orderType = Const.SORT_TYPE;
		setOrderIcon();
	}

	@Override
	protected void menuOrderByIdTermIncrease() {
		orderType = Const.SORT_TERM_INC;
		setOrderIcon();
	}

	@Override
	protected void menuOrderByIdTermDecrease() {
		orderType = Const.SORT_TERM_DEC;
		setOrderIcon();
	}

	/**
	 * Needs menuAct from menuInflate. It reloads so that the new orderType reaches a freshly
	 * created loader.
	 */
	private void setOrderIcon() {
		menuAct.findItem(R.id.order).setIcon(getOrderIcon());
		getSupportLoaderManager().restartLoader(LM_BREAKDOWNS, null,
				ActBreakdowns.this);
	}

	/**
	 * Maps orderType to its sort icon; any unlisted value falls back to the time icon, the same as
	 * SORT_TIME.
	 */
	private int getOrderIcon() {
		int orderIcon = R.drawable.ic_action_collections_sort_by_last_connect;
		switch (orderType) {
		case Const.SORT_TIME:
			orderIcon = R.drawable.ic_action_collections_sort_by_last_connect;
			break;
		case Const.SORT_TYPE:
			orderIcon = R.drawable.ic_action_collections_sort_by_name;
			break;
		case Const.SORT_TERM_INC:
			orderIcon = R.drawable.ic_action_collections_sort_by_size_max;
			break;
		case Const.SORT_TERM_DEC:
			orderIcon = R.drawable.ic_action_collections_sort_by_size_min;
			break;
		default:
			break;
		}
		return orderIcon;
	}

	/**
	 * Reads the filter fields and orderType at creation time, so callers must set them before
	 * restartLoader; ids other than LM_BREAKDOWNS get null.
	 */
	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		switch (id) {
		case LM_BREAKDOWNS:
			return new CursorLoaderTerminalsBreakdowns(
					ActBreakdowns.this, orderType, breakdownStatus, idTerm,
					cityName, addrTerm);
		}
		return null;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
		switch (loader.getId()) {
		case LM_BREAKDOWNS:
			adapterListTerminalsBreakdowns.swapCursor(data);
			// The counter uses a separate UtilDb query with the same filters, so it refreshes on
			// every reload.
			txtSelected.setText(utilDb.getCountSelectedBreakdowns(
					breakdownStatus, idTerm, cityName, addrTerm));
			break;
		}
	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}

	/**
	 * Hook that lets the base activity ask this screen to reload the list.
	 */
	@Override
	protected void callOnRestartLoaderBreakdowns() {
		getSupportLoaderManager().restartLoader(LM_BREAKDOWNS, null, this);
	}

	/**
	 * Opens the terminal screen for the given number, passed under the same extra key this screen
	 * reads.
	 */
	@Override
	protected void callOnOpenActTerminal(String terminalNumber) {
		Intent inActTerminal = new Intent(ConstIntents.IN_ActTerminal);
		inActTerminal.putExtra("terminalNumber",
				terminalNumber);
		inActTerminal.setPackage(getPackageName());
		startActivity(inActTerminal);
	}

	/**
	 * Does nothing when no view has focus or its window token is null.
	 */
	private void hideKeyboard() {
		if (getCurrentFocus() != null
				&& getCurrentFocus().getWindowToken() != null)
			imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
	}

	/**
	 * Empties the id filter and reloads; the clear button and an emptied field both call it.
	 */
	private void clearIdTermEdt() {
		idTerm = "";
		getSupportLoaderManager().restartLoader(LM_BREAKDOWNS, null,
				ActBreakdowns.this);
	}

	/**
	 * Same as clearIdTermEdt, for the address filter.
	 */
	private void clearAddrTermEdt() {
		addrTerm = "";
		getSupportLoaderManager().restartLoader(LM_BREAKDOWNS, null,
				ActBreakdowns.this);
	}

	/**
	 * Picking an id suggestion sets idTerm from the field text, hides the keyboard and reloads.
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
							long id) {
		idTerm = edtIDterm.getText().toString();
		hideKeyboard();
		getSupportLoaderManager().restartLoader(LM_BREAKDOWNS, null,
				ActBreakdowns.this);
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		// Only an emptied id field resets idTerm and reloads; partial typing does not filter.
		if (edtIDterm.getText().toString().length() == 0)
			clearIdTermEdt();
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {
	}

	@Override
	public void afterTextChanged(Editable s) {
	}

}
