/*
 * Binds the R.layout.act_limit layout, whose root is a FrameLayout, to an object with one field
 * per required child view. The inflate overloads build the tree and pass its root to bind. bind
 * looks up ten views by ID, with no nested binding among them, and calls the private constructor
 * only when all ten are found. A missing view ends in a NullPointerException that names its ID.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

@SuppressWarnings("all")
public final class ActLimitBinding implements ViewBinding {
  /**
   * Private root. getRoot returns it as a FrameLayout, the same type bind casts its argument to.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flWaterMark;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final ListView listViewLimitMenu;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView txtDatePost;

  @NonNull
  public final TextView txtLimit;

  @NonNull
  public final TextView txtLimitDate;

  @NonNull
  public final TextView txtPercent;

  @NonNull
  public final TextView txtUserPost;

  /**
   * Stores the views without checking them. bind is the only caller, and it checks each view for
   * null first.
   */
  private ActLimitBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flWaterMark,
      @NonNull LinearLayout linearLayout4, @NonNull ListView listViewLimitMenu,
      @NonNull ScrollView scrollView, @NonNull TableLayout tableLayout,
      @NonNull TextView txtDatePost, @NonNull TextView txtLimit, @NonNull TextView txtLimitDate,
      @NonNull TextView txtPercent, @NonNull TextView txtUserPost) {
    this.rootView = rootView;
    this.flWaterMark = flWaterMark;
    this.linearLayout4 = linearLayout4;
    this.listViewLimitMenu = listViewLimitMenu;
    this.scrollView = scrollView;
    this.tableLayout = tableLayout;
    this.txtDatePost = txtDatePost;
    this.txtLimit = txtLimit;
    this.txtLimitDate = txtLimitDate;
    this.txtPercent = txtPercent;
    this.txtUserPost = txtUserPost;
  }

  /**
   * Returns the root with its concrete FrameLayout type, so no cast is needed by callers.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, by delegating to the three-argument overload.
   */
  @NonNull
  public static ActLimitBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Never attaches during inflation. addView is called only when attachToParent is true, which
   * requires a non-null parent.
   */
  @NonNull
  public static ActLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each ID is searched in the order below, and the first missing one breaks out of the block. For
   * example, if every view is present except txtPercent, the eight lookups before it succeed,
   * txtUserPost is never searched, and the exception names txtPercent.
   */
  @NonNull
  public static ActLimitBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.flWaterMark;
      FrameLayout flWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (flWaterMark == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.listViewLimitMenu;
      ListView listViewLimitMenu = ViewBindings.findChildViewById(rootView, id);
      if (listViewLimitMenu == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.txtDatePost;
      TextView txtDatePost = ViewBindings.findChildViewById(rootView, id);
      if (txtDatePost == null) {
        break missingId;
      }

      id = R.id.txtLimit;
      TextView txtLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtLimit == null) {
        break missingId;
      }

      id = R.id.txtLimitDate;
      TextView txtLimitDate = ViewBindings.findChildViewById(rootView, id);
      if (txtLimitDate == null) {
        break missingId;
      }

      id = R.id.txtPercent;
      TextView txtPercent = ViewBindings.findChildViewById(rootView, id);
      if (txtPercent == null) {
        break missingId;
      }

      id = R.id.txtUserPost;
      TextView txtUserPost = ViewBindings.findChildViewById(rootView, id);
      if (txtUserPost == null) {
        break missingId;
      }

      // Reached only when all ten lookups returned views. The cast fails with ClassCastException
      // if the root is not a FrameLayout.
      return new ActLimitBinding((FrameLayout) rootView, flWaterMark, linearLayout4,
          listViewLimitMenu, scrollView, tableLayout, txtDatePost, txtLimit, txtLimitDate,
          txtPercent, txtUserPost);
    }
    // Turns the numeric ID left in id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
