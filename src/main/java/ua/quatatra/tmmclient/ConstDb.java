package ua.quatatra.tmmclient;

/**
 * Values must match the SQLite schema names. SQLite compares identifiers case-insensitively, but
 * keep the spelling exact.
 */
public final class ConstDb {

    // Константы из БД

    public static final String tblTerminals = "Terminals";// список терминалов
    public static final String tblReportTypes = "ReportTypes";// типы выборки по отчету
    public static final String tblTransactionStatuses = "TransactionStatuses";// статусы транзакций
    public static final String tblTransactions = "Transactions";// список транзакций по терминалу

    public static final String tblTransactionDetails = "TransactionDetails";// дополнительная итнформация по транзакции
    public static final String tblLimits = "Limits";// лимиты терма из базы
    public static final String tblAccountsAll = "AccountsAll";// счета
    public static final String tblAccountBalances = "AccountBalances";// балансы по счетам
    public static final String tblPhoto = "Photo";// фото терминала
    public static final String tblCertificates = "Certificates";// сертификаты
    public static final String tblIncashmentDetails = "IncashmentDetails";// список incash_id
    public static final String tblTerminalsBreakdowns = "TerminalsBreakdowns";// список поломок для терминала
    public static final String tblOwners = "Owners";// города (также исп. для списка филотов)
    public static final String tblCollectors = "Collectors";// список инкассаторов
    public static final String tblFavorite= "Favorite";// список любимых терминалов
    public static final String tblReportByTerminals= "ReportByTerminals";// отчет по терминалам
    public static final String tblReportByServices= "ReportByServices";// отчет по услугам
    public static final String tblTerminalCertificates= "TerminalCertificates";// список выданных сертификатов на терминал
    public static final String tblTerminalsIncashments= "TerminalsIncashments";// инкассации по терминалу
    public static final String tblTerminalsStateCurrent= "TerminalsStateCurrent";// текущее состояние терминала
    /**
     * The constant name is shortened, but the table is "TerminalsStatePrevious". Search by the
     * value as well when tracing its use.
     */
    public static final String tblTerminalsStatePrev= "TerminalsStatePrevious";// предыдущее состояние терминала
    public static final String tblReportByDays= "ReportByDays";// итоги за период по дням
    public static final String tblIncashmentMenu= "IncashmentMenu";// меню инкассиций
    public static final String tblTerminalMenu= "TerminalMenu";// меню терминалов
    public static final String tblLocationMenu= "LocationMenu";// меню расположения на карте
    public static final String tblLimitMenu= "LimitMenu";// меню лимитов
    public static final String tblMainMenu= "MainMenu";// главное меню
    /**
     * Unlike the other tables, the value starts with lowercase "spr".
     */
    public static final String tblSprTransactionProperties= "sprTransactionProperties";// справочник для транхз с картами
    public static final String tblTerminalEvents= "TerminalEvents";// справочник событий терминалов

    /**
     * The v-prefixed names are views. SQLite rejects INSERT, UPDATE and DELETE on a view that has
     * no INSTEAD OF triggers, so writes go to the underlying tables.
     */
    public static final String vCitiesBreakdowns = "vCitiesBreakdowns";
    public static final String vBreakdowns = "vBreakdowns";
    public static final String vTerminalsBreakdowns = "vTerminalsBreakdowns";
    public static final String vCash = "vCash";
    public static final String vCashAll = "vCashAll";
    public static final String vAccountSumAll = "vAccountSumAll";// счета
    public static final String vAccountMain = "vAccountMain";// счета, выводятся только те, по которым размечены
    public static final String vCntSelectedIncashmentsAll = "vCntSelectedIncashmentsAll";
    public static final String vCntSelectedIncashmentsByCollector = "vCntSelectedIncashmentsByCollector";
    public static final String vStatuses = "vStatuses";
    public static final String vStatusesTransactions = "vStatusesTransactions";
    public static final String vCities = "vCities";
    public static final String vCitiesReportTerminals = "vCitiesReportTerminals";
    public static final String vIncassators = "vIncassators";
    public static final String vReportSumByDays = "vReportSumByDays";// итоги за период по дням
    public static final String vReportSumByTerminals = "vReportSumByTerminals";
    public static final String vReportSumByServices = "vReportSumByServices";
    public static final String vReportSumByTerminalsInCity = "vReportSumByTerminalsInCity";



    /**
     * Private so the holder cannot be instantiated.
     */
    private ConstDb(){

    }

}
