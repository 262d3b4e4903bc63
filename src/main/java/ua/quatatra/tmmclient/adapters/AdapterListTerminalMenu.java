/*
 * Binds each cursor row of a terminal menu list to a single name text view, caching that view in a
 * ViewHolder tag created in newView. The row whose _id is 3 is dimmed to light gray when the
 * certificates menu preference is off, and every other row is set to dark text.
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

public class AdapterListTerminalMenu extends CursorAdapter {

	private UtilPref utilPref;


	public AdapterListTerminalMenu(Context context) {
		super(context, null, true);
		utilPref = new UtilPref(context);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.list_item_terminal_menu, parent, false);

		ViewHolder holder = new ViewHolder();

		holder.txtName = (TextView) view.findViewById(R.id.txt_name);
		
		view.setTag(holder);

		return view;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ViewHolder holder = (ViewHolder) view.getTag();

		if(cursor!=null){
			
			holder.txtName.setText(cursor.getString(cursor.getColumnIndex("name")));

			// The menu item is identified by the row's _id column rather than by its position.
			int menu = cursor.getInt(cursor.getColumnIndex("_id"));

			if(menu == 3){
				// Read from preferences on every bind, so a change shows up the next time the rows
				// are bound.
				boolean delOneWhenDo = utilPref.getMenuTerminalsCertificates();
				if(!delOneWhenDo){
					holder.txtName.setTextColor(context.getResources().getColor(R.color.gray_light_text));
				}
			} else {
				// Other rows set their colour explicitly, because a recycled view could still
				// carry the dimmed colour.
				holder.txtName.setTextColor(context.getResources().getColor(R.color.dark_text));
			}

		}
	}

	public class ViewHolder{
		TextView txtName;
	}
}
