/*
 * Keeps a process-wide singleton that opens the app's SQLite file read-write on demand, holds the
 * current progress-bar state and starts Stetho debugging at launch.
 */
package ua.quatatra.tmmclient;

import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import androidx.multidex.MultiDexApplication;

import com.facebook.stetho.Stetho;

import java.io.File;

import ua.quatatra.tmmclient.multyfields.MyProgressBar;
import ua.quatatra.tmmclient.utils.UtilLog;

public class App extends MultiDexApplication{
	private static App instance;
	private SQLiteDatabase db;
	public String lastNetwork;
	private MyProgressBar myProgressBar;

	@Override
	public void onCreate() {
		super.onCreate();
		// Assigned before anything else in startup, so getInstance returns null until onCreate has
		// run.
		instance = this;
		setMyProgressBar("", false);

		Stetho.initializeWithDefaults(getApplicationContext());
	}

	public void setMyProgressBar(String message, boolean visible) {
		myProgressBar = new MyProgressBar(message, visible);
	}

	public void dbClose() {
		if(db!=null) db.close();
	}

	public SQLiteDatabase getDb() {
		// A handle closed by dbClose fails isOpen and is reopened here; if the file is absent, db
		// is left unchanged, so callers can get null or a closed handle.
		if(db==null || !db.isOpen()) {
			try {
				File file = new File("/data/data/ua.quatatra.tmmclient/TM" + ".sqlite");
				if(file.exists()) {
					db = SQLiteDatabase.openDatabase("/data/data/ua.quatatra.tmmclient/TM" + ".sqlite", null, SQLiteDatabase.OPEN_READWRITE);
				}
			} catch (SQLException e) {
				new UtilLog(this).myLogFlurry(Const.EV_ERR_CATCHED, "при создании подключения к БД", e);
				e.printStackTrace();
			}
		}
		return db;
	}

	public static App getInstance() {
		return instance;
	}

	public MyProgressBar getMyProgressBar() {
		return myProgressBar;
	}
}
