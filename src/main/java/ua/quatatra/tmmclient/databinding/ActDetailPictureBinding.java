/*
 * Binds the picture detail layout, R.layout.act_detail_picture, exposing the full image, a back
 * icon and the upload button include as a nested IncludeBtnUploadBinding. inflate inflates without
 * attaching, optionally adds the root to the parent, then passes it to bind. bind resolves the
 * three ids in order and throws a NullPointerException for the first one it cannot find.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

public final class ActDetailPictureBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView detailImage;

  /**
   * A nested binding for the included upload button layout rather than a view; its inner views are
   * reached through that binding's own fields.
   */
  @NonNull
  public final IncludeBtnUploadBinding incBtnUpload;

  @NonNull
  public final ImageView ivBack;

  private ActDetailPictureBinding(@NonNull FrameLayout rootView, @NonNull ImageView detailImage,
      @NonNull IncludeBtnUploadBinding incBtnUpload, @NonNull ImageView ivBack) {
    this.rootView = rootView;
    this.detailImage = detailImage;
    this.incBtnUpload = incBtnUpload;
    this.ivBack = ivBack;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActDetailPictureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActDetailPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root that bind casts, rather than the
    // parent; attachToParent true with a null parent fails in addView.
    View root = inflater.inflate(R.layout.act_detail_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActDetailPictureBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Ids are checked in this order; a failure names only the first absent one, e.g.
    // "ua.quatatra.tmmclient:id/detail_image".
    missingId: {
      id = R.id.detail_image;
      ImageView detailImage = ViewBindings.findChildViewById(rootView, id);
      if (detailImage == null) {
        break missingId;
      }

      id = R.id.inc_btn_upload;
      // Found as a plain View and wrapped by IncludeBtnUploadBinding.bind before iv_back is looked
      // up, so an exception from that nested bind surfaces ahead of the iv_back check.
      View incBtnUpload = ViewBindings.findChildViewById(rootView, id);
      if (incBtnUpload == null) {
        break missingId;
      }
      IncludeBtnUploadBinding binding_incBtnUpload = IncludeBtnUploadBinding.bind(incBtnUpload);

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      // The root must be a FrameLayout, otherwise the cast throws ClassCastException after all
      // lookups have passed.
      return new ActDetailPictureBinding((FrameLayout) rootView, detailImage, binding_incBtnUpload,
          ivBack);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
