/*
 * Caches server responses in the application's shared SQLite database and reads them back for the
 * screens: model objects, sums, filter lists, and selection, amendment and breakdown state. Each
 * write method clears its target table and builds a parameterised INSERT through createInsert. It
 * binds one row per response item inside one transaction and reports the outcome as an AnswerText
 * whose status is "TRUE" or "FALSE". Read methods build a WHERE clause from whichever filter
 * arguments are non-empty: plain values are bound as arguments, while comma-separated branch and
 * note lists are spliced into the SQL text. Selection, activity and removal are text flags
 * ('true'/'false') in columns such as isSelected, active and isDeleted. Rows therefore stay in
 * their tables, and later queries filter on those flags.
 */
package ua.quatatra.tmmclient.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteStatement;
import android.net.Uri;
import android.os.Build;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.quatatra.tmmclient.App;
import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.imagepicker.model.Image;
import ua.quatatra.tmmclient.models.ClosingIncashmentItem;
import ua.quatatra.tmmclient.multyfields.AccountSum;
import ua.quatatra.tmmclient.multyfields.AnswerText;
import ua.quatatra.tmmclient.multyfields.Cash;
import ua.quatatra.tmmclient.multyfields.ReportSum;
import ua.quatatra.tmmclient.multyfields.Terminal;
import ua.quatatra.tmmclient.multyfields.TerminalBreakdowns;
import ua.quatatra.tmmclient.multyfields.Transaction;
import ua.quatatra.tmmclient.response.RespMain;

public class UtilDb {
	/**
	 * Used here only to resolve string resources in getBreakdownStatusName; the constructor also
	 * takes the database handle from it.
	 */
	private App app;
	/**
	 * The single connection every method in this class uses. Transactions opened by the write
	 * methods nest on this same handle, for example when writeTerminals calls writePhotos from
	 * inside its own transaction.
	 */
	private SQLiteDatabase db;
    /**
     * Receives every swallowed exception together with a short text naming the table or field
     * involved. This is how failures surface, because most methods return a status or nothing.
     */
    private UtilLog utilLog;


	public UtilDb(Context context) {
        // The application context must be an App, or the cast below throws ClassCastException. The
        // database handle is read once, so this instance keeps using it for its whole life.
        this.utilLog = new UtilLog(context);
		this.app = (App) context.getApplicationContext();
		this.db = app.getDb();
	}

	// создание еденичных блоков INSERT
	private String createInsert(String tableName, String[] strFields) {
		// Builds a parameterised single-row INSERT with one placeholder per field. Example: table
		// "Owners" with fields {"id","name"} gives "INSERT INTO Owners (id ,name) VALUES(  ? ,
		// ?)". A null table, null fields or an empty field array throw IllegalArgumentException
		// before any SQL text is built.
		if (tableName == null || strFields == null || strFields.length == 0) {
			throw new IllegalArgumentException();
		}
		StringBuilder sbInsert = new StringBuilder();
		sbInsert.append("INSERT INTO ");
		sbInsert.append(tableName);
		sbInsert.append(" (");

		// Both branches append the same text, "field ," for each name; the stream form is used
		// only where the platform level provides java.util.stream.
		if (Build.VERSION.SDK_INT >= 24) {
			Arrays.stream(strFields).forEach(fields -> sbInsert.append(fields).append(" ,"));
		} else {
			for (String fields : strFields) {
				sbInsert.append(fields).append(" ,");
			}
		}

		// Removes the trailing " ," left after the last field name. The non-empty check above
		// guarantees there is at least one to remove.
		int nPos = sbInsert.length();
		sbInsert.delete(nPos - 2, nPos);
		sbInsert.append(") VALUES( ");
		// Placeholder i+1 corresponds to strFields[i]. Every writer therefore has to call
		// bindString in exactly the order its field list was built, or values land in the wrong
		// columns.
		for (int i = 0; i < strFields.length; i++) {
			sbInsert.append(" ? ,");
		}
		nPos = sbInsert.length();
		sbInsert.delete(nPos - 2, nPos);
		sbInsert.append(")");
		return sbInsert.toString();
	}

    //обновить поле active в TerminalsIncashments для инкассации
    public void updateCollectionSetActive(String collectionId) {
        // Stores the literal text 'false', not a boolean. getCollectionIds later filters on active
        // = 'false' or active = 'true'. An SQL failure is logged and swallowed, so the caller gets
        // no signal.
        try {
            db.execSQL("UPDATE TerminalsIncashments SET active='false' WHERE collectionId=?", new Object[] { collectionId });
        } catch (SQLException e) {
            utilLog.myLogFlurry("CATCHED ", "помилка під час оновлення поля active в TerminalsIncashments", e);
        }
    }

    //обновить поле isSelected
    public void updateSelectedIncashment(String collectionId, String isSelected) {
        try {
            // The flag is stored exactly as passed. Selection queries such as getCash and
            // getCollectionIds count a row only when the text equals 'true', so any other value
            // behaves as unselected.
            db.execSQL("UPDATE TerminalsIncashments SET isSelected=? WHERE collectionId=?", new Object[] { isSelected, collectionId });
        } catch (SQLException e) {
            utilLog.myLogFlurry("CATCHED ", "помилка під час оновлення поля isSelected в TerminalsIncashments", e);
        }
    }
    
    //обновить количество в выделенных инкассациях для номинала
    public void updateSelectedIncashmentNominalQuantity(String nominal, String quantity) {
        try {
            // Changes the editable copy by one for every row of that nominal: the text "minus"
            // subtracts, and any other value adds. Example: quantityFact 3 and quantityFactCopy 3,
            // then two "plus" calls give copy 5, and getCollectionAmendments then reports that
            // nominal with 5. A null quantity throws NullPointerException before the SQL runs.
            db.execSQL("UPDATE IncashmentDetails SET quantityFactCopy=quantityFactCopy" + (quantity.equals("minus") ? "-1" : "+1") + " WHERE nominal=?", new Object[] { nominal });
        } catch (SQLException e) {
            utilLog.myLogFlurry("CATCHED ", "помилка під час оновлення поля quantityFact в IncashmentDetails", e);
        }
    }
    
    //обновить любое количество в выделенных инкассациях для номинала
    public void updateSelectedIncashmentNominalQuantityAny(int nominal, String quantity) {
        try {
            // Overwrites the copy with an arbitrary count rather than stepping it. As with the
            // step version, the original quantityFact is left untouched so getCollectionAmendments
            // can still compare the two.
            db.execSQL("UPDATE IncashmentDetails SET quantityFactCopy=? WHERE nominal=?", new Object[] { quantity, nominal });
        } catch (SQLException e) {
            utilLog.myLogFlurry("CATCHED ", "помилка під час оновлення поля quantityFact (any count) в IncashmentDetails", e);
        }
    }

    //обновить все поля isSelected
    public void updateSelectedIncashmentAll(boolean isSelected, String incashmentId) {
        try {
			// With a null or empty incashment id no WHERE clause is added and every row in
			// TerminalsIncashments is flagged. With an id only that collector's rows are flagged.
			String where = "";
			Object[] whereArgs = new Object[0];
			if (incashmentId != null && !incashmentId.equals("")) {
				where = " WHERE incachmentId=?";
				whereArgs = new Object[] { incashmentId };
			}
            // Concatenating the boolean writes the text 'true' or 'false', the same form the
            // selection queries compare against.
            db.execSQL("UPDATE TerminalsIncashments SET isSelected='" + isSelected + "'" + where, whereArgs);
        } catch (SQLException e) {
            utilLog.myLogFlurry("CATCHED ", "помилка при масовому оновленні поля isSelected в TerminalsIncashments", e);
        }
    }

	// =================================== УДАЛЕНИЕ
	// ===========================================
	// очистка таблицы по имени
	public AnswerText deleteContentInTable(String tblName) {
        try {
			// The table name is concatenated into the statement, so it must be a real table name
			// and not user text. The write methods call this and ignore the returned AnswerText,
			// so a failed clear is only logged.
			db.execSQL("DELETE FROM " + tblName);
		} catch (Exception e) {
			utilLog.myLogFlurry("CATCHED ",
					"Чищення в БД таблиці " + tblName, e);
			return new AnswerText("FALSE", "", "Чищення в БД таблиці "
					+ tblName);
		}
		return new AnswerText("TRUE", "", "");
	}

	// очистка таблицы c фоточками по id терминала
	public AnswerText deletePhotosInTerminal(String strId) {
		try {
			// Removes every photo row for one terminal number. writePhotos calls it before
			// inserting and again after a failed batch, so a terminal never keeps a partial photo
			// set.
			db.execSQL("DELETE FROM Photo WHERE terminalId=?", new Object[] { strId });
		} catch (Exception e) {
			utilLog.myLogFlurry("CATCHED ", "Чищення в БД таблиці Photo", e);
			return new AnswerText("FALSE", "", "Чищення в БД таблиці Photo");
		}
		return new AnswerText("TRUE", "", "");
	}

	// удаляем избранный терминал
	public AnswerText deleteTerminalFromFavorite(String strNumber) {
		try {
			// Removes every favorite row with this terminal number, so duplicates added by
			// writeFavorite all go at once.
			db.execSQL("DELETE FROM Favorite WHERE number=?", new Object[] { strNumber });
		} catch (Exception e) {
			utilLog.myLogFlurry("CATCHED ", "Чищення в БД таблиці Favorite", e);
			return new AnswerText("FALSE", "", "Чищення в БД таблиці Favorite");
		}
		return new AnswerText("TRUE", "", "");
	}

	// чистим таблицу транзакций по типу
	public AnswerText deleteTransactions(int nId) {
		try {
			// The type number is compared as quoted text. writeTransactions and
			// writeBlockedTransactions call this only for type 2, so rows of other types
			// accumulate across calls.
			db.execSQL("DELETE FROM Transactions WHERE dbTransactionType='"
					+ nId + "'");
		} catch (Exception e) {
			utilLog.myLogFlurry("CATCHED ", "Чищення в БД таблиці Transactions",
                    e);
			return new AnswerText("FALSE", "",
					"Чищення в БД таблиці Transactions");
		}
		return new AnswerText("TRUE", "", "");
	}

	// =================================== ЗАПОЛНЕНИЕ
	// =========================================
	// clear transaction statusName
	public void clearTransactionStatus(String strTransactionId) {
		// Unlike most methods here there is no catch, so an SQLException reaches the caller. The
		// status is emptied, not set to null.
		db.execSQL("UPDATE Transactions SET statusName=''"
				+ "  WHERE transactionId=?", new Object[] { strTransactionId });
	}

	// получаем координаты терминала
	public String[] getGeopoint(String strNumber) {
        // Returns {latitude, longitude} from the first Terminals row with this number. Either
        // value can be null when writeTerminals could not split a usable geopoint for that
        // terminal.
        String strGeoPoint[] = new String[2];
        String[] columns = new String[] { "_id", "latitude", "longitude" };
		String strWhere = "number=?";
        Cursor cursor = db.query("Terminals", columns, strWhere, new String[] { strNumber }, null,
                null, null);
        cursor.moveToFirst();
        strGeoPoint[0] = cursor.getString(cursor.getColumnIndex("latitude"));
        strGeoPoint[1] = cursor.getString(cursor.getColumnIndex("longitude"));
        cursor.close();
		return strGeoPoint;
	}

	// получаем свойства выделенного терминала
    public Terminal getTerminal(String strNumber) {
        // Returns null when no terminal has this number. When several rows share the number only
        // the first is read. All fields, numeric ones included, are copied as strings.
        Terminal objitem = null;
        String[] columns = new String[] { "_id", "type", "number", "status",
				"owner", "ownerId", "name", "city", "address", "details",
				"lastConnect", "lastTransaction", "paperCounter",
                "cashBoxUsed", "cashBoxAmount", "cashBoxCount", "certFinished",
                "transactionAmountSum", "prevTransactionAmountSum",
                "prevTransactionCount", "transactionCount", "billRejected" };
        String strWhere = "number=?";
        Cursor cursor = db.query("Terminals", columns, strWhere, new String[] { strNumber }, null,
                null, null);
        if (cursor != null) {
			if (cursor.getCount() > 0) {
				objitem = new Terminal();
				cursor.moveToFirst();
				objitem.type = cursor.getString(cursor.getColumnIndex("type"));
				objitem.number = cursor.getString(cursor
						.getColumnIndex("number"));
				objitem.status = cursor.getString(cursor
						.getColumnIndex("status"));
				objitem.owner = cursor.getString(cursor.getColumnIndex("owner"));
				objitem.ownerId = cursor.getString(cursor.getColumnIndex("ownerId"));
				objitem.name = cursor.getString(cursor.getColumnIndex("name"));
				objitem.city = cursor.getString(cursor.getColumnIndex("city"));
				objitem.address = cursor.getString(cursor
						.getColumnIndex("address"));
				objitem.details = cursor.getString(cursor
						.getColumnIndex("details"));
				objitem.lastConnect = cursor.getString(cursor
                        .getColumnIndex("lastConnect"));
                objitem.lastTransaction = cursor.getString(cursor
                        .getColumnIndex("lastTransaction"));
                objitem.paperCounter = cursor.getString(cursor
						.getColumnIndex("paperCounter"));
                objitem.cashBoxUsed = cursor.getString(cursor
                        .getColumnIndex("cashBoxUsed"));
                objitem.cashBoxAmount = cursor.getString(cursor
                        .getColumnIndex("cashBoxAmount"));
                objitem.cashBoxCount = cursor.getString(cursor
                        .getColumnIndex("cashBoxCount"));
                objitem.certFinished = cursor.getString(cursor
                        .getColumnIndex("certFinished"));
                objitem.transactionAmountSum = cursor.getString(cursor
                        .getColumnIndex("transactionAmountSum"));
                objitem.prevTransactionAmountSum = cursor.getString(cursor
                        .getColumnIndex("prevTransactionAmountSum"));
                objitem.prevTransactionCount = cursor.getString(cursor
                        .getColumnIndex("prevTransactionCount"));
                objitem.transactionCount = cursor.getString(cursor
                        .getColumnIndex("transactionCount"));
                objitem.billRejected = cursor.getString(cursor
                        .getColumnIndex("billRejected"));
            }
            cursor.close();
        }
        return objitem;
    }

    // суммы по выделенным инкассациям
    public Cash getCash(String incashmentId, String branches, String notes) {

        // A single column string carries three aggregates, each with its own alias, so
        // getColumnIndex can find them by name. SQL SUM over zero matching rows yields NULL, so
        // fact, wait and check can come back null.
        String[] columns = new String[] {
                "sum(TerminalsIncashments.incachmentFact) 'fact',"
                        + "sum(TerminalsIncashments.incachmentWaited) 'waited',"
                        + "sum(TerminalsIncashments.incachmentCheck) 'paper'" };

        // The base condition keeps only rows flagged selected. Because the builder is never empty,
        // each later filter is always joined with " AND ".
        StringBuilder strWhere = new StringBuilder("isSelected = 'true'");
        String ids = null;
        if (incashmentId != null && !incashmentId.equals(""))
            ids = "incachmentId=?";
        String filials = null;
        if (branches != null && !branches.equals(""))
            filials = "branch in (" + branches + ")";
        String notesConM = null;
        if (notes != null && !notes.equals(""))
            notesConM = "note in (" + notes + ")";

        if (ids != null) {
            if (strWhere.toString().length() > 0) strWhere.append(" AND ");
            strWhere.append(ids);
        }
        if (filials != null) {
            if (strWhere.toString().length() > 0) strWhere.append(" AND ");
            strWhere.append(filials);
        }
        if (notesConM != null) {
            if (strWhere.toString().length() > 0) strWhere.append(" AND ");
            strWhere.append(notesConM);
        }
        String where = strWhere.toString();
        // Only the incashment id is a bound argument. Example: id "12" and notes "'n1'" give the
        // condition isSelected = 'true' AND incachmentId=? AND note in ('n1') with the arguments
        // {"12"}.
        String[] whereArgs = (ids != null) ? new String[] { incashmentId } : null;
        Cursor cursor = db.query("TerminalsIncashments", columns, where, whereArgs, null, null, null);

        Cash itemCash = new Cash();
        if (cursor != null) {
            // An aggregate query returns one row even when nothing matches, so this branch runs in
            // practice and the null case comes from SUM, not from a missing row.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                itemCash.fact = cursor.getString(cursor.getColumnIndex("fact"));
                itemCash.wait = cursor.getString(cursor.getColumnIndex("waited"));
                itemCash.check = cursor.getString(cursor.getColumnIndex("paper"));
            }
            cursor.close();
        }
        return itemCash;
    }

    // статистика кеша
    public Cash getCashAll() {
        // Reads one row of the vCashAll view. getLong turns a NULL sum into 0 and the string
        // concatenation makes it text, so unlike getCash these fields are never null.
        String[] columns = new String[] { "fact", "waited", "paper" };
        Cursor cursor = db.query("vCashAll", columns, null, null, null, null, null);
        Cash itemCash = new Cash();
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                itemCash.fact = "" + cursor.getLong(cursor.getColumnIndex("fact"));
                itemCash.wait = ""
                        + cursor.getLong(cursor.getColumnIndex("waited"));
                itemCash.check = ""
                        + cursor.getLong(cursor.getColumnIndex("paper"));
            }
            cursor.close();
        }
        return itemCash;
    }

    // Дашборды
    public ReportSum getReportSumByDays() {
        // Reads the first row of vReportSumByDays with no count check, so the view is expected to
        // yield at least one row.
        ReportSum reportItem = new ReportSum();
        String[] columns = new String[]{"turnover", "ownerCom",
                "clientCom", "paymentCount"};
        Cursor cursor = db.query("vReportSumByDays", columns, null, null, null, null, null);
        cursor.moveToFirst();
        reportItem.turnover = cursor.getString(cursor.getColumnIndex("turnover"));
        reportItem.clientCom = cursor.getString(cursor.getColumnIndex("clientCom"));
        reportItem.ownerCom = cursor.getString(cursor.getColumnIndex("ownerCom"));
        reportItem.paymentCount = cursor.getString(cursor.getColumnIndex("paymentCount"));
        cursor.close();

        return reportItem;
    }

    // по сервисам для дэшбордов
    public ReportSum getReportSumByService() {
        // Same single-row read as the by-days report, from the per-service view.
        ReportSum reportItem = new ReportSum();
        String[] columns = new String[]{"turnover", "ownerCom",
                "clientCom", "paymentCount"};
        Cursor cursor = db.query("vReportSumByServices", columns, null, null, null, null, null);
        cursor.moveToFirst();
        reportItem.turnover = cursor.getString(cursor.getColumnIndex("turnover"));
        reportItem.clientCom = cursor.getString(cursor.getColumnIndex("clientCom"));
        reportItem.ownerCom = cursor.getString(cursor.getColumnIndex("ownerCom"));
        reportItem.paymentCount = cursor.getString(cursor.getColumnIndex("paymentCount"));
        cursor.close();

        return reportItem;
    }

    // по терминалам для дэшбордов
    public ReportSum getReportSumByTerminal(String strCity) {
        // A null or empty city means no filter. After the builder step strWhere is never null,
        // only empty, which is what the table choice below tests.
        String strWhere = null;
        if (strCity != null && !strCity.equals(""))
            strWhere = "cityId=?";
        StringBuilder strCond = new StringBuilder();
        if (strWhere != null)
            strCond.append(strWhere);
        strWhere = strCond.toString();

        // The city filter switches to a different view. Example: city "5" queries
        // vReportSumByTerminalsInCity with cityId=? and the arguments {"5"}. An empty city queries
        // vReportSumByTerminals with an empty selection, which adds no WHERE clause.
        String table = "vReportSumByTerminals";
        if (strWhere != null && !strWhere.equals(""))
            table = "vReportSumByTerminalsInCity";

        ReportSum reportItem = new ReportSum();
        String[] columns = new String[] { "turnover", "ownerCom",
                "clientCom", "paymentCount" };

        String[] whereArgs = (strWhere != null && !strWhere.equals("")) ? new String[] { strCity } : null;
        Cursor cursor = db.query(table, columns, strWhere, whereArgs, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                reportItem.turnover = cursor.getString(cursor.getColumnIndex("turnover"));
                reportItem.clientCom = cursor.getString(cursor
                        .getColumnIndex("clientCom"));
                reportItem.ownerCom = cursor.getString(cursor
                        .getColumnIndex("ownerCom"));
                reportItem.paymentCount = cursor.getString(cursor
                        .getColumnIndex("paymentCount"));
            }
            cursor.close();
        }
        return reportItem;
    }

    // статистика по приходу/расходу
    public AccountSum getAccountSumMain() {
        // Reads income and charge from the first row of vAccountMain. The values are left as text,
        // exactly as the view returns them.
        String[] columns = new String[] { "income", "charge" };
        Cursor cursor = db.query("vAccountMain", columns, null, null, null,
                null, null);
        AccountSum itemAccountSum = new AccountSum();
        cursor.moveToFirst();
        itemAccountSum.income = cursor.getString(cursor.getColumnIndex("income"));
        itemAccountSum.charge = cursor.getString(cursor.getColumnIndex("charge"));
        cursor.close();
        return itemAccountSum;
    }

	// кол-во транзакций по Истории (On Check)
    public int getTransactionsCount() {
        // Counts only rows stored with dbTransactionType '1'; rows written as type 2 are not
        // included.
        String[] columns = new String[] { "_id", "transactionId" };
        Cursor cursor = db.query("Transactions", columns,
                "dbTransactionType='1'", null, null, null, null);
        int nRet = cursor.getCount();
        return nRet;
    }

    // получаем адрес выделенного терминала
    public String getTerminalAddress(String strNumber) {
        // Joins city and address as "city, address" from the first matching terminal. It returns
        // an empty string when no terminal has this number.
        String strRet = "";
        String[] columns = new String[] { "city","address" };
        String strWhere = "number=?";
        Cursor cursor = db.query("Terminals", columns, strWhere, new String[] { strNumber }, null, null,
                null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                strRet = cursor.getString(cursor.getColumnIndex("city"))+", "+cursor.getString(cursor.getColumnIndex("address"));
            }
            cursor.close();
        }
        return strRet;
    }

    // получаем первый или последний transactionId из БД
    public String getTransactionIdLast(boolean isFirst) {
        // Sorting by transactionId ascending or descending and taking the first row gives the
        // lowest or highest id among type '1' rows. The result stays "0" when there are none.
        String strRet = "0";
        String[] columns = new String[] { "_id", "transactionId" };
        Cursor cursor = db.query("Transactions", columns,
                "dbTransactionType='1'", null, null, null,
                ((isFirst) ? "transactionId ASC" : "transactionId DESC"));
        try {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
                strRet = cursor.getString(cursor.getColumnIndex("transactionId"));
            }
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return strRet;
    }

    public String getAccountSumAll() {
        // Returns the amountAll column of the first row of vAccountSumAll, as text.
        String[] columns = new String[] { "amountAll" };
        Cursor cursor = db.query("vAccountSumAll", columns, null, null, null,
                null, null);
        cursor.moveToFirst();
        String strAmountAll = cursor.getString(cursor.getColumnIndex("amountAll"));
        cursor.close();
        return strAmountAll;
    }

    // сумма к инкассакции
    public String getMonitorSumAll(String strCity, String strStatus, String number, String address,
                                   String filials, String notesCon) {
        // Sums cashBoxAmount over the terminals that pass every non-empty filter. Because this is
        // an aggregate there is always one row, but the sum is null when nothing matches.
        String[] columns = new String[] { "sum(Terminals.cashBoxAmount) 'cashBoxAmount'" };
        String strCity2 = null;
        if (strCity != null && !strCity.equals(""))
            strCity2 = "city=?";
        String strStatus2 = null;
        if (strStatus != null && !strStatus.equals(""))
            strStatus2 = "status=?";
        String filials2 = null;
        if (filials != null && !filials.equals(""))
            filials2 = "branch in (" + filials + ")";
        String notesCon2 = null;
        if (notesCon != null && !notesCon.equals(""))
            notesCon2 = "note in (" + notesCon + ")";
        String number2 = null;
        if (number != null && !number.equals(""))
            number2 = "number=?";
        String address2 = null;
        if (address != null && !address.equals(""))
            address2 = "address=?";

        // Joins city, status and branch conditions with " AND " in that order, whichever are
        // present. Example: status and branches without city give "status=? AND branch in (...)".
        // City and branches without status give "city=? AND branch in (...)".
        StringBuilder strWhere = new StringBuilder();
        if (strCity2 != null)
            strWhere.append(strCity2);
        if (strStatus2 != null && strCity2 != null)
            strWhere.append(" AND ").append(strStatus2);
        if (strStatus2 != null && strCity2 != null && filials2 != null)
            strWhere.append(" AND ").append(filials2);
        if (strStatus2 == null && strCity2 != null && filials2 != null)
            strWhere.append(" AND ").append(filials2);
        if (strStatus2 != null && strCity2 == null)
            strWhere.append(strStatus2);
        if (strStatus2 != null && filials2 != null && strCity2 == null)
            strWhere.append(" AND ").append(filials2);
        if (filials2 != null && strStatus2 == null && strCity2 == null)
            strWhere.append(filials2);
        // Number and address are added after the first three filters, with " AND " only when
        // something already precedes them. Example: city plus number gives "city=? AND number=?".
        if (strWhere.toString().length() > 0 && number2 != null)
            strWhere.append(" AND ").append(number2);
        if (strWhere.toString().length() == 0 && number2 != null)
            strWhere.append(number2);
        if (strWhere.toString().length() > 0 && address2 != null)
            strWhere.append(" AND ").append(address2);
        if (strWhere.toString().length() == 0 && address2 != null)
            strWhere.append(address2);
        if (notesCon2 != null) {
            if (strWhere.toString().length() > 0)
                strWhere.append(" AND ");
            strWhere.append(notesCon2);
        }
        String where = strWhere.toString();
        // Arguments are added in placeholder order: city, status, number, address. Branch and note
        // lists are part of the SQL text and take no arguments, so this order stays valid
        // whichever lists are present.
        List<String> whereArgs = new ArrayList<>();
        if (strCity2 != null)
            whereArgs.add(strCity);
        if (strStatus2 != null)
            whereArgs.add(strStatus);
        if (number2 != null)
            whereArgs.add(number);
        if (address2 != null)
            whereArgs.add(address);
        Cursor cursor = db.query("Terminals", columns, where, whereArgs.toArray(new String[0]), null, null, null);
        cursor.moveToFirst();
        String strsumall = cursor.getString(cursor.getColumnIndex("cashBoxAmount"));
        cursor.close();

        return strsumall;
    }

    // =================================== ПОЛУЧЕНИЕ значений для фильтров
    // =========================================
    // получаем имя владельца по id
    public String getOwnerNameById(String strId) {
		// Returns null, not an empty string, when no owner has this id.
		String strRet = null;
        String[] columns = new String[] { "id", "name" };
        String strWhere = "id=?";
        Cursor cursor = db.query("Owners", columns, strWhere, new String[] { strId }, null, null,
                null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                strRet = cursor.getString(cursor.getColumnIndex("name"));
            }
            cursor.close();
        }
        return strRet;
    }

    // получаем уникальные id терминалов из заданной таблицы
    public List<Integer> getIdTerminals(String strTableName, String strFieldId) {
        // Returns distinct ids from whichever table and column are named. For TerminalsBreakdowns,
        // rows soft-deleted by deleteSelectedBreakdowns are skipped.
        String strWhere = null;
        if (strTableName.equals("TerminalsBreakdowns"))
            strWhere = "isDeleted='false'";

        Cursor cursor = db.query(true, strTableName,
                new String[] { strFieldId }, strWhere, null, null, null, null,
                null);
        List<Integer> listFilter = new ArrayList<>();
        int nIdentifier = 0;
		try {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					// Ids are read as integers; a value that is not numeric in the database comes
					// back as SQLite's integer conversion of it.
					nIdentifier = cursor.getInt(cursor.getColumnIndex(strFieldId));
					listFilter.add(nIdentifier);
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return listFilter;
	}

	// получаем значения для фильтра по филиалу
	public List<String> getTerminalsFilials() {
		// The DISTINCT keyword and an alias travel inside the column string. SQLiteDatabase.query
		// places it directly after SELECT, and the alias lets getColumnIndex look the value up by
		// a fixed name.
		Cursor cursor = db.query("Terminals", new String[] { "distinct branch 'branch'" }, null, null, null, null, null);
		List<String> filials = new ArrayList<>();
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    String branch = cursor.getString(cursor.getColumnIndex("branch"));
                    // Terminals with no branch give a null value, which is dropped instead of
                    // becoming an empty filter entry.
                    if (branch != null)
                        filials.add(branch);
                } while (cursor.moveToNext());
            }
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return filials;
	}
	
	// получаем значения для фильтра по примечанию
    public List<String> getMonitorTerminalsNotes() {
        // Same distinct-value pattern as the branch list, over the note column of Terminals; null
        // notes are skipped.
        Cursor cursor = db.query("Terminals", new String[] { "distinct note 'note'" }, null, null, null, null, null);
        List<String> notes = new ArrayList<String>();
        try {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
                    String note = cursor.getString(cursor.getColumnIndex("note"));
                    if (note != null)
                        notes.add(note);
                } while (cursor.moveToNext());
            }
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return notes;
	}
	
	// получаем значения для фильтра по филиалу
    public List<String> getIncashmentFilials(String incashmentId, String notesCon) {
        // The branch choices are narrowed by the collector id and by the notes already chosen.
        // Each incashment filter list therefore reflects the other filter's current selection.
        String ids = null;
        if (incashmentId != null && !incashmentId.equals(""))
            ids = "incachmentId=?";
        String notesConM = null;
        if (notesCon != null && !notesCon.equals(""))
            notesConM = "note in (" + notesCon + ")";

        String where = "";
		StringBuilder strWhere = new StringBuilder();
		if (ids != null)
			strWhere.append(ids);
		if (notesConM != null) {
			if (strWhere.toString().length() > 0) strWhere.append(" AND ");
			strWhere.append(notesConM);
		}
		where = strWhere.toString();

        String[] whereArgs = (ids != null) ? new String[] { incashmentId } : null;
        // With no filters the selection is an empty string and every distinct branch in
        // TerminalsIncashments is returned.
        Cursor cursor = db.query("TerminalsIncashments", new String[] { "distinct branch 'branch'" }, where, whereArgs, null, null, null);
        List<String> filials = new ArrayList<>();
		try {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					String branch = cursor.getString(cursor.getColumnIndex("branch"));
					if (branch != null)
						filials.add(branch);
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return filials;
	}
	
	// получаем значения для фильтра по примечанию
    public List<String> getIncashmentNotes(String incashmentId, String filials) {
		// Mirror of getIncashmentFilials: distinct notes, narrowed by collector id and by the
		// branches already chosen.
		String ids2 = null;
		if (incashmentId != null && !incashmentId.equals(""))
			ids2 = "incachmentId=?";
		String filials2 = null;
		if (filials != null && !filials.equals(""))
			filials2 = "branch in (" + filials + ")";

		String where = "";
        StringBuilder strWhere = new StringBuilder();
        if (ids2 != null)
            strWhere.append(ids2);
        if (filials2 != null) {
            if (strWhere.toString().length() > 0) strWhere.append(" AND ");
            strWhere.append(filials2);
        }
		where = strWhere.toString();

		String[] whereArgs = (ids2 != null) ? new String[] { incashmentId } : null;
		Cursor cursor = db.query("TerminalsIncashments", new String[] { "distinct note 'note'" }, where, whereArgs, null, null, null);

		List<String> notes = new ArrayList<>();
		try {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					String note = cursor.getString(cursor.getColumnIndex("note"));
					if (note != null)
						notes.add(note);
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return notes;
	}
	
	// получаем значения для фильтра по адресу
    public List<String> getAddressTerminals(String strTable) {
        // Works on any table that has an address column; the list called cities holds distinct
        // addresses. Null addresses are dropped.
        Cursor cursor = db.query(strTable, new String[] { "distinct address 'address'" }, null, null, null, null, null);
        List<String> cities = new ArrayList<String>();
        try {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
                    String city = cursor.getString(cursor.getColumnIndex("address"));
                    if (city != null)
                        cities.add(city);
                } while (cursor.moveToNext());
            }
		} finally {
			if (cursor != null)
				cursor.close();
		}
        return cities;
    }

	// кол-во выделенных
    public String getCountSelectedIncashment(String strCollectionId) {
        String strWhere = null;
        // Without a collector id the count comes from the view over all collectors; with one, a
        // per-collector view filtered by incachmentId is used. The result is "0" when the view
        // yields no row.
        String strTableV = "vCntSelectedIncashmentsAll";
        if (strCollectionId != null && !strCollectionId.equals("")) {
            strTableV = "vCntSelectedIncashmentsByCollector";
            strWhere = "incachmentId = ?";
        }

        String[] whereArgs = (strWhere != null) ? new String[] { strCollectionId } : null;
        Cursor cursor = db.query(strTableV, new String[] { "cnt" }, strWhere, whereArgs, null, null, null);
        String strCount = "0";
        try {
			if (cursor != null) {
				if (cursor.getCount() > 0) {
					cursor.moveToFirst();
					strCount = cursor.getString(cursor.getColumnIndex("cnt"));
				}
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return strCount;
	}

	// ID выделенных инкассаций
	public List<String> getCollectionIds(String incashmentId, String strFilial, String strNotesCon, List<ClosingIncashmentItem> list) {
        // Each non-empty argument becomes one condition, and both lists are spliced as raw SQL
        // like the other incashment filters.
        String ids2 = null;
        if (incashmentId != null && !incashmentId.equals(""))
            ids2 = "incachmentId=?";
        String filials2 = null;
        if (strFilial != null && !strFilial.equals(""))
            filials2 = "branch in (" + strFilial + ")";
        String notesCon2 = null;
        if (strNotesCon != null && !strNotesCon.equals(""))
            notesCon2 = "note in (" + strNotesCon + ")";

		// Starts from the selected rows, so only collections the user has ticked are returned.
		StringBuilder strWhere = new StringBuilder("isSelected='true'");
		if (ids2 != null) {
			strWhere.append(" AND ");
            strWhere.append(ids2);
        }
        if (filials2 != null) {
            if (strWhere.toString().length() > 0) strWhere.append(" AND ");
            strWhere.append(filials2);
        }
        if (notesCon2 != null) {
            if (strWhere.toString().length() > 0) strWhere.append(" AND ");
            strWhere.append(notesCon2);
        }
		String strActive = "";

		// The list is read only when it has exactly two items. Only the first checked gives active
		// = 'false', only the second checked gives active = 'true', and both or neither add no
		// activity condition.
		if (list != null && list.size() == 2) {
			if (list.get(0).isChecked()) {
				strActive = "active = 'false'";
			}
			if (list.get(1).isChecked()) {
				strActive = "active = 'true'";
			}
			if (list.get(0).isChecked() && list.get(1).isChecked()) {
				strActive = "";
			}
            if (!strActive.isEmpty()) {
                if (strWhere.toString().length() > 0) strWhere.append(" AND ");
                strWhere.append(strActive);
            }
        }

		String where = strWhere.toString();
		String[] columns = new String[] { "collectionId" };
		String[] whereArgs = (ids2 != null) ? new String[] { incashmentId } : null;
		// Example: id "7" with only the second item checked queries isSelected='true' AND
		// incachmentId=? AND active = 'true' with the arguments {"7"}.
		Cursor cursor = db.query("TerminalsIncashments", columns, where, whereArgs, null, null, null);
		List<String> listCollectionIds = new ArrayList<>();
		try {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					String collectionId = cursor.getString(cursor.getColumnIndex("collectionId"));
					listCollectionIds.add(collectionId);
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return listCollectionIds;
	}

	// номиналы и количество, которые поменяли после открытия
	public Map<Integer, Integer> getCollectionAmendments() {
		// Finds the nominals whose editable copy no longer equals the stored fact, that is, counts
		// changed through the update methods since writeCollectionDetails seeded the copy.
		String[] columns = new String[] { "nominal", "quantityFactCopy" };
		String strWhere = "quantityFact!=quantityFactCopy";
		Cursor cursor = db.query("IncashmentDetails", columns, strWhere, null, null, null, null);
		Map<Integer, Integer> nominalQuantityItem = new HashMap<>();
		try {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					int nominal = cursor.getInt(cursor.getColumnIndex("nominal"));
					int quantityFactCopy = cursor.getInt(cursor.getColumnIndex("quantityFactCopy"));
					// If one nominal appears in more than one changed row, the row read last
					// decides the map value.
					nominalQuantityItem.put(nominal, quantityFactCopy);
                } while (cursor.moveToNext());
            }
		} finally {
			if (cursor != null)
				cursor.close();
		}
        return nominalQuantityItem;
    }

    // получаем количество владельцев согласно таблице Owners
    public int getOwnersCount() {
        // The count is the number of Owners rows, which writeOwners fills from the server
        // response.
        String[] columns = new String[] { "id" };
        Cursor cursor = db.query("Owners", columns, null, null, null, null,
                null);
        int nRet = cursor.getCount();
        cursor.close();
		return nRet;
    }

    // поиск terminalNumber (Избранное)
    public boolean isTerminalInFavor(String strTerminalNumber) {
        // True as soon as at least one Favorite row has this number.
        String[] columns = new String[] { "_id", "ownerId", "number" };
        String strWhere = "number=?";
        Cursor cursor = db.query("Favorite", columns, strWhere, new String[] { strTerminalNumber }, null,
                null, null);
        boolean isFinded = cursor.getCount() > 0;
        cursor.close();
		return isFinded;
    }

    // получение фоточек для терминала согласно номеру терминала
    public List<Image> getTerminalPhotos(String terminalID, String strOrderByField) {
        // Rows are sorted by whatever column expression the caller passes; null leaves the order
        // to SQLite.
        List<Image> listPhoto = new ArrayList<Image>();
        String[] columns = new String[] { "_id", "terminalId", "url", "fileName", "datePost", "size" };
        Cursor cursor = db.query("Photo", columns, "terminalId=?", new String[] { terminalID }, null, null, strOrderByField);
        try {
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    // Backslashes in the stored url become forward slashes, for example
                    // "a\b\c.jpg" becomes "a/b/c.jpg". The first three constructor arguments are
                    // fixed values, the same for every photo.
                    Image itemPhoto = new Image(
                            0,
                            Uri.EMPTY,
                            false,
                            cursor.getString(cursor.getColumnIndex("url")).replace("\\", "/"),
                            cursor.getString(cursor.getColumnIndex("fileName")),
                            cursor.getString(cursor.getColumnIndex("datePost")),
                            cursor.getInt(cursor.getColumnIndex("size")));
                    listPhoto.add(itemPhoto);
                } while (cursor.moveToNext());
            }
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return listPhoto;
	}

	// получаем id Владельцев
	public String getFavOwners() {
		// Builds a comma-joined list without a trailing comma. Each value is appended, and a comma
		// follows only when moveToNext finds another row. Owner ids 3 and 8 give "3,8", and no
		// rows give "".
		Cursor cursor = db.query(true, "Favorite", new String[] { "_id",
				"ownerId" }, null, null, null, null, null, null);
		final StringBuilder strOwnerIds = new StringBuilder();
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					strOwnerIds.append(cursor.getString(cursor
							.getColumnIndex("ownerId")));
					// Leaving the loop here, not in the while condition, is what keeps a comma
					// from following the last value.
					if (!cursor.moveToNext())
						break;
					strOwnerIds.append(",");
                } while (true);
            }
            cursor.close();
        }
        return strOwnerIds.toString();
    }

    // получаем номера терминалов
    public String getFavNumbers() {
        // Same join as getFavOwners over the number column. Numbers 11 and 12 give "11,12", and an
        // empty table gives "".
        String strNumbers = "";
        StringBuilder strNumbers2 = new StringBuilder();
        Cursor cursor = db.query(true, "Favorite", new String[] { "_id",
                "number" }, null, null, null, null, null, null);
        if (cursor != null) {
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                do {
                    strNumbers2.append(cursor.getString(cursor
                            .getColumnIndex("number")));
                    if (!cursor.moveToNext())
                        break;
                    strNumbers2.append(",");
                } while (true);
            }
            cursor.close();
        }
        strNumbers = strNumbers2.toString();
        return strNumbers;
    }

    // =================================== ЗАПИСЬ В БД
	// =========================================
    // заносим данные по Balances
    public AnswerText writeAccountBalances(RespMain.AccountBalances Obj) {
        // Template for all the table writers below. The table is emptied, a missing list is
        // reported as success with the table left empty, and one compiled INSERT is executed per
        // item in a single transaction. Any exception turns the status to "FALSE", is logged, and
        // rolls back every row inserted in this call.
        String strStatus = "TRUE";
        String strTableName = "AccountBalances";
        String strErrText = "";

        // The clear runs before and outside the insert transaction, so it stays in effect even
        // when the batch below fails and rolls back.
        deleteContentInTable(strTableName);

        if (Obj.accountBalance == null)
            return new AnswerText("TRUE", "", "");

		List<String> strFields = new ArrayList<>();
        strFields.add("balanceDate");
        strFields.add("balanceAmount");
        strFields.add("income");
        strFields.add("charge");
        String sql = createInsert(strTableName, strFields.toArray(new String[0]));

        // The statement is compiled once and reused for every row. clearBindings at the top of
        // each pass resets unbound parameters to NULL instead of leaving the previous row's values
        // in place.
        SQLiteStatement statement = db.compileStatement(sql);
        try {
			// SQLiteStatement.bindString rejects a null value with IllegalArgumentException. A
			// single missing field therefore aborts the whole batch through the catch below.
			db.beginTransaction();
			for (int i = 0; i < Obj.accountBalance.size(); i++) {
				statement.clearBindings();
				statement.bindString(1, Obj.accountBalance.get(i).balanceDate);
				statement.bindString(2, Obj.accountBalance.get(i).balanceAmount);
				statement.bindString(3, Obj.accountBalance.get(i).income);
				statement.bindString(4, Obj.accountBalance.get(i).charge);
				statement.execute();
            }
            // endTransaction in the finally block commits only if this line was reached. An
            // exception jumps past it, so everything inserted in this call is discarded.
            db.setTransactionSuccessful();
        } catch (Exception e) {
            strStatus = "FALSE";
			strErrText = "Запис у БД " + strTableName;
			utilLog.myLogFlurry("CATCHED ", strErrText, e);
        } finally {
            db.endTransaction();
        }
        return new AnswerText(strStatus, "", strErrText);
    }

    // заносим данные по Лимитам
    public AnswerText writeLimits(RespMain.Limits Obj) {
        // Same clear-and-insert pattern for the six limit columns; the bind order matches the
        // field list order.
        String strStatus = "TRUE";
        String strTableName = "Limits";
        String strErrText = "";

        deleteContentInTable(strTableName);

        if (Obj.limit == null)
            return new AnswerText("TRUE", "", "");

		List<String> strFields = new ArrayList<>();
        strFields.add("limitDate");
        strFields.add("ownerName");
        strFields.add("limitValue");
        strFields.add("percent");
        strFields.add("datePost");
        strFields.add("userPost");
        String sql = createInsert(strTableName, strFields.toArray(new String[0]));

        SQLiteStatement statement = db.compileStatement(sql);
        try {
			db.beginTransaction();
			for (int i = 0; i < Obj.limit.size(); i++) {
				statement.clearBindings();
				statement.bindString(1, Obj.limit.get(i).limitDate);
				statement.bindString(2, Obj.limit.get(i).ownerName);
				statement.bindString(3, Obj.limit.get(i).limitValue);
				statement.bindString(4, Obj.limit.get(i).percent);
				statement.bindString(5, Obj.limit.get(i).datePost);
				statement.bindString(6, Obj.limit.get(i).userPost);
				statement.execute();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            strStatus = "FALSE";
			strErrText = "Запис у БД " + strTableName;
			utilLog.myLogFlurry("CATCHED ", strErrText, e);
        } finally {
            db.endTransaction();
        }
        return new AnswerText(strStatus, "", strErrText);
    }

    // заносим данные по всем учетным записям
    public AnswerText writeAccountsAll(RespMain.AccountsAll Obj) {
        // Same pattern for the six movement columns of AccountsAll.
        String strStatus = "TRUE";
        String strTableName = "AccountsAll";
        String strErrText = "";

        deleteContentInTable(strTableName);

        if (Obj.accountItem == null)
            return new AnswerText("TRUE", "", "");

		List<String> strFields = new ArrayList<>();
        strFields.add("movementId");
        strFields.add("accountDate");
        strFields.add("accountAmount");
        strFields.add("accountName");
        strFields.add("accountCreater");
        strFields.add("accountDateChange");
        String sql = createInsert(strTableName, strFields.toArray(new String[0]));

        SQLiteStatement statement = db.compileStatement(sql);
        try {
			db.beginTransaction();
			for (int i = 0; i < Obj.accountItem.size(); i++) {
				statement.clearBindings();
				statement.bindString(1, Obj.accountItem.get(i).movementId);
				statement.bindString(2, Obj.accountItem.get(i).accountDate);
				statement.bindString(3, Obj.accountItem.get(i).accountAmount);
				statement.bindString(4, Obj.accountItem.get(i).accountName);
				statement.bindString(5, Obj.accountItem.get(i).accountCreater);
				statement.bindString(6, Obj.accountItem.get(i).accountDateChange);
				statement.execute();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            strStatus = "FALSE";
			strErrText = "Запис у БД " + strTableName;
			utilLog.myLogFlurry("CATCHED ", strErrText, e);
        } finally {
            db.endTransaction();
        }
        return new AnswerText(strStatus, "", strErrText);
    }

    // заносим данные по сертификатам
    public AnswerText writeCertificates(RespMain.Certificates Obj) {
        // Same pattern, plus a derived unixFinished column computed from the certFinished text.
        String strStatus = "TRUE";
        String strTableName = "Certificates";
        String strErrText = "";

        deleteContentInTable(strTableName);

        if (Obj.certificate == null)
            return new AnswerText("TRUE", "", "");

		List<String> strFields = new ArrayList<>();
        strFields.add("status");
        strFields.add("certCreated");
        strFields.add("certStart");
        strFields.add("certFinished");
        strFields.add("creater");
        strFields.add("code");
        strFields.add("unixFinished");
        String sql = createInsert(strTableName, strFields.toArray(new String[0]));

        SQLiteStatement statement = db.compileStatement(sql);
        try {
			db.beginTransaction();
			for (int i = 0; i < Obj.certificate.size(); i++) {
				statement.clearBindings();
				statement.bindString(1, Obj.certificate.get(i).status);
				String strCertCreated = Obj.certificate.get(i).certCreated;
				statement.bindString(2, strCertCreated);
				statement.bindString(3, Obj.certificate.get(i).certStart);
				statement.bindString(4, Obj.certificate.get(i).certFinished);
				statement.bindString(5, Obj.certificate.get(i).creater);
				statement.bindString(6, Obj.certificate.get(i).code);
				try {
					// Parses certFinished with the shared formatter and stores whole seconds. For
					// example, a parsed time of 90,500 ms is stored as "90".
					Date dateCertFinished = Const.simpleDateFormat.parse(Obj.certificate.get(i).certFinished);
					statement.bindString(7, ""+dateCertFinished.getTime()/1000);
				} catch (ParseException e) {
					utilLog.myLogFlurry("CATCHED ",
							"Помилка при парсингу дати dateCertFinished", e);
					// An unparseable date is logged and stored as "0", so that row is still
					// inserted instead of failing the batch.
					statement.bindString(7, "0");
				}
				statement.execute();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            strStatus = "FALSE";
			strErrText = "Запис у БД " + strTableName;
			utilLog.myLogFlurry("CATCHED ", strErrText, e);
        } finally {
            db.endTransaction();
        }
        return new AnswerText(strStatus, "", strErrText);
    }

    // заносим данные по Владельцам
    public AnswerText writeOwners(RespMain.Owners Obj) {
        // Rows written here are what getOwnerNameById and getOwnersCount read back.
        String strStatus = "TRUE";
        String strTableName = "Owners";
        String strErrText = "";

        deleteContentInTable(strTableName);

        if (Obj.owner == null)
            return new AnswerText("TRUE", "", "");

		List<String> strFields = new ArrayList<>();
        strFields.add("id");
        strFields.add("name");
        String sql = createInsert(strTableName, strFields.toArray(new String[0]));

        SQLiteStatement statement = db.compileStatement(sql);
        try {
			db.beginTransaction();
			for (int i = 0; i < Obj.owner.size(); i++) {
				statement.clearBindings();
				statement.bindString(1, Obj.owner.get(i).id);
				statement.bindString(2, Obj.owner.get(i).name);
				statement.execute();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            strStatus = "FALSE";
			strErrText = "Запис у БД " + strTableName;
			utilLog.myLogFlurry("CATCHED ", strErrText, e);
        } finally {
            db.endTransaction();
        }
        return new AnswerText(strStatus, "", strErrText);
    }

    // заносим данные по отчетам по дням
    public AnswerText writeReportByDays(RespMain.ReportByDays Obj) {
        // Same pattern for the seven per-day report columns.
        String strStatus = "TRUE";
        String strTableName = "ReportByDays";
        String strErrText = "";

        deleteContentInTable(strTableName);

        if (Obj.reportDay == null)
            return new AnswerText("TRUE", "", "");

		List<String> strFields = new ArrayList<>();
        strFields.add("reportDate");
        strFields.add("terminalCounter");
        strFields.add("paymentCounter");
        strFields.add("averagePayment");
        strFields.add("turnover");
        strFields.add("ownerCommission");
        strFields.add("clientCommission");
        String sql = createInsert(strTableName, strFields.toArray(new String[0]));

        SQLiteStatement statement = db.compileStatement(sql);
        try {
			db.beginTransaction();
			for (int i = 0; i < Obj.reportDay.size(); i++) {
				statement.clearBindings();
				statement.bindString(1, Obj.reportDay.get(i).reportDate);
				statement
						.bindString(2, Obj.reportDay.get(i).terminalCounter);
				statement.bindString(3, Obj.reportDay.get(i).paymentCounter);
				statement.bindString(4, Obj.reportDay.get(i).averagePayment);
				statement.bindString(5, Obj.reportDay.get(i).turnover);
				statement.bindString(6, Obj.reportDay.get(i).ownerCommission);
				statement.bindString(7, Obj.reportDay.get(i).clientCommission);
				statement.execute();

            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            strStatus = "FALSE";
			strErrText = "Запис у БД " + strTableName;
			utilLog.myLogFlurry("CATCHED ", strErrText, e);
        } finally {
            db.endTransaction();
        }
        return new AnswerText(strStatus, "", strErrText);
    }

    // заносим данные по отчетам по сервисам
    public AnswerText writeReportByServices(RespMain.ReportByServices Obj) {
        // Same pattern for the seven per-service report columns.
        String strStatus = "TRUE";
        String strTableName = "ReportByServices";
        String strErrText = "";

        deleteContentInTable(strTableName);

        if (Obj.reportService == null)
            return new AnswerText("TRUE", "", "");

		List<String> strFields = new ArrayList<>();
        strFields.add("serviceName");
        strFields.add("serviceNumber");
        strFields.add("paymentCounter");
        strFields.add("averagePayment");
        strFields.add("turnover");
        strFields.add("ownerCommission");
        strFields.add("clientCommission");
        String sql = createInsert(strTableName, strFields.toArray(new String[0]));

        SQLiteStatement statement = db.compileStatement(sql);
        try {
			db.beginTransaction();

			for (int i = 0; i < Obj.reportService.size(); i++) {
				statement.clearBindings();
				statement.bindString(1, Obj.reportService.get(i).serviceName);
				statement.bindString(2,
						Obj.reportService.get(i).serviceNumber);
				statement.bindString(3,
						Obj.reportService.get(i).paymentCounter);
				statement.bindString(4,
						Obj.reportService.get(i).averagePayment);
				statement.bindString(5, Obj.reportService.get(i).turnover);

				statement.bindString(6,
						Obj.reportService.get(i).ownerCommission);
				statement.bindString(7,
						Obj.reportService.get(i).clientCommission);
				statement.execute();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            strStatus = "FALSE";
			strErrText = "Запис у БД " + strTableName;
			utilLog.myLogFlurry("CATCHED ", strErrText, e);
        } finally {
            db.endTransaction();
        }
        return new AnswerText(strStatus, "", strErrText);
    }

    // заносим данные по отчетам по терминалам
    public AnswerText writeReportByTerminals(RespMain.ReportByTerminals Obj) {
        // Same pattern for the eleven per-terminal report columns, including cityId and
        // regionName.
        String strStatus = "TRUE";
        String strTableName = "ReportByTerminals";
        String strErrText = "";

        deleteContentInTable(strTableName);

        if (Obj.lstReportTerminal == null)
            return new AnswerText("TRUE", "", "");

		List<String> strFields = new ArrayList<>();
        strFields.add("terminalId");
        strFields.add("cityName");
        strFields.add("terminalName");
        strFields.add("terminalAddress");
        strFields.add("quantityTotal");
        strFields.add("avgPayment");
        strFields.add("amountTotal");
        strFields.add("commissionProvider");
        strFields.add("commissionClient");
        strFields.add("cityId");
        strFields.add("regionName");
        String sql = createInsert(strTableName, strFields.toArray(new String[0]));

        SQLiteStatement statement = db.compileStatement(sql);
        try {
			db.beginTransaction();

			for (int i = 0; i < Obj.lstReportTerminal.size(); i++) {
				statement.clearBindings();
				statement.bindString(1, Obj.lstReportTerminal.get(i).terminalId);
				statement.bindString(2, Obj.lstReportTerminal.get(i).cityName);
				statement.bindString(3,
						Obj.lstReportTerminal.get(i).terminalName);
				statement.bindString(4,
						Obj.lstReportTerminal.get(i).terminalAddress);
				statement.bindString(5,
						Obj.lstReportTerminal.get(i).quantityTotal);
				statement.bindString(6, Obj.lstReportTerminal.get(i).avgPayment);
				statement.bindString(7,
						Obj.lstReportTerminal.get(i).amountTotal);
				statement.bindString(8,
						Obj.lstReportTerminal.get(i).commissionProvider);
				statement.bindString(9,
						Obj.lstReportTerminal.get(i).commissionClient);
				statement.bindString(10, Obj.lstReportTerminal.get(i).cityId);
				statement.bindString(11, Obj.lstReportTerminal.get(i).regionName);
				statement.execute();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            strStatus = "FALSE";
			strErrText = "Запис у БД " + strTableName;
			utilLog.myLogFlurry("CATCHED ", strErrText, e);
        } finally {
            db.endTransaction();
        }
        return new AnswerText(strStatus, "", strErrText);
    }

    // заносим события терминалов
    public AnswerText writeTerminalEvents(RespMain.Events Obj) {
        // Besides the raw dateInput and datePost text, each event gets both dates again as whole
        // seconds in the two Unix columns.
        String strStatus = "TRUE";
        String strTableName = "TerminalEvents";
        String strErrText = "";

        deleteContentInTable(strTableName);

        if (Obj.events == null)
            return new AnswerText("TRUE", "", "");

		List<String> strFields = new ArrayList<>();
        strFields.add("eventId");
        strFields.add("message");
        strFields.add("dateInput");
        strFields.add("datePost");
        strFields.add("dateInputUnix");
        strFields.add("datePostUnix");
        String sql = createInsert(strTableName, strFields.toArray(new String[0]));

        SQLiteStatement statement = db.compileStatement(sql);
        try {
			db.beginTransaction();
			for (int i = 0; i < Obj.events.size(); i++) {
				String eventId = Obj.events.get(i).eventId;
				statement.clearBindings();
				statement.bindString(1, eventId);
				statement.bindString(2, Obj.events.get(i).message);
                String strDateInput = Obj.events.get(i).dateInput;
				statement.bindString(3, strDateInput);
				String strDatePost = Obj.events.get(i).datePost;
                statement.bindString(4, strDatePost);
                try {
                    // Each date is parsed on its own, so a bad dateInput still leaves datePostUnix
                    // correct. A failure is logged with the eventId and stored as "0".
                    Date objDateInput = Const.simpleDateFormat.parse(strDateInput);
                    statement.bindString(5, ""+objDateInput.getTime()/1000);
                } catch (ParseException e1) {
					utilLog.myLogFlurry("CATCHED ",
							"Помилка при парсингу дати TerminalEvent.dateInput (eventId=" + eventId + ")", e1);
					statement.bindString(5, "0");
				}

				try {
					Date objDateInput = Const.simpleDateFormat.parse(strDatePost);
					statement.bindString(6, ""+objDateInput.getTime()/1000);
				} catch (ParseException e1) {
					utilLog.myLogFlurry("CATCHED ",
							"Помилка при парсингу дати TerminalEvent.datePost (eventId=" + eventId + ")", e1);
					statement.bindString(6, "0");
				}
				statement.execute();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            strStatus = "FALSE";
			strErrText = "Запис у БД " + strTableName;
			utilLog.myLogFlurry("CATCHED ", strErrText, e);
        } finally {
            db.endTransaction();
        }
        return new AnswerText(strStatus, "", strErrText);
    }

    // заносим фото терминала
    public AnswerText writePhotos(RespMain.Terminals.Terminal.Photos objPhoto, String strLocNo) {
        // The status starts as "FALSE" and becomes "TRUE" only after the inserts succeed. Unlike
        // the other writers, a missing photo list is reported as a failure.
        String strStatus = "FALSE";
        String strTableName = "Photo";
        String strErrText = "";

        // Existing photos for this terminal are dropped first, so the table holds exactly the
        // latest response's photos for it.
        deletePhotosInTerminal(strLocNo);

        if (objPhoto.getPhotos() == null)
			return new AnswerText("FALSE", "", "Запис у БД " + strTableName);

		List<String> strFields = new ArrayList<>();
        strFields.add("terminalId");
        strFields.add("url");
        strFields.add("fileName");
        strFields.add("datePost");
        strFields.add("size");
        String sql = createInsert(strTableName, strFields.toArray(new String[0]));

        SQLiteStatement statement = db.compileStatement(sql);
        try {
			// When writeTerminals calls this, the transaction nests inside the terminals
			// transaction on the same connection, and a nested end without a success mark would
			// roll back the whole terminals batch.
			db.beginTransaction();
			for (int i = 0; i < objPhoto.getPhotos().size(); i++) {
				statement.clearBindings();
				statement.bindString(1, strLocNo);
				statement.bindString(2, objPhoto.getPhotos().get(i).photoUrl);
				statement.bindString(3, objPhoto.getPhotos().get(i).fileName);
				statement.bindString(4, objPhoto.getPhotos().get(i).datePost);
				statement.bindString(5, objPhoto.getPhotos().get(i).size);
				statement.execute();
            }
            db.setTransactionSuccessful();
            // Reached only when every photo row was executed; writeTerminals reads this status to
            // decide the stored photoCount.
            strStatus = "TRUE";
        } catch (Exception e) {
            strErrText = "Запис у БД " + strTableName;
			utilLog.myLogFlurry("CATCHED ", strErrText, e);
            // убираем частично записанные фото, чтобы не откатывать внешнюю транзакцию
            deletePhotosInTerminal(strLocNo);
            // Marking this nested transaction successful keeps the outer transaction valid after
            // the cleanup delete. The returned status still stays "FALSE", so writeTerminals
            // stores photoCount "0" for this terminal.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return new AnswerText(strStatus, "", strErrText);
    }

    // заносим данные раздела возврата сертификата INSERT INTO
    // TerminalCertificates
    public AnswerText writeTerminalCertificates(RespMain.TerminalCertificates Obj) {
        // Same clear-and-insert pattern over 23 certificate columns. getTerminalCertificates reads
        // them back in the same column set.
        String strStatus = "TRUE";
        String strTableName = "TerminalCertificates";
        String strErrText = "";

        deleteContentInTable(strTableName);

		if (Obj.terminal == null)
			return new AnswerText("TRUE", "", "");

		List<String> strFields = new ArrayList<>();
		strFields.add("terminalId");
		strFields.add("appVersion");
		strFields.add("typeId");
		strFields.add("ownerId");
		strFields.add("cityId");
		strFields.add("cityName");
		strFields.add("ownerName");
		strFields.add("typeName");
		strFields.add("statusName");
		strFields.add("address");
		strFields.add("terminalName");
		strFields.add("terminaShortName");
		strFields.add("terminalDescription");
		strFields.add("statusId");
		strFields.add("dateLastConnectNoUTC");
		strFields.add("dateLastTransactionNoUTC");
		strFields.add("dateLastCollectionNoUTC");
		strFields.add("capacityPrinterPaper");
		strFields.add("capacityCashBox");
		strFields.add("frequencyConnect");
		strFields.add("datePostNoUTC");
		strFields.add("certStartDateNoUTC");
		strFields.add("certExpiryDateNoUTC");
		String sql = createInsert(strTableName, strFields.toArray(new String[0]));

		SQLiteStatement statement = db.compileStatement(sql);
		try {
            db.beginTransaction();
			for (int i = 0; i < Obj.terminal.size(); i++) {
				statement.clearBindings();
				// The item is fetched once per row and then bound field by field; positions 1 to
				// 23 follow the field list above.
				RespMain.TerminalCertificates.TerminalCertificate objItem = Obj.terminal.get(i);

				statement.bindString(1, objItem.terminalId);
				statement.bindString(2, objItem.appVersion);
				statement.bindString(3, objItem.typeId);
				statement.bindString(4, objItem.ownerId);
				statement.bindString(5, objItem.cityId);
				statement.bindString(6, objItem.cityName);
				statement.bindString(7, objItem.ownerName);
				statement.bindString(8, objItem.typeName);
				statement.bindString(9, objItem.statusName);
				statement.bindString(10, objItem.address);
				statement.bindString(11, objItem.terminalName);
				statement.bindString(12, objItem.terminaShortName);
				statement.bindString(13, objItem.terminalDescription);
				statement.bindString(14, objItem.statusId);
				statement.bindString(15, objItem.dateLastConnectNoUTC);
				statement.bindString(16, objItem.dateLastTransactionNoUTC);
				statement.bindString(17, objItem.dateLastCollectionNoUTC);
				statement.bindString(18, objItem.capacityPrinterPaper);
				statement.bindString(19, objItem.capacityCashBox);
				statement.bindString(20, objItem.frequencyConnect);
				statement.bindString(21, objItem.datePostNoUTC);
				statement.bindString(22, objItem.certStartDateNoUTC);
				statement.bindString(23, objItem.certExpiryDateNoUTC);
				statement.execute();
				System.out.println();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            strStatus = "FALSE";
			strErrText = "Запис у БД " + strTableName;
			utilLog.myLogFlurry("CATCHED ", strErrText, e);
        } finally {
            db.endTransaction();
        }
        return new AnswerText(strStatus, "", strErrText);
    }

    // получаем данные раздела возврата сертификата из таблицы
    // TerminalCertificates
    public List<RespMain.TerminalCertificates.TerminalCertificate> getTerminalCertificates() {
        // Rebuilds TerminalCertificate objects from the cached rows. The id, version, status and
        // capacity columns are read as integers and turned back into text, and the rest are read
        // as stored.
        String strTableName = "TerminalCertificates";

        String[] columns = new String[] {
                "terminalId",
                "appVersion",
                "typeId",
                "ownerId",
                "cityId",
                "cityName",
                "ownerName",
                "typeName",
                "statusName",
                "address",
                "terminalName",
                "terminaShortName",
                "terminalDescription",
                "statusId",
                "dateLastConnectNoUTC",
                "dateLastTransactionNoUTC",
                "dateLastCollectionNoUTC",
                "capacityPrinterPaper",
                "capacityCashBox",
                "frequencyConnect",
                "datePostNoUTC",
                "certStartDateNoUTC",
                "certExpiryDateNoUTC" };

        Cursor cursor = db.query(strTableName, columns, null, null, null, null, null);

        List<RespMain.TerminalCertificates.TerminalCertificate> listTerminal = new ArrayList<>();
		try {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					RespMain.TerminalCertificates.TerminalCertificate objItem = new RespMain.TerminalCertificates.TerminalCertificate();

					// Reading through getInt means a NULL column comes back as "0" instead of
					// null.
					objItem.terminalId = String.valueOf(cursor.getInt(cursor.getColumnIndex("terminalId")));
					objItem.appVersion = String.valueOf(cursor.getInt(cursor.getColumnIndex("appVersion")));
					objItem.typeId = String.valueOf(cursor.getInt(cursor.getColumnIndex("typeId")));
					objItem.ownerId = String.valueOf(cursor.getInt(cursor.getColumnIndex("ownerId")));
					objItem.cityId = String.valueOf(cursor.getInt(cursor.getColumnIndex("cityId")));
					objItem.cityName = cursor.getString(cursor.getColumnIndex("cityName"));
					objItem.ownerName = cursor.getString(cursor.getColumnIndex("ownerName"));
					objItem.typeName = cursor.getString(cursor.getColumnIndex("typeName"));
					objItem.statusName = cursor.getString(cursor.getColumnIndex("statusName"));
					objItem.address = cursor.getString(cursor.getColumnIndex("address"));
					objItem.terminalName = cursor.getString(cursor.getColumnIndex("terminalName"));
					objItem.terminaShortName = cursor.getString(cursor.getColumnIndex("terminaShortName"));
					objItem.terminalDescription = cursor.getString(cursor.getColumnIndex("terminalDescription"));
					objItem.statusId = String.valueOf(cursor.getInt(cursor.getColumnIndex("statusId")));
					objItem.dateLastConnectNoUTC = cursor.getString(cursor.getColumnIndex("dateLastConnectNoUTC"));
					objItem.dateLastTransactionNoUTC = cursor.getString(cursor.getColumnIndex("dateLastTransactionNoUTC"));
					objItem.dateLastCollectionNoUTC = cursor.getString(cursor.getColumnIndex("dateLastCollectionNoUTC"));
					objItem.capacityPrinterPaper = String.valueOf(cursor.getInt(cursor.getColumnIndex("capacityPrinterPaper")));
					objItem.capacityCashBox = String.valueOf(cursor.getInt(cursor.getColumnIndex("capacityCashBox")));
					objItem.frequencyConnect = String.valueOf(cursor.getInt(cursor.getColumnIndex("frequencyConnect")));
					objItem.datePostNoUTC = cursor.getString(cursor.getColumnIndex("datePostNoUTC"));
					objItem.certStartDateNoUTC = cursor.getString(cursor.getColumnIndex("certStartDateNoUTC"));
					objItem.certExpiryDateNoUTC = cursor.getString(cursor.getColumnIndex("certExpiryDateNoUTC"));

					listTerminal.add(objItem);
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return listTerminal;
	}

	// INSERT INTO Terminals
	public AnswerText writeTerminals(RespMain.Terminals Obj) {
		// The main terminal writer. Each terminal row also gets derived Unix times, a lowercased
		// name, split coordinates, a photo count taken from writePhotos, and a sorting index.
		String strStatus = "TRUE";
		String strTableName = "Terminals";
		String strErrText = "";

		deleteContentInTable(strTableName);

		if (Obj.terminal == null)
			return new AnswerText("TRUE", "", "");

		List<String> strFields = new ArrayList<>();
		strFields.add("type");
		strFields.add("number");
		strFields.add("status");
		strFields.add("owner");
		strFields.add("name");
		strFields.add("city");
		strFields.add("address");
		strFields.add("details");
		strFields.add("lastConnect");
		strFields.add("lastTransaction");
		strFields.add("paperCounter");
		strFields.add("cashBoxUsed");
		strFields.add("cashBoxAmount");
		strFields.add("cashBoxCount");
		strFields.add("certFinished");
		strFields.add("transactionAmountSum");
		strFields.add("prevTransactionAmountSum");
		strFields.add("prevTransactionCount");
		strFields.add("transactionCount");
		strFields.add("ownerId");
		strFields.add("lastTransactionUnix");
		strFields.add("lastConnectUnix");
		strFields.add("nameLite");
		strFields.add("billRejected");
		strFields.add("latitude");
		strFields.add("longitude");
		strFields.add("photoCount");
		strFields.add("branch");
		strFields.add("note");
		strFields.add("placement");
		strFields.add("statusSortingIndex");
		String sql = createInsert(strTableName, strFields.toArray(new String[0]));

		SQLiteStatement statement = db.compileStatement(sql);
		try {
            db.beginTransaction();
			for (int i = 0; i < Obj.terminal.size(); i++) {
				statement.clearBindings();
				statement.bindString(1, Obj.terminal.get(i).type);
				statement.bindString(2, Obj.terminal.get(i).number);
				statement.bindString(3, Obj.terminal.get(i).status);
				statement.bindString(4, Obj.terminal.get(i).owner);
				statement.bindString(5, Obj.terminal.get(i).name);
				statement.bindString(6, Obj.terminal.get(i).city);
				statement.bindString(7, Obj.terminal.get(i).address);
				statement.bindString(8, Obj.terminal.get(i).details);
				// The date strings are kept in local variables because they are bound as text here
				// and parsed again for the Unix columns 21 and 22.
				String strLastConnect = Obj.terminal.get(i).lastConnect;
				statement.bindString(9, strLastConnect);
				String strLastTransaction = Obj.terminal.get(i).lastTransaction;
				statement.bindString(10, strLastTransaction);
				statement
                        .bindString(11, Obj.terminal.get(i).paperCounter);
                statement.bindString(12, Obj.terminal.get(i).cashBoxUsed);
                statement.bindString(13, Obj.terminal.get(i).cashBoxAmount);
                statement.bindString(14, Obj.terminal.get(i).cashBoxCount);
                statement.bindString(15, Obj.terminal.get(i).certFinished);
                statement.bindString(16, Obj.terminal.get(i).transactionAmountSum);
                statement.bindString(17, Obj.terminal.get(i).prevTransactionAmountSum);
                statement.bindString(18, Obj.terminal.get(i).prevTransactionCount);
                statement.bindString(19, Obj.terminal.get(i).transactionCount);
                statement.bindString(20, Obj.terminal.get(i).ownerId);
				// An empty lastTransaction is stored as "0" without parsing. lastConnect below has
				// no such shortcut, so an empty value reaches the parser, is logged and becomes
				// "0".
				if (strLastTransaction.equals("")) {
					statement.bindString(21, "0");
				} else {
					try {
						Date objDateInput = Const.simpleDateFormat.parse(strLastTransaction);
						statement.bindString(21, ""+objDateInput.getTime()/1000);
					} catch (ParseException e) {
						utilLog.myLogFlurry("CATCHED ",
								"Помилка при парсингу дати lastTransaction", e);
						statement.bindString(21, "0");
					}
				}
				try {
					Date objDateInput = Const.simpleDateFormat.parse(strLastConnect);
					statement.bindString(22, ""+objDateInput.getTime()/1000);
				} catch (ParseException e) {
					utilLog.myLogFlurry("CATCHED ",
							"Помилка при парсингу дати lastConnect", e);
					statement.bindString(22, "0");
				}
				// nameLite is a lowercased copy of the name, kept in its own column next to the
				// original.
				statement.bindString(23, Obj.terminal.get(i).name.toLowerCase());
				statement.bindString(24, Obj.terminal.get(i).billRejected);
				// The geopoint is "latitude,longitude". Example: "50.4,30.5" binds "50.4" and
				// "30.5". "50.4," splits into one element, because split drops trailing empties,
				// so columns 25 and 26 stay NULL from clearBindings.
				String strGeoPoint = Obj.terminal.get(i).geopoint;
				if (strGeoPoint != null) {
					String[] strGeoPoints = strGeoPoint.split(",");
					if (strGeoPoints != null && strGeoPoints.length == 2) {
						String strLatitude = strGeoPoints[0];
						if (strLatitude != null && !strLatitude.equals("")) {
							String strLongitude = strGeoPoints[1];
							if (strLongitude != null && !strLongitude.equals("")) {
								statement.bindString(25, strGeoPoints[0]);
								statement.bindString(26, strGeoPoints[1]);
							}
						}
					}
				}
				// photoCount пишется только при успешной записи фото в таблицу Photo
				if (Obj.terminal.get(i).photos.getPhotos() != null
						&& Obj.terminal.get(i).photos.getPhotos().size() > 0) {
					// The count starts at "0" and becomes the list size only if writePhotos
					// reports "TRUE". A failed photo write is therefore recorded as no photos.
					String strPhotoCount = "0";
					if ((writePhotos(Obj.terminal.get(i).photos, Obj.terminal.get(i).number)).status.equals("TRUE"))
                        strPhotoCount = String.valueOf(Obj.terminal.get(i).photos.getPhotos().size());
                    statement.bindString(27, strPhotoCount);
				} else {
					statement.bindString(27, "0");
				}
				
				// Missing branch, note and placement are stored as empty strings, because
				// bindString would reject null and abort the batch.
				if (Obj.terminal.get(i).branch == null) statement.bindString(28, "");
				else statement.bindString(28, Obj.terminal.get(i).branch);
				
				if (Obj.terminal.get(i).note == null) statement.bindString(29, "");
                else statement.bindString(29, Obj.terminal.get(i).note);

                if (Obj.terminal.get(i).placement == null) statement.bindString(30, "");
                else statement.bindString(30, Obj.terminal.get(i).placement);

				// The status text is mapped to a fixed index so terminals can be ordered by
				// status; see getTerminalSortingIndex.
				statement.bindString(31, getTerminalSortingIndex(Obj.terminal.get(i).status));
                statement.execute();
                System.out.println();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            strStatus = "FALSE";
			strErrText = "Запис у БД " + strTableName;
			utilLog.myLogFlurry("CATCHED ", strErrText, e);
        } finally {
            db.endTransaction();
        }
        return new AnswerText(strStatus, "", strErrText);
    }

	// индекс сортировки по статусу терминала
	public String getTerminalSortingIndex(String terminalStatus) {
		// Maps the three known status texts to "0", "1" and "2", and any other status to "3". A
		// null status throws NullPointerException from the string switch. The indexes are single
		// digits, so text ordering and numeric ordering agree.
		switch (terminalStatus) {
			case "неисправен":
				return "0";
            case "неактивный":
                return "1";
            case "активный":
                return "2";
            default:
                return "3";
        }
    }

    // заносим данные по инкассации для выделенных терминалов
    public AnswerText writeTerminalsIncashments(RespMain.TerminalsIncashments Obj) {
        // Same pattern for incashment rows. Each row also gets branch and note, with null replaced
        // by "", and an initial selection flag.
        String strStatus = "TRUE";
        String strTableName = "TerminalsIncashments";
        String strErrText = "";

        deleteContentInTable(strTableName);

        if (Obj.terminalIncashment == null)
            return new AnswerText("TRUE", "", "");

		List<String> strFields = new ArrayList<>();
        strFields.add("number");
        strFields.add("name");
        strFields.add("city");
        strFields.add("address");
        strFields.add("incachmentFact");
        strFields.add("incachmentWaited");
        strFields.add("incachmentCheck");
        strFields.add("datePost");
        strFields.add("collectionId");
        strFields.add("active");
        strFields.add("incachmentName");
        strFields.add("incachmentId");
        strFields.add("isSelected");
		strFields.add("branch");
		strFields.add("note");
		String sql = createInsert(strTableName, strFields.toArray(new String[0]));

        SQLiteStatement statement = db.compileStatement(sql);
        try {
			db.beginTransaction();
			for (int i = 0; i < Obj.terminalIncashment.size(); i++) {
				statement.clearBindings();
				statement
                        .bindString(1, Obj.terminalIncashment.get(i).number);
                statement.bindString(2, Obj.terminalIncashment.get(i).name);
                statement.bindString(3, Obj.terminalIncashment.get(i).city);
                statement
                        .bindString(4, Obj.terminalIncashment.get(i).address);
                statement.bindString(5,
                        Obj.terminalIncashment.get(i).incachmentFact);
                statement.bindString(6,
                        Obj.terminalIncashment.get(i).incachmentWaited);
                statement.bindString(7,
                        Obj.terminalIncashment.get(i).incachmentCheck);
                statement
                        .bindString(8, Obj.terminalIncashment.get(i).datePost);
                statement.bindString(9,
                        Obj.terminalIncashment.get(i).collectionId);
                statement.bindString(10,
                        Obj.terminalIncashment.get(i).active);
                statement.bindString(11,
                        Obj.terminalIncashment.get(i).incachmentName);
                statement.bindString(12,
						Obj.terminalIncashment.get(i).incachmentId);
				// Every freshly written row starts selected, so after a refresh the sums in
				// getCash cover all rows until the user deselects some.
				statement.bindString(13, "true");
				
				if (Obj.terminalIncashment.get(i).branch == null) statement.bindString(14, "");
                else statement.bindString(14, Obj.terminalIncashment.get(i).branch);

                if (Obj.terminalIncashment.get(i).note == null) statement.bindString(15, "");
				else statement.bindString(15, Obj.terminalIncashment.get(i).note);
				statement.execute();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            strStatus = "FALSE";
			strErrText = "Запис у БД " + strTableName;
			utilLog.myLogFlurry("CATCHED ", strErrText, e);
        } finally {
            db.endTransaction();
        }
        return new AnswerText(strStatus, "", strErrText);
    }

    // заносим данные по инкассаторам
    public AnswerText writeCollectors(RespMain.TerminalCollectors Obj) {
        // Each response item's number and name go into the collectorId and incachmentName columns.
        String strStatus = "TRUE";
        String strTableName = "Collectors";
        String strErrText = "";

        deleteContentInTable(strTableName);

        if (Obj.collectors == null)
            return new AnswerText("TRUE", "", "");

		List<String> strFields = new ArrayList<>();
        strFields.add("collectorId");
        strFields.add("incachmentName");
        String sql = createInsert(strTableName, strFields.toArray(new String[0]));

        SQLiteStatement statement = db.compileStatement(sql);
        try {
			db.beginTransaction();
			for (int i = 0; i < Obj.collectors.size(); i++) {
				statement.clearBindings();
				statement.bindString(1, Obj.collectors.get(i).number);
				statement.bindString(2, Obj.collectors.get(i).name);
				statement.execute();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            strStatus = "FALSE";
			strErrText = "Запис у БД " + strTableName;
			utilLog.myLogFlurry("CATCHED ", strErrText, e);
        } finally {
            db.endTransaction();
        }
        return new AnswerText(strStatus, "", strErrText);
    }

    // заносим данные по деталям инкассации
    public AnswerText writeCollectionDetails(RespMain.CollectionDetails Obj) {
        // Writes the nominal breakdown and seeds quantityFactCopy from quantityFact. The update
        // methods edit only the copy, and getCollectionAmendments compares the two.
        String strStatus = "TRUE";
        String strTableName = "IncashmentDetails";
        String strTableNameText = strTableName;
        String strErrText = "";

        deleteContentInTable(strTableName);

        if (Obj.detailse == null)
            return new AnswerText("TRUE", "", "");
		List<String> strFields = new ArrayList<>();
        strFields.add("nominal");
        strFields.add("quantityFact");
        strFields.add("quantityWaited");
        strFields.add("quantityCheck");
        strFields.add("quantityFactCopy");
        String sql = createInsert(strTableName, strFields.toArray(new String[0]));

        SQLiteStatement statement = db.compileStatement(sql);
        try {
            db.beginTransaction();

			for (int i = 0; i < Obj.detailse.size(); i++) {
				statement.clearBindings();
				statement.bindString(1, Obj.detailse.get(i).nominal);
				statement.bindString(2, Obj.detailse.get(i).quantityFact);
				statement.bindString(3, Obj.detailse.get(i).quantityWaited);
				statement
						.bindString(4, Obj.detailse.get(i).quantityCheck);
                // Binding quantityFact a second time is what makes copy equal fact on load, so a
                // freshly written row reports no amendment.
                statement.bindString(5, Obj.detailse.get(i).quantityFact);
                statement.execute();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            strStatus = "FALSE";
			strErrText = "Запис у БД " + strTableNameText;
			utilLog.myLogFlurry("CATCHED ", strErrText, e);
        } finally {
            db.endTransaction();
        }
        return new AnswerText(strStatus, "", strErrText);
    }

    // заносим данные в избранное
    public AnswerText writeFavorite(String strOwner, String strLocId) {
        // Adds one favorite row without clearing the table or checking for an existing entry. The
        // status is "TRUE" only when the insert ran.
        String strStatus = "FALSE";
        String strErrText = "";

        List<String> strFields = new ArrayList<>();
        strFields.add("ownerId");
        strFields.add("number");
        String sql = createInsert("Favorite", strFields.toArray(new String[0]));
        SQLiteStatement statement = db.compileStatement(sql);
        try {
            db.beginTransaction();
            statement.clearBindings();
            statement.bindString(1, strOwner);
            statement.bindString(2, strLocId);
            statement.execute();
            db.setTransactionSuccessful();
            strStatus = "TRUE";
        } catch (Exception e) {
            strErrText = "Запис у БД Favorite";
			utilLog.myLogFlurry("CATCHED ", strErrText, e);
        } finally {
            db.endTransaction();
        }
        return new AnswerText(strStatus, "", strErrText);
    }

    // заносим данные по транзакциям
    public AnswerText writeTransactions(RespMain.Transactions Obj, int nTransType) {
        // Only type 2 clears its earlier rows first; rows of other types are appended. Each row
        // records the type so reads and deletes can select by it.
        String strStatus = "TRUE";
        String strTableName = "Transactions";
        String strErrText = "";

        // deleteTransactions removes only rows of the given type, so type 1 history already in the
        // table survives this refresh.
        if (nTransType == 2)
            deleteTransactions(nTransType);
        if (Obj.transaction == null)
			return new AnswerText("TRUE", "", "");

		List<String> strFields = new ArrayList<>();
        strFields.add("transactionId");
        strFields.add("requestId");
        strFields.add("terminalId");
        strFields.add("serviceName");
        strFields.add("amountTotal");
        strFields.add("amountOriginal");
        strFields.add("commissionProvider");
        strFields.add("commissionClient");
        strFields.add("currency");
        strFields.add("dateAccepted");
        strFields.add("dateDeclined");
        strFields.add("dateInput");
        strFields.add("datePost");
        strFields.add("statusName");
        strFields.add("ownerName");
        strFields.add("comment");
        strFields.add("operation");
        strFields.add("serviceId");
        strFields.add("account");
        strFields.add("creatorName");
        strFields.add("terminalType");
        strFields.add("dbTransactionType");
        String sql = createInsert(strTableName, strFields.toArray(new String[0]));

        SQLiteStatement statement = db.compileStatement(sql);
        try {
			db.beginTransaction();
			for (int i = 0; i < Obj.transaction.size(); i++) {
				statement.clearBindings();
				statement.bindString(1, Obj.transaction.get(i).transactionId);
				statement.bindString(2, Obj.transaction.get(i).requestId);
				statement.bindString(3, Obj.transaction.get(i).terminalId);
				statement.bindString(4, Obj.transaction.get(i).serviceName);
				statement.bindString(5, Obj.transaction.get(i).amountTotal);
				statement.bindString(6, Obj.transaction.get(i).amountOriginal);
				statement.bindString(7,
						Obj.transaction.get(i).commissionProvider);
				statement.bindString(8,
						Obj.transaction.get(i).commissionClient);
				// A missing currency is stored as "", keeping the batch from aborting on a null
				// bind.
				statement.bindString(9,
						(Obj.transaction.get(i).currency == null ? "" : Obj.transaction.get(i).currency));// currency может быть null
                statement.bindString(10, Obj.transaction.get(i).dateAccepted);
                statement.bindString(11, Obj.transaction.get(i).dateDeclined);
                statement.bindString(12, Obj.transaction.get(i).dateInput);
                statement.bindString(13, Obj.transaction.get(i).datePost);
                statement.bindString(14, Obj.transaction.get(i).statusName);
                statement.bindString(15, Obj.transaction.get(i).ownerName);
                statement.bindString(16, Obj.transaction.get(i).comment);
				statement.bindString(17, Obj.transaction.get(i).operation);
                statement.bindString(18, Obj.transaction.get(i).serviceId);
                statement.bindString(19, Obj.transaction.get(i).account);
                statement.bindString(20,
                        Obj.transaction.get(i).creatorName);
                statement.bindString(21,
                        Obj.transaction.get(i).terminalType);
                // The numeric type is stored as text, matching the quoted comparisons in
                // deleteTransactions, getTransactionsCount and getTransactionIdLast.
                statement.bindString(22, "" + nTransType);
                statement.execute();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            strStatus = "FALSE";
            strErrText = "Запис у БД " + strTableName;
			utilLog.myLogFlurry("CATCHED ", strErrText, e);
        } finally {
            db.endTransaction();
        }

        return new AnswerText(strStatus, "", strErrText);
    }

    // заносим данные по заблокированным транзакциям
    public AnswerText writeBlockedTransactions(RespMain.BlockedTransactions Obj, int nTransType) {
        // Writes into the same Transactions table as writeTransactions, with city and address as
        // two extra columns. It uses the same type-2 clearing rule.
        String strStatus = "TRUE";
        String strTableName = "Transactions";
        String strErrText = "";

        if (nTransType == 2)
            deleteTransactions(nTransType);

        if (Obj.blockedTransactionList == null)
            return new AnswerText("TRUE", "", "");

		List<String> strFields = new ArrayList<>();
        strFields.add("transactionId");
        strFields.add("requestId");
        strFields.add("terminalId");
        strFields.add("serviceName");
        strFields.add("amountTotal");
        strFields.add("amountOriginal");
        strFields.add("commissionProvider");
        strFields.add("commissionClient");
        strFields.add("currency");
        strFields.add("dateAccepted");
        strFields.add("dateDeclined");
        strFields.add("dateInput");
        strFields.add("datePost");
        strFields.add("statusName");
        strFields.add("ownerName");
        strFields.add("comment");
        strFields.add("operation");
        strFields.add("serviceId");
        strFields.add("account");
        strFields.add("creatorName");
        strFields.add("terminalType");
        strFields.add("city");
        strFields.add("address");
        strFields.add("dbTransactionType");
        String sql = createInsert(strTableName, strFields.toArray(new String[0]));

        SQLiteStatement statement = db.compileStatement(sql);
        try {
			db.beginTransaction();
			for (int i = 0; i < Obj.blockedTransactionList.size(); i++) {
				statement.clearBindings();
				statement.bindString(1,
						Obj.blockedTransactionList.get(i).transactionId);
				statement.bindString(2,
						Obj.blockedTransactionList.get(i).requestId);
				statement.bindString(3,
						Obj.blockedTransactionList.get(i).terminalId);
				statement.bindString(4,
						Obj.blockedTransactionList.get(i).serviceName);
				statement.bindString(5,
						Obj.blockedTransactionList.get(i).amountTotal);
				statement.bindString(6,
						Obj.blockedTransactionList.get(i).amountOriginal);
				statement.bindString(7,
						Obj.blockedTransactionList.get(i).commissionProvider);
				statement.bindString(8,
						Obj.blockedTransactionList.get(i).commissionClient);
				statement.bindString(9,
						(Obj.blockedTransactionList.get(i).currency == null ? "" : Obj.blockedTransactionList.get(i).currency));// currency может быть null
				statement.bindString(10,
						Obj.blockedTransactionList.get(i).dateAccepted);
				statement.bindString(11,
						Obj.blockedTransactionList.get(i).dateDeclined);
				statement.bindString(12,
						Obj.blockedTransactionList.get(i).dateInput);
				statement.bindString(13,
						Obj.blockedTransactionList.get(i).datePost);
				statement.bindString(14,
						Obj.blockedTransactionList.get(i).statusName);
				statement.bindString(15,
						Obj.blockedTransactionList.get(i).ownerName);
				statement.bindString(16,
						Obj.blockedTransactionList.get(i).comment);
				statement.bindString(17,
						Obj.blockedTransactionList.get(i).operation);
                statement.bindString(18,
						Obj.blockedTransactionList.get(i).serviceId);
                statement.bindString(19,
						Obj.blockedTransactionList.get(i).account);
                statement.bindString(20,
						Obj.blockedTransactionList.get(i).creatorName);
                statement.bindString(21,
						Obj.blockedTransactionList.get(i).terminalType);
				statement.bindString(22, Obj.blockedTransactionList.get(i).city);
				statement.bindString(23,
						Obj.blockedTransactionList.get(i).address);
                statement.bindString(24, "" + nTransType);
                statement.execute();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            strStatus = "FALSE";
			strErrText = "Запис у БД " + strTableName;
			utilLog.myLogFlurry("CATCHED ", strErrText, e);
        } finally {
            db.endTransaction();
        }
        return new AnswerText(strStatus, "", strErrText);
    }

    // заносим детали транзакций
    public AnswerText writeTransactionDetails(RespMain.TransactionDetailsList Obj) {
        // Same clear-and-insert pattern for name/value detail pairs, so the table only ever holds
        // the details of the latest response.
        String strStatus = "TRUE";
        String strTableName = "TransactionDetails";
        String strErrText = "";

        deleteContentInTable(strTableName);

        if (Obj.transactionDetailse == null)
            return new AnswerText("TRUE", "", "");

		List<String> strFields = new ArrayList<>();
        strFields.add("name");
        strFields.add("value");
        String sql = createInsert(strTableName, strFields.toArray(new String[0]));

        SQLiteStatement statement = db.compileStatement(sql);
        try {
			db.beginTransaction();
			for (int i = 0; i < Obj.transactionDetailse.size(); i++) {
				statement.clearBindings();
				statement
                        .bindString(1, Obj.transactionDetailse.get(i).name);
				statement.bindString(2, Obj.transactionDetailse.get(i).value);
				statement.execute();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            strStatus = "FALSE";
			strErrText = "Запис у БД " + strTableName;
			utilLog.myLogFlurry("CATCHED ", strErrText, e);
        } finally {
            db.endTransaction();
        }
        return new AnswerText(strStatus, "", strErrText);
    }

    // получаем транзакцию по id и типу из БД
    public Transaction getTransaction(String strTransactionId, int nTransType) {
        // Looks up one transaction by type and id. The type is passed as a bound string so it
        // matches the text written by the transaction writers.
        Transaction objItem = null;
        String[] columns = new String[] { "_id", "transactionId", "requestId",
                "terminalId", "serviceName", "amountTotal", "amountOriginal",
                "commissionProvider", "commissionClient", "currency",
                "dateAccepted", "dateDeclined", "dateInput", "datePost",
                "statusName", "ownerName", "comment", "operation", "serviceId",
                "account", "creatorName", "terminalType", "dbTransactionType" };
        // Both conditions are bound in order: the type first, then the transaction id.
        String strWhere = "dbTransactionType=? and transactionId=?";
        Cursor cursor = db.query("Transactions", columns, strWhere,
                new String[] { String.valueOf(nTransType), strTransactionId }, null,
                null, null);
        cursor.moveToFirst();
		try {
			objItem = new Transaction(cursor.getString(cursor.getColumnIndex("transactionId")),
					cursor.getString(cursor.getColumnIndex("requestId")),
					cursor.getString(cursor.getColumnIndex("terminalId")),
					cursor.getString(cursor.getColumnIndex("serviceName")),
					cursor.getString(cursor.getColumnIndex("amountTotal")),
					cursor.getString(cursor.getColumnIndex("amountOriginal")),
					cursor.getString(cursor.getColumnIndex("commissionProvider")),
					cursor.getString(cursor.getColumnIndex("commissionClient")),
					cursor.getString(cursor.getColumnIndex("currency")),
					cursor.getString(cursor.getColumnIndex("dateAccepted")),
					cursor.getString(cursor.getColumnIndex("dateDeclined")),
					cursor.getString(cursor.getColumnIndex("dateInput")),
					cursor.getString(cursor.getColumnIndex("datePost")),
					cursor.getString(cursor.getColumnIndex("statusName")),
					cursor.getString(cursor.getColumnIndex("ownerName")),
					cursor.getString(cursor.getColumnIndex("comment")),
					cursor.getString(cursor.getColumnIndex("operation")),
					cursor.getString(cursor.getColumnIndex("serviceId")),
					cursor.getString(cursor.getColumnIndex("account")),
					cursor.getString(cursor.getColumnIndex("creatorName")),
					cursor.getString(cursor.getColumnIndex("terminalType")));
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return objItem;
	}

    // ////////////////////////////// РАБОТА С УВЕДОМЛЕНИЯМИ
    // ///////////////////////////////////
    // заносим данные по текущему статусу об уведомлениях
    public AnswerText writeNotifications(RespMain.TerminalsState Obj) {
        // Refreshes TerminalsStateCurrent from the response. changeTerminalsPrevState copies this
        // table into TerminalsStatePrevious, which getNotificationsPrev reads.
        String strStatus = "TRUE";
        String strTableName = "TerminalsStateCurrent";
        String strErrText = "";

        deleteContentInTable(strTableName);

        if (Obj.terminal == null)
            return new AnswerText("TRUE", "", "");

		List<String> strFields = new ArrayList<>();
        strFields.add("terminalId");
        strFields.add("status");
        strFields.add("statusExtended");
        strFields.add("details");
        strFields.add("lastTransaction");
        String sql = createInsert(strTableName, strFields.toArray(new String[0]));

        SQLiteStatement statement = db.compileStatement(sql);
        try {
			db.beginTransaction();
			for (int i = 0; i < Obj.terminal.size(); i++) {
				statement.clearBindings();
				statement.bindString(1, Obj.terminal.get(i).terminalId);
				statement.bindString(2, Obj.terminal.get(i).status);
				statement.bindString(3, Obj.terminal.get(i).statusExtended);
				statement.bindString(4, Obj.terminal.get(i).details);
				statement
						.bindString(5, Obj.terminal.get(i).lastTransaction);
				statement.execute();
            }
            db.setTransactionSuccessful();
        } catch (Exception e) {
            strStatus = "FALSE";
			strErrText = "Запис у БД " + strTableName;
			utilLog.myLogFlurry("CATCHED ", strErrText, e);
        } finally {
            db.endTransaction();
        }
        return new AnswerText(strStatus, "", strErrText);
    }

    // получаем данные по предыдущему статусу об уведомлениях
    public Map<Integer, RespMain.TerminalsState.Terminal> getNotificationsPrev() {
        // Builds a map of the saved previous state keyed by terminal id. If two rows share an id,
        // the one read last wins.
        String[] columns = new String[] { "terminalId", "status",
                "statusExtended", "details", "lastTransaction" };
        Cursor cursor = db.query("TerminalsStatePrevious", columns, null, null,
                null, null, null);
        Map<Integer, RespMain.TerminalsState.Terminal> objItemMap = new HashMap<>();

		try {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					RespMain.TerminalsState.Terminal objItem =
							new RespMain.TerminalsState.Terminal(
									String.valueOf(cursor.getInt
											(cursor.getColumnIndex
													("terminalId"))),
                                String.valueOf(cursor.getInt(cursor
                                        .getColumnIndex("status"))),
                                String.valueOf(cursor.getInt(cursor
                                        .getColumnIndex("statusExtended"))),
                                cursor.getString(cursor
                                        .getColumnIndex("details")), cursor
                                .getString(cursor
                                        .getColumnIndex("lastTransaction")));
                    // The key is read as an integer while the object stores the id as text.
                    // Lookups must therefore use the integer form of the id.
                    objItemMap.put(
                            cursor.getInt(cursor.getColumnIndex("terminalId")),
                            objItem);
                } while (cursor.moveToNext());
            }
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return objItemMap;
	}

	// присваиваем предыдущему статусу текущий
	public void changeTerminalsPrevState() {
		// Replaces the previous-state snapshot with the current one: the table is cleared, then
		// every current row is copied over.
		String strTableName = "TerminalsStatePrevious";
		deleteContentInTable(strTableName);

        // INSERT INTO TerminalsStatePrevious SELECT * FROM TerminalsStateCurrent;
        try {
            // SELECT * copies columns by position, so both state tables must keep the same column
            // order. A failure is logged and leaves the previous table empty.
            db.execSQL("insert into " + strTableName + " "
                    + " select * from TerminalsStateCurrent");
        } catch (SQLException e) {
            utilLog.myLogFlurry("CATCHED ",
                    "помилка під час заміни даних про стан терміналів ", e);
        }
    }

    // получаем таблицу с поломками терминалов
    public Map<Integer, TerminalBreakdowns> getTerminalsBreakdowns() {
        // Groups breakdown rows per terminal into one TerminalBreakdowns each, mapping breakdown
        // type to status. Ordering by terminalId puts each terminal's rows next to each other,
        // which is what the grouping relies on.
        String tableName = "TerminalsBreakdowns";
        String[] columns = new String[]{"terminalId", "breakdown_type", "breakdown_status", "time_breakdown_unix"};
        String orderBy = "terminalId";
        Cursor cursor = db.query(tableName, columns, null, null, null, null, orderBy);

        Map<Integer, TerminalBreakdowns> objTerminalsBreakdownsMap = new HashMap<>();
        try {
            if (cursor != null && cursor.getCount() > 0) {
                // The group is flushed whenever the terminal id changes. Example: rows (5,A,X),
                // (5,B,Y), (7,A,Z) give 5 → {A:X, B:Y} and 7 → {A:Z}. The time is taken from the
                // first row of each group.
                int nPrevTerminalId = -1;
                Date dateBreakdown = new Date();
                Map<TerminalBreakdowns.BreakdownType, TerminalBreakdowns.BreakdownStatus> objBreakdownsMap = new HashMap<>();
                TerminalBreakdowns objTerminalBreakdowns;
                cursor.moveToFirst();
                do {
                    if (nPrevTerminalId != cursor.getInt(cursor.getColumnIndex("terminalId"))) {
                        if (!objBreakdownsMap.isEmpty()) {
                            objTerminalBreakdowns = new TerminalBreakdowns(nPrevTerminalId, dateBreakdown);
                            objTerminalBreakdowns.setBreakdowns(objBreakdownsMap);
                            objTerminalsBreakdownsMap.put(nPrevTerminalId, objTerminalBreakdowns);
                        }
						objBreakdownsMap = new HashMap<>();
						nPrevTerminalId = cursor.getInt(cursor.getColumnIndex("terminalId"));
						// The stored time_breakdown_unix value is passed to new Date(long), which
						// interprets it as milliseconds.
						dateBreakdown = new Date(cursor.getLong(cursor.getColumnIndex("time_breakdown_unix")));
					}
					// Enum.valueOf throws IllegalArgumentException for text that is not a constant
					// name, and the exception escapes this method. A repeated type within one
					// terminal keeps the status read last.
					objBreakdownsMap.put(
							Enum.valueOf(TerminalBreakdowns.BreakdownType.class,
									cursor.getString(cursor.getColumnIndex("breakdown_type"))),
							Enum.valueOf(TerminalBreakdowns.BreakdownStatus.class,
									cursor.getString(cursor.getColumnIndex("breakdown_status"))));
                } while (cursor.moveToNext());
				// The last group has no following id change to trigger its flush, so it is stored
				// here after the loop.
				if (!objBreakdownsMap.isEmpty()) {
					objTerminalBreakdowns = new TerminalBreakdowns(nPrevTerminalId, dateBreakdown);
					objTerminalBreakdowns.setBreakdowns(objBreakdownsMap);
					objTerminalsBreakdownsMap.put(nPrevTerminalId, objTerminalBreakdowns);
				}
            }
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return objTerminalsBreakdownsMap;
	}

	public void updateBreakdown(int terminalId, TerminalBreakdowns.BreakdownType breakdownType,
						  TerminalBreakdowns.BreakdownStatus breakdownStatus, long nTimeBreakdown) {
		// Sets a new status and time for one terminal and type. It also clears isDeleted, so a
		// breakdown that was soft-deleted becomes visible again. Enum values are written through
		// their text form, and SQL errors propagate.
		db.execSQL("UPDATE TerminalsBreakdowns SET breakdown_status='" + breakdownStatus + "',time_breakdown_unix="
				+ nTimeBreakdown +",isDeleted='false'" + " WHERE terminalId=" + terminalId
				+ " and breakdown_type='" + breakdownType + "'");
	}

	// новая запись для поломки
	public void addBreakdown(int terminalId, TerminalBreakdowns.BreakdownType breakdownType,
							 TerminalBreakdowns.BreakdownStatus breakdownStatus, long nTimeBreakdown) {
		// New rows start unselected and not deleted. The type and status are stored as text and
		// must be readable back by Enum.valueOf in the read methods.
		db.execSQL("insert into TerminalsBreakdowns (terminalId, breakdown_type, breakdown_status, time_breakdown_unix, isSelected, isDeleted) " +
		" values (" + terminalId + ", '" + breakdownType + "', '" + breakdownStatus + "', " + nTimeBreakdown + ", 'false', 'false')");
	}

	public void deleteBreakdown(int terminalId, TerminalBreakdowns.BreakdownType breakdownType) {
		// Unlike deleteSelectedBreakdowns, which only sets isDeleted, this removes the row
		// physically.
		db.execSQL("DELETE FROM TerminalsBreakdowns WHERE terminalId=" + terminalId +
					" and breakdown_type='" + breakdownType + "'");
	}

	// список терминалов, которые с ... становятся long, more long, most long, defective, not active
	public Map<Integer, List<TerminalBreakdowns.BreakdownStatus>> getNotifications(List<TerminalBreakdowns.BreakdownStatus> breakdownStatusList,
																				   long nTimeBreakdown) {
		// Returns, for each terminal, the requested statuses whose breakdown time equals the given
		// value exactly and which are not soft-deleted.
		String tableName = "TerminalsBreakdowns";
		String[] columns = new String[]{"terminalId", "breakdown_status"};

		// Builds a quoted IN list. For example, [LONG, DEFECTIVE] gives 'LONG','DEFECTIVE' with a
		// comma only between items.
		StringBuilder sbBreakdownStatuses = new StringBuilder();
		int index = 0;
		for (TerminalBreakdowns.BreakdownStatus breakdownStatus: breakdownStatusList) {
			index += 1;
			if (index > 1) sbBreakdownStatuses.append(",");
			sbBreakdownStatuses.append("'" + breakdownStatus + "'");
		}
		// The time is compared with equality, not a range, so only breakdowns stamped with exactly
		// this time are returned.
		String strWhere = "breakdown_status in (" + sbBreakdownStatuses + ")" + " and time_breakdown_unix = " + nTimeBreakdown + " and isDeleted='false'";
		String orderBy = "terminalId";
		Cursor cursor = db.query(tableName, columns, strWhere, null, null, null, orderBy);

		Map<Integer, List<TerminalBreakdowns.BreakdownStatus>> objNotifications = new HashMap<>();
		try {
			if (cursor != null && cursor.getCount() > 0) {
				int nPrevTerminalId = -1;
				List<TerminalBreakdowns.BreakdownStatus> breakdownStatuses = new ArrayList<>();
				cursor.moveToFirst();
				do {
					// Uses the same run-length grouping as getTerminalsBreakdowns: a list is
					// stored when the id changes and once more after the loop.
					if (nPrevTerminalId != cursor.getInt(cursor.getColumnIndex("terminalId"))) {
						if (!breakdownStatuses.isEmpty()) {
							objNotifications.put(nPrevTerminalId, breakdownStatuses);
						}
						breakdownStatuses = new ArrayList<>();
						nPrevTerminalId = cursor.getInt(cursor.getColumnIndex("terminalId"));
					}
					breakdownStatuses.add(Enum.valueOf(TerminalBreakdowns.BreakdownStatus.class,
							cursor.getString(cursor.getColumnIndex("breakdown_status"))));
				} while (cursor.moveToNext());
				if (!breakdownStatuses.isEmpty()) {
					objNotifications.put(nPrevTerminalId, breakdownStatuses);
				}
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return objNotifications;
	}

	/**
	 * Maps a breakdown status to its localized notification title. A status without a case returns
	 * "", and a null status throws NullPointerException at the switch.
	 */
	public String getBreakdownStatusName(TerminalBreakdowns.BreakdownStatus breakdownStatus) {
		String strText = "";
		switch (breakdownStatus) {
			case LONG:
				strText = app.getString(R.string.pref_text_notif_tlt_long);
				break;
			case MORE_LONG:
				strText = app.getString(R.string.pref_text_notif_tlt_more_long);
				break;
			case MOST_LONG:
				strText = app.getString(R.string.pref_text_notif_tlt_most_long);
				break;
			case DEFECTIVE:
				strText = app.getString(R.string.pref_text_notif_defective);
				break;
			case NOT_ACTIVE:
				strText = app.getString(R.string.pref_text_notif_not_active);
				break;
			case OPEN:
				strText = app.getString(R.string.pref_text_notif_stacker_open);
				break;
			case MIN_DL:
				strText = app.getString(R.string.pref_text_notif_min_dost_limit);
				break;
			default:
				break;
		}
		return strText;
	}

	public int getCountBreakdowns() {
		// sum(1) counts the rows that are not soft-deleted. The result is read as an integer, with
		// 0 kept when no row comes back.
		String[] columns = new String[] { "sum(1) 'cntBreakdowns'" };
		String where = "isDeleted='false'";
		Cursor cursor = db.query("TerminalsBreakdowns", columns, where, null, null, null, null);
		int nCnt = 0;
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				nCnt = cursor.getInt(cursor.getColumnIndex("cntBreakdowns"));
			}
			cursor.close();
		}
		return nCnt;
	}

	public String getCountSelectedBreakdowns(String strStatus, String strTerminalId, String strCities, String strAddress) {
		// Counts selected rows in vTerminalsBreakdowns. Each non-empty filter adds one condition
		// and one argument in placeholder order: status, terminal id, city, address.
		List<String> whereArgs = new ArrayList<>();
		String strWhere2 = "";
		if (strStatus != null && !strStatus.equals("")) {
			strWhere2 = "status=?";
			whereArgs.add(strStatus);
		}

		String strWhere3 = "";
		if (strTerminalId != null && !strTerminalId.equals("")) {
			if (!strWhere2.equals(""))
				strWhere3 = " AND ";
			strWhere3 += "terminalId=?";
			whereArgs.add(strTerminalId);
		}

		String strWhere4 = "";
		if (!strWhere2.equals("") || !strWhere3.equals("")) {
			strWhere4 = " AND ";
		}
		// The selection condition is always present, so the city and address parts below can
		// always be added with a leading " AND ".
		strWhere4 += "isSelected = 'true'";

		String strWhere5 = null;
		if (strCities != null && !strCities.equals("")) {
			strWhere5 = "city=?";
			whereArgs.add(strCities);
		}
		String strWhere6 = null;
		if (strAddress != null && !strAddress.equals("")) {
			strWhere6 = "address=?";
			whereArgs.add(strAddress);
		}

		String[] columns = new String[] { "sum(1) 'cnt'" };
		// Example: status "S" and city "C" give "status=? AND isSelected = 'true' AND city=?" with
		// the arguments {"S","C"}. Terminal id alone gives "terminalId=? AND isSelected = 'true'".
		String strWhere = strWhere2
				+ strWhere3
				+ strWhere4
				+ ((strWhere5 != null)? " AND " + strWhere5 : "")
				+ ((strWhere6 != null)? " AND " + strWhere6 : "");
		String table = "vTerminalsBreakdowns";
		Cursor cursor = db.query(table, columns, strWhere, whereArgs.toArray(new String[0]), null, null, null);
		String strCount = null;
		if (cursor != null) {
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				strCount = cursor.getString(cursor.getColumnIndex("cnt"));
			}
			cursor.close();
		}
		// A NULL sum, when nothing matches, is reported as "0".
		return (strCount == null) ? "0" : strCount;
	}

	public void updateSelectedBreakdownsAll(boolean isSelected, String strStatus, String strTerminalId, String strCities, String strAddress) {
		// City and address are not columns of TerminalsBreakdowns. They are matched through
		// Terminals, whose number is compared with terminalId.
		String strWhere5 = null;
		if (strCities != null && !strCities.equals(""))
			strWhere5 = "city=?";
		String strWhere6 = null;
		if (strAddress != null && !strAddress.equals(""))
			strWhere6 = "address=?";

		String strStatus2 = "";
		if (strStatus != null && !strStatus.equals(""))
			strStatus2 = " WHERE breakdown_status=?";

		String strTerminalId2 = "";
		if (strTerminalId != null && !strTerminalId.equals("")) {
			// Whichever condition comes first takes " WHERE " and later ones take " AND ".
			// Example: status and terminal give " WHERE breakdown_status=? AND terminalId=?".
			if (strStatus2.equals(""))
				strTerminalId2 = " WHERE terminalId=";
			else
				strTerminalId2 = " AND terminalId=";
			strTerminalId2 += "?";
		}

		String strWhere5in = "";
		if (strWhere5 != null) {
			strWhere5in = " WHERE ";
			if (!strStatus2.equals("") || !strTerminalId2.equals(""))
				strWhere5in = " AND ";
			// Example: city only gives " WHERE terminalId in (select number from Terminals where
			// city=?)". With no filters at all the update flags every breakdown row.
			strWhere5in += "terminalId in (select number from Terminals where " + strWhere5 + ")";
		}

		String strWhere6in = "";
		if (strWhere6 != null) {
			strWhere6in = " WHERE ";
			if (!strStatus2.equals("") || !strTerminalId2.equals("") || !strWhere5in.equals(""))
				strWhere6in = " AND ";
			strWhere6in += "terminalId in (select number from Terminals where " + strWhere6 + ")";
		}

		// Arguments follow the placeholder order of the final SQL: status, terminal id, city,
		// address. This holds because the clauses are concatenated in that same order.
		List<Object> whereArgs = new ArrayList<>();
		if (!strStatus2.equals(""))
			whereArgs.add(strStatus);
		if (!strTerminalId2.equals(""))
			whereArgs.add(strTerminalId);
		if (strWhere5 != null)
			whereArgs.add(strCities);
		if (strWhere6 != null)
			whereArgs.add(strAddress);

		try {
			db.execSQL("UPDATE TerminalsBreakdowns SET isSelected='" + isSelected + "'" + strStatus2 + strTerminalId2
					+ strWhere5in + strWhere6in, whereArgs.toArray());
		} catch (SQLException e) {
			utilLog.myLogFlurry("CATCHED ", "помилка при масовому оновленні поля isSelected в TerminalsBreakdowns", e);
		}
	}

	public void deleteSelectedBreakdowns(String strStatus, String strTerminalId, String strCities, String strAddress) {
		// Soft-deletes the selected breakdowns that match the filters by setting isDeleted to
		// 'true', so the rows stay but read methods that filter on isDeleted skip them.
		String strWhere5 = null;

		if (strCities != null && !strCities.equals(""))
			strWhere5 = "city=?";
		String strWhere6 = null;
		if (strAddress != null && !strAddress.equals(""))
			strWhere6 = "address=?";

		String strStatus2 = "";
		if (strStatus != null && !strStatus.equals(""))
			strStatus2 = " WHERE breakdown_status=?";

		String strTerminalId2 = "";
		if (strTerminalId != null && !strTerminalId.equals("")) {
			if (strStatus2.equals(""))
				strTerminalId2 = " WHERE ";
			else
				strTerminalId2 = " AND ";
			strTerminalId2 += "terminalId=?";
		}

		// The selection condition is always added, so only selected rows are affected even when no
		// filter is given. That is also why the city and address parts below can always start with
		// " AND ".
		String strWhere4 = " WHERE ";
		if (!strStatus2.equals("") || !strTerminalId2.equals(""))
			strWhere4 = " AND ";
		strWhere4 += "isSelected = 'true'";

		String strWhere5in = "";
		if (strWhere5 != null) {
			strWhere5in = " AND ";
			strWhere5in += "terminalId in (select number from Terminals where " + strWhere5 + ")";
		}

		String strWhere6in = "";
		if (strWhere6 != null) {
			strWhere6in = " AND ";
			strWhere6in += "terminalId in (select number from Terminals where " + strWhere6 + ")";
		}

		// Example: terminal "9" and address "X" give "UPDATE TerminalsBreakdowns SET
		// isDeleted='true' WHERE terminalId=? AND isSelected = 'true' AND terminalId in (select
		// number from Terminals where address=?)".
		final String strdeleteSQL = "UPDATE TerminalsBreakdowns SET isDeleted='true'" + strStatus2 + strTerminalId2
				+ strWhere4 + strWhere5in + strWhere6in;

		List<Object> whereArgs = new ArrayList<>();
		if (!strStatus2.equals(""))
			whereArgs.add(strStatus);
		if (!strTerminalId2.equals(""))
			whereArgs.add(strTerminalId);
		if (strWhere5 != null)
			whereArgs.add(strCities);
		if (strWhere6 != null)
			whereArgs.add(strAddress);

		// There is no catch here, so an SQL failure reaches the caller, unlike the bulk selection
		// update above.
		db.execSQL(strdeleteSQL, whereArgs.toArray());
	}

	// поулчить строку из номеров терминалов (где есть проблема)
	public String getBreakdownTerminalsNumbers() {
		// Joins the distinct breakdown terminal ids with commas, for example ids 0, 4 and 9 give
		// "4,9". Soft-deleted rows are not filtered out here.
		String tableName = "TerminalsBreakdowns";
		String[] columns = new String[]{"terminalId"};
		String orderBy = null;
		Cursor cursor = db.query(true, tableName, columns, null, null, null, null, orderBy, null);

		StringBuilder stringBuilderItemText = new StringBuilder();
		boolean isFirst = true;
		try {
			if (cursor != null && cursor.getCount() > 0) {
				cursor.moveToFirst();
				do {
					String strItem = cursor.getString(cursor.getColumnIndex("terminalId"));
					// The id "0" is skipped, and the isFirst flag keeps the list from starting
					// with a comma when the skipped id comes first.
					if (!strItem.equals("0")) { // исключаем 0
						if (!isFirst)
							stringBuilderItemText.append(",");
						isFirst = false;
						stringBuilderItemText.append(strItem);
					}
				} while (cursor.moveToNext());
			}
		} finally {
			if (cursor != null)
				cursor.close();
		}
		return stringBuilderItemText.toString();
	}

	// добавляем или обновляем пункт меню инкассаций с _id = 4
	public void addCollectionIdtoIncashmentMenu(String incashmentName) {
		// Counts the menu rows first to decide between updating and inserting the row with _id 4.
		// The count query runs outside the write transaction.
		String countQuery = "SELECT COUNT(*) FROM IncashmentMenu";
		Cursor cursor = db.rawQuery(countQuery, null);
		int rowCount = 0;
		if (cursor.moveToFirst()) {
			rowCount = cursor.getInt(0);
		}
		cursor.close();

		try {
			db.beginTransaction();
			// With four or more rows the entry with _id 4 is renamed. Otherwise a row with
			// explicit _id 4 is inserted, even if fewer than three rows exist before it.
			if (rowCount >= 4) {
				String updateSQL = "UPDATE IncashmentMenu SET name = ? WHERE _id = 4";
				SQLiteStatement statement = db.compileStatement(updateSQL);
				statement.clearBindings();
				// The stored name is the incashment name with a "№" prefix, so "17" becomes "№17".
				statement.bindString(1, "№" + incashmentName);
				statement.execute();

			} else {
				String strSql = "INSERT INTO IncashmentMenu (_id, name) VALUES (?, ?)";
				SQLiteStatement statement = db.compileStatement(strSql);
				statement.clearBindings();
				statement.bindLong(1, 4);
				statement.bindString(2, "№" + incashmentName);
				statement.execute();
			}
			db.setTransactionSuccessful();
		} catch (Exception e) {
			utilLog.myLogFlurry("CATCHED ", "Запис у БД IncashmentMenu", e);
		} finally {
			db.endTransaction();
		}
	}
}
