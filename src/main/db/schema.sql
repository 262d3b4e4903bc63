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
