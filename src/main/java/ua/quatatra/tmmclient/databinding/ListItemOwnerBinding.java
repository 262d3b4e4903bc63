/*
 * Binds a list row layout with a LinearLayout root to a TextView with id txt_name, and also
 * exposes that same root as llOwnerName. Both inflate overloads end in bind. bind needs a
 * LinearLayout root and a txt_name child, and throws otherwise.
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

public final class ListItemOwnerBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llOwnerName;

    @NonNull
    public final TextView txtName;

    private ListItemOwnerBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llOwnerName, @NonNull TextView txtName) {
        this.rootView = rootView;
        this.llOwnerName = llOwnerName;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemOwnerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemOwnerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached returns the row root for bind. The row is added to parent only when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_owner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemOwnerBinding bind(@NonNull View rootView) {
        // The root layout itself serves as llOwnerName
        LinearLayout llOwnerName = (LinearLayout) rootView;

        // txt_name is the only child looked up. If it is absent, the break leaves id set to it for
        // the error message.
        int id;
        missingId: {
            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // rootView and llOwnerName refer to one object, so changing the layout or visibility
            // of either one changes the whole row.
            return new ListItemOwnerBinding((LinearLayout) rootView, llOwnerName, txtName);
        }
        // getResourceName makes the missing id readable in the exception. It throws
        // Resources.NotFoundException if the id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
