/*
 * Binds a list row layout whose root view is itself a TextView, so no child lookup is needed:
 * rootView and txtIdterm end up as the same object. The two inflate overloads both end in bind,
 * which callers can also use on a view they have already inflated.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.quatatra.tmmclient.R;

public final class ListItemIdterminalBinding implements ViewBinding {
    @NonNull
    private final TextView rootView;

    /**
     * Holds the same instance as rootView, because bind casts the single root view once for each
     * field.
     */
    @NonNull
    public final TextView txtIdterm;

    private ListItemIdterminalBinding(@NonNull TextView rootView, @NonNull TextView txtIdterm) {
        this.rootView = rootView;
        this.txtIdterm = txtIdterm;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemIdterminalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemIdterminalBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout's own root instead of parent, which
        // bind needs, while a non-null parent still shapes its layout params. When attachToParent
        // is true, parent must be non-null or addView throws NullPointerException.
        View root = inflater.inflate(R.layout.list_item_idterminal, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemIdterminalBinding bind(@NonNull View rootView) {
        // Checks explicitly so that a null argument fails with a message naming rootView.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // If the layout root is not a TextView, this cast throws ClassCastException.
        TextView txtIdterm = (TextView) rootView;

        return new ListItemIdterminalBinding((TextView) rootView, txtIdterm);
    }
}
