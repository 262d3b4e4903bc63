/*
 * Loads a filtered, sorted list of rows from the Terminals table. The constructor does all the
 * work once. It maps sortOrder to an ORDER BY clause, turns each non-empty filter argument into a
 * WHERE fragment, joins the fragments with AND, and collects the bound values in the same order as
 * their placeholders. loadInBackground later runs the stored where, whereArgs and orderBy
 * unchanged, so a change of filters needs a new loader instance.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.models.TerminalPlacementItem;
import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderTerminalFull extends SimpleCursorLoader {

    /**
     * Final WHERE text; it stays empty when no filter is set, and an empty selection puts no WHERE
     * clause in the query.
     */
    private String where;
    /**
     * Values for the ? placeholders in where, in the order they appear: city, status, number,
     * address.
     */
    private String[] whereArgs;
    private String orderBy;

    public CursorLoaderTerminalFull(Context context, String city, String status, String
            number, String address,  int sortOrder, String branch, String note, List<TerminalPlacementItem> placementItems) {
        super(context);

        //сортировка списка автоматов
        switch (sortOrder) {
            case Const.SORT_NONE:
                orderBy = "statusSortingIndex ASC";
                break;
            // The default label sits among the cases, but Java still takes it only when no case
            // matches, so unknown codes sort by statusSortingIndex just like SORT_NONE.
            default:
                orderBy = "statusSortingIndex ASC";
                break;
            case Const.SORT_NUMBER_DOWN:
                orderBy = "number DESC";
                break;
            case Const.SORT_NAME:
                orderBy = "nameLite ASC";
                break;
            case Const.SORT_CASH_USED:
                orderBy = "cashBoxUsed DESC";
                break;
            case Const.SORT_LAST_PAYMENT:
                orderBy = "lastTransactionUnix DESC";
                break;
            case Const.SORT_LAST_CONNECT:
                orderBy = "lastConnectUnix DESC";
                break;
            case Const.SORT_NUMBER_UP:
                orderBy = "number ASC";
                break;
            case Const.SORT_SUM_IN_TERMINAL:
                orderBy = "cashBoxAmount DESC";
                break;
        }

        // Slots: 1 city, 2 status, 3 number, 4 address, 5 branch, 6 note; a slot stays null when
        // its argument is null or empty.
        String where1 = null;
        String where2 = null;
        String where3 = null;
        String where4 = null;
        String where5 = null;
        String where6 = null;
        // Values must go in here in the same order as their fragments are appended below, because
        // placeholders are bound by position.
        List<String> args = new ArrayList<>();

        //значение передаётся как параметр запроса
        if (city != null && !city.equals("")) {
            where1 = "city=?";
            args.add(city);
        }
        if (status != null && !status.equals("")) {
            where2 = "status=?";
            args.add(status);
        }
        if (branch != null && !branch.equals("")) {
            // branch and note are spliced into the SQL as the body of an IN list, so the caller
            // must pass them already formatted (for example 1,2); they add no bind value.
            where5 = "branch in (" + branch + ")";
        }
        if (note != null && !note.equals("")) {
            where6 = "note in (" + note + ")";
        }

        if (number != null && !number.equals("")) {
            where3 = "number=?";
            args.add(number);
        }
        if (address != null && !address.equals("")) {
            where4 = "address=?";
            args.add(address);
        }

        // Fragments are appended in this order: city, status, branch, number, address, note, with
        // AND between them once something precedes. Example: city c, status s, branch 1,2 and
        // number 7 give city=? AND status=? AND branch in (1,2) AND number=? with args [c, s, 7].
        StringBuilder sbWhere = new StringBuilder();
        if (where1 != null)
            sbWhere.append(where1);
        if (where2 != null && where1 != null) {
            sbWhere.append(" AND ");
            sbWhere.append(where2);
        }

        //если статус выбран - фильтруем и по куратору
        if (where2 != null && where1 != null && where5 != null) {
            sbWhere.append(" AND ");
            sbWhere.append(where5);
        }

        //если статус не выбран - кроме куратора фильтруем и по Городу
        if (where2 == null && where1 != null && where5 != null) {
            sbWhere.append(" AND ");
            sbWhere.append(where5);
        }

        if (where2 != null && where1 == null)
            sbWhere.append(where2);

        //если город не выбран - кроме куратора фильтруем и по статусу
        if (where2 != null && where5 != null && where1 == null) {
            sbWhere.append(" AND ");
            sbWhere.append(where5);
        }

        //если статус и город не выбраны - масло масляное но все равно фильтруем и по куратору

        if (where5 != null && where2 == null && where1 == null) {
            sbWhere.append(where5);
        }

        // From here on, whether the builder is empty, not the slot flags, decides if an AND
        // separator is needed.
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

        if (where6 != null) {
            if (sbWhere.toString().length() > 0)
                sbWhere.append(" AND ");
            sbWhere.append(where6);
        }

        //фильтруем по расположению автомата
        if (placementItems != null && placementItems.size() == 2) {
            String where10 = "";
            if (placementItems.get(0).isChecked())
                where10 = "placement = 'Уличный'";
            if (placementItems.get(1).isChecked())
                where10 = "placement = 'Внутренний'";
            if (placementItems.get(0).isChecked() && placementItems.get(1).isChecked())
                where10 = "";
            if (!where10.isEmpty()) {
                if (sbWhere.toString().length() > 0)
                    sbWhere.append(" AND ");
                sbWhere.append(where10);
            }
        }


        where = sbWhere.toString();
        // Yields an empty array when no bound filter was set, matching a selection with no
        // placeholders.
        whereArgs = args.toArray(new String[0]);
    }

    @Override
    public Cursor loadInBackground() {
        // Runs on the inherited db handle with a fixed projection; grouping and having are not
        // used.
        return db.query("Terminals", new String[]{
                        "_id", "type", "number", "status", "owner", "ownerId", "name",
                        "city", "address", "details", "lastConnect", "lastConnectUnix",
                        "lastTransaction", "lastTransactionUnix", "paperCounter",
                        "cashBoxUsed", "cashBoxAmount",
                        "cashBoxCount", "certFinished", "transactionAmountSum",
                        "prevTransactionAmountSum", "prevTransactionCount", "transactionCount",
                        "nameLite", "billRejected", "latitude", "longitude", "photoCount", "branch",
                        "note", "statusSortingIndex"
                },

                where, whereArgs, null, null, orderBy);
    }
}
