/*
 * Binds the gallery layout, R.layout.act_gallery, exposing the upload button include, a close
 * icon, a progress bar, the image RecyclerView and a selected-count label. inflate inflates
 * without attaching, optionally adds the root to the parent, then calls bind. bind resolves five
 * ids in order, starting with the include, and throws a NullPointerException naming the first
 * absent one.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

public final class ActGalleryBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout so getRoot returns the narrowed type and callers need no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Nested binding of the included upload button layout, built inside bind before the remaining
   * ids are checked.
   */
  @NonNull
  public final IncludeBtnUploadBinding incBtnUpload;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvSelectedImgCount;

  private ActGalleryBinding(@NonNull CoordinatorLayout rootView,
      @NonNull IncludeBtnUploadBinding incBtnUpload, @NonNull ImageView ivClose,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvSelectedImgCount) {
    this.rootView = rootView;
    this.incBtnUpload = incBtnUpload;
    this.ivClose = ivClose;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.tvSelectedImgCount = tvSelectedImgCount;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActGalleryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActGalleryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind casts;
    // attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.act_gallery, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActGalleryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.inc_btn_upload;
      // As the first lookup, the include is wrapped before iv_close is examined, so an exception
      // from IncludeBtnUploadBinding.bind precedes any missing-view report for the later ids.
      View incBtnUpload = ViewBindings.findChildViewById(rootView, id);
      if (incBtnUpload == null) {
        break missingId;
      }
      IncludeBtnUploadBinding binding_incBtnUpload = IncludeBtnUploadBinding.bind(incBtnUpload);

      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tv_selected_img_count;
      TextView tvSelectedImgCount = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedImgCount == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after all five lookups succeed, and a root of any
      // other type throws ClassCastException here.
      return new ActGalleryBinding((CoordinatorLayout) rootView, binding_incBtnUpload, ivClose,
          progressBar, recyclerView, tvSelectedImgCount);
    }
    // Produces a name such as "ua.quatatra.tmmclient:id/iv_close" for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
