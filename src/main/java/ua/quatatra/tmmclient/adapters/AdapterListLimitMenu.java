/*
 * Shows the limit menu, where each row's text comes from the name column. The text color for the
 * rows with _id 1 and 2 depends on menu flags read from UtilPref. Because the flags are read on
 * every bind, a preference change shows the next time the rows are bound. Rows are only colored
 * here; their clicks are not blocked.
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
import ua.quatatra.tmmclient.utils.UtilPref;

public class AdapterListLimitMenu extends CursorAdapter {

    private UtilPref utilPref;

    public AdapterListLimitMenu(Context context) {
        super(context, null, true);
        utilPref = new UtilPref(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.list_item_terminal_menu, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.txtName = (TextView) v.findViewById(R.id.txt_name);
        v.setTag(holder);
        return v;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (cursor != null) {
            int columnIndex;
            columnIndex = cursor.getColumnIndex("name");
            holder.txtName.setText(cursor.getString(columnIndex));

            columnIndex = cursor.getColumnIndex("_id");
            int id = cursor.getInt(columnIndex);
            // Rows with any other _id get no color set here, so they keep the color from the
            // layout or from the row the view last showed.
            switch (id) {
                case 1:

                    // Row 1 is drawn in the darker gray_text when either flag is set. For example,
                    // getMenuSetLimit false and getMenuSetLimitOwner true still gives gray_text.
                    boolean isMenuPickOutLimitActive = utilPref.getMenuSetLimit() || utilPref.getMenuSetLimitOwner();
                    if (isMenuPickOutLimitActive) {
                        holder.txtName.setTextColor(context.getResources().getColor(R.color.gray_text));
                    } else {
                        holder.txtName.setTextColor(context.getResources().getColor(R.color.gray_light_text));
                    }
                    break;
                case 2:
                    // Row 2 depends only on getMenuSetLimit; the owner flag does not enable it.
                    boolean isMenuSetLimitActive = utilPref.getMenuSetLimit();
                    if (isMenuSetLimitActive) {
                        holder.txtName.setTextColor(context.getResources().getColor(R.color.gray_text));
                    } else {
                        holder.txtName.setTextColor(context.getResources().getColor(R.color.gray_light_text));
                    }
                    break;
            }
        }
    }

    public class ViewHolder {
        TextView txtName;
    }

}
