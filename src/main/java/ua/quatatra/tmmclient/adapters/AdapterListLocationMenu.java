/*
 * Shows the location menu from a cursor of named rows. Two availability flags are fixed at
 * construction; the GPS flag sets the look of the row with _id 1, and the marker flag sets the row
 * with _id 2. Each of these rows gets both a clickable state and a text color from its flag. An
 * adapter must be rebuilt to reflect new availability.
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

public class AdapterListLocationMenu extends CursorAdapter {
    /**
     * Both flags are read on every bind and never change after construction.
     */
    boolean isPositionGpsAvailable, isPositionMarkerAvailable;

    public AdapterListLocationMenu(Context context, boolean isPositionGpsAvailable,
                                   boolean isPositionMarkerAvailable) {
        super(context, null, true);
        this.isPositionGpsAvailable = isPositionGpsAvailable;
        this.isPositionMarkerAvailable = isPositionMarkerAvailable;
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
            // Rows with an _id other than 1 or 2 keep the clickable state and color they already
            // had.
            switch (id) {
                case 1:
                    // When GPS is available, row 1 is made not clickable and drawn in gray_text;
                    // otherwise it is clickable and drawn in gray_light_text.
                    if (isPositionGpsAvailable) {
                        holder.txtName.setClickable(false);
                        holder.txtName.setTextColor(context.getResources().getColor(R.color.gray_text));
                    } else {
                        holder.txtName.setClickable(true);
                        holder.txtName.setTextColor(context.getResources().getColor(R.color.gray_light_text));
                    }
                    break;
                case 2:
                    // Row 2 follows the same rule using the marker flag: true gives not clickable
                    // with gray_text, and false gives clickable with gray_light_text.
                    if (isPositionMarkerAvailable) {
                        holder.txtName.setClickable(false);
                        holder.txtName.setTextColor(context.getResources().getColor(R.color.gray_text));
                    } else {
                        holder.txtName.setClickable(true);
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
