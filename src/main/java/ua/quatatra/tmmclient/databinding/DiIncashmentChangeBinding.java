/*
 * Binds the di_incashment_change layout: two buttons, two edit fields, a LinearLayout and two
 * included sub-layouts, each sub-layout wrapped in its own binding object. inflate builds the tree
 * and passes its root to bind. bind checks all seven ids in order and constructs the instance only
 * when every one was found. Nothing is mutable after construction.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

public final class DiIncashmentChangeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtNominal;

  @NonNull
  public final EditText edtQuantity;

  /**
   * Holds a nested binding rather than a view; its root is the view found under inc_dialog_title,
   * and its own fields reach that sub-layout's children.
   */
  @NonNull
  public final IncTxtDialogTitleBinding incDialogTitle;

  @NonNull
  public final IncLineShadowMarginTopBinding lineShadow;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * Called only by bind, with every argument already null-checked or produced by a nested bind.
   */
  private DiIncashmentChangeBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText edtNominal, @NonNull EditText edtQuantity,
      @NonNull IncTxtDialogTitleBinding incDialogTitle,
      @NonNull IncLineShadowMarginTopBinding lineShadow, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtNominal = edtNominal;
    this.edtQuantity = edtQuantity;
    this.incDialogTitle = incDialogTitle;
    this.lineShadow = lineShadow;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiIncashmentChangeBinding inflate(@NonNull LayoutInflater inflater) {
    // The returned view is detached and has no parent layout params applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiIncashmentChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is always false here so the inflater returns the layout root rather than the parent;
    // attaching happens manually, and attachToParent true with a null parent fails in addView with
    // a NullPointerException.
    View root = inflater.inflate(R.layout.di_incashment_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiIncashmentChangeBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edtNominal;
      EditText edtNominal = ViewBindings.findChildViewById(rootView, id);
      if (edtNominal == null) {
        break missingId;
      }

      id = R.id.edtQuantity;
      EditText edtQuantity = ViewBindings.findChildViewById(rootView, id);
      if (edtQuantity == null) {
        break missingId;
      }

      // Found as a plain View because its typed wrapper is built only after the null check, by
      // IncTxtDialogTitleBinding.bind.
      id = R.id.inc_dialog_title;
      View incDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (incDialogTitle == null) {
        break missingId;
      }
      // Any exception the nested bind throws for views missing inside the sub-layout propagates
      // out of this method unchanged.
      IncTxtDialogTitleBinding binding_incDialogTitle = IncTxtDialogTitleBinding.bind(incDialogTitle);

      id = R.id.line_shadow;
      View lineShadow = ViewBindings.findChildViewById(rootView, id);
      if (lineShadow == null) {
        break missingId;
      }
      IncLineShadowMarginTopBinding binding_lineShadow = IncLineShadowMarginTopBinding.bind(lineShadow);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      // Requires the layout's top view to be a RelativeLayout; otherwise ClassCastException is
      // thrown here.
      return new DiIncashmentChangeBinding((RelativeLayout) rootView, btnCancel, btnOk, edtNominal,
          edtQuantity, binding_incDialogTitle, binding_lineShadow, linearLayout);
    }
    // Converts the last id assigned into its resource name; when only edtQuantity is absent, for
    // example, the message ends with id/edtQuantity.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
