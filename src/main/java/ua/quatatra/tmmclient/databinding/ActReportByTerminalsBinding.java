/*
 * Gives typed access to the views of the act_report_by_terminals layout. It works like the
 * services report binding but adds a btnCity button and a linearLayout2 container. inflate builds
 * the tree and hands its root to bind. bind checks each id in a fixed order and throws a
 * NullPointerException naming the first id it cannot find. Only a complete set of views reaches
 * the private constructor, so every field of a returned instance is non-null and never reassigned.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
 * There is no public constructor; bind, or inflate through bind, is the only way to get an
 * instance, and each instance belongs to exactly one inflated tree.
 */
public final class ActReportByTerminalsBinding implements ViewBinding {
  /**
   * This is the root handed to bind, stored after a cast to RelativeLayout; any other root class
   * fails the cast only after all twenty-five lookups succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is the first view checked by bind, so a layout lacking it is reported as missing btnCity
   * even if other ids are also absent.
   */
  @NonNull
  public final Button btnCity;

  @NonNull
  public final Button btnDateFrom;

  @NonNull
  public final Button btnDateTo;

  @NonNull
  public final Button btnOwner;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final FrameLayout flWaterMark;

  @NonNull
  public final ImageButton imgBtnApply;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final LinearLayout linearLayout4;

  @NonNull
  public final LinearLayout linearLayout5;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llEmpty;

  @NonNull
  public final LinearLayout llFooter;

  @NonNull
  public final LinearLayout llFooterShadow;

  @NonNull
  public final LinearLayout llHeader;

  /**
   * This holds a nested binding for an included layout rather than a plain view; the included
   * layout's views are reached through it.
   */
  @NonNull
  public final IncLineShadowBinding llHeaderShadow;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView10;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView tvCommissionTotalTotal;

  @NonNull
  public final TextView tvCommissionTotalValue;

  @NonNull
  public final TextView txtAmount;

  @NonNull
  public final TextView txtComClient;

  @NonNull
  public final TextView txtComOwner;

  /**
   * Assigns the references in the order bind passes them; it performs no null checks because bind
   * has already done them.
   */
  private ActReportByTerminalsBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCity,
      @NonNull Button btnDateFrom, @NonNull Button btnDateTo, @NonNull Button btnOwner,
      @NonNull Button btnUpdate, @NonNull FrameLayout flWaterMark,
      @NonNull ImageButton imgBtnApply, @NonNull LinearLayout linearLayout,
      @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout linearLayout5, @NonNull ListView listView, @NonNull LinearLayout llEmpty,
      @NonNull LinearLayout llFooter, @NonNull LinearLayout llFooterShadow,
      @NonNull LinearLayout llHeader, @NonNull IncLineShadowBinding llHeaderShadow,
      @NonNull TextView textView, @NonNull TextView textView10, @NonNull TextView textView3,
      @NonNull TextView tvCommissionTotalTotal, @NonNull TextView tvCommissionTotalValue,
      @NonNull TextView txtAmount, @NonNull TextView txtComClient, @NonNull TextView txtComOwner) {
    this.rootView = rootView;
    this.btnCity = btnCity;
    this.btnDateFrom = btnDateFrom;
    this.btnDateTo = btnDateTo;
    this.btnOwner = btnOwner;
    this.btnUpdate = btnUpdate;
    this.flWaterMark = flWaterMark;
    this.imgBtnApply = imgBtnApply;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.linearLayout4 = linearLayout4;
    this.linearLayout5 = linearLayout5;
    this.listView = listView;
    this.llEmpty = llEmpty;
    this.llFooter = llFooter;
    this.llFooterShadow = llFooterShadow;
    this.llHeader = llHeader;
    this.llHeaderShadow = llHeaderShadow;
    this.textView = textView;
    this.textView10 = textView10;
    this.textView3 = textView3;
    this.tvCommissionTotalTotal = tvCommissionTotalTotal;
    this.tvCommissionTotalValue = tvCommissionTotalValue;
    this.txtAmount = txtAmount;
    this.txtComClient = txtComClient;
    this.txtComOwner = txtComOwner;
  }

  /**
   * Returns the stored RelativeLayout unchanged on every call, so repeated calls refer to one
   * view.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with a null parent and no attaching, so the returned root is
   * detached and has no parent-derived layout parameters.
   */
  @NonNull
  public static ActReportByTerminalsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is never attached by the inflater itself; parent only shapes layout parameters, and
   * attachToParent true triggers an explicit addView that throws a NullPointerException when
   * parent is null.
   */
  @NonNull
  public static ActReportByTerminalsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.act_report_by_terminals, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view whose tree has all the required ids, for example a tree already inflated
   * elsewhere; the root must be a RelativeLayout for the final cast.
   */
  @NonNull
  public static ActReportByTerminalsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // id is updated before each lookup so that a break leaves it pointing at the failed id; for
      // example, with btnCity present and btnDateFrom missing, the loop exits holding
      // R.id.btnDateFrom.
      id = R.id.btnCity;
      Button btnCity = ViewBindings.findChildViewById(rootView, id);
      if (btnCity == null) {
        break missingId;
      }

      id = R.id.btnDateFrom;
      Button btnDateFrom = ViewBindings.findChildViewById(rootView, id);
      if (btnDateFrom == null) {
        break missingId;
      }

      id = R.id.btnDateTo;
      Button btnDateTo = ViewBindings.findChildViewById(rootView, id);
      if (btnDateTo == null) {
        break missingId;
      }

      id = R.id.btnOwner;
      Button btnOwner = ViewBindings.findChildViewById(rootView, id);
      if (btnOwner == null) {
        break missingId;
      }

      id = R.id.btnUpdate;
      Button btnUpdate = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.flWaterMark;
      FrameLayout flWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (flWaterMark == null) {
        break missingId;
      }

      id = R.id.imgBtnApply;
      ImageButton imgBtnApply = ViewBindings.findChildViewById(rootView, id);
      if (imgBtnApply == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.linearLayout2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.linearLayout4;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.linearLayout5;
      LinearLayout linearLayout5 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout5 == null) {
        break missingId;
      }

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.llEmpty;
      LinearLayout llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }

      id = R.id.llFooter;
      LinearLayout llFooter = ViewBindings.findChildViewById(rootView, id);
      if (llFooter == null) {
        break missingId;
      }

      id = R.id.llFooterShadow;
      LinearLayout llFooterShadow = ViewBindings.findChildViewById(rootView, id);
      if (llFooterShadow == null) {
        break missingId;
      }

      id = R.id.llHeader;
      LinearLayout llHeader = ViewBindings.findChildViewById(rootView, id);
      if (llHeader == null) {
        break missingId;
      }

      id = R.id.llHeaderShadow;
      View llHeaderShadow = ViewBindings.findChildViewById(rootView, id);
      if (llHeaderShadow == null) {
        break missingId;
      }
      // The included layout is bound immediately after its root is found, so any error from
      // IncLineShadowBinding.bind comes before textView and the later ids are checked.
      IncLineShadowBinding binding_llHeaderShadow = IncLineShadowBinding.bind(llHeaderShadow);

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView10;
      TextView textView10 = ViewBindings.findChildViewById(rootView, id);
      if (textView10 == null) {
        break missingId;
      }

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tvCommissionTotalTotal;
      TextView tvCommissionTotalTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionTotalTotal == null) {
        break missingId;
      }

      id = R.id.tvCommissionTotalValue;
      TextView tvCommissionTotalValue = ViewBindings.findChildViewById(rootView, id);
      if (tvCommissionTotalValue == null) {
        break missingId;
      }

      id = R.id.txtAmount;
      TextView txtAmount = ViewBindings.findChildViewById(rootView, id);
      if (txtAmount == null) {
        break missingId;
      }

      id = R.id.txtComClient;
      TextView txtComClient = ViewBindings.findChildViewById(rootView, id);
      if (txtComClient == null) {
        break missingId;
      }

      id = R.id.txtComOwner;
      TextView txtComOwner = ViewBindings.findChildViewById(rootView, id);
      if (txtComOwner == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups found a view; the arguments follow the
      // constructor's parameter order.
      return new ActReportByTerminalsBinding((RelativeLayout) rootView, btnCity, btnDateFrom,
          btnDateTo, btnOwner, btnUpdate, flWaterMark, imgBtnApply, linearLayout, linearLayout2,
          linearLayout4, linearLayout5, listView, llEmpty, llFooter, llFooterShadow, llHeader,
          binding_llHeaderShadow, textView, textView10, textView3, tvCommissionTotalTotal,
          tvCommissionTotalValue, txtAmount, txtComClient, txtComOwner);
    }
    // Reached only through a break. id holds the first failing lookup, and getResourceName expands
    // it to package:id/entry form, so a missing linearLayout2 yields a message ending in
    // id/linearLayout2.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is raised as an unchecked NullPointerException carrying the full resource name,
    // so it propagates out of inflate as well as bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
