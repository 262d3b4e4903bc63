/*
 * Lists city names from a cursor and highlights the row whose name equals the city chosen when the
 * adapter was built. The chosen name is fixed for the adapter's lifetime, and a null or blank name
 * turns highlighting off.
 */
package ua.quatatra.tmmclient.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import ua.quatatra.tmmclient.R;

/**
 * Адаптер для списка городов
 */
public class AdapterListCity extends CursorAdapter {

	/**
	 * Compared with each row's name column by exact, case-sensitive equality.
	 */
	private String selectedCityName;
	
	public AdapterListCity(Context context, String selectedCityName) {
		super(context, null, true);
		this.selectedCityName = selectedCityName;
	}
	
	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {

		View view = LayoutInflater.from(context).inflate(R.layout.list_item_city, parent, false);
		ViewHolder holder = new ViewHolder();
		holder.txtName = (TextView) view.findViewById(R.id.txt_name);
		holder.llCityName = (LinearLayout) view.findViewById(R.id.llCityName);
		view.setTag(holder);
		
		return view;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ViewHolder holder = ((ViewHolder) view.getTag());

		if(cursor != null){
			String cityName = cursor.getString(cursor.getColumnIndex("name"));
			holder.txtName.setText(cityName);
			
			// With no selection the background is left alone, so rows keep the layout's own
			// background. With a selection every row is set to either gray or white, which clears
			// a highlight left on a recycled row.
			if(selectedCityName!=null && !selectedCityName.trim().equals("")){
				if(selectedCityName.equals(cityName)){
					holder.llCityName.setBackgroundResource(R.color.gray_light);
				} else {
					holder.llCityName.setBackgroundResource(R.color.white);
				}
			}
		}
	}

	public class ViewHolder {
		TextView txtName;
		LinearLayout llCityName;
	}
}
