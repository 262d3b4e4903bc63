/*
 * Connects R.layout.di_incashment_system to typed fields: four Buttons, a LinearLayout, and two
 * included sub-layouts held as their own bindings. inflate creates the views and forwards the root
 * to bind. bind resolves each id beneath the root in turn, and gives up at the first absent one
 * with a NullPointerException carrying its resource name. A returned object therefore has every
 * lookup satisfied, and getRoot gives back the same root that bind received.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

/**
 * Created only through bind because the constructor is private; the fields are final and public
 * for direct access to the child views.
 */
public final class DiIncashmentSystemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnCollector;

  @NonNull
  public final Button btnDateIncass;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final IncTxtDialogTitleBinding incDialogTitle;

  @NonNull
  public final IncLineShadowMarginTopBinding lineShadow;

  @NonNull
  public final LinearLayout linearLayout;

  private DiIncashmentSystemBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnCollector, @NonNull Button btnDateIncass, @NonNull Button btnOk,
      @NonNull IncTxtDialogTitleBinding incDialogTitle,
      @NonNull IncLineShadowMarginTopBinding lineShadow, @NonNull LinearLayout linearLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnCollector = btnCollector;
    this.btnDateIncass = btnDateIncass;
    this.btnOk = btnOk;
    this.incDialogTitle = incDialogTitle;
    this.lineShadow = lineShadow;
    this.linearLayout = linearLayout;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the root passed to bind, typed as RelativeLayout, so callers can add it to a window
    // or container.
    return rootView;
  }

  @NonNull
  public static DiIncashmentSystemBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so nothing is attached and no container shapes the
    // root's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiIncashmentSystemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; attaching happens here only when asked, which needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.di_incashment_system, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiIncashmentSystemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // The first of seven lookups. The order decides which id is named when several are absent:
      // with btnCollector and linearLayout both gone, the error names btnCollector.
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnCollector;
      Button btnCollector = ViewBindings.findChildViewById(rootView, id);
      if (btnCollector == null) {
        break missingId;
      }

      id = R.id.btnDateIncass;
      Button btnDateIncass = ViewBindings.findChildViewById(rootView, id);
      if (btnDateIncass == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.inc_dialog_title;
      View incDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (incDialogTitle == null) {
        break missingId;
      }
      // The include's own bind receives the view found under inc_dialog_title and maps the views
      // inside it.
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

      // Four Buttons are passed in a row, so swapping two arguments would still compile but would
      // wire each field to the wrong button; the order must match the constructor.
      return new DiIncashmentSystemBinding((RelativeLayout) rootView, btnCancel, btnCollector,
          btnDateIncass, btnOk, binding_incDialogTitle, binding_lineShadow, linearLayout);
    }
    // The message names the resource, for example ua.quatatra.tmmclient:id/btnCollector, not the
    // bare integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
