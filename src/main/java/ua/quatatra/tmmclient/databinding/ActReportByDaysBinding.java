/*
 * Wraps the twenty-two child views of the act_report_by_days layout, rooted in a RelativeLayout,
 * in typed final fields. A caller gets an instance from either inflate overload, which inflates
 * the layout and forwards it to bind, or calls bind on a tree it already has. bind walks the ids
 * in a fixed sequence, stops at the first one it cannot find and throws a NullPointerException
 * naming it; only when all are present does it call the private constructor. The view with id
 * llHeaderShadow is wrapped in an IncLineShadowBinding rather than kept as a bare view.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

/**
 * ViewBinding implementation for act_report_by_days.xml layout file.
 */
public final class ActReportByDaysBinding implements ViewBinding {

    /**
     * bind casts its argument to RelativeLayout, so binding a tree with another root type throws
     * ClassCastException before any field is set.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnDateFrom;

    @NonNull
    public final Button btnDateTo;

    @NonNull
    public final Button btnOwner;

    @NonNull
    public final Button btnUpdate;

    @NonNull
    public final FrameLayout flWaterMark;

    @NonNull
    public final ImageButton imgBtnApply;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayout5;

    @NonNull
    public final ListView listView;

    @NonNull
    public final LinearLayout llEmpty;

    @NonNull
    public final LinearLayout llFooter;

    @NonNull
    public final LinearLayout llFooterShadow;

    @NonNull
    public final LinearLayout llHeader;

    /**
     * Holds the IncLineShadowBinding built from the llHeaderShadow view, so that included layout's
     * own views are reached through this nested object, not through a plain View.
     */
    @NonNull
    public final IncLineShadowBinding llHeaderShadow;

    @NonNull
    public final TextView textView;

    @NonNull
    public final TextView textView10;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView tvCommissionTotalTotal;

    @NonNull
    public final TextView tvCommissionTotalValue;

    @NonNull
    public final TextView txtAmount;

    @NonNull
    public final TextView txtComClient;

    @NonNull
    public final TextView txtComOwner;

    /**
     * Private, so an instance always comes from bind with every argument already checked as
     * non-null; the fields are final and set once here.
     */
    private ActReportByDaysBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDateFrom,
            @NonNull Button btnDateTo, @NonNull Button btnOwner, @NonNull Button btnUpdate,
            @NonNull FrameLayout flWaterMark, @NonNull ImageButton imgBtnApply, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayout5, @NonNull ListView listView, @NonNull LinearLayout llEmpty,
            @NonNull LinearLayout llFooter, @NonNull LinearLayout llFooterShadow, @NonNull LinearLayout llHeader,
            @NonNull IncLineShadowBinding llHeaderShadow, @NonNull TextView textView, @NonNull TextView textView10,
            @NonNull TextView textView3, @NonNull TextView tvCommissionTotalTotal,
            @NonNull TextView tvCommissionTotalValue, @NonNull TextView txtAmount, @NonNull TextView txtComClient,
            @NonNull TextView txtComOwner) {
        this.rootView = rootView;
        this.btnDateFrom = btnDateFrom;
        this.btnDateTo = btnDateTo;
        this.btnOwner = btnOwner;
        this.btnUpdate = btnUpdate;
        this.flWaterMark = flWaterMark;
        this.imgBtnApply = imgBtnApply;
        this.linearLayout = linearLayout;
        this.linearLayout5 = linearLayout5;
        this.listView = listView;
        this.llEmpty = llEmpty;
        this.llFooter = llFooter;
        this.llFooterShadow = llFooterShadow;
        this.llHeader = llHeader;
        this.llHeaderShadow = llHeaderShadow;
        this.textView = textView;
        this.textView10 = textView10;
        this.textView3 = textView3;
        this.tvCommissionTotalTotal = tvCommissionTotalTotal;
        this.tvCommissionTotalValue = tvCommissionTotalValue;
        this.txtAmount = txtAmount;
        this.txtComClient = txtComClient;
        this.txtComOwner = txtComOwner;
    }

    /**
     * Returns the RelativeLayout that was passed to bind.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @SuppressWarnings("unused")
    @NonNull
    public static ActReportByDaysBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent with no attaching; the returned root is not in any
        // container.
        return inflate(inflater, null, false);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static ActReportByDaysBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is false so the inflater hands back the layout root; a non-null parent is
        // used only to build that root's layout params.
        View root = inflater.inflate(R.layout.act_report_by_days, parent, false);
        if (attachToParent) {
            // Adding happens before bind runs, so a bind failure leaves the root already inside
            // parent. Passing true requires parent to be non-null.
            parent.addView(root);
        }
        // Routing through bind means an inflated layout gets the same presence checks as a tree
        // supplied from elsewhere.
        return bind(root);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static ActReportByDaysBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.btnDateFrom;
            // findChildViewById only searches the descendants of rootView and returns null if none
            // has the id, which sends control to the error path.
            Button btnDateFrom = ViewBindings.findChildViewById(rootView, id);
            if (btnDateFrom == null) {
                break missingId;
            }

            id = R.id.btnDateTo;
            Button btnDateTo = ViewBindings.findChildViewById(rootView, id);
            if (btnDateTo == null) {
                break missingId;
            }

            id = R.id.btnOwner;
            Button btnOwner = ViewBindings.findChildViewById(rootView, id);
            if (btnOwner == null) {
                break missingId;
            }

            id = R.id.btnUpdate;
            Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.flWaterMark;
            FrameLayout flWaterMark = ViewBindings.findChildViewById(rootView, id);
            if (flWaterMark == null) {
                break missingId;
            }

            id = R.id.imgBtnApply;
            ImageButton imgBtnApply = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnApply == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayout5;
            LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout5 == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = ViewBindings.findChildViewById(rootView, id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.llEmpty;
            LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
            if (llEmpty == null) {
                break missingId;
            }

            id = R.id.llFooter;
            LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
            if (llFooter == null) {
                break missingId;
            }

            id = R.id.llFooterShadow;
            LinearLayout llFooterShadow = ViewBindings.findChildViewById(rootView, id);
            if (llFooterShadow == null) {
                break missingId;
            }

            id = R.id.llHeader;
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.llHeaderShadow;
            // Only its presence is checked here; the typed wrapper is made on the next step.
            View llHeaderShadow = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderShadow == null) {
                break missingId;
            }
            // This nested bind runs before the five text views that follow are looked up, so
            // anything it throws comes ahead of a missing-view error for them.
            IncLineShadowBinding binding_llHeaderShadow = IncLineShadowBinding.bind(llHeaderShadow);

            // Resetting id before each lookup is what makes the error name the view that failed; a
            // stale value would blame llHeaderShadow instead of textView.
            id = R.id.textView;
            TextView textView = ViewBindings.findChildViewById(rootView, id);
            if (textView == null) {
                break missingId;
            }

            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(rootView, id);
            if (textView10 == null) {
                break missingId;
            }

            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            // Both commission views must be present; if tvCommissionTotalTotal is missing,
            // tvCommissionTotalValue is never looked up and the error names only the former.
            id = R.id.tvCommissionTotalTotal;
            TextView tvCommissionTotalTotal = ViewBindings.findChildViewById(rootView, id);
            if (tvCommissionTotalTotal == null) {
                break missingId;
            }

            id = R.id.tvCommissionTotalValue;
            TextView tvCommissionTotalValue = ViewBindings.findChildViewById(rootView, id);
            if (tvCommissionTotalValue == null) {
                break missingId;
            }

            id = R.id.txtAmount;
            TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            id = R.id.txtComClient;
            TextView txtComClient = ViewBindings.findChildViewById(rootView, id);
            if (txtComClient == null) {
                break missingId;
            }

            id = R.id.txtComOwner;
            TextView txtComOwner = ViewBindings.findChildViewById(rootView, id);
            if (txtComOwner == null) {
                break missingId;
            }

            // Runs only after all twenty-two lookups succeeded; the arguments follow the
            // constructor's order, with binding_llHeaderShadow in the IncLineShadowBinding slot.
            return new ActReportByDaysBinding((RelativeLayout) rootView, btnDateFrom, btnDateTo, btnOwner, btnUpdate,
                    flWaterMark, imgBtnApply, linearLayout, linearLayout5, listView, llEmpty, llFooter, llFooterShadow,
                    llHeader, binding_llHeaderShadow, textView, textView10, textView3, tvCommissionTotalTotal,
                    tvCommissionTotalValue, txtAmount, txtComClient, txtComOwner);
        }
        // Reached only through a break, with id set to the first view not found. The message reads
        // like "ua.quatatra.tmmclient:id/txtComOwner".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
