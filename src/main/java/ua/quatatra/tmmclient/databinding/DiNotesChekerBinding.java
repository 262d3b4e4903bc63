/*
 * Connects R.layout.di_notes_cheker to typed fields: a LinearLayout, a ListView and four
 * TextViews, all plain views with no included sub-layout. inflate builds the tree and forwards its
 * root to bind. bind resolves the six ids in sequence and throws a NullPointerException with the
 * resource name of the first one it cannot find. A returned object therefore has all six lookups
 * satisfied, and getRoot returns the RelativeLayout that bind received.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
 * Only bind creates instances, and each public field keeps the view found at construction.
 */
public final class DiNotesChekerBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomDivider;

  @NonNull
  public final ListView lvNotes;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvNotesEmpty;

  @NonNull
  public final TextView tvOk;

  @NonNull
  public final TextView tvTitle;

  private DiNotesChekerBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomDivider, @NonNull ListView lvNotes, @NonNull TextView tvClose,
      @NonNull TextView tvNotesEmpty, @NonNull TextView tvOk, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.bottomDivider = bottomDivider;
    this.lvNotes = lvNotes;
    this.tvClose = tvClose;
    this.tvNotesEmpty = tvNotesEmpty;
    this.tvOk = tvOk;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiNotesChekerBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and false, the root is left detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DiNotesChekerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by addView rather than by the inflater; passing true here with a null
    // parent makes addView throw.
    View root = inflater.inflate(R.layout.di_notes_cheker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiNotesChekerBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which names it in the error.
    int id;
    missingId: {
      // Lookup order sets which id the error names. If both bottomDivider and tvTitle are absent,
      // bottomDivider is reported because it comes first.
      id = R.id.bottomDivider;
      LinearLayout bottomDivider = ViewBindings.findChildViewById(rootView, id);
      if (bottomDivider == null) {
        break missingId;
      }

      id = R.id.lvNotes;
      ListView lvNotes = ViewBindings.findChildViewById(rootView, id);
      if (lvNotes == null) {
        break missingId;
      }

      id = R.id.tvClose;
      TextView tvClose = ViewBindings.findChildViewById(rootView, id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tvNotesEmpty;
      // tvNotesEmpty is required like the other views; bind fails even though the ListView may be
      // the view that is shown.
      TextView tvNotesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvNotesEmpty == null) {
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

      // The four TextViews are passed by position, so the argument order must stay in step with
      // the constructor. The cast requires a RelativeLayout root.
      return new DiNotesChekerBinding((RelativeLayout) rootView, bottomDivider, lvNotes, tvClose,
          tvNotesEmpty, tvOk, tvTitle);
    }
    // The message uses the resource name, for example ua.quatatra.tmmclient:id/tvNotesEmpty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
