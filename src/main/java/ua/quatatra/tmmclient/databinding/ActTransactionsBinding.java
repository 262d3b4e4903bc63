/*
 * Gives typed access to the views of the act_transactions layout, including a pull-to-refresh list
 * from the imported library and the footer and total rows. The inflate overloads create the layout
 * and delegate to bind. bind looks up sixteen children by id, in a fixed order, and wraps the
 * llHeaderShadow include in a nested binding. It either returns a binding with every field filled
 * or throws naming the first id it could not find.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.handmark.pulltorefresh.library.PullToRefreshListView;

import ua.quatatra.tmmclient.R;

public final class ActTransactionsBinding implements ViewBinding {
  /**
   * The root view passed to bind. The cast in bind requires it to be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDateFrom;

  @NonNull
  public final Button btnDateTo;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final FrameLayout flWaterMark;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageButton imgBtnApply;

  @NonNull
  public final LinearLayout linearLayout;

  /**
   * This is typed as the library's pull-to-refresh list, so the XML element with id listView must
   * be that class (or a subclass) or the lookup assignment throws ClassCastException.
   */
  @NonNull
  public final PullToRefreshListView listView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * This field holds the nested binding of the included header-shadow layout, not the included
   * view.
   */
  @NonNull
  public final IncLineShadowBinding llHeaderShadow;

  @NonNull
  public final LinearLayout llLine;

  @NonNull
  public final LinearLayout llTotal;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView txtAmount;

  /**
   * Reached only from bind, after all sixteen lookups have succeeded.
   */
  private ActTransactionsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDateFrom,
      @NonNull Button btnDateTo, @NonNull Button btnUpdate, @NonNull FrameLayout flWaterMark,
      @NonNull LinearLayout footerLayout, @NonNull ImageView imageView,
      @NonNull ImageButton imgBtnApply, @NonNull LinearLayout linearLayout,
      @NonNull PullToRefreshListView listView, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llHeader, @NonNull IncLineShadowBinding llHeaderShadow,
      @NonNull LinearLayout llLine, @NonNull LinearLayout llTotal, @NonNull TextView textView3,
      @NonNull TextView txtAmount) {
    this.rootView = rootView;
    this.btnDateFrom = btnDateFrom;
    this.btnDateTo = btnDateTo;
    this.btnUpdate = btnUpdate;
    this.flWaterMark = flWaterMark;
    this.footerLayout = footerLayout;
    this.imageView = imageView;
    this.imgBtnApply = imgBtnApply;
    this.linearLayout = linearLayout;
    this.listView = listView;
    this.llEmpty = llEmpty;
    this.llHeader = llHeader;
    this.llHeaderShadow = llHeaderShadow;
    this.llLine = llLine;
    this.llTotal = llTotal;
    this.textView3 = textView3;
    this.txtAmount = txtAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root that bind expects, even
    // when a parent supplies layout params.
    View root = inflater.inflate(R.layout.act_transactions, parent, false);
    // attachToParent true with a null parent throws here, because addView is called directly on
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTransactionsBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // On a failed lookup the break skips the return, and id keeps the identifier that was not
    // found, for the message below.
    missingId: {
      id = R.id.btnDateFrom;
      Button btnDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFrom == null) {
        break missingId;
      }

      id = R.id.btnDateTo;
      Button btnDateTo = ViewBindings.findChildViewById(rootView, id);
      if (btnDateTo == null) {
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

      // The XML id is footer_layout, with an underscore, while the field is footerLayout. Keep
      // this pairing when renaming either side.
      id = R.id.footer_layout;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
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
      // The included view is wrapped in its own binding only after its null check has passed.
      IncLineShadowBinding binding_llHeaderShadow = IncLineShadowBinding.bind(llHeaderShadow);

      id = R.id.llLine;
      LinearLayout llLine = ViewBindings.findChildViewById(rootView, id);
      if (llLine == null) {
        break missingId;
      }

      id = R.id.llTotal;
      LinearLayout llTotal = ViewBindings.findChildViewById(rootView, id);
      if (llTotal == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      // Argument order must match the constructor's parameter order, since several parameters
      // share the type LinearLayout or TextView and a swap would still compile.
      return new ActTransactionsBinding((RelativeLayout) rootView, btnDateFrom, btnDateTo,
          btnUpdate, flWaterMark, footerLayout, imageView, imgBtnApply, linearLayout, listView,
          llEmpty, llHeader, binding_llHeaderShadow, llLine, llTotal, textView3, txtAmount);
    }
    // Example: if only txtAmount is missing, the first fifteen lookups succeed and the break
    // leaves id as R.id.txtAmount. The thrown message then ends with that resource's full name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
