/*
 * Gives typed access to the views of the R.layout.act_limits layout, rooted at a RelativeLayout.
 * inflate creates the tree and hands the root to bind. bind looks up twelve child views by ID in a
 * fixed order, wraps the header shadow view in an IncLineShadowBinding, and passes everything to
 * the private constructor. The first view that cannot be found stops binding with a
 * NullPointerException naming its ID, so a returned object never has an unset field.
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
 * Instances are created only by bind, because the constructor is private.
 */
@SuppressWarnings("all")
public final class ActLimitsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind casts its argument to RelativeLayout before storing it
   * here.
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
  public final ListView listView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Holds a nested binding for the included header shadow, not a view, so its children are reached
   * through that binding's fields.
   */
  @NonNull
  public final IncLineShadowBinding llHeaderShadow;

  @NonNull
  public final TextView textView3;

  /**
   * Assigns the views as given. Null checks happen earlier, in bind.
   */
  private ActLimitsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDateFrom,
      @NonNull Button btnDateTo, @NonNull Button btnOwner, @NonNull Button btnUpdate,
      @NonNull FrameLayout flWaterMark, @NonNull ImageButton imgBtnApply,
      @NonNull LinearLayout linearLayout, @NonNull ListView listView,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llHeader,
      @NonNull IncLineShadowBinding llHeaderShadow, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnDateFrom = btnDateFrom;
    this.btnDateTo = btnDateTo;
    this.btnOwner = btnOwner;
    this.btnUpdate = btnUpdate;
    this.flWaterMark = flWaterMark;
    this.imgBtnApply = imgBtnApply;
    this.linearLayout = linearLayout;
    this.listView = listView;
    this.llEmpty = llEmpty;
    this.llHeader = llHeader;
    this.llHeaderShadow = llHeaderShadow;
    this.textView3 = textView3;
  }

  /**
   * Narrows the ViewBinding return type to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as calling the overload with a null parent and attachToParent false, so the root is left
   * detached.
   */
  @NonNull
  public static ActLimitsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActLimitsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the call returns the layout root. The parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.act_limits, parent, false);
    // Manual attach step. It needs a non-null parent whenever attachToParent is true, otherwise
    // addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches beneath rootView in a fixed order and stops at the first missing ID. For example, if
   * the layout lacks llHeader, the nine earlier lookups succeed, id is left at R.id.llHeader, and
   * neither the header shadow nor textView3 is searched.
   */
  @NonNull
  public static ActLimitsBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btnDateFrom;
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

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      // Found as a plain View, then handed to the include's own binding class.
      id = R.id.llHeaderShadow;
      View llHeaderShadow = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderShadow == null) {
        break missingId;
      }
      // Exceptions from binding the include pass straight through and do not reach the missing-ID
      // message below.
      IncLineShadowBinding binding_llHeaderShadow = IncLineShadowBinding.bind(llHeaderShadow);

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a RelativeLayout.
      return new ActLimitsBinding((RelativeLayout) rootView, btnDateFrom, btnDateTo, btnOwner,
          btnUpdate, flWaterMark, imgBtnApply, linearLayout, listView, llEmpty, llHeader,
          binding_llHeaderShadow, textView3);
    }
    // Converts the last ID tried into its package:type/entry resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
