/*
 * Binds the di_incashment_edit layout: two buttons, one edit field, a caption TextView, a
 * LinearLayout and two included sub-layouts held as nested bindings. The inflate overloads produce
 * the view tree, and bind resolves its children by id in a fixed order. The object is constructed
 * only after all seven lookups succeed. Fields are final, and the class holds no further state.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

public final class DiIncashmentEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * This class sets no input type or listener on the field, so any constraint on what is typed
   * comes from the layout or the caller.
   */
  @NonNull
  public final EditText edtQFact;

  @NonNull
  public final IncTxtDialogTitleBinding incDialogTitle;

  /**
   * Nested binding whose root view carries the id line_shadow in this layout.
   */
  @NonNull
  public final IncLineShadowMarginTopBinding lineShadow;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView txtDescribtion;

  private DiIncashmentEditBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText edtQFact,
      @NonNull IncTxtDialogTitleBinding incDialogTitle,
      @NonNull IncLineShadowMarginTopBinding lineShadow, @NonNull LinearLayout linearLayout,
      @NonNull TextView txtDescribtion) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtQFact = edtQFact;
    this.incDialogTitle = incDialogTitle;
    this.lineShadow = lineShadow;
    this.linearLayout = linearLayout;
    this.txtDescribtion = txtDescribtion;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiIncashmentEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false); the view is returned with no parent and no parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiIncashmentEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is passed as false whatever the flag, so the inflater returns the layout root itself
    // and not the parent; bind needs that root.
    View root = inflater.inflate(R.layout.di_incashment_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiIncashmentEditBinding bind(@NonNull View rootView) {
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

      id = R.id.edtQFact;
      EditText edtQFact = ViewBindings.findChildViewById(rootView, id);
      if (edtQFact == null) {
        break missingId;
      }

      // Found as a plain View and wrapped only afterwards, so a missing title is reported by this
      // method before the nested bind ever runs.
      id = R.id.inc_dialog_title;
      View incDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (incDialogTitle == null) {
        break missingId;
      }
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

      // Last lookup; if only this view is absent, every earlier view was found, yet the method
      // still throws naming txtDescribtion.
      id = R.id.txtDescribtion;
      TextView txtDescribtion = ViewBindings.findChildViewById(rootView, id);
      if (txtDescribtion == null) {
        break missingId;
      }

      // The cast to RelativeLayout happens only after every child was found.
      return new DiIncashmentEditBinding((RelativeLayout) rootView, btnCancel, btnOk, edtQFact,
          binding_incDialogTitle, binding_lineShadow, linearLayout, txtDescribtion);
    }
    // When btnOk is the first missing view, for example, the message ends with id/btnOk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
