/*
 * Connects R.layout.di_owner to typed fields: a search-field include, a shadow include and a
 * ListView. inflate creates the tree and passes the root to bind, which finds each id in turn and
 * wraps the includes in their own bindings. The first absent id stops bind with a
 * NullPointerException naming it.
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

/**
 * Unlike the title-based bindings, this one holds a search include; all fields are final and
 * filled only by bind.
 */
public final class DiOwnerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncSearchFieldDialogBinding incDialogSearch;

  @NonNull
  public final IncLineShadowMarginTopBinding lineShadow;

  @NonNull
  public final ListView listView;

  private DiOwnerBinding(@NonNull RelativeLayout rootView,
      @NonNull IncSearchFieldDialogBinding incDialogSearch,
      @NonNull IncLineShadowMarginTopBinding lineShadow, @NonNull ListView listView) {
    this.rootView = rootView;
    this.incDialogSearch = incDialogSearch;
    this.lineShadow = lineShadow;
    this.listView = listView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiOwnerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent leaves the root detached, for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiOwnerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated unattached and then added only if asked; a true flag with a null parent
    // makes addView throw.
    View root = inflater.inflate(R.layout.di_owner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiOwnerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      id = R.id.inc_dialog_search;
      View incDialogSearch = ViewBindings.findChildViewById(rootView, id);
      if (incDialogSearch == null) {
        break missingId;
      }
      // The search include's binding is created from the found view and stored as incDialogSearch.
      IncSearchFieldDialogBinding binding_incDialogSearch = IncSearchFieldDialogBinding.bind(incDialogSearch);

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

      // The root is cast to RelativeLayout, which throws ClassCastException if the layout's root
      // element changes type.
      return new DiOwnerBinding((RelativeLayout) rootView, binding_incDialogSearch, binding_lineShadow, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
