/*
 * Fills a list of collector names. Each row is one text view filled from the cursor's
 * incachmentName column, using list_item_incassator. The adapter has no selection or click
 * handling and starts without a cursor.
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

public class AdapterListIncassator extends CursorAdapter {

    public AdapterListIncassator(Context context) {
        super(context, null, true);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.list_item_incassator, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.txtName = (TextView) v.findViewById(R.id.txt_name);
        v.setTag(holder);
        return v;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // A null cursor leaves the row text unchanged.
        if (cursor != null) {
            int columnIndex;
            columnIndex = cursor.getColumnIndex("incachmentName");
            holder.txtName.setText(cursor.getString(columnIndex));
        }
    }

    public class ViewHolder {
        TextView txtName;
    }

}
