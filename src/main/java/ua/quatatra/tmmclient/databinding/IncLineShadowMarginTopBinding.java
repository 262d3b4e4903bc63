/*
 * Holds only the root view of inc_line_shadow_margin_top. Both inflate overloads build the layout
 * and finish in bind. bind accepts any view as the root without checks, so it can also wrap an
 * already inflated include.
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
 * Binding for inc_line_shadow_margin_top, an included layout whose only view the code uses is its root.
 */
public final class IncLineShadowMarginTopBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    private IncLineShadowMarginTopBinding(@NonNull View rootView) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncLineShadowMarginTopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncLineShadowMarginTopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root the parent's layout
        // params. The addView below does the attaching, so attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.inc_line_shadow_margin_top, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncLineShadowMarginTopBinding bind(@NonNull View rootView) {
        return new IncLineShadowMarginTopBinding(rootView);
    }
}
