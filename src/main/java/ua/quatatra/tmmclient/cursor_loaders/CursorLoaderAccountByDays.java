/*
 * Loads the balance history from AccountBalances (one row per balance date with its amount, income
 * and charge) through the db the loader inherits. It applies no filter and passes no ORDER BY, so
 * row order is left to the database.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderAccountByDays extends SimpleCursorLoader{


    public CursorLoaderAccountByDays(Context context) {
        super(context);
    }

    @Override
    public Cursor loadInBackground() {
        return db.query("AccountBalances",
                new String[]{"_id",
                        "balanceDate",
                        "balanceAmount",
                        "income",
                        "charge"},
                null, null,null, null, null);
    }
}
