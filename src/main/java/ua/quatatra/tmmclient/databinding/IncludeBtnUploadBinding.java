/*
 * Wraps include_btn_upload and its btn_upload_image button. inflate builds the layout, optionally
 * adds it to a parent, and hands it to bind. bind finds the button under the root and refuses a
 * root that lacks it, so a binding never holds a null button.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

/**
 * Binding for include_btn_upload.
 */
public final class IncludeBtnUploadBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final Button btnUploadImage;

    private IncludeBtnUploadBinding(@NonNull View rootView, @NonNull Button btnUploadImage) {
        this.rootView = rootView;
        this.btnUploadImage = btnUploadImage;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static IncludeBtnUploadBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static IncludeBtnUploadBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent gives layout params only. The addView below attaches, and attachToParent true
        // with a null parent fails there.
        View root = inflater.inflate(R.layout.include_btn_upload, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static IncludeBtnUploadBinding bind(@NonNull View rootView) {
        int id;
        // Breaking out of the labeled block jumps to the throw. id still holds the id just looked
        // up, so the message names it, e.g. "ua.quatatra.tmmclient:id/btn_upload_image".
        missingId: {
            id = R.id.btn_upload_image;
            Button btnUploadImage = ViewBindings.findChildViewById(rootView, id);
            if (btnUploadImage == null) {
                break missingId;
            }

            return new IncludeBtnUploadBinding(rootView, btnUploadImage);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
