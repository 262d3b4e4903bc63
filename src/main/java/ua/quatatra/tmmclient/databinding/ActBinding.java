/*
 * Binds the views of the act layout (two text inputs, a checkbox, a button, an image and two text
 * views inside nested containers) to typed fields. The inflate methods inflate the layout and pass
 * its root to bind. bind finds the nine required children by id and builds the binding through the
 * private constructor, or throws a NullPointerException naming the first id it could not find.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

public final class ActBinding implements ViewBinding {
  /**
   * Here the root is a LinearLayout, so bind casts the given view to LinearLayout and getRoot
   * returns that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSignIn;

  @NonNull
  public final CheckBox chkSavePass;

  @NonNull
  public final EditText edtLogin;

  @NonNull
  public final EditText edtPass;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  /**
   * Private; bind is its only caller and passes the views in field order.
   */
  private ActBinding(@NonNull LinearLayout rootView, @NonNull Button btnSignIn,
                     @NonNull CheckBox chkSavePass, @NonNull EditText edtLogin,
                     @NonNull EditText edtPass, @NonNull ImageView imageView,
                     @NonNull LinearLayout linearLayout, @NonNull ScrollView scrollView,
                     @NonNull TextView textView, @NonNull TextView textView2) {
    this.rootView = rootView;
    this.btnSignIn = btnSignIn;
    this.chkSavePass = chkSavePass;
    this.edtLogin = edtLogin;
    this.edtPass = edtPass;
    this.imageView = imageView;
    this.linearLayout = linearLayout;
    this.scrollView = scrollView;
    this.textView = textView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot false keeps the returned view the layout root; a parent, if given, only
    // supplies layout parameters, and the manual attach below needs it to be non-null.
    View root = inflater.inflate(R.layout.act, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view; its id is reported below.
    int id;
    missingId: {
      id = R.id.btnSignIn;
      Button btnSignIn = ViewBindings.findChildViewById(rootView, id);
      if (btnSignIn == null) {
        break missingId;
      }

      id = R.id.chkSavePass;
      CheckBox chkSavePass = ViewBindings.findChildViewById(rootView, id);
      if (chkSavePass == null) {
        break missingId;
      }

      id = R.id.edtLogin;
      EditText edtLogin = ViewBindings.findChildViewById(rootView, id);
      if (edtLogin == null) {
        break missingId;
      }

      id = R.id.edtPass;
      EditText edtPass = ViewBindings.findChildViewById(rootView, id);
      if (edtPass == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView2;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // Reached only after all nine lookups found their views; a root that is not a LinearLayout
      // fails this cast.
      return new ActBinding((LinearLayout) rootView, btnSignIn, chkSavePass, edtLogin, edtPass,
          imageView, linearLayout, scrollView, textView, textView2);
    }
    // For instance, a missing edtPass leaves id at R.id.edtPass, and the message ends with
    // "<package>:id/edtPass"; any later missing ids go unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
