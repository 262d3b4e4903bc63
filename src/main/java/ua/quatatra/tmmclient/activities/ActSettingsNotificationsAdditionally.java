/*
 * Shows and edits the extra notification settings: check frequency, the daily time window, the
 * event sound and the voice flag, all read from and written through utilPref. onCreate fills the
 * summary views. On Android 8.0+ it first copies the sound of the current notification channel
 * into utilPref, unless a new channel is flagged. onClick opens the frequency dialog, a 24-hour
 * TimePickerDialog, the event-types screen or the system ringtone picker. The two time listeners
 * keep the start strictly before the end, and onActivityResult applies the frequency and sound
 * results. Times are kept as "HH:MM" strings that getTime builds and the click and listener code
 * parse back by position.
 */
package ua.quatatra.tmmclient.activities;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.TimePickerDialog;
import android.app.TimePickerDialog.OnTimeSetListener;
import android.content.Context;
import android.content.Intent;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.TimePicker;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;

import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.services.BreakdownsNotificationsService;

public class ActSettingsNotificationsAdditionally extends BasicActivity implements View.OnClickListener {
	
	private ActionBar bar;	
	
	/**
	 * Summary views that show the stored values; each is refreshed here whenever its value
	 * changes.
	 */
	private TextView txtNotifFrequency;
	private TextView txtNotifTimeFrom;
	private TextView txtNotifTimeTo;
	private TextView txtEventsSound;
	/**
	 * Only set once in onCreate from utilPref; nothing in this class changes it afterwards.
	 */
	private CheckBox cbNotifVoiceOn;
	
    @Override
    public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

	    setContentView(R.layout.act_settings_notifications_add);
        
	    bar = getSupportActionBar();
	    bar.setDisplayHomeAsUpEnabled(true);
	    bar.setTitle(R.string.menuname_settings);	    
	    bar.setSubtitle(getString(R.string.pref_text_notifications) + " (" + 
	    		        getString(R.string.pref_text_notif_additionally) + ")");
		
        // The frequency summary below is written as the value followed by the allowed range, for
        // example "15 (5 - 60)". onActivityResult reads the old value back as the first
        // space-separated token, so that leading number must stay first.
        txtNotifFrequency = (TextView) findViewById(R.id.summaryNotifFrequency);
        txtNotifTimeFrom = (TextView) findViewById(R.id.summaryNotifTimeFrom);
        txtNotifTimeTo = (TextView) findViewById(R.id.summaryNotifTimeTo);
        txtEventsSound = (TextView) findViewById(R.id.summaryEventsSound);
        cbNotifVoiceOn = (CheckBox) findViewById(R.id.checkboxNotifVoiceOn);
	    
		// обновляем данные по параметрам настройки
        txtNotifFrequency.setText(utilPref.getNotifFrequency() +
    		" (" + getApplicationContext().getResources().getInteger(R.integer.pref_notif_frequency_min) +
    		" - " + getApplicationContext().getResources().getInteger(R.integer.pref_notif_frequency_max) + ")");
        txtNotifTimeFrom.setText(utilPref.getNotifTimeFrom());
        txtNotifTimeTo.setText(utilPref.getNotifTimeTo());
        // для версий >=26 значение из канала запишем в настройки приложения
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !utilPref.isNotifNewChannel()) {
			NotificationManager myNotifMan = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
			// получаем канал по id
			final NotificationChannel channel = myNotifMan.getNotificationChannel("tmm-breakdowns-" + utilPref.getNotifChannelId());
			if (channel != null) {
				Uri soundUri = channel.getSound();
				if (soundUri != null) {
					utilPref.setNotifSoundFile(soundUri.toString());
				}
				else {
					// A channel without a sound is stored as an empty string, which this class
					// treats as sound off.
					utilPref.setNotifSoundFile("");
				}
			}
        }        
		// An empty sound string shows the "off" text; any other value is parsed as a URI and shown
		// by its ringtone title.
		if (!utilPref.getNotifSoundFile().equals("")) {
			 Ringtone ringtone = RingtoneManager.getRingtone(this, Uri.parse(utilPref.getNotifSoundFile()));
			 txtEventsSound.setText(ringtone.getTitle(this));
		}
		else {
			 txtEventsSound.setText(getString(R.string.pref_text_notif_sound_off));			
		}
        cbNotifVoiceOn.setChecked(utilPref.isNotifVoiceOn());

        
    }

    @Override
    public void onClick(View v) {
      
        // Dispatches on the id of the clicked row; clicks from any other view do nothing.
        int id = v.getId();
	        if (id == R.id.rlNotifFrequency) {
	        	// Request code 0, with the frequency key passed as settingAppName, starts the
	        	// dialog. onActivityResult expects that same string resource id back as the result
	        	// code.
	        	Intent intent = new Intent(ConstIntents.IN_DialogEditTextSettingsApp);
	    		intent.putExtra("settingAppName", getString(R.string.pref_notif_frequency));
	    		intent.setPackage(getPackageName());
	    		startActivityForResult(intent, 0);
	        }
	        else if (id == R.id.rlNotifTimeFrom) {
	        	String tFrom = utilPref.getNotifTimeFrom();
	        	// The stored time must have the "HH:MM" shape. For "08:30", substring(0, 2) is
	        	// "08" and substring(3) is "30", and parseInt turns them into 8 and 30. A shorter
	        	// string or non-digits make this throw.
	        	String strHFrom = tFrom.substring(0, 2);
	        	// значение минуты
	        	String strMFrom = tFrom.substring(3);
	        	
	        	int valHFrom = Integer.parseInt(strHFrom);
	    		int valMFrom = Integer.parseInt(strMFrom);
	        	// The dialog opens at the stored start time. The chosen value goes to
	        	// listenerFrom, which checks it before saving.
	        	TimePickerDialog timeDialogFrom = new TimePickerDialog(this, listenerFrom, valHFrom, valMFrom, true);
	        	timeDialogFrom.setTitle(getString(R.string.pref_text_notif_time));
	        	timeDialogFrom.setMessage(getString(R.string.pref_text_notif_time_from));
	        	timeDialogFrom.show();	        	
	        }
	        else if (id == R.id.rlNotifTimeTo) {
	        	String tTo = utilPref.getNotifTimeTo();
	        	String strHTo = tTo.substring(0, 2);
	        	// значение минуты
	        	String strMTo = tTo.substring(3);
	        	
	        	int valHTo = Integer.parseInt(strHTo);
	    		int valMTo = Integer.parseInt(strMTo);
	        	// Same as the start picker, but preset to the stored end time and checked by
	        	// listenerTo.
	        	TimePickerDialog timeDialogTo = new TimePickerDialog(this, listenerTo, valHTo, valMTo, true);
	        	timeDialogTo.setTitle(getString(R.string.pref_text_notif_time));
	        	timeDialogTo.setMessage(getString(R.string.pref_text_notif_time_to));
	        	timeDialogTo.show();	        	
	        }
	        else if (id == R.id.rlNotifEventTypes) {
                Intent intentEventsTypes = new Intent(ConstIntents.IN_ActSettingsNotificationsEvents);
                intentEventsTypes.setPackage(this.getPackageName());
                startActivity(intentEventsTypes);
	        }
	        else if (id == R.id.rlNotifEventsSound) {
	        	Intent intentSound = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
	        	Uri curSound = null;
	        	// The current URI is passed only when a sound is set, so the picker preselects it;
	        	// otherwise nothing is preselected.
	        	if (!utilPref.getNotifSoundFile().equals("")) {
	        		curSound = Uri.parse(utilPref.getNotifSoundFile());
	        		intentSound.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, curSound);
	        	}
	        	// Lists only notification sounds. Request code 999 is matched in onActivityResult.
	        	intentSound.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_NOTIFICATION);
	        	startActivityForResult(intentSound, 999);
	        }

    }

    /**
     * Empty override, so this screen adds no menu items.
     */
    @Override
	protected void menuInflate(Menu menu) {
	}    
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {      

    	// при возврате из окна ввода параметров настроек
        if ( (requestCode == 0) && 
        	 (resultCode == R.string.pref_notif_frequency) ) {
    		 // The old frequency is taken from the summary text before that text is updated. For
    		 // "15 (5 - 60)", split(" ")[0] gives "15". The service restart and text refresh
    		 // happen only if the stored value now differs.
    		 int old_notif_freq = Integer.parseInt(txtNotifFrequency.getText().toString().split(" ")[0]);
    		 if (old_notif_freq != utilPref.getNotifFrequency()) {
                 if (utilPref.isNotificationsOn()) {
     				// если поменяли период и оповещения включены то перезапускаем их
         			utilLog.myLog("Изменили повтор выполнения сервиса");
         			// Restarts the service so the new period takes effect, but only when
         			// notifications are on.
         			BreakdownsNotificationsService.start(this, false);
     			 }
                 txtNotifFrequency.setText(utilPref.getNotifFrequency() + " (" + 
    		     getApplicationContext().getResources().getInteger(R.integer.pref_notif_frequency_min) + " - " +
    		     getApplicationContext().getResources().getInteger(R.integer.pref_notif_frequency_max) + ")");			 
    		 }
        }
        // при возврате из списка звуков
        if ( (requestCode == 999) && 
        	 (resultCode == Activity.RESULT_OK) ) {
        	 // The picker returns null when silence is chosen; that case is stored as an empty
        	 // string, meaning sound off.
        	 Uri pickedUri = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
       	     if (pickedUri != null) {
       	    	 utilPref.setNotifSoundFile(pickedUri.toString());
       			 Ringtone ringtone = RingtoneManager.getRingtone(this, pickedUri);
       			 txtEventsSound.setText(ringtone.getTitle(this));
       	     }
       	     else {
       	    	 utilPref.setNotifSoundFile("");
            	 txtEventsSound.setText(getString(R.string.pref_text_notif_sound_off));	     		 
       	     }
       	     // для версий >=26 удаляем старый канал и отмечаем, что нужен новый
       	     if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
       	   		NotificationManager myNotifMan = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
       	   		// удаляем старый канал
       	   		myNotifMan.deleteNotificationChannel("tmm-breakdowns-" + utilPref.getNotifChannelId());
       	   	    // признак нового канала
           	    utilPref.setNotifNewChannel(true);
       	   	}
        } 
    }    
    
	/**
	 * Accepts the new start only if it is strictly earlier than the stored end, comparing hours
	 * first and then minutes. With the end at "18:00": 19:10 and 18:00 are rejected with a toast,
	 * and 17:59 is saved as "17:59".
	 */
	private OnTimeSetListener listenerFrom = new OnTimeSetListener() {

		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
				
			// текущее значение часов и минут времени для извещений "до..."
			String tTo = utilPref.getNotifTimeTo();
			String strHTo = tTo.substring(0, 2);
			String strMTo = tTo.substring(3);
			int valHTo = Integer.parseInt(strHTo);
			int valMTo = Integer.parseInt(strMTo);

			// проверяем, чтобы время "от" было меньше чем "до"
			if (hourOfDay > valHTo) {
				util.myToastLong(getString(R.string.pref_text_notif_time) + " " + 
			                 "\"" + getString(R.string.pref_text_notif_time_from) + "\" " + 					
			                 getString(R.string.pref_text_notif_time_from_must_be_less_then) + " " +
			                 utilPref.getNotifTimeTo());
			}
			else {
				// часы равны - 
				if (hourOfDay == valHTo) {
					// минуты больше или равны чем для "до"
					if (minute >= valMTo) {
						util.myToastLong(getString(R.string.pref_text_notif_time) + " " + 
						                 "\"" + getString(R.string.pref_text_notif_time_from) + "\" " + 					
										 getString(R.string.pref_text_notif_time_from_must_be_less_then) + " " + 
									     utilPref.getNotifTimeTo());						
					}
					else {
						String time = getTime(hourOfDay, minute);
						utilPref.setNotifTimeFrom(time);
						txtNotifTimeFrom.setText(utilPref.getNotifTimeFrom());
					}
				}
				else {
					String time = getTime(hourOfDay, minute);
					utilPref.setNotifTimeFrom(time);
					txtNotifTimeFrom.setText(utilPref.getNotifTimeFrom());					
				}
			}
		}
	};
	
	/**
	 * Mirror of listenerFrom: the new end must be strictly later than the stored start. With the
	 * start at "08:30": 07:00 and 08:30 are rejected, and 08:31 is saved as "08:31".
	 */
	private OnTimeSetListener listenerTo = new OnTimeSetListener() {

		public void onTimeSet(TimePicker view, int hourOfDay, int minute) {
			
			// текущее значение часов и минут времени для извещений "от..."
			String tFrom = utilPref.getNotifTimeFrom();
			String strHFrom = tFrom.substring(0, 2);
			String strMFrom = tFrom.substring(3);
			int valHFrom = Integer.parseInt(strHFrom);
			int valMFrom = Integer.parseInt(strMFrom);
			// проверяем, чтобы время "до" было больше чем "от"
			if (hourOfDay < valHFrom) {
				util.myToastLong(getString(R.string.pref_text_notif_time) + " " + 
                                 "\"" + getString(R.string.pref_text_notif_time_to) + "\" " + 					
                                 getString(R.string.pref_text_notif_time_to_must_be_larger_then) + " " +
                                 utilPref.getNotifTimeFrom());
			}
			else {
				// часы равны - 
				if (hourOfDay == valHFrom) {
					// минуты меньше или равны чем для "от"
					if (minute <= valMFrom) {
						util.myToastLong(getString(R.string.pref_text_notif_time) + " " + 
                                         "\"" + getString(R.string.pref_text_notif_time_to) + "\" " + 					
                                         getString(R.string.pref_text_notif_time_to_must_be_larger_then) + " " +
                                         utilPref.getNotifTimeFrom());
					}
					else {
						String time = getTime(hourOfDay, minute);
						utilPref.setNotifTimeTo(time);
						txtNotifTimeTo.setText(utilPref.getNotifTimeTo());						
					}
				}
				else {
					String time = getTime(hourOfDay, minute);
					utilPref.setNotifTimeTo(time);					
					txtNotifTimeTo.setText(utilPref.getNotifTimeTo());
				}
			}
		}
	};
	
	// получить String час:мин для TimePickerDialog
	private String getTime(int hourOfDay, int minute) {
		// Zero-pads hours and minutes to two digits, so the result fits the position-based parsing
		// used above. For example, 7 and 5 give "07:05", and 18 and 0 give "18:00".
		String time = "";
		if (hourOfDay < 10) {
			time = "0" + hourOfDay + ":";
		}
		else {
			time = hourOfDay + ":";
		}
		if (minute < 10) {
			time = time + "0" + minute;
		}
		else {
			time = time + minute;
		}
		
		return time;
	}
	
}
