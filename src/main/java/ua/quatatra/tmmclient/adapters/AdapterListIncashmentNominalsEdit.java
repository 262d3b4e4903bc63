/*
 * Shows an editable list of denominations. Each row holds a nominal, its working quantity from the
 * quantityFactCopy column, and minus and plus buttons. bindView tags both buttons and the quantity
 * text with one array holding the nominal and the quantity. Minus and plus check the tagged
 * quantity against 0 and 9999, ask UtilDb to change that nominal by one step, and send broadcast
 * 44. Tapping the quantity opens the edit dialog through an intent. The displayed number changes
 * only when the cursor is refreshed and bindView runs again.
 */
package ua.quatatra.tmmclient.adapters;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.services.UtilSendBroadcast;
import ua.quatatra.tmmclient.utils.UtilDb;

public class AdapterListIncashmentNominalsEdit extends CursorAdapter {
    /**
     * The context is kept so the quantity listener can start the edit dialog.
     */
    private Context context;
    private UtilDb utilDb;
    private UtilSendBroadcast utilSendBroadcast;

    public AdapterListIncashmentNominalsEdit(Context context) {
        super(context, null, true);
        this.context = context;
        utilDb = new UtilDb(context);
        utilSendBroadcast  = new UtilSendBroadcast(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View v = inflater.inflate(R.layout.list_item_incashment_nominals_edit, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.txtNominal = (TextView) v.findViewById(R.id.txtNominal);
        holder.txtQFact = (TextView) v.findViewById(R.id.txtQFact);

        holder.btnMinus = (Button) v.findViewById(R.id.btnMinus);
        holder.btnPlus = (Button) v.findViewById(R.id.btnPlus);

        holder.btnMinus.setOnClickListener(listenerClickMinus);
        holder.btnPlus.setOnClickListener(listenerClickPlus);

        holder.txtQFact.setOnClickListener(listenerClickQFakt);
        v.setTag(holder);
        return v;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (cursor != null) {
            int columnIndex;
            columnIndex = cursor.getColumnIndex("nominal");
            String nominal = cursor.getString(columnIndex);
            columnIndex = cursor.getColumnIndex("quantityFactCopy");
            String qfact = cursor.getString(columnIndex);
            // Index 0 holds the nominal and index 1 holds the quantity as text; all three
            // listeners read these positions.
            final String[] str = {nominal, qfact};
            holder.txtNominal.setText(nominal);
            holder.txtQFact.setText(qfact);

            holder.btnMinus.setTag(str);
            holder.btnPlus.setTag(str);
            holder.txtQFact.setTag(str);
        }
    }

    private View.OnClickListener listenerClickMinus = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String[] str = (String[]) v.getTag();
            // The quantity comes from the last bind, not from the database. At 0 the minus button
            // does nothing and sends no broadcast.
            int quantity = Integer.parseInt(str[1]);
            if (quantity > 0) {
                utilDb.updateSelectedIncashmentNominalQuantity(str[0], "minus");
                utilSendBroadcast.sendMyBroadcastResult(44, "", "", "");
            }
        }
    };

    private View.OnClickListener listenerClickPlus = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String[] str = (String[]) v.getTag();
            int quantity = Integer.parseInt(str[1]);
            // 9999 is the upper bound: from 9998 one plus is allowed, and at 9999 further presses
            // do nothing.
            if (quantity < 9999) {
                utilDb.updateSelectedIncashmentNominalQuantity(str[0], "plus");
                utilSendBroadcast.sendMyBroadcastResult(44, "", "", "");
            }
        }
    };

    private View.OnClickListener listenerClickQFakt = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            String[] str = (String[]) v.getTag();
            // The nominal and the current quantity travel as string extras named nominal and
            // quantity.
            Intent intent = new Intent(ConstIntents.IN_DialogIncashmentEdit);
            intent.putExtra("nominal", str[0]);
            intent.putExtra("quantity", str[1]);
            // Restricting the intent to this app's package makes only this app's activities able
            // to handle the implicit action.
            intent.setPackage(context.getPackageName());
            context.startActivity(intent);
        }
    };

    public class ViewHolder {
        TextView txtNominal, txtQFact;
        Button btnMinus, btnPlus;
    }


}
