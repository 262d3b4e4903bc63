/* Stand-in for ActionBarSherlock's ActionBar: the members the app calls, on the platform action bar. */
package com.actionbarsherlock.app;

public class ActionBar {
    private final android.app.ActionBar bar;

    /**
     * Unlike ActionBarSherlock's abstract ActionBar, this wraps a platform bar and forwards each
     * call to it.
     */
    public ActionBar(android.app.ActionBar bar) {
        this.bar = bar;
    }

    public void setTitle(CharSequence title) {
        bar.setTitle(title);
    }

    public void setTitle(int resId) {
        bar.setTitle(resId);
    }

    public void setSubtitle(CharSequence subtitle) {
        bar.setSubtitle(subtitle);
    }

    public void setSubtitle(int resId) {
        bar.setSubtitle(resId);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        bar.setDisplayHomeAsUpEnabled(enabled);
    }

    public void setDisplayShowHomeEnabled(boolean enabled) {
        bar.setDisplayShowHomeEnabled(enabled);
    }
}
