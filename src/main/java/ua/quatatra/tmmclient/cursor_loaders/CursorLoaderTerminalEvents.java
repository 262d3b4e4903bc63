/*
 * Lists the TerminalEvents rows (event id, message, input and post dates with their unix forms)
 * without a filter. They are sorted by post time, newest first, and events with the same post time
 * are sorted by input time, newest first.
 */
package ua.quatatra.tmmclient.cursor_loaders;

import android.content.Context;
import android.database.Cursor;

import ua.quatatra.tmmclient.utils.SimpleCursorLoader;

public class CursorLoaderTerminalEvents extends SimpleCursorLoader {
    public CursorLoaderTerminalEvents(Context context) {
        super(context);
    }

    @Override
    public Cursor loadInBackground() {
        return db.query("TerminalEvents",
                new String[]{"_id", "eventId", "message", "dateInput", "dateInputUnix", "datePost", "datePostUnix"},
                null, null, null, null, "datePostUnix DESC, dateInputUnix DESC");
    }
}
