/*
 * Loads the ReportByDays rows with terminal and payment counts, average payment, turnover and both
 * commissions. It also computes a derived total, with no filter or sort.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderReportByDays extends SimpleCursorLoader {
    public CursorLoaderReportByDays(Context context) {
        super(context);
    }

    @Override
    public Cursor loadInBackground() {
        // allCommission is computed in SQL as ownerCommission + clientCommission, for example 12.5
        // + 3 gives 15.5. If either value is NULL, the sum is NULL.
        return db.query("ReportByDays",
                new String[]{"_id", "reportDate", "terminalCounter", "paymentCounter",
                "averagePayment",
                "turnover", "ownerCommission", "clientCommission",
                "ownerCommission + clientCommission 'allCommission'"},
                null, null,null, null, null);
    }
}
