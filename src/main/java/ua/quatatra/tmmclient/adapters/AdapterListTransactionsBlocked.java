/*
 * Shows blocked transaction records from a cursor as list rows that add terminal details to the
 * transaction fields. newView inflates the row once and keeps its nine text views and one image in
 * a ViewHolder, and bindView fills them for the current cursor row. Along the way bindView
 * reformats the stored date, falling back to the raw text when parsing fails. It also joins
 * service id and name, picks an icon from the terminal type and appends the currency suffix to the
 * amount.
 */
package ua.quatatra.tmmclient.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.utils.UtilLog;

public class AdapterListTransactionsBlocked extends CursorAdapter {

    /**
     * Used only to record date parsing failures in bindView.
     */
    private UtilLog utilLog;

    public AdapterListTransactionsBlocked(Context context) {
        // Begins with no cursor; rows appear once one is supplied.
        super(context, null, true);
        utilLog = new UtilLog(context);
    }

    public class ViewHolder {
        TextView txtDate;
        TextView txtStatus;
        TextView txtTransactionId;
        TextView txtService;
        ImageView imgType;
        TextView txtNumber;
        TextView txtCity;
        TextView txtAccount;
        TextView txtAddress;
        TextView txtAmount;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_item_transactions_blocked, parent, false);

        ViewHolder viewHolder = new ViewHolder();
        viewHolder.txtDate = view.findViewById(R.id.txtDate);
        viewHolder.txtStatus = view.findViewById(R.id.txtStatus);
        viewHolder.txtTransactionId = view.findViewById(R.id.txtTransactionId);
        viewHolder.txtService = view.findViewById(R.id.txtService);
        viewHolder.imgType = view.findViewById(R.id.imgType);
        viewHolder.txtNumber = view.findViewById(R.id.txtNumber);
        viewHolder.txtCity = view.findViewById(R.id.txtCity);
        viewHolder.txtAccount = view.findViewById(R.id.txtAccount);
        viewHolder.txtAddress = view.findViewById(R.id.txtAddress);
        viewHolder.txtAmount = view.findViewById(R.id.txtAmount);

        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();

        if (cursor != null) {
            // Parsed with the shared Const.simpleDateFormat and shown again as year.month.day
            // hours:minutes. A ParseException is logged and the raw string is shown instead, so
            // one bad date does not stop the row from binding.
            String d = cursor.getString(cursor.getColumnIndex("dateInput"));
            try {
                Date date = Const.simpleDateFormat.parse(d);
                SimpleDateFormat formatter = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                viewHolder.txtDate.setText(formatter.format(date));
            } catch (ParseException e) {
                utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати datePost", e);
                //если по какой то причине не смогли парсить дату, выставляем ее как есть
                viewHolder.txtDate.setText(d);
            }

            viewHolder.txtStatus.setText(cursor.getString(cursor.getColumnIndex("statusName")));
            viewHolder.txtTransactionId.setText(cursor.getString(cursor.getColumnIndex("transactionId")));
            // Joins id and name, so serviceId 7 and serviceName Gas become "7: Gas".
            viewHolder.txtService.setText(cursor.getString(cursor.getColumnIndex("serviceId")) + ": " +
                    cursor.getString(cursor.getColumnIndex("serviceName")));

            // Six type names map to their own icons by exact, case-sensitive match; any other
            // name, such as "Kiosk", falls through to the generic type_terminal icon. Every branch
            // sets an image, so a recycled row never keeps the previous row's icon.
            String type = cursor.getString(cursor.getColumnIndex("terminalType"));
            if (type.equals("GateWay"))
                viewHolder.imgType.setImageDrawable(context.getResources().getDrawable(R.drawable.type_gate));
            else if (type.equals("POSTerminal"))
                viewHolder.imgType.setImageDrawable(context.getResources().getDrawable(R.drawable.type_pos_term));
            else if (type.equals("ServiceTerminal"))
                viewHolder.imgType.setImageDrawable(context.getResources().getDrawable(R.drawable.type_service));
            else if (type.equals("WebSite"))
                viewHolder.imgType.setImageDrawable(context.getResources().getDrawable(R.drawable.type_web_site));
            else if (type.equals("WebTerminal"))
                viewHolder.imgType.setImageDrawable(context.getResources().getDrawable(R.drawable.type_web_term));
            else if (type.equals("WinTerminal"))
                viewHolder.imgType.setImageDrawable(context.getResources().getDrawable(R.drawable.type_win_terminal));
            else
                viewHolder.imgType.setImageDrawable(context.getResources().getDrawable(R.drawable.type_terminal));

            // Terminal number, city and address are shown exactly as stored; a terminal number of
            // "0" is not blanked here.
            viewHolder.txtNumber.setText(cursor.getString(cursor.getColumnIndex("terminalId")));
            viewHolder.txtCity.setText(cursor.getString(cursor.getColumnIndex("city")));
            viewHolder.txtAccount.setText(cursor.getString(cursor.getColumnIndex("account")));

            viewHolder.txtAddress.setText(cursor.getString(cursor.getColumnIndex("address")));
            viewHolder.txtAmount.setText(cursor.getString(cursor.getColumnIndex("amountTotal")) + " грн.");


            // Rows alternate selector_list1 on even positions and selector_list2 on odd ones.
            view.setBackgroundResource((cursor.getPosition() % 2 == 0)
                    ? R.drawable.selector_list1
                    : R.drawable.selector_list2);
        }
    }
}
