/*
 * Binds a list row layout with a LinearLayout root to two Buttons, one LinearLayout and two
 * TextViews. The inflate overloads create the layout and hand its root to bind, which looks up
 * each child by id and refuses to build a binding if any one is missing. Field order in the
 * constructor matches the lookup order in bind.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

public final class ListItemIncashmentNominalsEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnMinus;

    @NonNull
    public final Button btnPlus;

    @NonNull
    public final LinearLayout llFakt;

    @NonNull
    public final TextView txtNominal;

    @NonNull
    public final TextView txtQFact;

    private ListItemIncashmentNominalsEditBinding(@NonNull LinearLayout rootView,
            @NonNull Button btnMinus, @NonNull Button btnPlus, @NonNull LinearLayout llFakt,
            @NonNull TextView txtNominal, @NonNull TextView txtQFact) {
        this.rootView = rootView;
        this.btnMinus = btnMinus;
        this.btnPlus = btnPlus;
        this.llFakt = llFakt;
        this.txtNominal = txtNominal;
        this.txtQFact = txtQFact;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemIncashmentNominalsEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemIncashmentNominalsEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching returns the layout root for bind, and a non-null parent
        // still supplies layout params. The explicit addView below runs only when asked, and it
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.list_item_incashment_nominals_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemIncashmentNominalsEditBinding bind(@NonNull View rootView) {
        int id;
        // Each step records the id it is about to search for before the lookup. A break therefore
        // leaves id pointing at the first absent child; for example, if btnMinus exists but
        // btnPlus does not, the error names btnPlus and the last three lookups never run.
        missingId: {
            id = R.id.btnMinus;
            Button btnMinus = ViewBindings.findChildViewById(rootView, id);
            if (btnMinus == null) {
                break missingId;
            }

            id = R.id.btnPlus;
            Button btnPlus = ViewBindings.findChildViewById(rootView, id);
            if (btnPlus == null) {
                break missingId;
            }

            id = R.id.llFakt;
            LinearLayout llFakt = ViewBindings.findChildViewById(rootView, id);
            if (llFakt == null) {
                break missingId;
            }

            id = R.id.txtNominal;
            TextView txtNominal = ViewBindings.findChildViewById(rootView, id);
            if (txtNominal == null) {
                break missingId;
            }

            id = R.id.txtQFact;
            TextView txtQFact = ViewBindings.findChildViewById(rootView, id);
            if (txtQFact == null) {
                break missingId;
            }

            // The cast assumes the layout root is a LinearLayout, and any other root type throws
            // ClassCastException.
            return new ListItemIncashmentNominalsEditBinding((LinearLayout) rootView, btnMinus,
                    btnPlus, llFakt, txtNominal, txtQFact);
        }
        // getResourceName converts the failing id into its resource name for the message. It
        // throws Resources.NotFoundException for an id the resources do not contain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
