/*
 * Typed view references for the layout R.layout.act_settings_notifications_events, whose root is a
 * FrameLayout. Either inflate overload inflates that layout, attaches it to a parent only when
 * asked, and hands the root to bind. bind looks up 51 child views by id in a fixed order, then
 * either passes them all to the private constructor or throws a NullPointerException naming the
 * first id it could not find. Every field is final and set once in the constructor, so a binding
 * that exists always holds a non-null reference for each view. getRoot returns the same
 * FrameLayout that bind received.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

public final class ActSettingsNotificationsEventsBinding implements ViewBinding {
  /**
   * The view passed to bind, already cast to FrameLayout there; getRoot returns it, and it is the
   * only field not exposed publicly.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * The nine CheckBox fields share their suffixes (MinDostLimit, StackerOpen, TltLong and so on)
   * with the ll, summary, title and widgetFrame fields. bind resolves each field from its own id,
   * and nothing in this class ties same-suffix views together beyond the naming.
   */
  @NonNull
  public final CheckBox checkboxNotifMinDostLimit;

  @NonNull
  public final CheckBox checkboxNotifMinDostLimitAlways;

  @NonNull
  public final CheckBox checkboxNotifStackerOpen;

  @NonNull
  public final CheckBox checkboxNotifStackerOpenAlways;

  @NonNull
  public final CheckBox checkboxNotifStateDefective;

  @NonNull
  public final CheckBox checkboxNotifStateNotActive;

  @NonNull
  public final CheckBox checkboxNotifTltLong;

  @NonNull
  public final CheckBox checkboxNotifTltMoreLong;

  @NonNull
  public final CheckBox checkboxNotifTltMostLong;

  /**
   * Held only as a reference; this class never reads or changes it, like every other field.
   */
  @NonNull
  public final FrameLayout flWaterMark;

  /**
   * The nine ll LinearLayouts are looked up the same way as the checkboxes, each through an id
   * spelled exactly like the field.
   */
  @NonNull
  public final LinearLayout llNotifMinDostLimit;

  @NonNull
  public final LinearLayout llNotifMinDostLimitAlways;

  @NonNull
  public final LinearLayout llNotifStackerOpen;

  @NonNull
  public final LinearLayout llNotifStackerOpenAlways;

  @NonNull
  public final LinearLayout llNotifStateDefective;

  @NonNull
  public final LinearLayout llNotifStateNotActive;

  @NonNull
  public final LinearLayout llNotifTltLong;

  @NonNull
  public final LinearLayout llNotifTltMoreLong;

  @NonNull
  public final LinearLayout llNotifTltMostLong;

  /**
   * Resolved by R.id.scrollView; it is one of the required children, so a layout without it fails
   * bind like any other missing view.
   */
  @NonNull
  public final ScrollView scrollView;

  /**
   * The nine summary TextViews follow the same suffix set as the checkboxes, one lookup each in
   * bind.
   */
  @NonNull
  public final TextView summaryNotifMinDostLimit;

  @NonNull
  public final TextView summaryNotifMinDostLimitAlways;

  @NonNull
  public final TextView summaryNotifStackerOpen;

  @NonNull
  public final TextView summaryNotifStackerOpenAlways;

  @NonNull
  public final TextView summaryNotifStateDefective;

  @NonNull
  public final TextView summaryNotifStateNotActive;

  @NonNull
  public final TextView summaryNotifTltLong;

  @NonNull
  public final TextView summaryNotifTltMoreLong;

  @NonNull
  public final TextView summaryNotifTltMostLong;

  /**
   * These four TextViews (textLimits, textStacker, textStates, textTrans) have no counterpart in
   * the suffix groups; each has its own id lookup.
   */
  @NonNull
  public final TextView textLimits;

  @NonNull
  public final TextView textStacker;

  @NonNull
  public final TextView textStates;

  @NonNull
  public final TextView textTrans;

  /**
   * The nine title TextViews complete the suffix groups alongside the checkbox, ll and summary
   * fields.
   */
  @NonNull
  public final TextView titleNotifMinDostLimit;

  @NonNull
  public final TextView titleNotifMinDostLimitAlways;

  @NonNull
  public final TextView titleNotifStackerOpen;

  @NonNull
  public final TextView titleNotifStackerOpenAlways;

  @NonNull
  public final TextView titleNotifStateDefective;

  @NonNull
  public final TextView titleNotifStateNotActive;

  @NonNull
  public final TextView titleNotifTltLong;

  @NonNull
  public final TextView titleNotifTltMoreLong;

  @NonNull
  public final TextView titleNotifTltMostLong;

  /**
   * Unlike the other fields, the widgetFrame ids are snake_case, for example
   * R.id.widget_frame_min_dost_limit for this field; bind maps each id to its camelCase field
   * name.
   */
  @NonNull
  public final LinearLayout widgetFrameMinDostLimit;

  @NonNull
  public final LinearLayout widgetFrameMinDostLimitAlways;

  @NonNull
  public final LinearLayout widgetFrameStackerOpen;

  @NonNull
  public final LinearLayout widgetFrameStackerOpenAlways;

  @NonNull
  public final LinearLayout widgetFrameStateDefective;

  @NonNull
  public final LinearLayout widgetFrameStateNotActive;

  @NonNull
  public final LinearLayout widgetFrameTltLong;

  @NonNull
  public final LinearLayout widgetFrameTltMoreLong;

  @NonNull
  public final LinearLayout widgetFrameTltMostLong;

  /**
   * Private, so bind is the only way to obtain an instance, and it calls this only after every
   * lookup returned non-null. Many parameters share a type, so the argument order in bind must
   * match this list exactly: swapping two CheckBox or two TextView arguments still compiles but
   * binds each field to the other's view.
   */
  private ActSettingsNotificationsEventsBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkboxNotifMinDostLimit,
      @NonNull CheckBox checkboxNotifMinDostLimitAlways, @NonNull CheckBox checkboxNotifStackerOpen,
      @NonNull CheckBox checkboxNotifStackerOpenAlways,
      @NonNull CheckBox checkboxNotifStateDefective,
      @NonNull CheckBox checkboxNotifStateNotActive, @NonNull CheckBox checkboxNotifTltLong,
      @NonNull CheckBox checkboxNotifTltMoreLong, @NonNull CheckBox checkboxNotifTltMostLong,
      @NonNull FrameLayout flWaterMark, @NonNull LinearLayout llNotifMinDostLimit,
      @NonNull LinearLayout llNotifMinDostLimitAlways, @NonNull LinearLayout llNotifStackerOpen,
      @NonNull LinearLayout llNotifStackerOpenAlways, @NonNull LinearLayout llNotifStateDefective,
      @NonNull LinearLayout llNotifStateNotActive, @NonNull LinearLayout llNotifTltLong,
      @NonNull LinearLayout llNotifTltMoreLong, @NonNull LinearLayout llNotifTltMostLong,
      @NonNull ScrollView scrollView, @NonNull TextView summaryNotifMinDostLimit,
      @NonNull TextView summaryNotifMinDostLimitAlways,
      @NonNull TextView summaryNotifStackerOpen,
      @NonNull TextView summaryNotifStackerOpenAlways,
      @NonNull TextView summaryNotifStateDefective,
      @NonNull TextView summaryNotifStateNotActive, @NonNull TextView summaryNotifTltLong,
      @NonNull TextView summaryNotifTltMoreLong, @NonNull TextView summaryNotifTltMostLong,
      @NonNull TextView textLimits, @NonNull TextView textStacker, @NonNull TextView textStates,
      @NonNull TextView textTrans, @NonNull TextView titleNotifMinDostLimit,
      @NonNull TextView titleNotifMinDostLimitAlways,
      @NonNull TextView titleNotifStackerOpen,
      @NonNull TextView titleNotifStackerOpenAlways,
      @NonNull TextView titleNotifStateDefective,
      @NonNull TextView titleNotifStateNotActive, @NonNull TextView titleNotifTltLong,
      @NonNull TextView titleNotifTltMoreLong, @NonNull TextView titleNotifTltMostLong,
      @NonNull LinearLayout widgetFrameMinDostLimit,
      @NonNull LinearLayout widgetFrameMinDostLimitAlways,
      @NonNull LinearLayout widgetFrameStackerOpen,
      @NonNull LinearLayout widgetFrameStackerOpenAlways,
      @NonNull LinearLayout widgetFrameStateDefective,
      @NonNull LinearLayout widgetFrameStateNotActive,
      @NonNull LinearLayout widgetFrameTltLong,
      @NonNull LinearLayout widgetFrameTltMoreLong,
      @NonNull LinearLayout widgetFrameTltMostLong) {
    // Plain assignments with no checks of their own; the non-null guarantee comes entirely from
    // the null tests in bind.
    this.rootView = rootView;
    this.checkboxNotifMinDostLimit = checkboxNotifMinDostLimit;
    this.checkboxNotifMinDostLimitAlways = checkboxNotifMinDostLimitAlways;
    this.checkboxNotifStackerOpen = checkboxNotifStackerOpen;
    this.checkboxNotifStackerOpenAlways = checkboxNotifStackerOpenAlways;
    this.checkboxNotifStateDefective = checkboxNotifStateDefective;
    this.checkboxNotifStateNotActive = checkboxNotifStateNotActive;
    this.checkboxNotifTltLong = checkboxNotifTltLong;
    this.checkboxNotifTltMoreLong = checkboxNotifTltMoreLong;
    this.checkboxNotifTltMostLong = checkboxNotifTltMostLong;
    this.flWaterMark = flWaterMark;
    this.llNotifMinDostLimit = llNotifMinDostLimit;
    this.llNotifMinDostLimitAlways = llNotifMinDostLimitAlways;
    this.llNotifStackerOpen = llNotifStackerOpen;
    this.llNotifStackerOpenAlways = llNotifStackerOpenAlways;
    this.llNotifStateDefective = llNotifStateDefective;
    this.llNotifStateNotActive = llNotifStateNotActive;
    this.llNotifTltLong = llNotifTltLong;
    this.llNotifTltMoreLong = llNotifTltMoreLong;
    this.llNotifTltMostLong = llNotifTltMostLong;
    this.scrollView = scrollView;
    this.summaryNotifMinDostLimit = summaryNotifMinDostLimit;
    this.summaryNotifMinDostLimitAlways = summaryNotifMinDostLimitAlways;
    this.summaryNotifStackerOpen = summaryNotifStackerOpen;
    this.summaryNotifStackerOpenAlways = summaryNotifStackerOpenAlways;
    this.summaryNotifStateDefective = summaryNotifStateDefective;
    this.summaryNotifStateNotActive = summaryNotifStateNotActive;
    this.summaryNotifTltLong = summaryNotifTltLong;
    this.summaryNotifTltMoreLong = summaryNotifTltMoreLong;
    this.summaryNotifTltMostLong = summaryNotifTltMostLong;
    this.textLimits = textLimits;
    this.textStacker = textStacker;
    this.textStates = textStates;
    this.textTrans = textTrans;
    this.titleNotifMinDostLimit = titleNotifMinDostLimit;
    this.titleNotifMinDostLimitAlways = titleNotifMinDostLimitAlways;
    this.titleNotifStackerOpen = titleNotifStackerOpen;
    this.titleNotifStackerOpenAlways = titleNotifStackerOpenAlways;
    this.titleNotifStateDefective = titleNotifStateDefective;
    this.titleNotifStateNotActive = titleNotifStateNotActive;
    this.titleNotifTltLong = titleNotifTltLong;
    this.titleNotifTltMoreLong = titleNotifTltMoreLong;
    this.titleNotifTltMostLong = titleNotifTltMostLong;
    this.widgetFrameMinDostLimit = widgetFrameMinDostLimit;
    this.widgetFrameMinDostLimitAlways = widgetFrameMinDostLimitAlways;
    this.widgetFrameStackerOpen = widgetFrameStackerOpen;
    this.widgetFrameStackerOpenAlways = widgetFrameStackerOpenAlways;
    this.widgetFrameStateDefective = widgetFrameStateDefective;
    this.widgetFrameStateNotActive = widgetFrameStateNotActive;
    this.widgetFrameTltLong = widgetFrameTltLong;
    this.widgetFrameTltMoreLong = widgetFrameTltMoreLong;
    this.widgetFrameTltMostLong = widgetFrameTltMostLong;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower FrameLayout return type, which Java allows for
   * an overriding method, so callers get the FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for inflating with no parent. With a null parent, LayoutInflater has no container to
   * build LayoutParams from, so the root comes back without layout params until something adds it
   * to a parent.
   */
  @NonNull
  public static ActSettingsNotificationsEventsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent, when given, is used by LayoutInflater to create matching LayoutParams for the root
   * even though attaching is handled separately below.
   */
  @NonNull
  public static ActSettingsNotificationsEventsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always passed as false so that inflate returns the layout's own root; with
    // true, LayoutInflater would return the parent instead, and bind would search the wrong view.
    View root = inflater.inflate(R.layout.act_settings_notifications_events, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, or the addView call
    // dereferences null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same view is both added to the parent and bound, so getRoot later returns the view now
    // inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds the required ids; the view itself must also be a
   * FrameLayout, which is only checked by the cast at the end.
   */
  @NonNull
  public static ActSettingsNotificationsEventsBinding bind(@NonNull View rootView) {
    // Each lookup breaks out of the block when a required view is missing;
    // the last tried id is then reported in the exception below.
    int id;
    // id is declared before the labelled block so its last value is still readable after a break;
    // one throw site after the block serves all 51 lookups.
    missingId: {
      // Lookups run in a fixed order, and the first failure ends the search. For example, if both
      // scrollView and textLimits were missing, the exception names scrollView, since it is tried
      // six lookups earlier.
      id = R.id.checkboxNotifMinDostLimit;
      // findChildViewById returns null when no descendant has the id, which triggers the break
      // below. The result is a generic type inferred from the local variable, so a view with this
      // id but the wrong class fails with a ClassCastException here rather than the missing-view
      // exception.
      CheckBox checkboxNotifMinDostLimit = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotifMinDostLimit == null) {
        // Leaving the block skips the remaining lookups and the constructor call, so no partly
        // filled binding is ever created.
        break missingId;
      }

      id = R.id.checkboxNotifMinDostLimitAlways;
      CheckBox checkboxNotifMinDostLimitAlways = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotifMinDostLimitAlways == null) {
        break missingId;
      }

      id = R.id.checkboxNotifStackerOpen;
      CheckBox checkboxNotifStackerOpen = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotifStackerOpen == null) {
        break missingId;
      }

      id = R.id.checkboxNotifStackerOpenAlways;
      CheckBox checkboxNotifStackerOpenAlways = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotifStackerOpenAlways == null) {
        break missingId;
      }

      id = R.id.checkboxNotifStateDefective;
      CheckBox checkboxNotifStateDefective = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotifStateDefective == null) {
        break missingId;
      }

      id = R.id.checkboxNotifStateNotActive;
      CheckBox checkboxNotifStateNotActive = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotifStateNotActive == null) {
        break missingId;
      }

      id = R.id.checkboxNotifTltLong;
      CheckBox checkboxNotifTltLong = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotifTltLong == null) {
        break missingId;
      }

      id = R.id.checkboxNotifTltMoreLong;
      CheckBox checkboxNotifTltMoreLong = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotifTltMoreLong == null) {
        break missingId;
      }

      id = R.id.checkboxNotifTltMostLong;
      CheckBox checkboxNotifTltMostLong = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotifTltMostLong == null) {
        break missingId;
      }

      // Same pattern for the FrameLayout; its class is checked only by the assignment, as with
      // every lookup.
      id = R.id.flWaterMark;
      FrameLayout flWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (flWaterMark == null) {
        break missingId;
      }

      id = R.id.llNotifMinDostLimit;
      LinearLayout llNotifMinDostLimit = ViewBindings.findChildViewById(rootView, id);
      if (llNotifMinDostLimit == null) {
        break missingId;
      }

      id = R.id.llNotifMinDostLimitAlways;
      LinearLayout llNotifMinDostLimitAlways = ViewBindings.findChildViewById(rootView, id);
      if (llNotifMinDostLimitAlways == null) {
        break missingId;
      }

      id = R.id.llNotifStackerOpen;
      LinearLayout llNotifStackerOpen = ViewBindings.findChildViewById(rootView, id);
      if (llNotifStackerOpen == null) {
        break missingId;
      }

      id = R.id.llNotifStackerOpenAlways;
      LinearLayout llNotifStackerOpenAlways = ViewBindings.findChildViewById(rootView, id);
      if (llNotifStackerOpenAlways == null) {
        break missingId;
      }

      id = R.id.llNotifStateDefective;
      LinearLayout llNotifStateDefective = ViewBindings.findChildViewById(rootView, id);
      if (llNotifStateDefective == null) {
        break missingId;
      }

      id = R.id.llNotifStateNotActive;
      LinearLayout llNotifStateNotActive = ViewBindings.findChildViewById(rootView, id);
      if (llNotifStateNotActive == null) {
        break missingId;
      }

      id = R.id.llNotifTltLong;
      LinearLayout llNotifTltLong = ViewBindings.findChildViewById(rootView, id);
      if (llNotifTltLong == null) {
        break missingId;
      }

      id = R.id.llNotifTltMoreLong;
      LinearLayout llNotifTltMoreLong = ViewBindings.findChildViewById(rootView, id);
      if (llNotifTltMoreLong == null) {
        break missingId;
      }

      id = R.id.llNotifTltMostLong;
      LinearLayout llNotifTltMostLong = ViewBindings.findChildViewById(rootView, id);
      if (llNotifTltMostLong == null) {
        break missingId;
      }

      // The ScrollView is required in the same way as the checkboxes; its absence is reported
      // under its own id.
      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.summaryNotifMinDostLimit;
      TextView summaryNotifMinDostLimit = ViewBindings.findChildViewById(rootView, id);
      if (summaryNotifMinDostLimit == null) {
        break missingId;
      }

      id = R.id.summaryNotifMinDostLimitAlways;
      TextView summaryNotifMinDostLimitAlways = ViewBindings.findChildViewById(rootView, id);
      if (summaryNotifMinDostLimitAlways == null) {
        break missingId;
      }

      id = R.id.summaryNotifStackerOpen;
      TextView summaryNotifStackerOpen = ViewBindings.findChildViewById(rootView, id);
      if (summaryNotifStackerOpen == null) {
        break missingId;
      }

      id = R.id.summaryNotifStackerOpenAlways;
      TextView summaryNotifStackerOpenAlways = ViewBindings.findChildViewById(rootView, id);
      if (summaryNotifStackerOpenAlways == null) {
        break missingId;
      }

      id = R.id.summaryNotifStateDefective;
      TextView summaryNotifStateDefective = ViewBindings.findChildViewById(rootView, id);
      if (summaryNotifStateDefective == null) {
        break missingId;
      }

      id = R.id.summaryNotifStateNotActive;
      TextView summaryNotifStateNotActive = ViewBindings.findChildViewById(rootView, id);
      if (summaryNotifStateNotActive == null) {
        break missingId;
      }

      id = R.id.summaryNotifTltLong;
      TextView summaryNotifTltLong = ViewBindings.findChildViewById(rootView, id);
      if (summaryNotifTltLong == null) {
        break missingId;
      }

      id = R.id.summaryNotifTltMoreLong;
      TextView summaryNotifTltMoreLong = ViewBindings.findChildViewById(rootView, id);
      if (summaryNotifTltMoreLong == null) {
        break missingId;
      }

      id = R.id.summaryNotifTltMostLong;
      TextView summaryNotifTltMostLong = ViewBindings.findChildViewById(rootView, id);
      if (summaryNotifTltMostLong == null) {
        break missingId;
      }

      // The four unsuffixed TextViews are looked up next, in the order textLimits, textStacker,
      // textStates, textTrans, which also sets which one is reported first when several are
      // missing.
      id = R.id.textLimits;
      TextView textLimits = ViewBindings.findChildViewById(rootView, id);
      if (textLimits == null) {
        break missingId;
      }

      id = R.id.textStacker;
      TextView textStacker = ViewBindings.findChildViewById(rootView, id);
      if (textStacker == null) {
        break missingId;
      }

      id = R.id.textStates;
      TextView textStates = ViewBindings.findChildViewById(rootView, id);
      if (textStates == null) {
        break missingId;
      }

      id = R.id.textTrans;
      TextView textTrans = ViewBindings.findChildViewById(rootView, id);
      if (textTrans == null) {
        break missingId;
      }

      id = R.id.titleNotifMinDostLimit;
      TextView titleNotifMinDostLimit = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifMinDostLimit == null) {
        break missingId;
      }

      id = R.id.titleNotifMinDostLimitAlways;
      TextView titleNotifMinDostLimitAlways = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifMinDostLimitAlways == null) {
        break missingId;
      }

      id = R.id.titleNotifStackerOpen;
      TextView titleNotifStackerOpen = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifStackerOpen == null) {
        break missingId;
      }

      id = R.id.titleNotifStackerOpenAlways;
      TextView titleNotifStackerOpenAlways = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifStackerOpenAlways == null) {
        break missingId;
      }

      id = R.id.titleNotifStateDefective;
      TextView titleNotifStateDefective = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifStateDefective == null) {
        break missingId;
      }

      id = R.id.titleNotifStateNotActive;
      TextView titleNotifStateNotActive = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifStateNotActive == null) {
        break missingId;
      }

      id = R.id.titleNotifTltLong;
      TextView titleNotifTltLong = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifTltLong == null) {
        break missingId;
      }

      id = R.id.titleNotifTltMoreLong;
      TextView titleNotifTltMoreLong = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifTltMoreLong == null) {
        break missingId;
      }

      id = R.id.titleNotifTltMostLong;
      TextView titleNotifTltMostLong = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifTltMostLong == null) {
        break missingId;
      }

      // From here the ids are snake_case while the local variables stay camelCase; a renamed id in
      // the layout must be changed in both this lookup and the field name to keep the pairing.
      id = R.id.widget_frame_min_dost_limit;
      LinearLayout widgetFrameMinDostLimit = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrameMinDostLimit == null) {
        break missingId;
      }

      id = R.id.widget_frame_min_dost_limit_always;
      LinearLayout widgetFrameMinDostLimitAlways = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrameMinDostLimitAlways == null) {
        break missingId;
      }

      id = R.id.widget_frame_stacker_open;
      LinearLayout widgetFrameStackerOpen = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrameStackerOpen == null) {
        break missingId;
      }

      id = R.id.widget_frame_stacker_open_always;
      LinearLayout widgetFrameStackerOpenAlways = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrameStackerOpenAlways == null) {
        break missingId;
      }

      id = R.id.widget_frame_state_defective;
      LinearLayout widgetFrameStateDefective = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrameStateDefective == null) {
        break missingId;
      }

      id = R.id.widget_frame_state_not_active;
      LinearLayout widgetFrameStateNotActive = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrameStateNotActive == null) {
        break missingId;
      }

      id = R.id.widget_frame_tlt_long;
      LinearLayout widgetFrameTltLong = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrameTltLong == null) {
        break missingId;
      }

      id = R.id.widget_frame_tlt_more_long;
      LinearLayout widgetFrameTltMoreLong = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrameTltMoreLong == null) {
        break missingId;
      }

      // Last lookup: reaching the return below means all 51 views were found.
      id = R.id.widget_frame_tlt_most_long;
      LinearLayout widgetFrameTltMostLong = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrameTltMostLong == null) {
        break missingId;
      }

      // The cast throws a ClassCastException if rootView is not a FrameLayout, even after all
      // lookups succeeded. The argument list follows the constructor's parameter order exactly.
      return new ActSettingsNotificationsEventsBinding((FrameLayout) rootView,
          checkboxNotifMinDostLimit, checkboxNotifMinDostLimitAlways, checkboxNotifStackerOpen,
          checkboxNotifStackerOpenAlways, checkboxNotifStateDefective, checkboxNotifStateNotActive,
          checkboxNotifTltLong, checkboxNotifTltMoreLong, checkboxNotifTltMostLong, flWaterMark,
          llNotifMinDostLimit, llNotifMinDostLimitAlways, llNotifStackerOpen,
          llNotifStackerOpenAlways, llNotifStateDefective, llNotifStateNotActive,
          llNotifTltLong, llNotifTltMoreLong, llNotifTltMostLong, scrollView,
          summaryNotifMinDostLimit, summaryNotifMinDostLimitAlways, summaryNotifStackerOpen,
          summaryNotifStackerOpenAlways, summaryNotifStateDefective, summaryNotifStateNotActive,
          summaryNotifTltLong, summaryNotifTltMoreLong, summaryNotifTltMostLong, textLimits,
          textStacker, textStates, textTrans, titleNotifMinDostLimit,
          titleNotifMinDostLimitAlways, titleNotifStackerOpen, titleNotifStackerOpenAlways,
          titleNotifStateDefective, titleNotifStateNotActive, titleNotifTltLong,
          titleNotifTltMoreLong, titleNotifTltMostLong, widgetFrameMinDostLimit,
          widgetFrameMinDostLimitAlways, widgetFrameStackerOpen, widgetFrameStackerOpenAlways,
          widgetFrameStateDefective, widgetFrameStateNotActive, widgetFrameTltLong,
          widgetFrameTltMoreLong, widgetFrameTltMostLong);
    }
    // Only reached by a break, so id holds the lookup that failed. getResourceName turns that int
    // into its resource name, the text that ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException so a missing required view fails at bind time with the exact
    // id, instead of later as a null dereference in code that uses the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
