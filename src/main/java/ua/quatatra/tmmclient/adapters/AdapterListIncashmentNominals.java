/*
 * Lists banknote denominations, each with fact, waited and check quantities read from a cursor.
 * billsType is fixed at construction and decides in newView which quantity columns are kept in
 * each inflated row. bindView fills all four text views on every bind, whatever the type. A
 * removed column's text view is still written to but is not shown.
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

public class AdapterListIncashmentNominals extends CursorAdapter {

    /**
     * 0 keeps all three quantity columns. A value the switch does not handle, such as 4, also
     * removes nothing.
     */
    private int billsType = 0;

    public AdapterListIncashmentNominals(Context context, int billsType) {
        super(context, null, true);
        this.billsType = billsType;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.list_item_incashment_nominals, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.txtNominal = (TextView) v.findViewById(R.id.txtNominal);
        holder.txtQFact = (TextView) v.findViewById(R.id.txtQFact);
        holder.txtQWaited = (TextView) v.findViewById(R.id.txtQWaited);
        holder.txtQCheck = (TextView) v.findViewById(R.id.txtQCheck);

        // The trimming runs in newView, so it happens once per inflated row; recycled rows already
        // have their extra columns removed.
        if (billsType != 0) {
            LinearLayout llT = (LinearLayout) v.findViewById(R.id.llTypes);
            LinearLayout llFakt = (LinearLayout) v.findViewById(R.id.llFakt);
            LinearLayout llWaiting = (LinearLayout) v.findViewById(R.id.llWaiting);
            LinearLayout llReceipt = (LinearLayout) v.findViewById(R.id.llReceipt);

            // keep only the quantity column that matches the bills type
            switch (billsType) {
                // Type 1 keeps only the fact column, type 2 only the waited column and type 3 only
                // the receipt column; each case removes the other two from llTypes.
                case 1:
                    llT.removeView(llReceipt);
                    llT.removeView(llWaiting);
                    break;
                case 2:
                    llT.removeView(llReceipt);
                    llT.removeView(llFakt);
                    break;
                case 3:
                    llT.removeView(llWaiting);
                    llT.removeView(llFakt);
                    break;
            }
        }
        v.setTag(holder);
        return v;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (cursor != null) {

            int columnIndex;
            columnIndex = cursor.getColumnIndex("nominal");
            holder.txtNominal.setText(cursor.getString(columnIndex));
            columnIndex = cursor.getColumnIndex("quantityFact");
            holder.txtQFact.setText(cursor.getString(columnIndex));
            columnIndex = cursor.getColumnIndex("quantityWaited");
            holder.txtQWaited.setText(cursor.getString(columnIndex));
            columnIndex = cursor.getColumnIndex("quantityCheck");
            holder.txtQCheck.setText(cursor.getString(columnIndex));
        }
    }

    public class ViewHolder {
        TextView txtNominal, txtQFact, txtQWaited, txtQCheck;
    }

}
