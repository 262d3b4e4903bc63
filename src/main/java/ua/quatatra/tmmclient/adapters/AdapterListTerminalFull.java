/*
 * Turns each cursor row describing a terminal into a detailed list item: status colours, a type
 * icon, today's and yesterday's counts and sums, cash-box fill, how long ago the last transaction
 * was, error icons found in the details text, a certificate countdown, the last connect time and
 * three photo slots. newView inflates the layout and caches its child views in a ViewHolder stored
 * as the view's tag, and bindView refills those cached views for the cursor's current row.
 * bindView also stores per-row values (terminal number, text to copy, row position, photo slot
 * index) in child view tags. The three listener fields read those tags back when the user taps and
 * copy text or send a broadcast.
 */
package ua.quatatra.tmmclient.adapters;

import android.content.ClipboardManager;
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
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.imagepicker.model.Image;
import ua.quatatra.tmmclient.services.UtilSendBroadcast;
import ua.quatatra.tmmclient.utils.Util;
import ua.quatatra.tmmclient.utils.UtilLog;
import ua.quatatra.tmmclient.utils.UtilPref;

public class AdapterListTerminalFull extends CursorAdapter {

    private Util util;
    private UtilLog utilLog;
    protected UtilPref utilPref;
    private UtilSendBroadcast utilSendBroadcast;
    // clipboard manager
    private ClipboardManager cbManager;

    /**
     * Minute thresholds for colouring the last-transaction time, read from preferences once in the
     * constructor; a preference change only takes effect in an adapter created afterwards.
     */
    private int tltRecently;
    private int tltLong;
    private int tltMoreLong;
    private int tltMostLong;

    /**
     * Keys of the String maps stored under the R.id.view_map tag; bindView writes them and the
     * listeners read them.
     */
    private static final String KEY_NUMBER = "number";
    private static final String KEY_TEXT = "copiedText";
    private static final String KEY_POSITION = "position";
    private static final String KEY_IMAGE_VIEW_NUMBER = "imageViewNumber";

    /**
     * Replaced in full by setTerminalPhotos.
     */
    List<Image> photoList = new ArrayList<Image>();


    public AdapterListTerminalFull(Context context) {
        // The adapter starts with no cursor, so the list stays empty until a cursor is supplied
        // through the CursorAdapter API.
        super(context, null, true);
        util = new Util(context);
        utilLog = new UtilLog(context);
        utilSendBroadcast = new UtilSendBroadcast(context);
        utilPref = new UtilPref(context);
        // May be null; copyListener checks for that before copying.
        cbManager = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);

        tltRecently =  utilPref.getTltRecently();
        tltLong = utilPref.getTltLong();
        tltMoreLong = utilPref.getTltMoreLong();
        tltMostLong = utilPref.getTltMostLong();

    }

    /**
     * Called only when no recycled view is available. The findViewById lookups are done once here
     * and cached in the holder, so bindView never searches the view tree.
     */
    @Override
    public View newView(Context context, Cursor cursor, ViewGroup parent) {

        LayoutInflater inflater = LayoutInflater.from(context);

        View view = inflater.inflate(R.layout.list_item_terminal_full, parent,
                false);

        ViewHolder holder = new ViewHolder();

        holder.txtCity = (TextView) view.findViewById(R.id.txtCity);
        holder.txtStatus = (TextView) view.findViewById(R.id.txtStatus);
        holder.txtNumber = (TextView) view.findViewById(R.id.txtNumber);
        // Number and address share the same two listeners: a long press copies, and a tap opens
        // the terminal menu through a broadcast. Both listeners need the R.id.view_map tag that
        // bindView sets on these views.
        holder.txtNumber.setOnLongClickListener(copyListener);
        holder.txtNumber.setOnClickListener(menuTerminalListener);
        holder.txtName = (TextView) view.findViewById(R.id.txtName);
        holder.txtTransactionsToday = (TextView) view
                .findViewById(R.id.txtTransactionsToday);
        holder.txtMoneyToday = (TextView) view.findViewById(R.id.txtMoneyToday);

        holder.txtAddress = (TextView) view.findViewById(R.id.txtAddress);
        holder.txtAddress.setOnLongClickListener(copyListener);
        holder.txtAddress.setOnClickListener(menuTerminalListener);
        holder.txtTransactionsYesterday = (TextView) view
                .findViewById(R.id.txtTransactionsYesterday);
        holder.txtMoneyYesterday = (TextView) view
                .findViewById(R.id.txtMoneyYesterday);
        holder.txtDetails = (TextView) view.findViewById(R.id.txtDetails);
        holder.txtCashPercent = (TextView) view.findViewById(R.id.txtCashPercent);
        holder.txtCash = (TextView) view.findViewById(R.id.txtCash);
        holder.txtLastPayment = (TextView) view
                .findViewById(R.id.txtLastPayment);
        holder.txtLastConnect = (TextView) view.findViewById(R.id.txtLastConnect);
        holder.imgPaperRed = (ImageView) view.findViewById(R.id.imgPaperRed);
        holder.imgType = (ImageView) view.findViewById(R.id.imgType);
        holder.linearDividePaper = (LinearLayout) view.findViewById(R.id.linearDividePaper);
        holder.txtCert = (TextView) view.findViewById(R.id.txtCert);
        holder.txtBillRejected = (TextView) view.findViewById(R.id.txtBillRejected);
        holder.imgCert = (ImageView) view.findViewById(R.id.imgCert);
        holder.linearDividerCert = (LinearLayout) view.findViewById(R.id.linearDividerCert);
        holder.imgError1 = (ImageView) view.findViewById(R.id.imgError1);
        holder.imgError2 = (ImageView) view.findViewById(R.id.imgError2);
        holder.imgError3 = (ImageView) view.findViewById(R.id.imgError3);
        holder.imgError4 = (ImageView) view.findViewById(R.id.imgError4);
        holder.ivTmPhoto1 = (ImageView) view.findViewById(R.id.ivTmPhoto1);
        holder.ivTmPhoto2 = (ImageView) view.findViewById(R.id.ivTmPhoto2);
        holder.ivTmPhoto3 = (ImageView) view.findViewById(R.id.ivTmPhoto3);

        // bindView reads the holder back from this tag, so the tag must be set before the view is
        // returned.
        view.setTag(holder);

        return view;
    }

    /**
     * Copies the given list into the adapter's own list instead of keeping the caller's reference,
     * then calls notifyDataSetChanged so the visible rows are bound again.
     */
    public void setTerminalPhotos(List<Image> list) {
        photoList.clear();
        photoList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void bindView(View view, Context context, Cursor cursor) {

        // The view may be recycled from another row, so every branch below sets or hides each
        // field explicitly; a value left unset would show the previous terminal's data.
        ViewHolder holder = (ViewHolder) view.getTag();

        if (cursor != null) {

            // CITY
            holder.txtCity.setText(cursor.getString(cursor
                    .getColumnIndex("city")));

            // STATUS
            // Задаю цвет фона и текста для статуса терминалов
            String status = cursor.getString(cursor
                    .getColumnIndex("status"));
            holder.txtStatus.setText(status);

            // Each known status string gets its own text colour and row background selector, and
            // any other value falls through to gray text with the defective selector.
            if (status.equals("активный")) {
                holder.txtStatus.setTextColor(context.getResources().getColor(
                        R.color.green));
                view.setBackgroundResource(R.drawable.selector_list_active);
            } else if (status.equals("арестован")) {
                holder.txtStatus.setTextColor(context.getResources().getColor(
                        R.color.red));
                view.setBackgroundResource(R.drawable.selector_list_arested);
            } else if (status.equals("неактивный")) {
                holder.txtStatus.setTextColor(context.getResources().getColor(
                        R.color.orange));
                view.setBackgroundResource(R.drawable.selector_list_not_active);
            } else if (status.equals("отключен")) {
                holder.txtStatus.setTextColor(context.getResources().getColor(
                        R.color.dark_blue));
                view.setBackgroundResource(R.drawable.selector_list_disabled);
            } else {
                holder.txtStatus.setTextColor(context.getResources().getColor(
                        R.color.gray_text));
                view.setBackgroundResource(R.drawable.selector_list_defective);
            }

            // NUMBER
            String number = cursor.getString(cursor.getColumnIndex("number"));
            holder.txtNumber.setText(number);
            // For the number view the copied text is the number itself; the address view below
            // stores the same number with the address as the copied text, so both taps identify
            // the same terminal.
            Map<String, String> mapNumber = new HashMap<String, String>();
            mapNumber.put(KEY_NUMBER, number);
            mapNumber.put(KEY_TEXT, number);// текст, чтобы можно было
            // скопировать
            holder.txtNumber.setTag(R.id.view_map, mapNumber);

            // TYPE
            String type = cursor.getString(cursor.getColumnIndex("type"));
            // Type strings are matched exactly and case-sensitively; any unlisted type gets the
            // generic terminal icon.
            if (type.equals("GateWay")) {
                holder.imgType.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.type_gate));
            } else if (type.equals("POSTerminal")) {
                holder.imgType.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.type_pos_term));
            } else if (type.equals("ServiceTerminal")) {
                holder.imgType.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.type_service));
            } else if (type.equals("WebSite")) {
                holder.imgType.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.type_web_site));
            } else if (type.equals("WebTerminal")) {
                holder.imgType.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.type_web_term));
            } else if (type.equals("WinTerminal")) {
                holder.imgType.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.type_win_terminal));
            } else {
                holder.imgType.setImageDrawable(context.getResources()
                        .getDrawable(R.drawable.type_terminal));
            }

            // NAME
            holder.txtName.setText(cursor.getString(cursor
                    .getColumnIndex("name")));

            // TRANSACTIONS TODAY
            holder.txtTransactionsToday.setText(util.getStringFormattedAsInteger(cursor
                    .getString(cursor
                            .getColumnIndex("transactionCount"))) + "тр.");

            // MONEY TODAY
            holder.txtMoneyToday.setText(util.getStringFormattedAsMoney(cursor
                    .getString(cursor
                            .getColumnIndex("transactionAmountSum"))));
            // ADDRESS
            String address = cursor.getString(cursor
                    .getColumnIndex("address"));
            holder.txtAddress.setText(address);
            // This map has no KEY_POSITION entry, so a tap on the address (or the number) sends a
            // null position in the menu broadcast.
            Map<String, String> mapAddress = new HashMap<String, String>();
            mapAddress.put(KEY_NUMBER, number);
            mapAddress.put(KEY_TEXT, address);// текст, чтобы можно было
            // скопировать
            holder.txtAddress.setTag(R.id.view_map, mapAddress);

            // BILL REJECTED
            String billRejected = cursor.getString(cursor
                    .getColumnIndex("billRejected"));
            holder.txtBillRejected.setText(billRejected);
            // Bill-rejection count above 30 is shown in red; for example 31 is red and 30 is gray.
            holder.txtBillRejected.setTextColor( (util.convertStringToInt(billRejected))>30 ? context.getResources().getColor(R.color.red) : context.getResources().getColor(R.color.gray_text));

            // TRANSACTIONS YESTERDAY
            holder.txtTransactionsYesterday.setText(util
                    .getStringFormattedAsInteger(cursor
                            .getString(cursor
                                    .getColumnIndex("prevTransactionCount")))
                    + "тр.");

            // MONEY YESTERDAY
            holder.txtMoneyYesterday.setText(util.getStringFormattedAsMoney(cursor
                    .getString(cursor
                            .getColumnIndex("prevTransactionAmountSum"))));

            // CASH
            String cashBoxUsed = cursor.getString(cursor
                    .getColumnIndex("cashBoxUsed"));
            holder.txtCashPercent.setText(util.getStringFormattedAsInteger(cashBoxUsed) + "%");

            // Cash box fill of 60 percent or more turns red; 59 stays gray.
            if(util.convertStringToInt(cashBoxUsed) >= 60){
                holder.txtCashPercent.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                holder.txtCashPercent.setTextColor(context.getResources().getColor(R.color.gray_text));
            }

            // Renders as "(" + formatted cashBoxCount + "куп./" + formatted cashBoxAmount +
            // "грн.)".
            holder.txtCash.setText("(" + util.getStringFormattedAsInteger(cursor
                    .getString(cursor
                            .getColumnIndex("cashBoxCount")))
                    + "куп./"
                    + util.getStringFormattedAsInteger(cursor
                    .getString(cursor
                            .getColumnIndex("cashBoxAmount")))
                    + "грн.)");

            // LAST TRANSACTION
            Date dateLastTransaction;
            String strDateLastTransaction = cursor.getString(cursor
                    .getColumnIndex("lastTransaction"));

            try {
                // Parsed with the shared Const.simpleDateFormat and shown again in the fixed
                // "yyyy.MM.dd HH:mm" pattern; a new formatter is built for each bind.
                dateLastTransaction = Const.simpleDateFormat.parse(strDateLastTransaction);
                SimpleDateFormat sdf = new SimpleDateFormat(
                        "yyyy.MM.dd HH:mm");
                String dateBeautyView = sdf.format(dateLastTransaction);
                holder.txtLastPayment.setText(dateBeautyView);

                Date date = new Date(System.currentTimeMillis());
                // Elapsed milliseconds divided by 60000 with integer division, which truncates:
                // 150000 ms gives 2 minutes. A transaction dated in the future gives a negative
                // value, which counts as recent.
                long minutesBetween = (date.getTime() - dateLastTransaction.getTime());
                minutesBetween = minutesBetween / 60000;

                // цвет зависит от того, сколько минут прошло с последней транзакции
                if (!type.equals("ServiceTerminal")) {
                    // The first threshold the age falls below picks the colour, so the order of
                    // the checks matters. For example, with thresholds 10, 30, 60 and 120, an age
                    // of 45 minutes is below 60 and gets light2_red, while 120 or more gets red1.
                    // Service terminals skip this scale and stay gray.
                    if (minutesBetween < tltRecently) {
                        holder.txtLastPayment.setTextColor(context.getResources()
                                .getColor(R.color.green));
                    } else if (minutesBetween < tltLong) {
                        holder.txtLastPayment.setTextColor(context.getResources()
                                .getColor(R.color.gray_text));
                    } else if (minutesBetween <  tltMoreLong) {
                        holder.txtLastPayment.setTextColor(context.getResources()
                                .getColor(R.color.light2_red));
                    } else if (minutesBetween < tltMostLong) {
                        holder.txtLastPayment.setTextColor(context.getResources()
                                .getColor(R.color.light3_red));
                    } else {
                        holder.txtLastPayment.setTextColor(context.getResources()
                                .getColor(R.color.red1));
                    }
                } else {
                    holder.txtLastPayment.setTextColor(context.getResources().getColor(R.color.gray_text));
                }
            } catch (ParseException e) {
                // On a parse failure the raw string is shown unformatted in gray, so the row still
                // displays something.
                utilLog.myLogFlurry("CATCHED ",
                        "Помилка при парсингу дати lastTransaction", e);
                holder.txtLastPayment.setText(strDateLastTransaction);
                holder.txtLastPayment.setTextColor(context.getResources().getColor(R.color.gray_text));
            }


            // DETAILS
            String details = cursor.getString(cursor
                    .getColumnIndex("details"));

            // ERRORS IMG
            holder.imgError1.setVisibility(View.GONE);
            holder.imgError2.setVisibility(View.GONE);
            holder.imgError3.setVisibility(View.GONE);
            holder.imgError4.setVisibility(View.GONE);

            // PHOTOS
            int photoCount = cursor.getInt(cursor.getColumnIndex("photoCount"));
            // Slots fill from the left: with a count of 2, slots 1 and 2 show the loaded icon and
            // slot 3 shows the add icon. Any count of 3 or more fills all three.
            if(photoCount==0){
                setImagePhotoAdd(holder.ivTmPhoto1);
                setImagePhotoAdd(holder.ivTmPhoto2);
                setImagePhotoAdd(holder.ivTmPhoto3);

            } else if (photoCount==1){
                setImagePhotoLoaded(holder.ivTmPhoto1);
                setImagePhotoAdd(holder.ivTmPhoto2);
                setImagePhotoAdd(holder.ivTmPhoto3);

            } else if(photoCount==2){
                setImagePhotoLoaded(holder.ivTmPhoto1);
                setImagePhotoLoaded(holder.ivTmPhoto2);
                setImagePhotoAdd(holder.ivTmPhoto3);

            } else if(photoCount>=3){
                setImagePhotoLoaded(holder.ivTmPhoto1);
                setImagePhotoLoaded(holder.ivTmPhoto2);
                setImagePhotoLoaded(holder.ivTmPhoto3);
            }

            // One map shared by all three photo views holds the terminal number and the cursor
            // position. The separate R.id.iv_number tag (0, 1, 2) tells the slots apart for
            // openPhotoViewListener.
            Map<String, String> mapNumber_position_imageViewNumber = new HashMap<String, String>();
            mapNumber_position_imageViewNumber.put(KEY_NUMBER, number);
            mapNumber_position_imageViewNumber.put(KEY_POSITION, String.valueOf(cursor.getPosition()));
            holder.ivTmPhoto1.setTag(R.id.view_map, mapNumber_position_imageViewNumber);
            holder.ivTmPhoto1.setTag(R.id.iv_number, 0);
            holder.ivTmPhoto2.setTag(R.id.view_map, mapNumber_position_imageViewNumber);
            holder.ivTmPhoto2.setTag(R.id.iv_number, 1);
            holder.ivTmPhoto3.setTag(R.id.view_map, mapNumber_position_imageViewNumber);
            holder.ivTmPhoto3.setTag(R.id.iv_number, 2);

            // These lines must run after setImagePhotoAdd/setImagePhotoLoaded above, because the
            // listener is chosen from the has-picture tag those methods set. A filled slot opens
            // the photo; an empty one opens the terminal menu.
            holder.ivTmPhoto1.setOnClickListener(doesImageViewHavePicture(holder.ivTmPhoto1) ? openPhotoViewListener
                    : menuTerminalListener);
            holder.ivTmPhoto2.setOnClickListener(doesImageViewHavePicture(holder.ivTmPhoto2) ? openPhotoViewListener
                    : menuTerminalListener);
            holder.ivTmPhoto3.setOnClickListener(doesImageViewHavePicture(holder.ivTmPhoto3) ? openPhotoViewListener
                    : menuTerminalListener);

            // The four error slots were hidden above, and each marker found here takes the next
            // free slot in a fixed order. For example, details containing only the file-system and
            // printer markers put the file-system icon in slot 1 and the printer icon in slot 2.
            if ((details != null)&&(!details.equals(""))) {
                int numberErrorIcon = 0;
                if (details.contains("Купюроприемник:")) {
                    numberErrorIcon++;
                    showErrorIcon(numberErrorIcon,
                            R.drawable.ic_error_billacceptor, holder);

                }

                if (details.contains("Бизнес состояние:")) {
                    numberErrorIcon++;
                    showErrorIcon(numberErrorIcon,
                            R.drawable.ic_error_business, holder);
                }

                if (details.contains("Файловая система:")) {
                    numberErrorIcon++;
                    showErrorIcon(numberErrorIcon,
                            R.drawable.ic_error_filesystem, holder);
                }

                if (details.contains("Принтер:")) {
                    numberErrorIcon++;
                    showErrorIcon(numberErrorIcon,
                            R.drawable.ic_error_printer, holder);
                }
            }

            // BILL ACCEPTOR BOX FULL
            int purse = cursor.getInt(cursor.getColumnIndex("paperCounter"));

            // Any nonzero paperCounter, including a negative one, shows the red paper icon and its
            // divider.
            if (purse != 0) {
                holder.imgPaperRed.setVisibility(View.VISIBLE);
                holder.linearDividePaper.setVisibility(View.VISIBLE);
            } else {
                holder.imgPaperRed.setVisibility(View.GONE);
                holder.linearDividePaper.setVisibility(View.GONE);
            }


            // CERT
            String certFinished = cursor.getString(cursor.getColumnIndex("certFinished"));
            // An empty certFinished hides the certificate views without parsing.
            if(!certFinished.equals("")){
                try {
                    Date dateCert = Const.simpleDateFormat.parse(certFinished);
                    Date dateNow = new Date(System.currentTimeMillis());
                    // Days left are the milliseconds until the certificate date divided by
                    // 86,400,000 with integer division, so 3.5 days ahead gives 3. A date already
                    // passed gives 0 or a negative number, which still meets the 7-day test.
                    long daysBetween = (dateCert.getTime() - dateNow.getTime());
                    daysBetween = daysBetween / (1000 * 60 * 60 * 24);

                    // The countdown is shown only for the exact type "Terminal" with 7 or fewer
                    // days left, for example "3дн."; otherwise all three certificate views are
                    // hidden.
                    if(daysBetween <= 7 && type.equals("Terminal")){
                        holder.imgCert.setVisibility(View.VISIBLE);
                        holder.linearDividerCert.setVisibility(View.VISIBLE);
                        holder.txtCert.setVisibility(View.VISIBLE);
                        holder.txtCert.setText(daysBetween + "дн.");
                    } else {
                        holder.imgCert.setVisibility(View.GONE);
                        holder.linearDividerCert.setVisibility(View.GONE);
                        holder.txtCert.setVisibility(View.GONE);
                    }

                } catch (ParseException e) {
                    utilLog.myLogFlurry("CATCHED ",
                            "Помилка при парсингу дати certFinished", e);
                    holder.imgCert.setVisibility(View.GONE);
                    holder.linearDividerCert.setVisibility(View.GONE);
                    holder.txtCert.setVisibility(View.GONE);
                }
            }else{
                holder.imgCert.setVisibility(View.GONE);
                holder.linearDividerCert.setVisibility(View.GONE);
                holder.txtCert.setVisibility(View.GONE);
            }

            // LAST PING
            String lastPing = cursor.getString(cursor.getColumnIndex("lastConnect"));
            // A nonempty lastConnect is reformatted to "yyyy.MM.dd HH:mm", or shown raw if it
            // fails to parse.
            if (!lastPing.equals("")) {

                try {
                    Date dateLastPing = Const.simpleDateFormat.parse(lastPing);
                    SimpleDateFormat sdf = new SimpleDateFormat(
                            "yyyy.MM.dd HH:mm");
                    String strPing = sdf.format(dateLastPing);
                    holder.txtLastConnect.setText(strPing);
                } catch (ParseException e) {
                    utilLog.myLogFlurry("CATCHED ",
                            "Помилка при парсингу дати lastConnect", e);
                    holder.txtLastConnect.setText(lastPing);
                }
            } else {
                // Setting the empty string still clears any text left from a recycled row.
                holder.txtLastConnect.setText(lastPing);
            }

        }
    }

    /**
     * The image_view_has_picture tag set here and in setImagePhotoLoaded is what
     * doesImageViewHavePicture reads in bindView.
     */
    private void setImagePhotoAdd(ImageView iv){
        iv.setImageResource(R.drawable.ic_add);
        iv.setTag(R.id.image_view_has_picture, false);
    }

    private void setImagePhotoLoaded(ImageView iv){
        iv.setImageResource(R.drawable.ic_loaded_photo);
        iv.setTag(R.id.image_view_has_picture, true);
    }

    /**
     * A view whose tag was never set counts as having no picture.
     */
    private Boolean doesImageViewHavePicture(ImageView iv){
        Object bb = iv.getTag(R.id.image_view_has_picture);
        return bb==null ? false : (Boolean)bb;
    }

    /**
     * Holds the child views found once in newView, so bindView can reach them without searching
     * the layout again.
     */
    public class ViewHolder {
        TextView txtCity;
        TextView txtStatus;
        TextView txtNumber;
        TextView txtName;
        TextView txtTransactionsToday;
        TextView txtMoneyToday;
        TextView txtAddress;
        TextView txtTransactionsYesterday;
        TextView txtMoneyYesterday;
        TextView txtCashPercent;
        TextView txtCash;
        TextView txtDetails;
        TextView txtLastPayment;
        TextView txtLastConnect;
        ImageView imgPaperRed;
        ImageView imgType;
        LinearLayout linearDividePaper;
        TextView txtCert;
        TextView txtBillRejected;
        ImageView imgCert;
        LinearLayout linearDividerCert;
        ImageView imgError1;
        ImageView imgError2;
        ImageView imgError3;
        ImageView imgError4;
        ImageView ivTmPhoto1;
        ImageView ivTmPhoto2;
        ImageView ivTmPhoto3;
    }

    // копирование текста (номера или адреса) в буфер обмена при долгом нажатии
    private View.OnLongClickListener copyListener = new View.OnLongClickListener() {

        @SuppressWarnings("unchecked")
        @Override
        public boolean onLongClick(View v) {

            // Reads the KEY_TEXT entry that bindView stored; only the number and address views get
            // this listener.
            Map<String, String> map = (Map<String, String>) v
                    .getTag(R.id.view_map);
            String textToCopy = map.get(KEY_TEXT);

            if (cbManager != null) {
                // Null, empty or whitespace-only text is not copied and no toast is shown.
                if ((textToCopy != null) && (!textToCopy.trim().equals(""))) {
                    cbManager.setText(textToCopy);
                    util.myToast("скопійовано");
                }

            }
            // Returning true consumes the long press, so the view's click listener does not also
            // fire.
            return true;
        }

    };

    /**
     * Attached to the number, the address and empty photo slots. It broadcasts code 37 with the
     * row position (null for number and address, which store none) and the terminal number, and no
     * slot index.
     */
    private View.OnClickListener menuTerminalListener = new View.OnClickListener() {


        @SuppressWarnings("unchecked")
        @Override
        public void onClick(View v) {
            Map<String, String> mapNumber_position_imageViewNumber = (Map<String, String>) v.getTag(R.id.view_map);
            String number = mapNumber_position_imageViewNumber.get(KEY_NUMBER);
            String position = mapNumber_position_imageViewNumber.get(KEY_POSITION);

            utilSendBroadcast.sendTerminalFullAdapterBroadcast(
                    37, position, number, null);

        }
    };

    private View.OnClickListener openPhotoViewListener = new View.OnClickListener() {


        @SuppressWarnings("unchecked")
        @Override
        public void onClick(View v) {
            Map<String, String> mapNumber_position_imageViewNumber = (Map<String, String>) v.getTag(R.id.view_map);
            String position = mapNumber_position_imageViewNumber.get(KEY_POSITION);
            // The slot index 0–2 set in bindView is sent with code 49 so the receiver knows which
            // photo was tapped.
            Integer imageViewNumber = (Integer) v.getTag(R.id.iv_number);
            String number = mapNumber_position_imageViewNumber.get(KEY_NUMBER);

            utilSendBroadcast.sendTerminalFullAdapterBroadcast(
                    49, position, number, imageViewNumber);
        }
    };

    /**
     * Maps a running count to a slot: 1 to 3 pick the matching view, and anything else, including
     * 4, uses the fourth.
     */
    private void showErrorIcon(int numberErrorIcon, final int imgId, ViewHolder holder){
        ImageView ivError;
        if(numberErrorIcon==1){
            ivError = holder.imgError1;
        }else if(numberErrorIcon==2){
            ivError = holder.imgError2;
        } else if(numberErrorIcon==3){
            ivError = holder.imgError3;
        }else{
            ivError = holder.imgError4;
        }

        ivError.setImageResource(imgId);
        ivError.setVisibility(View.VISIBLE);
    }
}
