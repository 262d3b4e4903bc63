/*
 * Holds typed references to the twenty child views of the act_monitor layout under a
 * RelativeLayout root. The inflate overloads turn the layout resource into a view tree and hand it
 * to bind; bind can also be called directly on a tree inflated elsewhere. bind checks each id in
 * declaration order and either returns a fully populated instance or throws a NullPointerException
 * naming the first id it could not find. One entry, llHeaderShadow, is not stored as a plain view
 * but wrapped in an IncLineShadowBinding so its contents are reached through that nested binding.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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
 * ViewBinding implementation for act_monitor.xml layout file.
 */
public final class ActMonitorBinding implements ViewBinding {

    /**
     * bind casts the incoming view to RelativeLayout, so the root of the bound tree has to be of
     * that type or the cast throws ClassCastException.
     */
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnCity;

    @NonNull
    public final Button btnOwner;

    @NonNull
    public final Button btnStatus;

    @NonNull
    public final Button btnUpdate;

    @NonNull
    public final AutoCompleteTextView edtAddrTerm;

    @NonNull
    public final AutoCompleteTextView edtNumTerm;

    @NonNull
    public final FrameLayout flWaterMark;

    @NonNull
    public final ImageButton imgBtnApply;

    @NonNull
    public final ImageButton imgBtnClearIdTerm;

    @NonNull
    public final ImageButton imgBtnFavorite;

    @NonNull
    public final LinearLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayoutFiltr3;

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
     * Unlike the other fields this is a nested binding: bind finds the view with id llHeaderShadow
     * and stores what IncLineShadowBinding.bind returns for it, so callers go through this object
     * to reach that included layout.
     */
    @NonNull
    public final IncLineShadowBinding llHeaderShadow;

    @NonNull
    public final TextView textView3;

    @NonNull
    public final TextView txtAmount;

    /**
     * Private so that instances exist only once bind has found all twenty views; the field values
     * never change after this.
     */
    private ActMonitorBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCity, @NonNull Button btnOwner,
            @NonNull Button btnStatus, @NonNull Button btnUpdate, @NonNull AutoCompleteTextView edtAddrTerm,
            @NonNull AutoCompleteTextView edtNumTerm, @NonNull FrameLayout flWaterMark,
            @NonNull ImageButton imgBtnApply, @NonNull ImageButton imgBtnClearIdTerm,
            @NonNull ImageButton imgBtnFavorite, @NonNull LinearLayout linearLayout,
            @NonNull LinearLayout linearLayoutFiltr3, @NonNull ListView listView, @NonNull LinearLayout llEmpty,
            @NonNull LinearLayout llFooter, @NonNull LinearLayout llFooterShadow, @NonNull LinearLayout llHeader,
            @NonNull IncLineShadowBinding llHeaderShadow, @NonNull TextView textView3, @NonNull TextView txtAmount) {
        this.rootView = rootView;
        this.btnCity = btnCity;
        this.btnOwner = btnOwner;
        this.btnStatus = btnStatus;
        this.btnUpdate = btnUpdate;
        this.edtAddrTerm = edtAddrTerm;
        this.edtNumTerm = edtNumTerm;
        this.flWaterMark = flWaterMark;
        this.imgBtnApply = imgBtnApply;
        this.imgBtnClearIdTerm = imgBtnClearIdTerm;
        this.imgBtnFavorite = imgBtnFavorite;
        this.linearLayout = linearLayout;
        this.linearLayoutFiltr3 = linearLayoutFiltr3;
        this.listView = listView;
        this.llEmpty = llEmpty;
        this.llFooter = llFooter;
        this.llFooterShadow = llFooterShadow;
        this.llHeader = llHeader;
        this.llHeaderShadow = llHeaderShadow;
        this.textView3 = textView3;
        this.txtAmount = txtAmount;
    }

    /**
     * Returns the same RelativeLayout that bind received, which is the view to set as content or
     * add to a container.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @SuppressWarnings("unused")
    @NonNull
    public static ActMonitorBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent and no attachment; the caller must place the
        // returned root itself.
        return inflate(inflater, null, false);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static ActMonitorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false here so the inflater returns the layout root, not parent;
        // parent, when given, only supplies layout params for that root.
        View root = inflater.inflate(R.layout.act_monitor, parent, false);
        if (attachToParent) {
            // Attaching happens before bind, so if bind then throws, the root has already been
            // added to parent. With attachToParent true a null parent is not allowed.
            parent.addView(root);
        }
        // Inflating and binding share one path, so the view checks in bind apply equally to
        // inflated and externally supplied trees.
        return bind(root);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static ActMonitorBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.btnCity;
            // findChildViewById looks only below rootView and returns null when no descendant has
            // the id; each null jumps to the error path with id still set to that lookup.
            Button btnCity = ViewBindings.findChildViewById(rootView, id);
            if (btnCity == null) {
                break missingId;
            }

            id = R.id.btnOwner;
            Button btnOwner = ViewBindings.findChildViewById(rootView, id);
            if (btnOwner == null) {
                break missingId;
            }

            id = R.id.btnStatus;
            Button btnStatus = ViewBindings.findChildViewById(rootView, id);
            if (btnStatus == null) {
                break missingId;
            }

            id = R.id.btnUpdate;
            Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
            if (btnUpdate == null) {
                break missingId;
            }

            id = R.id.edtAddrTerm;
            AutoCompleteTextView edtAddrTerm = ViewBindings.findChildViewById(rootView, id);
            if (edtAddrTerm == null) {
                break missingId;
            }

            id = R.id.edtNumTerm;
            AutoCompleteTextView edtNumTerm = ViewBindings.findChildViewById(rootView, id);
            if (edtNumTerm == null) {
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

            id = R.id.imgBtnClearIdTerm;
            ImageButton imgBtnClearIdTerm = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnClearIdTerm == null) {
                break missingId;
            }

            id = R.id.imgBtnFavorite;
            ImageButton imgBtnFavorite = ViewBindings.findChildViewById(rootView, id);
            if (imgBtnFavorite == null) {
                break missingId;
            }

            id = R.id.linearLayout;
            LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
            if (linearLayout == null) {
                break missingId;
            }

            id = R.id.linearLayoutFiltr3;
            LinearLayout linearLayoutFiltr3 = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutFiltr3 == null) {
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
            // Fetched as a plain View, since only its presence is checked here before it is
            // wrapped.
            View llHeaderShadow = ViewBindings.findChildViewById(rootView, id);
            if (llHeaderShadow == null) {
                break missingId;
            }
            // The nested bind runs before textView3 and txtAmount are looked up, so anything it
            // throws surfaces ahead of a missing-view error for those two.
            IncLineShadowBinding binding_llHeaderShadow = IncLineShadowBinding.bind(llHeaderShadow);

            // id is reassigned before every lookup; without that, a null result here would report
            // the previous id, llHeaderShadow, instead of textView3.
            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(rootView, id);
            if (textView3 == null) {
                break missingId;
            }

            id = R.id.txtAmount;
            TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
            if (txtAmount == null) {
                break missingId;
            }

            // Only reached when all twenty lookups succeeded; the argument order has to match the
            // constructor's parameter order, and binding_llHeaderShadow goes in the slot typed
            // IncLineShadowBinding.
            return new ActMonitorBinding((RelativeLayout) rootView, btnCity, btnOwner, btnStatus, btnUpdate,
                    edtAddrTerm, edtNumTerm, flWaterMark, imgBtnApply, imgBtnClearIdTerm, imgBtnFavorite, linearLayout,
                    linearLayoutFiltr3, listView, llEmpty, llFooter, llFooterShadow, llHeader, binding_llHeaderShadow,
                    textView3, txtAmount);
        }
        // Only a break from the block above gets here. id then names the first view not found, for
        // example "ua.quatatra.tmmclient:id/btnCity".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
