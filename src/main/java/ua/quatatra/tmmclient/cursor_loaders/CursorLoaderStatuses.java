/*
 * Loads a status list from one of two sources, chosen by the mode given at construction. Both
 * branches return _id, name, showName and StatusId, so callers reading those columns by name work
 * with either mode.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderStatuses extends SimpleCursorLoader{

    /**
     * Only 1 selects TransactionStatuses; any other value uses vStatuses.
     */
    private int viewStatuses;

    public CursorLoaderStatuses(Context context, int viewStatuses) {
        super(context);
        this.viewStatuses = viewStatuses;
    }

    @Override
    public Cursor loadInBackground() {
        if (viewStatuses == 1) {

            return db.query("TransactionStatuses",
                    new String[]{"_id", "name", "orderField", "StatusId", "showName"},
                    null, null,null, null, "orderField");


        } else {
            // vStatuses has no showName column, so name is aliased to showName. Its sort column is
            // ord rather than orderField, with ties broken by name.
            return db.query("vStatuses",
                    new String[]{"_id", "name", "ord", "name 'showName'", "StatusId"},
                    null, null,null, null, "ord, name");
        }
    }
}
