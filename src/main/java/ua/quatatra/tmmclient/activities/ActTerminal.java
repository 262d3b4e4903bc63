/*
 * Shows one terminal's details and lets the user send commands to it. onCreate reads the terminal
 * number from the "terminalNumber" extra and loads the Terminal record from the local database; if
 * there is no record it shows a toast and finishes. Otherwise it fills the views, colouring
 * several fields by thresholds, and starts a cursor loader whose rows open other screens. Command
 * menu items open a confirmation dialog with startActivityForResult, and onActivityResult maps the
 * returned result code to a service call or a view model call. The fields number and ownerId are
 * set in onCreate and shared by the menu, click and result handlers.
 */
package ua.quatatra.tmmclient.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProviders;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.adapters.AdapterListTerminalMenu;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderTerminalMenu;
import ua.quatatra.tmmclient.multyfields.Terminal;
import ua.quatatra.tmmclient.presentation.terminals.TerminalViewModel;
import ua.quatatra.tmmclient.services.UtilSendBroadcast;
import ua.quatatra.tmmclient.services.UtilStartService;
import ua.quatatra.tmmclient.utils.UtilDb;

/**
 * util, utilLog and utilPref are used but not declared here, so they are inherited from
 * BasicActivity; the menu* and callOn* methods override hooks of that base class.
 */
public class ActTerminal extends BasicActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Id of the only loader this activity starts; onCreateLoader and onLoadFinished both match on
     * it.
     */
    private final int LM_TERMINAL_MENU = 1;

    /**
     * Stays null when the intent carries no extras; otherwise it is the key for the database
     * lookup, the favourite toggle, every command and every screen opened from the list.
     */
    private String number;
    /**
     * Copied from the loaded Terminal and passed to favourite writes, the certificates screen and
     * some of the commands.
     */
    private String ownerId;

    private ImageView imgType;
    private TextView txtNumber;
    private TextView txtName;
    private TextView txtOwner;
    private TextView txtAddress;
    private TextView txtStatus;
    private TextView txtLastConnect;
    private TextView txtLastPayment;
    private TextView txtDetails;
    private TextView txtCertDate;
    private TextView txtPaperCounter;
    private TextView txtCashBoxUsed;
    private TextView txtCashBoxAmount;
    private TextView txtCashBoxCount;
    private TextView txtTodayAmount;
    private TextView txtTodayCount;
    private TextView txtYesterdayAmount;
    private TextView txtYesterdayCount;
    private TextView txtBillRejected;

    private TableRow tblRowDetails;

    private ListView listViewTerminalMenu;

    private AdapterListTerminalMenu adapterListTerminalMenu;

    /**
     * Set in menuInflate; menuCheckFavorite reads it to change the star icon, so it depends on the
     * menu having been inflated first.
     */
    private Menu menuAct;

    /**
     * Created in onCreate before getTerminal; menuInflate also queries it for the favourite state.
     */
    private UtilDb utilDb;
    private UtilSendBroadcast utilSendBroadcast;
    private UtilStartService utilStartService;

    /**
     * Obtained in initViewModel, which runs only when a terminal record was found.
     */
    private TerminalViewModel viewModel;

    @Override
    protected void menuInflate(Menu menu) {
        // The menu is kept so the favourite icon can be swapped later without a new inflation.
        menuAct = menu;

        getSupportMenuInflater().inflate(R.menu.m_terminal, menu);

        MenuItem miCheckFavorite = menuAct.findItem(R.id.check_favorite);

        // The icon reflects the favourite state currently stored in the database, not a cached
        // flag.
        if (utilDb.isTerminalInFavor(number)) {
            miCheckFavorite.setIcon(R.drawable.ic_action_rating_important);
        } else {
            miCheckFavorite.setIcon(R.drawable.ic_action_rating_not_important);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.act_terminal);

        // These helpers must exist before the database read below and before the options menu is
        // inflated.
        utilDb = new UtilDb(this);
        utilStartService = new UtilStartService(this);
        utilSendBroadcast = new UtilSendBroadcast(this);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(true);
        actionBar.setTitle("Термінал");

        imgType = (ImageView) findViewById(R.id.imgType);
        txtNumber = (TextView) findViewById(R.id.txtNumber);
        txtStatus = (TextView) findViewById(R.id.txtStatus);
        txtOwner = (TextView) findViewById(R.id.txtOwner);
        txtName = (TextView) findViewById(R.id.txtName);
        txtAddress = (TextView) findViewById(R.id.txtAddress);
        txtLastConnect = (TextView) findViewById(R.id.txtLastEnter);
        txtLastPayment = (TextView) findViewById(R.id.txtLastPayment);
        txtDetails = (TextView) findViewById(R.id.txtDetails);
        txtCertDate = (TextView) findViewById(R.id.txtCertDate);
        txtPaperCounter = (TextView) findViewById(R.id.txtPaperCounter);
        txtCashBoxUsed = (TextView) findViewById(R.id.txtCashBoxUsed);
        txtCashBoxAmount = (TextView) findViewById(R.id.txtCashBoxAmount);
        txtCashBoxCount = (TextView) findViewById(R.id.txtCashBoxCount);
        txtTodayAmount = (TextView) findViewById(R.id.txtTodayAmount);
        txtTodayCount = (TextView) findViewById(R.id.txtTodayCount);
        txtYesterdayAmount = (TextView) findViewById(R.id.txtYesterdayAmount);
        txtYesterdayCount = (TextView) findViewById(R.id.txtYesterdayCount);
        tblRowDetails = (TableRow) findViewById(R.id.tblRowDetails);
        txtBillRejected = (TextView) findViewById(R.id.txtBillRejected);

        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            // Any other extras are ignored; only the terminal number drives this screen.
            number = extras.getString("terminalNumber");

            actionBar.setSubtitle("№" + number);
        }

        // Runs on every creation of this screen, including re-creation after a configuration
        // change, and before the terminal is read.
        utilDb.deleteContentInTable("Certificates");

        Terminal terminal = utilDb.getTerminal(number);

        // With no record the screen cannot be filled; return skips all remaining setup, so the
        // list, loader and view model are never created.
        if (terminal == null) {

            util.myToast("Немає даних за терміналом № " + number);
            this.finish();
            return;
        }

        final String owner = terminal.owner;
        // The combined "city, address" text is also passed to the map screen from the list
        // handler.
        String address = terminal.city + ", " + terminal.address;
        ownerId = terminal.ownerId;

        txtOwner.setText(owner);
        txtAddress.setText(address);

        String status = terminal.status;
        txtStatus.setText(status);

        // Status is matched exactly against four fixed strings, each with its own colour; any
        // other value, including a different case or spacing, falls to gray.
        if (status.equals("активный")) {
            txtStatus.setTextColor(getResources().getColor(R.color.green));
        } else if (status.equals("арестован")) {
            txtStatus.setTextColor(getResources().getColor(R.color.red));
        } else if (status.equals("неактивный")) {
            txtStatus.setTextColor(getResources().getColor(R.color.orange));
        } else if (status.equals("отключен")) {
            txtStatus.setTextColor(getResources().getColor(R.color.dark_blue));
        } else {
            txtStatus.setTextColor(getResources().getColor(R.color.gray_text));
        }

        txtNumber.setText(terminal.number);
        String termType = terminal.type;

        // Type picks the icon by exact match, with a generic icon for unknown types; the same type
        // later exempts service terminals from the last-payment colouring.
        if (termType.equals("GateWay")) {
            imgType.setImageDrawable(getResources().getDrawable(R.drawable.type_gate));
        } else if (termType.equals("POSTerminal")) {
            imgType.setImageDrawable(getResources().getDrawable(R.drawable.type_pos_term));
        } else if (termType.equals("ServiceTerminal")) {
            imgType.setImageDrawable(getResources().getDrawable(R.drawable.type_service));
        } else if (termType.equals("WebSite")) {
            imgType.setImageDrawable(getResources().getDrawable(R.drawable.type_web_site));
        } else if (termType.equals("WebTerminal")) {
            imgType.setImageDrawable(getResources().getDrawable(R.drawable.type_web_term));
        } else if (termType.equals("WinTerminal")) {
            imgType.setImageDrawable(getResources().getDrawable(R.drawable.type_win_terminal));
        } else {
            imgType.setImageDrawable(getResources().getDrawable(R.drawable.type_terminal));
        }

        txtName.setText(terminal.name);
        txtBillRejected.setText(terminal.billRejected + "%");
        // The rejected-bill share turns red only above 30: "31" is red, "30" stays gray.
        if (util.convertStringToInt(terminal.billRejected) > 30) {
            txtBillRejected.setTextColor(getResources().getColor(R.color.red));
        } else {
            txtBillRejected.setTextColor(getResources().getColor(R.color.gray_text));
        }

        // Counts and sums are formatted by util before the unit suffix is appended.
        txtTodayCount.setText(util.getStringFormattedAsInteger(terminal.transactionCount) + " тр.");
        txtTodayAmount.setText(util.getStringFormattedAsMoney(terminal.transactionAmountSum));
        txtYesterdayAmount.setText(util.getStringFormattedAsMoney(terminal.prevTransactionAmountSum));
        txtYesterdayCount.setText(util.getStringFormattedAsInteger(terminal.prevTransactionCount) + " тр.");

        String percentCashBox = terminal.cashBoxUsed;
        txtCashBoxUsed.setText(util.getStringFormattedAsInteger(percentCashBox) + "%");
        // Cash box fill turns red from 60 up: "60" is red, "59" stays gray.
        if (util.convertStringToInt(percentCashBox) >= 60) {
            txtCashBoxUsed.setTextColor(getResources().getColor(R.color.red));
        } else {
            txtCashBoxUsed.setTextColor(getResources().getColor(R.color.gray_text));
        }
        txtCashBoxCount.setText(util.getStringFormattedAsInteger(terminal.cashBoxCount) + " куп.");
        txtCashBoxAmount.setText(util.getStringFormattedAsMoney(terminal.cashBoxAmount));

        // Each date is parsed with the shared Const.simpleDateFormat and printed again as
        // yyyy.MM.dd HH:mm; if parsing fails the raw string is shown instead.
        try {
            // дата последней транзакции
            String sDateEnd = terminal.lastTransaction;

            Date dateLastTr = Const.simpleDateFormat.parse(sDateEnd);

            SimpleDateFormat sdfAdHocDetailed = new SimpleDateFormat("yyyy.MM.dd HH:mm");

            String sDateDetails = sdfAdHocDetailed.format(dateLastTr);

            txtLastPayment.setText(sDateDetails); // дата последней транзакции

            Date dateNow = new Date(System.currentTimeMillis());

            // текущее время в миллисекундах
            long nowTimeMillisec = dateNow.getTime();

            // время последней транзакции в миллисекундах
            long nowLastTransMillisec = dateLastTr.getTime();

            // Age of the last transaction in milliseconds; it is negative when that time is ahead
            // of the device clock.
            long dateDiff = nowTimeMillisec - nowLastTransMillisec;

            // минут с последней транзакции
            long minutes = dateDiff / (60 * 1000);

            // Shade deepens with age: 20 minutes gives light_red, 90 gives light3_red, 300 gives
            // red2; service terminals always stay gray.
            if (!termType.equals("ServiceTerminal")) {
                if (minutes <= 15) {
                    txtLastPayment.setTextColor(getResources().getColor(R.color.gray_text));
                } else if (minutes < 30) {
                    txtLastPayment.setTextColor(getResources().getColor(R.color.light_red));
                } else if (minutes < 60) {
                    txtLastPayment.setTextColor(getResources().getColor(R.color.light2_red));
                } else if (minutes < 120) {
                    txtLastPayment.setTextColor(getResources().getColor(R.color.light3_red));
                } else if (minutes < 240) {
                    txtLastPayment.setTextColor(getResources().getColor(R.color.red1));
                } else {
                    txtLastPayment.setTextColor(getResources().getColor(R.color.red2));
                }
            } else {
                txtLastPayment.setTextColor(getResources().getColor(R.color.gray_text));
            }

        } catch (ParseException e) {
            // A parse failure is logged, and the unparsed text is shown uncoloured so the field is
            // never left blank.
            utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати dateLastTr", e);

            txtLastPayment.setText(terminal.lastTransaction);
            txtLastPayment.setTextColor(getResources().getColor(R.color.gray_text));
        }

        // Last connection is only reformatted; unlike the last payment, it gets no age colouring.
        try {
            // дата последнего подключения

            String sDateEnd = terminal.lastConnect;

            Date dateLastConect = Const.simpleDateFormat.parse(sDateEnd);

            SimpleDateFormat sdfAdHocDetailed = new SimpleDateFormat("yyyy.MM.dd HH:mm");

            String sDateDetails = sdfAdHocDetailed.format(dateLastConect);

            txtLastConnect.setText(sDateDetails);
        } catch (ParseException e) {
            utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати dateLastConect", e);

            txtLastConnect.setText(terminal.lastConnect);
        }

        // The details row is hidden entirely when the text is null or empty, so no blank row
        // appears.
        String details = terminal.details;
        if (details != null && !details.equals("")) {
            tblRowDetails.setVisibility(View.VISIBLE);
            txtDetails.setText(details);
        } else {
            tblRowDetails.setVisibility(View.GONE);
        }

        // The paper counter is shown as stored, with only a percent sign appended.
        txtPaperCounter.setText(terminal.paperCounter + "%");

        // Same parse-and-reformat pattern as above; on failure the raw expiry text is shown.
        try {
            String sDateCert = terminal.certFinished;
            Date dateCert = Const.simpleDateFormat.parse(sDateCert);
            SimpleDateFormat sdfAdHocDetailed2 = new SimpleDateFormat("yyyy.MM.dd HH:mm");
            String sDateDetails2 = sdfAdHocDetailed2.format(dateCert);

            txtCertDate.setText(sDateDetails2);
        } catch (ParseException e) {
            utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати dateCert", e);

            txtCertDate.setText(terminal.certFinished);
        }

        listViewTerminalMenu = (ListView) findViewById(R.id.listViewTerminalMenu);

        adapterListTerminalMenu = new AdapterListTerminalMenu(this);
        listViewTerminalMenu.setAdapter(adapterListTerminalMenu);

        // restartLoader drops any existing loader with this id and starts a fresh one, so the menu
        // is queried again each time onCreate runs.
        getSupportLoaderManager().restartLoader(LM_TERMINAL_MENU, null, this);

        // The handler reads the clicked row's "_id" from the adapter's cursor and opens a screen
        // for ids 2 to 5; any other id does nothing. owner and address are captured from onCreate.
        listViewTerminalMenu.setOnItemClickListener((parent, view, position, id) -> {

            Cursor c = adapterListTerminalMenu.getCursor();
            // The list position equals the cursor position because the adapter shows the cursor
            // rows in order.
            c.moveToPosition(position);
            int idCurs = c.getInt(c.getColumnIndex("_id"));

            switch (idCurs) {
                case 2:
                    Intent intentActTransactions = new Intent(ConstIntents.IN_ActTransactions);
                    intentActTransactions.putExtra("terminalNumber", number);
                    intentActTransactions.putExtra("ownerName", owner);
                    intentActTransactions.setPackage(getPackageName());
                    startActivity(intentActTransactions);
                    break;
                case 3:
                    // Certificates open only when the user preference allows it; otherwise a
                    // no-permission toast is shown.
                    if (utilPref.getMenuTerminalsCertificates()) {
                        Intent intentActCertificates = new Intent(ConstIntents.IN_ActCertificates);
                        intentActCertificates.putExtra("terminalNumber", number);
                        intentActCertificates.putExtra("ownerId", ownerId);
                        intentActCertificates.setPackage(getPackageName());
                        startActivity(intentActCertificates);
                    } else {
                        util.myToast(getString(R.string.NO_PERMISSION));
                    }
                    break;
                case 4:
                    Intent intentActEvents = new Intent(ConstIntents.IN_ActEvents);
                    intentActEvents.putExtra("terminalNumber", number);
                    intentActEvents.putExtra("ownerName", owner);
                    intentActEvents.setPackage(getPackageName());
                    startActivity(intentActEvents);
                    break;
                case 5:
                    Intent intentActMap = new Intent(ConstIntents.IN_ActMap);
                    intentActMap.putExtra("terminalNumber", number);
                    intentActMap.putExtra("ownerName", owner);
                    intentActMap.putExtra("address", address);
                    intentActMap.setPackage(getPackageName());
                    startActivity(intentActMap);
                    break;
            }
        });

        // Called last, so the observers are registered only after the views are filled.
        initViewModel();
    }

    private void initViewModel() {
        // ViewModelProviders keeps the same TerminalViewModel across configuration changes, so a
        // command in flight survives rotation.
        viewModel = ViewModelProviders.of(this).get(TerminalViewModel.class);

        // Observers are bound to this activity's lifecycle; null or false values are ignored.
        viewModel.getOnCommandSent().observe(this, commandSent -> {
            if (commandSent != null && commandSent) {
                util.myToast(getString(R.string.msg_command_send));
            }
        });

        viewModel.getProgress().observe(this, progress -> {
            if (progress != null && progress) {
                // Progress is reported by broadcast: 1 with a loading text when true, 2 with no
                // text otherwise, including on null.
                utilSendBroadcast.sendMyBroadcastProgress(1, "Завантаження...");
            } else {
                utilSendBroadcast.sendMyBroadcastProgress(2, null);
            }
        });

        viewModel.getErrorMessage().observe(this, errorMessage -> {
            if (errorMessage != null) {
                // Any non-null message is broadcast as a toast with a second argument of 0.
                utilSendBroadcast.sendMyBroadcastToast(errorMessage, 0);
            }
        });

        viewModel.getRefreshTicket().observe(this, refreshTicket -> {
            if (refreshTicket != null && refreshTicket) {
                // A true refresh flag asks the service helper to update the ticket.
                utilStartService.updateTicket();
            }
        });
    }

    @Override
    protected void menuCheckFavorite() {

        MenuItem miCheckFavorite = menuAct.findItem(R.id.check_favorite);
        if (utilDb.isTerminalInFavor(number)) {
            utilDb.deleteTerminalFromFavorite(number);
            miCheckFavorite.setIcon(R.drawable.ic_action_rating_not_important);
        } else {
            utilDb.writeFavorite(ownerId, number);
            miCheckFavorite.setIcon(R.drawable.ic_action_rating_important);
        }
    }

    @Override
    protected void menuRebootTerminal() {
        Intent intentDialogConfirm = new Intent(ConstIntents.IN_DialogConfirm);
        // The value sent in "openedDialogConfirmFor" differs per command. The result codes handled
        // in onActivityResult are different numbers from these.
        intentDialogConfirm.putExtra("openedDialogConfirmFor", Const.OPENED_DIALOG_FOR_REBOOT_TERMINAL);
        intentDialogConfirm.putExtra("comment", "Перезавантажити термінал №" + number + " ?");
        intentDialogConfirm.setPackage(getPackageName());
        startActivityForResult(intentDialogConfirm, 0);
    }

    @Override
    protected void menuRebootSoft() {
        Intent intentDialogConfirm = new Intent(ConstIntents.IN_DialogConfirm);
        intentDialogConfirm.putExtra("openedDialogConfirmFor", Const.OPENED_DIALOG_FOR_REBOOT_SOFT);
        intentDialogConfirm.putExtra("comment", "Перезавантажити програму на терміналі №" + number + " ?");
        intentDialogConfirm.setPackage(getPackageName());
        startActivityForResult(intentDialogConfirm, 0);
    }

    @Override
    protected void menuShutOff() {
        Intent intentDialogConfirm = new Intent(ConstIntents.IN_DialogConfirm);
        intentDialogConfirm.putExtra("openedDialogConfirmFor", Const.OPENED_DIALOG_FOR_SHUT_OFF);
        intentDialogConfirm.putExtra("comment", "Вимкнути термінал №" + number + " ?");
        intentDialogConfirm.setPackage(getPackageName());
        startActivityForResult(intentDialogConfirm, 0);
    }

    @Override
    protected void menuShutOff3minutes() {
        Intent intentDialogConfirm = new Intent(ConstIntents.IN_DialogConfirm);
        intentDialogConfirm.putExtra("openedDialogConfirmFor", Const.OPENED_DIALOG_FOR_SHUT_OFF_3_MINUTES);
        intentDialogConfirm.putExtra("comment", "Вимкнути термінал №" + number + " на 3 хвилини?");
        intentDialogConfirm.setPackage(getPackageName());
        startActivityForResult(intentDialogConfirm, 0);
    }

    @Override
    protected void menuShutOn() {
        Intent intentDialogConfirm = new Intent(ConstIntents.IN_DialogConfirm);
        intentDialogConfirm.putExtra("openedDialogConfirmFor", Const.OPENED_DIALOG_FOR_SHUT_ON);
        intentDialogConfirm.putExtra("comment", "Увімкнути термінал №" + number + " ?");
        intentDialogConfirm.setPackage(getPackageName());
        startActivityForResult(intentDialogConfirm, 0);
    }

    @Override
    protected void doInkass() {
        Intent intentDialogInCashmentSpecial = new Intent(ConstIntents.IN_DialogIncashmentSystem);
        intentDialogInCashmentSpecial.putExtra("terminalNumber", number);
        intentDialogInCashmentSpecial.setPackage(getPackageName());
        startActivity(intentDialogInCashmentSpecial);
    }

    @Override
    protected void unlockBillAcceptor() {
        Intent intentDialogConfirm = new Intent(ConstIntents.IN_DialogConfirm);
        intentDialogConfirm.putExtra("openedDialogConfirmFor", Const.OPENED_DIALOG_FOR_UNLOCK_BILL_ACCEPTOR);
        intentDialogConfirm.putExtra("comment", "Розблокувати купюроприймач терміналу №" + number + " ?");
        intentDialogConfirm.setPackage(getPackageName());
        startActivityForResult(intentDialogConfirm, 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {

        // результат диалога подтверждения команды терминалу
        switch (resultCode) {

            case 4:
                utilStartService.startRebootTerminal(number, ownerId);
                break;

            case 5:
                utilStartService.startRebootSoft(number, ownerId);
                break;

            // Shut-off and shut-on pass only the terminal number; the other service commands also
            // pass ownerId.
            case 11:
                utilStartService.startShutOff(number);
                break;

            case 17:
                utilStartService.startShutOff3minutes(number, ownerId);
                break;

            case 13:
                utilStartService.startShutOn(number);
                break;

            case 31:
                // The stored number is a string, so it is converted to an int for the view model.
                viewModel.unlockBillAcceptor(Integer.parseInt(number));
                break;
        }
    }

    @Override
    protected void callOnRebootTerminal() {
        util.myToast(getString(R.string.msg_command_send));
    }

    @Override
    protected void callOnRebootSoft() {
        util.myToast(getString(R.string.msg_command_send));
    }

    @Override
    protected void callOnShutOff() {
        util.myToast(getString(R.string.msg_command_send));
    }

    @Override
    protected void callOnShutOff3minutes() {
        util.myToast(getString(R.string.msg_command_send));
    }

    @Override
    protected void callOnShutOn() {
        util.myToast(getString(R.string.msg_command_send));
    }

    @Override
    protected void callOnGetSystemIncashment() {
        util.myToast(getString(R.string.msg_system_incashment_done));
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        switch (id) {
            case LM_TERMINAL_MENU:
                return new CursorLoaderTerminalMenu(this, 2);
            default:
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, final Cursor cursor) {
        if (loader.getId() == LM_TERMINAL_MENU) {
            // The new cursor replaces the adapter's current one, so the list shows the fresh menu
            // rows.
            adapterListTerminalMenu.swapCursor(cursor);

            // Posting with no delay runs the height calculation on a later pass of the UI thread,
            // after the list has taken the new cursor.
            listViewTerminalMenu.postDelayed(() -> util.setListViewHeightBasedOnChildren(listViewTerminalMenu), 0);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }
}
