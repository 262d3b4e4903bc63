/*
 * Shows terminal events from a cursor: the event id, the message text, and the input and post
 * dates, each to the second. newView inflates the row and caches its four text views in a
 * ViewHolder. bindView fills them from the current row and alternates the background by position.
 * A parse failure shows the raw date and is logged with the event id, so the failing row can be
 * found.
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
 * Адаптер для списка событий
 */
public class AdapterListEvents extends CursorAdapter {

	/**
	 * Receives parse errors whose message carries the event id.
	 */
	private UtilLog utilLog;

	public AdapterListEvents(Context context) {
		super(context, null, true);
		utilLog = new UtilLog(context);
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		
			View view = LayoutInflater.from(context).inflate(R.layout.list_item_events, parent, false);

			ViewHolder holder = new ViewHolder();
			holder.txtNumberEvent = (TextView) view.findViewById(R.id.txtNumberEvent);
			// The holder's field names differ from the layout ids: txtMessage maps to txtTextEvent
			// and txtDatePost maps to txtDateWrite.
			holder.txtMessage = (TextView) view.findViewById(R.id.txtTextEvent);
			holder.txtDateInput = (TextView) view.findViewById(R.id.txtDateInput);
			holder.txtDatePost = (TextView) view.findViewById(R.id.txtDateWrite);
			view.setTag(holder);
			return view;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {

        ViewHolder holder = ((ViewHolder) view.getTag());
		if(cursor != null){
			String eventId = cursor.getString(cursor.getColumnIndex("eventId"));
			holder.txtNumberEvent.setText(eventId);
			holder.txtMessage.setText(cursor.getString(cursor.getColumnIndex("message")));
			
			// One formatter serves both dates of this row. It is local to the call, so separate
			// rows never share it.
			SimpleDateFormat dt1 = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss");
			
			String dateInput = cursor.getString(cursor.getColumnIndex("dateInput"));
			try {
				Date date = Const.simpleDateFormat.parse(dateInput);
				
				String dateFormated = dt1.format(date);
				holder.txtDateInput.setText(dateFormated);
			} catch (ParseException e) {
				utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати TerminalEvent.dateInput (eventId="+eventId+")", e);
				holder.txtDateInput.setText(dateInput);
			}
			
			
			// Handled separately from dateInput, so one bad date does not stop the other from
			// showing.
			String datePost = cursor.getString(cursor.getColumnIndex("datePost"));
			try {
				Date date = Const.simpleDateFormat.parse(datePost);
				
				String dateFormated = dt1.format(date);
				holder.txtDatePost.setText(dateFormated);
			} catch (ParseException e) {
				utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати TerminalEvent.datePost (eventId="+eventId+")", e);
				holder.txtDatePost.setText(datePost);
			}
	
			int pos = cursor.getPosition();
	
			// Positions 0, 2 and 4 get selector_list1, and positions 1, 3 and 5 get
			// selector_list2.
			if (pos % 2 == 0) {
	
				view.setBackgroundResource(R.drawable.selector_list1);
	
			} else {
				view.setBackgroundResource(R.drawable.selector_list2);
	
			}
		}

	}

	public class ViewHolder {
		TextView txtNumberEvent;
		TextView txtMessage;
		TextView txtDateInput;
		TextView txtDatePost;

	}
}
