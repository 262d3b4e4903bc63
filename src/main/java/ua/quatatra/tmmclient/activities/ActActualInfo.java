/*
 * Shows the main dashboard after sign-in: terminal status counts, account balances and limits,
 * yesterday's and today's payment totals, a message counter, and a database-backed menu list whose
 * rows open other screens. Every figure except the breakdown count and the message count is read
 * from stored preferences, so a refresh means starting a relevant-info load and then, in
 * callOnRelevantInfo, re-reading those values and restarting the menu loader. The message count
 * comes from an Rx request whose subscriptions share one CompositeDisposable that is cleared in
 * onDestroy; a session error triggers a ticket update, and onTicketUpdate repeats the request.
 * Switching owner goes through a dialog started for result, and a new owner wipes the stored
 * terminal state and breakdown tables and cancels notifications before reloading. The breakdown
 * notification service starts only when notifications are enabled in preferences and, on API 33
 * and up, the posting permission is granted.
 */
package ua.quatatra.tmmclient.activities;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.adapters.AdapterListMainMenu;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderMainMenu;
import ua.quatatra.tmmclient.network.APIService;
import ua.quatatra.tmmclient.network.ServiceProvider;
import ua.quatatra.tmmclient.network.models.ApiThrowable;
import ua.quatatra.tmmclient.presentation.messages.ActMessages;
import ua.quatatra.tmmclient.services.BreakdownsNotificationsService;
import ua.quatatra.tmmclient.services.UtilStartService;
import ua.quatatra.tmmclient.utils.RxExtensionKt;
import ua.quatatra.tmmclient.utils.UtilDb;

public class ActActualInfo extends BasicActivity
        implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {
    /**
     * Loader id used both to start the menu loader and to recognise it in the loader callbacks;
     * any other id gets no loader and is ignored when loading finishes.
     */
    public final int LM_MAIN_MENU = 1;
    private ActionBar bar;
    private AdapterListMainMenu adapterListMainMenu;
    private ListView listView;
    private UtilStartService utilStartService;
    private UtilDb utilDb;
    private TextView txtActive, txtNotActive, txtDefective, txtBreakdowns;
    private TextView txtBalance, txtExtraBalance, txtTurnover, txtDynamicLimit, txtIncassLimit, txtPaysDay;
    private TextView txtYesterdayCount, txtYesterdayAmountTotal, txtYesterdayCommissionTotal;
    private TextView txtTodayCount, txtTodayAmountTotal, txtTodayCommissionTotal, txtMessageCount;
    private TextView txtPaymentsTurnovers;
    private ImageView ivMessages;
    private LinearLayout llPaymentsTurnovers;
    private TableLayout tlPaymentsTurnovers;
    private View.OnClickListener clickForChangeOwnerListener;
    private View viewActionBarTitle, viewActionBarSubTitle;
    /**
     * Client for the message-count request, built once per activity instance with a JSON content
     * type.
     */
    private APIService apiService = ServiceProvider.INSTANCE.provideApiService(
            "application/json"
    );
    /**
     * Holds the message-count subscriptions so onDestroy can cancel them, so a late response is
     * not written into the views of a destroyed activity.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Raised when the messages screen is opened and lowered each time a count request is made, so
     * onResume refetches the count only after a visit to messages.
     */
    private boolean shouldUpdateMessagesCount = false;

    @Override
    protected void menuInflate(Menu menu) {
        getSupportMenuInflater().inflate(R.menu.m_actual_info, menu);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_actual_info);

        // A null or empty stored ticket means there is no session, so the dashboard is not built:
        // the user is sent to the IN_Act screen and this activity closes itself.
        if (utilPref.getTicket() == null || utilPref.getTicket().equals("")) {
            Intent intent = new Intent(ConstIntents.IN_Act);
            // With CLEAR_TOP and SINGLE_TOP, activities above an existing instance of that screen
            // are removed and that instance is reused rather than stacked again.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.setPackage(getPackageName());
            startActivity(intent);
            finish();
        } else {
            utilStartService = new UtilStartService(this);
            utilDb = new UtilDb(this);

            bar = getSupportActionBar();
            bar.setDisplayShowHomeEnabled(true);
            bar.setTitle(R.string.actual_info);
            clickForChangeOwnerListener = getListenerForClickActionBar();
            // The home icon, title and subtitle act as an owner picker only when more than one
            // owner is stored, because with a single owner there is nothing to switch to.
            if (utilDb.getOwnersCount() > 1) {
                findViewById(android.R.id.home).setOnClickListener(clickForChangeOwnerListener);
                setListenerChangeOwner();
            }

            // The subtitle shows the name that the database holds for the main owner id kept in
            // preferences.
            String currentOwnerId = utilPref.getOwnerIdMain();
            String currentOwnerName = utilDb.getOwnerNameById(currentOwnerId);
            bar.setSubtitle(currentOwnerName);

            txtActive = findViewById(R.id.txtActive);
            txtNotActive = findViewById(R.id.txtNotActive);
            txtDefective = findViewById(R.id.txtDefective);
            txtBreakdowns = findViewById(R.id.txtBreakdowns);

            txtBalance = findViewById(R.id.txtBalance);
            txtExtraBalance = findViewById(R.id.txtExtraBalance);
            txtTurnover = findViewById(R.id.txtTurnover);
            txtDynamicLimit = findViewById(R.id.txtDynamicLimit);
            txtIncassLimit = findViewById(R.id.value_incass_limit);
            txtPaysDay = findViewById(R.id.value_pays_day);

            txtYesterdayCount = findViewById(R.id.txtYesterdayCount);
            txtYesterdayAmountTotal = findViewById(R.id.txtYesterdayAmountTotal);
            txtYesterdayCommissionTotal = findViewById(R.id.txtYesterdayCommissionTotal);
            txtTodayCount = findViewById(R.id.txtTodayCount);
            txtTodayAmountTotal = findViewById(R.id.txtTodayAmountTotal);
            txtTodayCommissionTotal = findViewById(R.id.txtTodayCommissionTotal);

            txtPaymentsTurnovers = findViewById(R.id.textPaymentsTurnovers);
            txtMessageCount = findViewById(R.id.tvMessageCount);
            ivMessages = findViewById(R.id.ivMessages);

            llPaymentsTurnovers = findViewById(R.id.llPaymentsTurnovers);
            tlPaymentsTurnovers = findViewById(R.id.tlPaymentsTurnovers);

            ivMessages.setOnClickListener(view -> navigateToMessages());

            // Fills all three blocks from the values kept in preferences; callOnRelevantInfo
            // repeats these same three calls after a refresh.
            setTerminalStatuses();
            setAccountInfo();
            setPaymentsTurnovers();

            listView = findViewById(R.id.listView);
            adapterListMainMenu = new AdapterListMainMenu(this);
            listView.setAdapter(adapterListMainMenu);
            // restartLoader drops any existing loader with this id, so a fresh menu cursor is
            // queried each time.
            getSupportLoaderManager().restartLoader(LM_MAIN_MENU, null, this);

            // Reports result code 10 with an empty intent to whichever activity started this one
            // for result.
            setResult(10, new Intent());

            // Without the average-pay menu flag, the heading, row and table of payment turnovers
            // are hidden; their texts are still filled above.
            if (!utilPref.getMenuAveragePay()) {
                txtPaymentsTurnovers.setVisibility(View.GONE);
                llPaymentsTurnovers.setVisibility(View.GONE);
                tlPaymentsTurnovers.setVisibility(View.GONE);
            }

            // Rows are dispatched by the "_id" column of the clicked cursor row, not by list
            // position. For example, the row with _id 3 opens blocked transactions with the main
            // owner id as "ownerId", whatever its place in the list. Ids 1, 2, 5, 7 and 9 check a
            // permission flag first and show a NO_PERMISSION toast when it is off, and an _id
            // outside 1 to 10 does nothing.
            listView.setOnItemClickListener((parent, view, position, id) -> {
                Intent intent = null;
                Cursor cursor = adapterListMainMenu.getCursor();
                // Moves the adapter's own cursor, so the click position must match the adapter row
                // order.
                cursor.moveToPosition(position);
                int idCursor = cursor.getInt(cursor.getColumnIndex("_id"));
                switch (idCursor) {
                    case 1:
                        if (utilPref.getMenuActivityMonitor()) {
                            intent = new Intent(ConstIntents.IN_ActMonitor);
                            intent.setPackage(getPackageName());
                            startActivity(intent);
                        } else util.myToast(getString(R.string.NO_PERMISSION));
                        break;
                    case 2:
                        if (utilPref.getMenuCollectionsTerminals()) {
                            intent = new Intent(ConstIntents.IN_ActIncashment);
                            intent.setPackage(getPackageName());
                            startActivity(intent);
                        } else util.myToast(getString(R.string.NO_PERMISSION));
                        break;
                    case 3:
                        intent = new Intent(ConstIntents.IN_ActTransactionsBlocked);
                        intent.putExtra("ownerId",
                                utilPref.getOwnerIdMain());
                        intent.setPackage(getPackageName());
                        startActivity(intent);
                        break;
                    case 4:
                        intent = new Intent(ConstIntents.IN_DialogReportTypes);
                        intent.setPackage(getPackageName());
                        startActivity(intent);
                        break;
                    case 5:
                        if (utilPref.getMenuManageAccounts()) {
                            intent = new Intent(ConstIntents.IN_ActAccountsByDays);
                            intent.setPackage(getPackageName());
                            startActivity(intent);
                        } else util.myToast(getString(R.string.NO_PERMISSION));
                        break;
                    case 6:
                        intent = new Intent(ConstIntents.IN_ActTransactionFind);
                        intent.setPackage(getPackageName());
                        startActivity(intent);
                        break;
                    case 7:
                        // The limits row is gated by the same manage-accounts flag as the
                        // accounts-by-days row.
                        if (utilPref.getMenuManageAccounts()) {
                            intent = new Intent(ConstIntents.IN_ActLimits);
                            intent.setPackage(getPackageName());
                            startActivity(intent);
                        } else util.myToast(getString(R.string.NO_PERMISSION));
                        break;
                    case 8:
                        navigateToMessages();
                        break;
                    case 9:
                        if (utilPref.getMenuTerminalsCertificates()) {
                            intent = new Intent(ConstIntents.IN_ActTerminalCertificates);
                            intent.setPackage(getPackageName());
                            startActivity(intent);
                        } else util.myToast(getString(R.string.NO_PERMISSION));
                        break;
                    case 10:
                        navigateToQrScanner();
                        break;
                }
            });
        }
        getMessageCount();
        manageBreakDownService();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The breakdown count is re-read from the database on every resume, so it reflects rows
        // written while another screen was in front.
        txtBreakdowns.setText("" + utilDb.getCountBreakdowns());
        if (shouldUpdateMessagesCount) onUpdateMessageCount();
    }

    private void setTerminalStatuses() {
        // Status counts are shown exactly as stored, without the money formatting used for the
        // account values.
        txtActive.setText(utilPref.getActive());
        txtNotActive.setText(utilPref.getNotActive());
        txtDefective.setText(utilPref.getDefective());
    }

    private void setAccountInfo() {
        txtBalance.setText(
                util.getStringFormattedAsMoney(utilPref.getBalance()));
        txtExtraBalance.setText(
                util.getStringFormattedAsMoney(utilPref.getExtraBalance()));
        // The turnover field shows the stored overdraft value.
        txtTurnover.setText(
                util.getStringFormattedAsMoney(utilPref.getOverdraft()));
        txtDynamicLimit.setText(
                util.getStringFormattedAsMoney(utilPref.getDynamicLimit()));
        txtIncassLimit.setText(
                util.getStringFormattedAsMoney(utilPref.getIncassLimit()));
        txtPaysDay.setText(
                util.getStringFormattedAsMoney(utilPref.getPaysDay()));
    }

    private void setPaymentsTurnovers() {
        txtYesterdayCount.setText(
                utilPref.getYesterdayCount());
        txtYesterdayAmountTotal.setText(
                util.getStringFormattedAsMoney(utilPref.getYesterdayAmountTotal()));
        txtYesterdayCommissionTotal.setText(
                util.getStringFormattedAsMoney(utilPref.getYesterdayCommissionTotal()));
        txtTodayCount.setText(
                utilPref.getTodayCount());
        txtTodayAmountTotal.setText(
                util.getStringFormattedAsMoney(utilPref.getTodayAmountTotal()));
        txtTodayCommissionTotal.setText(
                util.getStringFormattedAsMoney(utilPref.getTodayCommissionTotal()));
    }

    private void navigateToMessages() {
        // Raising the flag before leaving makes onResume fetch a fresh count when the user comes
        // back, since reading messages may change it.
        shouldUpdateMessagesCount = true;
        Intent intent = new Intent(ActActualInfo.this, ActMessages.class);
        intent.setPackage(getPackageName());
        startActivity(intent);
    }

    private void navigateToQrScanner() {
        Intent intent = new Intent(ActActualInfo.this, ActQrScan.class);
        intent.setPackage(getPackageName());
        startActivity(intent);
    }

    private void getMessageCount() {
        // The request runs on the io scheduler and its result is delivered on the main thread so
        // views can be updated. The count goes both to the badge text and to the adapter; a
        // response with null data leaves the previous count shown.
        Disposable disposable = RxExtensionKt.handleApiError(apiService.getMessageCount(utilPref.getTicket()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getData() != null) {
                        txtMessageCount.setText(String.valueOf(response.getData().getCount()));
                        adapterListMainMenu.setNotificationCount(response.getData().getCount());
                    }
                }, throwable -> {
                    if (throwable instanceof ApiThrowable) {
                        // Only a SESSION_ERROR code starts a ticket update; any other failure,
                        // including ones that are not an ApiThrowable, is ignored and the count
                        // stays as it was.
                        if (((ApiThrowable) throwable).getCode().equals("SESSION_ERROR")) {
                            // Session expired. Update ticket
                            utilStartService.updateTicket();
                        }
                    }
                });

        // The flag is lowered when the request is made, not when it completes, so a failed request
        // is not retried on the next resume.
        shouldUpdateMessagesCount = false;
        disposables.add(disposable);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        Loader<Cursor> loader = null;
        switch (id) {
            case LM_MAIN_MENU:
                loader = new CursorLoaderMainMenu(this);
                break;
        }
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, final Cursor cursor) {
        switch (loader.getId()) {
            case LM_MAIN_MENU:
                adapterListMainMenu.swapCursor(cursor);
                // Posting with zero delay runs the height recalculation on a later turn of the
                // main thread's message queue, after the swapped cursor has reached the list.
                listView.postDelayed(() -> util.setListViewHeightBasedOnChildren(listView), 0);
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
    }

    @Override
    protected void onTicketUpdate() {
        // A renewed ticket repeats the count request, which may have failed with a session error.
        getMessageCount();
    }

    @Override
    protected void onUpdateMessageCount() {
        getMessageCount();
    }

    @Override
    protected void menuUpdateRelevantInfo() {
        // The count shows 0 at once because the breakdown table is emptied two lines below. The
        // relevant-info load then starts for the current main owner, and the notification service
        // is started again, or its permission is requested.
        txtBreakdowns.setText("0");
        utilStartService.startRelevantInfo(utilPref.getOwnerIdMain());
        clearAllTerminalBreakdowns();
        manageBreakDownService();
    }

    @Override
    protected void menuSettings() {
        Intent intent = new Intent(ConstIntents.IN_ActSettingsMain);
        intent.setPackage(getPackageName());
        startActivity(intent);
    }

    @Override
    protected void callOnRelevantInfo() {
        // On arrival of relevant info, the menu is re-queried and the status, account and turnover
        // blocks are re-read from preferences.
        getSupportLoaderManager().restartLoader(LM_MAIN_MENU, null, this);
        setTerminalStatuses();
        setAccountInfo();
        setPaymentsTurnovers();
    }

    @Override
    protected void handleNewBreakDownsLoaded() {
        // Refreshes only the breakdown count, reading it from the database.
        txtBreakdowns.setText("" + utilDb.getCountBreakdowns());
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The monitor flag guards only the three status rows; the breakdowns and accounts checks
        // below run whatever its value.
        if (utilPref.getMenuActivityMonitor())
            if ((id == R.id.llActive) || (id == R.id.llNotActive)
                    || (id == R.id.llDefective)) {

                // Each status row passes its own fixed status name to the monitor screen as the
                // "statusName" extra.
                String statusName = "";
                if (id == R.id.llActive) statusName = "\u0430\u043a\u0442\u0438\u0432\u043d\u044b\u0439";
                else if (id == R.id.llNotActive) statusName = "\u043d\u0435\u0430\u043a\u0442\u0438\u0432\u043d\u044b\u0439";
                else if (id == R.id.llDefective) statusName = "\u043d\u0435\u0438\u0441\u043f\u0440\u0430\u0432\u0435\u043d";
                if (!statusName.equals("")) {
                    Intent intent = new Intent(ConstIntents.IN_ActMonitor);
                    intent.putExtra("statusName", statusName);
                    intent.setPackage(getPackageName());
                    startActivity(intent);
                }

            }
        // One intent carrying only the package serves both remaining targets, and the action
        // chosen decides which opens. The accounts table opens only with the manage-accounts flag
        // and otherwise does nothing, without a toast.
        Intent intent = new Intent();
        intent.setPackage(getPackageName());
        if (id == R.id.tlBreakdowns) {
            intent.setAction(ConstIntents.IN_ActBreakdowns);
            startActivity(intent);
        } else if (id == R.id.tableLayout2) {
            if (utilPref.getMenuManageAccounts()) {
                intent.setAction(ConstIntents.IN_ActAccountsByDays);
                startActivity(intent);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 1 carries the owner chosen in the dialog; choosing the current owner again
        // changes nothing.
        if (resultCode == 1) {
            String selectedOwnerId = data.getStringExtra("ownerId");
            if (!utilPref.getOwnerIdMain().equals(selectedOwnerId)) {
                // The new owner id is saved before the reload so that menuUpdateRelevantInfo
                // requests data for the new owner; the tables it clears are already empty after
                // the call just before it.
                utilPref.setOwnerIdMain(selectedOwnerId);
                bar.setSubtitle(data.getStringExtra("ownerName"));

                clearAllTerminalBreakdowns();
                menuUpdateRelevantInfo();
            }
        }
    }

    /**
     * Deletes the stored current and previous terminal states and the breakdowns, resets the
     * notification time to empty and the available-balance notification value to "0", then cancels
     * every notification of the app, so nothing shown for the previous owner remains.
     */
    private void clearAllTerminalBreakdowns() {
        utilDb.deleteContentInTable("TerminalsStateCurrent");
        utilDb.deleteContentInTable("TerminalsStatePrevious");
        utilDb.deleteContentInTable("TerminalsBreakdowns");
        utilPref.setTimeNotif("");
        utilPref.setBalanceAvailableNotif("0");
        // отмена всех нотификейшенов
        NotificationManager notificationManager = (NotificationManager)
                getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
    }

    /**
     * Установка листенера на текст заголовка и подзаголовка actionBar
     * Нужно, чтобы нажатие на заголовок или подзаголовок также вызывало
     * смену юрлица
     */
    private void setListenerChangeOwner() {
        // Looks up the action bar's title and subtitle views by their framework resource names,
        // since they have no compile-time ids here.
        int resID = getResources().getIdentifier("action_bar_title", "id", "android");
        viewActionBarTitle = findViewById(resID);
        resID = getResources().getIdentifier("action_bar_subtitle", "id", "android");
        viewActionBarSubTitle = findViewById(resID);

        viewActionBarTitle.setOnClickListener(clickForChangeOwnerListener);
        viewActionBarSubTitle.setOnClickListener(clickForChangeOwnerListener);
    }

    /**
     * Листенер для смены юрлица в ActionBar
     */
    private View.OnClickListener getListenerForClickActionBar() {
        // Opens the owner dialog for result with request code 0 and the current main owner id; its
        // answer arrives in onActivityResult.
        return view -> {
            Intent intent = new Intent(ConstIntents.IN_DialogOwner);
            intent.putExtra("ownerId", utilPref.getOwnerIdMain());
            intent.setPackage(getPackageName());
            startActivityForResult(intent, 0);
        };
    }

    private void manageBreakDownService() {
        boolean hasPermissionToSendNotifications = true;
        // Below API 33 posting notifications needs no runtime grant, so the flag stays true.
        if (Build.VERSION.SDK_INT >= 33) {
            int granted = ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS);
            if (!(granted == PackageManager.PERMISSION_GRANTED)) {
                hasPermissionToSendNotifications = false;
            }
        }
        // With notifications turned off in preferences nothing happens: neither the service starts
        // nor the permission is requested.
        if (utilPref.isNotificationsOn()) {
            if (hasPermissionToSendNotifications) {
                BreakdownsNotificationsService.start(
                        this,
                        true
                );
            } else {
                // Request code 1000 ties the user's answer to onRequestPermissionsResult.
                requestPermissions(new String[] { Manifest.permission.POST_NOTIFICATIONS }, 1000);
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (requestCode == 1000) {
            // On a grant, the check runs again and now starts the service. A denial or an empty
            // result leaves the service stopped until the next call to manageBreakDownService asks
            // again.
            if (grantResults.length > 0 && (grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                manageBreakDownService();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Clearing disposes any pending count requests before the activity is torn down, while the
        // container stays usable.
        disposables.clear();
        super.onDestroy();
    }
}
