/*
 * Exposes the views of the di_edittext_settings_app layout as typed fields: Cancel and OK Buttons,
 * the edtSettingValue EditText, a LinearLayout, a comment TextView, and two included sub-layouts
 * held as their own bindings. Either inflate overload hands the unattached tree to bind, and bind
 * can also wrap a tree inflated elsewhere. bind searches for the seven children in declaration
 * order and wraps the two included ones through their bindings' bind methods. Only then does it
 * construct the instance; otherwise it throws a NullPointerException that names the first missing
 * id.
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

public final class DiEdittextSettingsAppBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final EditText edtSettingValue;

  @NonNull
  public final IncTxtDialogTitleBinding incDialogTitle;

  @NonNull
  public final IncLineShadowMarginTopBinding lineShadow;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView txtComment;

  private DiEdittextSettingsAppBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull EditText edtSettingValue,
      @NonNull IncTxtDialogTitleBinding incDialogTitle,
      @NonNull IncLineShadowMarginTopBinding lineShadow, @NonNull LinearLayout linearLayout,
      @NonNull TextView txtComment) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.edtSettingValue = edtSettingValue;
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
  public static DiEdittextSettingsAppBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing a null parent and false: the root gets no parent-generated layout parameters
    // and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiEdittextSettingsAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.di_edittext_settings_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiEdittextSettingsAppBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Each null result breaks to the throw after the block. With seven lookups in sequence, a
    // layout lacking linearLayout gets through btnCancel to line_shadow and creates both included
    // bindings. It then reports linearLayout, and those bindings are discarded with the exception.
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

      id = R.id.edtSettingValue;
      EditText edtSettingValue = ViewBindings.findChildViewById(rootView, id);
      if (edtSettingValue == null) {
        break missingId;
      }

      id = R.id.inc_dialog_title;
      View incDialogTitle = ViewBindings.findChildViewById(rootView, id);
      if (incDialogTitle == null) {
        break missingId;
      }
      // The found View is wrapped here, after the null check, so the included binding is never
      // asked to bind a null view.
      IncTxtDialogTitleBinding binding_incDialogTitle = IncTxtDialogTitleBinding.bind(incDialogTitle);

      id = R.id.line_shadow;
      View lineShadow = ViewBindings.findChildViewById(rootView, id);
      if (lineShadow == null) {
        break missingId;
      }
      IncLineShadowMarginTopBinding binding_lineShadow = IncLineShadowMarginTopBinding.bind(lineShadow);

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

      return new DiEdittextSettingsAppBinding((RelativeLayout) rootView, btnCancel, btnOk,
          edtSettingValue, binding_incDialogTitle, binding_lineShadow, linearLayout, txtComment);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
