/*
 * Binds the views of the act_actual_info layout to typed fields, so callers reach each widget
 * without their own findViewById calls. Callers either use one of the two inflate methods, which
 * inflate the layout and hand its root to bind, or pass an already inflated root straight to bind.
 * bind looks up every required child by id in a fixed order, and only when all are found does it
 * call the private constructor, which stores each view in a final field. If any lookup fails, no
 * binding is returned and a NullPointerException names the first id that could not be found.
 */
package ua.quatatra.tmmclient.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ua.quatatra.tmmclient.R;

/**
 * Holds one reference per required view; instances come only from bind, so every field is filled
 * with a view found in the same tree.
 */
public final class ActActualInfoBinding implements ViewBinding {
  /**
   * Top-level view of the layout: the view passed to bind, cast to FrameLayout, and the value
   * getRoot returns.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Each field is named after the id it was found by, so renaming an id in the layout means
   * changing the field and every caller that reads it.
   */
  @NonNull
  public final FrameLayout flWaterMark;

  /**
   * The three arrow images are found by the ids img_arrow_active, img_arrow_defective and
   * img_arrow_not_active; the fields use camel case, so a search for the id text will not find
   * them.
   */
  @NonNull
  public final ImageView imgArrowActive;

  @NonNull
  public final ImageView imgArrowDefective;

  @NonNull
  public final ImageView imgArrowNotActive;

  @NonNull
  public final ImageView ivMessages;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ListView listView;

  @NonNull
  public final LinearLayout llActive;

  @NonNull
  public final LinearLayout llActualBreakdowns;

  @NonNull
  public final LinearLayout llDefective;

  @NonNull
  public final LinearLayout llNotActive;

  @NonNull
  public final LinearLayout llPaymentsTurnovers;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TableLayout tableLayout2;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

  @NonNull
  public final TextView textActualBreakdowns;

  @NonNull
  public final TextView textPaymentsTurnovers;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView12;

  @NonNull
  public final TextView textView16;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView textView7;

  @NonNull
  public final TextView textView8;

  @NonNull
  public final TableLayout tlBreakdowns;

  @NonNull
  public final TableLayout tlPaymentsTurnovers;

  /**
   * trIncassLimit and trPaysDay come from the ids tr_incass_limit and tr_pays_day, and
   * txtIncassLimit, txtPaysDay, valueIncassLimit and valuePaysDay map from their underscore ids
   * the same way.
   */
  @NonNull
  public final TableRow trIncassLimit;

  @NonNull
  public final TableRow trPaysDay;

  @NonNull
  public final TextView tvMessageCount;

  @NonNull
  public final TextView txtActive;

  @NonNull
  public final TextView txtActiveStr;

  @NonNull
  public final TextView txtBalance;

  @NonNull
  public final TextView txtBreakdowns;

  @NonNull
  public final TextView txtDefective;

  @NonNull
  public final TextView txtDefectiveStr;

  @NonNull
  public final TextView txtDynamicLimit;

  @NonNull
  public final TextView txtExtraBalance;

  @NonNull
  public final TextView txtIncassLimit;

  @NonNull
  public final TextView txtNotActive;

  @NonNull
  public final TextView txtPaysDay;

  @NonNull
  public final TextView txtTodayAmountTotal;

  @NonNull
  public final TextView txtTodayCommissionTotal;

  @NonNull
  public final TextView txtTodayCount;

  @NonNull
  public final TextView txtTurnover;

  @NonNull
  public final TextView txtYesterdayAmountTotal;

  @NonNull
  public final TextView txtYesterdayCommissionTotal;

  @NonNull
  public final TextView txtYesterdayCount;

  @NonNull
  public final TextView valueIncassLimit;

  @NonNull
  public final TextView valuePaysDay;

  /**
   * Private, so bind is the only way to get an instance; it takes the root plus one argument per
   * field, in the order the fields are declared.
   */
  private ActActualInfoBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout flWaterMark,
                               @NonNull ImageView imgArrowActive, @NonNull ImageView imgArrowDefective,
                               @NonNull ImageView imgArrowNotActive, @NonNull ImageView ivMessages,
                               @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2,
                               @NonNull ListView listView, @NonNull LinearLayout llActive,
                               @NonNull LinearLayout llActualBreakdowns, @NonNull LinearLayout llDefective,
                               @NonNull LinearLayout llNotActive, @NonNull LinearLayout llPaymentsTurnovers,
                               @NonNull ScrollView scrollView, @NonNull TableLayout tableLayout2,
                               @NonNull TableRow tableRow2, @NonNull TableRow tableRow3,
                               @NonNull TextView textActualBreakdowns, @NonNull TextView textPaymentsTurnovers,
                               @NonNull TextView textView, @NonNull TextView textView12,
                               @NonNull TextView textView16, @NonNull TextView textView4,
                               @NonNull TextView textView7, @NonNull TextView textView8,
                               @NonNull TableLayout tlBreakdowns, @NonNull TableLayout tlPaymentsTurnovers,
                               @NonNull TableRow trIncassLimit, @NonNull TableRow trPaysDay,
                               @NonNull TextView tvMessageCount, @NonNull TextView txtActive,
                               @NonNull TextView txtActiveStr, @NonNull TextView txtBalance,
                               @NonNull TextView txtBreakdowns, @NonNull TextView txtDefective,
                               @NonNull TextView txtDefectiveStr, @NonNull TextView txtDynamicLimit,
                               @NonNull TextView txtExtraBalance, @NonNull TextView txtIncassLimit,
                               @NonNull TextView txtNotActive, @NonNull TextView txtPaysDay,
                               @NonNull TextView txtTodayAmountTotal,
                               @NonNull TextView txtTodayCommissionTotal, @NonNull TextView txtTodayCount,
                               @NonNull TextView txtTurnover, @NonNull TextView txtYesterdayAmountTotal,
                               @NonNull TextView txtYesterdayCommissionTotal,
                               @NonNull TextView txtYesterdayCount, @NonNull TextView valueIncassLimit,
                               @NonNull TextView valuePaysDay) {
    // Each argument goes to the field of the same name; many parameters share the TextView type,
    // so swapping two of them in the call inside bind would still compile but point fields at the
    // wrong widgets.
    this.rootView = rootView;
    this.flWaterMark = flWaterMark;
    this.imgArrowActive = imgArrowActive;
    this.imgArrowDefective = imgArrowDefective;
    this.imgArrowNotActive = imgArrowNotActive;
    this.ivMessages = ivMessages;
    this.linearLayout = linearLayout;
    this.linearLayout2 = linearLayout2;
    this.listView = listView;
    this.llActive = llActive;
    this.llActualBreakdowns = llActualBreakdowns;
    this.llDefective = llDefective;
    this.llNotActive = llNotActive;
    this.llPaymentsTurnovers = llPaymentsTurnovers;
    this.scrollView = scrollView;
    this.tableLayout2 = tableLayout2;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.textActualBreakdowns = textActualBreakdowns;
    this.textPaymentsTurnovers = textPaymentsTurnovers;
    this.textView = textView;
    this.textView12 = textView12;
    this.textView16 = textView16;
    this.textView4 = textView4;
    this.textView7 = textView7;
    this.textView8 = textView8;
    this.tlBreakdowns = tlBreakdowns;
    this.tlPaymentsTurnovers = tlPaymentsTurnovers;
    this.trIncassLimit = trIncassLimit;
    this.trPaysDay = trPaysDay;
    this.tvMessageCount = tvMessageCount;
    this.txtActive = txtActive;
    this.txtActiveStr = txtActiveStr;
    this.txtBalance = txtBalance;
    this.txtBreakdowns = txtBreakdowns;
    this.txtDefective = txtDefective;
    this.txtDefectiveStr = txtDefectiveStr;
    this.txtDynamicLimit = txtDynamicLimit;
    this.txtExtraBalance = txtExtraBalance;
    this.txtIncassLimit = txtIncassLimit;
    this.txtNotActive = txtNotActive;
    this.txtPaysDay = txtPaysDay;
    this.txtTodayAmountTotal = txtTodayAmountTotal;
    this.txtTodayCommissionTotal = txtTodayCommissionTotal;
    this.txtTodayCount = txtTodayCount;
    this.txtTurnover = txtTurnover;
    this.txtYesterdayAmountTotal = txtYesterdayAmountTotal;
    this.txtYesterdayCommissionTotal = txtYesterdayCommissionTotal;
    this.txtYesterdayCount = txtYesterdayCount;
    this.valueIncassLimit = valueIncassLimit;
    this.valuePaysDay = valuePaysDay;
  }

  /**
   * Returns the stored root typed as FrameLayout rather than View, so callers can use it as a
   * FrameLayout without a cast.
   */
  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Form with no parent and no attaching; with no parent, the layout root's own layout_ attributes
   * are not turned into layout parameters.
   */
  @NonNull
  public static ActActualInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActActualInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given: the parent still supplies layout
    // parameters, and the call returns the layout's own root instead of the parent, which bind
    // needs to search beneath and to cast.
    View root = inflater.inflate(R.layout.act_actual_info, parent, false);
    // Attaching is done by hand here, so attachToParent true with a null parent fails at addView;
    // callers must pass a parent whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups run on the newly inflated tree; if the layout file lacks a required id, this throws
    // even though inflation succeeded.
    return bind(root);
  }

  /**
   * rootView must be the root of an act_actual_info tree: each child is searched for beneath it,
   * and only after all are found is it cast to FrameLayout, so a root of another type raises
   * ClassCastException at the end.
   */
  @NonNull
  public static ActActualInfoBinding bind(@NonNull View rootView) {
    // Each lookup breaks out on the first missing view; its id is reported below.
    int id;
    // The labeled block can only be left by a break, since its last statement returns; so whenever
    // control reaches the code after it, id holds the id whose lookup just failed.
    missingId: {
      id = R.id.flWaterMark;
      // findChildViewById returns null when no view below rootView carries the id; a view that has
      // the id but is of another class fails this typed assignment with a ClassCastException
      // instead.
      FrameLayout flWaterMark = ViewBindings.findChildViewById(rootView, id);
      if (flWaterMark == null) {
        break missingId;
      }

      id = R.id.img_arrow_active;
      ImageView imgArrowActive = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowActive == null) {
        break missingId;
      }

      id = R.id.img_arrow_defective;
      ImageView imgArrowDefective = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowDefective == null) {
        break missingId;
      }

      id = R.id.img_arrow_not_active;
      ImageView imgArrowNotActive = ViewBindings.findChildViewById(rootView, id);
      if (imgArrowNotActive == null) {
        break missingId;
      }

      id = R.id.ivMessages;
      ImageView ivMessages = ViewBindings.findChildViewById(rootView, id);
      if (ivMessages == null) {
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

      id = R.id.listView;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
        break missingId;
      }

      id = R.id.llActive;
      LinearLayout llActive = ViewBindings.findChildViewById(rootView, id);
      if (llActive == null) {
        break missingId;
      }

      id = R.id.llActualBreakdowns;
      LinearLayout llActualBreakdowns = ViewBindings.findChildViewById(rootView, id);
      if (llActualBreakdowns == null) {
        break missingId;
      }

      id = R.id.llDefective;
      LinearLayout llDefective = ViewBindings.findChildViewById(rootView, id);
      if (llDefective == null) {
        break missingId;
      }

      id = R.id.llNotActive;
      LinearLayout llNotActive = ViewBindings.findChildViewById(rootView, id);
      if (llNotActive == null) {
        break missingId;
      }

      id = R.id.llPaymentsTurnovers;
      LinearLayout llPaymentsTurnovers = ViewBindings.findChildViewById(rootView, id);
      if (llPaymentsTurnovers == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.tableLayout2;
      TableLayout tableLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (tableLayout2 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = ViewBindings.findChildViewById(rootView, id);
      if (tableRow3 == null) {
        break missingId;
      }

      id = R.id.textActualBreakdowns;
      TextView textActualBreakdowns = ViewBindings.findChildViewById(rootView, id);
      if (textActualBreakdowns == null) {
        break missingId;
      }

      id = R.id.textPaymentsTurnovers;
      TextView textPaymentsTurnovers = ViewBindings.findChildViewById(rootView, id);
      if (textPaymentsTurnovers == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.textView12;
      TextView textView12 = ViewBindings.findChildViewById(rootView, id);
      if (textView12 == null) {
        break missingId;
      }

      id = R.id.textView16;
      TextView textView16 = ViewBindings.findChildViewById(rootView, id);
      if (textView16 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.textView7;
      TextView textView7 = ViewBindings.findChildViewById(rootView, id);
      if (textView7 == null) {
        break missingId;
      }

      id = R.id.textView8;
      TextView textView8 = ViewBindings.findChildViewById(rootView, id);
      if (textView8 == null) {
        break missingId;
      }

      id = R.id.tlBreakdowns;
      TableLayout tlBreakdowns = ViewBindings.findChildViewById(rootView, id);
      if (tlBreakdowns == null) {
        break missingId;
      }

      id = R.id.tlPaymentsTurnovers;
      TableLayout tlPaymentsTurnovers = ViewBindings.findChildViewById(rootView, id);
      if (tlPaymentsTurnovers == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first null, so when several ids are
      // missing, their position in this sequence decides which one the error names.
      id = R.id.tr_incass_limit;
      TableRow trIncassLimit = ViewBindings.findChildViewById(rootView, id);
      if (trIncassLimit == null) {
        break missingId;
      }

      id = R.id.tr_pays_day;
      TableRow trPaysDay = ViewBindings.findChildViewById(rootView, id);
      if (trPaysDay == null) {
        break missingId;
      }

      id = R.id.tvMessageCount;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }

      id = R.id.txtActive;
      TextView txtActive = ViewBindings.findChildViewById(rootView, id);
      if (txtActive == null) {
        break missingId;
      }

      id = R.id.txtActiveStr;
      TextView txtActiveStr = ViewBindings.findChildViewById(rootView, id);
      if (txtActiveStr == null) {
        break missingId;
      }

      id = R.id.txtBalance;
      TextView txtBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtBalance == null) {
        break missingId;
      }

      id = R.id.txtBreakdowns;
      TextView txtBreakdowns = ViewBindings.findChildViewById(rootView, id);
      if (txtBreakdowns == null) {
        break missingId;
      }

      id = R.id.txtDefective;
      TextView txtDefective = ViewBindings.findChildViewById(rootView, id);
      if (txtDefective == null) {
        break missingId;
      }

      id = R.id.txtDefectiveStr;
      TextView txtDefectiveStr = ViewBindings.findChildViewById(rootView, id);
      if (txtDefectiveStr == null) {
        break missingId;
      }

      id = R.id.txtDynamicLimit;
      TextView txtDynamicLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtDynamicLimit == null) {
        break missingId;
      }

      id = R.id.txtExtraBalance;
      TextView txtExtraBalance = ViewBindings.findChildViewById(rootView, id);
      if (txtExtraBalance == null) {
        break missingId;
      }

      id = R.id.txt_incass_limit;
      TextView txtIncassLimit = ViewBindings.findChildViewById(rootView, id);
      if (txtIncassLimit == null) {
        break missingId;
      }

      id = R.id.txtNotActive;
      TextView txtNotActive = ViewBindings.findChildViewById(rootView, id);
      if (txtNotActive == null) {
        break missingId;
      }

      id = R.id.txt_pays_day;
      TextView txtPaysDay = ViewBindings.findChildViewById(rootView, id);
      if (txtPaysDay == null) {
        break missingId;
      }

      id = R.id.txtTodayAmountTotal;
      TextView txtTodayAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayAmountTotal == null) {
        break missingId;
      }

      id = R.id.txtTodayCommissionTotal;
      TextView txtTodayCommissionTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayCommissionTotal == null) {
        break missingId;
      }

      id = R.id.txtTodayCount;
      TextView txtTodayCount = ViewBindings.findChildViewById(rootView, id);
      if (txtTodayCount == null) {
        break missingId;
      }

      id = R.id.txtTurnover;
      TextView txtTurnover = ViewBindings.findChildViewById(rootView, id);
      if (txtTurnover == null) {
        break missingId;
      }

      id = R.id.txtYesterdayAmountTotal;
      TextView txtYesterdayAmountTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtYesterdayAmountTotal == null) {
        break missingId;
      }

      id = R.id.txtYesterdayCommissionTotal;
      TextView txtYesterdayCommissionTotal = ViewBindings.findChildViewById(rootView, id);
      if (txtYesterdayCommissionTotal == null) {
        break missingId;
      }

      id = R.id.txtYesterdayCount;
      TextView txtYesterdayCount = ViewBindings.findChildViewById(rootView, id);
      if (txtYesterdayCount == null) {
        break missingId;
      }

      id = R.id.value_incass_limit;
      TextView valueIncassLimit = ViewBindings.findChildViewById(rootView, id);
      if (valueIncassLimit == null) {
        break missingId;
      }

      id = R.id.value_pays_day;
      TextView valuePaysDay = ViewBindings.findChildViewById(rootView, id);
      if (valuePaysDay == null) {
        break missingId;
      }

      // Reached only when all 50 lookups found their views; the cast of rootView is the last check
      // before the binding is built.
      return new ActActualInfoBinding((FrameLayout) rootView, flWaterMark, imgArrowActive,
          imgArrowDefective, imgArrowNotActive, ivMessages, linearLayout, linearLayout2, listView,
          llActive, llActualBreakdowns, llDefective, llNotActive, llPaymentsTurnovers, scrollView,
          tableLayout2, tableRow2, tableRow3, textActualBreakdowns, textPaymentsTurnovers, textView,
          textView12, textView16, textView4, textView7, textView8, tlBreakdowns,
          tlPaymentsTurnovers, trIncassLimit, trPaysDay, tvMessageCount, txtActive, txtActiveStr,
          txtBalance, txtBreakdowns, txtDefective, txtDefectiveStr, txtDynamicLimit,
          txtExtraBalance, txtIncassLimit, txtNotActive, txtPaysDay, txtTodayAmountTotal,
          txtTodayCommissionTotal, txtTodayCount, txtTurnover, txtYesterdayAmountTotal,
          txtYesterdayCommissionTotal, txtYesterdayCount, valueIncassLimit, valuePaysDay);
    }
    // getResourceName turns the numeric id into its package:type/entry name; for example, if the
    // ivMessages lookup failed, id equals R.id.ivMessages and the message ends with
    // "<package>:id/ivMessages". Only the first missing id is reported even when several are
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a layout without a required id fails at bind
    // time, not at some later use of a field declared @NonNull.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
