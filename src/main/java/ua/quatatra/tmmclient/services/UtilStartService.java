/*
 * Turns each user action into a start request for ServiceDownload: every public method builds a
 * new explicit Intent, puts an integer operation code under the "EVENT" key plus that action's
 * arguments under string keys, and calls Context.startService. Most methods first send a progress
 * broadcast through UtilSendBroadcast, before the service is even asked to start. The methods
 * share no mutable state, need no call order and return nothing; results come back only through
 * whatever ServiceDownload does with the request. The extras keys are the contract with
 * ServiceDownload, so a key or code changed here must change there too.
 */
package ua.quatatra.tmmclient.services;

import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import ua.quatatra.tmmclient.App;
import ua.quatatra.tmmclient.imagepicker.model.Image;
import ua.quatatra.tmmclient.models.ClosingIncashmentItem;
import ua.quatatra.tmmclient.utils.Util;
import ua.quatatra.tmmclient.utils.UtilLog;

/**
 * One instance can serve many calls, since no method changes a field; each call builds and sends
 * its own Intent.
 */
public class UtilStartService {

    private App app;
    private Util util;
    private UtilSendBroadcast utilSendBroadcast;
    private UtilLog utilLog;
    /**
     * This Context is both the package context for every explicit Intent and the object that calls
     * startService, so this helper keeps it alive for as long as the helper lives.
     */
    private Context context;

    /**
     * The context must not be null: the constructor dereferences it at once and each helper is
     * built from it.
     */
    public UtilStartService(Context context) {

        this.context = context;
        // The cast assumes the application object is an App; any other Application subclass makes
        // this constructor throw ClassCastException.
        this.app = (App) context.getApplicationContext();
        this.util = new Util(this.context);
        this.utilLog = new UtilLog(this.context);
        this.utilSendBroadcast = new UtilSendBroadcast(this.context);
    }

    public void startStarter() {

        // The broadcast always has 1 as its first argument; its second matches the EVENT code in
        // most methods, here 3 for 3.
        utilSendBroadcast.sendMyBroadcastProgress(1, 3);
        Intent intent = new Intent(context, ServiceDownload.class);
        // "EVENT" is the key ServiceDownload reads to pick the operation; each Intent carries
        // exactly one such int code.
        intent.putExtra("EVENT", 3);
        // startService is asynchronous and returns before any work runs; repeated calls deliver
        // further start commands to the same running service instance.
        context.startService(intent);
    }

    public void startSignIn() {

        utilSendBroadcast.sendMyBroadcastProgress(1, 53);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 53);
        context.startService(intent);
    }

    public void checkLoginAsTrusted() {

        utilSendBroadcast.sendMyBroadcastProgress(1, 55);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 55);
        context.startService(intent);
    }

    public void addTrustedDevice() {

        utilSendBroadcast.sendMyBroadcastProgress(1, 54);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 54);
        context.startService(intent);
    }

    /**
     * Only EVENT 4 carries the confirmation code and the boolean flag; the flag is stored as a
     * primitive boolean extra.
     */
    public void makeDeviceTrusted(String confirmCode, boolean useAsTrusted) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 4);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 4);
        intent.putExtra("confirmCode", confirmCode);
        intent.putExtra("useAsTrusted", useAsTrusted);
        context.startService(intent);
    }

    public void clearDeviceCodes() {

        utilSendBroadcast.sendMyBroadcastProgress(1, 56);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 56);
        context.startService(intent);
    }

    public void startRelevantInfo(String ownerId) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 5);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 5);
        intent.putExtra("ownerId", ownerId);
        context.startService(intent);
    }

    public void startHandleQrScan(String collectionId) {

        // The broadcast here carries 5, the same value startRelevantInfo uses, while the service
        // receives EVENT 60.
        utilSendBroadcast.sendMyBroadcastProgress(1, 5);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 60);
        intent.putExtra("collectionId", collectionId);
        context.startService(intent);
    }

    public void startActivityMonitorOwner(String ownerId) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 6);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 6);
        intent.putExtra("ownerId", ownerId);
        context.startService(intent);
    }

    public void startTerminalCertificatesList(String certificateNumber) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 59);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 59);
        // The certificate number travels under the "ownerId" key, so the service reads it there
        // and not under a certificate-specific key.
        intent.putExtra("ownerId", certificateNumber);
        context.startService(intent);
    }

    /**
     * The keys are filled crosswise: terminalId goes under "ownerId", position under "terminalId",
     * and dateFrom under "terminalCursorPosition".
     */
    public void uploadTerminalPhotos(String terminalId, String position, ArrayList<Image> terminalPhotos, String dateFrom) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 50);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 50);
        intent.putExtra("ownerId", terminalId);
        intent.putExtra("terminalId", position);
        // An ArrayList binds to the Serializable overload of putExtra, so the whole list of Image
        // objects is serialized as one extra when the Intent is delivered.
        intent.putExtra("terminalPhotosArrayList", terminalPhotos);
        intent.putExtra("terminalCursorPosition", dateFrom);
        context.startService(intent);
    }

    /**
     * Same key layout as the upload request: terminalId under "ownerId", the photo identifier
     * under "terminalId", plus the file name and a cursor value.
     */
    public void deleteTerminalPhoto(String terminalId, String terminalIdPhoto, String fileName, String dateFrom) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 51);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 51);
        intent.putExtra("ownerId", terminalId);
        intent.putExtra("terminalId", terminalIdPhoto);
        intent.putExtra("terminalPhotoName", fileName);
        intent.putExtra("terminalCursorPosition", dateFrom);
        context.startService(intent);
    }

    public void startCollectors(String terminalNumber) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 29);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 29);
        // The terminal number passed in travels under "terminalId", the key several other requests
        // also use.
        intent.putExtra("terminalId", terminalNumber);
        context.startService(intent);
    }

    public void startActivityMonitorTerminals(String terminalsNumbers, String ownerId) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 7);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 7);
        intent.putExtra("terminalsNumbers", terminalsNumbers);
        intent.putExtra("ownerId", ownerId);
        context.startService(intent);
    }

    public void startIncashment(String fromDate, String toDate, String ownerId) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 8);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 8);
        intent.putExtra("fromDate", fromDate);
        intent.putExtra("toDate", toDate);
        intent.putExtra("ownerId", ownerId);
        context.startService(intent);
    }

    public void startEvents(String terminalId, String fromDate, String toDate) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 32);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 32);
        intent.putExtra("terminalId", terminalId);
        intent.putExtra("fromDate", fromDate);
        intent.putExtra("toDate", toDate);
        context.startService(intent);
    }

    /**
     * The broadcast sends 21, the value startCollectionDetails also uses, while the service
     * receives EVENT 57; no other extras are attached.
     */
    public void updateTicket() {

        utilSendBroadcast.sendMyBroadcastProgress(1, 21);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 57);
        context.startService(intent);
    }

    public void startCollectionDetails(String collectionId, String mode) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 21);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 21);
        intent.putExtra("collectionId", collectionId);
        intent.putExtra("billsMode", mode);
        context.startService(intent);
    }

    /**
     * The terminal number is stored under "collectorId" and the note under "notes".
     */
    public void startCollectionDetailsAggregation(String terminalNumber, String filials, String note, List<ClosingIncashmentItem> closingIncashmentItem) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 31);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 31);
        intent.putExtra("collectorId", terminalNumber);
        intent.putExtra("filials", filials);
        intent.putExtra("notes", note);
        // The cast needs the list's runtime class to be ArrayList; another List implementation
        // throws ClassCastException here, and the elements must be Parcelable to be written.
        intent.putParcelableArrayListExtra("closingIncashmentItem", (ArrayList<? extends Parcelable>) closingIncashmentItem);
        context.startService(intent);
    }

    public void startCollectionChange(String collectionId, String nominal, String quantity) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 23);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 23);
        intent.putExtra("collectionId", collectionId);
        intent.putExtra("nominal", nominal);
        intent.putExtra("quantity", quantity);
        context.startService(intent);
    }

    public void startCollectionChangeAll(String collectionId) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 45);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 45);
        intent.putExtra("collectionId", collectionId);
        context.startService(intent);
    }

    public void startCollectionClose(String collectionId) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 22);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 22);
        intent.putExtra("collectionId", collectionId);
        context.startService(intent);
    }

    /**
     * terminalsNumbers is a single string, so any list of terminals must already be joined by the
     * caller in the form ServiceDownload parses.
     */
    public void startCertificatesAll(String terminalsNumbers) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 9);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 9);
        intent.putExtra("terminalsNumbers", terminalsNumbers);
        context.startService(intent);
    }

    public void startCertificateCreate(String terminalsNumbers, String certificateNumber) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 10);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 10);
        intent.putExtra("terminalsNumbers", terminalsNumbers);
        intent.putExtra("ownerId", certificateNumber);
        context.startService(intent);
    }

    /**
     * The three arguments land by position, not by name: terminalsNumbers under "fromDate",
     * dateFrom under "toDate" and dateTo under "ownerId".
     */
    public void startAccountBalancesGet(String terminalsNumbers, String dateFrom, String dateTo) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 11);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 11);
        intent.putExtra("fromDate", terminalsNumbers);
        intent.putExtra("toDate", dateFrom);
        intent.putExtra("ownerId", dateTo);
        context.startService(intent);
    }

    /**
     * Uses the same positional layout as startAccountBalancesGet, so a call with values a, b, c
     * puts a under "fromDate", b under "toDate" and c under "ownerId", with EVENT 27 instead of
     * 11.
     */
    public void startDynamicLimitsGet(String terminalsNumbers, String dateFrom, String dateTo) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 27);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 27);
        intent.putExtra("fromDate", terminalsNumbers);
        intent.putExtra("toDate", dateFrom);
        intent.putExtra("ownerId", dateTo);
        context.startService(intent);
    }

    /**
     * The six arguments map by position: terminalsNumbers→"ownerId", dateFrom→"accountId",
     * ownerId→"limit", dateTo→"percent", limitLE→"fromDate", limitUE→"toDate"; callers must pass
     * values in that order.
     */
    public void startAccountSetLimit(String terminalsNumbers, String dateFrom, String ownerId, String dateTo, String limitLE, String limitUE) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 20);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 20);
        intent.putExtra("ownerId", terminalsNumbers);
        intent.putExtra("accountId", dateFrom);
        intent.putExtra("limit", ownerId);
        intent.putExtra("percent", dateTo);
        intent.putExtra("fromDate", limitLE);
        intent.putExtra("toDate", limitUE);
        context.startService(intent);
    }

    /**
     * Follows the first two keys of startAccountSetLimit: terminalsNumbers→"ownerId",
     * dateFrom→"accountId", and the third argument goes under "fromDate".
     */
    public void startAccountDeleteLimit(String terminalsNumbers, String dateFrom, String dateTo) {


        utilSendBroadcast.sendMyBroadcastProgress(1, 48);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 48);
        intent.putExtra("ownerId", terminalsNumbers);
        intent.putExtra("accountId", dateFrom);
        intent.putExtra("fromDate", dateTo);
        context.startService(intent);
    }


    /**
     * The single argument is stored under the "password" key, whatever the caller passes as login.
     */
    public void startCheckPassword(String login) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 39);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 39);
        intent.putExtra("password", login);
        context.startService(intent);
    }

    /**
     * Reject and unlock share one layout of transaction id plus comment and differ only in the
     * code, 42 against 43.
     */
    public void startRejectTransaction(String transactionId, String comment) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 42);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 42);
        intent.putExtra("transactionId", transactionId);
        intent.putExtra("comment", comment);
        context.startService(intent);
    }

    public void startUnlockTransaction(String transactionId, String comment) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 43);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 43);
        intent.putExtra("transactionId", transactionId);
        intent.putExtra("comment", comment);
        context.startService(intent);
    }

    /**
     * Same date and owner keys as the report requests, plus "accountId"; the order of putExtra
     * calls has no effect on the result.
     */
    public void startAccountsAll(String fromDate, String toDate, String ownerId, String accountId) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 12);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 12);
        intent.putExtra("accountId", accountId);
        intent.putExtra("fromDate", fromDate);
        intent.putExtra("toDate", toDate);
        intent.putExtra("ownerId", ownerId);
        context.startService(intent);
    }

    public void startReportByDays(String fromDate, String toDate, String ownerId) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 13);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 13);
        intent.putExtra("fromDate", fromDate);
        intent.putExtra("toDate", toDate);
        intent.putExtra("ownerId", ownerId);
        context.startService(intent);
    }

    public void startReportByServices(String fromDate, String toDate, String ownerId) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 14);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 14);
        intent.putExtra("fromDate", fromDate);
        intent.putExtra("toDate", toDate);
        intent.putExtra("ownerId", ownerId);
        context.startService(intent);
    }

    public void startReportByTerminals(String fromDate, String toDate, String ownerId) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 34);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 34);
        intent.putExtra("fromDate", fromDate);
        intent.putExtra("toDate", toDate);
        intent.putExtra("ownerId", ownerId);
        context.startService(intent);
    }

    /**
     * Reboot, soft reboot and timed shut-off all send terminalsNumbers and ownerId under the same
     * keys; only the code differs (15, 16, 28).
     */
    public void startRebootTerminal(String terminalsNumbers, String ownerId) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 15);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 15);
        intent.putExtra("terminalsNumbers", terminalsNumbers);
        intent.putExtra("ownerId", ownerId);
        context.startService(intent);
    }

    /**
     * acceptor is stored under "terminalId" and the Integer terminal under "collectorId" as text,
     * so 7 is sent as "7".
     */
    public void startSystemIncashment(String acceptor, Integer terminal, String dateTime) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 30);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 30);
        intent.putExtra("terminalId", acceptor);
        // toString dereferences terminal, so a null Integer throws NullPointerException before any
        // Intent is sent, though the broadcast has already gone out.
        intent.putExtra("collectorId", terminal.toString());
        intent.putExtra("fromDate", dateTime);
        context.startService(intent);
    }

    public void startRebootSoft(String terminalsNumbers, String ownerId) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 16);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 16);
        intent.putExtra("terminalsNumbers", terminalsNumbers);
        intent.putExtra("ownerId", ownerId);
        context.startService(intent);
    }

    /**
     * Shut-off (18) and shut-on (19) send only the terminal string, without the "ownerId" that the
     * timed shut-off adds.
     */
    public void startShutOff(String terminalsNumbers) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 18);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 18);
        intent.putExtra("terminalsNumbers", terminalsNumbers);
        context.startService(intent);
    }

    public void startShutOff3minutes(String terminalsNumbers, String ownerId) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 28);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 28);
        intent.putExtra("terminalsNumbers", terminalsNumbers);
        intent.putExtra("ownerId", ownerId);
        context.startService(intent);
    }

    public void startShutOn(String terminalsNumbers) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 19);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 19);
        intent.putExtra("terminalsNumbers", terminalsNumbers);
        context.startService(intent);
    }

    /**
     * One of only two methods here that send no progress broadcast before starting the service.
     */
    public void startGetTransactions(String terminalsNumbers, String dateFrom, String dateTo, String dateWithSeconds, String certificateNumber, String dateShortYear) {

        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 24);
        // The arguments are mapped by position: terminalsNumbers→"terminalId",
        // dateWithSeconds→"pageSize", certificateNumber→"transactionId" and
        // dateShortYear→"direction".
        intent.putExtra("terminalId", terminalsNumbers);
        intent.putExtra("fromDate", dateFrom);
        intent.putExtra("toDate", dateTo);
        intent.putExtra("pageSize", dateWithSeconds);
        intent.putExtra("transactionId", certificateNumber);
        intent.putExtra("direction", dateShortYear);
        context.startService(intent);
    }

    /**
     * Also sends no progress broadcast, and reuses the paging keys by position:
     * terminalsNumbers→"pageSize", dateWithSeconds→"transactionId", dateShortYear→"direction".
     */
    public void startGetTransactionsBlocked(String ownerId, String terminalsNumbers, String dateWithSeconds, String dateShortYear) {

        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 33);
        intent.putExtra("ownerId", ownerId);
        intent.putExtra("pageSize", terminalsNumbers);
        intent.putExtra("transactionId", dateWithSeconds);
        intent.putExtra("direction", dateShortYear);
        context.startService(intent);
    }

    public void startGetTransactionDetails(String transactionId) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 25);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 25);
        intent.putExtra("transactionId", transactionId);
        context.startService(intent);
    }

    /**
     * billsState goes under "detailName", billsMode under "detailValue" and accountId under
     * "chequeNumber", the keys that startSearchTransaction also fills.
     */
    public void startFindTransaction(String billsState, String billsMode, String accountId) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 26);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 26);
        intent.putExtra("detailName", billsState);
        intent.putExtra("detailValue", billsMode);
        intent.putExtra("chequeNumber", accountId);
        context.startService(intent);
    }

    /**
     * billsState goes under "accountId", ownerId under "fromDate" and terminalsNumbers under
     * "toDate".
     */
    public void startFindTransactionsByAcc(String billsState, String ownerId, String terminalsNumbers) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 38);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 38);
        intent.putExtra("accountId", billsState);
        intent.putExtra("fromDate", ownerId);
        intent.putExtra("toDate", terminalsNumbers);
        context.startService(intent);
    }

    /**
     * Builds the widest search request: status, cheque number, detail name and value, a date range
     * and an archive flag, all under the keys the other transaction lookups use.
     */
    public void startSearchTransaction(Integer quantityCollected, String chequeNumber, String DETAIL_NAME_ACCOUNT, String detailValue, String dateStartFormatted, String toDate, boolean searchInArchive) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 46);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 46);
        // An Integer binds to the Serializable overload of putExtra rather than the int one, so
        // the receiver gets a boxed object; a null argument is stored as null rather than
        // rejected.
        intent.putExtra("statusId", quantityCollected);
        intent.putExtra("chequeNumber", chequeNumber);
        intent.putExtra("detailName", DETAIL_NAME_ACCOUNT);
        intent.putExtra("detailValue", detailValue);
        intent.putExtra("fromDate", dateStartFormatted);
        intent.putExtra("toDate", toDate);
        // searchInArchive is a primitive boolean, so this extra is always present and never null.
        intent.putExtra("searchInArchive", searchInArchive);
        context.startService(intent);
    }

    /**
     * The coordinates go in as primitive doubles, and the address parts shift one key down the
     * hierarchy: district→"locationRegion", city→"locationDistrict", street→"locationCity",
     * houseNumber→"locationStreet", room→"locationNumber".
     */
    public void startSendLocation(String terminalNumber, double locationLatitude, double locationLongitude, String district, String city, String street, String houseNumber, String room) {

        utilSendBroadcast.sendMyBroadcastProgress(1, 47);
        Intent intent = new Intent(context, ServiceDownload.class);
        intent.putExtra("EVENT", 47);
        intent.putExtra("terminalNumber", terminalNumber);
        intent.putExtra("locationLatitude", locationLatitude);
        intent.putExtra("locationLongitude", locationLongitude);
        intent.putExtra("locationRegion", district);
        intent.putExtra("locationDistrict", city);
        intent.putExtra("locationCity", street);
        intent.putExtra("locationStreet", houseNumber);
        intent.putExtra("locationNumber", room);
        // Like every other method, this returns once the request is queued; success or failure is
        // reported only by the service.
        context.startService(intent);
    }
}
