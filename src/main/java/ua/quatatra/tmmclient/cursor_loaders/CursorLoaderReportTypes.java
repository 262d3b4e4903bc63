/*
 * Reads the ReportTypes entries as _id and name. No filter or ORDER BY is given, so the database
 * decides the order.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderReportTypes extends SimpleCursorLoader {
    public CursorLoaderReportTypes(Context context) {
        super(context);
    }

    @Override
    public Cursor loadInBackground() {
        return db.query("ReportTypes",
                new String[]{"_id", "name"},
                null, null,null, null, null);
    }
}
