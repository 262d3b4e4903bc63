/*
 * Lists the certificates of one terminal and lets the user create a new one. The terminal number
 * and owner id arrive as intent extras. onCreate starts loader LM_CERTIFICATE and asks the service
 * to fetch all certificates for that number, and callOnCertificatesAll restarts the loader when
 * that callback arrives. Creation goes through a confirm dialog: result code 6 starts the create
 * request, and callOnCertificateCreate then shows a toast and fetches the list again.
 */
package ua.quatatra.tmmclient.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.adapters.AdapterListCertificate;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderCertificate;
import ua.quatatra.tmmclient.services.UtilStartService;

public class ActCertificates extends BasicActivity implements
		LoaderManager.LoaderCallbacks<Cursor> {
	private String number;
	private String ownerId;
	private AdapterListCertificate adapterListCertificate;
	private UtilStartService utilStartService;
	/**
	 * Loader id shared by initLoader and the later restarts.
	 */
	public final int LM_CERTIFICATE = 1;

	@Override
	protected void menuInflate(Menu menu) {
		this.getSupportMenuInflater().inflate(R.menu.m_certificates, menu);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.act_certificates);
		utilStartService = new UtilStartService(this);
		ActionBar bar = getSupportActionBar();
		bar.setDisplayHomeAsUpEnabled(true);
		bar.setTitle(R.string.certificates_title);

		// Without extras, number and ownerId stay null and no subtitle is set, yet both are still
		// passed to the service calls.
		Bundle extras = getIntent().getExtras();
		if (extras != null) {
			number = extras.getString("terminalNumber");
			ownerId = extras.getString("ownerId");
			bar.setSubtitle("№" + number);
		}

		ListView listView = (ListView) findViewById(R.id.listView);
		adapterListCertificate = new AdapterListCertificate(this);
		listView.setAdapter(adapterListCertificate);
        // The loader starts before the fetch request; callOnCertificatesAll reloads it later.
        getSupportLoaderManager().initLoader(LM_CERTIFICATE, null, this);
		utilStartService.startCertificatesAll(number);
	}

	@Override
	public Loader<Cursor> onCreateLoader(int id, Bundle args) {
		switch (id) {
		// The loader gets no terminal number, unlike the service calls.
		case LM_CERTIFICATE:
			return new CursorLoaderCertificate(
					ActCertificates.this);
		}

		return null;
	}

	@Override
	public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
		switch (loader.getId()) {
		case LM_CERTIFICATE:
			adapterListCertificate.swapCursor(cursor);
			break;
		}

	}

	@Override
	public void onLoaderReset(Loader<Cursor> loader) {
	}

	@Override
	protected void menuCreateCertificate() {
		// The prompt ends with the terminal number.
		Intent inDialogConfirm = new Intent(ConstIntents.IN_DialogConfirm);
		inDialogConfirm.putExtra("openedDialogConfirmFor", Const.OPENED_DIALOG_FOR_CERTIFICATE_CREATE);
		inDialogConfirm.putExtra("comment",
				getString(R.string.msg_create_certificate) + number + " ?");
		inDialogConfirm.setPackage(getPackageName());
		startActivityForResult(inDialogConfirm, 0);

	}

	@Override
	protected void callOnCertificatesAll() {
        LoaderManager.getInstance(this).restartLoader(LM_CERTIFICATE, null, this);
	}

	@Override
	protected void menuUpdateCertificates() {
		utilStartService.startCertificatesAll(number);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {

		// Only result code 6 is acted on; it sends the create request with both extras read in
		// onCreate.
		switch (resultCode) {
		case 6:
			utilStartService.startCertificateCreate(number, ownerId);
			break;

		default:
			break;
		}

	}

	@Override
	protected void callOnCertificateCreate() {
		util.myToastLong(getString(R.string.msg_create_certificated));
		utilStartService.startCertificatesAll(number);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// The action-bar home button acts like the back button.
		switch (item.getItemId()) {
		case android.R.id.home:
			onBackPressed();
			return true;
		}

		return super.onOptionsItemSelected(item);
	}

}
