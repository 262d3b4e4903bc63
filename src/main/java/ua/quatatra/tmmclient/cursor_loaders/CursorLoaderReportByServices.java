/*
 * Loads the per-service report from ReportByServices in the sort order chosen at construction. The
 * constructor turns a Const sort code into an ORDER BY string, and loadInBackground uses it with a
 * column list that includes a computed total commission.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderReportByServices extends SimpleCursorLoader {
    /**
     * ORDER BY text fixed in the constructor; a new sort needs a new loader.
     */
    private String orderBy;

    public CursorLoaderReportByServices(Context context, int sortType) {
        super(context);

        // The name sort and any code not listed here both give serviceName ASC. The count,
        // turnover and commission sorts put the largest value first.
        if (sortType == Const.SORT_REPORT_NAME) {
            orderBy = "serviceName ASC";
        } else if (sortType == Const.SORT_REPORT_COUNT){
            orderBy = "paymentCounter DESC";
        } else if (sortType == Const.SORT_REPORT_TURNOVER){
            orderBy = "turnover DESC";
        } else if (sortType == Const.SORT_REPORT_COMISSION){
            // allCommission is not a stored column: it is the alias of the computed sum in
            // loadInBackground's column list, and ORDER BY resolves to that alias.
            orderBy = "allCommission DESC";
        } else {
            orderBy = "serviceName ASC";
        }
    }

    @Override
    public Cursor loadInBackground() {
        return db.query("ReportByServices",
                new String[]{"_id",
                        "serviceName",
                        "serviceNumber",
                        "paymentCounter",
                        "averagePayment",
                        "turnover",
                        "ownerCommission",
                        "clientCommission",
                        "ownerCommission + clientCommission 'allCommission'"
                },
                null, null, null, null, orderBy);
    }
}
