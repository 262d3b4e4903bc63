/*
 * Exposes the views of the di_reject_transaction layout as typed fields: two buttons, a spinner, a
 * table with two rows, several text views, two linear layouts, and the title and shadow includes.
 * Either inflate overload creates the tree and hands its root to bind. bind resolves every id in a
 * fixed order, wraps the includes in their own bindings, and builds the instance only when all
 * views are present. If any view is absent, no partial object is returned and bind throws instead.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

/**
 * Each public field is final and set once by the constructor, so callers may read it directly
 * without a null check.
 */
public final class DiRejectTransactionBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final IncTxtDialogTitleBinding incDialogTitle;

  @NonNull
  public final IncLineShadowMarginTopBinding lineShadow;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow9;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView24;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView5;

  @NonNull
  public final TextView txtAmountOriginal;

  @NonNull
  public final TextView txtAmountService;

  @NonNull
  public final TextView txtNumber;

  /**
   * The parameter order must match the argument order in bind's final call exactly; several
   * parameters share a type, so a swapped pair of TextViews or LinearLayouts would still compile.
   */
  private DiRejectTransactionBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull IncTxtDialogTitleBinding incDialogTitle,
      @NonNull IncLineShadowMarginTopBinding lineShadow, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout3, @NonNull Spinner spinner, @NonNull TableLayout tableLayout,
      @NonNull TableRow tableRow2, @NonNull TableRow tableRow9, @NonNull TextView textView,
      @NonNull TextView textView24, @NonNull TextView textView3, @NonNull TextView textView5,
      @NonNull TextView txtAmountOriginal, @NonNull TextView txtAmountService,
      @NonNull TextView txtNumber) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.incDialogTitle = incDialogTitle;
    this.lineShadow = lineShadow;
    this.linearLayout = linearLayout;
    this.linearLayout3 = linearLayout3;
    this.spinner = spinner;
    this.tableLayout = tableLayout;
    this.tableRow2 = tableRow2;
    this.tableRow9 = tableRow9;
    this.textView = textView;
    this.textView24 = textView24;
    this.textView3 = textView3;
    this.textView5 = textView5;
    this.txtAmountOriginal = txtAmountOriginal;
    this.txtAmountService = txtAmountService;
    this.txtNumber = txtNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiRejectTransactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiRejectTransactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach even when the caller asked for it, so that it returns the
    // inflated root rather than the parent; the parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.di_reject_transaction, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every one of the seventeen lookups is required, including the rows, labels and both layouts,
   * so the layout file must contain all of these ids or binding fails at the first one absent.
   */
  @NonNull
  public static DiRejectTransactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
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

      id = R.id.inc_dialog_title;
      View inc_dialog_title = ViewBindings.findChildViewById(rootView, id);
      if (inc_dialog_title == null) {
        break missingId;
      }
      // The nested bind runs only after inc_dialog_title has been found, so its absence is
      // reported under this layout's own id.
      IncTxtDialogTitleBinding binding_incDialogTitle = IncTxtDialogTitleBinding.bind(inc_dialog_title);

      id = R.id.line_shadow;
      View line_shadow = ViewBindings.findChildViewById(rootView, id);
      if (line_shadow == null) {
        break missingId;
      }
      IncLineShadowMarginTopBinding binding_lineShadow = IncLineShadowMarginTopBinding.bind(line_shadow);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      // Each row is searched for from rootView, not from tableLayout, so it is found wherever it
      // sits below the root; nothing here checks that it is inside the table.
      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow9;
      TableRow tableRow9 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow9 == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView24;
      TextView textView24 = ViewBindings.findChildViewById(rootView, id);
      if (textView24 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.textView5;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.txtAmountOriginal;
      TextView txtAmountOriginal = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountOriginal == null) {
        break missingId;
      }

      id = R.id.txtAmountService;
      TextView txtAmountService = ViewBindings.findChildViewById(rootView, id);
      if (txtAmountService == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = ViewBindings.findChildViewById(rootView, id);
      if (txtNumber == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a RelativeLayout, and it throws
      // ClassCastException otherwise, even after every child lookup has succeeded.
      return new DiRejectTransactionBinding((RelativeLayout) rootView, btnCancel, btnOk,
          binding_incDialogTitle, binding_lineShadow, linearLayout, linearLayout3, spinner,
          tableLayout, tableRow2, tableRow9, textView, textView24, textView3, textView5,
          txtAmountOriginal, txtAmountService, txtNumber);
    }
    // Only reachable by a break, and id holds the last id tried; for example, if the first sixteen
    // lookups succeed and txtNumber is absent, the message ends with txtNumber's full resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
