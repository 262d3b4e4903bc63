/*
 * Gives typed, non-null access to the views of the act_messages layout. A caller either inflates
 * the layout through one of the two inflate overloads, which both end in bind, or passes an
 * already inflated tree straight to bind. bind looks up six child views by id in a fixed order and
 * builds the holder only when every one is found; otherwise it throws, naming the first absent id.
 * The constructor is private, so bind is the one place an instance is created.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

/**
 * ViewBinding implementation for act_messages.xml layout file.
 */
public final class ActMessagesBinding implements ViewBinding {

    /**
     * Kept private and reached only through getRoot; bind casts the given view to
     * ConstraintLayout, so a tree with any other root type fails with ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llHeader;

    @NonNull
    public final RecyclerView rvMessageList;

    @NonNull
    public final TextView tvDate;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final TextView tvSubject;

    @NonNull
    public final View vDivider;

    private ActMessagesBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout llHeader,
            @NonNull RecyclerView rvMessageList, @NonNull TextView tvDate, @NonNull TextView tvStatus,
            @NonNull TextView tvSubject, @NonNull View vDivider) {
        this.rootView = rootView;
        this.llHeader = llHeader;
        this.rvMessageList = rvMessageList;
        this.tvDate = tvDate;
        this.tvStatus = tvStatus;
        this.tvSubject = tvSubject;
        this.vDivider = vDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @SuppressWarnings("unused")
    @NonNull
    public static ActMessagesBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root gets no layout params from a container and is not attached
        // anywhere.
        return inflate(inflater, null, false);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static ActMessagesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing parent while forcing attach to false lets the inflater build layout params for
        // that parent and still return the layout's own root rather than the parent, which bind
        // needs. attachToParent true therefore requires a non-null parent.
        View root = inflater.inflate(R.layout.act_messages, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @SuppressWarnings("unused")
    @NonNull
    public static ActMessagesBinding bind(@NonNull View rootView) {
        // The first missing view breaks out with its id, which is reported below.
        int id;
        missingId: {
            id = R.id.llHeader;
            // findChildViewById searches the descendants of rootView, not rootView itself, and
            // yields null when none carries the id.
            LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
            if (llHeader == null) {
                break missingId;
            }

            id = R.id.rvMessageList;
            RecyclerView rvMessageList = ViewBindings.findChildViewById(rootView, id);
            if (rvMessageList == null) {
                break missingId;
            }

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

            id = R.id.vDivider;
            View vDivider = ViewBindings.findChildViewById(rootView, id);
            if (vDivider == null) {
                break missingId;
            }

            // The order of the checks decides the error: if both tvDate and vDivider were absent,
            // the exception names tvDate because it is looked up first.
            return new ActMessagesBinding((ConstraintLayout) rootView, llHeader, rvMessageList, tvDate, tvStatus,
                    tvSubject, vDivider);
        }
        // Reached only through a break, so id holds the view that was not found. The message then
        // reads like "ua.quatatra.tmmclient:id/tvDate".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
