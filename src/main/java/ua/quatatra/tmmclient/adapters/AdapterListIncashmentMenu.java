/*
 * Fills a simple menu list in which each row is one text view filled from the cursor's name
 * column, using list_item_incashment_menu. The view lookup is cached in a ViewHolder tag. The
 * adapter is built without a cursor and shows nothing until one is set.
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

public class AdapterListIncashmentMenu extends CursorAdapter {

    public AdapterListIncashmentMenu(Context context) {
        super(context, null, true);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.list_item_incashment_menu, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.txtName = (TextView) v.findViewById(R.id.txt_name);
        v.setTag(holder);
        return v;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // bindView writes nothing when the cursor is null, so the row keeps whatever text it had
        // before.
        if (cursor != null) {
            int columnIndex;
            columnIndex = cursor.getColumnIndex("name");
            holder.txtName.setText(cursor.getString(columnIndex));
        }
    }

    public class ViewHolder {
        TextView txtName;
    }

}
