/*
 * Shows each cursor row's name column as one line of text, with no formatting or row striping.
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
 * Адаптер для списка причин проблем
 */
public class AdapterListBreakdowns extends CursorAdapter {

	public AdapterListBreakdowns(Context context) {
		super(context, null, true);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {

		// The status row layout is reused here, and its txt_name view is the only one bound.
		View view = LayoutInflater.from(context).inflate(R.layout.list_item_status, parent, false);
		ViewHolder holder = new ViewHolder();
		holder.txtName = (TextView) view.findViewById(R.id.txt_name);
		view.setTag(holder);
		
		return view;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ViewHolder holder = ((ViewHolder) view.getTag());

		// A null cursor leaves the recycled row's previous text in place.
		if(cursor != null){
			holder.txtName.setText(cursor.getString(cursor.getColumnIndex("name")));
		}
	}

	public class ViewHolder {
		TextView txtName;
	}
}
