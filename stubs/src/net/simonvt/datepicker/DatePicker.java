/*
 * Stand-in for net.simonvt's DatePicker (not served): the platform DatePicker, which has every
 * member the app calls (setCalendarViewShown, updateDate, getYear, getMonth, getDayOfMonth).
 */
package net.simonvt.datepicker;

import android.content.Context;
import android.util.AttributeSet;

public class DatePicker extends android.widget.DatePicker {
    public DatePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
