/*
 * Loads the _id and name of TerminalMenu rows whose _id is at least minId, with no sort order
 * given.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderTerminalMenu extends SimpleCursorLoader {

    private int minId;

    public CursorLoaderTerminalMenu(Context context, int minId) {
        super(context);
        this.minId=minId;
    }

    @Override
    public Cursor loadInBackground() {
        // minId is joined into the selection, so 5 gives _id >= 5; as an int it needs no bind
        // value.
        return db.query("TerminalMenu",
                        new String[] {
                               "_id", "name"
                                },
                "_id >= " + minId, null, null, null, null);
    }
}
