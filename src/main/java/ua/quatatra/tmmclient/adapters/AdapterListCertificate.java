/*
 * Binds certificate rows from a cursor: creator, code, a translated and colored status, and three
 * dates. newView inflates the row and caches its six text views in a ViewHolder. bindView then
 * fills them from the cursor's current row and stripes the background by position. The creation
 * date keeps hours and minutes, while the start and end dates show only the day. Any date the
 * shared app format can't parse is shown as its raw string and logged.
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
import ua.quatatra.tmmclient.utils.UtilLog;

/**
 * Адаптер для списка сертификатов
 */
public class AdapterListCertificate extends CursorAdapter {

	/**
	 * Receives date parse failures together with the exception.
	 */
	private UtilLog utilLog;

	public AdapterListCertificate(Context context) {
		super(context, null, true);
		utilLog = new UtilLog(context);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {

		View view = LayoutInflater.from(context).inflate(R.layout.list_item_certificate, parent, false);

		ViewHolder holder = new ViewHolder();
		holder.txtName = (TextView) view.findViewById(R.id.txtName);
		holder.txtCode = (TextView) view.findViewById(R.id.txtCode);
		holder.txtDateCreate = (TextView) view.findViewById(R.id.txtDateCreate);
		holder.txtStatus = (TextView) view.findViewById(R.id.txtStatus);
		holder.txtDateFrom = (TextView) view.findViewById(R.id.txtDateFrom);
		holder.txtDateBefore = (TextView) view.findViewById(R.id.txtDateBefore);
		view.setTag(holder);
		
		return view;
		
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ViewHolder holder = ((ViewHolder) view.getTag());
		if(cursor != null){
			holder.txtName.setText(cursor.getString(cursor.getColumnIndex("creater")));
			holder.txtCode.setText(cursor.getString(cursor.getColumnIndex("code")));
			
			// The server status is shown translated; the color depends on the original value
			String status = cursor.getString(cursor.getColumnIndex("status"));
			String statusText = status;
			// Matching ignores case, so any casing of the two known values is translated. Any
			// other status, including null, is shown as received.
			if("активный".equalsIgnoreCase(status)){
				statusText = "Активний";
			} else if("просроченый".equalsIgnoreCase(status)){
				statusText = "Прострочений";
			}
			holder.txtStatus.setText(statusText);
			// Only the active value turns green. Expired, unknown and null statuses all fall to
			// gray, which also resets a recycled row that was green.
			if("активный".equalsIgnoreCase(status)){
				holder.txtStatus.setTextColor(context.getResources().getColor(R.color.green));
			} else {
				holder.txtStatus.setTextColor(context.getResources().getColor(R.color.gray_text));
			}
	
			String datePost = cursor.getString(cursor.getColumnIndex("certCreated"));
			try {
				Date date = Const.simpleDateFormat.parse(datePost);
				SimpleDateFormat dt1 = new SimpleDateFormat("yyyy.MM.dd HH:mm");
				String dateFormated = dt1.format(date);
				holder.txtDateCreate.setText(dateFormated);
			} catch (ParseException e) {
				utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати certCreated", e);
				holder.txtDateCreate.setText(datePost);
			}
			
			// Start and end dates drop the time part, so two certificates starting on the same day
			// show the same text.
			String start = cursor.getString(cursor.getColumnIndex("certStart"));
			try {
				Date dateChangeParse = Const.simpleDateFormat.parse(start);
				SimpleDateFormat dt1 = new SimpleDateFormat("yyyy.MM.dd");
				String dateChangeFormated = dt1.format(dateChangeParse);
				holder.txtDateFrom.setText(dateChangeFormated);
			} catch (ParseException e) {
				utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати certStart", e);
				holder.txtDateFrom.setText(start);
			}
			
			String finished = cursor.getString(cursor.getColumnIndex("certFinished"));
			try {
				Date dateChangeParse = Const.simpleDateFormat.parse(finished);
				SimpleDateFormat dt1 = new SimpleDateFormat("yyyy.MM.dd");
				String dateChangeFormated = dt1.format(dateChangeParse);
				holder.txtDateBefore.setText(dateChangeFormated);
			} catch (ParseException e) {
				utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати certBefore", e);
				holder.txtDateBefore.setText(finished);
			}
	
			int pos = cursor.getPosition();
	
			// Even positions get selector_list1 and odd ones get selector_list2. Both branches set
			// a background, so reused rows are restriped.
			if (pos % 2 == 0) {
	
				view.setBackgroundResource(R.drawable.selector_list1);
	
			} else {
				view.setBackgroundResource(R.drawable.selector_list2);
	
			}
		}

	}

	/**
	 * Text views for one row, looked up once in newView.
	 */
	public class ViewHolder {
		TextView txtName;
		TextView txtCode;
		TextView txtDateCreate;
		TextView txtStatus;
		TextView txtDateFrom;
		TextView txtDateBefore;

	}
}
