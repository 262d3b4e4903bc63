/*
 * Lists terminal certificates for one owner and narrows them by city, status, terminal ID, install
 * address and sort order, all held in fields of the activity. Choosing an owner, city or status
 * opens a dialog whose answer arrives in onActivityResult, while typing or picking in the two
 * autocomplete fields edits idTerm or addrTerm. Each filter change restarts the single cursor
 * loader, which builds CursorLoaderTerminalCertificates from the current field values. Fresh data
 * is requested from a service through menuUpdateMonitor or reloadTerminals, and
 * callOnTerminalCertificatesLoaded then refills the autocomplete suggestions and restarts the
 * loader. Filter state survives recreation through the SAVED_PARAM keys.
 */
package ua.quatatra.tmmclient.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;

import java.util.ArrayList;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.adapters.AdapterListTerminalCertificates;
import ua.quatatra.tmmclient.adapters.SearchTextAdapter;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderTerminalCertificates;
import ua.quatatra.tmmclient.services.UtilStartService;
import ua.quatatra.tmmclient.utils.UtilDb;

public class ActTerminalCertificates extends BasicActivity implements LoaderManager.LoaderCallbacks<Cursor>, AdapterView.OnItemClickListener, TextWatcher {

    /**
     * Loader id shared by every initLoader and restartLoader call here and matched in
     * onCreateLoader and onLoadFinished.
     */
    public final int LM_TERMINAL_CERTIFICATES = 1;

    /**
     * Bundle keys written in onSaveInstanceState and read back in onCreate; each key must match on
     * both sides or the value comes back as null, 0 or false.
     */
    private static final String SAVED_PARAM_IS_SHOWING = "isShowing";
    private static final String SAVED_PARAM_CITY_NAME = "cityName";
    private static final String SAVED_PARAM_STATUS_NAME = "statusName";
    private static final String SAVED_PARAM_OWNER_ID = "ownerId";
    private static final String SAVED_PARAM_UDATE_TYPE = "udateType";
    private static final String SAVED_PARAM_OWNER_NAME = "ownerName";
    private static final String SAVED_PARAM_SELECTED_ID_TERM = "selectedIdTerm";
    private static final String SAVED_PARAM_ORDER_TYPE = "orderType";
    private static final String SAVED_PARAM_ADDR_TERM = "addrTerm";
    private static final String SAVED_PARAM_ID_TERM = "idTerm";

    private Button btnOwner;
    private Button btnCity;
    private Button btnStatus;
    private ImageButton imgBtnApply;

    private InputMethodManager imm;
    private AutoCompleteTextView edtIDterm;
    private AutoCompleteTextView edtAddrTerm;
    private ImageButton imgBtnClearIdTerm;

    private AdapterListTerminalCertificates adapterTerminalCertificates;

    private UtilDb utilDb;

    private UtilStartService utilStartService;

    private String cityName;
    private String statusName;
    private String idTerm;
    private String addrTerm;
    private String filials;
    private ActionBar bar;
    private ListView listView;
    /**
     * True while the filter header (llHeader and its shadow) is visible; after onCreate only
     * menuActivateFilter changes it.
     */
    private boolean isShowing;
    /**
     * Only Const.UPDATE_TYPE_OWNER lets menuUpdateMonitor request data;
     * callOnActivityMonitorTerminals switches it to UPDATE_TYPE_FAVORITE.
     */
    private int udateType;
    private Menu menuAct;

    private DialogFragment filialCheckerDialog;
    private String ownerId;

    private String ownerName;

    /**
     * Terminal last opened from the list; onLoadFinished scrolls back to it after each load.
     */
    private String selectedTerminalId = "";
    /**
     * Row found for selectedTerminalId, where -1 means none found; it is not reset between loads.
     */
    private int listViewPos = -1;
    /**
     * Set only by reloadTerminals from its string argument.
     */
    private int cursorPosition = -1;

    private int orderType;


    @Override
    protected void menuInflate(Menu menu) {
        menuAct = menu;
        getSupportMenuInflater().inflate(R.menu.m_terminal_certificates, menuAct);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_terminalcertificates);
        utilStartService = new UtilStartService(this);
        bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle(R.string.terminal_certificates);
        // Выбор дилера
        btnOwner = (Button) findViewById(R.id.btnOwner);
        // Выбор города
        btnCity = (Button) findViewById(R.id.btnCity);
        // Выбор статуса
        btnStatus = (Button) findViewById(R.id.btnStatus);
        // ID терминала
        edtIDterm = (AutoCompleteTextView) findViewById(R.id.edtNumTerm);

		/* Выбор адреса установки */
        edtAddrTerm = (AutoCompleteTextView) findViewById(R.id.edtAddrTerm);

        imgBtnApply = (ImageButton) findViewById(R.id.imgBtnApply);
        imgBtnClearIdTerm = (ImageButton) findViewById(R.id.imgBtnClearIdTerm);

        LinearLayout llEmpty = (LinearLayout) findViewById(R.id.llEmpty);

        Button btnUpdate = (Button) findViewById(R.id.btnUpdate);
        imm = (InputMethodManager) this.getSystemService(INPUT_METHOD_SERVICE);

        edtIDterm.setOnItemClickListener(this);
        edtIDterm.addTextChangedListener(this);

        edtAddrTerm.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                addrTerm = edtAddrTerm.getText().toString();
                hideKeyboard();
                getSupportLoaderManager().restartLoader(LM_TERMINAL_CERTIFICATES, null, ActTerminalCertificates.this);

            }
        });

        edtAddrTerm.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same rule as the ID field: clearing the address text drops the address filter
                // and reloads.
                if (edtAddrTerm.getText().toString().length() == 0) {
                    clearAddrTermEdt();
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        utilDb = new UtilDb(ActTerminalCertificates.this);

        // при первом запуске очищаем таблицу сертификатов терминалов
        if (savedInstanceState == null) {
            utilDb.deleteContentInTable("TerminalCertificates");
        }

        // The saved flag is stored inverted because menuActivateFilter right below toggles it
        // back: a saved true becomes false here, and the toggle then shows the header and sets it
        // true again. On a fresh start false toggles to true, so the header starts visible.
        if (savedInstanceState != null)
            isShowing = !savedInstanceState.getBoolean(SAVED_PARAM_IS_SHOWING);
        else
            isShowing = false;

        menuActivateFilter();

        if (savedInstanceState != null)
            udateType = savedInstanceState.getInt(SAVED_PARAM_UDATE_TYPE);
        else
            udateType = Const.UPDATE_TYPE_OWNER;

        // #Xml
        listView = (ListView) findViewById(R.id.listView);

        adapterTerminalCertificates = new AdapterListTerminalCertificates(this);
        listView.setAdapter(adapterTerminalCertificates);

        listView.setEmptyView(llEmpty);
        // The loader builds its query from the filter fields when it is created, so any later
        // change to those fields takes effect only after restartLoader.
        getSupportLoaderManager().initLoader(LM_TERMINAL_CERTIFICATES, null, this);

        if (savedInstanceState != null) {
            ownerId = savedInstanceState.getString(SAVED_PARAM_OWNER_ID);
            ownerName = savedInstanceState.getString(SAVED_PARAM_OWNER_NAME);
        } else {
            // A fresh start takes the owner from the main-owner preference and looks its name up
            // in the database.
            ownerId = utilPref.getOwnerIdMain();

            ownerName = utilDb.getOwnerNameById(ownerId);
        }

        btnOwner.setText(ownerName);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Moves the adapter's own cursor to the tapped row to read its terminalId, which
                // is passed with the current owner to the certificates screen.
                Cursor cursor = adapterTerminalCertificates.getCursor();
                cursor.moveToPosition(position);

                selectedTerminalId = cursor.getString(cursor.getColumnIndex("terminalId"));

                Intent intent = new Intent(ConstIntents.IN_ActCertificates);
                intent.putExtra("terminalNumber", selectedTerminalId);
                intent.putExtra("ownerId", ownerId);
                intent.setPackage(getPackageName());
                startActivity(intent);
            }
        });

        // #Button onClick
        btnOwner.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ConstIntents.IN_DialogOwner);
                intent.putExtra("ownerId", ownerId);
                intent.setPackage(getPackageName());
                // All three dialogs use request code 0; onActivityResult tells them apart by
                // resultCode instead (1 owner, 2 status, 3 city).
                startActivityForResult(intent, 0);
            }
        });
        // #Button onClick
        btnCity.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ConstIntents.IN_DialogCity);
                intent.putExtra("cityName", cityName);
                intent.putExtra("chooseCitiesFrom", 3);
                intent.setPackage(getPackageName());
                startActivityForResult(intent, 0);
            }
        });
        // #Button onClick
        btnStatus.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Intent intent = new Intent(ConstIntents.IN_DialogStatus);
                intent.setPackage(getPackageName());
                startActivityForResult(intent, 0);
            }
        });

        // #Button onClick
        imgBtnApply.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menuUpdateMonitor();
            }
        });

        // очистка ID терминала
        imgBtnClearIdTerm.setOnClickListener(new View.OnClickListener() {
            // Setting both fields to empty text also fires their watchers, which reset idTerm and
            // addrTerm and restart the loader; the explicit resets below repeat that work.
            public void onClick(View v) {
				/* Очистка ID терминала */
                edtIDterm.setText("");
				/* Очистка адреса установки (работа с фильтром терминалов */
                edtAddrTerm.setText("");
                addrTerm = "";
                hideKeyboard();
                clearIdTermEdt();
            }
        });

        // #Button onClick
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menuUpdateMonitor();
            }
        });

        // A launch that carries extras is treated as a preset status filter and requests fresh
        // data right away, using the owner already chosen above.
        if (savedInstanceState == null) {
            Bundle extras = getIntent().getExtras();
            if (extras != null) {
                statusName = extras.getString("statusName");
                btnStatus.setText(statusName);
                menuUpdateMonitor();
            }

            orderType = Const.SORT_NONE;
        } else {
            cityName = savedInstanceState.getString(SAVED_PARAM_CITY_NAME);
            btnCity.setText(cityName);

            statusName = savedInstanceState.getString(SAVED_PARAM_STATUS_NAME);
            btnStatus.setText(statusName);

            // Restoring the edit texts fires the text watchers; a null or empty saved value resets
            // that filter to "" and restarts the loader.
            idTerm = savedInstanceState.getString(SAVED_PARAM_ID_TERM);
            edtIDterm.setText(idTerm);

            addrTerm = savedInstanceState.getString(SAVED_PARAM_ADDR_TERM);
            edtAddrTerm.setText(addrTerm);

            selectedTerminalId = savedInstanceState.getString(SAVED_PARAM_SELECTED_ID_TERM);
            orderType = savedInstanceState.getInt(SAVED_PARAM_ORDER_TYPE);
            callOnActivityMonitorOwner();
        }
    }


    @Override
    public void onSaveInstanceState(Bundle saveState) {
        super.onSaveInstanceState(saveState);
        saveState.putString(SAVED_PARAM_OWNER_ID, ownerId);
        saveState.putString(SAVED_PARAM_OWNER_NAME, ownerName);
        saveState.putString(SAVED_PARAM_CITY_NAME, cityName);
        saveState.putString(SAVED_PARAM_STATUS_NAME, statusName);
        saveState.putString(SAVED_PARAM_ADDR_TERM, addrTerm);
        saveState.putString(SAVED_PARAM_ID_TERM, idTerm);
        saveState.putBoolean(SAVED_PARAM_IS_SHOWING, isShowing);
        saveState.putInt(SAVED_PARAM_UDATE_TYPE, udateType);
        saveState.putString(SAVED_PARAM_SELECTED_ID_TERM, selectedTerminalId);
        saveState.putInt(SAVED_PARAM_ORDER_TYPE, orderType);
    }


    @Override
    protected void reloadTerminals(String position) {
        // A null position leaves cursorPosition unchanged; otherwise it must be a decimal integer
        // string, e.g. "7" gives 7, or parseInt throws NumberFormatException.
        if (position != null) {
            cursorPosition = Integer.parseInt(position);
        }
        utilStartService.startTerminalCertificatesList(ownerId);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The result code picks the dialog that answered; any other code, including
        // RESULT_CANCELED (0), changes nothing.
        switch (resultCode) {
            case 1:
                // Получили из диалога назад выбраного дилера
                ownerId = data.getStringExtra("ownerId");
                ownerName = data.getStringExtra("ownerName");

                btnOwner.setText(ownerName);
                udateType = Const.UPDATE_TYPE_OWNER;
                // A new owner makes the cached Terminals rows and the autocomplete suggestions
                // stale, so both are emptied before the list is reloaded.
                utilDb.deleteContentInTable("Terminals");
                edtIDterm.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item_idterminal, new ArrayList<String>()));
                edtAddrTerm.setAdapter(new ArrayAdapter<String>(this, R.layout.list_item_addr_terminal, new ArrayList<String>()));
                getSupportLoaderManager().restartLoader(LM_TERMINAL_CERTIFICATES, null, this);
                break;
            case 2:
                // Получили из диалога назад выбраный статус
                statusName = data.getStringExtra("statusName");
                btnStatus.setText(statusName);
                getSupportLoaderManager().restartLoader(LM_TERMINAL_CERTIFICATES, null, this);
                break;

            case 3:
                // Получили из диалога назад выбраный город
                cityName = data.getStringExtra("cityName");
                btnCity.setText(cityName);
                getSupportLoaderManager().restartLoader(LM_TERMINAL_CERTIFICATES, null, this);
                break;

            default:
                break;
        }
    }


    @Override
    protected void callOnTerminalCertificatesLoaded() {
        // Rebuilds the ID suggestions from the terminalId column and the address suggestions from
        // the cached TerminalCertificates table, then reloads the list so it matches the new data.
        edtIDterm.setAdapter(new ArrayAdapter<>(this, R.layout.list_item_idterminal,
                utilDb.getIdTerminals("TerminalCertificates", "terminalId")));

        edtAddrTerm.setAdapter(new SearchTextAdapter(this, R.layout.list_item_addr_terminal, R.id.txt_addr_term,
                utilDb.getAddressTerminals("TerminalCertificates")));

        getSupportLoaderManager().restartLoader(LM_TERMINAL_CERTIFICATES, null, this);
    }


    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        switch (id) {
            case LM_TERMINAL_CERTIFICATES:
                // The loader receives a snapshot of the current filters, with filials passed as it
                // stands.
                return new CursorLoaderTerminalCertificates(this, cityName, statusName, idTerm, addrTerm, orderType, filials);
            default:
                return null;
        }
    }


    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {

            case LM_TERMINAL_CERTIFICATES:
                adapterTerminalCertificates.swapCursor(cursor);
                // The subtitle is the terminals label followed directly by the row count, e.g. the
                // label then 12 for twelve rows.
                bar.setSubtitle(getString(R.string.terminals) + cursor.getCount());
                break;

            default:
                break;
        }

        // Scans from the first row for one whose number column equals selectedTerminalId and
        // scrolls the list there; a null or blank id skips the scan. The loop stops at the first
        // match, and an exception ends the scan without changing listViewPos.
        if (cursor != null && cursor.getCount() > 0) {
            if (selectedTerminalId != null) {
                if (!selectedTerminalId.trim().equals("")) {
                    cursor.moveToFirst();
                    try {

                        do {
                            if (cursor.getString(cursor.getColumnIndex("number")).equals(selectedTerminalId)) {
                                listViewPos = cursor.getPosition();
                                break;
                            }
                        } while (cursor.moveToNext());
                    } catch (Exception ex) {
                        System.out.println();
                    }

                    // listViewPos keeps its value from earlier loads when nothing matches, so the
                    // list may select that earlier row.
                    if (listViewPos > -1) {
                        listView.setSelection(listViewPos);
                    }
                }
            }
        }
    }

    /**
     * Copies the current text of both fields into the filters and asks the service for this
     * owner's certificates; the loader restarts later, in callOnTerminalCertificatesLoaded.
     * Without an owner it only shows a toast, and outside owner mode it does nothing.
     */
    protected void menuUpdateMonitor() {

        if (udateType == Const.UPDATE_TYPE_OWNER) {
            if (ownerId == null || ownerId.equals("")) {
                util.myToast(getString(R.string.choose_diler));
            } else {
                idTerm = edtIDterm.getText().toString();
                addrTerm = edtAddrTerm.getText().toString();
                utilStartService.startTerminalCertificatesList(ownerId);
            }
        }
    }


    /**
     * Used when the ID field is emptied: dropping the filter and reloading shows all rows again.
     */
    private void clearIdTermEdt() {
        idTerm = "";
        getSupportLoaderManager().restartLoader(LM_TERMINAL_CERTIFICATES, null, this);
    }

    private void clearAddrTermEdt() {
        addrTerm = "";
        getSupportLoaderManager().restartLoader(LM_TERMINAL_CERTIFICATES, null, this);
    }


    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }


    @Override
    protected void menuActivateFilter() {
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

    @Override
    protected void callOnActivityMonitorTerminals() {
        ownerId = "";
        ownerName = "";
        btnOwner.setText("");
        udateType = Const.UPDATE_TYPE_FAVORITE;
        callOnActivityMonitorOwner();
    }

    private void updateTerminalsList() {
        getSupportLoaderManager().restartLoader(LM_TERMINAL_CERTIFICATES, null, this);
    }

    @Override
    protected void callOnOpenContextWindowInActMonitor(String idTerm, String nTerm) {
    }


    private void hideKeyboard() {
        // The keyboard can be hidden only through the window token of a focused view, so nothing
        // happens when no view has focus.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null)
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        idTerm = edtIDterm.getText().toString();
        hideKeyboard();
        getSupportLoaderManager().restartLoader(LM_TERMINAL_CERTIFICATES, null, this);
    }


    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only an emptied field triggers a reload; partial typing leaves the filter unchanged
        // until a suggestion is picked or apply is pressed.
        if (edtIDterm.getText().toString().length() == 0)
            clearIdTermEdt();
    }


    @Override
    public void afterTextChanged(Editable s) {
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

}
