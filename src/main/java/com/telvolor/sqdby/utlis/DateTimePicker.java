/*
 * Bottom dialog with five PickerView wheels for year, month, day, hour and minute, limited to the
 * range minDate..maxDate. All wheels read and write one Calendar, selectedDate. Setting a date or
 * picking a value updates it and starts the chain refreshMonths, refreshDays, refreshHours,
 * refreshMinutes. Each step rebuilds its list for the current larger units, clamps selectedDate
 * into that list and posts the next step after a delay. displayFlags keeps bit 1 for hours and bit
 * 2 for minutes. A constructor given bad arguments leaves the picker not ready, and every public
 * method then does nothing.
 */
package com.telvolor.sqdby.utlis;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.telvolor.sqdby.R;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 弹出日期时间选择器
 */
public class DateTimePicker implements View.OnClickListener, PickerView.OnSelectListener {

    private Context mContext;
    private Dialog dialog;

    private Calendar minDate;
    private Calendar maxDate;
    /**
     * The working value that the refresh chain and onSelected share. It starts at the current
     * time, and initRanges moves it to minDate.
     */
    private Calendar selectedDate;

    private OnDateConfirmListener listener;

    private PickerView yearPicker;
    private PickerView monthPicker;
    private PickerView dayPicker;
    private PickerView hourPicker;
    private PickerView minutePicker;

    private TextView hourUnitLabel;
    private TextView minuteUnitLabel;

    /**
     * Chooses the pattern that setDate hands to DateUtil.parseTime: with hours and minutes when
     * true, date only when false.
     */
    private boolean hourMinuteVisible;
    /**
     * Set only at the end of a constructor that passed its checks. Together with a non-null
     * dialog, it gates every public method.
     */
    private boolean ready;

    public DateTimePicker(Context mContext, OnDateConfirmListener listener, long minDateMillis, long maxDateMillis) {
        // Rejects a null context or listener, a minimum that is not positive, and a range that is
        // empty or reversed; no dialog is then built.
        if (mContext == null || listener == null || minDateMillis <= 0 || minDateMillis >= maxDateMillis) {
            ready = false;
            return;
        }

        this.mContext = mContext;
        this.listener = listener;

        minDate = Calendar.getInstance();
        minDate.setTimeInMillis(minDateMillis);
        maxDate = Calendar.getInstance();
        maxDate.setTimeInMillis(maxDateMillis);

        selectedDate = Calendar.getInstance();

        // The dialog must exist before initRanges, because filling the ranges pushes data into the
        // wheels that initDialog looks up.
        initDialog();
        initRanges();

        ready = true;
    }

    /**
     * 弹出日期选择器
     * @param selectedDate 上次选择的日期
     * */
    public void show(String selectedDate) {
        if (!isReady() || TextUtils.isEmpty(selectedDate)) {
            return;
        }

        // Once ready and non-empty, setDate always succeeds. An unparseable string yields 0, which
        // setTimeMillis raises to minDate, so the dialog then opens at the minimum.
        if (setDate(selectedDate, false)) {
            dialog.show();// 设置时间,才能显示日期
        }
    }

    private boolean isReady() {
        return ready && dialog != null;
    }

    public boolean setDate(String date, boolean animate) {
        // With hourMinuteVisible true, a date-only string fails to parse and gives 0.
        // setHourMinuteVisible therefore has to match the string format before show is called.
        return isReady() &&
                !TextUtils.isEmpty(date) &&
                setTimeMillis(DateUtil.parseTime(date, hourMinuteVisible), animate);
    }

    public boolean setTimeMillis(long millis, boolean animate) {
        if (!isReady()) {
            return false;
        }

        // Out-of-range times are pinned to the nearest bound. A failed parse's 0 always lands on
        // minDate, because the constructor requires a positive minimum.
        if (millis < minDate.getTimeInMillis()) {
            millis = minDate.getTimeInMillis();
        } else if (millis > maxDate.getTimeInMillis()) {
            millis = maxDate.getTimeInMillis();
        }

        selectedDate.setTimeInMillis(millis);

        // setYear
        yearList.clear();
        // The year list is rebuilt from minYear to maxYear, and the wheel index is the offset from
        // minYear: with minYear 2020, a date in 2022 selects index 2.
        for (int i = minYear; i <= maxYear; i++) {
            yearList.add(String.valueOf(i));
        }
        yearPicker.setDataList(yearList);
        yearPicker.setSelected(selectedDate.get(Calendar.YEAR) - minYear);

        // Without animation the delay is 0, but each later step is still posted to the view's
        // queue. The day, hour and minute wheels therefore update after this method returns.
        refreshMonths(animate, animate ? 100L : 0);

        return true;
    }

    /**
     * 设置日期选择器是否可取消
     * */
    public void setCancelable(boolean cancelable) {
        if (!isReady()) {
            return;
        }

        dialog.setCancelable(cancelable);
    }

    public void setHourMinuteVisible(boolean hourMinuteVisible) {
        if (!isReady()) {
            return;
        }

        // Showing resets the flags to 3. Hiding clears bits 1 and 2, which leaves 0.
        if (hourMinuteVisible) {
            setDisplayFlags();

            hourPicker.setVisibility(View.VISIBLE);
            hourUnitLabel.setVisibility(View.VISIBLE);
            minutePicker.setVisibility(View.VISIBLE);
            minuteUnitLabel.setVisibility(View.VISIBLE);
        } else {
            setDisplayFlags(1, 2);

            hourPicker.setVisibility(View.GONE);
            hourUnitLabel.setVisibility(View.GONE);
            minutePicker.setVisibility(View.GONE);
            minuteUnitLabel.setVisibility(View.GONE);
        }
        // The saved flag changes how later setDate calls parse their string. The hour and minute
        // lists are not rebuilt here.
        this.hourMinuteVisible = hourMinuteVisible;
    }

    /**
     * Receives selectedDate in milliseconds when the confirm button is tapped.
     */
    public interface OnDateConfirmListener {
        void onDateConfirmed(long selectedDateMillis);
    }

    /**
     * Backing lists for the wheels, cleared and refilled on each refresh. Every entry except the
     * years is a two-digit string.
     */
    private List<String> yearList = new ArrayList<>();
    private List<String> monthList = new ArrayList<>();
    private List<String> dayList = new ArrayList<>();

    private List<String> hourList = new ArrayList<>();
    private List<String> minuteList = new ArrayList<>();

    private DecimalFormat twoDigitFormat = new DecimalFormat("00");

    /**
     * Range bounds split into fields. Months are one-based as shown on the wheel, unlike
     * Calendar.MONTH.
     */
    private int minYear;
    private int minMonth;
    private int minDay;
    private int maxYear;
    private int maxMonth;
    private int maxDay;
    private int minHour;
    private int maxHour;
    private int minMinute;
    private int maxMinute;

    /**
     * Bit 1 enables the hour wheel and bit 2 the minute wheel.
     */
    private int displayFlags = 3;// 默认全部显示

    private void initRanges() {
        // the default setting of datePicker is the min date available.
        selectedDate.setTimeInMillis(minDate.getTimeInMillis());

        // step1. init the min and max limit
        minYear = minDate.get(Calendar.YEAR);
        minMonth = minDate.get(Calendar.MONTH) + 1;
        minDay = minDate.get(Calendar.DAY_OF_MONTH);
        minHour = minDate.get(Calendar.HOUR_OF_DAY);
        minMinute = minDate.get(Calendar.MINUTE);

        maxYear = maxDate.get(Calendar.YEAR);
        maxMonth = maxDate.get(Calendar.MONTH) + 1;
        maxDay = maxDate.get(Calendar.DAY_OF_MONTH);
        maxHour = maxDate.get(Calendar.HOUR_OF_DAY);
        maxMinute = maxDate.get(Calendar.MINUTE);

        // The else-if order below picks the largest unit in which the bounds differ. If the bounds
        // match to the minute, no branch runs and all lists stay empty.
        boolean diffYear = minYear != maxYear;
        boolean diffMonth = !diffYear && (minMonth != maxMonth);
        boolean diffDay = !diffMonth && (minDay != maxDay);
        boolean diffHour = !diffDay && (minHour != maxHour);
        boolean diffMinute = !diffHour && (minMinute != maxMinute);

        // step2, init all the data
        if (diffYear) {
            // Across years, the month wheel runs from minMonth to 12 and the day wheel to the end
            // of minDate's month, since the wheels start at the minimum. For example, a minimum of
            // 2020-11-20 gives months 11..12 and days 20..30.
            fillPickerData(12, minDate.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59);
        } else if (diffMonth) {
            fillPickerData(maxMonth, minDate.getActualMaximum(Calendar.DAY_OF_MONTH), 23, 59);
        } else if (diffDay) {
            // Within one month, the day wheel spans exactly minDay..maxDay; the later branches
            // narrow hours and then minutes the same way.
            fillPickerData(maxMonth, maxDay, 23, 59);
        } else if (diffHour) {
            fillPickerData(maxMonth, maxDay, maxHour, 59);
        } else if (diffMinute) {
            fillPickerData(maxMonth, maxDay, maxHour, maxMinute);
        }
    }

    /**
     * The parameters hide the fields of the same names and give the upper ends for this first
     * fill; the lower ends come from the min fields.
     */
    private void fillPickerData(int maxMonth, int maxDay, int maxHour, int maxMinute) {
        //
        // init year, year always not null
        //
        for (int i = minYear; i <= maxYear; i++) {
            yearList.add(String.valueOf(i));
        }

        //
        // init month, month always not null
        //
        for (int i = minMonth; i <= maxMonth; i++) {
            monthList.add(twoDigitFormat.format(i));
        }

        //
        // init day, day always not null
        //
        for (int i = minDay; i <= maxDay; i++) {
            dayList.add(twoDigitFormat.format(i));
        }

        //
        // init hour
        //
        if ((displayFlags & 1) != 1) {
            // With bit 1 cleared, only the minimum hour is listed. This method runs only from the
            // constructor, while displayFlags is still 3, so the full-range branch is the one
            // taken.
            hourList.add(twoDigitFormat.format(minHour));
        } else {
            for (int i = minHour; i <= maxHour; i++) {
                hourList.add(twoDigitFormat.format(i));
            }
        }

        //
        // init minute
        //
        if ((displayFlags & 2) != 2) {
            minuteList.add(twoDigitFormat.format(minMinute));
        } else {
            for (int i = minMinute; i <= maxMinute; i++) {
                minuteList.add(twoDigitFormat.format(i));
            }
        }


        // Every wheel starts at index 0, which matches initRanges setting selectedDate to minDate.
        yearPicker.setDataList(yearList);
        yearPicker.setSelected(0);

        monthPicker.setDataList(monthList);
        monthPicker.setSelected(0);

        dayPicker.setDataList(dayList);
        dayPicker.setSelected(0);

        hourPicker.setDataList(hourList);
        hourPicker.setSelected(0);

        minutePicker.setDataList(minuteList);
        minutePicker.setSelected(0);

        updateScrollable();
    }

    /**
     * A wheel scrolls only when it has more than one entry. The hour and minute wheels also need
     * their display bit.
     */
    private void updateScrollable(){
        yearPicker.setCanScroll(yearList.size() > 1);
        monthPicker.setCanScroll(monthList.size() > 1);
        dayPicker.setCanScroll(dayList.size() > 1);
        hourPicker.setCanScroll(hourList.size() > 1 && (displayFlags & 1) == 1);
        minutePicker.setCanScroll(minuteList.size() > 1 && (displayFlags & 2) == 2);
    }

    private void refreshMonths(final boolean animate, final long delay) {
        int selectedYear = selectedDate.get(Calendar.YEAR);
        final int minLimit;
        final int maxLimit ;
        // Month bounds depend on where the selected year sits. With a minimum of 2020-05 and a
        // maximum of 2022-03, 2020 shows 05..12, 2022 shows 01..03 and 2021 shows 01..12. A
        // single-year range always shows minMonth..maxMonth.
        if (minYear == maxYear) {
            minLimit = minMonth;
            maxLimit = maxMonth;
        } else if (selectedYear == minYear) {
            minLimit = minMonth;
            maxLimit = 12;
        } else if (selectedYear == maxYear) {
            minLimit = 1;
            maxLimit = maxMonth;
        } else {
            minLimit = 1;
            maxLimit = 12;
        }
        // 月份数据
        monthList.clear();
        for (int i = minLimit; i <= maxLimit; i++) {
            monthList.add(twoDigitFormat.format(i));
        }
        monthPicker.setDataList(monthList);
        // The month is first clamped to the new list: moving from September 2021 to 2022, with a
        // maximum of 2022-03, gives March.
        int month = clamp(selectedDate.get(Calendar.MONTH) + 1, minLimit, maxLimit);
        int keptDay = selectedDate.get(Calendar.DAY_OF_MONTH);
        // The day is set to 1 before the month changes, so that a day such as 31 cannot roll the
        // lenient Calendar into the following month. The kept day is then restored but cut to the
        // new month's length: the 31st moved to February 2021 becomes the 28th.
        selectedDate.set(Calendar.DAY_OF_MONTH, 1);
        selectedDate.set(Calendar.MONTH, month - 1);
        selectedDate.set(Calendar.DAY_OF_MONTH, Math.min(keptDay, selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH)));
        // The wheel index is the month's offset from the first entry of the list.
        monthPicker.setSelected(month - minLimit);
        if (animate) {
            monthPicker.startAnim();
        }

        // Days refresh after the delay; animate and delay are passed unchanged to every later
        // step.
        monthPicker.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshDays(animate, delay);
            }
        }, delay);
    }

    private void refreshDays(final boolean animate, final long delay) {
        int minLimit = 1;
        int maxLimit;
        int selectedYear = selectedDate.get(Calendar.YEAR);
        int selectedMonth = selectedDate.get(Calendar.MONTH) + 1;
        // Day bounds follow the same scheme. The first selectable month starts at minDay, the last
        // ends at maxDay, and any other month runs from 1 to its actual length, so February 2024
        // gives 1..29.
        if (minYear == maxYear && minMonth == maxMonth) {
            minLimit = minDay;
            maxLimit = maxDay;
        } else if (selectedYear == minYear && selectedMonth == minMonth) {
            minLimit = minDay;
            maxLimit = selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        } else if (selectedYear == maxYear && selectedMonth == maxMonth) {
            minLimit = 1;
            maxLimit = maxDay;
        } else {
            minLimit = 1;
            maxLimit = selectedDate.getActualMaximum(Calendar.DAY_OF_MONTH);
        }
        // 日期数据
        dayList.clear();
        for (int i = minLimit; i <= maxLimit; i++) {
            dayList.add(twoDigitFormat.format(i));
        }
        dayPicker.setDataList(dayList);
        // Clamping handles a day that the new list excludes: day 5 in the minimum month, when
        // minDay is 20, becomes 20.
        int day = clamp(selectedDate.get(Calendar.DAY_OF_MONTH), minLimit, maxLimit);
        selectedDate.set(Calendar.DAY_OF_MONTH, day);
        dayPicker.setSelected(day - minLimit);
        if (animate) {
            dayPicker.startAnim();
        }
        dayPicker.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshHours(animate, delay);
            }
        }, delay);
    }

    private void refreshHours(final boolean animate, long delay) {
        // When hours are hidden, the hour list and selectedDate's hour are left alone, but the
        // minute step is still posted.
        if ((displayFlags & 1) == 1) {
            int selectedYear = selectedDate.get(Calendar.YEAR);
            int selectedMonth = selectedDate.get(Calendar.MONTH) + 1;
            int selectedDay = selectedDate.get(Calendar.DAY_OF_MONTH);

            int minLimit;
            int maxLimit;
            // Hour bounds narrow only on the exact first or last day of the range; every other day
            // gets 0..23.
            if (minYear == maxYear && minMonth == maxMonth && minDay == maxDay) {
                minLimit = minHour;
                maxLimit = maxHour;
            } else if (selectedYear == minYear && selectedMonth == minMonth && selectedDay == minDay) {
                minLimit = minHour;
                maxLimit = 23;
            } else if (selectedYear == maxYear && selectedMonth == maxMonth && selectedDay == maxDay) {
                minLimit = 0;
                maxLimit = maxHour;
            } else {
                minLimit = 0;
                maxLimit = 23;
            }

            // 小时数据
            hourList.clear();
            for (int i = minLimit; i <= maxLimit; i++) {
                hourList.add(twoDigitFormat.format(i));
            }
            hourPicker.setDataList(hourList);
            int hour = clamp(selectedDate.get(Calendar.HOUR_OF_DAY), minLimit, maxLimit);
            selectedDate.set(Calendar.HOUR_OF_DAY, hour);
            hourPicker.setSelected(hour - minLimit);
            if (animate) {
                hourPicker.startAnim();
            }
        }
        hourPicker.postDelayed(new Runnable() {
            @Override
            public void run() {
                refreshMinutes(animate);
            }
        }, delay);
    }

    private void refreshMinutes(final boolean animate) {
        // Minute bounds narrow only in the first or last hour of the range. A minimum of 10:45
        // gives 45..59 within that hour.
        if ((displayFlags & 2) == 2) {
            int selectedYear = selectedDate.get(Calendar.YEAR);
            int selectedMonth = selectedDate.get(Calendar.MONTH) + 1;
            int selectedDay = selectedDate.get(Calendar.DAY_OF_MONTH);
            int selectedHour = selectedDate.get(Calendar.HOUR_OF_DAY);

            int minLimit;
            int maxLimit;
            if (minYear == maxYear && minMonth == maxMonth && minDay == maxDay && minHour == maxHour) {
                minLimit = minMinute;
                maxLimit = maxMinute;
            } else if (selectedYear == minYear && selectedMonth == minMonth && selectedDay == minDay && selectedHour == minHour) {
                minLimit = minMinute;
                maxLimit = 59;
            } else if (selectedYear == maxYear && selectedMonth == maxMonth && selectedDay == maxDay && selectedHour == maxHour) {
                minLimit = 0;
                maxLimit = maxMinute;
            } else {
                minLimit = 0;
                maxLimit = 59;
            }

            // 分钟数据
            minuteList.clear();
            for (int i = minLimit; i <= maxLimit; i++) {
                minuteList.add(twoDigitFormat.format(i));
            }
            minutePicker.setDataList(minuteList);
            int minute = clamp(selectedDate.get(Calendar.MINUTE), minLimit, maxLimit);
            selectedDate.set(Calendar.MINUTE, minute);
            minutePicker.setSelected(minute - minLimit);
            if (animate) {
                minutePicker.startAnim();
            }
        }
        // The chain ends by recomputing which wheels may scroll, since each step may have changed
        // a list's size.
        updateScrollable();
    }

    /**
     * Pins the value into min..max; for example, 13 within 1..12 gives 12.
     */
    private int clamp(int value, int min, int max) {
        if (value < min) {
            value = min;
        } else if (value > max) {
            value = max;
        }
        return value;
    }

    private void initDialog() {
        dialog = new Dialog(mContext, R.style.date_picker_dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_date_picker);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            // The dialog is anchored to the bottom edge at full width, with its height taken from
            // its content.
            lp.gravity = Gravity.BOTTOM;
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            window.setAttributes(lp);
        }

        dialog.findViewById(R.id.tv_cancel).setOnClickListener(this);
        dialog.findViewById(R.id.tv_confirm).setOnClickListener(this);


        hourUnitLabel = dialog.findViewById(R.id.tv_hour_unit);
        minuteUnitLabel = dialog.findViewById(R.id.tv_minute_unit);

        yearPicker = dialog.findViewById(R.id.dpv_year);
        // Every wheel reports to onSelected, which tells them apart by view id.
        yearPicker.setOnSelectListener(this);

        monthPicker = dialog.findViewById(R.id.dpv_month);
        monthPicker.setOnSelectListener(this);

        dayPicker = dialog.findViewById(R.id.dpv_day);
        dayPicker.setOnSelectListener(this);

        hourPicker = dialog.findViewById(R.id.dpv_hour);
        hourPicker.setOnSelectListener(this);

        minutePicker = dialog.findViewById(R.id.dpv_minute);
        minutePicker.setOnSelectListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Only confirm reports a value; both buttons close the dialog.
        if (id == R.id.tv_confirm) {
            if (listener != null) {
                listener.onDateConfirmed(selectedDate.getTimeInMillis());
            }
        }
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onSelected(View view, String value) {
        // Wheel values are decimal strings such as "05", which parse to 5. Anything unparseable is
        // ignored.
        if (view == null || TextUtils.isEmpty(value)) {
            return;
        }
        int parsedValue;
        try {
            parsedValue = Integer.parseInt(value);
        } catch (Throwable t) {
            return;
        }

        switch (view.getId()) {
            // Each case stores the new value and restarts the chain one level lower, so the
            // smaller wheels are rebuilt for the new value.
            case R.id.dpv_year: {
                selectedDate.set(Calendar.YEAR, parsedValue);
                refreshMonths(true, 100L);
                break;
            }
            case R.id.dpv_month: {
                // The month moves by the difference through add, which keeps the day within the
                // new month's length: the 31st of January moved to February becomes February's
                // last day.
                int oldMonth = selectedDate.get(Calendar.MONTH) + 1;
                selectedDate.add(Calendar.MONTH, parsedValue - oldMonth);
                refreshDays(true, 100L);
                break;
            }
            case R.id.dpv_day: {
                selectedDate.set(Calendar.DAY_OF_MONTH, parsedValue);
                refreshHours(true, 100L);
                break;
            }
            case R.id.dpv_hour: {
                selectedDate.set(Calendar.HOUR_OF_DAY, parsedValue);
                // An hour change refreshes the minutes at once, with no delay.
                refreshMinutes(true);
                break;
            }
            case R.id.dpv_minute: {
                // Minutes have no smaller wheel, so only selectedDate changes.
                selectedDate.set(Calendar.MINUTE, parsedValue);
                break;
            }
        }
    }

    /**
     * 设置滚动模式是否为循环滚动 true为循环
     * */
    public void setCanScrollLoop(boolean canLoop) {
        // Applies to all five wheels and does nothing before the picker is ready.
        if (!isReady()) {
            return;
        }
        yearPicker.setCanScrollLoop(canLoop);
        monthPicker.setCanScrollLoop(canLoop);
        dayPicker.setCanScrollLoop(canLoop);
        hourPicker.setCanScrollLoop(canLoop);
        minutePicker.setCanScrollLoop(canLoop);
    }

    /**
     * 设置滚动动画是否显示 true为显示
     * */
    public void setCanShowAnim(boolean canShow) {
        // Applies to all five wheels and does nothing before the picker is ready.
        if (!isReady()) {
            return;
        }
        yearPicker.setCanShowAnim(canShow);
        monthPicker.setCanShowAnim(canShow);
        dayPicker.setCanShowAnim(canShow);
        hourPicker.setCanShowAnim(canShow);
        minutePicker.setCanShowAnim(canShow);
    }

    /**
     * @param flags 需要关闭的选项, 1关闭小时, 2关闭分钟; 不传则恢复为全部可选
     * */
    private void setDisplayFlags(Integer... flags) {
        // Each flag clears its bit, so passing 1 and 2 leaves 0 however often it is repeated.
        // Passing no flags restores 3.
        if (flags == null || flags.length == 0) {
            displayFlags = 3;
        } else {
            for (int flag : flags) {
                displayFlags = displayFlags & ~flag;
            }
        }
    }
}
