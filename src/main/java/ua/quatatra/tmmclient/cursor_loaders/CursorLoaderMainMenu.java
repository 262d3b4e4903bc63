/*
 * Loads the MainMenu entries (_id, name, orderField) with no filter, sorted by orderField
 * ascending so the menu keeps its stored order.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderMainMenu extends SimpleCursorLoader{
    public CursorLoaderMainMenu(Context context) {
        super(context);
    }

    @Override
    public Cursor loadInBackground() {
        return db.query("MainMenu",
                new String[]{"_id", "name", "orderField"},
                null, null,null, null, "orderField");
    }
}
