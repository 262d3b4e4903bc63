/*
 * Gives typed access to the notification-settings screen built from
 * R.layout.act_settings_notifications_add, so callers need no findViewById calls of their own.
 * Both inflate overloads build the view tree and pass it to bind. bind looks up the 26 required
 * children by id and passes them to the private constructor, which stores them in final fields.
 * getRoot returns the outer FrameLayout. A binding stays tied to the one tree it was built from,
 * and bind throws instead of returning a partly filled object.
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
 * Implementing ViewBinding means generic code can reach the root through getRoot without knowing
 * this concrete type.
 */
public final class ActSettingsNotificationsAddBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; it is typed FrameLayout because bind casts the
   * passed root to that class.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Every public view field is final and non-null, because bind reaches the constructor only after
   * each lookup has returned a view.
   */
  @NonNull
  public final CheckBox checkboxNotifVoiceOn;

  @NonNull
  public final FrameLayout flWaterMark;

  @NonNull
  public final LinearLayout llNotifVoiceOn;

  @NonNull
  public final RelativeLayout rlNotifEventTypes;

  @NonNull
  public final RelativeLayout rlNotifEventsSound;

  @NonNull
  public final RelativeLayout rlNotifFrequency;

  @NonNull
  public final RelativeLayout rlNotifTimeFrom;

  @NonNull
  public final RelativeLayout rlNotifTimeTo;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView summaryEventTypes;

  @NonNull
  public final TextView summaryEventsSound;

  @NonNull
  public final TextView summaryNotifFrequency;

  @NonNull
  public final TextView summaryNotifTimeFrom;

  @NonNull
  public final TextView summaryNotifTimeTo;

  @NonNull
  public final TextView summaryNotifVoiceOn;

  @NonNull
  public final TextView textFreq;

  @NonNull
  public final TextView textNotifOther;

  @NonNull
  public final TextView textNotifSound;

  @NonNull
  public final TextView textNotifTime;

  @NonNull
  public final TextView titleEventTypes;

  @NonNull
  public final TextView titleEventsSound;

  @NonNull
  public final TextView titleNotifFrequency;

  @NonNull
  public final TextView titleNotifTimeFrom;

  @NonNull
  public final TextView titleNotifTimeTo;

  @NonNull
  public final TextView titleNotifVoiceOn;

  /**
   * This field is filled from R.id.widget_frame_voice_on, whose spelling differs from the field
   * name, so renaming the field leaves the lookup unchanged.
   */
  @NonNull
  public final LinearLayout widgetFrameVoiceOn;

  /**
   * Private, so bind is the only way to get an instance. Many neighbouring parameters share the
   * type TextView, so two of them swapped in the call from bind would still compile and would
   * silently wire the wrong views.
   */
  private ActSettingsNotificationsAddBinding(@NonNull FrameLayout rootView,
      @NonNull CheckBox checkboxNotifVoiceOn, @NonNull FrameLayout flWaterMark,
      @NonNull LinearLayout llNotifVoiceOn, @NonNull RelativeLayout rlNotifEventTypes,
      @NonNull RelativeLayout rlNotifEventsSound, @NonNull RelativeLayout rlNotifFrequency,
      @NonNull RelativeLayout rlNotifTimeFrom, @NonNull RelativeLayout rlNotifTimeTo,
      @NonNull ScrollView scrollView, @NonNull TextView summaryEventTypes,
      @NonNull TextView summaryEventsSound, @NonNull TextView summaryNotifFrequency,
      @NonNull TextView summaryNotifTimeFrom, @NonNull TextView summaryNotifTimeTo,
      @NonNull TextView summaryNotifVoiceOn, @NonNull TextView textFreq,
      @NonNull TextView textNotifOther, @NonNull TextView textNotifSound,
      @NonNull TextView textNotifTime, @NonNull TextView titleEventTypes,
      @NonNull TextView titleEventsSound, @NonNull TextView titleNotifFrequency,
      @NonNull TextView titleNotifTimeFrom, @NonNull TextView titleNotifTimeTo,
      @NonNull TextView titleNotifVoiceOn, @NonNull LinearLayout widgetFrameVoiceOn) {
    this.rootView = rootView;
    this.checkboxNotifVoiceOn = checkboxNotifVoiceOn;
    this.flWaterMark = flWaterMark;
    this.llNotifVoiceOn = llNotifVoiceOn;
    this.rlNotifEventTypes = rlNotifEventTypes;
    this.rlNotifEventsSound = rlNotifEventsSound;
    this.rlNotifFrequency = rlNotifFrequency;
    this.rlNotifTimeFrom = rlNotifTimeFrom;
    this.rlNotifTimeTo = rlNotifTimeTo;
    this.scrollView = scrollView;
    this.summaryEventTypes = summaryEventTypes;
    this.summaryEventsSound = summaryEventsSound;
    this.summaryNotifFrequency = summaryNotifFrequency;
    this.summaryNotifTimeFrom = summaryNotifTimeFrom;
    this.summaryNotifTimeTo = summaryNotifTimeTo;
    this.summaryNotifVoiceOn = summaryNotifVoiceOn;
    this.textFreq = textFreq;
    this.textNotifOther = textNotifOther;
    this.textNotifSound = textNotifSound;
    this.textNotifTime = textNotifTime;
    this.titleEventTypes = titleEventTypes;
    this.titleEventsSound = titleEventsSound;
    this.titleNotifFrequency = titleNotifFrequency;
    this.titleNotifTimeFrom = titleNotifTimeFrom;
    this.titleNotifTimeTo = titleNotifTimeTo;
    this.titleNotifVoiceOn = titleNotifVoiceOn;
    this.widgetFrameVoiceOn = widgetFrameVoiceOn;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same root instance on every call; nothing here re-inflates it.
    return rootView;
  }

  @NonNull
  public static ActSettingsNotificationsAddBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout parameters are not resolved against any
    // container, and the caller must attach the returned root itself, for example through
    // setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActSettingsNotificationsAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout's own root rather than
    // the parent. That keeps the value handed to bind the FrameLayout it expects, and attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.act_settings_notifications_add, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView fails with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Runs after the optional addView, so the returned binding refers to the views now inside
    // parent.
    return bind(root);
  }

  @NonNull
  public static ActSettingsNotificationsAddBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    // Labelled block: any break skips the constructor call and drops to the throw after the block.
    // The variable id then still holds the id whose lookup failed. For example, a missing textFreq
    // leaves id equal to R.id.textFreq.
    missingId: {
      id = R.id.checkboxNotifVoiceOn;
      // findChildViewById returns null when no view with this id is found under rootView, and each
      // null leads to the break below.
      CheckBox checkboxNotifVoiceOn = ViewBindings.findChildViewById(rootView, id);
      if (checkboxNotifVoiceOn == null) {
        break missingId;
      }

      id = R.id.flWaterMark;
      FrameLayout flWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (flWaterMark == null) {
        break missingId;
      }

      id = R.id.llNotifVoiceOn;
      LinearLayout llNotifVoiceOn = ViewBindings.findChildViewById(rootView, id);
      if (llNotifVoiceOn == null) {
        break missingId;
      }

      id = R.id.rlNotifEventTypes;
      RelativeLayout rlNotifEventTypes = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifEventTypes == null) {
        break missingId;
      }

      id = R.id.rlNotifEventsSound;
      RelativeLayout rlNotifEventsSound = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifEventsSound == null) {
        break missingId;
      }

      id = R.id.rlNotifFrequency;
      RelativeLayout rlNotifFrequency = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifFrequency == null) {
        break missingId;
      }

      id = R.id.rlNotifTimeFrom;
      RelativeLayout rlNotifTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifTimeFrom == null) {
        break missingId;
      }

      id = R.id.rlNotifTimeTo;
      RelativeLayout rlNotifTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (rlNotifTimeTo == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.summaryEventTypes;
      TextView summaryEventTypes = ViewBindings.findChildViewById(rootView, id);
      if (summaryEventTypes == null) {
        break missingId;
      }

      id = R.id.summaryEventsSound;
      TextView summaryEventsSound = ViewBindings.findChildViewById(rootView, id);
      if (summaryEventsSound == null) {
        break missingId;
      }

      id = R.id.summaryNotifFrequency;
      TextView summaryNotifFrequency = ViewBindings.findChildViewById(rootView, id);
      if (summaryNotifFrequency == null) {
        break missingId;
      }

      id = R.id.summaryNotifTimeFrom;
      TextView summaryNotifTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (summaryNotifTimeFrom == null) {
        break missingId;
      }

      id = R.id.summaryNotifTimeTo;
      TextView summaryNotifTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (summaryNotifTimeTo == null) {
        break missingId;
      }

      id = R.id.summaryNotifVoiceOn;
      TextView summaryNotifVoiceOn = ViewBindings.findChildViewById(rootView, id);
      if (summaryNotifVoiceOn == null) {
        break missingId;
      }

      id = R.id.textFreq;
      TextView textFreq = ViewBindings.findChildViewById(rootView, id);
      if (textFreq == null) {
        break missingId;
      }

      id = R.id.textNotifOther;
      TextView textNotifOther = ViewBindings.findChildViewById(rootView, id);
      if (textNotifOther == null) {
        break missingId;
      }

      id = R.id.textNotifSound;
      TextView textNotifSound = ViewBindings.findChildViewById(rootView, id);
      if (textNotifSound == null) {
        break missingId;
      }

      id = R.id.textNotifTime;
      TextView textNotifTime = ViewBindings.findChildViewById(rootView, id);
      if (textNotifTime == null) {
        break missingId;
      }

      id = R.id.titleEventTypes;
      TextView titleEventTypes = ViewBindings.findChildViewById(rootView, id);
      if (titleEventTypes == null) {
        break missingId;
      }

      id = R.id.titleEventsSound;
      TextView titleEventsSound = ViewBindings.findChildViewById(rootView, id);
      if (titleEventsSound == null) {
        break missingId;
      }

      id = R.id.titleNotifFrequency;
      TextView titleNotifFrequency = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifFrequency == null) {
        break missingId;
      }

      id = R.id.titleNotifTimeFrom;
      TextView titleNotifTimeFrom = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifTimeFrom == null) {
        break missingId;
      }

      id = R.id.titleNotifTimeTo;
      TextView titleNotifTimeTo = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifTimeTo == null) {
        break missingId;
      }

      id = R.id.titleNotifVoiceOn;
      TextView titleNotifVoiceOn = ViewBindings.findChildViewById(rootView, id);
      if (titleNotifVoiceOn == null) {
        break missingId;
      }

      // The last lookup; only when it succeeds does control reach the constructor call.
      id = R.id.widget_frame_voice_on;
      LinearLayout widgetFrameVoiceOn = ViewBindings.findChildViewById(rootView, id);
      if (widgetFrameVoiceOn == null) {
        break missingId;
      }

      // rootView is cast only here, after every child was found. A view built from some other
      // layout whose root is not a FrameLayout but has all these ids fails with
      // ClassCastException, not with the missing-id error.
      return new ActSettingsNotificationsAddBinding((FrameLayout) rootView, checkboxNotifVoiceOn,
          flWaterMark, llNotifVoiceOn, rlNotifEventTypes, rlNotifEventsSound, rlNotifFrequency,
          rlNotifTimeFrom, rlNotifTimeTo, scrollView, summaryEventTypes, summaryEventsSound,
          summaryNotifFrequency, summaryNotifTimeFrom, summaryNotifTimeTo, summaryNotifVoiceOn,
          textFreq, textNotifOther, textNotifSound, textNotifTime, titleEventTypes,
          titleEventsSound, titleNotifFrequency, titleNotifTimeFrom, titleNotifTimeTo,
          titleNotifVoiceOn, widgetFrameVoiceOn);
    }
    // getResourceName turns the numeric id into its full name in package:type/entry form, such as
    // ua.quatatra.tmmclient:id/textFreq, so the message names the absent view and not a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break. Callers that want to handle a layout lacking a required view
    // must catch NullPointerException, since bind throws no checked exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
