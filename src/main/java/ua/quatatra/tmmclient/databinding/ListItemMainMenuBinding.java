/*
 * Binds a list row layout with a LinearLayout root to an ImageView and two TextViews. inflate
 * builds the layout and passes it to bind, which looks up img_arrow, txt_cnt and txt_name in that
 * order. It builds the binding only if every lookup succeeds; otherwise it throws an exception
 * naming the first missing id.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

public final class ListItemMainMenuBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView imgArrow;

    @NonNull
    public final TextView txtCnt;

    @NonNull
    public final TextView txtName;

    private ListItemMainMenuBinding(@NonNull LinearLayout rootView, @NonNull ImageView imgArrow,
            @NonNull TextView txtCnt, @NonNull TextView txtName) {
        this.rootView = rootView;
        this.imgArrow = imgArrow;
        this.txtCnt = txtCnt;
        this.txtName = txtName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListItemMainMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListItemMainMenuBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The unattached inflate returns the row root rather than parent, which is what bind must
        // receive. Attaching is done explicitly below, and when requested it needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.list_item_main_menu, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ListItemMainMenuBinding bind(@NonNull View rootView) {
        int id;
        // id is assigned before each lookup, so a break leaves it on the failing child. For
        // example, if img_arrow is found but txt_cnt is missing, the exception names txt_cnt and
        // txt_name is not checked.
        missingId: {
            id = R.id.img_arrow;
            ImageView imgArrow = ViewBindings.findChildViewById(rootView, id);
            if (imgArrow == null) {
                break missingId;
            }

            id = R.id.txt_cnt;
            TextView txtCnt = ViewBindings.findChildViewById(rootView, id);
            if (txtCnt == null) {
                break missingId;
            }

            id = R.id.txt_name;
            TextView txtName = ViewBindings.findChildViewById(rootView, id);
            if (txtName == null) {
                break missingId;
            }

            // The cast requires a LinearLayout root and throws ClassCastException for any other
            // type.
            return new ListItemMainMenuBinding((LinearLayout) rootView, imgArrow, txtCnt, txtName);
        }
        // getResourceName turns the int id into a readable name for the message, and throws
        // Resources.NotFoundException if the id is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
