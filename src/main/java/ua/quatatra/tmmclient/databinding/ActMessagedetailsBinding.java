/*
 * Gives typed access to six TextViews of the R.layout.act_messagedetails layout, whose root is a
 * ConstraintLayout. inflate creates the tree and calls bind, which finds each TextView by ID in a
 * fixed order and hands them to the private constructor. If any TextView is absent, bind throws a
 * NullPointerException naming the first missing ID, so every field of a returned binding refers to
 * a view that was found.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

@SuppressWarnings("all")
public final class ActMessagedetailsBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot as a ConstraintLayout after bind has cast its argument.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textView11;

  @NonNull
  public final TextView tvLink;

  @NonNull
  public final TextView tvLinkTitle;

  @NonNull
  public final TextView tvSubject;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final TextView tvTextTitle;

  /**
   * Stores the views unchecked. Only bind calls this, after confirming that none of them is null.
   */
  private ActMessagedetailsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView textView11,
      @NonNull TextView tvLink, @NonNull TextView tvLinkTitle, @NonNull TextView tvSubject,
      @NonNull TextView tvText, @NonNull TextView tvTextTitle) {
    this.rootView = rootView;
    this.textView11 = textView11;
    this.tvLink = tvLink;
    this.tvLinkTitle = tvLinkTitle;
    this.tvSubject = tvSubject;
    this.tvText = tvText;
    this.tvTextTitle = tvTextTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActMessagedetailsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates unattached so the layout root is returned. It then adds the root to parent
   * only if attachToParent is true, which requires parent to be non-null.
   */
  @NonNull
  public static ActMessagedetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_messagedetails, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if only tvText is missing, textView11 through tvSubject are found, id is left at
   * R.id.tvText, and tvTextTitle is never searched.
   */
  @NonNull
  public static ActMessagedetailsBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.textView11;
      TextView textView11 = ViewBindings.findChildViewById(rootView, id);
      if (textView11 == null) {
        break missingId;
      }

      id = R.id.tvLink;
      TextView tvLink = ViewBindings.findChildViewById(rootView, id);
      if (tvLink == null) {
        break missingId;
      }

      id = R.id.tvLinkTitle;
      TextView tvLinkTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvLinkTitle == null) {
        break missingId;
      }

      id = R.id.tvSubject;
      TextView tvSubject = ViewBindings.findChildViewById(rootView, id);
      if (tvSubject == null) {
        break missingId;
      }

      id = R.id.tvText;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.tvTextTitle;
      TextView tvTextTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTitle == null) {
        break missingId;
      }

      // The cast throws ClassCastException when rootView is not a ConstraintLayout.
      return new ActMessagedetailsBinding((ConstraintLayout) rootView, textView11, tvLink,
          tvLinkTitle, tvSubject, tvText, tvTextTitle);
    }
    // Resolves the missing view's ID to its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
