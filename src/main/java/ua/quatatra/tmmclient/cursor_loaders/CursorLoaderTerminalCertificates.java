/*
 * Builds the filtered and sorted terminal list from TerminalCertificates. The constructor turns
 * the sort code and up to five optional filters (city name, status name, branch list, terminal id,
 * address) into an ORDER BY string, an AND-joined selection and a positional argument array.
 * loadInBackground runs a single query with those values and a fixed column list. Each filter
 * counts only when non-null and non-empty.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderTerminalCertificates extends SimpleCursorLoader {

    /**
     * ORDER BY text; null under SORT_NONE, which leaves row order to the database.
     */
    private String orderBy;
    /**
     * AND-joined selection; an empty string, never null, when no filter is set.
     */
    private String where;
    /**
     * Positional values for the ? marks in where, or null when there are none.
     */
    private String[] whereArgs;

    /**
     * All query state is computed here once, so a change to any filter or the sort needs a new
     * loader instance.
     */
    public CursorLoaderTerminalCertificates(Context context, String cityName, String statusName, String terminalId,
                                            String address, int sortType, String branch) {
        super(context);

        // Each Const code maps to one column and direction. SORT_NUMBER_DOWN and any unrecognised
        // code both give terminalId DESC, and SORT_NONE gives no ORDER BY.
        if (sortType == Const.SORT_NUMBER_DOWN) {
            orderBy = "terminalId DESC";
        } else if (sortType == Const.SORT_CASH_USED){
            orderBy = "cashBoxUsed DESC";
        } else if (sortType == Const.SORT_LAST_PAYMENT){
            orderBy = "lastTransactionUnix DESC";
        } else if (sortType == Const.SORT_LAST_CONNECT){
            orderBy = "lastConnectUnix DESC";
        } else if (sortType == Const.SORT_SUM_IN_TERMINAL){
            orderBy = "cashBoxAmount DESC";
        } else if(sortType == Const.SORT_NAME){
            orderBy = "terminalName ASC";
        } else if(sortType == Const.SORT_NUMBER_UP){
            orderBy = "terminalId ASC";
        } else if(sortType == Const.SORT_BY_FILIAL){
            orderBy = "branch ASC";
        } else if(sortType == Const.SORT_NONE){
            orderBy = null;
        } else {
            orderBy = "terminalId DESC";
        }

        String where1 = null;
        String where2 = null;
        String where3 = null;
        String where5 = null;
        String where6 = null;
        // Arguments are appended in the same fixed order the clauses are joined below: city,
        // status, the branch items, terminal id, address. Reordering either side would bind values
        // to the wrong ? marks.
        List<String> args = new ArrayList<String>();


        if (cityName != null && !cityName.equals("")) {
            where1 = "cityName=?";
            args.add(cityName);
        }

        if (statusName != null && !statusName.equals("")) {
            where2 = "statusName=?";
            args.add(statusName);
        }

        if (branch != null && !branch.equals("")) {
            // The branch list is comma-separated. For example, "7, 9" gives "branch in (?,?)" and
            // appends 7 and 9 to args, after any city and status values.
            where3 = "branch in (" + inPlaceholders(branch, args) + ")";
        }

        if (terminalId != null && !terminalId.equals("")) {
            where5 = "terminalId=?";
            args.add(terminalId);
        }

        if (address != null && !address.equals("")) {
            where6 = "address=?";
            args.add(address);
        }

        // These six blocks cover all seven non-empty mixes of city, status and branch. Each mix
        // produces exactly one chain in the order city AND status AND branch. For example, status
        // plus branch alone gives "statusName=? AND branch in (?)".
        StringBuilder builder = new StringBuilder();

        if (where1 != null) {
            builder.append(where1);
        }

        if (where2 != null && where1 != null) {
            builder.append(" AND ");
            builder.append(where2);
        }

        if (where2 != null && where1 != null && where3 != null) {
            builder.append(" AND ");
            builder.append(where3);
        }

        if (where2 == null && where1 != null && where3 != null) {
            builder.append(" AND ");
            builder.append(where3);
        }

        if (where2 != null && where1 == null) {
            builder.append(where2);
        }

        if (where2 != null && where3 != null && where1 == null) {
            builder.append(" AND ");
            builder.append(where3);
        }

        if (where3 != null && where2 == null && where1 == null) {
            builder.append(where3);
        }

        // Terminal id and address are added the same way: prefixed with " AND " when something
        // precedes them, otherwise written alone. For example, only terminalId "105" and an
        // address give "terminalId=? AND address=?" with args [105, address].
        if (builder.toString().length() > 0 && where5 != null) {
            builder.append(" AND ");
            builder.append(where5);
        }

        if (builder.toString().length() == 0 && where5 != null) {
            builder.append(where5);
        }

        if (builder.toString().length() > 0 && where6 != null) {
            builder.append(" AND ");
            builder.append(where6);
        }

        if (builder.toString().length() == 0 && where6 != null) {
            builder.append(where6);
        }

        where = builder.toString();
        // An empty argument list becomes null, which matches the empty where in the no-filter
        // case.
        whereArgs = args.isEmpty() ? null : args.toArray(new String[args.size()]);
    }

    /**
     * Writes one ? per comma-separated item and binds each trimmed item as given. Quotes inside an
     * item stay part of the bound value, and an empty middle item, as in "7,,9", binds an empty
     * string.
     */
    private static String inPlaceholders(String list, List<String> args) {
        StringBuilder placeholders = new StringBuilder();
        for (String item : list.split(",")) {
            if (placeholders.length() > 0)
                placeholders.append(",");
            placeholders.append("?");
            args.add(item.trim());
        }
        return placeholders.toString();
    }

    @Override
    public Cursor loadInBackground() {
        return db.query("TerminalCertificates",
                new String[]{"_id",
                        "terminalId",
                        "appVersion",
                        "typeId",
                        "ownerId",
                        "cityId",
                        "cityName",
                        "ownerName",
                        "typeName",
                        "statusName",
                        "address",
                        "terminalName",
                        "terminaShortName",
                        "terminalDescription",
                        "statusId",
                        "dateLastConnectNoUTC",
                        "dateLastTransactionNoUTC",
                        "dateLastCollectionNoUTC",
                        "capacityPrinterPaper",
                        "capacityCashBox",
                        "frequencyConnect",
                        "datePostNoUTC",
                        "certStartDateNoUTC",
                        "certExpiryDateNoUTC"},
                where, whereArgs, null, null, orderBy);
    }
}
