/*
 * Lists limits by date, using alternating row backgrounds. Each row shows the limit value, a
 * percent and a date. Both numbers are passed through the money formatter. The date is parsed with
 * the shared Const.simpleDateFormat and shown as day.month.year. If parsing fails, the raw text is
 * shown and the error is logged. The adapter starts without a cursor.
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

public class AdapterListLimits extends CursorAdapter {

    private Util util;
    private UtilLog utilLog;

    public AdapterListLimits(Context context) {
        super(context, null, true);
        util = new Util(context);
        utilLog = new UtilLog(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.list_item_limit, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.txtDate = (TextView) v.findViewById(R.id.txtDate);
        holder.txtLimit = (TextView) v.findViewById(R.id.txtLimit);
        holder.txtProc = (TextView) v.findViewById(R.id.txtProc);
        v.setTag(holder);
        return v;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (cursor != null) {
            int columnIndex;
            columnIndex = cursor.getColumnIndex("limitValue");
            holder.txtLimit.setText(util.getStringFormattedAsMoney(cursor.getString(columnIndex)));
            columnIndex = cursor.getColumnIndex("percent");
            // The percent goes through the same money formatter as the limit, so it is displayed
            // in the same number style.
            holder.txtProc.setText(util.getStringFormattedAsMoney(cursor.getString(columnIndex)));

            String dateString;
            columnIndex = cursor.getColumnIndex("limitDate");
            dateString = cursor.getString(columnIndex);
            // The parse result is reformatted by a new SimpleDateFormat on each bind, so display
            // order is day, month, then year.
            try {
                Date dateDate = Const.simpleDateFormat.parse(dateString);
                SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy");
                holder.txtDate.setText(sdf.format(dateDate));
            } catch (ParseException e) {
                utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати datePost", e);
                holder.txtDate.setText(dateString);
            }


            // Even cursor positions use selector_list1 and odd ones use selector_list2, giving
            // striped rows.
            view.setBackgroundResource(cursor.getPosition() % 2 == 0 ? R.drawable.selector_list1 : R.drawable.selector_list2);
        }
    }

    public class ViewHolder {
        TextView txtDate, txtLimit, txtProc;
    }

}
