/*
 * Shows a dialog anchored at the bottom of the screen, with year, month, day, hour and minute
 * wheels for picking a start time and an end time. The two time labels act as tabs: tapping one
 * sets mTimeType and calls init with that side's stored string, which rebuilds the wheels through
 * initDatePicker and registers the wheel listeners again. Every wheel change ends in onScroll,
 * which rebuilds the yyyy-MM-dd HH:mm string for the active side and refreshes that side's label.
 * On OK the two strings are compared in the chosen format. When the start is not later than the
 * end, they are passed to the OnDateSelectFinished callback.
 */
package com.dalsalix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dalsalix.common.R;
import com.dalsalix.common.scrollerpicker.NumericWheelAdapter;
import com.dalsalix.common.scrollerpicker.OnWheelChangedListener;
import com.dalsalix.common.scrollerpicker.WheelView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Implements View.OnClickListener itself, so the two labels and the cancel and OK views share one
 * onClick that dispatches on the view id.
 */
public class DoubleTimeSelectDialog extends Dialog implements View.OnClickListener {
    /**
     * Date and time being edited, set by init from the clock or from a preset string. After
     * init(..., false), curMonth holds a zero-based month index, which initDatePicker uses
     * directly as the month wheel position.
     */
    private int curYear;
    private int curMonth;
    private int curDay;

    private int curHour;
    private int curMinute;

    /**
     * Upper limits filled by initDatePicker. year is the current calendar year, month is the
     * zero-based last allowed month, and day is the last allowed day of that month. For the
     * default limit 2100-12-31 these are month 11 and day 31.
     */
    private int year;
    private int month;
    private int day;

    /**
     * Positions for the hour and minute wheels. Both adapters start at 0, so a position equals its
     * value. These are set only when init parses a time part.
     */
    private int hour;
    private int minute;


    private static final int LARGEST_AGE = 119;
    private Context mContext;
    private WheelView mYearView;
    private WheelView mMonthView;
    private WheelView mDayView;

    private WheelView mHourView;
    private WheelView mMinuteView;


    private OnDateSelectFinished onDateSelectFinished;
    public static final String YEAR = "year";
    public static final String MONTH = "month";
    public static final String DAY = "day";

    /**
     * These are static, so every instance shares them. initDatePicker overwrites them from the
     * smallest and biggest allowed times, and each year wheel position is read as START_YEAR plus
     * the index.
     */
    private static int START_YEAR = 1990, END_YEAR = 2100;


    /**
     * When true, initDatePicker puts the year wheel on END_YEAR instead of curYear.
     */
    private boolean isOnlyThisYear=false;

    /**
     * Set from the constructor's format key. init hides the wheels and unit labels of any part
     * that is false, and the label texts leave that part out.
     */
    private boolean isShowYMD=true;
    private boolean isShowHM=true;

    /**
     * When true, the month wheel starts at curMonth + 1 and is placed on its first item.
     */
    private boolean isOnlyThisMonth=false;

    private LinearLayout mllBeginTime;
    private LinearLayout mllEndTime;
    private TextView mBeginTimeTv;
    private TextView mEndTimeTv;
    /**
     * Month numbers, stored as strings, that have 31 days and 30 days. A month in neither list is
     * February and gets 28 or 29 days by the leap-year rule.
     */
    private List<String> mListBig;
    private List<String> mListLittle;

    /**
     * 所选年月日的类别,初始状态都选择开始时间
     */
    private TIME_TYPE mTimeType = TIME_TYPE.TYPE_START;

    /**
     * 选择的开始时间
     */
    private String mSelectStartTime;

    /**
     * 选择的结束时间
     */
    private String mSelectEndTime;
    /**
     * 时间格式
     */
    public String formatAll = "yyyy-MM-dd HH:mm";
    public String formatYMD = "yyyy-MM-dd";
    public String formatHM = "HH:mm";
    /**
     * The pattern sdf actually uses; the constructor picks it from the three patterns above.
     */
    public String format = formatAll;

    /**
     * 允许的最小时间
     */
    private String allowedSmallestTime = "1980-01-01";
    /**
     * 允许的最大时间
     */
    private String allowedBiggestTime = "2100-12-31";

    /**
     * Tells which side the wheels are editing; onScroll writes into the start or end string
     * according to this value.
     */
    public enum TIME_TYPE {
        TYPE_START,
        TYPE_END
    }

    /**
     * Builds the dialog for one format key: "all", "ymd" or "hm". Any other key behaves like
     * "all". formatString must not be null, because equals is called on it.
     */
    public DoubleTimeSelectDialog(Context context, String formatString) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        setContentView(R.layout.dialog_double_time_select);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = 0;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // The dialog takes 95% of the screen width, for example 1026 px on a display 1080 px wide.
        lp.width = (int) (dm.widthPixels * 0.95);
        window.setAttributes(lp);
        if (formatString.equals("all")) {
            format = formatAll;
            isShowYMD = true;
            isShowHM = true;

        } else if (formatString.equals("ymd")) {
            format = formatYMD;
            isShowYMD = true;
            isShowHM = false;

        } else if (formatString.equals("hm")) {
            format = formatHM;
            isShowYMD = false;
            isShowHM = true;
        } else {
            format = formatAll;
            isShowYMD = true;
            isShowHM = true;
        }
        // 初始化日期格式器
        sdf = new SimpleDateFormat(format, Locale.CHINA);
        // initDialogView must run before the label texts are set below, because it looks up the
        // two label views.
        initDialogView();
        // An empty preset makes init start from the current clock time.
        init("", true);
        String year = String.format("%02d", curYear);
        String month = String.format("%02d", curMonth);
        String day = String.format("%02d", curDay);
        String hour = String.format("%02d", curHour);
        String minute = String.format("%02d", curMinute);
        // Both sides start equal and always in yyyy-MM-dd HH:mm shape, whatever format is chosen.
        // The OK handler parses them with that fixed pattern.
        mSelectStartTime = year + "-" + month + "-" + day + " " + hour + ":" + minute;
        mSelectEndTime = year + "-" + month + "-" + day + " " + hour + ":" + minute;
        if (isShowYMD && isShowHM) {
            // With both parts shown, the time is the large black first line and the date is the
            // gray second line.
            mBeginTimeTv.setText(makeFormatContent(hour + ":" + minute, "\n" + year + "-" + month + "-" + day));
            mEndTimeTv.setText(makeFormatContent(hour + ":" + minute, "\n" + year + "-" + month + "-" + day));
        } else if (isShowYMD) {
            mBeginTimeTv.setText(mContext.getString(R.string.begin_at) + year + "-" + month + "-" + day);
            mEndTimeTv.setText(mContext.getString(R.string.end_at) + year + "-" + month + "-" + day);
        } else {
            mBeginTimeTv.setText(mContext.getString(R.string.begin_at) + hour + ":" + minute);
            mEndTimeTv.setText(mContext.getString(R.string.end_at) + hour + ":" + minute);
        }
    }

    /**
     * Same as the other constructor, but the wheels start from the given preset, such as
     * "2017-01-24 13:12", instead of the clock. The preset goes only to init; the
     * allowedSmallestTime field keeps its own value.
     */
    public DoubleTimeSelectDialog(Context context, String allowedSmallestTime, String formatString) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        setContentView(R.layout.dialog_double_time_select);
        setCanceledOnTouchOutside(true);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        WindowManager.LayoutParams lp = window.getAttributes();
        lp.y = 0;
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        lp.width = (int) (dm.widthPixels * 0.95);
        window.setAttributes(lp);
        if (formatString.equals("all")) {
            format = formatAll;
            isShowYMD = true;
            isShowHM = true;

        } else if (formatString.equals("ymd")) {
            format = formatYMD;
            isShowYMD = true;
            isShowHM = false;

        } else if (formatString.equals("hm")) {
            format = formatHM;
            isShowYMD = false;
            isShowHM = true;
        } else {
            format = formatAll;
            isShowYMD = true;
            isShowHM = true;
        }
        // 初始化日期格式器
        sdf = new SimpleDateFormat(format, Locale.CHINA);
        initDialogView();
        // enable is true here, so the parsed month stays one-based in curMonth.
        init(allowedSmallestTime, true);
        String year = String.format("%02d", curYear);
        String month = String.format("%02d", curMonth);
        String day = String.format("%02d", curDay);
        String hour = String.format("%02d", curHour);
        String minute = String.format("%02d", curMinute);
        mSelectStartTime = year + "-" + month + "-" + day + " " + hour + ":" + minute;
        mSelectEndTime = year + "-" + month + "-" + day + " " + hour + ":" + minute;
        if (isShowYMD && isShowHM) {
            mBeginTimeTv.setText(makeFormatContent(hour + ":" + minute, "\n" + year + "-" + month + "-" + day));
            mEndTimeTv.setText(makeFormatContent(hour + ":" + minute, "\n" + year + "-" + month + "-" + day));
        } else if (isShowYMD) {
            mBeginTimeTv.setText(mContext.getString(R.string.begin_at) + year + "-" + month + "-" + day);
            mEndTimeTv.setText(mContext.getString(R.string.end_at) + year + "-" + month + "-" + day);
        } else {
            mBeginTimeTv.setText(mContext.getString(R.string.begin_at) + hour + ":" + minute);
            mEndTimeTv.setText(mContext.getString(R.string.end_at) + hour + ":" + minute);
        }
    }


    /**
     * 初始化显示view
     */
    private void initDialogView() {
        // 设置开始时间
        mllBeginTime = findViewById(R.id.ll_begin_time);
        // 设置结束时间
        mllEndTime = findViewById(R.id.ll_end_time);
        mBeginTimeTv = findViewById(R.id.tv_tclBeginTime);
        mEndTimeTv = findViewById(R.id.tv_tclEndTime);
        findViewById(R.id.tv_tclCancel).setOnClickListener(this);
        findViewById(R.id.tv_tclOk).setOnClickListener(this);
        mBeginTimeTv.setOnClickListener(this);
        mEndTimeTv.setOnClickListener(this);

        //刚打开的时候模拟触发点击事件
        mBeginTimeTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBeginTimeTv.performClick();
            }
        }, 200);
    }

    //重置按钮状态，恢复为选择开始时间
    public void recoverButtonState() {
        // Returns to editing the start time and reloads the wheels from it. Unlike onClick, this
        // marks the active side by text color rather than by row background.
        mTimeType = TIME_TYPE.TYPE_START;
        //以已选的开始时间作为选择器的初始值
        init(mSelectStartTime, false);
        mBeginTimeTv.setTextColor(getContext().getResources().getColor(R.color.blue));
        mEndTimeTv.setTextColor(getContext().getResources().getColor(R.color.text_gray));
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.tv_tclBeginTime) {
            mTimeType = TIME_TYPE.TYPE_START;
            // Calling init with enable false turns the stored one-based month into the zero-based
            // wheel position.
            init(mSelectStartTime, false);
            // The active row gets a light blue background and the other row goes white.
            mllBeginTime.setBackgroundColor(Color.parseColor("#F4FAFF"));
            mllEndTime.setBackgroundColor(Color.parseColor("#FFFFFF"));
        } else if (id == R.id.tv_tclEndTime) {
            mTimeType = TIME_TYPE.TYPE_END;
            init(mSelectEndTime, false);
            mllBeginTime.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mllEndTime.setBackgroundColor(Color.parseColor("#F4FAFF"));
        } else if (id == R.id.tv_tclCancel) {
            dismiss();
        } else if (id == R.id.tv_tclOk) {
            try {
                // The stored strings always have the yyyy-MM-dd HH:mm shape, so they are parsed
                // with that pattern whatever sdf uses.
                SimpleDateFormat parser = new SimpleDateFormat(formatAll, Locale.CHINA);
                // Formatting and then parsing with sdf drops the fields the chosen format does not
                // show. In "hm" mode "2017-01-24 13:12" becomes "13:12" and only the time of day
                // is compared; in "ymd" mode the hours and minutes are dropped. Equal times pass.
                if (sdf.parse(sdf.format(parser.parse(mSelectStartTime))).getTime()
                        > sdf.parse(sdf.format(parser.parse(mSelectEndTime))).getTime()) {
                    // 开始时间不能比结束时间晚
                    Toast.makeText(mContext, R.string.time_start_larger_end_not_allowed, Toast.LENGTH_SHORT).show();
                } else {
                    // Without a callback the dialog still closes, and the strings keep their full
                    // shape.
                    if (onDateSelectFinished != null) {
                        //确保两个时间的格式一样
                        mSelectStartTime = sdf.format(parser.parse(mSelectStartTime));
                        mSelectEndTime = sdf.format(parser.parse(mSelectEndTime));
                        onDateSelectFinished.onSelectFinished(mSelectStartTime, mSelectEndTime);
                    }
                    dismiss();
                }
            } catch (ParseException e) {
                // A parse failure is only logged, and the dialog stays open.
                e.printStackTrace();
            }
        }
    }

    /**
     * Sets the cur fields from the clock, then overrides them from a preset shaped like 2017-01-24
     * 13:12. With enable false the month becomes zero-based, so that preset gives curYear 2017,
     * curMonth 0, curDay 24, curHour 13 and curMinute 12. A preset with fewer than three
     * dash-separated parts is ignored, and a non-numeric part throws NumberFormatException. The
     * method then shows or hides wheels for the mode, rebuilds the adapters and registers the
     * listeners again.
     */
    public void init(String allowedSmallestTime, boolean enable) {
        // String allowedSmallestTime格式：2017-01-24 13:12

        Calendar calendar = Calendar.getInstance();
        // 本地的当前系统时间
        curYear = calendar.get(Calendar.YEAR);
        curMonth = calendar.get(Calendar.MONTH) + 1;
        curDay = calendar.get(Calendar.DAY_OF_MONTH);

        curHour = calendar.get(Calendar.HOUR_OF_DAY);
        curMinute = calendar.get(Calendar.MINUTE);
        calendar.clear();
        if (!TextUtils.isEmpty(allowedSmallestTime)) {
            // 预设的时间
            String[] time = allowedSmallestTime.split("-");
            if (time.length > 2) {
                curYear = Integer.parseInt(time[0]);
                curMonth = Integer.parseInt(time[1]);
                if (!enable)
                    curMonth--;
                // The day and the time are separated by a space inside the third dash part. A date
                // alone leaves hour and minute as they were.
                String[] dayAndTime = time[2].split(" ");
                curDay = Integer.parseInt(dayAndTime[0]);
                if (dayAndTime.length > 1) {
                    // 设置小时
                    String[] hourAndMinute = dayAndTime[1].split(":");
                    if (hourAndMinute.length > 1) {
                        // Parsed hour and minute go into hour and minute, which initDatePicker
                        // uses as wheel positions, and into curHour and curMinute.
                        // Without a time part, the previous hour and minute stay.
                        hour = curHour = Integer.parseInt(hourAndMinute[0]);
                        minute = curMinute = Integer.parseInt(hourAndMinute[1]);
                    }
                }
            }
        }
        mYearView = findViewById(R.id.year);
        mMonthView = findViewById(R.id.month);
        mDayView = findViewById(R.id.day);

        mHourView = findViewById(R.id.hour);
        mMinuteView = findViewById(R.id.minute);

        if (!isShowYMD) {
            //如果不显示日期则隐藏下面的所有
            mYearView.setVisibility(View.GONE);
            mMonthView.setVisibility(View.GONE);
            mDayView.setVisibility(View.GONE);

        }
        if (!isShowHM) {
            //如果不显示时分则隐藏下面的所有
            mHourView.setVisibility(View.GONE);
            mMinuteView.setVisibility(View.GONE);
        }

        // Each unit label copies its wheel's visibility, so hiding a wheel also hides its label.
        findViewById(R.id.tv_yearUnit).setVisibility(mYearView.getVisibility());
        findViewById(R.id.tv_monthUnit).setVisibility(mMonthView.getVisibility());
        findViewById(R.id.tv_dayUnit).setVisibility(mDayView.getVisibility());


        // The separator views are hidden in every mode.
        findViewById(R.id.v_yearAndMonth).setVisibility(View.GONE);
        findViewById(R.id.v_monthAndDay).setVisibility(View.GONE);
        findViewById(R.id.v_dayAndHour).setVisibility(View.GONE);
        findViewById(R.id.v_dayAndMinute).setVisibility(View.GONE);

        findViewById(R.id.tv_hourUnit).setVisibility(mHourView.getVisibility());
        findViewById(R.id.tv_minuteUnit).setVisibility(mMinuteView.getVisibility());


        // Adapters and positions are set before the listeners are attached below.
        initDatePicker();

        // init runs on every switch between sides, so each listener is removed before it is added
        // again, keeping one registration per wheel.
        mYearView.removeChangingListener(yearWheelListener);
        mMonthView.removeChangingListener(monthWheelListener);
        mDayView.removeChangingListener(dayWheelListener);
        mHourView.removeChangingListener(hourWheelListener);
        mMinuteView.removeChangingListener(minuteWheelListener);

        mYearView.addChangingListener(yearWheelListener);
        mMonthView.addChangingListener(monthWheelListener);
        mDayView.addChangingListener(dayWheelListener);
        mHourView.addChangingListener(hourWheelListener);
        mMinuteView.addChangingListener(minuteWheelListener);

    }

    /**
     * On a year change, rebuilds the month and day ranges. A year before the year field offers
     * months 1 to 12, and any later year stops at month + 1. The month wheel then returns to its
     * first item, and the day count follows that month: 31 days, 30 days, or 29 or 28 by the leap
     * rule. For example, 2000 gives 29 and 1900 gives 28.
     */
    private OnWheelChangedListener yearWheelListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            int year_num = newValue + START_YEAR;
            if (year_num < year) {
                mMonthView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 12));
            } else if (year_num >= year) {
                mMonthView.setViewAdapter(new NumericWheelAdapter(mContext, 1, month + 1));
            }
            mMonthView.setCurrentItem(0);
            // 大小月或闰年判断天数
            if (mListBig.contains(String.valueOf(mMonthView.getCurrentItem() + 1))) {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 31));
            } else if (mListLittle
                    .contains(String.valueOf(mMonthView.getCurrentItem() + 1))) {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 30));
            } else {
                if (((year_num % 4 == 0) && (year_num % 100 != 0))
                        || (year_num % 400 == 0))
                    mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 29));
                else
                    mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 28));
            }
            // onScroll stores the new values before the wheels are repositioned.
            onScroll();
            mMonthView.setCurrentItem(mMonthView.getCurrentItem());
            mDayView.setCurrentItem(mDayView.getCurrentItem());
        }
    };

    private OnWheelChangedListener monthWheelListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Converts the wheel index to a month number, taking the month adapter as starting at
            // 1; for example, index 1 is February.
            int month_num = newValue + 1;
            // 判断大小月及是否闰年,用来确定"日"的数据
            if (month_num == month + 1) {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1,
                        day));
            } else if (mListBig.contains(String.valueOf(month_num))) {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 31));
            } else if (mListLittle.contains(String.valueOf(month_num))) {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 30));
            } else {
                // February uses the year under the year wheel: a leap year is divisible by 4 but
                // not by 100, or divisible by 400.
                if (((mYearView.getCurrentItem() + START_YEAR) % 4 == 0 && (mYearView
                        .getCurrentItem() + START_YEAR) % 100 != 0)
                        || (mYearView.getCurrentItem() + START_YEAR) % 400 == 0)
                    mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 29));
                else
                    mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 28));
            }
            onScroll();
            mDayView.setCurrentItem(mDayView.getCurrentItem());
        }
    };

    private OnWheelChangedListener dayWheelListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // Each of these three listeners only applies the new position again and refreshes the
            // stored string through onScroll.
            mDayView.setCurrentItem(newValue);
            onScroll();
        }
    };

    private OnWheelChangedListener hourWheelListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            mHourView.setCurrentItem(newValue);
            onScroll();
        }
    };
    private OnWheelChangedListener minuteWheelListener = new OnWheelChangedListener() {
        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            mMinuteView.setCurrentItem(newValue);
            onScroll();
        }
    };

    /**
     * Sets all five wheel adapters and their starting positions from the allowed limits and the
     * cur fields. It resets year, month and day to today, then lets allowedBiggestTime override
     * month and day. START_YEAR and END_YEAR come from the two limit strings.
     */
    private void initDatePicker() {
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH); // 0-11
        day = calendar.get(Calendar.DATE);

        String[] smallTime = allowedSmallestTime.split("-");
        // Without a biggest limit, today's date in the sdf pattern becomes the limit. In "hm" mode
        // that text has no dashes, so the length checks below skip it.
        if (TextUtils.isEmpty(allowedBiggestTime)) {
            Date now = new Date(System.currentTimeMillis());// 获取当前时间
            allowedBiggestTime = sdf.format(now);
        }
        String[] biggestTime = allowedBiggestTime.split("-");
        // 开始年
        if (smallTime.length > 2) {
            // Only the year of the smallest limit sets the range; with the default 1980-01-01,
            // START_YEAR becomes 1980.
            int startYear = Integer.parseInt(smallTime[0]);
            START_YEAR = startYear;
        }
        // 结束年
        if (biggestTime.length > 2) {
            // month is stored zero-based, so 2100-12-31 gives END_YEAR 2100, month 11 and day 31.
            END_YEAR = Integer.parseInt(biggestTime[0]);
            month = Integer.parseInt(biggestTime[1]) - 1;
            day = Integer.parseInt(biggestTime[2]);
        }
        String month_big[] = {"1", "3", "5", "7", "8", "10", "12"};
        String month_little[] = {"4", "6", "9", "11"};

        mListBig = Arrays.asList(month_big);
        mListLittle = Arrays.asList(month_little);
        mYearView.setViewAdapter(new NumericWheelAdapter(mContext, START_YEAR, END_YEAR));
        // The year position is an offset from START_YEAR: curYear 2017 with START_YEAR 1980 lands
        // on index 37. A curYear of zero, or isOnlyThisYear, selects END_YEAR instead.
        int defaultYear = (isOnlyThisYear || curYear == 0) ? END_YEAR : curYear;
        mYearView.setCurrentItem(defaultYear - START_YEAR);// 初始化时显示的数据
        mYearView.setCyclic(false);// 不可循环滚动

        int startMonth = isOnlyThisMonth ? curMonth + 1 : 1;
        // year still holds the current calendar year here, so the month range is cut at the last
        // allowed month only when curYear is this year.
        int endMonth = year == curYear ? month + 1 : 12;
        mMonthView.setViewAdapter(new NumericWheelAdapter(mContext, startMonth, endMonth));// 设置"月"的显示数据
        // curMonth is read here as a zero-based position.
        mMonthView.setCurrentItem(isOnlyThisMonth ? 0 :curMonth);// 初始化时显示的数据
        mMonthView.setCyclic(false);// 不可循环滚动

        // Months before the last allowed one get their full length from the month lists; curMonth
        // + 1 is the month number.
        if (curMonth < month) {
            if (mListBig
                    .contains(String.valueOf(curMonth + 1))) {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 31));
            } else if (mListLittle.contains(String
                    .valueOf(curMonth + 1))) {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 30));
            } else {
                // 闰年
                if (((mYearView.getCurrentItem() + START_YEAR) % 4 == 0 && (mYearView
                        .getCurrentItem() + START_YEAR) % 100 != 0)
                        || (mYearView.getCurrentItem() + START_YEAR) % 400 == 0)
                    mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 29));
                else
                    mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 28));
            }
        } else {
            // At or past the last allowed month, the end side stops at the biggest limit's day.
            // The start side runs from the smallest limit's day up to day.
            if (mTimeType == TIME_TYPE.TYPE_END) {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, Integer.parseInt(biggestTime[2])));
            } else if (mTimeType == TIME_TYPE.TYPE_START) {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, Integer.parseInt(smallTime[2]), day));
            } else {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, day));
            }
        }
        // The day position is zero-based, so curDay 24 is index 23. A curDay of 0 falls back to
        // day.
        mDayView.setCurrentItem((curDay == 0 ? day : curDay) - 1);// 初始化时显示的数据
        mDayView.setCyclic(true);// 可循环滚动

        mHourView.setViewAdapter(new NumericWheelAdapter(mContext, 0, 23));// 设置"时"的显示数据
        // hour and minute are used as positions. The adapters start at 0, so 13 selects the value
        // 13.
        mHourView.setCurrentItem(hour);// 初始化时显示的数据
        mHourView.setCyclic(true);// 可循环滚动

        mMinuteView.setViewAdapter(new NumericWheelAdapter(mContext, 0, 59));// 设置"分"的显示数据
        mMinuteView.setCurrentItem(minute);// 初始化时显示的数据
        mMinuteView.setCyclic(true);// 可循环滚动
    }

    /**
     * Formatter for the chosen pattern, created in the constructor. It is used by the OK check and
     * to fill an empty biggest limit.
     */
    public SimpleDateFormat sdf;

    /**
     * Reads all five wheels and turns their positions into values. It writes a zero-padded
     * yyyy-MM-dd HH:mm string into the side selected by mTimeType, then updates that side's label
     * for the current mode. Month and day add one to the position, so they match the value only
     * when their adapter starts at 1. For example, year index 37, month index 0, day index 23,
     * hour 13 and minute 12 with START_YEAR 1980 give 2017-01-24 13:12.
     */
    private void onScroll() {

        int year_num = mYearView.getCurrentItem() + START_YEAR;
        int month_num = mMonthView.getCurrentItem() + 1;
        int day_num = mDayView.getCurrentItem() + 1;

        int hour_num = mHourView.getCurrentItem();
        int minute_num = mMinuteView.getCurrentItem();

        // %02d pads values to two digits and leaves four-digit years as they are.
        String year = String.format("%02d", year_num);
        String month = String.format("%02d", month_num);
        String day = String.format("%02d", day_num);
        String hour = String.format("%02d", hour_num);
        String minute = String.format("%02d", minute_num);
        if (mTimeType == TIME_TYPE.TYPE_START) {
            // 开始时间
            mSelectStartTime = year + "-" + month + "-" + day + " " + hour + ":" + minute;
            if (isShowYMD && isShowHM) {
                mBeginTimeTv.setText(makeFormatContent(hour + ":" + minute, "\n" + year + "-" + month + "-" + day));
            } else if (isShowYMD) {
                mBeginTimeTv.setText(mContext.getString(R.string.begin_at) + year + "-" + month + "-" + day);
            } else {
                mBeginTimeTv.setText(mContext.getString(R.string.begin_at) + hour + ":" + minute);
            }

        } else {
            mSelectEndTime = year + "-" + month + "-" + day + " " + hour + ":" + minute;
            if (isShowYMD && isShowHM) {
                mEndTimeTv.setText(makeFormatContent(hour + ":" + minute, "\n" + year + "-" + month + "-" + day));
            } else if (isShowYMD) {
                mEndTimeTv.setText(mContext.getString(R.string.end_at) + year + "-" + month + "-" + day);
            } else {
                mEndTimeTv.setText(mContext.getString(R.string.end_at) + hour + ":" + minute);
            }
        }
    }

    /**
     * 格式化段文本
     */
    private SpannableString makeFormatContent(String priFix, String content) {
        //SpannableString对象
        SpannableString msp = new SpannableString(priFix + content);
        //设置前缀文字颜色
        msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.black)), 0, priFix.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置内容文字颜色
        msp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_gray)), priFix.length(), msp.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置字体大小为原来的2倍
        msp.setSpan(new RelativeSizeSpan(2f), 0, priFix.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
        // The prefix is black and twice the size, and the rest is gray. For "13:12" and
        // "\n2017-01-24", the large span covers positions 0 to 5 and the gray span covers 5 to 16.
        return msp;
    }

    /**
     * Receives both times in the chosen format, with the start not later than the end.
     */
    public interface OnDateSelectFinished {
        void onSelectFinished(String startTime, String endTime);
    }

    /**
     * Only one callback is kept, so a later call replaces the earlier one. With null, OK just
     * closes the dialog.
     */
    public void setOnDateSelectFinished(
            OnDateSelectFinished onDateSelectFinished) {
        this.onDateSelectFinished = onDateSelectFinished;
    }


}
