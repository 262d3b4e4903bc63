/*
 * Maps the di_terminal_menu layout onto typed fields for its title include, its shadow include and
 * its ListView. inflate creates the tree and passes its root to bind. bind locates each child by
 * id in a fixed order, wraps the two includes, and only then calls the private constructor. An
 * absent child makes bind throw a NullPointerException carrying that child's resource name.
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

public final class DiTerminalMenuBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final IncTxtDialogTitleBinding incDialogTitle;

  @NonNull
  public final IncLineShadowMarginTopBinding lineShadow;

  @NonNull
  public final ListView listView;

  private DiTerminalMenuBinding(@NonNull RelativeLayout rootView,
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
  public static DiTerminalMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiTerminalMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false, so it returns the inflated root itself; the parent, if
    // given, only contributes layout params at this point.
    View root = inflater.inflate(R.layout.di_terminal_menu, parent, false);
    if (attachToParent) {
      // Manual attach; a null parent together with attachToParent true throws NullPointerException
      // here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiTerminalMenuBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.inc_dialog_title;
      View inc_dialog_title = ViewBindings.findChildViewById(rootView, id);
      if (inc_dialog_title == null) {
        break missingId;
      }
      // The include is bound only once its root has been found, so a missing title include is
      // reported under inc_dialog_title.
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

      // Requires a RelativeLayout root; otherwise the cast throws ClassCastException despite all
      // children being found.
      return new DiTerminalMenuBinding((RelativeLayout) rootView, binding_incDialogTitle,
          binding_lineShadow, listView);
    }
    // Reached only through a break; id names the first of inc_dialog_title, line_shadow and
    // listView that could not be found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
