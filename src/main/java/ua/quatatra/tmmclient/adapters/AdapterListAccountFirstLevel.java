/*
 * Fills account movement rows from a cursor: the movement number after a number sign, the account
 * name, the creator, the formatted amount, the creation date and the last change date. newView
 * builds each row once and caches its text views in a ViewHolder tag. bindView reads the cursor's
 * current row into those cached views and stripes the row by position. Each date is parsed with
 * the shared app format and falls back to its raw text on failure.
 */
package ua.quatatra.tmmclient.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.utils.Util;
import ua.quatatra.tmmclient.utils.UtilLog;

/**
 * Адаптер для списка выписки
 */
public class AdapterListAccountFirstLevel extends CursorAdapter {

	/**
	 * Turns the accountAmount column into money text.
	 */
	private Util util;
	private UtilLog utilLog;

	public AdapterListAccountFirstLevel(Context context) {
		super(context, null, true);

		util = new Util(context);
		utilLog = new UtilLog(context);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {

		View view =  LayoutInflater.from(context).inflate(R.layout.list_item_account_first_level, parent, false);
		ViewHolder holder = new  ViewHolder();
		holder.txtNumber = (TextView) view.findViewById(R.id.txtNumber);
		holder.txtCreateDate = (TextView) view.findViewById(R.id.txtCreateDate);
		holder.txtDescribtion = (TextView) view.findViewById(R.id.txtDescribtion);
		holder.txtAmount = (TextView) view.findViewById(R.id.txtAmount);
		holder.txtName = (TextView) view.findViewById(R.id.txtName);
		holder.txtChangeDate = (TextView) view.findViewById(R.id.txtChangeDate);
		view.setTag(holder);
		
		return view;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ViewHolder holder = ((ViewHolder) view.getTag());
		// The cursor must have the columns movementId, accountName, accountCreater, accountAmount,
		// accountDate and accountDateChange. getColumnIndex returns -1 for a missing column, and
		// getString then rejects that index.
		if(cursor != null){
			holder.txtNumber.setText("№"+cursor.getString(cursor.getColumnIndex("movementId")));
			holder.txtDescribtion.setText(cursor.getString(cursor.getColumnIndex("accountName")));
			holder.txtName.setText(cursor.getString(cursor.getColumnIndex("accountCreater")));
			holder.txtAmount.setText(util.getStringFormattedAsMoney(cursor.getString(cursor.getColumnIndex("accountAmount"))));
	
			// The creation date is shown as year.month.day only. The change date below also keeps
			// hours and minutes.
			String datePost = cursor.getString(cursor.getColumnIndex("accountDate"));
			try {
				Date date = Const.simpleDateFormat.parse(datePost);
				SimpleDateFormat dt1 = new SimpleDateFormat("yyyy.MM.dd");
				String dateFormated = dt1.format(date);
				holder.txtCreateDate.setText(dateFormated);
			} catch (ParseException e) {
				utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати datePost", e);
				holder.txtCreateDate.setText(datePost);
			}
			
			String dateChange = cursor.getString(cursor.getColumnIndex("accountDateChange"));
			try {
				Date dateChangeParse = Const.simpleDateFormat.parse(dateChange);
				SimpleDateFormat dt1 = new SimpleDateFormat("yyyy.MM.dd HH:mm");
				String dateChangeFormated = dt1.format(dateChangeParse);
				holder.txtChangeDate.setText(dateChangeFormated);
			} catch (ParseException e) {
				utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати dateChange", e);
				holder.txtChangeDate.setText(dateChange);
			}
	
			// Row 0 uses selector_list1, row 1 uses selector_list2, and row 2 uses selector_list1
			// again.
			int pos = cursor.getPosition();
	
			if (pos % 2 == 0) {
	
				view.setBackgroundResource(R.drawable.selector_list1);
	
			} else {
				view.setBackgroundResource(R.drawable.selector_list2);
	
			}
		}

	}

	/**
	 * Holds the row's six text views, so bindView does not search the layout again for every row.
	 */
	public class ViewHolder {
		TextView txtNumber;
		TextView txtCreateDate;
		TextView txtDescribtion;
		TextView txtAmount;
		TextView txtName;
		TextView txtChangeDate;

	}
}
