/*
 * Shows a filterable list of terminals read from the local "Terminals" table, with owner, city and
 * status pickers, number and address search, sort orders and filial, notes and placement filters.
 * Each filter change stores its value in a field and restarts loader LM_TERMINALS. onCreateLoader
 * builds a CursorLoaderTerminalFull from those fields, and onLoadFinished swaps the cursor into
 * the adapter, updates the count and money total, and then reselects the chosen terminal or opens
 * its photos. Server refreshes go through UtilStartService, either by owner or by favorite
 * numbers. The overridden handlers callOnActivityMonitorOwner and callOnActivityMonitorTerminals
 * rebuild the autocomplete lists and reload. Terminal actions run through a menu activity under
 * request code 29 and photo picking under 30, and both are resolved in onActivityResult.
 */
package ua.quatatra.tmmclient.activities;

import android.app.Activity;
import android.app.Service;
import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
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
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import java.util.ArrayList;
import java.util.List;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.adapters.AdapterListTerminalFull;
import ua.quatatra.tmmclient.adapters.SearchTextAdapter;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderTerminalFull;
import ua.quatatra.tmmclient.dialogs.DialogFilialChecker;
import ua.quatatra.tmmclient.dialogs.DialogNotesChecker;
import ua.quatatra.tmmclient.dialogs.DialogPhotoView;
import ua.quatatra.tmmclient.dialogs.DialogTerminalPlacementChecker;
import ua.quatatra.tmmclient.imagepicker.ImagePickerView;
import ua.quatatra.tmmclient.imagepicker.model.SetUp;
import ua.quatatra.tmmclient.imagepicker.ui.ImageDetailActivity;
import ua.quatatra.tmmclient.models.TerminalPlacementItem;
import ua.quatatra.tmmclient.services.UtilStartService;
import ua.quatatra.tmmclient.utils.UtilDb;

/**
 * Активити монитора терминалов
 */
public class ActMonitor extends BasicActivity implements LoaderManager.LoaderCallbacks<Cursor>,
        AdapterView.OnItemClickListener, TextWatcher {
    private static final String SAVED_PARAM_IS_SHOWING = "isShowing";
    private static final String SAVED_PARAM_ORDER_TYPE = "orderType";
    private static final String SAVED_PARAM_SELECTED_ID_TERM = "selectedIdTerm";
    private static final String SAVED_PARAM_OWNER_ID = "ownerId";
    private static final String SAVED_PARAM_OWNER_NAME = "ownerName";
    private static final String SAVED_PARAM_CITY_NAME = "cityName";
    private static final String SAVED_PARAM_STATUS_NAME = "statusName";
    private static final String SAVED_PARAM_ID_TERM = "idTerm";
    private static final String SAVED_PARAM_ADDR_TERM = "addrTerm";
    private static final String SAVED_PARAM_UDATE_TYPE = "udateType";
    /**
     * Loader id used for every init and restart of the terminal list; onCreateLoader returns a
     * loader only for this id.
     */
    public final int LM_TERMINALS = 1;
    private DialogFragment terminalPhotoViewDialog;
    private DialogFragment filialCheckerDialog;
    private DialogFragment notesCheckerDialog;
    private DialogFragment placementCheckerDialog;
    private ImageButton imgBtnFavorite;
    private ImageButton imgBtnApply;
    private ImageButton imgBtnClearIdTerm;
    private Button btnOwner;
    private Button btnCity;
    private Button btnStatus;
    private AutoCompleteTextView edtIDterm;
    private AutoCompleteTextView edtAddrTerm;
    private Menu menuAct;
    private ActionBar bar;
    private TextView txtAmount;
    private AdapterListTerminalFull adapterListTerminalFull;
    private UtilDb utilDb;
    private UtilStartService utilStartService;
    private InputMethodManager imm;
    private ListView listView;
    /**
     * Number of the last tapped terminal; onLoadFinished scrolls back to it after each reload, and
     * an empty value skips that search.
     */
    private String selectedTerminalId = "";
    /**
     * Owner whose terminals a refresh requests; callOnActivityMonitorTerminals sets it to an empty
     * string, and menuUpdateMonitor then shows a toast instead of refreshing.
     */
    private String ownerId;
    private String ownerName;
    private String cityName;
    private String statusName;
    /**
     * Number filter given to the loader and to the sum query; it is read from the text field only
     * on a suggestion pick or an Apply, not on each keystroke.
     */
    private String idTerm;
    private String addrTerm;
    /**
     * Comma-joined, SQL-quoted filial names chosen in the filial dialog, or null when none is
     * chosen.
     */
    private String filials;
    private String notes;
    // корректировка при полном обновлении данных по диалерам
    private int udateType;
    /**
     * Current sort constant passed to the loader; the order menu icon is derived from it.
     */
    private int orderType;
    /**
     * Row last matched to selectedTerminalId; it keeps its previous value when a later load finds
     * no match.
     */
    private int listViewPos = -1;
    /**
     * Row whose photos should open after the next load; -1 means none is pending, and
     * onLoadFinished resets it after one use.
     */
    private int cursorPosition = -1;
    /**
     * The same list object goes to the loader and to the placement dialog, so a reload after the
     * dialog callback reads whatever state its two items hold.
     */
    private List<TerminalPlacementItem> placementItems = new ArrayList<>(2);
    /**
     * True while the header and footer filter panels are visible; menuActivateFilter flips it each
     * time it runs.
     */
    private boolean isShowing;

    @Override
    protected void menuInflate(Menu menu) {
        menuAct = menu;

        MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.m_monitor, menu);

        // The icon is replaced only for positive order types; otherwise the icon from the menu
        // resource stays.
        if (orderType > 0) {
            menuAct.findItem(R.id.order).setIcon(getOrderIcon(orderType));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_monitor);
        utilStartService = new UtilStartService(ActMonitor.this);

        // ActionBar
        bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle(R.string.activity_monitor);

        txtAmount = findViewById(R.id.txtAmount);
        btnOwner = findViewById(R.id.btnOwner);
        btnCity = findViewById(R.id.btnCity);
        btnStatus = findViewById(R.id.btnStatus);
        edtIDterm = findViewById(R.id.edtNumTerm);
        edtAddrTerm = findViewById(R.id.edtAddrTerm);
        imgBtnFavorite = findViewById(R.id.imgBtnFavorite);
        imgBtnApply = findViewById(R.id.imgBtnApply);
        imgBtnClearIdTerm = findViewById(R.id.imgBtnClearIdTerm);
        LinearLayout llEmpty = findViewById(R.id.llEmpty);
        Button btnUpdate = findViewById(R.id.btnUpdate);

        imm = (InputMethodManager) getSystemService(Service.INPUT_METHOD_SERVICE);

        // The number field uses this activity's onItemClick and text watcher, while the address
        // field below gets equivalent inline listeners.
        edtIDterm.setOnItemClickListener(this);
        edtIDterm.addTextChangedListener(this);
        edtAddrTerm.setOnItemClickListener((parent, view, position, id) -> {
            addrTerm = edtAddrTerm.getText().toString();
            hideKeyboard();

            // Picking an address suggestion applies the address filter at once, without a server
            // refresh.
            getSupportLoaderManager().restartLoader(LM_TERMINALS, null, this);
        });

        edtAddrTerm.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }

            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            public void onTextChanged(CharSequence s, int start,
                                      int before, int count) {
                // Emptying the address field drops the address filter and reloads; typing
                // non-empty text does not reload by itself.
                if (edtAddrTerm.getText().toString().length() == 0) clearAddrTermEdt();
            }
        });

        utilDb = new UtilDb(this);
        // очистка списка ТТ при первом запуске активити
        if (savedInstanceState == null) utilDb.deleteContentInTable("Terminals");

        // The saved flag is inverted here because menuActivateFilter flips it right after. A saved
        // true becomes false, and the toggle then shows the panels and sets it back to true. A
        // fresh start (false) also ends with the panels shown.
        if ((savedInstanceState != null)) isShowing = !savedInstanceState.getBoolean(SAVED_PARAM_IS_SHOWING);
        else isShowing = false;
        menuActivateFilter();

        if (savedInstanceState != null) udateType = savedInstanceState.getInt(SAVED_PARAM_UDATE_TYPE);
        else udateType = Const.UPDATE_TYPE_OWNER;

        listView = findViewById(R.id.listView);
        adapterListTerminalFull = new AdapterListTerminalFull(this);
        listView.setAdapter(adapterListTerminalFull);
        listView.setEmptyView(llEmpty);

        // On recreation this reattaches to the existing loader. On a fresh start the loader is
        // created with the filter fields as they stand now, mostly unset.
        getSupportLoaderManager().initLoader(LM_TERMINALS, null, this);

        if (savedInstanceState != null) {
            ownerId = savedInstanceState.getString(SAVED_PARAM_OWNER_ID);
            ownerName = savedInstanceState.getString(SAVED_PARAM_OWNER_NAME);
        } else {
            // Without saved state the owner comes from the preferences, and its display name is
            // looked up in the database.
            ownerId = utilPref.getOwnerIdMain();
            ownerName = utilDb.getOwnerNameById(ownerId);
        }

        btnOwner.setText(ownerName);

        listView.setOnItemClickListener((parent, view, position, id) -> {
            Cursor cursor = adapterListTerminalFull.getCursor();
            // The cursor is moved to the tapped row so the number and owner columns belong to that
            // terminal.
            cursor.moveToPosition(position);
            String idTerm = cursor.getString(cursor.getColumnIndex("number"));
            String ownerId = cursor.getString(cursor.getColumnIndex("owner"));
            selectedTerminalId = idTerm;

            //команды по ТТ
            callDialogTerminalMenu(idTerm, ownerId, String.valueOf(position));
        });

        btnOwner.setOnClickListener(view -> {
            Intent intent = new Intent(ConstIntents.IN_DialogOwner);
            intent.putExtra("ownerId", ownerId);
            intent.setPackage(getPackageName());
            // Owner, city and status pickers all use request code 0; onActivityResult tells them
            // apart by result codes 1, 2 and 3.
            startActivityForResult(intent, 0);
        });

        btnCity.setOnClickListener(view -> {
            Intent intent = new Intent(ConstIntents.IN_DialogCity);
            intent.putExtra("cityName", cityName);
            intent.setPackage(getPackageName());
            startActivityForResult(intent, 0);
        });

        btnStatus.setOnClickListener(view -> {
            Intent intent = new Intent(ConstIntents.IN_DialogStatus);
            intent.setPackage(getPackageName());
            startActivityForResult(intent, 0);
        });

        imgBtnFavorite.setOnClickListener(view -> updateMonitorFromFavorite());

        imgBtnApply.setOnClickListener(view -> menuUpdateMonitor());

        imgBtnClearIdTerm.setOnClickListener(view -> {
            // Emptying the texts also triggers the field watchers, which clear their filters and
            // restart the loader; clearIdTermEdt then resets idTerm once more.
            edtIDterm.setText("");
            edtAddrTerm.setText("");
            addrTerm = "";
            hideKeyboard();
            clearIdTermEdt();
        });

        btnUpdate.setOnClickListener(view -> menuUpdateMonitor());

        // A launching intent with extras presets the status filter and starts a refresh
        // immediately. Only a fresh start resets the sort to none; a recreation restores the
        // filters and order and reloads through callOnActivityMonitorOwner.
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

            idTerm = savedInstanceState.getString(SAVED_PARAM_ID_TERM);
            edtIDterm.setText(idTerm);

            addrTerm = savedInstanceState.getString(SAVED_PARAM_ADDR_TERM);
            edtAddrTerm.setText(addrTerm);

            selectedTerminalId = savedInstanceState.getString(SAVED_PARAM_SELECTED_ID_TERM);

            orderType = savedInstanceState.getInt(SAVED_PARAM_ORDER_TYPE);

            callOnActivityMonitorOwner();
        }

        // Two placement options, both unchecked, are appended on every creation, after the loader
        // has already been set up with this list.
        placementItems.add(new TerminalPlacementItem("Вуличний", false));
        placementItems.add(new TerminalPlacementItem("Внутрішній", false));
    }

    /**
     * Сохранение переменных класса при перевороте
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Filials, notes, placement choices, listViewPos and cursorPosition are not stored, so
        // after recreation they start from their initial values.
        super.onSaveInstanceState(outState);
        outState.putString(SAVED_PARAM_OWNER_ID, ownerId);
        outState.putString(SAVED_PARAM_OWNER_NAME, ownerName);
        outState.putString(SAVED_PARAM_CITY_NAME, cityName);
        outState.putString(SAVED_PARAM_STATUS_NAME, statusName);
        outState.putString(SAVED_PARAM_ADDR_TERM, addrTerm);
        outState.putString(SAVED_PARAM_ID_TERM, idTerm);

        // Stores the visibility flag as-is; onCreate inverts it before its toggle.
        outState.putBoolean(SAVED_PARAM_IS_SHOWING, isShowing);

        outState.putInt(SAVED_PARAM_UDATE_TYPE, udateType);
        outState.putString(SAVED_PARAM_SELECTED_ID_TERM, selectedTerminalId);
        outState.putInt(SAVED_PARAM_ORDER_TYPE, orderType);
    }

    @Override
    protected void reloadTerminals(String cursorPosition) {
        // A null position keeps any pending value. A non-numeric string makes Integer.parseInt
        // throw.
        if (cursorPosition != null) {
            this.cursorPosition = Integer.parseInt(cursorPosition);
        }
        // Requests a fresh owner list and closes the photo dialog. The next load with a pending
        // cursorPosition can reopen the photos for that row.
        utilStartService.startActivityMonitorOwner(ownerId);
        if (terminalPhotoViewDialog != null) {
            terminalPhotoViewDialog.dismiss();
        }
    }

    /**
     * Удаление фото терминала с сервера
     */
    @Override
    protected void deleteTerminalPhoto(String photoId, String terminalId, String ownerId,
                                       String cursorPosition) {
        // The delete request is sent only when photo, terminal and owner ids are all present;
        // otherwise the call does nothing.
        if (photoId != null && terminalId != null && ownerId != null ) {
            utilStartService.deleteTerminalPhoto(terminalId, photoId, ownerId,
                    cursorPosition);
        }
    }

    // Обновление всех выбраных (в настройках) ТТ
    private void updateMonitorFromFavorite() {
        String owner;
        owner = utilDb.getFavOwners();
        String idTerms = utilDb.getFavNumbers();
        // The favorites refresh needs at least one favorite number; an empty string from the
        // database shows a toast instead of starting a request.
        if (!idTerms.equals("")) {
            utilStartService.startActivityMonitorTerminals(idTerms, owner);
        } else
            util.myToast(getString(R.string.msg_no_choosen_terminals));
    }

    /**
     * Обработка результатов из активити диалогов
     * requestCode = 0 - диалоги выбора диллера, города и статуса
     * requestCode = 29 - меню терминала
     * requestCode = 30 - выбор фото терминала
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result codes 1 to 3 are checked whatever the request code was. Activity.RESULT_OK is -1,
        // so the photo result does not reach these cases.
        switch (resultCode) {
            case 1: // Owner
                ownerId = data.getStringExtra("ownerId");
                ownerName = data.getStringExtra("ownerName");
                btnOwner.setText(ownerName);
                udateType = Const.UPDATE_TYPE_OWNER;
                // Changing the owner drops the cached terminals and empties both suggestion lists,
                // so the reload shows nothing until a refresh brings data for the new owner.
                utilDb.deleteContentInTable("Terminals");
                edtIDterm.setAdapter(new ArrayAdapter<String>(this,
                        R.layout.list_item_idterminal, new ArrayList<>()));
                edtAddrTerm.setAdapter(new ArrayAdapter<String>(this,
                        R.layout.list_item_addr_terminal, new ArrayList<>()));
                getSupportLoaderManager().restartLoader(LM_TERMINALS, null, this);
                break;
            case 2: // Status
                statusName = data.getStringExtra("statusName");
                btnStatus.setText(statusName);
                getSupportLoaderManager().restartLoader(LM_TERMINALS, null, this);
                break;
            case 3: // City
                cityName = data.getStringExtra("cityName");
                btnCity.setText(cityName);
                getSupportLoaderManager().restartLoader(LM_TERMINALS, null, this);
                break;

        }

        // Result 27 from the terminal menu opens the image picker and result 28 opens the image
        // detail screen. Both forward the row position and report back under request 30.
        switch (requestCode) {
            case 29:
                if (resultCode == 27) {
                    ImagePickerView.Builder builder = new ImagePickerView.Builder();
                    builder.setup(new SetUp(3, "images", null, false,
                            data.getStringExtra("terminalCursorPosition")).build());
                    builder.start(this, 30);
                } else if (resultCode == 28) {
                    Intent intent = ImageDetailActivity.Companion.starterIntent(ActMonitor.this, null,
                            true);
                    intent.putExtra("terminalCursorPosition", data.getStringExtra("terminalCursorPosition"));
                    intent.setPackage(getPackageName());
                    startActivityForResult(intent, 30);
                }
                break;
            case 30:
                if (resultCode == Activity.RESULT_OK) {
                    // Получить массив объектов Image из экстра
                    ArrayList images = data.getParcelableArrayListExtra("images");
                    Cursor cursor = adapterListTerminalFull.getCursor();
                    String terminalCursorPosition = data.getStringExtra("terminalCursorPosition");
                    cursor.moveToPosition(Integer.parseInt(terminalCursorPosition));
                    String number = cursor.getString(cursor.getColumnIndex("number"));
                    utilStartService.uploadTerminalPhotos(ownerId, number,
                            images, terminalCursorPosition);
                }
                break;
        }
    }

    /**
     * Основная обработка на событие onActivityMonitorOwner
     */
    @Override
    protected void callOnActivityMonitorOwner() {
        // Suggestions for the number field are rebuilt from the "number" column of the cached
        // terminals.
        edtIDterm.setAdapter(new ArrayAdapter<>(this,
                R.layout.list_item_idterminal,
                utilDb.getIdTerminals("Terminals", "number")
        ));

        edtAddrTerm.setAdapter(new SearchTextAdapter(this,
                R.layout.list_item_addr_terminal, R.id.txt_addr_term,
                utilDb.getAddressTerminals("Terminals")
        ));

        // Reloads the list with the current filters after the suggestion lists are refreshed.
        getSupportLoaderManager().restartLoader(LM_TERMINALS, null, this);
    }

    /**
     * Функции LoaderManager для заполнения данных из БД
     */
    public Loader<Cursor> onCreateLoader(int i, Bundle bundle) {
        switch (i) {
            case LM_TERMINALS:
                // Every filter field is read at creation time, which is why each filter change
                // restarts the loader rather than reusing it.
                return new CursorLoaderTerminalFull(this, cityName, statusName,
                        idTerm, addrTerm, orderType, filials, notes, placementItems);
        }
        return null;
    }

    /**
     * Функции LoaderManager для обработки возвращаемых курсров
     */
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        // Основной список
        if (loader.getId() == LM_TERMINALS) {
            adapterListTerminalFull.swapCursor(cursor);
            // The subtitle is the terminals label directly followed by the row count.
            bar.setSubtitle(getString(R.string.terminals) + cursor.getCount());
            // The total is computed separately in the database with the same text, city, status,
            // filial and notes filters, but without the sort order or placement.
            String sumTotal = utilDb.getMonitorSumAll(cityName, statusName, idTerm, addrTerm, filials, notes);
            txtAmount.setText(util.getStringFormattedAsMoney(sumTotal));
        }

        // открытие фотографии терминала если она прдставлена
        if (cursorPosition >= 0 && cursorPosition < cursor.getCount()) {
            Cursor c = adapterListTerminalFull.getCursor();
            c.moveToPosition(cursorPosition);
            String idTerm = c.getString(c.getColumnIndex("number"));
            int availablePhotoCount = c.getInt(c.getColumnIndex("photoCount"));
            if (availablePhotoCount - 1 > 0) {
                callOnOpenPhotoView(idTerm, 0, String.valueOf(cursorPosition));
            }
            // Clearing the pending row makes the photo view open only once after a reload.
            cursorPosition = -1;
        }


        // Scans the rows from the first one for the selected number and stops at the first match,
        // so the list scrolls back to the terminal after every reload.
        if (cursor != null && cursor.getCount() > 0 && selectedTerminalId != null
                && !selectedTerminalId.trim().equals("")) {
            cursor.moveToFirst();
            do {
                String idTerm = cursor.getString(cursor.getColumnIndex("number"));
                if (idTerm.equals(selectedTerminalId)) {
                    listViewPos = cursor.getPosition();
                    break;
                }
            } while (cursor.moveToNext());
            if (listViewPos > -1) {
                listView.setSelection(listViewPos);
            }
        }
    }

    /**
     * Функции LoaderManager для сброса курсров
     */
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    /**
     * Обработка на событие onOrderFromDefective
     */
    @Override
    protected void menuOrderFromDefective() {
        // Each sort handler stores its constant and relies on setOrderIcon to update the icon and
        // reload.
        orderType = Const.SORT_FROM_DEFECTIVE;
        setOrderIcon();
    }

    /**
     * Обработка на событие onOrderByNumberDown
     */
    @Override
    protected void menuOrderByNumberDown() {
        orderType = Const.SORT_NUMBER_DOWN;
        setOrderIcon();
    }

    /**
     * Обработка на событие onOrderByNumberUp
     */
    @Override
    protected void menuOrderByNumberUp() {
        orderType = Const.SORT_NUMBER_UP;
        setOrderIcon();
    }

    /**
     * Обработка на событие onOrderByCashUsed
     */
    @Override
    protected void menuOrderByCashUsed() {
        orderType = Const.SORT_CASH_USED;
        setOrderIcon();
    }

    /**
     * Обработка на событие onOrderByLastPayment
     */
    @Override
    protected void menuOrderByLastPayment() {
        orderType = Const.SORT_LAST_PAYMENT;
        setOrderIcon();
    }

    /**
     * Обработка на событие onOrderByLastConnect
     */
    @Override
    protected void menuOrderByLastConnect() {
        orderType = Const.SORT_LAST_CONNECT;
        setOrderIcon();
    }

    /**
     * Обработка на событие onOrderName
     */
    @Override
    protected void menuOrderName() {
        orderType = Const.SORT_NAME;
        setOrderIcon();
    }

    /**
     * Обработка на событие onOrderBySumInTerminal
     */
    @Override
    protected void menuOrderBySumInTerminal() {
        orderType = Const.SORT_SUM_IN_TERMINAL;
        setOrderIcon();
    }

    /**
     * Обработка на событие onOrderByFilial
     */
    @Override
    protected void menuOrderByFilial() {
        // Offers the filials present in the cached terminals; the dialog callback builds the
        // filial filter.
        callOnOpenFilialChecker(utilDb.getTerminalsFilials());
    }

    /**
     * Обработка на событие onOrderByNotes
     */
    @Override
    protected void menuOrderByNotes() {
        // Offers the notes present in the cached terminals; the dialog callback builds the notes
        // filter.
        callOnOpenNotesChecker(utilDb.getMonitorTerminalsNotes());
    }

    @Override
    protected void menuOrderByPlacement() {
        callOnOpenPlacementDialog();
    }

    /**
     * Заполнение сортировки и обновление списка
     */
    private void setOrderIcon() {
        // menuAct is set only in menuInflate, so this expects the options menu to exist already.
        menuAct.findItem(R.id.order).setIcon(getOrderIcon(orderType));
        getSupportLoaderManager().restartLoader(LM_TERMINALS, null, this);
    }

    /**
     * Обновление данных на мониторе
     */
    protected void menuUpdateMonitor() {
        switch (udateType) {
            case Const.UPDATE_TYPE_OWNER: // Обновление списка терминалов для диалера

                // The owner refresh first copies both text fields into the filters, so typed text
                // takes effect when the results are loaded.
                if (ownerId != null && !ownerId.equals("")) {
                    idTerm = edtIDterm.getText().toString();
                    addrTerm = edtAddrTerm.getText().toString();

                    utilStartService.startActivityMonitorOwner(ownerId);
                } else util.myToast(getString(R.string.choose_diler));
                break;
            case Const.UPDATE_TYPE_FAVORITE: // Обновление избранных терминалов
                updateMonitorFromFavorite();
                break;
        }
    }

    /**
     * Удаление текста из строки поиска по номерам ТТ
     * и перезапуск курсора
     */
    private void clearIdTermEdt() {
        idTerm = "";
        getSupportLoaderManager().restartLoader(LM_TERMINALS, null, this);
    }

    /**
     * Удаление текста из строки поиска по адресу ТТ
     * и перезапуск курсора
     */
    private void clearAddrTermEdt() {
        addrTerm = "";
        getSupportLoaderManager().restartLoader(LM_TERMINALS, null, this);
    }

    @Override
    protected void menuActivateFilter() {
        // Hiding the panels also closes the keyboard, because the search fields inside them may
        // hold focus.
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
     * Обработка на событие onActivityMonitorTerminals
     * сброс диллера и обновление списка
     */
    @Override
    protected void callOnActivityMonitorTerminals() {
        // Clearing the owner and switching to favorite mode makes the next Apply or update refresh
        // the favorites instead of an owner.
        ownerId = "";
        ownerName = "";
        btnOwner.setText("");
        udateType = Const.UPDATE_TYPE_FAVORITE;
        callOnActivityMonitorOwner();
    }

    /**
     * Обработка на событие onOpenContextWindowInActMonitor
     * выбор действий в контекстном меню
     */
    @Override
    protected void callOnOpenContextWindowInActMonitor(String idTerm, String cursorPosition) {
        // The owner's display name is passed in the owner slot of callDialogTerminalMenu, which
        // sends it under "ownerName".
        callDialogTerminalMenu(idTerm, ownerName, cursorPosition);
    }

    @Override
    protected void callOnOpenPhotoView(String idTerm, Integer currentPage, String cursorPosition) {
        // The returned dialog is kept so reloadTerminals can dismiss it.
        terminalPhotoViewDialog = DialogPhotoView.Companion.show(getSupportFragmentManager(),
                currentPage, idTerm, ownerId, cursorPosition);
    }

    /**
     * Метод открывает диалог выбора нескольких филиалов
     *
     * @param items - список филиалов отфильтрованных в базе данных
     */
    private void callOnOpenFilialChecker(List<String> items) {
        filialCheckerDialog = DialogFilialChecker.Companion.show(getSupportFragmentManager(), items,
                filials, selectedItems -> {
                    // Rebuilds the filter from scratch on each confirmation. Names are quoted and
                    // escaped and then joined with commas: A and B's become 'A','B''s'. No
                    // selection leaves null and keeps the current sort.
                    filials = null;
                    String filial;
                    for (int i = 0; i < selectedItems.size(); i++) {
                        filial = DatabaseUtils.sqlEscapeString(selectedItems.get(i).getName());
                        if (filials == null) filials = filial;
                        else filials += "," + filial;
                    }

                    if (filials != null) {
                        // A non-empty filial choice also switches the sort to the filial order, so
                        // later reloads keep it.
                        orderType = Const.SORT_BY_FILIAL;
                        menuAct.findItem(R.id.order).setIcon(getOrderIcon(orderType));
                    }

                    updateTerminalsList();
                });
    }

    private void callOnOpenNotesChecker(List<String> items) {
        notesCheckerDialog = DialogNotesChecker.Companion.show(getSupportFragmentManager(), items,
                notes, selectedItems -> {
                    // Built the same way as the filial filter. Here only the icon switches to the
                    // notes order, and orderType is left unchanged.
                    notes = null;
                    String notesItem;
                    for (int i = 0; i < selectedItems.size(); i++) {
                        notesItem = DatabaseUtils.sqlEscapeString(selectedItems.get(i).getName());
                        if (notes == null) notes = notesItem;
                        else notes += "," + notesItem;
                    }

                    if (notes != null) {
                        menuAct.findItem(R.id.order).setIcon(getOrderIcon(Const.SORT_BY_NOTES));
                    }

                    updateTerminalsList();
                });
    }

    private void callOnOpenPlacementDialog() {
        // The dialog gets the shared placement list and reloads the terminals when it finishes.
        placementCheckerDialog = DialogTerminalPlacementChecker.Companion.show(getSupportFragmentManager(),
                placementItems, this::updateTerminalsList);
    }

    private void updateTerminalsList() {
        getSupportLoaderManager().restartLoader(LM_TERMINALS, null,
                ActMonitor.this);
    }

    /**
     * Обработка действий в контекстном меню
     */
    private void callDialogTerminalMenu(String idTerm, String ownerId, String cursorPosition) {
        Intent intent = new Intent(ConstIntents.IN_DialogTerminalMenu);
        intent.putExtra("terminalNumber", idTerm);
        // The field ownerId goes under "ownerId", and the second argument goes under "ownerName".
        // The row tap passes the row's owner column in that argument, and the context handler
        // passes the owner's name.
        intent.putExtra("ownerId", this.ownerId);
        intent.putExtra("ownerName", ownerId);
        intent.putExtra("terminalCursorPosition", cursorPosition);
        intent.setPackage(getPackageName());
        startActivityForResult(intent, 29);
    }

    private void hideKeyboard() {
        // Without a focused view with a window token there is no keyboard target, so nothing is
        // done.
        if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        }
    }

    public void onItemClick(AdapterView<?> arg0, View arg1, int arg2, long arg3) {
        // Picking a number suggestion applies the number filter and reloads from the cache.
        idTerm = edtIDterm.getText().toString();
        hideKeyboard();
        getSupportLoaderManager().restartLoader(LM_TERMINALS, null, this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Only an emptied number field reloads, so typing text never restarts the loader on its
        // own.
        if (edtIDterm.getText().toString().length() == 0) {
            clearIdTermEdt();
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void afterTextChanged(Editable s) {
    }
}
