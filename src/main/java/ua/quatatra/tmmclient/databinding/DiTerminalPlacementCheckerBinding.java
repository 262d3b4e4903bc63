/*
 * Binds the di_terminal_placement_checker layout to typed fields for a divider LinearLayout, a
 * ListView and three TextViews. Unlike the other dialog bindings shown here, this layout has no
 * includes, so bind only looks up plain views. Either inflate overload creates the tree and calls
 * bind, which finds the five children in a fixed order and builds the instance only if every one
 * is present. A missing child ends binding with a NullPointerException naming its id.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

public final class DiTerminalPlacementCheckerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomDivider;

  @NonNull
  public final ListView lvItems;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Reachable only from bind, which passes the views in this exact parameter order; tvClose, tvOk
   * and tvTitle share a type, so a swapped pair would still compile.
   */
  private DiTerminalPlacementCheckerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomDivider, @NonNull ListView lvItems, @NonNull TextView tvClose,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.lvItems = lvItems;
    this.tvClose = tvClose;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiTerminalPlacementCheckerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiTerminalPlacementCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching makes the inflater return the layout root instead of the parent,
    // which bind needs; any attach happens by hand below.
    View root = inflater.inflate(R.layout.di_terminal_placement_checker, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiTerminalPlacementCheckerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups start with bottomDivider and run in constructor order, which decides which id is
      // reported when several are absent.
      id = R.id.bottomDivider;
      LinearLayout bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.lvItems;
      ListView lvItems = ViewBindings.findChildViewById(rootView, id);
      if (lvItems == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvOk;
      TextView tvOk = ViewBindings.findChildViewById(rootView, id);
      if (tvOk == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root and throws ClassCastException for any other root
      // type.
      return new DiTerminalPlacementCheckerBinding((RelativeLayout) rootView, bottomDivider,
          lvItems, tvClose, tvOk, tvTitle);
    }
    // id holds the id of the lookup that failed; for example, if bottomDivider and lvItems are
    // found but tvClose is not, the message names tvClose even if tvOk and tvTitle are also
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
