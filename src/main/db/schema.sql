-- The app's local database. The build makes assets/TM.sqlite from this file; the app copies it
-- on its first start (ServiceDownload.loadGetStarter) and opens it with App.getDb.
-- Flags are stored as the strings 'true' and 'false', as UtilDb writes them.

CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('uk_UA');

CREATE TABLE Owners (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    id TEXT,
    name TEXT
);

CREATE TABLE MainMenu (
    _id INTEGER PRIMARY KEY,
    name TEXT,
    orderField INTEGER
);
INSERT INTO MainMenu (_id, name, orderField) VALUES
    (1, 'Моніторинг терміналів', 1),
    (2, 'Інкасації', 2),
    (3, 'Заблоковані транзакції', 3),
    (4, 'Звіти', 4),
    (5, 'Рахунки', 5),
    (6, 'Пошук транзакції', 6),
    (7, 'Ліміти', 7),
    (8, 'Повідомлення', 8),
    (9, 'Сертифікати терміналів', 9),
    (10, 'Закрити інкасацію за QR-кодом', 10);

CREATE TABLE TerminalsStateCurrent (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    terminalId INTEGER,
    status INTEGER,
    statusExtended TEXT,
    details TEXT,
    lastTransaction TEXT
);

CREATE TABLE TerminalsStatePrevious (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    terminalId INTEGER,
    status INTEGER,
    statusExtended TEXT,
    details TEXT,
    lastTransaction TEXT
);

CREATE TABLE TerminalsBreakdowns (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    terminalId INTEGER,
    breakdown_type TEXT,
    breakdown_status TEXT,
    time_breakdown_unix INTEGER,
    isSelected TEXT DEFAULT 'false',
    isDeleted TEXT DEFAULT 'false'
);

CREATE TABLE Terminals (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    type TEXT,
    number TEXT,
    status TEXT,
    owner TEXT,
    ownerId TEXT,
    name TEXT,
    city TEXT,
    address TEXT,
    details TEXT,
    lastConnect TEXT,
    lastTransaction TEXT,
    paperCounter INTEGER,
    cashBoxUsed INTEGER,
    cashBoxAmount REAL,
    cashBoxCount INTEGER,
    certFinished TEXT,
    transactionAmountSum REAL,
    prevTransactionAmountSum REAL,
    prevTransactionCount INTEGER,
    transactionCount INTEGER,
    lastTransactionUnix INTEGER,
    lastConnectUnix INTEGER,
    nameLite TEXT,
    billRejected INTEGER,
    latitude TEXT,
    longitude TEXT,
    photoCount INTEGER,
    branch TEXT,
    note TEXT,
    placement TEXT,
    statusSortingIndex INTEGER
);

CREATE TABLE Photo (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    terminalId TEXT,
    url TEXT,
    fileName TEXT,
    datePost TEXT,
    size INTEGER
);

CREATE TABLE Favorite (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    ownerId TEXT,
    number TEXT
);

-- Filter lists of the monitor: the row with ord 0 (StatusId 0) means no filter.
CREATE VIEW vCities AS
    SELECT 0 AS _id, 'Будь-яке місто' AS name, 0 AS ord
    UNION ALL
    SELECT MIN(_id), city, 1 FROM Terminals GROUP BY city;

CREATE VIEW vStatuses AS
    SELECT 0 AS _id, 'Будь-який статус' AS name, 0 AS ord, 0 AS StatusId
    UNION ALL
    SELECT MIN(_id), status, 1, MIN(sortingIndex) + 1 FROM (
        SELECT _id, status, statusSortingIndex AS sortingIndex FROM Terminals
        UNION ALL
        SELECT _id, statusName, statusId FROM TerminalCertificates)
    GROUP BY status;

CREATE TABLE TerminalMenu (
    _id INTEGER PRIMARY KEY,
    name TEXT
);
INSERT INTO TerminalMenu (_id, name) VALUES
    (1, 'Картка терміналу'),
    (2, 'Транзакції'),
    (3, 'Сертифікати'),
    (4, 'Події'),
    (5, 'Розташування на карті'),
    (6, 'Сфотографувати термінал'),
    (7, 'Додати фото з галереї');

CREATE TABLE Collectors (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    collectorId TEXT,
    incachmentName TEXT
);

CREATE TABLE TerminalEvents (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    eventId TEXT,
    message TEXT,
    dateInput TEXT,
    datePost TEXT,
    dateInputUnix INTEGER,
    datePostUnix INTEGER
);

CREATE TABLE Certificates (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    status TEXT,
    certCreated TEXT,
    certStart TEXT,
    certFinished TEXT,
    creater TEXT,
    code TEXT,
    unixFinished INTEGER
);

CREATE TABLE TerminalCertificates (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    terminalId INTEGER,
    appVersion INTEGER,
    typeId INTEGER,
    ownerId INTEGER,
    cityId INTEGER,
    cityName TEXT,
    ownerName TEXT,
    typeName TEXT,
    statusName TEXT,
    address TEXT,
    terminalName TEXT,
    terminaShortName TEXT,
    terminalDescription TEXT,
    statusId INTEGER,
    dateLastConnectNoUTC TEXT,
    dateLastTransactionNoUTC TEXT,
    dateLastCollectionNoUTC TEXT,
    capacityPrinterPaper INTEGER,
    capacityCashBox INTEGER,
    frequencyConnect INTEGER,
    datePostNoUTC TEXT,
    certStartDateNoUTC TEXT,
    certExpiryDateNoUTC TEXT
);

CREATE TABLE LocationMenu (
    _id INTEGER PRIMARY KEY,
    name TEXT
);
INSERT INTO LocationMenu (_id, name) VALUES
    (1, 'Надіслати моє розташування (GPS)'),
    (2, 'Надіслати позицію маркера');

-- dbTransactionType 1: a terminal's or the blocked list, 2: search results.
CREATE TABLE Transactions (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    transactionId INTEGER,
    requestId TEXT,
    terminalId TEXT,
    serviceName TEXT,
    amountTotal TEXT,
    amountOriginal TEXT,
    commissionProvider TEXT,
    commissionClient TEXT,
    currency TEXT,
    dateAccepted TEXT,
    dateDeclined TEXT,
    dateInput TEXT,
    datePost TEXT,
    statusName TEXT,
    ownerName TEXT,
    comment TEXT,
    operation TEXT,
    serviceId TEXT,
    account TEXT,
    creatorName TEXT,
    terminalType TEXT,
    city TEXT,
    address TEXT,
    dbTransactionType TEXT
);

CREATE TABLE TransactionDetails (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    name TEXT,
    value TEXT
);

-- StatusId is what the search sends; 0 means any status.
CREATE TABLE TransactionStatuses (
    _id INTEGER PRIMARY KEY,
    name TEXT,
    orderField INTEGER,
    StatusId INTEGER,
    showName TEXT
);
INSERT INTO TransactionStatuses (_id, name, orderField, StatusId, showName) VALUES
    (1, 'Будь-який', 0, 0, 'Будь-який статус'),
    (2, 'проведен', 1, 1, 'Проведена'),
    (3, 'отклонен', 2, 2, 'Відхилена'),
    (4, 'заблокирован', 3, 3, 'Заблокована');

CREATE TABLE sprTransactionProperties (
    _id INTEGER PRIMARY KEY,
    name TEXT,
    showName TEXT,
    ord INTEGER
);
INSERT INTO sprTransactionProperties (_id, name, showName, ord) VALUES
    (1, '', 'Будь-яке', 0),
    (2, 'Account', 'Особовий рахунок', 1),
    (3, 'ServiceId', 'Код послуги', 2);

CREATE TABLE ReportTypes (
    _id INTEGER PRIMARY KEY,
    name TEXT
);
INSERT INTO ReportTypes (_id, name) VALUES
    (1, 'Звіт по днях'),
    (2, 'Звіт по послугах'),
    (3, 'Звіт по терміналах');

CREATE TABLE ReportByDays (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    reportDate TEXT,
    terminalCounter INTEGER,
    paymentCounter INTEGER,
    averagePayment REAL,
    turnover REAL,
    ownerCommission REAL,
    clientCommission REAL
);

CREATE TABLE ReportByServices (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    serviceName TEXT,
    serviceNumber TEXT,
    paymentCounter INTEGER,
    averagePayment REAL,
    turnover REAL,
    ownerCommission REAL,
    clientCommission REAL
);

CREATE TABLE ReportByTerminals (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    terminalId TEXT,
    cityName TEXT,
    terminalName TEXT,
    terminalAddress TEXT,
    quantityTotal INTEGER,
    avgPayment REAL,
    amountTotal REAL,
    commissionProvider REAL,
    commissionClient REAL,
    cityId TEXT,
    regionName TEXT
);

-- Report totals: turnover, the owner's and the client's commission, payments.
CREATE VIEW vReportSumByDays AS
    SELECT TOTAL(turnover) AS turnover, TOTAL(ownerCommission) AS ownerCom,
           TOTAL(clientCommission) AS clientCom, TOTAL(paymentCounter) AS paymentCount
    FROM ReportByDays;

CREATE VIEW vReportSumByServices AS
    SELECT TOTAL(turnover) AS turnover, TOTAL(ownerCommission) AS ownerCom,
           TOTAL(clientCommission) AS clientCom, TOTAL(paymentCounter) AS paymentCount
    FROM ReportByServices;

CREATE VIEW vReportSumByTerminals AS
    SELECT TOTAL(amountTotal) AS turnover, TOTAL(commissionProvider) AS ownerCom,
           TOTAL(commissionClient) AS clientCom, TOTAL(quantityTotal) AS paymentCount
    FROM ReportByTerminals;

CREATE VIEW vReportSumByTerminalsInCity AS
    SELECT cityId, TOTAL(amountTotal) AS turnover, TOTAL(commissionProvider) AS ownerCom,
           TOTAL(commissionClient) AS clientCom, TOTAL(quantityTotal) AS paymentCount
    FROM ReportByTerminals GROUP BY cityId;

-- Cities of the terminals report; the row with ord 0 means any city.
CREATE VIEW vCitiesReportTerminals AS
    SELECT 0 AS _id, 'Будь-яке місто' AS name, NULL AS cityId, 0 AS ord
    UNION ALL
    SELECT MIN(_id), cityName, cityId, 1 FROM ReportByTerminals GROUP BY cityId;

CREATE TABLE TerminalsIncashments (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    number TEXT,
    name TEXT,
    city TEXT,
    address TEXT,
    incachmentFact REAL,
    incachmentWaited REAL,
    incachmentCheck REAL,
    datePost TEXT,
    collectionId TEXT,
    active TEXT,
    incachmentName TEXT,
    incachmentId TEXT,
    isSelected TEXT DEFAULT 'false',
    branch TEXT,
    note TEXT
);

CREATE TABLE IncashmentDetails (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    nominal INTEGER,
    quantityFact INTEGER,
    quantityWaited INTEGER,
    quantityCheck INTEGER,
    quantityFactCopy INTEGER
);

-- A collection's actions; row 4 shows the collection's id (UtilDb.addCollectionIdtoIncashmentMenu).
CREATE TABLE IncashmentMenu (
    _id INTEGER PRIMARY KEY,
    name TEXT
);
INSERT INTO IncashmentMenu (_id, name) VALUES
    (1, 'Закрити інкасацію'),
    (2, 'Виправити купюри'),
    (3, 'Переглянути купюри');

CREATE VIEW vCashAll AS
    SELECT TOTAL(incachmentFact) AS fact, TOTAL(incachmentWaited) AS waited, TOTAL(incachmentCheck) AS paper
    FROM TerminalsIncashments;

CREATE VIEW vCntSelectedIncashmentsAll AS
    SELECT COUNT(*) AS cnt FROM TerminalsIncashments WHERE isSelected = 'true';

CREATE VIEW vCntSelectedIncashmentsByCollector AS
    SELECT incachmentId, COUNT(*) AS cnt FROM TerminalsIncashments WHERE isSelected = 'true' GROUP BY incachmentId;

CREATE TABLE AccountBalances (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    balanceDate TEXT,
    balanceAmount REAL,
    income REAL,
    charge REAL
);

CREATE TABLE AccountsAll (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    movementId TEXT,
    accountDate TEXT,
    accountAmount REAL,
    accountName TEXT,
    accountCreater TEXT,
    accountDateChange TEXT
);

CREATE TABLE Limits (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    limitDate TEXT,
    ownerName TEXT,
    limitValue TEXT,
    percent TEXT,
    datePost TEXT,
    userPost TEXT
);

CREATE TABLE LimitMenu (
    _id INTEGER PRIMARY KEY,
    name TEXT,
    ord INTEGER
);
INSERT INTO LimitMenu (_id, name, ord) VALUES
    (1, 'Змінити ліміт', 1),
    (2, 'Видалити ліміт', 2);

CREATE VIEW vAccountMain AS
    SELECT TOTAL(income) AS income, TOTAL(charge) AS charge FROM AccountBalances;

CREATE VIEW vAccountSumAll AS
    SELECT TOTAL(accountAmount) AS amountAll FROM AccountsAll;

-- Breakdowns (BreakdownsNotificationsService, ActBreakdowns): names as UtilDb.getBreakdownStatusName gives them.
CREATE VIEW vTerminalsBreakdowns AS
    SELECT b._id, b.terminalId, b.breakdown_status AS status,
        CASE b.breakdown_status
            WHEN 'LONG' THEN 'Давно немає платежів'
            WHEN 'MORE_LONG' THEN 'Дуже давно немає платежів'
            WHEN 'MOST_LONG' THEN 'Надзвичайно давно немає платежів'
            WHEN 'DEFECTIVE' THEN 'Несправний'
            WHEN 'NOT_ACTIVE' THEN 'Неактивний'
            WHEN 'OPEN' THEN 'Відкрито стекер'
            WHEN 'MIN_DL' THEN 'Доступний залишок менший за мінімальний'
        END AS status_name,
        b.time_breakdown_unix AS breakdown_time, b.isSelected, t.city, t.address
    FROM TerminalsBreakdowns b LEFT JOIN Terminals t ON t.number = CAST(b.terminalId AS TEXT)
    WHERE b.isDeleted = 'false';

CREATE VIEW vBreakdowns AS
    SELECT 0 AS _id, NULL AS status, 'Будь-яка несправність' AS name, 0 AS ord
    UNION ALL
    SELECT MIN(_id), status, status_name, 1 FROM vTerminalsBreakdowns GROUP BY status
    ORDER BY ord, name;

CREATE VIEW vCitiesBreakdowns AS
    SELECT 0 AS _id, 'Будь-яке місто' AS name, 0 AS ord
    UNION ALL
    SELECT MIN(_id), city, 1 FROM vTerminalsBreakdowns WHERE city IS NOT NULL GROUP BY city;
