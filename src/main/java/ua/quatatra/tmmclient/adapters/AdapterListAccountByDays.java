/*
 * Binds rows of a per-day balance cursor into list items that show the day's date, income, charge
 * and balance amount. The list starts with no cursor, so rows appear only after one is given to
 * the adapter. newView inflates a row once and stores its text views in a ViewHolder tag, and
 * bindView reuses that holder for every later row, so the two must agree on which views the holder
 * carries.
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
public class AdapterListAccountByDays extends CursorAdapter {

	/**
	 * Formats the income, charge and balance columns as money, and is created once with the
	 * adapter's context.
	 */
	private Util util;
	private UtilLog utilLog;

	/**
	 * Passing null starts the list empty, and true asks the base adapter to requery when the data
	 * changes.
	 */
	public AdapterListAccountByDays(Context context) {
		super(context, null, true);
		util = new Util(context);
		utilLog = new UtilLog(context);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		View view =  LayoutInflater.from(context).inflate(R.layout.list_item_account_by_days, parent, false);
		ViewHolder holder = new  ViewHolder();
		holder.txtDate = (TextView) view.findViewById(R.id.txtDate);
		holder.txtIncome = (TextView) view.findViewById(R.id.txtIncome);
		holder.txtCharge = (TextView) view.findViewById(R.id.txtCharge);
		holder.txtAmount = (TextView) view.findViewById(R.id.txtAmount);
		view.setTag(holder);
		
		return view;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ViewHolder holder = ((ViewHolder) view.getTag());

		if(cursor != null){
			holder.txtIncome.setText(util.getStringFormattedAsMoney(cursor.getString(cursor.getColumnIndex("income"))));
			holder.txtCharge.setText(util.getStringFormattedAsMoney(cursor.getString(cursor.getColumnIndex("charge"))));
			holder.txtAmount.setText(util.getStringFormattedAsMoney(cursor.getString(cursor.getColumnIndex("balanceAmount"))));
	
			// The stored date is parsed with the shared app format and shown as year.month.day
			// hour:minute. On a parse error the raw text is shown and the error is logged.
			String datePost = cursor.getString(cursor.getColumnIndex("balanceDate"));
			try {
				Date date = Const.simpleDateFormat.parse(datePost);
				SimpleDateFormat dt1 = new SimpleDateFormat("yyyy.MM.dd HH:mm");
				String dateFormated = dt1.format(date);
				holder.txtDate.setText(dateFormated);
			} catch (ParseException e) {
				utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати datePost", e);
				holder.txtDate.setText(datePost);
			}
	
			int pos = cursor.getPosition();
	
			// Even positions such as 0, 2 and 4 get the first selector and odd ones get the
			// second. Both branches set a background, so a recycled view never keeps its old
			// stripe.
			if (pos % 2 == 0) {
	
				view.setBackgroundResource(R.drawable.selector_list1);
	
			} else {
				view.setBackgroundResource(R.drawable.selector_list2);
	
			}
		}

	}

	public class ViewHolder {
		TextView txtDate;
		TextView txtIncome;
		TextView txtCharge;
		TextView txtAmount;

	}
}
