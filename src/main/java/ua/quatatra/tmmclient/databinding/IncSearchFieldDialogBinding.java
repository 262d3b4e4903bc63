/*
 * A one-field wrapper around the root of inc_search_field_dialog. inflate creates that root and
 * may add it to a parent. bind, used by both inflate paths, wraps any given view without looking
 * for children.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.quatatra.tmmclient.R;

/**
 * Binding for inc_search_field_dialog, an included layout whose only view the code uses is its root.
 */
public final class IncSearchFieldDialogBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private IncSearchFieldDialogBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncSearchFieldDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncSearchFieldDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends its layout params here. Attaching is left to the addView below,
        // which needs a real parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.inc_search_field_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncSearchFieldDialogBinding bind(@NonNull View rootView) {
        return new IncSearchFieldDialogBinding(rootView);
    }
}
