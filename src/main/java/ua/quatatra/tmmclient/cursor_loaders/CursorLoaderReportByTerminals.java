/*
 * Loads the per-terminal report from ReportByTerminals. The constructor sets a sort, and a city
 * filter when a city id is given, and loadInBackground applies both. A computed commissionAll
 * column (provider plus client commission) is both returned and available as a sort key.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderReportByTerminals extends SimpleCursorLoader {

    /**
     * ORDER BY text derived from the sort code; it never stays null.
     */
    private String orderBy;
    /**
     * Selection text: "cityId=?" when a city is given, otherwise an empty string rather than null.
     */
    private String where;
    /**
     * Bound value for cityId=?, or null when there is no city filter.
     */
    private String[] whereArgs;

    public CursorLoaderReportByTerminals(Context context, String cityId, int sortType) {
        super(context);

        // Turnover, count and average-payment codes sort descending on their columns. Every other
        // code, including any unknown value, sorts by commissionAll DESC.
        if (sortType == Const.SORT_REPORT_TURNOVER) {
            orderBy = "amountTotal DESC";
        } else if (sortType == Const.SORT_REPORT_COUNT) {
            orderBy = "quantityTotal DESC";
        } else if (sortType == Const.SORT_REPORT_AVG_PAY) {
            orderBy = "avgPayment DESC";
        } else {
            orderBy = "commissionAll DESC";
        }

        String where2 = null;

        // For example, cityId "12" gives where "cityId=?" with whereArgs ["12"]; null or "" leaves
        // where empty and whereArgs null.
        if (cityId != null && !cityId.equals("")) {
            where2 = "cityId=?";
            whereArgs = new String[]{cityId};
        }

        StringBuilder builder = new StringBuilder();

        if (where2 != null) {
            builder.append(where2);
        }

        where = builder.toString();
    }

    @Override
    public Cursor loadInBackground() {
        return db.query("ReportByTerminals",
                new String[]{"_id",
                        "terminalId",
                        "cityName",
                        "terminalName",
                        "terminalAddress",
                        "quantityTotal",
                        "avgPayment",
                        "amountTotal",
                        "commissionProvider",
                        "commissionClient",
                        "commissionProvider + commissionClient 'commissionAll'"
                },
                where, whereArgs, null, null, orderBy);
    }
}
