/*
 * Binds the views of the act_terminalcertificates layout to typed fields, so callers reach each
 * child without their own lookups. Both inflate overloads build the view tree from the layout and
 * hand its root to bind. bind looks up every required child by ID, wraps the included shadow view
 * in its own IncLineShadowBinding and then builds the holder. The layout root must be a
 * RelativeLayout, because bind casts it. A missing child stops binding with a NullPointerException
 * that names the resource, so a partly filled holder is never returned.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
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

/**
 * Instances come only from bind, since the constructor is private; every field is final and holds
 * a non-null view once built.
 */
public final class ActTerminalcertificatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCity;

  @NonNull
  public final Button btnOwner;

  @NonNull
  public final Button btnStatus;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final AutoCompleteTextView edtAddrTerm;

  @NonNull
  public final AutoCompleteTextView edtNumTerm;

  @NonNull
  public final FrameLayout flWaterMark;

  @NonNull
  public final ImageButton imgBtnApply;

  @NonNull
  public final ImageButton imgBtnClearIdTerm;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayoutFiltr3;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * Held as a nested binding rather than a raw View, because bind passes the llHeaderShadow child
   * through IncLineShadowBinding.bind before building this holder.
   */
  @NonNull
  public final IncLineShadowBinding llHeaderShadow;

  @NonNull
  public final TextView textView3;

  private ActTerminalcertificatesBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCity,
      @NonNull Button btnOwner, @NonNull Button btnStatus, @NonNull Button btnUpdate,
      @NonNull AutoCompleteTextView edtAddrTerm, @NonNull AutoCompleteTextView edtNumTerm,
      @NonNull FrameLayout flWaterMark, @NonNull ImageButton imgBtnApply,
      @NonNull ImageButton imgBtnClearIdTerm, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayoutFiltr3, @NonNull ListView listView,
      @NonNull LinearLayout llEmpty, @NonNull LinearLayout llHeader,
      @NonNull IncLineShadowBinding llHeaderShadow, @NonNull TextView textView3) {
    this.rootView = rootView;
    this.btnCity = btnCity;
    this.btnOwner = btnOwner;
    this.btnStatus = btnStatus;
    this.btnUpdate = btnUpdate;
    this.edtAddrTerm = edtAddrTerm;
    this.edtNumTerm = edtNumTerm;
    this.flWaterMark = flWaterMark;
    this.imgBtnApply = imgBtnApply;
    this.imgBtnClearIdTerm = imgBtnClearIdTerm;
    this.linearLayout = linearLayout;
    this.linearLayoutFiltr3 = linearLayoutFiltr3;
    this.listView = listView;
    this.llEmpty = llEmpty;
    this.llHeader = llHeader;
    this.llHeaderShadow = llHeaderShadow;
    this.textView3 = textView3;
  }

  /**
   * Returns the same RelativeLayout root that bind received and cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the tree stays detached and the caller decides where to
   * place the returned root.
   */
  @NonNull
  public static ActTerminalcertificatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActTerminalcertificatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToParent false and adds the view afterwards, so the view handed
    // to bind is the layout's own root and not the parent. When attachToParent is true, parent
    // must be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.act_terminalcertificates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the children in the fixed order below and stops at the first absent ID, so when several
   * views are missing only the earliest one is reported.
   */
  @NonNull
  public static ActTerminalcertificatesBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then holds that view's ID.
    int id;
    missingId: {
      id = R.id.btnCity;
      // A null result here means no view with this ID was found under rootView, which triggers the
      // break.
      Button btnCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCity == null) {
        break missingId;
      }

      id = R.id.btnOwner;
      Button btnOwner = ViewBindings.findChildViewById(rootView, id);
      if (btnOwner == null) {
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

      id = R.id.edtAddrTerm;
      AutoCompleteTextView edtAddrTerm = ViewBindings.findChildViewById(rootView, id);
      if (edtAddrTerm == null) {
        break missingId;
      }

      id = R.id.edtNumTerm;
      AutoCompleteTextView edtNumTerm = ViewBindings.findChildViewById(rootView, id);
      if (edtNumTerm == null) {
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

      id = R.id.imgBtnClearIdTerm;
      ImageButton imgBtnClearIdTerm = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnClearIdTerm == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayoutFiltr3;
      LinearLayout linearLayoutFiltr3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayoutFiltr3 == null) {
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
      // Looked up as a plain View because its concrete type belongs to the nested binding.
      View llHeaderShadow = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderShadow == null) {
        break missingId;
      }
      // Converted right away so that the constructor receives the typed nested binding instead of
      // the raw included view.
      IncLineShadowBinding binding_llHeaderShadow = IncLineShadowBinding.bind(llHeaderShadow);

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      // The cast assumes the layout root is a RelativeLayout; any other root type throws a
      // ClassCastException here, even though every child was found.
      return new ActTerminalcertificatesBinding((RelativeLayout) rootView, btnCity, btnOwner,
          btnStatus, btnUpdate, edtAddrTerm, edtNumTerm, flWaterMark, imgBtnApply,
          imgBtnClearIdTerm, linearLayout, linearLayoutFiltr3, listView, llEmpty, llHeader,
          binding_llHeaderShadow, textView3);
    }
    // Reached only through a break, with id holding the first missing view. getResourceName turns
    // the numeric ID into a readable name for the message, for example
    // ua.quatatra.tmmclient:id/btnCity when the first lookup fails.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
