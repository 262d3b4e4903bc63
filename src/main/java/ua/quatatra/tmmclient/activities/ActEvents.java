/*
 * Shows the events of one terminal, chosen by the number and owner name in the starting intent,
 * with a from/to date range for filtering. A cursor loader reads rows from the local
 * TerminalEvents table into the list adapter. The table is emptied on creation and on each date
 * change, and the loader is restarted so the list reflects that. Dates are picked in a separate
 * date activity started for result, whose result code tells which end of the range changed. The
 * apply and update buttons pass the terminal number and both formatted dates to the service
 * starter, and the callOnEvents hook restarts the loader.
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

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;

import java.util.Calendar;
import java.util.Date;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.adapters.AdapterListEvents;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderTerminalEvents;
import ua.quatatra.tmmclient.services.UtilStartService;
import ua.quatatra.tmmclient.utils.UtilDb;

public class ActEvents extends BasicActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Loader id; as a final int with a constant initializer it is a compile-time constant, which
     * is what lets it serve as a case label in the loader callbacks.
     */
    public final int LM_TERMINALS_EVENTS = 1;

    private ActionBar bar;

    private Button btnDateFrom, btnDateTo;
    private ImageButton imgBtnApply;
    /**
     * setTodayFrom and setTodayTo keep the month fields 1-based, so January is 1, and these values
     * seed the date dialog's initial selection.
     */
    private int yearFrom, monthFrom, dayFrom;
    private int yearTo, monthTo, dayTo;

    private String ownerName, number;

    /**
     * Dates formatted as year.MM.dd by setDateOnBtnFrom and setDateOnBtnTo; menuUpdateEvents sends
     * these strings, not the int fields, to the service.
     */
    private String currentDateFrom, currentDateTo;

    private AdapterListEvents adapterListEvents;

    private UtilStartService utilStartService;

    private UtilDb utilDb;

    /**
     * True while the filter header with the date buttons is visible; menuActivateFilter flips it.
     */
    private boolean isShowing;

    @Override
    protected void menuInflate(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.m_events, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_events);

        utilStartService = new UtilStartService(this);

        bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle(R.string.event_title);

        // находим все view
        btnDateFrom = (Button) findViewById(R.id.btnDateFrom);
        btnDateTo = (Button) findViewById(R.id.btnDateTo);
        imgBtnApply = (ImageButton) findViewById(R.id.imgBtnApply);
        Button btnUpdate = (Button) this.findViewById(R.id.btnUpdate);
        LinearLayout llEmpty = (LinearLayout) this.findViewById(R.id.llEmpty);

        // получаем базу данных
        utilDb = new UtilDb(this);
        // очищаем базу данных
        utilDb.deleteContentInTable("TerminalEvents");

        // получаем extras
        Bundle extras = getIntent().getExtras();
        // Without extras, number and ownerName stay null, so string concatenation puts the text
        // null into the subtitle and menuUpdateEvents passes a null number.
        if (extras != null) {
            number = extras.getString("terminalNumber");
            ownerName = extras.getString("ownerName");
        }

        // устанавливаем subtitle
        bar.setSubtitle(getString(R.string.terminal_doted) + number + " (" + ownerName + ")");

        // устанавливаем первоначальные параметры
        isShowing = false;
        // isShowing was just set to false, so this first call makes the header visible and sets
        // isShowing to true; the screen opens with the filter shown.
        menuActivateFilter();

        ListView listView = (ListView) findViewById(R.id.listView);
        adapterListEvents = new AdapterListEvents(this);
        listView.setAdapter(adapterListEvents);
        // llEmpty is shown instead of the list whenever the adapter has no rows, including right
        // after the table is cleared.
        listView.setEmptyView(llEmpty);

        // Registered with null arguments, and onCreateLoader builds the loader from the activity
        // alone, so the date range is not handed to the loader.
        getSupportLoaderManager().initLoader(LM_TERMINALS_EVENTS, null, this);

        // сегоднянее число
        setTodayFrom();
        // Both ends start at today, so the initial range covers a single day and both buttons show
        // the same label.
        setTodayTo();

        btnDateFrom.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // openedDateFor tells the date activity which end is being edited, and the current
                // day, month and year seed its picker. Both buttons use request code 0, so
                // onActivityResult tells them apart by result code.
                Intent intent = new Intent(ConstIntents.IN_DialogDate);
                intent.putExtra("openedDateFor", Const.OPENED_DIALOG_FOR_FROM);
                intent.putExtra("day", dayFrom);
                intent.putExtra("month", monthFrom);
                intent.putExtra("year", yearFrom);
                // explicit intent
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
                // explicit intent
                intent.setPackage(getPackageName());
                startActivityForResult(intent, 0);
            }
        });
        imgBtnApply.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Apply and update do the same thing: they start the service with the current
                // number and range, and neither clears the table nor restarts the loader itself.
                menuUpdateEvents();
            }
        });
        btnUpdate.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                menuUpdateEvents();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 8 carries a new start date and 9 a new end date; any other code leaves the
        // fields, the table and the list untouched. The Calendar values are fallbacks used only
        // when an extra is missing.
        if (resultCode == 8) {
            Calendar c = Calendar.getInstance();
            dayFrom = data.getIntExtra("day", c.get(Calendar.DAY_OF_MONTH));
            monthFrom = data.getIntExtra("month", c.get(Calendar.MONTH));
            yearFrom = data.getIntExtra("year", c.get(Calendar.YEAR));

            // Reformats currentDateFrom, so the next apply or update sends the newly picked start
            // date.
            setDateOnBtnFrom();

            // очищаем базу данных
            utilDb.deleteContentInTable("TerminalEvents");

            // обновляем данные о событиях
            getSupportLoaderManager().restartLoader(LM_TERMINALS_EVENTS, null, this);

        } else if (resultCode == 9) {
            Calendar c = Calendar.getInstance();
            dayTo = data.getIntExtra("day", c.get(Calendar.DAY_OF_MONTH));
            monthTo = data.getIntExtra("month", c.get(Calendar.MONTH));
            yearTo = data.getIntExtra("year", c.get(Calendar.YEAR));

            setDateOnBtnTo();

            // очищаем базу данных
            utilDb.deleteContentInTable("TerminalEvents");

            // обновляем данные о событиях
            getSupportLoaderManager().restartLoader(LM_TERMINALS_EVENTS, null, this);
        }
    }

    @Override
    protected void callOnEvents() {
        // Reloads the list from whatever the table now holds, without clearing it or starting the
        // service.
        getSupportLoaderManager().restartLoader(LM_TERMINALS_EVENTS, null, this);
    }

    protected void menuUpdateEvents() {
        // Запуск сервиса обновления событий терминала
        utilStartService.startEvents(number, currentDateFrom, currentDateTo);
    }

    // --------------------------
    // Загрузчики
    // --------------------------

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Stays null for any id other than LM_TERMINALS_EVENTS.
        Loader<Cursor> loader = null;
        switch (id) {
            case LM_TERMINALS_EVENTS:
                loader = new CursorLoaderTerminalEvents(this);
                break;
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case LM_TERMINALS_EVENTS:
                // The adapter takes the fresh cursor, and the list view redraws from it.
                adapterListEvents.swapCursor(cursor);
                break;

        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    // ------------------------
    // Работа с датами
    // ------------------------

    private void setTodayFrom() {
        Date today = new Date();
        Calendar myCalendar = Calendar.getInstance();
        myCalendar.setTime(today);
        yearFrom = myCalendar.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added: March yields 3, later formatted as 03.
        monthFrom = myCalendar.get(Calendar.MONTH) + 1;
        dayFrom = myCalendar.get(Calendar.DAY_OF_MONTH);

        setDateOnBtnFrom();
    }

    private void setTodayTo() {
        Date today = new Date();
        Calendar myCalendar = Calendar.getInstance();
        myCalendar.setTime(today);
        yearTo = myCalendar.get(Calendar.YEAR);
        monthTo = myCalendar.get(Calendar.MONTH) + 1;
        dayTo = myCalendar.get(Calendar.DAY_OF_MONTH);

        setDateOnBtnTo();
    }

    private void setDateOnBtnFrom() {
        // Zero-pads a one-digit month or day: monthFrom 3 and dayFrom 7 give yearFrom followed by
        // .03.07, while 11 and 25 pass through unchanged.
        currentDateFrom = yearFrom + "." + (String.valueOf(monthFrom).length() == 1 ? ("0" + monthFrom) : monthFrom)
                + "." + (String.valueOf(dayFrom).length() == 1 ? ("0" + dayFrom) : dayFrom);
        btnDateFrom.setText("  " + currentDateFrom + " ");
    }

    private void setDateOnBtnTo() {
        currentDateTo = yearTo + "." + (String.valueOf(monthTo).length() == 1 ? ("0" + monthTo) : monthTo)
                + "." + (String.valueOf(dayTo).length() == 1 ? ("0" + dayTo) : dayTo);
        btnDateTo.setText("  " + currentDateTo + " ");
    }

    @Override
    protected void menuActivateFilter() {
        // The header and its shadow are always switched together, so one never shows without the
        // other.
        if (isShowing) {
            findViewById(R.id.llHeader).setVisibility(View.GONE);
            findViewById(R.id.llHeaderShadow).setVisibility(View.GONE);
            isShowing = false;
        } else {
            findViewById(R.id.llHeader).setVisibility(View.VISIBLE);
            findViewById(R.id.llHeaderShadow).setVisibility(View.VISIBLE);
            isShowing = true;
        }
    }

}
