/*
 * Base class for the app's screens: it sets up shared helpers, draws a login watermark, and turns
 * app-wide broadcasts into overridable hook calls. While an activity is resumed, a receiver
 * listens for the "TM_ACTION_PUBLIC" action and reads the integer "EVENT" extra. Each value shows
 * or hides a shared progress dialog, shows a toast, ends the session or calls one of the empty
 * callOn…/on… hooks. Options-menu clicks are sent to menu… hooks in the same way, and a subclass
 * only overrides the hooks it needs and must implement menuInflate. The progress dialog mirrors a
 * status/text pair kept on the App object, so it can be shown again after the screen resumes.
 */
package ua.quatatra.tmmclient.activities;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import ua.quatatra.tmmclient.App;
import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.services.BreakdownsNotificationsService;
import ua.quatatra.tmmclient.utils.Util;
import ua.quatatra.tmmclient.utils.UtilDb;
import ua.quatatra.tmmclient.utils.UtilLog;
import ua.quatatra.tmmclient.utils.UtilPref;
import ua.quatatra.tmmclient.utils.WaterMarkDrawable;

public abstract class BasicActivity extends SherlockFragmentActivity implements DialogInterface.OnCancelListener {
    /**
     * Counter for logout notification ids in this process, shared by all screens. Each exit
     * notification takes the next value, so an earlier one is not replaced.
     */
    private static int notifCnt=0;

    /**
     * The dialog currently shown by this activity, if any. It is replaced each time a new one is
     * shown and is only dismissed through dismissDialog.
     */
    private ProgressDialog progressDialog;
    protected App app;
    /**
     * Registered in onResume and unregistered in onPause, so broadcasts reach the activity only
     * while it is in the foreground.
     */
    private MyReceiver receiver;
    private IntentFilter filter;
    protected UtilPref utilPref;
    protected Util util;
    protected UtilLog utilLog;
    /**
     * Only assigned inside exite, when it is needed to cancel and post notifications.
     */
    private NotificationManager notificationManager;

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        // The helpers are created before any callback can use them. Subclasses that override
        // onCreate must call super first or these fields stay null.
        app = (App)this.getApplication();
        this.utilPref = new UtilPref(this);
        this.util = new Util(this);
        this.utilLog = new UtilLog(this);
        receiver = new MyReceiver();
        // Only broadcasts with this action string reach MyReceiver. The event to handle is carried
        // in extras, not in separate actions.
        filter = new IntentFilter("TM_ACTION_PUBLIC");
    }

    @Override
    protected void onPostCreate(Bundle savedInstanceState){
        super.onPostCreate(savedInstanceState);
        View v = findViewById(R.id.flWaterMark);
        setWaterMark(v,utilPref.getLogin());
    }

    /**
     * A layout without an flWaterMark view gives null here, and then nothing is drawn.
     * bringToFront raises the view above its siblings, so the login text is painted over the
     * screen content.
     */
    protected void setWaterMark(View v, String drawText){
        if (v!=null){
            v.bringToFront();
            v.setBackground(new WaterMarkDrawable(drawText));
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Unregistering must match the registration in onResume, because unregistering a receiver
        // that is not registered throws. Dismissing here avoids leaving a dialog attached to a
        // window that is going away, while the app-level progress state stays set so onResume can
        // show it again.
        unregisterReceiver(receiver);
        dismissDialog();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // RECEIVER_NOT_EXPORTED delivers only broadcasts sent from within this app. Before API 33
        // the flag is ignored, so the signature permission that only this app holds does that.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(receiver, filter, getPackageName() + ".permission.TM_ACTION_PUBLIC", null);
        }
        // Broadcasts sent while this screen was paused were missed. Checking the status saved on
        // the App object brings back a progress dialog that is still meant to be shown, for
        // example after moving between activities during a long load.
        if (app.getMyProgressBar().getStatus()) this.showMyProgressDialog(app.getMyProgressBar().getText());
    }

    /**
     * A new dialog is only built when none is currently showing, so repeated "show" broadcasts do
     * not stack dialogs. The message of an already visible dialog is not updated.
     */
    private void showMyProgressDialog(String text){
        if (this.progressDialog==null || !this.progressDialog.isShowing()){
            this.progressDialog = new ProgressDialog(this);
            this.progressDialog.setIndeterminate(true);
            // A dialog with the APK-loading message cannot be cancelled. Any other text allows
            // cancelling with back, which calls onCancel. Touches outside the dialog never cancel
            // it.
            this.progressDialog.setCancelable(!text.equals(getString(R.string.MSG_LOAD_APK)));
            this.progressDialog.setOnCancelListener(this);
            this.progressDialog.setCanceledOnTouchOutside(false);
            this.progressDialog.setMessage(text);
            try {
                progressDialog.show();
            }catch (Exception e){
                // Не даём программе вылететь, если диалог показать не удалось
                new UtilLog().myLogExeption(e);
                // When show fails, the shared progress state is cleared too. Otherwise every later
                // onResume would try to show the same dialog again.
                app.setMyProgressBar("",false);
            }
        }
    }

    private void dismissDialog(){
        // Does nothing when no dialog exists or it is already hidden. Any exception from dismiss
        // is logged instead of being thrown.
        if (this.progressDialog!=null && this.progressDialog.isShowing()){
            try{
                this.progressDialog.dismiss();
            }catch (Exception e){
                utilLog.myLogFlurry("CATCHED ","",e);
            }
        }
    }

    @Override
    public void onCancel(DialogInterface dialog){
        this.app.setMyProgressBar("",false);
    }

    /**
     * Turns the integer "EVENT" extra into an action. A missing extra reads as 0, which matches no
     * case, and unknown values are ignored. Some values share a handler: 26, 38 and 46 all call
     * callOnFindTransaction, and 50 and 51 both call reloadTerminals.
     */
    private class MyReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent){
            switch(intent.getIntExtra("EVENT",0)){
                case 1:
                    // Progress sub-event: STATUS 1 shows a dialog with the TEXT extra, STATUS 2
                    // dismisses it, and any other value (including the default 0) does nothing.
                    switch(intent.getIntExtra("STATUS", 0)){
                        case 1:
                            showMyProgressDialog(intent.getStringExtra("TEXT"));
                            break;
                        case 2:
                            dismissDialog();
                            break;
                    }
                    break;
                case 56:
                    // Both logout events run exite. 56 also posts a "signed out" notification,
                    // while 17 further down logs out without one.
                    exite(true);
                    break;
                case 2:
                    // The LONGITUDE extra is passed as the toast duration. It defaults to 0,
                    // Toast.LENGTH_SHORT, and 1 gives Toast.LENGTH_LONG.
                    Toast.makeText(BasicActivity.this, intent.getStringExtra("TEXT"), intent.getIntExtra("LONGITUDE", 0)).show();
                    break;
                case 3:
                    callOnStarted();
                    break;
                case 4:
                    callOnSignIn();
                    break;
                case 5:
                    callOnRelevantInfo();
                    break;
                case 6:
                    callOnActivityMonitorOwner();
                    break;
                case 7:
                    callOnActivityMonitorTerminals();
                    break;
                case 62:
                    handleNewBreakDownsLoaded();
                    break;
                case 8:
                    callOnIncashment();
                    break;
                case 9:
                    callOnCertificatesAll();
                    break;
                case 10:
                    callOnCertificateCreate();
                    break;
                case 11:
                    callOnAccountBalances();
                    break;
                case 12:
                    callOnAccountsAll();
                    break;
                case 13:
                    callOnReportByDays();
                    break;
                case 14:
                    callOnReportByServices();
                    break;
                case 15:
                    callOnRebootTerminal();
                    break;
                case 16:
                    callOnRebootSoft();
                    break;
                case 17:
                    exite(false);
                    break;
                case 18:
                    callOnShutOff();
                    break;
                case 19:
                    callOnShutOn();
                    break;
                case 20:
                    callOnAccountSetLimit();
                    break;
                case 21:
                    // Several events pass a string extra (LOG, TEXT, terminalNumber,
                    // terminalCursorPosition) straight to their hook. A missing extra arrives as
                    // null, and the receiving subclass has to handle that.
                    callOnGetCollectionDetailsList(intent.getStringExtra("LOG"));
                    break;
                case 22:
                    callOnGetCollectionClose();
                    break;
                case 23:
                    callOnGetCollectionAmendments();
                    break;
                case 24:
                    callOnGetTransactions();
                    break;
                case 25:
                    callOnGetTransactionDetails();
                    break;
                case 26:
                    callOnFindTransaction();
                    break;
                case 27:
                    callOnLimits();
                    break;
                case 46:
                    callOnFindTransaction();
                    break;
                case 28:
                    callOnShutOff3minutes();
                    break;
                case 31:
                    callOnGetCollectionDetailsFullList();
                    break;
                case 30:
                    callOnGetSystemIncashment();
                    break;
                case 32:
                    callOnEvents();
                    break;
                case 33:
                    callOnGetTransactionsBlocked();
                    break;
                case 34:
                    callOnReportByTerminals();
                    break;
                case 35:
                    callOnRestartLoader();
                    break;
                case 36:
                    callOnOpenContextWindowInActIncashment(intent.getStringExtra("TEXT"));
                    break;
                case 37:
                    callOnOpenContextWindowInActMonitor(intent.getStringExtra("terminalNumber"), intent.getStringExtra("terminalCursorPosition"));
                    break;
                case 38:
                    callOnFindTransaction();
                    break;
                case 39:
                    callOnCheckPassword();
                    break;
                case 40:
                    callOnRestartLoaderBreakdowns();
                    break;
                case 41:
                    callOnOpenActTerminal(intent.getStringExtra("TEXT"));
                    break;
                case 42:
                    callOnRejectTransaction(intent.getStringExtra("LOG"));
                    break;
                case 43:
                    callOnUnlockTransaction(intent.getStringExtra("LOG"));
                    break;
                case 44:
                    callOnRestartLoaderNominalsQuantity();
                    break;
                case 47:
                    callOnSendLocation();
                    break;
                case 48:
                    callOnAccountDeleteLimit();
                    break;
                case 49:
                    // A missing imageViewNumber arrives as -1, boxed into the Integer parameter of
                    // callOnOpenPhotoView.
                    callOnOpenPhotoView(intent.getStringExtra("terminalNumber"), intent.getIntExtra("imageViewNumber", -1),intent.getStringExtra("terminalCursorPosition"));
                    break;
                case 52:
                    deleteTerminalPhoto(intent.getStringExtra("terminalNumber"), intent.getStringExtra("ownerId"),intent.getStringExtra("terminalPhotoName"),intent.getStringExtra("terminalCursorPosition"));
                    break;
                case 53:
                    addDeviceAsTrusted();
                    break;
                case 54:
                    callOnInputConfirmCode();
                    break;
                case 55:
                    signInWithoutTrustedCheck();
                    break;
                case 57:
                    onTicketUpdate();
                    break;
                case 58:
                    onUpdateMessageCount();
                    break;
                case 59:
                    callOnTerminalCertificatesLoaded();
                    break;
                case 60:
                    callOnCollectionClose();
                    break;
                case 61:
                    onCustomError(intent.getStringExtra("TEXT"));
                    break;
                case 50:
                    reloadTerminals(intent.getStringExtra("terminalCursorPosition"));
                    break;
                case 51:
                    reloadTerminals(intent.getStringExtra("terminalCursorPosition"));
                    break;
            }
        }
    }

    /* Close App webservices */
    protected void exite(boolean tmNotif){
        utilPref.setPass("");
        utilPref.setTicket("");
        utilPref.setOwnerIdMain("");
        if (utilPref.isNotificationsOn()) {
            // The service is only stopped when notifications are switched on in preferences,
            // matching the setting that controls whether it runs.
            BreakdownsNotificationsService.stop(this);
        }
        UtilDb utilDB = new UtilDb(this);
        // The current and previous terminal state tables and the breakdown table are emptied, so
        // data from this user is not shown to the next one who signs in.
        utilDB.deleteContentInTable("TerminalsStateCurrent");
        utilDB.deleteContentInTable("TerminalsStatePrevious");
        utilDB.deleteContentInTable("TerminalsBreakdowns");
        utilPref.setTimeNotif("");
        // Resets the notification bookkeeping, with the balance value set to the string "0" and
        // the time cleared, so a new session begins from a clean state.
        utilPref.setBalanceAvailableNotif("0");

        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Removes every notification this app has posted, including earlier logout notices, before
        // the new one is added below.
        notificationManager.cancelAll();
        Intent intent = new Intent(ConstIntents.IN_Act);
        // CLEAR_TOP with SINGLE_TOP brings back an existing IN_Act instance and closes the
        // activities above it instead of stacking a new copy. setPackage limits the implicit
        // intent to this app.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setPackage(getPackageName());
        if (tmNotif){
            Intent intentNotif = new Intent(ConstIntents.IN_ActActualInfo);
            intentNotif.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);

            // From API 23 the PendingIntent is marked immutable, which Android 12 and later
            // require for apps targeting them. Older versions get 0 because the flag does not
            // exist there. Request code 0 means every logout notification shares one matching
            // PendingIntent.
            int flags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M?PendingIntent.FLAG_IMMUTABLE:0;
            PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intentNotif, flags);
            Notification.Builder builder = new Notification.Builder(getApplicationContext());
            // From Android O a notification must belong to a channel, so the "tmm-common" channel
            // is created (creating an existing id again does not reset it). Before O there are no
            // channels, and sound and vibration are set directly on the builder.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                String NOTIFICATION_CHANNEL_ID= "tmm-common";
                NotificationChannel channel = new NotificationChannel(NOTIFICATION_CHANNEL_ID,"Общие уведомления",NotificationManager.IMPORTANCE_DEFAULT);
                builder.setChannelId(NOTIFICATION_CHANNEL_ID);
                notificationManager.createNotificationChannel(channel);
            } else{
                builder.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
            }
            builder
                    .setSmallIcon(R.drawable.ic_launcher)
                    .setTicker("Здійснено вихід із програми")
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setContentTitle("Вихід із програми")
                    .setContentText("Сеанс користувача " +utilPref.getLogin() + " завершено")
                    .setContentIntent(pendingIntent);
            // The class name as tag plus the rising counter give each logout notice its own key.
            // Example: the first exit from a subclass posts id 0 under that subclass's name, and
            // the next posts id 1.
            notificationManager.notify(this.getClass().getName(),notifCnt++,builder.build()); /* запускаем уведомление */
        }
        // Started last, after all cleanup and the notification, so the login screen appears only
        // once the session data has been removed.
        startActivity(intent);
    }
    /**
     * Default hooks called by MyReceiver and the options menu. Each is empty, so an event or menu
     * item does nothing unless the current subclass overrides it.
     */
    protected void callOnStarted(){}
    /* Login App webservices */
    protected void callOnSignIn(){}
    protected  void callOnRelevantInfo(){}
    /* Act terminals - webservices */
    protected void callOnActivityMonitorOwner(){}
    protected void callOnActivityMonitorTerminals(){}
    /* Act Menu - webservices */
    protected void callOnIncashment(){}
    protected void callOnCertificatesAll(){}
    protected void callOnCertificateCreate(){}
    protected void callOnAccountBalances(){}
    protected void callOnAccountsAll(){}
    protected void callOnReportByDays(){}
    protected void callOnReportByServices(){}
    protected void callOnRestartLoader(){}
    protected void callOnRestartLoaderBreakdowns(){}
    protected void callOnRestartLoaderNominalsQuantity(){}
    protected void callOnLimits(){}

    protected void callOnShutOff(){}
    protected void callOnShutOff3minutes(){}
    protected void callOnShutOn(){}
    protected void callOnAccountSetLimit(){}
    protected void callOnAccountDeleteLimit(){}
    protected void callOnRebootSoft(){}
    protected void callOnRebootTerminal(){}
    protected void callOnGetSystemIncashment(){}
    protected void callOnEvents(){}
    protected void callOnReportByTerminals(){}
    protected void callOnOpenContextWindowInActIncashment(String log){}
    protected void callOnOpenContextWindowInActMonitor(String terminalNumber, String terminalCursorPosition){}
    protected void callOnOpenActTerminal(String log){}
    protected void callOnOpenPhotoView(String terminalNumber, Integer imageViewNumber,String terminalCursorPosition){}
    protected void callOnTerminalCertificatesLoaded(){}

    /* Collection - webservices */
    protected void callOnGetCollectionDetailsList(String log){}
    protected void callOnGetCollectionClose(){}
    protected void callOnGetCollectionDetailsFullList(){}

    protected void callOnGetCollectionAmendments(){}
    /* Transaction - webservices */
    protected void callOnGetTransactions(){}
    protected void callOnGetTransactionDetails(){}
    protected void callOnFindTransaction(){}
    protected void callOnGetTransactionsBlocked(){}

    protected void callOnCheckPassword(){}
    protected void callOnSendLocation(){}
    protected void callOnRejectTransaction(String log){}
    protected void callOnUnlockTransaction(String log){}

    protected void callOnInputConfirmCode(){}
    protected void signInWithoutTrustedCheck(){}

    /* Inkassators Menu */
    protected void callOnCollectionClose(){}
    protected void onCustomError(String errorMessage){}
    protected void doInkass(){}
    protected void unlockBillAcceptor(){}

    protected void handleNewBreakDownsLoaded(){}
    protected  void reloadTerminals(String terminalCursorPosition) {}
    protected void deleteTerminalPhoto(String terminalNumber, String ownerId, String terminalPhotoName,String terminalCursorPosition){}
    protected void addDeviceAsTrusted() {}
    protected void onTicketUpdate(){}
    protected void onUpdateMessageCount(){}
    /**
     * The one hook a subclass must implement. onCreateOptionsMenu calls it to fill the menu and
     * then always returns true, so the menu is shown even if nothing was added.
     */
    protected abstract void menuInflate(Menu menu);


    /* Menus ----------------------------------------------------------------------------------------------------------------------*/
    @Override
    public boolean onCreateOptionsMenu(Menu menu){
        menuInflate(menu);
        return true;
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Resource ids are matched in a chain of ifs, and the first match runs its hook and
        // reports the item as handled. Ids not listed return false, so the framework can go on
        // with its own handling.
        int id = item.getItemId();
        if (id == android.R.id.home) {
            menuHome();
            return true;
        }
        if (id == R.id.update_relevant_info) {
            menuUpdateRelevantInfo();
            return true;
        }
        if (id == R.id.order_from_defective) {
            menuOrderFromDefective();
            return true;
        }
        if (id == R.id.order_number_down) {
            menuOrderByNumberDown();
            return true;
        }
        if (id == R.id.order_number_up) {
            menuOrderByNumberUp();
            return true;
        }
        if (id == R.id.order_cash_used) {
            menuOrderByCashUsed();
            return true;
        }
        if (id == R.id.order_last_payment) {
            menuOrderByLastPayment();
            return true;
        }
        if (id == R.id.order_last_connect) {
            menuOrderByLastConnect();
            return true;
        }
        if (id == R.id.order_sum_in_terminal) {
            menuOrderBySumInTerminal();
            return true;
        }
        if (id == R.id.order_filial) {
            menuOrderByFilial();
            return true;
        }
        if (id == R.id.order_notes) {
            menuOrderByNotes();
            return true;
        }
        if (id == R.id.order_closing_incashment) {
            menuOrderСlosingIncashment();
            return true;
        }
        if (id == R.id.order_placement) {
            menuOrderByPlacement();
            return true;
        }
        if (id == R.id.order_name) {
            menuOrderName();
            return true;
        }
        if (id == R.id.check_favorite) {
            menuCheckFavorite();
            return true;
        }
        if (id == R.id.reboot_terminal) {
            menuRebootTerminal();
            return true;
        }
        if (id == R.id.reboot_soft) {
            menuRebootSoft();
            return true;
        }
        if (id == R.id.shut_off) {
            menuShutOff();
            return true;
        }
        if (id == R.id.shut_off_3_minutes) {
            menuShutOff3minutes();
            return true;
        }
        if (id == R.id.shut_on) {
            menuShutOn();
            return true;
        }
        if (id == R.id.create_certificate) {
            menuCreateCertificate();
            return true;
        }
        if (id == R.id.update_certificates) {
            menuUpdateCertificates();
            return true;
        }
        if (id == R.id.order_by_name) {
            menuOrderByName();
            return true;
        }
        if (id == R.id.order_payment_count) {
            menuOrderByPaymentCount();
            return true;
        }
        if (id == R.id.order_by_turnover) {
            menuOrderByTurnover();
            return true;
        }
        if (id == R.id.order_avg_payment) {
            menuOrderByAvgPayment();
            return true;
        }
        if (id == R.id.order_commission) {
            menuOrderByCommissionProvider();
            return true;
        }
        if  (id==R.id.order_by_comission) {
            menuOrderByCommission();
            return true;
        }
        if (id == R.id.update_account_all) {
            menuUpdateAccountAll();
            return true;
        }
        if (id == R.id.set_limit) {
            menuSetLimit();
            return true;
        }
        if (id == R.id.activate_filter) {
            menuActivateFilter();
            return true;
        }
        if (id == R.id.settings) {
            menuSettings();
            return true;
        }
        if (id == R.id.do_inkass) {
            // These two items call hooks without the menu prefix, doInkass and unlockBillAcceptor,
            // which are declared with the collection hooks above.
            doInkass();
            return true;
        }
        if (id == R.id.unlock_bill_acceptor) {
            unlockBillAcceptor();
            return true;
        }
        if (id == R.id.order_by_time) {
            menuOrderByTime();
            return true;
        }
        if (id == R.id.order_by_type_breakdown) {
            menuOrderByTypeBreakdown();
            return true;
        }
        if (id == R.id.order_by_id_term_increase) {
            menuOrderByIdTermIncrease();
            return true;
        }
        if (id == R.id.order_by_id_term_decrease) {
            menuOrderByIdTermDecrease();
            return true;
        }
        if (id == R.id.exit) {
            // Logs out with a notification, then finishes this activity as well, so it does not
            // stay in the back stack behind the IN_Act screen started by exite.
            exite(true);
            finish();
            return true;
        }
        return false;
    }
    protected void menuHome(){
        // The home/up button goes back to the IN_ActActualInfo screen and closes the activities
        // above an existing instance. A subclass can override this for different up navigation.
        Intent intent = new Intent(ConstIntents.IN_ActActualInfo);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.setPackage(getPackageName());
        startActivity(intent);
    }
    protected void menuUpdateRelevantInfo(){}
    protected void menuUpdateAccountAll(){}
    protected void menuSetLimit(){}
    protected void menuActivateFilter(){}
    protected void menuSettings(){}
    protected void menuOrderByTime(){}
    protected void menuCheckFavorite(){}
    protected void menuRebootTerminal(){}
    protected void menuRebootSoft(){}
    protected void menuShutOff3minutes(){}
    protected void menuShutOff(){}
    protected void menuShutOn(){}
    protected void menuCreateCertificate(){}
    protected void menuUpdateCertificates(){}
    /* Sorts */
    protected void menuOrderByPaymentCount(){}
    protected void menuOrderByName(){}
    protected void menuOrderByAvgPayment(){}
    protected void menuOrderByCommissionProvider(){}
    protected void menuOrderByCommission(){}
    protected void menuOrderByTurnover(){}
    protected void menuOrderFromDefective(){}
    protected void menuOrderByNumberDown(){}
    protected void menuOrderByNumberUp(){}
    protected void menuOrderByCashUsed(){}
    protected void menuOrderByLastPayment(){}
    protected void menuOrderByLastConnect(){}
    protected void menuOrderBySumInTerminal(){}
    protected void menuOrderByFilial(){}
    protected void menuOrderByNotes(){}
    protected void menuOrderByPlacement(){}
    protected void menuOrderByTypeBreakdown(){}
    protected void menuOrderName(){}
    protected void menuOrderByIdTermIncrease(){}
    protected void menuOrderByIdTermDecrease(){}
    protected void menuOrderСlosingIncashment(){}

    /* Вспомогательные методы */
    public int getOrderIcon(int sortOrder){
        int result=R.drawable.ic_action_collections_sort_by_size_max;
        switch(sortOrder){
            case Const.SORT_NUMBER_DOWN:
                result=R.drawable.ic_action_collections_sort_by_size_max;
                break;
            case Const.SORT_NAME:
                result=R.drawable.ic_action_collections_sort_by_name;
                break;
            case Const.SORT_CASH_USED:
                result=R.drawable.ic_action_collections_sort_by_last_payment;
                break;
            case Const.SORT_LAST_PAYMENT:
                result=R.drawable.ic_action_collections_sort_by_count;
                break;
            case Const.SORT_LAST_CONNECT:
                result=R.drawable.ic_action_collections_sort_by_last_connect;
                break;
            case Const.SORT_NUMBER_UP:
                result=R.drawable.ic_action_collections_sort_by_size_min;
                break;
            case Const.SORT_SUM_IN_TERMINAL:
                result=R.drawable.ic_action_collections_sort_by_cash;
                break;
            case Const.SORT_BY_FILIAL:
            case Const.SORT_BY_NOTES:
                result=R.drawable.terminal_marker_inactive_selected;
                break;
            case Const.SORT_FROM_DEFECTIVE:
                result=R.drawable.ic_action_collections_sort_by_count;
                break;
            default:break;
        }
        return result;
    }
}
