/*
 * Binds the di_report_types layout to typed fields: a title include, a shadow include and a
 * ListView. inflate builds the tree and calls bind, which finds the three children in that order,
 * wraps the two includes, and constructs the object. If a child is absent, bind throws
 * NullPointerException naming its id instead of returning.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

public final class DiReportTypesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncTxtDialogTitleBinding incDialogTitle;

  @NonNull
  public final IncLineShadowMarginTopBinding lineShadow;

  @NonNull
  public final ListView listView;

  private DiReportTypesBinding(@NonNull RelativeLayout rootView,
      @NonNull IncTxtDialogTitleBinding incDialogTitle,
      @NonNull IncLineShadowMarginTopBinding lineShadow, @NonNull ListView listView) {
    this.rootView = rootView;
    this.incDialogTitle = incDialogTitle;
    this.lineShadow = lineShadow;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiReportTypesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiReportTypesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching at inflate time makes the inflater return the layout's own root rather than
    // the parent; the optional attach is done by hand below.
    View root = inflater.inflate(R.layout.di_report_types, parent, false);
    if (attachToParent) {
      // parent must be non-null here whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiReportTypesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.inc_dialog_title;
      View inc_dialog_title = ViewBindings.findChildViewById(rootView, id);
      if (inc_dialog_title == null) {
        break missingId;
      }
      // Wrapping happens only after the include was found, so a missing title include reports
      // inc_dialog_title instead of failing inside the nested bind.
      IncTxtDialogTitleBinding binding_incDialogTitle = IncTxtDialogTitleBinding.bind(inc_dialog_title);

      id = R.id.line_shadow;
      View line_shadow = ViewBindings.findChildViewById(rootView, id);
      if (line_shadow == null) {
        break missingId;
      }
      IncLineShadowMarginTopBinding binding_lineShadow = IncLineShadowMarginTopBinding.bind(line_shadow);

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Casts to RelativeLayout, so a layout with any other root type throws ClassCastException
      // here.
      return new DiReportTypesBinding((RelativeLayout) rootView, binding_incDialogTitle,
          binding_lineShadow, listView);
    }
    // id holds the id whose lookup failed; if only listView is absent, the message names listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
