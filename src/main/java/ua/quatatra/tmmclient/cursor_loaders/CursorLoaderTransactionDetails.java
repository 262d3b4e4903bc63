/*
 * Loads every row of the TransactionDetails table as _id, name and value, sorted by _id ascending,
 * in the loader's background work. No selection is applied.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

/**
 * The details of the transaction last loaded (TransactionDetails holds one transaction's rows).
 */
public class CursorLoaderTransactionDetails extends SimpleCursorLoader {

    public CursorLoaderTransactionDetails(Context context) {
        super(context);
    }

    @Override
    public Cursor loadInBackground() {
        return db.query("TransactionDetails",
                new String[]{"_id", "name", "value"},
                null, null, null, null, "_id");
    }
}
