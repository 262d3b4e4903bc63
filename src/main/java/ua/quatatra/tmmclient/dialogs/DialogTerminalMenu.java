/*
 * Shows an action menu for one terminal and routes the pick either to another screen or back to
 * the caller. The terminal number, owner id and owner name come from the launching intent, and the
 * terminal address is looked up in the database once at start. Rows come from a cursor loader, and
 * a tapped row's _id selects the action. Ids 1 to 5 start a screen with the data it needs and
 * close this dialog. Ids 6 and 7 instead return result codes 28 and 27 to the caller.
 */
package ua.quatatra.tmmclient.dialogs;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.view.Menu;

import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.activities.BasicActivity;
import ua.quatatra.tmmclient.adapters.AdapterListTerminalMenu;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderTerminalMenu;
import ua.quatatra.tmmclient.utils.UtilDb;
import ua.quatatra.tmmclient.utils.UtilLog;

public class DialogTerminalMenu extends BasicActivity implements LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Holds the loader's cursor; the click handler reads the tapped row's _id from it.
     */
    private AdapterListTerminalMenu adapterListTerminalMenu;
    public final int LM_TERMINAL_MENU = 1;
    private UtilDb utilDb;
    private String ownerId;
    private String ownerName;
    /**
     * Read from the terminalNumber extra and passed on to every screen this menu opens; null when
     * no extras were given.
     */
    public String number;
    /**
     * Fetched once in onCreate and passed only to the map screen.
     */
    private String terminalAddr;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        // no title bar
        requestWindowFeature(1L);
        super.onCreate(savedInstanceState);

        setContentView(R.layout.di_terminal_menu);

        // Both helpers are created before the extras are handled, because the address lookup below
        // needs utilDb.
        utilLog = new UtilLog(this);
        utilDb = new UtilDb(this);

        TextView txtTitle = (TextView) findViewById(R.id.dialogTitle);
        txtTitle.setText("Виберіть дію");

        ListView lv = (ListView) findViewById(R.id.listView);

        // Set Adapter & Init CursorLoader
        lv.setAdapter(adapterListTerminalMenu = new AdapterListTerminalMenu(this));
        // The loader does not depend on the extras, so it can start before they are read.
        getSupportLoaderManager().initLoader(LM_TERMINAL_MENU, null, this);

        // read bundle
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            number = bundle.getString("terminalNumber");
            ownerId = bundle.getString("ownerId");
            ownerName = bundle.getString("ownerName");
        }

        // Runs even without extras, in which case it is called with a null number.
        terminalAddr = utilDb.getTerminalAddress(number);

        lv.setOnItemClickListener((AdapterView<?> adapterView, View view, int position, long rowId) -> {

            Cursor cursor = adapterListTerminalMenu.getCursor();
            cursor.moveToPosition(position);
            // The menu row's _id, not its position, picks the action, so reordering rows doesn't
            // change what each one does.
            int id = cursor.getInt(cursor.getColumnIndex("_id"));

            Intent intent;

            // Each screen-opening case sets the package, starts the screen and then finishes. Only
            // certificates (id 3) is gated, by getMenuTerminalsCertificates, and shows a toast
            // when refused.
            switch (id) {
                case 1:
                    // Термінал
                    intent = new Intent(ConstIntents.IN_ActTerminal);
                    intent.putExtra("terminalNumber", number);
                    intent.setPackage(getPackageName());
                    startActivity(intent);
                    finish();
                    break;

                case 2:
                    // Транзакції
                    intent = new Intent(ConstIntents.IN_ActTransactions);
                    intent.putExtra("terminalNumber", number);
                    intent.putExtra("ownerName", ownerName);
                    intent.setPackage(getPackageName());
                    startActivity(intent);
                    finish();
                    break;

                case 3:
                    // Сертифікати
                    if (utilPref.getMenuTerminalsCertificates()) {
                        intent = new Intent(ConstIntents.IN_ActCertificates);
                        intent.putExtra("terminalNumber", number);
                        intent.putExtra("ownerId", ownerId);
                        intent.setPackage(getPackageName());
                        startActivity(intent);
                        finish();
                    } else {
                        util.myToast(getString(R.string.NO_PERMISSION));
                    }
                    break;

                case 4:
                    // Події
                    intent = new Intent(ConstIntents.IN_ActEvents);
                    intent.putExtra("terminalNumber", number);
                    intent.putExtra("ownerName", ownerName);
                    intent.setPackage(getPackageName());
                    startActivity(intent);
                    finish();
                    break;

                case 5:
                    // Карта
                    intent = new Intent(ConstIntents.IN_ActMap);
                    intent.putExtra("terminalNumber", number);
                    intent.putExtra("ownerName", ownerName);
                    // Only the map screen gets the stored address, next to number and owner name.
                    intent.putExtra("address", terminalAddr);
                    intent.setPackage(getPackageName());
                    startActivity(intent);
                    finish();
                    break;

                // Returns result code 28 and echoes the caller's terminalCursorPosition string
                // unchanged, which is null if the caller did not send one.
                case 6:
                    intent = new Intent();
                    intent.putExtra("terminalCursorPosition",
                            getIntent().getStringExtra("terminalCursorPosition"));
                    setResult(28, intent);
                    finish();
                    break;

                // Same as the previous case but with result code 27.
                case 7:
                    intent = new Intent();
                    intent.putExtra("terminalCursorPosition",
                            getIntent().getStringExtra("terminalCursorPosition"));
                    setResult(27, intent);
                    finish();
                    break;

                default:
                    // Unknown ids do nothing and the dialog stays open.
                    break;
            }
        });
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle bundle) {
        switch (id) {
            case LM_TERMINAL_MENU:
                // The loader is built with the constant 1 whatever the extras hold.
                return new CursorLoaderTerminalMenu(this, 1);
            default:
                return null;
        }
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        switch (loader.getId()) {
            case LM_TERMINAL_MENU:
                // Feeds the loaded menu rows to the list that the click handler reads.
                adapterListTerminalMenu.swapCursor(cursor);
                break;
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void menuInflate(Menu menu) {

    }
}
