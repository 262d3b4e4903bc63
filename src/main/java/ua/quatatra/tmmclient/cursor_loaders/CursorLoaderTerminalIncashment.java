/*
 * Lists rows of TerminalsIncashments filtered by incachmentId, by branch and note lists and by the
 * active flag, sorted by branch or note. The constructor assembles where, whereArgs and orderBy
 * once, and loadInBackground only runs them.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import java.util.List;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.models.ClosingIncashmentItem;
import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderTerminalIncashment extends SimpleCursorLoader {

    private String where;
    /**
     * Stays null unless incID is given, since incachmentId=? is the only bound placeholder here.
     */
    private String[] whereArgs;
    private String orderBy;

    public CursorLoaderTerminalIncashment(Context context, String incID, int sortOrder, String branch, String note, List<ClosingIncashmentItem> freezeItems) {
        super(context);

        //сортировка списка автоматов
        switch (sortOrder) {
            case Const.SORT_BY_FILIAL:
                orderBy = "branch ASC";
                break;
            case Const.SORT_BY_NOTES:
                orderBy = "note ASC";
                break;
            // Any other sort code leaves orderBy null, so the query has no ORDER BY and rows come
            // in whatever order SQLite returns them.
            default:
                orderBy = null;
                break;
        }

        String where1 = null;
        String where2 = null;
        String where3 = null;

        if (incID != null && !incID.equals("")) {
            where1 = "incachmentId=?";
            whereArgs = new String[]{incID};
        }
        if (branch != null && !branch.equals("")) {
            // branch and note are inserted verbatim as IN list contents and need no bind value.
            where2 = "branch in (" + branch + ")";
        }
        if (note != null && !note.equals("")) {
            where3 = "note in (" + note + ")";
        }

        StringBuilder sbWhere = new StringBuilder();
        if (where1 != null)
            sbWhere.append(where1);

        // Each later fragment gets an AND only if the builder already holds text. Example: no
        // incID, branch 3 and note 'a' give branch in (3) AND note in ('a').
        if (where2 != null) {
            if (sbWhere.toString().length() > 0)
                sbWhere.append(" AND ");
            sbWhere.append(where2);
        }

        if (where3 != null) {
            if (sbWhere.toString().length() > 0)
                sbWhere.append(" AND ");
            sbWhere.append(where3);
        }

        //фильтруем по активности
        if (freezeItems != null && freezeItems.size() == 2) {
            String where10 = "";
            if (freezeItems.get(0).isChecked())
                where10 = "active = 'false'";
            if (freezeItems.get(1).isChecked())
                where10 = "active = 'true'";
            if (freezeItems.get(0).isChecked() && freezeItems.get(1).isChecked())
                where10 = "";
            if (!where10.isEmpty()) {
                if (sbWhere.toString().length() > 0)
                    sbWhere.append(" AND ");
                sbWhere.append(where10);
            }
        }


        where = sbWhere.toString();
    }

    @Override
    public Cursor loadInBackground() {
        return db.query("TerminalsIncashments", new String[]{
            "_id", "number", "name",
                "city", "address", "incachmentFact",
                "incachmentWaited", "incachmentCheck", "datePost", "collectionId", "active",
                "incachmentName", "incachmentId", "isSelected", "branch", "note"

        },  where, whereArgs, null, null,  orderBy);
    }
}
