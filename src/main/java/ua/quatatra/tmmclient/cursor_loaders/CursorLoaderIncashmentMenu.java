/*
 * Reads the IncashmentMenu entries as _id and name. No filter or ORDER BY is given, so entries
 * appear in database order.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderIncashmentMenu extends SimpleCursorLoader{


    public CursorLoaderIncashmentMenu(Context context) {
        super(context);
    }

    @Override
    public Cursor loadInBackground() {
        return db.query("IncashmentMenu",
                new String[]{"_id", "name"},
                null, null,null, null, null);
    }
}
