/*
 * Holds the app's shared constants: preference file names, date patterns, event-name prefixes,
 * sort and dialog codes, terminal and program status values, notification channel data and bill
 * kinds. Every field is static final, and the private constructor stops instances, so the
 * constants are read only as Const.NAME. Several numeric groups reuse the same numbers, so a code
 * means something only within its own group.
 */
package ua.quatatra.tmmclient;

import java.text.SimpleDateFormat;

public final class Const {

    /**
     * App.getDb builds its database path from this same directory but does not read this constant,
     * so changing it leaves the database path as it is.
     */
    public static final String PATH_LOCAL = "/data/data/ua.quatatra.tmmclient/";

    // Предочтения приложения
    public static final String PREF_FILE_NAME_CUSTOM = "MyPrefs";
    /**
     * Each string names a separate store of values already on the device, so renaming one after
     * release points at a new, empty store.
     */
    public static final String PREF_FILE_NAME_PRIVATE = "MyPrefsPrivate";
    public static final String PREF_FILE_NAME_TOTAL = "MyPrefsTotal";
    public static final String PREF_FILE_NAME_PAYMENTS_AND_TURNOVERS = "MyPrefsPaymentsAndTurnovers";
    public static final String PREF_FILE_NAME_HISTORY = "MyPrefsHistory";
    public static final String PREF_FILE_NAME_TERMINAL_STATUSES = "MyPrefsTerminalStatuses";
    public static final String PREF_FILE_NAME_TRANSACTIONS = "MyPrefsTransactions";
    public static final String PREF_FILE_NAME_ACCOUNTS = "MyPrefsAccounts";
    public static final String PREF_FILE_NAME_APP = "MyPrefsApp";// настройки самого приложения (напр. отображение диалогов)
    public static final String PREF_FILE_NAME_MENU_SETTINGS = "MyPrefsMenuSettings";// настройки меню приложения (какие пунты показывать)

    /**
     * Each pattern below differs in field order and separators, and parsing with the wrong one
     * fails or misreads the date. These patterns use the default locale and time zone, so the
     * output depends on device settings.
     */
    public static final SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
    /**
     * The quoted T is a literal, so the output has the form yyyy-MM-ddTHH:mm with minute
     * precision; simpleDateFormat3 adds seconds.
     */
    public static final SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm");
    public static final SimpleDateFormat simpleDateFormat3 = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
    public static final SimpleDateFormat simpleDateFormat4 = new SimpleDateFormat("yyyy.MM.dd HH:mm");
    public static final SimpleDateFormat simpleDateFormat5 = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss");
    public static final SimpleDateFormat simpleDateFormat6 = new SimpleDateFormat("HH:mm:ss dd.MM.yyyy");
    public static final SimpleDateFormat onlyDateFormat = new SimpleDateFormat("yyyy.MM.dd");
    public static final SimpleDateFormat onlyDateFormat2 = new SimpleDateFormat("dd.MM.yyyy");// формат 26.03.2019
    public static final SimpleDateFormat onlyTimeFormat = new SimpleDateFormat("HH:mm");

    /**
     * These are lower-case, matching Boolean.toString, unlike the upper-case ST_TRUE and ST_FALSE,
     * so the two pairs are not interchangeable in text comparisons.
     */
    public static final String BOOLEAN_FIELD_TRUE = "true";
    public static final String BOOLEAN_FIELD_FALSE = "false";

    /**
     * Values marked as a beginning end in a space so more text can follow them. App passes
     * EV_ERR_CATCHED unchanged as the first argument to myLogFlurry. EV_UPDATE and EV_INSTALL are
     * complete names.
     */
    public static final String EV_QUERY = "QUERY ";// в event - добавить тип заспроса, начало
    public static final String EV_ERR_CATCHED = "CATCHED ";// при создании подключения к БД, начало
    public static final String EV_UPDATE = "UPDATE";// при обновлении версии, полное
    public static final String EV_INSTALL = "INSTALL";// при первоначальной установке, полное
    public static final String EV_DIFFERENT = "DIFF: ";
    public static final String EV_SCREEN = "SCREEN ";

    /**
     * SORT_NONE is the only negative sort code. Values 1 to 5 are shared with the SORT_REPORT
     * group below, so a stored sort value is meaningful only alongside the group it came from.
     */
    public static final int SORT_NONE = -1;
    public static final int SORT_NUMBER_DOWN = 1;
    public static final int SORT_NAME = 2;
    public static final int SORT_CASH_USED = 3;
    public static final int SORT_LAST_PAYMENT = 4;
    public static final int SORT_LAST_CONNECT = 5;
    public static final int SORT_NUMBER_UP = 6;
    public static final int SORT_SUM_IN_TERMINAL = 7;
    public static final int SORT_TIME = 8;
    // Сортировка итогов по терминалам в отчетах
    public static final int SORT_REPORT_NAME = 1;
    public static final int SORT_REPORT_TURNOVER = 2;
    public static final int SORT_REPORT_COUNT = 3;
    public static final int SORT_REPORT_AVG_PAY = 4;
    public static final int SORT_REPORT_COMISSION = 5;

    /**
     * Numbering resumes after SORT_TIME at 9, continuing the list sort codes rather than the
     * report codes; no constant here takes 12 to 14.
     */
    public static final int SORT_TYPE = 9;
    public static final int SORT_TERM_INC = 10;
    public static final int SORT_TERM_DEC = 11;
    public static final int SORT_BY_FILIAL = 15;
    public static final int SORT_BY_NOTES = 16;
    public static final int SORT_FROM_DEFECTIVE = 17;// неисправные - выше

    public static final String EMAIL_DEV = "developer@mail.example";

    public static final String TEST_LOGIN = "";
    public static final String TEST_PASS = "";

    /**
     * These are Russian display labels. There are six labels against seven numeric codes below,
     * and there is no label for testing or deleted, so the two sets cannot be paired by position.
     */
    public static final String STT_NOT_ACTIVE = "неактивный";
    public static final String STT_ACTIVE = "активный";
    public static final String STT_DISABLED = "отключен";
    public static final String STT_ARESTED = "арестован";
    public static final String STT_DEFECTIVE = "неисправен";
    public static final String STT_EXPIRED = "просроченый";

    /**
     * These are numbered out of declaration order: active is 1 and not active is 2, so match
     * statuses by constant name, not by their order in this list.
     */
    public static final int STT_NUM_NOT_ACTIVE = 2;
    public static final int STT_NUM_ACTIVE = 1;
    public static final int STT_NUM_TESTING = 3;
    public static final int STT_NUM_DISABLED = 4;
    public static final int STT_NUM_ARESTED = 5;
    public static final int STT_NUM_DEFECTIVE = 6;
    public static final int STT_NUM_DELETED = 7;

    // Статусы программы
    public static final String ST_TRUE = "TRUE";// все хорошо
    public static final String ST_FALSE = "FALSE";// что-то пошло не так
    /**
     * As strings, these match only on exact text, so case and spelling matter in comparisons.
     */
    public static final String ST_NOINTERNET = "NOINTERNET";
    public static final String ST_SERVERERROR = "SERVERERROR";
    public static final String ST_SESSION_ERROR = "SESSION_ERROR";
    public static final String ST_SOME_ERROR = "SOME_ERROR";
    public static final String ST_OTHER_ERROR = "OTHER_ERROR";
    public static final String ST_NEED_CODE_ADD = "NEED_CODE_ADD";
    public static final String ST_CONNECTION_ABSENT = "CONNECTION_ABSENT";
    public static final String ST_MAKE_LATER = "MAKE_LATER";
    public static final String ST_ESC = "ESC";

    public static final int DB_TRANSACTION_GET = 1;
    public static final int DB_TRANSACTION_FIND = 2;

    public static final int UPDATE_TYPE_OWNER = 1;// обновление на экране ВЫБОР ТЕРМИНАЛА
    public static final int UPDATE_TYPE_FAVORITE = 2;// обновление на экране СПИСКИ

    /** Константы для фильтраци выбора дат в диалогах **/
    public static final int OPENED_DIALOG_FOR_FROM = 2;
    /**
     * OPENED_DIALOG_FOR_TO is 3, the same value as OPENED_DIALOG_FOR_CERTIFICATE_CREATE and
     * OPENED_DIALOG_CITIES_TERMINAL_CERTIFICATES, so a dialog code must be read against the group
     * it belongs to.
     */
    public static final int OPENED_DIALOG_FOR_TO = 3;

    /**
     * Codes 1 to 3 recur across the status, cities and action groups; within the cities group each
     * value is distinct.
     */
    public static final int OPENED_DIALOG_STATUSES_TRANSACTIONS = 1;
    public static final int OPENED_DIALOG_FOR_CERTIFICATE_CREATE = 3;
    public static final int OPENED_DIALOG_CITIES_BREAKDOWNS = 2;
    public static final int OPENED_DIALOG_CITIES_REPORT_TERMINALS = 1;
    public static final int OPENED_DIALOG_CITIES_TERMINAL_CERTIFICATES = 3;

    /**
     * This action group runs from 1 to 10 and skips 3, so a new code can take 3 or 11 without
     * clashing inside the group.
     */
    public static final int OPENED_DIALOG_FOR_REBOOT_TERMINAL = 1;
    public static final int OPENED_DIALOG_FOR_REBOOT_SOFT = 2;
    public static final int OPENED_DIALOG_FOR_SHUT_OFF = 4;
    public static final int OPENED_DIALOG_FOR_SHUT_ON = 5;
    public static final int OPENED_DIALOG_FOR_INCASHMENT_CLOSE = 6;
    public static final int OPENED_DIALOG_FOR_SHUT_OFF_3_MINUTES = 7;
    public static final int OPENED_DIALOG_FOR_SYSTEM_INCASHMENT = 8;
    public static final int OPENED_DIALOG_FOR_DELETE_BREAKDOWNS = 9;
    public static final int OPENED_DIALOG_FOR_UNLOCK_BILL_ACCEPTOR = 10;

    public static final String BILLS_VIEW = "view";
    public static final String BILLS_EDIT = "edit";

    /**
     * The ids are fixed ASCII keys and the names are Russian user-facing labels. The breakdowns id
     * ends in a hyphen, while the common id does not.
     */
    public static final String NOTIFICATIONS_CHANNEL_ID_COMMON = "tmm-common";
    public static final String NOTIFICATIONS_CHANNEL_ID_BREAKDOWNS = "tmm-breakdowns-";
    public static final String NOTIFICATIONS_CHANNEL_NAME_COMMON = "Общие уведомления";
    public static final String NOTIFICATIONS_CHANNEL_NAME_BREAKDOWNS = "Поломки терминалов";
    public static final int REQUEST_NOTIF_PERMISSION = 1000;

    // Виды билов для отображения на экране и сами исходные значения из БД
    public static final int BILLS_ALL = 0;
    /**
     * BILLS_ALL is 0, outside the 1 to 3 range the other kinds use.
     */
    public static final int BILLS_FAKT = 1;
    public static final int BILLS_WAITING = 2;
    public static final int BILLS_RECEIPT = 3;

    /**
     * Being private, this constructor, together with the final class, keeps Const from being
     * instantiated by other classes or extended.
     */
    private Const(){

    }

}
