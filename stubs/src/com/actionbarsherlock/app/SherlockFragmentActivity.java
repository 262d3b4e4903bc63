/*
 * Stand-in for ActionBarSherlock's SherlockFragmentActivity (the served library is built on the
 * old support FragmentActivity and cannot hand out an androidx FragmentManager). It is an androidx
 * FragmentActivity whose action bar is the platform one, and it hands the platform's option-menu
 * calls on to onCreateOptionsMenu/onPrepareOptionsMenu/onOptionsItemSelected with this package's
 * Menu and MenuItem.
 */
package com.actionbarsherlock.app;

import androidx.fragment.app.FragmentActivity;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuInflater;
import com.actionbarsherlock.view.MenuItem;

public class SherlockFragmentActivity extends FragmentActivity {

    public ActionBar getSupportActionBar() {
        return getActionBar() == null ? null : new ActionBar(getActionBar());
    }

    public MenuInflater getSupportMenuInflater() {
        return new MenuInflater(getMenuInflater());
    }

    /** ActionBarSherlock takes the window feature as a long. */
    public void requestWindowFeature(long featureId) {
        requestWindowFeature((int) featureId);
    }

    @Override
    public final boolean onCreateOptionsMenu(android.view.Menu menu) {
        return onCreateOptionsMenu(new Menu(menu));
    }

    @Override
    public final boolean onPrepareOptionsMenu(android.view.Menu menu) {
        return onPrepareOptionsMenu(new Menu(menu));
    }

    @Override
    public final boolean onOptionsItemSelected(android.view.MenuItem item) {
        return onOptionsItemSelected(new MenuItem(item)) || super.onOptionsItemSelected(item);
    }

    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public boolean onPrepareOptionsMenu(Menu menu) {
        return true;
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }
}
