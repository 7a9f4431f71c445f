/*
 * Ties the views of the single time select layout to eighteen typed fields: five WheelView fields,
 * one LinearLayout, eight TextView fields and four plain View fields. inflate builds the layout
 * and passes its root to bind. bind looks up each child by id and returns the binding only if all
 * are present, otherwise it throws naming the first missing id. The ids match those in
 * DialogDoubleTimeSelectBinding, except that this one has ll_tclTimeToTime in place of
 * ll_begin_time and ll_end_time and has no tv_tclEndTime.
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

public final class DialogTimeSelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The layout's view with id day must be a WheelView; the same holds for hour, minute, month and
   * year.
   */
  @NonNull
  public final WheelView day;

  @NonNull
  public final WheelView hour;

  @NonNull
  public final LinearLayout llTclTimeToTime;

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
   * Private; bind reaches it only after every lookup returned non-null, which backs the NonNull
   * marks on all parameters.
   */
  private DialogTimeSelectBinding(@NonNull LinearLayout rootView, @NonNull WheelView day,
      @NonNull WheelView hour, @NonNull LinearLayout llTclTimeToTime, @NonNull WheelView minute,
      @NonNull WheelView month, @NonNull TextView tvDayUnit, @NonNull TextView tvHourUnit,
      @NonNull TextView tvMinuteUnit, @NonNull TextView tvMonthUnit,
      @NonNull TextView tvTclBeginTime, @NonNull TextView tvTclCancel, @NonNull TextView tvTclOk,
      @NonNull TextView tvYearUnit, @NonNull View vDayAndHour, @NonNull View vDayAndMinute,
      @NonNull View vMonthAndDay, @NonNull View vYearAndMonth, @NonNull WheelView year) {
    this.rootView = rootView;
    this.day = day;
    this.hour = hour;
    this.llTclTimeToTime = llTclTimeToTime;
    this.minute = minute;
    this.month = month;
    this.tvDayUnit = tvDayUnit;
    this.tvHourUnit = tvHourUnit;
    this.tvMinuteUnit = tvMinuteUnit;
    this.tvMonthUnit = tvMonthUnit;
    this.tvTclBeginTime = tvTclBeginTime;
    this.tvTclCancel = tvTclCancel;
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
   * Shortcut with no parent, so the root is neither attached nor given layout params from a
   * container.
   */
  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTimeSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from it; attaching is
    // deferred to the check below, so the view is added at most once.
    View root = inflater.inflate(R.layout.dialog_time_select, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true, or addView throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTimeSelectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups follow the fields' declared order, so with llTclTimeToTime and tv_yearUnit both
    // absent only ll_tclTimeToTime is reported, and the later ids are never searched.
    missingId: {
      id = R.id.day;
      // findViewById searches the whole tree below the root and returns the first match, so each
      // id must belong to one view in the layout for the intended view to be bound.
      WheelView day = rootView.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.hour;
      WheelView hour = rootView.findViewById(id);
      if (hour == null) {
        break missingId;
      }

      id = R.id.ll_tclTimeToTime;
      LinearLayout llTclTimeToTime = rootView.findViewById(id);
      if (llTclTimeToTime == null) {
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

      // The root is cast without a check, so a root that is not a LinearLayout throws
      // ClassCastException here after all eighteen lookups pass.
      return new DialogTimeSelectBinding((LinearLayout) rootView, day, hour, llTclTimeToTime, minute,
          month, tvDayUnit, tvHourUnit, tvMinuteUnit, tvMonthUnit, tvTclBeginTime, tvTclCancel,
          tvTclOk, tvYearUnit, vDayAndHour, vDayAndMinute, vMonthAndDay, vYearAndMonth, year);
    }
    // Only reached by a break, so id is the failing lookup's id; getResourceName turns it into its
    // full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
