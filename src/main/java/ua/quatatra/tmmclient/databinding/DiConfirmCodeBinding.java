/*
 * Binds the di_confirm_code layout to typed fields: a RelativeLayout root holding a divider
 * LinearLayout, the cbIsUseDeviceAsTrusted CheckBox, the etConfirmCode EditText and three
 * TextViews. The inflate overloads inflate that layout and delegate to bind, the single place
 * where an instance is built. bind resolves each field's id under the root, in the order the
 * fields are declared. It fails with a NullPointerException naming the first id it cannot resolve,
 * so a returned binding has all six views.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

public final class DiConfirmCodeBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomDivider;

  @NonNull
  public final CheckBox cbIsUseDeviceAsTrusted;

  @NonNull
  public final EditText etConfirmCode;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind once every view has been found.
   */
  private DiConfirmCodeBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomDivider, @NonNull CheckBox cbIsUseDeviceAsTrusted,
      @NonNull EditText etConfirmCode, @NonNull TextView tvClose, @NonNull TextView tvOk,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.cbIsUseDeviceAsTrusted = cbIsUseDeviceAsTrusted;
    this.etConfirmCode = etConfirmCode;
    this.tvClose = tvClose;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiConfirmCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiConfirmCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater; the root is added with addView only when
    // requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.di_confirm_code, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiConfirmCodeBinding bind(@NonNull View rootView) {
    // The last looked-up id is kept so a missing view can be reported by name.
    int id;
    // Control falls out of this block only through a break, after id has been set to the lookup
    // that returned null. For example, a layout without etConfirmCode passes the first two checks
    // and is reported as missing etConfirmCode, and tvClose and the later views are never
    // searched.
    missingId: {
      id = R.id.bottomDivider;
      LinearLayout bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.cbIsUseDeviceAsTrusted;
      CheckBox cbIsUseDeviceAsTrusted = ViewBindings.findChildViewById(rootView, id);
      if (cbIsUseDeviceAsTrusted == null) {
        break missingId;
      }

      id = R.id.etConfirmCode;
      EditText etConfirmCode = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmCode == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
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

      return new DiConfirmCodeBinding((RelativeLayout) rootView, bottomDivider,
          cbIsUseDeviceAsTrusted, etConfirmCode, tvClose, tvOk, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
