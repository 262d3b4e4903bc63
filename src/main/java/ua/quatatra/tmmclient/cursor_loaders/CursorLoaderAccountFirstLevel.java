/*
 * Returns every row of AccountsAll with its movement id, date, amount, name, creator and change
 * date, read through the inherited db. No selection, grouping or sort is passed, so all rows come
 * back in the order the database yields them.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderAccountFirstLevel extends SimpleCursorLoader {
    public CursorLoaderAccountFirstLevel(Context context) {
        super(context);
    }

    @Override
    public Cursor loadInBackground() {
        return db.query("AccountsAll",
                new String[]{"_id",
                        "movementId",
                        "accountDate",
                        "accountAmount",
                        "accountName",
                        "accountCreater",
                        "accountDateChange"
                },
                null, null,null, null, null);
    }
}
