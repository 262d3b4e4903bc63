/*
 * Gives typed access to the views of the act_transaction_find layout, so callers do not have to
 * look them up by id. Both inflate overloads build the layout with a LayoutInflater and pass its
 * root to bind. bind finds each required child by id, wraps the llHeaderShadow child in a nested
 * binding, and hands everything to the private constructor. A failed lookup throws before
 * construction, so a returned instance has every field set, and getRoot returns the root view that
 * bind received.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

public final class ActTransactionFindBinding implements ViewBinding {
  /**
   * The root view passed to bind, cast to RelativeLayout there. A layout whose root is another
   * type fails with ClassCastException only after all the child lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDateFrom;

  @NonNull
  public final Button btnDateTo;

  @NonNull
  public final Button btnPropertyTran;

  @NonNull
  public final Button btnStatus;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final CheckBox cbArch;

  @NonNull
  public final EditText edtCheck;

  @NonNull
  public final EditText edtValue;

  @NonNull
  public final FrameLayout flWaterMark;

  @NonNull
  public final ImageButton imgBtnApply;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * This field holds a nested binding built from the llHeaderShadow child, not the child view
   * itself. Reach the included views through it.
   */
  @NonNull
  public final IncLineShadowBinding llHeaderShadow;

  @NonNull
  public final TextView textView3;

  /**
   * The constructor is private, so instances come only from bind. bind calls it only after every
   * lookup has returned a non-null view.
   */
  private ActTransactionFindBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDateFrom,
      @NonNull Button btnDateTo, @NonNull Button btnPropertyTran, @NonNull Button btnStatus,
      @NonNull Button btnUpdate, @NonNull CheckBox cbArch, @NonNull EditText edtCheck,
      @NonNull EditText edtValue, @NonNull FrameLayout flWaterMark,
      @NonNull ImageButton imgBtnApply, @NonNull LinearLayout linearLayout1,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3,
      @NonNull ListView listView, @NonNull LinearLayout llEmpty, @NonNull LinearLayout llHeader,
      @NonNull IncLineShadowBinding llHeaderShadow, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnDateFrom = btnDateFrom;
    this.btnDateTo = btnDateTo;
    this.btnPropertyTran = btnPropertyTran;
    this.btnStatus = btnStatus;
    this.btnUpdate = btnUpdate;
    this.cbArch = cbArch;
    this.edtCheck = edtCheck;
    this.edtValue = edtValue;
    this.flWaterMark = flWaterMark;
    this.imgBtnApply = imgBtnApply;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.linearLayout3 = linearLayout3;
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
  public static ActTransactionFindBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params declared on the XML root are not resolved against any
    // container, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTransactionFindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when a parent is given. The parent still supplies the
    // root's layout params, but inflate returns the layout's own root instead of the parent, and
    // bind needs that root. Attaching is then done by hand.
    View root = inflater.inflate(R.layout.act_transaction_find, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActTransactionFindBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out and is reported.
    int id;
    // Any failed lookup jumps straight past this labelled block to the error code, with id still
    // holding the identifier that failed. Only a full pass through all eighteen lookups reaches
    // the return inside.
    missingId: {
      id = R.id.btnDateFrom;
      // findChildViewById is generic, so a view that exists but has another class fails here with
      // ClassCastException, not with the missing-view error.
      Button btnDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFrom == null) {
        break missingId;
      }

      id = R.id.btnDateTo;
      Button btnDateTo = ViewBindings.findChildViewById(rootView, id);
      if (btnDateTo == null) {
        break missingId;
      }

      id = R.id.btnPropertyTran;
      Button btnPropertyTran = ViewBindings.findChildViewById(rootView, id);
      if (btnPropertyTran == null) {
        break missingId;
      }

      id = R.id.btnStatus;
      Button btnStatus = ViewBindings.findChildViewById(rootView, id);
      if (btnStatus == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.cbArch;
      CheckBox cbArch = ViewBindings.findChildViewById(rootView, id);
      if (cbArch == null) {
        break missingId;
      }

      id = R.id.edtCheck;
      EditText edtCheck = ViewBindings.findChildViewById(rootView, id);
      if (edtCheck == null) {
        break missingId;
      }

      id = R.id.edtValue;
      EditText edtValue = ViewBindings.findChildViewById(rootView, id);
      if (edtValue == null) {
        break missingId;
      }

      id = R.id.flWaterMark;
      FrameLayout flWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (flWaterMark == null) {
        break missingId;
      }

      id = R.id.imgBtnApply;
      ImageButton imgBtnApply = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnApply == null) {
        break missingId;
      }

      id = R.id.linearLayout1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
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
      // The include's root view is bound into its own binding class only after its null check, so
      // the nested bind never receives null.
      IncLineShadowBinding binding_llHeaderShadow = IncLineShadowBinding.bind(llHeaderShadow);

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // This return is reached only when every child was found. The cast is where the root must
      // prove to be a RelativeLayout.
      return new ActTransactionFindBinding((RelativeLayout) rootView, btnDateFrom, btnDateTo,
          btnPropertyTran, btnStatus, btnUpdate, cbArch, edtCheck, edtValue, flWaterMark,
          imgBtnApply, linearLayout1, linearLayout2, linearLayout3, listView, llEmpty, llHeader,
          binding_llHeaderShadow, textView3);
    }
    // Example: if btnDateTo is absent, the break leaves id equal to R.id.btnDateTo.
    // getResourceName then gives its full name in package:id/btnDateTo form, and the message names
    // exactly that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
