/*
 * Loads Transactions rows of one dbTransactionType, optionally narrowed to one statusName, with
 * the highest transactionId first. The constructor prepares an optional extra condition, and
 * loadInBackground always filters by type and then appends that condition.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderTransactions extends SimpleCursorLoader {

    /**
     * Starts empty so the type condition stands alone when no status is given; otherwise it holds
     * text that begins with AND.
     */
    private String where = "";
    /**
     * Stays null when statusName is null or empty, matching a selection with no placeholder.
     */
    private String[] whereArgs;
    private int dbTransactionType;

    public CursorLoaderTransactions(Context context, int dbTransactionType, String statusName) {
        super(context);
        this.dbTransactionType = dbTransactionType;


        String where1 = null;


        if (statusName != null && !statusName.equals("")) {
            where1 = "statusName=?";
            whereArgs = new String[]{statusName};
        }

        StringBuilder sbWhere = new StringBuilder();
        if (where1 != null)
            sbWhere.append(where1);

        // The leading space and AND let this text be appended directly after the type condition in
        // loadInBackground.
        if (!sbWhere.toString().trim().equals("")) {
            where = " AND " + sbWhere;
        }
    }

    @Override
    public Cursor loadInBackground() {

        // Example: type 2 and status s give dbTransactionType='2' AND statusName=? with args [s];
        // the type is compared as quoted text.
        return db.query("Transactions",
                new String[]{
                        "_id", "transactionId", "requestId", "terminalId",
                        "serviceName", "amountTotal", "amountOriginal", "commissionProvider",
                        "commissionClient", "currency", "dateAccepted", "dateDeclined",
                        "dateInput", "datePost", "statusName", "ownerName",
                        "comment", "operation", "serviceId", "account", "creatorName",
                        "terminalType", "city", "address", "dbTransactionType"
                },
                "dbTransactionType='" + dbTransactionType + "'" + where,
                whereArgs, null, null,
                "transactionId DESC");
    }
}
