/*
 * Gives typed access to the di_status layout: its title include, its shadow include and a
 * ListView. Either inflate overload inflates the tree and delegates to bind. bind searches below
 * the root for each id in turn, wraps the includes in their own bindings, and builds the instance
 * only when all three are present. A missing child ends binding with a NullPointerException naming
 * that id.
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

public final class DiStatusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncTxtDialogTitleBinding incDialogTitle;

  @NonNull
  public final IncLineShadowMarginTopBinding lineShadow;

  @NonNull
  public final ListView listView;

  private DiStatusBinding(@NonNull RelativeLayout rootView,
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
  public static DiStatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from returning the parent in place of the new root; attaching is
    // done by hand afterwards, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.di_status, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiStatusBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.inc_dialog_title;
      View inc_dialog_title = ViewBindings.findChildViewById(rootView, id);
      if (inc_dialog_title == null) {
        break missingId;
      }
      // The nested binding is created only after the include root is found, so a missing include
      // is reported by its id in this layout.
      IncTxtDialogTitleBinding binding_incDialogTitle = IncTxtDialogTitleBinding.bind(inc_dialog_title);

      id = R.id.line_shadow;
      View line_shadow = ViewBindings.findChildViewById(rootView, id);
      if (line_shadow == null) {
        break missingId;
      }
      // Same order as the title include: find first, then wrap, so line_shadow itself is named if
      // it is absent.
      IncLineShadowMarginTopBinding binding_lineShadow = IncLineShadowMarginTopBinding.bind(line_shadow);

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, which throws ClassCastException when the layout root
      // is of another type.
      return new DiStatusBinding((RelativeLayout) rootView, binding_incDialogTitle,
          binding_lineShadow, listView);
    }
    // id still holds the value from the failed step; if both includes are found but listView is
    // not, the name reported is listView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
