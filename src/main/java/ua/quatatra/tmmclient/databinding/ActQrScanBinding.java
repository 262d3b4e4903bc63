/*
 * Binds the five child views of the act_qr_scan layout, whose root is a ConstraintLayout, to typed
 * final fields. Both inflate overloads inflate the layout and pass the tree on to bind, which is
 * also usable alone on an existing tree. bind resolves the ids one after another and creates the
 * object only when none of them is missing; the first absent id aborts the search and is reported
 * in a NullPointerException.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

/**
 * ViewBinding implementation for act_qr_scan.xml layout file.
 */
public final class ActQrScanBinding implements ViewBinding {

    /**
     * Exposed through getRoot; bind's cast means only a ConstraintLayout root can be bound.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Guideline is a View subclass, so it is looked up by id and stored exactly like the visible
     * views.
     */
    @NonNull
    public final Guideline guideline;

    @NonNull
    public final ImageView ivSuccess;

    @NonNull
    public final FrameLayout scannerView;

    @NonNull
    public final TextView tvErrorText;

    @NonNull
    public final TextView tvScanRes;

    /**
     * Reached only from bind, after all five lookups returned non-null views.
     */
    private ActQrScanBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline guideline,
            @NonNull ImageView ivSuccess, @NonNull FrameLayout scannerView, @NonNull TextView tvErrorText,
            @NonNull TextView tvScanRes) {
        this.rootView = rootView;
        this.guideline = guideline;
        this.ivSuccess = ivSuccess;
        this.scannerView = scannerView;
        this.tvErrorText = tvErrorText;
        this.tvScanRes = tvScanRes;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @SuppressWarnings("unused")
    @NonNull
    public static ActQrScanBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the caller decides later where the root goes.
        return inflate(inflater, null, false);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static ActQrScanBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is forced to false so the returned view is the layout root, which bind
        // expects; a parent passed here only shapes the root's layout params. attachToParent true
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.act_qr_scan, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static ActQrScanBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.guideline;
            // Lookup order is guideline, ivSuccess, scannerView, tvErrorText, tvScanRes; a null
            // from any of them skips every later lookup.
            Guideline guideline = ViewBindings.findChildViewById(rootView, id);
            if (guideline == null) {
                break missingId;
            }

            id = R.id.ivSuccess;
            ImageView ivSuccess = ViewBindings.findChildViewById(rootView, id);
            if (ivSuccess == null) {
                break missingId;
            }

            id = R.id.scannerView;
            FrameLayout scannerView = ViewBindings.findChildViewById(rootView, id);
            if (scannerView == null) {
                break missingId;
            }

            id = R.id.tvErrorText;
            TextView tvErrorText = ViewBindings.findChildViewById(rootView, id);
            if (tvErrorText == null) {
                break missingId;
            }

            id = R.id.tvScanRes;
            TextView tvScanRes = ViewBindings.findChildViewById(rootView, id);
            if (tvScanRes == null) {
                break missingId;
            }

            // If for example only tvScanRes were absent, the four earlier lookups succeed, the
            // fifth breaks out, and the exception names tvScanRes.
            return new ActQrScanBinding((ConstraintLayout) rootView, guideline, ivSuccess, scannerView, tvErrorText,
                    tvScanRes);
        }
        // id holds the first view not found when a break lands here. The message names it, like
        // "ua.quatatra.tmmclient:id/scannerView".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
