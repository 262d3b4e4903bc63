/*
 * Wraps item_gallery_image with its item_image and image_checkbox views. inflate builds the
 * layout, optionally attaches it, and calls bind. bind looks up both views under the root and
 * throws when either is absent, so a built binding always has both views. The root and the two
 * views are fixed once built.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

/**
 * Binding for item_gallery_image.
 */
public final class ItemGalleryImageBinding implements ViewBinding {
    @NonNull
    private final View rootView;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final ImageView imageCheckbox;

    private ItemGalleryImageBinding(@NonNull View rootView, @NonNull ImageView itemImage, @NonNull ImageView imageCheckbox) {
        this.rootView = rootView;
        this.itemImage = itemImage;
        this.imageCheckbox = imageCheckbox;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGalleryImageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent, but attaching is done by the addView below. That
        // call needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.item_gallery_image, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGalleryImageBinding bind(@NonNull View rootView) {
        int id;
        // Views are looked up in order, item_image then image_checkbox. id holds the last id
        // tried, so if item_image is missing the message names item_image, even when
        // image_checkbox is missing too.
        missingId: {
            id = R.id.item_image;
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.image_checkbox;
            ImageView imageCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (imageCheckbox == null) {
                break missingId;
            }

            return new ItemGalleryImageBinding(rootView, itemImage, imageCheckbox);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
