/*
 * Shows a dialog pinned to the bottom of the screen with five numeric wheels for year, month, day,
 * hour and minute, and hides either the date wheels or the time wheels according to a mode string.
 * Each constructor sets the output pattern and visibility flags, wires the buttons, then calls
 * init. init reads the start values, finds the wheels, has initDatePicker build their ranges from
 * allowedSmallestTime and allowedBiggestTime, and attaches change listeners. Every listener ends
 * in onScroll, which rebuilds mSelectStartTime and the label. On OK that string is reformatted
 * with sdf and passed to the callback, if one is set.
 */
package com.dalsalix.common.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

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
 * 时间选择器
 * 可通过format参数，控制选择框的显示：显示全部（"all"）、只显示年月日（"ymd"）、只显示时分（"hm"）。
 * 三者返回的格式依次为：yyyy-MM-dd HH:mm、yyyy-MM-dd、HH:mm
 */

public class TimeSelectDialog extends Dialog implements View.OnClickListener {

    /**
     * These bounds are static and not final, and initDatePicker overwrites them from the allowed
     * range, so every instance in the process shares the last values. Year index 0 on the year
     * wheel stands for START_YEAR, so every index-to-year conversion adds it.
     */
    private static int START_YEAR = 1900;
    private static int END_YEAR = 2100;

    public static final String YEAR = "year";
    public static final String MONTH = "month";
    public static final String DAY = "day";

    /**
     * formatAll is also the pattern that OK uses to parse mSelectStartTime, so it has to match the
     * layout that onScroll and the constructors write.
     */
    public String formatAll = "yyyy-MM-dd HH:mm";
    public String formatYMD = "yyyy-MM-dd";
    public String formatHM = "HH:mm";

    /**
     * Picked by the constructor from the mode string, and then used to build sdf.
     */
    public String format = formatAll;

    /**
     * Formats the value handed to the callback on OK, and also fills in allowedBiggestTime when
     * that is empty.
     */
    public SimpleDateFormat sdf;

    private WheelView mYearView; // 年
    private WheelView mMonthView; // 月
    private WheelView mDayView; // 日
    private WheelView mHourView; // 时
    private WheelView mMinuteView; // 分

    private LinearLayout mTimeContainerLl; // 时间容器
    private TextView mBeginTimeTv;

    /**
     * Month numbers as 1-based strings with 31 and 30 days; any month in neither list is treated
     * as February. They are filled in initDatePicker, which init runs before it attaches the
     * listeners that read them.
     */
    private List<String> mListBig;
    private List<String> mListLittle;

    private OnDateSelectFinished onDateSelectFinished;

    /**
     * initDatePicker sets year to the current calendar year, and month (0-based) and day to the
     * upper bound's month and last day. hour and minute are the start indexes of the hour and
     * minute wheels, which equal the values because those wheels start at 0.
     */
    private int year, month, day, hour, minute;
    /**
     * Start values, taken from the clock and then from the date string given to init when it has
     * one. The constructors format them into the first label.
     */
    private int curYear, curMonth, curDay, curHour, curMinute;
    /**
     * onScroll adds this to the day wheel index, so it has to be reset whenever the day adapter is
     * rebuilt to start at 1.
     */
    private int dayStart = 1; // first day shown on the day wheel

    /**
     * The constructors and onScroll write this in the full yyyy-MM-dd HH:mm layout whatever the
     * mode, which lets OK parse it with formatAll.
     */
    private String mSelectStartTime;
    private Context mContext;
    private final int LARGEST_AGE = 119;


    /**
     * When isOnlyThisYear is set, the year wheel opens on END_YEAR. When isOnlyThisMonth is set,
     * the month wheel starts at curMonth + 1 and opens on its first item.
     */
    private boolean isOnlyThisYear = false;
    private boolean isShowYMD = true;
    private boolean isShowHM = true;
    private boolean isOnlyThisMonth = false;

    /**
     * Both bounds are in yyyy-MM-dd form and split on "-". The lower bound supplies START_YEAR and
     * the first day, the upper bound supplies END_YEAR, month and day, and a part is read only
     * when the split gives at least three pieces.
     */
    private String allowedSmallestTime = "1900-01-01";
    private String allowedBiggestTime = "2100-12-31";

    /**
     * 日期变动选择监听
     */
    private OnWheelChangedListener yearWheelListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // A year before the current calendar year gets all twelve months. Otherwise the month
            // wheel stops at the upper bound's month, which is month + 1 because month is 0-based;
            // with a bound in December that is still 1 to 12.
            final int yearNum = newValue + START_YEAR;
            if (yearNum < year) {
                mMonthView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 12));
            } else if (yearNum >= year) {
                mMonthView.setViewAdapter(new NumericWheelAdapter(mContext, 1, month + 1));
            }
            // The month goes back to index 0, so the day range is worked out for that first month,
            // 1 on this wheel, which is in mListBig and gives 31 days.
            mMonthView.setCurrentItem(0);
            if (mListBig.contains(String.valueOf(mMonthView.getCurrentItem() + 1))) {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 31));
            } else if (mListLittle.contains(String.valueOf(mMonthView.getCurrentItem() + 1))) {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 30));
            } else {
                // Gregorian leap rule: a year divisible by 4 but not by 100, or divisible by 400,
                // gives February 29 days. For example 2000 gets 29 and 1900 gets 28.
                if ((yearNum % 4 == 0 && yearNum % 100 != 0) || yearNum % 400 == 0) {
                    mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 29));
                } else {
                    mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 28));
                }
            }
            // The new day adapter starts at 1, so the offset has to match before onScroll turns
            // indexes into values.
            dayStart = 1;
            onScroll();
            mMonthView.setCurrentItem(mMonthView.getCurrentItem());
            mDayView.setCurrentItem(mDayView.getCurrentItem());
        }
    };

    private OnWheelChangedListener monthWheelListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // n_month turns the 0-based index into a month number. When it equals the upper
            // bound's month, the day wheel stops at the bound's day instead of the full month
            // length.
            int n_month = newValue + 1;
            if (n_month == month + 1) {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, day));
            } else {
                if (mListBig.contains(String.valueOf(n_month))) {
                    mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 31));
                } else if (mListLittle.contains(String.valueOf(n_month))) {
                    mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 30));
                } else {
                    // The year is read from the year wheel's position plus START_YEAR; && binds
                    // tighter than ||, so this is the same leap rule as in the year listener.
                    if (((mYearView.getCurrentItem() + START_YEAR) % 4 == 0)
                            && ((mYearView.getCurrentItem() + START_YEAR) % 100 != 0)
                            || ((mYearView.getCurrentItem() + START_YEAR) % 400 == 0)) {
                        mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 29));
                    } else {
                        mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 28));
                    }
                }
            }
            dayStart = 1;
            onScroll();
            mDayView.setCurrentItem(mDayView.getCurrentItem());
        }
    };

    private OnWheelChangedListener dayWheelListener = new OnWheelChangedListener() {

        @Override
        public void onChanged(WheelView wheel, int oldValue, int newValue) {
            // The day, hour and minute listeners only keep the wheel on the new index and refresh
            // the selection through onScroll.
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
     * dateFormat "ymd" hides the time wheels, "hm" hides the date wheels, and "all" or any other
     * non-null value shows both. A null dateFormat throws NullPointerException at equals.
     */
    public TimeSelectDialog(Context context, String dateFormat) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        setContentView(R.layout.dialog_time_select);
        setCanceledOnTouchOutside(true); // 可取消

        // Anchors the window at the bottom edge, full width, with no vertical offset.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.y = 0; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        dialogWindow.setAttributes(lp);

        if (dateFormat.equals("all")) {
            this.format = formatAll;
            this.isShowYMD = true;
            this.isShowHM = true;
        } else if (dateFormat.equals("ymd")) {
            this.format = formatYMD;
            this.isShowYMD = true;
            this.isShowHM = false;
        } else if (dateFormat.equals("hm")) {
            this.format = formatHM;
            this.isShowYMD = false;
            this.isShowHM = true;
        } else {
            this.format = formatAll;
            this.isShowYMD = true;
            this.isShowHM = true;
        }
        // Locale.CHINA is used here and again for the parse on OK, so the two patterns read digits
        // the same way.
        sdf = new SimpleDateFormat(format, Locale.CHINA);

        initDialogView();
        // An empty string leaves the clock values in place, so the dialog opens on the current
        // time.
        init("", true);

        // %02d pads to at least two digits, so 9 becomes 09, and a four-digit year is unchanged.
        String sYear = String.format("%02d", curYear);
        String sMonth = String.format("%02d", curMonth);
        String sDay = String.format("%02d", curDay);
        String sHour = String.format("%02d", curHour);
        String sMinute = String.format("%02d", curMinute);
        // The full layout is stored whatever the mode; the label shows only the visible part.
        mSelectStartTime = sYear + "-" + sMonth + "-" + sDay + " " + sHour + ":" + sMinute;
        if (isShowYMD && isShowHM) {
            mBeginTimeTv.setText(sYear + "-" + sMonth + "-" + sDay + " " + sHour + ":" + sMinute);
        } else if (isShowYMD) {
            mBeginTimeTv.setText(sYear + "-" + sMonth + "-" + sDay);
        } else {
            mBeginTimeTv.setText(sHour + ":" + sMinute);
        }
    }

    /**
     * Same as the first constructor, except the start comes from nowDate, read as yyyy-MM-dd with
     * an optional " HH:mm". A non-numeric part throws NumberFormatException from Integer.parseInt.
     */
    public TimeSelectDialog(Context context, String nowDate, String dateFormat) {
        super(context, R.style.ActionSheetDialogStyle);
        mContext = context;
        setContentView(R.layout.dialog_time_select);
        setCanceledOnTouchOutside(true); // 可取消

        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.y = 0; // 新位置Y坐标
        lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
        dialogWindow.setAttributes(lp);

        if (dateFormat.equals("all")) {
            this.format = formatAll;
            this.isShowYMD = true;
            this.isShowHM = true;
        } else if (dateFormat.equals("ymd")) {
            this.format = formatYMD;
            this.isShowYMD = true;
            this.isShowHM = false;
        } else if (dateFormat.equals("hm")) {
            this.format = formatHM;
            this.isShowYMD = false;
            this.isShowHM = true;
        } else {
            this.format = formatAll;
            this.isShowYMD = true;
            this.isShowHM = true;
        }
        sdf = new SimpleDateFormat(format, Locale.CHINA);

        initDialogView();
        init(nowDate, true);

        String sYear = String.format("%02d", curYear);
        String sMonth = String.format("%02d", curMonth);
        String sDay = String.format("%02d", curDay);
        String sHour = String.format("%02d", curHour);
        String sMinute = String.format("%02d", curMinute);
        mSelectStartTime = sYear + "-" + sMonth + "-" + sDay + " " + sHour + ":" + sMinute;
        if (isShowYMD && isShowHM) {
            mBeginTimeTv.setText(sYear + "-" + sMonth + "-" + sDay + " " + sHour + ":" + sMinute);
        } else if (isShowYMD) {
            mBeginTimeTv.setText(sYear + "-" + sMonth + "-" + sDay);
        } else {
            mBeginTimeTv.setText(sHour + ":" + sMinute);
        }

    }

    /**
     * Finds the label and the wires the cancel, OK and label clicks. 200 ms later it clicks the
     * label in code, so onClick runs init again from the string the constructor built.
     */
    private void initDialogView() {
        mTimeContainerLl = findViewById(R.id.ll_tclTimeToTime);
        mBeginTimeTv = findViewById(R.id.tv_tclBeginTime);

        findViewById(R.id.tv_tclCancel).setOnClickListener(this);
        findViewById(R.id.tv_tclOk).setOnClickListener(this);
        mBeginTimeTv.setOnClickListener(this);

        mBeginTimeTv.postDelayed(new Runnable() {
            @Override
            public void run() {
                mBeginTimeTv.performClick();
            }
        }, 200);
    }

    @Override
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.tv_tclBeginTime) {
            // Rebuilds the wheels from the current selection with isinit false; the blue text
            // marks the label as the active field.
            init(mSelectStartTime, false);
            mBeginTimeTv.setTextColor(getContext().getResources().getColor(R.color.blue));

        } else if (i == R.id.tv_tclCancel) {
            dismiss();

        } else if (i == R.id.tv_tclOk) {
            try {
                if (onDateSelectFinished != null) {
                    // Parses the full layout and re-formats it with sdf, so ymd mode passes only
                    // the date part and hm mode only HH:mm; the stored string takes that shorter
                    // form too.
                    String fomate = sdf.format(new SimpleDateFormat(formatAll, Locale.CHINA).parse(mSelectStartTime));
                    mSelectStartTime = fomate;
                    onDateSelectFinished.onSelectFinished(fomate);
                }
            } catch (ParseException e) {
                // A parse failure is only printed, and finally dismisses the dialog either way.
                e.printStackTrace();
            } finally {
                dismiss();
            }
        }
    }

    /**
     * Clock values come first. A date that splits into at least three parts on "-" replaces year,
     * month and day, and hour and minute are read only when a space and a colon follow. The
     * listeners are removed before being added because init runs more than once: from the
     * constructor and on each label click.
     */
    public void init(String date, boolean isinit) {
        // 获取日期
        Calendar calendar = Calendar.getInstance();
        curYear = calendar.get(Calendar.YEAR);
        curMonth = calendar.get(Calendar.MONTH) + 1;
        curDay = calendar.get(Calendar.DAY_OF_MONTH);
        curHour = calendar.get(Calendar.HOUR_OF_DAY);
        curMinute = calendar.get(Calendar.MINUTE);
        calendar.clear();

        if (!TextUtils.isEmpty(date)) {
            String[] dates = date.split("-");
            if (dates.length > 2) {
                curYear = Integer.parseInt(dates[0]);
                // 非初始化时月份转为滚轮下标
                curMonth = Integer.parseInt(dates[1]) - (isinit ? 0 : 1);
                String[] s = dates[2].split(" ");
                curDay = Integer.parseInt(s[0]);

                if (s.length > 1) {
                    String[] sT = s[1].split(":");
                    if (sT.length > 1) {
                        // The time goes into hour/minute, which the hour and minute wheels use,
                        // and into curHour/curMinute.
                        hour = curHour = Integer.parseInt(sT[0]);
                        minute = curMinute = Integer.parseInt(sT[1]);
                    }
                }
            }
        }
        // The wheels are looked up again on every call; initDatePicker and the listeners need
        // these fields set.
        mYearView = findViewById(R.id.year);
        mMonthView = findViewById(R.id.month);
        mDayView = findViewById(R.id.day);
        mHourView = findViewById(R.id.hour);
        mMinuteView = findViewById(R.id.minute);

        if (!isShowYMD) {
            mYearView.setVisibility(View.GONE);
            mMonthView.setVisibility(View.GONE);
            mDayView.setVisibility(View.GONE);
        }
        if (!isShowHM) {
            mHourView.setVisibility(View.GONE);
            mMinuteView.setVisibility(View.GONE);
        }
        // Each unit label follows the visibility of its wheel.
        findViewById(R.id.tv_yearUnit).setVisibility(mYearView.getVisibility()); // 年-单位：年
        findViewById(R.id.tv_monthUnit).setVisibility(mMonthView.getVisibility()); // 月-单位：月
        findViewById(R.id.tv_dayUnit).setVisibility(mDayView.getVisibility()); // 日-单位：日

        // The day-and-hour divider is shown only when the time wheels are hidden, the opposite of
        // the day-and-minute divider.
        findViewById(R.id.v_yearAndMonth).setVisibility(isShowYMD ? View.VISIBLE : View.GONE);
        findViewById(R.id.v_monthAndDay).setVisibility(isShowYMD ? View.VISIBLE : View.GONE);
        findViewById(R.id.v_dayAndHour).setVisibility(isShowHM ? View.GONE : View.VISIBLE);
        findViewById(R.id.v_dayAndMinute).setVisibility(isShowHM ? View.VISIBLE : View.GONE);
        findViewById(R.id.tv_hourUnit).setVisibility(mHourView.getVisibility()); // 时-单位：时
        findViewById(R.id.tv_minuteUnit).setVisibility(mMinuteView.getVisibility()); // 分-单位：分
        initDatePicker(); // 初始化日期选择器

        // 设置日期选择监听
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
     * Stores a yyyy-MM-dd lower bound and rebuilds the ranges at once. This needs the wheels that
     * the constructor's init call has already found; the bound's year becomes START_YEAR.
     */
    public void setMinTime(String minTime) {
        allowedSmallestTime = minTime;
        initDatePicker(); // 初始化日期选择器
    }

    /**
     * 初始化日期选择器
     */
    private void initDatePicker() {

        // month is 0-based here because Calendar.MONTH counts from 0. Below it is replaced by the
        // upper bound when that bound has three parts.
        Calendar calendar = Calendar.getInstance();
        year = calendar.get(Calendar.YEAR);
        month = calendar.get(Calendar.MONTH);
        day = calendar.get(Calendar.DAY_OF_MONTH);

        String[] smallDate = allowedSmallestTime.split("-");

        // An empty upper bound becomes the current time formatted with sdf.
        if (TextUtils.isEmpty(allowedBiggestTime)) {
            Date date = new Date(System.currentTimeMillis());
            allowedBiggestTime = sdf.format(date);
        }
        String[] bigDate = allowedBiggestTime.split("-");

        if (smallDate.length > 2) {
            START_YEAR = Integer.parseInt(smallDate[0]);
        }

        // month is stored 0-based, so a bound month of 12 becomes 11, and day is the last day
        // allowed.
        if (bigDate.length > 2) {
            END_YEAR = Integer.parseInt(bigDate[0]);
            month = Integer.parseInt(bigDate[1]) - 1;
            day = Integer.parseInt(bigDate[2]);
        }

        String[] months_big = {"1", "3", "5", "7", "8", "10", "12"};
        String[] months_little = {"4", "6", "9", "11"};

        mListBig = Arrays.asList(months_big);
        mListLittle = Arrays.asList(months_little);

        // Wheel items run from START_YEAR to END_YEAR, so the index is the year minus START_YEAR:
        // with START_YEAR 1900, 1990 is index 90. A curYear of 0 falls back to END_YEAR.
        mYearView.setViewAdapter(new NumericWheelAdapter(mContext, START_YEAR, END_YEAR));
        mYearView.setCurrentItem((isOnlyThisYear ? END_YEAR : (curYear != 0 ? curYear : END_YEAR)) - START_YEAR);
        mYearView.setCyclic(false);
        // The month wheel stops at the upper bound's month when the current calendar year equals
        // curYear, and at 12 otherwise.
        int minMonth = isOnlyThisMonth ? curMonth + 1 : 1;
        mMonthView.setViewAdapter(new NumericWheelAdapter(mContext, minMonth, year == curYear ? (month + 1) : 12));
        int monthItem = isOnlyThisMonth ? 0 : curMonth;
        mMonthView.setCurrentItem(monthItem);
        mMonthView.setCyclic(false);
        // 处理日期问题
        dayStart = 1;
        // Before the bound's month, the day count is the full length of month curMonth + 1. From
        // that month on, the day wheel runs from the lower bound's day to the upper bound's day,
        // for example 1 to 31, with dayStart set to the first of these.
        if (curMonth < month) {
            if (mListBig.contains(String.valueOf(curMonth + 1))) {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 31));
            } else if (mListLittle.contains(String.valueOf(curMonth + 1))) {
                mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 30));
            } else {
                // 闰年
                if (((mYearView.getCurrentItem() + START_YEAR) % 4 == 0 && (mYearView.getCurrentItem() + START_YEAR) % 100 != 0)
                        || (mYearView.getCurrentItem() + START_YEAR) % 400 == 0) {
                    mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 29));
                } else {
                    mDayView.setViewAdapter(new NumericWheelAdapter(mContext, 1, 28));
                }
            }
        } else {
            // smallDate[2] is read here without a length check, so a lower bound with fewer than
            // three parts throws ArrayIndexOutOfBoundsException.
            dayStart = Integer.parseInt(smallDate[2]);
            mDayView.setViewAdapter(new NumericWheelAdapter(mContext, dayStart, day));
        }
        // Index is the day minus the first day of the day wheel.
        mDayView.setCurrentItem((curDay != 0 ? curDay : day) - dayStart);
        // Day, hour and minute wrap around; year and month stop at their ends.
        mDayView.setCyclic(true);

        mHourView.setViewAdapter(new NumericWheelAdapter(mContext, 0, 23));
        // Index equals value because both ranges start at 0.
        mHourView.setCurrentItem(hour);
        mHourView.setCyclic(true);

        mMinuteView.setViewAdapter(new NumericWheelAdapter(mContext, 0, 59));
        mMinuteView.setCurrentItem(minute);
        mMinuteView.setCyclic(true);
    }

    /**
     * Turns wheel indexes into values on the assumption that month wheels start at 1, the day
     * wheel starts at dayStart, and hour and minute wheels start at 0.
     */
    private void onScroll() {
        // For example, year index 90 with START_YEAR 1900 gives 1990, and day index 4 with
        // dayStart 3 gives 7.
        int nYear = mYearView.getCurrentItem() + START_YEAR;
        int nMonth = mMonthView.getCurrentItem() + 1;
        int nDay = mDayView.getCurrentItem() + dayStart;
        int nHour = mHourView.getCurrentItem();
        int nMinute = mMinuteView.getCurrentItem();

        String sYear = String.format("%02d", nYear);
        String sMonth = String.format("%02d", nMonth);
        String sDay = String.format("%02d", nDay);
        String sHour = String.format("%02d", nHour);
        String sMinute = String.format("%02d", nMinute);
        // Stored in the full layout that OK parses with formatAll, even when some wheels are
        // hidden.
        mSelectStartTime = sYear + "-" + sMonth + "-" + sDay + " " + sHour + ":" + sMinute;
        if (isShowYMD && isShowHM) {
            mBeginTimeTv.setText(sYear + "-" + sMonth + "-" + sDay + " " + sHour + ":" + sMinute);
        } else if (isShowYMD) {
            mBeginTimeTv.setText(sYear + "-" + sMonth + "-" + sDay);
        } else {
            mBeginTimeTv.setText(sHour + ":" + sMinute);
        }

    }

    /**
     * Only OK calls the callback; with none set, OK just dismisses.
     */
    public void setOnDateSelectFinished(OnDateSelectFinished onDateSelectFinished) {
        this.onDateSelectFinished = onDateSelectFinished;
    }

    /**
     * Receives the selection formatted with the mode's pattern: yyyy-MM-dd HH:mm, yyyy-MM-dd or
     * HH:mm.
     */
    public interface OnDateSelectFinished {
        void onSelectFinished(String date);
    }

}
