// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), not served by any registry here: hour and minute wheels on Android's NumberPicker.
package com.github.gzuliyujiang.wheelpicker.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.github.gzuliyujiang.wheelpicker.contract.OnTimeSelectedListener;
import com.github.gzuliyujiang.wheelpicker.entity.TimeEntity;

import java.util.Locale;

public class TimeWheelLayout extends LinearLayout {
    private final NumberPicker hourWheel, minuteWheel;
    private OnTimeSelectedListener onTimeSelectedListener;

    public TimeWheelLayout(Context context) {
        this(context, null);
    }

    public TimeWheelLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        hourWheel = addWheel(23);
        TextView colon = new TextView(context);
        colon.setText(":");
        addView(colon);
        minuteWheel = addWheel(59);
    }

    private NumberPicker addWheel(int max) {
        NumberPicker wheel = new NumberPicker(getContext());
        wheel.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
        wheel.setMinValue(0);
        wheel.setMaxValue(max);
        wheel.setFormatter(value -> String.format(Locale.US, "%02d", value));
        wheel.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (onTimeSelectedListener != null) {
                // The second is always reported as 0 in this stub, which has only hour and minute
                // wheels, unlike AndroidPicker's TimeWheelLayout, which can also show a second
                // wheel and report its value.
                onTimeSelectedListener.onTimeSelected(hourWheel.getValue(), minuteWheel.getValue(), 0);
            }
        });
        addView(wheel);
        return wheel;
    }

    public void setDefaultValue(TimeEntity timeEntity) {
        hourWheel.setValue(timeEntity.getHour());
        minuteWheel.setValue(timeEntity.getMinute());
    }

    public void setOnTimeSelectedListener(OnTimeSelectedListener onTimeSelectedListener) {
        this.onTimeSelectedListener = onTimeSelectedListener;
    }
}
