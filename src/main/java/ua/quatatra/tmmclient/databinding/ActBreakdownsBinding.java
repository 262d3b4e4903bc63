/*
 * Connects the breakdowns screen layout, R.layout.act_breakdowns, to typed references for its
 * buttons, address and number search fields, filter rows, list, empty-state panel, header, footer
 * and text labels. You can inflate the layout through either inflate method, or pass an already
 * inflated view to bind; both paths end in bind. bind looks up every required id under the root in
 * a fixed order. If all of them are found, the private constructor stores them in final public
 * fields. If one is absent, bind throws a NullPointerException naming the first missing id instead
 * of returning a partial binding.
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
 * Implements ViewBinding so that getRoot exposes the inflated layout root; instances are created
 * only by bind, so every field holding a view refers to one that was actually found.
 */
public final class ActBreakdownsBinding implements ViewBinding {
  /**
   * Returned through getRoot with the narrowed RelativeLayout type; bind casts the supplied view
   * to this type before storing it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBreakdown;

  @NonNull
  public final Button btnCity;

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
  public final ImageButton imgBtnCheckBoxes;

  @NonNull
  public final ImageButton imgBtnClearAddrTerm;

  @NonNull
  public final ImageButton imgBtnClearIdTerm;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayoutFiltr3;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFilter2;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llFooterShadow;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Holds a nested binding for an included layout rather than a view; the included layout's own
   * views are reached through that binding's fields, and its root was found under the id
   * llHeaderShadow.
   */
  @NonNull
  public final IncLineShadowBinding llHeaderShadow;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtDelete;

  @NonNull
  public final TextView txtSelected;

  /**
   * Private, so bind is the one way to obtain an instance; it stores the arguments without checks
   * and relies on bind having rejected every missing view.
   */
  private ActBreakdownsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBreakdown,
      @NonNull Button btnCity, @NonNull Button btnUpdate, @NonNull AutoCompleteTextView edtAddrTerm,
      @NonNull AutoCompleteTextView edtNumTerm, @NonNull FrameLayout flWaterMark,
      @NonNull ImageButton imgBtnApply, @NonNull ImageButton imgBtnCheckBoxes,
      @NonNull ImageButton imgBtnClearAddrTerm, @NonNull ImageButton imgBtnClearIdTerm,
      @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
      @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayoutFiltr3,
      @NonNull ListView listView, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llFilter2,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llFooterShadow,
      @NonNull LinearLayout llHeader, @NonNull IncLineShadowBinding llHeaderShadow,
      @NonNull TextView textView10, @NonNull TextView textView3, @NonNull TextView txtDelete,
      @NonNull TextView txtSelected) {
    this.rootView = rootView;
    this.btnBreakdown = btnBreakdown;
    this.btnCity = btnCity;
    this.btnUpdate = btnUpdate;
    this.edtAddrTerm = edtAddrTerm;
    this.edtNumTerm = edtNumTerm;
    this.flWaterMark = flWaterMark;
    this.imgBtnApply = imgBtnApply;
    this.imgBtnCheckBoxes = imgBtnCheckBoxes;
    this.imgBtnClearAddrTerm = imgBtnClearAddrTerm;
    this.imgBtnClearIdTerm = imgBtnClearIdTerm;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayoutFiltr3 = linearLayoutFiltr3;
    this.listView = listView;
    this.llEmpty = llEmpty;
    this.llFilter2 = llFilter2;
    this.llFooter = llFooter;
    this.llFooterShadow = llFooterShadow;
    this.llHeader = llHeader;
    this.llHeaderShadow = llHeaderShadow;
    this.textView10 = textView10;
    this.textView3 = textView3;
    this.txtDelete = txtDelete;
    this.txtSelected = txtSelected;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent and no attachment, so the layout root receives no parent-derived
   * layout params.
   */
  @NonNull
  public static ActBreakdownsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBreakdownsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because LayoutInflater.inflate returns
    // the parent instead of the layout root when it attaches; passing the parent still gives the
    // root layout params from it.
    View root = inflater.inflate(R.layout.act_breakdowns, parent, false);
    // Attaching is done by hand after inflation; attachToParent set to true with a null parent
    // makes parent.addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a view inflated elsewhere, provided it is a RelativeLayout root containing all
   * twenty-five required ids.
   */
  @NonNull
  public static ActBreakdownsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step stores its id before the lookup, so a break carries the right id out of the block;
    // with both btnCity and listView absent, for example, the message names btnCity because it is
    // checked first.
    missingId: {
      id = R.id.btnBreakdown;
      // ViewBindings.findChildViewById searches the descendants of rootView's children, returning
      // null when the id is absent; a view of another class under this id fails the typed
      // assignment with ClassCastException rather than the missing-view message.
      Button btnBreakdown = ViewBindings.findChildViewById(rootView, id);
      if (btnBreakdown == null) {
        break missingId;
      }

      id = R.id.btnCity;
      Button btnCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCity == null) {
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

      id = R.id.imgBtnCheckBoxes;
      ImageButton imgBtnCheckBoxes = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnCheckBoxes == null) {
        break missingId;
      }

      id = R.id.imgBtnClearAddrTerm;
      ImageButton imgBtnClearAddrTerm = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClearAddrTerm == null) {
        break missingId;
      }

      id = R.id.imgBtnClearIdTerm;
      ImageButton imgBtnClearIdTerm = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClearIdTerm == null) {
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

      id = R.id.llFilter2;
      LinearLayout llFilter2 = ViewBindings.findChildViewById(rootView, id);
      if (llFilter2 == null) {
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
      // Found as a plain View and wrapped in IncLineShadowBinding; anything that nested bind
      // throws leaves this method before textView10 and the later ids are checked.
      View llHeaderShadow = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderShadow == null) {
        break missingId;
      }
      IncLineShadowBinding binding_llHeaderShadow = IncLineShadowBinding.bind(llHeaderShadow);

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

      id = R.id.txtDelete;
      TextView txtDelete = ViewBindings.findChildViewById(rootView, id);
      if (txtDelete == null) {
        break missingId;
      }

      id = R.id.txtSelected;
      TextView txtSelected = ViewBindings.findChildViewById(rootView, id);
      if (txtSelected == null) {
        break missingId;
      }

      // The cast needs a RelativeLayout root; any other root type fails here with
      // ClassCastException after all lookups have succeeded.
      return new ActBreakdownsBinding((RelativeLayout) rootView, btnBreakdown, btnCity, btnUpdate,
          edtAddrTerm, edtNumTerm, flWaterMark, imgBtnApply, imgBtnCheckBoxes, imgBtnClearAddrTerm,
          imgBtnClearIdTerm, linearLayout, linearLayout2, linearLayout3, linearLayoutFiltr3,
          listView, llEmpty, llFilter2, llFooter, llFooterShadow, llHeader, binding_llHeaderShadow,
          textView10, textView3, txtDelete, txtSelected);
    }
    // getResourceName gives the full "package:type/entry" name, e.g.
    // "ua.quatatra.tmmclient:id/btnCity" when btnCity was the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning means callers never receive a binding with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
