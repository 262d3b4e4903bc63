/*
 * Lists the report kinds from a cursor, one name per row. newView stores the row's only text view,
 * txt_name, directly as the tag instead of using a holder. bindView casts the tag back to a
 * TextView, so it works only on views newView made.
 */
package ua.quatatra.tmmclient.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import ua.quatatra.tmmclient.R;

/**
 * The kinds of report (table ReportTypes), one name a row.
 */
public class AdapterListReportTypes extends CursorAdapter {

    public AdapterListReportTypes(Context context) {
        super(context, null, true);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_report_types, parent, false);
        view.setTag(view.findViewById(R.id.txt_name));
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ((TextView) view.getTag()).setText(cursor.getString(cursor.getColumnIndex("name")));
    }
}
