/*
 * Holds the shared integer and string constants the client passes between screens: request codes,
 * broadcast event and status identifiers, two direction words, fully qualified activity and dialog
 * class names, and the keys for intent fields. Nothing here runs. Each value only has meaning when
 * a sender and a receiver use the same constant, so a number or string must match on both sides.
 * Each integer group counts up from 1 on its own, so equal values from different groups are not
 * interchangeable.
 */
package ua.quatatra.tmmclient;

/**
 * Declared final, so it cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one. Every member is static and is reached through the class name.
 */
public final class ConstIntents {

    //RequestCodes start
    public static final int RC_SELECTED_OWNER = 1;
    /**
     * Request codes run from 1 to 31 with no value 7. Each number appears once in this group, so a
     * code identifies exactly one RC constant. A new code should take a number not yet listed
     * here, for example 32.
     */
    public static final int RC_SELECTED_STATUS = 2;
    public static final int RC_SELECTED_CITY = 3;

    /**
     * Confirmation codes share one numbering with the selection codes. The RC_CONFIRM_ names are
     * spread through the list, at 4, 5, 6, 11, 13, 14, 17, 18 and 21, rather than kept in one
     * block.
     */
    public static final int RC_CONFIRM_REBOOT_TERMINAL = 4;
    public static final int RC_CONFIRM_REBOOT_SOFT = 5;
    public static final int RC_CONFIRM_CREATE_CERTIFICATE = 6;

    /**
     * Two separate codes, 8 and 9, keep the start date and end date apart. If both used one code,
     * a result could not be told apart by its code alone.
     */
    public static final int RC_DATE_FROM = 8;
    public static final int RC_DATE_TO = 9;

    public static final int RC_FINISH_ACTIVITY = 10;
    public static final int RC_CONFIRM_SHUT_OFF = 11;
    public static final int RC_NEED_TO_UPDATE_LIMITS = 12;
    public static final int RC_CONFIRM_SHUT_ON = 13;
    public static final int RC_CONFIRM_INCASHMENT_CLOSE = 14;
    public static final int RC_RESTART_INCASHMENTS = 15;
    public static final int RC_SELECTED_INCASSATOR = 16;
    /**
     * RC_CONFIRM_SHUT_OFF_3_MINUTES, at 17, is a different code from RC_CONFIRM_SHUT_OFF at 11, so
     * the two confirmations are separate.
     */
    public static final int RC_CONFIRM_SHUT_OFF_3_MINUTES = 17;
    public static final int RC_CONFIRM_SYSTEM_INCASHMENT = 18;
    public static final int RC_CHECK_PASSWORD = 19;
    public static final int RC_SELECTED_BREAKDOWN = 20;
    public static final int RC_CONFIRM_DELETE_BREAKDOWNS = 21;
    public static final int RC_REJECT_TRANSACTION = 22;
    public static final int RC_UNLOCK_TRANSACTION = 23;
    public static final int RC_SELECTED_PROPERTY = 24;
    /**
     * Sending a location uses two codes, 25 for GPS and 26 for the marker, matching the separate
     * GPS and marker keys in the params group.
     */
    public static final int RC_SEND_LOCATION_GPS = 25;
    public static final int RC_SEND_LOCATION_MARKER = 26;
    public static final int RC_DIALOG_TERMINAL_MENU_GALLERY = 27;
    public static final int RC_DIALOG_TERMINAL_MENU_CAMERA = 28;
    /**
     * Two entries use the longer REQUEST_CODE_ prefix instead of RC_. They still belong to the
     * same numbering, at 29 and 30, so they must not repeat any other request code.
     */
    public static final int REQUEST_CODE_DIALOG_TERMINAL_MENU = 29;
    public static final int REQUEST_CODE_IMAGE_PICKER = 30;
    /**
     * RC_UNLOCK_BILL_ACCEPTOR, at 31, is the highest request code here.
     */
    public static final int RC_UNLOCK_BILL_ACCEPTOR = 31;
    //RequestCodes end

    //BroadcastEvents start
    public static final int BC_EVENT_PROGRESS = 1;
    /**
     * Broadcast event identifiers restart at 1, so BC_EVENT_PROGRESS has the same int value as
     * RC_SELECTED_OWNER and BC_STATUS_PROGRESS_START, and an int alone does not say which group it
     * came from. Within this group the values run from 1 to 62 with no gaps or repeats.
     */
    public static final int BC_EVENT_TOAST = 2;

    /**
     * From here on most names start with BC_EVENT_GET_. Others, such as SHUT_OFF, FIND_TRANSACTION
     * or OPEN_ACT_TERMINAL, share the same numbering, so the prefix does not split the values into
     * separate ranges.
     */
    public static final int BC_EVENT_GET_STARTED = 3;
    public static final int BC_EVENT_GET_SIGN_IN = 4;
    public static final int BC_EVENT_GET_RELEVANT_INFO = 5;
    public static final int BC_EVENT_GET_ACTIVITY_MONITOR_OWNER = 6;
    public static final int BC_EVENT_GET_ACTIVITY_MONITOR_TERMINALS = 7;
    public static final int BC_EVENT_GET_INCASHMENT = 8;
    public static final int BC_EVENT_GET_CERTIFICATES_ALL = 9;
    public static final int BC_EVENT_GET_CERTIFICATE_CREATE = 10;
    public static final int BC_EVENT_GET_ACCOUNT_BALANCES = 11;
    public static final int BC_EVENT_GET_ACCOUNTS_ALL = 12;
    public static final int BC_EVENT_GET_REPORT_BY_DAYS = 13;
    public static final int BC_EVENT_GET_REPORT_BY_SERVICES = 14;
    public static final int BC_EVENT_GET_REBOOT_TERMINAL = 15;
    public static final int BC_EVENT_GET_REBOOT_SOFT = 16;
    public static final int BC_EVENT_EXITE_START = 17;
    public static final int BC_EVENT_SHUT_OFF = 18;
    public static final int BC_EVENT_SHUT_ON = 19;
    public static final int BC_EVENT_GET_ACCOUNT_SET_LIMIT = 20;
    public static final int BC_EVENT_GET_COLLECTION_DETAILS = 21;
    public static final int BC_EVENT_GET_COLLECTION_CLOSE = 22;
    public static final int BC_EVENT_GET_COLLECTION_AMENDMENTS = 23;
    public static final int BC_EVENT_GET_TRANSACTIONS = 24;
    public static final int BC_EVENT_GET_TRANSACTION_DETAILS = 25;
    public static final int BC_EVENT_FIND_TRANSACTION = 26;
    public static final int BC_EVENT_GET_LIMITS = 27;
    /**
     * BC_EVENT_SHUT_OFF_3_MINUTES (28) is a different value from BC_EVENT_SHUT_OFF (18), in the
     * same way that the request codes 17 and 11 are kept apart.
     */
    public static final int BC_EVENT_SHUT_OFF_3_MINUTES = 28;
    public static final int BC_EVENT_GET_COLLECTORS = 29;
    public static final int BC_EVENT_GET_SYSTEM_INCASHMENT = 30;
    public static final int BC_EVENT_GET_COLLECTION_DETAILS_AGG = 31;
    public static final int BC_EVENT_GET_EVENTS = 32;
    public static final int BC_EVENT_GET_TRANSACTIONS_BLOCKED = 33;
    public static final int BC_EVENT_GET_REPORT_BY_TERMINALS = 34;
    /**
     * Events 35, 36, 37, 40 and 44 name a screen or dialog in the identifier itself: incashments,
     * monitor, breakdowns and the nominals edit dialog.
     */
    public static final int BC_EVENT_RESTART_LOADER_ACT_INCASHMENTS = 35;
    public static final int BC_EVENT_OPEN_CONTEXT_WINDOW_IN_ACT_INCASHMENTS = 36;
    public static final int BC_EVENT_OPEN_CONTEXT_WINDOW_IN_ACT_MONITOR = 37;
    public static final int BC_EVENT_FIND_TRANSACTIONS_BY_ACC = 38;
    public static final int BC_EVENT_CHECK_PASSWORD = 39;
    public static final int BC_EVENT_RESTART_LOADER_ACT_BREAKDOWNS = 40;
    public static final int BC_EVENT_OPEN_ACT_TERMINAL = 41;
    public static final int BC_EVENT_REJECT_TRANSACTION = 42;
    public static final int BC_EVENT_UNLOCK_TRANSACTION = 43;
    public static final int BC_EVENT_RESTART_LOADER_DIALOG_INCASHMENT_NOMINALS_EDIT = 44;
    /**
     * Similar names carry different numbers. BC_EVENT_GET_COLLECTION_AMENDMENTS_ALL (45) differs
     * from BC_EVENT_GET_COLLECTION_AMENDMENTS (23), and BC_EVENT_COLLECTIONCLOSE (60) differs from
     * BC_EVENT_GET_COLLECTION_CLOSE (22), so the exact constant matters.
     */
    public static final int BC_EVENT_GET_COLLECTION_AMENDMENTS_ALL = 45;
    public static final int BC_EVENT_SEARCH_TRANSACTION = 46;
    public static final int BC_EVENT_SEND_LOCATION = 47;
    public static final int BC_EVENT_GET_ACCOUNT_DELETE_LIMIT = 48;
    public static final int BC_EVENT_OPEN_DIALOG_PHOTO_VIEW = 49;
    public static final int BC_EVENT_UPLOAD_TERMINAL_PHOTOS = 50;
    public static final int BC_EVENT_DELETE_TERMINAL_PHOTO = 51;
    public static final int BC_EVENT_DELETE_PHOTO_BTN_CLICKED = 52;
    public static final int BC_EVENT_CHECK_TRUSTED = 53;
    public static final int BC_EVENT_CONFIRM_CODE_RECEIVE = 54;
    public static final int BC_EVENT_CHECK_LOGIN_AS_TRUSTED = 55;
    public static final int BC_EVENT_CLEAR_DEVICE_CODES = 56;
    public static final int BC_EVENT_UPDATE_TICKET = 57;
    public static final int BC_EVENT_UPDATE_MESSAGE_COUNT = 58;
    public static final int BC_EVENT_GET_TERMINAL_CERTIFICATE_LIST = 59;
    public static final int BC_EVENT_COLLECTIONCLOSE = 60;
    public static final int BC_EVENT_CUSTOM_ERROR = 61;
    /**
     * BC_EVENT_HANDLE_NEW_BREAKDOWNS_LOADED, at 62, is the highest event value, so the next free
     * one is 63.
     */
    public static final int BC_EVENT_HANDLE_NEW_BREAKDOWNS_LOADED = 62;
    //BroadcastEvents end

    //BroadcastStatuses start
    public static final int BC_STATUS_PROGRESS_START = 1;
    /**
     * The statuses also restart at 1, with START at 1 and STOP at 2. Their values therefore
     * overlap with the first request codes and the first broadcast events.
     */
    public static final int BC_STATUS_PROGRESS_STOP = 2;
    //BroadcastStatuses end

    public static final String 	DIRECTION_Up = "Up";
    /**
     * The direction values are the capitalised words Up and Down. String equals is case-sensitive,
     * so "up" or "DOWN" would not match either constant.
     */
    public static final String 	DIRECTION_Down = "Down";

    //default field for intents
    public static final String EX_EVENT = "EVENT";

    //Activities start
    public static final String IN_Act = "ua.quatatra.tmmclient.activities.Act";
    /**
     * Each activity constant holds a fully qualified class name as a plain string rather than a
     * Class reference. Renaming or moving a class does not update it, so the string must be kept
     * in step by hand. IN_Act, above, names a class called just Act in the same package.
     */
    public static final String IN_ActAccountsAll = "ua.quatatra.tmmclient.activities.ActAccountsAll";
    public static final String IN_ActActualInfo = "ua.quatatra.tmmclient.activities.ActActualInfo";
    public static final String IN_ActAccountsByDays = "ua.quatatra.tmmclient.activities.ActAccountsByDays";
    public static final String IN_ActIncashment = "ua.quatatra.tmmclient.activities.ActIncashment";
    public static final String IN_ActMonitor = "ua.quatatra.tmmclient.activities.ActMonitor";
    public static final String IN_ActTerminalCertificates = "ua.quatatra.tmmclient.activities.ActTerminalCertificates";
    public static final String IN_ActSettingsMain = "ua.quatatra.tmmclient.activities.ActSettingsMain";
    public static final String IN_ActSettingsNotificationsAdditionally = "ua.quatatra.tmmclient.activities.ActSettingsNotificationsAdditionally";
    public static final String IN_ActSettingsNotificationsEvents = "ua.quatatra.tmmclient.activities.ActSettingsNotificationsEvents";
    public static final String IN_ActReportByDays = "ua.quatatra.tmmclient.activities.ActReportByDays";
    public static final String IN_ActReportByServices = "ua.quatatra.tmmclient.activities.ActReportByServices";
    public static final String IN_ActReportByTerminals = "ua.quatatra.tmmclient.activities.ActReportByTerminals";
    public static final String IN_ActCertificates = "ua.quatatra.tmmclient.activities.ActCertificates";
    public static final String IN_ActTerminal = "ua.quatatra.tmmclient.activities.ActTerminal";
    public static final String IN_ActTransactions = "ua.quatatra.tmmclient.activities.ActTransactions";
    public static final String IN_ActTransactionsBlocked = "ua.quatatra.tmmclient.activities.ActTransactionsBlocked";
    public static final String IN_ActEvents = "ua.quatatra.tmmclient.activities.ActEvents";
    public static final String IN_ActTransaction = "ua.quatatra.tmmclient.activities.ActTransaction";
    public static final String IN_ActTransactionFind = "ua.quatatra.tmmclient.activities.ActTransactionFind";
    public static final String IN_ActLimits = "ua.quatatra.tmmclient.activities.ActLimits";
    public static final String IN_ActLimit = "ua.quatatra.tmmclient.activities.ActLimit";
    public static final String IN_ActMap = "ua.quatatra.tmmclient.activities.ActMaps";
    public static final String IN_ActBreakdowns = "ua.quatatra.tmmclient.activities.ActBreakdowns";
    //Activities end

    //Dialogs start
    public static final String IN_DialogCity = "ua.quatatra.tmmclient.dialogs.DialogCity";
    /**
     * The dialog constants follow the same pattern in the dialogs package: 25 distinct strings,
     * each a fully qualified class name that must be kept in step with its class by hand.
     */
    public static final String IN_DialogConfirm = "ua.quatatra.tmmclient.dialogs.DialogConfirm";
    public static final String IN_DialogDate = "ua.quatatra.tmmclient.dialogs.DialogDate";
    public static final String IN_DialogOwner = "ua.quatatra.tmmclient.dialogs.DialogOwner";
    public static final String IN_DialogIncassator = "ua.quatatra.tmmclient.dialogs.DialogIncassator";
    public static final String IN_DialogCollector = "ua.quatatra.tmmclient.dialogs.DialogCollector";
    public static final String IN_DialogStatus = "ua.quatatra.tmmclient.dialogs.DialogStatus";
    public static final String IN_DialogTransactionProperty = "ua.quatatra.tmmclient.dialogs.DialogTransactionProperty";
    public static final String IN_DialogLimit = "ua.quatatra.tmmclient.dialogs.DialogLimit";
    public static final String IN_DialogTotal = "ua.quatatra.tmmclient.dialogs.DialogTotal";
    public static final String IN_DialogIncashmentMenu = "ua.quatatra.tmmclient.dialogs.DialogIncashmentMenu";
    public static final String IN_DialogIncashmentNominals = "ua.quatatra.tmmclient.dialogs.DialogIncashmentNominals";
    public static final String IN_DialogIncashmentNominalsEdit = "ua.quatatra.tmmclient.dialogs.DialogIncashmentNominalsEdit";
    public static final String IN_DialogIncashmentNominalsAggregation = "ua.quatatra.tmmclient.dialogs.DialogIncashmentNominalsAggregation";
    public static final String IN_DialogIncashmentChange = "ua.quatatra.tmmclient.dialogs.DialogIncashmentChange";
    public static final String IN_DialogIncashmentEdit = "ua.quatatra.tmmclient.dialogs.DialogIncashmentEdit";
    public static final String IN_DialogIncashmentSystem = "ua.quatatra.tmmclient.dialogs.DialogIncashmentSystem";
    public static final String IN_DialogTerminalMenu = "ua.quatatra.tmmclient.dialogs.DialogTerminalMenu";
    public static final String IN_DialogLocationMenu = "ua.quatatra.tmmclient.dialogs.DialogLocationMenu";
    public static final String IN_DialogReportTypes = "ua.quatatra.tmmclient.dialogs.DialogReportTypes";
    public static final String IN_DialogPasswordConfirmation = "ua.quatatra.tmmclient.dialogs.DialogPasswordConfirmation";
    public static final String IN_DialogEditTextSettingsApp = "ua.quatatra.tmmclient.dialogs.DialogEditTextSettingsApp";
    public static final String IN_DialogBreakdowns = "ua.quatatra.tmmclient.dialogs.DialogBreakdowns";
    public static final String IN_DialogUnlockTransaction = "ua.quatatra.tmmclient.dialogs.DialogUnlockTransaction";
    public static final String IN_DialogRejectTransaction = "ua.quatatra.tmmclient.dialogs.DialogRejectTransaction";
    //Dialogs end

    //params start
    public static final String EX_locationLatitude = "locationLatitude";
    /**
     * The keys below are the literal strings written to and read from intent fields. Most equal
     * the field name after the EX_ prefix, for example EX_cityId is "cityId".
     */
    public static final String EX_locationLongitude = "locationLongitude";
    public static final String EX_address = "address";
    public static final String EX_isPositionGpsAvailable = "isPositionGpsAvailable";
    public static final String EX_isPositionMarkerAvailable = "isPositionMarkerAvailable";
    public static final String EX_gpsPosition = "gpsPosition";
    public static final String EX_markerPosition = "markerPosition";

    public static final String EX_settingAppName = "settingAppName";


    /**
     * Here the key differs from the field name: EX_ivNumber stores under "imageViewNumber", so any
     * code that uses the raw string must write "imageViewNumber".
     */
    public static final String EX_ivNumber = "imageViewNumber";
    public static final String EX_terminalNumber = "terminalNumber";
    /**
     * EX_terminalNumber and EX_terminalsNumbers differ by one letter in both the field name and
     * the key, so they are two separate keys.
     */
    public static final String EX_terminalsNumbers = "terminalsNumbers";
    public static final String EX_terminalPhotoName = "terminalPhotoName";
    public static final String EX_terminalPhotosArrayList = "terminalPhotosArrayList";
    public static final String EX_isCameraFlow = "isCameraFlow";
    public static final String EX_terminalCursorPosition = "terminalCursorPosition";




    public static final String EX_confirmCode = "confirmCode";
    /**
     * EX_confirmCode and EX_useAsTrusted are separate keys, so a code and the trusted flag can
     * travel in the same intent.
     */
    public static final String EX_useAsTrusted = "useAsTrusted";

    public static final String EX_ownerId = "ownerId";
    public static final String EX_ownerName = "ownerName";

    public static final String EX_cityId = "cityId";
    public static final String EX_cityName = "cityName";

    public static final String EX_collectionId = "collectionId";

    public static final String EX_fromDate = "fromDate";
    /**
     * The from and to dates use two keys, so both bounds of a range fit in one intent. Putting a
     * second extra under the same key would replace the first one.
     */
    public static final String EX_toDate = "toDate";

    public static final String EX_terminalId = "terminalId";

    public static final String EX_accountId = "accountId";

    public static final String EX_limit = "limit";

    public static final String EX_statusId = "statusId";
    public static final String EX_statusName = "statusName";

    public static final String EX_direction = "direction";
    /**
     * Year, month and day are three separate keys rather than one date string, so a date sent this
     * way arrives in parts and the reader must rebuild it.
     */
    public static final String EX_year = "year";
    public static final String EX_month = "month";
    public static final String EX_day = "day";

    public static final String EX_detailName = "detailName";
    public static final String EX_detailValue = "detailValue";

    public static final String EX_transactionId = "transactionId";

    public static final String EX_openedDateFor = "openedDateFor";

    public static final String EX_propertyShowName = "propertyShowName";
    public static final String EX_statusShowName = "statusShowName";
    public static final String EX_percent= "percent";

    public static final String EX_transaction= "transaction";
    public static final String EX_possibleDynamicLimit = "possibleDynamicLimit";
    /**
     * EX_possibleDynamicLimit and EX_possibleDynamicLimitPercent are separate from EX_limit and
     * EX_percent above, so each value has its own key.
     */
    public static final String EX_possibleDynamicLimitPercent = "possibleDynamicLimitPercent";

    public static final String EX_limitDate = "limitDate";

    public static final String EX_collectorId = "collectorId";
    public static final String EX_closingIncashmentItem = "closingIncashmentItem";
    /**
     * EX_checkSum sits with the collector and closing-item keys, but it is an independent key like
     * every other entry here.
     */
    public static final String EX_checkSum = "checkSum";

    public static final String EX_password = "password";

    public static final String EX_breakdownName = "breakdownName";

    public static final String EX_openedDialogConfirmFor = "openedDialogConfirmFor";

    public static final String EX_amountOriginal = "amountOriginal";
    public static final String EX_comment= "comment";


    public static final String EX_waitSum = "waitSum";
    /**
     * The wait and fact sums use two keys, so both amounts can be carried side by side.
     */
    public static final String EX_factSum = "factSum";

    public static final String EX_quantity = "quantity";
    public static final String EX_nominal = "nominal";

    public static final String EX_userPost = "userPost";
    public static final String EX_datePost = "datePost";

    /**
     * EX_incassator is another key that differs from its field name: the stored string is
     * "incassatorName".
     */
    public static final String EX_incassator = "incassatorName";
    public static final String EX_breakdownStatus = "breakdownStatus";
    public static final String EX_locationDistrict= "locationDistrict";
    public static final String EX_locationCity= "locationCity";
    public static final String EX_locationStreet = "locationStreet";
    public static final String EX_locationNumber = "locationNumber";
    public static final String EX_locationRegion = "locationRegion";
    public static final String EX_filials = "filials";
    public static final String EX_amountTotal = "amountTotal";

    public static final String EX_billsMode = "billsMode";

    public static final String EX_chequeNumber = "chequeNumber";
    public static final String EX_pageSize = "pageSize";
    public static final String EX_notes = "notes";

    public static final String EX_chooseCitiesFrom= "chooseCitiesFrom";
    /**
     * EX_chooseCitiesFrom and EX_chooseStatusesFrom are parallel keys, one for cities and one for
     * statuses.
     */
    public static final String EX_chooseStatusesFrom= "chooseStatusesFrom";

    /**
     * EX_searchInArchive is the last key in the params group, which is closed by the end marker
     * below.
     */
    public static final String EX_searchInArchive= "searchInArchive";

    //params end


}
