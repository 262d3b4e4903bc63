/*
 * Wraps the di_password_confirmation layout in typed references to its two buttons, password
 * field, comment text, container and two included sub-layouts. Both inflate overloads build the
 * view tree and pass its root to bind. bind finds each required child by id, wraps the two
 * includes in their own binding types, and only then calls the private constructor. The finished
 * object holds final references, and getRoot returns the RelativeLayout root.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

public final class DiPasswordConfirmationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtPassword;

  @NonNull
  public final IncTxtDialogTitleBinding incDialogTitle;

  @NonNull
  public final IncLineShadowMarginTopBinding lineShadow;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView txtComment;

  private DiPasswordConfirmationBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull EditText edtPassword,
      @NonNull IncTxtDialogTitleBinding incDialogTitle,
      @NonNull IncLineShadowMarginTopBinding lineShadow, @NonNull LinearLayout linearLayout,
      @NonNull TextView txtComment) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtPassword = edtPassword;
    this.incDialogTitle = incDialogTitle;
    this.lineShadow = lineShadow;
    this.linearLayout = linearLayout;
    this.txtComment = txtComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiPasswordConfirmationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiPasswordConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed even when attaching, because LayoutInflater returns the parent instead of
    // the new root when it attaches itself; the parent still supplies layout params for the root.
    View root = inflater.inflate(R.layout.di_password_confirmation, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here; otherwise the
      // root is appended as the parent's last child.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiPasswordConfirmationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.edtPassword;
      EditText edtPassword = ViewBindings.findChildViewById(rootView, id);
      if (edtPassword == null) {
        break missingId;
      }

      id = R.id.inc_dialog_title;
      View inc_dialog_title = ViewBindings.findChildViewById(rootView, id);
      if (inc_dialog_title == null) {
        break missingId;
      }
      // The include is wrapped only after its root has been found, so a missing include is
      // reported under inc_dialog_title rather than failing inside the nested bind.
      IncTxtDialogTitleBinding binding_incDialogTitle = IncTxtDialogTitleBinding.bind(inc_dialog_title);

      id = R.id.line_shadow;
      View line_shadow = ViewBindings.findChildViewById(rootView, id);
      if (line_shadow == null) {
        break missingId;
      }
      IncLineShadowMarginTopBinding binding_lineShadow = IncLineShadowMarginTopBinding.bind(line_shadow);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.txtComment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      // rootView must itself be a RelativeLayout; any other root type throws ClassCastException
      // here, even when every child was found.
      return new DiPasswordConfirmationBinding((RelativeLayout) rootView, btnCancel, btnOk,
          edtPassword, binding_incDialogTitle, binding_lineShadow, linearLayout, txtComment);
    }
    // Reached only through a break, with id still holding the id just tried; lookups run in
    // constructor-argument order, so if btnCancel is found and btnOk is not, the message names
    // btnOk in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
