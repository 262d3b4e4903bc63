/*
 * Subclasses supply loadInBackground, querying db. This class runs the lifecycle, so the shown
 * cursor is replaced before it is closed and every other cursor gets closed.
 */
package ua.quatatra.tmmclient.utils;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.loader.content.AsyncTaskLoader;

import ua.quatatra.tmmclient.App;

/**
 * Base of the cursor loaders: a loader over the app's database (db) that keeps the cursor it
 * delivered, hands it again on a restart, and closes each cursor it replaces or drops.
 */
public abstract class SimpleCursorLoader extends AsyncTaskLoader<Cursor> {
    protected final SQLiteDatabase db;
    private Cursor cursor;

    public SimpleCursorLoader(Context context) {
        super(context);
        db = ((App) context.getApplicationContext()).getDb();
    }

    @Override
    public void deliverResult(Cursor data) {
        // After a reset nobody takes the result, so it is closed at once.
        if (isReset()) {
            if (data != null) data.close();
            return;
        }
        Cursor old = cursor;
        cursor = data;
        // The new cursor reaches the observer before the old one is closed, so nothing is left
        // showing a closed cursor. While the loader is stopped, the new cursor is only kept.
        if (isStarted()) super.deliverResult(data);
        if (old != null && old != data && !old.isClosed()) old.close();
    }

    @Override
    protected void onStartLoading() {
        // Returns the kept cursor at once, and reloads only when content changed meanwhile or no
        // cursor is kept.
        if (cursor != null) deliverResult(cursor);
        if (takeContentChanged() || cursor == null) forceLoad();
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    public void onCanceled(Cursor data) {
        // A result that finished after cancelLoad is never delivered, so it is closed here.
        if (data != null && !data.isClosed()) data.close();
    }

    @Override
    protected void onReset() {
        super.onReset();
        onStopLoading();
        if (cursor != null && !cursor.isClosed()) cursor.close();
        cursor = null;
    }
}
