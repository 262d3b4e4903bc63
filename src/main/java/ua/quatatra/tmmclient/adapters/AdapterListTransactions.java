/*
 * Shows transaction records from a cursor as list rows of id, date, service, account, status and
 * amount, with alternating backgrounds. newView inflates the row once and caches its six text
 * views in a ViewHolder. bindView fills them for the current row, reformatting the stored date and
 * building the service and amount texts. The UtilLog created with the adapter records date parsing
 * failures.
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

public class AdapterListTransactions extends CursorAdapter {

    private UtilLog utilLog;

    public AdapterListTransactions(Context context) {
        super(context, null, true);
        utilLog = new UtilLog(context);
    }

    public class ViewHolder {
        TextView txtTransactionId;
        TextView txtDate;
        TextView txtService;
        TextView txtAccount;
        TextView txtStatus;
        TextView txtAmount;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        // when the view will be created for first time,
        // we need to tell the adapters, how each item will look
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_item_transactions, parent, false);

        ViewHolder viewHolder = new ViewHolder();

        viewHolder.txtTransactionId = view.findViewById(R.id.txtTransactionId);
        viewHolder.txtDate = view.findViewById(R.id.txtDate);
        viewHolder.txtService = view.findViewById(R.id.txtService);
        viewHolder.txtAccount = view.findViewById(R.id.txtAccount);
        viewHolder.txtStatus = view.findViewById(R.id.txtStatus);
        viewHolder.txtAmount = view.findViewById(R.id.txtAmount);

        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();

        if (cursor != null) {
            viewHolder.txtTransactionId.setText(cursor.getString(cursor.getColumnIndex("transactionId")));

            // dateInput is parsed with the shared Const.simpleDateFormat and shown as
            // year.month.day hours:minutes in 24-hour time. If parsing fails, the error is logged
            // and the raw string is shown, so the row still binds.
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

            // Service text joins the id and the name, so id 12 and name Water give "12: Water".
            viewHolder.txtService.setText(cursor.getString(cursor.getColumnIndex("serviceId")) + ": " +
                    cursor.getString(cursor.getColumnIndex("serviceName")));

            viewHolder.txtAccount.setText(cursor.getString(cursor.getColumnIndex("account")));
            viewHolder.txtStatus.setText(cursor.getString(cursor.getColumnIndex("statusName")));
            // The amount is shown as stored, followed by the currency suffix.
            viewHolder.txtAmount.setText(cursor.getString(cursor.getColumnIndex("amountTotal")) + " грн.");

            // Background alternates by position parity: even rows get selector_list1, odd rows
            // selector_list2.
            view.setBackgroundResource((cursor.getPosition() % 2 == 0)
                    ? R.drawable.selector_list1
                    : R.drawable.selector_list2);

        }
    }
}
