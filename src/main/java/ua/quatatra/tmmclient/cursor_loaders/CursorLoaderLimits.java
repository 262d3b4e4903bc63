/*
 * Loads all Limits rows with their limit date, owner name, limit value, percent, post date and
 * posting user. No selection or ORDER BY is passed, so the database decides the order.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderLimits extends SimpleCursorLoader{
    public CursorLoaderLimits(Context context) {
        super(context);
    }

    @Override
    public Cursor loadInBackground() {
        return db.query("Limits",
                new String[]{"_id",
                        "limitDate",
                        "ownerName",
                        "limitValue",
                        "percent",
                        "datePost",
                        "userPost"},
                null, null,null, null, null);
    }
}
