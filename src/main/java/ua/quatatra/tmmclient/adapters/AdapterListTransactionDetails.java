/*
 * Shows name and value pairs from a cursor as list rows with alternating backgrounds. newView
 * inflates the row layout and stores its two text views in a ViewHolder tag. bindView reads that
 * tag and fills the views from the cursor's name and value columns at the current position.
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
import ua.quatatra.tmmclient.utils.UtilLog;

public class AdapterListTransactionDetails extends CursorAdapter {

    private UtilLog utilLog;

    public AdapterListTransactionDetails(Context context) {
        // Begins with no cursor; rows appear once a cursor with name and value columns is
        // supplied.
        super(context, null, true);
        utilLog = new UtilLog(context);
    }

    public class ViewHolder {
        TextView txtName;
        TextView txtValue;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // when the view will be created for first time,
        // we need to tell the adapters, how each item will look
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_item_transaction_details, parent, false);

        ViewHolder viewHolder = new ViewHolder();

        viewHolder.txtName = view.findViewById(R.id.txtName);
        viewHolder.txtValue = view.findViewById(R.id.txtValue);

        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();

        if (cursor != null) {
            viewHolder.txtName.setText(cursor.getString(cursor.getColumnIndex("name")));
            viewHolder.txtValue.setText(cursor.getString(cursor.getColumnIndex("value")));

            // Even positions get selector_list1 and odd ones selector_list2, so rows 0, 1 and 2
            // alternate 1, 2, 1.
            view.setBackgroundResource((cursor.getPosition() % 2 == 0)
                    ? R.drawable.selector_list1
                    : R.drawable.selector_list2);

        }
    }
}
