/*
 * Base screen for the app's activities, turning in-app broadcasts and options-menu clicks into
 * calls on overridable hook methods. onCreate builds helpers, a receiver and a "TM_ACTION_PUBLIC"
 * filter; onResume registers the receiver and onPause unregisters it, so events reach only the
 * resumed activity. The receiver reads an integer "EVENT" extra and either shows or dismisses a
 * shared progress dialog, shows a toast, logs out, or calls a hook that subclasses override (all
 * hooks are empty here). Progress-dialog state is mirrored in App so the dialog can be shown again
 * after onResume. exite clears stored session data and breakdown tables, can post a notification,
 * and then starts the ConstIntents.IN_Act activity.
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
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import ua.quatatra.tmmclient.App;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.services.BreakdownsNotificationsService;
import ua.quatatra.tmmclient.utils.Util;
import ua.quatatra.tmmclient.utils.UtilDb;
import ua.quatatra.tmmclient.utils.UtilLog;
import ua.quatatra.tmmclient.utils.UtilPref;
import ua.quatatra.tmmclient.utils.WaterMarkDrawable;

/**
 * This is base class for all activities
 */
public abstract class NewBaseActivity extends FragmentActivity implements DialogInterface.OnCancelListener
{

	/**
	 * These helpers are assigned in onCreate and are null before it, so subclasses may use them
	 * only from onCreate onward.
	 */
	protected App app;
	protected UtilPref utilPref;
	protected Util util;
	protected UtilLog utilLog;
	/**
	 * Holds the most recently created dialog; showMyProgressDialog replaces it only when it is
	 * null or no longer showing.
	 */
	private ProgressDialog progressDialog;
	/**
	 * The filter and receiver are built in onCreate and must exist before onResume registers them.
	 */
	private IntentFilter filter;
	private NewBaseActivity.MyReceiver receiver;
	/**
	 * Assigned only inside exite, so it stays null until a logout runs in this instance.
	 */
	private NotificationManager notificationManager;
	/**
	 * Static, so the counter is shared by every activity instance; each logout notification uses
	 * the next value as its id, giving 0, 1, 2 and so on within a process.
	 */
	private static int notifCnt = 0;

	/**
	 * inner class for listening messages in application
	 * all about showing ProgressDialog, Toast
	 */
	private class MyReceiver extends BroadcastReceiver
	{

		/**
		 * The receiver is registered without a handler, so this runs on the main thread and may
		 * touch views and dialogs directly.
		 */
		@Override
		public void onReceive (Context context, Intent intent)
		{

			// A missing "EVENT" extra gives 0, and neither 0 nor any unlisted number (for example
			// 29 or 45) matches a case, so such broadcasts are ignored.
			switch (intent.getIntExtra("EVENT", 0))
			{

				//this event call when it need to show ProgressDialog on screen
				case 1:
					// STATUS 1 shows the dialog with TEXT and STATUS 2 dismisses it; a missing or
					// any other value does nothing.
					switch (intent.getIntExtra("STATUS", 0))
					{
						case 1:
							// The sender must supply TEXT, because showMyProgressDialog calls
							// equals on the message.
							showMyProgressDialog(intent.getStringExtra("TEXT"));
							break;
						case 2:
							dismissDialog();
							break;
						default:
							break;
					}
					break;

				//this event call when it need to show message on screen
				case 2:
					// The "LONGITUDE" extra is passed as the toast duration; the default 0 is
					// Toast.LENGTH_SHORT and 1 is Toast.LENGTH_LONG.
					Toast toast = Toast.makeText(NewBaseActivity.this, intent.getStringExtra("TEXT"),
							intent.getIntExtra("LONGITUDE", 0));
					toast.show();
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
					// Event 17 logs out without posting the logout notification, whereas event 56
					// posts it.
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
				// Events 26, 38 and 46 all go to the same handler.
				case 38:
				case 46:
					callOnFindTransaction();
					break;
				case 27:
					callOnLimits();
					break;
				case 28:
					callOnShutOff3minutes();
					break;
				case 30:
					callOnGetSystemIncashment();
					break;
				case 31:
					callOnGetCollectionDetailsFullList();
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
					// The second argument is the "terminalCursorPosition" extra, not a second
					// terminal value.
					callOnOpenContextWindowInActMonitor(intent.getStringExtra("terminalNumber"),
							intent.getStringExtra("terminalCursorPosition"));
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
					// When "imageViewNumber" is absent the hook receives -1, boxed into the
					// Integer parameter.
					callOnOpenPhotoView(intent.getStringExtra("terminalNumber"),
							intent.getIntExtra("imageViewNumber", -1),
							intent.getStringExtra("terminalCursorPosition"));
					break;

				//refreshing of terminals
				case 50:
				// Events 50 and 51 both reload; the "terminalCursorPosition" extra is passed into
				// the parameter named terminalNumber.
				case 51:
					reloadTerminals(intent.getStringExtra("terminalCursorPosition"));
					break;

				//delete terminal photo
				case 52:
					// Any of the four extras that is absent arrives as null; the hook receives
					// them unchecked.
					deleteTerminalPhoto(intent.getStringExtra("terminalNumber"),
							intent.getStringExtra("ownerId"),
							intent.getStringExtra("terminalPhotoName"),
							intent.getStringExtra("terminalCursorPosition"));
					break;


				//two factor authentication events
				case 53:
					addDeviceAsTrusted();
					break;

				case 54:
					callOnInputConfirmCode();
					break;

				//sign in without trusted check
				case 55:
					signInWithoutTrustedCheck();
					break;

				case 56:
					exite(true);
					break;

				case 57:
					onTicketUpdate();
					break;

			}
		}
	}

	/**
	 * onCreate Activity function, initializes helpers and the receiver
	 *
	 * @param savedInstanceState
	 * 		just pass
	 */
	@Override protected void onCreate (Bundle savedInstanceState)
	{

		// The receiver and filter are only created here; registration waits for onResume so it can
		// be undone in onPause.
		super.onCreate(savedInstanceState);
		app = (App) getApplication();
		utilPref = new UtilPref(this);
		util = new Util(this);
		utilLog = new UtilLog(this);
		receiver = new NewBaseActivity.MyReceiver();
		filter = new IntentFilter("TM_ACTION_PUBLIC");
	}

	/**
	 * super is not called and nothing is written to outState, so this class adds nothing to the
	 * saved-state bundle.
	 */
	@Override public void onSaveInstanceState (Bundle outState)
	{

	}

	/**
	 * set watermark with the user login
	 *
	 * @param savedInstanceState
	 * 		just pass
	 */
	@Override protected void onPostCreate (Bundle savedInstanceState)
	{

		super.onPostCreate(savedInstanceState);
		// onPostCreate runs after the subclass's onCreate has set its layout; a layout without
		// flWaterMark yields null, and setWaterMark then does nothing.
		View view = findViewById(R.id.flWaterMark);
		setWaterMark(view, utilPref.getLogin());
	}

	/**
	 * set watermark for activity
	 *
	 * @param view
	 * 		view on which watermark
	 * @param text
	 * 		text that need to show on watermark
	 */
	protected void setWaterMark (View view, String text)
	{

		if (view != null)
		{
			// Raising the view above its siblings keeps the watermark drawn over the screen
			// content.
			view.bringToFront();
			view.setBackground(new WaterMarkDrawable(text));
		}
	}

	/**
	 * onPause Activity
	 * Unregister receiver - cause i don't need to listen
	 */
	@Override protected void onPause ()
	{

		super.onPause();
		// Must mirror the registration in onResume, since unregistering a receiver that is not
		// registered throws IllegalArgumentException. Only the dialog is dismissed; App's progress
		// status is left as is, so the next onResume shows it again.
		unregisterReceiver(receiver);
		dismissDialog();
	}

	/**
	 * onResume - i listen message
	 */
	@Override protected void onResume ()
	{

		super.onResume();
		// Registering here and unregistering in onPause means only the activity in the foreground
		// reacts to "TM_ACTION_PUBLIC" broadcasts. From API 33, RECEIVER_NOT_EXPORTED limits
		// delivery to broadcasts sent from this app; before, the signature permission does.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
			registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		else
			registerReceiver(receiver, filter, getPackageName() + ".permission.TM_ACTION_PUBLIC", null);
		//if need show dialog - the i turn it on
		if (app.getMyProgressBar().getStatus())
		{
			// If App still reports a running operation, for example after rotation or when
			// returning from another screen, the dialog is rebuilt with the saved text.
			showMyProgressDialog(app.getMyProgressBar().getText());
		}
	}

	/**
	 * showing ProgressDialog on all screens
	 *
	 * @param message
	 * 		text show on ProgressDialog
	 */
	private void showMyProgressDialog (String message)
	{

		// When a dialog is already showing, nothing changes, so a second request with different
		// text keeps the old message.
		if (progressDialog == null || !progressDialog.isShowing())
		{
			progressDialog = new ProgressDialog(this);
			progressDialog.setIndeterminate(true);
			// The dialog cannot be cancelled while its message equals the MSG_LOAD_APK string; any
			// other message lets the user cancel it with back.
			progressDialog.setCancelable(!message.equals(getString(R.string.MSG_LOAD_APK)));
			// Cancelling reaches onCancel, which clears App's progress status.
			progressDialog.setOnCancelListener(this);
			progressDialog.setCanceledOnTouchOutside(false);
			progressDialog.setMessage(message);

			// show can throw, for example when the activity window is no longer valid; the catch
			// clears App's status so onResume will not try again.
			try
			{
				progressDialog.show();
			}
			catch (Exception e)
			{
				new UtilLog().myLogExeption(e);
				app.setMyProgressBar("", false);
			}
		}
	}

	/**
	 * dismiss all ProgressDialog
	 */
	private void dismissDialog ()
	{

		// Does nothing when no dialog exists or it is already hidden; App's progress status is not
		// changed here.
		if (progressDialog != null && progressDialog.isShowing())
		{
			try
			{
				progressDialog.dismiss();
			}
			catch (Exception e)
			{

				utilLog.myLogFlurry("CATCHED ", "", e);
			}
		}
	}

	@Override
	public void onCancel (DialogInterface dialog)
	{
		// Clearing the shared status stops any activity's onResume from reopening a dialog the
		// user dismissed.
		app.setMyProgressBar("", false);
	}

	/**
	 * function call when say exite in menu
	 */
	protected void exite (boolean isTaskCompleted)
	{
		// The stored pass, ticket and main owner id are cleared first; the login is kept, and the
		// notification text below still reads it.
		UtilDb db;
		utilPref.setPass("");
		utilPref.setTicket("");
		utilPref.setOwnerIdMain("");

		//stop service if active
		if (utilPref.isNotificationsOn())
			BreakdownsNotificationsService.stop(this);

		//clear all breakdowns information
		db = new UtilDb(this);
		// Deleting the rows of these three tables removes all saved breakdown state for the next
		// session.
		db.deleteContentInTable("TerminalsStateCurrent");
		db.deleteContentInTable("TerminalsStatePrevious");
		db.deleteContentInTable("TerminalsBreakdowns");

		//clear notification time
		utilPref.setTimeNotif("");
		// Resets the stored notification time to empty and the available-balance notification
		// value to "0".
		utilPref.setBalanceAvailableNotif("0");

		//clear all notifications
		notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		// cancelAll removes every notification this app has posted, earlier logout notices
		// included, before a new one may be added below.
		notificationManager.cancelAll();


		// The intent is built before the notification branch but started only at the end, after
		// cleanup and any notification.
		Intent intent = new Intent(ConstIntents.IN_Act);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
				Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setPackage(getPackageName());

		if (isTaskCompleted) {
			Intent intentActualInfo = new Intent(ConstIntents.IN_ActActualInfo);
			intentActualInfo.addFlags(
							Intent.FLAG_ACTIVITY_CLEAR_TOP |
							Intent.FLAG_ACTIVITY_SINGLE_TOP
			);

			// FLAG_IMMUTABLE exists only from API 23 (M) and is required for PendingIntents from
			// API 31; older devices get 0.
			int piFlags = Build.VERSION.SDK_INT >= Build.VERSION_CODES.M ?
											PendingIntent.FLAG_IMMUTABLE : 0;

			// Request code 0 with an equal intent each time means later logouts get back the same
			// PendingIntent instead of a new one.
			PendingIntent pIntentActualInfo = PendingIntent.getActivity(
							this.getApplicationContext(),
							0,
							intentActualInfo,
							piFlags
			);

			Notification.Builder builder = new Notification.Builder(getApplicationContext());
			// Notification channels are required from API 26 (O); creating a channel whose id
			// already exists does not add a second one.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
			{
				String channelId = "tmm-common";

				String channelName = "Общие уведомления";
				int importance = NotificationManager.IMPORTANCE_DEFAULT;
				NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);

				builder.setChannelId(channelId);
				notificationManager.createNotificationChannel(channel);
			}
			else
			{
				// Before API 26, sound and vibration are set per notification through defaults;
				// from O the channel importance decides.
				int defaults = Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE;
				builder.setDefaults(defaults);
			}

			// Tapping the notification opens ConstIntents.IN_ActActualInfo, and auto-cancel
			// removes the notification when it is tapped.
			builder
							.setSmallIcon(R.drawable.ic_launcher)
							.setTicker("Здійснено вихід із програми")
							.setWhen(System.currentTimeMillis())
							.setAutoCancel(true)
							.setContentTitle("Вихід із програми")
							.setContentText("Сеанс користувача " + utilPref.getLogin() + " завершено")
							.setContentIntent(pIntentActualInfo);

			// The tag is the runtime subclass's class name and the id is notifCnt before
			// incrementing, so the first logout uses 0, the next 1, and none replaces another.
			notificationManager.notify(this.getClass().getName(), notifCnt++, builder.build());
		}

		// With CLEAR_TOP and SINGLE_TOP, if the target activity is already in the task, the
		// activities above it are finished and the existing instance receives the intent through
		// onNewIntent.
		startActivity(intent);
	}

	//**************** menu ****************//
	@Override
	public boolean onCreateOptionsMenu (Menu menu)
	{
		// Each subclass supplies its own menu through menuInflate; returning true lets the menu be
		// shown.
		menuInflate(menu);
		return true;
	}

	/**
	 * dispatch click on menu item to its handler
	 */
	@Override
	public boolean onOptionsItemSelected (MenuItem item)
	{
		// Each known id calls its hook and returns true; only the exit id gets extra handling in
		// the final branch.
		int itemId = item.getItemId();
		if (itemId == android.R.id.home)
		{
			menuHome();
		}
		else if (itemId == R.id.update_relevant_info)
		{
			menuUpdateRelevantInfo();
		}
		else if (itemId == R.id.order_number_down)
		{
			menuOrderByNumberDown();
		}
		else if (itemId == R.id.order_number_up)
		{
			menuOrderByNumberUp();
		}
		else if (itemId == R.id.order_cash_used)
		{
			menuOrderByCashUsed();
		}
		else if (itemId == R.id.order_last_payment)
		{
			menuOrderByLastPayment();
		}
		else if (itemId == R.id.order_last_connect)
		{
			menuOrderByLastConnect();
		}
		else if (itemId == R.id.order_sum_in_terminal)
		{
			menuOrderBySumInTerminal();
		}
		else if (itemId == R.id.order_filial)
		{
			menuOrderByFilial();
		}
		else if (itemId == R.id.order_name)
		{
			menuOrderName();
		}
		else if (itemId == R.id.check_favorite)
		{
			menuCheckFavorite();
		}
		else if (itemId == R.id.reboot_terminal)
		{
			menuRebootTerminal();
		}
		else if (itemId == R.id.reboot_soft)
		{
			menuRebootSoft();
		}
		else if (itemId == R.id.shut_off)
		{
			menuShutOff();
		}
		else if (itemId == R.id.shut_off_3_minutes)
		{
			menuShutOff3minutes();
		}
		else if (itemId == R.id.shut_on)
		{
			menuShutOn();
		}
		else if (itemId == R.id.create_certificate)
		{
			menuCreateCertificate();
		}
		else if (itemId == R.id.update_certificates)
		{
			menuUpdateCertificates();
		}
		else if (itemId == R.id.order_by_name)
		{
			menuOrderByName();
		}
		else if (itemId == R.id.order_payment_count)
		{
			menuOrderByPaymentCount();
		}
		else if (itemId == R.id.order_by_turnover)
		{
			menuOrderByTurnover();
		}
		else if (itemId == R.id.order_avg_payment)
		{
			menuOrderByAvgPayment();
		}
		else if (itemId == R.id.order_commission)
		{
			menuOrderByCommissionProvider();
		}
		else if (itemId == R.id.order_by_comission)
		{
			menuOrderByCommission();
		}
		else if (itemId == R.id.update_account_all)
		{
			menuUpdateAccountAll();
		}
		else if (itemId == R.id.set_limit)
		{
			menuSetLimit();
		}
		else if (itemId == R.id.activate_filter)
		{
			menuActivateFilter();
		}
		else if (itemId == R.id.settings)
		{
			menuSettings();
		}
		else if (itemId == R.id.do_inkass)
		{
			doInkass();
		}
		else if (itemId == R.id.unlock_bill_acceptor)
		{
			unlockBillAcceptor();
		}
		else if (itemId == R.id.order_by_time)
		{
			menuOrderByTime();
		}
		else if (itemId == R.id.order_by_type_breakdown)
		{
			menuOrderByTypeBreakdown();
		}
		else if (itemId == R.id.order_by_id_term_increase)
		{
			menuOrderByIdTermIncrease();
		}
		else if (itemId == R.id.order_by_id_term_decrease)
		{
			menuOrderByIdTermDecrease();
		}
		else
		{
			// An unknown id returns false so the framework's default handling continues; the exit
			// id calls exite(true) and then finishes this activity.
			if (itemId != R.id.exit)
			{
				return false;
			}
			exite(true);
			// finish comes after exite has started its activity, so this screen is removed from
			// the back stack as well.
			finish();
		}
		return true;
	}

	/**
	 * inflate menu
	 */
	protected abstract void menuInflate (Menu menu);

	/**
	 * click on menu item - home
	 */
	protected void menuHome ()
	{

		// Uses the same CLEAR_TOP and SINGLE_TOP flags as exite, so an existing IN_ActActualInfo
		// instance is brought back rather than stacked again.
		Intent intent = new Intent(ConstIntents.IN_ActActualInfo);
		intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
				Intent.FLAG_ACTIVITY_SINGLE_TOP);
		intent.setPackage(getPackageName());
		startActivity(intent);
	}

	/**
	 * click on menu item - UpdateRelevantInfo
	 */
	protected void menuUpdateRelevantInfo ()
	{

	}

	/**
	 * click on menu item - OrderByNumberDown
	 */
	protected void menuOrderByNumberDown ()
	{

	}

	/**
	 * click on menu item - OrderByNumberUp
	 */
	protected void menuOrderByNumberUp ()
	{

	}

	/**
	 * click on menu item - OrderByCashUsed
	 */
	protected void menuOrderByCashUsed ()
	{

	}

	/**
	 * click on menu item - OrderByLastPayment
	 */
	protected void menuOrderByLastPayment ()
	{

	}

	/**
	 * click on menu item - OrderByLastConnect
	 */
	protected void menuOrderByLastConnect ()
	{

	}

	/**
	 * click on menu item - OrderBySumInTerminal
	 */
	protected void menuOrderBySumInTerminal ()
	{

	}

	/**
	 * click on menu item - OrderByFilial
	 */
	protected void menuOrderByFilial ()
	{

	}

	/**
	 * click on menu item - OrderName
	 */
	protected void menuOrderName ()
	{

	}

	/**
	 * click on menu item - CheckFavorite
	 */
	protected void menuCheckFavorite ()
	{

	}

	/**
	 * click on menu item - RebootSoft
	 */
	protected void menuRebootSoft ()
	{

	}

	/**
	 * click on menu item - RebootTerminal
	 */
	protected void menuRebootTerminal ()
	{

	}

	/**
	 * click on menu item - ShutOff
	 */

	protected void menuShutOff ()
	{

	}

	/**
	 * click on menu item - ShutOff3minutes
	 */
	protected void menuShutOff3minutes ()
	{

	}

	/**
	 * click on menu item - ShutOn
	 */
	protected void menuShutOn ()
	{

	}

	/**
	 * click on menu item - CreateCertificate
	 */
	protected void menuCreateCertificate ()
	{

	}

	/**
	 * click on menu item - UpdateCertificates
	 */
	protected void menuUpdateCertificates ()
	{

	}

	/**
	 * click on menu item - OrderByName
	 */
	protected void menuOrderByName ()
	{

	}

	/**
	 * click on menu item - OrderByPaymentCount
	 */
	protected void menuOrderByPaymentCount ()
	{

	}

	/**
	 * click on menu item - OrderByTurnover
	 */
	protected void menuOrderByTurnover ()
	{

	}

	/**
	 * click on menu item - OrderByAvgPayment
	 */
	protected void menuOrderByAvgPayment ()
	{

	}

	/**
	 * click on menu item - OrderByCommissionProvider
	 */
	protected void menuOrderByCommissionProvider ()
	{

	}

	/**
	 * click on menu item - OrderByCommission
	 */
	protected void menuOrderByCommission ()
	{

	}

	/**
	 * click on menu item - UpdateAccountAll
	 */
	protected void menuUpdateAccountAll ()
	{

	}

	/**
	 * click on menu item - SetLimit
	 */
	protected void menuSetLimit ()
	{

	}

	/**
	 * click on menu item - ActivateFilter
	 */
	protected void menuActivateFilter ()
	{

	}

	/**
	 * click on menu item - Settings
	 */
	protected void menuSettings ()
	{

	}

	/**
	 * click on menu item - OrderByTime
	 */
	protected void menuOrderByTime ()
	{

	}

	/**
	 * click on menu item - OrderByTypeBreakdown
	 */
	protected void menuOrderByTypeBreakdown ()
	{

	}

	/**
	 * click on menu item - OrderByIdTermIncrease
	 */
	protected void menuOrderByIdTermIncrease ()
	{

	}

	/**
	 * click on menu item - OrderByIdTermDecrease
	 */
	protected void menuOrderByIdTermDecrease ()
	{

	}
	//**************** menu ****************//

	//**************** incashment ****************//
	protected void reloadTerminals (String terminalNumber)
	{

	}

	/**
	 * Called from the do_inkass menu item; unlockBillAcceptor below is called from
	 * unlock_bill_acceptor. Both are empty unless overridden.
	 */
	protected void doInkass () { }

	protected void unlockBillAcceptor () { }

	//**************** incashment ****************//

	//**************** two factor authentication ****************//
	protected void callOnInputConfirmCode ()
	{

	}

	/**
	 * Called for event 39.
	 */
	protected void callOnCheckPassword () { }


	/**
	 * Called for event 53.
	 */
	protected void addDeviceAsTrusted () { }

	/**
	 * Called for event 57.
	 */
	protected void onTicketUpdate () { }

	/**
	 * Called for event 55.
	 */
	protected void signInWithoutTrustedCheck () { }
	//**************** two factor authentication ****************//

	protected void callOnStarted ()
	{

	}

	/**
	 * Called for event 4; callOnStarted above handles event 3.
	 */
	protected void callOnSignIn ()
	{

	}

	/**
	 * Called for event 5.
	 */
	protected void callOnRelevantInfo ()
	{

	}

	protected void callOnActivityMonitorOwner ()
	{

	}

	protected void callOnActivityMonitorTerminals ()
	{

	}

	protected void callOnIncashment ()
	{

	}

	protected void callOnCertificatesAll ()
	{

	}

	protected void callOnCertificateCreate ()
	{

	}

	protected void callOnAccountBalances ()
	{

	}

	protected void callOnAccountsAll ()
	{

	}

	protected void callOnReportByDays ()
	{

	}

	protected void callOnReportByServices ()
	{

	}

	protected void callOnRebootTerminal ()
	{

	}

	protected void callOnRebootSoft ()
	{

	}

	protected void callOnShutOff ()
	{

	}

	protected void callOnShutOn ()
	{

	}

	protected void callOnShutOff3minutes ()
	{

	}

	protected void callOnAccountSetLimit ()
	{

	}

	/**
	 * Called for event 48, while callOnAccountSetLimit above handles event 20.
	 */
	protected void callOnAccountDeleteLimit ()
	{

	}

	/**
	 * imageViewNumber is -1 when the broadcast carried no "imageViewNumber" extra.
	 */
	protected void callOnOpenPhotoView (String terminalNumber, Integer imageViewNumber, String terminalCursorPosition)
	{

	}

	/**
	 * Called for event 52 with the terminal number, owner id, photo name and cursor position
	 * extras.
	 */
	protected void deleteTerminalPhoto (String terminalNumber, String ownerId, String terminalPhotoName, String terminalCursorPosition)
	{

	}
	//*************** report ****************//
	protected void callOnReportByTerminals ()
	{

	}

	//*************** report ****************//

	//*************** GetCollection ****************//
	protected void callOnGetCollectionDetailsList (String log)
	{

	}

	/**
	 * Called for event 22; callOnGetCollectionDetailsList above gets the "LOG" extra of event 21.
	 */
	protected void callOnGetCollectionClose ()
	{

	}

	protected void callOnGetCollectionAmendments ()
	{

	}

	protected void callOnGetCollectionDetailsFullList ()
	{

	}
	//*************** GetCollection ****************//

	//*************** transactions ****************//
	protected void callOnGetTransactions ()
	{

	}

	protected void callOnGetTransactionDetails ()
	{

	}

	/**
	 * Shared by events 26, 38 and 46.
	 */
	protected void callOnFindTransaction ()
	{

	}

	protected void callOnGetTransactionsBlocked ()
	{

	}

	//*************** transactions ****************//

	protected void callOnLimits ()
	{

	}

	protected void callOnGetSystemIncashment ()
	{

	}

	protected void callOnEvents ()
	{

	}

	//*************** incashment ****************//
	//open context window
	protected void callOnOpenContextWindowInActIncashment (String imei)
	{

	}

	/**
	 * Called for event 35.
	 */
	protected void callOnRestartLoader () { }

	/**
	 * Called for event 37; the second parameter receives the "terminalCursorPosition" extra.
	 */
	protected void callOnOpenContextWindowInActMonitor (String terminalNumber, String imei)
	{

	}

	/**
	 * Called for event 41 with the broadcast's "TEXT" extra.
	 */
	protected void callOnOpenActTerminal (String imei)
	{

	}

	//*************** incashment ****************//

	//*************** breakdowns ****************//
	protected void callOnRestartLoaderBreakdowns () { }

	/**
	 * Called for event 44; callOnRestartLoaderBreakdowns above handles event 40.
	 */
	protected void callOnRestartLoaderNominalsQuantity () { }


	//*************** reject ****************//
	protected void callOnRejectTransaction (String imei)
	{

	}

	//*************** reject ****************//

	//*************** unlock transaction ****************//
	protected void callOnUnlockTransaction (String imei)
	{

	}

	//*************** unlock transaction ****************//

	protected void callOnSendLocation ()
	{

	}

}
