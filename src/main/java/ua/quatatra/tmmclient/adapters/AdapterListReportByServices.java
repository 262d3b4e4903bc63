/*
 * Fills the by-service report rows from a cursor: service name and number, payment count, and
 * money columns formatted by Util.getStringFormattedAsMoney. newView inflates
 * list_item_report_by_service and tags the view with a ViewHolder. bindView depends on that tag
 * being present. The Util made in the constructor is shared by all binds.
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
import ua.quatatra.tmmclient.utils.Util;

/**
 * Report by services: a service's turnover, payments and commissions. Rows alternate selector_list1 and selector_list2.
 */
public class AdapterListReportByServices extends CursorAdapter {

    private final Util util;

    public AdapterListReportByServices(Context context) {
        // No cursor at first; rows appear only after one is swapped in.
        super(context, null, true);
        util = new Util(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_report_by_service, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.txtServiceName = (TextView) view.findViewById(R.id.txtServiceName);
        holder.txtServiceNumber = (TextView) view.findViewById(R.id.txtServiceNumber);
        holder.txtPaymentCount = (TextView) view.findViewById(R.id.txtPaymentCount);
        holder.txtAvgPayment = (TextView) view.findViewById(R.id.txtAvgPayment);
        holder.txtTurnover = (TextView) view.findViewById(R.id.txtTurnover);
        holder.txtComOwner = (TextView) view.findViewById(R.id.txtComOwner);
        holder.txtComClient = (TextView) view.findViewById(R.id.txtComClient);
        holder.txtComAll = (TextView) view.findViewById(R.id.txtComAll);
        view.setTag(holder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();
        // The cursor must supply each of these column names. An absent name gives index -1, and
        // the read at that index fails.
        holder.txtServiceName.setText(cursor.getString(cursor.getColumnIndex("serviceName")));
        holder.txtServiceNumber.setText(cursor.getString(cursor.getColumnIndex("serviceNumber")));
        holder.txtPaymentCount.setText(cursor.getString(cursor.getColumnIndex("paymentCounter")));
        holder.txtAvgPayment.setText(util.getStringFormattedAsMoney(cursor.getString(cursor.getColumnIndex("averagePayment"))));
        holder.txtTurnover.setText(util.getStringFormattedAsMoney(cursor.getString(cursor.getColumnIndex("turnover"))));
        holder.txtComOwner.setText(util.getStringFormattedAsMoney(cursor.getString(cursor.getColumnIndex("ownerCommission"))));
        holder.txtComClient.setText(util.getStringFormattedAsMoney(cursor.getString(cursor.getColumnIndex("clientCommission"))));
        holder.txtComAll.setText(util.getStringFormattedAsMoney(cursor.getString(cursor.getColumnIndex("allCommission"))));
        // Recycled rows need their background reset each time. Even positions (0, 2, …) use
        // selector_list1 and odd ones (1, 3, …) use selector_list2.
        view.setBackgroundResource(cursor.getPosition() % 2 == 0 ? R.drawable.selector_list1 : R.drawable.selector_list2);
    }

    /**
     * Caches the row's views after the single lookup in newView, so binding does no layout search.
     */
    public class ViewHolder {
        TextView txtServiceName;
        TextView txtServiceNumber;
        TextView txtPaymentCount;
        TextView txtAvgPayment;
        TextView txtTurnover;
        TextView txtComOwner;
        TextView txtComClient;
        TextView txtComAll;
    }
}
