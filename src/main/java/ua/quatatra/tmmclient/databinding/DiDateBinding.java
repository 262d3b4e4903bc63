/*
 * Provides typed fields for the di_date layout: an OK Button, a DatePicker from the
 * net.simonvt.datepicker package and two included sub-layouts wrapped in their own bindings.
 * inflate builds the view tree and passes it to bind. bind checks each child id in turn, binds the
 * included views and returns the instance, or throws a NullPointerException that names the first
 * id it did not find.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import net.simonvt.datepicker.DatePicker;

import ua.quatatra.tmmclient.R;

public final class DiDateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final DatePicker datePicker;

  @NonNull
  public final IncTxtDialogTitleBinding incDialogTitle;

  @NonNull
  public final IncLineShadowMarginTopBinding lineShadow;

  private DiDateBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull DatePicker datePicker, @NonNull IncTxtDialogTitleBinding incDialogTitle,
      @NonNull IncLineShadowMarginTopBinding lineShadow) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.datePicker = datePicker;
    this.incDialogTitle = incDialogTitle;
    this.lineShadow = lineShadow;
  }

  /**
   * The return type narrows the ViewBinding root to RelativeLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiDateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, when given, lends layout parameters to the root, but the inflater is told not to
    // attach; attaching is left to the check below.
    View root = inflater.inflate(R.layout.di_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiDateBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Lookups stop at the first null: if btnOk is absent, the DatePicker and both included layouts
    // are never searched and the error names btnOk.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.datePicker;
      DatePicker datePicker = ViewBindings.findChildViewById(rootView, id);
      if (datePicker == null) {
        break missingId;
      }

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

      // Reached only after all four lookups succeed; a root that is not a RelativeLayout throws
      // ClassCastException at this cast.
      return new DiDateBinding((RelativeLayout) rootView, btnOk, datePicker, binding_incDialogTitle,
          binding_lineShadow);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
