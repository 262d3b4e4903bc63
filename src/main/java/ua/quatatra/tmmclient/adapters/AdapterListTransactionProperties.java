/*
 * Lists one text per cursor row, taken from the showName column and shown in the list_item_status
 * layout. newView inflates the row and keeps its text view in a ViewHolder tag, so bindView can
 * set the text without searching the layout again.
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

public class AdapterListTransactionProperties extends CursorAdapter {

    public AdapterListTransactionProperties(Context context) {
        // Begins without a cursor; the list stays empty until one with a showName column is
        // supplied.
        super(context, null, true);
    }

    public class ViewHolder {
        TextView txtName;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // when the view will be created for first time,
        // we need to tell the adapters, how each item will look
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_item_status, parent, false);

        ViewHolder viewHolder = new ViewHolder();
        viewHolder.txtName = view.findViewById(R.id.txt_name);
        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();

        if (cursor != null) {
            viewHolder.txtName.setText(cursor.getString(cursor.getColumnIndex("showName")));
        }
    }
}
