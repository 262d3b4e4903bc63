package ua.quatatra.tmmclient.activities;

import android.content.Intent;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.adapters.AdapterListIncashment;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderTerminalIncashment;
import ua.quatatra.tmmclient.dialogs.DialogClosingIncashmentChecker;
import ua.quatatra.tmmclient.dialogs.DialogFilialChecker;
import ua.quatatra.tmmclient.dialogs.DialogNotesChecker;
import ua.quatatra.tmmclient.models.ClosingIncashmentItem;
import ua.quatatra.tmmclient.models.FilialItem;
import ua.quatatra.tmmclient.models.NotesItem;
import ua.quatatra.tmmclient.models.TerminalIncashmentCompact;
import ua.quatatra.tmmclient.multyfields.Cash;
import ua.quatatra.tmmclient.services.UtilStartService;
import ua.quatatra.tmmclient.utils.UtilDb;

/**
 * Screen listing incashments for one owner and date period. It can be narrowed by collector, by
 * filial, by notes and by closed state, and it shows fact, check and wait totals. Every reload
 * goes through the single loader LM_TERMINALS_INCASHMENTS.
 */
public class ActIncashment extends BasicActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    public final int LM_TERMINALS_INCASHMENTS = 1;

    private TextView txtFact;
    private TextView txtCheck;
    private TextView txtWait;
    private ImageButton imgBtnCheckBoxes;
    private ImageButton imgBtnApply;

    private ActionBar bar;
    private DialogFragment notesCheckerDialog;
    private DialogFragment filialCheckerDialog;

    private Button btnDateFrom;
    private Button btnDateTo;

    private String currentDateTo;

    private String currentDateFrom;

    private Button btnOwner;
    private Button btnIncassator;

    private boolean isShowing;
    private String ownerId;
    private String incassatorId;
    private String incassatorName;
    private String ownerName;

    private AdapterListIncashment adapterListIncashment;
    private int orderType;
    private String filials;
    private String notes;

    private int dayFrom;
    private int monthFrom;
    private int yearFrom;
    private int dayTo;
    private int monthTo;
    private int yearTo;

    private Menu menuAct;
    private UtilDb utilDb;
    private UtilStartService utilStartService;
    private boolean allIsSelected;

    /**
     * Holds exactly two entries, closed and not closed, both unchecked. They are added at the end
     * of onCreate, after initLoader. The same list object is handed to the loader, the
     * closed-state dialog and the aggregation service.
     */
    private List<ClosingIncashmentItem> closingIncashmentItems = new ArrayList<>(2);

    @Override
    protected void menuInflate(Menu menu) {
        menuAct = menu;
        getSupportMenuInflater().inflate(R.menu.m_incashments, menu);
        // orderType stays 0 until a filial or notes filter is chosen, so the default menu icon is
        // kept until then.
        if (orderType > 0) this.menuAct.findItem(R.id.order).setIcon(getOrderIcon(orderType));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_incashment);
        utilStartService = new UtilStartService(this);

        // ACTION BAR XML ACTION BAR XML ACTION BAR XML ACTION BAR XML ACTION BAR XML ACTION BAR XML ACTION BAR XML ACTION BAR XML ACTION BAR XML
        bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle(R.string.incashment_title);

        // ВИЯВЛЯЄМО ВЬЮ - ВЬЮ - ВЬЮ - ВЬЮ - ВЬЮ - ВЬЮ - ВЬЮ - ВЬЮ - ВЬЮ - ВЬЮ - ВЬЮ - ВЬЮ - ВЬЮ - ВЬЮ - ВЬЮ - ВЬЮ - ВЬЮ - ВЬЮ - ВЬЮ - ВЬЮ
        btnOwner = (Button) findViewById(R.id.btnOwner);
        btnDateFrom = (Button) findViewById(R.id.btnDateFrom);
        btnDateTo = (Button) findViewById(R.id.btnDateTo);
        btnIncassator = (Button) findViewById(R.id.btnIncassator);

        txtCheck = (TextView) findViewById(R.id.txtCheck);
        txtFact = (TextView) findViewById(R.id.txtFact);
        txtWait = (TextView) findViewById(R.id.txtWait);

        imgBtnApply = (ImageButton) findViewById(R.id.imgBtnApply);
        imgBtnCheckBoxes = (ImageButton) findViewById(R.id.imgBtnCheckBoxes);

        LinearLayout llEmpty = (LinearLayout) findViewById(R.id.llEmpty);
        LinearLayout llFooter = (LinearLayout) findViewById(R.id.llFooter);
        Button btnUpdate = (Button) findViewById(R.id.btnUpdate);

        utilDb = new UtilDb(this);
        // The table is emptied every time the screen is created, so the list starts empty and only
        // shows rows loaded during this visit.
        utilDb.deleteContentInTable("TerminalsIncashments");

        // ЗАДАЄМО bool
        isShowing = false;
        // isShowing is forced to false first so that this toggle always ends with the header and
        // footer visible.
        menuActivateFilter();

        // Starts as true, so the first tap on imgBtnCheckBoxes deselects all rows.
        allIsSelected = true;

        // ЛІСТВЬЮ   ЛІСТВЬЮ  ЛІСТВЬЮ  ЛІСТВЬЮ  ЛІСТВЬЮ  ЛІСТВЬЮ  ЛІСТВЬЮ  ЛІСТВЬЮ  ЛІСТВЬЮ  ЛІСТВЬЮ  ЛІСТВЬЮ  ЛІСТВЬЮ  ЛІСТВЬЮ  ЛІСТВЬЮ
        ListView listViewIncashments = (ListView) findViewById(R.id.listView);
        adapterListIncashment = new AdapterListIncashment(this);
        listViewIncashments.setAdapter(adapterListIncashment);
        listViewIncashments.setEmptyView(llEmpty);
        // At this point incassatorId, filials and notes are still null, so the first loader is
        // built with no collector and no filters.
        getSupportLoaderManager().initLoader(LM_TERMINALS_INCASHMENTS, null, this);

        //СЕТ ДАТА НА БАТТОНИ
        setTodayFrom();
        setTodayTo();

        //**********************************************************************************************************
        //*************        ТОРГОВАЯ ТОЧКА         ТОРГОВАЯ ТОЧКА         ТОРГОВАЯ ТОЧКА        **************
        // ВИБІР ТОРГОВОЇ ТОЧКИ ВИБІР ТОРГОВОЇ ТОЧКИ ВИБІР ТОРГОВОЇ ТОЧКИ ВИБІР ТОРГОВОЇ ТОЧКИ
        ownerId = utilPref.getOwnerIdMain();
        ownerName = utilDb.getOwnerNameById(ownerId);

        btnOwner.setText(ownerName);
        // Every dialog is started with request code 0. onActivityResult tells them apart by result
        // code only.
        btnOwner.setOnClickListener(v -> {
            Intent intent = new Intent(ConstIntents.IN_DialogOwner);
            intent.putExtra("ownerId", ownerId);
            intent.setPackage(getPackageName());
            startActivityForResult(intent, 0);
        });
        // ВИБІР ТОРГОВОЇ ТОЧКИ ВИБІР ТОРГОВОЇ ТОЧКИ ВИБІР ТОРГОВОЇ ТОЧКИ ВИБІР ТОРГОВОЇ ТОЧКИ ВИБІР ТОРГОВОЇ ТОЧКИ
        //*************        ТОРГОВАЯ ТОЧКА         ТОРГОВАЯ ТОЧКА         ТОРГОВАЯ ТОЧКА        **************
        //**********************************************************************************************************

        //**********************************************************************************************************
        //*************           ИНКАСАТОР             ИНКАСАТОР             ИНКАСАТОР                **************
        // ВИБІР ИНКАСАТОРА ВИБІР ИНКАСАТОРА ВИБІР ИНКАСАТОРА ВИБІР ИНКАСАТОРА ВИБІР ИНКАСАТОРА ВИБІР ИНКАСАТОРА
        btnIncassator.setOnClickListener(v -> {
            Intent intent = new Intent(ConstIntents.IN_DialogIncassator);
            intent.putExtra("filials", filials);
            intent.putExtra("notes", notes);
            intent.setPackage(getPackageName());
            startActivityForResult(intent, 0);
        });
        // ВИБІР ИНКАСАТОРА ВИБІР ИНКАСАТОРА ВИБІР ИНКАСАТОРА ВИБІР ИНКАСАТОРА ВИБІР ИНКАСАТОРА ВИБІР ИНКАСАТОРА
        //*************           ИНКАСАТОР             ИНКАСАТОР             ИНКАСАТОР                **************
        //**********************************************************************************************************

        //**********************************************************************************************************
        //*************     ДАТА ОТ        ДАТА ОТ             ДАТА ОТ                    **************
        //*************     ДАТА ОТ        ДАТА ОТ             ДАТА ОТ                    **************
        // ВИБІР ПЕРІОДУ ВИБІР ПЕРІОДУ ВИБІР ПЕРІОДУ ВИБІР ПЕРІОДУ ВИБІР ПЕРІОДУ ВИБІР ПЕРІОДУ
        btnDateFrom.setOnClickListener(v -> {
            Intent intent = new Intent(ConstIntents.IN_DialogDate);
            // openedDateFor 2 marks the start date and 3 marks the end date. Months stored here
            // are 1-based, from setTodayFrom.
            intent.putExtra("openedDateFor", Const.OPENED_DIALOG_FOR_FROM);
            intent.putExtra("day", dayFrom);
            intent.putExtra("month", monthFrom);
            intent.putExtra("year", yearFrom);
            intent.setPackage(getPackageName());
            startActivityForResult(intent, 0);
        });
        //         ВИБІР ДАТИ ТО ВИБІР ДАТИ ТО ВИБІР ДАТИ ТО ВИБІР ДАТИ ТО ВИБІР ДАТИ ТО
        btnDateTo.setOnClickListener(v -> {
            Intent intent = new Intent(ConstIntents.IN_DialogDate);
            intent.putExtra("openedDateFor", Const.OPENED_DIALOG_FOR_TO);
            intent.putExtra("day", dayTo);
            intent.putExtra("month", monthTo);
            intent.putExtra("year", yearTo);
            intent.setPackage(getPackageName());
            startActivityForResult(intent, 0);
        });
        // ВИБІР ПЕРІОДУ ВИБІР ПЕРІОДУ ВИБІР ПЕРІОДУ ВИБІР ПЕРІОДУ ВИБІР ПЕРІОДУ ВИБІР ПЕРІОДУ
        //*************     ДАТА ОТ        ДАТА ОТ             ДАТА ОТ                    **************
        //*************     ДАТА ОТ        ДАТА ОТ             ДАТА ОТ                    **************
        //**********************************************************************************************************
        //*************     СВОДНЫЙ ОТЧЕТ     СВОДНЫЙ ОТЧЕТ     СВОДНЫЙ ОТЧЕТ    COLLECTION DETAILS          **************
        llFooter.setOnClickListener(v -> {
            utilStartService.startCollectionDetailsAggregation(incassatorId, filials, notes, closingIncashmentItems);
        });
        // СВОДНЫЙ ОТЧЕТ СВОДНЫЙ ОТЧЕТ СВОДНЫЙ ОТЧЕТ СВОДНЫЙ ОТЧЕТ СВОДНЫЙ ОТЧЕТ СВОДНЫЙ ОТЧЕТ COLLECTION DETAILS
        //*************     СВОДНЫЙ ОТЧЕТ     СВОДНЫЙ ОТЧЕТ     СВОДНЫЙ ОТЧЕТ    COLLECTION DETAILS  **************
        //**********************************************************************************************************
        // APPLY APPLY APPLY APPLY APPLY APPLY APPLY APPLY APPLY APPLY APPLY APPLY APPLY APPLY APPLY APPLY
        imgBtnApply.setOnClickListener(v -> menuUpdateIncashments());
        // CHECK ALL CHECK ALL CHECK ALL CHECK ALL CHECK ALL CHECK ALL CHECK ALL CHECK ALL CHECK ALL CHECK ALL
        imgBtnCheckBoxes.setOnClickListener(v -> changeAllCheckBoxes());
        // UPDATE UPDATE UPDATE UPDATE UPDATE UPDATE UPDATE UPDATE UPDATE UPDATE UPDATE UPDATE UPDATE
        btnUpdate.setOnClickListener(v -> menuUpdateIncashments());

        closingIncashmentItems.add(new ClosingIncashmentItem("Закриті", false));
        closingIncashmentItems.add(new ClosingIncashmentItem("Не закриті", false));


    }

    //***********  CALL BACK CALL BACK CALL BACK CALL BACK CALL BACK CALL BACK CALL BACK CALL BACK CALL BACK
    //***********  CALL BACK CALL BACK CALL BACK CALL BACK CALL BACK CALL BACK CALL BACK CALL BACK CALL BACK
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Dispatches on resultCode because all requests use code 0. Codes 1 (owner), 16
        // (collector), 8 (date from) and 9 (date to) read extras from data without a null check,
        // so those results must carry an Intent. Code 15 only reloads.
        switch (resultCode) {
            case 1:                                         //***********  CALL BACK ВЛАДЕЛЕЦ ТТ    ВЛАДЕЛЕЦ ТТ    **************
                ownerId = data.getStringExtra("ownerId");
                ownerName = data.getStringExtra("ownerName");
                btnOwner.setText(ownerName);
                // A new owner or period clears the chosen collector and wipes the stored
                // incashments, because they belong to the previous selection. A collector change
                // below only reloads.
                incassatorName = "";
                incassatorId = "";
                btnIncassator.setText("");
                utilDb.deleteContentInTable("TerminalsIncashments");
                getSupportLoaderManager().restartLoader(LM_TERMINALS_INCASHMENTS, null, this);
                break;
            //-----------------------------------------------------------------------------
            case 16:                                        //*************** CALLBACK ИНКАСАТОР   ИНКАСАТОР   ИНКАСАТОР    ****************
                incassatorName = data.getStringExtra("incassatorName");
                incassatorId = data.getStringExtra("collectorId");
                btnIncassator.setText(incassatorName);
                getSupportLoaderManager().restartLoader(LM_TERMINALS_INCASHMENTS, null, this);
                break;
            //-----------------------------------------------------------------------------
            case 8:                                         //*************** CALLBACK ДАТА ОТ     ДАТА ОТ   ДАТА ОТ        ****************
                Calendar calendarFrom = Calendar.getInstance();
                dayFrom = data.getIntExtra("day", calendarFrom.get(Calendar.DATE));
                monthFrom = data.getIntExtra("month", calendarFrom.get(Calendar.MONTH));
                yearFrom = data.getIntExtra("year", calendarFrom.get(Calendar.YEAR));
                setDateOnBtnFrom();
                incassatorName = "";
                incassatorId = "";
                btnIncassator.setText("");
                utilDb.deleteContentInTable("TerminalsIncashments");
                getSupportLoaderManager().restartLoader(LM_TERMINALS_INCASHMENTS, null, this);
                break;
            //-----------------------------------------------------------------------------
            case 9:                                         //*************** CALLBACK ДАТА ДО     ДАТА ДО      ДАТА ДО      ****************
                Calendar calendarTo = Calendar.getInstance();
                dayTo = data.getIntExtra("day", calendarTo.get(Calendar.DATE));
                monthTo = data.getIntExtra("month", calendarTo.get(Calendar.MONTH));
                yearTo = data.getIntExtra("year", calendarTo.get(Calendar.YEAR));
                setDateOnBtnTo();
                incassatorName = "";
                incassatorId = "";
                btnIncassator.setText("");
                utilDb.deleteContentInTable("TerminalsIncashments");
                getSupportLoaderManager().restartLoader(LM_TERMINALS_INCASHMENTS, null, this);
                break;
            //-----------------------------------------------------------------------------
            case 15:
                getSupportLoaderManager().restartLoader(LM_TERMINALS_INCASHMENTS, null, this);
                break;
        }
    }

    @Override
    protected void callOnIncashment() {
        getSupportLoaderManager().restartLoader(LM_TERMINALS_INCASHMENTS, null, this);
    }

    //***********  CALL BACK CALL BACK CALL BACK CALL BACK CALL BACK CALL BACK CALL BACK CALL BACK CALL BACK
    private void menuUpdateIncashments() {
        // Without an owner id, null or empty, no request is sent. The dates are passed as the
        // "yyyy.MM.dd" strings built by setDateOnBtnFrom and setDateOnBtnTo.
        if (ownerId != null && !ownerId.equals("")) {
            utilStartService.startIncashment(currentDateFrom, currentDateTo, ownerId);
        }
    }

    /**
     * Flips the flag and icon, then applies the new state to every row of the current collector in
     * the database. The reload refreshes the checkboxes and the selected count in the subtitle.
     */
    private void changeAllCheckBoxes() {
        if (allIsSelected) {
            allIsSelected = false;
            imgBtnCheckBoxes.setImageResource(R.drawable.ic_checkboxes_unselected);
        } else {
            allIsSelected = true;
            imgBtnCheckBoxes.setImageResource(R.drawable.ic_checkboxes_selected);
        }
        utilDb.updateSelectedIncashmentAll(allIsSelected, incassatorId);
        getSupportLoaderManager().restartLoader(LM_TERMINALS_INCASHMENTS, null, this);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        switch (id) {
            case LM_TERMINALS_INCASHMENTS:
                // The loader captures incassatorId, orderType, filials, notes and the closed-state
                // list when it is created. That is why every filter change calls restartLoader,
                // which builds a new loader through this method.
                return new CursorLoaderTerminalIncashment(this, incassatorId, orderType, filials, notes, closingIncashmentItems);
            default:
                // Only LM_TERMINALS_INCASHMENTS is ever requested by this class.
                return null;
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        if (loader.getId() == LM_TERMINALS_INCASHMENTS) {
            adapterListIncashment.swapCursor(cursor);
            // The first count is the cursor rows. The selected count is read separately from the
            // database for the current collector.
            bar.setSubtitle("Інкасацій: " + cursor.getCount() + " (вибрано " + utilDb.getCountSelectedIncashment(incassatorId) + ")");
            // Totals are summed over every row in the cursor, whether selected or not. Each is
            // turned to a String before money formatting.
            List<TerminalIncashmentCompact> listTI = TerminalIncashmentCompact.Companion.getIncashmentsFromCursor(cursor);


            Cash cash = new Cash();
            cash.fact =  String.valueOf(TerminalIncashmentCompact.Companion.getSumOfFact(listTI));
            cash.wait =  String.valueOf(TerminalIncashmentCompact.Companion.getSumOfWaited(listTI));
            cash.check =  String.valueOf(TerminalIncashmentCompact.Companion.getSumOfCheck(listTI));

            txtFact.setText(util.getStringFormattedAsMoney(cash.fact));
            txtCheck.setText(util.getStringFormattedAsMoney(cash.check));
            txtWait.setText(util.getStringFormattedAsMoney(cash.wait));

        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }

    //****************** СОРТИРОВКА ПО ПРИЗНАКУ СОРТИРОВКА ПО ПРИЗНАКУ СОРТИРОВКА ПО ПРИЗНАКУ *********************
    @Override
    protected void menuOrderByFilial() {
        // The filial choices offered depend on the current notes filter, and the notes choices
        // depend on the filial filter.
        callOnOpenFilialChecker(utilDb.getIncashmentFilials(incassatorId, notes));
    }

    @Override
    protected void menuOrderByNotes() {
        callOnOpenNotesChecker(utilDb.getIncashmentNotes(incassatorId, filials));
    }

    @Override
    protected void menuOrderСlosingIncashment() { callOnOpenClosingIncashmentChecker();}

    private void setOrderIcon() {
        menuAct.findItem(R.id.order).setIcon(getOrderIcon(orderType));
        if (orderType != Const.SORT_BY_NOTES) notes = null;      // обнуляем признаки группировки, которые не выбраны
        getSupportLoaderManager().restartLoader(LM_TERMINALS_INCASHMENTS, null, this);
    }

    private void callOnOpenFilialChecker(List<String> filialItemList) {
        // Builds filials as comma-separated SQL-quoted literals. Names Kyiv and O'Hara give
        // 'Kyiv','O''Hara'.
        filialCheckerDialog = DialogFilialChecker.Companion.show(getSupportFragmentManager(), filialItemList, filials, collectedItems -> {
            // An empty selection leaves filials null, which means no filial filter. orderType and
            // the icon are then left unchanged.
            filials = null;
            for (int i = 0; i < collectedItems.size(); i++) {
                String d = DatabaseUtils.sqlEscapeString(((FilialItem) collectedItems.get(i)).getName());
                if (filials == null) {
                    filials = d;
                } else {
                    filials = filials + "," + d;
                }
            }
            if (filials != null) {
                // 15 marks the filial filter and 16 the notes filter. The icon shows whichever was
                // chosen last, while the other filter string stays in effect.
                orderType = Const.SORT_BY_FILIAL;
                menuAct.findItem(R.id.order).setIcon(getOrderIcon(orderType));
            }
            updateTerminalsList();
        });
    }

    private void callOnOpenNotesChecker(List<String> notesItemList) {
        notesCheckerDialog = DialogNotesChecker.Companion.show(getSupportFragmentManager(), notesItemList, notes, collectedItems -> {
            notes = null;
            for (int i = 0; i < collectedItems.size(); i++) {
                // Same format as filials: each name is SQL-quoted and escaped, and the names are
                // joined by commas.
                String d = DatabaseUtils.sqlEscapeString(((NotesItem) collectedItems.get(i)).getName());
                if (notes == null) {
                    notes = d;
                } else {
                    notes = notes + "," + d;
                }
            }
            if (notes != null) {
                orderType = Const.SORT_BY_NOTES;
                menuAct.findItem(R.id.order).setIcon(getOrderIcon(orderType));
            }
            updateTerminalsList();
        });
    }

    private void callOnOpenClosingIncashmentChecker() {
        // The dialog receives the shared closingIncashmentItems list. Its callback only reloads,
        // so the new loader picks up the current state of that list.
        notesCheckerDialog = DialogClosingIncashmentChecker.Companion.show(getSupportFragmentManager(), closingIncashmentItems, () -> updateTerminalsList());
    }

    private void updateTerminalsList() {
        getSupportLoaderManager().restartLoader(LM_TERMINALS_INCASHMENTS, null, this);
    }

    //****************** СОРТИРОВКА ПО ПРИЗНАКУ СОРТИРОВКА ПО ПРИЗНАКУ СОРТИРОВКА ПО ПРИЗНАКУ *********************


    //***************** ВСЁ ПО ДАТЕ - ВСЁ ПО ДАТЕ - ВСЁ ПО ДАТЕ - ВСЁ ПО ДАТЕ - ВСЁ ПО ДАТЕ - ВСЁ ПО ДАТЕ - ВСЁ ПО ДАТЕ
    //                                    ДАТЫ from
    //                                    ДАТЫ from
    private void setTodayFrom() {
        // Calendar.MONTH is 0-based, so 1 is added. The value 2 becomes month 3.
        Date today = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        yearFrom = calendar.get(Calendar.YEAR);
        monthFrom = calendar.get(Calendar.MONTH) + 1;
        dayFrom = calendar.get(Calendar.DAY_OF_MONTH);
        setDateOnBtnFrom();
    }

    //                                    ДАТЫ to
    //                                    ДАТЫ to
    //                                    ДАТЫ to
    private void setTodayTo() {
        Date today = new Date();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(today);
        yearTo = calendar.get(Calendar.YEAR);
        monthTo = calendar.get(Calendar.MONTH) + 1;
        dayTo = calendar.get(Calendar.DAY_OF_MONTH);
        setDateOnBtnTo();
    }

    private void setDateOnBtnFrom() {
        // Month and day are zero-padded to two digits. Month 3 and day 7 give "<year>.03.07". This
        // unpadded string, not the button text, is what is sent to the service.
        currentDateFrom = yearFrom + "." + ((String.valueOf(monthFrom).length() == 1) ? "0" + monthFrom : monthFrom) + "." + ((String.valueOf(dayFrom).length() == 1) ? "0" + dayFrom : dayFrom);
        btnDateFrom.setText("  " + currentDateFrom + " ");
    }

    private void setDateOnBtnTo() {
        currentDateTo = yearTo + "." + ((String.valueOf(monthTo).length() == 1) ? "0" + monthTo : monthTo) + "." + ((String.valueOf(dayTo).length() == 1) ? "0" + dayTo : dayTo);
        btnDateTo.setText("  " + currentDateTo + " ");
    }
    //***************** ВСЁ ПО ДАТЕ ВСЁ ПО ДАТЕ ВСЁ ПО ДАТЕ ВСЁ ПО ДАТЕ ВСЁ ПО ДАТЕ ВСЁ ПО ДАТЕ ВСЁ ПО ДАТЕ
    //                        ВСЁ ПО ДАТЕ ВСЁ ПО ДАТЕ ВСЁ ПО ДАТЕ ВСЁ ПО ДАТЕ ВСЁ ПО ДАТЕ ВСЁ ПО ДАТЕ ВСЁ ПО ДАТЕ

    //******************************  МЕНЮ - МЕНЮ - МЕНЮ - МЕНЮ - МЕНЮ - МЕНЮ - МЕНЮ - МЕНЮ - МЕНЮ - МЕНЮ - МЕНЮ - *****************************
    @Override
    protected void menuActivateFilter() {
        // Toggles the header, footer and their shadows together. isShowing always reflects the
        // current visibility.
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

    @Override
    protected void callOnGetCollectionDetailsFullList() {
        Intent intent = new Intent(ConstIntents.IN_DialogIncashmentNominalsAggregation);
        // Sends the already formatted money text from the footer, not the raw sums.
        intent.putExtra("factSum", txtFact.getText().toString());
        intent.putExtra("checkSum", txtCheck.getText().toString());
        intent.putExtra("waitSum", txtWait.getText().toString());
        intent.setPackage(getPackageName());
        startActivity(intent);
    }

    @Override
    protected void callOnRestartLoader() {
        getSupportLoaderManager().restartLoader(LM_TERMINALS_INCASHMENTS, null, this);
    }

    //*************   ДИАЛОГИ  ДИАЛОГИ  ДИАЛОГИ ВЫЗОВ ДИАЛОГОВ - ДИАЛОГИ  ДИАЛОГИ  ДИАЛОГИ
    @Override
    protected void callOnOpenContextWindowInActIncashment(String id) {
        Intent intent = new Intent(ConstIntents.IN_DialogIncashmentMenu);
        intent.putExtra("collectionId", id);
        intent.setPackage(getPackageName());
        startActivityForResult(intent, 0);
    }
}
