/*
 * Wraps the R.layout.act_incashment layout in an object whose fields hold its child views, so
 * callers reach them without repeated lookups. Either inflate overload builds the view tree and
 * hands its root to bind. bind finds twenty-two child views by ID in a fixed order, wraps the
 * header shadow view in its own IncLineShadowBinding, and passes everything to the private
 * constructor. If any lookup fails, bind throws a NullPointerException naming that ID instead of
 * returning, so every field of a returned binding is set.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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
 * Instances come only from bind, since the constructor is private. The annotation silences lint
 * warnings across the whole class.
 */
@SuppressWarnings("all")
public final class ActIncashmentBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and returned by getRoot. bind casts its argument to
   * RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDateFrom;

  @NonNull
  public final Button btnDateTo;

  @NonNull
  public final Button btnIncassator;

  @NonNull
  public final Button btnOwner;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final ImageButton imgBtnApply;

  @NonNull
  public final ImageButton imgBtnCheckBoxes;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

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
   * Unlike the other fields, this holds a nested binding rather than a view, so the included
   * layout's children are reached through that binding's own fields.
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
  public final TextView txtCheck;

  @NonNull
  public final TextView txtFact;

  @NonNull
  public final TextView txtWait;

  /**
   * Only stores the arguments and does no checks of its own. bind calls it once every lookup has
   * returned a non-null view.
   */
  private ActIncashmentBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDateFrom,
      @NonNull Button btnDateTo, @NonNull Button btnIncassator, @NonNull Button btnOwner,
      @NonNull Button btnUpdate, @NonNull ImageButton imgBtnApply,
      @NonNull ImageButton imgBtnCheckBoxes, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull ListView listView, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llFooter,
      @NonNull LinearLayout llFooterShadow, @NonNull LinearLayout llHeader,
      @NonNull IncLineShadowBinding llHeaderShadow, @NonNull TextView textView,
      @NonNull TextView textView10, @NonNull TextView textView3, @NonNull TextView txtCheck,
      @NonNull TextView txtFact, @NonNull TextView txtWait) {
    this.rootView = rootView;
    this.btnDateFrom = btnDateFrom;
    this.btnDateTo = btnDateTo;
    this.btnIncassator = btnIncassator;
    this.btnOwner = btnOwner;
    this.btnUpdate = btnUpdate;
    this.imgBtnApply = imgBtnApply;
    this.imgBtnCheckBoxes = imgBtnCheckBoxes;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.listView = listView;
    this.llEmpty = llEmpty;
    this.llFooter = llFooter;
    this.llFooterShadow = llFooterShadow;
    this.llHeader = llHeader;
    this.llHeaderShadow = llHeaderShadow;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView3 = textView3;
    this.txtCheck = txtCheck;
    this.txtFact = txtFact;
    this.txtWait = txtWait;
  }

  /**
   * Satisfies ViewBinding with a narrower return type, so a caller such as
   * setContentView(binding.getRoot()) needs no cast to use RelativeLayout methods.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. With a null parent, LayoutInflater
   * does not build layout params for the root, so the root's XML layout attributes are not applied
   * until it is added somewhere.
   */
  @NonNull
  public static ActIncashmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActIncashmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
    // than the parent. Passing parent still lets LayoutInflater build matching layout params for
    // that root.
    View root = inflater.inflate(R.layout.act_incashment, parent, false);
    // Attaching is done by hand afterwards. parent must be non-null whenever attachToParent is
    // true, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere, for example a view already set as content. Each ID is
   * searched beneath rootView with ViewBindings.findChildViewById.
   */
  @NonNull
  public static ActIncashmentBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // Breaking out of this labeled block skips the return and falls through to the throw below,
    // with id still holding the view that was not found. For example, if btnDateFrom is found but
    // btnDateTo is not, id equals R.id.btnDateTo and the later views are never looked up. If
    // several views are missing, only the first in this order is reported.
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

      id = R.id.btnIncassator;
      Button btnIncassator = ViewBindings.findChildViewById(rootView, id);
      if (btnIncassator == null) {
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

      id = R.id.imgBtnApply;
      ImageButton imgBtnApply = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnApply == null) {
        break missingId;
      }

      id = R.id.imgBtnCheckBoxes;
      ImageButton imgBtnCheckBoxes = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnCheckBoxes == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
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

      // Looked up as a plain View because it is not stored directly; it is bound through its own
      // binding class on the next step.
      id = R.id.llHeaderShadow;
      View llHeaderShadow = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderShadow == null) {
        break missingId;
      }
      // Any exception thrown while binding the include propagates from here unchanged, not through
      // the missing-ID path below.
      IncLineShadowBinding binding_llHeaderShadow = IncLineShadowBinding.bind(llHeaderShadow);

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

      id = R.id.txtCheck;
      TextView txtCheck = ViewBindings.findChildViewById(rootView, id);
      if (txtCheck == null) {
        break missingId;
      }

      id = R.id.txtFact;
      TextView txtFact = ViewBindings.findChildViewById(rootView, id);
      if (txtFact == null) {
        break missingId;
      }

      id = R.id.txtWait;
      TextView txtWait = ViewBindings.findChildViewById(rootView, id);
      if (txtWait == null) {
        break missingId;
      }

      // Reached only after all twenty-two lookups succeed. The cast throws ClassCastException if
      // rootView is not a RelativeLayout, for instance when it is the root of a different layout
      // that contains all these IDs.
      return new ActIncashmentBinding((RelativeLayout) rootView, btnDateFrom, btnDateTo,
          btnIncassator, btnOwner, btnUpdate, imgBtnApply, imgBtnCheckBoxes, linearLayout,
          linearLayout2, linearLayout3, listView, llEmpty, llFooter, llFooterShadow, llHeader,
          binding_llHeaderShadow, textView, textView10, textView3, txtCheck, txtFact, txtWait);
    }
    // getResourceName gives the full package:type/entry name, so a missing btnDateTo produces a
    // message ending in id/btnDateTo.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
