// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), not served by any registry here: year, month and day wheels on Android's NumberPicker, kept inside a range.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.annotation.DateMode;
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class DateWheelLayout extends LinearLayout {
    private final NumberPicker yearWheel, monthWheel, dayWheel;
    private final TextView yearLabel, monthLabel, dayLabel;
    private DateEntity startValue = DateEntity.target(1970, 1, 1);
    private DateEntity endValue = DateEntity.target(2100, 12, 31);

    public DateWheelLayout(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        yearWheel = addWheel();
        yearLabel = addLabel();
        monthWheel = addWheel();
        monthLabel = addLabel();
        dayWheel = addWheel();
        dayLabel = addLabel();
        NumberPicker.OnValueChangeListener linkage = (picker, oldVal, newVal) -> updateMonthsAndDays();
        yearWheel.setOnValueChangedListener(linkage);
        monthWheel.setOnValueChangedListener(linkage);
    }

    private NumberPicker addWheel() {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        addView(wheel);
        return wheel;
    }

    private TextView addLabel() {
        TextView label = new TextView(getContext());
        addView(label);
        return label;
    }

    /** Limits the wheels to start..end and selects defaultValue (months and days are 1-based). */
    public void setRange(DateEntity startValue, DateEntity endValue, DateEntity defaultValue) {
        this.startValue = startValue;
        this.endValue = endValue;
        setWheelRange(yearWheel, startValue.getYear(), endValue.getYear());
        yearWheel.setValue(defaultValue.getYear());
        updateMonthsAndDays();
        monthWheel.setValue(defaultValue.getMonth());
        updateMonthsAndDays();
        dayWheel.setValue(defaultValue.getDay());
    }

    private void updateMonthsAndDays() {
        int year = yearWheel.getValue();
        boolean firstYear = year == startValue.getYear(), lastYear = year == endValue.getYear();
        setWheelRange(monthWheel, firstYear ? startValue.getMonth() : 1, lastYear ? endValue.getMonth() : 12);
        int month = monthWheel.getValue();
        int daysInMonth = new GregorianCalendar(year, month - 1, 1).getActualMaximum(Calendar.DAY_OF_MONTH);
        setWheelRange(dayWheel, firstYear && month == startValue.getMonth() ? startValue.getDay() : 1,
                lastYear && month == endValue.getMonth() ? endValue.getDay() : daysInMonth);
    }

    private static void setWheelRange(NumberPicker wheel, int min, int max) {
        // Widens first so that min never passes max on the way.
        wheel.setMinValue(Math.min(min, wheel.getMinValue()));
        wheel.setMaxValue(max);
        wheel.setMinValue(min);
    }

    /**
     * Only the day wheel follows the mode in this stub, and any mode but YEAR_MONTH_DAY hides it;
     * the library's MONTH_DAY mode hides the year wheel instead.
     */
    public void setDateMode(@DateMode int dateMode) {
        int dayVisibility = dateMode == DateMode.YEAR_MONTH_DAY ? VISIBLE : GONE;
        dayWheel.setVisibility(dayVisibility);
        dayLabel.setVisibility(dayVisibility);
    }

    public void setDateLabel(CharSequence year, CharSequence month, CharSequence day) {
        yearLabel.setText(year);
        monthLabel.setText(month);
        dayLabel.setText(day);
    }

    /** Text size in pixels of the labels. */
    public void setTextSize(float textSize) {
        yearLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        monthLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        dayLabel.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
    }

    /** Text size in pixels of the wheels' numbers (Android 10 and later). */
    public void setSelectedTextSize(float textSize) {
        // Before Android 10, NumberPicker has no text size setter, so this stub leaves the size
        // unchanged; the library's own wheels take it on any version.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            yearWheel.setTextSize(textSize);
            monthWheel.setTextSize(textSize);
            dayWheel.setTextSize(textSize);
        }
    }

    public int getSelectedYear() {
        return yearWheel.getValue();
    }

    public int getSelectedMonth() {
        return monthWheel.getValue();
    }

    public int getSelectedDay() {
        return dayWheel.getValue();
    }
}
