/*
 * Gives typed access to the child views of the act_settings_main layout, so callers can reach each
 * one without their own lookups. Callers either inflate the layout through one of the two inflate
 * overloads or pass an already inflated root to bind. Both paths end in bind, which finds every
 * child by resource id and only then calls the private constructor. The result is all-or-nothing:
 * if any one child is absent, no binding is returned and an exception names the first missing id.
 * Every field is final and set once, so a binding always reflects the single view tree it was
 * built from.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the FrameLayout passed to
 * bind. Each public field matches one id in the layout and is filled only by bind.
 */
public final class ActSettingsMainBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It must be a FrameLayout because bind casts the
   * given root to that type before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final CheckBox checkboxNotifSwitchOn;

  @NonNull
  public final FrameLayout flWaterMark;

  @NonNull
  public final LinearLayout llNotifSwitchOn;

  @NonNull
  public final RelativeLayout rlDlMin;

  @NonNull
  public final RelativeLayout rlLong;

  @NonNull
  public final RelativeLayout rlMoreLong;

  @NonNull
  public final RelativeLayout rlMostLong;

  @NonNull
  public final RelativeLayout rlNotifAdditionally;

  @NonNull
  public final RelativeLayout rlRecently;

  @NonNull
  public final RelativeLayout rlRemoveAllDevices;

  /**
   * Only the reference is held here. Which children sit inside this scroll container is decided by
   * the layout file, not by this class.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView summaryDlMin;

  @NonNull
  public final TextView summaryLong;

  @NonNull
  public final TextView summaryMoreLong;

  @NonNull
  public final TextView summaryMostLong;

  @NonNull
  public final TextView summaryNotifAdditionally;

  @NonNull
  public final TextView summaryNotifSwitchOn;

  @NonNull
  public final TextView summaryRecently;

  @NonNull
  public final TextView textDl;

  @NonNull
  public final TextView textNotifications;

  @NonNull
  public final TextView textTlt;

  @NonNull
  public final TextView titleDlMin;

  @NonNull
  public final TextView titleLong;

  @NonNull
  public final TextView titleMoreLong;

  @NonNull
  public final TextView titleMostLong;

  @NonNull
  public final TextView titleNotifAdditionally;

  @NonNull
  public final TextView titleNotifSwitchOn;

  @NonNull
  public final TextView titleRecently;

  @NonNull
  public final TextView tvDevicesTitle;

  /**
   * Unlike the other fields, its name does not spell its resource id. bind looks it up as
   * R.id.widget_frame, so renaming that id in the layout means editing the lookup in bind.
   */
  @NonNull
  public final LinearLayout widgetFrame;

  private ActSettingsMainBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkboxNotifSwitchOn, @NonNull FrameLayout flWaterMark,
      @NonNull LinearLayout llNotifSwitchOn, @NonNull RelativeLayout rlDlMin,
      @NonNull RelativeLayout rlLong, @NonNull RelativeLayout rlMoreLong,
      @NonNull RelativeLayout rlMostLong, @NonNull RelativeLayout rlNotifAdditionally,
      @NonNull RelativeLayout rlRecently, @NonNull RelativeLayout rlRemoveAllDevices,
      @NonNull ScrollView scrollView, @NonNull TextView summaryDlMin, @NonNull TextView summaryLong,
      @NonNull TextView summaryMoreLong, @NonNull TextView summaryMostLong,
      @NonNull TextView summaryNotifAdditionally, @NonNull TextView summaryNotifSwitchOn,
      @NonNull TextView summaryRecently, @NonNull TextView textDl,
      @NonNull TextView textNotifications, @NonNull TextView textTlt, @NonNull TextView titleDlMin,
      @NonNull TextView titleLong, @NonNull TextView titleMoreLong, @NonNull TextView titleMostLong,
      @NonNull TextView titleNotifAdditionally, @NonNull TextView titleNotifSwitchOn,
      @NonNull TextView titleRecently, @NonNull TextView tvDevicesTitle,
      @NonNull LinearLayout widgetFrame) {
    this.rootView = rootView;
    this.checkboxNotifSwitchOn = checkboxNotifSwitchOn;
    this.flWaterMark = flWaterMark;
    this.llNotifSwitchOn = llNotifSwitchOn;
    this.rlDlMin = rlDlMin;
    this.rlLong = rlLong;
    this.rlMoreLong = rlMoreLong;
    this.rlMostLong = rlMostLong;
    this.rlNotifAdditionally = rlNotifAdditionally;
    this.rlRecently = rlRecently;
    this.rlRemoveAllDevices = rlRemoveAllDevices;
    this.scrollView = scrollView;
    this.summaryDlMin = summaryDlMin;
    this.summaryLong = summaryLong;
    this.summaryMoreLong = summaryMoreLong;
    this.summaryMostLong = summaryMostLong;
    this.summaryNotifAdditionally = summaryNotifAdditionally;
    this.summaryNotifSwitchOn = summaryNotifSwitchOn;
    this.summaryRecently = summaryRecently;
    this.textDl = textDl;
    this.textNotifications = textNotifications;
    this.textTlt = textTlt;
    this.titleDlMin = titleDlMin;
    this.titleLong = titleLong;
    this.titleMoreLong = titleMoreLong;
    this.titleMostLong = titleMostLong;
    this.titleNotifAdditionally = titleNotifAdditionally;
    this.titleNotifSwitchOn = titleNotifSwitchOn;
    this.titleRecently = titleRecently;
    this.tvDevicesTitle = tvDevicesTitle;
    this.widgetFrame = widgetFrame;
  }

  /**
   * Returns exactly the view bind received, typed as FrameLayout, so callers need no cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the inflated tree gets no parent and the caller must attach
   * getRoot() itself.
   */
  @NonNull
  public static ActSettingsMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingsMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, even when the caller asked to attach. With true,
    // LayoutInflater would return the parent rather than the layout's own root, and bind would
    // then search the wrong tree.
    View root = inflater.inflate(R.layout.act_settings_main, parent, false);
    // Attachment is done here by hand instead. A true attachToParent needs a non-null parent,
    // because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegates to bind, so inflated and pre-inflated roots go through the same lookups and the
    // same failure path.
    return bind(root);
  }

  /**
   * The root must be a FrameLayout. If it is some other view type, the cast at the end throws
   * ClassCastException, even when every child was found.
   */
  @NonNull
  public static ActSettingsMainBinding bind(@NonNull View rootView) {
    // On the first missing child view, id holds its resource id for the error message.
    int id;
    // Labeled block. Any break leaves it before the return, so control falls through to the throw
    // with id still set to the id that failed.
    missingId: {
      // The lookups run in a fixed order, and the first missing view stops the search. For
      // example, if both rlLong and titleLong are missing, rlLong is checked first, so only it is
      // reported.
      id = R.id.checkboxNotifSwitchOn;
      // findChildViewById searches the descendants of rootView for the given id and returns null
      // when there is no match. The null checks rely on that null.
      CheckBox checkboxNotifSwitchOn = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotifSwitchOn == null) {
        break missingId;
      }

      id = R.id.flWaterMark;
      FrameLayout flWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (flWaterMark == null) {
        break missingId;
      }

      id = R.id.llNotifSwitchOn;
      LinearLayout llNotifSwitchOn = ViewBindings.findChildViewById(rootView, id);
      if (llNotifSwitchOn == null) {
        break missingId;
      }

      id = R.id.rlDlMin;
      RelativeLayout rlDlMin = ViewBindings.findChildViewById(rootView, id);
      if (rlDlMin == null) {
        break missingId;
      }

      id = R.id.rlLong;
      RelativeLayout rlLong = ViewBindings.findChildViewById(rootView, id);
      if (rlLong == null) {
        break missingId;
      }

      id = R.id.rlMoreLong;
      RelativeLayout rlMoreLong = ViewBindings.findChildViewById(rootView, id);
      if (rlMoreLong == null) {
        break missingId;
      }

      id = R.id.rlMostLong;
      RelativeLayout rlMostLong = ViewBindings.findChildViewById(rootView, id);
      if (rlMostLong == null) {
        break missingId;
      }

      id = R.id.rlNotifAdditionally;
      RelativeLayout rlNotifAdditionally = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifAdditionally == null) {
        break missingId;
      }

      id = R.id.rlRecently;
      RelativeLayout rlRecently = ViewBindings.findChildViewById(rootView, id);
      if (rlRecently == null) {
        break missingId;
      }

      id = R.id.rlRemoveAllDevices;
      RelativeLayout rlRemoveAllDevices = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoveAllDevices == null) {
        break missingId;
      }

      // This child is searched from the same root as all the others, so it is found whether it
      // sits directly under the root or deeper in the tree.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.summaryDlMin;
      TextView summaryDlMin = ViewBindings.findChildViewById(rootView, id);
      if (summaryDlMin == null) {
        break missingId;
      }

      id = R.id.summaryLong;
      TextView summaryLong = ViewBindings.findChildViewById(rootView, id);
      if (summaryLong == null) {
        break missingId;
      }

      id = R.id.summaryMoreLong;
      TextView summaryMoreLong = ViewBindings.findChildViewById(rootView, id);
      if (summaryMoreLong == null) {
        break missingId;
      }

      id = R.id.summaryMostLong;
      TextView summaryMostLong = ViewBindings.findChildViewById(rootView, id);
      if (summaryMostLong == null) {
        break missingId;
      }

      id = R.id.summaryNotifAdditionally;
      TextView summaryNotifAdditionally = ViewBindings.findChildViewById(rootView, id);
      if (summaryNotifAdditionally == null) {
        break missingId;
      }

      id = R.id.summaryNotifSwitchOn;
      TextView summaryNotifSwitchOn = ViewBindings.findChildViewById(rootView, id);
      if (summaryNotifSwitchOn == null) {
        break missingId;
      }

      id = R.id.summaryRecently;
      TextView summaryRecently = ViewBindings.findChildViewById(rootView, id);
      if (summaryRecently == null) {
        break missingId;
      }

      id = R.id.textDl;
      TextView textDl = ViewBindings.findChildViewById(rootView, id);
      if (textDl == null) {
        break missingId;
      }

      id = R.id.textNotifications;
      TextView textNotifications = ViewBindings.findChildViewById(rootView, id);
      if (textNotifications == null) {
        break missingId;
      }

      id = R.id.textTlt;
      TextView textTlt = ViewBindings.findChildViewById(rootView, id);
      if (textTlt == null) {
        break missingId;
      }

      id = R.id.titleDlMin;
      TextView titleDlMin = ViewBindings.findChildViewById(rootView, id);
      if (titleDlMin == null) {
        break missingId;
      }

      id = R.id.titleLong;
      TextView titleLong = ViewBindings.findChildViewById(rootView, id);
      if (titleLong == null) {
        break missingId;
      }

      id = R.id.titleMoreLong;
      TextView titleMoreLong = ViewBindings.findChildViewById(rootView, id);
      if (titleMoreLong == null) {
        break missingId;
      }

      id = R.id.titleMostLong;
      TextView titleMostLong = ViewBindings.findChildViewById(rootView, id);
      if (titleMostLong == null) {
        break missingId;
      }

      id = R.id.titleNotifAdditionally;
      TextView titleNotifAdditionally = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifAdditionally == null) {
        break missingId;
      }

      id = R.id.titleNotifSwitchOn;
      TextView titleNotifSwitchOn = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifSwitchOn == null) {
        break missingId;
      }

      id = R.id.titleRecently;
      TextView titleRecently = ViewBindings.findChildViewById(rootView, id);
      if (titleRecently == null) {
        break missingId;
      }

      id = R.id.tvDevicesTitle;
      TextView tvDevicesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDevicesTitle == null) {
        break missingId;
      }

      // The resource is named widget_frame while the field is widgetFrame. If the layout's id
      // changes, this line and the error message change with it.
      id = R.id.widget_frame;
      LinearLayout widgetFrame = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrame == null) {
        break missingId;
      }

      // Reached only when all thirty lookups succeeded. The cast of rootView happens here, after
      // the search, so a wrong root type is reported only once every child has been found.
      return new ActSettingsMainBinding((FrameLayout) rootView, checkboxNotifSwitchOn, flWaterMark,
          llNotifSwitchOn, rlDlMin, rlLong, rlMoreLong, rlMostLong, rlNotifAdditionally, rlRecently,
          rlRemoveAllDevices, scrollView, summaryDlMin, summaryLong, summaryMoreLong,
          summaryMostLong, summaryNotifAdditionally, summaryNotifSwitchOn, summaryRecently, textDl,
          textNotifications, textTlt, titleDlMin, titleLong, titleMoreLong, titleMostLong,
          titleNotifAdditionally, titleNotifSwitchOn, titleRecently, tvDevicesTitle, widgetFrame);
    }
    // getResourceName turns the numeric id into the form package:type/entry, e.g.
    // ua.quatatra.tmmclient:id/rlLong. That way the message names the view, not a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so callers of bind and inflate never get a partly filled
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
