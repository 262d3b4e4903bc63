/*
 * Shows the account movements of one owner, optionally for one account, over a date range picked
 * with two buttons. The owner and the starting date arrive as intent extras, and both ends of the
 * range begin at that date. onCreate empties the AccountsAll table, attaches the list adapter,
 * starts the LM_REPORT cursor loader and asks UtilStartService to fetch data for the range. When
 * BasicActivity calls callOnAccountsAll the loader restarts, and onLoadFinished swaps in the new
 * cursor and shows the total from UtilDb. Picking a date in the dialog or using the update menu
 * fetches the range again.
 */
package ua.quatatra.tmmclient.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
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
import ua.quatatra.tmmclient.adapters.AdapterListAccountFirstLevel;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderAccountFirstLevel;
import ua.quatatra.tmmclient.services.UtilStartService;
import ua.quatatra.tmmclient.utils.UtilDb;

public class ActAccountsAll extends BasicActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Loader id shared by onCreateLoader, onLoadFinished and callOnAccountsAll.
     */
    public final int LM_REPORT = 1;

    private ActionBar bar;
    private UtilStartService utilStartService;
    private UtilDb utilDb;

    private AdapterListAccountFirstLevel adapterListAccountFirstLevel;

    private Button btnDateFrom, btnDateTo;
    private TextView txtAmount;

    /**
     * currentDateFrom and currentDateTo hold the range as year.MM.dd strings built by
     * setDateOnBtnFrom and setDateOnBtnTo. They stay null if no extras were passed.
     */
    private String ownerName, ownerId, accountId, currentDateFrom, currentDateTo;
    /**
     * Numeric parts of both ends of the range. They are handed to the date dialog and rebuilt into
     * the currentDate strings.
     */
    private int yearFrom, yearTo, monthFrom, monthTo, dayFrom, dayTo;


    /**
     * Call on activity creation
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_accounts_all);

        utilStartService = new UtilStartService(this);
        bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);
        bar.setTitle(R.string.accoutnts_movenet);
        btnDateFrom = (Button) findViewById(R.id.btnDateFrom);
        btnDateTo = (Button) findViewById(R.id.btnDateTo);
        txtAmount = (TextView) findViewById(R.id.txtAmount);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ownerId = extras.getString("ownerId");
            ownerName = extras.getString("ownerName");
            accountId = extras.getString("accountId");
            String fromDate = extras.getString("fromDate");

            // Each field is taken by formatting the parsed date with a single-field pattern and
            // converting it, for example MM gives "03", which becomes 3.
            try {
                Date dateToday = Const.simpleDateFormat.parse(fromDate);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                yearFrom = util.convertStringToInt(sdf.format(dateToday));
                yearTo = util.convertStringToInt(sdf.format(dateToday));
                sdf = new SimpleDateFormat("MM");
                monthFrom = util.convertStringToInt(sdf.format(dateToday));
                monthTo = util.convertStringToInt(sdf.format(dateToday));
                sdf = new SimpleDateFormat("dd");
                dayFrom = util.convertStringToInt(sdf.format(dateToday));
                dayTo = util.convertStringToInt(sdf.format(dateToday));

            } catch (ParseException e) {
                // If parsing fails every part stays 0, and the buttons then show 0.00.00.
                utilLog.myLogFlurry("CATCHED ", "Ошибка при преобразовании даты", e);
            }

            // Must run before startAccountsAll below, because these calls fill currentDateFrom and
            // currentDateTo.
            setDateOnBtnFrom();
            setDateOnBtnTo();
            bar.setSubtitle(ownerName);
        }

        utilDb = new UtilDb(this);
        //Очищаем AccountsAll
        utilDb.deleteContentInTable("AccountsAll");
        ListView listView = (ListView) findViewById(R.id.listView);
        adapterListAccountFirstLevel = new AdapterListAccountFirstLevel(this);
        listView.setAdapter(adapterListAccountFirstLevel);
        getSupportLoaderManager().initLoader(LM_REPORT, null, this);

        utilStartService.startAccountsAll(currentDateFrom, currentDateTo, ownerId, accountId);


        //Обработчик кнопки по выбору даты с
        btnDateFrom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both buttons use request code 0, so onActivityResult tells them apart by the
                // dialog's result code, 8 for the start date and 9 for the end date. The dialog
                // opens on the date currently shown on the button.
                Intent intent = new Intent(ConstIntents.IN_DialogDate);
                intent.putExtra("openedDateFor", Const.OPENED_DIALOG_FOR_FROM); //окрываем для записи даты в btnDateFrom
                intent.putExtra("day", dayFrom);
                intent.putExtra("month", monthFrom);
                intent.putExtra("year", yearFrom);
                intent.setPackage(getPackageName());
                startActivityForResult(intent, 0);
            }
        });

        //Открываем диалог по выбору даты по
        btnDateTo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ConstIntents.IN_DialogDate);
                intent.putExtra("openedDateFor", Const.OPENED_DIALOG_FOR_TO); //окрываем для записи даты в btnDateTo
                intent.putExtra("day", dayTo);
                intent.putExtra("month", monthTo);
                intent.putExtra("year", yearTo);
                intent.setPackage(getPackageName());
                startActivityForResult(intent, 0);
            }
        });
    }


    @Override
    protected void menuInflate(Menu menu) {
        com.actionbarsherlock.view.MenuInflater inflater = getSupportMenuInflater();
        inflater.inflate(R.menu.m_account_all, menu);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Calendar calendar;
        //RESULT_SET_DATE_FOR_BTN_FROM
        if (resultCode == 8) {
            calendar = Calendar.getInstance();

            dayFrom = data.getIntExtra("day", calendar.get(Calendar.DATE));
            monthFrom = data.getIntExtra("month", calendar.get(Calendar.MONTH));
            yearFrom = data.getIntExtra("year", calendar.get(Calendar.YEAR));

            setDateOnBtnFrom();

            //Обновляем данные
            if (ownerId != null && !ownerId.equals("")) {
                utilStartService.startAccountsAll(currentDateFrom, currentDateTo, ownerId, accountId);
            }
        }

        //RESULT_SET_DATE_FOR_BTN_TO
        if (resultCode == 9) {
            calendar = Calendar.getInstance();

            dayTo = data.getIntExtra("day", calendar.get(Calendar.DATE));
            monthTo = data.getIntExtra("month", calendar.get(Calendar.MONTH));
            yearTo = data.getIntExtra("year", calendar.get(Calendar.YEAR));

            setDateOnBtnTo();

            //Обновляем данные
            if (ownerId != null && !ownerId.equals("")) {
                utilStartService.startAccountsAll(currentDateFrom, currentDateTo, ownerId, accountId);
            }
        }
    }

    //Метод, вызываемый в BasicActivity
    @Override
    protected void callOnAccountsAll() {
        //Обновляем данные
        getSupportLoaderManager().restartLoader(LM_REPORT, null, this);
    }


    @Override
    protected void menuUpdateAccountAll() {
        //Обновляем данные
        if (ownerId != null && !ownerId.equals("")) {
            utilStartService.startAccountsAll(currentDateFrom, currentDateTo, ownerId, accountId);
        }
    }

    /*
    LOADER MANAGER
     */
    @Override
    public Loader<Cursor> onCreateLoader(int loaderID, Bundle args) {
        // LM_REPORT is the only loader id; any other id gets null.
        switch (loaderID) {
            case LM_REPORT:
                return new CursorLoaderAccountFirstLevel(this);
            default:
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case LM_REPORT:
                // The total is read from UtilDb after each load, so the amount shown stays in step
                // with the list.
                adapterListAccountFirstLevel.swapCursor(cursor);

                //Отображаем сумму на экране
                String sum = utilDb.getAccountSumAll();
                txtAmount.setText(util.getStringFormattedAsMoney(sum));
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }


    /*
    ДОПОЛНИТЕЛЬНЫЕ МЕТОДЫ
     */

    //Отобразить дату на кнопке btnDateFrom
    private void setDateOnBtnFrom() {
        // Single-digit parts get a leading zero: month 3 and day 7 give year.03.07, while
        // two-digit values are added unchanged.
        currentDateFrom = new StringBuilder().append(yearFrom).append(".")
                .append(String.valueOf(monthFrom).length() == 1 ? "0" + monthFrom : monthFrom).append(".")
                .append(String.valueOf(dayFrom).length() == 1 ? "0" + dayFrom : dayFrom).toString();
        // The padding spaces are only for the button label; currentDateFrom itself has none.
        btnDateFrom.setText("  " + currentDateFrom  + " ");
    }

    //Отобразить дату на кнопке btnDateTo
    private void setDateOnBtnTo() {
        // Same padding rule as the start date: day 5 and month 11 give year.11.05.
        currentDateTo = new StringBuilder().append(yearTo).append(".")
                .append(String.valueOf(monthTo).length() == 1 ? "0" + monthTo : monthTo).append(".")
                .append(String.valueOf(dayTo).length() == 1 ?  "0" + dayTo : dayTo).toString();
        btnDateTo.setText("  " + currentDateTo + " ");
    }
}
