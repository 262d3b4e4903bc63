/*
 * Gives typed access to the views of the act_transactions_blocked layout: an owner button, an
 * update button, a pull-to-refresh list, and the empty, header and footer areas. inflate builds
 * the layout and passes its root to bind. bind looks up eleven children by id in order and wraps
 * the llHeaderShadow include in its own binding. It throws on the first id it cannot find, so a
 * returned binding always has every field non-null.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import ua.quatatra.tmmclient.R;

public final class ActTransactionsBlockedBinding implements ViewBinding {
  /**
   * The root view received by bind and returned by getRoot. bind's cast requires it to be a
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOwner;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final FrameLayout flWaterMark;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageButton imgBtnApply;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * The element with id listView in the XML must be the library's pull-to-refresh list. Any other
   * class fails the typed lookup with ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * This field holds a nested binding for the included shadow layout, not a plain view.
   */
  @NonNull
  public final IncLineShadowBinding llHeaderShadow;

  @NonNull
  public final TextView textView3;

  /**
   * The constructor is private, so every instance comes through bind's checks.
   */
  private ActTransactionsBlockedBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOwner,
      @NonNull Button btnUpdate, @NonNull FrameLayout flWaterMark,
      @NonNull LinearLayout footerLayout, @NonNull ImageButton imgBtnApply,
      @NonNull LinearLayout linearLayout, @NonNull PullToRefreshListView listView,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llHeader,
      @NonNull IncLineShadowBinding llHeaderShadow, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnOwner = btnOwner;
    this.btnUpdate = btnUpdate;
    this.flWaterMark = flWaterMark;
    this.footerLayout = footerLayout;
    this.imgBtnApply = imgBtnApply;
    this.linearLayout = linearLayout;
    this.listView = listView;
    this.llEmpty = llEmpty;
    this.llHeader = llHeader;
    this.llHeaderShadow = llHeaderShadow;
    this.textView3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTransactionsBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTransactionsBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root, not the parent. Any
    // attaching is done separately below.
    View root = inflater.inflate(R.layout.act_transactions_blocked, parent, false);
    // A null parent with attachToParent true throws when addView is called.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTransactionsBlockedBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // A break from any failed lookup lands after this block, with id naming that lookup.
    missingId: {
      id = R.id.btnOwner;
      Button btnOwner = ViewBindings.findChildViewById(rootView, id);
      if (btnOwner == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.flWaterMark;
      FrameLayout flWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (flWaterMark == null) {
        break missingId;
      }

      // The resource id footer_layout maps to the field footerLayout.
      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.imgBtnApply;
      ImageButton imgBtnApply = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnApply == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.listView;
      PullToRefreshListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llHeaderShadow;
      View llHeaderShadow = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderShadow == null) {
        break missingId;
      }
      // The nested bind runs only once the included view has been found.
      IncLineShadowBinding binding_llHeaderShadow = IncLineShadowBinding.bind(llHeaderShadow);

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order exactly. Several share the type
      // LinearLayout, so a swap would compile unnoticed.
      return new ActTransactionsBlockedBinding((RelativeLayout) rootView, btnOwner, btnUpdate,
          flWaterMark, footerLayout, imgBtnApply, linearLayout, listView, llEmpty, llHeader,
          binding_llHeaderShadow, textView3);
    }
    // Example: if textView3, the last lookup, is missing, the ten earlier ones succeed and id is
    // R.id.textView3 here. getResourceName turns it into the full resource name used in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
