/*
 * Builds log text and, for the INSTALL and CATCHED tags, starts a background thread that passes
 * the message, the stored history, a location and the App's lastNetwork to logCatchExceptions.
 */
package ua.quatatra.tmmclient.utils;

import android.content.Context;
import android.util.Log;

import java.util.HashMap;
import java.util.Map;

import ua.quatatra.tmmclient.App;

public class UtilLog {

	private Context context;

	public UtilLog(Context context) {
		super();
		this.context = context;
	}

	public UtilLog() {
		super();
	}

	public void myLogExeption(Exception e) {
		String text = "";
		if (e != null) {
			text = text + Log.getStackTraceString(e);
		}
		myLog(text);
	}

	/**
	 * The history is read and then cleared on every call, whatever the tag, so each report carries
	 * only entries since the previous call. The tag checks are exact, including the trailing space
	 * in "CATCHED " that UtilFileManager passes.
	 */
	public void myLogFlurry(String catchedVersion, final String msg, final Exception e) {
		final Util util = new Util(context);

		String text = catchedVersion + "\n" + msg;
		if (e != null) {
			text = text + "\n" + Log.getStackTraceString(e);
		}
		myLog(text);

		final String history = getHistory();
		new UtilPref(context).clearHistory();
		final String location = util.getLocation();
		if (catchedVersion.equals("INSTALL") || catchedVersion.equals("CATCHED ")) {
			Thread clearOldNavera = new Thread(new Runnable() {

				@Override
				public void run() {
					App app = ((App)context.getApplicationContext());
					try {
						logCatchExceptions(msg, e, location, history, app.lastNetwork);
					} catch (Exception e) {
						e.printStackTrace();
					}					
				}
			});
			clearOldNavera.start();
		}

	}

	/**
	 * Joins every entry of every stored map as "key: value" lines. Text of 9,500 characters or
	 * more is replaced by a fixed marker, and any exception yields an empty string.
	 */
	private String getHistory() {
		UtilPref utilPref = new UtilPref(context);

		StringBuilder sb = new StringBuilder();
		try {

			for (HashMap<String, String> h : utilPref.getArrayFromPref()) {

				for (Map.Entry<String, String> entry : h.entrySet()) {

					sb.append(entry.getKey());
					sb.append(": ");
					sb.append(entry.getValue());
					sb.append("\n");

				}

			}
			if (sb.length() < 9500) {
				return sb.toString();
			} else {				
				return "довжина більша 9500";
			}

		} catch (Exception e) {
			try {
				logCatchExceptions("", e, "getHistory()", "", "");				
			} catch (Exception e2) {
				e2.printStackTrace();
			}
			return "";
		}
	}

	private void logCatchExceptions(String caption, Exception e, String location, String history, String lastNetwork) {
	}

	public void myLog(String text) {
	}
}
