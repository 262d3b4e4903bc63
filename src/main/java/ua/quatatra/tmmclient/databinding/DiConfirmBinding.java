/*
 * Gives typed access to the views of the di_confirm layout: two Buttons, a comment TextView, and
 * two included sub-layouts that are exposed as their own binding objects rather than as plain
 * Views. inflate creates the tree without attaching it and hands it to bind. bind finds each child
 * by id, wraps the included ones through their bindings' bind methods and builds the instance. If
 * any child is absent, bind throws a NullPointerException with that id's resource name instead of
 * returning a partly filled binding.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

public final class DiConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final IncTxtDialogTitleBinding incDialogTitle;

  @NonNull
  public final IncLineShadowMarginTopBinding lineShadow;

  @NonNull
  public final TextView txtComment;

  private DiConfirmBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull IncTxtDialogTitleBinding incDialogTitle,
      @NonNull IncLineShadowMarginTopBinding lineShadow, @NonNull TextView txtComment) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.incDialogTitle = incDialogTitle;
    this.lineShadow = lineShadow;
    this.txtComment = txtComment;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes have nothing to generate layout parameters
    // from, and the view is returned unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.di_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiConfirmBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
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

      id = R.id.inc_dialog_title;
      // An included layout is found as a plain View and only then wrapped, so its binding is
      // created after its presence is checked and never from null.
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

      id = R.id.txtComment;
      TextView txtComment = ViewBindings.findChildViewById(rootView, id);
      if (txtComment == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new DiConfirmBinding((RelativeLayout) rootView, btnCancel, btnOk,
          binding_incDialogTitle, binding_lineShadow, txtComment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
