/*
 * Binds a list row layout with a LinearLayout root to its eleven child views: four LinearLayouts
 * and seven TextViews. Callers either inflate the layout through one of the inflate overloads or
 * pass an existing view straight to bind. bind resolves every child by id in a fixed order and
 * builds the binding only when all of them are present, so callers can use every public field
 * without null checks.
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

public final class ListItemIncashmentNominalsBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout llFakt;

    @NonNull
    public final LinearLayout llReceipt;

    @NonNull
    public final LinearLayout llTypes;

    @NonNull
    public final LinearLayout llWaiting;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView2;

    @NonNull
    public final TextView txtNominal;

    @NonNull
    public final TextView txtQCheck;

    @NonNull
    public final TextView txtQFact;

    @NonNull
    public final TextView txtQWaited;

    @NonNull
    public final TextView txtTransactionsToday;

    /**
     * Each argument is stored in the field of the same name. bind passes them in this exact order,
     * so adding or reordering a view means changing both places together.
     */
    private ListItemIncashmentNominalsBinding(@NonNull LinearLayout rootView,
            @NonNull LinearLayout llFakt, @NonNull LinearLayout llReceipt,
            @NonNull LinearLayout llTypes, @NonNull LinearLayout llWaiting,
            @NonNull TextView textView10, @NonNull TextView textView2, @NonNull TextView txtNominal,
            @NonNull TextView txtQCheck, @NonNull TextView txtQFact, @NonNull TextView txtQWaited,
            @NonNull TextView txtTransactionsToday) {
        this.rootView = rootView;
        this.llFakt = llFakt;
        this.llReceipt = llReceipt;
        this.llTypes = llTypes;
        this.llWaiting = llWaiting;
        this.textView10 = textView10;
        this.textView2 = textView2;
        this.txtNominal = txtNominal;
        this.txtQCheck = txtQCheck;
        this.txtQFact = txtQFact;
        this.txtQWaited = txtQWaited;
        this.txtTransactionsToday = txtTransactionsToday;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemIncashmentNominalsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemIncashmentNominalsBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated against parent with attachToRoot false. This way the returned
        // view is the layout root that bind works on, not parent. The row is added to parent only
        // on request, and then parent must not be null.
        View root = inflater.inflate(R.layout.list_item_incashment_nominals, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemIncashmentNominalsBinding bind(@NonNull View rootView) {
        int id;
        // Lookups run in sequence inside this labeled block, and each assigns id before searching.
        // The first null result breaks out with id naming that view. For example, if llFakt and
        // llReceipt are found but llTypes is missing, id equals R.id.llTypes at the break, and
        // llWaiting and the rest are never searched.
        missingId: {
            id = R.id.llFakt;
            LinearLayout llFakt = ViewBindings.findChildViewById(rootView, id);
            if (llFakt == null) {
                break missingId;
            }

            id = R.id.llReceipt;
            LinearLayout llReceipt = ViewBindings.findChildViewById(rootView, id);
            if (llReceipt == null) {
                break missingId;
            }

            id = R.id.llTypes;
            LinearLayout llTypes = ViewBindings.findChildViewById(rootView, id);
            if (llTypes == null) {
                break missingId;
            }

            id = R.id.llWaiting;
            LinearLayout llWaiting = ViewBindings.findChildViewById(rootView, id);
            if (llWaiting == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(rootView, id);
            if (textView2 == null) {
                break missingId;
            }

            id = R.id.txtNominal;
            TextView txtNominal = ViewBindings.findChildViewById(rootView, id);
            if (txtNominal == null) {
                break missingId;
            }

            id = R.id.txtQCheck;
            TextView txtQCheck = ViewBindings.findChildViewById(rootView, id);
            if (txtQCheck == null) {
                break missingId;
            }

            id = R.id.txtQFact;
            TextView txtQFact = ViewBindings.findChildViewById(rootView, id);
            if (txtQFact == null) {
                break missingId;
            }

            id = R.id.txtQWaited;
            TextView txtQWaited = ViewBindings.findChildViewById(rootView, id);
            if (txtQWaited == null) {
                break missingId;
            }

            id = R.id.txtTransactionsToday;
            TextView txtTransactionsToday = ViewBindings.findChildViewById(rootView, id);
            if (txtTransactionsToday == null) {
                break missingId;
            }

            // This point is reached only when all eleven lookups succeeded. The cast requires the
            // layout root to be a LinearLayout, or it throws ClassCastException.
            return new ListItemIncashmentNominalsBinding((LinearLayout) rootView, llFakt, llReceipt,
                    llTypes, llWaiting, textView10, textView2, txtNominal, txtQCheck, txtQFact,
                    txtQWaited, txtTransactionsToday);
        }
        // Only the first missing view is reported, even if several are absent. getResourceName
        // throws Resources.NotFoundException if id is not a known resource.
        String missingId = rootView.getResources().getResourceName(id);
        // A NullPointerException with the view's name tells the caller which required id the
        // layout lacks.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
