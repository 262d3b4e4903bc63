/*
 * Reads the LocationMenu entries as _id and name. There is no filter or sort, so entries come back
 * in database order.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderLocationMenu extends SimpleCursorLoader {


    public CursorLoaderLocationMenu(Context context) {
        super(context);
    }

    @Override
    public Cursor loadInBackground() {
        return db.query("LocationMenu",
                new String[]{"_id", "name"},
                null, null,null, null, null);
    }
}
