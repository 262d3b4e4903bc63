/*
 * Shows which event types raise notifications, each backed by an on/off flag in utilPref. The
 * three Tlt thresholds and the minimum DostLimit summary also show a value from utilPref. onCreate
 * writes those values into the summaries and sets every checkbox from its flag. onClick flips the
 * flag for the clicked row, then sets the checkbox from the re-read flag, so the box always shows
 * the stored value rather than its own state.
 */
package ua.quatatra.tmmclient.activities;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;

import ua.quatatra.tmmclient.R;

// вкладка "Типы событий" настройки Уведомлений

public class ActSettingsNotificationsEvents extends BasicActivity implements View.OnClickListener {

	private ActionBar bar;	
	
	/**
	 * Summary views that show the threshold values; they are filled only in onCreate.
	 */
	private TextView txtNotifTltLong;
	private TextView txtNotifTltMoreLong;
	private TextView txtNotifTltMostLong;
	/**
	 * Checkboxes that mirror the stored flags; they change only through onClick or onCreate.
	 */
	private CheckBox cbNotifTltLong;
	private CheckBox cbNotifTltMoreLong;
	private CheckBox cbNotifTltMostLong;
	private CheckBox cbNotifStateDefective;
	private CheckBox cbNotifStateNotActive;
	private CheckBox cbNotifStackerOpen;
	private CheckBox cbNotifStackerOpenAlways;
	private TextView txtNotifMinDostLimit;
	private CheckBox cbNotifMinDostLimit;
	private CheckBox cbNotifMinDostLimitAlways;	
    @Override
    public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    setContentView(R.layout.act_settings_notifications_events);
        
	    bar = getSupportActionBar();
	    bar.setDisplayHomeAsUpEnabled(true);
	    bar.setTitle(R.string.menuname_settings);	    
	    bar.setSubtitle(getString(R.string.pref_text_notifications) + " (" + 
	    		        getString(R.string.pref_text_notif_event_types) + ")");
		
        // Each summary view is paired with the checkbox of the same row.
        txtNotifTltLong = (TextView) findViewById(R.id.summaryNotifTltLong);
        cbNotifTltLong = (CheckBox) findViewById(R.id.checkboxNotifTltLong);
        txtNotifTltMoreLong = (TextView) findViewById(R.id.summaryNotifTltMoreLong);
        cbNotifTltMoreLong = (CheckBox) findViewById(R.id.checkboxNotifTltMoreLong);
        txtNotifTltMostLong = (TextView) findViewById(R.id.summaryNotifTltMostLong);
        cbNotifTltMostLong = (CheckBox) findViewById(R.id.checkboxNotifTltMostLong);
        cbNotifStateDefective = (CheckBox) findViewById(R.id.checkboxNotifStateDefective);
        cbNotifStateNotActive = (CheckBox) findViewById(R.id.checkboxNotifStateNotActive);
        cbNotifStackerOpen = (CheckBox) findViewById(R.id.checkboxNotifStackerOpen);
        cbNotifStackerOpenAlways = (CheckBox) findViewById(R.id.checkboxNotifStackerOpenAlways);
        txtNotifMinDostLimit = (TextView) findViewById(R.id.summaryNotifMinDostLimit);
        cbNotifMinDostLimit = (CheckBox) findViewById(R.id.checkboxNotifMinDostLimit);
        cbNotifMinDostLimitAlways = (CheckBox) findViewById(R.id.checkboxNotifMinDostLimitAlways);
	    
		// обновляем данные по параметрам настройки
        txtNotifTltLong.setText(getString(R.string.pref_text_notif_tlt_summary_1) + " " + utilPref.getTltLong() + " " + 
                                getString(R.string.pref_text_notif_tlt_summary_2));
        cbNotifTltLong.setChecked(utilPref.isNotifTltLong());
        txtNotifTltMoreLong.setText(getString(R.string.pref_text_notif_tlt_summary_1) + " " + utilPref.getTltMoreLong() + " " + 
        		                    getString(R.string.pref_text_notif_tlt_summary_2));
        cbNotifTltMoreLong.setChecked(utilPref.isNotifTltMoreLong());        
        txtNotifTltMostLong.setText(getString(R.string.pref_text_notif_tlt_summary_1) + " " + utilPref.getTltMostLong() + " " + 
        		                    getString(R.string.pref_text_notif_tlt_summary_2));
        cbNotifTltMostLong.setChecked(utilPref.isNotifTltMostLong());

        // The two state flags have no summary text, only their checkboxes.
        cbNotifStateDefective.setChecked(utilPref.isNotifStateDefective());
        cbNotifStateNotActive.setChecked(utilPref.isNotifStateNotActive());
        
        cbNotifStackerOpen.setChecked(utilPref.isNotifStackerOpen());
        cbNotifStackerOpenAlways.setChecked(utilPref.isNotifStackerOpenAlways());
        
        // The summary is the fixed text followed by the minimum value from getDlMin.
        txtNotifMinDostLimit.setText(getString(R.string.pref_text_notif_min_dost_limit_summary) + " " + utilPref.getDlMin());
        cbNotifMinDostLimit.setChecked(utilPref.isNotifMinDostLimit());
        cbNotifMinDostLimitAlways.setChecked(utilPref.isNotifMinDostLimitAlways());
        
    }

    @Override
    public void onClick(View v) {
      
        // Ids are the row layouts, not the checkboxes, so a tap anywhere on a row toggles its
        // flag. Any other id is ignored.
        int id = v.getId();
	        if (id == R.id.llNotifTltLong) {
	        	// Negate, store, then read back, so the checkbox matches what utilPref returns.
	        	utilPref.setNotifTltLong(!utilPref.isNotifTltLong());
	        	cbNotifTltLong.setChecked(utilPref.isNotifTltLong());
	        }
	        else if (id == R.id.llNotifTltMoreLong) {
	        	utilPref.setNotifTltMoreLong(!utilPref.isNotifTltMoreLong());
	        	cbNotifTltMoreLong.setChecked(utilPref.isNotifTltMoreLong());
	        }
	        else if (id == R.id.llNotifTltMostLong) {
	        	utilPref.setNotifTltMostLong(!utilPref.isNotifTltMostLong());
	        	cbNotifTltMostLong.setChecked(utilPref.isNotifTltMostLong());
	        }
	        else if (id == R.id.llNotifStateDefective) {
	        	utilPref.setNotifStateDefective(!utilPref.isNotifStateDefective());
	        	cbNotifStateDefective.setChecked(utilPref.isNotifStateDefective());
	        }
	        else if (id == R.id.llNotifStateNotActive) {
	        	utilPref.setNotifStateNotActive(!utilPref.isNotifStateNotActive());
	        	cbNotifStateNotActive.setChecked(utilPref.isNotifStateNotActive());
	        }
	        else if (id == R.id.llNotifStackerOpen) {
	        	utilPref.setNotifStackerOpen(!utilPref.isNotifStackerOpen());
	        	cbNotifStackerOpen.setChecked(utilPref.isNotifStackerOpen());
	        }
	        else if (id == R.id.llNotifStackerOpenAlways) {
	        	utilPref.setNotifStackerOpenAlways(!utilPref.isNotifStackerOpenAlways());
	        	cbNotifStackerOpenAlways.setChecked(utilPref.isNotifStackerOpenAlways());
	        }
	        else if (id == R.id.llNotifMinDostLimit) {
	        	utilPref.setNotifMinDostLimit(!utilPref.isNotifMinDostLimit());
	        	cbNotifMinDostLimit.setChecked(utilPref.isNotifMinDostLimit());
	        }
	        else if (id == R.id.llNotifMinDostLimitAlways) {
	        	utilPref.setNotifMinDostLimitAlways(!utilPref.isNotifMinDostLimitAlways());
	        	cbNotifMinDostLimitAlways.setChecked(utilPref.isNotifMinDostLimitAlways());
	        }

    }

    /**
     * Empty override, so this screen adds no menu items.
     */
    @Override
	protected void menuInflate(Menu menu) {
	}      
  
}
