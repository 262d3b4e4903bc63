/*
 * Fills the by-terminal report rows from a cursor: terminal id, city, name, address, payment
 * count, and money columns formatted by Util.getStringFormattedAsMoney. newView inflates
 * list_item_report_by_terminal and puts a ViewHolder of its ten text views in the tag. bindView
 * takes that holder back, so it only binds views newView created. A single Util from the
 * constructor's context is used for all rows.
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
 * Report by terminals: a terminal's turnover, payments and commissions. Rows alternate selector_list1 and selector_list2.
 */
public class AdapterListReportByTerminals extends CursorAdapter {

    private final Util util;

    public AdapterListReportByTerminals(Context context) {
        // Created without a cursor, so nothing is listed until one is swapped in.
        super(context, null, true);
        util = new Util(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_report_by_terminal, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.txtNumber = (TextView) view.findViewById(R.id.txtNumber);
        holder.txtCity = (TextView) view.findViewById(R.id.txtCity);
        holder.txtName = (TextView) view.findViewById(R.id.txtName);
        holder.txtAddress = (TextView) view.findViewById(R.id.txtAddress);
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
        // All column names read below must exist in the cursor. getColumnIndex gives -1 for an
        // unknown one, and the read then fails.
        holder.txtNumber.setText(cursor.getString(cursor.getColumnIndex("terminalId")));
        holder.txtCity.setText(cursor.getString(cursor.getColumnIndex("cityName")));
        holder.txtName.setText(cursor.getString(cursor.getColumnIndex("terminalName")));
        holder.txtAddress.setText(cursor.getString(cursor.getColumnIndex("terminalAddress")));
        // This report uses its own column names: quantityTotal fills the payment count,
        // amountTotal the turnover, commissionProvider the owner commission, and commissionAll the
        // total.
        holder.txtPaymentCount.setText(cursor.getString(cursor.getColumnIndex("quantityTotal")));
        holder.txtAvgPayment.setText(util.getStringFormattedAsMoney(cursor.getString(cursor.getColumnIndex("avgPayment"))));
        holder.txtTurnover.setText(util.getStringFormattedAsMoney(cursor.getString(cursor.getColumnIndex("amountTotal"))));
        holder.txtComOwner.setText(util.getStringFormattedAsMoney(cursor.getString(cursor.getColumnIndex("commissionProvider"))));
        holder.txtComClient.setText(util.getStringFormattedAsMoney(cursor.getString(cursor.getColumnIndex("commissionClient"))));
        holder.txtComAll.setText(util.getStringFormattedAsMoney(cursor.getString(cursor.getColumnIndex("commissionAll"))));
        // Reset on every bind because views are recycled. Row 0 gets selector_list1, row 1 gets
        // selector_list2, and so on.
        view.setBackgroundResource(cursor.getPosition() % 2 == 0 ? R.drawable.selector_list1 : R.drawable.selector_list2);
    }

    /**
     * The row's views, looked up once in newView and reused on every bind.
     */
    public class ViewHolder {
        TextView txtNumber;
        TextView txtCity;
        TextView txtName;
        TextView txtAddress;
        TextView txtPaymentCount;
        TextView txtAvgPayment;
        TextView txtTurnover;
        TextView txtComOwner;
        TextView txtComClient;
        TextView txtComAll;
    }
}
