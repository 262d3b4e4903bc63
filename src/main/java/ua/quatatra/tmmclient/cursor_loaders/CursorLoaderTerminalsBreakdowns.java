/*
 * Loads rows of vTerminalsBreakdowns filtered by status, city, terminal id and address, ordered by
 * a chosen sort code. The constructor builds the WHERE text and the matching bound values once,
 * and loadInBackground runs them unchanged.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderTerminalsBreakdowns extends SimpleCursorLoader {

    private String where;
    private String[] whereArgs;
    private String orderBy;

    public CursorLoaderTerminalsBreakdowns(Context context, int sortOrder, String statusId, String terminalId, String city, String address) {
        super(context);

        switch (sortOrder) {
            case Const.SORT_TIME:
                orderBy = "breakdown_time DESC";
                break;
            case Const.SORT_TYPE:
                orderBy = "status_name";
                break;
            case Const.SORT_TERM_INC:
                orderBy = "terminalId";
                break;
            default:
                // Unknown sort codes fall back to terminalId descending; SORT_TYPE and
                // SORT_TERM_INC use SQL's default ascending order.
                orderBy = "terminalId DESC";
        }

        String where1 = null;
        String where3 = null;
        String where4 = null;
        // Keeps the caller's status value, because statusId is reused below to hold the status=?
        // fragment.
        String statusValue = statusId;
        //значение передаётся как параметр запроса
        if (city != null && !city.equals("")) {
            where1 = "city=?";
        }
        // Only null skips the status filter; an empty statusId still yields status=? bound to the
        // empty string.
        if (statusId != null)
            statusId = "status=?";
        if (terminalId != null && !terminalId.equals(""))
            where3 = "terminalId=?";
        if (address != null && !address.equals("")) {
            where4 = "address=?";
        }
        // Values are added as status, city, terminalId, address, the same order in which the
        // fragments are appended, since placeholders bind by position.
        List<String> args = new ArrayList<>();
        if (statusValue != null)
            args.add(statusValue);
        if (where1 != null)
            args.add(city);
        if (where3 != null)
            args.add(terminalId);
        if (where4 != null)
            args.add(address);
        StringBuilder sbWhere = new StringBuilder();
        if (statusId != null)
            sbWhere.append(statusId);
        if (where1 != null && statusId != null) {
            sbWhere.append(" AND ");
            sbWhere.append(where1);
        }
        if (where1 != null && statusId == null  )

            sbWhere.append(where1);

        // Example: status 2, no city and terminalId T1 give status=? AND terminalId=? with args
        // [2, T1].
        if (sbWhere.toString().length() > 0 && where3 != null) {
            sbWhere.append(" AND ");
            sbWhere.append(where3);
        }
        if (sbWhere.toString().length() == 0 && where3 != null)
            sbWhere.append(where3);
        if (sbWhere.toString().length() > 0 && where4 != null) {
            sbWhere.append(" AND ");
            sbWhere.append(where4);
        }
        if (sbWhere.toString().length() == 0 && where4 != null)
            sbWhere.append(where4);


        where = sbWhere.toString();
        whereArgs = args.toArray(new String[0]);
    }

    @Override
    public Cursor loadInBackground() {
        return db.query("vTerminalsBreakdowns", new String[]{
                        "_id", "terminalId", "status", "status_name",
                        "breakdown_time", "isSelected", "city", "address"
                },
                where, whereArgs, null, null,
                orderBy);
    }
}
