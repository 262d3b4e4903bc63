/*
 * Reads each row of vBreakdowns as _id, status and name, with no filter and no sort. The caller
 * gets the view's full contents in database order.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderBreakdowns extends SimpleCursorLoader{
    public CursorLoaderBreakdowns(Context context) {
        super(context);
    }

    @Override
    public Cursor loadInBackground() {
        return db.query("vBreakdowns",
                new String[]{"_id",
                        "status",
                        "name"
                },
                null, null,null, null, null);
    }
}
