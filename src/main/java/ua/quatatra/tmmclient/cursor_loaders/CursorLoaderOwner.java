/*
 * Lists owners from Owners as _id, id and name, sorted by name. An optional search text limits the
 * result to names that contain it.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderOwner extends SimpleCursorLoader{
    /**
     * Search text; null or whitespace-only disables the filter. Otherwise it is used untrimmed, so
     * "  Ivan" matches only names that contain two spaces followed by Ivan.
     */
    String searchOwnerName;
    public CursorLoaderOwner(Context context, String searchOwnerName) {
        super(context);
        this.searchOwnerName = searchOwnerName;
    }

    @Override
    public Cursor loadInBackground() {
        String where = null;
        String[] whereArgs = null;
        if(searchOwnerName != null && !searchOwnerName.trim().equals("")){
            where = "name like ?";
            // The text is wrapped in % on both sides. Any % or _ typed by the user also acts as a
            // LIKE wildcard, since it is not escaped.
            whereArgs = new String[]{"%" + searchOwnerName + "%"};
        }

        return db.query("Owners",
                new String[]{"_id", "id", "name"},
                where,
                whereArgs, null,null, "name");
    }
}
