/*
 * Wraps the views of the di_image_viewer layout in typed final fields, so callers do not repeat id
 * lookups. The layout is a RelativeLayout holding a ViewPager, a CircleIndicator, image views,
 * text views and a details container. Either inflate overload builds the view tree and hands its
 * root to bind. bind finds each child by id in a fixed order and calls the private constructor
 * only when all seventeen children were found. Every field is set once there and never changes,
 * and the class holds no other state.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import me.relex.circleindicator.CircleIndicator;

import ua.quatatra.tmmclient.R;

public final class DiImageViewerBinding implements ViewBinding {
  /**
   * Top view of the layout, reachable only through getRoot; bind stores the view it was given here
   * after casting it to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Page indicator from the circleindicator library; this class only holds it and links it to
   * nothing, so tying it to a pager is left to the caller.
   */
  @NonNull
  public final CircleIndicator dotsIndicator;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivDownload;

  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivNextImage;

  @NonNull
  public final ImageView ivPreviousImage;

  @NonNull
  public final ImageView ivTriangleDown;

  @NonNull
  public final RelativeLayout llPhotoDetailsContainer;

  /**
   * This class sets no adapter on the pager, so it shows no pages until a caller supplies one.
   */
  @NonNull
  public final ViewPager photoViewPager;

  @NonNull
  public final View toolbarBackground;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvPhotoDatePost;

  @NonNull
  public final TextView tvPhotoDatePostTitle;

  @NonNull
  public final TextView tvPhotoName;

  @NonNull
  public final TextView tvPhotoSize;

  @NonNull
  public final TextView tvPhotoSizeTitle;

  /**
   * Reached only from bind after every lookup succeeded, so no argument is null; it just stores
   * them in field order.
   */
  private DiImageViewerBinding(@NonNull RelativeLayout rootView,
      @NonNull CircleIndicator dotsIndicator, @NonNull ImageView ivClose,
      @NonNull ImageView ivDelete, @NonNull ImageView ivDownload, @NonNull ImageView ivInfo,
      @NonNull ImageView ivNextImage, @NonNull ImageView ivPreviousImage,
      @NonNull ImageView ivTriangleDown, @NonNull RelativeLayout llPhotoDetailsContainer,
      @NonNull ViewPager photoViewPager, @NonNull View toolbarBackground, @NonNull TextView tvDelete,
      @NonNull TextView tvPhotoDatePost, @NonNull TextView tvPhotoDatePostTitle,
      @NonNull TextView tvPhotoName, @NonNull TextView tvPhotoSize,
      @NonNull TextView tvPhotoSizeTitle) {
    this.rootView = rootView;
    this.dotsIndicator = dotsIndicator;
    this.ivClose = ivClose;
    this.ivDelete = ivDelete;
    this.ivDownload = ivDownload;
    this.ivInfo = ivInfo;
    this.ivNextImage = ivNextImage;
    this.ivPreviousImage = ivPreviousImage;
    this.ivTriangleDown = ivTriangleDown;
    this.llPhotoDetailsContainer = llPhotoDetailsContainer;
    this.photoViewPager = photoViewPager;
    this.toolbarBackground = toolbarBackground;
    this.tvDelete = tvDelete;
    this.tvPhotoDatePost = tvPhotoDatePost;
    this.tvPhotoDatePostTitle = tvPhotoDatePostTitle;
    this.tvPhotoName = tvPhotoName;
    this.tvPhotoSize = tvPhotoSize;
    this.tvPhotoSizeTitle = tvPhotoSizeTitle;
  }

  /**
   * Returns the same RelativeLayout instance on every call; the narrower return type spares
   * callers a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, layout attributes on the root are not
   * resolved against any container, and the view is returned detached.
   */
  @NonNull
  public static DiImageViewerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the parent only supplies layout params and the
   * returned view is the layout root that bind needs; the root is then added as the parent's last
   * child only when attachToParent is true, and in that case a null parent makes addView throw a
   * NullPointerException.
   */
  @NonNull
  public static DiImageViewerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.di_image_viewer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Builds the binding from an already inflated view by looking up each child id under rootView; a
   * partly found set of views is never returned.
   */
  @NonNull
  public static DiImageViewerBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // id is assigned before each lookup, so when a view is missing the value left in id names
      // that view and no other.
      id = R.id.dotsIndicator;
      CircleIndicator dotsIndicator = ViewBindings.findChildViewById(rootView, id);
      if (dotsIndicator == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivDownload;
      ImageView ivDownload = ViewBindings.findChildViewById(rootView, id);
      if (ivDownload == null) {
        break missingId;
      }

      id = R.id.ivInfo;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = R.id.ivNextImage;
      ImageView ivNextImage = ViewBindings.findChildViewById(rootView, id);
      if (ivNextImage == null) {
        break missingId;
      }

      id = R.id.ivPreviousImage;
      ImageView ivPreviousImage = ViewBindings.findChildViewById(rootView, id);
      if (ivPreviousImage == null) {
        break missingId;
      }

      id = R.id.ivTriangleDown;
      ImageView ivTriangleDown = ViewBindings.findChildViewById(rootView, id);
      if (ivTriangleDown == null) {
        break missingId;
      }

      id = R.id.llPhotoDetailsContainer;
      RelativeLayout llPhotoDetailsContainer = ViewBindings.findChildViewById(rootView, id);
      if (llPhotoDetailsContainer == null) {
        break missingId;
      }

      id = R.id.photoViewPager;
      ViewPager photoViewPager = ViewBindings.findChildViewById(rootView, id);
      if (photoViewPager == null) {
        break missingId;
      }

      id = R.id.toolbarBackground;
      View toolbarBackground = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackground == null) {
        break missingId;
      }

      id = R.id.tvDelete;
      TextView tvDelete = ViewBindings.findChildViewById(rootView, id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tvPhotoDatePost;
      TextView tvPhotoDatePost = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDatePost == null) {
        break missingId;
      }

      id = R.id.tvPhotoDatePostTitle;
      TextView tvPhotoDatePostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoDatePostTitle == null) {
        break missingId;
      }

      id = R.id.tvPhotoName;
      TextView tvPhotoName = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoName == null) {
        break missingId;
      }

      id = R.id.tvPhotoSize;
      TextView tvPhotoSize = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSize == null) {
        break missingId;
      }

      id = R.id.tvPhotoSizeTitle;
      TextView tvPhotoSizeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhotoSizeTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other type throws ClassCastException here, even
      // after every child was found.
      return new DiImageViewerBinding((RelativeLayout) rootView, dotsIndicator, ivClose, ivDelete,
          ivDownload, ivInfo, ivNextImage, ivPreviousImage, ivTriangleDown, llPhotoDetailsContainer,
          photoViewPager, toolbarBackground, tvDelete, tvPhotoDatePost, tvPhotoDatePostTitle,
          tvPhotoName, tvPhotoSize, tvPhotoSizeTitle);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so when tvPhotoSize is absent the message ends with id/tvPhotoSize.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing id in lookup order is reported; with both ivInfo and tvDelete absent,
    // only ivInfo is named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
