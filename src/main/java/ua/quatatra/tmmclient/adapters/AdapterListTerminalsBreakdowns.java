/*
 * Binds rows of terminal breakdown records from a cursor into list items, and turns taps on those
 * items into database updates and broadcasts. newView inflates a row once and attaches the click
 * listeners. bindView fills the row for the current cursor position and tags its three clickable
 * layouts with one map holding the row's selection state, status and terminal number. The
 * listeners act only on that map, so whatever they need must be put there in bindView.
 */
package ua.quatatra.tmmclient.adapters;

import android.content.Context;
import android.database.Cursor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cursoradapter.widget.CursorAdapter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.services.UtilSendBroadcast;
import ua.quatatra.tmmclient.utils.UtilDb;

public class AdapterListTerminalsBreakdowns extends CursorAdapter {

    /**
     * Keys of the per-row map that bindView stores as a tag and the click listeners read back;
     * both sides must use the same keys.
     */
    private static final String KEY_STATE = "state";
    private static final String KEY_TERMINAL = "terminal";
    private static final String KEY_STATUS = "status";

    private UtilDb utilDb;
    private UtilSendBroadcast utilSendBroadcast;

    public AdapterListTerminalsBreakdowns(Context context) {
        // Starts with no cursor, so the list is empty until one is supplied; the true flag asks
        // CursorAdapter to requery when the content changes.
        super(context, null, true);
        utilDb = new UtilDb(context);
        utilSendBroadcast = new UtilSendBroadcast(context);
    }

    /**
     * Holds the row's views so bindView does not search the layout each time a recycled row is
     * rebound.
     */
    public class ViewHolder {
        TextView txtStatusName;
        TextView txtCity;
        TextView txtNumber;
        TextView txtAddress;
        TextView txtDate;
        ImageView imgSelected;

        LinearLayout ll1;
        LinearLayout ll2;
        LinearLayout ll3;
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.list_item_terminals_breakdowns, parent, false);

        ViewHolder viewHolder = new ViewHolder();

        viewHolder.txtStatusName = view.findViewById(R.id.txtBreakdown);
        viewHolder.txtCity = view.findViewById(R.id.txtCity);
        viewHolder.txtNumber = view.findViewById(R.id.txtNumber);
        viewHolder.txtAddress = view.findViewById(R.id.txtAddress);
        viewHolder.txtDate = view.findViewById(R.id.txtDate);
        viewHolder.imgSelected = view.findViewById(R.id.imgSelected);
        viewHolder.ll1 = view.findViewById(R.id.ll1);
        viewHolder.ll2 = view.findViewById(R.id.ll2);
        viewHolder.ll3 = view.findViewById(R.id.ll3);

        // Listeners are attached once per inflated row and still work on recycled rows, because
        // they take all row data from the tags that bindView resets on every bind.
        viewHolder.ll1.setOnClickListener(listenerPickOut);
        viewHolder.ll2.setOnClickListener(listenerClickOn);
        viewHolder.ll3.setOnClickListener(listenerClickOn);

        view.setTag(viewHolder);
        return view;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder viewHolder = (ViewHolder) view.getTag();

        if (cursor != null) {
            viewHolder.txtStatusName.setText(cursor.getString(cursor.getColumnIndex("status_name")));
            String numberTerminal = cursor.getString(cursor.getColumnIndex("terminalId"));
            String city = cursor.getString(cursor.getColumnIndex("city"));
            String address = cursor.getString(cursor.getColumnIndex("address"));
            // A terminal number of "0" blanks the city, address and number; the same value also
            // stops listenerClickOn from broadcasting.
            viewHolder.txtCity.setText(numberTerminal.equals("0") ? "" : city);
            viewHolder.txtAddress.setText(numberTerminal.equals("0") ? "" : address);
            viewHolder.txtNumber.setText(numberTerminal.equals("0") ? "" : numberTerminal);

            // breakdown_time is read as epoch milliseconds before formatting with the shared
            // Const.simpleDateFormat4.
            Date breakdownDate = new Date(cursor.getLong(cursor.getColumnIndex("breakdown_time")));
            viewHolder.txtDate.setText(Const.simpleDateFormat4.format(breakdownDate));

            String selected = cursor.getString(cursor.getColumnIndex("isSelected"));
            // A fresh map is built on every bind and shared by all three layouts, so a recycled
            // row never carries the previous row's state, status or terminal.
            Map<String, String> map2 = new HashMap<>();
            map2.put(KEY_STATE, selected);
            map2.put(KEY_STATUS, cursor.getString(cursor.getColumnIndex("status")));
            map2.put(KEY_TERMINAL, numberTerminal);

            viewHolder.ll1.setTag(map2);
            viewHolder.ll2.setTag(map2);
            viewHolder.ll3.setTag(map2);

            // isSelected is stored as text; only the exact string "true" shows the checked box.
            viewHolder.imgSelected.setImageResource(
                    (selected.equals("true")
                            ? R.drawable.ic_checkbox_on
                            : R.drawable.ic_checkbox_off));

            // Alternates backgrounds by cursor position: row 0 gets selector_list1, row 1
            // selector_list2, row 2 selector_list1 again.
            view.setBackgroundResource((cursor.getPosition() % 2 == 0)
                    ? R.drawable.selector_list1
                    : R.drawable.selector_list2);
        }
    }

    private View.OnClickListener listenerPickOut = view -> {
        Map<String, String> map1 = (Map<String, String>) view.getTag();
        String state = map1.get(KEY_STATE);
        String status = map1.get(KEY_STATUS);
        String numberTerminal = map1.get(KEY_TERMINAL);
        // Flips the stored state: "true" gives "false", and any other value gives "true". The
        // checkbox image is not changed here; it follows isSelected the next time bindView runs
        // for this row.
        String newState = state.equals("true") ? "false" : "true";

        utilDb.updateSelectedBreakdownsAll(Boolean.valueOf(newState), status, numberTerminal, "", "");
        // Code 40 is sent after the database update call has returned, with empty extra fields.
        utilSendBroadcast.sendMyBroadcastResult(40, "", "", "");
    };

    private View.OnClickListener listenerClickOn = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            Map<String, String> map1 = (Map<String, String>) view.getTag();
            String numberTerminal = map1.get(KEY_TERMINAL);
            // Rows with terminal "0", whose details bindView blanks, send nothing; other rows send
            // code 41 with the terminal number as the third argument.
            if (!numberTerminal.equals("0"))
                utilSendBroadcast.sendMyBroadcastResult(41, "", numberTerminal, "");
        }
    };
}
