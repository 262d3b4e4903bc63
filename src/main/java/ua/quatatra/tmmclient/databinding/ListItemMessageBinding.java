/*
 * Binds a list row layout whose root is a FrameLayout to three TextViews, with ids tvDate,
 * tvStatus and tvSubject. inflate creates the layout and forwards its root to bind. bind resolves
 * the three children in that order and throws on the first absent one, so the public fields of a
 * returned binding are never null.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

public final class ListItemMessageBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSubject;

    private ListItemMessageBinding(@NonNull FrameLayout rootView, @NonNull TextView tvDate,
            @NonNull TextView tvStatus, @NonNull TextView tvSubject) {
        this.rootView = rootView;
        this.tvDate = tvDate;
        this.tvStatus = tvStatus;
        this.tvSubject = tvSubject;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemMessageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemMessageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the call returns the FrameLayout root, not parent. A
        // non-null parent is still used for layout params, and it is required when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.list_item_message, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemMessageBinding bind(@NonNull View rootView) {
        int id;
        // A failed lookup breaks out of this block with id still set to the missing child. For
        // example, if tvStatus is absent, the error names tvStatus and tvSubject is never
        // searched.
        missingId: {
            id = R.id.tvDate;
            TextView tvDate = ViewBindings.findChildViewById(rootView, id);
            if (tvDate == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.tvSubject;
            TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
            if (tvSubject == null) {
                break missingId;
            }

            // Unlike the LinearLayout rows, this cast requires the root to be a FrameLayout, and
            // it throws ClassCastException otherwise.
            return new ListItemMessageBinding((FrameLayout) rootView, tvDate, tvStatus, tvSubject);
        }
        // The failing numeric id is converted to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
