/*
 * Gives typed access to the di_city layout: two included sub-layouts, each wrapped in its own
 * binding class, and a ListView. inflate builds the layout and passes the root to bind. bind finds
 * the three children in order and throws naming the first one it cannot find.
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

public final class DiCityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the nested binding of the included search field, not the view itself. lineShadow is
   * likewise a nested binding.
   */
  @NonNull
  public final IncSearchFieldDialogBinding incDialogSearch;

  @NonNull
  public final IncLineShadowMarginTopBinding lineShadow;

  @NonNull
  public final ListView listView;

  private DiCityBinding(@NonNull RelativeLayout rootView,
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
  public static DiCityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiCityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false so that the layout's own root comes back for bind. A true
    // attachToParent then requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.di_city, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiCityBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    missingId: {
      // The XML ids use underscores, inc_dialog_search and line_shadow, while the fields are camel
      // case. Renames must keep this pairing.
      id = R.id.inc_dialog_search;
      View incDialogSearch = ViewBindings.findChildViewById(rootView, id);
      if (incDialogSearch == null) {
        break missingId;
      }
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

      // The cast requires the layout root to be a RelativeLayout.
      return new DiCityBinding((RelativeLayout) rootView, binding_incDialogSearch,
          binding_lineShadow, listView);
    }
    // Example: if line_shadow is missing, the search include has already been found and bound, id
    // equals R.id.line_shadow, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
