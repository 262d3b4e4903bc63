/*
 * Loads the IncashmentDetails rows, giving each nominal with its fact, waited, check and fact-copy
 * quantities. It applies no filter or sort.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderIncashmentNominals extends SimpleCursorLoader {
    public CursorLoaderIncashmentNominals(Context context) {
        super(context);
    }

    @Override
    public Cursor loadInBackground() {
        return db.query("IncashmentDetails",
                new String[]{"_id", "nominal", "quantityFact", "quantityWaited", "quantityCheck", "quantityFactCopy"},
                null, null,null, null, null);
    }
}
