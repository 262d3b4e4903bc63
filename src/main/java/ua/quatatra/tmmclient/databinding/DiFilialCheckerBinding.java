/*
 * Binds the di_filial_checker layout to typed fields: a RelativeLayout root holding a divider
 * LinearLayout, the lvFilials ListView and four TextViews, among them tvFilialsEmpty. The inflate
 * overloads create the tree and delegate to bind, which is the only way an instance is
 * constructed. bind finds the six children by id one after another. It either returns a fully
 * populated binding or throws a NullPointerException naming the first id it did not find.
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

public final class DiFilialCheckerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomDivider;

  @NonNull
  public final ListView lvFilials;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvFilialsEmpty;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Called only from bind with views already checked for null, so each public field is set once
   * and is never null.
   */
  private DiFilialCheckerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomDivider, @NonNull ListView lvFilials, @NonNull TextView tvClose,
      @NonNull TextView tvFilialsEmpty, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.lvFilials = lvFilials;
    this.tvClose = tvClose;
    this.tvFilialsEmpty = tvFilialsEmpty;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiFilialCheckerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiFilialCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent for layout parameters but is told not to attach; the explicit
    // addView below does that when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.di_filial_checker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiFilialCheckerBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // A failed lookup breaks here to the throw. Because id is reassigned before each search, it
    // always holds the one that failed, for example R.id.tvFilialsEmpty when only that view is
    // absent.
    missingId: {
      id = R.id.bottomDivider;
      LinearLayout bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.lvFilials;
      ListView lvFilials = ViewBindings.findChildViewById(rootView, id);
      if (lvFilials == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvFilialsEmpty;
      TextView tvFilialsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvFilialsEmpty == null) {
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

      return new DiFilialCheckerBinding((RelativeLayout) rootView, bottomDivider, lvFilials, tvClose,
          tvFilialsEmpty, tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
