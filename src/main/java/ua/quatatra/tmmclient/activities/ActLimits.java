/*
 * Shows the dynamic limits of one owner for a date range, read from the local "Limits" table
 * through a cursor loader. On entry it empties that table, binds the list to the loader, sets both
 * dates to today and the owner from preferences, then asks a service to fetch limits for those
 * values. Owner and date dialogs report back through onActivityResult by result code; each change
 * updates the fields, empties the table and restarts the loader, so the list goes blank until the
 * next fetch. Dates live as separate year, month and day ints and are sent as "yyyy.MM.dd"
 * strings.
 */
package ua.quatatra.tmmclient.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;

import java.util.Calendar;
import java.util.Date;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.adapters.AdapterListLimits;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderLimits;
import ua.quatatra.tmmclient.services.UtilStartService;
import ua.quatatra.tmmclient.utils.UtilDb;

public class ActLimits extends BasicActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Loader id; onCreateLoader and onLoadFinished act only on this id.
     */
    public final int LM_REPORT = 1;

    private ActionBar bar;
    private AdapterListLimits adapterListLimits;

    private UtilDb utilDb;
    private UtilStartService utilStartService;

    // показана ли панель фильтра
    private boolean isShowing;

    private Button btnOwner;
    /**
     * Owner sent to the service and to every dialog; an empty or null value stops menuUpdateLimits
     * from fetching.
     */
    private String ownerId;
    private String ownerName;
    private Button btnDateFrom;
    /**
     * Formatted start date built by setDateOnBtnFrom from the three int fields below; this string,
     * not the ints, goes to the service.
     */
    private String currentDateFrom;
    /**
     * Month fields hold 1 to 12 after setTodayFrom and setTodayTo.
     */
    private int yearFrom;
    private int monthFrom;
    private int dayFrom;
    private Button btnDateTo;
    private String currentDateTo;
    private int yearTo;
    private int monthTo;
    private int dayTo;
    private ImageButton imgBtnApply;

    /**
     * The menu with limit items is used when either preference flag is on; otherwise the light
     * menu is used.
     */
    @Override
    protected void menuInflate(Menu menu) {
        MenuInflater mi = this.getSupportMenuInflater();
        if (utilPref.getMenuSetLimit() || utilPref.getMenuSetLimitOwner())
            mi.inflate(R.menu.m_account_by_days_limit, menu);
        else
            mi.inflate(R.menu.m_account_by_days_light, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_limits);

        utilStartService = new UtilStartService(this);

        bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle(R.string.dynamic_limits_title);

        btnOwner = findViewById(R.id.btnOwner);
        btnDateFrom = findViewById(R.id.btnDateFrom);
        btnDateTo = findViewById(R.id.btnDateTo);
        imgBtnApply = findViewById(R.id.imgBtnApply);

        LinearLayout llEmpty = findViewById(R.id.llEmpty);
        Button btnUpdate = findViewById(R.id.btnUpdate);

        utilDb = new UtilDb(this);
        // при входе в активити очищать таблицу Limits
        utilDb.deleteContentInTable("Limits");

        // menuActivateFilter flips this flag, so starting at false leaves the filter panel visible
        // and isShowing true.
        isShowing = false;
        menuActivateFilter();

        // listView
        ListView listView = findViewById(R.id.listView);
        adapterListLimits = new AdapterListLimits(this);
        listView.setAdapter(adapterListLimits);
        listView.setEmptyView(llEmpty);
        // The loader reads the table, not the owner or date fields, so it can start before they
        // are set.
        getSupportLoaderManager().initLoader(LM_REPORT, null, this);


        // from
        setTodayFrom();
        //to
        setTodayTo();

        //Собственник
        ownerId = utilPref.getOwnerIdMain();
        ownerName = utilDb.getOwnerNameById(ownerId);
        btnOwner.setText(ownerName);

        // выбрать собственника
        btnOwner.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(ConstIntents.IN_DialogOwner);
                intent.putExtra("ownerId", ownerId);
                intent.setPackage(getPackageName());
                // Every dialog is started with request code 0; onActivityResult tells them apart
                // by result code only.
                startActivityForResult(intent, 0);
            }
        });

        // дата от
        btnDateFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConstIntents.IN_DialogDate);
                // The chosen date comes back under result code 8 for the start and 9 for the end.
                intent.putExtra("openedDateFor", Const.OPENED_DIALOG_FOR_FROM);
                intent.putExtra("day", dayFrom);
                intent.putExtra("month", monthFrom);
                intent.putExtra("year", yearFrom);
                intent.setPackage(getPackageName());
                startActivityForResult(intent, 0);
            }
        });

        // дата до
        btnDateTo.setOnClickListener(new View.OnClickListener() {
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

        // применить
        imgBtnApply.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuUpdateLimits();
            }
        });

        // обновить
        btnUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuUpdateLimits();
            }
        });

        // клик на элемент списка
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            // getColumnIndex may return -1; the lint check for that is silenced here.
            @SuppressLint("Range")
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

                String limitValue;
                String percent;
                String datePost;
                String userPost;
                String limitDate;

                // получаем данные из Cursor
                Cursor cursor = adapterListLimits.getCursor();
                // Position i matches the cursor row because the adapter is built on this same
                // cursor.
                cursor.moveToPosition(i);

                limitValue = cursor.getString(cursor.getColumnIndex("limitValue"));
                percent = cursor.getString(cursor.getColumnIndex("percent"));
                datePost = cursor.getString(cursor.getColumnIndex("datePost"));
                userPost = cursor.getString(cursor.getColumnIndex("userPost"));
                limitDate = cursor.getString(cursor.getColumnIndex("limitDate"));

                Intent intentDialog = new Intent(ConstIntents.IN_ActLimit);
                intentDialog.putExtra("limit", limitValue);
                intentDialog.putExtra("percent", percent);
                intentDialog.putExtra("datePost", datePost);
                intentDialog.putExtra("userPost", userPost);
                intentDialog.putExtra("limitDate", limitDate);
                intentDialog.putExtra("ownerId", ownerId);
                intentDialog.putExtra("ownerName", ownerName);
                intentDialog.setPackage(getPackageName());
                startActivityForResult(intentDialog, 0);
            }
        });

        // The first fetch runs once all fields are set; results reach the list through the table
        // and the loader.
        menuUpdateLimits();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Switches on resultCode, not requestCode, because every dialog is launched with 0.
        switch (resultCode) {
            case 1:
                // собственник
                ownerId = data.getStringExtra("ownerId");
                ownerName = data.getStringExtra("ownerName");
                btnOwner.setText(ownerName);
                // Clearing the account id makes menuSetLimit do nothing until an account id is set
                // again.
                utilPref.setAccountId("");
                // пересоздание  Loader-а
                utilDb.deleteContentInTable("Limits");
                // The restart only redraws the now empty table; nothing is fetched until apply or
                // update calls menuUpdateLimits.
                getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
                break;
            case 8:
                // период дата от
                Calendar cFrom = Calendar.getInstance();
                // If an extra is missing, today's values from a fresh Calendar are used.
                dayFrom = data.getIntExtra("day", cFrom.get(Calendar.DAY_OF_MONTH));
                monthFrom = data.getIntExtra("month", cFrom.get(Calendar.MONTH));
                yearFrom = data.getIntExtra("year", cFrom.get(Calendar.YEAR));
                setDateOnBtnFrom();
                // пересоздание  Loader-а
                utilDb.deleteContentInTable("Limits");
                getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
                break;
            case 9:
                // период дата to
                Calendar cTo = Calendar.getInstance();
                dayTo = data.getIntExtra("day", cTo.get(Calendar.DAY_OF_MONTH));
                monthTo = data.getIntExtra("month", cTo.get(Calendar.MONTH));
                yearTo = data.getIntExtra("year", cTo.get(Calendar.YEAR));
                setDateOnBtnTo();
                // пересоздание  Loader-а
                utilDb.deleteContentInTable("Limits");
                getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
                break;
            case 12:
                // лимит изменен, запросить лимиты заново
                util.myToast(getString(R.string.msg_limit_change));
                menuUpdateLimits();
                break;
            default:
                break;
        }
    }

    @Override
    protected void menuSetLimit() {
        // Opens the limit dialog only when both an owner name and an account id are non-empty;
        // otherwise the menu item does nothing.
        if (ownerName != null && !ownerName.equals("") &&
                utilPref.getAccountId() != null && !utilPref.getAccountId().equals("")) {

            Intent intent = new Intent(ConstIntents.IN_DialogLimit);
            intent.putExtra("ownerId", ownerId);
            intent.putExtra("accountId", utilPref.getAccountId());
            intent.putExtra("ownerName", ownerName);
            // The allowed dynamic limit and percent are read from preferences and passed on
            // unchanged.
            intent.putExtra("possibleDynamicLimit", utilPref.getPossibleDynamicLimit());
            intent.putExtra("possibleDynamicLimitPercent", utilPref.getPossibleDynamicLimitPercent());
            intent.setPackage(getPackageName());
            startActivityForResult(intent, 0);
        }
    }

    @Override
    protected void callOnLimits() {

        // перерисовка таблицы лимитов
        // пересоздание  Loader-а
        getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
    }

    protected void menuUpdateLimits() {
        // если установлен собственник
        if (ownerId != null && !ownerId.equals(""))
            utilStartService.startDynamicLimitsGet(currentDateFrom, currentDateTo, ownerId);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        switch (id) {
            case LM_REPORT:
                return new CursorLoaderLimits(this);
            default:
                // Any other id gets no loader.
                return null;
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        // Swapping the cursor refreshes the list in place; the empty view shows while the cursor
        // has no rows.
        if (loader.getId() == LM_REPORT) adapterListLimits.swapCursor(cursor);
    }


    private void setTodayFrom() {
        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        yearFrom = cal.get(Calendar.YEAR);
        // Calendar.MONTH counts from 0, so one is added: a zero-based value of 2 is stored as 3.
        monthFrom = 1 + cal.get(Calendar.MONTH);
        dayFrom = cal.get(Calendar.DAY_OF_MONTH);
        setDateOnBtnFrom();
    }

    private void setDateOnBtnFrom() {
        // Month and day under 10 get a leading zero, so month 3 and day 7 become "03" and "07".
        currentDateFrom = yearFrom +
                "." + (String.valueOf(monthFrom).length() == 1 ? "0" + monthFrom : monthFrom) +
                "." + (String.valueOf(dayFrom).length() == 1 ? "0" + dayFrom : dayFrom);
        // The surrounding spaces are only on the button text; currentDateFrom keeps none.
        btnDateFrom.setText("  " + currentDateFrom + " ");

    }

    private void setTodayTo() {
        Date today = new Date();
        Calendar cal = Calendar.getInstance();
        cal.setTime(today);
        yearTo = cal.get(Calendar.YEAR);
        monthTo = 1 + cal.get(Calendar.MONTH);
        dayTo = cal.get(Calendar.DAY_OF_MONTH);
        setDateOnBtnTo();
    }

    private void setDateOnBtnTo() {
        currentDateTo = yearTo +
                "." + (String.valueOf(monthTo).length() == 1 ? "0" + monthTo : monthTo) +
                "." + (String.valueOf(dayTo).length() == 1 ? "0" + dayTo : dayTo);
        btnDateTo.setText("  " + currentDateTo + " ");
    }

    @Override
    protected void menuActivateFilter() {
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

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }
}
