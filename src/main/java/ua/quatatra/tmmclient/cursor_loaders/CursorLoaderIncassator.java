/*
 * Builds a collector list for TerminalsIncashments with a fixed first row (_id '0', order1 0) on
 * top of the distinct collectors found. Two optional comma-separated lists of quoted values, notes
 * and branches, narrow the second SELECT. They are turned into IN placeholders plus bound
 * arguments, then run as one raw UNION ALL query.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderIncassator extends SimpleCursorLoader {

    /**
     * Comma-separated list of single-quoted branch values, for example "'7','9'"; null or empty
     * means no branch filter.
     */
    private String filials;
    /**
     * Comma-separated list of single-quoted note values in the same form; null or empty means no
     * note filter.
     */
    private String notes;

    public CursorLoaderIncassator(Context context, String filials, String notes) {
        super(context);
        this.filials = filials;
        this.notes = notes;
    }

    @Override
    public Cursor loadInBackground() {

        String notesNew = null;
        String filialsNew = null;
        // Shared argument list that both inPlaceholders calls append to. The notes call must run
        // before the filials call, because the WHERE clause puts the note clause first and ?
        // values bind by position.
        List<String> args = new ArrayList<String>();

        if (notes != null && !notes.equals(""))
            notesNew = "note in (" + inPlaceholders(notes, args) + ")";

        if (filials != null && !filials.equals(""))
            filialsNew = "branch in (" + inPlaceholders(filials, args) + ")";


        // WHERE is appended only to the second SELECT, so the fixed row always appears. Example:
        // notes "'1','2'" and filials "'7'" give "WHERE note in (?,?) AND branch in (?)" with args
        // [1, 2, 7].
        String sql = "SELECT DISTINCT " +
                        "'0' '_id', " +
                        "'Будь-який інкасатор' 'incachmentName'," +
                        "0 'incachmentId', " +
                        "0 'order1' " +
                        "UNION ALL " +
                        "SELECT DISTINCT t._id '_id', " +
                        "t.incachmentName 'incachmentName' ," +
                        "t.incachmentId 'incachmentId' ," +
                        " 1 'order1'" +
                        " FROM TerminalsIncashments t ";

        // With neither list set, sql stays as the unfiltered query built above; otherwise the same
        // text is rebuilt with the WHERE clause appended.
        if (notesNew != null || filialsNew != null) {
            StringBuilder builder = new StringBuilder();

            if (notesNew != null)
                builder.append(notesNew);

            if (filialsNew != null) {

                if (builder.toString().length() > 0)
                    builder.append(" AND ");

                builder.append(filialsNew);
            }
            // Guard for an empty builder; it cannot be empty here because at least one clause was
            // set to reach this block.
            if (builder.toString().length() > 0)
                builder.insert(0, "WHERE ");

            sql = "SELECT DISTINCT " +
                    "'0' '_id', " +
                    "'Будь-який інкасатор' 'incachmentName'," +
                    "0 'incachmentId', " +
                    "0 'order1' " +
                    "UNION ALL " +
                    "SELECT DISTINCT t._id '_id', " +
                    "t.incachmentName 'incachmentName' ," +
                    "t.incachmentId 'incachmentId' ," +
                    " 1 'order1'" +
                    " FROM TerminalsIncashments t " +
                    builder.toString();
        }

        // An empty argument list is passed as null, so the unfiltered query runs with no bindings.
        return db.rawQuery(sql, args.isEmpty() ? null : args.toArray(new String[args.size()]));
    }

    /**
     * Emits one ? per comma-separated item and binds the name inside each SQL-quoted literal, so
     * "'Kyiv','O''Hara'" binds Kyiv and O'Hara. Split drops trailing commas.
     */
    private static String inPlaceholders(String list, List<String> args) {
        StringBuilder placeholders = new StringBuilder();
        for (String item : list.split(",")) {
            if (placeholders.length() > 0)
                placeholders.append(",");
            placeholders.append("?");
            String literal = item.trim();
            // Each trimmed item must be a single-quoted literal of at least two characters,
            // because its first and last characters are cut off. A one-character item makes
            // substring throw, and an empty item from ",," does the same.
            args.add(literal.substring(1, literal.length() - 1).replace("''", "'"));
        }
        return placeholders.toString();
    }
}
