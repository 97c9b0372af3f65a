// Stand-in for AndroidPicker (com.github.gzuliyujiang.wheelpicker), not served by any registry here: told the date the user confirmed.
package com.github.gzuliyujiang.wheelpicker.contract;

public interface OnDatePickedListener {
    void onDatePicked(int year, int month, int day);
}
