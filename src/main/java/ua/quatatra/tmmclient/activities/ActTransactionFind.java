/*
 * Screen for searching transactions: the user picks a status, a property with a value, a date
 * range and an archive flag, or types a transaction number, and a search is started through
 * UtilStartService. Results are shown through a cursor loader whose query uses the selected status
 * name. Results are only read back when the loader is restarted: on resume, after each filter
 * change, and when callOnFindTransaction runs. Several filter changes also clear the
 * "Transactions" table first, so rows from an earlier filter are discarded before the reload.
 * Tapping a row loads the full transaction and opens its detail screen.
 */
package ua.quatatra.tmmclient.activities;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.adapters.AdapterListTransactions;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderTransactions;
import ua.quatatra.tmmclient.multyfields.Transaction;
import ua.quatatra.tmmclient.services.UtilStartService;
import ua.quatatra.tmmclient.utils.UtilDb;

/**
 * Implements the loader callbacks for the result list and listens to the archive checkbox itself.
 */
public class ActTransactionFind extends BasicActivity implements LoaderManager.LoaderCallbacks<Cursor>,
        CompoundButton.OnCheckedChangeListener{
    private UtilDb utilDb;
    private Button btnDateFrom;
    private Button btnDateTo;
    private Button btnStatus;
    private Button btnTranProperty;
    private ListView listView;
    private AdapterListTransactions adapterListTransactions;
    /**
     * Loader id shared by initLoader, every restartLoader call and the switch statements in
     * onCreateLoader and onLoadFinished.
     */
    public final int LM_TRANSACTIONS = 1;
    /**
     * Month fields are 1-based: setTodayFrom adds 1 to Calendar.MONTH, and the same values are
     * sent to the date dialog and used when formatting.
     */
    private int yearFrom, monthFrom, dayFrom;
    private int yearTo, monthTo, dayTo;
    private EditText edtCheck;
    private EditText edtValue;
    /**
     * Read by onCreateLoader, so a new status only affects the list after the loader is restarted.
     */
    private String statusName = "";
    private String propertyName = "";
    /**
     * Passed to the search service as the status filter; stays 0 until a status is chosen in the
     * dialog.
     */
    private Integer statusId = 0;
    /**
     * True while the filter header is visible; menuActivateFilter flips it on each call.
     */
    private boolean isShowing;
    private CheckBox cbArch;
    /**
     * Formatted as year.MM.dd by setDateOnBtnFrom and setDateOnBtnTo, then passed unchanged to the
     * search service.
     */
    private String currentDateFrom;
    private String currentDateTo;
    private InputMethodManager imm;
    private ActionBar bar;
    private UtilStartService utilStartService;
    private boolean isSearchArch = false;
    private ImageButton imgBtnApply;
    /**
     * A transaction number must be five digits, a dash, five or seven digits, a dash, then five or
     * four digits; matches() requires the whole text to fit this pattern.
     */
    private final Pattern pattern = Pattern.compile("\\d{5}-(\\d{5}|\\d{7})-(\\d{5}|\\d{4})");

    @Override
    protected void menuInflate(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.m_transaction_find, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_transaction_find);

        utilStartService = new UtilStartService(this);
        bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle(R.string.transactions);

        imgBtnApply = findViewById(R.id.imgBtnApply);
        LinearLayout emptyView = findViewById(R.id.llEmpty);
        Button btnUpdate = findViewById(R.id.btnUpdate);
        edtCheck = findViewById(R.id.edtCheck);
        edtValue = findViewById(R.id.edtValue);
        btnStatus = findViewById(R.id.btnStatus);
        btnTranProperty = findViewById(R.id.btnPropertyTran);
        cbArch = findViewById(R.id.cbArch);
        btnDateFrom = findViewById(R.id.btnDateFrom);
        btnDateTo = findViewById(R.id.btnDateTo);

        imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);

        utilDb = new UtilDb(this);

        // Clears stored results left from an earlier search before the loader is first created.
        utilDb.deleteContentInTable("Transactions");

        listView = findViewById(R.id.listView);
        adapterListTransactions = new AdapterListTransactions(this);
        listView.setAdapter(adapterListTransactions);
        listView.setEmptyView(emptyView);

        // Loader created here is restarted with the same id whenever a filter changes.
        getSupportLoaderManager().initLoader(LM_TRANSACTIONS, null, this);

        // Both ends of the range default to today, so a search with no date picked covers the
        // current day only.
        setTodayFrom();
        setTodayTo();

        cbArch.setOnCheckedChangeListener(this);

        imgBtnApply.setOnClickListener(view -> getTransactions());

        btnUpdate.setOnClickListener(view -> getTransactions());

        // Each dialog is started with request code 0; onActivityResult tells them apart by the
        // result code they return.
        btnStatus.setOnClickListener(view -> {
            Intent intent = new Intent(ConstIntents.IN_DialogStatus);
            intent.putExtra("chooseStatusesFrom", 1);
            intent.setPackage(getPackageName());
            startActivityForResult(intent, 0);
        });

        btnTranProperty.setOnClickListener(view -> {
            Intent intent = new Intent(ConstIntents.IN_DialogTransactionProperty);
            intent.setPackage(ActTransactionFind.this.getPackageName());
            startActivityForResult(intent, 0);
        });

        btnDateFrom.setOnClickListener(view -> {
            Intent intent = new Intent(
                    ConstIntents.IN_DialogDate);
            intent.putExtra("openedDateFor", Const.OPENED_DIALOG_FOR_FROM);
            intent.putExtra("day", dayFrom);
            intent.putExtra("month", monthFrom);
            intent.putExtra("year", yearFrom);
            intent.setPackage(getPackageName());
            startActivityForResult(intent, 0);
        });

        btnDateTo.setOnClickListener(view -> {
            Intent intent = new Intent(
                    ConstIntents.IN_DialogDate);
            intent.putExtra("openedDateFor", Const.OPENED_DIALOG_FOR_TO);
            intent.putExtra("day", dayTo);
            intent.putExtra("month", monthTo);
            intent.putExtra("year", yearTo);
            intent.setPackage(getPackageName());
            startActivityForResult(intent, 0);
        });

        edtValue.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only an Enter key-down event starts a search. When no key event is supplied, the
                // action is left to the default handling by returning false.
                if (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
                        event.getAction() == KeyEvent.ACTION_DOWN) {
                    getTransactions();
                    return true;
                }
                return false;
            }
        });

        // isShowing is set to false before calling menuActivateFilter, so that call shows the
        // filter header when the screen opens.
        isShowing = false;
        menuActivateFilter();

        // The adapter cursor is moved to the tapped row to read its transactionId, and the full
        // Transaction is then loaded from the database and passed to the detail screen.
        listView.setOnItemClickListener((adapterView, view, position, id) -> {
            Cursor cursor = adapterListTransactions.getCursor();
            cursor.moveToPosition(position);
            String transactionId = cursor.getString(
                    cursor.getColumnIndex("transactionId"));
            Transaction transaction = utilDb.getTransaction(transactionId, Const.DB_TRANSACTION_FIND);
            Intent intent = new Intent(ConstIntents.IN_ActTransaction);
            intent.putExtra("transaction", transaction);
            intent.setPackage(ActTransactionFind.this.getPackageName());
            ActTransactionFind.this.startActivity(intent);
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the list each time the screen returns, so changes stored while another screen
        // was open show up.
        getSupportLoaderManager().restartLoader(LM_TRANSACTIONS, null, this);
    }

    /**
     * Validates the form and starts the search service; results are not read here but through the
     * loader once it is restarted.
     */
    private void getTransactions() {
        String valuePropert = edtValue.getText().toString();
        String tranId = edtCheck.getText().toString();

        // In effect this branch runs when the number field is not blank. Example:
        // "12345-1234567-1234" passes, while "123-45" shows a format error and no search starts.
        if ((tranId != null) && ((tranId == null) || (!tranId.trim().equals("")))) {
            final Matcher matcher = pattern.matcher(tranId);
            if (!matcher.matches()) {
                util.myToast(getString(R.string.msg_wrong_number_format));
                return;
            }
        } else if (propertyName != null && !propertyName.equals("") &&
                ((valuePropert == null) || ((valuePropert != null) &&
                        (valuePropert.trim().equals(""))))) {
            util.myToast(getString(R.string.msg_enter_transaction_property));
            return;
        }
        // The number and the property value are both sent as typed, even when one of them is
        // empty.
        utilStartService.startSearchTransaction(statusId, tranId, propertyName, valuePropert,
                currentDateFrom, currentDateTo, isSearchArch);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case LM_TRANSACTIONS:
                // statusName is captured when the loader is created, which is why each status
                // change restarts the loader.
                return new CursorLoaderTransactions(this, Const.DB_TRANSACTION_FIND, statusName);
            default:
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case LM_TRANSACTIONS:
                adapterListTransactions.swapCursor(cursor);
                // Subtitle shows the row count of the newly delivered cursor.
                bar.setSubtitle(getString(R.string.transactions) + ": " + cursor.getCount());
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> arg0) {

    }

    @Override
    protected void callOnFindTransaction() {
        hideKeyboard();
        getSupportLoaderManager().restartLoader(LM_TRANSACTIONS, null, this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Branches on the result code sent back by the dialogs: status choice, property choice,
        // start date and end date.
        switch (resultCode) {
            case 2:
                statusName = intent.getStringExtra("statusName");
                statusId = intent.getIntExtra("statusId", 0);
                btnStatus.setText(intent.getStringExtra("statusShowName"));
                getSupportLoaderManager().restartLoader(LM_TRANSACTIONS, null, this);
                break;
            case 24:
                // A property is only applied when it differs from the current one. Picking the
                // same property again keeps the typed value and the current results.
                if (!propertyName.equals(intent.getStringExtra("detailName"))) {
                    propertyName = intent.getStringExtra("detailName");
                    btnTranProperty.setText(intent.getStringExtra("propertyShowName"));
                    edtValue.setText("");
                    // Numeric properties switch the value field to a number keyboard; every other
                    // property uses text input.
                    if (propertyName.equals("ServiceId") ||
                            propertyName.equals("TransactionId") ||
                            propertyName.equals("Amount"))
                        edtValue.setInputType(InputType.TYPE_CLASS_NUMBER);
                    else edtValue.setInputType(InputType.TYPE_CLASS_TEXT);
                    utilDb.deleteContentInTable("Transactions");
                    getSupportLoaderManager().restartLoader(LM_TRANSACTIONS, null, this);
                }
                break;
            case 8:
                // The current date is only a fallback for extras that the date dialog did not
                // return.
                Calendar calendar = Calendar.getInstance();
                dayFrom = intent.getIntExtra("day", calendar.get(Calendar.DAY_OF_MONTH));
                monthFrom = intent.getIntExtra("month", calendar.get(Calendar.MONTH));
                yearFrom = intent.getIntExtra("year", calendar.get(Calendar.YEAR));
                setDateOnBtnFrom();
                utilDb.deleteContentInTable("Transactions");
                getSupportLoaderManager().restartLoader(LM_TRANSACTIONS, null, this);
                break;
            case 9:
                calendar = Calendar.getInstance();
                dayTo = intent.getIntExtra("day", calendar.get(Calendar.DAY_OF_MONTH));
                monthTo = intent.getIntExtra("month", calendar.get(Calendar.MONTH));
                yearTo = intent.getIntExtra("year", calendar.get(Calendar.YEAR));
                setDateOnBtnTo();
                utilDb.deleteContentInTable("Transactions");
                getSupportLoaderManager().restartLoader(LM_TRANSACTIONS, null, this);
                break;
        }
    }

    private void setTodayFrom() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        yearFrom = calendar.get(Calendar.YEAR);
        monthFrom = calendar.get(Calendar.MONTH) + 1;
        dayFrom = calendar.get(Calendar.DAY_OF_MONTH);
        setDateOnBtnFrom();
    }

    private void setDateOnBtnFrom() {
        Object monthTemp;
        Object dayTemp;
        // Single-digit numbers get a leading zero so the text sorts and compares consistently.
        // Example: month 3 and day 5 become "03" and "05", giving yearFrom followed by ".03.05".
        if (String.valueOf(monthFrom).length() == 1) {
            monthTemp = "0" + monthFrom;
        } else {
            monthTemp = monthFrom;
        }
        if (String.valueOf(dayFrom).length() == 1) {
            dayTemp = "0" + dayFrom;
        } else {
            dayTemp = dayFrom;
        }
        currentDateFrom = yearFrom + "." + monthTemp + "." + dayTemp;
        // The stored date has no padding; the spaces are added only on the button label.
        btnDateFrom.setText("  " + currentDateFrom + " ");
    }

    private void setTodayTo() {
        Date date = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        yearTo = calendar.get(Calendar.YEAR);
        monthTo = calendar.get(Calendar.MONTH) + 1;
        dayTo = calendar.get(Calendar.DAY_OF_MONTH);
        setDateOnBtnTo();
    }

    /**
     * Same formatting as setDateOnBtnFrom, applied to the end of the range.
     */
    private void setDateOnBtnTo() {
        Object monthTemp;
        Object dayTemp;
        if (String.valueOf(monthTo).length() == 1) {
            monthTemp = "0" + monthTo;
        } else {
            monthTemp = monthTo;
        }
        if (String.valueOf(dayTo).length() == 1) {
            dayTemp = "0" + dayTo;
        } else {
            dayTemp = dayTo;
        }
        currentDateTo = yearTo + "." + monthTemp + "." + dayTemp;
        btnDateTo.setText("  " + currentDateTo + " ");
    }

    @Override
    protected void menuActivateFilter() {
        // Hiding the filter also hides the keyboard, so it is not left open for a field that is no
        // longer visible.
        if (isShowing) {
            hideKeyboard();
            findViewById(R.id.llHeader).setVisibility(View.GONE);
            findViewById(R.id.llHeaderShadow).setVisibility(View.GONE);
            isShowing = false;
        } else {
            findViewById(R.id.llHeader).setVisibility(View.VISIBLE);
            findViewById(R.id.llHeaderShadow).setVisibility(View.VISIBLE);
            isShowing = true;
        }
    }

    private void hideKeyboard() {
        // Only hides the keyboard when a focused view with a window exists; otherwise
        // hideSoftInputFromWindow has no window token to use.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Keeps isSearchArch equal to the checkbox state. It is only read when the next search
        // starts and does not reload the list on its own.
        if (isChecked) isSearchArch = true;
        else isSearchArch = false;
    }

}
