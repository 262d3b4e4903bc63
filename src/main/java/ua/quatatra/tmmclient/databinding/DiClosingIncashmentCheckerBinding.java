/*
 * Holds typed references to the views of the di_closing_incashment_checker layout: the
 * RelativeLayout root, a divider LinearLayout, a ListView and three TextViews. Both inflate
 * overloads build the view tree and pass it to bind, which can also be called on a tree inflated
 * elsewhere. bind looks up each child by id in a fixed order and constructs the instance only when
 * all five are found, so the public fields are never null. Otherwise it throws a
 * NullPointerException naming the first id it could not find.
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

public final class DiClosingIncashmentCheckerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomDivider;

  @NonNull
  public final ListView lvNotes;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DiClosingIncashmentCheckerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomDivider, @NonNull ListView lvNotes, @NonNull TextView tvClose,
      @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.lvNotes = lvNotes;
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
  public static DiClosingIncashmentCheckerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiClosingIncashmentCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so it can supply layout parameters for the root.
    // Attaching is done by hand afterwards, and attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.di_closing_incashment_checker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiClosingIncashmentCheckerBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Every failed lookup breaks to the throw below, so leaving the block without the return means
    // id is the first absent view. If lvNotes and tvTitle are both absent, only lvNotes is named.
    missingId: {
      id = R.id.bottomDivider;
      LinearLayout bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.lvNotes;
      ListView lvNotes = ViewBindings.findChildViewById(rootView, id);
      if (lvNotes == null) {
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

      return new DiClosingIncashmentCheckerBinding((RelativeLayout) rootView, bottomDivider,
          lvNotes, tvClose, tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
