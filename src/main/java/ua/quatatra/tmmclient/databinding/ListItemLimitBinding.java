/*
 * Binds a list row layout with a LinearLayout root to a nested LinearLayout and three TextViews.
 * Both inflate overloads create the view tree and pass its root to bind, which finds each child by
 * id in a fixed order. It returns a binding only when all four are found, so every public field is
 * non-null afterwards.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

public final class ListItemLimitBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout linearLayout4;

    @NonNull
    public final TextView txtDate;

    @NonNull
    public final TextView txtLimit;

    @NonNull
    public final TextView txtProc;

    /**
     * Stores the views exactly as bind found them. The argument order must match the order of the
     * constructor call in bind.
     */
    private ListItemLimitBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout linearLayout4, @NonNull TextView txtDate,
            @NonNull TextView txtLimit, @NonNull TextView txtProc) {
        this.rootView = rootView;
        this.linearLayout4 = linearLayout4;
        this.txtDate = txtDate;
        this.txtLimit = txtLimit;
        this.txtProc = txtProc;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemLimitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemLimitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false makes the call return the layout root that bind needs
        // instead of parent. Attaching happens below, and only with a non-null parent.
        View root = inflater.inflate(R.layout.list_item_limit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemLimitBinding bind(@NonNull View rootView) {
        int id;
        // Lookups stop at the first missing child. id is set before each search, so after a break
        // it names that child. For example, a layout lacking txtLimit fails with id equal to
        // R.id.txtLimit, and txtProc is never searched.
        missingId: {
            id = R.id.linearLayout4;
            LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout4 == null) {
                break missingId;
            }

            id = R.id.txtDate;
            TextView txtDate = ViewBindings.findChildViewById(rootView, id);
            if (txtDate == null) {
                break missingId;
            }

            id = R.id.txtLimit;
            TextView txtLimit = ViewBindings.findChildViewById(rootView, id);
            if (txtLimit == null) {
                break missingId;
            }

            id = R.id.txtProc;
            TextView txtProc = ViewBindings.findChildViewById(rootView, id);
            if (txtProc == null) {
                break missingId;
            }

            // This line is reached only after all four lookups succeeded. A root that is not a
            // LinearLayout throws ClassCastException here.
            return new ListItemLimitBinding((LinearLayout) rootView, linearLayout4, txtDate,
                    txtLimit, txtProc);
        }
        // Only the first missing view is reported. getResourceName gives its readable name and
        // throws Resources.NotFoundException if id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
