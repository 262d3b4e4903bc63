/*
 * Binds the di_incashment_menu layout, a RelativeLayout with a ListView and two included
 * sub-layouts held as nested bindings. inflate builds the tree and hands its root to bind. bind
 * resolves the three children by id in order and constructs the object only when all of them were
 * found.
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

public final class DiIncashmentMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncTxtDialogTitleBinding incDialogTitle;

  @NonNull
  public final IncLineShadowMarginTopBinding lineShadow;

  /**
   * This class attaches no adapter or click listener, so the list stays empty until a caller sets
   * them.
   */
  @NonNull
  public final ListView listView;

  private DiIncashmentMenuBinding(@NonNull RelativeLayout rootView,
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
  public static DiIncashmentMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiIncashmentMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag never reaches the inflater; the root is added to parent afterwards only when
    // requested, and parent must then be non-null.
    View root = inflater.inflate(R.layout.di_incashment_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiIncashmentMenuBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // Looked up first, so a layout lacking both the title and the list reports only
      // inc_dialog_title.
      id = R.id.inc_dialog_title;
      View incDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (incDialogTitle == null) {
        break missingId;
      }
      // Wraps the found view; this call can itself fail for views missing inside the included
      // sub-layout.
      IncTxtDialogTitleBinding binding_incDialogTitle = IncTxtDialogTitleBinding.bind(incDialogTitle);

      id = R.id.line_shadow;
      View lineShadow = ViewBindings.findChildViewById(rootView, id);
      if (lineShadow == null) {
        break missingId;
      }
      IncLineShadowMarginTopBinding binding_lineShadow = IncLineShadowMarginTopBinding.bind(lineShadow);

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Cast to RelativeLayout; a root of another type throws ClassCastException.
      return new DiIncashmentMenuBinding((RelativeLayout) rootView, binding_incDialogTitle,
          binding_lineShadow, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
