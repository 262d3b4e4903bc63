/*
 * Binds rows of a terminal cursor into list items that show city, status, type icon, name,
 * address, last payment and last connection times, and paper and certificate warnings. newView
 * inflates the row layout and caches its children in a ViewHolder stored as the row's tag.
 * bindView reads that holder back to fill and color each recycled row from cursor columns. The
 * terminal number and address views carry a per-row map tag that two shared listeners read: a long
 * press copies the stored text to the clipboard, and a tap sends a broadcast with the terminal
 * number. Age thresholds for the last-payment color are read from preferences once, in the
 * constructor.
 */
package ua.quatatra.tmmclient.adapters;

import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.util.Log;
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
import ua.quatatra.tmmclient.utils.UtilLog;
import ua.quatatra.tmmclient.utils.UtilPref;

public class AdapterListTerminalCertificates extends CursorAdapter {
	/**
	 * Keys of the per-row map stored under the R.id.view_map tag; bindView writes the map and the
	 * shared listeners read it back.
	 */
	private static final String KEY_NUMBER = "number";
	private static final String KEY_IMAGE_VIEW_NUMBER = "imageViewNumber";
	private static final String KEY_POSITION = "position";
	private static final String KEY_TEXT = "copiedText";

	private Util util;
	private UtilLog utilLog;
	protected UtilPref utilPref;
	private UtilSendBroadcast utilSendBroadcast;
	private ClipboardManager cbManager;
	
	/**
	 * Minute thresholds for coloring the last-payment time, in rising order of staleness. They are
	 * read only in the constructor, so preference changes take effect only in a new adapter.
	 */
	private int tltRecently, tltLong, tltMoreLong, tltMostLong;

	public AdapterListTerminalCertificates(Context context) {
		// Starts with no cursor, so the list shows no rows until a cursor is supplied; the true
		// argument asks the adapter to requery on content changes.
		super(context, null, true);
		util = new Util(context);
		utilLog = new UtilLog(context);
		utilSendBroadcast = new UtilSendBroadcast(context);
		utilPref = new UtilPref(context);
		cbManager = (ClipboardManager)context.getSystemService(Context.CLIPBOARD_SERVICE);
		tltRecently = utilPref.getTltRecently();
		tltLong = utilPref.getTltLong();
		tltMoreLong = utilPref.getTltMoreLong();
		tltMostLong = utilPref.getTltMostLong();
	}

	/**
	 * Holds the child views found once in newView so that bindView can refill a recycled row
	 * without repeating findViewById for every field.
	 */
	public class ViewHolder {
		TextView txtNumber;
		TextView txtCash;
		TextView txtCashPercent;
		TextView txtStatus;
		TextView txtTransactionsYesterday;
		TextView txtMoneyYesterday;
		TextView txtTransactionsToday;
		TextView txtMoneyToday;
		TextView txtLastPayment;
		TextView txtLastConnect;
		TextView txtCity;
		TextView txtName;
		TextView txtAddress;
		TextView txtDetails;
		TextView txtCert;
		TextView txtBillRejected;
		ImageView imgPaperRed;
		ImageView imgType;
		LinearLayout linearDividePaper;
		ImageView imgCert;
		LinearLayout linearDividerCert;
		ImageView imgError1;
		ImageView imgError2;
		ImageView imgError3;
		ImageView imgError4;
	}

	@Override
	public View newView(Context context, Cursor cursor, ViewGroup parent) {
		LayoutInflater inflater = LayoutInflater.from(context);
		View view = inflater.inflate(R.layout.list_item_terminal_certificates, parent, false);
		ViewHolder viewHolder = new ViewHolder();

		viewHolder.txtCity = (TextView) view.findViewById(R.id.txtCity);
		viewHolder.txtStatus = (TextView) view.findViewById(R.id.txtStatus);
		viewHolder.txtNumber = (TextView) view.findViewById(R.id.txtNumber);
		// The same two listener instances serve every row; they tell rows apart only through the
		// map tag that bindView sets, so the tag must be set before any tap or long press.
		viewHolder.txtNumber.setOnLongClickListener(copyListener);
		viewHolder.txtNumber.setOnClickListener(menuTerminalListener);
		viewHolder.txtName = (TextView) view.findViewById(R.id.txtName);
		viewHolder.txtTransactionsToday = (TextView) view.findViewById(R.id.txtTransactionsToday);
		viewHolder.txtMoneyToday = (TextView) view.findViewById(R.id.txtMoneyToday);
		viewHolder.txtAddress = (TextView) view.findViewById(R.id.txtAddress);
		viewHolder.txtAddress.setOnLongClickListener(copyListener);
		viewHolder.txtAddress.setOnClickListener(menuTerminalListener);
		viewHolder.txtTransactionsYesterday = (TextView) view.findViewById(R.id.txtTransactionsYesterday);
		viewHolder.txtMoneyYesterday = (TextView) view.findViewById(R.id.txtMoneyYesterday);
		viewHolder.txtDetails = (TextView) view.findViewById(R.id.txtDetails);
		viewHolder.txtCashPercent = (TextView) view.findViewById(R.id.txtCashPercent);
		viewHolder.txtCash = (TextView) view.findViewById(R.id.txtCash);
		viewHolder.txtLastPayment = (TextView) view.findViewById(R.id.txtLastPayment);
		viewHolder.txtLastConnect = (TextView) view.findViewById(R.id.txtLastConnect);
		viewHolder.imgPaperRed = (ImageView) view.findViewById(R.id.imgPaperRed);
		viewHolder.imgType = (ImageView) view.findViewById(R.id.imgType);
		viewHolder.linearDividePaper = (LinearLayout) view.findViewById(R.id.linearDividePaper);
		viewHolder.txtCert = (TextView) view.findViewById(R.id.txtCert);
		viewHolder.txtBillRejected = (TextView) view.findViewById(R.id.txtBillRejected);
		viewHolder.imgCert = (ImageView) view.findViewById(R.id.imgCert);
		viewHolder.linearDividerCert = (LinearLayout) view.findViewById(R.id.linearDividerCert);
		viewHolder.imgError1 = (ImageView) view.findViewById(R.id.imgError1);
		viewHolder.imgError2 = (ImageView) view.findViewById(R.id.imgError2);
		viewHolder.imgError3 = (ImageView) view.findViewById(R.id.imgError3);
		viewHolder.imgError4 = (ImageView) view.findViewById(R.id.imgError4);
		// bindView casts this tag back to a ViewHolder, so every view given to bindView must come
		// from this method.
		view.setTag(viewHolder);
		return view;
	}

	@Override
	public void bindView(View view, Context context, Cursor cursor) {
		ViewHolder viewHolder = (ViewHolder) view.getTag();
	
		String statusName, address, dateLastTransaction, terminalNumber;
		String cityName, lastConnect, certExpiryDateNoUTC, typeName;
		int capacityPrinterPaper;
		Date dateTerm, today;

		// Every branch below sets colors, visibility and text explicitly, because a recycled row
		// still holds whatever the previous row set.
		if (cursor != null) {
			cityName = cursor.getString(cursor.getColumnIndex("cityName"));
			viewHolder.txtCity.setText(cityName);
			
			statusName = cursor.getString(cursor.getColumnIndex("statusName"));
			viewHolder.txtStatus.setText(statusName);
			// Each of the four known status names picks a text color and a background selector;
			// any other value, including an unexpected spelling, falls through to gray text with
			// the defective selector.
			if (statusName.equals("активный")) {
				viewHolder.txtStatus.setTextColor(context.getResources().getColor(R.color.green));
				view.setBackgroundResource(R.drawable.selector_list_active);
			} else if (statusName.equals("арестован")) {
				viewHolder.txtStatus.setTextColor(context.getResources().getColor(R.color.red));
				view.setBackgroundResource(R.drawable.selector_list_arested);
			} else if (statusName.equals("неактивный")) {
				viewHolder.txtStatus.setTextColor(context.getResources().getColor(R.color.orange));
				view.setBackgroundResource(R.drawable.selector_list_not_active);
			}else if (statusName.equals("отключен")) {
				viewHolder.txtStatus.setTextColor(context.getResources().getColor(R.color.dark_blue));
				view.setBackgroundResource(R.drawable.selector_list_disabled);
			}else {
				viewHolder.txtStatus.setTextColor(context.getResources().getColor(R.color.gray_text));
				view.setBackgroundResource(R.drawable.selector_list_defective);
			}
			
			terminalNumber = cursor.getString(cursor.getColumnIndex("terminalId"));
			viewHolder.txtNumber.setText(terminalNumber);
			// The number view stores the terminal number both as the broadcast key and as the text
			// to copy; the address map below keeps the same number but copies the address instead.
			Map<String, String> map = new HashMap<String, String>();
			map.put(KEY_NUMBER, terminalNumber);
			map.put(KEY_TEXT, terminalNumber);
			viewHolder.txtNumber.setTag(R.id.view_map, map);
			
			typeName = cursor.getString(cursor.getColumnIndex("typeName"));
			// Type names are matched exactly and case-sensitively; anything unmatched, including
			// "Terminal", gets the generic terminal icon.
			if (typeName.equals("GateWay")) {
				viewHolder.imgType.setImageDrawable(context.getResources().getDrawable(R.drawable.type_gate));				
			} else if (typeName.equals("POSTerminal")) {
				viewHolder.imgType.setImageDrawable(context.getResources().getDrawable(R.drawable.type_pos_term));
			} else if (typeName.equals("ServiceTerminal")) {
				viewHolder.imgType.setImageDrawable(context.getResources().getDrawable(R.drawable.type_service));
			} else if (typeName.equals("WebSite")) {
				viewHolder.imgType.setImageDrawable(context.getResources().getDrawable(R.drawable.type_web_site));
			} else if (typeName.equals("WebTerminal")) {
				viewHolder.imgType.setImageDrawable(context.getResources().getDrawable(R.drawable.type_web_term));
			} else if (typeName.equals("WinTerminal")) {
				viewHolder.imgType.setImageDrawable(context.getResources().getDrawable(R.drawable.type_win_terminal));
			} else {
				viewHolder.imgType.setImageDrawable(context.getResources().getDrawable(R.drawable.type_terminal));
			} 

			viewHolder.txtName.setText(cursor.getString(cursor.getColumnIndex("terminalName")));
			
			address = cursor.getString(cursor.getColumnIndex("address"));
			Log.i("Address", "" + address);
			viewHolder.txtAddress.setText(address);
			map = new HashMap<String, String>();
			map.put(KEY_NUMBER, terminalNumber);
			map.put(KEY_TEXT, address);
			viewHolder.txtAddress.setTag(R.id.view_map, map);
			
			dateLastTransaction = cursor.getString(cursor.getColumnIndex("dateLastTransactionNoUTC"));
			try {
				// The stored time is parsed with the shared format in Const, then shown again as
				// "yyyy.MM.dd HH:mm".
				dateTerm = Const.simpleDateFormat.parse(dateLastTransaction);
				SimpleDateFormat downloadFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
				viewHolder.txtLastPayment.setText(downloadFormat.format(dateTerm));
				today = new Date(System.currentTimeMillis());
				long diff = today.getTime() - dateTerm.getTime();
				// Age in whole minutes, truncated by integer division: a payment 89.9 minutes old
				// gives 89. A timestamp in the future gives a negative value, which falls into the
				// first color band.
				long min = diff / 1000 / 60;
				
				if(!typeName.equals("ServiceTerminal")){
					// The first threshold the age stays under decides the color. For example, with
					// tltRecently 60 and tltLong 180, an age of 90 minutes fails the first test
					// and passes the second, so the text turns gray.
					if(min < tltRecently) {
						viewHolder.txtLastPayment.setTextColor(context.getResources().getColor(R.color.green));
					} else if(min < tltLong){
						viewHolder.txtLastPayment.setTextColor(context.getResources().getColor(R.color.gray_text));
					} else if(min < tltMoreLong){
						viewHolder.txtLastPayment.setTextColor(context.getResources().getColor(R.color.light2_red));
					} else if(min < tltMostLong){
						viewHolder.txtLastPayment.setTextColor(context.getResources().getColor(R.color.light3_red));
					} else {
						viewHolder.txtLastPayment.setTextColor(context.getResources().getColor(R.color.red1));
					}
				} else { //for "serviceTerminal"
					viewHolder.txtLastPayment.setTextColor(context.getResources().getColor(R.color.gray_text));
				}
				
				
			} catch (ParseException e) {
				utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати lastTransaction", e);
				viewHolder.txtLastPayment.setText(dateLastTransaction);
				viewHolder.txtLastPayment.setTextColor(context.getResources().getColor(R.color.gray_text));
			}
			
			// All four error icons are hidden on every bind so that none stays visible from a
			// recycled row.
			viewHolder.imgError1.setVisibility(View.GONE);
			viewHolder.imgError2.setVisibility(View.GONE);
			viewHolder.imgError3.setVisibility(View.GONE);
			viewHolder.imgError4.setVisibility(View.GONE);
			capacityPrinterPaper = cursor.getInt(cursor.getColumnIndex("capacityPrinterPaper"));
			// Any nonzero value, negative included, shows the red paper icon and its divider; only
			// zero hides them.
			if (capacityPrinterPaper != 0) {
				viewHolder.imgPaperRed.setVisibility(View.VISIBLE);
				viewHolder.linearDividePaper.setVisibility(View.VISIBLE);
			} else {
				viewHolder.imgPaperRed.setVisibility(View.GONE);
				viewHolder.linearDividePaper.setVisibility(View.GONE);
			}
			
		    certExpiryDateNoUTC = cursor.getString(cursor.getColumnIndex("certExpiryDateNoUTC"));
		    // A null or empty expiry date hides the certificate icon, divider and label, just as a
		    // parse failure does.
		    if (certExpiryDateNoUTC != null && !certExpiryDateNoUTC.equals("")) {
		    	try {
		    		dateTerm = Const.simpleDateFormat.parse(certExpiryDateNoUTC);
		    		today = new Date(System.currentTimeMillis());
		    		long diffDate = dateTerm.getTime() - today.getTime();
		    		// Days until expiry, truncated toward zero: 3 days 5 hours ahead gives 3, and
		    		// an expiry 1.5 days ago gives -1.
		    		long days = diffDate / 1000 / 60 / 60 / 24;
					// The warning needs both days ≤ 7 and type "Terminal". Already-expired
					// certificates therefore also show, with a zero or negative day count followed
					// by the day suffix.
					if (days <= 7 && typeName.equals("Terminal")) {
						viewHolder.imgCert.setVisibility(View.VISIBLE);
						viewHolder.linearDividerCert.setVisibility(View.VISIBLE);
						viewHolder.txtCert.setVisibility(View.VISIBLE);
						viewHolder.txtCert.setText(days + "дн.");
					} else {
						viewHolder.imgCert.setVisibility(View.GONE);
						viewHolder.linearDividerCert.setVisibility(View.GONE);
						viewHolder.txtCert.setVisibility(View.GONE);
					}
					
				} catch (ParseException e) {
					utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати certFinished", e);
					viewHolder.imgCert.setVisibility(View.GONE);
					viewHolder.linearDividerCert.setVisibility(View.GONE);
					viewHolder.txtCert.setVisibility(View.GONE);
				}
		    } else {
				viewHolder.imgCert.setVisibility(View.GONE);
				viewHolder.linearDividerCert.setVisibility(View.GONE);
				viewHolder.txtCert.setVisibility(View.GONE);
		    }		  

			lastConnect = cursor.getString(cursor.getColumnIndex("dateLastConnectNoUTC"));
			// An empty last-connect value is shown as is, without parsing; a value that fails to
			// parse is shown raw as well.
			if (!lastConnect.equals("")) {
				try {
					dateTerm = Const.simpleDateFormat.parse(lastConnect);
					SimpleDateFormat downloadFormat = new SimpleDateFormat("yyyy.MM.dd HH:mm");
					viewHolder.txtLastConnect.setText(downloadFormat.format(dateTerm));
				} catch (ParseException e) {
					utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати lastConnect", e);
					viewHolder.txtLastConnect.setText(lastConnect);
				}
			} else {
				viewHolder.txtLastConnect.setText(lastConnect);
			}
			

		}
	}
	
	/**
	 * Chooses one of the four error slots: 1 to 3 pick the matching slot, and any other number,
	 * including 0 or values above 4, uses the fourth. It then sets the image and makes it visible.
	 */
	private void showErrorIcon(int errorNumber, int idResource, ViewHolder vh) {
		ImageView imageView;
		if (errorNumber == 1) {
			imageView = vh.imgError1;
		} else if (errorNumber == 2) {
			imageView = vh.imgError2;
		}else if (errorNumber == 3) {
			imageView = vh.imgError3;
		}else {
			imageView = vh.imgError4;
		}
		imageView.setImageResource(idResource);
		imageView.setVisibility(View.VISIBLE);
	}
	
	private View.OnLongClickListener copyListener = new View.OnLongClickListener() {
		@Override
		public boolean onLongClick(View v) {
			Map<String, String> map = (Map<String, String>) v.getTag(R.id.view_map);
			String copiedText = map.get(KEY_TEXT);
			// Copies only when a clipboard service exists and the text is not blank; otherwise the
			// long press does nothing and shows no toast.
			if (cbManager != null) {
				if (copiedText != null && !copiedText.trim().equals("")) {
					cbManager.setText(copiedText);
					util.myToast("скопировано");
				}
			}
			// Returning true consumes the long press, so the same touch does not also run the
			// click listener and open the menu.
			return true;
		}
	};

	private View.OnClickListener menuTerminalListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Map<String, String> map = (Map<String, String>) v.getTag(R.id.view_map);
			String terminalNumber = map.get(KEY_NUMBER);
			// Only the number and text entries are put into the map in bindView, so this lookup
			// gets whatever KEY_POSITION maps to there before the value is passed on in the
			// broadcast.
			String position = map.get(KEY_POSITION);
			// 37: open the terminal menu
			utilSendBroadcast.sendTerminalFullAdapterBroadcast(37, position, terminalNumber, null);
		}
	};

}
