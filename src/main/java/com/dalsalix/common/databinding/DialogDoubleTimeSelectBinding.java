/*
 * Ties the views of the double time select layout to twenty typed fields: five WheelView fields,
 * two LinearLayout fields, nine TextView fields and four plain View fields. inflate builds the
 * layout and hands its root to bind. bind looks up every child by id and returns a binding only
 * when all twenty are found; otherwise it throws with the name of the first missing id. The root
 * must be a LinearLayout. The binding only holds references; it sets no values, text or listeners
 * on any view.
 */
package com.dalsalix.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.dalsalix.common.R;
import com.dalsalix.common.scrollerpicker.WheelView;

public final class DialogDoubleTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Typed as WheelView from the scrollerpicker package, so the view with id day in the layout must
   * be that class (or a subclass) for the assignment in bind to succeed.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final LinearLayout llBeginTime;

  @NonNull
  public final LinearLayout llEndTime;

  @NonNull
  public final WheelView minute;

  @NonNull
  public final WheelView month;

  @NonNull
  public final TextView tvDayUnit;

  @NonNull
  public final TextView tvHourUnit;

  @NonNull
  public final TextView tvMinuteUnit;

  @NonNull
  public final TextView tvMonthUnit;

  @NonNull
  public final TextView tvTclBeginTime;

  @NonNull
  public final TextView tvTclCancel;

  @NonNull
  public final TextView tvTclEndTime;

  @NonNull
  public final TextView tvTclOk;

  @NonNull
  public final TextView tvYearUnit;

  @NonNull
  public final View vDayAndHour;

  @NonNull
  public final View vDayAndMinute;

  @NonNull
  public final View vMonthAndDay;

  @NonNull
  public final View vYearAndMonth;

  @NonNull
  public final WheelView year;

  /**
   * Private, so bind is the only caller. The NonNull marks on every parameter hold because bind
   * returns early through the labeled block on the first null.
   */
  private DialogDoubleTimeSelectBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull LinearLayout llBeginTime, @NonNull LinearLayout llEndTime,
      @NonNull WheelView minute, @NonNull WheelView month, @NonNull TextView tvDayUnit,
      @NonNull TextView tvHourUnit, @NonNull TextView tvMinuteUnit, @NonNull TextView tvMonthUnit,
      @NonNull TextView tvTclBeginTime, @NonNull TextView tvTclCancel,
      @NonNull TextView tvTclEndTime, @NonNull TextView tvTclOk, @NonNull TextView tvYearUnit,
      @NonNull View vDayAndHour, @NonNull View vDayAndMinute, @NonNull View vMonthAndDay,
      @NonNull View vYearAndMonth, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.llBeginTime = llBeginTime;
    this.llEndTime = llEndTime;
    this.minute = minute;
    this.month = month;
    this.tvDayUnit = tvDayUnit;
    this.tvHourUnit = tvHourUnit;
    this.tvMinuteUnit = tvMinuteUnit;
    this.tvMonthUnit = tvMonthUnit;
    this.tvTclBeginTime = tvTclBeginTime;
    this.tvTclCancel = tvTclCancel;
    this.tvTclEndTime = tvTclEndTime;
    this.tvTclOk = tvTclOk;
    this.tvYearUnit = tvYearUnit;
    this.vDayAndHour = vDayAndHour;
    this.vDayAndMinute = vDayAndMinute;
    this.vMonthAndDay = vMonthAndDay;
    this.vYearAndMonth = vYearAndMonth;
    this.year = year;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static DialogDoubleTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDoubleTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it, with attachment
    // kept off. The next step attaches the view when asked, so it is added at most once.
    View root = inflater.inflate(R.layout.dialog_double_time_select, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise addView throws
      // NullPointerException before bind is reached.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDoubleTimeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Checks run in the fields' declared order, from day through year, and stop at the first miss.
    // With minute and year both absent, the message names minute, and year is never looked up.
    missingId: {
      id = R.id.day;
      // findViewById searches the root and all its descendants and returns the first view with the
      // id, so the layout must give each id to only one view for the intended one to be bound.
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.ll_begin_time;
      LinearLayout llBeginTime = rootView.findViewById(id);
      if (llBeginTime == null) {
        break missingId;
      }

      id = R.id.ll_end_time;
      LinearLayout llEndTime = rootView.findViewById(id);
      if (llEndTime == null) {
        break missingId;
      }

      id = R.id.minute;
      WheelView minute = rootView.findViewById(id);
      if (minute == null) {
        break missingId;
      }

      id = R.id.month;
      WheelView month = rootView.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.tv_dayUnit;
      TextView tvDayUnit = rootView.findViewById(id);
      if (tvDayUnit == null) {
        break missingId;
      }

      id = R.id.tv_hourUnit;
      TextView tvHourUnit = rootView.findViewById(id);
      if (tvHourUnit == null) {
        break missingId;
      }

      id = R.id.tv_minuteUnit;
      TextView tvMinuteUnit = rootView.findViewById(id);
      if (tvMinuteUnit == null) {
        break missingId;
      }

      id = R.id.tv_monthUnit;
      TextView tvMonthUnit = rootView.findViewById(id);
      if (tvMonthUnit == null) {
        break missingId;
      }

      id = R.id.tv_tclBeginTime;
      TextView tvTclBeginTime = rootView.findViewById(id);
      if (tvTclBeginTime == null) {
        break missingId;
      }

      id = R.id.tv_tclCancel;
      TextView tvTclCancel = rootView.findViewById(id);
      if (tvTclCancel == null) {
        break missingId;
      }

      id = R.id.tv_tclEndTime;
      TextView tvTclEndTime = rootView.findViewById(id);
      if (tvTclEndTime == null) {
        break missingId;
      }

      id = R.id.tv_tclOk;
      TextView tvTclOk = rootView.findViewById(id);
      if (tvTclOk == null) {
        break missingId;
      }

      id = R.id.tv_yearUnit;
      TextView tvYearUnit = rootView.findViewById(id);
      if (tvYearUnit == null) {
        break missingId;
      }

      id = R.id.v_dayAndHour;
      View vDayAndHour = rootView.findViewById(id);
      if (vDayAndHour == null) {
        break missingId;
      }

      id = R.id.v_dayAndMinute;
      View vDayAndMinute = rootView.findViewById(id);
      if (vDayAndMinute == null) {
        break missingId;
      }

      id = R.id.v_monthAndDay;
      View vMonthAndDay = rootView.findViewById(id);
      if (vMonthAndDay == null) {
        break missingId;
      }

      id = R.id.v_yearAndMonth;
      View vYearAndMonth = rootView.findViewById(id);
      if (vYearAndMonth == null) {
        break missingId;
      }

      id = R.id.year;
      WheelView year = rootView.findViewById(id);
      if (year == null) {
        break missingId;
      }

      // The root is cast without a type check, so a root of another type throws ClassCastException
      // here even after all twenty lookups succeeded.
      return new DialogDoubleTimeSelectBinding((LinearLayout) rootView, day, hour, llBeginTime,
          llEndTime, minute, month, tvDayUnit, tvHourUnit, tvMinuteUnit, tvMonthUnit, tvTclBeginTime,
          tvTclCancel, tvTclEndTime, tvTclOk, tvYearUnit, vDayAndHour, vDayAndMinute, vMonthAndDay,
          vYearAndMonth, year);
    }
    // Reached only through a break, so id holds the failing lookup's id, and getResourceName gives
    // its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
