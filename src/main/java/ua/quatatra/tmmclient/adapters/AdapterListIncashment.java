/*
 * Fills a list of collection records from a cursor, with one row per record. Each row shows the
 * name, city, number, address, collector name, three money amounts, a post date, an active icon
 * and a selection checkbox. newView inflates a row and caches its child views in a ViewHolder.
 * bindView fills those views from named cursor columns and tags all four row sections with one map
 * holding the row's selection state and collectionId. The click listeners read that map: the first
 * section flips the selection in the database and sends broadcast 35, and the other three send
 * broadcast 36 with the collectionId.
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

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.services.UtilSendBroadcast;
import ua.quatatra.tmmclient.utils.Util;
import ua.quatatra.tmmclient.utils.UtilDb;
import ua.quatatra.tmmclient.utils.UtilLog;

public class AdapterListIncashment extends CursorAdapter {

    /**
     * Keys of the per-row tag map that bindView writes and both click listeners read; they must
     * match on both sides.
     */
    private static final String KEY_STATE = "state";
    private static final String KEY_COLLECTION_ID = "collectionId";
    private UtilDb utilDb;
    private UtilSendBroadcast utilSendBroadcast;
    private UtilLog utilLog;
    private Util util;

    public AdapterListIncashment(Context context) {
        // The adapter starts with no cursor, so the list stays empty until one is set through the
        // CursorAdapter API; true turns on auto-requery.
        super(context, null, true);
        util = new Util(context);
        utilLog = new UtilLog(context);
        utilDb = new UtilDb(context);
        utilSendBroadcast = new UtilSendBroadcast(context);
    }

    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing parent with false uses the parent's layout params without attaching the row,
        // because the list attaches it itself.
        View v = inflater.inflate(R.layout.list_item_terminal_incashment, parent, false);
        ViewHolder holder = new ViewHolder();
        holder.txtName = (TextView) v.findViewById(R.id.txtName);
        holder.txtCity = (TextView) v.findViewById(R.id.txtCity);
        holder.txtNumber = (TextView) v.findViewById(R.id.txtNumber);
        holder.txtAddress = (TextView) v.findViewById(R.id.txtAddress);
        holder.txtDate = (TextView) v.findViewById(R.id.txtDate);
        holder.txtAmountFact = (TextView) v.findViewById(R.id.txtAmountFact);
        holder.txtAmountWaited = (TextView) v.findViewById(R.id.txtAmountWaited);
        holder.txtAmountCheck = (TextView) v.findViewById(R.id.txtAmountCheck);
        holder.txtIncassatorName = (TextView) v.findViewById(R.id.txtIncassatorName);
        holder.imgActive = (ImageView) v.findViewById(R.id.imgActive);
        holder.imgSelected = (ImageView) v.findViewById(R.id.imgSelected);
        holder.ll1 = (LinearLayout) v.findViewById(R.id.ll1);
        holder.ll2 = (LinearLayout) v.findViewById(R.id.ll2);
        holder.ll3 = (LinearLayout) v.findViewById(R.id.ll3);
        holder.ll4 = (LinearLayout) v.findViewById(R.id.ll4);
        // Listeners are set once per inflated row; recycled rows keep them, so bindView only has
        // to refresh the tags they read.
        holder.ll1.setOnClickListener(listenerPickOut);
        holder.ll2.setOnClickListener(listenerClickOn);
        holder.ll3.setOnClickListener(listenerClickOn);
        holder.ll4.setOnClickListener(listenerClickOn);
        // The holder lets bindView reach the child views without calling findViewById on every
        // bind.
        v.setTag(holder);
        return v;
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {
        ViewHolder holder = (ViewHolder) view.getTag();
        if (cursor != null) {

            int columnIndex;
            columnIndex = cursor.getColumnIndex("name");
            holder.txtName.setText(cursor.getString(columnIndex));
            columnIndex = cursor.getColumnIndex("city");
            holder.txtCity.setText(cursor.getString(columnIndex));
            columnIndex = cursor.getColumnIndex("number");
            holder.txtNumber.setText(cursor.getString(columnIndex));
            columnIndex = cursor.getColumnIndex("address");
            holder.txtAddress.setText(cursor.getString(columnIndex));
            columnIndex = cursor.getColumnIndex("incachmentName");
            holder.txtIncassatorName.setText(cursor.getString(columnIndex));
            columnIndex = cursor.getColumnIndex("incachmentFact");
            // The three amounts are read as strings and passed through
            // util.getStringFormattedAsMoney before display.
            holder.txtAmountFact.setText(util.getStringFormattedAsMoney(cursor.getString(columnIndex)));
            columnIndex = cursor.getColumnIndex("incachmentWaited");
            holder.txtAmountWaited.setText(util.getStringFormattedAsMoney(cursor.getString(columnIndex)));
            columnIndex = cursor.getColumnIndex("incachmentCheck");
            holder.txtAmountCheck.setText(util.getStringFormattedAsMoney(cursor.getString(columnIndex)));

            String dateString;
            columnIndex = cursor.getColumnIndex("datePost");
            dateString = cursor.getString(columnIndex);

            // The stored text is parsed with the shared Const.simpleDateFormat and shown again as
            // year.month.day hour:minute.
            try {
                Date dateDate = Const.simpleDateFormat.parse(dateString);
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy.MM.dd HH:mm");
                holder.txtDate.setText(sdf.format(dateDate));
            } catch (ParseException e) {
                utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати datePost", e);
                holder.txtDate.setText(dateString);
            }
            columnIndex = cursor.getColumnIndex("active");
            String isActive = cursor.getString(columnIndex);
            // Only the exact string "true" gives the active icon; any other value, such as "1",
            // shows the inactive one.
            holder.imgActive.setImageResource(isActive.equals("true") ? R.drawable.ic_active_true : R.drawable.ic_active_false);

            columnIndex = cursor.getColumnIndex("isSelected");
            String isSelected = cursor.getString(columnIndex);

            // A new map is built on every bind and shared by all four sections, so any click sees
            // this row's current state and id.
            Map<String, String> map = new HashMap<>();
            map.put(KEY_STATE, isSelected);
            columnIndex = cursor.getColumnIndex("collectionId");
            map.put(KEY_COLLECTION_ID, cursor.getString(columnIndex));
            holder.ll1.setTag(map);
            holder.ll2.setTag(map);
            holder.ll3.setTag(map);
            holder.ll4.setTag(map);

            // The checkbox uses the same "true" string test as the active icon.
            holder.imgSelected.setImageResource(isSelected.equals("true") ? R.drawable.ic_checkbox_on : R.drawable.ic_checkbox_off);
            // Rows alternate backgrounds by cursor position: positions 0, 2, 4 use selector_list1
            // and positions 1, 3 use selector_list2.
            view.setBackgroundResource(cursor.getPosition() % 2 == 0 ? R.drawable.selector_list1 : R.drawable.selector_list2);
        }
    }

    /**
     * Flips the state held in the tag: "true" becomes "false", and any other value becomes "true".
     * It saves the new value through UtilDb and sends broadcast 35. The checkbox is not changed
     * here; it changes only when bindView runs again with new cursor data.
     */
    private View.OnClickListener listenerPickOut = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Map<String, String> map = (Map<String, String>) v.getTag();
            String id = map.get(KEY_COLLECTION_ID);
            String isSelectNew;
            String isSelectOld = map.get(KEY_STATE);
            if (isSelectOld.equals("true")) {
                isSelectNew = "false";
            } else {
                isSelectNew = "true";
            }
            utilDb.updateSelectedIncashment(id, isSelectNew);
            utilSendBroadcast.sendMyBroadcastResult(35, "", "", "");
        }
    };

    /**
     * Shared by the second, third and fourth sections; it sends broadcast 36 with the row's
     * collectionId as the third argument.
     */
    private View.OnClickListener listenerClickOn = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            Map<String, String> map = (Map<String, String>) v.getTag();
            String id = map.get(KEY_COLLECTION_ID);
            utilSendBroadcast.sendMyBroadcastResult(36, "", id, "");
        }
    };

    /**
     * Caches the row's views; it is stored as the row view's tag in newView and read back in
     * bindView.
     */
    public class ViewHolder {
        TextView txtName, txtCity, txtNumber, txtAddress, txtDate, txtAmountFact, txtAmountWaited, txtAmountCheck, txtIncassatorName;
        ImageView imgActive, imgSelected;
        LinearLayout ll1, ll2, ll3, ll4;
    }
}
