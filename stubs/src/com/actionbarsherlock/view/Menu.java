/* Stand-in for ActionBarSherlock's Menu: the members the app calls, on the platform menu. */
package com.actionbarsherlock.view;

public class Menu {
    final android.view.Menu menu;

    public Menu(android.view.Menu menu) {
        this.menu = menu;
    }

    public MenuItem findItem(int id) {
        android.view.MenuItem item = menu.findItem(id);
        return item == null ? null : new MenuItem(item);
    }

    public MenuItem add(int groupId, int itemId, int order, CharSequence title) {
        return new MenuItem(menu.add(groupId, itemId, order, title));
    }

    public void clear() {
        menu.clear();
    }
}
