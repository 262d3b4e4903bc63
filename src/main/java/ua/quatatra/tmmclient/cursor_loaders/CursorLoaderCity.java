/*
 * Builds a city-list cursor whose source depends on the mode passed in, optionally narrowed by a
 * name search. The constructor only stores the mode and search text; loadInBackground picks the
 * source, and the search text applies to the view-based modes.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderCity extends SimpleCursorLoader {
    /**
     * Mode selector: 1, 2 and 3 each pick a dedicated source, and any other value falls back to
     * vCities.
     */
    private int viewCities;
    private String searchCityName;

    public CursorLoaderCity(Context context, int viewCities, String searchCityName) {
        super(context);
        this.viewCities = viewCities;
        this.searchCityName = searchCityName;
    }

    @Override
    public Cursor loadInBackground() {
        String where = null;
        String[] whereArgs = null;

        if (searchCityName != null && !searchCityName.trim().equals(""))
        {
            // search text is bound as an argument, not spliced into the SQL
            where = "name like ?";
            whereArgs = new String[]{"%" + searchCityName + "%"};
        }

        // Mode 1 also returns cityId and sorts by ord alone, so cities sharing an ord value keep
        // database order.
        if (viewCities == 1) {
            return db.query("vCitiesReportTerminals",
                    new String[]{"_id",
                            "name",
                            "cityId",
                            "ord"
                    },
                    where, whereArgs, null, null, "ord");
        }
        else if (viewCities == 3) {
            // Mode 3 ignores the search text and builds its list straight from
            // TerminalCertificates. A fixed first row with _id '0' and ord 1 sorts above every
            // terminal city, which has ord 2.
            return db.rawQuery(
                   "SELECT DISTINCT '0' '_id', 'Будь-яке місто' 'name', 1 'ord' " +
                   "UNION ALL " +
                   "SELECT DISTINCT t._id '_id', t.cityName 'name', 2 'ord' FROM TerminalCertificates t " +
                   "ORDER BY ord, name",
                    null);
        }
        else if (viewCities == 2) {
            return db.query("vCitiesBreakdowns",
                    new String[]{"_id", "name", "ord"},
                    where, whereArgs, null, null, "ord, name");
        }
        else {
            // Default branch; for example, mode 0 or 5 with search "Ki" gives vCities rows where
            // name like '%Ki%', sorted by ord, then name.
            return db.query("vCities",
                    new String[]{"_id", "name", "ord"},
                    where, whereArgs, null, null, "ord, name");
        }
    }
}
