/*
 * Polls a terminal-monitoring web service on a timer, keeps a local table of per-terminal
 * breakdowns up to date, and raises Android notifications for the ones the user's preferences ask
 * for. The static start and stop methods arm and cancel an AlarmManager alarm that fires this
 * IntentService. Each firing runs onHandleIntent: loadNotifications fetches the current terminal
 * states (signing in again once if the session has expired), then each terminal's state is
 * compared with the previous run's state and with time thresholds to add, update or delete
 * breakdown records. On API 23 and later the alarm fires only once, so onDestroy schedules the
 * next run.
 */
package ua.quatatra.tmmclient.services;

import android.app.AlarmManager;
import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.multyfields.AnswerParse;
import ua.quatatra.tmmclient.multyfields.AnswerText;
import ua.quatatra.tmmclient.multyfields.TerminalBreakdowns;
import ua.quatatra.tmmclient.response.RespMain;
import ua.quatatra.tmmclient.utils.Util;
import ua.quatatra.tmmclient.utils.UtilDb;
import ua.quatatra.tmmclient.utils.UtilLog;
import ua.quatatra.tmmclient.utils.UtilPref;
import ua.quatatra.tmmclient.utils.UtilWeb;

/**
 * IntentService runs onHandleIntent on its own worker thread and stops itself once the intent is
 * handled, which then calls onDestroy; that chain is what keeps the periodic run going on newer
 * API levels.
 */
public class BreakdownsNotificationsService extends IntentService {

    /**
     * All helper fields are built anew at the top of each onHandleIntent call; onDestroy reads
     * utilPref, so it relies on a handled intent having set it first.
     */
    private UtilPref utilPref;
    private UtilLog utilLog;
    private UtilWeb utilWeb;
    private UtilDb utilDb;
    private Util util;
    private UtilSendBroadcast utilSendBroadcast;
    /**
     * Filled by getNotifications from the server response (an empty list when the response holds
     * no terminals); onHandleIntent iterates it, so loadNotifications must succeed before the loop
     * runs.
     */
    private List<RespMain.TerminalsState.Terminal> terminalsStateCurrent;

    public BreakdownsNotificationsService() {
        // IntentService uses this string to name its worker thread.
        super("BreakdownsNotificationsService");
    }

    /**
     * Replaces any pending alarm with a new one: the first run fires after 5 seconds, later runs
     * after the user's notification frequency in minutes.
     */
    public static void start(Context context, boolean isFirstRun){

        final UtilPref utilPref = new UtilPref(context);

        // Запускаем сервис, через NotifFrequency минут
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        // Request code 0 with an explicit intent for this service gives the same PendingIntent
        // identity that stop and onDestroy build, so cancelling one cancels the alarm set by any
        // of them.
        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                0,
                new Intent(context, BreakdownsNotificationsService.class),
                Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0
        );

        // Cancelling first keeps calls to start from piling up duplicate alarms for the same
        // PendingIntent.
        alarmManager.cancel(pendingIntent);

        // Converts minutes to milliseconds: a frequency of 15 gives 60 * 1000 * 15 = 900000 ms.
        long interval = 60 * 1000 * utilPref.getNotifFrequency();
        long timeOfRun = System.currentTimeMillis() + interval;

        // On the first run the configured interval is ignored for the first firing only; below API
        // 23 the repeat interval still comes from interval.
        if (isFirstRun)
            timeOfRun = System.currentTimeMillis()+5000;

        // setAndAllowWhileIdle sets a single alarm that may fire during Doze, so there is no
        // repetition; onDestroy re-arms it after every run.
        if (Build.VERSION.SDK_INT >= 23) {
            // Вызываем AlarmManager, для того чтобы он разбудил спящий центральный процессор при истечении срока
            alarmManager.setAndAllowWhileIdle(
                    AlarmManager.RTC_WAKEUP,
                    timeOfRun,
                    pendingIntent
            );
        } else {
            // Below API 23 the system repeats the alarm on its own; onDestroy does not reschedule
            // on these versions, which keeps a second alarm from being created.
            alarmManager.setRepeating(
                    AlarmManager.RTC_WAKEUP,
                    timeOfRun,
                    interval,
                    pendingIntent
            );
        }

        UtilLog utilLog = new UtilLog(context);
        utilLog.myLog("Отменили текущие планировщики. И ставим повтор выполнения сервиса");
    }


    /**
     * Turns off the periodic polling: cancels the alarm through the matching PendingIntent and
     * stops the service if it is running.
     */
    public static void stop(Context context){
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);

        Intent intent = new Intent(context, BreakdownsNotificationsService.class);

        PendingIntent pendingIntent = PendingIntent.getService(
                context,
                0,
                intent,
                Build.VERSION.SDK_INT >= 23 ? PendingIntent.FLAG_IMMUTABLE : 0
        );

        alarmManager.cancel(pendingIntent);
        // Uses the same explicit intent, so a run already in progress is asked to stop as well.
        context.stopService(intent);

        UtilLog utilLog = new UtilLog(context);
        utilLog.myLog("Отменили задание");
    }



    /**
     * Runs once per alarm firing: it works out whether the current time lies in the notification
     * window, loads fresh data, updates breakdown records for every terminal and for the owner as
     * a whole, then notifies the statuses allowed for the current time and broadcasts that
     * breakdowns changed. Nothing after loading runs when loading fails.
     */
    @Override
    protected void onHandleIntent(Intent intent) {

        // Each helper gets this service as its Context; they are recreated on every run rather
        // than in onCreate.
        utilPref = new UtilPref(this);
        utilLog = new UtilLog(this);
        utilWeb = new UtilWeb(this);
        utilDb = new UtilDb(this);
        util = new Util(this);
        utilSendBroadcast = new UtilSendBroadcast(this);

        utilLog.myLog("Виконання сервісу отримання поломок терміналів та надсилання повідомлень про них");

        // ccFrom and ccTo start as the current instant and only their time-of-day fields are
        // replaced below, so the window is always on today's date.
        Calendar cc = Calendar.getInstance();
        Calendar ccFrom = Calendar.getInstance();
        Calendar ccTo = Calendar.getInstance();

        Date d;
        // When parsing fails, ccFrom keeps an instant taken just after cc, so the window test
        // below normally fails and only the "always" settings can allow work.
        try {
            d = Const.onlyTimeFormat.parse(utilPref.getNotifTimeFrom());
            ccFrom.set(Calendar.HOUR_OF_DAY, d.getHours());
            ccFrom.set(Calendar.MINUTE, d.getMinutes());
            ccFrom.set(Calendar.SECOND, 0);
            ccFrom.set(Calendar.MILLISECOND, 0);
        } catch (ParseException ex) {
            utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати utilPref.getNotifTimeFrom()", ex);
        }

        try {
            // Same handling as for the start time; a parse failure leaves ccTo at roughly the
            // current instant.
            d = Const.onlyTimeFormat.parse(utilPref.getNotifTimeTo());
            ccTo.set(Calendar.HOUR_OF_DAY, d.getHours());
            ccTo.set(Calendar.MINUTE, d.getMinutes());
            ccTo.set(Calendar.SECOND, 0);
            ccTo.set(Calendar.MILLISECOND, 0);
        } catch (ParseException ex) {
            utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати utilPref.getNotifTimeTo()", ex);
        }

        // Выполняем работу, если текущее время в диапазоне, или установлено оповещение всегда
        if ((cc.after(ccFrom) && cc.before(ccTo))
                || (utilPref.isNotifStackerOpenAlways())
                || (utilPref.isNotifMinDostLimitAlways())) {

            // getMustSavePass decides whether an expired session may be renewed with the stored
            // login and password; false means such an expiry is reported as an error.
            boolean rez = loadNotifications(utilPref.getMustSavePass());

            if (rez) {

                // Both maps are read once, before any record is changed, so every decision in the
                // loop below is based on the state saved by the previous run, not on updates made
                // earlier in this one.
                Map<Integer, RespMain.TerminalsState.Terminal> tPrev = utilDb.getNotificationsPrev();
                Map<Integer, TerminalBreakdowns> terminalsBreakdowns = utilDb.getTerminalsBreakdowns();

                // The server's timestamp for this response is the reference "now" for transaction
                // ages and for record times; if it cannot be parsed, ctm keeps the device's
                // current time.
                Calendar ctm = Calendar.getInstance();
                try {
                    ctm.setTime(Const.simpleDateFormat3.parse(utilPref.getTimeNotif()));
                } catch (ParseException ex) {
                    utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати utilPref.getTimeNotif(): " + utilPref.getTimeNotif(), ex);
                }

                Calendar ctmLT = Calendar.getInstance();

                // For each terminal, the checks run in a fixed order: age of the last transaction,
                // change of state since the previous run, and the stacker state from the extended
                // status.
                for (RespMain.TerminalsState.Terminal tCur : terminalsStateCurrent) {

                    // Only terminals with status 1 get the transaction-age check; for any other
                    // status the TRAN_ABSENCE record is neither added nor removed here.
                    if (Integer.parseInt(tCur.status) == 1) {
                        // Starts from the epoch, so an unparsable lastTransaction makes the age
                        // equal to the whole time since 1970 and lands in the longest enabled
                        // tier.
                        Date dateLT = new Date();
                        dateLT.setTime(0);

                        try {
                            dateLT = Const.simpleDateFormat3.parse(tCur.lastTransaction);
                        } catch (ParseException ex) {
                            utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати lastTransaction", ex);
                        }

                        ctmLT.setTime(dateLT);

                        // Whole minutes between server time and last transaction, rounded toward
                        // zero: ctm 12:30:00 and last transaction 11:44:30 give 2730000 ms, 2730
                        // s, 45 minutes.
                        long timeInMinutes = ((ctm.getTimeInMillis() - ctmLT.getTimeInMillis()) / 1000) / 60;

                        // The three tiers are tested from longest down and each has an upper
                        // bound, so a disabled tier does not pass its terminals down: with the
                        // most-long tier off and an age above getTltMostLong, the two later tests
                        // fail on their upper bounds and the record is deleted.
                        if (utilPref.isNotifTltMostLong() && timeInMinutes > utilPref.getTltMostLong()) {
                            // очень долго
                            if (terminalsBreakdowns.containsKey(Integer.parseInt(tCur.terminalId))) {
                                // Each tier follows the same pattern: update the record only when
                                // its stored status differs, add it when the terminal or this
                                // breakdown type has no record, and leave it unchanged when the
                                // status already matches so its stored time is kept.
                                Map<TerminalBreakdowns.BreakdownType, TerminalBreakdowns.BreakdownStatus> termLastBreackdowns = terminalsBreakdowns.get(Integer.parseInt(tCur.terminalId)).getBreakdowns();

                                if (termLastBreackdowns.containsKey(TerminalBreakdowns.BreakdownType.TRAN_ABSENCE)) {
                                    if (termLastBreackdowns.get(TerminalBreakdowns.BreakdownType.TRAN_ABSENCE)
                                            != TerminalBreakdowns.BreakdownStatus.MOST_LONG) {
                                        // обновляем ошибку так как изменился ее статус
                                        utilDb.updateBreakdown(Integer.parseInt(tCur.terminalId),
                                                TerminalBreakdowns.BreakdownType.TRAN_ABSENCE,
                                                TerminalBreakdowns.BreakdownStatus.MOST_LONG,
                                                ctm.getTimeInMillis());

                                    }
                                } else {
                                    // записываем ошибку т.к. не встр. ранее
                                    utilDb.addBreakdown(Integer.parseInt(tCur.terminalId),
                                            TerminalBreakdowns.BreakdownType.TRAN_ABSENCE,
                                            TerminalBreakdowns.BreakdownStatus.MOST_LONG,
                                            ctm.getTimeInMillis());
                                }
                            } else {
                                // записываем ошибку т.к. не встр. ранее
                                utilDb.addBreakdown(Integer.parseInt(tCur.terminalId),
                                        TerminalBreakdowns.BreakdownType.TRAN_ABSENCE,
                                        TerminalBreakdowns.BreakdownStatus.MOST_LONG,
                                        ctm.getTimeInMillis());
                            }

                        } else if (utilPref.isNotifTltMoreLong() && (timeInMinutes > utilPref.getTltMoreLong() &&
                                timeInMinutes <= utilPref.getTltMostLong())) {
                            // больше долго
                            if (terminalsBreakdowns.containsKey(Integer.parseInt(tCur.terminalId))) {
                                // Covers ages in (getTltMoreLong, getTltMostLong]: with thresholds
                                // 60 and 120, an age of 90 minutes is stored as MORE_LONG.
                                Map<TerminalBreakdowns.BreakdownType, TerminalBreakdowns.BreakdownStatus> termLastBreackdowns = terminalsBreakdowns.get(Integer.parseInt(tCur.terminalId)).getBreakdowns();

                                if (termLastBreackdowns.containsKey(TerminalBreakdowns.BreakdownType.TRAN_ABSENCE)) {
                                    if (termLastBreackdowns.get(TerminalBreakdowns.BreakdownType.TRAN_ABSENCE)
                                            != TerminalBreakdowns.BreakdownStatus.MORE_LONG) {
                                        // обновляем ошибку так как изменился ее статус
                                        utilDb.updateBreakdown(Integer.parseInt(tCur.terminalId),
                                                TerminalBreakdowns.BreakdownType.TRAN_ABSENCE,
                                                TerminalBreakdowns.BreakdownStatus.MORE_LONG,
                                                ctm.getTimeInMillis());

                                    }
                                } else {
                                    // записываем ошибку т.к. не встр. ранее
                                    utilDb.addBreakdown(Integer.parseInt(tCur.terminalId),
                                            TerminalBreakdowns.BreakdownType.TRAN_ABSENCE,
                                            TerminalBreakdowns.BreakdownStatus.MORE_LONG,
                                            ctm.getTimeInMillis());
                                }
                            } else {
                                // записываем ошибку т.к. не встр. ранее
                                utilDb.addBreakdown(Integer.parseInt(tCur.terminalId),
                                        TerminalBreakdowns.BreakdownType.TRAN_ABSENCE,
                                        TerminalBreakdowns.BreakdownStatus.MORE_LONG,
                                        ctm.getTimeInMillis());
                            }

                        } else if (utilPref.isNotifTltLong() && (timeInMinutes > utilPref.getTltLong()
                                && timeInMinutes <= utilPref.getTltMoreLong())) {
                            // долго
                            if (terminalsBreakdowns.containsKey(Integer.parseInt(tCur.terminalId))) {
                                // Covers ages in (getTltLong, getTltMoreLong]: with thresholds 30
                                // and 60, an age of 45 minutes is stored as LONG.
                                Map<TerminalBreakdowns.BreakdownType, TerminalBreakdowns.BreakdownStatus> termLastBreackdowns = terminalsBreakdowns.get(Integer.parseInt(tCur.terminalId)).getBreakdowns();

                                if (termLastBreackdowns.containsKey(TerminalBreakdowns.BreakdownType.TRAN_ABSENCE)) {
                                    if (termLastBreackdowns.get(TerminalBreakdowns.BreakdownType.TRAN_ABSENCE)
                                            != TerminalBreakdowns.BreakdownStatus.LONG) {
                                        // обновляем ошибку так как изменился ее статус
                                        utilDb.updateBreakdown(Integer.parseInt(tCur.terminalId),
                                                TerminalBreakdowns.BreakdownType.TRAN_ABSENCE,
                                                TerminalBreakdowns.BreakdownStatus.LONG,
                                                ctm.getTimeInMillis());

                                    }
                                } else {
                                    // записываем ошибку т.к. не встр. ранее
                                    utilDb.addBreakdown(Integer.parseInt(tCur.terminalId),
                                            TerminalBreakdowns.BreakdownType.TRAN_ABSENCE,
                                            TerminalBreakdowns.BreakdownStatus.LONG,
                                            ctm.getTimeInMillis());
                                }
                            } else {
                                // записываем ошибку т.к. не встр. ранее
                                utilDb.addBreakdown(Integer.parseInt(tCur.terminalId),
                                        TerminalBreakdowns.BreakdownType.TRAN_ABSENCE,
                                        TerminalBreakdowns.BreakdownStatus.LONG,
                                        ctm.getTimeInMillis());
                            }

                        } else {
                            //удаляем ошибку т.к. работа терминала больше не тормозит
                            if (terminalsBreakdowns.containsKey(Integer.parseInt(tCur.terminalId))
                                    &&
                                    terminalsBreakdowns.get(Integer.parseInt(tCur.terminalId)).getBreakdowns()
                                            .containsKey(TerminalBreakdowns.BreakdownType.TRAN_ABSENCE)) {

                                // Reached when the age is at or below the lowest threshold or its
                                // tier is disabled; the delete is guarded so it only runs when the
                                // snapshot holds a TRAN_ABSENCE record.
                                utilDb.deleteBreakdown(Integer.parseInt(tCur.terminalId), TerminalBreakdowns.BreakdownType.TRAN_ABSENCE);
                            }
                        }
                    }

                    // State changes need the previous run's entry; a terminal seen for the first
                    // time gets no TERM_STATE record in this run, whatever its status.
                    if (tPrev.containsKey(Integer.parseInt(tCur.terminalId))) {
                        RespMain.TerminalsState.Terminal tLast = tPrev.get(Integer.parseInt(tCur.terminalId));

                        // A change from status 1 to status 2 between runs records a NOT_ACTIVE
                        // breakdown; staying at 2 adds nothing new, and an existing record stays
                        // until one of the removal cases below applies.
                        if (utilPref.isNotifStateNotActive() && Integer.parseInt(tLast.status) == 1
                                && Integer.parseInt(tCur.status) == 2) {
                            // состояние терминала: нерабочее
                            if (terminalsBreakdowns.containsKey(Integer.parseInt(tCur.terminalId))) {
                                Map<TerminalBreakdowns.BreakdownType, TerminalBreakdowns.BreakdownStatus> termLastBreackdowns = terminalsBreakdowns.get(Integer.parseInt(tCur.terminalId)).getBreakdowns();

                                if (termLastBreackdowns.containsKey(TerminalBreakdowns.BreakdownType.TERM_STATE)) {
                                    if (termLastBreackdowns.get(TerminalBreakdowns.BreakdownType.TERM_STATE)
                                            != TerminalBreakdowns.BreakdownStatus.NOT_ACTIVE) {
                                        // обновляем ошибку так как изменился ее статус
                                        utilDb.updateBreakdown(Integer.parseInt(tCur.terminalId),
                                                TerminalBreakdowns.BreakdownType.TERM_STATE,
                                                TerminalBreakdowns.BreakdownStatus.NOT_ACTIVE,
                                                ctm.getTimeInMillis());

                                    }
                                } else {
                                    // записываем ошибку т.к. не встр. ранее
                                    utilDb.addBreakdown(Integer.parseInt(tCur.terminalId),
                                            TerminalBreakdowns.BreakdownType.TERM_STATE,
                                            TerminalBreakdowns.BreakdownStatus.NOT_ACTIVE,
                                            ctm.getTimeInMillis());
                                }
                            } else {
                                // записываем ошибку т.к. не встр. ранее
                                utilDb.addBreakdown(Integer.parseInt(tCur.terminalId),
                                        TerminalBreakdowns.BreakdownType.TERM_STATE,
                                        TerminalBreakdowns.BreakdownStatus.NOT_ACTIVE,
                                        ctm.getTimeInMillis());
                            }
                        }

                        // The NOT_ACTIVE record is removed when that notification type is turned
                        // off or when the terminal went back from status 2 to status 1.
                        if ((!utilPref.isNotifStateNotActive()) ||
                                (Integer.parseInt(tCur.status) == 1 && Integer.parseInt(tLast.status) == 2)) {

                            if (terminalsBreakdowns.containsKey(Integer.parseInt(tCur.terminalId))) {
                                Map<TerminalBreakdowns.BreakdownType, TerminalBreakdowns.BreakdownStatus> termLastBreackdowns = terminalsBreakdowns.get(Integer.parseInt(tCur.terminalId)).getBreakdowns();
                                // TERM_STATE holds either NOT_ACTIVE or DEFECTIVE, so the stored
                                // value is checked before deleting to avoid wiping a DEFECTIVE
                                // record through this path.
                                if (termLastBreackdowns.containsKey(TerminalBreakdowns.BreakdownType.TERM_STATE) &&
                                        termLastBreackdowns.get(TerminalBreakdowns.BreakdownType.TERM_STATE)
                                                == TerminalBreakdowns.BreakdownStatus.NOT_ACTIVE) {
                                    //удаляем ошибку т.к. терминал больше не в нерабочем состоянии
                                    utilDb.deleteBreakdown(Integer.parseInt(tCur.terminalId),
                                            TerminalBreakdowns.BreakdownType.TERM_STATE);
                                }
                            }
                        }

                        // The same rule as for status 2, for a change from status 1 to status 6,
                        // which records a DEFECTIVE breakdown.
                        if (utilPref.isNotifStateDefective() && Integer.parseInt(tLast.status) == 1
                                && Integer.parseInt(tCur.status) == 6) {
                            // состояние терминала: неисправное
                            if (terminalsBreakdowns.containsKey(Integer.parseInt(tCur.terminalId))) {
                                Map<TerminalBreakdowns.BreakdownType, TerminalBreakdowns.BreakdownStatus> termLastBreackdowns = terminalsBreakdowns.get(Integer.parseInt(tCur.terminalId)).getBreakdowns();

                                if (termLastBreackdowns.containsKey(TerminalBreakdowns.BreakdownType.TERM_STATE)) {
                                    if (termLastBreackdowns.get(TerminalBreakdowns.BreakdownType.TERM_STATE)
                                            != TerminalBreakdowns.BreakdownStatus.DEFECTIVE) {
                                        // обновляем ошибку так как изменился ее статус
                                        utilDb.updateBreakdown(Integer.parseInt(tCur.terminalId),
                                                TerminalBreakdowns.BreakdownType.TERM_STATE,
                                                TerminalBreakdowns.BreakdownStatus.DEFECTIVE,
                                                ctm.getTimeInMillis());

                                    }
                                } else {
                                    // записываем ошибку т.к. не встр. ранее
                                    utilDb.addBreakdown(Integer.parseInt(tCur.terminalId),
                                            TerminalBreakdowns.BreakdownType.TERM_STATE,
                                            TerminalBreakdowns.BreakdownStatus.DEFECTIVE,
                                            ctm.getTimeInMillis());
                                }
                            } else {
                                // записываем ошибку т.к. не встр. ранее
                                utilDb.addBreakdown(Integer.parseInt(tCur.terminalId),
                                        TerminalBreakdowns.BreakdownType.TERM_STATE,
                                        TerminalBreakdowns.BreakdownStatus.DEFECTIVE,
                                        ctm.getTimeInMillis());
                            }
                        }

                        // Mirrors the NOT_ACTIVE removal: DEFECTIVE is dropped when its
                        // notification type is off or when the terminal went from status 6 back to
                        // status 1.
                        if ((!utilPref.isNotifStateDefective()) ||

                                (Integer.parseInt(tCur.status) == 1 && Integer.parseInt(tLast.status) == 6)) {

                            if (terminalsBreakdowns.containsKey(Integer.parseInt(tCur.terminalId))) {
                                // Snapshot lookup again, so a DEFECTIVE record added earlier in
                                // this same iteration is not seen and cannot be deleted here in
                                // the same run.
                                Map<TerminalBreakdowns.BreakdownType, TerminalBreakdowns.BreakdownStatus> termLastBreackdowns = terminalsBreakdowns.get(Integer.parseInt(tCur.terminalId)).getBreakdowns();

                                if (termLastBreackdowns.containsKey(TerminalBreakdowns.BreakdownType.TERM_STATE) &&
                                        termLastBreackdowns.get(TerminalBreakdowns.BreakdownType.TERM_STATE)
                                                == TerminalBreakdowns.BreakdownStatus.DEFECTIVE) {
                                    //удаляем ошибку т.к. терминал больше не в неисправном состоянии
                                    utilDb.deleteBreakdown(Integer.parseInt(tCur.terminalId),
                                            TerminalBreakdowns.BreakdownType.TERM_STATE);
                                }
                            }
                        }

                    }

                    // The stacker check is done only for status 6 terminals with the setting on;
                    // every other path deletes the STACKER_STATE record, so it cannot outlive the
                    // status or the setting.
                    if (utilPref.isNotifStackerOpen() && Integer.parseInt(tCur.status) == 6) {
                        // смотрим открыта ли купюроприемная
                        String extSt = tCur.statusExtended;
                        // At least three characters are needed before taking the last three; a
                        // shorter extended status counts as not open.
                        if (extSt.length() > 2) {
                            // Looks at the third character from the end: for "12345" the last
                            // three are "345", whose first character "3" matches and records OPEN,
                            // while "12045" gives "0" and deletes the record.
                            if (extSt.substring(extSt.length() - 3).substring(0, 1).equals("3")) {
                                // записываем ошибку по приемке
                                if (terminalsBreakdowns.containsKey(Integer.parseInt(tCur.terminalId))) {
                                    // Unlike the delete branches of this check, the add and update
                                    // here use the snapshot to skip writing when OPEN is already
                                    // stored.
                                    Map<TerminalBreakdowns.BreakdownType, TerminalBreakdowns.BreakdownStatus> termLastBreackdowns = terminalsBreakdowns.get(Integer.parseInt(tCur.terminalId)).getBreakdowns();
                                    if (termLastBreackdowns.containsKey(TerminalBreakdowns.BreakdownType.STACKER_STATE)) {
                                        if (termLastBreackdowns.get(TerminalBreakdowns.BreakdownType.STACKER_STATE)
                                                != TerminalBreakdowns.BreakdownStatus.OPEN) {
                                            // обновляем ошибку так как изменился ее статус
                                            utilDb.updateBreakdown(Integer.parseInt(tCur.terminalId),
                                                    TerminalBreakdowns.BreakdownType.STACKER_STATE,
                                                    TerminalBreakdowns.BreakdownStatus.OPEN,
                                                    ctm.getTimeInMillis());

                                        }
                                    } else {
                                        // записываем ошибку т.к. не встр. ранее
                                        utilDb.addBreakdown(Integer.parseInt(tCur.terminalId),
                                                TerminalBreakdowns.BreakdownType.STACKER_STATE,
                                                TerminalBreakdowns.BreakdownStatus.OPEN,
                                                ctm.getTimeInMillis());
                                    }
                                } else {
                                    // записываем ошибку т.к. не встр. ранее
                                    utilDb.addBreakdown(Integer.parseInt(tCur.terminalId),
                                            TerminalBreakdowns.BreakdownType.STACKER_STATE,
                                            TerminalBreakdowns.BreakdownStatus.OPEN,
                                            ctm.getTimeInMillis());
                                }
                            } else {
                                // удаляем ошибку по купюроприемной
                                utilDb.deleteBreakdown(Integer.parseInt(tCur.terminalId),
                                        TerminalBreakdowns.BreakdownType.STACKER_STATE);
                            }
                        } else {
                            // удаляем ошибку по купюроприемной
                            utilDb.deleteBreakdown(Integer.parseInt(tCur.terminalId),
                                    TerminalBreakdowns.BreakdownType.STACKER_STATE);
                        }
                    } else {
                        // удаляем ошибку по купюроприемной
                        utilDb.deleteBreakdown(Integer.parseInt(tCur.terminalId),
                                TerminalBreakdowns.BreakdownType.STACKER_STATE);
                    }
                }

                // Проверка доступного остатка на минимальный лимит
                double balanceAvailableNotif = Double.valueOf(utilPref.getBalanceAvailableNotif());

                // Owner-wide balance check stored under terminal id 0. The balance string saved by
                // getNotifications is turned into a double and compared with the minimum limit;
                // with the check off or the balance at or above the limit, the record is deleted.
                if (utilPref.isNotifMinDostLimit() && balanceAvailableNotif < utilPref.getDlMin()) {
                    // меньше минимального
                    if (terminalsBreakdowns.containsKey(0)) {
                        Map<TerminalBreakdowns.BreakdownType, TerminalBreakdowns.BreakdownStatus> termLastBreackdowns = terminalsBreakdowns.get(0).getBreakdowns();

                        if (termLastBreackdowns.containsKey(TerminalBreakdowns.BreakdownType.LIMITS)) {

                            if (termLastBreackdowns.get(TerminalBreakdowns.BreakdownType.LIMITS)
                                    != TerminalBreakdowns.BreakdownStatus.MIN_DL) {
                                // обновляем ошибку так как изменился ее статус
                                utilDb.updateBreakdown(0,
                                        TerminalBreakdowns.BreakdownType.LIMITS,
                                        TerminalBreakdowns.BreakdownStatus.MIN_DL,
                                        ctm.getTimeInMillis());

                            }
                        } else {
                            // записываем ошибку т.к. не встр. ранее
                            utilDb.addBreakdown(0,
                                    TerminalBreakdowns.BreakdownType.LIMITS,
                                    TerminalBreakdowns.BreakdownStatus.MIN_DL,
                                    ctm.getTimeInMillis());
                        }
                    } else {
                        // No entry for id 0 yet, so the MIN_DL record is added with the server
                        // time.
                        utilDb.addBreakdown(0,
                                TerminalBreakdowns.BreakdownType.LIMITS,
                                TerminalBreakdowns.BreakdownStatus.MIN_DL,
                                ctm.getTimeInMillis());
                    }
                } else {
                    // освобожден от ошибки
                    utilDb.deleteBreakdown(0, TerminalBreakdowns.BreakdownType.LIMITS);
                }

                // Called only after every comparison against tPrev in this run has been made.
                utilDb.changeTerminalsPrevState();

                // получение ошибок, которые нужно нотифировать
                List<TerminalBreakdowns.BreakdownStatus> notifStatuses = new ArrayList<>();

                // Inside the window, every enabled breakdown status may be notified.
                if (cc.after(ccFrom) && cc.before(ccTo)) {

                    if (utilPref.isNotifTltLong())
                        notifStatuses.add(TerminalBreakdowns.BreakdownStatus.LONG);

                    if (utilPref.isNotifTltMoreLong())
                        notifStatuses.add(TerminalBreakdowns.BreakdownStatus.MORE_LONG);

                    if (utilPref.isNotifTltMostLong())
                        notifStatuses.add(TerminalBreakdowns.BreakdownStatus.MOST_LONG);

                    if (utilPref.isNotifStateDefective())
                        notifStatuses.add(TerminalBreakdowns.BreakdownStatus.DEFECTIVE);

                    if (utilPref.isNotifStateNotActive())
                        notifStatuses.add(TerminalBreakdowns.BreakdownStatus.NOT_ACTIVE);

                    if (utilPref.isNotifStackerOpen())
                        notifStatuses.add(TerminalBreakdowns.BreakdownStatus.OPEN);

                    if (utilPref.isNotifMinDostLimit())
                        notifStatuses.add(TerminalBreakdowns.BreakdownStatus.MIN_DL);

                } else {

                    // Outside the window, only the stacker-open and minimum-limit statuses can be
                    // notified, and each needs both its "always" flag and its base flag; the
                    // "always" flag alone notifies nothing.
                    if (utilPref.isNotifStackerOpenAlways() && utilPref.isNotifStackerOpen())
                        notifStatuses.add(TerminalBreakdowns.BreakdownStatus.OPEN);

                    if (utilPref.isNotifMinDostLimitAlways() && utilPref.isNotifMinDostLimit())
                        notifStatuses.add(TerminalBreakdowns.BreakdownStatus.MIN_DL);
                }


                // With no status allowed, nothing is queried or posted, but the broadcast below is
                // still sent.
                if (notifStatuses.size() > 0) {
                    // Passes the allowed statuses and the server time to the database helper,
                    // which returns the statuses to show per terminal id; id 0 stands for the
                    // owner-wide limit breakdown.
                    Map<Integer, List<TerminalBreakdowns.BreakdownStatus>> notifications
                                    = utilDb.getNotifications(notifStatuses, ctm.getTimeInMillis());

                    if (notifications.size() > 0) {
                        NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                        Intent notificationIntent;
                        PendingIntent contentIntent;

                        // One builder is reused for every notification in this run; each loop pass
                        // overwrites the fields that differ before calling build.
                        Notification.Builder nb = new Notification.Builder(this);
                        if (Build.VERSION.SDK_INT >= 26) {
                            // A channel's sound cannot be changed by the app after the channel
                            // exists, so a pending channel change bumps the stored id number, for
                            // example from tmm-breakdowns-3 to tmm-breakdowns-4, giving a fresh
                            // channel with the current sound.
                            if (utilPref.isNotifNewChannel()){
                                utilPref.setNotifChannelId(utilPref.getNotifChannelId()+1);
                                utilPref.setNotifNewChannel(false);
                            }

                            String NOTIFICATION_CHANNEL_ID = "tmm-breakdowns-" + utilPref.getNotifChannelId();
                            String NOTIFICATION_CHANNEL_NAME = "Поломки терминалов";
                            NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME,
                                    NotificationManager.IMPORTANCE_DEFAULT);

                            // An empty stored sound path makes the channel silent; otherwise the
                            // stored string is parsed as a Uri and used with notification-type
                            // audio attributes.
                            if (!utilPref.getNotifSoundFile().equals("")) {
                                notificationChannel.setSound(Uri.parse(utilPref.getNotifSoundFile()), new AudioAttributes.Builder()
                                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).setUsage(AudioAttributes.USAGE_NOTIFICATION).build());
                            } else {
                                notificationChannel.setSound(null, null);
                            }

                            nb.setChannelId(NOTIFICATION_CHANNEL_ID);
                            // Creating a channel that already exists with this id does not replace
                            // its settings, so the sound above only takes effect on a new channel
                            // id.
                            nm.createNotificationChannel(notificationChannel);
                        }  else {
                            // Before API 26 sound and vibration are set on each notification,
                            // since there are no channels.
                            nb.setDefaults(Notification.DEFAULT_VIBRATE);
                            if (!utilPref.getNotifSoundFile().equals(""))
                                nb.setSound(Uri.parse(utilPref.getNotifSoundFile()));
                            else
                                nb.setSound(null);
                        }

                        // Posts one notification per terminal and status pair, so a terminal with
                        // two statuses produces two separate notifications.
                        for (Map.Entry<Integer, List<TerminalBreakdowns.BreakdownStatus>> notif : notifications.entrySet()) {
                            Integer terminalId = notif.getKey();
                            List<TerminalBreakdowns.BreakdownStatus> breakdownStatuses = notif.getValue();
                            for(TerminalBreakdowns.BreakdownStatus termBds: breakdownStatuses) {

                                // The content intent opens the breakdowns screen in a new, cleared
                                // task; the two flags are distinct bits, so adding them equals
                                // OR-ing them.
                                notificationIntent = new Intent(ConstIntents.IN_ActBreakdowns);
                                notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK +
                                        Intent.FLAG_ACTIVITY_NEW_TASK);

                                // The status enum name and the terminal id as text are passed as
                                // extras for the screen to show.
                                notificationIntent.putExtra("breakdownStatus", termBds.toString());
                                notificationIntent.putExtra("terminalNumber", String.valueOf(terminalId));

                                // FLAG_UPDATE_CURRENT makes a matching PendingIntent take the new
                                // extras; FLAG_IMMUTABLE is added only from API 23, where it
                                // exists.
                                int flag = PendingIntent.FLAG_UPDATE_CURRENT;
                                if (Build.VERSION.SDK_INT >= 23) flag += PendingIntent.FLAG_IMMUTABLE;

                                // Extras do not take part in PendingIntent matching, so the
                                // running counter is used as the request code to keep each
                                // notification's intent separate from the others.
                                contentIntent = PendingIntent.getActivity(getApplicationContext(),
                                        utilPref.getNotifBreakdownsCnt(), notificationIntent, flag);

                                nb.setSmallIcon(R.drawable.ic_launcher)
                                        .setTicker("Виявлено несправність терміналу")
                                        .setWhen(System.currentTimeMillis())
                                        .setAutoCancel(true)
                                        .setContentTitle((terminalId==0) ? "Несправність загального характеру" : "Несправність у терміналу № " + terminalId)
                                        .setContentText("Несправність: " + utilDb.getBreakdownStatusName(termBds))
                                        .setContentIntent(contentIntent);

                                // The tag is this class name and the id is the counter, so each
                                // post gets a new slot instead of replacing an earlier
                                // notification; the error notification in loadNotifications shares
                                // this counter.
                                nm.notify(getClass().getName(),
                                        utilPref.getNotifBreakdownsCnt(),
                                        nb.build());

                                // Increments the counter after every post and sets it to 0 once it
                                // reaches Integer.MAX_VALUE, so the increment never overflows.
                                if (utilPref.getNotifBreakdownsCnt() < Integer.MAX_VALUE ) {
                                    utilPref.setNotifBreakdownsCnt(utilPref.getNotifBreakdownsCnt()+1);
                                }
                                else {
                                    utilPref.setNotifBreakdownsCnt(0);
                                }
                            }
                        }
                    }
                }

                // Sent on every successful load, whether or not anything was notified.
                utilSendBroadcast.sendUpdateBreakdowns();

            } // end if
        } // end if

    }

    /** Загрузка уведомлений; при ошибке показывается уведомление об ошибке */
    private boolean loadNotifications(boolean mustReAuthOnError) {

        // Returns true only when the data was loaded and stored; any failure is shown to the user
        // as a notification and returns false, which makes onHandleIntent skip all processing.
        boolean hasErrorsNotif = false;

        AnswerText ao = getNotifications();

        // A session error is retried only when re-authentication is allowed: after a successful
        // sign-in the method calls itself with false, so there is at most one retry and no loop.
        if (ao.status.equals("SESSION_ERROR") && mustReAuthOnError){
            ao = loadGetSignIn();
            if (ao.status.equals("TRUE"))  {
                // The retry's result, including its own error notification on failure, is returned
                // directly.
                return loadNotifications(false);
            }
            else
                hasErrorsNotif = true;
        }
        else if (!ao.status.equals("TRUE"))
            hasErrorsNotif = true;

        // Every failure ends here: a non-TRUE fetch status, a session error without permission to
        // re-authenticate, or a failed sign-in whose status replaces the fetch status in ao.
        if (hasErrorsNotif) {

            NotificationManager nm = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);

            // Tapping the error opens the actual-info screen, reusing an existing instance at the
            // top of the stack instead of stacking another.
            Intent notificationIntent = new Intent(ConstIntents.IN_ActActualInfo);
            notificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                    Intent.FLAG_ACTIVITY_SINGLE_TOP);

            int flag = 0;
            if (Build.VERSION.SDK_INT >= 23) flag += PendingIntent.FLAG_IMMUTABLE;

            // Request code 0 and no update flag: all error notifications share one PendingIntent,
            // which is fine because the intent has no extras.
            PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
                    notificationIntent, flag);

            Notification.Builder nb = new Notification.Builder(this);
            if (Build.VERSION.SDK_INT >= 26) {
                // Errors go to a separate general channel created with default settings, not the
                // breakdowns channel with its user-chosen sound.
                String NOTIFICATION_CHANNEL_ID = "tmm-common";
                String NOTIFICATION_CHANNEL_NAME = "Общие уведомления";
                NotificationChannel notificationChannel = new NotificationChannel(NOTIFICATION_CHANNEL_ID, NOTIFICATION_CHANNEL_NAME,
                        NotificationManager.IMPORTANCE_DEFAULT);

                nb.setChannelId(NOTIFICATION_CHANNEL_ID);
                nm.createNotificationChannel(notificationChannel);
            } else {
                nb.setDefaults(Notification.DEFAULT_SOUND | Notification.DEFAULT_VIBRATE);
            }

            // The short text is just the status; the expanded view shows status, text and log
            // joined with ". ".
            nb.setSmallIcon(R.drawable.ic_launcher)
                    .setTicker("Помилка фонового процесу")
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true)
                    .setContentTitle("Помилка оновлення даних")
                    .setContentText(ao.status)
                    .setStyle(new Notification.BigTextStyle().setBigContentTitle("Помилка оновлення даних про проблеми терміналів")
                            .bigText(ao.status + ". " + ao.text + ". " + ao.log))
                    .setContentIntent(contentIntent);

            // Uses the same tag and counter as the breakdown notifications and advances the
            // counter the same way, so an error never overwrites a breakdown notification.
            nm.notify(getClass().getName(),
                    utilPref.getNotifBreakdownsCnt(),
                    nb.build());

            if (utilPref.getNotifBreakdownsCnt() < Integer.MAX_VALUE ) {
                utilPref.setNotifBreakdownsCnt(utilPref.getNotifBreakdownsCnt()+1);
            }
            else {
                utilPref.setNotifBreakdownsCnt(0);
            }

            return false;
        }

        return true;

    }

    /**
     * Fetches the owner's current terminal states and, on success, records them as a side effect:
     * the field used by onHandleIntent, the database rows, the server time and the available
     * balance.
     */
    private AnswerText getNotifications(){

        // The stored ticket is URL-encoded through Util.encodeURL; the owner id is appended as it
        // is.
        String paramUrlStr = "notifications?ownerId=" + utilPref.getOwnerIdMain() + "&ticket=" + Util.encodeURL(utilPref.getTicket());
        utilPref.setHistory("notifications.xml");

        AnswerParse ao2 =  utilWeb.getParsedFromHttpUrlConnection(RespMain.class,
                "notifications.xml", paramUrlStr, "https://terminals.example/" + paramUrlStr, false, false, null, null);

        // A transport or parse failure keeps the helper's status and log; a SESSION_ERROR status
        // reaching loadNotifications comes back through one of these return paths.
        if (!ao2.status.equals("TRUE")) {
            return new AnswerText(ao2.status, "", ao2.log);
        } else {
            // A null code counts as success; only a non-null code other than "OK" is returned as
            // the status, with the server's message as the text.
            if (((RespMain)ao2.serializableObject).code != null && !((RespMain)ao2.serializableObject).code.equals("OK")) {
                return new AnswerText(((RespMain)ao2.serializableObject).code, ((RespMain)ao2.serializableObject).message, "");
            } else {

                // The field is set before the database write, so even if that write fails the list
                // reflects this response; a missing list becomes empty instead of null.
                if (((RespMain)ao2.serializableObject).terminalsNotifications.terminal != null)
                    this.terminalsStateCurrent = ((RespMain)ao2.serializableObject).terminalsNotifications.terminal;
                else
                    this.terminalsStateCurrent = new ArrayList<>();

                //region Заносим в базу уведомления
                AnswerText ao = utilDb.writeNotifications(((RespMain)ao2.serializableObject).terminalsNotifications);
                //endregion

                utilPref.setTimeNotif(((RespMain)ao2.serializableObject).time);
                // Time and balance are stored even when the database write reports a failure;
                // onHandleIntent reads them only after a TRUE result.
                utilPref.setBalanceAvailableNotif(((RespMain)ao2.serializableObject).owner.balanceAvailable);

                // Only the write's status and log are kept; its text is dropped.
                if (!ao.status.equals("TRUE")) {
                    return new AnswerText(ao.status, "",  ao.log);
                } else {
                    return new AnswerText("TRUE", "", "");
                }
            }
        }
    }

    // ---------------------------- SignIn ---------------------------

    /** Вход пользователя, полученный тикет записываем в настройки */
    private AnswerText loadGetSignIn() {

        //region Логиним пользователя
        AnswerText ao = getSignInFirst(utilPref.getLogin(), utilPref.getPass());

        // A failed sign-in returns its own status, text and log unchanged, so loadNotifications
        // reports the real cause.
        if (!ao.status.equals("TRUE")) {
            return ao;
        } else {
            // On success the text field carries the new ticket, which getNotifications uses on the
            // retry; the owner id returned in the log field is not stored here.
            utilPref.setTicket( ao.text );
            return new AnswerText("TRUE", "", "");
        }
        //endregion

    }

    /** Этап 1. Авторизация */
    private AnswerText getSignInFirst(String login, String password) {

        String paramUrlStr = "";

        // The login is URL-encoded as UTF-8; the exception is checked but cannot occur for UTF-8,
        // which every Java platform supports.
        try {
            paramUrlStr = "SignInFirst?Login=" + URLEncoder.encode(login, "utf-8");
        } catch (UnsupportedEncodingException ex) {
            utilLog.myLogFlurry("CATCHED ", "Помилка encode(login) в SignInFirst: " + login, ex);
            // Returns the status "CATCHED " with a trailing space, which is not "TRUE", so callers
            // treat it as a failure.
            return new AnswerText("CATCHED ", "Помилка encode(login) в SignInFirst: " + login, "");
        }

        AnswerParse ao2 =  utilWeb.getParsedFromHttpUrlConnection(RespMain.class,
                "SignInFirst.xml", paramUrlStr, "https://terminals.example/" + paramUrlStr, false, false, null, null);

        if (!ao2.status.equals("TRUE")) {
            return new AnswerText(ao2.status, "", ao2.log);
        } else {
            if (((RespMain)ao2.serializableObject).code != null && !((RespMain)ao2.serializableObject).code.equals("OK")) {
                return new AnswerText(((RespMain)ao2.serializableObject).code, ((RespMain)ao2.serializableObject).message, "");
            } else {
                // The first step only yields a server key; the password is hashed with it through
                // util.getPasswordHash, and only that hash is sent in the second step.
                String serverKey = ((RespMain)ao2.serializableObject).serverKey;
                String passwordHash = util.getPasswordHash(password, serverKey);
                //Передаем хеш пароля на второй этап авторизации
                AnswerText ao = getSignInSecond(login, passwordHash);

                if (!ao.status.equals("TRUE")) {
                    return ao;
                } else {
                    // On success the second step's result is returned as a new object with the
                    // same three values.
                    return new AnswerText(ao.status, ao.text, ao.log);
                }
            }
        }
    }

    /** 2. Авторизация вторая */
    private AnswerText getSignInSecond(String login, String passwordHash) {

        String paramUrlStr = "";

        try {
            // The hash is encoded with Util.encodeURL rather than URLEncoder, so only the login
            // can raise the checked exception below.
            paramUrlStr = "SignInSecond?Login=" + URLEncoder.encode(login, "utf-8") + "&PasswordHash=" + Util.encodeURL(passwordHash);
        } catch (UnsupportedEncodingException ex) {
            utilLog.myLogFlurry("CATCHED ", "Помилка encode(login) в SignInSecond: " + login, ex);
            return new AnswerText("CATCHED ", "Помилка encode(login) в SignInSecond: " + login, "");
        }

        AnswerParse ao2 =  utilWeb.getParsedFromHttpUrlConnection(RespMain.class,
                "SignInSecond.xml", paramUrlStr, "https://terminals.example/" + paramUrlStr, false, false, null, null);

        if (!ao2.status.equals("TRUE")) {
            return new AnswerText(ao2.status, "", ao2.log);
        } else {
            if (((RespMain)ao2.serializableObject).code != null && !((RespMain)ao2.serializableObject).code.equals("OK")) {

                // For an invalid user name or password the inner message itself becomes the text;
                // other errors get the message built by makeDetailMessage.
                if ("TERMINAL_MANAGER_USER_NAME_OR_PASSWORD_INVALID".equals(((RespMain)ao2.serializableObject).innerMessage)) {
                    return new AnswerText(((RespMain)ao2.serializableObject).code, ((RespMain)ao2.serializableObject).innerMessage, "");
                }

                return new AnswerText(((RespMain)ao2.serializableObject).code, makeDetailMessage(((RespMain)ao2.serializableObject)), "");
            }
            else {
                // Success carries the ticket in the text field and the owner id in the log field;
                // loadGetSignIn reads only the ticket.
                return new AnswerText("TRUE", ((RespMain)ao2.serializableObject).ticket, ((RespMain)ao2.serializableObject).ownerIdMain);
            }
        }
    }

    /**
     * Joins the server message with the inner message separated by a blank line, for example
     * "Denied" and "Expired" give "Denied\n\nExpired"; a null or empty inner message leaves only
     * the message.
     */
    private String makeDetailMessage(RespMain resp){

        String detailMessage = "";
        String message = resp.message;
        String innerMessage = "";

        if (resp.innerMessage != null && !resp.innerMessage.equals(""))
            innerMessage = "\n\n" + resp.innerMessage;

        detailMessage = message + innerMessage;

        return detailMessage;
    }

    /**
     * Runs after each handled intent, because IntentService stops itself; it arms the next
     * one-shot alarm only while notifications are enabled, so turning them off ends the cycle
     * after the current run.
     */
    @Override
    public void onDestroy() {

        //region Вновь запускаем себя
        if (utilPref.isNotificationsOn() && Build.VERSION.SDK_INT >= 23) {
            // Only reached on API 23 and later, matching start, where a one-shot alarm was used;
            // older versions rely on the repeating alarm instead.
            AlarmManager alarm = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
            Intent i = new Intent(getApplicationContext(), BreakdownsNotificationsService.class);

            int flag = 0;
            if (Build.VERSION.SDK_INT >= 23) flag += PendingIntent.FLAG_IMMUTABLE;
            // Same component, request code 0 and FLAG_IMMUTABLE as in start and stop, so stop's
            // cancel also removes an alarm set here.
            PendingIntent pintent = PendingIntent.getService(getApplicationContext(),0, i, flag);

            // The next run is due a full notification interval from now; the 5-second first-run
            // delay in start is not repeated.
            alarm.setAndAllowWhileIdle(AlarmManager.RTC_WAKEUP,
                    System.currentTimeMillis() + 60 * 1000 * utilPref.getNotifFrequency(), pintent);
        }
        //endregion
        super.onDestroy();
    }
}
