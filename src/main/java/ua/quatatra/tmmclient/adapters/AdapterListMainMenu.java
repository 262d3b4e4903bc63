/*
 * Shows the dashboard menu rows from a cursor by name and adds an unread counter to the row whose
 * _id is 8. The counter lives in a field that setNotificationCount updates and every later
 * bindView reads. newView keeps each row's binding in its tag for bindView to reuse.
 */
package ua.quatatra.tmmclient.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

import ua.quatatra.tmmclient.databinding.ListItemMainMenuBinding;

/**
 * The dashboard's main menu (table MainMenu). The messages row (_id 8) shows the unread count.
 */
public class AdapterListMainMenu extends CursorAdapter {

	private static final int ROW_MESSAGES = 8;

	private int notificationCount = 0;

	public AdapterListMainMenu(Context context) {
		// Starts with no cursor, so the menu stays empty until one is swapped in.
		super(context, null, true);
	}

	public void setNotificationCount(int notificationCount) {
		this.notificationCount = notificationCount;
		notifyDataSetChanged();
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		ListItemMainMenuBinding binding = ListItemMainMenuBinding.inflate(LayoutInflater.from(context), parent, false);
		binding.getRoot().setTag(binding);
		return binding.getRoot();
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ListItemMainMenuBinding binding = (ListItemMainMenuBinding) view.getTag();
		binding.txtName.setText(cursor.getString(cursor.getColumnIndex("name")));
		// Only the messages row has a count, and only while there are unread messages.
		boolean showCount = cursor.getInt(cursor.getColumnIndex("_id")) == ROW_MESSAGES && notificationCount > 0;
		// Text and visibility are set on every bind because rows are recycled. With 3 unread, row
		// 8 shows "3". With 0 unread, or on any other row, the counter is cleared and hidden.
		binding.txtCnt.setText(showCount ? String.valueOf(notificationCount) : "");
		binding.txtCnt.setVisibility(showCount ? View.VISIBLE : View.GONE);
	}
}
