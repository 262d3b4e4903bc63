/*
 * Binds the di_incashment_nominals_agg layout: a ListView, a divider, five LinearLayouts, four
 * TextViews and two included sub-layouts kept as nested bindings. Either inflate overload builds
 * the tree and passes its root to bind. bind looks up all thirteen ids in a fixed order and calls
 * the private constructor only when none is missing. The binding holds final references and has no
 * behaviour of its own.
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

public final class DiIncashmentNominalsAggBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as a plain View, so it is found and stored without any cast to a widget class.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final IncTxtDialogTitleBinding incDialogTitle;

  @NonNull
  public final IncLineShadowMarginTopBinding lineShadow;

  /**
   * Shares the id name listView with the menu dialog's binding; each lookup searches only its own
   * rootView, so the two never resolve to each other's list.
   */
  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llAggFakt;

  @NonNull
  public final LinearLayout llAggReceipt;

  @NonNull
  public final LinearLayout llAggTypes;

  @NonNull
  public final LinearLayout llAggWaiting;

  @NonNull
  public final LinearLayout llTextSum;

  /**
   * These text views are only held here; nothing in this class writes or formats their text.
   */
  @NonNull
  public final TextView txtCaptionAgg;

  @NonNull
  public final TextView txtQCheckAgg;

  @NonNull
  public final TextView txtQFactAgg;

  @NonNull
  public final TextView txtQWaitedAgg;

  /**
   * Private, so an instance can only come from bind, after all thirteen references were checked.
   */
  private DiIncashmentNominalsAggBinding(@NonNull RelativeLayout rootView, @NonNull View divider,
      @NonNull IncTxtDialogTitleBinding incDialogTitle,
      @NonNull IncLineShadowMarginTopBinding lineShadow, @NonNull ListView listView,
      @NonNull LinearLayout llAggFakt, @NonNull LinearLayout llAggReceipt,
      @NonNull LinearLayout llAggTypes, @NonNull LinearLayout llAggWaiting,
      @NonNull LinearLayout llTextSum, @NonNull TextView txtCaptionAgg,
      @NonNull TextView txtQCheckAgg, @NonNull TextView txtQFactAgg,
      @NonNull TextView txtQWaitedAgg) {
    this.rootView = rootView;
    this.divider = divider;
    this.incDialogTitle = incDialogTitle;
    this.lineShadow = lineShadow;
    this.listView = listView;
    this.llAggFakt = llAggFakt;
    this.llAggReceipt = llAggReceipt;
    this.llAggTypes = llAggTypes;
    this.llAggWaiting = llAggWaiting;
    this.llTextSum = llTextSum;
    this.txtCaptionAgg = txtCaptionAgg;
    this.txtQCheckAgg = txtQCheckAgg;
    this.txtQFactAgg = txtQFactAgg;
    this.txtQWaitedAgg = txtQWaitedAgg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the same instance that was passed to bind.
    return rootView;
  }

  @NonNull
  public static DiIncashmentNominalsAggBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view whose root layout attributes are not applied against any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiIncashmentNominalsAggBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach false so the returned view is the layout root, then adds it to parent
    // only when asked; a null parent with attachToParent true throws NullPointerException in
    // addView.
    View root = inflater.inflate(R.layout.di_incashment_nominals_agg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiIncashmentNominalsAggBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      // divider is checked first, so its absence is reported before any other missing view.
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The included layout is found as a plain View, then wrapped in its own binding below.
      id = R.id.inc_dialog_title;
      View incDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (incDialogTitle == null) {
        break missingId;
      }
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

      // The five LinearLayouts are checked one after another; with both llAggReceipt and llTextSum
      // missing, the block is left at llAggReceipt, and id holds R.id.llAggReceipt.
      id = R.id.llAggFakt;
      LinearLayout llAggFakt = ViewBindings.findChildViewById(rootView, id);
      if (llAggFakt == null) {
        break missingId;
      }

      id = R.id.llAggReceipt;
      LinearLayout llAggReceipt = ViewBindings.findChildViewById(rootView, id);
      if (llAggReceipt == null) {
        break missingId;
      }

      id = R.id.llAggTypes;
      LinearLayout llAggTypes = ViewBindings.findChildViewById(rootView, id);
      if (llAggTypes == null) {
        break missingId;
      }

      id = R.id.llAggWaiting;
      LinearLayout llAggWaiting = ViewBindings.findChildViewById(rootView, id);
      if (llAggWaiting == null) {
        break missingId;
      }

      id = R.id.llTextSum;
      LinearLayout llTextSum = ViewBindings.findChildViewById(rootView, id);
      if (llTextSum == null) {
        break missingId;
      }

      id = R.id.txtCaptionAgg;
      TextView txtCaptionAgg = ViewBindings.findChildViewById(rootView, id);
      if (txtCaptionAgg == null) {
        break missingId;
      }

      id = R.id.txtQCheckAgg;
      TextView txtQCheckAgg = ViewBindings.findChildViewById(rootView, id);
      if (txtQCheckAgg == null) {
        break missingId;
      }

      id = R.id.txtQFactAgg;
      TextView txtQFactAgg = ViewBindings.findChildViewById(rootView, id);
      if (txtQFactAgg == null) {
        break missingId;
      }

      id = R.id.txtQWaitedAgg;
      TextView txtQWaitedAgg = ViewBindings.findChildViewById(rootView, id);
      if (txtQWaitedAgg == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; this last step can still throw ClassCastException after
      // every lookup succeeded.
      return new DiIncashmentNominalsAggBinding((RelativeLayout) rootView, divider,
          binding_incDialogTitle, binding_lineShadow, listView, llAggFakt, llAggReceipt, llAggTypes,
          llAggWaiting, llTextSum, txtCaptionAgg, txtQCheckAgg, txtQFactAgg, txtQWaitedAgg);
    }
    // Turns the id left by the break into its resource name, so the message shows a readable name
    // instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
