/*
 * Wraps a list row with a LinearLayout root and one required TextView with id txt_name. inflate
 * builds the layout and calls bind, which throws a NullPointerException naming the id if that
 * child is absent, so txtName is never null on a returned binding.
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

public final class ListItemIncassatorBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView txtName;

    private ListItemIncassatorBinding(@NonNull LinearLayout rootView, @NonNull TextView txtName) {
        this.rootView = rootView;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemIncassatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemIncassatorBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The view is inflated unattached, so the call returns the row root rather than parent. It
        // is attached afterwards only if attachToParent is true, and in that case a null parent
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.list_item_incassator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemIncassatorBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block to the error path below. id keeps the id that
        // was being searched for, which here can only be txt_name.
        missingId: {
            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new ListItemIncassatorBinding((LinearLayout) rootView, txtName);
        }
        // The numeric id is turned into its resource name so that the exception message is
        // readable.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
