/*
 * Loads every sprTransactionProperties row with its name, showName and ord, sorted ascending by
 * ord.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderTransactionProperties extends SimpleCursorLoader {

    public CursorLoaderTransactionProperties(Context context) {
        super(context);
    }

    @Override
    public Cursor loadInBackground() {
        return db.query("sprTransactionProperties", new String[]{
                        "_id", "name", "showName", "ord"
                },
                null, null, null, null,
                "ord");
    }
}
