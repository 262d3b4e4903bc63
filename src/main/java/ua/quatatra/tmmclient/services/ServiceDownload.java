/*
 * Runs the app's terminal-management requests on IntentService's worker thread. onHandleIntent
 * reads an integer EVENT extra into the event field, builds the preference, log, web, database and
 * broadcast helpers, and dispatches to one load method. Most load methods call a get partner that
 * builds a query string or XML body, sends it through utilWeb with the stored ticket, checks the
 * transport status and then the parsed RespMain code, and writes the returned lists into UtilDb or
 * UtilPref. The load method then checks the shared progress bar status as a cancellation signal,
 * broadcasts progress state 2, and reports a result, a toast through standartBehavior, or result
 * 17 with a session-error toast. On a SESSION_ERROR with the silent flag set, it signs in again
 * through loadGetSignIn(true) and repeats the request once with the flag cleared.
 */
package ua.quatatra.tmmclient.services;

import android.app.IntentService;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.http.HttpEntity;
import org.apache.http.entity.ContentType;
import org.apache.http.entity.mime.MultipartEntityBuilder;
import org.apache.http.entity.mime.content.FileBody;

import ua.quatatra.tmmclient.App;
import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.imagepicker.model.Image;
import ua.quatatra.tmmclient.models.ClosingIncashmentItem;
import ua.quatatra.tmmclient.multyfields.AnswerParse;
import ua.quatatra.tmmclient.multyfields.AnswerText;
import ua.quatatra.tmmclient.response.RespMain;
import ua.quatatra.tmmclient.utils.FileUtils;
import ua.quatatra.tmmclient.utils.Util;
import ua.quatatra.tmmclient.utils.UtilDb;
import ua.quatatra.tmmclient.utils.UtilFileManager;
import ua.quatatra.tmmclient.utils.UtilLog;
import ua.quatatra.tmmclient.utils.UtilPref;
import ua.quatatra.tmmclient.utils.UtilWeb;

/**
 * IntentService queues each start intent and hands them to onHandleIntent one at a time on its
 * worker thread. The event field and the helper fields therefore belong to the intent being
 * handled, and they are replaced when the next intent starts.
 */
public class ServiceDownload extends IntentService {

    /**
     * Application object. Most handlers read its progress bar's getStatus() after the network call
     * and treat false as a cancellation. loadGetStarter also calls its dbClose before replacing
     * the database file.
     */
    private App app;
    private UtilDb utilDb;
    private UtilPref utilPref;
    private UtilLog utilLog;
    private UtilWeb utilWeb;
    private Util util;
    private UtilSendBroadcast utilSendBroadcast;
    /**
     * Event code of the intent being handled. Handlers use it as the code for progress and result
     * broadcasts, so a retry after a silent re-sign-in still reports under the event that started
     * it.
     */
    private int event;

    /**
     * IntentService uses the name passed to its constructor as the name of its worker thread.
     */
    public ServiceDownload() {
        super("ServiceDownload");
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Delegating keeps IntentService's own handling, which queues the intent for
        // onHandleIntent and stops the service once the queue is empty.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // A missing EVENT extra yields 0. No case matches 0, so such an intent builds the helpers
        // and then falls into the default branch, which does nothing.
        event = intent.getIntExtra("EVENT", 0);
        app = (App) getApplicationContext();
        // The helpers are rebuilt for every intent with this service as their context. Every
        // handler reads them through the fields, so they must be assigned before the switch runs.
        utilPref = new UtilPref(this);
        utilLog = new UtilLog(this);
        utilWeb = new UtilWeb(this);
        utilDb = new UtilDb(this);
        util = new Util(this);
        utilSendBroadcast = new UtilSendBroadcast(this);
        // Most cases broadcast progress state 1 tagged with the event before the blocking call, so
        // the later progress state 2 and result can be matched to the same code. Cases 24, 29 and
        // 33 skip that first broadcast.
        switch (event) {
            case 3:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetStarter();
                break;
            case 4:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                // A missing useAsTrusted extra defaults to false. The flag is written as the
                // SaveCode element of the confirmation body.
                confirmDeviceAsTrusted(intent.getStringExtra("confirmCode"), intent.getBooleanExtra("useAsTrusted",false));
                break;
            case 5:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                // In this case and in the cases below, the must-save-password preference is passed
                // as isSilent. A stored password therefore lets a session error lead to an
                // automatic re-sign-in and one repeat of the request.
                loadGetRelevantInfo(intent.getStringExtra("ownerId"), utilPref.getMustSavePass());
                break;
            case 6:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetActivityMonitorOwner(intent.getStringExtra("ownerId"), utilPref.getMustSavePass());
                break;
            case 59:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadTerminalCertificatesList(intent.getStringExtra("ownerId"), utilPref.getMustSavePass());
                break;
            case 7:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetActivityMonitorTerminals(intent.getStringExtra("terminalsNumbers"), intent.getStringExtra("ownerId"), utilPref.getMustSavePass());
                break;
            case 50:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                // The photos arrive as a Parcelable list of Image objects. terminalCursorPosition
                // is not sent to the server; it is passed unchanged into the upload result
                // broadcast.
                uploadTerminalPhotos(intent.getStringExtra("ownerId"), intent.getStringExtra("terminalId"),
                        intent.getParcelableArrayListExtra("terminalPhotosArrayList"), intent.getStringExtra("terminalCursorPosition"));
                break;
            case 51:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                deleteTerminalPhoto(intent.getStringExtra("ownerId"), intent.getStringExtra("terminalId"),
                        intent.getStringExtra("terminalPhotoName"), intent.getStringExtra("terminalCursorPosition"));
                break;
            case 15:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                // The terminalsNumbers extra is handed to the reboot handler as its terminalId
                // parameter. The soft restart (16) and the timed power-off (28) do the same.
                loadGetRebootTerminal(intent.getStringExtra("terminalsNumbers"), intent.getStringExtra("ownerId"), utilPref.getMustSavePass());
                break;
            case 30:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetSystemIncashment(intent.getStringExtra("terminalId"), intent.getStringExtra("collectorId"), intent.getStringExtra("fromDate"), utilPref.getMustSavePass());
                break;
            case 16:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetRebootSoft(intent.getStringExtra("terminalsNumbers"), intent.getStringExtra("ownerId"), utilPref.getMustSavePass());
                break;
            case 18:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                // Shut-off, and shut-on in case 19, send only the terminal value and the ticket,
                // with no owner id.
                loadGetShutOff(intent.getStringExtra("terminalsNumbers"), utilPref.getMustSavePass());
                break;
            case 28:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetShutOff3minutes(intent.getStringExtra("terminalsNumbers"), intent.getStringExtra("ownerId"), utilPref.getMustSavePass());
                break;
            case 19:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetShutOn(intent.getStringExtra("terminalsNumbers"), utilPref.getMustSavePass());
                break;
            case 20:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetAccountSetLimit(intent.getStringExtra("ownerId"), intent.getStringExtra("accountId"),
                        intent.getStringExtra("limit"), intent.getStringExtra("percent"), intent.getStringExtra("fromDate"), intent.getStringExtra("toDate"), utilPref.getMustSavePass());
                break;
            case 21:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                // billsMode is not sent to the server. The handler returns it as the fourth field
                // of the success result.
                loadGetCollectionDetailsList(intent.getStringExtra("collectionId"), intent.getStringExtra("billsMode"), utilPref.getMustSavePass());
                break;
            case 22:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetCollectionClose(intent.getStringExtra("collectionId"), utilPref.getMustSavePass());
                break;
            case 23:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetCollectionAmendments(intent.getStringExtra("collectionId"), intent.getStringExtra("nominal"), intent.getStringExtra("quantity"), utilPref.getMustSavePass());
                break;
            case 45:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetCollectionAmendmentsAll(intent.getStringExtra("collectionId"), utilPref.getMustSavePass());
                break;
            case 9:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetCertificatesAll(intent.getStringExtra("terminalsNumbers"), utilPref.getMustSavePass());
                break;
            case 10:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetCertificateCreate(intent.getStringExtra("terminalsNumbers"), intent.getStringExtra("ownerId"), utilPref.getMustSavePass());
                break;
            case 11:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetAccountBalances(intent.getStringExtra("fromDate"), intent.getStringExtra("toDate"), intent.getStringExtra("ownerId"), utilPref.getMustSavePass());
                break;
            case 12:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetAccountsAll(intent.getStringExtra("fromDate"), intent.getStringExtra("toDate"), intent.getStringExtra("accountId"), intent.getStringExtra("ownerId"), utilPref.getMustSavePass());
                break;
            case 27:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetLimits(intent.getStringExtra("fromDate"), intent.getStringExtra("toDate"), intent.getStringExtra("ownerId"), utilPref.getMustSavePass());
                break;
            case 29:
                // Collectors are requested without a progress state 1 broadcast. The handler still
                // sends progress state 2 after its cancellation check.
                loadGetCollectors(intent.getStringExtra("terminalId"), utilPref.getMustSavePass());
                break;
            case 8:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetIncashment(intent.getStringExtra("fromDate"), intent.getStringExtra("toDate"), intent.getStringExtra("ownerId"), utilPref.getMustSavePass());
                break;
            case 32:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetEvents(intent.getStringExtra("terminalId"), intent.getStringExtra("fromDate"), intent.getStringExtra("toDate"), utilPref.getMustSavePass());
                break;
            case 31:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                // closingIncashmentItem is a Parcelable list. UtilDb uses it, together with
                // collector, fil and notes, to choose which collection ids to fetch.
                loadGetCollectionDetailsListAgg(intent.getStringExtra("collectorId"), intent.getStringExtra("filials"), intent.getStringExtra("notes"),
                        intent.getParcelableArrayListExtra("closingIncashmentItem"), utilPref.getMustSavePass());
                break;
            case 39:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetCheckPassword(intent.getStringExtra("password"), utilPref.getMustSavePass());
                break;
            case 13:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetReportByDays(intent.getStringExtra("fromDate"), intent.getStringExtra("toDate"), intent.getStringExtra("ownerId"), utilPref.getMustSavePass());
                break;
            case 14:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetReportByServices(intent.getStringExtra("fromDate"), intent.getStringExtra("toDate"), intent.getStringExtra("ownerId"), utilPref.getMustSavePass());
                break;
            case 34:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetReportByTerminals(intent.getStringExtra("fromDate"), intent.getStringExtra("toDate"), intent.getStringExtra("ownerId"), utilPref.getMustSavePass());
                break;
            case 24:
                // Transaction pages skip progress state 1 here. loadGetTransactions has no
                // cancellation check and sends no progress state 2, so its result goes out
                // whatever the progress bar status is.
                loadGetTransactions(intent.getStringExtra("terminalId"), intent.getStringExtra("fromDate"), intent.getStringExtra("toDate"),
                        intent.getStringExtra("pageSize"), intent.getStringExtra("transactionId"), intent.getStringExtra("direction"), utilPref.getMustSavePass());
                break;
            case 33:
                // Blocked transactions also skip progress state 1. Their handler sends progress
                // state 2 only when isSilent is false.
                loadGetTransactionsBlocked(intent.getStringExtra("ownerId"), intent.getStringExtra("pageSize"), intent.getStringExtra("transactionId"),
                        intent.getStringExtra("direction"), utilPref.getMustSavePass());
                break;
            case 25:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetTransactionDetails(intent.getStringExtra("transactionId"), utilPref.getMustSavePass());
                break;
            case 26:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadFindTransaction(intent.getStringExtra("detailName"), intent.getStringExtra("detailValue"), intent.getStringExtra("chequeNumber"), utilPref.getMustSavePass());
                break;
            case 46:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                // A missing statusId extra becomes 0. It is written into the StatusId element
                // unless a cheque number is given, in which case the status is left out of the
                // body.
                loadSearchTransaction(intent.getIntExtra("statusId", 0), intent.getStringExtra("chequeNumber"),
                        intent.getStringExtra("detailName"), intent.getStringExtra("detailValue"),
                        intent.getStringExtra("fromDate"), intent.getStringExtra("toDate"),
                        intent.getBooleanExtra("searchInArchive", false), utilPref.getMustSavePass());
                break;
            case 38:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadFindTransactionsByAcc(intent.getStringExtra("accountId"), intent.getStringExtra("fromDate"), intent.getStringExtra("toDate"), utilPref.getMustSavePass());
                break;
            case 47:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                // Missing coordinates default to 0.0 and are still sent as the latitude,longitude
                // pair. Missing address parts become empty elements in getSendLocation.
                loadSendLocation(intent.getStringExtra("terminalNumber"), intent.getDoubleExtra("locationLatitude", 0), intent.getDoubleExtra("locationLongitude", 0),
                        intent.getStringExtra("locationRegion"), intent.getStringExtra("locationDistrict"), intent.getStringExtra("locationCity"),
                        intent.getStringExtra("locationStreet"), intent.getStringExtra("locationNumber"), utilPref.getMustSavePass());
                break;
            case 42:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetRejectTransaction(intent.getStringExtra("transactionId"), intent.getStringExtra("comment"), utilPref.getMustSavePass());
                break;
            case 43:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetUnlockTransaction(intent.getStringExtra("transactionId"), intent.getStringExtra("comment"), utilPref.getMustSavePass());
                break;
            case 48:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                // The delete-limit handler reports success under the literal code 48, the same
                // value this case matches, rather than under the event field.
                loadGetAccountDeleteLimit(intent.getStringExtra("ownerId"),intent.getStringExtra("accountId"), intent.getStringExtra("fromDate"), utilPref.getMustSavePass());
                break;
            case 53:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                // Cases 53 and 57 run the same non-silent sign-in. On success each reports a TRUE
                // result under its own event code, and the ticket is stored for later requests.
                loadGetSignIn(false);
                break;
            case 54:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                addTrustedDevice();
                break;
            case 55:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                checkLoginAsTrusted();
                break;
            case 56:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                clearDiviceCodesInDB();
                break;
            case 57:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetSignIn(false);
                break;
            case 60:
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                // Case 60 closes by collection id through the CollectionCloseQr call and reports
                // errors through customErrorBehavior. Case 22 uses CollectionClose and
                // standartBehavior instead.
                loadCloseCollection(intent.getStringExtra("collectionId"));
                break;
            // Unknown event codes send no progress and no result.
            default:
                break;
        }
    }

    /**
     * Turns a non-TRUE AnswerText into user feedback. CONNECTION_ABSENT, MAKE_LATER and NOINTERNET
     * map to string resources, ESC is ignored, and any other status shows its text as a toast. The
     * second toast argument is 1 on every path except the invalid-credentials one, where it is 0.
     * The load handlers call this for outcomes that are neither TRUE nor the session errors they
     * handle themselves.
     */
    private void standartBehavior(AnswerText answerText) {
        if (answerText.status.equals("CONNECTION_ABSENT")) {
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_CONNECTION_ABSENT_MSG), 1);
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_CONNECTION_ABSENT_MSG), 1);
        } else if (answerText.status.equals("MAKE_LATER")) {
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_MAKE_LATER_MSG), 1);
        } else if (answerText.status.equals("NOINTERNET")) {
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_INTERNET_ABSENT_MSG), 1);
        } else if (answerText.status.equals("ESC")) {
            // ignore
        } else {
            // Result 17 is sent before the toast only when the status is SOME_ERROR and the text
            // is exactly this credential-error string. getSignInSecond builds such a pair by
            // returning the server code as status and innerMessage as text, so this path fires
            // when the server's code is SOME_ERROR.
            if (answerText.status.equals("SOME_ERROR")
                    && answerText.text.equals("TERMINAL_MANAGER_USER_NAME_OR_PASSWORD_INVALID")) {
                utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
                utilSendBroadcast.sendMyBroadcastToast(answerText.text, 0);
            } else {
                utilSendBroadcast.sendMyBroadcastToast(answerText.text, 1);
            }
        }
    }

    /**
     * Maps statuses the same way as standartBehavior, but the messages go through sendCustomError
     * instead of a toast. loadCloseCollection is its only caller, so only errors for case 60 use
     * this channel.
     */
    private void customErrorBehavior(AnswerText answerText) {
        if (answerText.status.equals("CONNECTION_ABSENT")) {
            utilSendBroadcast.sendCustomError(getString(R.string.STATUS_CONNECTION_ABSENT_MSG), 1);
            utilSendBroadcast.sendCustomError(getString(R.string.STATUS_CONNECTION_ABSENT_MSG), 1);
        } else if (answerText.status.equals("MAKE_LATER")) {
            utilSendBroadcast.sendCustomError(getString(R.string.STATUS_MAKE_LATER_MSG), 1);
        } else if (answerText.status.equals("NOINTERNET")) {
            utilSendBroadcast.sendCustomError(getString(R.string.STATUS_INTERNET_ABSENT_MSG), 1);
        } else if (answerText.status.equals("ESC")) {
            // ignore
        } else {
            if (answerText.status.equals("SOME_ERROR")
                    && answerText.text.equals("TERMINAL_MANAGER_USER_NAME_OR_PASSWORD_INVALID")) {
                // Result 17 still goes through the regular result broadcast; only the message text
                // goes through sendCustomError.
                utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
                utilSendBroadcast.sendCustomError(answerText.text, 0);
            } else {
                utilSendBroadcast.sendCustomError(answerText.text, 1);
            }
        }
    }

    // Starter
    private void loadGetStarter() {
        // Replaces the local TM.sqlite database with a fresh copy made by
        // UtilFileManager.copyFile, records the installed version code, and then sends progress
        // state 2 and a TRUE result under the event. No network call is made, so there is no
        // cancellation check and no error broadcast here.
        UtilFileManager utilFileManager = new UtilFileManager(this);
        // The database path is built from the package's data directory and the TM.sqlite file
        // name. The file is closed and deleted only when it already exists; on a first run the
        // copy is made directly.
        boolean existsDbFile = new File("/data/data/ua.quatatra.tmmclient/" + "TM.sqlite").exists();
        if (existsDbFile) {
            // The app's database handle is closed before the file is deleted, so the copy below is
            // not written while the app still holds the old file open.
            app.dbClose();
            new File("/data/data/ua.quatatra.tmmclient/" + "TM.sqlite").delete();
        }
        utilFileManager.copyFile("TM.sqlite");
        try {
            // versionCode is read from this package's PackageInfo. If the package lookup throws
            // NameNotFoundException, the exception is logged through utilLog and the stored
            // version is left unchanged, while the success broadcasts below still go out.
            utilPref.setAppCodeVersion(getPackageManager().getPackageInfo(getPackageName()
                    , PackageManager.GET_META_DATA).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            utilLog.myLogFlurry("CATCHED ", "", e);
        }
        // Progress state 2 comes before the result, the same order the network handlers use.
        utilSendBroadcast.sendMyBroadcastProgress(2, null);
        utilSendBroadcast.sendMyBroadcastResult(event, "TRUE", "", "");
    }

    /**
     * Asks the server whether the stored confirm code still allows a trusted-device login. Only
     * two innerMessage values are acted on. The light-login refusal broadcasts result 55. A device
     * that is missing or unconfirmed clears the stored confirm code and broadcasts result 4, the
     * code whose case runs confirmDeviceAsTrusted. Every other answer, including transport
     * failures and a plain success, sends only progress state 2.
     */
    private void checkLoginAsTrusted() {
        // The confirm code goes into the query. The ticket is passed separately, URL-encoded, as
        // the last argument, as in the other trusted-device calls.
        String url = "UsersTrustedDevicesLogin?DeviceCode=" + utilPref.getConfirmCode();

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "CheckLoginAsTrusted.xml", "", "https://api.terminals.example/" + url, false, false, null, Util.encodeURL(utilPref.getTicket()));

        // serializableObject is null-checked before the cast. Because the literal is the receiver
        // of equals, a null innerMessage simply does not match.
        if (answerResponse.serializableObject != null
                && "TRUSTED_DEVICE_NOT_USE_LIGHT_LOGIN".equals(((RespMain)answerResponse.serializableObject).innerMessage)) {
            utilSendBroadcast.sendMyBroadcastResult(55,
                    answerResponse.status, "answerResponse.text", "");
        } else if (answerResponse.serializableObject != null
                && "TRUSTED_DEVICE_NOT_FOUND_OR_NOT_CONFIRMED".equals(((RespMain)answerResponse.serializableObject).innerMessage)) {
            // After the code is cleared, a later checkLoginAsTrusted sends no stored device code
            // until confirmDeviceAsTrusted saves a new one from a cryptKey.
            utilPref.setConfirmCode(null);
            utilSendBroadcast.sendMyBroadcastResult(4,
                    answerResponse.status, "answerResponse.text", "");
        }
        // Progress state 2 is sent on every path, including outcomes that produce no result.
        utilSendBroadcast.sendMyBroadcastProgress(2, null);
    }

    /**
     * Registers this device as trusted for the current ticket and reports the outcome under the
     * event. The answer is reduced to one AnswerText. It is TRUE by default, it takes the
     * transport status when that is not TRUE, and it takes the server code with its best message
     * when a parsed code other than OK comes back. The code check runs last, so it overrides the
     * other two.
     */
    private void addTrustedDevice() {
        String url = "UsersTrustedDevicesAdd?ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "AddTrustDevice.xml", "", "https://api.terminals.example/" + url, true, false, null, Util.encodeURL(utilPref.getTicket()));

        // A MAKE_LATER transport status gets a result broadcast here and then continues. It
        // therefore also reaches standartBehavior below, which shows the MAKE_LATER message.
        if (answerResponse.status.equals("MAKE_LATER")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerResponse.status, "answerResponse.text", "");
        }

        // After a transport success with code OK or null, the status stays "TRUE", so the result
        // is broadcast.
        AnswerText answerText = new AnswerText("TRUE", "", "");
        if (!answerResponse.status.equals("TRUE")) {
            answerText = new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        // For example, code SOME_ERROR with an empty innerMessage and message M becomes status
        // SOME_ERROR with text M. A null or OK code leaves the earlier status in place.
        if (answerResponse.serializableObject != null
                && ((RespMain) answerResponse.serializableObject).code != null
                && !((RespMain) answerResponse.serializableObject).code.equals("OK")) {
            String message = "";
            // innerMessage is preferred when non-empty; otherwise message is shown.
            if (((RespMain) answerResponse.serializableObject).innerMessage == null
                    || ((RespMain) answerResponse.serializableObject).innerMessage.isEmpty()) {
                message = ((RespMain) answerResponse.serializableObject).message;
            } else {
                message = ((RespMain) answerResponse.serializableObject).innerMessage;
            }
            answerText = new AnswerText(((RespMain) answerResponse.serializableObject).code, message, "");
        }
        // Only a TRUE outcome is sent as a result under the event. Every other status, including
        // the transport failures copied above, goes to standartBehavior.
        if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else {
            standartBehavior(answerText);
        }
        // Progress state 2 is sent only while the progress bar status is still true. If the status
        // has been cleared, the method returns after the result or toast has already been sent.
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);
    }

    /**
     * A MAKE_LATER answer or a successful clear is acted on: the stored confirm code is cleared,
     * a result is sent and progress state 2 follows. Any other answer sends nothing.
     */
    private void clearDiviceCodesInDB() {
        // The ticket is sent both in the query and as the last argument, and the body is empty.
        String url = "UsersTrustedDevicesClean?ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "UsersTrustedDevicesClean.xml", "", "https://api.terminals.example/" + url, true, false, null, Util.encodeURL(utilPref.getTicket()));

        // cleared requires a TRUE transport status and a parsed answer whose code is null or OK.
        // Code OK clears, code SOME_ERROR does not, and a TRUE status with no parsed object does
        // not either.
        boolean cleared = answerResponse.status.equals("TRUE") && answerResponse.serializableObject != null
                && (((RespMain) answerResponse.serializableObject).code == null
                || ((RespMain) answerResponse.serializableObject).code.equals("OK"));
        if (answerResponse.status.equals("MAKE_LATER") || cleared) {
            utilPref.setConfirmCode(null);
            utilSendBroadcast.sendMyBroadcastResult(event, answerResponse.status, "answerResponse.text", "");
            utilSendBroadcast.sendMyBroadcastProgress(2, null);
        }
    }

    /**
     * Sends the user-entered confirm code and the save flag as an XML body. On a TRUE transport
     * status, a non-empty cryptKey from the answer becomes the stored confirm code that
     * checkLoginAsTrusted later puts in its query, and an empty or missing key clears the stored
     * code. Any other status sends no result and no toast, only progress state 2.
     */
    private void confirmDeviceAsTrusted(String code, boolean useCode) {
        String url = "UsersTrustedDevicesConfirm?ticket=" + Util.encodeURL(utilPref.getTicket());
        // SaveCode carries the boolean's string form, true or false. The code is inserted as
        // element text between its tags.
        String content = "<UsersTrustedDevicesConfirmRequest>\n" +
                "  <ConfirmCode>" + code + "</ConfirmCode>\n" +
                "  <SaveCode>" + useCode + "</SaveCode>\n" +
                "</UsersTrustedDevicesConfirmRequest>";

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "ConfirmDeviceByCode.xml", content, "https://api.terminals.example/" + url, true, false, null, Util.encodeURL(utilPref.getTicket()));
        // TRUE:
        if (answerResponse.status.equals("TRUE")) {
            // save confirmation code:
            if (((RespMain) answerResponse.serializableObject).cryptKey != null
                    && !((RespMain) answerResponse.serializableObject).cryptKey.isEmpty()) {
                // The stored value is the server's cryptKey, not the code the user typed. Later
                // trusted logins use this key as their DeviceCode.
                utilPref.setConfirmCode(((RespMain) answerResponse.serializableObject).cryptKey);
            } else {
                utilPref.setConfirmCode(null);
            }

            // Only the transport status decides whether a result is sent; the parsed code is not
            // consulted before reporting TRUE.
            utilSendBroadcast.sendMyBroadcastResult(event, answerResponse.status, "answerResponse.text", "");
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);
    }

    // Login
    private AnswerText loadGetSignIn(boolean isSilent) {
        // Runs the two-step sign-in with the stored login and password under its own labelled
        // progress state 1, then stores the new ticket and owner ids. It returns TRUE only when
        // called silently after a successful sign-in, and the retrying handlers depend on that
        // value to repeat their request once. Every other path returns FALSE, including a
        // successful non-silent sign-in, which reports through a result broadcast instead.
        utilSendBroadcast.sendMyBroadcastProgress(1, "Авторизация");
        String login = utilPref.getLogin();
        String password = utilPref.getPass();

        // On success getSignInFirst carries the ticket in text and the server's main owner id in
        // log. On failure it carries the status to be mapped below.
        AnswerText answer = getSignInFirst(login, password);

        // Catching status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            // A cancelled sign-in returns FALSE without sending progress state 2, so a retrying
            // caller neither repeats its request nor reports anything.
            return new AnswerText("FALSE", "", "");
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answer.status.equals("TRUE")) {
            // The login and password are written back unchanged. The ticket is what every later
            // request reads through getTicket.
            utilPref.setLogin(login);
            utilPref.setPass(password);
            utilPref.setTicket(answer.text);
            // The selected owner is replaced by the server's owner only when none is stored or the
            // stored id has no name in the owners table just written by writeOwners. Otherwise the
            // earlier selection survives the re-sign-in.
            if (utilPref.getOwnerIdMain().equals("") || utilDb.getOwnerNameById(utilPref.getOwnerIdMain()) == null) {
                utilPref.setOwnerIdMain(answer.log);
            }
            // The server's own owner id is always stored separately, so the comparison below can
            // tell whether a different owner is selected.
            utilPref.setOwnerIdMainReal(answer.log);

            // When the selected owner differs from the real one, getRelevantInfo fetches data for
            // the selected owner. This overwrites the account, status and payment figures that
            // getSignInSecond stored from the sign-in answer.
            if (!utilPref.getOwnerIdMain().equals(utilPref.getOwnerIdMainReal())) {
                utilSendBroadcast.sendMyBroadcastProgress(1, "Обновление актуальной информации");
                AnswerText answerText = getRelevantInfo(utilPref.getOwnerIdMain());
                utilSendBroadcast.sendMyBroadcastProgress(2, null);

                // The outcome of this refresh is reported under the current event code, whichever
                // handler triggered the sign-in.
                if (answerText.status.equals("TRUE")) {
                    utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
                } else if (answerText.status.equals("SESSION_ERROR")) {
                    utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
                    utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
                } else {
                    standartBehavior(answerText);
                }
            }
            // Silent callers get TRUE here and no result for the sign-in itself. The request they
            // repeat afterwards sends its own result.
            if (isSilent) {
                return new AnswerText("TRUE", "", "");
            }
            utilSendBroadcast.sendMyBroadcastResult(event, answer.status, answer.text, "");
        } else if (answer.status.equals("SESSION_ERROR") && isSilent) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else if (answer.status.equals("OTHER_ERROR") && isSilent) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else if (answer.status.equals("OTHER_ERROR") && !isSilent) {
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_AUTHORISATION_ERROR), 0);
        } else {
            standartBehavior(answer);
        }
        return new AnswerText("FALSE", "", "");
    }
    /**
     * First sign-in step. It sends the URL-encoded login, receives a serverKey, and passes the
     * password and key to Util.getPasswordHash before calling getSignInSecond, so this step only
     * ever sends the hash onward, not the plain password. A transport failure returns its status
     * and log, and a non-OK code returns that code with the server message.
     */
    private AnswerText getSignInFirst(String login, String password) {
        String urlParameters = null;
        try {
            // UTF-8 is a charset every Java platform must support. The catch exists only because
            // URLEncoder.encode declares a checked exception, and it logs the login.
            urlParameters = "SignInFirst?" + "Login=" + URLEncoder.encode(login, "utf-8");
        } catch (UnsupportedEncodingException e) {
            utilLog.myLogFlurry("CATCHED ", "Ошибка при URLEncoder логина: " + login, e);
        }

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "SignInFirst.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);
        // FALSE:
        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        // errors:
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain) answerResponse.serializableObject).code, ((RespMain) answerResponse.serializableObject).message, "");
        }
        // The serverKey from this answer is combined with the password by getPasswordHash, so the
        // hash differs for each key the server hands out.
        String serverKey = ((RespMain)answerResponse.serializableObject).serverKey;

        utilLog.myLog(serverKey);
        String passwordHash = util.getPasswordHash(password, serverKey);
        AnswerText answer = getSignInSecond(login, passwordHash);

        // On success the fields are copied into a new AnswerText unchanged, so callers see the
        // ticket in text and the owner id in log. Failures are returned as they are.
        if (answer.status.equals("TRUE")) {
            return new AnswerText(answer.status, answer.text, answer.log);
        } else {
            return answer;
        }
    }

    /**
     * Second sign-in step. It sends the login and the hashed password. On success it stores what
     * the answer carries: menu permissions, terminal status counts, account figures, payment
     * averages and the blocked-transaction count go to UtilPref, and the owners list goes to
     * UtilDb.writeOwners. It returns TRUE with the ticket as text and the main owner id as log,
     * which loadGetSignIn then saves.
     */
    private AnswerText getSignInSecond(String login, String passwordHash) {
        String urlParameters = "";
        try {
            // The login is encoded with URLEncoder and the hash with Util.encodeURL before both
            // are put into the query.
            urlParameters = "SignInSecond?" + "Login="
                    + URLEncoder.encode(login, "utf-8") + "&" + "PasswordHash="
                    + Util.encodeURL(passwordHash);
        } catch (UnsupportedEncodingException e) {
            utilLog.myLogFlurry("CATCHED ", "Ошибка при URLEncoder логина: " + login, e);
        }
        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "SignInSecond.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        // FALSE:
        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        // ERRORS:
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            // The invalid-credentials innerMessage is passed through as the text so that
            // standartBehavior can match it exactly. Other errors get the combined message from
            // makeDetailMessage.
            if ("TERMINAL_MANAGER_USER_NAME_OR_PASSWORD_INVALID".equals(((RespMain)answerResponse.serializableObject).innerMessage)) {
                return new AnswerText(((RespMain) answerResponse.serializableObject).code,
                        ((RespMain) answerResponse.serializableObject).innerMessage, "");
            } else {
                return new AnswerText(((RespMain) answerResponse.serializableObject).code,
                        makeDetailMessage((RespMain) answerResponse.serializableObject), "");
            }
        }
        // MENUSETTINGS:
        utilPref.setMenuSettings(
                ((RespMain)answerResponse.serializableObject).menuSettingsSignInSecond.activityMonitor,
                ((RespMain)answerResponse.serializableObject).menuSettingsSignInSecond.collectionsTerminals,
                ((RespMain)answerResponse.serializableObject).menuSettingsSignInSecond.terminalsCertificates,
                ((RespMain)answerResponse.serializableObject).menuSettingsSignInSecond.reportDealers,
                ((RespMain)answerResponse.serializableObject).menuSettingsSignInSecond.manageAccounts,
                ((RespMain)answerResponse.serializableObject).menuSettingsSignInSecond.setLimit,
                ((RespMain)answerResponse.serializableObject).menuSettingsSignInSecond.averagePay,
                ((RespMain)answerResponse.serializableObject).menuSettingsSignInSecond.setLimitOwner);
        // TERMINALSTATUSES:
        utilPref.setTerminalStatuses(
                ((RespMain)answerResponse.serializableObject).terminalStatusesSignInSecond.active,
                ((RespMain)answerResponse.serializableObject).terminalStatusesSignInSecond.notActive,
                ((RespMain)answerResponse.serializableObject).terminalStatusesSignInSecond.disabled,
                ((RespMain)answerResponse.serializableObject).terminalStatusesSignInSecond.arrested,
                ((RespMain)answerResponse.serializableObject).terminalStatusesSignInSecond.defective);
        // ACCOUNTINFO:
        RespMain.AveragePay averageParams = ((RespMain)answerResponse.serializableObject).averagePaySignInSecond;
        // A missing averagePay block stores "0" for incassLimit and paysDay. The four accountInfo
        // fields are stored in either case.
        utilPref.setAccount(
                ((RespMain)answerResponse.serializableObject).accountInfoSignInSecond.balance,
                ((RespMain)answerResponse.serializableObject).accountInfoSignInSecond.extraBalance,
                ((RespMain)answerResponse.serializableObject).accountInfoSignInSecond.overdraft,
                ((RespMain)answerResponse.serializableObject).accountInfoSignInSecond.dynamicLimit,
                averageParams == null ? "0" : ((RespMain)answerResponse.serializableObject).averagePaySignInSecond.incassLimit,
                averageParams == null ? "0" : ((RespMain)answerResponse.serializableObject).averagePaySignInSecond.paysDay);
        // AVERAGEPAY:
        if (averageParams == null) {
            // All six yesterday and today figures are set to "0" when the block is missing, so
            // values from an earlier answer are replaced.
            utilPref.setPaymentsAndTurnovers("0", "0", "0", "0", "0", "0");
        } else {
            utilPref.setPaymentsAndTurnovers(
                    ((RespMain)answerResponse.serializableObject).averagePaySignInSecond.yesterdayCount,
                    ((RespMain)answerResponse.serializableObject).averagePaySignInSecond.yesterdayAmountTotal,
                    ((RespMain)answerResponse.serializableObject).averagePaySignInSecond.yesterdayCommissionTotal,
                    ((RespMain)answerResponse.serializableObject).averagePaySignInSecond.todayCount,
                    ((RespMain)answerResponse.serializableObject).averagePaySignInSecond.todayAmountTotal,
                    ((RespMain)answerResponse.serializableObject).averagePaySignInSecond.todayCommissionTotal);
        }
        // Blocked transactions:
        utilPref.setTransactionsInfo(
                ((RespMain)answerResponse.serializableObject).blockedTransactionsCountSignInSecond);
        // OWNERS:
        AnswerText answerText = utilDb.writeOwners(((RespMain)answerResponse.serializableObject).ownersSignInSecond);
        // A failed database write fails the whole sign-in with the database status and log,
        // although the preferences above have already been updated. The ticket is then not
        // returned, so loadGetSignIn does not store it.
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }

        // Always return TRUE:
        return new AnswerText("TRUE",
                ((RespMain)answerResponse.serializableObject).ticket,
                ((RespMain)answerResponse.serializableObject).ownerIdMain);
    }

    // RelevantInfo
    private void loadGetRelevantInfo(String ownerId, boolean isSilent){
        // Refreshes owner-level figures for ownerId and reports them under the event. On a silent
        // session error it signs in again but does not repeat the refresh and sends no result of
        // its own. loadGetSignIn refreshes relevant info itself when the selected owner differs
        // from the server's owner, and reports that under the same event.
        AnswerText answerText = getRelevantInfo(ownerId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            // Returning here sends neither progress state 2 nor a result, which leaves the
            // cancelled screen as the user closed it.
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {

            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }

    /**
     * Fetches terminal status counts, account figures, payment averages, the blocked count and the
     * owner list for one owner. It overwrites the same preferences and owners table that
     * getSignInSecond fills. The owner id goes into the query as given; the ticket is URL-encoded
     * in the query, and no ticket is passed as the last argument.
     */
    private AnswerText getRelevantInfo(String OwnerId) {
        String urlParameters = "RelevantInfoByOwnerId?ownerId=" + OwnerId
                + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "RelevantInfoByOwnerId.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);
        // FALSE:
        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        // ERRORS:
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }
        // TERMINALSTATUSES:
        utilPref.setTerminalStatuses(
                ((RespMain)answerResponse.serializableObject).terminalStatusesRelevantInfo.active,
                ((RespMain)answerResponse.serializableObject).terminalStatusesRelevantInfo.notActive,
                ((RespMain)answerResponse.serializableObject).terminalStatusesRelevantInfo.disabled,
                ((RespMain)answerResponse.serializableObject).terminalStatusesRelevantInfo.arrested,
                ((RespMain)answerResponse.serializableObject).terminalStatusesRelevantInfo.defective);
        // ACCOUNTINFO:
        RespMain.AveragePay averageParams = ((RespMain)answerResponse.serializableObject).averagePayRelevantInfo;
        // As in sign-in, a missing averagePay block stores "0" for incassLimit and paysDay, and
        // zeros for all six payment figures below.
        utilPref.setAccount(
                ((RespMain)answerResponse.serializableObject).accountInfoRelevantInfo.balance,
                ((RespMain)answerResponse.serializableObject).accountInfoRelevantInfo.extraBalance,
                ((RespMain)answerResponse.serializableObject).accountInfoRelevantInfo.overdraft,
                ((RespMain)answerResponse.serializableObject).accountInfoRelevantInfo.dynamicLimit,
                averageParams == null ? "0" : ((RespMain)answerResponse.serializableObject).averagePayRelevantInfo.incassLimit,
                averageParams == null ? "0" : ((RespMain)answerResponse.serializableObject).averagePayRelevantInfo.paysDay);
        // AVERAGEPAY:
        if (averageParams == null) {
            utilPref.setPaymentsAndTurnovers("0", "0", "0", "0", "0", "0");
        } else {
            utilPref.setPaymentsAndTurnovers(
                    ((RespMain)answerResponse.serializableObject).averagePayRelevantInfo.yesterdayCount,
                    ((RespMain)answerResponse.serializableObject).averagePayRelevantInfo.yesterdayAmountTotal,
                    ((RespMain)answerResponse.serializableObject).averagePayRelevantInfo.yesterdayCommissionTotal,
                    ((RespMain)answerResponse.serializableObject).averagePayRelevantInfo.todayCount,
                    ((RespMain)answerResponse.serializableObject).averagePayRelevantInfo.todayAmountTotal,
                    ((RespMain)answerResponse.serializableObject).averagePayRelevantInfo.todayCommissionTotal);
        }
        // Blocked transactions:
        utilPref.setTransactionsInfo(
                ((RespMain)answerResponse.serializableObject).blockedTransactionsCountRelevantInfo);
        // OWNERS:
        AnswerText answerText = utilDb.writeOwners(((RespMain)answerResponse.serializableObject).ownersRelevantInfo);
        // The owners write runs after every preference update. If it fails, the database status
        // and log are returned with the preferences already changed.
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }

        // Always return TRUE:
        return new AnswerText("TRUE", "", "");
    }

    // Collections
    private void loadCloseCollection(String collectionId) {
        // Closes a collection through CollectionCloseQr and reports errors through
        // customErrorBehavior. There is no silent flag: any SESSION_ERROR leads to
        // loadGetSignIn(true), and a TRUE sign-in repeats this method with the same collection id
        // after progress state 1 is sent again.
        AnswerText answerText = getCloseCollection(collectionId);

        // Catching status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR")) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadCloseCollection(collectionId);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            customErrorBehavior(answerText);
        }
    }

    private AnswerText getCloseCollection(String collectionId) {
        // This call uses CollectionCloseQr, while getCollectionClose for case 22 uses
        // CollectionClose. Both parse the answer with the CollectionClose.xml mapping.
        String urlParameters = "CollectionCloseQr?collectionId=" + collectionId
                + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "CollectionClose.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);
        // FALSE:
        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        // ERRORS:
        if (((RespMain)answerResponse.serializableObject).code != null && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code, ((RespMain)answerResponse.serializableObject).message, "");
        }

        return new AnswerText("TRUE", "", "");
    }

    // ActivityMonitor
    private void loadGetActivityMonitorOwner(String ownerId, boolean isSilent){
        // Retry trace: with isSilent true and a SESSION_ERROR answer, loadGetSignIn(true) stores a
        // new ticket and returns TRUE. Progress state 1 is then sent again and this method reruns
        // with isSilent false. If the rerun also gets SESSION_ERROR, it falls through to the later
        // branch and sends result 17 with the session-error toast, so each request is repeated at
        // most once.
        AnswerText answerText = getActivityMonitorOwner(ownerId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetActivityMonitorOwner(ownerId, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * Loads the owner's terminals through ActivityMonitorProvider and hands them to
     * UtilDb.writeTerminals. The TRUE result has empty text; the terminal data is passed on only
     * through that database write.
     */
    private AnswerText getActivityMonitorOwner(String OwnerId) {
        String urlParameters = "ActivityMonitorProvider?ownerId=" + OwnerId
                + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "ActivityMonitorProvider.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);
        // FALSE:
        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        // ERRORS:
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }
        // TERMINALS:
        AnswerText answerText = utilDb.writeTerminals(((RespMain)answerResponse.serializableObject).terminalsActivityMonitorOwner);
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }
        // Always return TRUE:
        return new AnswerText("TRUE", "", "");
    }

    // TerminalCertificate
    private void loadTerminalCertificatesList(String ownerId, boolean isSilent){
        // Follows the same cancel, progress and retry sequence as loadGetActivityMonitorOwner, for
        // the owner's terminal certificate list. A successful result carries empty text.
        AnswerText answerText = getTerminalCertificatesList(ownerId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadTerminalCertificatesList(ownerId, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * Fetches the owner's terminal certificates and writes them with writeTerminalCertificates. A
     * failed write returns the database status and log instead of TRUE.
     */
    private AnswerText getTerminalCertificatesList(String ownerId) {
        String urlParameters = "TerminalsListCertificates?ownerId=" + ownerId
                + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "TerminalsListCertificates.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);
        // FALSE:
        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        // ERRORS:
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }
        // TerminalCertificates:
        AnswerText answerText = utilDb.writeTerminalCertificates(((RespMain)answerResponse.serializableObject).terminalsCertificates);
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }
        // Always return TRUE:
        return new AnswerText("TRUE", "", "");
    }

    // ActivityMonitorTerminals
    private void loadGetActivityMonitorTerminals(String terminalsNumbers, String ownerId, boolean isSilent){
        // Same sequence for a chosen set of terminals. Both the terminal numbers and the owner id
        // are repeated unchanged in the single retry.
        AnswerText answerText = getActivityMonitorTerminals(terminalsNumbers, ownerId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetActivityMonitorTerminals(terminalsNumbers, ownerId, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * ownerId is sent as the ownerIds parameter, and terminalsNumbers is inserted as given. The
     * answer goes through the same writeTerminals as the owner-wide request, so both screens read
     * terminals from one table.
     */
    private AnswerText getActivityMonitorTerminals(String terminalsNumbers, String ownerId) {
        String urlParameters = "ActivityMonitorTerminals?terminalsNumbers=" + terminalsNumbers
                + "&ownerIds=" + ownerId + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "ActivityMonitorTerminals.xml", urlParameters, "https://api.terminals.example/"
                        + urlParameters, false, false, null, null);
        // FALSE:
        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        // ERRORS:
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }
        // TERMINALS:
        AnswerText answerText = utilDb.writeTerminals(((RespMain)answerResponse.serializableObject).terminalsActivityMonitorTerminals);
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }

        // Always return TRUE:
        return new AnswerText("TRUE", "", "");
    }

    // UploadTerminalPhotos
    private void uploadTerminalPhotos(String ownerId, String terminalId, ArrayList<Image> terminalPhotoList, String terminalCursorPosition) {
        // Posts a multipart form with OwnerId, TerminalId and one Photos part per image. On
        // success it reports the server's message through the dedicated photo-upload broadcast
        // together with terminalCursorPosition. The ticket is in the query, and this is the one
        // request in this service built as a multipart entity.
        utilLog.myLog("Photo uploading:\nterminalId: " + terminalId);

        String urlParameters = "UploadTerminalPhotos?&ticket=" + Util.encodeURL(utilPref.getTicket());

        MultipartEntityBuilder multipartEntityBuilder = MultipartEntityBuilder.create();
        multipartEntityBuilder.addTextBody(
                "OwnerId", ownerId, ContentType.MULTIPART_FORM_DATA);
        multipartEntityBuilder.addTextBody(
                "TerminalId", terminalId, ContentType.MULTIPART_FORM_DATA);
        // An image without a local URI is read as a file from the path in getRemoteUrl. Otherwise
        // its FileProvider URI is resolved to a File by FileUtils. In both cases the file's name
        // becomes the part's file name.
        for (int count = 0; count < terminalPhotoList.size(); count++) {
            File f;
            if (terminalPhotoList.get(count).getLocalUri() == null) {
                f = new File(terminalPhotoList.get(count).getRemoteUrl());
            } else {
                f = FileUtils.Companion.getFileFromFileProviderUri(this, terminalPhotoList.get(count).getLocalUri());
            }
            multipartEntityBuilder.addPart(
                    "Photos",
                    new FileBody(
                            f,
                            ContentType.MULTIPART_FORM_DATA,
                            f.getName()
                    )
            );
        }
        HttpEntity entity = multipartEntityBuilder.build();
        // The second flag is true and an entity is passed only in this call. The string argument
        // here is the query, not an XML body.
        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "UploadTerminalPhotos.xml", urlParameters, "https://api.terminals.example/" + urlParameters, true, true, entity, null);

        // Catching status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        // On transport success the status starts as an empty string rather than TRUE. Success is
        // therefore recognised later by the OK code check, not by the TRUE branch.
        AnswerText answerText = null;
        // FALSE:
        if (!answerResponse.status.equals("TRUE")) {
            answerText = new AnswerText(answerResponse.status, "", answerResponse.log);
        } else {
            answerText = new AnswerText("", "", "");
        }
        // A non-OK code replaces the empty status. For example, code SESSION_ERROR with message M
        // becomes status SESSION_ERROR and leads to the re-sign-in below.
        if (answerResponse.serializableObject != null
                && ((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            answerText = new AnswerText(
                    ((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }
        // There is no isSilent parameter. Any SESSION_ERROR signs in silently and, on TRUE,
        // repeats the whole upload with the same image list and the same parts.
        if (answerText.status.equals("SESSION_ERROR")) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                uploadTerminalPhotos(ownerId, terminalId, terminalPhotoList, terminalCursorPosition);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else if (answerText.status.equals("")
                && answerResponse.serializableObject != null
                && ((RespMain)answerResponse.serializableObject).code != null
                && ((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            // Reached with an empty status and code OK. The server's message and the unchanged
            // cursor position go out through sendUploadPhotoBroadcastResult under the event.
            utilSendBroadcast.sendUploadPhotoBroadcastResult(event, answerText.status, ((RespMain)answerResponse.serializableObject).message, "", terminalCursorPosition);
        } else {
            standartBehavior(answerText);
        }
    }

    // Delete terminal photo
    private void deleteTerminalPhoto(String ownerId, String terminalId, String terminalPhotoName, String terminalCursorPosition) {
        // Deletes one named photo of a terminal by posting an XML body with owner, terminal and
        // file name. Reporting matches the upload: an OK code sends the server message and
        // terminalCursorPosition through sendUploadPhotoBroadcastResult, and any SESSION_ERROR
        // signs in silently and repeats the delete with the same arguments.
        String urlParameters = "TerminalPhotoDelete?ticket=" + Util.encodeURL(utilPref.getTicket());
        String content = "<TerminalPhotoDelete>" +
                "<OwnerId>" + ownerId + "</OwnerId>" +
                "<TerminalId>" + terminalId + "</TerminalId>" +
                "<FileName>" + terminalPhotoName + "</FileName>" +
                "</TerminalPhotoDelete>";
        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "TerminalPhotoDelete.xml", content, "https://api.terminals.example/" + urlParameters, true, false, null, null);

        // Catching status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        AnswerText answerText = null;
        // FALSE:
        if (!answerResponse.status.equals("TRUE")) {
            answerText = new AnswerText(answerResponse.status, "", answerResponse.log);
        } else {
            // An empty status marks transport success here as well. Only the OK code check below
            // turns it into the success broadcast.
            answerText = new AnswerText("", "", "");
        }
        if (answerResponse.serializableObject != null
                && ((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            answerText = new AnswerText(
                    ((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }
        if (answerText.status.equals("SESSION_ERROR")) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                deleteTerminalPhoto(ownerId, terminalId, terminalPhotoName, terminalCursorPosition);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else if (answerText.status.equals("")
                && answerResponse.serializableObject != null
                && ((RespMain)answerResponse.serializableObject).code != null
                && ((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            utilSendBroadcast.sendUploadPhotoBroadcastResult(event, answerText.status, ((RespMain)answerResponse.serializableObject).message, "", terminalCursorPosition);
        } else {
            standartBehavior(answerText);
        }
    }

    // Reboot terminal
    private void loadGetRebootTerminal(String terminalId, String ownerId, boolean isSilent){
        // Reboots the terminal whose number arrived in terminalsNumbers. Nothing is stored, so a
        // successful result carries empty text.
        AnswerText answerText = getRebootTerminal(terminalId, ownerId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetRebootTerminal(terminalId, ownerId, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * Sends TerminalReboot with the terminal, the owner and the encoded ticket, and checks only
     * the transport status and the code. A non-OK code returns the plain server message without
     * the inner message.
     */
    private AnswerText getRebootTerminal(String terminalId, String ownerId) {
        String urlParameters = "TerminalReboot?terminalId=" + terminalId
                + "&ownerId=" + ownerId + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "TerminalReboot.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }
        return new AnswerText("TRUE", "", "");
    }

    // System collection list
    private void loadGetSystemIncashment(String terminalId, String collectorId, String fromDate, boolean isSilent){
        // Loads system collection data for one terminal, collector and day. The date string is
        // passed unchanged into the single retry, and getSystemIncashment converts it again on
        // each call.
        AnswerText answerText = getSystemIncashment(terminalId, collectorId, fromDate);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetSystemIncashment(terminalId, collectorId, fromDate, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * Turns the picked day into the dateInput parameter. If the day equals today in
     * Const.onlyDateFormat, the current time is formatted with simpleDateFormat3. Any other day is
     * parsed and sent at hour 12 of that day: picking yesterday sends yesterday at 12, while
     * picking today sends the present moment.
     */
    private AnswerText getSystemIncashment(String terminalId, String collectorId, String dateInput) {
        Date currentDate = Calendar.getInstance().getTime();
        String localFromDate = "";
        if (dateInput.equals(Const.onlyDateFormat.format(currentDate))) {
            localFromDate = Const.simpleDateFormat3.format(currentDate);
        } else {
            Date localDate = null;
            try {
                localDate = Const.onlyDateFormat.parse(dateInput);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            // Sets the hour of the parsed day to 12 in the default time zone and leaves the other
            // fields as parsed.
            localDate.setHours(12);
            localFromDate = Const.simpleDateFormat3.format(localDate);
        }


        String urlParameters = "CollectionsSystem?terminalId=" + terminalId
                + "&collectorId=" + collectorId + "&dateInput=" + localFromDate + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "CollectionsSystem.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {

            // Errors here carry the inner message as well, through makeDetailMessage. The TRUE
            // result stores nothing locally.
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    makeDetailMessage((RespMain)answerResponse.serializableObject), "");
        }
        return new AnswerText("TRUE", "", "");
    }

    // Reboot soft
    private void loadGetRebootSoft(String terminalId, String ownerId, boolean isSilent){
        // Restarts the terminal software through TerminalRestart, using the same flow and retry as
        // the hardware reboot.
        AnswerText answerText = getRebootSoft(terminalId, ownerId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetRebootSoft(terminalId, ownerId, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * The same query shape as getRebootTerminal, for the TerminalRestart endpoint. A TRUE answer
     * stores nothing.
     */
    private AnswerText getRebootSoft(String terminalId, String ownerId) {
        String urlParameters = "TerminalRestart?terminalId=" + terminalId
                + "&ownerId=" + ownerId + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "TerminalRestart.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }
        return new AnswerText("TRUE", "", "");
    }

    // Shutoff
    private void loadGetShutOff(String terminalId, boolean isSilent){
        // Shut-off takes no owner id. The retry repeats it with the same terminal value after a
        // silent re-sign-in.
        AnswerText answerText = getShutOff(terminalId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetShutOff(terminalId, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * Sends only the terminal and the encoded ticket to TerminalShutOff, and reports the plain
     * server message on a non-OK code.
     */
    private AnswerText getShutOff(String terminalId) {
        String urlParameters = "TerminalShutOff?terminalId=" + terminalId + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "TerminalShutOff.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }
        return new AnswerText("TRUE", "", "");
    }

    // Shutoff3minutes
    private void loadGetShutOff3minutes(String terminalId, String ownerId, boolean isSilent){
        // Timed power-off with owner id; the flow matches the other terminal commands.
        AnswerText answerText = getShutOff3minutes(terminalId, ownerId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetShutOff3minutes(terminalId, ownerId, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * The query fixes minutes=3, which is what separates this TerminalPowerOff call from the
     * untimed shut-off.
     */
    private AnswerText getShutOff3minutes(String terminalId, String ownerId) {
        String urlParameters = "TerminalPowerOff?terminalId=" + terminalId + "&ownerId=" + ownerId + "&minutes=3&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "TerminalPowerOff.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }
        return new AnswerText("TRUE", "", "");
    }

    // Shuton
    private void loadGetShutOn(String terminalId, boolean isSilent){
        // Shut-on with the same single-retry flow as shut-off.
        AnswerText answerText = getShutOn(terminalId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetShutOn(terminalId, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * Sends the terminal and the encoded ticket to TerminalShutOn. A TRUE answer stores nothing.
     */
    private AnswerText getShutOn(String terminalId) {
        String urlParameters = "TerminalShutOn?terminalId=" + terminalId + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "TerminalShutOn.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }
        return new AnswerText("TRUE", "", "");
    }

    // Incashment
    private void loadGetIncashment(String fromDate, String onDate, String ownerId, boolean isSilent){
        // Loads the owner's collections for a period. fromDate and onDate are passed unchanged
        // into the retry.
        AnswerText answerText = getIncashment(fromDate, onDate, ownerId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetIncashment(fromDate, onDate, ownerId, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * onDate is sent as the onDate parameter, and the collections list goes to
     * writeTerminalsIncashments. A failed write returns the database status and log.
     */
    private AnswerText getIncashment(String fromDate, String onDate, String ownerId) {
        String urlParameters = "Incashment?fromDate=" + fromDate + "&onDate=" + onDate
                + "&ownerId=" + ownerId + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "Incashment.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }
        AnswerText answerText = utilDb.writeTerminalsIncashments(((RespMain)answerResponse.serializableObject).terminalsIncashments);
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }

        return new AnswerText("TRUE", "", "");
    }

    // Events List
    private void loadGetEvents(String terminalId, String fromDate, String onDate, boolean isSilent){
        // Loads a terminal's event list for a period with the usual flow.
        AnswerText answerText = getEvents(terminalId, fromDate, onDate);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetEvents(terminalId, fromDate, onDate, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * onDate is sent under the toDate name. The events go to writeTerminalEvents, and a failed
     * write returns the database status and log.
     */
    private AnswerText getEvents(String terminalId, String fromDate, String onDate) {
        String urlParameters = "TerminalsEventsList?terminalId=" + terminalId + "&fromDate=" + fromDate
                + "&toDate=" + onDate + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "TerminalsEventsList.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }
        AnswerText answerText = utilDb.writeTerminalEvents(((RespMain)answerResponse.serializableObject).terminalEvents);
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }

        return new AnswerText("TRUE", "", "");
    }

    // CollectionDetailsList
    private void loadGetCollectionDetailsList(String incashmentId, String billsMode, boolean isSilent){
        // Loads the details of one collection. billsMode is not sent to the server; it is returned
        // as the fourth field of the TRUE result, also after a retry.
        AnswerText answerText = getCollectionDetailsList(incashmentId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetCollectionDetailsList(incashmentId, billsMode, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, billsMode);
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * The collection id is sent as collectionId, and the answer is stored with
     * writeCollectionDetails, the same write the aggregated request uses.
     */
    private AnswerText getCollectionDetailsList(String incashmentId) {
        String urlParameters = "CollectionDetailsList?collectionId=" + incashmentId
                + "&ticket=" + Util.encodeURL(utilPref.getTicket());
        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "CollectionDetailsList.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }
        AnswerText answerText = utilDb.writeCollectionDetails(((RespMain)answerResponse.serializableObject).collectionDetails);
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }
        return new AnswerText("TRUE", "", "");
    }

    // CollectionDetailsListAgg
    private void loadGetCollectionDetailsListAgg(String collectorId, String fil, String notes, List<ClosingIncashmentItem> cItem, boolean isSilent){
        // Loads details for several collections at once, chosen from local data. The filter values
        // and the item list are passed unchanged into the single retry.
        AnswerText answerText = getCollectionDetailsListAgg(collectorId, fil, notes, cItem);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetCollectionDetailsListAgg(collectorId, fil, notes, cItem, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    private AnswerText getCollectionDetailsListAgg(String collectorId, String fil, String notes, List<ClosingIncashmentItem> closingIncashmentItems) {
        // UtilDb chooses the collection ids from the stored data using collectorId, fil, notes and
        // the selected closing items.
        List<String> incashmentIdList = utilDb.getCollectionIds(collectorId, fil, notes, closingIncashmentItems);
        if (incashmentIdList.size() > 0) {
            StringBuilder incahsmentsStringBuilder = new StringBuilder();
            for (String id : incashmentIdList) {
                // A comma goes before every id except the first, so ids 11, 12 and 13 become
                // 11,12,13 inside collectionIdList.
                if (!(incahsmentsStringBuilder.toString().length() == 0))
                    incahsmentsStringBuilder.append(",");
                incahsmentsStringBuilder.append(id);
            }
            String urlParameters = "CollectionsDetailsFull?ticket=" + Util.encodeURL(utilPref.getTicket());
            // The joined ids are posted in an XML body, and the ticket stays in the query.
            String content = "<CollectionQuery>" + "<collectionIdList>" +
                    incahsmentsStringBuilder + "</collectionIdList>" + "</CollectionQuery>";
            AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                    RespMain.class, "CollectionsDetailsFull.xml", content, "https://api.terminals.example/" + urlParameters, true, false, null, null);

            if (!answerResponse.status.equals("TRUE")) {
                return new AnswerText(answerResponse.status, "", answerResponse.log);
            }
            if (((RespMain)answerResponse.serializableObject).code != null
                    && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
                return new AnswerText(((RespMain)answerResponse.serializableObject).code, ((RespMain)answerResponse.serializableObject).message, "");
            }

            AnswerText answerText = utilDb.writeCollectionDetails(((RespMain)answerResponse.serializableObject).collectionDetails);
            if (!answerText.status.equals("TRUE")) {
                return new AnswerText(answerText.status, "", answerText.log);
            }
        } else {
            // With no ids nothing is requested. The IncashmentDetails table is emptied so no rows
            // from an earlier query remain, and TRUE is returned.
            utilDb.deleteContentInTable("IncashmentDetails");
        }
        return new AnswerText("TRUE", "", "");
    }

    // Collection amendments:
    private void loadGetCollectionAmendments(String collectionId, String nominal, String quantity, boolean isSilent){
        // Sends one note-count correction for a collection. nominal and quantity are passed
        // unchanged into the retry.
        AnswerText answerText = getCollectionAmendments(collectionId, nominal, quantity);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetCollectionAmendments(collectionId, nominal, quantity, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * nominal and quantity travel as query parameters for a single change.
     * getCollectionAmendmentsAll posts the stored changes in one XML body to the same endpoint
     * name.
     */
    private AnswerText getCollectionAmendments(String collectionId, String nominal, String quantity) {
        String urlParameters = "CollectionAmendments?collectionId=" + collectionId
                + "&nominal=" + nominal + "&quantity=" + quantity + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "CollectionAmendments.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }
        return new AnswerText("TRUE", "", "");
    }

    //CollectionAmendmentsAll:
    private void loadGetCollectionAmendmentsAll(String collectionId, boolean isSilent){
        // On TRUE this handler shows the returned text as a toast instead of sending a result, so
        // event 45 gets no result broadcast.
        AnswerText answerText = getCollectionAmendmentsAll(collectionId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetCollectionAmendmentsAll(collectionId, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastToast(answerText.text, 0);
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * Reads nominal-to-quantity pairs from UtilDb.getCollectionAmendments and posts them together
     * in one XML body for the given collection.
     */
    private AnswerText getCollectionAmendmentsAll(String collectionId) {
        Map<Integer, Integer> collectionAmendments = utilDb.getCollectionAmendments();


        if (collectionAmendments.size() > 0) {
            String urlParameters = "CollectionAmendments?ticket=" + Util.encodeURL(utilPref.getTicket());

            StringBuilder sbAmendments = new StringBuilder();
            for (Map.Entry<Integer, Integer> entry : collectionAmendments.entrySet()) {
                // Each entry becomes one element. A pair 100 to 3 yields <Amendment nominal="100"
                // quantity="3" /> followed by a space.
                sbAmendments.append("<Amendment nominal=\"" + entry.getKey() + "\" quantity=\"" + entry.getValue() + "\" /> ");
            }
            String content = "<CollectionAmendment collectionId=\"" + collectionId + "\"><Amendments>"
                    + sbAmendments + "</Amendments></CollectionAmendment>";

            AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                    RespMain.class, "CollectionAmendments.xml", content, "https://api.terminals.example/" + urlParameters, true, false, null, null);

            if (!answerResponse.status.equals("TRUE")) {
                return new AnswerText(answerResponse.status, "", answerResponse.log);
            }
            if (((RespMain)answerResponse.serializableObject).code != null
                    && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
                return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                        makeDetailMessage((RespMain)answerResponse.serializableObject), "");
            }
            // Success returns the server's message as text, which loadGetCollectionAmendmentsAll
            // shows as a toast.
            return new AnswerText("TRUE", ((RespMain)answerResponse.serializableObject).message, "");
        } else {
            // An empty map sends no request and returns TRUE with a fixed message text, which is
            // then shown as the toast.
            return new AnswerText("TRUE", "Количество купюр изменено не было", "");
        }
    }

    // Collection close
    private void loadGetCollectionClose(String collectionId, boolean isSilent){
        // Closes a collection through CollectionClose, reporting errors through standartBehavior,
        // not through customErrorBehavior as case 60 does.
        AnswerText answerText = getCollectionClose(collectionId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetCollectionClose(collectionId, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * Sends the collection id and the encoded ticket. A TRUE answer stores nothing, so the result
     * text is empty.
     */
    private AnswerText getCollectionClose(String collectionId) {
        String urlParameters = "CollectionClose?collectionId=" + collectionId
                + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "CollectionClose.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }
        return new AnswerText("TRUE", "", "");
    }

    // CertificatesAll:
    private void loadGetCertificatesAll(String terminalNumber, boolean isSilent){
        // Loads all certificates of one terminal, with the usual cancel, progress and single-retry
        // flow.
        AnswerText answerText = getCertificatesAll(terminalNumber);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetCertificatesAll(terminalNumber, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * The terminal value is sent as terminalNumber. The certificates go to writeCertificates, the
     * same write that getCertificateCreate uses.
     */
    private AnswerText getCertificatesAll(String terminalNumber) {
        String urlParameters = "CertificatesAll?terminalNumber=" + terminalNumber
                + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "CertificatesAll.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }
        AnswerText answerText = utilDb.writeCertificates(((RespMain)answerResponse.serializableObject).certificates);
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }
        return new AnswerText("TRUE", "", "");
    }

    // Certificate Create
    private void loadGetCertificateCreate(String terminalNumber, String ownerId, boolean isSilent){
        // Creates a certificate for a terminal and owner, with the usual flow.
        AnswerText answerText = getCertificateCreate(terminalNumber, ownerId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetCertificateCreate(terminalNumber, ownerId, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * The created certificates come from the certificatesCreate field and are stored with the same
     * writeCertificates as the full list.
     */
    private AnswerText getCertificateCreate(String terminalId, String ownerId) {
        String urlParameters = "CertificateCreate?terminalNumber=" + terminalId + "&ownerId=" + ownerId
                + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "CertificateCreate.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }

        AnswerText answerText = utilDb.writeCertificates(((RespMain)answerResponse.serializableObject).certificatesCreate);
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }
        return new AnswerText("TRUE", "", "");
    }

    // AccountBalancesGet
    private void loadGetAccountBalances(String fromDate, String onDate, String ownerId, boolean isSilent){
        // Loads account balances for a period and owner, with the usual flow. The data reaches the
        // screen through preferences and the database, since the result text is empty.
        AnswerText answerText = getAccountBalances(fromDate, onDate, ownerId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetAccountBalances(fromDate, onDate, ownerId, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * Stores the fourteen accountLite summary fields in UtilPref, then the balance rows through
     * writeAccountBalances. A failed row write returns the database status, but the summary has
     * already been saved.
     */
    private AnswerText getAccountBalances(String fromDate, String onDate, String ownerId) {
        String urlParameters = "AccountBalancesGet?fromDate=" + fromDate + "&toDate=" + onDate
                + "&ownerId=" + ownerId + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "AccountBalancesGet.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }
        utilPref.setAccountLite(
                ((RespMain)answerResponse.serializableObject).accountLite.accountId,
                ((RespMain)answerResponse.serializableObject).accountLite.limit,
                ((RespMain)answerResponse.serializableObject).accountLite.lastPerformer,
                ((RespMain)answerResponse.serializableObject).accountLite.lastChange,
                ((RespMain)answerResponse.serializableObject).accountLite.overdraft,
                ((RespMain)answerResponse.serializableObject).accountLite.dynamicLimit,
                ((RespMain)answerResponse.serializableObject).accountLite.currentAmount,
                ((RespMain)answerResponse.serializableObject).accountLite.extraBalance,
                ((RespMain)answerResponse.serializableObject).accountLite.possibleDynamicLimit,
                ((RespMain)answerResponse.serializableObject).accountLite.possibleDynamicLimitPercent,
                ((RespMain)answerResponse.serializableObject).accountLite.ownerTypeName,
                ((RespMain)answerResponse.serializableObject).accountLite.limitDatePost,
                ((RespMain)answerResponse.serializableObject).accountLite.limitIncachment,
                ((RespMain)answerResponse.serializableObject).accountLite.turnDayTransactionAvg);

        AnswerText answerText = utilDb.writeAccountBalances(((RespMain)answerResponse.serializableObject).accountBalances);
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }
        return new AnswerText("TRUE", "", "");
    }

    // DynamicLimitsGet
    private void loadGetLimits(String fromDate, String onDate, String ownerId, boolean isSilent){
        // Loads dynamic limits for a period and owner, with the usual flow.
        AnswerText answerText = getLimits(fromDate, onDate, ownerId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetLimits(fromDate, onDate, ownerId, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * Writes the fourteen accountLiteLimits fields into the same account-summary preferences as
     * getAccountBalances and getAccountSetLimit, so whichever of these three ran last decides the
     * stored summary. The limit rows then go to writeLimits.
     */
    private AnswerText getLimits(String fromDate, String onDate, String ownerId) {
        String urlParameters = "DynamicLimitsGet?fromDate=" + fromDate + "&toDate=" + onDate
                + "&ownerId=" + ownerId + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "DynamicLimitsGet.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }
        utilPref.setAccountLite(
                ((RespMain)answerResponse.serializableObject).accountLiteLimits.accountId,
                ((RespMain)answerResponse.serializableObject).accountLiteLimits.limit,
                ((RespMain)answerResponse.serializableObject).accountLiteLimits.lastPerformer,
                ((RespMain)answerResponse.serializableObject).accountLiteLimits.lastChange,
                ((RespMain)answerResponse.serializableObject).accountLiteLimits.overdraft,
                ((RespMain)answerResponse.serializableObject).accountLiteLimits.dynamicLimit,
                ((RespMain)answerResponse.serializableObject).accountLiteLimits.currentAmount,
                ((RespMain)answerResponse.serializableObject).accountLiteLimits.extraBalance,
                ((RespMain)answerResponse.serializableObject).accountLiteLimits.possibleDynamicLimit,
                ((RespMain)answerResponse.serializableObject).accountLiteLimits.possibleDynamicLimitPercent,
                ((RespMain)answerResponse.serializableObject).accountLiteLimits.ownerTypeName,
                ((RespMain)answerResponse.serializableObject).accountLiteLimits.limitDatePost,
                ((RespMain)answerResponse.serializableObject).accountLiteLimits.limitIncachment,
                ((RespMain)answerResponse.serializableObject).accountLiteLimits.turnDayTransactionAvg);

        AnswerText answerText = utilDb.writeLimits(((RespMain)answerResponse.serializableObject).limits);
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }
        return new AnswerText("TRUE", "", "");
    }

    // AccountsAll
    private void loadGetAccountsAll(String fromDate, String onDate, String accountId, String ownerId, boolean isSilent){
        // Loads accounts for a period, account and owner, with the usual flow.
        AnswerText answerText = getAccountsAll(fromDate, onDate, accountId, ownerId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetAccountsAll(fromDate, onDate, accountId, ownerId, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * Sends dates, account and owner as query parameters, and stores the list with
     * writeAccountsAll.
     */
    private AnswerText getAccountsAll(String fromDate, String onDate, String accountId, String ownerId) {
        String urlParameters = "AccountsAll?fromDate=" + fromDate + "&toDate=" + onDate
                + "&accountId=" + accountId + "&ownerId=" + ownerId + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "AccountsAll.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }

        AnswerText answerText = utilDb.writeAccountsAll(((RespMain)answerResponse.serializableObject).accountsAll);
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }
        return new AnswerText("TRUE", "", "");
    }

    // Report by days:
    private void loadGetReportByDays(String fromDate, String onDate, String ownerId, boolean isSilent){
        // Loads the day-by-day report for a period and owner, with the usual flow.
        AnswerText answerText = getReportByDays(fromDate, onDate, ownerId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetReportByDays(fromDate, onDate, ownerId, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * The rows go to writeReportByDays, and a failed write returns the database status and log.
     */
    private AnswerText getReportByDays(String fromDate, String onDate, String ownerId) {
        String urlParameters = "ReportByDays?fromDate=" + fromDate + "&toDate=" + onDate
                + "&ownerId=" + ownerId + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "ReportByDays.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }
        AnswerText answerText = utilDb.writeReportByDays(((RespMain)answerResponse.serializableObject).reportByDays);
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }
        return new AnswerText("TRUE", "", "");
    }

    // Report by services:
    private void loadGetReportByServices(String fromDate, String onDate, String ownerId, boolean isSilent){
        // Loads the report by services, with the usual flow.
        AnswerText answerText = getReportByServices(fromDate, onDate, ownerId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetReportByServices(fromDate, onDate, ownerId, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * The rows go to writeReportByServices, and a failed write returns the database status and
     * log.
     */
    private AnswerText getReportByServices(String fromDate, String onDate, String ownerId) {
        String urlParameters = "ReportByServices?fromDate=" + fromDate + "&toDate=" + onDate
                + "&ownerId=" + ownerId + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "ReportByServices.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }

        AnswerText answerText = utilDb.writeReportByServices(((RespMain)answerResponse.serializableObject).reportByServices);
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }
        return new AnswerText("TRUE", "", "");
    }

    // Report by terminals:
    private void loadGetReportByTerminals(String fromDate, String onDate, String ownerId, boolean isSilent){
        // Loads the turnover report by terminals, with the usual flow.
        AnswerText answerText = getReportByTerminals(fromDate, onDate, ownerId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetReportByTerminals(fromDate, onDate, ownerId, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * Calls the ReportTurnByTerminals endpoint and stores the rows with writeReportByTerminals.
     */
    private AnswerText getReportByTerminals(String fromDate, String onDate, String ownerId) {
        String urlParameters = "ReportTurnByTerminals?fromDate=" + fromDate + "&toDate=" + onDate
                + "&ownerId=" + ownerId + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "ReportTurnByTerminals.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }
        AnswerText answerText = utilDb.writeReportByTerminals(((RespMain)answerResponse.serializableObject).reportByTerminals);
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }
        return new AnswerText("TRUE", "", "");
    }

    // Transactions:
    private void loadGetTransactions(String terminalId, String dateStart, String dateEnd, String pageSize, String transactionId, String direction, boolean isSilent){
        // This handler neither checks the progress bar status nor sends progress state 2. Its only
        // progress broadcast is state 1, sent before a retry.
        AnswerText answerText = getTransactions(terminalId, dateStart, dateEnd, pageSize, transactionId, direction);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetTransactions(terminalId, dateStart, dateEnd, pageSize, transactionId, direction, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * Requests one page of a terminal's transactions. pageSize, transactionId and direction are
     * passed to the server as given and select the page relative to that transaction.
     */
    private AnswerText getTransactions(String terminalId, String dateStart, String dateEnd, String pageSize, String transactionId, String direction) {
        String urlParameters = "GetTransactions?terminalId=" + terminalId
                + "&dateStart=" + dateStart + "&dateEnd=" + dateEnd + "&pageSize=" + pageSize + "&transactionId=" + transactionId
                + "&direction=" + direction + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "GetTransactions.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }

        // Totals are refreshed only when transactionId is "0". Requests with any other id keep the
        // stored totals and only write their rows.
        if (transactionId.equals("0")) {
            utilPref.setTotal(
                    ((RespMain)answerResponse.serializableObject).total.amountTotal,
                    ((RespMain)answerResponse.serializableObject).total.amountOriginal,
                    ((RespMain)answerResponse.serializableObject).total.commissionProvider,
                    ((RespMain)answerResponse.serializableObject).total.commissionClient,
                    ((RespMain)answerResponse.serializableObject).total.itemCount);
        }

        // writeTransactions receives Const.DB_TRANSACTION_GET here, while the find and search
        // methods pass Const.DB_TRANSACTION_FIND.
        AnswerText answerText = utilDb.writeTransactions(((RespMain)answerResponse.serializableObject).transactionsGet, Const.DB_TRANSACTION_GET);
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }
        return new AnswerText("TRUE", "", "");
    }

    // Transactions blocked:
    private void loadGetTransactionsBlocked(String ownerId, String pageSize, String transactionId, String direction, boolean isSilent){
        AnswerText answerText = getTransactionsBlocked(ownerId, pageSize, transactionId, direction);

        // Progress state 2 is sent only for non-silent calls, and there is no cancellation check.
        // A silent call that succeeds therefore sends the result without progress state 2.
        if (!isSilent)
            utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetTransactionsBlocked(ownerId, pageSize, transactionId, direction, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * Covers the last three days. dateStart is now minus three calendar days and dateEnd is now,
     * both formatted with Const.simpleDateFormat2, URL-encoded, and followed by a literal Z added
     * after encoding. A request made on the 10th at 14:00 asks for the 7th at 14:00 through the
     * 10th at 14:00.
     */
    private AnswerText getTransactionsBlocked(String ownerId, String pageSize, String transactionId, String direction) {
        Calendar currentDT = Calendar.getInstance();
        Calendar localPreviousDT = Calendar.getInstance();
        localPreviousDT.add(Calendar.DATE, -3);
        String urlParameters = "GetBlockedTransactions?ownerId=" + ownerId
                + "&dateStart=" + Util.encodeURL(Const.simpleDateFormat2.format(localPreviousDT.getTime())) +  "Z"
                + "&dateEnd=" + Util.encodeURL(Const.simpleDateFormat2.format(currentDT.getTime())) +  "Z" + "&pageSize=" + pageSize + "&transactionId=" + transactionId
                + "&direction=" + direction + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "GetBlockedTransactions.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }

        // On the request with transactionId "0", totals come from totalBlocked and replace the
        // same stored totals that getTransactions writes.
        if (transactionId.equals("0")) {
            utilPref.setTotal(
                    ((RespMain)answerResponse.serializableObject).totalBlocked.amountTotal,
                    ((RespMain)answerResponse.serializableObject).totalBlocked.amountOriginal,
                    ((RespMain)answerResponse.serializableObject).totalBlocked.commissionProvider,
                    ((RespMain)answerResponse.serializableObject).totalBlocked.commissionClient,
                    ((RespMain)answerResponse.serializableObject).totalBlocked.itemCount);
        }

        // Rows go to writeBlockedTransactions, which also receives Const.DB_TRANSACTION_GET.
        AnswerText answerText = utilDb.writeBlockedTransactions(((RespMain)answerResponse.serializableObject).blockedTransactionsGet, Const.DB_TRANSACTION_GET);
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }
        return new AnswerText("TRUE", "", "");
    }

    // Collectors:
    private void loadGetCollectors(String terminalId, boolean isSilent){
        // Loads a terminal's collectors. The dispatcher sends no progress state 1 for this event,
        // but progress state 2 still follows the cancellation check.
        AnswerText answerText = getCollectors(terminalId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetCollectors(terminalId, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * The collectors go to writeCollectors, and a failed write returns the database status and
     * log.
     */
    private AnswerText getCollectors(String terminalId) {
        String urlParameters = "Collectors?terminalId=" + terminalId + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "Collectors.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain) answerResponse.serializableObject).code != null
                && !((RespMain) answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain) answerResponse.serializableObject).code,
                    ((RespMain) answerResponse.serializableObject).message, "");
        }
        AnswerText answerText = utilDb.writeCollectors(((RespMain)answerResponse.serializableObject).terminalCollectors);
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }
        return new AnswerText("TRUE", "", "");
    }

    // Transaction details:
    private void loadGetTransactionDetails(String transactionId, boolean isSilent){
        // Loads the details of one transaction, with the usual flow.
        AnswerText answerText = getTransactionDetails(transactionId);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetTransactionDetails(transactionId, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * The details list goes to writeTransactionDetails. A TRUE result has empty text.
     */
    private AnswerText getTransactionDetails(String transactionId) {
        String urlParameters = "GetTransactionDetails?transactionId=" + transactionId
                + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "GetTransactionDetails.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }

        AnswerText answerText = utilDb.writeTransactionDetails((((RespMain)answerResponse.serializableObject)).transactionDetailsList);
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }

        return new AnswerText("TRUE", "", "");
    }

    // Find transaction:
    private void loadFindTransaction(String detailName, String detailValue, String chequeNumber, boolean isSilent){
        // Looks up a transaction by detail name and value and by cheque number, with the usual
        // flow.
        AnswerText answerText = getFindTransaction(detailName, detailValue, chequeNumber);

        // Catching status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadFindTransaction(detailName, detailValue, chequeNumber, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * The three search values go into the query as given. Matches are stored with
     * Const.DB_TRANSACTION_FIND, the store the other two search methods also fill.
     */
    private AnswerText getFindTransaction(String detailName, String detailValue, String chequeNumber) {
        String urlParameters = null;
        urlParameters = "FindTransaction?detailName=" + detailName
                + "&detailValue=" + detailValue + "&chequeNumber=" + chequeNumber
                + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "FindTransaction.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain)answerResponse.serializableObject).code != null
                && !((RespMain)answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain)answerResponse.serializableObject).code,
                    ((RespMain)answerResponse.serializableObject).message, "");
        }

        AnswerText answerText = utilDb.writeTransactions(((RespMain)answerResponse.serializableObject).transactionFinded, Const.DB_TRANSACTION_FIND);
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }
        return new AnswerText("TRUE", "", "");
    }

    // Поиск транзакции
    private void loadSearchTransaction(Integer stateId, String chequeNumber, String detailName, String detailValue, String dateStart, String dateEnd,
                                       boolean searchInArchive, boolean isSilent){
        // Runs the filtered transaction search. All seven filters are passed unchanged into the
        // single retry.
        AnswerText answerText = getSearchTransaction(stateId, chequeNumber, detailName, detailValue,
                dateStart, dateEnd, searchInArchive);

        // Catching status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadSearchTransaction(stateId, chequeNumber, detailName, detailValue, dateStart, dateEnd, searchInArchive, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * Builds an XML search body. When a cheque number is given, only the cheque number and the
     * date range are sent. Otherwise the stored main owner, the status, any non-blank detail name
     * and value, and the archive flag hist are sent with the dates.
     */
    private AnswerText getSearchTransaction(Integer statusId, String chequeNumber, String detailName, String detailValue,
                                                   String dateStart, String dateEnd, boolean hist) {
        String urlParameters = "SearchTransaction?ticket=" + Util.encodeURL(utilPref.getTicket());
        String content = "<SearchTransaction>\n";
        if ((chequeNumber != null) && !chequeNumber.trim().equals("")) {
            // TextUtils.htmlEncode escapes XML-special characters, so A&B is sent as A&amp;B.
            content += "  <ChequeNumber>" + TextUtils.htmlEncode(chequeNumber) + "</ChequeNumber>\n";
        } else {
            // The owner comes from the stored main owner, not from the intent, so the search
            // follows the owner selected at sign-in.
            content += "  <OwnerId>" + utilPref.getOwnerIdMain() + "</OwnerId>\n";
            content += "  <StatusId>" + statusId + "</StatusId>\n";
            if ((detailName != null) && !detailName.trim().equals(""))
                content += "  <DetailName>" + TextUtils.htmlEncode(detailName) + "</DetailName>\n";
            if ((detailValue != null) && !detailValue.trim().equals("")) {
                content += "  <DetailValue>" + TextUtils.htmlEncode(detailValue) + "</DetailValue>\n";
            }
            // Hist carries the searchInArchive extra as true or false.
            content += "  <Hist>" + hist + "</Hist>\n";
        }
        // Dots in the dates become dashes, so a value written as a.b.c is sent as a-b-c. Both
        // dates are sent on either branch.
        content += "  <DateStart>" + dateStart.replace(".", "-") + "</DateStart>\n";
        content += "  <DateEnd>" + dateEnd.replace(".", "-") + "</DateEnd>\n";
        content += "</SearchTransaction>";

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "SearchTransaction.xml", content, "https://api.terminals.example/" + urlParameters,
                true, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain) answerResponse.serializableObject).code != null
                && !((RespMain) answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain) answerResponse.serializableObject).code,
                    makeDetailMessage((RespMain)answerResponse.serializableObject), "");
        }
        // Matches are written with Const.DB_TRANSACTION_FIND. A non-OK code returns the message
        // combined with the inner message.
        AnswerText answerText = utilDb.writeTransactions(((RespMain) answerResponse.serializableObject).transactionFinded, Const.DB_TRANSACTION_FIND);
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }
        return new AnswerText("TRUE", "", "");
    }

    // Поиск транзакций по счету
    private void loadFindTransactionsByAcc(String detailValue, String dateStart, String dateEnd,
                                           boolean isSilent){
        // Finds transactions for an account over a period. The account arrives as detailValue from
        // the accountId extra.
        AnswerText answerText = getFindTransactionsByAcc(detailValue, dateStart, dateEnd);

        // Catching status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadFindTransactionsByAcc(detailValue, dateStart, dateEnd, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }

    /**
     * The owner is taken from the stored main owner. The account and the dates go into the query
     * as given, and matches are stored with Const.DB_TRANSACTION_FIND.
     */
    private AnswerText getFindTransactionsByAcc(String detailValue, String dateStart, String dateEnd) {
        String urlParameters = null;
        urlParameters = "FindTransactionByAccount?OnwerId=" + utilPref.getOwnerIdMain() + "&Account=" + detailValue
                + "&fromDate=" + dateStart + "&toDate=" + dateEnd + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "FindTransactionByAccount.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain) answerResponse.serializableObject).code != null
                && !((RespMain) answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain) answerResponse.serializableObject).code,
                    ((RespMain) answerResponse.serializableObject).message, "");
        }
        AnswerText answerText = utilDb.writeTransactions(((RespMain) answerResponse.serializableObject).transactionFinded, Const.DB_TRANSACTION_FIND);
        if (!answerText.status.equals("TRUE")) {
            return new AnswerText(answerText.status, "", answerText.log);
        }
        return new AnswerText("TRUE", "", "");
    }

    // Send location:
    private void loadSendLocation(String terminalNumber, double latitude, double longitude,
                                  String locationRegion, String locationDistrict, String locationCity, String locationStreet,
                                  String locationNumber, boolean isSilent){
        // Sends a terminal's location, with the usual flow. All nine values are passed unchanged
        // into the single retry.
        AnswerText answerText = getSendLocation(terminalNumber, latitude, longitude,
                locationRegion, locationDistrict, locationCity, locationStreet, locationNumber);

        // Catching status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadSendLocation(terminalNumber, latitude, longitude,
                        locationRegion, locationDistrict, locationCity, locationStreet,
                        locationNumber, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }

    /**
     * Null address parts become empty elements. The coordinates use Java's default
     * double-to-string form joined by a comma, so 50.45 and 30.52 are sent as 50.45,30.52 in the
     * Geoopoint element.
     */
    private AnswerText getSendLocation(String terminalNumber, double latitude, double longitude,
                                       String locationRegion, String locationDistrict, String locationCity, String locationStreet,
                                       String locationNumber) {
        String urlParameters = null;
        urlParameters = "TerminalLocation?ticket=" + Util.encodeURL(utilPref.getTicket());

        String content = "<TerminalLocation><TerminalId>" + terminalNumber + "</TerminalId><Region>"
                + (locationRegion == null ? "" : locationRegion) + "</Region><District>"
                + (locationDistrict == null ? "" : locationDistrict) + "</District><City>"
                + (locationCity == null ? "" : locationCity) + "</City><Street>"
                + (locationStreet == null ? "" : locationStreet) + "</Street><Number>"
                + (locationNumber == null ? "" : locationNumber) + "</Number><Geoopoint>" + latitude + ","
                + longitude + "</Geoopoint></TerminalLocation>";

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "TerminalLocation.xml", content, "https://api.terminals.example/" + urlParameters, true, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain) answerResponse.serializableObject).code != null
                && !((RespMain) answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain) answerResponse.serializableObject).code,
                    ((RespMain) answerResponse.serializableObject).message, "");
        }

        return new AnswerText("TRUE", "", "");
    }

    // Reject Transaction:
    private void loadGetRejectTransaction(String transactionId, String comment, boolean isSilent){
        // Declines a blocked transaction with a comment. On success the result's fourth field
        // carries the transaction id.
        AnswerText answerText = getRejectTransaction(transactionId, comment);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetRejectTransaction(transactionId, comment, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, transactionId);
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    private AnswerText getRejectTransaction(String transactionId, String comment) {
        String urlParameters = "DoDecline?ticket=" + Util.encodeURL(utilPref.getTicket());
        // A non-null comment is escaped with TextUtils.htmlEncode before it is placed in the
        // Comment element.
        String content = "<DeclineQuery><TransactionId>" + transactionId +
                "</TransactionId><Comment>" + (comment == null ? null : TextUtils.htmlEncode(comment)) +
                "</Comment>" + "</DeclineQuery>";

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "DoDecline.xml", content, "https://api.terminals.example/" + urlParameters, true, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain) answerResponse.serializableObject).code != null
                && !((RespMain) answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain) answerResponse.serializableObject).code,
                    makeDetailMessage((RespMain)answerResponse.serializableObject), "");
        }
        return new AnswerText("TRUE", "", "");
    }

    // Unlock Transaction:
    private void loadGetUnlockTransaction(String transactionId, String comment, boolean isSilent){
        // Unlocks a held transaction. On success the result's fourth field carries the transaction
        // id, as with the decline.
        AnswerText answerText = getUnlockTransaction(transactionId, comment);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetUnlockTransaction(transactionId, comment, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, transactionId);
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * Sends the transaction id and the encoded ticket as query parameters to DoUnhold. A non-OK
     * code returns the message combined with the inner message.
     */
    private AnswerText getUnlockTransaction(String transactionId, String comment) {
        String urlParameters = "DoUnhold?TransactionId=" + transactionId +
                "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "DoUnhold.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain) answerResponse.serializableObject).code != null
                && !((RespMain) answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain) answerResponse.serializableObject).code,
                    makeDetailMessage((RespMain)answerResponse.serializableObject), "");
        }
        return new AnswerText("TRUE", "", "");
    }

    // Delete Account Limit:
    private void loadGetAccountDeleteLimit(String ownerId, String accountId, String date, boolean isSilent){
        // Removes an account's limit for one day. Success is reported under the literal code 48.
        AnswerText answerText = getAccountDelete(ownerId, accountId, date);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetAccountDeleteLimit(ownerId, accountId, date, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(48, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * Posts a RemoveLimitQuery body and parses the answer with the AccountSetLimit.xml mapping.
     */
    private AnswerText getAccountDelete(String ownerId, String accountId, String date) {
        String urlParameters = "RemoveLimit?&ticket=" + Util.encodeURL(utilPref.getTicket());

        // The picked day is parsed as day.month.year and reformatted as year-month-day with a
        // T00:00:00 time and a literal Z, both in the default locale.
        SimpleDateFormat localFormat = new SimpleDateFormat("dd.MM.yyyy", Locale.getDefault());
        SimpleDateFormat localFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.getDefault());
        String workDate = "";
        try {
            // If parsing fails, the exception is printed and workDate stays empty, so an empty
            // workDate element is posted.
            workDate = localFormat2.format(localFormat.parse(date));
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        String content = "<RemoveLimitQuery>" + "<accountId>" + accountId + "</accountId>" + "<workDate>" + workDate + "</workDate>" +
                "</RemoveLimitQuery>";

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "AccountSetLimit.xml", content, "https://api.terminals.example/" + urlParameters, true, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain) answerResponse.serializableObject).code != null
                && !((RespMain) answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain) answerResponse.serializableObject).code,
                    makeDetailMessage((RespMain)answerResponse.serializableObject), "");
        }
        return new AnswerText("TRUE", "", "");
    }

    // Account set limit
    private void loadGetAccountSetLimit(String ownerId, String accountId, String accLimit, String percent,
                                        String fromDate, String onDate, boolean isSilent){
        // Sets an account limit and percentage for a period, with the usual flow.
        AnswerText answerText = getAccountSetLimit(ownerId, accountId, accLimit, percent, fromDate, onDate);

        // Status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetAccountSetLimit(ownerId, accountId, accLimit, percent, fromDate, onDate, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    /**
     * Sends owner, account, dates, limit and percent as query parameters. On success it stores the
     * fourteen accountLiteSetLimit fields in the shared account-summary preferences.
     */
    private AnswerText getAccountSetLimit(String ownerId, String accountId, String accLimit, String percent,
                                          String fromDate, String onDate) {
        String urlParameters = "AccountSetLimit?ownerId=" + ownerId
                + "&accountId=" + accountId + "&fromDate=" + fromDate + "&toDate=" + onDate
                + "&limit=" + accLimit + "&percent=" + percent + "&ticket=" + Util.encodeURL(utilPref.getTicket());

        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "AccountSetLimit.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);

        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        if (((RespMain) answerResponse.serializableObject).code != null
                && !((RespMain) answerResponse.serializableObject).code.equals("OK")) {
            return new AnswerText(((RespMain) answerResponse.serializableObject).code,
                    makeDetailMessage((RespMain)answerResponse.serializableObject), "");
        }
        utilPref.setAccountLite(
                ((RespMain)answerResponse.serializableObject).accountLiteSetLimit.accountId,
                ((RespMain)answerResponse.serializableObject).accountLiteSetLimit.limit,
                ((RespMain)answerResponse.serializableObject).accountLiteSetLimit.lastPerformer,
                ((RespMain)answerResponse.serializableObject).accountLiteSetLimit.lastChange,
                ((RespMain)answerResponse.serializableObject).accountLiteSetLimit.overdraft,
                ((RespMain)answerResponse.serializableObject).accountLiteSetLimit.dynamicLimit,
                ((RespMain)answerResponse.serializableObject).accountLiteSetLimit.currentAmount,
                ((RespMain)answerResponse.serializableObject).accountLiteSetLimit.extraBalance,
                ((RespMain)answerResponse.serializableObject).accountLiteSetLimit.possibleDynamicLimit,
                ((RespMain)answerResponse.serializableObject).accountLiteSetLimit.possibleDynamicLimitPercent,
                ((RespMain)answerResponse.serializableObject).accountLiteSetLimit.ownerTypeName,
                ((RespMain)answerResponse.serializableObject).accountLiteSetLimit.limitDatePost,
                ((RespMain)answerResponse.serializableObject).accountLiteSetLimit.limitIncachment,
                ((RespMain)answerResponse.serializableObject).accountLiteSetLimit.turnDayTransactionAvg);
        return new AnswerText("TRUE", "", "");
    }

    // CheckPassword
    private void loadGetCheckPassword(String password, boolean isSilent){
        // Checks a re-entered password against the stored login, with the usual flow. Nothing is
        // stored on success.
        AnswerText answerText = getCheckPassword(password);

        // Catching status if cancel clicked
        if (app.getMyProgressBar().getStatus()) {
            // do nothing
        } else {
            return;
        }
        utilSendBroadcast.sendMyBroadcastProgress(2, null);

        if (answerText.status.equals("SESSION_ERROR") && isSilent) {
            if (loadGetSignIn(true).status.equals("TRUE")) {
                utilSendBroadcast.sendMyBroadcastProgress(1, event);
                loadGetCheckPassword(password, false);
            }
        } else if (answerText.status.equals("TRUE")) {
            utilSendBroadcast.sendMyBroadcastResult(event, answerText.status, answerText.text, "");
        } else if (answerText.status.equals("SESSION_ERROR")) {
            utilSendBroadcast.sendMyBroadcastResult(17, "", "", "");
            utilSendBroadcast.sendMyBroadcastToast(getString(R.string.STATUS_SESSION_ERROR), 0);
        } else {
            standartBehavior(answerText);
        }
    }
    private AnswerText getCheckPassword(String password){
        // The password's UTF-8 bytes are reread as ISO-8859-1, one char per byte, before
        // Util.encodeURL. For example, é becomes the two chars Ã©, while plain ASCII is unchanged.
        String urlParameters = "Sign?login=" + utilPref.getLogin() + "&password="
                + Util.encodeURL(new String(password.getBytes(Charset.forName("UTF-8")), Charset.forName("ISO-8859-1")));
        AnswerParse answerResponse = utilWeb.getParsedFromHttpUrlConnection(
                RespMain.class, "Sign.xml", urlParameters, "https://api.terminals.example/" + urlParameters, false, false, null, null);
        // FALSE:
        if (!answerResponse.status.equals("TRUE")) {
            return new AnswerText(answerResponse.status, "", answerResponse.log);
        }
        // ERRORS:
        if (((RespMain) answerResponse.serializableObject).code != null
                && !((RespMain) answerResponse.serializableObject).code.equals("OK")) {
            // A non-OK code returns the message combined with the inner message, so a rejected
            // password shows the server's full explanation.
            return new AnswerText(((RespMain) answerResponse.serializableObject).code, makeDetailMessage((RespMain)answerResponse.serializableObject), "");
        }
        return new AnswerText("TRUE", "", "");
    }

    // Server message with the inner message appended, if any
    private String makeDetailMessage(RespMain respMain) {
        return respMain.message + (respMain.innerMessage != null && !respMain.innerMessage.equals("") ? "\n\n" + respMain.innerMessage : "");
    }
}
