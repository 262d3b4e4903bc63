/*
 * Reads the LimitMenu entries as _id, name and ord with no filter, sorted by ord ascending.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderLimitMenu extends SimpleCursorLoader{
    public CursorLoaderLimitMenu(Context context) {
        super(context);
    }

    @Override
    public Cursor loadInBackground() {
        return db.query("LimitMenu",
                new String[]{"_id", "name", "ord"},
                null, null,null,null, "ord");
    }
}
