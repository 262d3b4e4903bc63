/*
 * Wraps the root of R.layout.act_maps without exposing any child view, so the binding only carries
 * that root through getRoot. inflate builds the tree, and bind just checks the root for null
 * before constructing the binding.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import ua.quatatra.tmmclient.R;

@SuppressWarnings("all")
public final class ActMapsBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  private ActMapsBinding(@NonNull View rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMapsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActMapsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_maps, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActMapsBinding bind(@NonNull View rootView) {
    // No ID lookups happen here, so this binding never fails on a missing child and accepts any
    // root view type. Only a null root is rejected.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActMapsBinding(rootView);
  }
}
