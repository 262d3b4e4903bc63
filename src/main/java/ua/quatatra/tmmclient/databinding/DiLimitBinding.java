/*
 * Connects R.layout.di_limit to fifteen typed fields: four Buttons, two EditTexts, four
 * LinearLayouts, three TextViews, and two included sub-layouts held as their own bindings. inflate
 * creates the views and passes the root to bind. bind checks every id in a fixed order and
 * constructs the object only after all of them resolve. The fields let calling code read and set
 * the child views directly without repeated lookups. As in the other bindings, the root must be a
 * RelativeLayout.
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

/**
 * The constructor is private and every field is final, so a DiLimitBinding always reflects the one
 * tree that bind was given.
 */
public final class DiLimitBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDateFrom;

  @NonNull
  public final Button btnDateTo;

  @NonNull
  public final Button btnOk;

  /**
   * This and edtPercent are the two EditText fields; bind only finds them and does not read or
   * check their text.
   */
  @NonNull
  public final EditText edtLimit;

  @NonNull
  public final EditText edtPercent;

  @NonNull
  public final IncTxtDialogTitleBinding incDialogTitle;

  @NonNull
  public final IncLineShadowMarginTopBinding lineShadow;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final TextView txtAccount;

  @NonNull
  public final TextView txtOwner;

  @NonNull
  public final TextView txtPossibleDynamicLimit;

  /**
   * Many parameters share a type (four Buttons, four LinearLayouts, three TextViews), so the
   * compiler cannot catch two of them being swapped at the call in bind.
   */
  private DiLimitBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDateFrom, @NonNull Button btnDateTo, @NonNull Button btnOk,
      @NonNull EditText edtLimit, @NonNull EditText edtPercent,
      @NonNull IncTxtDialogTitleBinding incDialogTitle,
      @NonNull IncLineShadowMarginTopBinding lineShadow, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull LinearLayout linearLayout4, @NonNull TextView txtAccount, @NonNull TextView txtOwner,
      @NonNull TextView txtPossibleDynamicLimit) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDateFrom = btnDateFrom;
    this.btnDateTo = btnDateTo;
    this.btnOk = btnOk;
    this.edtLimit = edtLimit;
    this.edtPercent = edtPercent;
    this.incDialogTitle = incDialogTitle;
    this.lineShadow = lineShadow;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
    this.linearLayout4 = linearLayout4;
    this.txtAccount = txtAccount;
    this.txtOwner = txtOwner;
    this.txtPossibleDynamicLimit = txtPossibleDynamicLimit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller decides where the root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiLimitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is always told not to attach; when attachToParent is true, parent.addView does
    // it instead, and parent must then be non-null.
    View root = inflater.inflate(R.layout.di_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiLimitBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Fifteen ids are checked in sequence, and the first absent one ends bind. For example, if
      // edtLimit and txtOwner are both gone, the message names edtLimit because it is checked
      // earlier.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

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

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edtLimit;
      EditText edtLimit = ViewBindings.findChildViewById(rootView, id);
      if (edtLimit == null) {
        break missingId;
      }

      id = R.id.edtPercent;
      EditText edtPercent = ViewBindings.findChildViewById(rootView, id);
      if (edtPercent == null) {
        break missingId;
      }

      id = R.id.inc_dialog_title;
      View incDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (incDialogTitle == null) {
        break missingId;
      }
      // The title include is turned into its own binding right after it is found; if a later id is
      // missing, the exception discards this object.
      IncTxtDialogTitleBinding binding_incDialogTitle = IncTxtDialogTitleBinding.bind(incDialogTitle);

      id = R.id.line_shadow;
      View lineShadow = ViewBindings.findChildViewById(rootView, id);
      if (lineShadow == null) {
        break missingId;
      }
      // The shadow include is handled the same way. A layout change that drops this include would
      // make bind throw here, before any of the LinearLayout or TextView lookups.
      IncLineShadowMarginTopBinding binding_lineShadow = IncLineShadowMarginTopBinding.bind(lineShadow);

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

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.txtAccount;
      TextView txtAccount = ViewBindings.findChildViewById(rootView, id);
      if (txtAccount == null) {
        break missingId;
      }

      id = R.id.txtOwner;
      TextView txtOwner = ViewBindings.findChildViewById(rootView, id);
      if (txtOwner == null) {
        break missingId;
      }

      id = R.id.txtPossibleDynamicLimit;
      TextView txtPossibleDynamicLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtPossibleDynamicLimit == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. linearLayout through
      // linearLayout4 and the three TextViews are distinguished only by position, so reordering
      // them would compile but bind the wrong views.
      return new DiLimitBinding((RelativeLayout) rootView, btnCancel, btnDateFrom, btnDateTo, btnOk,
          edtLimit, edtPercent, binding_incDialogTitle, binding_lineShadow, linearLayout,
          linearLayout2, linearLayout3, linearLayout4, txtAccount, txtOwner,
          txtPossibleDynamicLimit);
    }
    // id holds the failed lookup, and the message shows its resource name, for example
    // ua.quatatra.tmmclient:id/edtPercent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
