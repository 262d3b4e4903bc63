/*
 * Lists the Certificates rows with their status, creation, start and finish dates, creator and
 * code. They are sorted by unixFinished descending, so the certificate with the latest finish time
 * comes first.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderCertificate extends SimpleCursorLoader {
    public CursorLoaderCertificate(Context context) {
        super(context);
    }

    @Override
    public Cursor loadInBackground() {
        // unixFinished is both selected and used as the sort key, so a row with NULL there sorts
        // after every dated row under SQLite's descending order.
        return db.query("Certificates",
                new String[]{"_id",
                        "status",
                        "certCreated",
                        "certStart",
                        "certFinished",
                        "creater",
                        "code",
                        "unixFinished"},
                null, null, null, null, "unixFinished desc");
    }
}
