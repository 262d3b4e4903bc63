/*
 * Lists owners by name from a cursor. When built with an owner id, it paints the row whose id
 * column matches in gray_light and every other row white. The id is final, so changing the
 * highlight needs a new adapter.
 */
package ua.quatatra.tmmclient.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.cursoradapter.widget.CursorAdapter;

import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.databinding.ListItemOwnerBinding;

/**
 * Адаптер для списка дилеров (юрлиц). The row of the owner chosen before is highlighted.
 */
public class AdapterListOwner extends CursorAdapter {

	private final String selectedOwnerId;

	/**
	 * selectedOwnerId marks the row to highlight; null or blank means no highlighting at all.
	 */
	public AdapterListOwner(Context context, String selectedOwnerId) {
		super(context, null, true);
		this.selectedOwnerId = selectedOwnerId;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		ListItemOwnerBinding binding = ListItemOwnerBinding.inflate(LayoutInflater.from(context), parent, false);
		binding.getRoot().setTag(binding);
		return binding.getRoot();
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ListItemOwnerBinding binding = (ListItemOwnerBinding) view.getTag();
		binding.txtName.setText(cursor.getString(cursor.getColumnIndex("name")));
		// A null, empty or whitespace-only id skips painting entirely, so rows keep the layout's
		// own background.
		if (selectedOwnerId != null && !selectedOwnerId.trim().equals("")) {
			boolean selected = selectedOwnerId.equals(cursor.getString(cursor.getColumnIndex("id")));
			// Both colors are set on every bind because a recycled row may still carry the
			// highlight. With id "17", only the row whose id is "17" turns gray.
			binding.llOwnerName.setBackgroundResource(selected ? R.color.gray_light : R.color.white);
		}
	}
}
