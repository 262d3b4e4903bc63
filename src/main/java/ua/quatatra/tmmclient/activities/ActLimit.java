/*
 * Shows one owner's credit limit, read from intent extras, together with a small list of actions
 * loaded by a cursor loader. The actions open either a limit-editing dialog or a password
 * confirmation. Dates arrive in simpleDateFormat and are reformatted before they are shown and
 * passed on. An activity result code of 19 starts limit deletion for the stored owner, account and
 * limit date. When the base class then calls callOnAccountDeleteLimit, the screen returns result
 * 12 to its caller and finishes.
 */
package ua.quatatra.tmmclient.activities;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.view.Menu;

import java.text.ParseException;
import java.util.Date;

import ua.quatatra.tmmclient.Const;
import ua.quatatra.tmmclient.ConstIntents;
import ua.quatatra.tmmclient.R;
import ua.quatatra.tmmclient.adapters.AdapterListLimitMenu;
import ua.quatatra.tmmclient.cursor_loaders.CursorLoaderLimitMenu;
import ua.quatatra.tmmclient.services.UtilStartService;

public class ActLimit extends BasicActivity implements LoaderManager.LoaderCallbacks<Cursor>{

    private TextView txtLimitDate;
    private TextView txtLimit;
    private TextView txtPercent;
    private TextView txtDatePost;
    private TextView txtUserPost;

    private String limitValue;
    private String percent;
    private String datePost;
    private String ownerName;
    private String ownerId;
    private String userPost;
    private String limitDate;

    private ListView listViewLimitMenu;
    private AdapterListLimitMenu adapterListLimitMenu;
    private final int LM_LIMIT_MENU = 1;

    private UtilStartService utilStartService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_limit);

        ActionBar bar = getSupportActionBar();
        bar.setDisplayHomeAsUpEnabled(true);

        utilStartService = new UtilStartService(this);

        txtLimitDate = (TextView) findViewById(R.id.txtLimitDate);
        txtLimit = (TextView) findViewById(R.id.txtLimit);
        txtPercent = (TextView) findViewById(R.id.txtPercent);
        txtDatePost = (TextView) findViewById(R.id.txtDatePost);
        txtUserPost = (TextView) findViewById(R.id.txtUserPost);

        // Without extras every string field stays null, the text views receive null, and no title
        // or subtitle is set on the action bar.
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            limitValue = extras.getString("limit");
            percent = extras.getString("percent");
            datePost = extras.getString("datePost");
            userPost = extras.getString("userPost");
            limitDate = extras.getString("limitDate");
            ownerId = extras.getString("ownerId");
            ownerName = extras.getString("ownerName");

            // limitDate is overwritten with its onlyDateFormat2 form. If parsing fails, the raw
            // string is kept and the error is logged. This possibly reformatted value is what
            // later goes to the limit dialog and to startAccountDeleteLimit.
            try {
                Date date = Const.simpleDateFormat.parse(limitDate);
                limitDate = Const.onlyDateFormat2.format(date);
            } catch (ParseException e) {
                utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати limitDate", e);
            }

            // datePost is used only for display. It is converted to simpleDateFormat5, or left as
            // received if parsing fails.
            try {
                Date date = Const.simpleDateFormat.parse(datePost);
                datePost = Const.simpleDateFormat5.format(date);
            } catch (ParseException e) {
                utilLog.myLogFlurry("CATCHED ", "Помилка при парсингу дати datePost", e);
            }

            bar.setTitle(R.string.limit_title);
            bar.setSubtitle(ownerName);
        }
        txtLimitDate.setText(limitDate);
        txtLimit.setText(util.getStringFormattedAsMoney(limitValue));
        txtPercent.setText(percent);
        txtDatePost.setText(datePost);
        txtUserPost.setText(userPost);

        listViewLimitMenu = (ListView) findViewById(R.id.listViewLimitMenu);
        adapterListLimitMenu = new AdapterListLimitMenu(this);
        listViewLimitMenu.setAdapter(adapterListLimitMenu);
        // restartLoader discards any existing loader with this id and creates a new
        // CursorLoaderLimitMenu through onCreateLoader.
        getSupportLoaderManager().restartLoader(LM_LIMIT_MENU, null, this);

        listViewLimitMenu.setOnItemClickListener((parent, view, position, id) -> {
            Cursor cur = adapterListLimitMenu.getCursor();
            cur.moveToPosition(position);
            // Rows are dispatched by their "_id" column rather than by list position, so id 1
            // edits the limit and id 2 asks for confirmation before deleting. Any other id does
            // nothing.
            int idMenuItem = cur.getInt(cur.getColumnIndex("_id"));
            switch (idMenuItem) {
                case 1:
                    // Editing is refused only when both getMenuSetLimit and getMenuSetLimitOwner
                    // are false, so either permission on its own is enough.
                    if (!utilPref.getMenuSetLimit() && !utilPref.getMenuSetLimitOwner()) {
                        util.myToast(getString(R.string.NO_PERMISSION));
                    } else {
                        Intent intent = new Intent(ConstIntents.IN_DialogLimit);
                        intent.putExtra("ownerId", ownerId);
                        intent.putExtra("accountId", utilPref.getAccountId());
                        intent.putExtra("ownerName", ownerName);
                        intent.putExtra("possibleDynamicLimit", utilPref.getPossibleDynamicLimit());
                        intent.putExtra("possibleDynamicLimitPercent", utilPref.getPossibleDynamicLimitPercent());
                        intent.putExtra("limitDate", limitDate);
                        intent.putExtra("limit", limitValue);
                        intent.putExtra("percent", percent);
                        intent.setPackage(getPackageName());
                        startActivityForResult(intent, 0);
                    }
                    break;
                case 2:
                    Intent intent2 = new Intent(ConstIntents.IN_DialogPasswordConfirmation);
                    intent2.setPackage(getPackageName());
                    // Deletion is gated by getMenuSetLimit alone, so the owner-level permission
                    // does not allow it.
                    if (utilPref.getMenuSetLimit()) {
                        startActivityForResult(intent2, 0);
                    } else {
                        util.myToast(getString(R.string.NO_PERMISSION));
                    }
                    break;
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the result code is checked, not requestCode. Any activity started from here that
        // returns 19 triggers deletion, using the ownerId and limitDate set in onCreate.
        if (resultCode == 19) { //Удалить лимит
            utilStartService.startAccountDeleteLimit(ownerId, utilPref.getAccountId(), limitDate);
        }
    }

    /**
     * The base handling runs first. Result 12 then tells the calling screen that the limit was
     * removed, and this screen closes.
     */
    @Override protected void callOnAccountDeleteLimit() {
        super.callOnAccountDeleteLimit();
        setResult(12);
        finish();
    }

    @Override
    protected void menuInflate(Menu menu) {

    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, @Nullable Bundle args) {
        switch (id) {
            case LM_LIMIT_MENU:
                return new CursorLoaderLimitMenu(this);
            default:
                return null;
        }
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, Cursor cursor) {
        if (loader.getId() == LM_LIMIT_MENU) {
            adapterListLimitMenu.swapCursor(cursor);
            // The height fix is posted so that it runs after the list has taken the new cursor.
            // Even with a zero delay, it waits for a later pass of the UI thread's message queue.
            listViewLimitMenu.postDelayed(() -> util.setListViewHeightBasedOnChildren(listViewLimitMenu), 0);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {

    }
}
