/*
 * Connects the certificates layout, R.layout.act_certificates, to its watermark frame and list
 * view. inflate hands the inflated root to bind, which looks up both ids in order and either
 * builds the binding or throws a NullPointerException naming the missing one.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

public final class ActCertificatesBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout flWaterMark;

  @NonNull
  public final ListView listView;

  private ActCertificatesBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flWaterMark,
      @NonNull ListView listView) {
    this.rootView = rootView;
    this.flWaterMark = flWaterMark;
    this.listView = listView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActCertificatesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActCertificatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the layout root, not the parent, reaches bind; attaching
    // happens by hand below, and needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.act_certificates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActCertificatesBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.flWaterMark;
      FrameLayout flWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (flWaterMark == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      // Requires a FrameLayout root; flWaterMark is checked before listView, so with both absent
      // the message names flWaterMark, e.g. "Missing required view with ID:
      // ua.quatatra.tmmclient:id/flWaterMark".
      return new ActCertificatesBinding((FrameLayout) rootView, flWaterMark, listView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
