/*
 * Fills a collector list from Collectors as _id, collectorId and incachmentName. It has no filter
 * and is sorted alphabetically by incachmentName.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderCollector extends SimpleCursorLoader {
    public CursorLoaderCollector(Context context) {
        super(context);
    }

    @Override
    public Cursor loadInBackground() {
        return db.query("Collectors",
                new String[]{"_id", "collectorId", "incachmentName"},
                null, null, null, null, "incachmentName");
    }
}
